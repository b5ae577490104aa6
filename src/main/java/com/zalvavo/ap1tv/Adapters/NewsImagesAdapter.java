/*
 * Shows a list of image Uris as 200 by 200 px thumbnails loaded with Glide. The last item is
 * fit-centered with its overlay and delete icon hidden, and every other item shows both. Each
 * holder finds its three views once when the row is inflated.
 */
package com.zalvavo.ap1tv.Adapters;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalvavo.ap1tv.R;

import java.util.List;

public class NewsImagesAdapter extends RecyclerView.Adapter<NewsImagesAdapter.SimpleViewHolder>{

    private Context context;

    private int lastPosition = -1;
    private int avatarSize;
    int deviceHeight;
    private int lastAnimatedPosition = -1;
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;

    /**
     * Held by reference; getItemCount and onBindViewHolder read it directly.
     */
    private List<Uri> imagePathList;




    public NewsImagesAdapter(List<Uri> imagePathList,Context context){
        this.imagePathList=imagePathList;
        this.context=context;
    }



    class SimpleViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView deleteBtn;
        View overlayView;

        SimpleViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.imageViewNews);
            deleteBtn=(ImageView)itemView.findViewById(R.id.deleteImg);

            overlayView=itemView.findViewById(R.id.overLayView);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.reporter_new_image_list_item, parent, false);


        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, int position) {

        // the last item has no overlay and no delete button
        if(imagePathList.size()-1==position) {
            Glide
                    .with(context)
                    .load( imagePathList.get( position ) )
                    .override( 200,200 )
                    .fitCenter()
                    .dontAnimate()
                    .into(holder.imageView);

            // GONE also removes these views from layout, not just from sight.
            holder.overlayView.setVisibility(View.GONE);
            holder.deleteBtn.setVisibility(View.GONE);
        }else{

            Glide
                    .with(context)
                    .load( imagePathList.get( position ) )
                    .override( 200,200 )
                    .dontAnimate()
                    .into(holder.imageView);
            // Set back to VISIBLE because a recycled holder may have last shown the final item,
            // where these were hidden.
            holder.overlayView.setVisibility(View.VISIBLE);
            holder.deleteBtn.setVisibility(View.VISIBLE);


        }



    }

    @Override
    public int getItemCount() {
        return imagePathList.size();
    }

}
