/*
 * Collects a name, an email and a message, and posts them as form fields to the feedback URL
 * through the app's shared Volley queue. On create, a logged-in session prefills name and email
 * from the AP1PREFS preferences. The send button requires a non-blank message before it calls
 * sendFeedback. The server's JSON reply is shown as a toast, and the message box is cleared only
 * when its status is true. Any Volley error shows a no-connection toast instead.
 */
package com.zalvavo.ap1tv.UI;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.SessionManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends a feedback message with the sender's name and email.
 */
public class Feedback_Activity extends AppCompatActivity {

    /**
     * Kept as fields so the click handler and sendFeedback read the current text.
     */
    private EditText nameField;
    private EditText emailField;
    private EditText messageField;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameField = findViewById(R.id.feedbackName);
        emailField = findViewById(R.id.feedbackEmail);
        messageField = findViewById(R.id.feedbackMessage);
        // Name and email are only prefilled and stay editable. For a logged-out user they start
        // empty, and a missing key also gives "".
        if (new SessionManager(this).isLoggedIn()) {
            SharedPreferences prefs = getSharedPreferences(Constants.AP1PREFS, MODE_PRIVATE);
            nameField.setText(prefs.getString("userName", ""));
            emailField.setText(prefs.getString("userEmail", ""));
        }

        findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the message is checked, so name and email may be sent blank. Trimming makes
                // a message of spaces count as empty.
                if (messageField.getText().toString().trim().isEmpty()) {
                    messageField.setError("Please enter your message.");
                } else {
                    sendFeedback();
                }
            }
        });
    }

    private void sendFeedback() {
        // Read once into finals, so getParams sends the text as it was when Send was pressed.
        final String name = nameField.getText().toString().trim();
        final String email = emailField.getText().toString().trim();
        final String message = messageField.getText().toString().trim();
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_SEND_FEEDBACK, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply must be JSON with "message" and "status". Non-JSON text or a
                    // missing "message" throws before the toast, and the exception is only
                    // printed, so the user sees nothing.
                    Toast.makeText(Feedback_Activity.this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                    if (jsonObject.getBoolean("status")) {
                        messageField.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Every Volley error, including timeouts and server error codes, is reported the
                // same way.
                Toast.makeText(Feedback_Activity.this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("name", name);
                params.put("email", email);
                params.put("message", message);
                return params;
            }
        };
        // 30 s timeout with zero retries, so each press sends the feedback at most once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
