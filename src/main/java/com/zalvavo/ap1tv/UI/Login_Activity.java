/*
 * Validates email and password, posts them to the login URL and, on a JSON reply whose status is
 * true, stores the user and closes the screen. saveUser writes the user into two preference files
 * and marks the session as logged in. It is static and takes a Context, so it needs no instance of
 * this activity. loggedIn decides whether to open the reporter screen before finishing, and it is
 * also reached when the sign-up screen returns RESULT_OK. A non-cancelable progress dialog covers
 * the request while it is in flight.
 */
package com.zalvavo.ap1tv.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import com.zalvavo.ap1tv.AP1Reporter.Ap1Reporter_Activity;
import com.zalvavo.ap1tv.DTO.AppConfig;
import com.zalvavo.ap1tv.DTO.JSONURLS;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.SessionManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Email and password log-in. With the extra "gotoNextVC" = "true" it opens the reporter screen
 * after a successful log-in.
 */
public class Login_Activity extends AppCompatActivity {

    /**
     * Links the sign-up result back in onActivityResult. Results with any other code are ignored.
     */
    private static final int REQUEST_SIGNUP = 1;

    EditText emailEditText, passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        findViewById(R.id.loginButton).setOnClickListener(v -> logIn());
        // A successful sign-up logs in too, so its result finishes this screen as well.
        findViewById(R.id.signupText).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SignupActivity.class), REQUEST_SIGNUP));
    }

    private void logIn() {
        final String email = emailEditText.getText().toString().trim();
        // The password is sent as typed, spaces included, while the email is trimmed.
        final String password = passwordEditText.getText().toString();
        if (email.isEmpty()) {
            emailEditText.setError("Please enter your email.");
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError("Please enter your password.");
            return;
        }
        // Not cancelable, so the user cannot dismiss it. Both the success and the error listener
        // dismiss it.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Logging in...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, JSONURLS.URL_LOGIN, response -> {
            pDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A false status shows the server's message and keeps the screen open for another
                // try. A parse failure only prints the trace, which leaves the screen open with no
                // message.
                if (jsonObject.getBoolean("status")) {
                    // The user is stored before loggedIn, so the screen opened next already finds
                    // the session set.
                    saveUser(this, jsonObject);
                    loggedIn();
                } else {
                    Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            pDialog.dismiss();
            Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        // One attempt with a 30 s timeout, so a login POST is never repeated by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    private void loggedIn() {
        // Only the exact string "true" counts. A missing extra is null, so the screen just
        // finishes.
        if ("true".equals(getIntent().getStringExtra("gotoNextVC"))) {
            startActivity(new Intent(this, Ap1Reporter_Activity.class));
        }
        finish();
    }

    /**
     * Stores the user of a successful login/signup answer in both preference files (the channel
     * screens read AP1PREFS, the contest screens AppConfig's) and marks the session logged in.
     */
    public static void saveUser(Context context, JSONObject json) throws JSONException {
        // The same five keys go into each file. userId and authToken use getString, so if either
        // is absent the chain throws before apply and the session is not marked. The other three
        // use optString and store "" when absent.
        for (String prefs : new String[]{Constants.AP1PREFS, AppConfig.SharedPreferences}) {
            context.getSharedPreferences(prefs, Context.MODE_PRIVATE).edit()
                    .putString("userId", json.getString("userId"))
                    .putString("authToken", json.getString("authToken"))
                    .putString("userName", json.optString("name"))
                    .putString("userEmail", json.optString("email"))
                    .putString("userImage", json.optString("image"))
                    .apply();
        }
        new SessionManager(context).setLogin(true);
        // Static flag raised after every successful save. It is not cleared here.
        Constants.shouldSetUserInfo = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled sign-up returns another result code and leaves this screen open.
        if (requestCode == REQUEST_SIGNUP && resultCode == RESULT_OK) {
            loggedIn();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the other screens there is no slide animation, and true is returned for every
        // item, so nothing reaches the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
