/*
 * Fills ReporterNewsLogAdapter's five view fields from one row's view tree and clears them on
 * unbind. The constructor does all the lookups at once and fails if any view is missing.
 */
package com.zalvavo.ap1tv.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.zalvavo.ap1tv.R;

public class ReporterNewsLogAdapter_ViewBinding implements Unbinder {
  private ReporterNewsLogAdapter target;

  @UiThread
  public ReporterNewsLogAdapter_ViewBinding(ReporterNewsLogAdapter target, View source) {
    this.target = target;

    // newsImageView is declared as a plain View, so it uses findRequiredView with no type check;
    // the other views are also checked against their declared types.
    target.newsImageView = Utils.findRequiredView(source, R.id.newsImageView, "field 'newsImageView'");
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.newsTitle, "field 'newsTitle'", LoaderTextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", LinearLayout.class);
    target.newsSentDate = Utils.findRequiredViewAsType(source, R.id.newsSentDate, "field 'newsSentDate'", LoaderTextView.class);
    target.newsTypeIndicator = Utils.findRequiredViewAsType(source, R.id.newsTypeIndicator, "field 'newsTypeIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReporterNewsLogAdapter target = this.target;
    // Nulling target before the fields makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImageView = null;
    target.newsTitle = null;
    target.parentLayout = null;
    target.newsSentDate = null;
    target.newsTypeIndicator = null;
  }
}
