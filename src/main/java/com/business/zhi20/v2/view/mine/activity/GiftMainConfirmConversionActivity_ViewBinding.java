/*
 * Looks up the confirm-exchange screen's views inside the given root view and assigns them to the
 * activity's fields. It also sends clicks from four views to the activity's single onClick method:
 * the address row, the logistics text, the back area and the OK button. The constructor needs a
 * root view that already holds every listed id. unbind reverses the work exactly once, clearing
 * the fields and detaching the listeners. A second call to unbind throws.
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

public class GiftMainConfirmConversionActivity_ViewBinding<T extends GiftMainConfirmConversionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view only so that unbind can detach its listener; the other three private
   * View fields serve the same purpose.
   */
  private View lineSelectAddressView;

  private View backView;

  private View tvLogisticsView;

  private View okBtnView;

  @UiThread
  public GiftMainConfirmConversionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required typed lookup fails with an exception if the id is missing or the view is not a
    // TextView, and the quoted text names the field in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // This view is both a field and a click source, so it is found untyped first and then cast to
    // its field type.
    view = Utils.findRequiredView(source, R.id.line_select_address, "field 'lineSelectAddress' and method 'onClick'");
    target.lineSelectAddress = Utils.castView(view, R.id.line_select_address, "field 'lineSelectAddress'", LinearLayout.class);
    lineSelectAddressView = view;
    // The debouncing listener drops rapid repeat clicks, so onClick is not dispatched twice in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, so the activity must branch on the id of v.
        target.onClick(v);
      }
    });
    target.lineNameAndNumber = Utils.findRequiredViewAsType(source, R.id.line_name_and_number, "field 'lineNameAndNumber'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvReceiptAddress = Utils.findRequiredViewAsType(source, R.id.tv_receipt_address, "field 'tvReceiptAddress'", TextView.class);
    target.rcyGifts = Utils.findRequiredViewAsType(source, R.id.rcy_gifts, "field 'rcyGifts'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_logistics, "field 'tvLogistics' and method 'onClick'");
    target.tvLogistics = Utils.castView(view, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    tvLogisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    // The field tvTotal is bound to the id total_num, not to a tv_total id.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'tvTotal'", TextView.class);
    // The back area only has a click handler and no field, so it is never cast.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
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
    // A second unbind throws here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.lineSelectAddress = null;
    target.lineNameAndNumber = null;
    target.tvName = null;
    target.tvNumber = null;
    target.tvReceiptAddress = null;
    target.rcyGifts = null;
    target.tvLogistics = null;
    target.tvNum = null;
    target.tvFree = null;
    target.tvTotal = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point at the activity.
    lineSelectAddressView.setOnClickListener(null);
    lineSelectAddressView = null;
    tvLogisticsView.setOnClickListener(null);
    tvLogisticsView = null;
    backView.setOnClickListener(null);
    backView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;

    // target is cleared last; the guard at the top of unbind depends on it.
    this.target = null;
  }
}
