/*
 * Shows programs as cards with a name and an image. Each row slides and fades in on first
 * appearance until one enter animation finishes. Tapping a card starts ProgramDetails_Activity
 * with a shared-element transition on the image and the program's fields as intent extras.
 * setFilter replaces the shown list with a copy of the given one and refreshes every row.
 */
package com.zalvavo.ap1tv.Adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.UI.ProgramDetails_Activity;

import java.util.ArrayList;
import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.SimpleViewHolder>{

    private Context context;

    private int lastPosition = -1;
    private int avatarSize;
    int deviceHeight;
    private int lastAnimatedPosition = -1;
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;

    /**
     * Starts as the constructor's list by reference and is replaced by setFilter; bind, click and
     * count code all read it.
     */
    private List<Program> programList;
    /**
     * The copy built by setFilter, which becomes programList.
     */
    private List<Program> filterList;


    public ProgramAdapter(List<Program> programList, Context context){
        this.programList=programList;
        this.context=context;
    }



    /**
     * Looks up the row's four views once per inflated row so binds can reuse them.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView programName;
        RelativeLayout programBackground;
        CardView parent;

        SimpleViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView)itemView.findViewById(R.id.programImage);
            programBackground=(RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            parent=(CardView) itemView.findViewById(R.id.parent);
            programName = (TextView)itemView.findViewById(R.id.programName);
        }
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);


        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {

         runEnterAnimation(holder.itemView, position);

        holder.programName.setText(programList.get(position).getProgramName());
        // A TextView scrolls marquee text only while selected; this matters when the layout sets
        // marquee ellipsizing.
        holder.programName.setSelected(true);

        // Both callbacks return false, so Glide still puts the loaded image or failure handling
        // into the target itself.
        RequestListener<String,GlideDrawable> glideListener=new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {

                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        };




        Glide
                .with(context)
                .load(programList.get(position).getProgramImageUrl())
                .centerCrop()
                .placeholder(new ColorDrawable(Color.parseColor("#dcdcdc")))
                .listener(glideListener)
                .into(holder.imageView);


        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The started activity's shared view must carry the transition name
                // "imageTransition" for the image to move across screens.
                Pair<View,String> pair=Pair.create((View)holder.imageView,"imageTransition");

                // Throws ClassCastException if the adapter was built with a non-Activity context.
                final Activity activity= (Activity) context;
                ActivityOptionsCompat options= ActivityOptionsCompat.
                        makeSceneTransitionAnimation(activity,pair);

                Intent i=new Intent(context, ProgramDetails_Activity.class);
                // Each extra is read from programList at click time, using the position captured
                // at bind.
                i.putExtra("programId",programList.get(position).getProgramId());
                i.putExtra("programName",programList.get(position).getProgramName());
                i.putExtra("programImage",programList.get(position).getProgramImageUrl());
                i.putExtra("programDesc",programList.get(position).getProgramDescription());
                i.putExtra("hour",programList.get(position).getHour());
                i.putExtra("minute",programList.get(position).getMinute());
                i.putExtra("subHeading",programList.get(position).getSubHeading());
                i.putExtra("programCategory",programList.get(position).getProgramCategory());
                // options.toBundle() carries the shared-element transition into startActivity.
                context.startActivity(i ,options.toBundle());
            }
        });


    }



    @Override
    public int getItemCount() {
        return programList.size();
    }



    /**
     * Animates only positions beyond the highest already animated, so rows scrolled back into view
     * do not replay. For example, position 5 starts 100 px low and transparent, waits 150 ms, then
     * rises and fades in over 800 ms.
     */
    private void runEnterAnimation(View view, int position) {
        if (animationsLocked) return;
        if (position > lastAnimatedPosition) {

            lastAnimatedPosition = position;
            view.setTranslationY(100);
            view.setAlpha(0.f);
            view.animate()
                    .translationY(0)
                    .alpha(1.f)
                    .setStartDelay(delayEnterAnimation ? 30 * (position) : 0)
                    .setInterpolator(new DecelerateInterpolator(1.2f))
                    .setDuration(800)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // After this, runEnterAnimation returns immediately for every later
                            // bind.
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }


    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * alter the shown rows. For example, a filtered list of 2 programs out of 10 leaves
     * getItemCount at 2. notifyDataSetChanged then rebinds all rows; lastAnimatedPosition keeps
     * its value.
     */
    public void setFilter(List<Program> programList){
        filterList=new ArrayList<>();
        filterList.addAll(programList);
        this.programList = filterList;
        notifyDataSetChanged();
    }

}
