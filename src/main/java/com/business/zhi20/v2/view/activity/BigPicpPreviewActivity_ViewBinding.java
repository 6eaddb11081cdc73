/*
 * Looks up the pager, save button and close icon in the source view and assigns them into
 * BigPicpPreviewActivity's fields. It also routes save-button clicks to target.onClick through a
 * debouncing listener. unbind nulls those fields, detaches the listener and may run only once.
 */
package com.business.zhi20.v2.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.HackyViewPager;

public class BigPicpPreviewActivity_ViewBinding<T extends BigPicpPreviewActivity> implements Unbinder {
  protected T target;

  private View viewSavePic;

  @UiThread
  public BigPicpPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequired* throws when the id is absent, and the quoted text names the field in that
    // error.
    target.hackyViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'hackyViewPager'", HackyViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_save_pic, "field 'mTvSavePic' and method 'onClick'");
    target.mTvSavePic = Utils.castView(view, R.id.tv_save_pic, "field 'mTvSavePic'", TextView.class);
    // Kept so unbind can detach the click listener.
    viewSavePic = view;
    // The debouncing listener drops clicks that follow too quickly, so a double tap triggers one
    // save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.iv_finish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'iv_finish'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hackyViewPager = null;
    target.mTvSavePic = null;
    target.iv_finish = null;

    viewSavePic.setOnClickListener(null);
    viewSavePic = null;

    this.target = null;
  }
}
