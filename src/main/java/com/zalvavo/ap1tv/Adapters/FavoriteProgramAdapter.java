/*
 * Shows a list of saved favorite programs as animated cards, each with a name and a cover image,
 * and opens a detail screen when a card is tapped. onCreateViewHolder inflates a card, and
 * SimpleViewHolder looks up its views once. onBindViewHolder fills those views from programList,
 * loads the cover with Glide and attaches a click handler. The handler passes the program's fields
 * as Intent extras and uses the cover image as a shared-element transition. Rows fade and slide in
 * through runEnterAnimation until the first of those animations finishes.
 */
package com.zalvavo.ap1tv.Adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zalvavo.ap1tv.DTO.FavoriteProgram;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.UI.ProgramDetails_Activity;

import java.util.List;

public class FavoriteProgramAdapter extends RecyclerView.Adapter<FavoriteProgramAdapter.SimpleViewHolder> {
    /**
     * Used for Glide requests, for starting the detail activity and, through a cast, as the
     * Activity for the scene transition, so it must be an Activity instance or a tap throws
     * ClassCastException.
     */
    private Context context;

    /**
     * Stored as passed in with no copy, so later changes to the caller's list show up here only
     * after the adapter is notified.
     */
    private List<FavoriteProgram> programList ;
    public FavoriteProgramAdapter(List<FavoriteProgram> programsList, Context context) {
        this.programList = programsList;
        this.context = context;
    }
    /**
     * Highest position that has started an enter animation, so scrolling back up never replays it;
     * -1 lets position 0 animate.
     */
    private int lastAnimatedPosition = -1;
    /**
     * Set to true when any enter animation ends, after which runEnterAnimation does nothing for
     * every later bind.
     */
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;

    @Override
    public FavoriteProgramAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // still passed so the card's layout params are kept.
        View card = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        return new SimpleViewHolder(card);
    }

    @Override
    public void onBindViewHolder(final FavoriteProgramAdapter.SimpleViewHolder holder, final int position) {
        // Runs before the views are filled so the translation and alpha are already set when the
        // row first draws.
        runEnterAnimation(holder.itemView, position);
        holder.programName.setText(programList.get(position).getProgramName());
        holder.programName.setSelected(true);
        // Both callbacks return false, so Glide still puts the image or error into the target
        // itself; the listener observes and changes nothing.
        RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }
        };

        Glide.with(context)
                .load(programList.get(position).getProgramCoverImage())
                .centerCrop()
                .crossFade(200)
                .placeholder(0)
                .listener(requestListener).into(holder.imageView);

        holder.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The "imageTransition" name pairs this cover view with the view in the detail
                // screen that carries the same transition name.
                Pair<View, String> p1 = Pair.create((View)holder.imageView, "imageTransition");

                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation((Activity) context, p1);


                Intent intent = new Intent(context, ProgramDetails_Activity.class);
                // These extra keys are the contract with ProgramDetails_Activity; renaming one
                // here without changing the reader leaves that value missing there.
                intent.putExtra("programId", programList.get(position).getProgramId());
                intent.putExtra("programName", programList.get(position).getProgramName());
                intent.putExtra("programImage", programList.get(position).getProgramCoverImage());
                intent.putExtra("programDesc", programList.get(position).getDesc());
                intent.putExtra("hour",programList.get(position).getHours());
                intent.putExtra("minute",programList.get(position).getMinutes());
                intent.putExtra("subHeading",programList.get(position).getSubHeading());
                intent.putExtra("programCategory",programList.get(position).getProgramCategory());

                // The options bundle carries the shared-element transition; without it the
                // activity opens with the default animation.
                context.startActivity(intent, options.toBundle());
            }
        });
    }

    /**
     * Looks up each card view once when the holder is created, so binding does not repeat
     * findViewById for every row.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        RelativeLayout programBackground;
        CardView parent;
        TextView programName;

        SimpleViewHolder(View itemView) {
            super(itemView);
           imageView = (ImageView) itemView.findViewById(R.id.programImage);
            programBackground = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
            parent = (CardView) itemView.findViewById(R.id.parent);
            programName = (TextView) itemView.findViewById(R.id.programName);
        }
    }
    @Override
    public int getItemCount() {
        return programList.size();
    }

    /**
     * Animates a row only when its position is beyond any already animated, with a start delay of
     * 30 ms per position, so position 3 waits 90 ms and position 10 waits 300 ms before its 500 ms
     * slide up of 100 px and fade-in.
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
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Locks out all further enter animations once this one ends, so only
                            // the rows bound in the first pass animate.
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }
}
