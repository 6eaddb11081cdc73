/*
 * Binds MeetingDeclarationFragment's view fields and routes clicks on two views to its onClick
 * method, then undoes both in unbind. The views that carry click listeners are kept in this object
 * so unbind can remove the listeners after the fragment's fields are cleared.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeetingDeclarationFragment_ViewBinding<T extends MeetingDeclarationFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners; the tvCommitReview view has no field on the fragment.
   */
  private View tvMeetingCallView;

  private View tvCommitReviewView;

  @UiThread
  public MeetingDeclarationFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20TypeLayout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_meeting_declaration, "field 'recyclerView'", RecyclerView.class);
    target.edInputRemark = Utils.findRequiredViewAsType(source, R.id.edInputRemark, "field 'edInputRemark'", EditText.class);
    // findRequiredView is used here because the view needs both the field and a click listener;
    // castView then checks its type for the field.
    view = Utils.findRequiredView(source, R.id.tvMeetingCall, "field 'tvMeetingCall' and method 'onClick'");
    target.tvMeetingCall = Utils.castView(view, R.id.tvMeetingCall, "field 'tvMeetingCall'", TextView.class);
    tvMeetingCallView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so rapid taps do not
    // reach onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // This view is bound only for its click and gets no field on the fragment.
    view = Utils.findRequiredView(source, R.id.tvCommitReview, "method 'onClick'");
    tvCommitReviewView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zhi20TypeLayout = null;
    target.smartRefresh = null;
    target.recyclerView = null;
    target.edInputRemark = null;
    target.tvMeetingCall = null;
    target.tvDescription = null;
    target.nestedScrollView = null;

    // Listeners are removed so the views no longer call into a fragment whose bindings are gone.
    tvMeetingCallView.setOnClickListener(null);
    tvMeetingCallView = null;
    tvCommitReviewView.setOnClickListener(null);
    tvCommitReviewView = null;

    this.target = null;
  }
}
