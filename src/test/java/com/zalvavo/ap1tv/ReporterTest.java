/*
 * Robolectric tests cover the reporter screen and its pager fragments: dashboard, photo news form,
 * audio/video form, and the settings page that holds the news log. They check a verified reporter,
 * a viewer who applies, photo and video reports posted under the reporter API path, and sends
 * refused for a stale auth token. open logs in and calls show. show builds the activity into
 * controller and activity, then waits for the settings page. page, logList, prefs and the pick
 * helpers all read those fields, so each test calls show first. The pick helpers answer the picker
 * intents the forms start, using content URIs whose bytes are registered on the content resolver.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvavo.ap1tv.AP1Reporter.Ap1Reporter_Activity;
import com.zalvavo.ap1tv.AP1Reporter.Ap1Reporter_Signup_Activity;
import com.zalvavo.ap1tv.AP1Reporter.Fragment_AudioVideo;
import com.zalvavo.ap1tv.AP1Reporter.Fragment_Dashboard;
import com.zalvavo.ap1tv.AP1Reporter.Fragment_News;
import com.zalvavo.ap1tv.AP1Reporter.Fragment_Settings;
import com.zalvavo.ap1tv.UI.MainActivity;
import com.zalvavo.ap1tv.Utils.Constants;

import java.io.ByteArrayInputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class ReporterTest extends AppTestBase {

    /**
     * This is the path prefix on the test server. Each posted form is looked up by this prefix
     * plus its action, such as signup, sendNews or sendVideo.
     */
    private static final String API = "channel.example/api/reporter/";
    /**
     * Set by show and null until then; controller also drives the later lifecycle steps.
     */
    private ActivityController<Ap1Reporter_Activity> controller;
    private Ap1Reporter_Activity activity;

    @Test
    public void acceptedReporterSeesVerifiedDashboardAndTheirNewsLog() throws Exception {
        logIn("reporter@ap1.example", "reporter123");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen's reporter entry starts the reporter activity, and that same intent is
        // passed to show.
        home.findViewById(R.id.navAp1Reporter).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Ap1Reporter_Activity.class.getName(), next.getComponent().getClassName());
        show(next);
        ViewPager pager = activity.findViewById(R.id.pager);
        // The title of page 3 pins the position that the photo test moves to for the log.
        assertEquals("News Log", pager.getAdapter().getPageTitle(3));
        View dashboard = page(Fragment_Dashboard.class);
        assertEquals("Verified Reporter", text(dashboard, R.id.accountStatus));
        // The four values are joined with spaces so one assertion compares them: exclusive,
        // breaking, regular and total earnings.
        assertEquals("2 3 2 1500", text(dashboard, R.id.exclusiveNewsCountLabel) + " " + text(dashboard, R.id.breakingNewsCountLabel)
                + " " + text(dashboard, R.id.regularReportCountLabel) + " " + text(dashboard, R.id.totalEarnjng));
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.verifiedReporterIndicator).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.signUpBtn).getVisibility());

        // There are two earlier reports, an approved photo and a pending video. They are told
        // apart by the status background and the type icon.
        RecyclerView log = logList(2);
        assertRow(log, 0, "Flooding in the lowlands", R.drawable.rounded_view_approved, R.drawable.ic_gallery_icon_image);
        assertRow(log, 1, "Traffic jam at the ring road", R.drawable.rounded_view_pending, R.drawable.ic_play_button_reporter);

        // A pager may mark a page visible before its view exists, as it does its first page.
        new Fragment_Settings().setUserVisibleHint(true);
    }

    @Test
    public void normalUserAppliesAndTheDashboardTurnsPending() throws Exception {
        open("viewer@ap1.example", "viewer123");
        View dashboard = page(Fragment_Dashboard.class);
        assertEquals("Not Signed Up", text(dashboard, R.id.accountStatus));
        // Before signing up, the dashboard shows this button, and it starts the application form.
        dashboard.findViewById(R.id.signUpBtn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Ap1Reporter_Signup_Activity form = Robolectric.buildActivity(Ap1Reporter_Signup_Activity.class, next).setup().get();
        ((TextView) form.findViewById(R.id.fullNameEditText)).setText("Bikash Viewer");
        ((TextView) form.findViewById(R.id.phoneEditText)).setText("9800000000");
        ((TextView) form.findViewById(R.id.addressEditText)).setText("Lalitpur");
        form.findViewById(R.id.applyButton).performClick();
        waitFor(form::isFinishing);
        // The form must finish first, and then the server has the three typed fields under signup.
        Map<String, String> sent = server.received(API + "signup").get(0);
        assertEquals("Bikash Viewer 9800000000 Lalitpur", sent.get("fullName") + " " + sent.get("phone") + " " + sent.get("address"));

        // Back on the reporter screen the status is read again.
        controller.pause().stop().restart().resume();
        // page() can be null while the pager recreates its fragments, so the wait checks for null
        // before reading the status. The view is fetched again afterwards for the same reason.
        waitFor(() -> page(Fragment_Dashboard.class) != null && "Pending Approval".equals(text(page(Fragment_Dashboard.class), R.id.accountStatus)));
        dashboard = page(Fragment_Dashboard.class);
        assertEquals(View.GONE, dashboard.findViewById(R.id.signUpBtn).getVisibility());
        assertTrue(text(dashboard, R.id.messageText).startsWith("Hello, Bikash Viewer,"));
    }

    @Test
    public void photoReportIsPostedAndAppearsInTheLogWhenItIsShown() throws Exception {
        open("reporter@ap1.example", "reporter123");
        View form = page(Fragment_News.class);
        // The picker result's ClipData carries both URIs, so both images appear in the form's
        // list.
        pickImages(form, image(1, new byte[]{1, 2, 3}), image(2, new byte[]{4, 5}));
        RecyclerView images = form.findViewById(R.id.recyclerView);
        assertEquals(2, images.getAdapter().getItemCount());
        fill(form, "Bridge opened");
        form.findViewById(R.id.submitNewsBtn).performClick();
        waitFor(() -> "Your news report has been sent".equals(ShadowToast.getTextOfLatestToast()));

        // Images are posted as Base64 of their bytes, in pick order: {1,2,3} becomes AQID as
        // image0, and {4,5} becomes BAU= as image1.
        Map<String, String> sent = server.received(API + "sendNews").get(0);
        assertEquals("Bridge opened|A new bridge|Pokhara|AQID|BAU=", sent.get("title") + "|" + sent.get("description") + "|"
                + sent.get("location") + "|" + sent.get("image0") + "|" + sent.get("image1"));
        // A successful send clears the title and the picked images.
        assertEquals("", text(form, R.id.newsTitleEditText));
        assertEquals(0, images.getAdapter().getItemCount());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(3, false);
        // Moving to page 3 without animation shows the log. Because the send flagged the log for
        // update, the page announces a refresh and reloads.
        assertEquals("Refreshing News Log...", ShadowToast.getTextOfLatestToast());
        RecyclerView log = logList(3);
        assertRow(log, 0, "Bridge opened", R.drawable.rounded_view_pending, R.drawable.ic_gallery_icon_image);
        // With a default of true, this passes only if the flag was written as false once the log
        // was shown.
        assertFalse(prefs().getBoolean("shouldUpdateNewsLog", true));
    }

    @Test
    public void videoReportShowsItsPreviewIsPostedAndAppearsOnSwipe() throws Exception {
        open("reporter@ap1.example", "reporter123");
        View form = page(Fragment_AudioVideo.class);
        Uri clip = Uri.parse("content://media/external/video/media/clip.mp4");
        // The supplier yields the video's bytes whenever the screen opens this URI.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(clip, () -> new ByteArrayInputStream(new byte[]{9, 8, 7}));
        pickVideo(form, clip);
        assertEquals(View.VISIBLE, form.findViewById(R.id.previewView).getVisibility());
        // The label begins with the URI's last path segment.
        assertTrue(text(form, R.id.videoDetailLabel).startsWith("clip.mp4"));
        form.findViewById(R.id.deleteView).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.previewView).getVisibility());

        pickVideo(form, clip);
        fill(form, "Road blocked");
        form.findViewById(R.id.submitVideoNewsBtn).performClick();
        waitFor(() -> "Your video report has been sent".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, String> sent = server.received(API + "sendVideo").get(0);
        // The video's bytes {9,8,7} are posted as CQgH.
        assertEquals("Road blocked|A new bridge|Pokhara|CQgH", sent.get("title") + "|" + sent.get("description") + "|"
                + sent.get("location") + "|" + sent.get("video"));
        assertEquals(View.GONE, form.findViewById(R.id.previewView).getVisibility());

        SwipeRefreshLayout swipe = page(Fragment_Settings.class).findViewById(R.id.swipeToRefresh);
        // SwipeRefreshLayout has no public way to fire its listener, so the listener stored in
        // mListener is called directly, as a swipe would. The reload then lists the new video
        // report first.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        assertRow(logList(3), 0, "Road blocked", R.drawable.rounded_view_pending, R.drawable.ic_play_button_reporter);
    }

    @Test
    public void sendWithAStaleTokenIsRefusedAndKeepsTheForm() throws Exception {
        open("reporter@ap1.example", "reporter123");
        // Replacing the stored token makes the server refuse the next request.
        prefs().edit().putString("authToken", "stale").apply();
        View form = page(Fragment_News.class);
        pickImages(form, image(1, new byte[]{1}));
        fill(form, "Bridge opened");
        form.findViewById(R.id.submitNewsBtn).performClick();
        waitFor(() -> "Not Authenticated. Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
        // The send is made once and refused, and the form keeps its input. With a default of
        // false, the flag check only proves the flag was not set to true.
        assertEquals(1, server.received(API + "sendNews").size());
        assertEquals("Bridge opened", text(form, R.id.newsTitleEditText));
        assertFalse(prefs().getBoolean("shouldUpdateNewsLog", false));

        // The refused log reload stops its spinner.
        SwipeRefreshLayout swipe = page(Fragment_Settings.class).findViewById(R.id.swipeToRefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> !swipe.isRefreshing());

        // Returning to the screen reads the account again with the stale token, which ends in this
        // log-in toast.
        controller.pause().stop().restart().resume();
        waitFor(() -> "Please log in again.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * logIn runs before the activity exists, so the screen starts as that user.
     */
    private void open(String email, String password) throws Exception {
        logIn(email, password);
        show(null);
    }

    private void show(Intent intent) {
        // A null intent still builds the activity. Waiting for the settings page ensures the pager
        // has created that page before any test looks for it.
        controller = Robolectric.buildActivity(Ap1Reporter_Activity.class, intent).setup();
        activity = controller.get();
        waitFor(() -> page(Fragment_Settings.class) != null);
    }

    /** The view of the reporter screen's page of that class, or null. */
    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of that class. The result is null when no such
        // fragment exists or its view is not created yet.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    private RecyclerView logList(int rows) {
        RecyclerView log = page(Fragment_Settings.class).findViewById(R.id.recyclerViewNews);
        waitFor(() -> log.getAdapter() != null && log.getAdapter().getItemCount() == rows);
        // The exact 1080 by 1920 measure and layout create the row view holders that assertRow
        // reads.
        log.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        log.layout(0, 0, 1080, 1920);
        return log;
    }

    private static void assertRow(RecyclerView log, int position, String title, int statusRes, int typeRes) {
        View row = log.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(title, text(row, R.id.newsTitle));
        // The status is the row image's background and the type is its indicator drawable, each
        // matched by the resource id it was created from.
        assertEquals(statusRes, shadowOf(row.findViewById(R.id.newsImageView).getBackground()).getCreatedFromResId());
        assertEquals(typeRes, shadowOf(((ImageView) row.findViewById(R.id.newsTypeIndicator)).getDrawable()).getCreatedFromResId());
    }

    private Uri image(int id, byte[] bytes) {
        // Each id gets its own content URI. The supplier builds a fresh stream for every read, so
        // the bytes can be read more than once.
        Uri uri = Uri.parse("content://media/external/images/media/" + id);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
        return uri;
    }

    /** Taps the picker and returns the gallery's pick to the screen. */
    private void pickImages(View form, Uri... uris) {
        form.findViewById(R.id.imagePickerView).performClick();
        // The first URI starts the ClipData and the rest are added as items, so at least one URI
        // is required. The result answers the picker intent that the click started, with
        // RESULT_OK.
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new ClipData.Item(uris[i]));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, picked);
    }

    private void pickVideo(View form, Uri uri) {
        form.findViewById(R.id.addVideoBtn).performClick();
        // The video comes back as the result intent's data rather than as ClipData.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(uri));
    }

    /**
     * The description and location are fixed, which is why every posted report shows "A new
     * bridge" and "Pokhara".
     */
    private static void fill(View form, String title) {
        ((TextView) form.findViewById(R.id.newsTitleEditText)).setText(title);
        ((TextView) form.findViewById(R.id.newsDescriptionEditText)).setText("A new bridge");
        ((TextView) form.findViewById(R.id.locationEditText)).setText("Pokhara");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private SharedPreferences prefs() {
        // This is the preferences file named by Constants.AP1PREFS, where the tests overwrite
        // authToken and read shouldUpdateNewsLog.
        return activity.getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
    }
}
