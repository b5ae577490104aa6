/*
 * Shows news items as swipeable pages. onCreate takes the list from the intent, or builds a
 * one-item list from separate extras, then gives a ViewPager the starting position. The inner
 * adapter inflates one page per item and reads the activity's newsList field directly, so that
 * list must be set before the adapter is attached. The Up button closes the screen with a
 * slide-out animation.
 */
package com.zalvavo.ap1tv.UI;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.DTO.Tag;
import com.zalvavo.ap1tv.R;

import java.util.ArrayList;

/**
 * Pages through a list of news starting at "pos", or shows the single item given by the
 * "title", "desc" and "image" extras.
 */
public class NewsDetailActivity extends AppCompatActivity {

    /**
     * Shared by onCreate and the adapter; after onCreate it is never null and holds at least one
     * item.
     */
    private ArrayList<News> newsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // null when the caller sent no list, which selects the single-item branch below.
        newsList = getIntent().getParcelableArrayListExtra("newsArrayList");
        // Defaults to 0 when the extra is absent.
        int pos = getIntent().getIntExtra("pos", 0);
        if (newsList == null) {
            // A single item without category or time.
            newsList = new ArrayList<>();
            newsList.add(new News(0, "", "", "", getIntent().getStringExtra("title"),
                    getIntent().getStringExtra("desc"), getIntent().getStringExtra("image"), new ArrayList<Tag>(), ""));
            // Forced to 0 because the built list has exactly one page, whatever "pos" said.
            pos = 0;
        }

        ViewPager viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new NewsPagerAdapter());
        // Set after the adapter so the pager knows how many pages there are; e.g. pos 3 in a
        // five-item list opens on the fourth page.
        viewPager.setCurrentItem(pos);
    }

    /**
     * Each page's view is also its key object, which is why isViewFromObject compares by identity
     * and destroyItem casts the key back to a View.
     */
    private class NewsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Read on every call, so the count always matches newsList.
            return newsList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without attaching (false) because the page is added to the container
            // explicitly further down.
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.news_detail_page, container, false);
            News news = newsList.get(position);

            ImageView image = page.findViewById(R.id.newsImage);
            // Glide is skipped for a null or empty URL, leaving the image view as the layout
            // defines it.
            if (news.getNewsImage() != null && !news.getNewsImage().isEmpty()) {
                Glide.with(NewsDetailActivity.this).load(news.getNewsImage()).centerCrop()
                        .placeholder(R.color.lightGrayPlaceHolder).into(image);
            }
            ((TextView) page.findViewById(R.id.newsTitle)).setText(news.getNewsTitle());
            ((TextView) page.findViewById(R.id.newsTime)).setText(news.getTimeStamp());
            // A null description becomes "" before Html.fromHtml, which renders the HTML markup in
            // the text as styled text.
            String desc = news.getNewsDesc() == null ? "" : news.getNewsDesc();
            ((TextView) page.findViewById(R.id.newsDesc)).setText(Html.fromHtml(desc));

            // The category as a pill on its own colour; hidden when the item has none. Read from the
            // stored fields, as saved favourites carry no tags.
            TextView tagView = page.findViewById(R.id.newsTag);
            String category = news.getNewsCategory();
            if (category == null || category.isEmpty()) {
                tagView.setVisibility(View.GONE);
            } else {
                tagView.setText(category);
                GradientDrawable shape = new GradientDrawable();
                // A radius far larger than any view's height fully rounds both ends, giving the
                // pill shape.
                shape.setCornerRadius(1000);
                // The colour string comes from the item and must be in a form Color.parseColor
                // accepts, such as "#FF0000".
                shape.setColor(Color.parseColor(news.getNewsCategoryColor()));
                tagView.setBackground(shape);
            }

            // ViewPager expects instantiateItem to add the page itself; the returned view is the
            // key later passed to destroyItem.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish so closing uses the slide-to-right animation instead of
            // the default one.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
