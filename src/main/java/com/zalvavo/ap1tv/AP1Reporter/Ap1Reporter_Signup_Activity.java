/*
 * Collects a name, phone number and address, checks that none is blank, and posts them as form
 * fields with the reporter's user id and auth token as headers. The server reply carries a
 * message, which is shown, and a status flag. Only a true flag closes the form, so a refused
 * application leaves the typed values in place. A blocking progress dialog covers the screen from
 * the tap until either callback dismisses it.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Application form to become an AP1 reporter; once sent, the reporter status is "pending".
 */
public class Ap1Reporter_Signup_Activity extends AppCompatActivity {

    EditText fullNameEditText, phoneEditText, addressEditText;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reporter_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        sharedPreferences = getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        fullNameEditText = findViewById(R.id.fullNameEditText);
        phoneEditText = findViewById(R.id.phoneEditText);
        addressEditText = findViewById(R.id.addressEditText);
        // Each tap validates again and, if the checks pass, sends a new request; the modal dialog
        // keeps the button from being tapped while one is in flight.
        findViewById(R.id.applyButton).setOnClickListener(v -> apply());
    }

    private void apply() {
        // Values are trimmed and captured as finals here, so getParams sends what the fields held
        // at tap time. A value of only spaces counts as empty.
        final String fullName = fullNameEditText.getText().toString().trim();
        final String phone = phoneEditText.getText().toString().trim();
        final String address = addressEditText.getText().toString().trim();
        // Checks stop at the first empty field, so one error shows per tap: with name and phone
        // both empty, only the name is marked.
        if (fullName.isEmpty()) {
            fullNameEditText.setError("Please enter your full name.");
            return;
        }
        if (phone.isEmpty()) {
            phoneEditText.setError("Please enter your phone number.");
            return;
        }
        if (address.isEmpty()) {
            addressEditText.setError("Please enter your address.");
            return;
        }
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Applying...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_REPORTER_SIGNUP, response -> {
            pDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                // A missing message throws before the toast and nothing else happens; a missing
                // status still shows the message but keeps the form open.
                if (jsonObject.getBoolean("status")) {
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            pDialog.dismiss();
            // A 401 asks for a new login; every other failure, timeouts included, shows the
            // connection message.
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                Toast.makeText(this, "Please log in again.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("fullName", fullName);
                params.put("phone", phone);
                params.put("address", address);
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("userId", sharedPreferences.getString("userId", ""));
                headers.put("X-Auth-Token", sharedPreferences.getString("authToken", ""));
                return headers;
            }
        };
        // 30-second timeout with no retries, so one tap posts the application at most once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled; only the up arrow closes the form.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
