/*
 * Binds the settings fragment's news list, progress bar and refresh layout from its inflated view,
 * and clears them on unbind. Calling unbind again after it has cleared the binding throws.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

public class Fragment_Settings_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null is how a repeated unbind is detected.
   */
  private Fragment_Settings target;

  @UiThread
  public Fragment_Settings_ViewBinding(Fragment_Settings target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup fail while the binding is being built.
    target.recyclerViewNews = Utils.findRequiredViewAsType(source, R.id.recyclerViewNews, "field 'recyclerViewNews'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_Settings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewNews = null;
    target.progressBar = null;
    target.swipeToRefresh = null;
  }
}
