/*
 * Connects ContestantDetailActivity's eighteen view fields to its inflated layout, found either
 * from the window's decor view or from a given root, and nulls every one on unbind. The
 * constructor runs the lookups in order, and the first missing or mistyped id throws, leaving the
 * later fields unset. After unbind the activity's view fields are null, and a second unbind
 * throws.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zalvavo.ap1tv.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding used by ButterKnife.bind for ContestantDetailActivity. It assigns eighteen view fields
 * from the layout and nulls them all on unbind.
 */
public class ContestantDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Its null value is the cleared state that unbind checks.
   */
  private ContestantDetailActivity target;

  /**
   * Uses the decor view as the root, so the content view must already be set. If this runs
   * earlier, the lookups find nothing and the first one throws.
   */
  @UiThread
  public ContestantDetailActivity_ViewBinding(ContestantDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContestantDetailActivity_ViewBinding(ContestantDetailActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched view type throws immediately.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // Several ids use underscores while the fields use camel case (collapsing_toolbar,
    // contestant_name, admob_adview). The quoted string only names the field in the error message.
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.profileBlur = Utils.findRequiredViewAsType(source, R.id.profileBlur, "field 'profileBlur'", ImageView.class);
    target.contestantName = Utils.findRequiredViewAsType(source, R.id.contestant_name, "field 'contestantName'", TextView.class);
    target.contestantAge = Utils.findRequiredViewAsType(source, R.id.contestantAge, "field 'contestantAge'", TextView.class);
    target.contestantProfileImg = Utils.findRequiredViewAsType(source, R.id.contestantProfileImg, "field 'contestantProfileImg'", CircleImageView.class);
    target.aboutMeLabel = Utils.findRequiredViewAsType(source, R.id.aboutMeLabel, "field 'aboutMeLabel'", TextView.class);
    // The two vote buttons and viewA must be RelativeLayouts in the layout. A different container
    // type under these ids fails the type check.
    target.smsVoteBtn = Utils.findRequiredViewAsType(source, R.id.smsVoteBtn, "field 'smsVoteBtn'", RelativeLayout.class);
    target.emailVoteBtn = Utils.findRequiredViewAsType(source, R.id.emailVoteBtn, "field 'emailVoteBtn'", RelativeLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", CoordinatorLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.voteButton = Utils.findRequiredViewAsType(source, R.id.voteButton, "field 'voteButton'", LinearLayout.class);
    // No type is given for divider, so any View under this id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.viewA = Utils.findRequiredViewAsType(source, R.id.viewA, "field 'viewA'", RelativeLayout.class);
    target.viewB = Utils.findRequiredViewAsType(source, R.id.viewB, "field 'viewB'", LinearLayout.class);
    target.admobAdview = Utils.findRequiredViewAsType(source, R.id.admob_adview, "field 'admobAdview'", AdView.class);
    target.voteSectionClosed = Utils.findRequiredViewAsType(source, R.id.voteSectionClosed, "field 'voteSectionClosed'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestantDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind throws. The fields are then nulled through
    // the local copy.
    this.target = null;

    // Every field set in the constructor is nulled here too. A field added to one list must be
    // added to the other, or it keeps its view after unbind.
    target.toolbar = null;
    target.appbar = null;
    target.collapsingToolbar = null;
    target.profileBlur = null;
    target.contestantName = null;
    target.contestantAge = null;
    target.contestantProfileImg = null;
    target.aboutMeLabel = null;
    target.smsVoteBtn = null;
    target.emailVoteBtn = null;
    target.root = null;
    target.scrollview = null;
    target.voteButton = null;
    target.divider = null;
    target.viewA = null;
    target.viewB = null;
    target.admobAdview = null;
    target.voteSectionClosed = null;
  }
}
