/*
 * Binds the signed-up people screen's title, divider, state layout, refresh layout and list to the
 * fields of the activity passed in. The constructor throws if any required id is missing or the
 * view has the wrong type. The back view is bound only for its click, which goes through a
 * debouncing listener to the activity's onClick. unbind nulls the five fields, detaches that
 * listener and may run only once.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EdSignUpTrainingPeopleActivity_ViewBinding<T extends EdSignUpTrainingPeopleActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept only so that unbind can remove its click listener.
   */
  private View view2131299306;

  @UiThread
  public EdSignUpTrainingPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20TypeLayout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvMeetPeople = Utils.findRequiredViewAsType(source, R.id.rlvMeetPeople, "field 'rlvMeetPeople'", RecyclerView.class);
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
    // The target is nulled at the end of unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_top_title_line = null;
    target.zhi20TypeLayout = null;
    target.smartRefreshLayout = null;
    target.rlvMeetPeople = null;

    // Removing the listener drops the anonymous listener that references the activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
