/*
 * Builds a contest home screen that loads contestants, then news, then videos, in a chain where
 * each successful response starts the next request. onCreate binds the views and sets up sign-out,
 * a banner ad and the collapsing-header animations, then calls getAllContestants. That method's
 * success shows the open or closed voting section, fills the horizontal contestant list and calls
 * getBoogieWoogieNews, whose success fills the news list and calls getVideos. A failure stops the
 * chain at its step: contestant errors offer a Retry bar, a news timeout re-runs the news step,
 * and other failures leave the screen as it is. The three inner adapters bind news, contestant and
 * video items, and open a detail screen or a video link when an item is tapped.
 */
package com.zalvavo.ap1tv.UI;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zalvavo.ap1tv.DTO.AppConfig;
import com.zalvavo.ap1tv.DTO.BoogieWoogieNews;
import com.zalvavo.ap1tv.DTO.Contestant;
import com.zalvavo.ap1tv.DTO.JSONURLS;
import com.zalvavo.ap1tv.DTO.Videos;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.SessionManager;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import de.mateware.snacky.Snacky;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Hosts the whole screen. The inner adapter classes are non-static, so they call startActivity and
 * overridePendingTransition on this activity directly.
 */
public class MainActivityBoogie extends AppCompatActivity {

    @BindView(R.id.idolLogo)
    ImageView idolLogo;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.contestantRecyclerView)
    RecyclerView contestantRecyclerView;
    @BindView(R.id.signOutBtn)
    Button signOutButton;
    @BindView(R.id.picker)
    DiscreteScrollView videoScrolView;
    @BindView(R.id.admob_adview)
    AdView admobAdview;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    LinearLayout userInfoView;
    @BindView(R.id.votingSectionOpen)
    RelativeLayout votingSectionOpen;
    @BindView(R.id.votingSectionClosed)
    RelativeLayout votingSectionClosed;
    /**
     * Rebuilt on every news load and on the news response; the field always points at the adapter
     * currently attached to recyclerView.
     */
    BoogieWoogieNewsListAdapter newsListAdapter;
    /**
     * Holds five placeholders until the news response arrives, then the parsed news. The news
     * adapter keeps a reference to whichever list it was built with.
     */
    List<BoogieWoogieNews> BoogieWoogieNewsList = new ArrayList<>();
    /**
     * Replaced, not refilled, by each contestant response, so the adapter built afterwards gets
     * the new list.
     */
    private List<Contestant> contestantList = new ArrayList<>();
    /**
     * Replaced by each video response, in the same way as contestantList.
     */
    List<Videos> videosList = new ArrayList<>();
    String votingFlag;
    Animation fab_open, fab_close;
    ProgressBar contestantProgressBar;
    String currentVersion;
    TextView navBoogieWoogieNewsCount;
    private GoogleApiClient mApiClient;

    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    SessionManager sessionManager;
    MenuItem logout;
    View header;
    TextView userName, userMessage;
    Handler handler;
    Animation scaleDown, scaleUp;
    /**
     * Set on every callback that reports the header fully collapsed; the next full expansion reads
     * it to decide whether the logo must scale back up.
     */
    boolean shouldAnimate;

    /**
     * Keeps the scale-down from restarting on each repeated collapsed callback. It is cleared when
     * the scale-down ends and set again only when a scale-up ends.
     */
    boolean shouldDownSize = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.content_main);

        // Must follow setContentView, because the @BindView fields stay null until the inflated
        // layout is bound.
        ButterKnife.bind(this);

        // Lets the content draw behind the status bar while keeping insets stable, so the app bar
        // can extend to the top edge.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        // Opens the app's private preferences file and its editor.
        sharedPreferences = this.getSharedPreferences(AppConfig.SharedPreferences, MODE_PRIVATE);
        sessionManager = new SessionManager(MainActivityBoogie.this);
        editor = sharedPreferences.edit();
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fab_close);
        recyclerView.setNestedScrollingEnabled(false);
        // This view is not bound by annotation, so it is looked up by hand; it gets a DoubleBounce
        // spinner drawn at 80% size.
        contestantProgressBar = (ProgressBar) findViewById(R.id.contestantProgressBar);
        DoubleBounce doubleBounce = new DoubleBounce();
        doubleBounce.setScale(0.8f);
        doubleBounce.setColor(Color.parseColor("#0384c8"));
        contestantProgressBar.setIndeterminateDrawable(doubleBounce);

        signOutButton.setCompoundDrawablesWithIntrinsicBounds(null, null, AppCompatResources.getDrawable(this, R.drawable.ic_logout), null);

        // Sign-out shows a non-cancelable dialog, waits a fixed 2500 ms, then clears the login
        // flag and every key in the AP1PREFS file. Nothing is awaited during the delay. The
        // Handler is created on the main thread, so the Runnable runs there and can touch views.
        signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final ProgressDialog progressDialog = new ProgressDialog(MainActivityBoogie.this);
                progressDialog.setMessage("Signing Out, Please Wait...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sessionManager.setLogin(false);
                        getSharedPreferences(Constants.AP1PREFS, MODE_PRIVATE).edit().clear().apply();
                        // Hidden at once; onResume keeps it hidden later because the session no
                        // longer reports a login.
                        signOutButton.setVisibility(View.GONE);
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "Signed Out Successfully.", Toast.LENGTH_LONG).show();
                    }
                }, 2500);
            }
        });


        scaleDown = AnimationUtils.loadAnimation(this, R.anim.scale_down);
        scaleUp = AnimationUtils.loadAnimation(this, R.anim.scale_up);

        // The SDK is initialised before the first request. Only onAdLoaded changes the ad view's
        // visibility here, so an ad that never loads leaves the view as the layout set it.
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.ad_mob_app_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobAdview.loadAd(adRequest);
        admobAdview.setAdListener(new AdListener() {
                                      @Override
                                      public void onAdLoaded() {

                                          admobAdview.setVisibility(View.VISIBLE);
                                      }

                                      @Override
                                      public void onAdFailedToLoad(int i) {
                                      }

                                      @Override
                                      public void onAdOpened() {
                                      }

                                      @Override
                                      public void onAdLeftApplication() {
                                      }

                                      @Override
                                      public void onAdClosed() {
                                      }
                                  }
        );
        // Contestants scroll sideways in their normal order, and nested scrolling is turned off
        // for this list as for the news list.
        contestantRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        contestantRecyclerView.setNestedScrollingEnabled(false);
        // Items next to the centred one are scaled down to 90%, and a snap to a new item takes 600
        // ms.
        videoScrolView.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.9f)
                .build());
        videoScrolView.setItemTransitionTimeMillis(600);
        // Starts the load chain; news and videos are requested only after this request succeeds.
        getAllContestants(JSONURLS.URL_GET_CONTESTANTS);

        // verticalOffset runs from 0 (fully expanded) down to minus the total scroll range (fully
        // collapsed). With a range of 400, an offset of -400 takes the first branch, 0 takes the
        // second, and an offset such as -150 changes nothing.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fully collapsed: hide the videos and shrink the logo; fully expanded: restore them
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    // Fades out the video picker over 500 ms on every fully collapsed callback.
                    // Repeated calls just re-target the same alpha.
                    videoScrolView.animate().alpha(0.0f).setDuration(500);
                    // Stops the logo from restarting its shrink on each collapsed callback while
                    // it is still shrinking or already small.
                    if (shouldDownSize) {
                        idolLogo.startAnimation(scaleDown);
                        scaleDown.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                shouldDownSize = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    // Set even when no scale-down starts, so a full expansion always plays the
                    // scale-up once after any full collapse.
                    shouldAnimate = true;
                } else if (verticalOffset == 0) {
                    // Without this flag, every callback at offset 0, including the first one after
                    // the layout opens, would play the scale-up on a logo that was never shrunk.
                    if (shouldAnimate) {
                        idolLogo.startAnimation(scaleUp);
                        scaleUp.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // Resetting both flags once the logo is full size re-arms the
                                // shrink for the next collapse.
                                shouldAnimate = false;
                                shouldDownSize = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                    // Fades the picker back in over 800 ms each time the header reaches full
                    // expansion.
                    videoScrolView.animate().alpha(1.0f).setDuration(800);

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a login or logout made on another screen shows up when this
        // screen returns to the foreground.
        if (sessionManager.isLoggedIn()) {
            signOutButton.setVisibility(View.VISIBLE);
        } else {
            signOutButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Puts five placeholder items in place, then asks for the news JSON. On success it swaps in
     * the parsed items and chains to getVideos. It is called after contestants load, and again by
     * itself when a news request times out.
     */
    void getBoogieWoogieNews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Empty placeholder items shown until the news arrives, in a fresh list on each run
        BoogieWoogieNewsList = new ArrayList<>();
        // Placeholders have empty strings in every text field. The adapter skips both the enter
        // animation and the tap action for an empty title, so these rows stay still and inert.
        for (int i = 0; i < 5; i++) {
            BoogieWoogieNews placeholder = new BoogieWoogieNews(i, "", "", "", "");
            BoogieWoogieNewsList.add(placeholder);
        }
        newsListAdapter = new BoogieWoogieNewsListAdapter(this, BoogieWoogieNewsList);
        recyclerView.setAdapter(newsListAdapter);
        StringRequest BoogieWoogieNewsRequest = new StringRequest(Request.Method.GET,
                JSONURLS.URL_GET_NEWS,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Empties the placeholder list before parsing. If the JSON is malformed,
                        // the catch below leaves the list empty and the new adapter shows no rows.
                        BoogieWoogieNewsList.clear();

                        try {
                            Gson gson;
                            gson = new Gson();
                            // Arrays.asList wraps the parsed array in a fixed-size list, and the
                            // field now points at this list instead of the ArrayList the old
                            // adapter holds. That is why a new adapter is built below.
                            BoogieWoogieNewsList = Arrays.asList(gson.fromJson(response, BoogieWoogieNews[].class));
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        newsListAdapter = new BoogieWoogieNewsListAdapter(MainActivityBoogie.this, BoogieWoogieNewsList);
                        recyclerView.setAdapter(newsListAdapter);
                        newsListAdapter.notifyDataSetChanged();
                        // Videos are requested only after the news succeeds, so a news failure
                        // also leaves the picker empty.
                        getVideos();

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only a timeout re-runs the whole method, which puts up five fresh
                        // placeholders before the request goes out again. Other errors leave the
                        // placeholders in place.
                        if (error instanceof TimeoutError) {
                            getBoogieWoogieNews();
                        }
                    }
                });

        // One attempt with a 60 000 ms timeout and zero retries, so Volley reports a TimeoutError
        // after a single minute-long try rather than retrying on its own.
        RetryPolicy policy = new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        BoogieWoogieNewsRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(BoogieWoogieNewsRequest);

    }

    /**
     * Binds news rows and opens the detail screen with the tapped item's description, title and
     * image. It reads from the list it was given at construction.
     */
    public class BoogieWoogieNewsListAdapter extends RecyclerView.Adapter<BoogieWoogieNewsListAdapter.ViewHolder> {
        /**
         * Highest position that has played its enter animation so far; it starts at -1 so position
         * 0 qualifies.
         */
        private int lastAnimatedPosition = -1;
        /**
         * Becomes true when the first enter animation ends, after which no row in this adapter
         * animates again.
         */
        private boolean animationsLocked = false;
        /**
         * Not changed anywhere in this adapter, so each row's start delay grows with its position.
         */
        private boolean delayEnterAnimation = true;

        private List<BoogieWoogieNews> BoogieWoogieNewsList;
        private Context context;

        public BoogieWoogieNewsListAdapter(Context context, List<BoogieWoogieNews> itemsList) {
            this.BoogieWoogieNewsList = itemsList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_fragment_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Captured as final so the click listener below uses the item bound here.
            final BoogieWoogieNews newsItem = BoogieWoogieNewsList.get(position);
            // String.matches("") is true only for an empty title, so placeholder rows skip the
            // animation and real rows run it.
            if (!newsItem.getTitle().matches("")) {
                runEnterAnimation(holder.itemView, position);
            }
            holder.BoogieWoogieNewsTitle.setText(newsItem.getTitle());
            // The description is parsed as HTML, so tags in the feed render as styled text instead
            // of showing literally.
            holder.BoogieWoogieNewsContent.setText(Html.fromHtml(newsItem.getDescription()));
            holder.BoogieWoogieNewsTimeStamp.setText(newsItem.getDate());
            // The source image is kept in the disk cache. Until it loads, and for placeholder rows
            // with no image, the view shows the light-gray colour.
            Glide.with(context)
                    .load(newsItem.getImage())
                    .centerCrop()
                    .dontTransform()
                    .placeholder(R.color.ultralightGray)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.BoogieWoogieNewsImage);
            holder.pagerParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; placeholder rows with an empty
                    // title do nothing when tapped.
                    if (!BoogieWoogieNewsList.get(position).getTitle().matches("")) {
                        Intent i = new Intent(MainActivityBoogie.this, NewsDetailActivity.class);
                        Bundle extras = new Bundle();
                        extras.putString("desc", newsItem.getDescription());
                        extras.putString("title", newsItem.getTitle());
                        extras.putString("image", newsItem.getImage());
                        i.putExtras(extras);
                        startActivity(i);
                        // Replaces the default activity transition with a slide, right in and left
                        // out.
                        overridePendingTransition(R.anim.right_in, R.anim.left_out);
                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return BoogieWoogieNewsList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private Context context;
            TextView BoogieWoogieNewsTitle, BoogieWoogieNewsContent, BoogieWoogieNewsTimeStamp;
            ImageView BoogieWoogieNewsImage;
            CardView pagerParent;

            private List<BoogieWoogieNews> BoogieWoogieNewsList;

            /**
             * Looks up each row view once per holder, so binding only sets values.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                BoogieWoogieNewsTitle = (TextView) itemView.findViewById(R.id.newsTitle);
                BoogieWoogieNewsImage = (ImageView) itemView.findViewById(R.id.newsImage);
                BoogieWoogieNewsContent = (TextView) itemView.findViewById(R.id.newsContent);
                BoogieWoogieNewsTimeStamp = (TextView) itemView.findViewById(R.id.newsTimeStamp);
                pagerParent = (CardView) itemView.findViewById(R.id.pagerParent);
            }

        }

        /**
         * Slides a row up 100 pixels into place while fading it in over 800 ms. Only positions
         * above every earlier one qualify, and only until the first animation finishes. For
         * example, rows 0 to 3 bound together start after 0, 30, 60 and 90 ms; once row 0 ends at
         * 800 ms, rows bound later by scrolling appear without animation.
         */
        private void runEnterAnimation(View view, int position) {
            if (animationsLocked) return;

            if (position > lastAnimatedPosition) {
                // Recorded before the animation starts, so binding the same row again while it is
                // animating does not start a second animation.
                lastAnimatedPosition = position;
                view.setTranslationY(100);
                view.setAlpha(0.f);
                view.animate()
                        .translationY(0)
                        .alpha(1.f)
                        .setStartDelay(delayEnterAnimation ? 30 * (position) : 0)
                        .setInterpolator(new DecelerateInterpolator(1.2f))
                        .setDuration(800)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animationsLocked = true;
                            }
                        })
                        .start();
            }
        }
    }

    /**
     * Shows the spinner and requests the contestant JSON array. The url is final so every Retry
     * action below can request the same address again.
     */
    private void getAllContestants(final String url) {
        contestantProgressBar.setVisibility(View.VISIBLE);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // Cleared, then replaced by a new list that Gson builds through the TypeToken,
                // because a plain Class cannot carry the ArrayList<Contestant> generic type.
                contestantList.clear();
                Gson gson = new Gson();
                contestantList = gson.fromJson(response.toString(), new TypeToken<ArrayList<Contestant>>() {
                }.getType());
                // The first entry's voting status alone decides whether the open or the closed
                // voting section is shown for the whole list; an empty list shows it closed.
                if (!contestantList.isEmpty() && contestantList.get(0).getVotingStatus() == 1) {
                    votingSectionOpen.setVisibility(View.VISIBLE);
                    votingSectionClosed.setVisibility(View.GONE);
                } else {
                    votingSectionClosed.setVisibility(View.VISIBLE);
                    votingSectionOpen.setVisibility(View.GONE);

                }
                // A new adapter is attached on each success, so a retry replaces the old rows
                // instead of adding to them.
                ContestantListAdapter contestantListAdapter = new ContestantListAdapter(MainActivityBoogie.this, contestantList);
                contestantRecyclerView.setAdapter(contestantListAdapter);
                contestantProgressBar.setVisibility(View.GONE);
                // News loads only from here, so until a contestant request succeeds the news list
                // and the video picker stay empty.
                getBoogieWoogieNews();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // In Volley, NoConnectionError extends NetworkError, so the first test already
                // catches both. Every other error, such as a parse or auth failure, shows the
                // server error bar; the contestant progress bar stays visible.
                if (error instanceof NetworkError || error instanceof NoConnectionError) {
                    // Shows a short toast plus an indefinite bar whose Retry runs this method
                    // again, which also shows the spinner again.
                    Toast.makeText(MainActivityBoogie.this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                    Snacky.builder()
                            .setActivty(MainActivityBoogie.this)
                            .setActionText("Retry")
                            .setTextSize(15)
                            .setActionTextColor(getResources().getColor(R.color.colorWhite))
                            .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                            .setIcon(AppCompatResources.getDrawable(MainActivityBoogie.this, R.drawable.ic_no_wifi))
                            .setActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getAllContestants(url);
                                }
                            })
                            .setText("No Internet Connection.")
                            .setDuration(Snacky.LENGTH_INDEFINITE)
                            .build()
                            .show();
                } else if (error instanceof TimeoutError) {
                    // Reached when the single 60-second attempt runs out, because the retry policy
                    // allows no extra attempts.
                    Snacky.builder()
                            .setActivty(MainActivityBoogie.this)
                            .setActionText("Retry")
                            .setTextSize(15)
                            .setActionTextColor(getResources().getColor(R.color.colorWhite))
                            .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                            .setIcon(AppCompatResources.getDrawable(MainActivityBoogie.this, R.drawable.ic_no_wifi))
                            .setActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getAllContestants(url);
                                }
                            })
                            .setText("Request Timed Out.")
                            .setDuration(Snacky.LENGTH_INDEFINITE)
                            .build()
                            .show();
                } else {
                    // The bar stays until it is dismissed or Retry is tapped; a successful retry
                    // hides the spinner.
                    Snacky.builder()
                            .setActivty(MainActivityBoogie.this)
                            .setActionText("Retry")
                            .setTextSize(15)
                            .setActionTextColor(getResources().getColor(R.color.colorWhite))
                            .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                            .setIcon(AppCompatResources.getDrawable(MainActivityBoogie.this, R.drawable.ic_no_wifi))
                            .setActionClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getAllContestants(url);
                                }
                            })
                            .setText("Server Error Occurred.")
                            .setDuration(Snacky.LENGTH_INDEFINITE)
                            .build()
                            .show();
                }

            }
        });

        // Same one-attempt, 60-second policy as the news request.
        RetryPolicy policy = new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);


    }

    /**
     * Last step of the chain, called only from the news success path. It fills the picker with a
     * new adapter and has no retry of its own.
     */
    private void getVideos() {
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(Request.Method.GET,
                JSONURLS.URL_GET_VIDEOS, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Gson gson = new Gson();
                // Cleared, then replaced by the newly parsed list, the same pattern as for
                // contestants.
                videosList.clear();
                videosList = gson.fromJson(response.toString(), new TypeToken<ArrayList<Videos>>() {
                }.getType());
                VideoListAdapter videoListAdapter = new VideoListAdapter(MainActivityBoogie.this, videosList);
                videoScrolView.setAdapter(videoListAdapter);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Hides the contestant spinner on failure; in the normal chain the contestant
                // success path has already hidden it.
                contestantProgressBar.setVisibility(View.GONE);
            }
        });
        RetryPolicy policy = new DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        jsonArrayRequest.setRetryPolicy(policy);
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }


    /**
     * Binds the horizontal contestant cards and opens a detail screen for the tapped contestant.
     * It uses the same one-time enter animation rules as the news adapter.
     */
    public class ContestantListAdapter extends RecyclerView.Adapter<ContestantListAdapter.ViewHolder> {

        private List<Contestant> contestantList;
        private Context context;
        int deviceHeight;
        private int lastPosition = -1;
        private int avatarSize;
        private int lastAnimatedPosition = -1;
        private boolean animationsLocked = false;
        private boolean delayEnterAnimation = true;


        public ContestantListAdapter(Context context, List<Contestant> contList) {
            this.contestantList = contList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contestant_list_horizontal_item, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A TextView's marquee scrolling runs only while it is selected, so selecting the name
            // lets a long name scroll if its layout enables marquee.
            holder.contestant_name.setText(contestantList.get(position).getName());
            holder.contestant_name.setSelected(true);
            holder.votingCode.setText(contestantList.get(position).getContestantId());
            // Loads with the application context, so the request is not tied to this activity's
            // lifecycle. It shows the avatar placeholder until the image arrives and skips the
            // fade-in animation.
            Glide.with(getApplicationContext())
                    .load(contestantList.get(position).getImage())
                    .placeholder(R.drawable.avatar_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.contestant_image);

            // Every contestant row is a candidate, because these rows have no placeholder state to
            // skip.
            runEnterAnimation(holder.itemView, position);
            // Captured as final so the tap opens the contestant bound at this position.
            final Contestant contestant = contestantList.get(position);
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(MainActivityBoogie.this, ContestantDetailActivity.class);
                    i.putExtra("Image", contestant.getImage());
                    i.putExtra("Name", contestant.getName());
                    i.putExtra("Description", contestant.getDescription());
                    i.putExtra("Id", contestant.getContestantId());
                    // Numeric fields are turned into strings by appending "", so the detail screen
                    // reads every value as a String extra.
                    i.putExtra("contestantId", contestant.getId() + "");
                    i.putExtra("CoverImage", contestant.getCoverImage());
                    i.putExtra("EliminationStatus", contestant.getEliminated() + "");
                    i.putExtra("Gender", contestant.getGender());
                    i.putExtra("Age", contestant.getAge() + "");
                    i.putExtra("votingStatus", contestant.getVotingStatus() + "");
                    startActivity(i);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }

            });

        }

        @Override
        public int getItemCount() {
            return contestantList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView contestant_name;
            private TextView votingCode;
            private ImageView contestant_image;
            RelativeLayout parent;

            public ViewHolder(View itemView) {
                super(itemView);
                contestant_name = (TextView) itemView.findViewById(R.id.contestant_name);
                votingCode = (TextView) itemView.findViewById(R.id.contestantCode);
                contestant_image = (ImageView) itemView.findViewById(R.id.contestantIcon);
                parent = (RelativeLayout) itemView.findViewById(R.id.parent);


            }

        }

        /**
         * Same rule as the news adapter. For example, cards 0, 1 and 2 shown at once start after
         * 0, 30 and 60 ms, and cards scrolled in after the first animation ends appear at once.
         */
        private void runEnterAnimation(View view, int position) {
            if (animationsLocked) return;

            if (position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                view.setTranslationY(100);
                view.setAlpha(0.f);
                view.animate()
                        .translationY(0)
                        .alpha(1.f)
                        .setStartDelay(delayEnterAnimation ? 30 * (position) : 0)
                        .setInterpolator(new DecelerateInterpolator(1.2f))
                        .setDuration(800)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animationsLocked = true;
                            }
                        })
                        .start();
            }
        }
    }

    /**
     * Binds video cards for the DiscreteScrollView. Tapping a card opens the video's watch page in
     * whatever app handles the view intent.
     */
    public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {

        private List<Videos> videosList;
        private Context context;
        int deviceHeight;
        private int lastPosition = -1;

        public VideoListAdapter(Context context, List<Videos> itemsList) {
            this.videosList = itemsList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_video_card, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Thumbnails are centre-cropped, and the source image is kept in the disk cache.
            Glide.with(context)
                    .load(videosList.get(position).getThumbnail())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(holder.videoThumbnail);
            holder.videoDate.setText(videosList.get(position).getVideoDate());
            holder.videoTitle.setText(videosList.get(position).getVideoTitle());

            // Captured at bind time so the tap opens the video shown on this card.
            final String videoId = videosList.get(position).getVideoId();
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Appends the video id to the watch-page address and sends an ACTION_VIEW
                    // intent, so the system picks a browser or a video app to open it.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return videosList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            CardView parent;
            private ImageView videoThumbnail;
            private TextView videoTitle, videoDate;


            /**
             * Looks up the card, title, date and thumbnail views once per holder.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                parent = (CardView) itemView.findViewById(R.id.parent);
                videoTitle = (TextView) itemView.findViewById(R.id.videoTitle);
                videoDate = (TextView) itemView.findViewById(R.id.videoDate);
                videoThumbnail = (ImageView) itemView.findViewById(R.id.videoThumb);

            }

        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
