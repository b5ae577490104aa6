/*
 * Shows program videos as cards, each with a YouTube thumbnail, a title and an air date.
 * onCreateViewHolder inflates a row. onBindViewHolder points the adapter's own @BindView fields at
 * that row and fills them, so those fields always refer to the last row bound. Tapping a card
 * opens the video in YouTubePlayerActivity, and the overflow icon opens a popup menu. The list is
 * kept by reference and must not be null, because getItemCount calls size on it.
 */
package com.zalvavo.ap1tv.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.youtube.player.YouTubePlayer;
import com.zalvavo.ap1tv.DTO.ProgramVideos;
import com.zalvavo.ap1tv.R;
import com.thefinestartist.ytpa.YouTubePlayerActivity;
import com.thefinestartist.ytpa.enums.Orientation;

import java.util.List;

public class ProgramVideosAdapter extends RecyclerView.Adapter<ProgramVideosAdapter.ViewHolder> {
    private Context context;
    private List<ProgramVideos> programVideosList;

    @BindView(R.id.programImage)
    LoaderImageView programImage;
    @BindView(R.id.programName)
    LoaderTextView programName;
    @BindView(R.id.programAirDate)
    LoaderTextView programAirDate;
    @BindView(R.id.parentLayout)
    CardView parentLayout;
    @BindView(R.id.moreOption)
    ImageView moreOption;


    private int lastPosition = -1;

    public ProgramVideosAdapter(List<ProgramVideos> programVideosList, Context context) {
        this.programVideosList = programVideosList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.program_videos_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        ButterKnife.bind(this, viewHolder.itemView);

        // Final so that the click listeners keep this row's item even after the shared view fields
        // move to another row.
        final ProgramVideos programVideo = programVideosList.get(position);


        // matches("") is true only for the empty string. An empty id clears the image view; any
        // other id loads a thumbnail.
        if (!programVideo .getVideoId().matches("")) {

            String imgURL = "https://img.youtube.com/vi/" + programVideo.getVideoId() + "/hqdefault.jpg";

            // Shows the gray placeholder while loading and the logo if loading fails; SOURCE keeps
            // the downloaded original image in the disk cache.
            Glide.with(context)
                    .load(imgURL)
                    .crossFade()
                    .error(R.drawable.logo_ap1)
                    .centerCrop()
                    .placeholder(R.color.UltralightGray)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(programImage);


        } else {
            // Cancels any pending load into the view and removes its image, so a recycled card
            // does not keep an earlier video's thumbnail.
            Glide.clear(programImage);
        }

        // An empty title or date clears the text view.
        if (!programVideo.getProgramTitle().matches("")) {
            programName.setText(programVideo.getProgramTitle());
        } else {
            programName.setText("");
        }

        if (!programVideo.getBroadCastDate().matches("")) {
            programAirDate.setText(programVideo.getBroadCastDate());
        } else {
            programAirDate.setText("");
        }

        // A new listener replaces the old one on every bind, so a recycled card opens only the
        // video of the item now bound to it.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, YouTubePlayerActivity.class);
                intent.putExtra("video_id", programVideo.getVideoId());
                intent.putExtra("player_style", YouTubePlayer.PlayerStyle.DEFAULT);
                intent.putExtra("orientation", Orientation.AUTO);
                intent.putExtra("show_audio_ui", false);
                intent.putExtra("handle_error", false);
                // NEW_TASK lets startActivity work when context is not an Activity, such as an
                // application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        moreOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is anchored to the tapped icon, and its items come from the watchlist
                // menu resource.
                PopupMenu popup = new PopupMenu(context, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.ic_menu_watchlist, popup.getMenu());
                popup.show();

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        return true;
                    }
                });
            }
        });
    }


    @Override
    public int getItemCount() {
        return programVideosList.size();
    }


    /**
     * Holds no fields of its own; the row's views are reached through the adapter's fields after
     * each bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
