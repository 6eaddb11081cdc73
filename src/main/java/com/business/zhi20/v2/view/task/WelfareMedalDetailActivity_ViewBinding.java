/*
 * Connects the activity's annotated fields to views found in the given root view and routes the
 * commit button's clicks to its onClick. Each lookup is a required one, so a missing id or wrong
 * view type fails right away instead of leaving a null field. Clicks go through a debouncing
 * listener, which drops a second click that arrives in quick succession. unbind nulls every field,
 * detaches the listener and may be called only once.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class WelfareMedalDetailActivity_ViewBinding<T extends WelfareMedalDetailActivity> implements Unbinder {
  protected T target;

  private View btnCommitView;

  @UiThread
  public WelfareMedalDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The status bar view and toolbar ids come from the imported common library R; all other ids
    // use the app's own R.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.title_tb = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.toolbar_title, "field 'title_tb'", TextView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pickerImg_bg, "field 'imgBg'", ImageView.class);
    target.pickerRecyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.pickerList, "field 'pickerRecyclerView'", RecyclerView.class);
    target.infoRecyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.infoList, "field 'infoRecyclerView'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.name, "field 'tv_name'", TextView.class);
    target.tv_sub = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.sub, "field 'tv_sub'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.time, "field 'tv_time'", TextView.class);
    // One lookup serves both the btn field and the click binding, so the button is found only
    // once.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "field 'btn' and method 'onClick'");
    target.btn = Utils.castView(view, com.business.zhi20.v2.R.id.btn_commit, "field 'btn'", Button.class);
    // Kept so unbind can detach the listener later.
    btnCommitView = view;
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
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.mToolbar = null;
    target.title_tb = null;
    target.imgBg = null;
    target.pickerRecyclerView = null;
    target.infoRecyclerView = null;
    target.tv_name = null;
    target.tv_sub = null;
    target.tv_time = null;
    target.btn = null;

    // Removing the listener drops its hold on the activity through the captured target.
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
