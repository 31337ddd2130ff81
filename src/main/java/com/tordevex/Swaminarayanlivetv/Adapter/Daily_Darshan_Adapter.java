/*
 * Binds each daily_darshan entry to a card in a RecyclerView that shows the entry's name and
 * drawable image. Rows are inflated from daily_darashan_adapter, and ViewHolder looks up their
 * views once. A card click casts the context to FragmentActivity, so the adapter must be built
 * with that activity. The click then calls setFragment case 3 with the entry's url, which pushes a
 * daily_darshan_image_fragment carrying that url as its daily_link argument.
 */
package com.tordevex.Swaminarayanlivetv.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordevex.Swaminarayanlivetv.FragmentActivity;
import com.tordevex.Swaminarayanlivetv.R;
import com.tordevex.Swaminarayanlivetv.models.daily_darshan;

import java.util.ArrayList;

public class Daily_Darshan_Adapter extends RecyclerView.Adapter<Daily_Darshan_Adapter.ViewHolder> {
    ArrayList<daily_darshan> dataArrayList=new ArrayList<daily_darshan>();
    LayoutInflater layoutInflater;
    Context ctx;
    public Daily_Darshan_Adapter(Context ctx,ArrayList<daily_darshan> dataArrayList)
    {
        this.ctx=ctx;
        // Stores the caller's list itself, not a copy, so getItemCount and binding follow whatever
        // that list holds.
        this.dataArrayList=dataArrayList;
        layoutInflater=LayoutInflater.from(ctx);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.daily_darashan_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.name.setText(dataArrayList.get(position).name);
        // image is used as a drawable resource id, not as a path or URL.
        holder.imageView.setImageResource(dataArrayList.get(position).image);
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Name Of Place : ",""+dataArrayList.get(position).url.toString());
                ((FragmentActivity)ctx).setFragment(3,0,dataArrayList.get(position).url.toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView imageView;
        CardView cardView;

        /**
         * Finds the three views once per inflated row, so each bind only sets their content.
         */
        public ViewHolder(View v) {
            super(v);
            name=v.findViewById(R.id.daily_darshan_name);
            imageView=v.findViewById(R.id.daily_darshan_image);
            cardView=v.findViewById(R.id.daily_darshan_cardview);
        }
    }
}
