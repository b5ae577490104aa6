/*
 * Lists the news items fetched with LatestNews in a vertical RecyclerView, through a NewsAdapter
 * over a list that this activity fills. onCreate opens a Realm, gives the adapter the list and the
 * Realm, and starts getNews. The callback either offers a retry Snackbar on "Network Error", or
 * rebuilds the list from the "news" array and notifies the adapter. The Realm opened in onCreate
 * is closed in onDestroy.
 */
package com.zalvavo.ap1tv.UI;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.zalvavo.ap1tv.APIRequests.LatestNews;
import com.zalvavo.ap1tv.Adapters.NewsAdapter;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.DTO.Tag;
import com.zalvavo.ap1tv.Interfaces.JsonResponseHolder;
import com.zalvavo.ap1tv.R;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Every news item, in the same rows as the home list.
 */
public class NewsActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private NewsAdapter adapter;
    /**
     * getNews clears and refills this same list and then notifies the adapter, which received it
     * in onCreate.
     */
    private final ArrayList<News> newsList = new ArrayList<>();
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // NewsAdapter reads and writes favourites through this Realm while the screen is open.
        realm = Realm.getDefaultInstance();
        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(this, newsList, realm);
        recyclerView.setAdapter(adapter);
        getNews();
    }

    private void getNews() {
        // Shown on every call, retries included, and hidden first thing in the callback on both
        // paths.
        progressBar.setVisibility(View.VISIBLE);
        // The same request as the home list's, so the same errors count as no connection.
        new LatestNews(this).getLatestNews(new JsonResponseHolder() {
            @Override
            public void onResponse(String response) {
                progressBar.setVisibility(View.GONE);
                // matches needs the whole string to fit the pattern, and this pattern has no
                // special characters, so it acts as an exact comparison. Any other text is parsed
                // as JSON.
                if (response.matches("Network Error")) {
                    // Indefinite, so it stays until Retry is tapped. Retry calls getNews again,
                    // which shows the progress bar and sends a new request.
                    Snackbar.make(recyclerView, "No Internet Connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getNews();
                                }
                            }).show();
                    return;
                }
                // Cleared before parsing. A reply that fails partway leaves only the items before
                // the failing one; for example, a bad third item leaves two.
                newsList.clear();
                try {
                    // Each item needs all eight keys read below, with "id" as an int. A missing
                    // key or a wrong type throws and ends the loop at that item.
                    JSONArray newsArray = new JSONObject(response).getJSONArray("news");
                    for (int i = 0; i < newsArray.length(); i++) {
                        JSONObject item = newsArray.getJSONObject(i);
                        // One tag per item, from its own category name and colour.
                        ArrayList<Tag> tags = new ArrayList<>();
                        tags.add(new Tag(item.getString("newsCategory"), item.getString("categoryColor")));
                        newsList.add(new News(
                                item.getInt("id"),
                                item.getString("newsCategory"),
                                item.getString("categoryColor"),
                                item.getString("newsCategoryId"),
                                item.getString("title"),
                                item.getString("description"),
                                item.getString("image"),
                                tags,
                                item.getString("time")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after success and after a parse failure alike, so the screen shows whatever
                // was added.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed when the screen is destroyed, so the adapter must not use this Realm afterwards.
        realm.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Applied right after finish so this slide pair replaces the default closing
            // transition.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
