/*
 * Shows news items with image, timestamp, title and a colored tag, and lets the user save or
 * remove each one as an offline favorite in Realm. On each bind, ButterKnife fills the adapter's
 * own view fields from the current row, so those fields always point at the most recently bound
 * row. The click handlers capture the row's News object and position instead of those fields. The
 * heart button looks up the item's newsId in Realm, then adds or deletes a stored copy and calls
 * notifyDataSetChanged so every visible heart is redrawn. Tapping the row passes the whole list
 * and the position to NewsDetailActivity.
 */
package com.zalvavo.ap1tv.Adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.DTO.Tag;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.UI.NewsDetailActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {


    private ArrayList<News> newsList;
    /**
     * Shared by every adapter instance because interpolators keep no per-animation state.
     */
    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Tension 4 makes the heart's scale run past its end value and spring back.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    private int lastAnimatedPosition = -1;
    private boolean animationsLocked = false;
    private boolean delayEnterAnimation = true;

    /**
     * The Realm instance is used on the calling thread for every favorite lookup and write, so it
     * must stay open while the adapter is shown.
     */
    public NewsAdapter(Context context, ArrayList<News> newsList, Realm realm) {
        this.context=context;
        this.newsList=newsList;
        this.realm=realm;

    }

    private Context context;
    Realm realm;
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.news_list_item_single_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }
    public ArrayList<News> getNews()
    {
        return newsList;
    }
    /**
     * Replaces the list reference only; the caller must notify the adapter afterwards for the rows
     * to change.
     */
    public void setNews(ArrayList <News> newsList) {
        this.newsList = newsList;
    }

    @Override
    public void onBindViewHolder(final NewsAdapter.ViewHolder holder, final int position) {
        // The adapter's own fields are bound to the current row's views
        ButterKnife.bind(this, holder.itemView);



        final News news = newsList.get(position);

        // Empty fields are skipped, so a recycled row keeps whatever the earlier binding put into
        // that view.
        if(!news.getNewsImage().matches("") )
        {
            Glide.with(context).load(news.getNewsImage()).crossFade().error(R.color.lightGrayPlaceHolder)
                    .centerCrop().placeholder(R.color.lightGrayPlaceHolder)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(newsImageView);
        }

        // The heart is shown and set only when a timestamp exists, with red for items already
        // stored in Realm and grey outline otherwise.
        if(!news.getTimeStamp().matches(""))
        {
            newsTimeStamp.setText(news.getTimeStamp());
            heartbtn.setVisibility(View.VISIBLE);

            if(isNewsFavorite(news.getNewsId())) {
                heartbtn.setImageResource(R.drawable.ic_heart_red);
            }
            else {
                heartbtn.setImageResource(R.drawable.ic_heart_outline_grey);

            }
        }

        if(!news.getNewsTitle().matches(""))
        {
            newsTitle.setText(news.getNewsTitle());
        }
        if(!news.getNewsDuration().matches(""))
        {
            newsDuration.setText("");
        }

        // A corner radius of 1000 px is far larger than a small tag view, so the background is
        // drawn as a pill with fully round ends.
        GradientDrawable shape=new GradientDrawable();
        shape.setCornerRadius(1000);

        // Only the first tag is shown; an item with an empty tag list throws
        // IndexOutOfBoundsException here.
        Tag tag = news.getTags().get(0);

        if(!tag.getText().matches(""))
        {
            newsTag.setText(tag.getText());
        }

        if(!tag.getColor().matches(""))
        {
            // Color.parseColor accepts strings like "#FF0000" or "red" and throws
            // IllegalArgumentException for text it cannot parse.
            shape.setColor(Color.parseColor(tag.getColor()));
            newsTag.setBackground(shape);
        }

        heartbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Realm lookup decides which way to toggle, and notifyDataSetChanged rebinds
                // all rows so this heart's icon is redrawn from the new stored state.
                if(isNewsFavorite(news.getNewsId())) {
                    deleteNewsFromFav(news.getNewsId());
                    notifyDataSetChanged();
                }
                else {
                    addNewsToFav(news);
                    notifyDataSetChanged();
                }
            }
        });

        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = (Activity)context;

                // An empty title stands for an item not yet loaded, so a toast is shown instead of
                // opening the detail screen.
                if(!news.getNewsTitle().matches("")) {
                    // Sends the full list plus the tapped position so the detail screen can move
                    // between items, then plays the right-in/left-out slide.
                    context.startActivity(new Intent(context, NewsDetailActivity.class).putExtra("newsArrayList", newsList).putExtra("pos", position));
                    activity.overridePendingTransition(R.anim.right_in,R.anim.left_out);
                }
                else {
                    Toast.makeText(context,"Wait while news are being fetched from server.", Toast.LENGTH_LONG).show();
                }
            }

        });
    }

