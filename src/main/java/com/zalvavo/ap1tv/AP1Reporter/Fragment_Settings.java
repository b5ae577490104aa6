/*
 * Shows the news items the signed-in reporter has sent, loaded from the server as JSON into a
 * vertical list. onCreateView binds the views, opens the app preferences and starts the first
 * load. Further loads come from a pull-to-refresh or from the page becoming visible while the
 * "shouldUpdateNewsLog" preference is true. getAllSentNews empties the shared list, sends a GET
 * with the user id and auth token headers from preferences, rebuilds the list from the "data"
 * array, sets a new adapter and clears the flag. The preferences and the refresh layout must exist
 * before any load runs.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvavo.ap1tv.Adapters.ReporterNewsLogAdapter;
import com.zalvavo.ap1tv.DTO.ReporterNews;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Settings extends Fragment {

    /**
     * Emptied at the start of each load and refilled from the response before being handed to a
     * new adapter.
     */
    List<ReporterNews> reporterNewsList = new ArrayList<>();
    @BindView(R.id.recyclerViewNews)
    RecyclerView recyclerViewNews;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;
    Unbinder unbinder;

    /**
     * Set in onCreateView; until then setUserVisibleHint skips its check. The request headers and
     * the flag reset also read it.
     */
    SharedPreferences sharedPreferences;
    /**
     * Used after a successful load to set the update flag back to false.
     */
    SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_settings, null);
        // Must run before the lines below, which use recyclerViewNews and swipeToRefresh.
        ButterKnife.bind(this, view);

        recyclerViewNews.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        sharedPreferences = getActivity().getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // This first load runs on every view creation, whatever the update flag says.
        getAllSentNews();

        swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads the whole list from scratch.
                getAllSentNews();
            }
        });

        return view;
    }

    /**
     * A pager may mark the page visible before onCreateView has set sharedPreferences and
     * swipeToRefresh; the view's first load then covers it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Reload the log when it was flagged as outdated
        if (isVisibleToUser && sharedPreferences != null)
        {
            // A missing flag counts as false, so no reload happens.
            if (sharedPreferences.getBoolean("shouldUpdateNewsLog", false))
            {
                Toast.makeText(getActivity(), "Refreshing News Log...", Toast.LENGTH_LONG).show();

                // Posted to the refresh layout's queue, so the load runs on the UI thread after
                // the visibility change has been handled.
                swipeToRefresh.post(new Runnable() {
                    @Override
                    public void run() {
                        getAllSentNews();
                    }
                });
            }
        }
    }

    private void getAllSentNews() {
        // Emptied before the request. Only a parsed response refills it, so a failed request
        // leaves it empty.
        reporterNewsList.clear();
        // The spinner stays on until one of the two listeners turns it off.
        swipeToRefresh.setRefreshing(true);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, Constants.URL_GET_ALL_NEWS, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Stopped before parsing, so malformed JSON cannot leave the spinner running.
                    swipeToRefresh.setRefreshing(false);

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        // Each item needs the title, sent_on, status and video strings. A missing
                        // key throws and ends the loop, which also skips the adapter and the flag
                        // reset below.
                        ReporterNews news = new ReporterNews(json.getString("title"), json.getString("sent_on"),
                                json.getString("status"), json.getString("video"));
                        reporterNewsList.add(news);
                    }

                    // A fresh adapter is built on every load instead of notifying an existing one.
                    recyclerViewNews.setAdapter(new ReporterNewsLogAdapter(reporterNewsList, getActivity()));

                    // Cleared only after a full parse, so a failed refresh keeps the flag set for
                    // the next time the page becomes visible.
                    if (sharedPreferences.getBoolean("shouldUpdateNewsLog", false))
                    {
                        editor.putBoolean("shouldUpdateNewsLog", false).apply();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // The spinner stops for every error type, not just the ones that show a message.
                swipeToRefresh.setRefreshing(false);
                // Only network and no-connection errors show a message, and only while the fragment
                // is attached. Other errors leave the list as it was.
                if (isAdded() && (error instanceof NetworkError || error instanceof NoConnectionError)) {
                    Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_LONG).show();
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // Read from preferences on each request; a missing value goes out as an empty
                // string.
                headers.put("userId", sharedPreferences.getString("userId", ""));
                headers.put("X-Auth-Token", sharedPreferences.getString("authToken", ""));
                return headers;
            }
        };

        // 30-second timeout and zero retries, so the backoff multiplier has no effect.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app-wide Volley queue; both listeners run later on the main thread.
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

}
