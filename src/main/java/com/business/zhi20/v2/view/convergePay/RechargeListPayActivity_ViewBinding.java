/*
 * Binds the fields of a RechargeListPayActivity to views found under a source view, and sends
 * clicks on five of those views to the activity's OnClick. The constructor does all lookups and
 * listener wiring in one pass. unbind() then clears the activity's fields and detaches every
 * listener. It may be called only once per binding, and the target field marks whether it has
 * already run.
 */
package com.business.zhi20.v2.view.convergePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class RechargeListPayActivity_ViewBinding<T extends RechargeListPayActivity> implements Unbinder {
  /**
   * Set by the constructor and set to null at the end of unbind(), so it doubles as the "already
   * unbound" flag checked there.
   */
  protected T target;

  /**
   * The clickable views are held here so that unbind() can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View wayFoldingView;

  private View cardFoldingView;

  private View payBtnView;

  /**
   * iv_back and tv_kefu_text get a click listener but no activity field, so this class holds the
   * only reference to them.
   */
  private View ivBackView;

  private View tvKefuView;

  @UiThread
  public RechargeListPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as scratch for each view that both fills a field and takes a click listener.
    View view;
    // findRequiredView* throws if the id is absent from source; the quoted text names the field in
    // that error.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.topGroup = Utils.findRequiredView(source, R.id.topLayout, "field 'topGroup'");
    // This id comes from the commonlib R class, not the app's own R.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightText'", TextView.class);
    target.topMoney = Utils.findRequiredViewAsType(source, R.id.top_money, "field 'topMoney'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.rechargeLayout = Utils.findRequiredViewAsType(source, R.id.rlt_recharge_money, "field 'rechargeLayout'", RelativeLayout.class);
    target.mEtInputMoney = Utils.findRequiredViewAsType(source, R.id.et_input_money, "field 'mEtInputMoney'", EditText.class);
    target.payWayLayout = Utils.findRequiredViewAsType(source, R.id.pay_way_layout, "field 'payWayLayout'", LinearLayout.class);
    target.wayFoldingTv = Utils.findRequiredViewAsType(source, R.id.way_folding_text, "field 'wayFoldingTv'", TextView.class);
    // The message names both the field and the method, because this one lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.way_folding, "field 'way_folding' and method 'OnClick'");
    target.way_folding = Utils.castView(view, R.id.way_folding, "field 'way_folding'", LinearLayout.class);
    wayFoldingView = view;
    // ButterKnife's debouncing listener swallows rapid repeat clicks before forwarding one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same target.OnClick with the clicked view, so any branching
        // per view happens inside the activity.
        target.OnClick(p0);
      }
    });
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", LinearLayout.class);
    target.cardFoldingTv = Utils.findRequiredViewAsType(source, R.id.card_folding_text, "field 'cardFoldingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_folding_layout, "field 'cardFoldingLayout' and method 'OnClick'");
    target.cardFoldingLayout = Utils.castView(view, R.id.card_folding_layout, "field 'cardFoldingLayout'", LinearLayout.class);
    cardFoldingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'payBtn' and method 'OnClick'");
    target.payBtn = Utils.castView(view, R.id.btn_pay, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_text, "method 'OnClick'");
    tvKefuView = view;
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
    // A second unbind() on the same binding lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding views after unbinding.
    target.typeLayout = null;
    target.topGroup = null;
    target.viewStatusBar = null;
    target.mTvTitle = null;
    target.rightText = null;
    target.topMoney = null;
    target.topTitle = null;
    target.rechargeLayout = null;
    target.mEtInputMoney = null;
    target.payWayLayout = null;
    target.wayFoldingTv = null;
    target.way_folding = null;
    target.cardLayout = null;
    target.cardList = null;
    target.cardFoldingTv = null;
    target.cardFoldingLayout = null;
    target.web_layout = null;
    target.payBtn = null;

    // The anonymous listeners capture target, so they are removed through the saved views rather
    // than left attached.
    wayFoldingView.setOnClickListener(null);
    wayFoldingView = null;
    cardFoldingView.setOnClickListener(null);
    cardFoldingView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;

    // Cleared last; this is the value the check at the top of unbind() tests.
    this.target = null;
  }
}
