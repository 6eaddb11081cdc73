/*
 * Butter Knife view binding for BindServiceToUserActivity. The constructor finds each required
 * view in the source layout, fills the annotated fields and sends clicks on tv_right, btn_commit,
 * rlt_back and btn_change to onViewClicked through debouncing listeners. It keeps the clickable
 * views so that unbind can detach their listeners and clear every reference, and unbind works only
 * once.
 */
package com.business.zhi20.v2.login.activity;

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

import com.business.zhi20.v2.R;

public class BindServiceToUserActivity_ViewBinding<T extends BindServiceToUserActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View tvRightView;

  private View btnCommitView;

  private View rltBackView;

  private View btnChangeView;

  @UiThread
  public BindServiceToUserActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws if an id is missing from the layout, so a bad id fails at bind time;
    // the description string names the field or method in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    // tv_right is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTitle' and method 'onViewClicked'");
    target.rightTitle = Utils.castView(view, R.id.tv_right, "field 'rightTitle'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap triggers onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEtInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_input_account_number, "field 'mEtInputPhoneNumber'", EditText.class);
    target.rltCodeCommit = Utils.findRequiredViewAsType(source, R.id.rlt_code_la, "field 'rltCodeCommit'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rlt_back and btn_change have no field; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onViewClicked'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change, "method 'onViewClicked'");
    btnChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.rightTitle = null;
    target.mEtInputPhoneNumber = null;
    target.rltCodeCommit = null;
    target.btn_commit = null;

    // Listeners are cleared before the references are dropped so the views no longer reach the
    // activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    btnChangeView.setOnClickListener(null);
    btnChangeView = null;

    this.target = null;
  }
}
