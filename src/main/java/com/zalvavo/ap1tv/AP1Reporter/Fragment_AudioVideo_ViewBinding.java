/*
 * Connects a Fragment_AudioVideo instance to the views of its inflated layout, and later detaches
 * them. The constructor looks up each view id under the given root and stores the typed view in
 * the matching field of the fragment, and unbind reverses this by nulling the same fields.
 * Construction comes first, and unbind may run only once per binding, because a second call finds
 * the stored target already cleared and throws.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

public class Fragment_AudioVideo_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. Unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private Fragment_AudioVideo target;

  @UiThread
  public Fragment_AudioVideo_ViewBinding(Fragment_AudioVideo target, View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts the result to the given class. A
    // missing id or a wrong type stops binding with an exception whose message uses the quoted
    // field description.
    target.newsTitleee = Utils.findRequiredViewAsType(source, R.id.newsTitleee, "field 'newsTitleee'", TextView.class);
    target.newsTitleEditText = Utils.findRequiredViewAsType(source, R.id.newsTitleEditText, "field 'newsTitleEditText'", EditText.class);
    target.newsDescription = Utils.findRequiredViewAsType(source, R.id.newsDescription, "field 'newsDescription'", TextView.class);
    target.newsDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.newsDescriptionEditText, "field 'newsDescriptionEditText'", EditText.class);
    target.newsLocation = Utils.findRequiredViewAsType(source, R.id.newsLocation, "field 'newsLocation'", TextView.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", EditText.class);
    target.newsImages = Utils.findRequiredViewAsType(source, R.id.newsImages, "field 'newsImages'", TextView.class);
    target.attachTitle = Utils.findRequiredViewAsType(source, R.id.attachTitle, "field 'attachTitle'", TextView.class);
    target.addVideoBtn = Utils.findRequiredViewAsType(source, R.id.addVideoBtn, "field 'addVideoBtn'", RelativeLayout.class);
    target.videoDetailLabel = Utils.findRequiredViewAsType(source, R.id.videoDetailLabel, "field 'videoDetailLabel'", TextView.class);
    target.videoPickerParent = Utils.findRequiredViewAsType(source, R.id.videoPickerParent, "field 'videoPickerParent'", RelativeLayout.class);
    // The field name and the layout id differ here: submitNewsBtn is filled from the view with id
    // submitVideoNewsBtn.
    target.submitNewsBtn = Utils.findRequiredViewAsType(source, R.id.submitVideoNewsBtn, "field 'submitNewsBtn'", Button.class);
      target.thumbnailView =   Utils.findRequiredViewAsType(source, R.id.thumbnailView, "field 'thumbnailView'", ImageView.class);
      target.deleteImg = Utils.findRequiredViewAsType(source, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
      target.deleteView = Utils.findRequiredViewAsType(source, R.id.deleteView, "field 'deleteView'", LinearLayout.class);
      target.previewView = Utils.findRequiredViewAsType(source, R.id.previewView, "field 'previewView'", RelativeLayout.class);
  }

  @Override
  @CallSuper 
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the binding marks itself
    // spent and the rest of the method can still reach the fragment's fields.
    Fragment_AudioVideo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the fragment's references to its views, so the fragment does not
    // keep a released view hierarchy alive.
    target.newsTitleee = null;
    target.newsTitleEditText = null;
    target.newsDescription = null;
    target.newsDescriptionEditText = null;
    target.newsLocation = null;
    target.locationEditText = null;
    target.newsImages = null;
    target.attachTitle = null;
    target.addVideoBtn = null;
    target.videoDetailLabel = null;
    target.videoPickerParent = null;
    target.submitNewsBtn = null;
    target.thumbnailView = null;
      target.deleteImg  = null;
      target.deleteView =   null;
      target.previewView = null;
  }
}
