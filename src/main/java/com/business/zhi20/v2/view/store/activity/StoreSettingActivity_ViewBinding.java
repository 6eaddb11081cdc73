/*
 * Connects StoreSettingActivity to its layout: it looks up the five bound views by id, assigns
 * them to the activity's fields, and routes clicks on the four rows to the activity's single
 * OnClick handler. unbind reverses this by clearing the fields and the listeners, and it may be
 * called only once.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSettingActivity_ViewBinding<T extends StoreSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Clicked views are kept so unbind can detach their listeners.
   */
  private View rltBackView;

  private View rltSignatureView;

  private View rltLiveCityView;

  private View rltStoreCodeView;

  @UiThread
  public StoreSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change fails at binding time rather than later.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mTvStoreName'", TextView.class);
    target.mTvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'mTvSignature'", TextView.class);
    target.mTvLiveCity = Utils.findRequiredViewAsType(source, R.id.tv_live_city, "field 'mTvLiveCity'", TextView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'OnClick'");
    rltBackView = view;
    // Each row gets a debouncing listener that drops a repeat click arriving while the previous
    // one is still handled; all four forward to the same OnClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_signature, "method 'OnClick'");
    rltSignatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_live_city, "method 'OnClick'");
    rltLiveCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_store_code, "method 'OnClick'");
    rltStoreCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mTvTitle = null;
    target.mTvStoreName = null;
    target.mTvSignature = null;
    target.mTvLiveCity = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // target through the anonymous listeners.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    rltSignatureView.setOnClickListener(null);
    rltSignatureView = null;
    rltLiveCityView.setOnClickListener(null);
    rltLiveCityView = null;
    rltStoreCodeView.setOnClickListener(null);
    rltStoreCodeView = null;

    this.target = null;
  }
}
