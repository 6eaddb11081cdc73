/*
 * Binds the pick-up order-confirmation activity's layout to it: the constructor finds nine views,
 * assigns them to the activity's fields, and sends clicks on the pay and back buttons to the
 * activity's onClick. The pay button is both a bound field and a click source, and unbind() clears
 * every field and both listeners so the activity releases the views.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ServicePickUpOrderConfirmationActivity_ViewBinding<T extends ServicePickUpOrderConfirmationActivity> implements Unbinder {
  protected T target;

  private View payBtnView;

  private View ivBackView;

  @UiThread
  public ServicePickUpOrderConfirmationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_good, "field 'recyclerView'", RecyclerView.class);
    View view;
    // One lookup serves both uses: the view is cast to Button for the pay_btn field, and the same
    // view gets the click listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'pay_btn' and method 'onClick'");
    // castView throws IllegalStateException if the payBtn view is not a Button, so changing its
    // widget type in the layout breaks binding.
    target.pay_btn = Utils.castView(view, R.id.payBtn, "field 'pay_btn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.shopTips, "field 'tips'", TextView.class);
    target.bottomTitle = Utils.findRequiredViewAsType(source, R.id.bottom_title, "field 'bottomTitle'", TextView.class);
    // The view with id bottom_price is stored in the field tvFreight, so this screen shows its
    // bottom amount through that field.
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'tvFreight'", TextView.class);
    // Back and pay both route to target.onClick, so the activity must branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    // A second unbind throws here because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.typeLayout = null;
    target.recyclerView = null;
    target.pay_btn = null;
    target.tips = null;
    target.bottomTitle = null;
    target.tvFreight = null;

    // Detaching the listeners releases the anonymous classes holding the activity; the stored
    // views are then dropped.
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
