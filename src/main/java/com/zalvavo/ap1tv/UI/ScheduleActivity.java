/*
 * Shows a seven-day schedule as swipeable tabs, one per day starting from today, under a toolbar
 * that sits below the status bar. onCreate lets the layout extend behind the status bar, binds the
 * views, opens a Realm instance, pads the toolbar and then builds the pager. setUpTabs walks one
 * shared Calendar forward a day at a time. For each day it gives a new daily schedule fragment a
 * request date and a visible label. The toggle icon, the home item and the back key all close the
 * activity with the same slide-out animation, and onDestroy closes the Realm instance opened in
 * onCreate.
 */
package com.zalvavo.ap1tv.UI;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.zalvavo.ap1tv.Adapters.ViewPagerAdapter;
import com.zalvavo.ap1tv.Fragments.Fragment_Daily_Schedule;
import com.zalvavo.ap1tv.R;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ScheduleActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class, so these four
     * fields are null until that call has run.
     */
    @BindView(R.id.tab_layout)
    SmartTabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.menuToggle)
    ImageView menuToggle;
    /**
     * Not bound by ButterKnife; initView looks it up, so it is null until then.
     */
    public ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Lets the layout extend under the status bar and keeps it from shifting when system bars
        // change; fixToolBar then adds top padding so the toolbar is not covered.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scheudule_weekly);
        // Must follow setContentView so the four annotated views exist; the toolbar setup,
        // fixToolBar and initView below all read them.
        ButterKnife.bind(this);

        // Kept open for the whole life of the activity; each getDefaultInstance call needs a
        // matching close, which onDestroy supplies.
        realm = Realm.getDefaultInstance();
        setSupportActionBar(toolbar);
        // Non-null here because setSupportActionBar has just installed the toolbar; the up arrow
        // and the title are hidden, leaving menuToggle as the close control.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        fixToolBar();
        initView();
        menuToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly, skipping this class's
                // onBackPressed, so the animation is applied on the next line instead; the result
                // matches a back key press.
                ScheduleActivity.super.onBackPressed(); // closing activity
                ScheduleActivity.this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
    }

    private void initView() {
        viewPager = findViewById(R.id.pager);
        durationArrayList = new ArrayList<String>();
        tabLayout.setDefaultTabTextColor(getResources().getColorStateList(R.color.tab_color));
        setUpTabs();
        // With seven tabs, a limit of six keeps every page alive whichever tab is selected, so
        // swiping never recreates a day's fragment. It runs after setUpTabs has attached the
        // adapter.
        viewPager.setOffscreenPageLimit(6);
    }

    /**
     * Builds seven tabs for today and the next six days. Only the branch matching today's English
     * day name runs. Each branch resets the calendar to today and adds "Today" and "Tomorrow",
     * then labels the other five tabs with their day names. The last tab is always the weekday
     * before today's.
     */
    private void setUpTabs() {
        calendar = Calendar.getInstance();

        // date supplies the weekday name; today, taken a moment later, supplies the request date.
        date = calendar.getTime();
        // English day names, so the comparison below works on any device locale
        SimpleDateFormat dayNameFormat = new SimpleDateFormat("EEEE", Locale.ENGLISH);
//        Get the day of date
        String day = dayNameFormat.format(date.getTime());
        // Request dates use year-month-day digits. Labels show the full weekday, the day number
        // and the month name in the device language.
        requestDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()); /* Date  format for request params */
        labelDateFormat = new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault());/* Date format in visible format*/

        today = new Date();
        // Formatted here and parsed back in the branch below, so the calendar starts at midnight
        // today rather than at the current time.
        currentDate = requestDateFormat.format(today);

        // Example: on a Sunday the tabs are Today (Sunday) and Tomorrow (Monday), then Tuesday
        // through Saturday.
        if (day.equalsIgnoreCase(DAY_SUNDAY)) {
            try {
                // If parsing fails, the calendar keeps the current time from Calendar.getInstance.
                // That is still today, so every tab gets the same dates as on success.
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A new adapter holds the fragments in the order they are added, and that order is the
            // tab order.
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");
            // Each add moves the shared calendar one day forward, so the next fragment gets the
            // following date. The add and addFrag calls must stay interleaved in this order.
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_TUESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_WEDNESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_THURSDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_FRIDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SATURDAY);
            // The adapter is attached before setViewPager because the tab layout takes its tab
            // titles from the pager's adapter.
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        } else if (day.equalsIgnoreCase(DAY_MONDAY)) {

            try {
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");

            calendar.add(Calendar.DATE, 1);
            // Monday plus two days is Wednesday, so the named tabs run from Wednesday to Sunday.
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_WEDNESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_THURSDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_FRIDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SATURDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SUNDAY);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        } else if (day.equalsIgnoreCase(DAY_TUESDAY)) {
            try {
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");
            calendar.add(Calendar.DATE, 1);
            // Tuesday plus two days is Thursday; the last tab, six days on, is Monday.
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_THURSDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_FRIDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SATURDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SUNDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_MONDAY);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        } else if (day.equalsIgnoreCase(DAY_WEDNESDAY)) {

            try {
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");


            calendar.add(Calendar.DATE, 1);

            // Wednesday plus two days is Friday; the week wraps past Sunday and ends on Tuesday.
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_FRIDAY);

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SATURDAY);

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SUNDAY);

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_MONDAY);

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_TUESDAY);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
            Log.i("currentItem",viewPager.getCurrentItem()+"");
        } else if (day.equalsIgnoreCase(DAY_THURSDAY)) {

            try {
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");
            calendar.add(Calendar.DATE, 1);
            // Thursday plus two days is Saturday; the named tabs run from Saturday to Wednesday.
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SATURDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SUNDAY);
            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_MONDAY);

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_TUESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_WEDNESDAY);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        } else if (day.equalsIgnoreCase(DAY_FRIDAY)) {

            try {
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");
            calendar.add(Calendar.DATE, 1);
            // Friday plus two days is Sunday, so the named tabs run from Sunday to Thursday.
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_SUNDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_MONDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_TUESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_WEDNESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_THURSDAY);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        } else if (day.equalsIgnoreCase(DAY_SATURDAY)) {
            try {
                Date parsedDate = requestDateFormat.parse(currentDate);
                calendar.setTime(parsedDate);
                Log.i("calendarDate", requestDateFormat.format(calendar.getTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Today");

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), "Tomorrow");

            calendar.add(Calendar.DATE, 1);

            // Saturday plus two days is Monday, and the named tabs run from Monday to Friday.
            // Saturday and Sunday appear only as Today and Tomorrow.
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_MONDAY);

            calendar.add(Calendar.DATE, 1);

            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_TUESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_WEDNESDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_THURSDAY);
            calendar.add(Calendar.DATE, 1);
            adapter.addFrag(Fragment_Daily_Schedule.newInstance(requestDateFormat.format(calendar.getTime()), labelDateFormat.format(calendar.getTime())), DAY_FRIDAY);
            viewPager.setAdapter(adapter);
            tabLayout.setViewPager(viewPager);
        }

    }

    /**
     * Consumes every menu item by returning true. Only the home item has an effect: it closes the
     * screen the same way the back key does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
        {
            super.onBackPressed(); // closing activity
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }
        return true;
    }



    /**
     * Adds the slide-out animation to the default back handling. The animation call follows
     * super.onBackPressed, which starts finishing the activity, so the transition applies to that
     * finish.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the Realm instance opened in onCreate; realm must not be used by this activity
        // after this point.
        realm.close();
    }

    /**
     * Returns the system status bar height in pixels, found by the framework dimension name. It
     * returns 0 when getIdentifier finds no such resource and yields 0.
     */
    public int getStatusBarHeight() {
        int height = 0;

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        Log.i("statusHeight", height+"");
        return height;
    }

    /**
     * On KitKat and later, pushes the toolbar's content below the status bar that the onCreate
     * layout flags let it overlap. The new padding also sets left, right and bottom padding to 0.
     */
    private void fixToolBar() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            toolbar.requestLayout();
        }
    }

    SimpleDateFormat simpleDateFormatEndDateTime;
    AlertDialog alertDialogAndroid;
    Realm realm;
    /**
     * setUpTabs compares these case-insensitively with the English day name and also uses them as
     * tab titles, so they must stay English for the comparison to match.
     */
    private static String DAY_TUESDAY = "Tuesday";
    private static String DAY_WEDNESDAY = "Wednesday";
    private static String DAY_SUNDAY = "Sunday";
    private static String DAY_MONDAY = "Monday";
    private static String DAY_THURSDAY = "Thursday";
    private static String DAY_FRIDAY = "Friday";
    private static String DAY_SATURDAY = "Saturday";
    ViewPagerAdapter adapter; //Adapter for View pagger
    /**
     * Shared cursor that setUpTabs resets to today and advances one day per tab; it ends six days
     * ahead.
     */
    Calendar calendar;
    Date date, today;
    /**
     * Today as yyyy-MM-dd; setUpTabs parses it back to get today at midnight.
     */
    String currentDate;
    int userId;
    ProgressDialog progressDialog;
    /**
     * Each fragment gets one string from each format: requestDateFormat for the first newInstance
     * argument and labelDateFormat for the second.
     */
    SimpleDateFormat requestDateFormat, labelDateFormat;
    DatePickerDialog datePickerDialog;
    Calendar newCalendar;
    String schedulestartDateTime;
    String scheduleStartDate;
    int mHour, mMinute;
    String dateTime;
    TextView hourSelected;
    Bundle bundle;
    TimePickerDialog timePickerDialog;

    String scheduleStartTime;
    String cityChosen;
    String scheduleEndDateTime;
    String id;
    int scheduleDuration = 1;
    SimpleDateFormat dateformatter, timeformatter, dateFormatVisible;
    Date dateEndTime;
    String authToken;
    ArrayList<String> durationArrayList;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;


}
