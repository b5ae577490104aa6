/*
 * Connects a Fragment_Dashboard to the views of its layout and releases them again. The
 * constructor fills each bound field of the fragment from the source view tree, and unbind nulls
 * the same fields. The fragment can therefore use those fields only between these two calls. A
 * second unbind throws because the stored target is already null.
 */
package com.zalvavo.ap1tv.AP1Reporter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvavo.ap1tv.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Fragment_Dashboard_ViewBinding implements Unbinder {
  private Fragment_Dashboard target;

  @UiThread
  public Fragment_Dashboard_ViewBinding(Fragment_Dashboard target, View source) {
    this.target = target;

    target.totalEarnjng = Utils.findRequiredViewAsType(source, R.id.totalEarnjng, "field 'totalEarnjng'", TextView.class);
    // The three plain views are looked up without a type cast because their fields are declared as
    // View. A missing id still throws with the field description.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    // The other lookups cast to the field's declared class, so changing a view's type in the
    // layout without changing its field makes binding fail.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.exclusiveNewsCountLabel = Utils.findRequiredViewAsType(source, R.id.exclusiveNewsCountLabel, "field 'exclusiveNewsCountLabel'", TextView.class);
    target.breakingNewsCountLabel = Utils.findRequiredViewAsType(source, R.id.breakingNewsCountLabel, "field 'breakingNewsCountLabel'", TextView.class);
    target.regularReportCountLabel = Utils.findRequiredViewAsType(source, R.id.regularReportCountLabel, "field 'regularReportCountLabel'", TextView.class);
    target.userNameLabel = Utils.findRequiredViewAsType(source, R.id.userNameLabel, "field 'userNameLabel'", TextView.class);
    target.accountStatus = Utils.findRequiredViewAsType(source, R.id.accountStatus, "field 'accountStatus'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.messageText, "field 'messageText'", TextView.class);
    target.signUpBtn = Utils.findRequiredViewAsType(source, R.id.signUpBtn, "field 'signUpBtn'", Button.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.userProfileImage, "field 'userProfileImage'", CircleImageView.class);
    target.verifiedReporterIndicator = Utils.findRequiredViewAsType(source, R.id.verifiedReporterIndicator, "field 'verifiedReporterIndicator'", ImageView.class);
  }

  @Override
  @CallSuper 
  public void unbind() {
    Fragment_Dashboard target = this.target;
    // Throwing here limits unbind to one call per binding. Clearing this.target before the fields
    // marks the binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's hold on the views once they are released.
    target.totalEarnjng = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.appBar = null;
    target.exclusiveNewsCountLabel = null;
    target.breakingNewsCountLabel = null;
    target.regularReportCountLabel = null;
    target.userNameLabel = null;
    target.accountStatus = null;
    target.messageText = null;
    target.signUpBtn = null;
    target.userProfileImage = null;
    target.verifiedReporterIndicator = null;
  }
}
