/*
 * Requests recent news from the server with a GET as a JSON object and reports the outcome to a
 * JsonResponseHolder through its single onResponse callback. Successes and failures share that
 * callback. The request goes on the app-wide Volley queue with a 30-second timeout and no retry,
 * and the holder is called back only after the queue delivers a response or an error.
 */
package com.zalvavo.ap1tv.APIRequests;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalvavo.ap1tv.Interfaces.JsonResponseHolder;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import org.json.JSONObject;

public class LatestNews {

    private Context context;

    public LatestNews(Context context) {
        this.context = context;
    }

    public void getLatestNews(final JsonResponseHolder jsonResponseHolder) {
        // A success delivers the response JSON as text, so callers must tell it apart from the
        // plain error strings.
        @SuppressWarnings("deprecation")
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_RECENT_NEWS, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The whole body is logged under the "recentNews" tag before being passed on.
                Log.i("recentNews", response.toString());
                jsonResponseHolder.onResponse(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network, no-connection and timeout errors give "Network Error" with no period,
                // unlike the featured-programs request, so a caller matching on text must use this
                // exact string. Any other Volley error gives "server error".
                if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
                    jsonResponseHolder.onResponse("Network Error");
                } else {
                    jsonResponseHolder.onResponse("server error");
                }

            }
        });

        // One 30-second attempt with zero retries, so a timeout reaches the caller as "Network
        // Error" straight away.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);

    }
}
