/*
 * Holds typed, final references to the views of the activity_message_list layout: three
 * RelativeLayout containers, three TextViews, three CircularViews, a ConstraintLayout, a line
 * View, a SmartRefreshLayout, a RecyclerView and a Zhi20MultipleTypeLayout, plus the binding of an
 * included title layout. Instances come from the static inflate or bind methods, which hand the
 * work to ViewDataBinding; it locates the views and passes them to the protected constructor,
 * where each field is set once.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircularView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMessageListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout allMsgLayout;

  /**
   * A child binding rather than a view; reach the title layout's views through its own fields.
   */
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayout;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final RelativeLayout otherMsgLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final RelativeLayout sysMsgLayout;

  @NonNull
  public final TextView tvAllMsg;

  @NonNull
  public final TextView tvOtherMsg;

  @NonNull
  public final TextView tvSysMsg;

  @NonNull
  public final CircularView vPoint1;

  @NonNull
  public final CircularView vPoint2;

  @NonNull
  public final CircularView vPoint3;

  @NonNull
  public final View vTabLine;

  @NonNull
  public final Zhi20MultipleTypeLayout zhi20TypeLayout;

  protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout allMsgLayout, BaseTitleLayoutNewBinding baseTitleLayout,
      ConstraintLayout clTab, RelativeLayout otherMsgLayout, RecyclerView rvList,
      SmartRefreshLayout smartRefreshLayout, RelativeLayout sysMsgLayout, TextView tvAllMsg,
      TextView tvOtherMsg, TextView tvSysMsg, CircularView vPoint1, CircularView vPoint2,
      CircularView vPoint3, View vTabLine, Zhi20MultipleTypeLayout zhi20TypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allMsgLayout = allMsgLayout;
    this.baseTitleLayout = baseTitleLayout;
    // Makes this binding the parent of the included one, so a rebind the child requests is routed
    // through this binding.
    setContainedBinding(this.baseTitleLayout);
    this.clTab = clTab;
    this.otherMsgLayout = otherMsgLayout;
    this.rvList = rvList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.sysMsgLayout = sysMsgLayout;
    this.tvAllMsg = tvAllMsg;
    this.tvOtherMsg = tvOtherMsg;
    this.tvSysMsg = tvSysMsg;
    this.vPoint1 = vPoint1;
    this.vPoint2 = vPoint2;
    this.vPoint3 = vPoint3;
    this.vTabLine = vTabLine;
    this.zhi20TypeLayout = zhi20TypeLayout;
  }

  /**
   * attachToRoot true adds the new tree to root; false uses root, if given, only for the top
   * view's LayoutParams.
   */
  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_message_list by resource id and returns the binding the library attaches
    // to it.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_message_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the top view gets no LayoutParams from its XML attributes until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityMessageListBinding>inflateInternal(inflater, com.business.zhi20.v2.R.layout.activity_message_list, null, false, component);
  }

  /**
   * Wraps a tree already inflated from this layout, using the default component, which may be
   * null.
   */
  public static ActivityMessageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells the library which binding class to create for the view.
    return (ActivityMessageListBinding)bind(component, view, com.business.zhi20.v2.R.layout.activity_message_list);
  }
}
