/*
 * Binds the title, the reason list and two commit buttons of the reason picker to its activity's
 * fields. Clicks on both commit buttons and on the back button go to the activity's onClick, which
 * tells them apart by view id. unbind nulls those four fields and removes all three listeners, and
 * may be called only once.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ApplyReplaceReasonActivity_ViewBinding<T extends ApplyReplaceReasonActivity> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields hold btn_commit, btn_commit2 and the back button so unbind can
   * remove their listeners.
   */
  private View view2131296539;

  private View view2131296540;

  private View view2131299306;

  @UiThread
  public ApplyReplaceReasonActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rlv_select_replace_reason = Utils.findRequiredViewAsType(source, R.id.rlv_select_replace_reason, "field 'rlv_select_replace_reason'", RecyclerView.class);
    // Each commit button is found once as a View, cast for its field and reused for the listener;
    // a missing or wrongly typed view throws at once.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    // Debouncing drops a click that follows another too closely, so one tap commits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit2, "field 'btn_commit2' and method 'onClick'");
    target.btn_commit2 = Utils.castView(view, R.id.btn_commit2, "field 'btn_commit2'", Button.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button id comes from the common library's resources and has no field on the target.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A second call fails here because the first one cleared target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.rlv_select_replace_reason = null;
    target.btn_commit = null;
    target.btn_commit2 = null;

    // Removing listeners drops the anonymous objects that hold the activity.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
