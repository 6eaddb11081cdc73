/*
 * Wires the add-bank-card screen's views into fields of an AddBankActivity and routes clicks on
 * the back area, the bank-selection text and the commit button to its onClick. The constructor
 * looks up every view in the given source once. Later, unbind clears those fields and detaches the
 * three listeners. unbind may run only once per binding, after the constructor has finished.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

/**
 * 添加银行卡
 */

public class AddBankActivity_ViewBinding<T extends AddBankActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the back view; the other two View
   * fields serve the same purpose for their views.
   */
  private View rltBackView;

  private View tvSelectBankCardView;

  private View btnCommitView;

  /**
   * Each lookup throws if the id is absent from source or the view has the wrong type, naming the
   * field in the message, so a layout missing any of these six views fails here rather than later
   * with a null field. target is final because the click listeners capture it.
   */
  @UiThread
  public AddBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back comes from the common library's resources, the rest from the app's own
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackView = view;
    // The debounced listener ignores further taps that arrive before the current click has been
    // dispatched, so one double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editAccountName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_account_name, "field 'editAccountName'", EditText.class);
    target.editInputCard = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_input_card, "field 'editInputCard'", EditText.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_select_bank_card, "field 'tvSelectBankCard' and method 'onClick'");
    target.tvSelectBankCard = Utils.castView(view, com.business.zhi20.v2.R.id.tv_select_bank_card, "field 'tvSelectBankCard'", TextView.class);
    tvSelectBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * After this call all six view fields on the activity are null, and the binding holds no views.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.editAccountName = null;
    target.editInputCard = null;
    target.tvSelectBankCard = null;
    target.btnCommit = null;

    // Removing the listeners matters because each one holds the activity through the captured
    // target; a view that outlives the binding would otherwise keep the activity reachable.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    tvSelectBankCardView.setOnClickListener(null);
    tvSelectBankCardView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
