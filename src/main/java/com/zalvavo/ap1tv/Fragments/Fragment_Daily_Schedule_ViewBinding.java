/*
 * Attaches Fragment_Daily_Schedule's list, date label and progress bar to views under a given
 * root, and nulls them on unbind. After unbind, reading those fields from the fragment yields
 * null.
 */
package com.zalvavo.ap1tv.Fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

/**
 * Binds the fragment's three views by id. The row views of the nested adapter have their own
 * binding class.
 */
public class Fragment_Daily_Schedule_ViewBinding implements Unbinder {
  private Fragment_Daily_Schedule target;

  @UiThread
  public Fragment_Daily_Schedule_ViewBinding(Fragment_Daily_Schedule target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name and the id differ here: currentDate is looked up under textDate, and that
    // view must be a TextView.
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'currentDate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Daily_Schedule target = this.target;
    // Only the first unbind succeeds. this.target is cleared before the fields, so a repeated call
    // fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.currentDate = null;
    target.progressBar = null;
  }
}
