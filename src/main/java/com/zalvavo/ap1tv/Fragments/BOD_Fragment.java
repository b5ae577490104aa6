/*
 * Lists board members fetched from the server in a two-column grid, and each card opens a profile
 * screen. onCreateView binds the views, sets up the grid and its density-based spacing, styles the
 * spinner and calls getBod, which queues a GET request. The success listener rebuilds
 * presenterList from the members array and installs a new PresentersAdapter over it. Connection
 * failures show a Retry snackbar that calls getBod again. The inner adapter loads each image with
 * Glide, tints the name label from the image's colours and, on tap, passes the member's fields to
 * PresenterProfile_Activity as extras.
 */
package com.zalvavo.ap1tv.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.musenkishi.atelier.Atelier;
import com.musenkishi.atelier.ColorType;
import com.musenkishi.atelier.swatch.VibrantSwatch;
import com.zalvavo.ap1tv.DTO.Presenter;
import com.zalvavo.ap1tv.R;
import com.zalvavo.ap1tv.UI.PresenterProfile_Activity;
import com.zalvavo.ap1tv.Utils.AppController;
import com.zalvavo.ap1tv.Utils.Constants;
import com.zalvavo.ap1tv.Utils.RecyclerViewDecoration;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BOD_Fragment extends Fragment{

    /**
     * A field, so it outlives the view; each successful response replaces its entries.
     */
    ArrayList<Presenter> presenterList = new ArrayList<>();
    /**
     * Each successful response replaces this with a fresh adapter instead of notifying the
     * existing one.
     */
    PresentersAdapter presenterAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.messageText)
    TextView messageText;
    @BindView(R.id.parentLayout)
    CoordinatorLayout parentLayout;

    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Reuses the favorites layout, which supplies the recycler, spinner, message text and
        // coordinator ids bound below.
        view = inflater.inflate(R.layout.fragment_favorites,container,false);
        ButterKnife.bind(this,view);
        // The grid has two columns; only the decoration added by setUpRecyclerView varies with
        // density.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Called once per view creation, so each newly inflated recycler gets exactly one
        // decoration, or none on low density.
        setUpRecyclerView(recyclerView);

        DoubleBounce doubleBounce = new DoubleBounce();
        doubleBounce.setScale(1.0f);
        doubleBounce.setColor(Color.parseColor("#994c98"));
        progressBar.setIndeterminateDrawable(doubleBounce);

        getBod();

        return view;
    }

    // Grid spacing depends on the screen density
    private void setUpRecyclerView(RecyclerView recyclerView) {
        Log.i("dpi", "" + getResources().getDisplayMetrics().densityDpi);
        // densityDpi is compared with exact bucket constants, and a value matching none of them
        // falls to default. For example, a 320 dpi screen matches DENSITY_XHIGH and gets a
        // decoration built with (2, 12, true).
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:

                // Low density adds no decoration at all.
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 10, true));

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
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 14, true));

                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 16, true));

                break;

            case DisplayMetrics.DENSITY_560:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 18, true));

                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                recyclerView.addItemDecoration(new RecyclerViewDecoration(2, 18, true));

                break;

            default:
                // Unlisted densities pass 3 as the first argument, where every listed case that
                // adds a decoration passes 2.
                recyclerView.addItemDecoration(new RecyclerViewDecoration(3, 14, true));

                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public void getBod(){

        // Shown on each call, so a Retry tap brings the spinner back before the new request goes
        // out.
        progressBar.setVisibility(View.VISIBLE);
        JsonObjectRequest bodRequest = new JsonObjectRequest(Request.Method.GET, Constants.URL_GET_BOD, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.i("getBod", response.toString());
                try {

                    JSONArray jsonArray = response.getJSONArray("members");
                    // Clearing first matters because any adapter already attached holds this same
                    // list by reference; it sees the list empty until the new adapter replaces it.
                    presenterList.clear();
                    // An empty members array leaves the list empty, which gives an adapter with
                    // zero items and an empty grid; the message text is not touched.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        Presenter presenter = new Presenter();

                        // A missing key throws JSONException and abandons the loop. Entries added
                        // so far stay in presenterList, but no new adapter is installed.
                        presenter.setPresenterName(jsonObject.getString("name"));
                        presenter.setPresenterDesc(jsonObject.getString("description"));
                        // The image path from the response is appended to a fixed host prefix to
                        // build the URL that Glide loads.
                        presenter.setPresenterImage("http://channel.example/"+jsonObject.getString("image"));
                        presenter.setPresenterFB(jsonObject.getString("facebook"));
                        presenter.setPresenterTweeter(jsonObject.getString("twitter"));
                        presenter.setPresenterInsta(jsonObject.getString("instagram"));

                        presenterList.add(presenter);

                    }

                    // parentLayout.getHeight() is read when the response arrives, after the layout
                    // has normally been measured, and the value is handed to the adapter.
                    presenterAdapter = new PresentersAdapter(presenterList,getActivity(),parentLayout.getHeight());
                     recyclerView.setAdapter(presenterAdapter);
                    progressBar.setVisibility(View.GONE);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This runs after the try as well, so the spinner is hidden even when parsing
                // failed.
                progressBar.setVisibility(View.GONE);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only these connectivity errors hide the spinner and offer Retry, and only while the
                // fragment is attached; other errors leave the spinner showing.
                if (isAdded() && (error instanceof NetworkError || error instanceof NoConnectionError || error instanceof TimeoutError)) {

                    progressBar.setVisibility(View.GONE);
                    Snackbar snackbar = Snackbar.make(parentLayout, "No Internet Connection.", Snackbar.LENGTH_INDEFINITE)
                            .setAction("Retry", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    getBod();
                                }
                            });

// Changing action button text color
                    snackbar.setActionTextColor(getResources().getColor(R.color.colorWhite));

// Changing snackbar background
                    View sbView = snackbar.getView();
                    sbView.setBackground(getResources().getDrawable(R.drawable.side_nav_bar));

                    snackbar.show();
                }

            }
        });

        // A 30-second timeout with zero retries, so a failure is reported after a single attempt.
        bodRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        AppController.getInstance().addToRequestQueue(bodRequest);

    }


    public class PresentersAdapter extends RecyclerView.Adapter<PresentersAdapter.SimpleViewHolder> {
        private int lastPosition = -1;
        private ArrayList<Presenter> presenterList;
        private Context context;

        int deviceHeight;


        /**
         * Keeps the caller's list by reference rather than a copy, so the adapter reads whatever
         * the fragment's presenterList holds at bind time.
         */
        public PresentersAdapter(ArrayList<Presenter> presenterList, Context context, int deviceHeight) {
            this.presenterList = presenterList;
            this.context = context;
            this.deviceHeight = deviceHeight;
        }

        @Override
        public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating against the parent with attachToRoot false gives the card layout params
            // from the recycler without adding it to the recycler here.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
            return new SimpleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
            holder.programName.setText(presenterList.get(position).getPresenterName());

            // A new listener is created for each bind and captures this holder, so the colour
            // lands on the label of the holder being bound.
            RequestListener<String, GlideDrawable> requestListener = new RequestListener<String, GlideDrawable>() {
                @Override
                public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                    // Returning false lets Glide carry on with its own failure handling.
                    return false;
                }

                @Override
                public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {

                    // Only a bitmap-backed drawable has a bitmap; an animated image keeps the
                    // label's own background.
                    final Bitmap bitmap = resource instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) resource).getBitmap() : null;
                    if (bitmap != null) {
                        Atelier.with(context, model)
                                .load(bitmap)
                                .swatch(new VibrantSwatch(ColorType.BACKGROUND))
                                .into(holder.programName);
                    }


                    // Returning false lets Glide still place the drawable into the ImageView; true
                    // would mean the listener had done that itself.
                    return false;
                }
            };


            // fitCenter scales the image to fit inside the view while keeping its aspect ratio;
            // the gray placeholder shows until the image arrives.
            Glide.with(context)
                    .load(presenterList.get(position).getPresenterImage())
                    .fitCenter()
                    .placeholder(R.color.colorGray)
                    .listener(requestListener)
                    .into(holder.imageView);


            // The click handler reads presenterList at the position captured when this holder was
            // bound.
            holder.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, PresenterProfile_Activity.class);

                    intent.putExtra("presenterName",presenterList.get(position).getPresenterName());
                    intent.putExtra("presenterDesc",presenterList.get(position).getPresenterDesc());
                    intent.putExtra("presenterImage",presenterList.get(position).getPresenterImage());
                    intent.putExtra("presenterFB",presenterList.get(position).getPresenterFB());
                    intent.putExtra("presenterInsta",presenterList.get(position).getPresenterInsta());
                    intent.putExtra("presenterTweeter",presenterList.get(position).getPresenterTweeter());
                    // The flag is the string "true", not a boolean, so the receiving screen has to
                    // read it as a string extra.
                    intent.putExtra("fromBod","true");

                    context.startActivity(intent);

                }
            });
        }

        @Override
        public int getItemCount() {
            return presenterList.size();
        }

        class SimpleViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;
            RelativeLayout programBackground;
            CardView parent;
            TextView programName;

            /**
             * Each child view is looked up once when the holder is created, so rebinding does not
             * search the view tree again.
             */
            SimpleViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.programImage);
                programBackground = (RelativeLayout) itemView.findViewById(R.id.relativeLayout);
                parent = (CardView) itemView.findViewById(R.id.parent);
                programName = (TextView) itemView.findViewById(R.id.programName);


            }
        }
    }

}
