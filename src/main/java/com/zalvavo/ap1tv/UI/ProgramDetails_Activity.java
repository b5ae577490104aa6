/*
 * Shows the details screen for one program. The header, description and duration come from intent
 * extras, and the cover image is loaded and used to tint the labels and the floating button with
 * its vibrant colour. The program's episodes appear in a two-column grid: five blank placeholder
 * rows show first, and the server response replaces them in the same shared list. The inner
 * adapter draws each row, opens an episode in the YouTube app or a browser, and posts it to the
 * user's watch list. The floating button opens a bottom sheet that shares the program on Facebook
 * or adds it to or removes it from Realm favorites. The Realm instance opened in onCreate is
 * closed in onDestroy.
 */
package com.zalvavo.ap1tv.UI;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cocosw.bottomsheet.BottomSheet;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.musenkishi.atelier.Atelier;
import com.musenkishi.atelier.ColorType;
import com.musenkishi.atelier.swatch.VibrantSwatch;
import com.zalvavo.ap1tv.DTO.FavoriteProgram;
import com.zalvavo.ap1tv.DTO.ProgramVideos;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.RecyclerViewDecoration;
import com.zalvavo.ap1tv.Utils.SessionManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

/**
 * Holds the bound views and the program values copied from the intent. The adapter, the sheet
 * listener and setExtras all read these fields, so onCreate fills them before any of those run.
 */
public class ProgramDetails_Activity extends AppCompatActivity {
    @BindView(R.id.overlay)
    View overlay;

    @BindView(R.id.previousText)
    TextView previousText;

    /**
     * Target of the cover image load in setExtras.
     */
    @BindView(R.id.profileBlur)
    ImageView profileBlur;

    /**
     * Two-column episode grid; its adapter is created in getProgramVideos.
     */
    @BindView(R.id.previousEpisodesRecyclerView)
    RecyclerView previousProgramRecyclerView;

    @BindView(R.id.programDuration)
    TextView programDuration;

    @BindView(R.id.programAirTime)
    TextView programAirTime;

    /**
     * Tinted from the cover's swatch; it scales in after first layout and opens the options sheet.
     */
    @BindView(R.id.fab)
    FloatingActionButton fab;

    @BindView(R.id.viewB)
    LinearLayout viewB;

    @BindView(R.id.programName)
    TextView programName;

