/*
 * Connects the activity's onClick to seven views found by id under the given root view, each
 * through a DebouncingOnClickListener, and keeps a reference to each view. unbind removes those
 * listeners and drops every reference; it throws IllegalStateException if called again after
 * target is cleared.
 */
package com.business.zhi20.v2.view.convergePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

/**
 * Holds the activity until unbind, since each listener calls target.onClick with the view that was
 * clicked.
 */
public class CashWithdrawalBankCardActivity_ViewBinding<T extends CashWithdrawalBankCardActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131301294;

  private View view2131300205;

  private View view2131301807;

  private View view2131296443;

  private View view2131299266;

  private View view2131296717;

  @UiThread
  public CashWithdrawalBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its description names the onClick method
    // it is bound to.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // Debouncing ignores a second click that arrives before the listener re-enables itself, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right3, "method 'onClick'");
    view2131301294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back and right-action ids come from the commonlib R, the remaining five from the app's
    // R.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvCommit, "method 'onClick'");
    view2131300205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.withdraw_all, "method 'onClick'");
    view2131301807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.bank_name, "method 'onClick'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img, "method 'onClick'");
    view2131299266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.clear_iv, "method 'onClick'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is only null once bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Removing each listener stops the views holding the activity through it; the view fields are
    // then nulled.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301294.setOnClickListener(null);
    view2131301294 = null;
    view2131300205.setOnClickListener(null);
    view2131300205 = null;
    view2131301807.setOnClickListener(null);
    view2131301807 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131299266.setOnClickListener(null);
    view2131299266 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;

    this.target = null;
  }
}
