/*
 * Butter Knife binding for AgentReviewStatusActivity: the constructor looks up each annotated view
 * in source and assigns it to the activity's field. For the seven clickable views it sets a
 * debouncing listener that forwards to target.onClick. Those seven views are also kept in fields
 * so that unbind can remove their listeners before it clears the activity's fields and the target.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class AgentReviewStatusActivity_ViewBinding<T extends AgentReviewStatusActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from this view; the same holds for the six view
   * fields that follow.
   */
  private View right2View;

  private View right3View;

  private View right5View;

  private View callPhoneView;

  private View againCommitView;

  private View callKefuView;

  private View refreshView;

  @UiThread
  public AgentReviewStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    right2View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled in the same frame, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged; onClick tells the seven buttons apart by view
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right3, "field 'tv_right3' and method 'onClick'");
    target.tv_right3 = Utils.castView(view, R.id.tv_right3, "field 'tv_right3'", TextView.class);
    right3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right5, "field 'tv_right5' and method 'onClick'");
    target.tv_right5 = Utils.castView(view, R.id.tv_right5, "field 'tv_right5'", TextView.class);
    right5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlt_back and the status views have no click handler, so each is looked up and cast in one
    // step.
    target.rlt_back = Utils.findRequiredViewAsType(source, R.id.rlt_back, "field 'rlt_back'", RelativeLayout.class);
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20TypeLayout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStatusTitle = Utils.findRequiredViewAsType(source, R.id.tvStatusTitle, "field 'tvStatusTitle'", TextView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tvStatusContent, "field 'tvStatusContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCallPhone, "field 'tvCallPhone' and method 'onClick'");
    target.tvCallPhone = Utils.castView(view, R.id.tvCallPhone, "field 'tvCallPhone'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgainCommit, "field 'tvAgainCommit' and method 'onClick'");
    target.tvAgainCommit = Utils.castView(view, R.id.tvAgainCommit, "field 'tvAgainCommit'", TextView.class);
    againCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallKefu, "field 'tvCallKefu' and method 'onClick'");
    target.tvCallKefu = Utils.castView(view, R.id.tvCallKefu, "field 'tvCallKefu'", TextView.class);
    callKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'tvRefresh' and method 'onClick'");
    target.tvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'tvRefresh'", TextView.class);
    refreshView = view;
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
    // Copying target into a local lets the null check reject a second call with
    // IllegalStateException before anything is changed.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every field the constructor assigned, so the activity no longer holds references to
    // these views.
    target.mTvTitle = null;
    target.tv_right2 = null;
    target.tv_right3 = null;
    target.tv_right5 = null;
    target.rlt_back = null;
    target.zhi20TypeLayout = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvStatusTitle = null;
    target.tvStatusContent = null;
    target.tvCallPhone = null;
    target.tvAgainCommit = null;
    target.tvCallKefu = null;
    target.tvRefresh = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // callbacks into the activity.
    right2View.setOnClickListener(null);
    right2View = null;
    right3View.setOnClickListener(null);
    right3View = null;
    right5View.setOnClickListener(null);
    right5View = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    againCommitView.setOnClickListener(null);
    againCommitView = null;
    callKefuView.setOnClickListener(null);
    callKefuView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;

    // Cleared last, which marks the binding as released for the check at the start of unbind.
    this.target = null;
  }
}
