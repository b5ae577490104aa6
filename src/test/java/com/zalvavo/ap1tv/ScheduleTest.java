/*
 * Robolectric tests of the schedule screen, which shows a week of day tabs filled from the test
 * server and kept in Realm. Each test builds a ScheduleActivity through open, which waits until
 * the named tabs' lists have adapters. Rows are then read through row, which lays the list out
 * large enough that every view holder exists. The tests treat stored(i).get(n), a Realm query for
 * day i sorted by start time, as the program shown at row(i, n). Reminder tests work on Tomorrow's
 * rows through setReminder's dialog, then check Realm, the shadow AlarmManager, toasts and the
 * row's icon.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalvavo.ap1tv.Adapters.ViewPagerAdapter;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.DTO.Reminder;
import com.zalvavo.ap1tv.UI.ScheduleActivity;

import io.realm.Realm;
import io.realm.Sort;

import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScheduleTest extends AppTestBase {

    /**
     * One minute in milliseconds; every offset in these tests is built from it, e.g. 5 * MINUTE is
     * 300000.
     */
    private static final long MINUTE = 60000;
    private ScheduleActivity activity;

    @Test
    public void showsAWeekOfTabsFromTodayEachListingItsDayAsATimeline() throws Exception {
        // "Old" is stored under yesterday's midnight and "Stale" under today's; the assertions
        // after the checks below expect opening the screen to leave neither in Realm.
        seed("Old", -1, System.currentTimeMillis() - 1440 * MINUTE);
        seed("Stale", 0, System.currentTimeMillis());
        open(0, 1, 2, 3, 4, 5, 6);

        // The first two titles are fixed words and the other five are English weekday names, e.g.
        // if today is Monday the third tab reads Wednesday.
        List<String> titles = new ArrayList<>(Arrays.asList("Today", "Tomorrow"));
        for (int i = 2; i < 7; i++) {
            titles.add(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(day(i)));
        }
        assertEquals(titles, texts(activity.findViewById(R.id.tab_layout)));
        for (int i = 0; i < 7; i++) {
            View page = pages().getItem(i).getView();
            // The page heading uses the default locale while the tab titles use English, so the
            // two formats differ on purpose.
            assertEquals(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(day(i)),
                    ((TextView) page.findViewById(R.id.textDate)).getText().toString());
            // Every entry the server plans for a day must end up stored under that day's midnight.
            assertEquals(plan(i).length(), stored(i).size());
        }
        assertTrue(Realm.getDefaultInstance().where(Program.class).lessThan("scheduleDate", day(0)).findAll().isEmpty());
        assertTrue(Realm.getDefaultInstance().where(Program.class).equalTo("programName", "Stale").findAll().isEmpty());

        // Tomorrow's rows are compared with the server's plan in the server's own order, which the
        // test expects to match start-time order.
        JSONArray plan = plan(1);
        for (int i = 0; i < plan.length(); i++) {
            List<String> row = texts(row(1, i));
            assertEquals(plan.getJSONObject(i).getString("program"), row.get(1));
            // Server times are 24-hour "HH:mm:ss" and the row shows 12-hour times joined by a dash
            // with two spaces on each side, e.g. "13:30:00" and "14:30:00" become "01:30 PM  -
            // 02:30 PM".
            assertEquals(hhmm(plan.getJSONObject(i).getString("startTime")) + "  -  "
                    + hhmm(plan.getJSONObject(i).getString("endTime")), row.get(0));
        }

        activity.findViewById(R.id.menuToggle).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void marksPastOnAirAndFutureRowsByTheClockAndShowsTheOneOnAir() {
        open(0, 1);
        // Gives the list time to scroll to the show on air before visibility is checked.
        settle(300);
        long now = System.currentTimeMillis();
        List<Program> today = stored(0);
        LinearLayoutManager layout = (LinearLayoutManager) list(0).getLayoutManager();
        for (int i = 0; i < today.size(); i++) {
            long start = today.get(i).getScheduleStartTime().getTime();
            long end = today.get(i).getScheduleEndTime().getTime();
            // 2 is future, 1 on air, 0 past; e.g. a 10:00–11:00 show at 10:30 is 1. The end is
            // exclusive, so a show ending exactly now counts as past.
            int status = now < start ? 2 : now < end ? 1 : 0;
            if (status == 1) {
                // Checked before row() is called, because row() re-lays the list 20000 pixels
                // tall, after which every row would count as visible.
                assertTrue(layout.findFirstVisibleItemPosition() <= i && i <= layout.findLastVisibleItemPosition());
            }
            View row = row(0, i);
            TextView onAir = row.findViewById(R.id.onAirText);
            // Only future rows show the reminder icon, only the on-air row shows an animated
            // label, and only past rows take the grey name colour.
            assertEquals(status == 2, row.findViewById(R.id.addReminder).getVisibility() == View.VISIBLE);
            assertEquals(status == 1, onAir.getVisibility() == View.VISIBLE && onAir.getAnimation() != null);
            assertEquals(status == 0, ((TextView) row.findViewById(R.id.program_name)).getCurrentTextColor() == Color.parseColor("#FF797777"));
        }
        // Every Tomorrow show is still ahead, so each of its rows must offer a reminder.
        for (int i = 0; i < stored(1).size(); i++) {
            assertEquals(View.VISIBLE, row(1, i).findViewById(R.id.addReminder).getVisibility());
        }
    }

    @Test
    public void offlineListsTheStoredRowsOfTheDay() {
        long now = System.currentTimeMillis();
        // Seeded out of start order and with one on tomorrow; with the server stopped, today's tab
        // must list only its own two rows, sorted by start time.
        seed("Later", 0, now + 120 * MINUTE);
        seed("Earlier", 0, now - 120 * MINUTE);
        seed("Elsewhere", 1, now);
        server.stop();
        open(0);
        assertEquals(2, list(0).getAdapter().getItemCount());
        assertEquals("Earlier", texts(row(0, 0)).get(1));
        assertEquals("Later", texts(row(0, 1)).get(1));
    }

    @Test
    public void leavingBeforeTheDaysArriveDropsThem() throws Exception {
        // The activity is built and torn down while silentServer's socket is open; the test
        // expects nothing stored for today even after waiting a second.
        try (ServerSocket silent = silentServer()) {
            Robolectric.buildActivity(ScheduleActivity.class).setup().pause().stop().destroy();
        }
        settle(1000);
        assertTrue(stored(0).isEmpty());
    }

    @Test
    public void aReminderCanOnlyBeSetForAShowMoreThanFiveMinutesAway() {
        long now = System.currentTimeMillis();
        // By the time of the click "Soon" is at most five minutes away and is refused, while
        // "Later" at seven minutes opens the dialog.
        seed("Soon", 0, now + 5 * MINUTE);
        seed("Later", 0, now + 7 * MINUTE);
        // With the server stopped only the two seeds are listed, so row 0 is "Soon" and row 1
        // "Later".
        server.stop();
        open(0);
        row(0, 0).findViewById(R.id.addReminder).performClick();
        assertEquals("Show is starting in less than 5 Minutes", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        row(0, 1).findViewById(R.id.addReminder).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingAReminderStoresItSchedulesItsAlarmAndShowsIt() {
        open(1);
        Program program = setReminder(1, 0);
        // Choice 0 means five minutes ahead of the start, e.g. a 20:00 show gets a 19:55 alarm.
        long at = program.getScheduleStartTime().getTime() - 5 * MINUTE;
        Reminder reminder = Realm.getDefaultInstance().where(Reminder.class).findFirst();
        assertEquals(program.getScheduleStartTime(), reminder.getProgramStartTime());
        assertEquals(at, reminder.getReminderTimeInMillisecond());
        ScheduledAlarm alarm = shadowOf(alarms()).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(at, alarm.getTriggerAtMs());
        // A zero window means the alarm was set for an exact time rather than an inexact one.
        assertEquals(0, alarm.getWindowLengthMs());
        // The toast gives the alarm time in 12-hour form with its date.
        assertEquals("Reminder Set For " + new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault()).format(new Date(at)),
                ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_circular_alarm_set, icon(1));
    }

    @Test
    public void theReminderTimeFollowsEachChoice() {
        open(1);
        for (int choice = 0; choice < 3; choice++) {
            // Each pass uses a different Tomorrow row, so each reminder can be found by its
            // program's start time.
            Program program = setReminder(choice + 1, choice);
            // Spinner choices 0, 1 and 2 mean 5, 10 and 0 minutes before the start; e.g. choice 1
            // on a 21:00 show gives 20:50.
            long at = program.getScheduleStartTime().getTime() - new int[] {5, 10, 0}[choice] * MINUTE;
            assertEquals(at, Realm.getDefaultInstance().where(Reminder.class)
                    .equalTo("programStartTime", program.getScheduleStartTime()).findFirst().getReminderTimeInMillisecond());
            // Alarms are read by index, so the test expects the shadow to list them in the order
            // they were set.
            assertEquals(at, shadowOf(alarms()).getScheduledAlarms().get(choice).getTriggerAtMs());
        }
    }

    @Test
    public void cancellingAReminderRemovesItAndItsAlarm() {
        open(1);
        Program program = setReminder(1, 1);
        // Tapping the icon of a row that already has a reminder opens the cancel dialog instead of
        // the spinner.
        row(1, 1).findViewById(R.id.addReminder).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Cancel Schedule Reminder for " + program.getProgramName() + " ?"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        assertNull(Realm.getDefaultInstance().where(Reminder.class).findFirst());
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());
        assertEquals(R.drawable.ic_alarm_add, icon(1));
    }

    @Test
    public void theFiredAlarmPostsTheReminderNotification() throws Exception {
        open(1);
        Program program = setReminder(1, 2);
        // Sends the alarm's PendingIntent directly instead of waiting for the clock to reach it.
        shadowOf(alarms()).getNextScheduledAlarm().operation.send();
        settle(100);
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Program Reminder Notification", posted.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals(program.getProgramName(), posted.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /** Opens the schedule and waits until the given tabs list their rows. */
    private void open(int... tabs) {
        activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // A tab's list gets its adapter once its day is loaded, so a missing adapter means that
        // tab is not ready yet.
        waitFor(() -> {
            for (int tab : tabs) {
                if (list(tab).getAdapter() == null) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Taps a Tomorrow row's reminder icon, picks the choice and confirms. */
    private Program setReminder(int position, int choice) {
        // Position indexes Tomorrow's rows in start-time order, matching the row tapped below.
        Program program = stored(1).get(position);
        row(1, position).findViewById(R.id.addReminder).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Spinner) dialog.findViewById(R.id.spinnerReminderView)).setSelection(choice);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(100);
        return program;
    }

    private int icon(int position) {
        // The shadow records which resource the drawable came from, so the icon can be compared
        // with R.drawable ids.
        return shadowOf(((ImageView) row(1, position).findViewById(R.id.addReminder)).getDrawable()).getCreatedFromResId();
    }

    private ViewPagerAdapter pages() {
        return (ViewPagerAdapter) ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
    }

    private RecyclerView list(int tab) {
        return pages().getItem(tab).getView().findViewById(R.id.recyclerView);
    }

    /** A row of a tab's list, laid out tall enough to hold every row. */
    private View row(int tab, int position) {
        RecyclerView list = list(tab);
        // An exact 480 by 20000 pixel layout makes the list bind a holder for every row; for a row
        // not laid out, findViewHolderForAdapterPosition gives null and itemView would throw.
        list.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(20000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    /** Midnight of today plus the given days. */
    private static Date day(int offset) {
        // Uses the default time zone; e.g. offset -1 gives yesterday at 00:00:00.000, the value
        // stored() and seed() compare against.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, offset);
        return c.getTime();
    }

    private static List<Program> stored(int offset) {
        // Matches scheduleDate exactly, so only programs stored with the midnight from day() are
        // found.
        return Realm.getDefaultInstance().where(Program.class).equalTo("scheduleDate", day(offset))
                .findAllSorted("scheduleStartTime", Sort.ASCENDING);
    }

    /** Stores a one-hour program of the given day. */
    private static void seed(String name, int offset, long start) {
        Realm.getDefaultInstance().executeTransaction(realm -> {
            Program program = realm.createObject(Program.class);
            program.setProgramName(name);
            program.setScheduleDate(day(offset));
            program.setScheduleStartTime(new Date(start));
            // The end is one hour after the start, e.g. a 14:00 start ends at 15:00.
            program.setScheduleEndTime(new Date(start + 60 * MINUTE));
        });
    }

    /** The stand-in server's schedule of a day. */
    private JSONArray plan(int offset) throws Exception {
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day(offset));
        URL url = new URL(server.url() + "/channel.example/api/schedule?date=" + date);
        // The "\\A" delimiter makes the Scanner return the whole response body as one token, which
        // is parsed for its schedule array.
        return new JSONObject(new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("schedule");
    }

    private static String hhmm(String time) throws Exception {
        // Parses a 24-hour server time and reformats it in 12-hour form, e.g. "09:05:00" becomes
        // "09:05 AM".
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(time));
    }
}
