/*
 * Connects WalletWithdrawActivity's fields to the views of its layout. Clicks on four views go to
 * the activity's single onClick, each passing the clicked view: the withdraw commit button, the
 * back area, tv_right3 and btn_forget. Each clickable view is also saved in its own field, so
 * unbind can take its listener off again. btn_forget is bound for its click alone and fills no
 * activity field. All ids come from the app's R.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WalletWithdrawActivity_ViewBinding<T extends WalletWithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * The four saved click views are held only so that unbind can detach their listeners.
   */
  private View commitClickView;

  private View rltBackClickView;

  private View tvRight3ClickView;

  private View forgetClickView;

  @UiThread
  public WalletWithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. If a required id is missing from source, the constructor throws
    // at that point and the fields after it stay unset.
    target.tvWithdrawBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_balance, "field 'tvWithdrawBalance'", TextView.class);
    target.editWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_amount, "field 'editWithdrawAmount'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // The commit button is both a field and a click source, so it is fetched once with
    // findRequiredView and then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_commit, "field 'btnWithdrawCommit' and method 'onClick'");
    target.btnWithdrawCommit = Utils.castView(view, R.id.btn_withdraw_commit, "field 'btnWithdrawCommit'", Button.class);
    commitClickView = view;
    // Each debounced listener forwards the clicked view to target.onClick. A second tap that comes
    // before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv_left_data = Utils.findRequiredViewAsType(source, R.id.iv_left_data, "field 'iv_left_data'", ImageView.class);
    // tv_right3 follows the same pattern: one lookup feeds both the field and the saved click
    // view.
    view = Utils.findRequiredView(source, R.id.tv_right3, "field 'tv_right3' and method 'onClick'");
    target.tv_right3 = Utils.castView(view, R.id.tv_right3, "field 'tv_right3'", TextView.class);
    tvRight3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHandlingFee = Utils.findRequiredViewAsType(source, R.id.tv_handling_fee, "field 'tvHandlingFee'", TextView.class);
    target.tvFreezeFee = Utils.findRequiredViewAsType(source, R.id.tv_freeze_fee, "field 'tvFreezeFee'", TextView.class);
    target.tvTipsMid = Utils.findRequiredViewAsType(source, R.id.tv_tips_mid, "field 'tvTipsMid'", TextView.class);
    target.tvLiaisonNumber = Utils.findRequiredViewAsType(source, R.id.tvLiaisonNumber, "field 'tvLiaisonNumber'", TextView.class);
    target.lltBank = Utils.findRequiredViewAsType(source, R.id.lltBank, "field 'lltBank'", LinearLayout.class);
    target.lltLiaisonNumber = Utils.findRequiredViewAsType(source, R.id.lltLiaisonNumber, "field 'lltLiaisonNumber'", LinearLayout.class);
    // btn_forget has no matching field on the activity and only its click is wired. unbind
    // therefore has no field to clear for it and just detaches forgetClickView.
    view = Utils.findRequiredView(source, R.id.btn_forget, "method 'onClick'");
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the activity drop its references to the layout. Reading these
    // fields after unbind gives null.
    target.tvWithdrawBalance = null;
    target.editWithdrawAmount = null;
    target.tvUserName = null;
    target.tvCardNumber = null;
    target.tvBank = null;
    target.btnWithdrawCommit = null;
    target.rltBack = null;
    target.tvTitle = null;
    target.iv_left_data = null;
    target.tv_right3 = null;
    target.tvHandlingFee = null;
    target.tvFreezeFee = null;
    target.tvTipsMid = null;
    target.tvLiaisonNumber = null;
    target.lltBank = null;
    target.lltLiaisonNumber = null;

    // Listeners are removed before the saved views are released, so no later click can reach
    // target.
    commitClickView.setOnClickListener(null);
    commitClickView = null;
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvRight3ClickView.setOnClickListener(null);
    tvRight3ClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;

    this.target = null;
  }
}
