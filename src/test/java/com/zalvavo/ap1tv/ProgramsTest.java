/*
 * Robolectric tests cover the programs grid and the program details screen. The grid opens details
 * with the program's extras, and details shows the duration text and past episodes. Episodes play
 * in the YouTube app or fall back to the watch page. The episode menu and the fab's bottom sheet
 * add to the watch list, share, and toggle a favourite stored in Realm. details builds the details
 * activity straight from extras, and row lays a list out tall enough to return a bound row. The
 * sheet and menu helpers click entries in the latest dialog or popup, then settle so the click's
 * work runs before the assertions.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvavo.ap1tv.DTO.FavoriteProgram;
import com.zalvavo.ap1tv.UI.ProgramDetails_Activity;
import com.zalvavo.ap1tv.UI.Program_Activity;
import com.zalvavo.ap1tv.UI.SignupActivity;

import io.realm.Realm;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProgramsTest extends AppTestBase {

    /** Row i of a list, once the list has laid it out. */
    static View row(RecyclerView list, int i) {
        // The item count only has to exceed i, so longer lists pass too.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // The list is measured exactly 1080 wide and 20000 tall so that even a row far down is
        // laid out. findViewHolderForAdapterPosition returns null for rows that are not laid out,
        // and itemView would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static ProgramDetails_Activity details(String id, String name, String hours, String minutes) {
        // These are the same keys the grid sends, as the first test shows. Hour and minute are
        // strings, and the description is wrapped in a paragraph tag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProgramDetails_Activity.class)
                .putExtra("programId", id).putExtra("programName", name).putExtra("programImage", "http://channel.example/p.jpg")
                .putExtra("programDesc", "<p>About " + name + "</p>").putExtra("hour", hours).putExtra("minute", minutes);
        return Robolectric.buildActivity(ProgramDetails_Activity.class, intent).setup().get();
    }

    private static RecyclerView episodes(Activity a) {
        return a.findViewById(R.id.previousEpisodesRecyclerView);
    }

    /** Opens the fab's sheet and returns its item at index. */
    static MenuItem sheetItem(Activity a, int index) {
        a.findViewById(R.id.fab).performClick();
        // The fab shows the sheet as a dialog whose grid adapter yields MenuItems. Each call
        // reopens the sheet, so the titles it reads reflect the current state.
        AdapterView<?> grid = ShadowDialog.getLatestDialog().findViewById(R.id.bottom_sheet_gridview);
        return (MenuItem) grid.getAdapter().getItem(index);
    }

    /**
     * Clicks an entry in the sheet opened last, so sheetItem must run before this.
     */
    static void pickSheetItem(int index) {
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> grid = sheet.findViewById(R.id.bottom_sheet_gridview);
        // performItemClick calls the grid's item listener with this position and id, as a tap
        // would.
        grid.performItemClick(null, index, grid.getAdapter().getItemId(index));
        settle(100);
    }

    /** Opens an episode row's menu and picks item 0 (add to watch list) or 1 (share). */
    private static void pickEpisodeMenu(Activity a, int row, int item) {
        row(episodes(a), row).findViewById(R.id.moreOption).performClick();
        // The row's more-options button opens a popup. Robolectric records it as the application's
        // latest popup window, and its content view is the list of entries.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, item, list.getAdapter().getItemId(item));
        settle(100);
    }

    @Test
    public void gridOfEveryProgramOpensItsDetailsWithEpisodesThatPlay() {
        Program_Activity grid = Robolectric.buildActivity(Program_Activity.class).setup().get();
        RecyclerView list = grid.findViewById(R.id.recyclerView);
        // Six programs are expected. Row 2 is the third, Talk Time, whose id is 3.
        waitFor(() -> list.getAdapter().getItemCount() == 6);
        View talkTime = row(list, 2);
        assertEquals("Talk Time", ((TextView) talkTime.findViewById(R.id.programName)).getText().toString());

        talkTime.findViewById(R.id.parent).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        assertEquals("3", open.getStringExtra("programId"));
        ProgramDetails_Activity a = Robolectric.buildActivity(ProgramDetails_Activity.class, open).setup().get();
        assertEquals("Talk Time", ((TextView) a.findViewById(R.id.programName)).getText().toString());
        assertEquals("A studio talk show with people in the news.", ((TextView) a.findViewById(R.id.programDetails)).getText().toString());
        // Hour 1 and minute 30 give both parts, in the plural forms "hour" and "minutes".
        assertEquals("1 hour 30 minutes", ((TextView) a.findViewById(R.id.programDuration)).getText().toString());

        waitFor(() -> a.findViewById(R.id.card_previous_episodes).getVisibility() == View.VISIBLE);
        View first = row(episodes(a), 0);
        // The first episode row's texts are its title followed by its date.
        assertEquals("[Talk Time - Young Entrepreneurs, 2026-12-13]", texts(first).toString());

        // The YouTube app when it is there, else the watch page.
        first.findViewById(R.id.parentLayout).performClick();
        // Without activity checks, Robolectric records any intent that is started. The first tap
        // therefore shows the app's first choice: a vnd.youtube intent carrying the episode's
        // video id.
        assertEquals(Uri.parse("vnd.youtube:ap1TalkTm01"), shadowOf(a).getNextStartedActivity().getData());
        // With checkActivities(true), starting an intent that no activity resolves throws. Only
        // the watch-page intent is registered to a browser, so the second tap has to fall back to
        // that page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=ap1TalkTm01"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        first.findViewById(R.id.parentLayout).performClick();
        assertEquals(web.getData(), shadowOf(a).getNextStartedActivity().getData());
    }

    @Test
    public void durationTextByHoursAndMinutesAndNoEpisodesCardForKidsCorner() {
        // Hour 2 with minute 0 gives only the hour part, in the singular "hour". Hour 0 with
        // minute 45 gives only "45 minute".
        assertEquals("2 hour", ((TextView) details("4", "Boogie Woogie", "2", "0").findViewById(R.id.programDuration)).getText().toString());
        ProgramDetails_Activity kids = details("5", "Kids Corner", "0", "45");
        assertEquals("45 minute", ((TextView) kids.findViewById(R.id.programDuration)).getText().toString());
        // The answer drops the placeholders and, with no episodes, keeps the card hidden.
        waitFor(() -> episodes(kids).getAdapter().getItemCount() == 0);
        // The card stays GONE after the empty answer, not just before it.
        assertEquals(View.GONE, kids.findViewById(R.id.card_previous_episodes).getVisibility());
    }

    @Test
    public void watchListPostsTheEpisodeForTheLoggedInUser() throws Exception {
        logIn("viewer@ap1.example", "viewer123");
        ProgramDetails_Activity a = details("3", "Talk Time", "1", "30");
        waitFor(() -> a.findViewById(R.id.card_previous_episodes).getVisibility() == View.VISIBLE);
        // Row 1 is the second episode, City Traffic, and menu item 0 adds it to the watch list.
        pickEpisodeMenu(a, 1, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        android.support.v7.app.AlertDialog done = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Selected Episode of Talk Time - City Traffic Has Been Added to Your WatchList.",
                ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        // The first request the server got on the watch-list path carries that episode's videoId,
        // which is 302 for row 1.
        Map<String, String> posted = server.received("channel.example/api/watchlist").get(0);
        assertEquals("302", posted.get("videoId"));
    }

    @Test
    public void detailsStayOpenWithTheirHintOnceItsDelayHasPassed() {
        ProgramDetails_Activity a = details("3", "Talk Time", "1", "30");
        // Two seconds of main-looper time run the work the screen posted with a delay. The prompt
        // must then exist while the activity keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotNull(MainActivityTest.prompt(a));
        assertFalse(a.isFinishing());
    }

    @Test
    public void watchListWhenLoggedOutOpensSignUpThenPostsForTheNewUserAndShareSendsTheEpisodeLink() {
        ProgramDetails_Activity a = details("3", "Talk Time", "1", "30");
        waitFor(() -> a.findViewById(R.id.card_previous_episodes).getVisibility() == View.VISIBLE);
        pickEpisodeMenu(a, 0, 0);
        // When logged out, the add is refused with this toast, nothing is posted, and the screen
        // starts the sign-up activity instead.
        assertEquals("You Must Be Logged In To Perform This Action.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("channel.example/api/watchlist").isEmpty());
        // LoginTest.submit fills and sends the sign-up form built from the intent the details
        // screen started. Waiting until it finishes puts the new account in place before the menu
        // is tried again.
        SignupActivity signup = LoginTest.submit(SignupActivity.class, shadowOf(a).getNextStartedActivity(),
                R.id.signupButton, "Nina New", "nina@new.example", "nina123");
        waitFor(signup::isFinishing);
        pickEpisodeMenu(a, 0, 0);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        // Row 0 is video 301. Because it is the first watch-list request the server got, it also
        // shows that the refused attempt posted nothing.
        assertEquals("301", server.received("channel.example/api/watchlist").get(0).get("videoId"));

        // Item 1 shares the episode. The chooser wraps an ACTION_SEND whose text ends with the
        // episode's watch-page link.
        pickEpisodeMenu(a, 0, 1);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://www.youtube.com/watch?v=ap1TalkTm01"));
    }

    @Test
    public void sheetSharesTheProgramAndTogglesItsFavouriteBothWays() {
        ProgramDetails_Activity a = details("3", "Talk Time", "1", "30");
        assertEquals("Share", sheetItem(a, 0).getTitle().toString());
        pickSheetItem(0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The program share puts the program name in the subject.
        assertEquals("Talk Time", send.getStringExtra(Intent.EXTRA_SUBJECT));

        assertEquals("Add To Favorites", sheetItem(a, 1).getTitle().toString());
        pickSheetItem(1);
        assertEquals("Talk Time Added to Favorites.", ShadowToast.getTextOfLatestToast());
        // The favourite is stored in the default Realm with the program id and the minute extra,
        // "3" and "30" here.
        FavoriteProgram saved = Realm.getDefaultInstance().where(FavoriteProgram.class).findFirst();
        assertEquals("3", saved.getProgramId());
        assertEquals("30", saved.getMinutes());

        // The reopened sheet shows the toggled title. Picking it again deletes the record, leaving
        // no FavoriteProgram, and the title goes back to Add.
        assertEquals("Remove From Favorites", sheetItem(a, 1).getTitle().toString());
        pickSheetItem(1);
        assertEquals("Talk Time Removed from Favorites.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Realm.getDefaultInstance().where(FavoriteProgram.class).findAll().size());
        assertEquals("Add To Favorites", sheetItem(a, 1).getTitle().toString());
    }
}
