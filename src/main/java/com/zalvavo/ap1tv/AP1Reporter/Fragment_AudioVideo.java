/*
 * Collects a title, description and location plus one video chosen through the system picker, and
 * posts them as one form request in which the video is a Base64 string. The choice lives in
 * videoUri and videoName, which onActivityResult sets and removeVideo clears, while the preview
 * and add button swap visibility to match. Validation, parameter building, file reading and
 * sending are reused from Fragment_News, and a successful send clears the form through
 * removeVideo. The static displayName and fileSize helpers ask the content resolver for the
 * openable columns of the picked uri.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.Constants;

import java.io.IOException;
import java.util.Map;

/**
 * Sends a video report: title, description, location and one picked video.
 */
public class Fragment_AudioVideo extends Fragment {

    /**
     * Checked in onActivityResult so results from other requests are ignored.
     */
    private static final int PICK_VIDEO = 2;

    @BindView(R.id.newsTitleee)
    TextView newsTitleee;
    @BindView(R.id.newsTitleEditText)
    EditText newsTitleEditText;
    @BindView(R.id.newsDescription)
    TextView newsDescription;
    @BindView(R.id.newsDescriptionEditText)
    EditText newsDescriptionEditText;
    @BindView(R.id.newsLocation)
    TextView newsLocation;
    @BindView(R.id.locationEditText)
    EditText locationEditText;
    @BindView(R.id.newsImages)
    TextView newsImages;
    @BindView(R.id.attachTitle)
    TextView attachTitle;
    @BindView(R.id.addVideoBtn)
    RelativeLayout addVideoBtn;
    @BindView(R.id.videoDetailLabel)
    TextView videoDetailLabel;
    @BindView(R.id.videoPickerParent)
    RelativeLayout videoPickerParent;
    @BindView(R.id.submitVideoNewsBtn)
    Button submitNewsBtn;
    @BindView(R.id.thumbnailView)
    ImageView thumbnailView;
    @BindView(R.id.deleteImg)
    ImageView deleteImg;
    @BindView(R.id.deleteView)
    LinearLayout deleteView;
    @BindView(R.id.previewView)
    RelativeLayout previewView;

    /**
     * Null when no video is chosen; submitVideo refuses to send while it is null.
     */
    Uri videoUri;
    String videoName;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_video, null);
        ButterKnife.bind(this, view);

        addVideoBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("video/*");
            startActivityForResult(intent, PICK_VIDEO);
        });
        // The delete row and its icon both reset the selection the same way.
        deleteView.setOnClickListener(v -> removeVideo());
        deleteImg.setOnClickListener(v -> removeVideo());
        submitNewsBtn.setOnClickListener(v -> submitVideo());
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns early on another request code, a cancelled pick or a result with no uri, leaving
        // any earlier selection untouched.
        if (requestCode != PICK_VIDEO || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) return;
        videoUri = data.getData();
        videoName = displayName(getActivity(), videoUri);
        // The label shows the name and a short size; an unknown size comes back from fileSize as 0
        // and is formatted as zero.
        videoDetailLabel.setText(videoName + " (" + Formatter.formatShortFileSize(getActivity(), fileSize(getActivity(), videoUri)) + ")");
        // Glide takes a frame of a local video; if it cannot, the play icon stays.
        Glide.with(this).load(videoUri).placeholder(R.drawable.ic_play_button).error(R.drawable.ic_play_button).into(thumbnailView);
        previewView.setVisibility(View.VISIBLE);
        // Hiding the add button while a preview shows keeps the choice to one video; removing it
        // brings the button back.
        addVideoBtn.setVisibility(View.GONE);
    }

    private void removeVideo() {
        // Restores the state from before any pick; also used as the success callback of
        // submitVideo.
        videoUri = null;
        videoName = null;
        videoDetailLabel.setText("No video selected");
        thumbnailView.setImageResource(R.drawable.ic_play_button);
        previewView.setVisibility(View.GONE);
        addVideoBtn.setVisibility(View.VISIBLE);
    }

    private void submitVideo() {
        // Each hasText call runs even after one fails, so all empty fields show errors together.
        // The video is checked only once all three have text.
        if (!Fragment_News.hasText(newsTitleEditText, "Please enter a title.")
                | !Fragment_News.hasText(newsDescriptionEditText, "Please enter a description.")
                | !Fragment_News.hasText(locationEditText, "Please enter the location.")) {
            return;
        }
        if (videoUri == null) {
            Toast.makeText(getActivity(), "Please add a video.", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = Fragment_News.reportParams(newsTitleEditText, newsDescriptionEditText, locationEditText);
        try {
            // The whole file is read into memory and encoded before sending. Base64 makes the text
            // about four thirds of the file size, so 30 MB of video becomes about 40 MB. A read
            // failure stops here and nothing is sent.
            params.put("video", Fragment_News.readBase64(getActivity(), videoUri));
        } catch (IOException e) {
            Toast.makeText(getActivity(), "Could not read the video.", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is sent beside the encoded data.
        params.put("videoName", videoName);
        // The clearing callback runs only when the server replies with a true status; on any
        // failure the fields and the video stay for another try.
        Fragment_News.sendReport(getActivity(), Constants.URL_SEND_VIDEO, params, () -> {
            newsTitleEditText.setText("");
            newsDescriptionEditText.setText("");
            locationEditText.setText("");
            removeVideo();
        });
    }

    /** The picked file's display name, or the last path segment when the provider gives none. */
    public static String displayName(Context context, Uri uri) {
        // A provider with no row or no name column yields null here, and the uri's last path
        // segment is used instead.
        String name = queryOpenable(context, uri, OpenableColumns.DISPLAY_NAME);
        return name != null ? name : uri.getLastPathSegment();
    }

    /** The picked file's size in bytes, 0 when unknown. */
    public static long fileSize(Context context, Uri uri) {
        // SIZE is read as a string and parsed; a null from the query means unknown and gives 0.
        String size = queryOpenable(context, uri, OpenableColumns.SIZE);
        return size != null ? Long.parseLong(size) : 0;
    }

    private static String queryOpenable(Context context, Uri uri, String column) {
        // One-column projection, so the value is at index 0. Only the first row is read, and
        // try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
