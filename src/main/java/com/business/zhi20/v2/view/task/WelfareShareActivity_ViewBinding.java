/*
 * Connects WelfareShareActivity's annotated fields to views in the source layout and routes clicks
 * on its three share buttons to target.onClick. The constructor fills every field and keeps each
 * button so that unbind can detach its listener. unbind then nulls everything and can succeed only
 * once.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

/**
 * target stays set until unbind runs. Its being null is how a second unbind call is detected.
 */
public class WelfareShareActivity_ViewBinding<T extends WelfareShareActivity> implements Unbinder {
  protected T target;

  /**
   * The three button views are kept only so unbind can remove their listeners.
   */
  private View view2131299671;

  private View view2131299667;

  private View view2131299670;

  @UiThread
  public WelfareShareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // topView and toolbar are looked up through the common library's R, and the other ids through
    // the app's R. A required id missing from the layout makes the lookup fail with a message
    // naming the field.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.title_tb = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.toolbar_title, "field 'title_tb'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.picker, "field 'recyclerView'", RecyclerView.class);
    target.indicatorLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.picker_indicatorLayout, "field 'indicatorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_wx_circle_of_friends, "method 'onClick'");
    view2131299671 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, then passes the clicked view to
    // target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_saveImg, "method 'onClick'");
    view2131299667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_wx_chat_friend, "method 'onClick'");
    view2131299670 = view;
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
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.mToolbar = null;
    target.title_tb = null;
    target.recyclerView = null;
    target.indicatorLayout = null;

    // Listeners are cleared before the references are dropped, so the buttons no longer call into
    // the activity.
    view2131299671.setOnClickListener(null);
    view2131299671 = null;
    view2131299667.setOnClickListener(null);
    view2131299667 = null;
    view2131299670.setOnClickListener(null);
    view2131299670 = null;

    this.target = null;
  }
}
