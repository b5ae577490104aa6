/*
 * Shows one contestant's profile from the launching intent's extras and lets a signed-in user vote
 * by SMS or by an email form. The default time zone picks the vote path: Nepal's zone gets the SMS
 * button and every other zone gets the email button. The email path shows the interstitial ad if
 * it is ready, and otherwise shows a bottom sheet form. That form checks for a country and for an
 * active tun0 interface before postInternationalVoting sends a Volley POST. An app bar offset
 * listener shrinks the profile image and slides the name and age labels as the header collapses
 * and expands. setupAppBarAndAds must run in onCreate before any vote tap, since the email button
 * reads the interstitial it creates.
 */
package com.zalvavo.ap1tv.UI;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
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
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mukesh.countrypicker.CountryPicker;
import com.mukesh.countrypicker.CountryPickerListener;
import com.zalvavo.ap1tv.DTO.AppConfig;
import com.zalvavo.ap1tv.DTO.JSONURLS;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.BottomDialog;
import com.zalvavo.ap1tv.Utils.SessionManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ButterKnife fills the annotated view fields only when bind runs in onCreate, so none of them may
 * be touched before that call.
 */
public class ContestantDetailActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    /**
     * id is the value posted as contestant_id in the email vote, while contestantId is the text
     * put in the SMS body; they come from two different extras, "contestantId" and "Id".
     */
    String id, contestantImage, contestantId, votingStatus, eliminationStatus, contestantDesc;
    @BindView(R.id.profileBlur)
    ImageView profileBlur;
    @BindView(R.id.contestant_name)
    TextView contestantName;
    @BindView(R.id.contestantAge)
    TextView contestantAge;
    @BindView(R.id.contestantProfileImg)
    CircleImageView contestantProfileImg;
    @BindView(R.id.aboutMeLabel)
    TextView aboutMeLabel;
    @BindView(R.id.smsVoteBtn)
    RelativeLayout smsVoteBtn;
    @BindView(R.id.emailVoteBtn)
    RelativeLayout emailVoteBtn;
    @BindView(R.id.root)
    CoordinatorLayout root;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.voteButton)
    LinearLayout voteButton;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.viewA)
    RelativeLayout viewA;
    @BindView(R.id.viewB)
    LinearLayout viewB;
    @BindView(R.id.admob_adview)
    AdView admobAdview;
    @BindView(R.id.voteSectionClosed)
    RelativeLayout voteSectionClosed;
    LinearLayout voteSection;
    SessionManager sessionManager;
    BottomDialog bottomDialog;
    private static final float THRESHOLD_PERCENTAGE = 0.2f;
    CountDownTimer timerOpen, timerClose, timerCloseOpen;
    /**
     * The editor and the preferences point at the same private file named in AppConfig. The editor
     * stores the chosen country, and the preferences prefill the vote form and supply the request
     * headers.
     */
    SharedPreferences.Editor editor;
    SharedPreferences sharedPreferences;
    /**
     * Loaded once in onCreate and reused by the app bar listener, so each collapse or expand
     * restarts the same Animation objects.
     */
    Animation fab_open, fab_close, slide_left, slide_right;
    /**
     * Created and loaded in setupAppBarAndAds. When it has finished loading, an email vote tap
     * shows the ad instead of the vote form.
     */
    InterstitialAd mAdMobInterstitialAd;
    AdRequest adRequest;
    /**
     * Set when the app bar fully collapses and cleared when the slide-right animation ends, so the
     * expand animation plays only after a collapse and not at the first layout, where the offset
     * is already zero.
     */
    boolean shouldAnimate = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contestant_profile);
        // Must follow setContentView, because binding looks the views up in the layout that call
        // inflated.
        ButterKnife.bind(this);
        // Lays content out behind the status bar, so the cover image can reach the top of the
        // collapsing header.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above, so the up arrow and title
        // apply to it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Contestant Profile");
        sessionManager = new SessionManager(this);
        sharedPreferences = getSharedPreferences(AppConfig.SharedPreferences, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        slide_left = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.left_slide);
        slide_right = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right_slide);

        // Runs before the extras are read. It sizes the app bar and starts loading the banner and
        // the interstitial, which the email button checks later.
        setupAppBarAndAds();

        // Every label and field below is filled only when extras are present; votingStatus is read
        // here and tested right after this block.
        if (getIntent().getExtras() != null) {
            id = getIntent().getStringExtra("contestantId");
            contestantImage = getIntent().getStringExtra("Image");
            contestantId = getIntent().getStringExtra("Id");
            eliminationStatus = getIntent().getStringExtra("EliminationStatus");
            votingStatus = getIntent().getStringExtra("votingStatus");
            contestantDesc = getIntent().getStringExtra("Description");
            // SOURCE caches the original download, so later loads of the same cover URL skip the
            // network.
            Glide.with(this).load(getIntent().getStringExtra("CoverImage")).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().dontTransform().into(profileBlur);

            contestantName.setText(getIntent().getStringExtra("Name"));
            // Age and gender are joined with a comma; for example, extras "24" and "Female" show
            // as "24, Female".
            contestantAge.setText(getIntent().getStringExtra("Age") + ", " + getIntent().getStringExtra("Gender"));
            Glide.with(this).load(contestantImage).diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().dontTransform().into(contestantProfileImg);
            // The description is parsed as HTML, so its tags render as styled text instead of
            // showing up as raw markup.
            aboutMeLabel.setText(Html.fromHtml(getIntent().getStringExtra("Description")));
        }

        // SMS voting for Nepal time zone, email voting everywhere else
        if (votingStatus.matches("0")) {
            // Reached only when votingStatus is exactly "0", because matches tests the whole
            // string; the closed notice then replaces the vote button.
            voteSectionClosed.setVisibility(View.VISIBLE);
            voteButton.setVisibility(View.GONE);
        } else {
            // Any other status opens voting, and the time zone then picks which single vote button
            // is shown.
            voteSectionClosed.setVisibility(View.GONE);
            voteButton.setVisibility(View.VISIBLE);
            // Both IDs are checked because the Nepal zone has two spellings for the same zone. The
            // divider is hidden in both branches, since only one button is ever visible.
            if (TimeZone.getDefault().getID().matches("Asia/Kathmandu") || TimeZone.getDefault().getID().matches("Asia/Katmandu")) {
                emailVoteBtn.setVisibility(View.GONE);
                smsVoteBtn.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            } else {
                smsVoteBtn.setVisibility(View.GONE);
                emailVoteBtn.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
            }
        }

        setupTabs();

        // A single LayoutParams instance is shared by the name and age labels and is changed on
        // every offset callback, so both labels always carry the same left margin.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header is fully collapsed when the offset's magnitude equals the total
                // scroll range; for example, a range of 400 with an offset of -400.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    shouldAnimate = true;
                    contestantProfileImg.startAnimation(fab_close);
                    // setMargins takes pixels, so this 40 is raw pixels and its visual size
                    // changes with screen density, unlike the dp margin used on expand.
                    params.setMargins(40, 0, 0, 0);
                    contestantName.startAnimation(slide_left);
                    contestantAge.startAnimation(slide_left);
                    contestantName.setLayoutParams(params);
                    contestantAge.setLayoutParams(params);

                } else if (verticalOffset == 0) {
                    // Fully expanded: 125 dp is converted to pixels for the current screen; for
                    // example, at density 2.0 it becomes 250 px.
                    int marginDp = 125;
                    int marginPx = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginDp, getResources().getDisplayMetrics()));
                    if (shouldAnimate) {
                        contestantName.startAnimation(slide_right);
                        contestantAge.startAnimation(slide_right);
                        // setAnimationListener keeps a single listener, so registering again on
                        // each expand replaces the earlier one instead of stacking them.
                        slide_right.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                float scalefactors = 1.2f;
                                long times = (long) (animation.getDuration() / scalefactors);
                                do {
                                    contestantProfileImg.startAnimation(fab_open);
                                } while (animation.getDuration() == times);
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Clearing the flag here means a later return to offset zero
                                // without a new full collapse plays no slide animation.
                                shouldAnimate = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }

                    // Applied on every fully expanded offset, whether or not the animation ran, so
                    // the labels always return to the wide margin.
                    params.setMargins(marginPx, 0, 0, 0);
                    contestantName.setLayoutParams(params);
                    contestantAge.setLayoutParams(params);
                }
            }
        });

        smsVoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // smsto with ACTION_SENDTO opens a messaging app addressed to the number in the
                // URI; the user still has to send the message.
                Uri uri = Uri.parse("smsto:35225");
                Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                // The sms_body extra prefills the message with contestantId, which holds the "Id"
                // extra, not the "contestantId" one.
                intent.putExtra("sms_body", contestantId);
                startActivity(intent);
            }
        });

        emailVoteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-out user never sees the form and is sent to SignupActivity instead.
                if (sessionManager.isLoggedIn()) {
                    // When the interstitial is ready, this tap shows only the ad, and the vote
                    // form is not opened on this tap.
                    if (mAdMobInterstitialAd.isLoaded()) {
                        mAdMobInterstitialAd.show();
                    } else {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated without a parent because it is handed to BottomDialog as its
                        // custom view.
                        final View dialogView = inflater.inflate(R.layout.international_voting, null);

                        final EditText fullName = (EditText) dialogView.findViewById(R.id.fullName);
                        final EditText countryPicker = (EditText) dialogView.findViewById(R.id.countryPicker);
                        final EditText email = (EditText) dialogView.findViewById(R.id.emailAddress);

                        final TextInputLayout countryPickerInput = (TextInputLayout) dialogView.findViewById(R.id.countryPickerInput);

                        // Fields are prefilled from stored preferences; a key that was never saved
                        // leaves its field blank.
                        email.setText(sharedPreferences.getString("userEmail", ""));
                        fullName.setText(sharedPreferences.getString("userName", ""));
                        countryPicker.setText(sharedPreferences.getString("userCountry", ""));

                        // In Nepal's zone the country field is hidden, yet its text still goes
                        // through the empty-country check in the positive callback.
                        if (TimeZone.getDefault().getID().matches("Asia/Kathmandu") || TimeZone.getDefault().getID().matches("Asia/Katmandu")) {
                            countryPicker.setVisibility(View.GONE);
                            countryPickerInput.setVisibility(View.GONE);
                        } else {
                            countryPicker.setVisibility(View.VISIBLE);
                            countryPickerInput.setVisibility(View.VISIBLE);
                        }

                        countryPicker.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                final CountryPicker picker = CountryPicker.newInstance("Select Country");
                                picker.setListener(new CountryPickerListener() {
                                    @Override
                                    public void onSelectCountry(String name, String code, String dialCode, int flagDrawableResID) {
                                        // The chosen name is shown and also saved as userCountry,
                                        // so the next form opens prefilled; setError(null) clears
                                        // any earlier error mark on the field.
                                        countryPicker.setText(name);
                                        picker.dismiss();
                                        countryPicker.setError(null);
                                        editor.putString("userCountry", name);
                                        editor.apply();
                                    }
                                });
                                picker.show(getSupportFragmentManager(), "Pick Your Country");
                            }
                        });

                        // Built as not cancelable, so only its buttons close it; the negative
                        // button only dismisses the sheet.
                        bottomDialog = new BottomDialog.Builder(ContestantDetailActivity.this)
                                .setTitle("Email Voting")
                                .setContent("Email voting is only applicable for people residing outside Nepal. National users, please use SMS voting to vote your favorite contestant.")
                                .setCustomView(dialogView)
                                .setPositiveText("Vote Now")
                                .setPositiveBackgroundColorResource(R.color.colorAccent)
                                .setNegativeTextColorResource(R.color.colorGrey)
                                .setCancelable(false)
                                .setNegativeText("Cancel")
                                .onNegative(new BottomDialog.ButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull BottomDialog bottomDialog) {
                                        bottomDialog.dismiss();
                                    }
                                }).build();
                        bottomDialog.getBuilder().onPositive(new BottomDialog.ButtonCallback() {
                            @Override
                            public void onClick(@NonNull BottomDialog bottomDialog) {
                                // Name and email are sent as the form shows them, prefilled from
                                // the stored preferences above.
                                String userEmail = email.getText().toString();
                                String userName = fullName.getText().toString();
                                // matches("") is true only for completely empty text, so a country
                                // made only of spaces still passes this check.
                                if (countryPicker.getText().toString().matches("")) {
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ContestantDetailActivity.this);
                                    alertDialogBuilder.setTitle("Info!");
                                    alertDialogBuilder.setMessage("Choose Country Where You Currently Reside.");
                                    alertDialogBuilder.setCancelable(false);
                                    alertDialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    alertDialogBuilder.show();
                                } else {
                                    String country = countryPicker.getText().toString();
                                    // The VPN check runs only after a country is set. If a tun0
                                    // interface is up, a warning is shown and no request is sent.
                                    final boolean isVpnEnabled = checkVpnKitKat();
                                    if (isVpnEnabled) {
                                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ContestantDetailActivity.this);
                                        alertDialogBuilder.setTitle("Warning!!");
                                        alertDialogBuilder.setMessage("Nepal Idol will not accept email voting from devices using VPN connection.");
                                        alertDialogBuilder.setCancelable(false);
                                        alertDialogBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                dialogInterface.dismiss();
                                            }
                                        });
                                        alertDialogBuilder.show();
                                    } else {
                                        // Sends the values currently in the form fields together
                                        // with the country text.
                                        postInternationalVoting(userEmail, userName, country);
                                    }
                                }
                            }
                        });
                        bottomDialog.show();
                    }
                } else {
                    // The forward slide animation is paired with the reverse animation used on
                    // back navigation.
                    Intent intent = new Intent(ContestantDetailActivity.this, SignupActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    Toast.makeText(getApplicationContext(), "Please Login first in order to Vote Your Favorite Contestant.",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The transition is overridden after super so it replaces the default animation of the
        // finishing activity.
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This local id hides the contestant id field inside this method.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The toolbar up arrow behaves like back and uses the same reversed slide animation.
            super.onBackPressed();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * A pager adapter over a plain list of fragments; each position is an index into the list in
     * the order the fragments were added.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside the list throws IndexOutOfBoundsException from the list.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        public void addFragment(Fragment fragment) {
            fragmentList.add(fragment);
        }

        public void clearFragment() {
            fragmentList.clear();
        }

        /**
         * Removes by index, so every later fragment moves down one position.
         */
        public void clearFragment(int value) {
            fragmentList.remove(value);
        }

        /**
         * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so
         * list changes always appear.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    private void setupAppBarAndAds() {
        // Initialises the ads SDK with the app ID from resources before any ad is loaded.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ad_mob_app_id));
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displaymetrics);
        // The app bar height is the screen height divided by 2.6; for example, a 1920 px screen
        // gives (int) 738.46 = 738 px.
        appbar.getLayoutParams().height = (int) (displaymetrics.heightPixels / 2.6);
        appbar.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

        // One AdRequest is reused for both the banner and the interstitial.
        adRequest = new AdRequest.Builder().build();
        admobAdview.loadAd(adRequest);

        mAdMobInterstitialAd = new InterstitialAd(ContestantDetailActivity.this);
        mAdMobInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad));
        mAdMobInterstitialAd.loadAd(adRequest);

        // The banner is made visible only once an ad has loaded, so a failed load leaves it as the
        // layout set it.
        admobAdview.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                admobAdview.setVisibility(View.VISIBLE);
            }
        });
    }

    private void postInternationalVoting(final String email, final String fullname, final String country) {
        // Not cancelable, and both the success listener and the error listener dismiss it, so the
        // user waits for either outcome.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Submitting Your Vote...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, JSONURLS.URL_INTERNATIONAL_VOTING, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                try {
                    JSONObject result = new JSONObject(response);
                    // getBoolean throws when status is missing or not a boolean. That case and
                    // malformed JSON both land in the catch, which only prints a stack trace and
                    // shows no dialog.
                    if (result.getBoolean("status")) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ContestantDetailActivity.this);
                        alertDialogBuilder.setTitle("Info");
                        // The server's message text is shown as it is, for both success and
                        // failure.
                        alertDialogBuilder.setMessage(result.getString("message"));
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                    } else {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ContestantDetailActivity.this);
                        alertDialogBuilder.setTitle("Error!!");
                        alertDialogBuilder.setCancelable(false);
                        alertDialogBuilder.setMessage(result.getString("message"));
                        alertDialogBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialogBuilder.show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                // In Volley, NoConnectionError is a kind of NetworkError, so both report no
                // connection. Error types not matched in this chain, such as a parse error, only
                // close the progress dialog.
                if ((error instanceof NetworkError) || (error instanceof NoConnectionError)) {
                    Toast.makeText(getApplicationContext(), "No Internet Connection", Toast.LENGTH_LONG).show();
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(getApplicationContext(), "Request Timed Out, Please Try Again.", Toast.LENGTH_LONG).show();
                } else if (error instanceof ServerError) {
                    Toast.makeText(getApplicationContext(), "Server Error Occurred", Toast.LENGTH_LONG).show();
                } else if (error instanceof AuthFailureError) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ContestantDetailActivity.this);
                    alertDialogBuilder.setTitle("Error!!");
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setMessage("Not Authenticated/Login Session Expired, Try Logging in Again.");
                    alertDialogBuilder.setPositiveButton("Dismiss", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Also closes the email vote sheet, using the field assigned when that
                            // sheet was built.
                            bottomDialog.dismiss();
                        }
                    });
                    alertDialogBuilder.show();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the POST body and sends the map as form fields.
                // id comes from the "contestantId" extra.
                Map<String, String> params = new HashMap<String, String>();
                params.put("contestant_id", id);
                params.put("email", email);
                params.put("name", fullname);
                params.put("country", country);
                params.put("date", "");
                params.put("deviceType", "android");
                params.put("versionCode", "10");
                return params;
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                // Auth values come from preferences, and a missing key sends an empty header
                // value.
                headers.put("userId", sharedPreferences.getString("userId", ""));
                headers.put("X-Auth-Token", sharedPreferences.getString("authToken", ""));
                return headers;
            }
        };
        // A 30 s timeout with zero retries, so a timed-out vote is never resent automatically;
        // with no retries, the backoff multiplier never applies.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(stringRequest);
    }

    private boolean checkVPN() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // Asks ConnectivityManager for the VPN network type and reports whether it is connected or
        // connecting.
        android.net.NetworkInfo info = conMgr.getNetworkInfo(ConnectivityManager.TYPE_VPN);
        return info.isConnectedOrConnecting();
    }

    // A VPN connection shows up as an active "tun0" interface
    private boolean checkVpnKitKat() {
        // Collects the names of interfaces that are up; interfaces that are down are skipped.
        List<String> networkList = new ArrayList<>();
        try {
            // Any exception while listing is swallowed and keeps the names gathered so far, so a
            // failure returns false unless tun0 was already found.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception ex) {
        }
        Log.i("isVPNConnectd", networkList.contains("tun0") + "");
        // Only an interface named exactly tun0 counts, so a VPN running on an interface with
        // another name returns false.
        return networkList.contains("tun0");
    }

    void setupTabs() {

    }
}
