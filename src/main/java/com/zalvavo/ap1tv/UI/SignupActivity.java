/*
 * Collects a name, email and password, checks that each is filled, and posts them as form fields
 * to the sign-up URL. A non-cancelable progress dialog covers the request. When the response's
 * "status" is true, the response is stored through Login_Activity.saveUser and the caller receives
 * RESULT_OK. Otherwise the server's message is shown as a toast.
 */
package com.zalvavo.ap1tv.UI;

import android.app.ProgressDialog;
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
import com.zalvavo.ap1tv.DTO.JSONURLS;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates an account; a successful sign-up logs the user in and returns RESULT_OK.
 */
public class SignupActivity extends AppCompatActivity {

    /**
     * Package-private views bound in onCreate; signUp reads them on each button press.
     */
    EditText nameEditText, emailEditText, passwordEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        nameEditText = findViewById(R.id.nameEditText);
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        findViewById(R.id.signupButton).setOnClickListener(v -> signUp());
    }

    private void signUp() {
        // Name and email are trimmed but the password is not, so any spaces in it are sent as
        // typed.
        final String name = nameEditText.getText().toString().trim();
        final String email = emailEditText.getText().toString().trim();
        final String password = passwordEditText.getText().toString();
        // Checks run in field order and stop at the first empty field, so only one error shows at
        // a time.
        if (name.isEmpty()) {
            nameEditText.setError("Please enter your name.");
            return;
        }
        if (email.isEmpty()) {
            emailEditText.setError("Please enter your email.");
            return;
        }
        if (password.isEmpty()) {
            passwordEditText.setError("Please enter a password.");
            return;
        }
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Signing up...");
        // The user cannot dismiss the dialog while the request runs; both callbacks dismiss it.
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, JSONURLS.URL_SIGNUP, response -> {
            pDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws if "status" is missing; the catch logs it, and the screen
                // stays open with no message.
                if (jsonObject.getBoolean("status")) {
                    // Passes the whole response object; what gets stored from it is decided in
                    // Login_Activity.
                    Login_Activity.saveUser(this, jsonObject);
                    // Set before finish so the caller's onActivityResult receives RESULT_OK.
                    setResult(RESULT_OK);
                    finish();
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
                params.put("name", name);
                params.put("email", email);
                params.put("password", password);
                return params;
            }
        };
        // One attempt with a 30-second timeout and no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item is reported as handled, so none reaches the superclass handler.
        return true;
    }
}
