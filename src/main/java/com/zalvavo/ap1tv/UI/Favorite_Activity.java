/*
 * Shows saved favourites as two swipeable tabs, news and shows, linked to a tab strip. onCreate
 * sets up the toolbar, fills one pager adapter with the pages and then links the tabs. The up
 * arrow finishes the screen with a slide animation.
 */
package com.zalvavo.ap1tv.UI;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalvavo.ap1tv.Adapters.ViewPagerAdapter;
import com.zalvavo.ap1tv.Fragments.FavoriteFragment;
import com.zalvavo.ap1tv.R;

/**
 * Two tabs: saved news and saved shows.
 */
public class Favorite_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewPager viewPager = findViewById(R.id.pager);
        SmartTabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Both pages are the same fragment class. They are created with "News" and "Shows", which
        // also match the tab titles.
        adapter.addFrag(FavoriteFragment.newInstance("News"), "News");
        adapter.addFrag(FavoriteFragment.newInstance("Shows"), "Shows");
        // The adapter is attached before setViewPager, which builds the tabs from its titles.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled here, and it returns true so the event stops.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        // Any other item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
