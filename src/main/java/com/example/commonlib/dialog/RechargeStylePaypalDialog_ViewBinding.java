/*
 * Connects the views of a recharge dialog's layout to fields of the target dialog and sends clicks
 * from five views to the target's single onClick method. The constructor finds each view by id in
 * source, casts it to its expected widget type and stores it in the matching target field. For
 * each clickable view it also keeps a private reference, so that unbind can later remove that
 * view's listener. unbind clears every field and listener it set, then drops target, so calling
 * unbind a second time throws.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class RechargeStylePaypalDialog_ViewBinding<T extends RechargeStylePaypalDialog> implements Unbinder {
  /**
   * The dialog receiving the views; it becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view; viewRltS2 and viewRltS3
   * work the same way.
   */
  private View viewRltS1;

  private View viewRltS2;

  private View viewRltS3;

  /**
   * The close icon and the recharge button have no field on the target, so these references are
   * the only handles unbind has on them.
   */
  private View viewIvClose;

  private View viewBtnRechargeNow;

  @UiThread
  public RechargeStylePaypalDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text names the field and method that need this view and is used only in the error
    // message when the id is not found.
    view = Utils.findRequiredView(source, R.id.rlt_s1, "field 'rlt_s1' and method 'onClick'");
    target.rlt_s1 = Utils.castView(view, R.id.rlt_s1, "field 'rlt_s1'", RelativeLayout.class);
    viewRltS1 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, and the view is passed
    // through so the target's onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_c1 = Utils.findRequiredViewAsType(source, R.id.tv_c1, "field 'tv_c1'", TextView.class);
    target.tv_s1 = Utils.findRequiredViewAsType(source, R.id.tv_s1, "field 'tv_s1'", TextView.class);
    target.iv_s1 = Utils.findRequiredViewAsType(source, R.id.iv_s1, "field 'iv_s1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlt_s2, "field 'rlt_s2' and method 'onClick'");
    target.rlt_s2 = Utils.castView(view, R.id.rlt_s2, "field 'rlt_s2'", RelativeLayout.class);
    viewRltS2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_c2 = Utils.findRequiredViewAsType(source, R.id.tv_c2, "field 'tv_c2'", TextView.class);
    target.tv_s2 = Utils.findRequiredViewAsType(source, R.id.tv_s2, "field 'tv_s2'", TextView.class);
    target.iv_s2 = Utils.findRequiredViewAsType(source, R.id.iv_s2, "field 'iv_s2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlt_s3, "field 'rlt_s3' and method 'onClick'");
    target.rlt_s3 = Utils.castView(view, R.id.rlt_s3, "field 'rlt_s3'", RelativeLayout.class);
    viewRltS3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_c3 = Utils.findRequiredViewAsType(source, R.id.tv_c3, "field 'tv_c3'", TextView.class);
    target.tv_s3 = Utils.findRequiredViewAsType(source, R.id.tv_s3, "field 'tv_s3'", TextView.class);
    target.iv_s3 = Utils.findRequiredViewAsType(source, R.id.iv_s3, "field 'iv_s3'", ImageView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_account_change = Utils.findRequiredViewAsType(source, R.id.tv_account_change, "field 'tv_account_change'", TextView.class);
    target.tv_account_currency = Utils.findRequiredViewAsType(source, R.id.tv_account_currency, "field 'tv_account_currency'", TextView.class);
    target.tvSelectPayType = Utils.findRequiredViewAsType(source, R.id.tvSelectPayType, "field 'tvSelectPayType'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    // iv_close is bound only for its click and is never stored on the target, unlike the three
    // option rows.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge_now, "method 'onClick'");
    viewBtnRechargeNow = view;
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
    // Guards against a second unbind, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rlt_s1 = null;
    target.tv_c1 = null;
    target.tv_s1 = null;
    target.iv_s1 = null;
    target.rlt_s2 = null;
    target.tv_c2 = null;
    target.tv_s2 = null;
    target.iv_s2 = null;
    target.rlt_s3 = null;
    target.tv_c3 = null;
    target.tv_s3 = null;
    target.iv_s3 = null;
    target.tv_amount = null;
    target.tv_account_change = null;
    target.tv_account_currency = null;
    target.tvSelectPayType = null;
    target.tvPayType = null;

    // Removing the listeners stops these views from calling back into the target once its fields
    // have been released.
    viewRltS1.setOnClickListener(null);
    viewRltS1 = null;
    viewRltS2.setOnClickListener(null);
    viewRltS2 = null;
    viewRltS3.setOnClickListener(null);
    viewRltS3 = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnRechargeNow.setOnClickListener(null);
    viewBtnRechargeNow = null;

    this.target = null;
  }
}
