/*
 * Collects a title, description and location plus any number of images, then posts them as one
 * form request in which each image is a Base64 string. imageList is the single list behind the
 * horizontal RecyclerView: picks append to it, a successful send empties it, and each change is
 * followed by notifyDataSetChanged. The static helpers hasText, reportParams, readBase64 and
 * sendReport hold the checks, field collection, file encoding and authenticated POST that
 * Fragment_AudioVideo also calls. sendReport alone talks to the server. On success it marks the
 * news log for a reload in the shared preferences, then calls back so the caller can clear its
 * form.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.zalvavo.ap1tv.Adapters.NewsImagesAdapter;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a photo report: title, description, location and the picked images.
 */
public class Fragment_News extends Fragment {

    /**
     * Checked in onActivityResult so results from other requests are ignored.
     */
    private static final int PICK_IMAGES = 1;

    @BindView(R.id.newsTitleEditText)
    EditText newsTitleEditText;
    @BindView(R.id.newsDescriptionEditText)
    EditText newsDescriptionEditText;
    @BindView(R.id.imagePickerView)
    RelativeLayout imagePickerView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.submitNewsBtn)
    Button submitNewsBtn;
    @BindView(R.id.locationEditText)
    EditText locationEditText;
    @BindView(R.id.addPhotoGraphics)
    ImageView addPhotoGraphics;
    @BindView(R.id.imagePickerParent)
    RelativeLayout imagePickerParent;
    @BindView(R.id.newsTitleee)
    TextView newsTitleee;
    @BindView(R.id.newsDescription)
    TextView newsDescription;
    @BindView(R.id.newsLocation)
    TextView newsLocation;
    @BindView(R.id.newsImages)
    TextView newsImages;

    /**
     * Handed to the adapter as the same instance, so adding or clearing here changes what it shows
     * once notified.
     */
    List<Uri> imageList = new ArrayList<>();
    NewsImagesAdapter imagesAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news, null);
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imagesAdapter = new NewsImagesAdapter(imageList, getActivity());
        recyclerView.setAdapter(imagesAdapter);

        // The picker area and the graphic open the same picker.
        imagePickerView.setOnClickListener(v -> pickImages());
        addPhotoGraphics.setOnClickListener(v -> pickImages());
        submitNewsBtn.setOnClickListener(v -> submitNews());
        return view;
    }

    private void pickImages() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images, but a picker may still
        // return just one.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, PICK_IMAGES);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_IMAGES || resultCode != Activity.RESULT_OK || data == null) return;
        // A multi-selection arrives as ClipData and a single one through getData. New uris are
        // appended, so a second pick adds to the first and the same image can appear twice.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                imageList.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            imageList.add(data.getData());
        }
        imagesAdapter.notifyDataSetChanged();
    }

    private void submitNews() {
        // Non-short-circuit |, so every empty field gets its error.
        if (!hasText(newsTitleEditText, "Please enter a title.")
                | !hasText(newsDescriptionEditText, "Please enter a description.")
                | !hasText(locationEditText, "Please enter the location.")) {
            return;
        }
        // Images are checked only after all three fields pass.
        if (imageList.isEmpty()) {
            Toast.makeText(getActivity(), "Please add at least one image.", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = reportParams(newsTitleEditText, newsDescriptionEditText, locationEditText);
        try {
            // Keys are numbered from zero in list order: three images give image0, image1 and
            // image2, with imageCount set to "3".
            for (int i = 0; i < imageList.size(); i++) {
                params.put("image" + i, readBase64(getActivity(), imageList.get(i)));
            }
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Could not read the image.", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("imageCount", String.valueOf(imageList.size()));
        sendReport(getActivity(), Constants.URL_SEND_NEWS, params, () -> {
            newsTitleEditText.setText("");
            newsDescriptionEditText.setText("");
            locationEditText.setText("");
            imageList.clear();
            imagesAdapter.notifyDataSetChanged();
        });
    }

    /** Sets an error on an empty field. */
    static boolean hasText(EditText editText, String error) {
        if (editText.getText().toString().trim().isEmpty()) {
            editText.setError(error);
            return false;
        }
        return true;
    }

    /**
     * Returns a new mutable map on every call so callers can add their file entries. Values are
     * trimmed the same way hasText checked them.
     */
    static Map<String, String> reportParams(EditText title, EditText description, EditText location) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title.getText().toString().trim());
        params.put("description", description.getText().toString().trim());
        params.put("location", location.getText().toString().trim());
        return params;
    }

    /** The whole content of a picked file, Base64-encoded. */
    public static String readBase64(Context context, Uri uri) throws IOException {
        // openInputStream can return null, which is turned into an IOException so callers have one
        // failure path; try-with-resources closes the stream.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) throw new IOException("Cannot open " + uri);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads 8 KiB at a time until read returns -1, so a file of any length is taken in
            // full.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // NO_WRAP keeps the result on one line with no inserted line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }

    /**
     * Posts a report with the reporter's auth headers (also used by Fragment_AudioVideo). Shows
     * the server's message; on success runs onSent and flags the news log for a reload.
     */
    static void sendReport(final Context context, String url, final Map<String, String> params, final Runnable onSent) {
        // Headers come from the same preference file as the other reporter requests, so every
        // report carries the stored user id and token.
        final SharedPreferences sharedPreferences = context.getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending...");
        pDialog.setCancelable(false);
        // Non-cancelable, so the screen stays blocked until a reply or an error dismisses it.
        pDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            pDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                Toast.makeText(context, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                // The flag is written before onSent, and only on a true status. A false status
                // shows the server's message and leaves the caller's form as it was; a missing key
                // throws and does neither.
                if (jsonObject.getBoolean("status")) {
                    sharedPreferences.edit().putBoolean("shouldUpdateNewsLog", true).apply();
                    onSent.run();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> {
            pDialog.dismiss();
            // A 401 asks for a new login; any other failure, timeouts included, shows the
            // connection message.
            if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                Toast.makeText(context, "Not Authenticated. Please log in again.", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // The caller's map is sent as given, form-encoded by Volley.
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
        // 30-second timeout with no retries, so a report is posted at most once per tap.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(request);
    }
}
