/*
 * Connects ReturnBillingDetailsActivity to its layout. The constructor looks up every view by id,
 * casts each one to its declared type and assigns it to the target's fields. It also gives the
 * back view a click listener that forwards to the target's onClick. The imported R is commonlib's,
 * so only rlt_back resolves through it, while the other ids are written out with the app's R
 * package. unbind nulls every field, removes the listener and clears target, so a second call
 * throws.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ReturnBillingDetailsActivity_ViewBinding<T extends ReturnBillingDetailsActivity>
  implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back button's click listener.
   */
  private View backView;

  @UiThread
  public ReturnBillingDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back is found once and used both as the rltBack field and as the click source.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The name is fully qualified because the unqualified R in this class refers to commonlib.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderPayAccount = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_pay_account, "field 'tvOrderPayAccount'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderShuoming = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_shuoming, "field 'tvOrderShuoming'", TextView.class);
    target.tvOrderBianhao = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_order_bianhao, "field 'tvOrderBianhao'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvJiaoyiTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_jiaoyi_time, "field 'tvJiaoyiTime'", TextView.class);
    target.return_time = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_return_time, "field 'return_time'", TextView.class);
    target.jiaoyiLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.jy_ll, "field 'jiaoyiLayout'", LinearLayout.class);
    target.returnLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.return_ll, "field 'returnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so the call throws rather than repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.tvOrderType = null;
    target.tvOrderPayAccount = null;
    target.tvOrderMoney = null;
    target.tvOrderPayType = null;
    target.tvOrderShuoming = null;
    target.tvOrderBianhao = null;
    target.tvCreateTime = null;
    target.tvJiaoyiTime = null;
    target.return_time = null;
    target.jiaoyiLayout = null;
    target.returnLayout = null;

    // The listener is detached before the reference is dropped, so the view no longer points back
    // to the activity.
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, so the null check above rejects any later unbind call.
    this.target = null;
  }
}
