/*
 * Shows the reporter area as a tab pager whose first page depends on the reporter status fetched
 * from the server. onCreate binds the views and opens the preferences that hold the user id and
 * auth token, then asks for the status. onRestart asks again each time the activity comes back to
 * the front. Each successful reply rebuilds the whole pager through setUpTabs, and the adapter
 * field keeps the pages now shown so they can be torn down first. Until the first reply arrives
 * the pager has no adapter.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalvavo.ap1tv.Adapters.ViewPagerAdapter;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AP1 Reporter screen: Dashboard, News, Video and News Log tabs, built once the reporter
 * status is known.
 */
public class Ap1Reporter_Activity extends AppCompatActivity {

    SmartTabLayout tabLayout;
    ViewPager viewPager;
    ProgressBar progressBar;
    /**
     * Null until the first status arrives; setUpTabs reads it to find the old pages to remove.
     */
    ViewPagerAdapter adapter;
    /**
     * Opened in onCreate; getHeaders reads userId and authToken from it on every request, sending
     * an empty string for an absent key.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ap1reporter);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        progressBar = findViewById(R.id.progressBar);
        sharedPreferences = getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        // The pager stays empty until this request answers.
        getReporterStatus();
    }

    /**
     * Back from the sign-up form (or elsewhere): the status may have changed, so reload it.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getReporterStatus();
    }

    private void getReporterStatus() {
        progressBar.setVisibility(View.VISIBLE);
        // Both callbacks run on the main thread and hide the progress bar first, so a reply or an
        // error always hides it.
        StringRequest request = new StringRequest(Request.Method.GET, Constants.URL_GET_REPORTER_STATUS, response -> {
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject json = new JSONObject(response);
                // getString throws when status is missing, which skips setUpTabs and leaves the
                // current tabs in place. Only the exact value "accepted" gets the counts and
                // earnings; optString gives "" and optInt gives 0 for a missing one.
                String status = json.getString("status");
                Fragment_Dashboard dashboard = status.equals("accepted")
                        ? Fragment_Dashboard.newInstance(status, json.optString("exclusiveNewsCount"),
                        json.optString("breakingNewsCount"), json.optString("totalReportCount"), json.optInt("totalEarning"))
                        : Fragment_Dashboard.newInstance(status);
                setUpTabs(dashboard);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            progressBar.setVisibility(View.GONE);
            // Only a 401 reply is told apart; a timeout, a lost connection or any other status
            // code all show the connection message.
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                Toast.makeText(this, "Please log in again.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_LONG).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("userId", sharedPreferences.getString("userId", ""));
                headers.put("X-Auth-Token", sharedPreferences.getString("authToken", ""));
                return headers;
            }
        };
        // 30-second timeout and zero retries, so a slow request fails once instead of being sent
        // again.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void setUpTabs(Fragment_Dashboard dashboard) {
        if (adapter != null) {
            // The pager would reattach the old pages by tag, so drop them before the new adapter.
            viewPager.setAdapter(null);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The old adapter still returns its stored fragment instances, so each removal targets
            // exactly a page that was attached.
            for (int i = 0; i < adapter.getCount(); i++) {
                transaction.remove(adapter.getItem(i));
            }
            // commitNow runs the removals before the new adapter is set; the state-loss variant
            // does not throw if the reply lands after the activity saved its state.
            transaction.commitNowAllowingStateLoss();
        }
        // Fresh page instances on every rebuild, with the new dashboard first; tab order follows
        // the order of the addFrag calls.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(dashboard, "Dashboard");
        adapter.addFrag(new Fragment_News(), "News");
        adapter.addFrag(new Fragment_AudioVideo(), "Video");
        adapter.addFrag(new Fragment_Settings(), "News Log");
        viewPager.setAdapter(adapter);
        // All four pages stay alive.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled, but only the toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
