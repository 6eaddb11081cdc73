/*
 * Attaches the views of a return-progress detail screen to the fields of a
 * ReturnProgressDetailActivity, and detaches them again. The constructor looks up each required
 * view inside the source view and writes it into the target's fields. It also hooks two clickable
 * views to target.onClick through debouncing listeners. unbind reverses all of this, and because
 * it nulls the target it can run only once; a second call throws.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets a subclass of the activity use this binding, and target is kept so
 * unbind clears the same object's fields.
 */
public class ReturnProgressDetailActivity_ViewBinding<T extends ReturnProgressDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the contact-customer-service layout.
   */
  private View view2131298373;

  /**
   * Kept for the back view, which has no field on the target, so this reference is the only way
   * unbind can reach it.
   */
  private View view2131299306;

  @UiThread
  public ReturnProgressDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type fails here with a message naming the field, so any
    // layout used with this activity must contain every looked-up id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // so a failure reports them together.
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // The debouncing listener keeps a quick double tap from reaching onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", LinearLayout.class);
    target.applyInfo_title = Utils.findRequiredViewAsType(source, R.id.applyInfo_title, "field 'applyInfo_title'", TextView.class);
    target.applyInfo_time_layout = Utils.findRequiredViewAsType(source, R.id.applyInfo_time_layout, "field 'applyInfo_time_layout'", LinearLayout.class);
    target.applyInfo_time = Utils.findRequiredViewAsType(source, R.id.applyInfo_time, "field 'applyInfo_time'", CountdownView.class);
    target.applyInfo_msg = Utils.findRequiredViewAsType(source, R.id.applyInfo_msg, "field 'applyInfo_msg'", TextView.class);
    target.applyInfo_progress_layout = Utils.findRequiredViewAsType(source, R.id.applyInfo_progress_layout, "field 'applyInfo_progress_layout'", LinearLayout.class);
    // The back view is bound for its click only, and nothing on the target stores it.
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
    // Guards against a second unbind, after which target would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that reads these fields gets null.
    target.mTvTitle = null;
    target.llt_contact_customer_service = null;
    target.refreshLayout = null;
    target.btnLayout = null;
    target.scroll_layout = null;
    target.applyInfo_title = null;
    target.applyInfo_time_layout = null;
    target.applyInfo_time = null;
    target.applyInfo_msg = null;
    target.applyInfo_progress_layout = null;

    // Listeners are removed before the views are forgotten, so the views stop holding the
    // anonymous listeners that reference the target.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