/**
 * Resolves a color resource against the adapter's context, which also works on platform versions
 * without Resources.getColor(int, Theme).
 */
private int getColor(int id) {
        return ContextCompat.getColor(context, id);
        }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the holder's own fields, which this holder class does not declare; the row
            // views used in binding come from the adapter-level binding in onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Filled on every bind from the current row and overwritten by the next, so code must not rely
     * on them after that row is rebound.
     */
    @BindView(R.id.newsTimeStamp)
    TextView newsTimeStamp;
    @BindView(R.id.news_tag)
    TextView newsTag;
    @BindView(R.id.newsImageView)
    ImageView newsImageView;
    @BindView(R.id.news_duration)
    TextView newsDuration;
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.spark_button)
    ImageView heartbtn;


    /**
     * Spins the heart a full turn over 300 ms, then scales it from half size to full on both axes
     * together with an overshoot, and turns it red as the scale starts.
     */
    private void animateHeartButton(final ImageView heartbtn) {
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(heartbtn, "rotation", 0f, 360f);
        rotationAnim.setDuration(300);
        rotationAnim.setInterpolator(ACCELERATE_INTERPOLATOR);
        ObjectAnimator bounceAnimX = ObjectAnimator.ofFloat(heartbtn, "scaleX", 0.5f, 1f);
        bounceAnimX.setDuration(300);
        bounceAnimX.setInterpolator(OVERSHOOT_INTERPOLATOR);
        ObjectAnimator bounceAnimY = ObjectAnimator.ofFloat(heartbtn, "scaleY", 0.5f, 1f);
        bounceAnimY.setDuration(300);
        bounceAnimY.setInterpolator(OVERSHOOT_INTERPOLATOR);
        bounceAnimY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                heartbtn.setImageResource(R.drawable.ic_heart_red);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });

        // play().with().after() runs the two scales in parallel, both starting only when the
        // rotation ends.
        animatorSet.play(bounceAnimX).with(bounceAnimY).after(rotationAnim);
        animatorSet.start();
    }



    /**
     * True when Realm holds at least one News with this newsId.
     */
    private boolean isNewsFavorite(int newsId)
    {
        News newsCheck=realm.where(News.class)
                .equalTo("newsId", newsId)
                .findFirst();
        if (newsCheck == null) {
            return false;
        }
        else {
            return true;
        }
    }

    private void addNewsToFav(final News newsObj)
    {
        // The toast uses the application context so it does not depend on the activity that hosts
        // the list.
        Toast.makeText(context.getApplicationContext(), "News Saved for offline viewing",Toast.LENGTH_LONG).show();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // createObject makes a new managed row inside the transaction; each field is
                // copied from the list item, which is not itself stored. A second save of the same
                // id adds another row.
                News news = realm.createObject(News.class);
                news.setNewsId(newsObj.getNewsId());
                news.setNewsTitle(newsObj.getNewsTitle());
                news.setNewsDesc(newsObj.getNewsDesc());
                news.setNewsImage(newsObj.getNewsImage());
                news.setTags(newsObj.getTags());
                news.setTimeStamp(newsObj.getTimeStamp());
                news.setNewsCategoryColor(newsObj.getNewsCategoryColor());
                news.setNewsCategory(newsObj.getNewsCategory());
            }
        });
    }

    private void deleteNewsFromFav(final int newsId)
    {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findAll rather than findFirst, so every stored row with this id is removed,
                // including duplicates.
                RealmResults<News> news = realm.where(News.class)
                        .equalTo("newsId", newsId)
                        .findAll();
                news.deleteAllFromRealm();
                Toast.makeText(context.getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Animates a row only when its position is past the highest already animated, delaying 30 ms
     * per position (position 5 starts after 150 ms) before a 500 ms slide up by 100 px and
     * fade-in.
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
                    .setStartDelay(delayEnterAnimation ? 30 * (position ) : 0)
                    .setInterpolator(new DecelerateInterpolator(1.2f))
                    .setDuration(500)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The first animation to finish locks out all later ones for the rest
                            // of this adapter's life.
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }
}
