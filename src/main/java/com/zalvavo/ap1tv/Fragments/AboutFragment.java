/*
 * Shows a single text block fetched from the server. onCreateView binds the views, styles the
 * spinner and calls getAboutText, which queues a GET request on the app-wide queue. The success
 * listener turns the response's description field from HTML into plain text and swaps the spinner
 * for the card. The error listener offers a Retry snackbar that runs getAboutText again, so each
 * retry sends a fresh request.
 */
package com.zalvavo.ap1tv.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFragment extends Fragment{


    @BindView(R.id.prograssBar)
    ProgressBar prograssBar;
    @BindView(R.id.aboutText)
    TextView aboutText;
    @BindView(R.id.parentLayout)
    CoordinatorLayout parentLayout;
    @BindView(R.id.cardView)
    CardView cardView;

    public static AboutFragment newInstance(String s){
        Bundle b = new Bundle();
        AboutFragment aboutFragment = new AboutFragment();
        aboutFragment.setArguments(b);

        return aboutFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about,container,false);
        // Binding must come before anything else here, because the spinner setup and getAboutText
        // both dereference the annotated fields.
        ButterKnife.bind(this,view);



        // Default Indeterminte
        DoubleBounce doubleBounce = new DoubleBounce();
        doubleBounce.setScale(1.0f);
        doubleBounce.setColor(Color.parseColor("#994c98"));
        // The DoubleBounce animation replaces the default indeterminate drawable; it is set before
        // getAboutText makes the bar visible.
        prograssBar.setIndeterminateDrawable(doubleBounce);

        // The request is sent on every view creation, so a recreated view fetches the text again.
        getAboutText();
        return view;
    }

    public void getAboutText(){

        // Shown on each call, so a Retry tap brings the spinner back before the new request goes
        // out.
        prograssBar.setVisibility(View.VISIBLE);
        JsonObjectRequest aboutRequest = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_ABOUT, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("recentNews",response.toString());
                try {
                    // fromHtml parses the markup, toString drops its styling to leave plain text,
                    // and trim strips leading and trailing whitespace. A missing description key
                    // throws JSONException, which skips the next two lines and leaves the spinner
                    // showing with the card hidden.
                    aboutText.setText(Html.fromHtml(response.getString("description")).toString().trim());
                    prograssBar.setVisibility(View.GONE);
                    cardView.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only these connectivity errors hide the spinner and offer Retry, and only while the
                // fragment is attached; any other error leaves the screen unchanged.
                if (isAdded() && (error instanceof NoConnectionError || error instanceof NetworkError || error instanceof TimeoutError)) {

                    prograssBar.setVisibility(View.GONE);
                    // LENGTH_INDEFINITE keeps the bar on screen until it is dismissed, for example
                    // by tapping Retry.
                    Snackbar snackbar = Snackbar.make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getAboutText();
                                }
                            });

// Changing action button text color
                    snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));

// Changing snackbar background
                    View sbView = snackbar.getView();
                    sbView.setBackground(getResources().getDrawable(R.drawable.side_nav_bar));

                    snackbar.show();
                }

            }
        });

        // A 30-second timeout with zero retries, so Volley reports failure after one attempt and
        // the user chooses whether to try again through Retry.
        aboutRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Hands the request to the shared queue held by AppController; the listeners above run
        // when it completes.
        AppController.getInstance().addToRequestQueue(aboutRequest);
    }
}
