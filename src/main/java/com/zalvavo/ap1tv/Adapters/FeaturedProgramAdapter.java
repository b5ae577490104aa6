/*
 * Shows featured programs as cover tiles and opens the program detail screen when a tile is
 * tapped. onCreateViewHolder inflates featured_program_item, and ViewHolder looks up the root
 * layout, the name text and the cover image. onBindViewHolder fills in the name and cover only
 * when those strings are non-empty. It also wires a click handler that builds an Intent with the
 * program's fields and starts ProgramDetails_Activity with a shared-element transition on the
 * cover. Rows whose name is empty can be tapped but open nothing.
 */
package com.zalvavo.ap1tv.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.UI.ProgramDetails_Activity;

import java.util.List;

public class FeaturedProgramAdapter extends RecyclerView.Adapter<FeaturedProgramAdapter.ViewHolder> {

    /**
     * Stored as passed in, not copied; the adapter reads positions straight from this list on
     * every bind and click.
     */
    private List<Program> programsList ;
    /**
     * Must be an Activity, because the click handler casts it to build the scene transition.
     */
    private Context context;
    public FeaturedProgramAdapter(List<Program> programsList,Context context) {
        this.programsList=programsList;
        this.context=context;
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


            // String.matches("") is true only for the empty string, so an empty name leaves the
            // recycled view's previous text in place.
            if(!programsList.get(position).getProgramName().matches("")) {
                holder.programName.setText(programsList.get(position).getProgramName());
            }

            // The cover is loaded only for a non-empty URL, with the source image cached on disk,
            // memory cache skipped, a gray placeholder while loading and a center crop.
            if(!programsList.get(position).getProgramImageUrl().matches("")) {
                Glide.with(context).load(programsList.get(position).getProgramImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade().placeholder(R.color.lightGrayPlaceHolder).dontTransform().skipMemoryCache(true)
                        .centerCrop().listener(new RequestListener<String, GlideDrawable>() {
                    // Both callbacks return false, so Glide still handles showing the image or
                    // failure itself.
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        return false;
                    }
                }).into(holder.programCover);
            }

            holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The "imageTransition" name links this cover view with the matching view in
                    // the detail screen.
                    Pair<View, String> p1 = Pair.create((View)holder.programCover, "imageTransition");

                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation((Activity) context, p1);

                    // The extra keys must match what ProgramDetails_Activity reads for the details
                    // to appear there.
                    Intent intent = new Intent(context, ProgramDetails_Activity.class);
                    intent.putExtra("programId", programsList.get(position).getProgramId());
                    intent.putExtra("programName",programsList.get(position).getProgramName());
                    intent.putExtra("programImage", programsList.get(position).getProgramImageUrl());
                    intent.putExtra("programDesc", programsList.get(position).getProgramDescription());
                    intent.putExtra("hour",programsList.get(position).getHour());
                    intent.putExtra("minute",programsList.get(position).getMinute());
                    intent.putExtra("subHeading",programsList.get(position).getSubHeading());
                    // Blocks the launch for rows with an empty name, so tiles that were never
                    // filled in do nothing when tapped.
                    if(!programsList.get(position).getProgramName().matches("")) {
                        context.startActivity(intent, options.toBundle());
                    }
                }
            });



    }

    @Override
    public int getItemCount() {
        return programsList.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, so rows have no stable ids of their own.
        return super.getItemId(position);
    }

    @Override
    public FeaturedProgramAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.featured_program_item, parent, false);
        // attachToRoot is false in the inflate call because RecyclerView attaches the view itself.
        return new FeaturedProgramAdapter.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView programName;
        RelativeLayout relativeLayout;
        ImageView programCover;
        public ViewHolder(View itemView) {
            super(itemView);
            // The ids looked up here must exist in featured_program_item, or the casts yield null
            // fields and binding fails later.
            relativeLayout=(RelativeLayout)itemView.findViewById(R.id.rootView);
            programName = (TextView) itemView.findViewById(R.id.programShowTime);
            programCover=(ImageView) itemView.findViewById(R.id.programImage);
        }
    }
}
