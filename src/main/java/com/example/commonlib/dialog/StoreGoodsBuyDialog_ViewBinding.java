/*
 * Binds the quantity dialog's five view fields from the inflated layout and wires clicks on the
 * minus, plus and buy views to target.OnClick, using ButterKnife helpers. unbind reverses both
 * steps.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class StoreGoodsBuyDialog_ViewBinding<T extends StoreGoodsBuyDialog> implements Unbinder {
  protected T target;

  /**
   * The click views are kept so that unbind can detach their listeners later.
   */
  private View view2131427912;

  private View view2131427910;

  private View view2131428153;

  @UiThread
  public StoreGoodsBuyDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type.
    target.iv_goods_pic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'iv_goods_pic'", ImageView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_cloud_inventory = Utils.findRequiredViewAsType(source, R.id.tv_cloud_inventory, "field 'tv_cloud_inventory'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_reduce, "method 'OnClick'");
    view2131427912 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click's re-enable
    // post runs, so a rapid double tap produces one OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_increase, "method 'OnClick'");
    view2131427910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_buy, "method 'OnClick'");
    view2131428153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods_pic = null;
    target.tv_goods_price = null;
    target.et_number = null;
    target.tv_cloud_inventory = null;
    target.tv_reduce = null;

    // Removing the listeners stops these views from calling into a dialog whose fields are now
    // null.
    view2131427912.setOnClickListener(null);
    view2131427912 = null;
    view2131427910.setOnClickListener(null);
    view2131427910 = null;
    view2131428153.setOnClickListener(null);
    view2131428153 = null;
  }
}
