/*
 * Robolectric tests of the upload screen, where a video is given either as a YouTube link or as a
 * file picked through ACTION_GET_CONTENT. A submit needs a video, a contact number and accepted
 * terms before anything is posted. What was posted is read back from the test server's record for
 * the upload path, and success is judged by the toast the screen shows.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavo.ap1tv.UI.UploadActivity;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class UploadActivityTest extends AppTestBase {

    private static final String UPLOADS = "channel.example/api/uploadVideo";

    @Test
    public void youtubeLinkWithContactAndTermsIsPostedAndTheServersMessageShown() throws Exception {
        logIn("viewer@ap1.example", "viewer123");
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        // After logging in, the screen is expected to show the account's name.
        assertEquals("Bikash Viewer", ((TextView) upload.findViewById(R.id.userNameTextView)).getText().toString());
        ((EditText) upload.findViewById(R.id.youtubeLinkEditText)).setText("https://youtu.be/abc123");
        ((EditText) upload.findViewById(R.id.contactNumEditText)).setText("9800000000");
        ((CheckBox) upload.findViewById(R.id.checkBoxTerms)).setChecked(true);
        upload.findViewById(R.id.submitButton).performClick();
        // Posting finishes asynchronously, so the test waits for the success toast before reading
        // what the server received.
        waitFor(() -> "Your video has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.received(UPLOADS).get(0);
        assertEquals("https://youtu.be/abc123", sent.get("youtubeLink"));
        assertEquals("9800000000", sent.get("contactNumber"));
    }

    @Test
    public void pickedVideoFileIsShownAndPosted() {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        upload.findViewById(R.id.filePicker).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri video = Uri.parse("content://media/external/video/clip.mp4");
        // Makes the content resolver return the four bytes "clip" for the picked URI.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(video, new ByteArrayInputStream("clip".getBytes()));
        // Delivers the picker's result as if the user chose the video; the title shown is the
        // URI's last path segment.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(video));
        assertEquals(View.VISIBLE, upload.findViewById(R.id.videoDetailView).getVisibility());
        assertEquals("clip.mp4", ((TextView) upload.findViewById(R.id.videoTitle)).getText().toString());

        ((EditText) upload.findViewById(R.id.contactNumEditText)).setText("9800000000");
        ((CheckBox) upload.findViewById(R.id.checkBoxTerms)).setChecked(true);
        upload.findViewById(R.id.submitButton).performClick();
        waitFor(() -> "Your video has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.received(UPLOADS).get(0);
        // The file goes out Base64-encoded, so decoding must give back the original bytes.
        assertEquals("clip", new String(Base64.decode(sent.get("file"), Base64.DEFAULT)));
        assertEquals("clip.mp4", sent.get("fileName"));
    }

    @Test
    public void missingVideoContactOrTermsPostsNothing() {
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class).setup().get();
        // With every field empty, both the link and the contact fields show an error.
        upload.findViewById(R.id.submitButton).performClick();
        assertNotNull(((TextInputLayout) upload.findViewById(R.id.youtubeInputLayout)).getError());
        assertNotNull(((TextInputLayout) upload.findViewById(R.id.contactInputLayout)).getError());

        ((EditText) upload.findViewById(R.id.youtubeLinkEditText)).setText("https://youtu.be/abc123");
        ((EditText) upload.findViewById(R.id.contactNumEditText)).setText("9800000000");
        upload.findViewById(R.id.submitButton).performClick();
        // Once a contact number is given its error clears, and unchecked terms are reported by a
        // toast rather than a field error.
        assertNull(((TextInputLayout) upload.findViewById(R.id.contactInputLayout)).getError());
        assertEquals("Please accept the terms and conditions.", ShadowToast.getTextOfLatestToast());
        // Waits so that a late post would have arrived before checking that none did.
        settle(300);
        assertTrue(server.received(UPLOADS).isEmpty());
    }
}
