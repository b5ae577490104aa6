/*
 * Shows a two-column grid of presenters fetched as JSON through Volley, and each card opens a
 * profile screen. onCreate binds the views, pads the toolbar below the status bar, styles the
 * spinner and sets up the grid, then calls getPresenters. The response listener parses the
 * "presenter" array into presenterList, builds PresentersAdapter over that same list and hides the
 * spinner. The adapter binds names and Glide-loaded images, animates cards in on first display,
 * and starts PresenterProfile_Activity with the presenter's fields as extras. The toggle, the home
 * item and the back key all leave with the same slide-out-to-the-right transition.
 */
package com.zalvavo.ap1tv.UI;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.zalvavo.ap1tv.DTO.Presenter;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.RecyclerViewDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Presenters_Activity extends AppCompatActivity {

    SharedPreferences sharedPreferences;

    @BindView(R.id.menuToggle)
    ImageView menuToggle;

    @BindView(R.id.appBar)
    AppBarLayout appBar;

    @BindView(R.id.programRecyclerVIew)
    RecyclerView recyclerView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    GridLayoutManager gridLayoutManager;

    @BindView(R.id.parentLayout)
    CoordinatorLayout parentLayout;

    /**
     * Filled only by the response listener in getPresenters and shared by reference with the
     * adapter, which reads it on every bind and click.
     */
    ArrayList<Presenter> presenterList = new ArrayList<>();

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Null until the first successful response; each successful response creates and sets a new
     * adapter.
     */
    PresentersAdapter presenterAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_presenters);
        // Layout-fullscreen lets content draw under the status bar, which is why fixToolBar later
        // adds top padding to the toolbar.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Must follow setContentView so the bound views exist, and must precede every use of
        // toolbar, progressBar, recyclerView or menuToggle below.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The title is hidden, but the toolbar still acts as the action bar so the common_menu
        // items appear on it.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        sharedPreferences = getSharedPreferences(Constants.AP1PREFS, Context.MODE_PRIVATE);
        fixToolBar();

        // Replaces the default indeterminate drawable with a double-bounce spinner at scale 1 in
        // the given color.
        DoubleBounce doubleBounce = new DoubleBounce();
        doubleBounce.setScale(1f);
        doubleBounce.setColor(Color.parseColor("#994c98"));
        progressBar.setIndeterminateDrawable(doubleBounce);

        // Two columns; setUpRecyclerView adds the spacing decoration once, before any data
        // arrives.
        gridLayoutManager = new GridLayoutManager(Presenters_Activity.this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        setUpRecyclerView(recyclerView);

        // Starts the network fetch; the grid stays empty and the spinner visible until a response
        // is handled.
        getPresenters();

        menuToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the superclass back handling directly; the result matches this class's own
                // onBackPressed, which also slides the screen out to the right.
                Presenters_Activity.super.onBackPressed();
                overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.common_menu, menu);
        return true;
    }


    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier returns 0 when it
     * is not found, so the result stays 0 px and no padding is added.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        Log.i("statusHeight", result + "");
        return result;
    }

    /**
     * Also called again from the snackbar's Retry action; each successful response appends to
     * presenterList instead of replacing it.
     */
    public void getPresenters() {
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest presentersRequest = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_PRESENTERS,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("recentNews", response.toString());
                        try {
                            // Expects a top-level "presenter" array whose objects all have the six
                            // string keys; a missing key throws JSONException, which is only
                            // logged, so presenters parsed before it stay in the list, no adapter
                            // is set and the spinner stays visible.
                            JSONArray presenterArray = response.getJSONArray("presenter");
                            for (int i = 0; i < presenterArray.length(); i++) {
                                JSONObject jsonObject = presenterArray.getJSONObject(i);

                                Presenter presenter = new Presenter();
                                presenter.setPresenterName(jsonObject.getString("name"));
                                presenter.setPresenterDesc(jsonObject.getString("description"));
                                presenter.setPresenterImage(jsonObject.getString("image"));
                                presenter.setPresenterFB(jsonObject.getString("facebook"));
                                presenter.setPresenterTweeter(jsonObject.getString("twitter"));
                                presenter.setPresenterInsta(jsonObject.getString("instagram"));

                                presenterList.add(presenter);
                            }
                            // The adapter receives the same list instance and the parent layout's
                            // current height in pixels.
                            presenterAdapter = new PresentersAdapter(presenterList, Presenters_Activity.this, parentLayout.getHeight());
                            recyclerView.setAdapter(presenterAdapter);
                            progressBar.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only network, no-connection and timeout errors hide the spinner and show the
                // indefinite Retry snackbar; any other Volley error leaves the screen as it is.
                if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
                    progressBar.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar
                            .make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Retry reissues the whole request, and getPresenters shows
                                    // the spinner again first.
                                    getPresenters();
                                }
                            });
                    snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));
                    snackbar.getView().setBackground(getResources().getDrawable(R.drawable.side_nav_bar));
                    snackbar.show();
                }
            }
        });
        // 30-second timeout with zero retries, so one failed attempt goes straight to the error
        // listener.
        presentersRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Volley delivers both listeners on the main thread, so they may change views directly.
        AppController.getInstance().addToRequestQueue(presentersRequest);
    }


    /**
     * From API 19 on, pushes the toolbar contents down by the status bar height so they sit below
     * it under the fullscreen layout flags set in onCreate; requestLayout applies the new padding.
     */
    private void fixToolBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            toolbar.requestLayout();
        }
    }

    /**
     * Returns true for every item, handled or not. Live TV hands off to
     * MainActivity.videoPlayerIntent with this screen's preferences; notifications slides in from
     * the right; home behaves like back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_live_tv) {
            MainActivity.videoPlayerIntent(Presenters_Activity.this, sharedPreferences);
        } else if (item.getItemId() == R.id.action_notification) {
            startActivity(new Intent(Presenters_Activity.this, Notifications_Activity.class));
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }


    /**
     * Declared as an inner class so the click handler can call the enclosing activity's
     * overridePendingTransition.
     */
    public class PresentersAdapter extends RecyclerView.Adapter<PresentersAdapter.SimpleViewHolder> {


        private int lastPosition = -1;
        /**
         * Highest position animated so far; starting at -1 lets position 0 animate on its first
         * bind.
         */
        private int lastAnimatedPosition = -1;
        private int avatarSize;
        /**
         * Becomes true when any entrance animation ends; from then on runEnterAnimation returns at
         * once, so cards bound later appear without animating.
         */
        private boolean animationsLocked = false;
        /**
         * While true, each card's start delay is 30 ms times its position.
         */
        private boolean delayEnterAnimation = true;


        private ArrayList<Presenter> presenterList;
        private Context context;

        int deviceHeight;


        public PresentersAdapter(ArrayList<Presenter> presenterList, Context context, int deviceHeight) {
            this.presenterList = presenterList;
            this.context = context;
            this.deviceHeight = deviceHeight;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);

            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SimpleViewHolder holder, final int position) {
            // Animation state lives in the adapter, not the holder, so a recycled holder never
            // replays it for a position already animated.
            runEnterAnimation(holder.itemView, position);

            holder.programName.setText(presenterList.get(position).getPresenterName());
            // Both callbacks return false, which leaves Glide to update the target itself on
            // success and on failure.
            RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                    return false;
                }
            };
            // The gray color shows as a placeholder while the image URL loads; fitCenter scales
            // the image to fit inside the card's ImageView.
            Glide.with(context)
                    .load(presenterList.get(position).getPresenterImage())
                    .fitCenter()
                    .placeholder(R.color.colorGray).listener(requestListener)
                    .into(holder.imageView);


            // The listener captures the bind-time position, so a click opens whichever presenter
            // was at that index when the card was bound.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // All six presenter fields travel as string extras; the profile screen reads
                    // them under these keys.
                    Intent intent = new Intent(context, PresenterProfile_Activity.class);
                    intent.putExtra("presenterName", presenterList.get(position).getPresenterName());
                    intent.putExtra("presenterDesc", presenterList.get(position).getPresenterDesc());
                    intent.putExtra("presenterImage", presenterList.get(position).getPresenterImage());
                    intent.putExtra("presenterFB", presenterList.get(position).getPresenterFB());
                    intent.putExtra("presenterInsta", presenterList.get(position).getPresenterInsta());
                    intent.putExtra("presenterTweeter", presenterList.get(position).getPresenterTweeter());
                    context.startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
            });
        }

        @Override
        public int getItemCount() {
            return presenterList.size();
        }


        /**
         * Example: the first bind of positions 0 to 3 gives start delays of 0, 30, 60 and 90 ms,
         * and each view rises 100 px while fading in over 800 ms. A position at or below
         * lastAnimatedPosition is skipped.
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
                        .setStartDelay(delayEnterAnimation ? 30 * position : 0)
                        .setInterpolator(new DecelerateInterpolator(1.2f))
                        .setDuration(800)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Fires when any one card finishes, so animations already started
                                // keep running but no new ones start.
                                animationsLocked = true;
                            }
                        })
                        .start();
            }
        }


        /**
         * Looks up the card views once for each inflated item layout so binding does not search
         * the view tree again.
         */
        class SimpleViewHolder extends RecyclerView.ViewHolder {

            CardView parent;

            ImageView imageView;

            RelativeLayout programBackground;


            TextView programName;


            SimpleViewHolder(View view) {
                super(view);
                imageView = (ImageView) view.findViewById(R.id.programImage);
                programBackground = (RelativeLayout) view.findViewById(R.id.relativeLayout);
                parent = (CardView) view.findViewById(R.id.parent);
                programName = (TextView) view.findViewById(R.id.programName);

            }
        }
    }


    /**
     * Spacing depends on the exact density bucket: 10 for medium, 11 high, 12 xhigh, 18 for 420
     * and xxhigh, 20 for 560 and xxxhigh, 14 for any other value; low density adds no decoration.
     * Every decoration passes 2, the same as the grid's column count.
     */
    private void setUpRecyclerView(RecyclerView recyclerView) {
        Log.i("dpi", getResources().getDisplayMetrics().densityDpi + "");

        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_MEDIUM:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 10, true));
                break;
            case DisplayMetrics.DENSITY_LOW:
                break;
            case DisplayMetrics.DENSITY_HIGH:
                Log.i("density", "high");
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 11, true));
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                Log.i("density", "Xhigh");
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 12, true));
                break;
            case DisplayMetrics.DENSITY_420:
                Log.i("density", "420");
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 18, true));
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 18, true));
                break;
            case DisplayMetrics.DENSITY_560:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 20, true));
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 20, true));
                break;
            default:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 14, true));
        }

    }

}
