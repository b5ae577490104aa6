/*
 * Covers the news list, the swiping news detail and the favourites screen with its news and shows
 * tabs, saving and removing items from several screens. page finds the visible pager page by
 * matching a child's left edge with the scroll offset, and tab reaches a favourites fragment's
 * view through the pager adapter. Saved news goes to the default Realm, which storedNews counts.
 * Shows are saved and removed through the program details sheet helpers from ProgramsTest.
 */
package com.zalvavo.ap1tv;

import static com.zalvavo.ap1tv.ProgramsTest.details;
import static com.zalvavo.ap1tv.ProgramsTest.pickSheetItem;
import static com.zalvavo.ap1tv.ProgramsTest.row;
import static com.zalvavo.ap1tv.ProgramsTest.sheetItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalvavo.ap1tv.Adapters.ViewPagerAdapter;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.UI.Favorite_Activity;
import com.zalvavo.ap1tv.UI.MainActivity;
import com.zalvavo.ap1tv.UI.NewsActivity;
import com.zalvavo.ap1tv.UI.NewsDetailActivity;
import com.zalvavo.ap1tv.UI.ProgramDetails_Activity;

import io.realm.Realm;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class NewsFavoritesTest extends AppTestBase {

    /** The page the pager shows now. */
    private static View page(NewsDetailActivity a) {
        ViewPager pager = a.findViewById(R.id.pager);
        // The settle lets a page change made just before be laid out before the children are
        // measured.
        settle(100);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The current page is the child whose left edge equals the pager's scroll position; if
            // none matches, the lookup throws.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no current page");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View tab(Favorite_Activity a, int index) {
        settle(100);
        // The fragment is fetched from the adapter by tab index after a settle, and its view is
        // what callers search.
        Fragment f = ((ViewPagerAdapter) ((ViewPager) a.findViewById(R.id.pager)).getAdapter()).getItem(index);
        return f.getView();
    }

    private static int storedNews() {
        return Realm.getDefaultInstance().where(News.class).findAll().size();
    }

    @Test
    public void newsListSavesWithTheHeartAndOpensTheDetailThatSwipes() {
        NewsActivity list = Robolectric.buildActivity(NewsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // All six rows must be loaded before the first row is read.
        waitFor(() -> rows.getAdapter().getItemCount() == 6);
        View first = row(rows, 0);
        assertTrue(texts(first).containsAll(Arrays.asList("Politics", "Parliament passes the new budget", "2026-12-15 09:30")));
        first.findViewById(R.id.spark_button).performClick();
        assertEquals("News Saved for offline viewing", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Realm.getDefaultInstance().where(News.class).equalTo("newsId", 1).findAll().size());

        // Clicking the third row (index 2) opens the detail with pos 2, the page the pager starts
        // on.
        row(rows, 2).findViewById(R.id.parentLayout).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(2, open.getIntExtra("pos", -1));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        View p = page(detail);
        assertEquals("National team wins the regional cup", text(p, R.id.newsTitle));
        assertEquals("Sports", text(p, R.id.newsTag));
        assertEquals("2026-12-14 20:45", text(p, R.id.newsTime));
        assertEquals("A late goal decided the final in front of a full stadium.", text(p, R.id.newsDesc).trim());

        ((ViewPager) detail.findViewById(R.id.pager)).setCurrentItem(3, false);
        assertEquals("City council approves new bus routes", text(page(detail), R.id.newsTitle));
    }

    @Test
    public void detailWithTitleDescAndImageShowsThatOneItem() {
        // With title, desc and image extras, the detail shows that one item; desc is HTML and is
        // shown with its tags removed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class)
                .putExtra("title", "Finals tonight").putExtra("desc", "<b>Live</b> at eight").putExtra("image", "http://x/1.jpg");
        NewsDetailActivity a = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getCount());
        View p = page(a);
        assertEquals("Finals tonight", text(p, R.id.newsTitle));
        assertEquals("Live at eight", text(p, R.id.newsDesc));
        // With no tag extra, the tag view is hidden.
        assertEquals(View.GONE, p.findViewById(R.id.newsTag).getVisibility());
    }

    @Test
    public void emptyFavouritesSayWhatIsMissing() {
        Favorite_Activity a = Robolectric.buildActivity(Favorite_Activity.class).setup().get();
        assertEquals("No Favorite News Pinned Here.", text(tab(a, 0), R.id.messageText));
        assertEquals("You Don't Have Any Favorite Shows.", text(tab(a, 1), R.id.messageText));
        // The tab strip's texts include both tab titles.
        assertTrue(texts(a.findViewById(R.id.tab_layout)).containsAll(Arrays.asList("News", "Shows")));
    }

    @Test
    public void newsSavedOnTheHomeScreenOpensFromFavouritesAndRemovingTheLastSaysSo() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView homeNews = home.findViewById(R.id.newsRecyclerView);
        waitFor(() -> homeNews.getAdapter().getItemCount() == 6);
        // Saves the first home news item, which the favourites news tab must then list.
        row(homeNews, 0).findViewById(R.id.spark_button).performClick();

        ActivityController<Favorite_Activity> c = Robolectric.buildActivity(Favorite_Activity.class).setup();
        // Its page rebuilt, the tab lists the saved news once.
        rebuild(c.get().getSupportFragmentManager(), ((ViewPagerAdapter) ((ViewPager) c.get().findViewById(R.id.pager)).getAdapter()).getItem(0));
        // The list is read from the tab's fragment after it was rebuilt above.
        RecyclerView saved = tab(c.get(), 0).findViewById(R.id.recyclerView);
        assertEquals(1, saved.getAdapter().getItemCount());
        View first = row(saved, 0);
        assertTrue(texts(first).contains("Parliament passes the new budget"));
        first.findViewById(R.id.parentLayout).performClick();
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup().get();
        View p = page(detail);
        assertEquals("Parliament passes the new budget", text(p, R.id.newsTitle));
        assertEquals("Politics", text(p, R.id.newsTag));
        // The Politics tag is drawn on a shape filled with this colour.
        assertEquals(Color.parseColor("#C62828"), ((GradientDrawable) p.findViewById(R.id.newsTag).getBackground()).getColor().getDefaultColor());

        first.findViewById(R.id.spark_button).performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        // Removing from the favourites list drops the row at once and deletes the Realm entry.
        assertEquals(0, saved.getAdapter().getItemCount());
        assertEquals(0, storedNews());
        // After a pause and resume, the news tab shows the empty message.
        c.pause().resume();
        assertEquals("No Favorite News Pinned Here.", text(tab(c.get(), 0), R.id.messageText));
    }

    @Test
    public void showSavedFromItsDetailsOpensFromTheShowsGridAndRemovingTheLastSaysSo() {
        // Opens show 3 at 1:30 and picks sheet item 1, which saves the show.
        ProgramDetails_Activity details = details("3", "Talk Time", "1", "30");
        sheetItem(details, 1);
        pickSheetItem(1);

        ActivityController<Favorite_Activity> c = Robolectric.buildActivity(Favorite_Activity.class).setup();
        Favorite_Activity a = c.get();
        View show = row(tab(a, 1).findViewById(R.id.recyclerView), 0);
        assertEquals("Talk Time", text(show, R.id.programName));
        show.findViewById(R.id.parent).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        // The shows grid opens details with the id, hour and minute passed as strings.
        assertEquals(ProgramDetails_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("programId"));
        assertEquals("1", open.getStringExtra("hour"));
        assertEquals("30", open.getStringExtra("minute"));

        // The favourites screen is paused while the same sheet item is picked again on details
        // opened from the grid, which removes the show; after resume, the tab shows the empty
        // message.
        c.pause();
        sheetItem(Robolectric.buildActivity(ProgramDetails_Activity.class, open).setup().get(), 1);
        pickSheetItem(1);
        c.resume();
        assertEquals("You Don't Have Any Favorite Shows.", text(tab(a, 1), R.id.messageText));
    }
}
