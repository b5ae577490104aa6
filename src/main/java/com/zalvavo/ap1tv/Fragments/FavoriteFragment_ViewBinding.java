/*
 * Attaches FavoriteFragment's list, progress bar and message text to the views under a given root,
 * and detaches them on unbind. The fragment's fields hold views only between the constructor and
 * unbind.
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
 * Binds the three views by id; findRequiredViewAsType throws if a view is missing or has a
 * different type.
 */
public class FavoriteFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null is what marks the bindings as cleared.
   */
  private FavoriteFragment target;

  @UiThread
  public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be nulled after this.target is cleared, so a second unbind
    // throws instead of silently nulling again.
    FavoriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.messageText = null;
  }
}
