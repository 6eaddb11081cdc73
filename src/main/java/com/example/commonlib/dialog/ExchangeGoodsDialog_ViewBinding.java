/*
 * Connects an ExchangeGoodsDialog's view fields and click handling to an inflated view tree, and
 * later takes that wiring apart. The constructor looks up each required view under source and
 * stores it in the target's fields. It also attaches a debouncing listener to four clickable
 * views, and all four forward to target.onClick. Those four views are kept in private fields only
 * so that unbind can detach their listeners. After construction, unbind may run once; a second
 * call throws because the target has been cleared.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ExchangeGoodsDialog_ViewBinding<T extends ExchangeGoodsDialog> implements Unbinder {
  /**
   * Held until unbind runs; null means the bindings are cleared, which the guard in unbind checks.
   */
  protected T target;

  /**
   * Kept only so that unbind can find this view again and remove its listener; the other three
   * view fields serve the same purpose.
   */
  private View view2131427604;

  private View view2131428076;

  private View view2131427912;

  private View view2131427910;

  @UiThread
  public ExchangeGoodsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or is not of the given class, and the description
    // string is used only in that exception's message.
    target.llyExchange = Utils.findRequiredViewAsType(source, R.id.llyExchange, "field 'llyExchange'", LinearLayout.class);
    target.exProgressBar = Utils.findRequiredViewAsType(source, R.id.exProgressBar, "field 'exProgressBar'", ProgressBar.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tvGoodsTitle, "field 'tvGoodsTitle'", TextView.class);
    target.ivOldGoods = Utils.findRequiredViewAsType(source, R.id.ivOldGoods, "field 'ivOldGoods'", ImageView.class);
    target.tvOldGoodsName = Utils.findRequiredViewAsType(source, R.id.tvOldGoodsName, "field 'tvOldGoodsName'", TextView.class);
    target.ivOldGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ivOldGoodsPrice, "field 'ivOldGoodsPrice'", TextView.class);
    target.ivNewGoods = Utils.findRequiredViewAsType(source, R.id.ivNewGoods, "field 'ivNewGoods'", ImageView.class);
    target.ivNewGoodsName = Utils.findRequiredViewAsType(source, R.id.ivNewGoodsName, "field 'ivNewGoodsName'", TextView.class);
    target.ivNewGoodsPrice = Utils.findRequiredViewAsType(source, R.id.ivNewGoodsPrice, "field 'ivNewGoodsPrice'", TextView.class);
    target.tvSpreadPrice = Utils.findRequiredViewAsType(source, R.id.tvSpreadPrice, "field 'tvSpreadPrice'", TextView.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    target.tv_increase1 = Utils.findRequiredViewAsType(source, R.id.tv_increase1, "field 'tv_increase1'", TextView.class);
    target.tv_increase2 = Utils.findRequiredViewAsType(source, R.id.tv_increase2, "field 'tv_increase2'", TextView.class);
    target.tvGoodAllPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodAllPrice, "field 'tvGoodAllPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    // The single local is reused for each clickable view, so the view has to be copied into its
    // field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ivCloseExchange, "method 'onClick'");
    view2131427604 = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views share one handler, so target.onClick has to tell them apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCommitPay, "method 'onClick'");
    view2131428076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_reduce, "method 'onClick'");
    view2131427912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_increase, "method 'onClick'");
    view2131427910 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields stops the dialog from keeping the old view tree reachable once its
    // views are gone.
    target.llyExchange = null;
    target.exProgressBar = null;
    target.tvGoodsTitle = null;
    target.ivOldGoods = null;
    target.tvOldGoodsName = null;
    target.ivOldGoodsPrice = null;
    target.ivNewGoods = null;
    target.ivNewGoodsName = null;
    target.ivNewGoodsPrice = null;
    target.tvSpreadPrice = null;
    target.tv_reduce = null;
    target.et_number = null;
    target.tv_increase1 = null;
    target.tv_increase2 = null;
    target.tvGoodAllPrice = null;
    target.tvAllPrice = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures
    // target.
    view2131427604.setOnClickListener(null);
    view2131427604 = null;
    view2131428076.setOnClickListener(null);
    view2131428076 = null;
    view2131427912.setOnClickListener(null);
    view2131427912 = null;
    view2131427910.setOnClickListener(null);
    view2131427910 = null;

    // Cleared last, so that a second unbind fails at the guard instead of working on released
    // views.
    this.target = null;
  }
}
