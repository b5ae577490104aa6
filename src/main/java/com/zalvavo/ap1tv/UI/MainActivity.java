/*
 * Runs the app's home screen, which shows today's date, an on-air banner with a countdown, a
 * horizontal list of featured programs, a vertical news list, an email subscription card and a
 * navigation drawer that also handles login and logout. The banner reads today's schedule rows
 * from Realm. When none are stored, getScheduleByDay downloads and stores them, then runs
 * queryForCurrentProgram again. When the program on air is the day's last, queryNextDayProgram, or
 * getNextDaySchedule after a download, fills the next slot from tomorrow's rows. Both lists show
 * blank placeholder rows first and are refilled in place when their requests answer, and one Realm
 * instance, one preferences editor and the timer fields are shared by all these callbacks.
 */
package com.zalvavo.ap1tv.UI;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.bhargavms.dotloader.DotLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.login.LoginManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalvavo.ap1tv.AP1Reporter.Ap1Reporter_Activity;
import com.zalvavo.ap1tv.APIRequests.FeaturedPrograms;
import com.zalvavo.ap1tv.APIRequests.LatestNews;
import com.zalvavo.ap1tv.Adapters.FeaturedProgramAdapter;
import com.zalvavo.ap1tv.Adapters.NewsAdapter;
import com.zalvavo.ap1tv.DTO.News;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.DTO.Tag;
import com.zalvavo.ap1tv.Interfaces.JsonResponseHolder;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Implements View.OnClickListener so a single onClick serves every view registered in
 * initClickListeners, with the view id choosing the action.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.overLayView)
    RelativeLayout overLayView;
    @BindView(R.id.bottomView)
    LinearLayout bottomView;
    @BindView(R.id.scrollingContent)
    LinearLayout scrollingContent;
    @BindView(R.id.rootView)
    CoordinatorLayout rootView;
    @BindView(R.id.text_dot_loader)
    DotLoader textDotLoader;
    @BindView(R.id.onAirText)
    TextView onAirText;
    @BindView(R.id.currentProgramImageView)
    ImageView currentProgramImageView;
    @BindView(R.id.currentProgram)
    TextView currentProgram;
    @BindView(R.id.timeRemaining)
    TextView timeRemaining;
    @BindView(R.id.nextUp)
    TextView nextUp;
    @BindView(R.id.nextProgram)
    TextView nextProgram;
    @BindView(R.id.todaySchedule)
    TextView todaySchedule;
    @BindView(R.id.currentDate)
    TextView currentDate;
    @BindView(R.id.blurView)
    BlurView blurView;
    @BindView(R.id.featuredprograms)
    TextView featuredprograms;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.dividerTop)
    View dividerTop;
    @BindView(R.id.newsRecyclerView)
    RecyclerView newsRecyclerView;
    @BindView(R.id.tvDismissSubscr)
    TextView tvDismissSubscr;
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;
    @BindView(R.id.cardSubscribe)
    CardView cardSubscribe;
    @BindView(R.id.navAboutAp1)
    TextView navAboutAp1;
    @BindView(R.id.navFeedback)
    TextView navFeedback;
    @BindView(R.id.navNews)
    TextView navNews;
    @BindView(R.id.navPresenters)
    TextView navPresenters;
    @BindView(R.id.navPrograms)
    TextView navPrograms;
    @BindView(R.id.navSchedule)
    TextView navSchedule;
    @BindView(R.id.menuToggle)
    ImageView menuToggle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarLogo)
    ImageView toolbarLogo;
    @BindView(R.id.navAp1Reporter)
    TextView navAp1Reporter;
    @BindView(R.id.toolbar_container)
    RelativeLayout toolbarContainer;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.editEmail)
    EditText editEmail;
    @BindView(R.id.emailInputLayout)
    TextInputLayout emailInputLayout;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.signUpTextView)
    TextView signUpTextView;
    @BindView(R.id.admob_adview)
    AdView admobAdview;
    @BindView(R.id.Favorites)
    LinearLayout Favorites;
    @BindView(R.id.watchList)
    LinearLayout watchList;
    @BindView(R.id.signUp)
    RelativeLayout signUp;

    /**
     * Loaded in initViews and played on the current and next program texts only when
     * isAnimationrequired is true.
     */
    Animation upFromBottom;
    /**
     * Set when the program on air is the last row of today's sorted schedule, so the countdown's
     * onFinish turns to tomorrow's rows instead of querying today again.
     */
    boolean isLastProgramOfDay;
    /**
     * Formatting the current time with this pattern and parsing it back drops the time of day,
     * leaving midnight of today in the default zone; that midnight is the scheduleDate key in
     * Realm, and the formatted string is the date sent to the schedule URL. The single d prints
     * day 5 as "5", not "05".
     */
    SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-d");
    /**
     * Produces day, full month name and year separated by spaces, which getTodayDate splits on the
     * spaces.
     */
    SimpleDateFormat toFormat = new SimpleDateFormat("d MMMM yyyy");
    /**
     * Parses the requested day joined with a 12-hour time and AM/PM marker into a full timestamp,
     * so it must receive text shaped like the output of dateToDb.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm a");
    /**
     * Reads 24-hour times such as "14:30:00" from the schedule response.
     */
    SimpleDateFormat dateFromServer = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Turns a parsed server time into 12-hour text such as "02:30 PM", which is both stored for
     * display and joined to the day for formatter.
     */
    SimpleDateFormat dateToDb = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    /**
     * Parses day strings produced by fromFormat; when parsing, SimpleDateFormat accepts a
     * one-digit day under the dd pattern, so "…-5" gives the same midnight that fromFormat gives.
     */
    final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Created once in onCreate and reused by the click, response and resume code; some paths
     * replace it with a fresh edit() first, and every write here ends with apply().
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    SessionManager sessionManager;
    GoogleSignInClient googleSignInClient;

    /**
     * Built in getRecentNews over newsList; the list is cleared and refilled in place, and the
     * adapter is told through notifyDataSetChanged.
     */
    private NewsAdapter mAdapter;
    private ArrayList<News> newsList = new ArrayList<>();
    /**
     * Starts with five blank programs and is refilled in place when the featured programs response
     * arrives.
     */
    List<Program> featuredProgramList = new ArrayList<>();
    /**
     * Today's schedule rows copied out of the Realm results in start-time order, so index i + 1 is
     * the program after index i.
     */
    private List<Program> programList;
    /**
     * Parallel arrays filled from the response's "newsCategory" array, the same index pairing a
     * category name with its color; both stay null until a news response has been parsed.
     */
    private String[] mTitles;
    private String[] mColors;
    FeaturedProgramAdapter featuredProgramAdapter;
    Realm realm;
    /**
     * Holds the most recent countdown started by queryForCurrentProgram so onDestroy can cancel
     * it.
     */
    CountDownTimer countDownTimer;
    /**
     * Used as the loop counter while news items are parsed in getRecentNews.
     */
    int newsIndex;
    /**
     * False at start so the first banner fill appears without animation; the countdown's onFinish
     * sets it to true so later program changes slide up.
     */
    boolean isAnimationrequired;
    /**
     * Created in initViews: the vertical one drives the news list, the horizontal one the featured
     * programs strip.
     */
    LinearLayoutManager verticalLayoutManager;
    LinearLayoutManager horizontalLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These flags let the layout extend behind the status bar; fixToolbarHeight adds the
        // status bar height as toolbar padding so the toolbar content is not covered.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because it looks the ids up in the inflated layout,
        // and it must precede every call below, all of which use bound views.
        ButterKnife.bind(this);
        // One Realm instance for the life of the screen, shared by the schedule queries and closed
        // in onDestroy.
        realm = Realm.getDefaultInstance();
        sharedPreferences = getSharedPreferences(Constants.AP1PREFS, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        sessionManager = new SessionManager(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // initViews runs before the data loads because it sets the layout managers for both lists
        // and loads upFromBottom, which the banner query may play.
        initViews();
        fixToolbarHeight();
        checkSession();
        getTodayDate();
        setupBlurView();
        checkAuditionStatus();
        // Posting to a Handler runs the banner query after onCreate returns, once the main thread
        // reaches this message.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                queryForCurrentProgram();
            }
        });
        // The news and featured requests go out independently; each shows placeholders at once and
        // replaces them in its own response callback.
        getRecentNews();
        getFeaturedPrograms();
        initClickListeners();
        // The reporter prompt shows 1600 ms after start on every launch until the stored flag
        // becomes true.
        if (!sharedPreferences.getBoolean("isReporterPromptShown", false)){

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Points the prompt at the menu toggle, since the AP1 Reporter entry lives in
                    // the drawer that button opens.
                    new MaterialTapTargetPrompt.Builder(MainActivity.this)
                            .setTarget(findViewById(R.id.menuToggle))
                            .setFocalColour(getResources().getColor(R.color.colorPrimaryDark))
                            .setPrimaryText("Introducing AP1 Reporter!!")
                            .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                            .setSecondaryText("Sign Up As AP1 Reporter and start sending news reports to us right from your smartphone.")
                            .setPrimaryTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                            .setSecondaryTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                    // The flag is stored only when the prompt is dismissed.
                                    // Until then the prompt reappears on later launches.
                                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                        editor.putBoolean("isReporterPromptShown", true).apply();
                                    }
                                }
                            })
                            .setSecondaryTextSize(50f)
                            .setSecondaryTextColour(getResources().getColor(R.color.colorWhite))
                            .show();
                }
            }, 1600);
        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and leaves the screen only when the drawer is already
        // shut.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    private void initClickListeners() {
        todaySchedule.setOnClickListener(this);
        tvDismissSubscr.setOnClickListener(this);
        tvSubscribe.setOnClickListener(this);
        navAboutAp1.setOnClickListener(this);
        navFeedback.setOnClickListener(this);
        navSchedule.setOnClickListener(this);
        navPresenters.setOnClickListener(this);
        fab.setOnClickListener(this);
        menuToggle.setOnClickListener(this);
        navNews.setOnClickListener(this);
        navPrograms.setOnClickListener(this);
        Favorites.setOnClickListener(this);
        signUp.setOnClickListener(this);
        watchList.setOnClickListener(this);
        navAp1Reporter.setOnClickListener(this);
    }

    /**
     * Looks up the platform's status_bar_height dimension; an id of 0 means the resource was not
     * found, and the method then returns 0, so no padding is added.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onClick(View view) {
        // Dispatches by the clicked view's id; every screen opened here uses the same right-in,
        // left-out transition.
        switch (view.getId()) {
            case R.id.fab:
                startActivity(new Intent(MainActivity.this, ScheduleActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.tvDismissSubscr:
                // Storing "dontsubscribe" makes checkSession hide the card on later launches;
                // slideToRight removes it from the current screen.
                editor = sharedPreferences.edit();
                editor.putBoolean("dontsubscribe", true).apply();
                slideToRight(cardSubscribe);
                break;
            case R.id.tvSubscribe:
                // Sends the typed text as it is; registerUser passes it unchanged as the "email"
                // form field.
                registerUser(editEmail.getText().toString());
                break;
            case R.id.todaySchedule:
                startActivity(new Intent(MainActivity.this, ScheduleActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.navNews:
                startActivity(new Intent(MainActivity.this, NewsActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.navPrograms:
                startActivity(new Intent(MainActivity.this, Program_Activity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
            case R.id.navSchedule:
                startActivity(new Intent(MainActivity.this, ScheduleActivity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.navPresenters:
                startActivity(new Intent(MainActivity.this, Presenters_Activity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.navAboutAp1:
                startActivity(new Intent(MainActivity.this, About_Activity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            case R.id.navFeedback:
                startActivity(new Intent(MainActivity.this, Feedback_Activity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;

            // Opens or closes the left drawer depending on its current state.
            case R.id.menuToggle:
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;

            case R.id.signUp:
                // The same drawer row acts as Log In when no session exists and as Log Out when
                // one does; signUpTextView's text is switched to match.
                if (!sessionManager.isLoggedIn()) {
                    startActivity(new Intent(MainActivity.this, Login_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    // Signs out through the provider that created the session: Google through
                    // googleSignInClient, built in checkSession, and otherwise the Facebook
                    // LoginManager.
                    if (sessionManager.isGoogleLoggedIn()) {
                        googleSignInClient.signOut()
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {

                                    }
                                });
                    } else {

                        LoginManager.getInstance().logOut();

                    }

                    // The local cleanup below runs right away and does not wait for the Google
                    // sign-out task to complete.
                    if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                    sessionManager.setLogin(false);
                    userName.setText("Welcome, Guest");
                    profileImage.setImageResource(R.drawable.avatar);
                    signUpTextView.setText("Log In ");
                    // Removing the stored profile keys makes checkSession and onResume fall back
                    // to the guest header.
                    editor.remove("userImage");
                    editor.remove("userName");
                    editor.remove("userEmail").apply();
                    Toast.makeText(getApplicationContext(), "Logged Out Successfully.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.navAp1Reporter:
                // The reporter screen needs a session; without one the login screen opens with the
                // extra "gotoNextVC" set to the string "true".
                if (sessionManager.isLoggedIn()) {
                    startActivity(new Intent(MainActivity.this, Ap1Reporter_Activity.class));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    Toast.makeText(getApplicationContext(), "Please Login First to Continue.", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(MainActivity.this, Login_Activity.class).putExtra("gotoNextVC", "true"));
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;
            case R.id.Favorites:
                startActivity(new Intent(MainActivity.this, Favorite_Activity.class));
                overridePendingTransition(R.anim.right_in, R.anim.left_out);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.homescreen_menu, menu);
        // Returning true makes the inflated menu visible in the action bar.
        return true;
    }

    public void slideToRight(final View view) {
        // Moves the view right by its own width, so a view that has not been laid out yet, with
        // width 0, shows no movement.
        TranslateAnimation animate = new TranslateAnimation(0, view.getWidth(), 0, 0);
        animate.setDuration(500);
        // fillAfter keeps the view at its shifted place until onAnimationEnd sets it GONE, so the
        // space it took collapses only after the 500 ms slide.
        animate.setFillAfter(true);
        view.startAnimation(animate);
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void getTodayDate() {
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        Date date;
        try {
            // Formatting and parsing with fromFormat yields today at midnight; toFormat then gives
            // day, month name and year, for example "5", the month name in the default locale, and
            // the year.
            date = fromFormat.parse(fromFormat.format(new Date()));
            // Only the day at index 0 and the month at index 1 are shown; the year at index 2 is
            // not used.
            String splitDates[] = toFormat.format(date).split(" ");
            SpannableString day = new SpannableString(splitDates[0]);
            day.setSpan(new RelativeSizeSpan(1.6f), 0, day.length(), 0);
            currentDate.setText(day);

            // The day is drawn 1.6 times larger, then the superscript suffix from
            // getDayNumberSuffix and the month follow, giving for day 5 a large "5", a raised "th"
            // and the month name.
            currentDate.append(Html.fromHtml(getDayNumberSuffix(c.get(Calendar.DAY_OF_MONTH))));
            currentDate.append(" " + splitDates[1]);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    private String getDayNumberSuffix(int day) {
        // 11 to 13 are tested first because their last digit would otherwise pick st, nd or rd: 11
        // gives "th", while 21 gives 21 % 10 = 1 and so "st", and 22 gives "nd".
        if (day >= 11 && day <= 13) {
            return "<sup>th</sup>";
        }
        switch (day % 10) {
            case 1:
                return "<sup>st</sup>";
            case 2:
                return "<sup>nd</sup>";
            case 3:
                return "<sup>rd</sup>";
            default:
                return "<sup>th</sup>";
        }
    }

    private void setupBlurView() {
        final Drawable windowBackground = getWindow().getDecorView().getBackground();
        // Blurs the drawer layout's content under blurView with radius 10, using the window
        // background as the base it draws over.
        blurView.setupWith(drawerLayout)
                .windowBackground(windowBackground)
                .blurRadius(10f);
    }

    private void getFeaturedPrograms() {
        // Five blank programs give the horizontal strip five cards to show while the request is in
        // flight.
        for (int i = 0; i < 5; i++) {
            Program program = new Program();
            program.setProgramImageUrl("");
            program.setProgramName("");
            program.setProgramId("");
            program.setHour("");
            program.setMinute("");
            program.setProgramDescription("");
            featuredProgramList.add(program);
        }
        featuredProgramAdapter = new FeaturedProgramAdapter(featuredProgramList, this);
        recyclerView.setAdapter(featuredProgramAdapter);
        featuredProgramAdapter.notifyDataSetChanged();

        FeaturedPrograms featuredPrograms = new FeaturedPrograms(this);
        featuredPrograms.getFeaturedPrograms(new JsonResponseHolder() {
            @Override
            public void onResponse(String response) {
                // On either error string the five placeholders stay in the list.
                if (response.matches("Network Error.") || response.matches("server error")) {

                } else {
                    try {
                        // The list is cleared before parsing, so a JSONException part way through
                        // leaves only the programs parsed before it.
                        featuredProgramList.clear();

                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("programs");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject responseObject = jsonArray.getJSONObject(i);
                            Program program = new Program();
                            program.setProgramImageUrl(responseObject.getString("cover_image"));
                            program.setProgramName(responseObject.getString("title"));
                            program.setSubHeading(responseObject.getString("subHeading"));
                            // The numeric id is turned into a string to match the string id the
                            // placeholders use.
                            program.setProgramId(responseObject.getInt("id") + "");
                            program.setHour(responseObject.getString("hours"));
                            program.setMinute(responseObject.getString("minute"));
                            program.setProgramDescription(responseObject.getString("description"));
                            featuredProgramList.add(program);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after both a full parse and a failed one, so the strip always reflects
                    // what the list now holds.
                    featuredProgramAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    private void calculateDiff(final List<News> oldList, final List<News> newList) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
            }
        });
        diffResult.dispatchUpdatesTo(mAdapter);
    }

    private ArrayList<Tag> getTags() {
        ArrayList<Tag> tags = new ArrayList<>();
        for (int i = 0; i < mTitles.length; i++) {
            Tag t = new Tag(mTitles[i], mColors[i]);
            tags.add(t);
        }
        return tags;
    }

    private ArrayList<News> findByTags(List<Tag> tags) {
        ArrayList<News> results = new ArrayList<>();
        for (News news : newsList) {
            for (Tag t : tags) {
                if (news.hasTag(t.getText()) && !results.contains(news)) {
                    results.add(news);
                }
            }
        }
        return results;
    }

    private void fixToolbarHeight() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // hdpi and xhdpi screens get their own logo drawables and xxxhdpi scales the logo by 1.3;
        // low, medium and any other density keep the layout's default logo.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
            case DisplayMetrics.DENSITY_MEDIUM:
                //do nothing
                break;
            case DisplayMetrics.DENSITY_HIGH:
                toolbarLogo.setImageResource(R.drawable.toolbar_logo_hdpi);
                toolbarLogo.requestLayout();
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                toolbarLogo.setImageResource(R.drawable.toolbar_logo_xhdpi);
                toolbarLogo.requestLayout();
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                toolbarLogo.setScaleX(1.3f);
                toolbarLogo.setScaleY(1.3f);
                toolbarLogo.requestLayout();
                break;
        }
        // From KitKat on, the toolbar is padded by the status bar height because onCreate's flags
        // let the content draw behind it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            toolbar.requestLayout();
        }
    }

    private void checkSession() {
        // The card is hidden only when the key exists and holds true, the only value the shown
        // code writes to it.
        if (sharedPreferences.contains("dontsubscribe")) {
            if (sharedPreferences.getBoolean("dontsubscribe", true)) {
                cardSubscribe.setVisibility(View.GONE);
            }
        }
        // For a stored session the header is filled from preferences, with the avatar drawable
        // when the image fails to load.
        if (sessionManager.isLoggedIn()) {
            signUpTextView.setText("Log Out");
            navAp1Reporter.setVisibility(View.VISIBLE);
            userName.setText(sharedPreferences.getString("userName", null));
            Glide.with(getApplicationContext())
                    .load(sharedPreferences.getString("userImage", ""))
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .error(R.drawable.avatar)
                    .into(profileImage);
            //initialize google signinclient
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestProfile()
                    .build();
            // googleSignInClient is built here, and only when a session exists at creation, for
            // the Log Out branch in onClick.
            googleSignInClient = GoogleSignIn.getClient(this, gso);
        }
    }

    private void getRecentNews() {
        // The bound i <= 10 adds eleven placeholder rows, indexes 0 to 10, each with one empty tag
        // so the adapter has a tag to read.
        for (int i = 0; i <= 10; i++) {
            News news = new News(
                    0,
                    "",
                    "",
                    "",
                    "",
                    "", "",
                    new ArrayList<Tag>() {{
                        add(new Tag("",""));
                    }}
                    , ""
            );
            newsList.add(news);
        }
        //initialize adapter for News
        mAdapter = new NewsAdapter(this, newsList, realm);
        newsRecyclerView.setAdapter(mAdapter);
        //get latest News from server
        LatestNews latestNews = new LatestNews(this);
        latestNews.getLatestNews(new JsonResponseHolder() {
            @Override
            public void onResponse(String response) {
                // On this string the placeholders, the overlay and the dot loader all stay on
                // screen.
                if (response.matches("Network Error")) {

                } else {
                    try {
                        newsList.clear();
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("newsCategory");
                        // Both arrays are sized to the number of categories, so every name index
                        // has a color.
                        mTitles = new String[jsonArray.length()];
                        mColors = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mTitles[i] = jsonArray.getJSONObject(i).getString("name");
                            mColors[i] = jsonArray.getJSONObject(i).getString("color");
                        }

                        JSONArray newsArray = jsonObject.getJSONArray("news");
                        // Each news item carries exactly one tag, built from its own category name
                        // and color.
                        for (newsIndex = 0; newsIndex < newsArray.length(); newsIndex++) {
                            final JSONObject jsonObjectNewsItem = newsArray.getJSONObject(newsIndex);
                            News news = new News(
                                    jsonObjectNewsItem.getInt("id"),
                                    jsonObjectNewsItem.getString("newsCategory"),
                                    jsonObjectNewsItem.getString("categoryColor"),
                                    jsonObjectNewsItem.getString("newsCategoryId"),
                                    jsonObjectNewsItem.getString("title"),
                                    jsonObjectNewsItem.getString("description"),
                                    jsonObjectNewsItem.getString("image"),
                                    new ArrayList<Tag>() {{
                                        add(new Tag(jsonObjectNewsItem.getString("newsCategory"), jsonObjectNewsItem.getString("categoryColor")));
                                    }},
                                    jsonObjectNewsItem.getString("time")
                            );
                            newsList.add(news);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Reached after an error too, so the adapter learns of the cleared list and
                    // the loading overlay and dot loader are hidden.
                    mAdapter.notifyDataSetChanged();
                    overLayView.setVisibility(View.GONE);
                    textDotLoader.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Live TV opens the stored channel link through videoPlayerIntent, which does nothing when
        // no link has been stored.
        if (item.getItemId() == R.id.action_live_tv) {
            MainActivity.videoPlayerIntent(this, sharedPreferences);
        } else if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(MainActivity.this, Notifications_Activity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        }
        // Returns true for every item, including ids not handled above.
        return true;
    }

    private void queryForCurrentProgram() {
        try {
            // finalDate is midnight today, the same key getScheduleByDay stores as scheduleDate.
            final Date finalDate = fromFormat.parse(fromFormat.format(new Date()));
            // A closed instance is replaced with a fresh default instance before it is queried.
            if (realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Sorting by start time is what lets index i + 1 be treated as the next
                    // program.
                    RealmResults<Program> result = realm.where(Program.class)
                            .equalTo("scheduleDate", finalDate)
                            .findAllSorted("scheduleStartTime", Sort.ASCENDING);
                    // An empty result means today's schedule is not stored yet. getScheduleByDay
                    // fetches and stores it, then calls this method again if a row was stored.
                    if (result.size() > 0) {
                        programList = new ArrayList<>(result);
                        for (int i = 0; i < programList.size(); i++) {
                            // getProgramStatus returns 1 only for a row whose start is at or
                            // before now and whose end is after now; the banner, the next slot and
                            // a countdown are set for every such row.
                            if (getProgramStatus(
                                    programList.get(i).getScheduleStartTime(),
                                    programList.get(i).getScheduleEndTime())
                                    == 1) {
                                if (isAnimationrequired) {
                                    currentProgram.startAnimation(upFromBottom);
                                }

                                try {
                                    currentProgram.setText(programList.get(i).getProgramName());
                                    Glide.with(getApplicationContext())
                                            .load(programList.get(i).getProgramImageUrl())
                                            .centerCrop()
                                            .skipMemoryCache(true)
                                            .crossFade()
                                            .placeholder(R.drawable.ap1_logo_toolbar)
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(currentProgramImageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // When the program on air is the last row, the next slot comes
                                // from tomorrow's rows instead of index i + 1.
                                if (i == programList.size() - 1) {
                                    isLastProgramOfDay = true;
                                    queryNextDayProgram(finalDate, false);
                                } else {
                                    if (isAnimationrequired)
                                        nextProgram.startAnimation(upFromBottom);
                                    nextProgram.setText(programList.get(i + 1).getProgramName());
                                }
                                // Time left until the current program ends; for example an end of
                                // 10:00:00 with the time now 09:58:30 gives 90,000 ms.
                                long millisUntilFinished =
                                        programList.get(i).getScheduleEndTime().getTime() - System.currentTimeMillis();
                                countDownTimer = new CountDownTimer(millisUntilFinished, 1000) {
                                    public void onTick(long millisUntilFinished) {
                                        // Splits the remaining milliseconds into hours, minutes
                                        // within the hour and seconds within the minute: 3,725,000
                                        // ms is 1 hour, 62 - 60 = 2 minutes and 3,725 - 3,720 = 5
                                        // seconds, shown as "01:02:05".
                                        String hms = String.format("%02d:%02d:%02d",
                                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                                        );
                                        timeRemaining.setText(hms);
                                    }

                                    public void onFinish() {
                                        // Later banner updates animate from this point on.
                                        isAnimationrequired = true;
                                        timeRemaining.setText("");
                                        // With programs left today the query runs again and picks
                                        // the row now airing; after the day's last program,
                                        // tomorrow's first two rows fill the banner.
                                        if (!isLastProgramOfDay) {
                                            queryForCurrentProgram();
                                        } else if (isLastProgramOfDay) {
                                            queryNextDayProgram(finalDate, true);
                                        }
                                    }
                                }.start();
                            }
                        }
                    } else {
                        //no schedule found so lets download from network
                        getScheduleByDay(fromFormat.format(new Date()));
                    }
                }
            });
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns 1 when start <= now < end, 2 when now is before the start, and 0 otherwise. With
     * 09:00 to 10:00, 09:00 exactly gives 1, 08:59 gives 2, and 10:00 exactly is neither before
     * the start, before the end nor after the end, so it reaches the final return 0.
     */
    private int getProgramStatus(Date startDate, Date endDate) {
        Date currentTime = new Date();
        if ((currentTime.equals(startDate) || currentTime.after(startDate))
                && currentTime.before(endDate)) {
            //date is present
            return 1;
        } else if (currentTime.before(startDate)) {
            //date is in future
            return 2;
        } else if (currentTime.after(endDate)) {
            //expired
            return 0;
        }
        return 0;
    }

    private void queryNextDayProgram(Date finalDate, boolean isLastProgramFinished) {

        Calendar c = Calendar.getInstance();
        c.setTime(finalDate);
        // Calendar.add carries across month and year ends, so the last day of a month rolls to the
        // first of the next.
        c.add(Calendar.DATE, 1);
        final Date nextDayDate = c.getTime();
        RealmResults<Program> result = realm.where(Program.class)
                .equalTo("scheduleDate", nextDayDate)
                .findAllSorted("scheduleStartTime", Sort.ASCENDING);
        // No stored rows for tomorrow means they are downloaded by getNextDaySchedule, which
        // applies the same choice after storing them.
        if (result.size() > 0) {
            List<Program> programList = new ArrayList<>(result);
            // After the day's last program ends, tomorrow's first program is shown as current and
            // its second as next, or an empty next slot when tomorrow holds one row; before that,
            // only the next slot changes.
            if (isLastProgramFinished) {
                currentProgram.setText(programList.get(0).getProgramName());
                nextProgram.setText(programList.size() > 1 ? programList.get(1).getProgramName() : "");
            } else if (!isLastProgramFinished) {
                nextProgram.setText(programList.get(0).getProgramName());
            }

        } else {
            //no schedule found on next date so lets get from network
            getNextDaySchedule(fromFormat.format(nextDayDate), isLastProgramFinished);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown would otherwise go on updating this screen and reopen its Realm.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tells the news adapter to rebind its rows each time the screen returns to the
        // foreground.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (sessionManager.isLoggedIn()) {
            // Constants.shouldSetUserInfo is a static flag; it is cleared after the header is
            // refreshed, so the header reloads once each time the flag is set.
            if (Constants.shouldSetUserInfo) {
                signUpTextView.setText("Log out");
                userName.setText(sharedPreferences.getString("userName", null));
                Glide.with(getApplicationContext()).load(sharedPreferences.getString("userImage", ""))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop()
                        .placeholder(R.drawable.avatar)
                        .error(R.drawable.avatar).into(profileImage);
                Constants.shouldSetUserInfo = false;
            }
        } else {
            // With no session the header is reset to the guest view and the stored profile keys
            // are removed, the same cleanup the Log Out branch of onClick does.
            userName.setText("Welcome, Guest");
            profileImage.setImageResource(R.drawable.avatar);
            signUpTextView.setText("Log In ");
            editor.remove("userImage");
            editor.remove("userName");
            editor.remove("userEmail").apply();
        }
    }

    /**
     * Static so other screens can open the live link with their own preferences; the link is the
     * one checkAuditionStatus stores.
     */
    public static void videoPlayerIntent(Context context, SharedPreferences sharedPreferences) {
        // matches("") is true only for an empty string, so a missing key, read as "", skips both
        // launches.
        if (!sharedPreferences.getString("youtubeChannelLink", "").matches("")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Limiting the intent to the YouTube app package opens the link there;
                // ActivityNotFoundException means that app is absent, and the fallback drops the
                // package so any handler, such as a browser, can open it.
                intent.setPackage("com.google.android.youtube");
                intent.setData(Uri.parse(sharedPreferences.getString("youtubeChannelLink", "")));
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(sharedPreferences.getString("youtubeChannelLink", "")));
                context.startActivity(intent);
            }
        }

    }

    private void registerUser(final String userEmail) {
        final ProgressDialog pDialog;
        // The dialog cannot be cancelled by the user; both the success and the error listener
        // dismiss it.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Subscribing...");
        pDialog.setCancelable(false);
        pDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, Constants.URL_SUBSCRIBE_USER, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                pDialog.dismiss();
                Log.i("subscribeResponse", s);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    // A missing or non-boolean "status" throws JSONException, which is only
                    // logged, leaving the card in place.
                    boolean status = jsonObject.getBoolean("status");
                    // Only a true status marks the user as subscribed, slides the card away and
                    // shows the toast; false leaves the card visible with no message.
                    if (status) {
                        editor = sharedPreferences.edit();
                        editor.putBoolean("dontsubscribe", true).apply();
                        slideToRight(cardSubscribe);
                        Toast.makeText(getApplicationContext(), "Subscription Successful", Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pDialog.dismiss();
                // These three error types show the same message; any other error only closes the
                // dialog.
                if (volleyError instanceof NetworkError) {
                    Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (volleyError instanceof NoConnectionError) {
                    Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (volleyError instanceof TimeoutError) {
                    Toast.makeText(MainActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley sends this map as the POST form body, here a single "email" field.
                final Map<String, String> params = new HashMap<>();
                params.put("email", userEmail);

                return params;
            }

        };
        // A 30-second timeout with 0 retries, so the POST is sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000
                , 0
                , DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The request goes onto AppController's shared queue, and its listeners fire when it
        // completes.
        AppController.getInstance().addToRequestQueue(request);

    }

    private void initViews() {
        verticalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        horizontalLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        newsRecyclerView.setLayoutManager(verticalLayoutManager);
        // Fixed size tells each RecyclerView that adapter changes do not resize the list view
        // itself.
        newsRecyclerView.setHasFixedSize(true);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(horizontalLayoutManager);

        // Loaded here, before the banner query runs, because queryForCurrentProgram may start this
        // animation.
        upFromBottom = AnimationUtils.loadAnimation(this, R.anim.up_from_bottom);
        // Initialises the mobile ads SDK with the app id from resources, then requests one ad for
        // the banner view.
        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.ad_mob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdview.loadAd(adRequest);
    }

    private void checkAuditionStatus() {
        // Reads "tvLiveLink" from the response and stores it as "youtubeChannelLink", the key
        // videoPlayerIntent and the Live TV menu item read.
        StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, Constants.URL_CHECK_AUDITION, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(s);
                    // A JSONException leaves any link stored earlier in place.
                    editor.putString("youtubeChannelLink", jsonObject.getString("tvLiveLink")).apply();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError) {
                } else if (volleyError instanceof NoConnectionError) {
                } else if (volleyError instanceof TimeoutError) {
                }

            }
        });

        // Same policy as the other requests here: 30-second timeout, no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private void getScheduleByDay(final String date) {
        // The date in the URL is the fromFormat string, for example a single-digit day without a
        // leading zero.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_SCHEDULES_BY_DAY + date, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                try {
                    // The whole day's rows are written in one transaction; an exception caught
                    // inside execute still lets it commit the rows created before the failure.
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("schedule");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject scheduleJsonObject = jsonArray.getJSONObject(i);
                                    // A new Program row is created for each schedule entry; rows
                                    // already stored for the same day are not replaced.
                                    Program schedule = realm.createObject(Program.class);
                                    schedule.setProgramId(scheduleJsonObject.getString("programId"));
                                    // df gives the same midnight as fromFormat for this string,
                                    // which is what the equalTo queries on scheduleDate match.
                                    schedule.setScheduleDate(df.parse(date));
                                    schedule.setProgramName(scheduleJsonObject.getString("program"));
                                    schedule.setProgramImageUrl(scheduleJsonObject.getString("coverImage"));
                                    // A server time such as "14:30:00" is reread as a time,
                                    // rendered as "02:30 PM" and joined to the requested day, so
                                    // formatter yields that day at 14:30.
                                    schedule.setScheduleStartTime(formatter.parse(date + " " + dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("startTime")))));
                                    schedule.setScheduleEndTime(formatter.parse(date + " " + dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("endTime")))));
                                    // Called after both times are set, so the method sees the
                                    // start and end built on the same requested day.
                                    schedule.moveEndPastMidnight();
                                    // These are the 12-hour display strings, kept apart from the
                                    // timestamps used for the status checks.
                                    schedule.setProgramStartTime(dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("startTime"))));
                                    schedule.setProgramEndTime(dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("endTime"))));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // Re-running the query now finds the rows stored above, so the banner fills
                    // without another request. With no row stored for the day it would only ask
                    // for the day again, without end, so it is not run.
                    if (realm.where(Program.class).equalTo("scheduleDate", df.parse(date)).findAll().size() > 0) {
                        queryForCurrentProgram();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                if (volleyError instanceof NetworkError) {
                } else if (volleyError instanceof NoConnectionError) {
                } else if (volleyError instanceof TimeoutError) {
                }
            }
        });

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsObjRequest);

    }

    private void getNextDaySchedule(final String dateFormatted, final boolean isLastProgramFinished) {
        // Same download and storage as getScheduleByDay, but for tomorrow; after storing, only the
        // banner slots are updated and no countdown is started.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_SCHEDULES_BY_DAY + dateFormatted, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(final JSONObject jsonObject) {
                if (realm == null) {
                    realm = Realm.getDefaultInstance();
                }
                try {
                    realm.executeTransaction(new Realm.Transaction() {
                        @Override
                        public void execute(@NonNull Realm realm) {
                            try {
                                JSONArray jsonArray = jsonObject.getJSONArray("schedule");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject scheduleJsonObject = jsonArray.getJSONObject(i);
                                    Program schedule = realm.createObject(Program.class);
                                    schedule.setProgramId(scheduleJsonObject.getString("programId"));
                                    schedule.setScheduleDate(df.parse(dateFormatted));
                                    schedule.setProgramName(scheduleJsonObject.getString("program"));
                                    schedule.setProgramImageUrl(scheduleJsonObject.getString("coverImage"));
                                    schedule.setScheduleStartTime(formatter.parse(dateFormatted + " " + dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("startTime")))));
                                    schedule.setScheduleEndTime(formatter.parse(dateFormatted + " " + dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("endTime")))));
                                    schedule.moveEndPastMidnight();
                                    schedule.setProgramStartTime(dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("startTime"))));
                                    schedule.setProgramEndTime(dateToDb.format(dateFromServer.parse(scheduleJsonObject.getString("endTime"))));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // Reading back with the fromFormat key matches the df key used when storing,
                    // so the rows just written are found.
                    RealmResults<Program> result = realm.where(Program.class)
                            .equalTo("scheduleDate", fromFormat.parse(dateFormatted))
                            .findAllSorted("scheduleStartTime", Sort.ASCENDING);

                    if (result.size() > 0) {
                        List<Program> programList = new ArrayList<>(result);
                        // Applies the same choice as queryNextDayProgram: tomorrow's first and
                        // second rows when today's last program has ended, otherwise only
                        // tomorrow's first row as next.
                        if (isLastProgramFinished) {
                            currentProgram.setText(programList.get(0).getProgramName());
                            nextProgram.setText(programList.size() > 1 ? programList.get(1).getProgramName() : "");
                        } else if (!isLastProgramFinished) {
                            nextProgram.setText(programList.get(0).getProgramName());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike getScheduleByDay, network, no-connection and timeout failures here show a
                // toast; other error types show nothing.
                if (volleyError instanceof NetworkError) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (volleyError instanceof NoConnectionError) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                } else if (volleyError instanceof TimeoutError) {
                    Toast.makeText(MainActivity.this.getApplicationContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController.getInstance().addToRequestQueue(jsObjRequest);

    }
}