    @BindView(R.id.viewA)
    RelativeLayout viewA;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.programDetails)
    TextView programDetails;

    @BindView(R.id.programAirTimeTitle)
    TextView programAirTimeTitle;

    @BindView(R.id.durationTitle)
    TextView durationTitle;

    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.card_ProgramDetails)
    CardView cardProgramDetails;

    /**
     * Hidden in onCreate and shown only when the episode response has at least one item.
     */
    @BindView(R.id.card_previous_episodes)
    CardView cardPreviousEpisodes;

    /**
     * Read from shared preferences just before each watch-list post and sent as request headers;
     * null before the first post.
     */
    String userId;
    String authToken;
    SharedPreferences sharedPreferences;
    /**
     * Used only to record that the button prompt was dismissed.
     */
    SharedPreferences.Editor editor;
    SessionManager sessionManager;
    /**
     * The adapter wraps this same list object, so clearing or refilling the list and then
     * notifying the adapter updates the grid.
     */
    ProgramVideosAdapter programVideoAdapter;
    List<ProgramVideos> programVideoList = new ArrayList<>();
    /**
     * Intent extras. Each is null when its key is absent. setExtras, the share sheet and the
     * favorites insert use them as they are.
     */
    String programCategory;
    String desc;
    CallbackManager callbackManager;
    String programCoverImage;
    Realm realm;
    String programId;
    String programNameExtra;
    boolean isExpanded;
    /**
     * Duration parts kept as strings; setExtras compares them with "0" to pick the label wording.
     */
    String hours;
    String minutes;
    String subHeading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Lets the layout draw under the status bar; the toolbar padding added below makes room
        // for it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Shared-element transitions exist only from API 21, so older devices skip the custom
        // bounds animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSharedElementEnterTransition(enterTransition());
            getWindow().setSharedElementReturnTransition(returnTransition());
        }
        // Creates callbackManager, which registerCallback on the next lines needs, so this must
        // run first.
        facebookSDKInitialize();
        ShareDialog shareDialog = new ShareDialog(this);
        shareDialog.registerCallback(callbackManager, callback);
        setContentView(R.layout.activity_program_details);
        // Binding has to follow setContentView; every @BindView field is null until this line.
        ButterKnife.bind(this);
        // Realm instance owned by this activity and closed in onDestroy; all favorites reads and
        // writes go through it.
        realm = Realm.getDefaultInstance();
        setSupportActionBar(toolbar);

        sessionManager = new SessionManager(this);
        // The same preferences file holds the login values read for watch-list posts and the
        // prompt-shown flag.
        sharedPreferences = getSharedPreferences(Constants.AP1PREFS, MODE_PRIVATE);
        editor = sharedPreferences.edit();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Show Details");


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Pushes the toolbar content below the status bar, because the layout was told to
            // extend under it.
            toolbar.setPadding(0, getStatusBarHeight(), 0, 0);
            toolbar.requestLayout();
        }

        cardPreviousEpisodes.setVisibility(View.GONE);
        // Two columns; the decoration below is given the same count.
        previousProgramRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        previousProgramRecyclerView.addItemDecoration(new RecyclerViewDecoration(2, 20, true));
        // Turns off the grid's own nested scrolling so it doesn't take scroll gestures on its own.
        previousProgramRecyclerView.setNestedScrollingEnabled(false);
        // The button appears 400 ms after its first pre-draw pass; the first-use prompt follows on
        // its own timer.
        showFabWithAnimation(fab, 400);

        // Without extras every program field stays null, and the calls below still run with those
        // nulls.
        if (getIntent().getExtras() != null) {

            programId = getIntent().getStringExtra("programId");
            programNameExtra = getIntent().getStringExtra("programName");
            programCategory = getIntent().getStringExtra("programCategory");
            programCoverImage = getIntent().getStringExtra("programImage");
            desc = getIntent().getStringExtra("programDesc");
            hours = getIntent().getStringExtra("hour");
            minutes = getIntent().getStringExtra("minute");
            subHeading = getIntent().getStringExtra("subHeading");
        }
        // setExtras fills the header synchronously; getProgramVideos then shows placeholders and
        // starts the async request.
        setExtras();
        getProgramVideos(programId);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is rebuilt on every tap so that its favorites entry reflects the Realm
                // state at that moment.
                BottomSheet bottomSheet = new BottomSheet.Builder(ProgramDetails_Activity.this)
                        .title(null)
                        .sheet(R.menu.program_options)
                        .listener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                // which is the id of the tapped menu item, so it is compared with
                                // R.id values from R.menu.program_options.
                                switch (which) {
                                    case R.id.share:
                                        // Shares a fixed channel link together with this program's
                                        // cover, name and description, with HTML removed from the
                                        // description.
                                        ShareLinkContent content = new ShareLinkContent.Builder()
                                                .setContentUrl(Uri.parse("https://www.youtube.com/channel/CHANNEL_ID"))
                                                .setImageUrl(Uri.parse(programCoverImage))
                                                .setContentTitle(programNameExtra)
                                                .setContentDescription(Html.fromHtml(desc).toString().trim())
                                                .build();
                                        ShareDialog.show(ProgramDetails_Activity.this, content);
                                        break;
                                    case R.id.addToFav:
                                        // Toggles the favorite: an existing program is removed
                                        // (every row with this id), otherwise one new row is
                                        // written.
                                        if (isProgramInFavList(programId)) {
                                            removeFavoriteFromDB(programId);
                                        } else {
                                            insertProgramToFav(programId, programNameExtra, programCategory, programCoverImage, desc, hours, minutes, subHeading);
                                        }
                                        break;
                                }
                            }

                        }).build();
                Menu menu = bottomSheet.getMenu();
                // Item 0 is treated as the share entry and item 1 as the favorites entry, which
                // follows the item order in R.menu.program_options.
                menu.getItem(0).setIcon(AppCompatResources.getDrawable(ProgramDetails_Activity.this, R.drawable.ic_facebook_share));

                // Checked again here, at each tap, so the label and icon match the toggle that the
                // listener will perform.
                if (isProgramInFavList(programId)) {
                    menu.getItem(1).setTitle("Remove From Favorites");
                    menu.getItem(1).setIcon(AppCompatResources.getDrawable(ProgramDetails_Activity.this, R.drawable.ic_like_active));
                } else {
                    menu.getItem(1).setIcon(AppCompatResources.getDrawable(ProgramDetails_Activity.this, R.drawable.ic_like_inactive));
                    menu.getItem(1).setTitle("Add To Favorites");
                }
                bottomSheet.show();
            }
        });
    }

    /**
     * Adds five blank placeholder rows and attaches a new adapter so that the grid has a shape
     * right away. It then requests the program's episodes and replaces the placeholders with the
     * parsed items. Each call adds five more placeholders to the shared list before the response
     * clears it.
     */
    public void getProgramVideos(String programId) {
        // Placeholders carry empty strings, which onBindViewHolder treats as "no content", so
        // these rows draw blank instead of failing on null.
        for (int i = 0; i < 5; i++) {
            ProgramVideos programVideos = new ProgramVideos();
            programVideos.setBroadCastDate("");
            programVideos.setProgramTitle("");
            programVideos.setVideoId("");
            programVideoList.add(programVideos);
        }
        // The adapter wraps programVideoList itself, so the response handler only needs to change
        // the list and notify.
        programVideoAdapter = new ProgramVideosAdapter(programVideoList, this);
        previousProgramRecyclerView.setAdapter(programVideoAdapter);

        // GET on the episodes URL with the program id appended. Volley delivers both callbacks on
        // the main thread, so they touch views directly.
        JsonObjectRequest getRequestProgramVideos = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_PROGRAM_EPISODES + programId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("recentPrograms", response.toString());
                // Drops the placeholders before parsing. Any JSONException after this point leaves
                // the list with only the rows parsed so far; the adapter is notified either way.
                programVideoList.clear();

                try {
                    // Each item needs id, videoId, broadcastDate and title; a missing key throws
                    // and ends the loop at that item.
                    JSONArray programVideoArray = response.getJSONArray("programVideos");
                    // An empty array hides the card, and the list stays cleared.
                    if (programVideoArray.length() == 0) {
                        cardPreviousEpisodes.setVisibility(View.GONE);
                    } else {
                        cardPreviousEpisodes.setVisibility(View.VISIBLE);
                        for (int i = 0; i < programVideoArray.length(); i++) {
                            JSONObject episodeObject = programVideoArray.getJSONObject(i);
                            ProgramVideos programVideos = new ProgramVideos();
                            programVideos.setId(episodeObject.getInt("id"));
                            programVideos.setVideoId(episodeObject.getString("videoId"));
                            programVideos.setBroadCastDate(episodeObject.getString("broadcastDate"));
                            programVideos.setProgramTitle(episodeObject.getString("title"));
                            programVideoList.add(programVideos);
                        }


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                programVideoAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // None of these errors is shown to the user, and the placeholder rows remain in
                // the grid.
                if (error instanceof NetworkError || error instanceof NoConnectionError) {
                    // connection errors are ignored here
                } else if (error instanceof TimeoutError) {
                    // timeouts are ignored here
                }
            }
        });
        // 30 s timeout with zero retries, so a failed GET is not sent again.
        getRequestProgramVideos.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(getRequestProgramVideos);
    }

    /**
     * Draws episode rows. The view fields are declared on the adapter, not on the holder, and are
     * rebound to each row in onBindViewHolder. They therefore point at the row bound most
     * recently, so every use of them stays inside that call.
     */
    public class ProgramVideosAdapter extends RecyclerView.Adapter<ProgramVideosAdapter.ViewHolder> {
        @BindView(R.id.moreOption)
        ImageView moreOption;
        @BindView(R.id.parentLayout)
        CardView parentLayout;
        @BindView(R.id.programAirDate)
        TextView programAirDate;
        @BindView(R.id.programImage)
        LoaderImageView programImage;
        @BindView(R.id.programName)
        TextView programName;
        /**
         * Turns the server's date-and-time text into date-only text; the time part is dropped.
         */
        SimpleDateFormat fromDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        SimpleDateFormat toDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        private int lastPosition = -1;
        private List<ProgramVideos> programVideosList;
        private Context context;

        /**
         * Keeps the caller's list reference instead of copying it, so the activity's changes show
         * after a notify.
         */
        public ProgramVideosAdapter(List<ProgramVideos> programVideos, Context context) {
            this.programVideosList = programVideos;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.program_videos_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // Points the adapter's view fields at this row's views before they are used; the
            // holder's own bind finds no fields, because it declares none.
            ButterKnife.bind(this, viewHolder.itemView);
            final ProgramVideos programVideo = programVideosList.get(position);

            // An empty videoId marks a placeholder row; no thumbnail is requested, and a recycled
            // row's earlier one is cleared.
            if (!programVideo.getVideoId().matches("")) {
                // Thumbnail built from the video id. It shows a grey placeholder while loading and
                // the app logo if the load fails.
                Glide.with(context).load("https://img.youtube.com/vi/" + programVideo.getVideoId() + "/hqdefault.jpg")
                        .crossFade()
                        .error(R.drawable.logo_ap1)
                        .centerCrop()
                        .placeholder(R.color.UltralightGray)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(programImage);
            } else {
                Glide.clear(programImage);
            }

            // matches("") is true only for an empty string, so it works as an isEmpty check. Both
            // branches set text, which clears any text left from a recycled row.
            if (!programVideo.getProgramTitle().matches("")) {
                programName.setText(programVideo.getProgramTitle());
            } else {
                programName.setText("");
            }

            if (!programVideo.getBroadCastDate().matches("")) {

                try {
                    // Parses with fromDateFormat and reformats with toDateFormat, keeping only the
                    // date.
                    programAirDate.setText(toDateFormat.format(fromDateFormat.parse(programVideo.getBroadCastDate())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                programAirDate.setText("");
            }


            // Listeners are replaced on each bind and capture this row's item, so a tap acts on
            // the episode shown now.
            parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The YouTube app scheme is tried first; if no activity handles it, the web
                    // watch page opens instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + programVideo.getVideoId()));
                    Intent web_intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + programVideo.getVideoId()));

                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        context.startActivity(web_intent);
                    }

                }
            });

            moreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PopupMenu watchListMenu = new PopupMenu(context, view);
                    // Aligns the popup to the end edge of the three-dot view that was tapped.
                    watchListMenu.setGravity(Gravity.END);
                    watchListMenu.getMenuInflater().inflate(R.menu.ic_menu_watchlist, watchListMenu.getMenu());
                    watchListMenu.show();
                    watchListMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Only two items are handled, and the method returns true for every
                            // click, marking it as consumed.
                            if (item.getItemId() == R.id.addToWatchList) {
                                if (sessionManager.isLoggedIn()) {
                                    // Read at each post, so a sign-up made from this screen
                                    // counts. Either value is null when not stored; both are
                                    // sent as request headers by addToWatchList.
                                    userId = sharedPreferences.getString("userId", null);
                                    authToken = sharedPreferences.getString("authToken", null);
                                    addToWatchList(programVideo.getId(), programVideo.getProgramTitle());
                                } else {
                                    // A user who is not logged in gets the sign-up screen and a
                                    // notice, and no post is sent.
                                    startActivity(new Intent(ProgramDetails_Activity.this, SignupActivity.class));
                                    Toast.makeText(getApplicationContext(), "You Must Be Logged In To Perform This Action.", Toast.LENGTH_LONG).show();
                                }
                            } else if (item.getItemId() == R.id.shareEpisode) {
                                // Shares the episode's watch page and thumbnail, using its title
                                // and raw broadcast date text as title and description.
                                ShareLinkContent content = new ShareLinkContent.Builder()
                                        .setContentUrl(Uri.parse("https://www.youtube.com/watch?v=" + programVideo.getVideoId()))
                                        .setImageUrl(Uri.parse("https://img.youtube.com/vi/" + programVideo.getVideoId() + "/hqdefault.jpg"))
                                        .setContentTitle(programVideo.getProgramTitle())
                                        .setContentDescription(programVideo.getBroadCastDate())
                                        .build();
                                ShareDialog.show(ProgramDetails_Activity.this, content);
                            }
                            return true;
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            // Includes placeholders, so the grid shows five blank cells until the response
            // arrives.
            return programVideosList.size();
        }

        /**
         * Holds only the row view; field binding happens in onBindViewHolder.
         */
        class ViewHolder extends RecyclerView.ViewHolder {


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Posts the episode's numeric id to the watch-list endpoint while a progress dialog blocks
         * the screen. The user id and token go in the request headers. A confirmation dialog
         * appears only when the JSON reply has status true.
         */
        public void addToWatchList(int videoId, String programTitle) {
            final ProgressDialog addToWatchListDialog = new ProgressDialog(ProgramDetails_Activity.this);
            addToWatchListDialog.setMessage("Adding To Your Watch List...");
            // The dialog cannot be cancelled by the user; both the success and error callbacks
            // dismiss it.
            addToWatchListDialog.setCancelable(false);
            addToWatchListDialog.show();

            StringRequest addToWatchListRequest = new StringRequest(Request.Method.POST, Constants.URL_ADD_TO_WATCHLIST,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            addToWatchListDialog.dismiss();
                            Log.i("addtowatchlist", response);
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                // getBoolean throws if "status" is missing, and a false status
                                // shows nothing to the user.
                                boolean success = jsonObject.getBoolean("status");
                                if (success) {
                                    AlertDialog.Builder watchListDialog = new AlertDialog.Builder(ProgramDetails_Activity.this, R.style.custom_alert_dialog);
                                    watchListDialog.setTitle("Success!");
                                    watchListDialog.setMessage("Selected Episode of " + programTitle + " Has Been Added to Your WatchList.");
                                    watchListDialog.setPositiveButton("Got It", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                    AlertDialog alert = watchListDialog.create();
                                    // The window animation is set between create and show so that
                                    // it applies on the first appearance.
                                    alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                                    alert.show();
                                    // The button exists only after show() has run, so its colour
                                    // is set afterwards.
                                    Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                                    positiveButton.setTextColor(Color.parseColor("#994c98"));

                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    addToWatchListDialog.dismiss();
                    // Other failures, such as server error codes, only dismiss the progress
                    // dialog.
                    if (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError) {
                        Toast.makeText(ProgramDetails_Activity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();


                    }
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    // Sent as a form field, with the int turned into text.
                    params.put("videoId", videoId + "");
                    return params;
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    // Values come from the fields that the menu handler refreshed just before this
                    // call.
                    headers.put("userId", userId);
                    headers.put("X-Auth-Token", authToken);
                    return headers;
                }
            };
            // No retries, so the POST is never sent twice.
            addToWatchListRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(addToWatchListRequest);
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the instance opened in onCreate; it must not be used after this point.
        realm.close();
    }

    /**
     * Fills the header from the extras. The cover is loaded into profileBlur and its colour is
     * used for tinting, then the name, the HTML-free description and a duration label are set.
     */
    private void setExtras() {

        Glide.with(this)
                .load(programCoverImage)
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // Starts any postponed enter transition once the cover is ready.
                        supportStartPostponedEnterTransition();
                        // Only a static bitmap drawable has a bitmap; an animated cover keeps the
                        // default colours.
                        Bitmap bitmap = glideDrawable instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) glideDrawable).getBitmap() : null;
                        if (bitmap != null) {
                            // Atelier takes the bitmap's vibrant swatch and colours the listed
                            // labels and the button with it.
                            Atelier.with(ProgramDetails_Activity.this, getIntent().getStringExtra("programImage"))
                                    .load(bitmap)
                                    .swatch(new VibrantSwatch(ColorType.BACKGROUND))
                                    .into(previousText, programName, durationTitle, fab, programAirTimeTitle);
                        }
                        // Returning false lets Glide place the drawable into profileBlur as usual;
                        // the same applies on failure above.
                        return false;
                    }
                })
                .centerCrop()
                .dontTransform()
                .skipMemoryCache(false)
                .into(profileBlur);

        programName.setText(programNameExtra);
        // Turns the description's HTML into plain text and trims it; the share action builds its
        // text the same way.
        programDetails.setText(Html.fromHtml(desc).toString().trim());

        // matches compares the whole string, so only exactly "0" counts as zero. Hours "0" with
        // minutes "45" gives "45 minute". Hours "2" with minutes "0" gives "2 hour". Hours "1"
        // with minutes "30" gives "1 hour 30 minutes".
        if (hours.matches("0")) {
            programDuration.setText(minutes + " minute");
        } else {
            if (minutes.matches("0")) {
                programDuration.setText(hours + " hour");
            } else {
                programDuration.setText(hours + " hour " + minutes + " minutes");
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts as back; the call to super afterwards still returns its own
        // result.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 250 ms bounds animation for the shared element entering this screen; the return transition
     * below matches it.
     */
    private Transition enterTransition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setDuration(250);
        return bounds;
    }

    private Transition returnTransition() {
        ChangeBounds bounds = new ChangeBounds();
        bounds.setDuration(250);
        return bounds;
    }

    /**
     * Hides the button completely, and after its first pre-draw waits delay ms and animates it in
     * with show(). On a separate timer, 1.5 s later, it shows the tap-target prompt unless
     * preferences record that it was dismissed.
     */
    public void showFabWithAnimation(final FloatingActionButton fab, final int delay) {
        fab.setVisibility(View.INVISIBLE);
        fab.setScaleX(0f);
        fab.setScaleY(0f);
        fab.setAlpha(0f);

        fab.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the delayed show is scheduled only once.
                fab.getViewTreeObserver().removeOnPreDrawListener(this);

                fab.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        fab.show();
                    }
                }, delay);
                // Returning true lets the current frame draw.
                return true;
            }
        });

        //------- set TapTarget
        final Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The key must match the one written on dismissal below; otherwise the prompt
                // would show every time.
                boolean programPromptShown = sharedPreferences.getBoolean("isProgramfabPromptShown??", false);
                if (!programPromptShown) {
                    new MaterialTapTargetPrompt.Builder(ProgramDetails_Activity.this)
                            .setTarget(findViewById(R.id.fab))
                            .setPrimaryText("Tap Highlighted Button To Add a Program To Your Favorite List or Share It On Facebook.")
                            .setBackgroundColour(ProgramDetails_Activity.this.getResources().getColor(R.color.colorPrimary))
                            .setPrimaryTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                            .setSecondaryTextTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL))
                            .setSecondaryTextSize(50f)
                            .setSecondaryTextColour(ProgramDetails_Activity.this.getResources().getColor(R.color.colorWhite))
                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt prompt, int state) {
                                    // remember that the prompt was shown once it is dismissed
                                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED) {
                                        editor.putBoolean("isProgramfabPromptShown??", true).apply();
                                    }
                                }
                            })
                            .show();
                }
            }
        }, 1500L);

    }

    /**
     * Must run before callbackManager is used, which is why onCreate calls it before building the
     * ShareDialog.
     */
    protected void facebookSDKInitialize() {
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * Share results are only logged; nothing changes on screen.
     */
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Log.v("status", "Successfully posted");
        }

        @Override
        public void onCancel() {
            Log.v("status", "Sharing cancelled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.v("status", error.getMessage());
        }
    };

    /**
     * Writes one FavoriteProgram row inside a Realm transaction. It does not check for an existing
     * row; the sheet listener calls it only after isProgramInFavList returns false.
     */
    private void insertProgramToFav(final String programId, final String programName,
                                    final String programCategory, final String programCoverImage,
                                    final String desc, final String hours, final String minutes,
                                    final String subHeading) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                FavoriteProgram favProgram = realm.createObject(FavoriteProgram.class);
                favProgram.setProgramId(programId);
                favProgram.setProgramCoverImage(programCoverImage);
                favProgram.setProgramCategory(programCategory);
                favProgram.setProgramName(programName);
                favProgram.setMinutes(minutes);
                favProgram.setHours(hours);
                favProgram.setDesc(desc);
                favProgram.setSubHeading(subHeading);

                Toast.makeText(getApplicationContext(), programNameExtra + " Added to Favorites.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Deletes every favorite row whose programId matches, so duplicates are removed together.
     */
    private void removeFavoriteFromDB(final String programIdRemove) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<FavoriteProgram> items = realm.where(FavoriteProgram.class).equalTo("programId", programIdRemove).findAll();
                items.deleteAllFromRealm();

            }
        });
        isExpanded = false;

        Toast.makeText(getApplicationContext(), programNameExtra + " Removed from Favorites.", Toast.LENGTH_LONG).show();
    }

    private boolean isProgramInFavList(final String programId) {
        // findFirst returns null when no row matches, which is read as "not a favorite".
        FavoriteProgram favoriteProgram = realm.where(FavoriteProgram.class).equalTo("programId", programId).findFirst();
        if (favoriteProgram == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Reads the platform's status_bar_height dimen in pixels; getIdentifier returns 0 when it is
     * missing, and the result then stays 0.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns the navigation bar size in pixels on devices with neither a permanent menu key nor a
     * back key, and 0 otherwise. The dimen is chosen by tablet status and orientation.
     */
    public int getNavBarHeight(Context c) {
        int result = 0;
        boolean hasMenuKey = ViewConfiguration.get(c).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        if (!hasMenuKey && !hasBackKey) {
            //The device has a navigation bar
            Resources resources = getResources();

            int orientation = getResources().getConfiguration().orientation;
            int resourceId;
            if (isTablet(c)) {
                // Landscape reads navigation_bar_height_landscape on tablets and
                // navigation_bar_width on phones; portrait reads navigation_bar_height on both.
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_height_landscape", "dimen", "android");
            } else {
                resourceId = resources.getIdentifier(orientation == Configuration.ORIENTATION_PORTRAIT ? "navigation_bar_height" : "navigation_bar_width", "dimen", "android");
            }

            if (resourceId > 0) {
                return getResources().getDimensionPixelSize(resourceId);
            }
        }
        Log.i("result", result + "");
        return result;
    }

    private boolean isTablet(Context c) {
        // Masks screenLayout down to its size bits and compares them with LARGE. LARGE (3) and
        // XLARGE (4) count as tablets, NORMAL (2) doesn't.
        return (c.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
