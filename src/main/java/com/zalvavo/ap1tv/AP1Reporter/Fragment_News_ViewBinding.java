/*
 * Wires a news-entry fragment's view fields to the views of its inflated layout, and clears them
 * again on unbind. The constructor looks up each view by id in the source view, casts it to the
 * field's widget type and stores it on the fragment. unbind nulls the same fields and drops its
 * own reference to the fragment, so each binding can be unbound once.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

public class Fragment_News_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards is what marks this binding as cleared.
   */
  private Fragment_News target;

  @UiThread
  public Fragment_News_ViewBinding(Fragment_News target, View source) {
    // Stored first so unbind can reach the fragment whose fields it must null.
    this.target = target;

    // A required lookup fails at bind time if the id is missing or the view has another type; the
    // quoted field name only labels that error.
    target.newsTitleEditText = Utils.findRequiredViewAsType(source, R.id.newsTitleEditText, "field 'newsTitleEditText'", EditText.class);
    target.newsDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.newsDescriptionEditText, "field 'newsDescriptionEditText'", EditText.class);
    target.imagePickerView = Utils.findRequiredViewAsType(source, R.id.imagePickerView, "field 'imagePickerView'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.submitNewsBtn = Utils.findRequiredViewAsType(source, R.id.submitNewsBtn, "field 'submitNewsBtn'", Button.class);
    target.locationEditText = Utils.findRequiredViewAsType(source, R.id.locationEditText, "field 'locationEditText'", EditText.class);
    target.addPhotoGraphics = Utils.findRequiredViewAsType(source, R.id.addPhotoGraphics, "field 'addPhotoGraphics'", ImageView.class);
    target.imagePickerParent = Utils.findRequiredViewAsType(source, R.id.imagePickerParent, "field 'imagePickerParent'", RelativeLayout.class);
    target.newsTitleee = Utils.findRequiredViewAsType(source, R.id.newsTitleee, "field 'newsTitleee'", TextView.class);
    target.newsDescription = Utils.findRequiredViewAsType(source, R.id.newsDescription, "field 'newsDescription'", TextView.class);
    target.newsLocation = Utils.findRequiredViewAsType(source, R.id.newsLocation, "field 'newsLocation'", TextView.class);
    target.newsImages = Utils.findRequiredViewAsType(source, R.id.newsImages, "field 'newsImages'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_News target = this.target;
    // A second unbind throws instead of doing nothing, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding keeps no reference to the fragment.
    this.target = null;

    // Nulling every bound field lets the fragment stop holding views once its view is gone.
    target.newsTitleEditText = null;
    target.newsDescriptionEditText = null;
    target.imagePickerView = null;
    target.recyclerView = null;
    target.submitNewsBtn = null;
    target.locationEditText = null;
    target.addPhotoGraphics = null;
    target.imagePickerParent = null;
    target.newsTitleee = null;
    target.newsDescription = null;
    target.newsLocation = null;
    target.newsImages = null;
  }
}
