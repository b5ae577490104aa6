/*
 * Drives the contest home screen (MainActivityBoogie) and the contestant profile
 * (ContestantDetailActivity) under Robolectric against the test server from AppTestBase. The tests
 * check what users see and which requests reach the server. Network answers arrive on the paused
 * main looper, so tests call waitFor or settle before they assert on loaded data. Tests that
 * change the default time zone rely on restoreZone(), because the profile picks SMS or email
 * voting from that zone. Helpers lay out a RecyclerView at a fixed size so view holders exist,
 * collect the texts of the latest dialog, and find views by exact text.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mukesh.countrypicker.CountryPicker;
import com.zalvavo.ap1tv.DTO.AppConfig;
import com.zalvavo.ap1tv.UI.ContestantDetailActivity;
import com.zalvavo.ap1tv.UI.MainActivityBoogie;
import com.zalvavo.ap1tv.UI.NewsDetailActivity;
import com.zalvavo.ap1tv.UI.SignupActivity;
import com.zalvavo.ap1tv.Utils.SessionManager;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContestTest extends AppTestBase {

    /**
     * Captured when the instance is built, before any test changes it; JUnit builds a new instance
     * for each test.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // Runs after every test, including one that fails, so a zone set by openFirstContestant
        // never carries into the next test.
        TimeZone.setDefault(zone);
    }

    @Test
    public void homeShowsContestantsNewsAndVideosAndOpensEach() {
        MainActivityBoogie home = Robolectric.buildActivity(MainActivityBoogie.class).setup().get();
        RecyclerView videos = home.findViewById(R.id.picker);
        // Waits until the video list has an adapter; the contestant section is then asserted as
        // already settled, with its progress bar gone.
        waitFor(() -> videos.getAdapter() != null);
        assertEquals(View.GONE, home.findViewById(R.id.contestantProgressBar).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.votingSectionOpen).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.votingSectionClosed).getVisibility());
        // texts() of the first contestant row in layout order: the name, then the contestant code.
        assertEquals("[Priya Magar, BW01]", texts(row(home.findViewById(R.id.contestantRecyclerView), 0)).toString());

        RecyclerView news = home.findViewById(R.id.recycler_view);
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals("The five finalists were announced after the semi-final.",
                ((TextView) row(news, 0).findViewById(R.id.newsContent)).getText().toString().trim());
        // Clicking the row only records the intent it starts. The news detail activity is then
        // built from that intent here, because Robolectric does not launch it.
        row(news, 0).findViewById(R.id.pagerParent).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://contest-portal.example/images/news/1.jpg", detail.getStringExtra("image"));
        NewsDetailActivity page = Robolectric.buildActivity(NewsDetailActivity.class, detail).setup().get();
        String shown = texts(page.getWindow().getDecorView()).toString();
        assertTrue(shown, shown.contains("Top 5 revealed, The five finalists were announced after the semi-final."));

        // The second video row starts an intent whose data is a YouTube watch URL.
        row(videos, 1).findViewById(R.id.parent).performClick();
        assertEquals("http://www.youtube.com/watch?v=ap1BwVid002", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void offlineHomeOffersRetryWhichLoadsOnceTheServerAnswers() {
        // Port 1 on localhost refuses connections, so every request fails quickly and the offline
        // message and Retry button appear.
        System.setProperty("server.url", "http://127.0.0.1:1");
        MainActivityBoogie home = Robolectric.buildActivity(MainActivityBoogie.class).setup().get();
        waitFor(() -> withText(home.getWindow().getDecorView(), "Retry") != null);
        assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
        assertTrue(texts(home.getWindow().getDecorView()).contains("No Internet Connection."));

        // Points back at the working server before tapping Retry. AppController reads server.url
        // inside rewriteUrl on every request, so the change takes effect without restarting
        // anything.
        System.setProperty("server.url", server.url());
        withText(home.getWindow().getDecorView(), "Retry").performClick();
        RecyclerView videos = home.findViewById(R.id.picker);
        // Three videos and five contestants (checked next) show that Retry reloaded more than one
        // section.
        waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() == 3);
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.contestantRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyContestShowsVotingClosed() throws Exception {
        // Only the contestant path answers, with an empty array; serve() gives every other path
        // status 500.
        serve(Collections.singletonMap("contestant", "[]"));
        MainActivityBoogie home = Robolectric.buildActivity(MainActivityBoogie.class).setup().get();
        // Waits for the contestant progress bar to hide, which marks that the contestant request
        // has finished.
        waitFor(() -> home.findViewById(R.id.contestantProgressBar).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, home.findViewById(R.id.votingSectionClosed).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.votingSectionOpen).getVisibility());
    }

    @Test
    public void signOutShowsOnlyWhileLoggedInAndSignsOut() throws Exception {
        // Storing the session before the activity is created makes the sign-out button visible
        // straight after setup.
        logIn("viewer@ap1.example", "viewer123");
        MainActivityBoogie home = Robolectric.buildActivity(MainActivityBoogie.class).setup().get();
        View signOut = home.findViewById(R.id.signOutBtn);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        signOut.performClick();
        // Moves the paused looper's clock forward by 2.5 seconds so that delayed work posted by
        // the sign-out click runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(View.GONE, signOut.getVisibility());
        assertEquals("Signed Out Successfully.", ShadowToast.getTextOfLatestToast());
        // A new SessionManager rereads the preferences, which shows the flag was really cleared
        // and not just the button hidden.
        assertFalse(new SessionManager(home).isLoggedIn());
    }

    @Test
    public void profileShowsTheContestantWithEmailVotingOutsideNepal() {
        // London is outside Nepal, so only the email vote button shows. A null status keeps
        // whatever votingStatus the home put in the intent.
        ContestantDetailActivity detail = openFirstContestant("Europe/London", null);
        assertEquals("Priya Magar", text(detail, R.id.contestant_name));
        assertEquals("21, Female", text(detail, R.id.contestantAge));
        assertEquals("Contemporary dancer from Pokhara.", text(detail, R.id.aboutMeLabel).trim());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.emailVoteBtn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.smsVoteBtn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.voteSectionClosed).getVisibility());

        // Logged out, the email vote sends the user to sign up
        detail.findViewById(R.id.emailVoteBtn).performClick();
        assertEquals(SignupActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Please Login first in order to Vote Your Favorite Contestant.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nepalVotesBySmsAndClosedVotingHidesTheButtons() {
        // In the Kathmandu zone the profile offers SMS voting: the button starts an SMSTO intent
        // to 35225 with the contestant code BW01 as its body.
        ContestantDetailActivity detail = openFirstContestant("Asia/Kathmandu", null);
        assertEquals(View.GONE, detail.findViewById(R.id.emailVoteBtn).getVisibility());
        detail.findViewById(R.id.smsVoteBtn).performClick();
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:35225", sms.getDataString());
        assertEquals("BW01", sms.getStringExtra("sms_body"));

        // A votingStatus of "0" replaces the intent extra, and the profile shows the closed
        // section instead of the vote buttons.
        ContestantDetailActivity closed = openFirstContestant("Asia/Kathmandu", "0");
        assertEquals(View.VISIBLE, closed.findViewById(R.id.voteSectionClosed).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.voteButton).getVisibility());
    }

    @Test
    public void emailVoteNeedsACountryIsCountedOnceAndRefusedWhenRepeated() throws Exception {
        logIn("viewer@ap1.example", "viewer123");
        ContestantDetailActivity detail = openFirstContestant("Europe/London", null);
        detail.findViewById(R.id.emailVoteBtn).performClick();
        // Logged in, the email vote opens a dialog with the session's email already filled in.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("viewer@ap1.example", ((EditText) sheet.findViewById(R.id.emailAddress)).getText().toString());
        ((EditText) sheet.findViewById(R.id.fullName)).setText("Asha Viewer");
        View voteNow = withText(sheet.getWindow().getDecorView(), "Vote Now");

        // Without a country, Vote Now shows an error dialog and sends nothing, so the server's
        // record for the voting path is still empty.
        voteNow.performClick();
        assertTrue(latestDialogTexts().contains("Choose Country Where You Currently Reside."));
        assertTrue(server.received("contest-portal.example/api/voting").isEmpty());

        EditText country = sheet.findViewById(R.id.countryPicker);
        country.performClick();
        // Gives the country picker fragment time to be added before it is looked up by its tag.
        settle(100);
        ListView list = (ListView) ((CountryPicker) detail.getSupportFragmentManager().findFragmentByTag("Pick Your Country")).getView();
        int canada = 0;
        // Finds the index of "Canada" by scanning the picker adapter from 0.
        while (!"Canada".equals(list.getAdapter().getItem(canada))) {
            canada++;
        }
        // Clicking that index fills the country field through the picker's listener.
        list.performItemClick(null, canada, canada);
        assertEquals("Canada", country.getText().toString());

        voteNow.performClick();
        waitFor(() -> latestDialogTexts().contains("Thank you! Your vote for Priya Magar has been counted"));
        // The first recorded voting request; its form fields are checked one by one against the
        // profile and the dialog input.
        Map<String, String> vote = server.received("contest-portal.example/api/voting").get(0);
        assertEquals("1", vote.get("contestant_id"));
        assertEquals("viewer@ap1.example", vote.get("email"));
        assertEquals("Canada", vote.get("country"));
        assertEquals("Asha Viewer", vote.get("name"));

        // A second vote on the same day is refused, and the refusal appears as an error dialog
        // titled "Error!!".
        voteNow.performClick();
        waitFor(() -> latestDialogTexts().contains("You have already voted for Priya Magar today"));
        assertTrue(latestDialogTexts().contains("Error!!"));
    }

    @Test
    public void refusedSessionShowsNotAuthenticatedAndClosesTheForm() throws Exception {
        logIn("viewer@ap1.example", "viewer123");
        // Replaces the stored token with "expired" and presets the country, so the first Vote Now
        // passes the country check and goes straight to the server.
        RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.SharedPreferences, 0).edit()
                .putString("authToken", "expired").putString("userCountry", "Canada").commit();
        ContestantDetailActivity detail = openFirstContestant("Europe/London", null);
        detail.findViewById(R.id.emailVoteBtn).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "Vote Now").performClick();
        waitFor(() -> latestDialogTexts().contains("Not Authenticated/Login Session Expired, Try Logging in Again."));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(100);
        assertFalse(sheet.isShowing());
    }

    /** Opens the contest home in the time zone and taps its first contestant (voting status optionally overridden). */
    private ContestantDetailActivity openFirstContestant(String zoneId, String votingStatus) {
        // Set before the home is built so the profile opened from it sees this zone; restoreZone()
        // resets it afterwards.
        TimeZone.setDefault(TimeZone.getTimeZone(zoneId));
        MainActivityBoogie home = Robolectric.buildActivity(MainActivityBoogie.class).setup().get();
        RecyclerView strip = home.findViewById(R.id.contestantRecyclerView);
        waitFor(() -> strip.getAdapter() != null);
        row(strip, 0).findViewById(R.id.parent).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Adds the extra only for a non-null status, replacing any votingStatus the home put in
        // the intent.
        if (votingStatus != null) {
            intent.putExtra("votingStatus", votingStatus);
        }
        return Robolectric.buildActivity(ContestantDetailActivity.class, intent).setup().get();
    }

    /**
     * Measures and lays out the list at 1080x1920 so that it creates view holders. Without a
     * layout, findViewHolderForAdapterPosition would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Texts of the most recent dialog. Error and result dialogs become the latest in turn, so
     * repeated calls follow the dialog that currently matters.
     */
    private static List<String> latestDialogTexts() {
        return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** The first visible TextView (or Button) under root showing exactly this text. */
    static View withText(View root, String text) {
        // A hidden view hides its whole subtree, matching the rule in texts().
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against the shown CharSequence, so styled text that is not a
        // String still matches.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth first with children in index order, so the first match in layout
            // order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
