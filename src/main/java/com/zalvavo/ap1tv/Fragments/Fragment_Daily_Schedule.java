/*
 * Shows one day's broadcast schedule as a timeline list and lets the user set or cancel reminders
 * for programs that have not started yet. newInstance stores the request date and the heading
 * text; onCreateView opens a Realm instance and calls getDailySchedule, which purges rows older
 * than today, fetches the day from the server, replaces that day's Program rows and hands the
 * sorted live results to setAdapter. On a network, connection or timeout error, the stored rows
 * for the day are shown instead. The adapter styles each row by getProgramStatus, and its reminder
 * dialogs write Reminder rows and schedule or cancel an exact alarm whose request code is the
 * reminder time cast to int. The fragment, its adapter and the callbacks share one Realm instance,
 * and onDestroy cancels the tagged request before closing it.
 */
package com.zalvavo.ap1tv.Fragments;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.github.vipulasri.timelineview.TimelineView;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.DTO.Reminder;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AlarmReceiver;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Widgets.VectorDrawableUtils;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Daily_Schedule extends Fragment {

    /**
     * These are the bundle keys. The schedule date is put into the request URL and parsed with df,
     * so it is expected as yyyy-MM-dd; the visible date is only shown in the heading.
     */
    private static final String ARG_SCHEDULE_DATE = "schedule date";
    private static final String ARG_VISIBLE_DATE = "visible date";
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textDate)
    TextView currentDate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    View view;
    JSONObject jsonObjectSchedule;
    WeekScheduleAdapter weekScheduleAdapter;
    /**
     * Server times arrive as 24-hour strings; dateToDb turns them into 12-hour text with an am/pm
     * marker, so in an English locale 14:30:00 becomes 02:30 PM.
     */
    SimpleDateFormat dateFromServer = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    SimpleDateFormat dateToDb = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    private List<Program> programList;
    Realm realm;
    /**
     * df keeps only the day, so parsing its own output gives that day's midnight;
     * scheduleDateFormat joins a day and a dateToDb time into one instant.
     */
    final  SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    final SimpleDateFormat  scheduleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.getDefault());
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor ;



    /**
     * Both strings go into the arguments bundle so they survive the fragment being recreated;
     * onCreateView reads them back from there.
     */
    public static Fragment_Daily_Schedule newInstance(String scheduleDate, String visibleDate) {
        Bundle args = new Bundle();
        args.putString(ARG_SCHEDULE_DATE,scheduleDate);
        args.putString(ARG_VISIBLE_DATE,visibleDate);
        Fragment_Daily_Schedule fragment = new Fragment_Daily_Schedule();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_daily_schedule, container, false);
        ButterKnife.bind(this, view);
        // One instance per fragment, kept when the view is recreated and closed in onDestroy.
        if (realm == null) {
            realm = Realm.getDefaultInstance();
        }
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        sharedPreferences = getActivity().getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The heading comes from the visible date while the request uses the schedule date, so the
        // two strings can differ in form.
        currentDate.setText(getArguments().getString(ARG_VISIBLE_DATE));
        // The request starts before the progress drawable is styled below; the bar is hidden only
        // in the response or error callback.
        getDailySchedule(getArguments().getString(ARG_SCHEDULE_DATE));

        DoubleBounce doubleBounce = new DoubleBounce();
        // The bar's indeterminate drawable is replaced by a double-bounce animation in the same
        // colour used for the live program name.
        doubleBounce.setScale(1.0f);
        doubleBounce.setColor(Color.parseColor("#994c98"));
        progressBar.setIndeterminateDrawable(doubleBounce);
        return view;
    }


    public void getDailySchedule(final String date) {

        if(!realm.isEmpty()){
            try {
                // Formatting now with df and parsing it back drops the time of day, so today is
                // local midnight and the delete keeps every row whose day is today or later.
                final Date today = df.parse(df.format(Calendar.getInstance().getTime()));
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                            RealmResults<Program>scheduleList = realm.where(Program.class).lessThan("scheduleDate", today).findAll();
                            if(scheduleList.size() > 0){
                                scheduleList.deleteAllFromRealm();
                            }
                    }
                });
            }catch(Exception e ){
                e.printStackTrace();
            }
        }

        // The date is appended to the endpoint URL as it is; the response is expected to hold a
        // schedule array.
        JsonObjectRequest dailyScheduleRequest = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_SCHEDULES_BY_DAY + date,
                 new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject jsonObject) {
                        Log.i("schedule- "+ date, jsonObject.toString());
                        // The day's old rows are removed in their own transaction first, so a
                        // refetch replaces the day instead of adding duplicates.
                        deleteBeforeInsert(realm,date);
                        progressBar.setVisibility(View.GONE);
                        if(realm == null){
                            realm = Realm.getDefaultInstance();
                        }
                        try {
                            realm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                        // JSON and parse errors are caught inside the transaction,
                                        // so it still commits and any items created before the
                                        // failing one stay stored.
                                        try {
                                            JSONArray jsonArray = jsonObject.getJSONArray("schedule");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                JSONObject scheduleItem = jsonArray.getJSONObject(i);
                                                Program program = realm.createObject(Program.class);
                                                program.setProgramId(scheduleItem.getString("programId"));
                                                program.setScheduleDate(df.parse(date));
                                                program.setProgramName(scheduleItem.getString("program"));
                                                program.setProgramImageUrl(scheduleItem.getString("coverImage"));
                                                // Worked example: with date D and startTime
                                                // 14:30:00, dateFromServer reads the time, dateToDb
                                                // writes 02:30 PM, and scheduleDateFormat parses "D
                                                // 02:30 PM" into that afternoon instant. Parsing and
                                                // formatting share the default locale, so the am/pm
                                                // marker round-trips.
                                                program.setScheduleStartTime(scheduleDateFormat.parse(date+" "+dateToDb.format(dateFromServer.parse(scheduleItem.getString("startTime")))));
                                                program.setScheduleEndTime(scheduleDateFormat.parse(date+" "+dateToDb.format(dateFromServer.parse(scheduleItem.getString("endTime")))));
                                                program.moveEndPastMidnight();
                                                // The display strings repeat the same conversion
                                                // without the date; the adapter joins them as the
                                                // row's time range.
                                                program.setProgramStartTime(dateToDb.format(dateFromServer.parse(scheduleItem.getString("startTime"))));
                                                program.setProgramEndTime(dateToDb.format(dateFromServer.parse(scheduleItem.getString("endTime"))));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                }
                            });
                            try {
                                // The query reads through the fragment's instance, not the
                                // transaction's argument, and sorts by start so the list follows
                                // broadcast order; an empty result leaves the list without an
                                // adapter.
                                RealmResults<Program>scheduleList = realm.where(Program.class).equalTo("scheduleDate", df.parse(date)).findAllSorted("scheduleStartTime", Sort.ASCENDING);
                                if(scheduleList.size() > 0){
                                    setAdapter(scheduleList);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }


                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressBar.setVisibility(View.GONE);
                // Only network, no-connection and timeout errors fall back to stored rows; any
                // other error just hides the progress bar and shows nothing.
                if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
                    if(!realm.isEmpty()) {
                        try {
                            RealmResults<Program>scheduleList = realm.where(Program.class).equalTo("scheduleDate", df.parse(date)).findAllSorted("scheduleStartTime", Sort.ASCENDING);
                            if(scheduleList.size() > 0){
                                setAdapter(scheduleList);
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();

                        }
                    }
                }
            }
        });

        // A 30 second timeout with zero retries means one slow or failed attempt goes straight to
        // the error listener.
        dailyScheduleRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The fragment itself is the tag, which onDestroy passes to cancelAll to drop its pending
        // requests.
        dailyScheduleRequest.setTag(this);
        AppController.getInstance().addToRequestQueue(dailyScheduleRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreateView. The adapter and the response callbacks read
        // through it, so the day's pending request is cancelled first.
        AppController.getInstance().getRequestQueue().cancelAll(this);
        if(realm !=null){
            realm.close();
        }
    }

    /**
     * Builds a fresh adapter over the live results and scrolls to the on-air row; the copy into
     * programList is used only to find that row. If several rows are on air the last one wins,
     * because the loop keeps scrolling; if none is, no scroll is made.
     */
    private void setAdapter(RealmResults<Program>scheduleList){
        weekScheduleAdapter = new WeekScheduleAdapter(getActivity(),scheduleList );
        recyclerView.setAdapter(weekScheduleAdapter);
        programList = new ArrayList<>(scheduleList);
        for (int i = 0 ; i < programList.size(); i ++) {
            if (getProgramStatus(programList.get(i).getScheduleStartTime(), programList.get(i).getScheduleEndTime()) == 1) {
                recyclerView.getLayoutManager().scrollToPosition(i);
            }
        }

    }

    /**
     * Deletes every Program row whose schedule day equals date, parsed to midnight with df; a date
     * that fails to parse is logged and nothing is deleted.
     */
    private void deleteBeforeInsert(Realm realm, final String date){
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                try {
                    RealmResults<Program>scheduleList = realm.where(Program.class).equalTo("scheduleDate", df.parse(date)).findAll();
                    if(scheduleList.size() > 0){
                        scheduleList.deleteAllFromRealm();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public class WeekScheduleAdapter extends RealmRecyclerViewAdapter<Program, WeekScheduleAdapter.ViewHolder> {

        @BindView(R.id.time_marker)
        TimelineView timeMarker;
        @BindView(R.id.text_timeline_date)
        TextView textTimelineDate;
        @BindView(R.id.program_name)
        TextView programName;
        @BindView(R.id.programDetailView)
        RelativeLayout programDetailView;
        @BindView(R.id.addReminder)
        ImageView addReminder;
        @BindView(R.id.onAirText)
        TextView onAirText;
        private Context context;
        private int lastAnimatedPosition = -1;
        private int avatarSize;
        private boolean animationsLocked = false;
        private boolean delayEnterAnimation = true;
        private boolean isTooltipShown = false;
        TimelineView timelineView;
        int positionLive;
        Drawable drawable;
        /**
         * Read back from the Reminder row in removeReminderFromDB and used as the alarm's request
         * code.
         */
        long reminderTimeInMillis;

        public WeekScheduleAdapter(Context context, OrderedRealmCollection<Program>scheduleList) {
            super(scheduleList, true);
            this.context = context;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // Binding here, not in the ViewHolder, points the adapter's fields at this row's
            // views; everything below writes to them.
            ButterKnife.bind(this, viewHolder.itemView);
            final Program program = getData().get(position);
            textTimelineDate.setText(program.getProgramStartTime() + "  -  " + program.getProgramEndTime());
            programName.setText(program.getProgramName());

            // Status 0 greys the row and hides the reminder button, 1 marks it live, and any other
            // value is an upcoming row that may take a reminder.
            if(getProgramStatus(program.getScheduleStartTime(), program.getScheduleEndTime()) == 0){
                programName.setTextColor(Color.parseColor("#FF797777"));
                timeMarker.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_inactive, android.R.color.darker_gray));
                addReminder.setVisibility(View.GONE);
                onAirText.setVisibility(View.GONE);

            }
            else if(getProgramStatus(program.getScheduleStartTime(), program.getScheduleEndTime()) == 1){
                positionLive = position;
                programName.setTextColor(Color.parseColor("#994c98"));
                timeMarker.setMarker(VectorDrawableUtils.getDrawable(context, R.drawable.ic_marker_active, R.color.colorRed));
                addReminder.setVisibility(View.GONE);
                onAirText.setVisibility(View.VISIBLE);
                // Fades the on-air label in over 700 ms and back out, reversing each cycle without
                // end.
                Animation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(700);
                anim.setStartOffset(20);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                onAirText.startAnimation(anim);
            }
            else{
                programName.setTextColor(Color.parseColor("#000000"));
                timeMarker.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker), ContextCompat.getColor(context, R.color.colorPrimary));
                addReminder.setVisibility(View.VISIBLE);
                drawable = AppCompatResources.getDrawable(context, R.drawable.ic_circular_alarm_set);
                Drawable alarmUnset = AppCompatResources.getDrawable(context, R.drawable.ic_alarm_add);
                // The alarm icon shows whether a Reminder row exists with exactly this start
                // instant.
                if(isProgramInReminderList(program.getScheduleStartTime())){
                    addReminder.setImageDrawable(drawable);
                }else{
                    addReminder.setImageDrawable(alarmUnset);
                    }

                onAirText.setVisibility(View.GONE);
                addReminder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Date scheduleStartTime = program.getScheduleStartTime();
                        Date currentTime = new Date();
                        boolean alarm_set = isProgramInReminderList(program.getScheduleStartTime());

                        if(!alarm_set) {
                            // Both instants are cut to whole minutes since the epoch before
                            // subtracting. For example, start 10:06:00 and now 10:00:59 give 6 and
                            // open the dialog, while start 10:05:30 gives 5 and only shows the
                            // toast.
                            if((scheduleStartTime.getTime() / (60 * 1000)) - (currentTime.getTime() / (60 * 1000)) <= 5 ){
                                Toast.makeText(getActivity(), "Show is starting in less than 5 Minutes", Toast.LENGTH_LONG).show();
                            }
                            else{
                                showReminderAlertDialog(program);
                            }

                        }
                        else {
                            // An existing reminder turns a tap into the cancel dialog instead of a
                            // second reminder.
                            showCancelReminderDialog(program);
                        }

                    }
                });

            }

        }

        /**
         * The view type encodes where the row sits in the list, from its position and the item
         * count, so each holder's timeline line is set up to match.
         */
        @Override
        public int getItemViewType(int position) {
            return TimelineView.getTimeLineViewType(position, getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule_timeline, parent, false);
            return new ViewHolder(view, viewType);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView, int viewType) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The viewType passed in comes from getItemViewType and sets the line style once
                // per holder; a recycled holder keeps it, because holders are reused only for the
                // same view type.
                timelineView = (TimelineView) itemView.findViewById(R.id.time_marker);
                timelineView.initLine(viewType);

            }
        }

        /**
         * Confirming removes the alarm and the Reminder row, then refreshes the list so the icon
         * switches back to unset.
         */
        void showCancelReminderDialog(final Program program){
            View mView = LayoutInflater.from(context).inflate(R.layout.alert_cancel_reminder,null);
            TextView alertTitle = (TextView)mView.findViewById(R.id.alertTitle);
            alertTitle.setText("Cancel Schedule Reminder for "+program.getProgramName() +" ?");
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.custom_alert_dialog);
            alertDialogBuilder.setView(mView);

            alertDialogBuilder.setPositiveButton("Yes, Cancel" ,

                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            removeReminderFromDB(program.getScheduleStartTime());
                            notifyDataSetChanged();

                        }
                    })

                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            // Window attributes are set before show so the dialog animation applies; the buttons
            // exist only after show, so their styling must come after it.
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#994c98"));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#994c98"));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(12.0f);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(12.0f);

        }

        /**
         * Offers three lead times; the spinner position decides how far before the program start
         * the alarm fires.
         */
        void showReminderAlertDialog(final Program program){
            View mView = LayoutInflater.from(context).inflate(R.layout.alert_confirm_reminder,null);
            final Spinner spinnerReminderView;
            spinnerReminderView = (Spinner)mView.findViewById(R.id.spinnerReminderView);

            // Spinner Drop down elements
            List<String> reminderTimeOptions = new ArrayList<String>();
            reminderTimeOptions.add("5 Minutes");
            reminderTimeOptions.add("10 Minutes");
            reminderTimeOptions.add("Right Before Show-Time");

            // Creating adapter for spinner
            ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_item,reminderTimeOptions);

            // Drop down layout style
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);

            // attaching data adapter to spinner
            spinnerReminderView.setAdapter(adapter);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.custom_alert_dialog);
            alertDialogBuilder.setView(mView);

            alertDialogBuilder.setPositiveButton("ok",

                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            Date scheduleStartTime = program.getScheduleStartTime();


                                Calendar c = Calendar.getInstance();
                                c.setTime(scheduleStartTime);
                                notifyDataSetChanged();
                                // Position 0 fires 5 minutes early, 1 fires 10 minutes early, and
                                // anything else fires at the start itself; a 20:00 start with
                                // position 1 stores and schedules 19:50.
                                if (spinnerReminderView.getSelectedItemPosition() == 0) {
                                    c.add(Calendar.MINUTE, -5);
                                    // The stored millis are the alarm time, which
                                    // scheduleNotification casts to int as the request code;
                                    // removeReminderFromDB rebuilds the same code from this value
                                    // to cancel the alarm.
                                    addReminderToDB(program.getScheduleStartTime(), c.getTimeInMillis());
                                    Notification notification = getNotification(program.getProgramName());
                                    scheduleNotification(notification, c);

                                } else if (spinnerReminderView.getSelectedItemPosition() == 1) {
                                    c.add(Calendar.MINUTE, -10);
                                    addReminderToDB(program.getScheduleStartTime(), c.getTimeInMillis());
                                    Notification notification = getNotification(program.getProgramName());
                                    scheduleNotification(notification, c);

                                } else {
                                    addReminderToDB(program.getScheduleStartTime(), c.getTimeInMillis());
                                    Notification notification = getNotification(program.getProgramName());
                                    scheduleNotification(notification, c);

                                }

                        }
                    })

                    .setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });

            final AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            alertDialog.show();
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#994c98"));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#994c98"));
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(12.0f);
            alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(12.0f);

        }

        /**
         * Reminders are keyed only by the program's start instant; no program id is stored with
         * them.
         */
        private boolean isProgramInReminderList(Date programStartTime){
            Reminder reminder = realm.where(Reminder.class).equalTo("programStartTime", programStartTime).findFirst();
            return reminder != null;
        }

        /**
         * Adds a row on each call without looking for an existing one; callers reach it only when
         * isProgramInReminderList was false.
         */
        private void addReminderToDB(final Date programStartTime, final long milliseconds){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Reminder reminder = realm.createObject(Reminder.class);
                    reminder.setProgramStartTime(programStartTime);
                    reminder.setReminderTimeInMillisecond(milliseconds);
                }
            });
        }

        private void removeReminderFromDB(final Date programStartTime){
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // The first matching row supplies the alarm time. The PendingIntent is rebuilt
                    // with the same AlarmReceiver target and request code used in
                    // scheduleNotification, which is enough for AlarmManager to match and cancel
                    // it, since extras are ignored in that match.
                    RealmResults<Reminder> reminderList = realm.where(Reminder.class).equalTo("programStartTime", programStartTime).findAll();
                    Reminder reminder = realm.where(Reminder.class).equalTo("programStartTime", programStartTime).findFirst();
                    reminderTimeInMillis = reminder.getReminderTimeInMillisecond();
                    Intent notificationIntent = new Intent(getActivity(), AlarmReceiver.class);
                    PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(),(int)reminderTimeInMillis, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
                    AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
                    alarmManager.cancel(pendingIntent);
                    reminderList.deleteAllFromRealm();
                }
            });
        }
    }

    /**
     * Posts the notification to AlarmReceiver at the calendar's time with an exact wake-up alarm.
     * The request code is the alarm millis cast to int, so reminders at different times get
     * separate PendingIntents, while FLAG_UPDATE_CURRENT replaces the extras of one set for the
     * same time.
     */
    private void scheduleNotification(Notification notification, Calendar calendar) {
        Intent notificationIntent = new Intent(getActivity(), AlarmReceiver.class);
        // The notification id comes from the current time cast to int, so reminders set at
        // different moments get different ids.
        notificationIntent.putExtra(AlarmReceiver.NOTIFICATION_ID, (int)System.currentTimeMillis());
        notificationIntent.putExtra(AlarmReceiver.NOTIFICATION, notification);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(getActivity(),(int)calendar.getTimeInMillis(), notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        Toast.makeText(getActivity().getApplicationContext(), "Reminder Set For " + scheduleDateFormat.format(calendar.getTime()) , Toast.LENGTH_LONG).show();
    }

    /**
     * Builds a high-priority notification titled as a program reminder, with the program name as
     * its text and the default sound and vibration; auto-cancel removes it when tapped.
     */
    private Notification getNotification(String mProgramName) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity());
        builder.setContentTitle("Program Reminder Notification" );
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(mProgramName ));
        builder.setContentText(mProgramName);
        builder.setAutoCancel(true);
        builder.setLights(Color.RED, 300, 100);
        builder.setLargeIcon(BitmapFactory.decodeResource(getActivity().getResources(),
                R.drawable.ic_stat_name));
        builder.setSmallIcon(R.drawable.ic_stat_name);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        builder.setPriority(Notification.PRIORITY_HIGH);
        return builder.build();

    }

    /**
     * Returns 1 when start <= now < end, 2 when now is before start, and otherwise 0. The end is
     * exclusive, so at exactly the end instant none of the tests match and the default 0 marks the
     * program past. For a 09:00 to 10:00 slot, 09:00 gives 1, 08:59 gives 2 and 10:00 gives 0.
     */
    private int getProgramStatus(Date startTime, Date endTime){
        //0: past.......1: on air.........2: future
        int programTimeStatus = 0;
        int pastMarker = 0;
        int onAirMarker = 1;
        int futureMarker = 2;
        Date currentTime = new Date();
        if (((currentTime.equals(startTime)) || (currentTime.after(startTime))) && (currentTime.before(endTime))) {

            programTimeStatus = onAirMarker;
            //on_air

        }
        else if (currentTime.before(startTime)) {

            programTimeStatus = futureMarker;
            //future

        }
        else if (currentTime.after(endTime)) {

            programTimeStatus = pastMarker;
            //past

        }

        return programTimeStatus;

    }
}
