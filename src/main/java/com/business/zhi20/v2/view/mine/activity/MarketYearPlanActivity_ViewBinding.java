/*
 * Connects MarketYearPlanActivity's six view fields to their layout ids and routes taps on the
 * shared back view to the activity's onClick. unbind nulls those fields, detaches the back
 * listener and clears the target, so calling it a second time throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketYearPlanActivity_ViewBinding<T extends MarketYearPlanActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener; the activity itself has no field for
   * it.
   */
  private View view2131299306;

  @UiThread
  public MarketYearPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.marketList, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.history_toast = Utils.findRequiredViewAsType(source, R.id.history_toast, "field 'history_toast'", TextView.class);
    target.top_toastLayout = Utils.findRequiredViewAsType(source, R.id.top_toastLayout, "field 'top_toastLayout'", LinearLayout.class);
    // The back id comes from the commonlib R class, and the view is looked up only for its click,
    // not stored on the target.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // Repeated quick taps are collapsed, so a double tap calls onClick, and thus finish(), only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.history_toast = null;
    target.top_toastLayout = null;

    // The listener captures target, so it is detached before the reference is dropped to let the
    // activity be released.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    this.target = null;
  }
}
