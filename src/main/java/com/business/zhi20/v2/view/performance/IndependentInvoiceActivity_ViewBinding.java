/*
 * Connects IndependentInvoiceActivity to its layout. The constructor fills fourteen view fields by
 * id and makes four buttons (commit, left, right and back) call the activity's single onClick,
 * which must tell them apart by view id. unbind clears every field and removes each of the four
 * listeners, and it may run only once.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IndependentInvoiceActivity_ViewBinding<T extends IndependentInvoiceActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null.
   */
  protected T target;

  /**
   * Click views kept only so unbind can detach their listeners, one for each button that routes to
   * onClick.
   */
  private View view2131296539;

  private View view2131296558;

  private View view2131296596;

  private View view2131299306;

  @UiThread
  public IndependentInvoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.steps_contentLayout, "field 'contentLayout'", LinearLayout.class);
    // Buttons that are both fields and click sources are found once, cast to Button and then given
    // the listener, so a wrong view type fails here.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_left and btn_right are bound the same way as btn_commit, and all three end in the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btn_left' and method 'onClick'");
    target.btn_left = Utils.castView(view, R.id.btn_left, "field 'btn_left'", Button.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClick'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.btnTwoLayout = Utils.findRequiredViewAsType(source, R.id.btnTwoLayout, "field 'btnTwoLayout'", LinearLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", FrameLayout.class);
    // The three step icons are looked up without a type, so any view class in the layout is
    // accepted, while the step titles must be TextViews.
    target.steps_one_icon = Utils.findRequiredView(source, R.id.steps_one_icon, "field 'steps_one_icon'");
    target.steps_one_title = Utils.findRequiredViewAsType(source, R.id.steps_one_title, "field 'steps_one_title'", TextView.class);
    target.steps_two_icon = Utils.findRequiredView(source, R.id.steps_two_icon, "field 'steps_two_icon'");
    target.steps_two_title = Utils.findRequiredViewAsType(source, R.id.steps_two_title, "field 'steps_two_title'", TextView.class);
    target.steps_three_icon = Utils.findRequiredView(source, R.id.steps_three_icon, "field 'steps_three_icon'");
    target.steps_three_title = Utils.findRequiredViewAsType(source, R.id.steps_three_title, "field 'steps_three_title'", TextView.class);
    // The back button is a click source only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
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
    // Throws on a second call, since the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.mTvTitle = null;
    target.contentLayout = null;
    target.btn_commit = null;
    target.btn_left = null;
    target.btn_right = null;
    target.btnTwoLayout = null;
    target.bottomLayout = null;
    target.steps_one_icon = null;
    target.steps_one_title = null;
    target.steps_two_icon = null;
    target.steps_two_title = null;
    target.steps_three_icon = null;
    target.steps_three_title = null;

    // Each of the four listeners is removed before its view reference is dropped, so no button
    // keeps calling into the unbound activity.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
