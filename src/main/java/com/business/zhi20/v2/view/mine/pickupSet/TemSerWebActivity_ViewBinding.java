/*
 * Binds a TemSerWebActivity to the views of its inflated layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also puts debounced click
 * listeners on three views, and all of them call the activity's single onClick. unbind reverses
 * this and can succeed only once per binding.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.ImageWebView;

public class TemSerWebActivity_ViewBinding<T extends TemSerWebActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener. The same tv_next view is also stored in
   * target.btnNext.
   */
  private View tvNextView;

  private View rltBackView;

  private View lltIsAgreeView;

  /**
   * Must run on the main thread. If an id is missing, Butter Knife throws IllegalStateException
   * with the quoted description in the message. It also throws if a view is not of the named
   * class.
   */
  @UiThread
  public TemSerWebActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.img_web, "field 'webPrivacyContent'", ImageWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.tv_is_agreeText = Utils.findRequiredViewAsType(source, R.id.tv_is_agreeText, "field 'tv_is_agreeText'", TextView.class);
    target.iv_is_agree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'iv_is_agree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.tv_next, "field 'btnNext'", Button.class);
    tvNextView = view;
    // A repeat tap is ignored until the listener re-enables itself on the main thread, so a fast
    // double tap reaches onClick once. onClick must tell the three views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    target.web_autTime = Utils.findRequiredViewAsType(source, R.id.web_autTime, "field 'web_autTime'", TextView.class);
    target.web_agreeTime = Utils.findRequiredViewAsType(source, R.id.web_agreeTime, "field 'web_agreeTime'", TextView.class);
    // This back id comes from the commonlib module's R class.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_is_agree, "method 'onClick'");
    lltIsAgreeView = view;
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
    // target is cleared only as the last step, so a second unbind call sees null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.webPrivacyContent = null;
    target.mTvTitle = null;
    target.tv_is_agreeText = null;
    target.iv_is_agree = null;
    target.btnNext = null;
    target.webTitle = null;
    target.web_autTime = null;
    target.web_agreeTime = null;

    // Removing each listener stops the view from keeping a reference to the activity.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    lltIsAgreeView.setOnClickListener(null);
    lltIsAgreeView = null;

    this.target = null;
  }
}
