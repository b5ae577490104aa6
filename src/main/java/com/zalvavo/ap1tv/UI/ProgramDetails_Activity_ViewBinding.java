/*
 * Binds nineteen views of ProgramDetails_Activity's layout to the activity's fields by id, and
 * clears them all in unbind. These cover the toolbar and collapsing header, the program text
 * fields, the previous-episodes list, the scroll view, the action button and the overlay. Lookups
 * run in constructor order against one root view. The first missing or wrongly typed view throws,
 * leaving the fields before it assigned and the later ones untouched.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

public class ProgramDetails_Activity_ViewBinding implements Unbinder {
  private ProgramDetails_Activity target;

  @UiThread
  public ProgramDetails_Activity_ViewBinding(ProgramDetails_Activity target) {
    // The default root is the decor view, so ids anywhere in the window resolve.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgramDetails_Activity_ViewBinding(ProgramDetails_Activity target, View source) {
    this.target = target;

    // Each call pairs a layout id with a description used in the error message. Ids and field
    // names differ in places, for example card_ProgramDetails feeds cardProgramDetails and
    // collapsing_toolbar feeds collapsingToolbar, so a layout id change has to be made here and
    // cannot be inferred from the field name.
    target.profileBlur = Utils.findRequiredViewAsType(source, R.id.profileBlur, "field 'profileBlur'", ImageView.class);
    target.viewA = Utils.findRequiredViewAsType(source, R.id.viewA, "field 'viewA'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.programName = Utils.findRequiredViewAsType(source, R.id.programName, "field 'programName'", TextView.class);
    target.programDetails = Utils.findRequiredViewAsType(source, R.id.programDetails, "field 'programDetails'", TextView.class);
    target.cardProgramDetails = Utils.findRequiredViewAsType(source, R.id.card_ProgramDetails, "field 'cardProgramDetails'", CardView.class);
    target.previousText = Utils.findRequiredViewAsType(source, R.id.previousText, "field 'previousText'", TextView.class);
    target.previousProgramRecyclerView = Utils.findRequiredViewAsType(source, R.id.previousEpisodesRecyclerView, "field 'previousProgramRecyclerView'", RecyclerView.class);
    target.cardPreviousEpisodes = Utils.findRequiredViewAsType(source, R.id.card_previous_episodes, "field 'cardPreviousEpisodes'", CardView.class);
    target.viewB = Utils.findRequiredViewAsType(source, R.id.viewB, "field 'viewB'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // overlay uses findRequiredView, which checks only that the view exists and does no type cast.
    target.overlay = Utils.findRequiredView(source, R.id.overlay, "field 'overlay'");
    target.programDuration = Utils.findRequiredViewAsType(source, R.id.programDuration, "field 'programDuration'", TextView.class);
    target.durationTitle = Utils.findRequiredViewAsType(source, R.id.durationTitle, "field 'durationTitle'", TextView.class);
    target.programAirTimeTitle = Utils.findRequiredViewAsType(source, R.id.programAirTimeTitle, "field 'programAirTimeTitle'", TextView.class);
    target.programAirTime = Utils.findRequiredViewAsType(source, R.id.programAirTime, "field 'programAirTime'", TextView.class);
  }

  /**
   * target is read and nulled before the fields are cleared, so a second unbind throws
   * IllegalStateException rather than clearing twice. After unbind, every view field listed here
   * is null on the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProgramDetails_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileBlur = null;
    target.viewA = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.programName = null;
    target.programDetails = null;
    target.cardProgramDetails = null;
    target.previousText = null;
    target.previousProgramRecyclerView = null;
    target.cardPreviousEpisodes = null;
    target.viewB = null;
    target.scrollView = null;
    target.fab = null;
    target.overlay = null;
    target.programDuration = null;
    target.durationTitle = null;
    target.programAirTimeTitle = null;
    target.programAirTime = null;
  }
}
