/*
 * Shows one image, loaded from the link passed as the "image_link" argument, and lets the user
 * save it with a floating button. Picasso puts the image into the view, with a loader drawable
 * while it fetches and a fallback drawable on error. A click hands the activity, the button and
 * the same link to a DownloadTask.
 */
package com.tordevex.Swaminarayanlivetv.Fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tordevex.Swaminarayanlivetv.FileDownlaod.DownloadTask;
import com.tordevex.Swaminarayanlivetv.R;
import com.squareup.picasso.Picasso;

public class live_darshan_image_show_fragment extends Fragment {
    String imageLink;
    ImageView imageView;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.live_darshan_image_show_fragment,container,false);
        // The fragment must be created with an arguments bundle. The link is kept in a field so
        // the click handler below can reuse it.
        imageLink = getArguments().getString("image_link");
        imageView = view.findViewById(R.id.imageView_show);
        // fit() scales the image to the view's measured bounds, so Picasso waits until the view
        // has been laid out.
        Picasso.with(getActivity()).load(imageLink).fit().placeholder(R.drawable.loader).error(R.drawable.live_tv).into(imageView);

        FloatingActionButton button = view.findViewById(R.id.save_image);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DownloadTask(getActivity(),button,imageLink);
            }
        });
        return view;
    }
}
