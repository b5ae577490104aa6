/*
 * Connects a ProgramVideosAdapter to one row's views. The constructor looks up each of the five
 * views by id in source and stores it in the adapter's matching field, and unbind clears those
 * fields again. Calling unbind a second time fails.
 */
package com.zalvavo.ap1tv.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.zalvavo.ap1tv.R;

public class ProgramVideosAdapter_ViewBinding implements Unbinder {
  private ProgramVideosAdapter target;

  @UiThread
  public ProgramVideosAdapter_ViewBinding(ProgramVideosAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given type; the quoted text names the field in that error.
    target.programImage = Utils.findRequiredViewAsType(source, R.id.programImage, "field 'programImage'", LoaderImageView.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.programName, "field 'programName'", LoaderTextView.class);
    target.programAirDate = Utils.findRequiredViewAsType(source, R.id.programAirDate, "field 'programAirDate'", LoaderTextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CardView.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramVideosAdapter target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be released.
    target.programImage = null;
    target.programName = null;
    target.programAirDate = null;
    target.parentLayout = null;
    target.moreOption = null;
  }
}
