/*
 * Implements ButterKnife's Unbinder for NewsFavAdapter. ButterKnife.bind(adapter, view) finds this
 * class by name and constructs it. The constructor looks up each view id inside source and stores
 * it in the matching adapter field, and unbind sets those fields back to null.
 * findRequiredViewAsType throws if an id is absent or the view has another type.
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

public class NewsFavAdapter_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so this binding can be unbound only once.
   */
  private NewsFavAdapter target;

  @UiThread
  public NewsFavAdapter_ViewBinding(NewsFavAdapter target, View source) {
    this.target = target;

    // The quoted field description is used in the error message when the lookup fails.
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
    // The local copy lets the field be cleared first, so a second unbind hits the null check and
    // throws.
    NewsFavAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsTimeStamp = null;
    target.newsTag = null;
    target.newsImageView = null;
    target.newsDuration = null;
    target.newsTitle = null;
    target.parentLayout = null;
    target.heartbtn = null;
  }
}
