/*
 * Binds forty-four views from MainActivity's layout onto its fields by id and clears them all on
 * unbind. The constructor performs every lookup at once. Either all fields are set when it
 * returns, or an exception stops it partway and the fields after the failing id stay unassigned.
 * The Unbinder contract is to bind once and unbind once, and the target field records which state
 * applies. unbind nulls the same fields the constructor assigned.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhargavms.dotloader.DotLoader;
import com.google.android.gms.ads.AdView;
import com.zalvavo.ap1tv.R;

import de.hdodenhof.circleimageview.CircleImageView;

import eightbitlab.com.blurview.BlurView;

/**
 * Binding used by ButterKnife.bind for MainActivity. It assigns the activity's forty-four view
 * fields from the layout and nulls them all on unbind.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null means the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * Activity form: the root is the whole window, so every id may sit anywhere in the content view
   * or the decor around it.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Looks views up from the decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, but every id below must be found under it. A root covering only part of
   * the layout fails at the first id outside it.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a mismatched view type throws immediately, naming
    // the field in the message.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Order matters only on failure: the first missing id stops binding, and no field below it is
    // assigned.
    target.overLayView = Utils.findRequiredViewAsType(source, R.id.overLayView, "field 'overLayView'", RelativeLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.scrollingContent = Utils.findRequiredViewAsType(source, R.id.scrollingContent, "field 'scrollingContent'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", CoordinatorLayout.class);
    // The type check accepts the layout's view at text_dot_loader only if it is a DotLoader or a
    // subclass of it.
    target.textDotLoader = Utils.findRequiredViewAsType(source, R.id.text_dot_loader, "field 'textDotLoader'", DotLoader.class);
    target.onAirText = Utils.findRequiredViewAsType(source, R.id.onAirText, "field 'onAirText'", TextView.class);
    target.currentProgramImageView = Utils.findRequiredViewAsType(source, R.id.currentProgramImageView, "field 'currentProgramImageView'", ImageView.class);
    target.currentProgram = Utils.findRequiredViewAsType(source, R.id.currentProgram, "field 'currentProgram'", TextView.class);
    target.timeRemaining = Utils.findRequiredViewAsType(source, R.id.timeRemaining, "field 'timeRemaining'", TextView.class);
    target.nextUp = Utils.findRequiredViewAsType(source, R.id.nextUp, "field 'nextUp'", TextView.class);
    target.nextProgram = Utils.findRequiredViewAsType(source, R.id.nextProgram, "field 'nextProgram'", TextView.class);
    target.todaySchedule = Utils.findRequiredViewAsType(source, R.id.todaySchedule, "field 'todaySchedule'", TextView.class);
    target.currentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'currentDate'", TextView.class);
    // The same type rule applies to BlurView: the view at this id must be a BlurView or a
    // subclass.
    target.blurView = Utils.findRequiredViewAsType(source, R.id.blurView, "field 'blurView'", BlurView.class);
    target.featuredprograms = Utils.findRequiredViewAsType(source, R.id.featuredprograms, "field 'featuredprograms'", TextView.class);
    // This recyclerView comes from R.id.recyclerView, while MainActivityBoogie's comes from
    // R.id.recycler_view. Each binding must match the ids of its own layout.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Bound as a plain View with no type check, so any view class with this id satisfies it.
    target.dividerTop = Utils.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
    target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", RecyclerView.class);
    target.tvDismissSubscr = Utils.findRequiredViewAsType(source, R.id.tvDismissSubscr, "field 'tvDismissSubscr'", TextView.class);
    target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    target.cardSubscribe = Utils.findRequiredViewAsType(source, R.id.cardSubscribe, "field 'cardSubscribe'", CardView.class);
    target.navAboutAp1 = Utils.findRequiredViewAsType(source, R.id.navAboutAp1, "field 'navAboutAp1'", TextView.class);
    target.navFeedback = Utils.findRequiredViewAsType(source, R.id.navFeedback, "field 'navFeedback'", TextView.class);
    target.navNews = Utils.findRequiredViewAsType(source, R.id.navNews, "field 'navNews'", TextView.class);
    target.navPresenters = Utils.findRequiredViewAsType(source, R.id.navPresenters, "field 'navPresenters'", TextView.class);
    target.navPrograms = Utils.findRequiredViewAsType(source, R.id.navPrograms, "field 'navPrograms'", TextView.class);
    target.navSchedule = Utils.findRequiredViewAsType(source, R.id.navSchedule, "field 'navSchedule'", TextView.class);
    target.menuToggle = Utils.findRequiredViewAsType(source, R.id.menuToggle, "field 'menuToggle'", ImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLogo = Utils.findRequiredViewAsType(source, R.id.toolbarLogo, "field 'toolbarLogo'", ImageView.class);
    target.navAp1Reporter = Utils.findRequiredViewAsType(source, R.id.navAp1Reporter, "field 'navAp1Reporter'", TextView.class);
    // Several fields differ in spelling from their ids: toolbarContainer is bound from
    // toolbar_container, profileImage from profile_image and admobAdview from admob_adview.
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // editEmail and emailInputLayout are bound separately, so each field holds its own view and
    // neither is reached through the other.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.editEmail, "field 'editEmail'", EditText.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.emailInputLayout, "field 'emailInputLayout'", TextInputLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profileImage'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.signUpTextView = Utils.findRequiredViewAsType(source, R.id.signUpTextView, "field 'signUpTextView'", TextView.class);
    target.admobAdview = Utils.findRequiredViewAsType(source, R.id.admob_adview, "field 'admobAdview'", AdView.class);
    // The field keeps the id's capitalised spelling, Favorites. The quoted string only names the
    // field in the exception message.
    target.Favorites = Utils.findRequiredViewAsType(source, R.id.Favorites, "field 'Favorites'", LinearLayout.class);
    target.watchList = Utils.findRequiredViewAsType(source, R.id.watchList, "field 'watchList'", LinearLayout.class);
    // This is the last lookup, so reaching the end of the constructor means all forty-four fields
    // are non-null.
    target.signUp = Utils.findRequiredViewAsType(source, R.id.signUp, "field 'signUp'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the fields can still be cleared after this.target is reset.
    MainActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    // Every bound field is nulled here in binding order. A field added to the constructor must
    // also be added below, or the activity keeps that view after unbind.
    target.drawerLayout = null;
    target.overLayView = null;
    target.bottomView = null;
    target.scrollingContent = null;
    target.rootView = null;
    target.textDotLoader = null;
    target.onAirText = null;
    target.currentProgramImageView = null;
    target.currentProgram = null;
    target.timeRemaining = null;
    target.nextUp = null;
    target.nextProgram = null;
    target.todaySchedule = null;
    target.currentDate = null;
    target.blurView = null;
    target.featuredprograms = null;
    target.recyclerView = null;
    target.dividerTop = null;
    target.newsRecyclerView = null;
    target.tvDismissSubscr = null;
    target.tvSubscribe = null;
    target.cardSubscribe = null;
    target.navAboutAp1 = null;
    target.navFeedback = null;
    target.navNews = null;
    target.navPresenters = null;
    target.navPrograms = null;
    target.navSchedule = null;
    target.menuToggle = null;
    target.toolbar = null;
    target.toolbarLogo = null;
    target.navAp1Reporter = null;
    target.toolbarContainer = null;
    target.appBar = null;
    target.editEmail = null;
    target.emailInputLayout = null;
    target.fab = null;
    target.profileImage = null;
    target.userName = null;
    target.signUpTextView = null;
    target.admobAdview = null;
    target.Favorites = null;
    target.watchList = null;
    // After this, any use of these fields from the activity throws NullPointerException until a
    // new binding is made.
    target.signUp = null;
  }
}
