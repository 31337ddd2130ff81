/*
 * Binds a live_darshan list to recycled cards. onCreateViewHolder inflates the
 * daily_darashan_adapter layout and ViewHolder looks up its three views once per card.
 * onBindViewHolder fills those views from the entry at the position and hands a tap to the
 * FragmentActivity held in ctx. The list is kept by reference, so each bind and getItemCount read
 * whatever the list holds at that moment.
 */
package com.tordevex.Swaminarayanlivetv.Adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordevex.Swaminarayanlivetv.FragmentActivity;
import com.tordevex.Swaminarayanlivetv.R;
import com.tordevex.Swaminarayanlivetv.models.live_darshan;

import java.util.ArrayList;

/**
 * Lists live_darshan entries as cards. Tapping a card opens screen 1 of FragmentActivity, the web
 * view, with that entry's url.
 */
public class Live_Darshan_Adapter extends RecyclerView.Adapter<Live_Darshan_Adapter.ViewHolder> {
    /**
     * The caller's list itself, not a copy: getItemCount and every bind read it directly.
     */
    ArrayList<live_darshan> dataArrayList;
    LayoutInflater layoutInflater;
    Context ctx;
    /**
     * ctx must be a FragmentActivity, because the click handler casts it.
     */
    public Live_Darshan_Adapter(Context ctx,ArrayList<live_darshan> dataArrayList)
    {
        this.ctx=ctx;
        this.dataArrayList=dataArrayList;
        layoutInflater=LayoutInflater.from(ctx);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // false leaves attaching to RecyclerView; parent is passed only so the card's layout
        // params are built for it.
        View v = layoutInflater.inflate(R.layout.daily_darashan_adapter, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.name.setText(dataArrayList.get(position).name);
        // image is a drawable resource id, so the picture comes from the app's resources rather
        // than from the network.
        holder.imageView.setImageResource(dataArrayList.get(position).image);
        // Each bind sets a new listener that replaces the previous one, so a recycled card opens
        // the url of the entry it now shows.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentActivity)ctx).setFragment(1,0,dataArrayList.get(position).url);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    /**
     * Holds the card's views so that binding does not search the layout again for every position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView name;
        ImageView imageView;
        CardView cardView;

        public ViewHolder(View v) {
            super(v);
            name=v.findViewById(R.id.daily_darshan_name);
            imageView=v.findViewById(R.id.daily_darshan_image);
            cardView=v.findViewById(R.id.daily_darshan_cardview);
        }
    }
}
