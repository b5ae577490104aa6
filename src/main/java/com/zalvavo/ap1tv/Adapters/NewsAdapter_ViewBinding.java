/*
 * Fills NewsAdapter's view fields from a given row view and clears them again. The constructor
 * looks up each id in the source view and casts it to the field's type, failing at once if a
 * required view is missing or has another type. unbind sets those same fields to null and may be
 * called only once per binding.
 */
package com.zalvavo.ap1tv.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

public class NewsAdapter_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the same adapter's fields; set to null there to mark the binding as
   * finished.
   */
  private NewsAdapter target;

  @UiThread
  public NewsAdapter_ViewBinding(NewsAdapter target, View source) {
    this.target = target;

    // Each field name in quotes is used only in the error message when the view cannot be found or
    // cast.
    target.newsTimeStamp = Utils.findRequiredViewAsType(source, R.id.newsTimeStamp, "field 'newsTimeStamp'", TextView.class);
    target.newsTag = Utils.findRequiredViewAsType(source, R.id.news_tag, "field 'newsTag'", TextView.class);
    target.newsImageView = Utils.findRequiredViewAsType(source, R.id.newsImageView, "field 'newsImageView'", ImageView.class);
    target.newsDuration = Utils.findRequiredViewAsType(source, R.id.news_duration, "field 'newsDuration'", TextView.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.heartbtn = Utils.findRequiredViewAsType(source, R.id.spark_button, "field 'heartbtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsAdapter target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the row views so they are no longer
    // held through the adapter.
    target.newsTimeStamp = null;
    target.newsTag = null;
    target.newsImageView = null;
    target.newsDuration = null;
    target.newsTitle = null;
    target.parentLayout = null;
    target.heartbtn = null;
  }
}
