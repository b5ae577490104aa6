/*
 * Implements ButterKnife's Unbinder for PresenterShowAdapter. The constructor resolves four view
 * ids inside source and assigns them to the adapter's fields, throwing if one is absent or of
 * another type. unbind nulls those fields and can run only once.
 */
package com.zalvavo.ap1tv.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.zalvavo.ap1tv.R;

public class PresenterShowAdapter_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind then throws IllegalStateException.
   */
  private PresenterShowAdapter target;

  @UiThread
  public PresenterShowAdapter_ViewBinding(PresenterShowAdapter target, View source) {
    this.target = target;

    target.programImage = Utils.findRequiredViewAsType(source, R.id.programImage, "field 'programImage'", LoaderImageView.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.programName, "field 'programName'", LoaderTextView.class);
    target.programStartTime = Utils.findRequiredViewAsType(source, R.id.programStartTime, "field 'programStartTime'", LoaderTextView.class);
    // The card is bound by id here, although PresenterShowAdapter declares it first.
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the field before nulling the views makes a repeat call fail at the null check.
    PresenterShowAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programImage = null;
    target.programName = null;
    target.programStartTime = null;
    target.parentLayout = null;
  }
}
