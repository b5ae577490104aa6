/*
 * Lists reporter news entries, one row per item, each showing a title, a sent date, a status shape
 * and a media-type icon. As in the program video adapter, onBindViewHolder binds the adapter's own
 * view fields to the row being bound and then writes into them. The row count is the list size.
 */
package com.zalvavo.ap1tv.Adapters;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.zalvavo.ap1tv.DTO.ReporterNews;
import com.zalvavo.ap1tv.R;

import java.util.List;

public class ReporterNewsLogAdapter extends RecyclerView.Adapter<ReporterNewsLogAdapter.SimpleViewHolder> {
    Context context;
    List<ReporterNews> reporterNewsList;

    @BindView(R.id.parentLayout)
    LinearLayout parentLayout;
    @BindView(R.id.newsImageView)
    View newsImageView;
    @BindView(R.id.newsTitle)
    LoaderTextView newsTitle;
    @BindView(R.id.newsSentDate)
    LoaderTextView newsSentDate;
    @BindView(R.id.newsTypeIndicator)
    ImageView newsTypeIndicator;

    public ReporterNewsLogAdapter(List<ReporterNews> reporterNewsList, Context context) {
        this.reporterNewsList = reporterNewsList;
        this.context = context;
    }

    @Override
    public ReporterNewsLogAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reporter_news_list_item, parent, false);
        return new SimpleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ReporterNewsLogAdapter.SimpleViewHolder holder, int position) {

        // Must run before the writes below, which go through fields that only now point at this
        // row.
        ButterKnife.bind(this, holder.itemView);

        newsTitle.setText(reporterNewsList.get(position).getNewsTitle());

        newsSentDate.setText(reporterNewsList.get(position).getDate());

      // matches needs the whole status to match, so only the exact text approved gets the approved
      // shape; any other status, including a different letter case, shows pending.
      if(reporterNewsList.get(position).getNewsStatus().matches("approved")){
          newsImageView.setBackgroundResource(R.drawable.rounded_view_approved);
      }
      else{
          newsImageView.setBackgroundResource(R.drawable.rounded_view_pending);
      }

        // Compares against the four-letter text null, not a Java null: that text gets the image
        // icon, and any other URL gets the play icon.
        if(reporterNewsList.get(position).getVideoURL().matches("null")){

            // AppCompatResources loads vector drawables on older Android versions as well.
            newsTypeIndicator.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_gallery_icon_image));


        }else{
            newsTypeIndicator.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_play_button_reporter));
        }


    }

    @Override
    public int getItemCount() {
        return reporterNewsList.size();
    }


    class SimpleViewHolder extends RecyclerView.ViewHolder {
        public SimpleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
