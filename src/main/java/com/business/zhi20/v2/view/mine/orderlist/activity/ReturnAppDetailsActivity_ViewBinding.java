/*
 * Connects the views of the return application screen to fields of its activity and sends
 * back-button clicks to the activity's onClick. The constructor looks up each id under the source
 * view, casts it to the field's type and assigns it. It keeps the back view so that unbind can
 * later null every field, remove the listener and mark the binding cleared.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReturnAppDetailsActivity_ViewBinding<T extends ReturnAppDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach its listener.
   */
  private View viewBack;

  /**
   * Expects to run on the UI thread with a source view that contains every listed id. A missing id
   * or a wrong view type throws with the field named in the message, leaving the earlier fields
   * assigned.
   */
  @UiThread
  public ReturnAppDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.return_app_detail_smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.iv_transation_status = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'iv_transation_status'", ImageView.class);
    target.tv_transation_status = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'tv_transation_status'", TextView.class);
    target.tv_transation_time = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'tv_transation_time'", TextView.class);
    target.rlv_return_add_detail = Utils.findRequiredViewAsType(source, R.id.rlv_return_add_detail, "field 'rlv_return_add_detail'", RecyclerView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.rlt_goods_freight = Utils.findRequiredViewAsType(source, R.id.rlt_goods_freight, "field 'rlt_goods_freight'", RelativeLayout.class);
    target.tv_order_price_title = Utils.findRequiredViewAsType(source, R.id.tv_order_price_title, "field 'tv_order_price_title'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tvPromptContent = Utils.findRequiredViewAsType(source, R.id.tvPromptContent, "field 'tvPromptContent'", TextView.class);
    target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
    // The back id comes from the common library's R class and is bound to the click method only,
    // with no field.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
    // Debouncing drops a second click that arrives before the first is handled, so finish and
    // setResult run once per tap.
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
    // Calling unbind twice throws here instead of failing later on the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tv_title = null;
    target.typeLayout = null;
    target.smartRefreshLayout = null;
    target.iv_transation_status = null;
    target.tv_transation_status = null;
    target.tv_transation_time = null;
    target.rlv_return_add_detail = null;
    target.tv_goods_price = null;
    target.rlt_goods_freight = null;
    target.tv_order_price_title = null;
    target.tv_order_price = null;
    target.tvPromptContent = null;
    target.rlv_order_info = null;

    // The listener holds the target, so removing it stops the view from keeping the activity
    // reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;

    // Set to null last so that the guard catches any repeat call.
    this.target = null;
  }
}
