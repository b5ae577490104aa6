/*
 * Lets the stored user send a video either as a YouTube link or as a picked file. ButterKnife
 * binds the views. The file picker stores the chosen Uri in videoUri and fills a preview with the
 * file's name, size, duration and thumbnail. submit checks the fields and the terms checkbox,
 * builds form parameters carrying either the link or the whole file as Base64, and posts them,
 * then shows the server's message as a toast. A typed link takes precedence over a picked file.
 */
package com.zalvavo.ap1tv.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zalvavo.ap1tv.AP1Reporter.Fragment_AudioVideo;
import com.zalvavo.ap1tv.AP1Reporter.Fragment_News;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a video to the channel: a YouTube link or a picked video file, with a contact number.
 */
public class UploadActivity extends AppCompatActivity {

    /**
     * Request code matched in onActivityResult to tell the picker's result apart from any other
     * result.
     */
    private static final int PICK_VIDEO = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.userNameTextView)
    TextView userNameTextView;
    @BindView(R.id.orText)
    TextView orText;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.checkBoxTerms)
    CheckBox checkBoxTerms;
    @BindView(R.id.textTermsConditions)
    TextView textTermsConditions;
    @BindView(R.id.youtubeLinkEditText)
    EditText youtubeLinkEditText;
    @BindView(R.id.contactNumEditText)
    EditText contactNumEditText;
    @BindView(R.id.thumbNailView)
    ImageView thumbNailView;
    @BindView(R.id.videoTitle)
    TextView videoTitle;
    @BindView(R.id.videoSize)
    TextView videoSize;
    @BindView(R.id.videoDetailView)
    RelativeLayout videoDetailView;
    @BindView(R.id.leftLineView)
    View leftLineView;
    @BindView(R.id.rightLineView)
    View rightLineView;
    @BindView(R.id.youtubeInputLayout)
    TextInputLayout youtubeInputLayout;
    @BindView(R.id.contactInputLayout)
    TextInputLayout contactInputLayout;
    @BindView(R.id.admob_adview)
    AdView admobAdview;
    @BindView(R.id.videoDuration)
    TextView videoDuration;
    @BindView(R.id.filePicker)
    Button filePicker;
    @BindView(R.id.boogieWoogieLogo)
    ImageView boogieWoogieLogo;

    /**
     * Opened in onCreate and read both for the displayed name and for the "name" parameter at
     * submit time.
     */
    SharedPreferences sharedPreferences;
    /**
     * null until a file is picked; submit uses it only when the link field is empty.
     */
    Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload);
        // Must follow setContentView so the annotated views exist; the bound fields are null
        // before this call.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // "userName" defaults to "" when none is stored.
        sharedPreferences = getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        userNameTextView.setText(sharedPreferences.getString("userName", ""));
        admobAdview.loadAd(new AdRequest.Builder().build());

        filePicker.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // Limits the chooser to video MIME types.
            intent.setType("video/*");
            startActivityForResult(intent, PICK_VIDEO);
        });
        submitButton.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early for other request codes, a cancelled pick or a missing Uri, keeping any
        // video picked earlier.
        if (requestCode != PICK_VIDEO || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        videoUri = data.getData();
        videoDetailView.setVisibility(View.VISIBLE);
        videoTitle.setText(Fragment_AudioVideo.displayName(this, videoUri));
        // Bytes to megabytes with two decimals; e.g. 5,242,880 / 1,048,576 gives "5.00 MB".
        videoSize.setText(String.format(Locale.US, "%.2f MB", Fragment_AudioVideo.fileSize(this, videoUri) / (1024.0 * 1024.0)));
        videoDuration.setText(duration(videoUri));
        Glide.with(this).load(videoUri).placeholder(R.drawable.ic_play_button).error(R.drawable.ic_play_button).into(thumbNailView);
        // Clears an earlier "link or file" error, since a picked file now satisfies that check.
        youtubeInputLayout.setError(null);
    }

    /** "mm:ss" of the video, "--:--" when it cannot be read. */
    private String duration(Uri uri) {
        // Reads the duration, in milliseconds, from the file's metadata.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, uri);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            retriever.release();
            // e.g. 125,400 ms becomes 125 s, shown as "02:05".
            long seconds = Long.parseLong(millis) / 1000;
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        } catch (Exception e) {
            // release() declares IOException on newer SDKs; a null duration fails parseLong
            return "--:--";
        }
    }

    private void submit() {
        final String link = youtubeLinkEditText.getText().toString().trim();
        final String contact = contactNumEditText.getText().toString().trim();
        // Both fields are checked before returning, so both errors can show at once.
        boolean valid = true;
        if (link.isEmpty() && videoUri == null) {
            youtubeInputLayout.setError("Enter a YouTube link or choose a video file.");
            valid = false;
        } else {
            youtubeInputLayout.setError(null);
        }
        if (contact.isEmpty()) {
            contactInputLayout.setError("Please enter your contact number.");
            valid = false;
        } else {
            contactInputLayout.setError(null);
        }
        if (!valid) return;
        // Checked only after the fields pass, so this toast appears only for an otherwise complete
        // form.
        if (!checkBoxTerms.isChecked()) {
            Toast.makeText(this, "Please accept the terms and conditions.", Toast.LENGTH_SHORT).show();
            return;
        }

        final Map<String, String> params = new HashMap<>();
        // A non-empty link wins; a picked file is then neither read nor sent.
        if (!link.isEmpty()) {
            params.put("youtubeLink", link);
        } else {
            try {
                // The whole file is read and encoded as one Base64 string before the request is
                // built.
                params.put("file", Fragment_News.readBase64(this, videoUri));
            } catch (IOException e) {
                Toast.makeText(this, "Could not read the video.", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sent with the file so the server receives its display name.
            params.put("fileName", Fragment_AudioVideo.displayName(this, videoUri));
        }
        params.put("contactNumber", contact);
        // Read at submit time, so it reflects the name stored at that moment.
        params.put("name", sharedPreferences.getString("userName", ""));

        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setMessage("Uploading...");
        pDialog.setCancelable(false);
        // Non-cancelable; both callbacks below dismiss it.
        pDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_UPLOAD_VIDEO, response -> {
            pDialog.dismiss();
            try {
                Toast.makeText(this, new JSONObject(response).getString("message"), Toast.LENGTH_LONG).show();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            pDialog.dismiss();
            Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Returns the map built above; it is final so the anonymous request can capture
                // it.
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
