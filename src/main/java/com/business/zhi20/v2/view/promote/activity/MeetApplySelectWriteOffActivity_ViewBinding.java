/*
 * Binds the views and click handlers of MeetApplySelectWriteOffActivity from an inflated layout
 * and later releases them. The constructor fills four target fields by id. It also wires the back
 * and write-off buttons so that both clicks reach the activity's single onClick. The two button
 * views are kept here only so unbind can detach their listeners. unbind nulls the fields, clears
 * the listeners and then drops the target, so a second call throws.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetApplySelectWriteOffActivity_ViewBinding<T extends MeetApplySelectWriteOffActivity> implements Unbinder {
  protected T target;

  private View backView;

  private View writeOffMeetView;

  @UiThread
  public MeetApplySelectWriteOffActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has a different type; the quoted text
    // only names the field in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20TypeLayout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvSelectMeet = Utils.findRequiredViewAsType(source, R.id.rlvSelectMeet, "field 'rlvSelectMeet'", RecyclerView.class);
    // The back button id comes from the common library's resources rather than this module's.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvWriteOffMeet, "method 'onClick'");
    writeOffMeetView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.zhi20TypeLayout = null;
    target.smartRefreshLayout = null;
    target.rlvSelectMeet = null;

    backView.setOnClickListener(null);
    backView = null;
    writeOffMeetView.setOnClickListener(null);
    writeOffMeetView = null;

    this.target = null;
  }
}
