/*
 * Binds eleven views of MainActivityBoogie's layout to its fields by id, checking each type, and
 * clears them all on unbind. The one-argument constructor resolves views under the window's decor
 * view, and the two-argument one takes any root. The stored target is non-null between binding and
 * unbinding, and that is how a second unbind is detected.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.zalvavo.ap1tv.R;

/**
 * Binding used by ButterKnife.bind for MainActivityBoogie. It assigns eleven view fields from the
 * layout and nulls them all on unbind.
 */
public class MainActivityBoogie_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Null marks the bindings as cleared.
   */
  private MainActivityBoogie target;

  @UiThread
  public MainActivityBoogie_ViewBinding(MainActivityBoogie target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, but every id below must be found under it. A root covering only part of
   * the layout fails at the first id outside it.
   */
  @UiThread
  public MainActivityBoogie_ViewBinding(MainActivityBoogie target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or has a different type.
    target.idolLogo = Utils.findRequiredViewAsType(source, R.id.idolLogo, "field 'idolLogo'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.contestantRecyclerView = Utils.findRequiredViewAsType(source, R.id.contestantRecyclerView, "field 'contestantRecyclerView'", RecyclerView.class);
    // The field name differs from the id: signOutButton comes from R.id.signOutBtn.
    target.signOutButton = Utils.findRequiredViewAsType(source, R.id.signOutBtn, "field 'signOutButton'", Button.class);
    // videoScrolView is bound from R.id.picker, so renaming either side must keep this pairing.
    target.videoScrolView = Utils.findRequiredViewAsType(source, R.id.picker, "field 'videoScrolView'", DiscreteScrollView.class);
    // admobAdview comes from the id admob_adview. The string argument only names the field in the
    // exception message.
    target.admobAdview = Utils.findRequiredViewAsType(source, R.id.admob_adview, "field 'admobAdview'", AdView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.votingSectionOpen = Utils.findRequiredViewAsType(source, R.id.votingSectionOpen, "field 'votingSectionOpen'", RelativeLayout.class);
    target.votingSectionClosed = Utils.findRequiredViewAsType(source, R.id.votingSectionClosed, "field 'votingSectionClosed'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivityBoogie target = this.target;
    // Unbinding is one-shot. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated call fails at the check above.
    this.target = null;

    // After unbind, any call on these fields from the activity throws NullPointerException, so
    // nothing should use them afterwards.
    target.idolLogo = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.recyclerView = null;
    target.contestantRecyclerView = null;
    target.signOutButton = null;
    target.videoScrolView = null;
    target.admobAdview = null;
    target.contentView = null;
    target.votingSectionOpen = null;
    // A field added to the constructor must also be nulled here, or the activity keeps a reference
    // to that view after unbinding.
    target.votingSectionClosed = null;
  }
}
