/*
 * Lists Program entries as cards showing each program's image, name and start time. As in
 * NewsFavAdapter, each bind first attaches ButterKnife to the row so that the adapter's own fields
 * point at its views, then fills them. Glide loads the image, and an empty URL, name or start time
 * clears the matching view. The card receives a click listener whose onClick does nothing.
 */
package com.zalvavo.ap1tv.Adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.zalvavo.ap1tv.DTO.Program;
import com.zalvavo.ap1tv.R;

import java.util.List;

public class PresenterShowAdapter extends RecyclerView.Adapter<PresenterShowAdapter.ViewHolder> {

    private Context context;

    /**
     * Valid only for the row bound in the current onBindViewHolder call.
     */
    @BindView(R.id.parentLayout) CardView parentLayout;
    @BindView(R.id.programImage)
    LoaderImageView programImage;
    @BindView(R.id.programName) LoaderTextView programName;
    @BindView(R.id.programStartTime) LoaderTextView programStartTime;
    private int lastPosition = -1;
    private List<Program> programList;

    /**
     * List held by reference; bind and getItemCount read it by position.
     */
    public PresenterShowAdapter(List<Program> programList, Context context){
        this.programList=programList;
        this.context=context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public PresenterShowAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PresenterShowAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.presenter_shows_list_item_single_row, parent, false));
    }

    @Override
    public void onBindViewHolder(PresenterShowAdapter.ViewHolder holder, final int position) {
        // the row views are bound onto the adapter's own fields
        ButterKnife.bind(this,holder.itemView);

        Program program = programList.get(position);
        // A null image URL throws NullPointerException. An empty one clears the row's image.
        if(!program.getProgramImageUrl().matches("")) {
            // Shows the logo when the load fails and a light gray color while loading.
            // DiskCacheStrategy.SOURCE caches only the downloaded original on disk.
            Glide
                    .with(context)
                    .load(program.getProgramImageUrl())
                    .crossFade()
                    .error(R.drawable.logo_ap1)
                    .centerCrop()
                    .placeholder(R.color.UltralightGray)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(programImage);
        } else {
            Glide.clear(programImage);
        }

        // An empty name or start time clears the view's text.
        if(!program.getProgramName().matches(""))
            programName.setText(program.getProgramName());
        else
            programName.setText("");

        // A null start time throws NullPointerException here, as a null name does above.
        if(!program.getProgramStartTime().matches(""))
            programStartTime.setText(program.getProgramStartTime());
        else
            programStartTime.setText("");


        // The listener is replaced on every bind and its onClick has no body.
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


    }



    @Override
    public int getItemCount() {
        return programList.size();
    }

}
