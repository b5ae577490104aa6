/*
 * Binds the five row views of a ProgramVideosAdapter by looking each one up by id in a source view
 * and casting it to its widget type. unbind later sets those fields back to null. The constructor
 * has to run before unbind, and unbind works only once for each binding.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elyeproj.loaderviewlibrary.LoaderImageView;
import com.zalvavo.ap1tv.R;

public class ProgramDetails_Activity$ProgramVideosAdapter_ViewBinding implements Unbinder {
  private ProgramDetails_Activity.ProgramVideosAdapter target;

  @UiThread
  public ProgramDetails_Activity$ProgramVideosAdapter_ViewBinding(ProgramDetails_Activity.ProgramVideosAdapter target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the source view
    // or the view has a different type. A row layout that lacks any of these ids therefore fails
    // here, not later.
    target.programImage = Utils.findRequiredViewAsType(source, R.id.programImage, "field 'programImage'", LoaderImageView.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.programName, "field 'programName'", TextView.class);
    target.programAirDate = Utils.findRequiredViewAsType(source, R.id.programAirDate, "field 'programAirDate'", TextView.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CardView.class);
    target.moreOption = Utils.findRequiredViewAsType(source, R.id.moreOption, "field 'moreOption'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgramDetails_Activity.ProgramVideosAdapter target = this.target;
    // A second unbind on the same binding throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.programImage = null;
    target.programName = null;
    target.programAirDate = null;
    target.parentLayout = null;
    target.moreOption = null;
  }
}
