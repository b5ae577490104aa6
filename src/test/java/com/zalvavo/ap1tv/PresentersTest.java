/*
 * Robolectric tests drive the presenters grid, presenter profile and about screens against the
 * test server held in the server field, checking what they show, which screen or link a tap
 * starts, and how they recover from a failed load. Two static helpers are shared. tapFirst waits
 * until a list holds an exact number of rows, lays it out and clicks row 0, then returns the
 * intent the activity started. pressRetries walks a view tree and clicks the visible snackbar
 * actions. The no-connection tests set the server.url system property to a failing address before
 * building the activity, then back to server.url() before pressing Retry, so only the retried load
 * reaches the test server.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalvavo.ap1tv.Adapters.ViewPagerAdapter;
import com.zalvavo.ap1tv.UI.About_Activity;
import com.zalvavo.ap1tv.UI.Notifications_Activity;
import com.zalvavo.ap1tv.UI.PresenterProfile_Activity;
import com.zalvavo.ap1tv.UI.Presenters_Activity;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PresentersTest extends AppTestBase {

    /** Taps the first row of a filled list and returns the screen it started. */
    static Intent tapFirst(Activity activity, RecyclerView list, int rows) {
        // The adapter fills asynchronously, so this waits first. The row count must match exactly,
        // so a list holding more or fewer items keeps the wait going.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        // A RecyclerView binds no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition(0) would return null and the click would
        // throw.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.performClick();
        // This is the last start recorded by Robolectric, and it is null if the click started
        // nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The visible "No Internet Connection." snackbars' Retry buttons under a view. */
    static int pressRetries(View view) {
        // The walk is depth-first. A visible snackbar action is clicked and counted without
        // descending into it, any other ViewGroup adds up its children's counts, and a
        // non-matching leaf gives 0. Callers assert the sum is exactly 1, so a duplicate snackbar
        // or a missing one fails.
        if (view.getId() == android.support.design.R.id.snackbar_action && view.isShown()) {
            view.performClick();
            return 1;
        }
        int pressed = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pressed += pressRetries(((ViewGroup) view).getChildAt(i));
            }
        }
        return pressed;
    }

    @Test
    public void presentersFillTwoColumnGridAndTapOpensProfile() {
        Presenters_Activity activity = Robolectric.buildActivity(Presenters_Activity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.programRecyclerVIew);
        // Four presenters are expected from the test server before the first row is tapped.
        Intent profile = tapFirst(activity, grid, 4);
        // A span count of 2 is what makes the grid two columns wide.
        assertEquals(2, ((android.support.v7.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(texts(grid).contains("Sita Sharma"));
        assertEquals(PresenterProfile_Activity.class.getName(), profile.getComponent().getClassName());
        // The profile receives its description, image and links as string extras, so these
        // assertions pin the keys the profile screen reads.
        assertEquals("Host of Morning Live for five years.", profile.getStringExtra("presenterDesc"));
        assertEquals("http://channel.example/images/presenters/1.jpg", profile.getStringExtra("presenterImage"));
        assertEquals("https://www.instagram.com/sitasharma", profile.getStringExtra("presenterInsta"));

        // The toolbar's notification item opens the notifications screen.
        shadowOf(activity).clickMenuItem(R.id.action_notification);
        assertEquals(Notifications_Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileShowsPresenterAndOpensOnlyGivenLinks() {
        // An empty Instagram extra means there is no link, so that button must be GONE. The
        // non-empty Facebook and Twitter extras keep their buttons, whose labels are shown.
        Intent intent = new Intent().putExtra("presenterName", "Sita Sharma")
                .putExtra("presenterDesc", "Host of Morning Live.")
                .putExtra("presenterFB", "https://www.facebook.com/sitasharma")
                .putExtra("presenterInsta", "")
                .putExtra("presenterTweeter", "https://twitter.com/sitasharma");
        PresenterProfile_Activity activity = Robolectric.buildActivity(PresenterProfile_Activity.class, intent).setup().get();
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(
                java.util.Arrays.asList("Sita Sharma", "Host of Morning Live.", "Facebook", "Twitter")));
        assertEquals(View.GONE, activity.findViewById(R.id.btnInstagram).getVisibility());

        // A shown link button starts an ACTION_VIEW intent whose data is exactly the URL from its
        // extra.
        activity.findViewById(R.id.btnTwitter).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://twitter.com/sitasharma", opened.getDataString());
    }

    @Test
    public void presentersRetryAfterNoConnection() {
        // Requests are pointed at a local address that fails, so the first load ends in the
        // no-connection snackbar instead of data.
        System.setProperty("server.url", "http://127.0.0.1:1");
        Presenters_Activity activity = Robolectric.buildActivity(Presenters_Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> texts(decor).contains("No Internet Connection."));

        // The property is restored before Retry, so only the retried request reaches the test
        // server. Exactly one Retry must be visible, and the grid then fills with the same four
        // presenters.
        System.setProperty("server.url", server.url());
        assertEquals(1, pressRetries(decor));
        RecyclerView grid = activity.findViewById(R.id.programRecyclerVIew);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
    }

    @Test
    public void aboutShowsPlainTextAndBoardMembersOpenProfiles() {
        About_Activity activity = Robolectric.buildActivity(About_Activity.class).setup().get();
        // The tab layout's texts are exactly the two tab titles, in order.
        assertEquals(java.util.Arrays.asList("About", "Board of Directors"), texts(activity.findViewById(R.id.tab_layout)));
        View decor = activity.getWindow().getDecorView();
        // The card becomes visible once the about text has loaded. The text must contain no '<',
        // so no tag is shown as text.
        waitFor(() -> activity.findViewById(R.id.cardView).getVisibility() == View.VISIBLE);
        String about = texts(activity.findViewById(R.id.aboutText)).get(0);
        assertTrue(about, about.startsWith("AP1 TV is a national television channel"));
        assertTrue(about, about.endsWith("Boogie Woogie.") && !about.contains("<"));

        // Its page rebuilt, the board loads again and lists each member once.
        Fragment board = ((ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter()).getItem(1);
        // This list, reached from the decor, is the board from the first load. Waiting for its
        // three members makes the rebuild happen after that load ends. tapFirst then needs exactly
        // three rows on the rebuilt page, so a reload that appended to the earlier rows would
        // never satisfy the wait.
        RecyclerView first = decor.findViewById(R.id.recyclerView);
        waitFor(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 3);
        rebuild(activity.getSupportFragmentManager(), board);
        Intent profile = tapFirst(activity, board.getView().findViewById(R.id.recyclerView), 3);
        // Board members open the same profile screen as presenters and use the same extra keys.
        assertEquals("Hari Prasad Joshi", profile.getStringExtra("presenterName"));
        assertEquals("http://channel.example/images/bod/1.jpg", profile.getStringExtra("presenterImage"));
        assertNotNull(profile.getStringExtra("presenterFB"));
    }

    @Test
    public void aboutLeftBeforeItsRequestsFailStaysClosed() throws Exception {
        // The activity is built and destroyed while the socket from silentServer is open, so its
        // requests are still pending when it is gone. Leaving the try closes the socket, and
        // settle(1000) follows so those late failures are handled inside the test. There is no
        // assertion: the test fails only if that late handling throws.
        try (ServerSocket silent = silentServer()) {
            Robolectric.buildActivity(About_Activity.class).setup().pause().stop().destroy();
        }
        settle(1000);
    }

    @Test
    public void aboutRetryAfterNoConnection() {
        System.setProperty("server.url", "http://127.0.0.1:1");
        About_Activity activity = Robolectric.buildActivity(About_Activity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        View card = activity.findViewById(R.id.cardView);
        RecyclerView board = activity.findViewById(R.id.recyclerView);
        // Each tab has its own progress bar. Once both are GONE, both loads have ended, and
        // settle(300) gives the snackbar time to show before its text is checked.
        waitFor(() -> activity.findViewById(R.id.prograssBar).getVisibility() == View.GONE
                && activity.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        settle(300);
        assertTrue(texts(decor).contains("No Internet Connection."));

        // Both tabs fail, and the snackbar manager keeps only the later one's snackbar; its Retry
        // reloads that tab.
        System.setProperty("server.url", server.url());
        assertEquals(1, pressRetries(decor));
        // Either tab may be the one reloaded, so the wait accepts the about card turning visible
        // or the board filling with its three members.
        waitFor(() -> card.getVisibility() == View.VISIBLE
                || board.getAdapter() != null && board.getAdapter().getItemCount() == 3);
    }
}
