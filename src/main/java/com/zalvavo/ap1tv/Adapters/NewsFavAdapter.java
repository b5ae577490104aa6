/*
 * Shows the user's favorite news in a RecyclerView and lets them remove an item or open its detail
 * screen. Each onBindViewHolder first runs ButterKnife over the row so that the adapter's view
 * fields point at that row. It then fills the image through Glide, the time stamp, the title and a
 * rounded category tag colored from the item. Tapping the heart deletes every stored News with
 * that id in a Realm transaction and drops the row from the in-memory list. Tapping the row starts
 * NewsDetailActivity with the whole list and the position. Rows slide and fade in on first
 * appearance until the first enter animation ends.
 */
package com.zalvavo.ap1tv.Adapters;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.UI.NewsDetailActivity;

import io.realm.Realm;

import java.util.ArrayList;

public class NewsFavAdapter extends RecyclerView.Adapter<NewsFavAdapter.ViewHolder> {

    /**
     * Realm instance supplied by the caller; deleteNewsFromFav runs its delete transaction on it.
     */
    Realm realm;
    private Context context;
    /**
     * Held by reference, not copied, so removals in deleteNewsFromFav change the caller's list
     * too; getItemCount and every bind read it by adapter position.
     */
    private ArrayList<News> newsList;
    /**
     * These fields hold the views of whichever row was bound most recently, so they are only valid
     * inside the onBindViewHolder call that just bound them.
     */
    @BindView(R.id.newsTimeStamp) TextView newsTimeStamp;
    @BindView(R.id.news_tag) TextView newsTag;

    @BindView(R.id.newsImageView)
     ImageView newsImageView;
    @BindView(R.id.news_duration) TextView newsDuration;
    @BindView(R.id.news_title) TextView newsTitle;
    @BindView(R.id.parentLayout) LinearLayout parentLayout;
    @BindView(R.id.spark_button) ImageView heartbtn;
    /* animation start*/

    private static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator();
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    private int lastPosition = -1;
    private int avatarSize;
    private int lastAnimatedPosition = -1;
    /**
     * Once an enter animation ends this becomes true, and from then on runEnterAnimation returns
     * at once for every row.
     */
    private boolean animationsLocked = false;
    /**
     * When true, each row's start delay is 30 ms times its position.
     */
    private boolean delayEnterAnimation = true;

    private int getColor(int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * context must be an Activity, because the row click casts it to one.
     */
    public NewsFavAdapter(Context context, ArrayList<News> newsList, Realm realm) {

        this.context = context;
        this.newsList = newsList;
        this.realm=realm;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_list_item_single_row, parent, false));
        return viewHolder;
    }
    public ArrayList<News> getNews(){
        return newsList;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    public void setNews(ArrayList<News> newsList){

        this.newsList=newsList;

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {
        // the row views are bound onto the adapter's own fields
        ButterKnife.bind(this,holder.itemView);
        // The animation depends only on the position, so it can start before the row's data is
        // set.
        runEnterAnimation(holder.itemView, position);


        // news and position are final so the click listeners below keep the values from this bind.
        final News news=newsList.get(position);
        // matches("") is true only for an empty string, so an empty URL clears the image view. A
        // null URL throws NullPointerException here.
        if(!news.getNewsImage().matches("")) {
            Glide
                    .with(context)
                    .load(news.getNewsImage())
                    .crossFade()
                    .error(R.drawable.logo_ap1)
                    .centerCrop()
                    .placeholder(R.color.colorGray)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(newsImageView);
        } else {
            Glide.clear(newsImageView);
        }

        newsTimeStamp.setText(news.getTimeStamp());

        // Every row gets the visible red heart, and tapping it removes the row.
        heartbtn.setVisibility(View.VISIBLE);
        heartbtn.setImageResource(R.drawable.ic_heart_red);


        newsTitle.setText(news.getNewsTitle());


        GradientDrawable shape =  new GradientDrawable();
        // A 1000 px radius is larger than half the tag's height, so both ends come out fully
        // rounded.
        shape.setCornerRadius(1000);

        newsTag.setText(news.getNewsCategory());
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; a value
        // like "#FF5722" works.
        shape.setColor(Color.parseColor(news.getNewsCategoryColor()));
        newsTag.setBackground(shape);


        heartbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteNewsFromFav(news.getNewsId(),position);
            }
        });


        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                final Activity activity= (Activity) context;

                // An ArrayList matches the Serializable overload of putExtra, so the whole list,
                // with each News in it, is serialized into the intent.
                context.startActivity(new Intent(context, NewsDetailActivity.class)
                        .putExtra("newsArrayList", newsList)
                        .putExtra("pos",position));

                // Called right after startActivity so the custom slide replaces the default
                // transition.
                activity.overridePendingTransition(R.anim.right_in, R.anim.left_out);
            }
        });




    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }



    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    /**
     * Deletes every Realm News whose newsId field equals newsId, duplicates included, then drops
     * index position from newsList. Realm's executeTransaction runs synchronously and commits. If
     * execute throws, Realm cancels the transaction and rethrows, so the list is left untouched.
     */
    private void deleteNewsFromFav(final int newsId, final int position){

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.where(News.class)
                        .equalTo("newsId", newsId)
                        .findAll()
                        .deleteAllFromRealm();
                Toast.makeText(context.getApplicationContext(), "Removed from Favorite", Toast.LENGTH_SHORT).show();
                // Later items shift down one; removing position 1 from [A, B, C] leaves [A, C].
                newsList.remove(position);
                NewsFavAdapter.this.notifyItemRemoved(position);
                // The full refresh rebinds the remaining visible rows, giving their click
                // listeners the shifted positions.
                NewsFavAdapter.this.notifyDataSetChanged();
            }
        });

    }


    /**
     * Only positions above the highest one animated so far run, so scrolling back up never
     * replays. For example, position 4 starts 100 px low and transparent, waits 120 ms, then rises
     * and fades in over 500 ms.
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
                            animationsLocked = true;
                        }
                    })
                    .start();
        }
    }
}
