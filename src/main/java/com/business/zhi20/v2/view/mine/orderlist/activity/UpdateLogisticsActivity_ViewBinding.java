/*
 * Connects the logistics entry screen's title, company label and code field to its activity, and
 * sends clicks on three views to the activity's single onClick. The three clickable views are kept
 * in fields so that unbind can detach their listeners, after it nulls the view fields and clears
 * the target.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class UpdateLogisticsActivity_ViewBinding<T extends UpdateLogisticsActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields exists only so unbind can remove its listener.
   */
  private View viewBack;

  private View viewLogisticsSelect;

  private View viewCommit;

  /**
   * A missing id or wrong view type under source throws, naming the field or method in the
   * message.
   */
  @UiThread
  public UpdateLogisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_logistic_company = Utils.findRequiredViewAsType(source, R.id.tv_logistic_company, "field 'tv_logistic_company'", TextView.class);
    target.edit_logistic_code = Utils.findRequiredViewAsType(source, R.id.edit_logistic_code, "field 'edit_logistic_code'", EditText.class);
    // The back id is resolved from the common library's R class, while the other two ids come from
    // the app's.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_logistics_select, "method 'onClick'");
    viewLogisticsSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewCommit = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so
    // commit returns its result once.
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
    // A repeated unbind throws here, because the target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.tv_logistic_company = null;
    target.edit_logistic_code = null;

    // The listeners hold the target, so detaching them frees the views from the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLogisticsSelect.setOnClickListener(null);
    viewLogisticsSelect = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
