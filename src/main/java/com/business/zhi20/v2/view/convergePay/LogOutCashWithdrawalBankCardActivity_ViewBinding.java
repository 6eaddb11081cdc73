/*
 * Connects eight views of a cash-withdrawal screen to the target activity's single onClick
 * handler, and removes those links again on unbind. The constructor finds each view by id in the
 * source view, keeps a reference to it, and gives it a debouncing listener that forwards the
 * click. unbind may run only once; it detaches every listener and drops every reference, then
 * clears the target.
 */
package com.business.zhi20.v2.view.convergePay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class LogOutCashWithdrawalBankCardActivity_ViewBinding<T extends LogOutCashWithdrawalBankCardActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value here means the bindings were already
   * cleared.
   */
  protected T target;

  /**
   * Each view field exists only so unbind can detach that view's listener; unbind sets every one
   * of them back to null.
   */
  private View viewRltBack;

  private View viewTvRight3;

  private View viewTvCommit;

  private View viewWithdrawAll;

  private View viewBankName;

  private View viewRightImg;

  private View viewClearIv;

  private View viewLogOutTips;

  @UiThread
  public LogOutCashWithdrawalBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // views fails during binding. The string names the binding in that error message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap leads to one onClick
    // call. Each listener passes the clicked view, so the target can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right3, "method 'onClick'");
    viewTvRight3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on the ids come from the app's own R class, not the imported R used for the first
    // two views.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tvCommit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.withdraw_all, "method 'onClick'");
    viewWithdrawAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.bank_name, "method 'onClick'");
    viewBankName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img, "method 'onClick'");
    viewRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.clear_iv, "method 'onClick'");
    viewClearIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.logOut_tips, "method 'onClick'");
    viewLogOutTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because the first call nulls target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each anonymous listener captures target. Removing the listeners before dropping the views
    // stops the views from keeping the activity reachable.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvRight3.setOnClickListener(null);
    viewTvRight3 = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewWithdrawAll.setOnClickListener(null);
    viewWithdrawAll = null;
    viewBankName.setOnClickListener(null);
    viewBankName = null;
    viewRightImg.setOnClickListener(null);
    viewRightImg = null;
    viewClearIv.setOnClickListener(null);
    viewClearIv = null;
    viewLogOutTips.setOnClickListener(null);
    viewLogOutTips = null;

    // Clearing target last is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}
