/*
 * Connects CompanyIntroduceActivity's view fields to views under a source view, and later
 * disconnects them. The constructor finds each required view by id and casts it to its field type.
 * It attaches debounced listeners forwarding to target.onClick on both image frames and on the
 * back view, which comes from the common library's R class and has no field. Each view with a
 * listener is also stored here. unbind nulls the target's ten fields, removes the three listeners,
 * and throws IllegalStateException if called again.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PageStatusView;

public class CompanyIntroduceActivity_ViewBinding<T extends CompanyIntroduceActivity> implements Unbinder {
  protected T target;

  /**
   * Views that got click listeners are stored so unbind can detach them; this field holds the
   * first image frame.
   */
  private View view2131297511;

  /**
   * The second image frame.
   */
  private View view2131297525;

  /**
   * The back view; the target has no field for it, so this is unbind's only reference to it.
   */
  private View view2131299306;

  @UiThread
  public CompanyIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivLicenseBusiness = Utils.findRequiredViewAsType(source, R.id.iv_license_business, "field 'ivLicenseBusiness'", ImageView.class);
    target.tvLicenseBusiness = Utils.findRequiredViewAsType(source, R.id.tv_license_business, "field 'tvLicenseBusiness'", TextView.class);
    target.ivLicenseFood = Utils.findRequiredViewAsType(source, R.id.iv_license_food, "field 'ivLicenseFood'", ImageView.class);
    target.tvLicenseFood = Utils.findRequiredViewAsType(source, R.id.tv_license_food, "field 'tvLicenseFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_one, "field 'imgOne' and method 'onClick'");
    target.imgOne = Utils.castView(view, R.id.img_one, "field 'imgOne'", FrameLayout.class);
    view2131297511 = view;
    // Clicks on the first frame reach onClick debounced, so rapid repeated taps open the viewer
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_two, "field 'imgTwo' and method 'onClick'");
    target.imgTwo = Utils.castView(view, R.id.img_two, "field 'imgTwo'", FrameLayout.class);
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nsScroll = Utils.findRequiredViewAsType(source, R.id.nsScroll, "field 'nsScroll'", NestedScrollView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.pageStatus, "field 'pageStatusView'", PageStatusView.class);
    target.lineWebDetail = Utils.findRequiredViewAsType(source, R.id.line_web_detail, "field 'lineWebDetail'", LinearLayout.class);
    // Only a listener is attached here, and the message names just the method, because the
    // activity keeps no field for this view.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and fails here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.ivLicenseBusiness = null;
    target.tvLicenseBusiness = null;
    target.ivLicenseFood = null;
    target.tvLicenseFood = null;
    target.imgOne = null;
    target.imgTwo = null;
    target.nsScroll = null;
    target.pageStatusView = null;
    target.lineWebDetail = null;

    // Listeners are removed through the stored views, since imgOne and imgTwo on the target were
    // just set to null.
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
  }
}
