/*
 * Loads every program from the server into a two-column grid. onCreate attaches the adapter once
 * over programList. getPrograms then refills that same list in place and notifies the adapter, so
 * the list object itself must never be replaced. A failed request shows an indefinite Snackbar
 * whose Retry action runs getPrograms again.
 */
package com.zalvavo.ap1tv.UI;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalvavo.ap1tv.Adapters.ProgramAdapter;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.RecyclerViewDecoration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Two-column grid of every program.
 */
public class Program_Activity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Final and owned by the activity; the adapter receives this instance, and each refresh clears
     * and refills it instead of assigning a new list.
     */
    private final ArrayList<Program> programList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = findViewById(R.id.progressBar);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 20, true));
        // Attached before any data arrives, so the grid starts empty and only needs a notify when
        // the response comes in.
        recyclerView.setAdapter(new ProgramAdapter(programList, this));
        getPrograms();
    }

    private void getPrograms() {
        // Shown on every call, including retries from the Snackbar.
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_PROGRAMS,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBar.setVisibility(View.GONE);
                        // Cleared before parsing so a retry or repeated load does not duplicate
                        // entries.
                        programList.clear();
                        try {
                            // A missing key or a wrong type throws and stops the loop; programs
                            // parsed before that stay in the list and are still shown.
                            JSONArray jsonArray = response.getJSONArray("programs");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject responseObject = jsonArray.getJSONObject(i);
                                Program program = new Program();
                                program.setProgramImageUrl(responseObject.getString("cover_image"));
                                program.setProgramName(responseObject.getString("title"));
                                program.setSubHeading(responseObject.getString("subHeading"));
                                // The numeric id becomes a String by concatenation with ""; e.g.
                                // 42 becomes "42".
                                program.setProgramId(responseObject.getInt("id") + "");
                                program.setHour(responseObject.getString("hours"));
                                program.setMinute(responseObject.getString("minute"));
                                program.setProgramDescription(responseObject.getString("description"));
                                programList.add(program);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Runs even after a parse error, so the grid shows whatever was added.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // LENGTH_INDEFINITE keeps the bar on screen until Retry is pressed or it is
                // dismissed; each failed retry shows a new one.
                Snackbar.make(recyclerView, "No Internet Connection.", Snackbar.LENGTH_INDEFINITE)
                        .setAction("Retry", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Re-enters getPrograms, which shows the progress bar again and
                                // queues a fresh request.
                                getPrograms();
                            }
                        }).show();
            }
        });
        // One attempt with a 30-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Runs after finish so closing uses the slide-to-right animation.
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
