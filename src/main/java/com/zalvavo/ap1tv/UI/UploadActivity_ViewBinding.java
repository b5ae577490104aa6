/*
 * Finds the views of the UploadActivity layout and stores them in the activity's fields, then
 * clears those fields again when unbound. The one-argument constructor passes the window's decor
 * view to the two-argument one, which does every lookup. The fields stay set until unbind runs,
 * and unbind may run only once per binding.
 */
package com.zalvavo.ap1tv.UI;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.zalvavo.ap1tv.R;

public class UploadActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks that the bindings were already cleared,
   * which unbind checks.
   */
  private UploadActivity target;

  @UiThread
  public UploadActivity_ViewBinding(UploadActivity target) {
    // Searching from the decor view covers the whole window, so setContentView must already have
    // run, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadActivity_ViewBinding(UploadActivity target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field description in its message, when the id is missing
    // from the view tree or the view is not of the given class. The first failure stops the rest,
    // so fields assigned earlier stay set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userNameTextView = Utils.findRequiredViewAsType(source, R.id.userNameTextView, "field 'userNameTextView'", TextView.class);
    target.orText = Utils.findRequiredViewAsType(source, R.id.orText, "field 'orText'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.submitButton, "field 'submitButton'", Button.class);
    target.checkBoxTerms = Utils.findRequiredViewAsType(source, R.id.checkBoxTerms, "field 'checkBoxTerms'", CheckBox.class);
    target.textTermsConditions = Utils.findRequiredViewAsType(source, R.id.textTermsConditions, "field 'textTermsConditions'", TextView.class);
    target.youtubeLinkEditText = Utils.findRequiredViewAsType(source, R.id.youtubeLinkEditText, "field 'youtubeLinkEditText'", EditText.class);
    target.contactNumEditText = Utils.findRequiredViewAsType(source, R.id.contactNumEditText, "field 'contactNumEditText'", EditText.class);
    target.thumbNailView = Utils.findRequiredViewAsType(source, R.id.thumbNailView, "field 'thumbNailView'", ImageView.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.videoTitle, "field 'videoTitle'", TextView.class);
    target.videoSize = Utils.findRequiredViewAsType(source, R.id.videoSize, "field 'videoSize'", TextView.class);
    target.videoDetailView = Utils.findRequiredViewAsType(source, R.id.videoDetailView, "field 'videoDetailView'", RelativeLayout.class);
    // These two are bound as plain View, so any view type with the id is accepted and no cast
    // check applies.
    target.leftLineView = Utils.findRequiredView(source, R.id.leftLineView, "field 'leftLineView'");
    target.rightLineView = Utils.findRequiredView(source, R.id.rightLineView, "field 'rightLineView'");
    target.youtubeInputLayout = Utils.findRequiredViewAsType(source, R.id.youtubeInputLayout, "field 'youtubeInputLayout'", TextInputLayout.class);
    target.contactInputLayout = Utils.findRequiredViewAsType(source, R.id.contactInputLayout, "field 'contactInputLayout'", TextInputLayout.class);
    target.admobAdview = Utils.findRequiredViewAsType(source, R.id.admob_adview, "field 'admobAdview'", AdView.class);
    target.videoDuration = Utils.findRequiredViewAsType(source, R.id.videoDuration, "field 'videoDuration'", TextView.class);
    target.filePicker = Utils.findRequiredViewAsType(source, R.id.filePicker, "field 'filePicker'", Button.class);
    target.boogieWoogieLogo = Utils.findRequiredViewAsType(source, R.id.boogieWoogieLogo, "field 'boogieWoogieLogo'", ImageView.class);
  }

  /**
   * CallSuper means a subclass that overrides this must still call it so the fields below get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadActivity target = this.target;
    // A second call fails here instead of quietly nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the activity reference first makes any later unbind call fail at the check above.
    this.target = null;

    // Nulling every field lets the activity stop holding these views once its layout is gone.
    target.toolbar = null;
    target.userNameTextView = null;
    target.orText = null;
    target.submitButton = null;
    target.checkBoxTerms = null;
    target.textTermsConditions = null;
    target.youtubeLinkEditText = null;
    target.contactNumEditText = null;
    target.thumbNailView = null;
    target.videoTitle = null;
    target.videoSize = null;
    target.videoDetailView = null;
    target.leftLineView = null;
    target.rightLineView = null;
    target.youtubeInputLayout = null;
    target.contactInputLayout = null;
    target.admobAdview = null;
    target.videoDuration = null;
    target.filePicker = null;
    target.boogieWoogieLogo = null;
  }
}
