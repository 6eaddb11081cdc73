/*
 * Binds the order-confirmation activity's layout to it: the constructor looks up fourteen views in
 * the source view, stores each in a field of the target activity, and hooks the back and pay
 * buttons to the activity's single onClick. unbind() reverses this by clearing the activity's
 * fields and detaching both listeners, so the activity no longer holds the inflated views. The
 * constructor must run after the layout has been inflated, and unbind may run only once per
 * binding.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.ConfirmationNestPriceView;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationAddressView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmation_MessageBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderRemarkView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

/**
 * The generic bound T lets a subclass of the activity reuse this binding, because the fields are
 * assigned through the subclass reference.
 */
public class ServiceBuyGroupOrderConfirmationActivity_ViewBinding<T extends ServiceBuyGroupOrderConfirmationActivity> implements Unbinder {
  protected T target;

  /**
   * The back and pay button views are kept only so that unbind can remove their click listeners.
   */
  private View ivBackView;

  private View payBtnView;

  @UiThread
  public ServiceBuyGroupOrderConfirmationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // In ButterKnife, findRequiredViewAsType throws IllegalStateException when the id is absent or
    // the view has another type, and the quoted string names the field in that error. A layout
    // change that drops one of these ids makes the activity fail at bind time instead of later
    // with a null field.
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    // This id comes from the common library's R class rather than this module's R, so the
    // status-bar view must sit in the layout under the library's id.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tagText = Utils.findRequiredViewAsType(source, R.id.nestTag, "field 'tagText'", TextView.class);
    target.tagTitle = Utils.findRequiredViewAsType(source, R.id.nestName, "field 'tagTitle'", TextView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.shopTips, "field 'tipsText'", TextView.class);
    target.allMoneyText = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'allMoneyText'", TextView.class);
    target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", OrderConfirmationAddressView.class);
    target.goodIntoView = Utils.findRequiredViewAsType(source, R.id.goodOrder_intoView, "field 'goodIntoView'", MallGoodOrderView.class);
    target.goodSendView = Utils.findRequiredViewAsType(source, R.id.goodOrder_sendView, "field 'goodSendView'", MallGoodOrderView.class);
    target.confirmationNestPriceView = Utils.findRequiredViewAsType(source, R.id.nestPriceView, "field 'confirmationNestPriceView'", ConfirmationNestPriceView.class);
    target.messageBottomView = Utils.findRequiredViewAsType(source, R.id.messageBottomView, "field 'messageBottomView'", OrderConfirmation_MessageBottomView.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", OrderRemarkView.class);
    View view;
    // Both buttons call the same target.onClick(v), so the activity must tell them apart by
    // v.getId().
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a fast double tap on pay
    // from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.payBtn, "method 'onClick'");
    payBtnView = view;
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
    // A null target means unbind already ran, so a second call fails here instead of working on
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.typeLayout = null;
    target.tagText = null;
    target.tagTitle = null;
    target.tipsText = null;
    target.allMoneyText = null;
    target.addressView = null;
    target.goodIntoView = null;
    target.goodSendView = null;
    target.confirmationNestPriceView = null;
    target.messageBottomView = null;
    target.remarkView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;

    // Clearing target last is what makes a later unbind call hit the IllegalStateException above.
    this.target = null;
  }
}
