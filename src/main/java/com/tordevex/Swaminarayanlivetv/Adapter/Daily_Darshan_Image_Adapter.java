/*
 * Shows remote images in a RecyclerView, one for each path string in the list. Each path is
 * prefixed with a fixed image host and loaded through Picasso into the row's ImageView. Tapping a
 * row casts the context to FragmentActivity and calls setFragment case 4 with the full URL. That
 * pushes a live_darshan_image_show_fragment that holds the URL as its image_link argument.
 */
package com.tordevex.Swaminarayanlivetv.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tordevex.Swaminarayanlivetv.FragmentActivity;
import com.tordevex.Swaminarayanlivetv.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Daily_Darshan_Image_Adapter extends RecyclerView.Adapter<Daily_Darshan_Image_Adapter.ViewHolder> {
    List<String> dataArrayList;
    LayoutInflater layoutInflater;
    Context ctx;
    public Daily_Darshan_Image_Adapter(Context ctx,List<String> dataArrayList)
    {
        this.ctx=ctx;
        this.dataArrayList=dataArrayList;
        layoutInflater=LayoutInflater.from(ctx);

    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = layoutInflater.inflate(R.layout.daily_drashan_image_adapter, parent, false);
        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Items are appended to the host unchanged, so each path must carry its own leading slash
        // for the URL to be well formed.
        final String url = "https://dailydarshan.imgix.net" + dataArrayList.get(position);
        // fit() scales the image to the ImageView's measured size; loader shows while the request
        // runs, and live_tv replaces it if the load fails.
        Picasso.with(ctx).load(url).fit().placeholder(R.drawable.loader).error(R.drawable.live_tv).into
                (holder.imageView);
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentActivity)ctx).setFragment(4,0,url);
            }
        });
        Log.e("Imae URL : ",url);
    }

    @Override
    public int getItemCount() {
        return dataArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        RelativeLayout relativeLayout;
        public ViewHolder(View v) {
            super(v);
            imageView=v.findViewById(R.id.daily_darshan_image);
            relativeLayout=v.findViewById(R.id.daily_darshan_image_relative);
        }
    }
}
