/*
 * Binds the reject-reason screen's views into a RejectApplyActivity and sends clicks on the back
 * control, the title and the commit button to its onClick. Each required view is looked up in
 * source and type-checked, and the clickable ones are also remembered here so unbind can remove
 * their listeners. unbind clears the target's five fields, detaches the three listeners and marks
 * the binding as cleared; it throws if run again.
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

public class RejectApplyActivity_ViewBinding<T extends RejectApplyActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; a null value means the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Own references to the three click-bound views, needed because unbind nulls the target's fields
   * before it detaches the listeners.
   */
  private View boundRltBack;

  private View boundTvTitle;

  private View boundBtnCommit;

  @UiThread
  public RejectApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Only rlt_back resolves through the commonlib R imported above; the remaining ids are fully
    // qualified from the app's R. A missing id makes findRequiredView throw with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    boundRltBack = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is made clickable too, although the activity's onClick has no case for its id.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    boundTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editReject = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_reject, "field 'editReject'", EditText.class);
    target.tvRejectNum = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_reject_num, "field 'tvRejectNum'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_commit, "field 'btnCommit'", Button.class);
    boundBtnCommit = view;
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
    // A second call fails here instead of reaching a null listener reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.editReject = null;
    target.tvRejectNum = null;
    target.btnCommit = null;

    boundRltBack.setOnClickListener(null);
    boundRltBack = null;
    boundTvTitle.setOnClickListener(null);
    boundTvTitle = null;
    boundBtnCommit.setOnClickListener(null);
    boundBtnCommit = null;

    this.target = null;
  }
}
