/*
 * Connects CheckLogisticsActivity to its inflated layout. The constructor looks up each required
 * view by id, casts it into the matching activity field and routes clicks on the back row to the
 * activity's OnClick. unbind clears those fields and the listener so the activity no longer holds
 * the views.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheckLogisticsActivity_ViewBinding<T extends CheckLogisticsActivity> implements Unbinder {
  protected T target;

  private View rltBackView;

  @UiThread
  public CheckLogisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field description names the culprit in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mTvLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.tv_logistics_information, "field 'mTvLogisticsInformation'", TextView.class);
    target.mRlvCheckLogistics = Utils.findRequiredViewAsType(source, R.id.rlv_check_logistics, "field 'mRlvCheckLogistics'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'OnClick'");
    rltBackView = view;
    // The debouncing listener suppresses repeat taps that arrive before the first one is handled,
    // so finish is not triggered repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.smartRefreshLayout = null;
    target.mTvLogisticsInformation = null;
    target.mRlvCheckLogistics = null;
    target.typeLayout = null;

    // Removing the listener drops the anonymous listener's reference to the target before the view
    // field itself is cleared.
    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
