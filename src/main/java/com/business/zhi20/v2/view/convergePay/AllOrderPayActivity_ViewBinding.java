/*
 * Connects an AllOrderPayActivity to the views in its layout and sends clicks from five of those
 * views to the activity's OnClick method. The constructor finds each required view by id and casts
 * the typed ones into the target's fields. For each clickable view it keeps the view in a private
 * field and attaches a DebouncingOnClickListener. unbind undoes this: it clears every injected
 * field on the target, removes the click listeners from the saved views, and drops the target.
 * Create this on the UI thread after the layout is in place, and call unbind exactly once.
 */
package com.business.zhi20.v2.view.convergePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class AllOrderPayActivity_ViewBinding<T extends AllOrderPayActivity> implements Unbinder {
  /**
   * Holds the activity whose fields are filled in. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * The five private View fields keep the clickable views so unbind can detach their listeners.
   * Three of them (iv_back, tv_kefu_text, btn_pay) are never stored on the target. The other two
   * are nulled on the target before their listeners are removed, so these copies are the only
   * references left at that point.
   */
  private View view2131301739;

  private View view2131296639;

  private View view2131297744;

  private View view2131301058;

  private View view2131296586;

  @UiThread
  public AllOrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If an id is absent from the source layout, findRequiredView fails with a message built from
    // the description string. That is why each lookup names its field or method.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.topGroup = Utils.findRequiredView(source, R.id.topLayout, "field 'topGroup'");
    // This id comes from the commonlib R class, not the app's own R.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightText'", TextView.class);
    target.topMoney = Utils.findRequiredViewAsType(source, R.id.top_money, "field 'topMoney'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.payWayTitle = Utils.findRequiredViewAsType(source, R.id.pay_way_title, "field 'payWayTitle'", TextView.class);
    target.payWayLayout = Utils.findRequiredViewAsType(source, R.id.pay_way_layout, "field 'payWayLayout'", LinearLayout.class);
    target.wayFoldingTv = Utils.findRequiredViewAsType(source, R.id.way_folding_text, "field 'wayFoldingTv'", TextView.class);
    // The view is found once and then cast, so the same instance both fills way_folding and
    // receives the click listener.
    view = Utils.findRequiredView(source, R.id.way_folding, "field 'way_folding' and method 'OnClick'");
    target.way_folding = Utils.castView(view, R.id.way_folding, "field 'way_folding'", LinearLayout.class);
    view2131301739 = view;
    // The debouncing listener drops a click that arrives while another bound click is still being
    // dispatched, so a quick double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards the pressed view to the same OnClick, so the activity must
        // tell the clicks apart by view id.
        target.OnClick(p0);
      }
    });
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.card_layout, "field 'cardLayout'", LinearLayout.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", LinearLayout.class);
    target.cardFoldingTv = Utils.findRequiredViewAsType(source, R.id.card_folding_text, "field 'cardFoldingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_folding_layout, "field 'cardFoldingLayout' and method 'OnClick'");
    target.cardFoldingLayout = Utils.castView(view, R.id.card_folding_layout, "field 'cardFoldingLayout'", LinearLayout.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
    // The back button gets only a click handler and no target field, so it is kept only in
    // view2131297744.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu_text, "method 'OnClick'");
    view2131301058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'OnClick'");
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes unbind fail on a second call instead of dereferencing views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeLayout = null;
    target.topGroup = null;
    target.viewStatusBar = null;
    target.mTvTitle = null;
    target.rightText = null;
    target.topMoney = null;
    target.topTitle = null;
    target.payWayTitle = null;
    target.payWayLayout = null;
    target.wayFoldingTv = null;
    target.way_folding = null;
    target.cardLayout = null;
    target.cardList = null;
    target.cardFoldingTv = null;
    target.cardFoldingLayout = null;
    target.web_layout = null;

    // Listeners are removed through the private copies, because the target fields for these views
    // were set to null just above.
    view2131301739.setOnClickListener(null);
    view2131301739 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131301058.setOnClickListener(null);
    view2131301058 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;

    // Clearing the target both releases the activity and arms the guard above.
    this.target = null;
  }
}
