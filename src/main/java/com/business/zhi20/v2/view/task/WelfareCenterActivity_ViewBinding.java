/*
 * Looks up the activity's views by id, stores them in its fields and routes clicks on the two
 * tabs, the back button and the commit button to the activity's single onClick handler. Every
 * lookup is required, so a layout missing any of these ids fails at bind time with the description
 * given. The constructor keeps the four clickable views so that unbind can detach their listeners;
 * unbind then nulls every bound field and the target.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WelfareCenterActivity_ViewBinding<T extends WelfareCenterActivity> implements Unbinder {
  protected T target;

  private View viewTabAchievementUnlock;

  private View viewTabAnnualHonor;

  /**
   * The back and commit views have no field in the activity, so these references are the only
   * handle unbind has on them.
   */
  private View viewBack;

  private View viewCommit;

  @UiThread
  public WelfareCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightText'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", LinearLayout.class);
    // One lookup serves both the field and the click listener; castView checks the type, so a
    // wrong view class fails here instead of later.
    view = Utils.findRequiredView(source, R.id.tab_achievement_unlock, "field 'tab_achievement_unlockText' and method 'onClick'");
    target.tab_achievement_unlockText = Utils.castView(view, R.id.tab_achievement_unlock, "field 'tab_achievement_unlockText'", TextView.class);
    viewTabAchievementUnlock = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs its queued
    // re-enable step, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_annual_honor, "field 'tab_annual_honorText' and method 'onClick'");
    target.tab_annual_honorText = Utils.castView(view, R.id.tab_annual_honor, "field 'tab_annual_honorText'", TextView.class);
    viewTabAnnualHonor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", FrameLayout.class);
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.noDataImg, "field 'emptyImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewCommit = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.rightText = null;
    target.tabLayout = null;
    target.tab_achievement_unlockText = null;
    target.tab_annual_honorText = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.contentLayout = null;
    target.emptyLayout = null;
    target.emptyImg = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity through these anonymous listeners.
    viewTabAchievementUnlock.setOnClickListener(null);
    viewTabAchievementUnlock = null;
    viewTabAnnualHonor.setOnClickListener(null);
    viewTabAnnualHonor = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;

    this.target = null;
  }
}
