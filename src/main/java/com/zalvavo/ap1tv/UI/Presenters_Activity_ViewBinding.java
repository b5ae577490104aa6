/*
 * Binds six views of Presenters_Activity's layout to its fields by id and clears them again.
 * findRequiredViewAsType throws, naming the field, when a view is missing or of another type.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

public class Presenters_Activity_ViewBinding implements Unbinder {
  private Presenters_Activity target;

  @UiThread
  public Presenters_Activity_ViewBinding(Presenters_Activity target) {
    // The default root is the decor view, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Presenters_Activity_ViewBinding(Presenters_Activity target, View source) {
    this.target = target;

    target.menuToggle = Utils.findRequiredViewAsType(source, R.id.menuToggle, "field 'menuToggle'", ImageView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.programRecyclerVIew, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", CoordinatorLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * target is read and nulled before the fields are cleared, so a second unbind throws instead of
   * running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    Presenters_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuToggle = null;
    target.appBar = null;
    target.recyclerView = null;
    target.toolbar = null;
    target.parentLayout = null;
    target.progressBar = null;
  }
}
