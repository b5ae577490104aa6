/*
 * Drives the feedback and notifications screens under Robolectric against the base class's test
 * server, checking a working path and an offline path for each. The feedback tests press the send
 * button, then read back what the server recorded or which toast appeared. The notification tests
 * wait for the list adapter or the message view, because both fill in only after their fetch
 * completes. Setting the server.url property or stopping the server before a screen starts makes
 * that screen's requests fail.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavo.ap1tv.UI.Feedback_Activity;
import com.zalvavo.ap1tv.UI.Notifications_Activity;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackNotificationsTest extends AppTestBase {

    @Test
    public void feedbackSendsStoredUserAndMessage() throws Exception {
        // Logging in first is what fills the name and email fields, which the two asserts below
        // read.
        logIn("viewer@ap1.example", "viewer123");
        Feedback_Activity activity = Robolectric.buildActivity(Feedback_Activity.class).setup().get();
        EditText name = activity.findViewById(R.id.feedbackName);
        EditText email = activity.findViewById(R.id.feedbackEmail);
        EditText message = activity.findViewById(R.id.feedbackMessage);
        assertEquals("viewer@ap1.example", email.getText().toString());
        assertEquals("Bikash Viewer", name.getText().toString());

        // An empty message is not sent.
        activity.findViewById(R.id.btnSend).performClick();
        // The short settle gives any request started by the click time to reach the server, so an
        // empty received list means none was sent, not that it is still on its way.
        settle(300);
        assertTrue(message.getError() != null && server.received("channel.example/api/feedback").isEmpty());

        message.setText("More music shows, please.");
        activity.findViewById(R.id.btnSend).performClick();
        // The toast marks the end of the send; only after it is the server's first recorded
        // feedback body read.
        waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.received("channel.example/api/feedback").get(0);
        assertEquals("More music shows, please.", sent.get("message"));
        assertEquals("viewer@ap1.example", sent.get("email"));
        assertEquals("Bikash Viewer", sent.get("name"));
        // A successful send clears the message field, unlike the unreachable case below, where the
        // text is kept.
        assertEquals("", message.getText().toString());
    }

    @Test
    public void feedbackKeepsMessageWhenServerUnreachable() {
        // Points the app at port 1 on the loopback address so that the send cannot connect.
        System.setProperty("server.url", "http://127.0.0.1:1");
        Feedback_Activity activity = Robolectric.buildActivity(Feedback_Activity.class).setup().get();
        EditText message = activity.findViewById(R.id.feedbackMessage);
        message.setText("Hello");
        activity.findViewById(R.id.btnSend).performClick();
        waitFor(() -> "No Internet Connection.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hello", message.getText().toString());
    }

    @Test
    public void notificationsListTitleMessageAndDate() {
        Notifications_Activity activity = Robolectric.buildActivity(Notifications_Activity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getItemCount());
        // A layout pass at a 1080 by 1920 frame makes the list bind its view holders; without it,
        // position 0 has no holder and the lookup returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(Arrays.asList("Boogie Woogie final", "The grand final airs this Saturday at 1 PM.", "2026-12-15 10:00:00"),
                texts(list.findViewHolderForAdapterPosition(0).itemView));
        // With rows loaded, the message view stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.messageView).getVisibility());
    }

    @Test
    public void notificationsSayNoConnectionWhenServerUnreachable() {
        // Stopping the shared server before the screen starts makes the notification fetch fail,
        // so the message shows and the list gets no adapter.
        server.stop();
        Notifications_Activity activity = Robolectric.buildActivity(Notifications_Activity.class).setup().get();
        TextView messageView = activity.findViewById(R.id.messageView);
        waitFor(() -> messageView.getVisibility() == View.VISIBLE);
        assertEquals("No Internet Connection.", messageView.getText().toString());
        assertNull(((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter());
    }
}
