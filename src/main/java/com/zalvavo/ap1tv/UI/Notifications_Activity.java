/*
 * Fetches notifications from the server once and lists them. onCreate prepares the RecyclerView
 * and calls getNotifications. Its Volley callbacks either attach an adapter over the returned JSON
 * array or show a message in place of the list. The adapter binds each entry's title, message and
 * date straight from the JSONObject, with no model class in between.
 */
package com.zalvavo.ap1tv.UI;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notifications from the server, newest as the server orders them.
 */
public class Notifications_Activity extends AppCompatActivity {

    /**
     * Gets an adapter only when a non-empty response arrives, so it stays empty on error or when
     * there are no notifications.
     */
    private RecyclerView recyclerView;
    /**
     * Shared text slot for the empty and error states; hidden once a list is shown.
     */
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        messageView = findViewById(R.id.messageView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called once per creation; nothing retries, so after an error the message stays until the
        // screen is opened again.
        getNotifications();
    }

    private void getNotifications() {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_NOTIFICATIONS,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // optJSONArray returns null instead of throwing when the key is missing or
                        // is not an array, so such a body takes the empty branch.
                        JSONArray notifications = response.optJSONArray("notifications");
                        if (notifications == null || notifications.length() == 0) {
                            messageView.setText("No notifications.");
                            messageView.setVisibility(View.VISIBLE);
                        } else {
                            messageView.setVisibility(View.GONE);
                            // A new adapter is set for each response and wraps the array as
                            // received.
                            recyclerView.setAdapter(new NotificationAdapter(notifications));
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every Volley error, including server errors and timeouts, shows this same text.
                messageView.setText("No Internet Connection.");
                messageView.setVisibility(View.VISIBLE);
            }
        });
        // 30-second timeout with 0 retries, so the request is sent once; the backoff multiplier
        // has no effect without retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Static, so it holds no reference to the activity and sees only the array passed in.
     */
    private static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

        private final JSONArray notifications;

        NotificationAdapter(JSONArray notifications) {
            this.notifications = notifications;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.notification_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            try {
                // getJSONObject throws if the entry is not an object; the catch only logs it, and
                // that row's text is not set.
                JSONObject notification = notifications.getJSONObject(position);
                // optString gives "" for a missing key, so absent fields show as blank text.
                holder.title.setText(notification.optString("title"));
                holder.message.setText(notification.optString("message"));
                holder.date.setText(notification.optString("date"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Taken straight from the array length, matching the positions read in
            // onBindViewHolder.
            return notifications.length();
        }

        /**
         * Looks up the three text views once per inflated row, so binding only has to set text.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView title;
            TextView message;
            TextView date;

            ViewHolder(View view) {
                super(view);
                title = view.findViewById(R.id.notificationTitle);
                message = view.findViewById(R.id.notificationMessage);
                date = view.findViewById(R.id.notificationDate);
            }
        }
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
