/*
 * Checks the home screen: the date header, the on-air now and next block with its countdown, the
 * featured and news lists, the subscribe card, the live link, drawer navigation and the reporter
 * prompt. Expected on-air values come from stubs/server/data.json: slots picks a weekday's plan,
 * program looks up a field by program id, and onAir works out what should be on at a given moment.
 * Tests that need a fixed schedule write Program rows for today's midnight into the default Realm
 * with store, and stored reads them back. Timed tests both sleep real time and move the main
 * looper by hand with idleFor, because the looper clock does not advance on its own.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.*;
import android.widget.*;

import com.zalvavo.ap1tv.AP1Reporter.Ap1Reporter_Activity;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.UI.*;
import com.zalvavo.ap1tv.Utils.*;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.nio.file.*;
import java.time.*;
import java.time.format.TextStyle;
import java.util.*;

import org.json.*;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

public class MainActivityTest extends AppTestBase {

    @Test
    public void showsTodaysDateWithItsOrdinal() throws Exception {
        // Waits out the last half-minute of the day, so that LocalDate.now here gives the same
        // date the screen shows.
        awayFromMidnight();
        MainActivity a = start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        LocalDate d = LocalDate.now();
        int n = d.getDayOfMonth();
        // Days 10 to 19 take th (n / 10 == 1); otherwise the last digit picks st, nd, rd or th.
        // For example, 22 gives 22nd, 12 gives 12th and 3 gives 3rd.
        String day = "" + n, suffix = n / 10 == 1 ? "th" : n % 10 == 1 ? "st" : n % 10 == 2 ? "nd" : n % 10 == 3 ? "rd" : "th";
        Spanned date = (Spanned) ((TextView) v(a, R.id.currentDate)).getText();
        assertEquals(day + suffix + " " + d.getMonth().getDisplayName(TextStyle.FULL, Locale.getDefault()), date.toString());
        // The day number alone, without its suffix, is drawn 1.6 times larger.
        assertEquals(1.6f, date.getSpans(0, day.length(), RelativeSizeSpan.class)[0].getSizeChange(), 0f);
    }

    @Test
    public void onAirFetchesAndStoresTodayThenShowsNowNextAndCountdown() throws Exception {
        awayFromMidnight();
        // The plan is sampled before and after startup, because the program on air may change
        // while the screen loads; the assert accepts whichever sample matches.
        String[] before = onAir(LocalDateTime.now());
        MainActivity a = start();
        // Ready once every slot of today's plan is stored and either a next program shows or
        // nothing is on air at all.
        waitFor(() -> stored().size() == slots(LocalDate.now()).length()
                && (!text(a, R.id.nextProgram).isEmpty() || text(a, R.id.currentProgram).isEmpty()));
        String[] after = onAir(LocalDateTime.now());
        String current = text(a, R.id.currentProgram), next = text(a, R.id.nextProgram);
        // Uses the later sample if the shown pair matches it, otherwise expects the earlier one.
        String[] e = current.equals(after[0]) && next.equals(after[1]) ? after : before;
        assertEquals(e[0] + "|" + e[1], current + "|" + next);
        if (e[2] != null) { // else it is 23:59, the minute the app's plan drops: nothing on air
            String[] hms = text(a, R.id.timeRemaining).split(":");
            long left = Long.parseLong(hms[0]) * 3600 + Long.parseLong(hms[1]) * 60 + Long.parseLong(hms[2]);
            // The shown countdown may drift from the plan's seconds through minute rounding and
            // load time; a difference of up to 14 seconds passes.
            assertTrue(left + " vs " + e[2], Math.abs(left - Long.parseLong(e[2])) < 15);
            // The current program's image is loaded from its cover_image URL.
            assertEquals(e[3], glideModel(v(a, R.id.currentProgramImageView)));
        }
    }

    @Test
    public void countdownEndMovesOnAndTheDaysLastTakesNextFromTomorrow() throws Exception {
        awayFromMidnight();
        long now = System.currentTimeMillis();
        // Early Show runs from midnight until five seconds from now, and Late Show for the three
        // seconds after that, both stored under today's date.
        store("Early Show", midnight().getTime(), now + 5000);
        store("Late Show", now + 5000, now + 8000);
        MainActivity a = start();
        settle(200);
        assertEquals("Early Show Late Show", text(a, R.id.currentProgram) + " " + text(a, R.id.nextProgram));
        // Late Show is the last stored slot of the day, so its successor is expected from
        // tomorrow's plan.
        JSONArray plan = slots(LocalDate.now().plusDays(1));
        String first = program(plan.getJSONObject(0), "title"), second = program(plan.getJSONObject(1), "title");
        // Real time has to pass the end too, by 100 ms, because the looper clock alone does not
        // change what time of day it is.
        Thread.sleep(Math.max(0, now + 5100 - System.currentTimeMillis()));
        idleFor(5050); // the looper's clock stands still: move it past the countdown's end
        // Once Early Show ends, Late Show is current and tomorrow's first title is next.
        waitFor(() -> text(a, R.id.currentProgram).equals("Late Show") && text(a, R.id.nextProgram).equals(first));
        Thread.sleep(Math.max(0, now + 8100 - System.currentTimeMillis()));
        idleFor(3000);
        // Once Late Show ends, tomorrow's first and second titles move up.
        waitFor(() -> text(a, R.id.currentProgram).equals(first) && text(a, R.id.nextProgram).equals(second));
    }

    @Test
    public void leavingTheHomeStopsItsCountdown() throws Exception {
        awayFromMidnight();
        long now = System.currentTimeMillis();
        store("Early Show", midnight().getTime(), now + 2000);
        store("Late Show", now + 2000, now + 60000);
        // Keeping the controller lets the screen be taken through pause, stop and destroy.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        settle(200);
        assertEquals("Early Show", text(c.get(), R.id.currentProgram));
        c.pause().stop().destroy();
        Thread.sleep(Math.max(0, now + 2100 - System.currentTimeMillis()));
        idleFor(2100);
        // Past Early Show's end, the destroyed screen still shows it, so no countdown tick ran
        // after destroy.
        assertEquals("Early Show", text(c.get(), R.id.currentProgram));
    }

    @Test
    public void aProgramRunningToMidnightIsOnAirWithItsCountdown() throws Exception {
        awayFromMidnight();
        // A slot from 00:00:00 to 00:00:00 must show as on air with a countdown, so the end is
        // taken as the following midnight.
        serve(Collections.singletonMap("schedule", "{\"schedule\":[{\"programId\":\"9\",\"program\":\"Night Show\","
                + "\"coverImage\":\"\",\"startTime\":\"00:00:00\",\"endTime\":\"00:00:00\"}]}"));
        MainActivity a = start();
        waitFor(() -> text(a, R.id.currentProgram).equals("Night Show") && !text(a, R.id.timeRemaining).isEmpty());
    }

    @Test
    public void aServerWithNoPlanForTodayIsAskedOnceAndFailedNewsStopTheLoader() throws Exception {
        // serve swaps in the given schedule body, and its returned map counts calls by endpoint
        // name, read below.
        Map<String, Integer> calls = serve(Collections.singletonMap("schedule", "{\"schedule\":[]}"));
        MainActivity a = start();
        waitFor(() -> v(a, R.id.overLayView).getVisibility() == View.GONE);
        // The extra second lets any repeat request show up in the count.
        settle(1000);
        // An empty plan is requested exactly once.
        assertEquals(1, (int) calls.get("schedule"));
        // The news list ends empty while the overlay is already gone, so the loader hides even
        // when news fails.
        assertEquals(0, ((RecyclerView) v(a, R.id.newsRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void featuredProgramsAndNewsLoadAndOpenTheirScreens() {
        MainActivity a = start();
        RecyclerView featured = (RecyclerView) v(a, R.id.recyclerView);
        // The overlay hiding marks the end of loading; four featured programs are expected.
        waitFor(() -> v(a, R.id.overLayView).getVisibility() == View.GONE && featured.getAdapter().getItemCount() == 4);
        View program = row(featured);
        assertEquals("Morning Live", text(program, R.id.programShowTime));
        program.performClick();
        // Tapping the first program passes its id as the string "1".
        assertEquals("1", next(a, ProgramDetails_Activity.class).getStringExtra("programId"));

        View item = row((RecyclerView) v(a, R.id.newsRecyclerView));
        assertEquals("Politics", text(item, R.id.news_tag));
        assertEquals("2026-12-15 09:30", text(item, R.id.newsTimeStamp));
        // The heart toggles: the first click stores the news in Realm, and the second removes it.
        item.findViewById(R.id.spark_button).performClick();
        assertEquals("News Saved for offline viewing", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Realm.getDefaultInstance().where(News.class).equalTo("newsId", 1).findAll().size());
        item.findViewById(R.id.spark_button).performClick();
        assertEquals("Removed from Favorite", ShadowToast.getTextOfLatestToast());
        assertTrue(Realm.getDefaultInstance().where(News.class).findAll().isEmpty());
        item.performClick();
        Intent detail = next(a, NewsDetailActivity.class);
        // The detail receives the whole list of six items and the tapped position 0.
        assertEquals("6 0", ((List<?>) detail.getSerializableExtra("newsArrayList")).size() + " " + detail.getIntExtra("pos", -1));
    }

    @Test
    public void subscribeKeepsTheCardOnFailureAndHidesItOnSuccess() {
        MainActivity a = start();
        EditText email = (EditText) v(a, R.id.editEmail);
        // With an invalid address, the card stays after the attempt ends.
        email.setText("not an email");
        v(a, R.id.tvSubscribe).performClick();
        // The latest dialog closing marks the end of the subscribe attempt.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        idleFor(1000);
        assertEquals(View.VISIBLE, v(a, R.id.cardSubscribe).getVisibility());
        email.setText("new@viewer.example");
        v(a, R.id.tvSubscribe).performClick();
        waitFor(() -> "Subscription Successful".equals(ShadowToast.getTextOfLatestToast()));
        // Index 1 is the second recorded subscribe request; the first came from the invalid
        // attempt, which still reached the server.
        assertEquals("new@viewer.example", server.received("channel.example/api/subscribe").get(1).get("email"));
        idleFor(1000);
        // After a short delay the card hides on success, and a fresh home screen below keeps it
        // hidden, so the success is remembered.
        assertEquals(View.GONE, v(a, R.id.cardSubscribe).getVisibility());
        assertEquals(View.GONE, v(start(), R.id.cardSubscribe).getVisibility());
    }

    @Test
    public void liveItemOpensTheFetchedLinkInYouTube() {
        MainActivity a = start();
        // The live item opens the fetched link, so the test waits until the link is stored.
        waitFor(() -> a.getSharedPreferences(Constants.AP1PREFS, 0).contains("youtubeChannelLink"));
        shadowOf(a).clickMenuItem(R.id.action_live_tv);
        Intent open = shadowOf(a).getNextStartedActivity();
        // The link must go to the YouTube app by package name, not to any browser.
        assertEquals("https://www.youtube.com/watch?v=ap1tvLive00", open.getDataString());
        assertEquals("com.google.android.youtube", open.getPackage());
    }

    @Test
    public void drawerAndMenuItemsOpenScreensAndToggleAndBackWork() throws Exception {
        // A reporter login, so the reporter item opens its screen instead of asking for a login.
        logIn("reporter@ap1.example", "reporter123");
        MainActivity a = start();
        assertEquals("Asha Reporter", text(a, R.id.userName));
        int[] items = {R.id.navSchedule, R.id.navNews, R.id.navPrograms, R.id.navPresenters, R.id.navAboutAp1,
                R.id.navFeedback, R.id.Favorites, R.id.navAp1Reporter};
        Class<?>[] screens = {ScheduleActivity.class, NewsActivity.class, Program_Activity.class, Presenters_Activity.class,
                About_Activity.class, Feedback_Activity.class, Favorite_Activity.class, Ap1Reporter_Activity.class};
        // items and screens are parallel arrays; each click must start the matching screen, which
        // next takes off the queue.
        for (int i = 0; i < items.length; i++) {
            v(a, items[i]).performClick();
            next(a, screens[i]);
        }
        shadowOf(a).clickMenuItem(R.id.action_notification);
        next(a, Notifications_Activity.class);

        DrawerLayout drawer = (DrawerLayout) v(a, R.id.drawer_layout);
        // Each toggle click flips the drawer: open, closed, then open again.
        for (boolean open : new boolean[]{true, false, true}) {
            v(a, R.id.menuToggle).performClick();
            frames(drawer);
            assertEquals(open, drawer.isDrawerOpen(GravityCompat.START));
        }
        // The first back closes the open drawer and keeps the screen; the second finishes it.
        a.onBackPressed();
        frames(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START) || a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void reporterPromptShowsUntilDismissed() {
        MainActivity a = start();
        // 1.7 seconds of looper time lets the prompt appear.
        idleFor(1700);
        View prompt = prompt(a);
        // A touch at the prompt's bottom-right corner dismisses it.
        prompt.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, prompt.getWidth() - 1, prompt.getHeight() - 1, 0));
        idleFor(1000);
        assertNull(prompt(a));
        // A second home screen must not show the prompt again, so the dismissal persists.
        MainActivity again = start();
        idleFor(1700);
        assertNull(prompt(again));
    }

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View v(Activity a, int id) {
        return a.findViewById(id);
    }

    private static String text(Object in, int id) {
        // Searches from an activity or from a row view, whichever is passed in.
        View v = in instanceof Activity ? v((Activity) in, id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    private static Intent next(Activity a, Class<?> screen) {
        // Each call takes one started intent off the shadow's queue, so calls must follow the
        // order of the clicks.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Robolectric draws no frames, so the drawer's slide is stepped by hand. */
    private static void frames(DrawerLayout drawer) {
        // Forty steps of 20 ms give the slide 800 ms of looper time.
        for (int i = 0; i < 40; i++) {
            idleFor(20);
            drawer.computeScroll();
        }
    }

    private static View row(RecyclerView list) {
        // A layout pass at a 1080 by 1920 frame is needed before the first view holder exists.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** The URL Glide was asked to load into the view. */
    static Object glideModel(View view) throws Exception {
        // Reflection on the object stored as the view's tag; a tag class without a field named
        // model throws NoSuchFieldException.
        Field model = view.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }

    static View prompt(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The prompt is taken to be the decor view's last child; any other last child means no
        // prompt is shown.
        View last = decor.getChildAt(decor.getChildCount() - 1);
        return last.getClass().getName().endsWith("PromptView") ? last : null;
    }

    private static Date midnight() {
        // Today's start in the system zone, the date key that both store and stored use for
        // schedule rows.
        return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
    }

    private static List<Program> stored() {
        return Realm.getDefaultInstance().where(Program.class).equalTo("scheduleDate", midnight()).findAll();
    }

    private static void store(String name, long start, long end) {
        // Each call creates a new row inside its own transaction, so repeated names are stored
        // twice.
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Program p = realm.createObject(Program.class);
            p.setScheduleDate(midnight());
            p.setProgramName(name);
            p.setProgramImageUrl("");
            p.setScheduleStartTime(new Date(start));
            p.setScheduleEndTime(new Date(end));
        });
    }

    /** So that "today" cannot change during a test. */
    private static void awayFromMidnight() throws InterruptedException {
        // Milliseconds left until 23:59:59.999999999; under 30 seconds left, the test sleeps until
        // 200 ms past midnight.
        long left = Duration.between(LocalTime.now(), LocalTime.MAX).toMillis();
        if (left < 30000) {
            Thread.sleep(left + 200);
        }
    }

    private static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8"));
    }

    private static JSONArray slots(LocalDate day) throws Exception {
        // Plans are keyed by lowercase weekday names, for example "monday".
        return data().getJSONObject("weeklySchedule").getJSONArray(day.getDayOfWeek().name().toLowerCase());
    }

    private static String program(JSONObject slot, String key) throws Exception {
        JSONArray programs = data().getJSONArray("programs");
        int i = 0;
        // A linear search by id; an id not in the list runs i past the end, and getJSONObject then
        // throws.
        while (programs.getJSONObject(i).getInt("id") != slot.getInt("programId")) {
            i++;
        }
        return programs.getJSONObject(i).getString(key);
    }

    /** {current, next, seconds left, current's image} at t by the plan, to the minute as the app keeps times. */
    private static String[] onAir(LocalDateTime t) throws Exception {
        JSONArray today = slots(t.toLocalDate());
        for (int i = 0; i < today.length(); i++) {
            JSONObject slot = today.getJSONObject(i);
            // End times are cut to the minute; start times are compared as written.
            LocalTime end = LocalTime.parse(slot.getString("endTime")).withSecond(0);
            // A slot is on air when t is at or after its start and before its end; at 10:00
            // exactly, a 10:00 to 11:00 slot is on air and a 09:00 to 10:00 slot is not.
            if (!t.toLocalTime().isBefore(LocalTime.parse(slot.getString("startTime"))) && t.toLocalTime().isBefore(end)) {
                // The day's last slot takes tomorrow's first slot as next.
                JSONObject next = i + 1 < today.length() ? today.getJSONObject(i + 1) : slots(t.toLocalDate().plusDays(1)).getJSONObject(0);
                return new String[]{program(slot, "title"), program(next, "title"),
                        "" + Duration.between(t.toLocalTime(), end).getSeconds(), program(slot, "cover_image")};
            }
        }
        // Nothing on air gives empty titles and nulls, and the null seconds skip the countdown
        // check.
        return new String[]{"", "", null, null};
    }
}
