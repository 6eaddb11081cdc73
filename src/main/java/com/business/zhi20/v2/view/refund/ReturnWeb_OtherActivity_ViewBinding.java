/*
 * Attaches ReturnWeb_OtherActivity's web view, title, agree label and agree icon to its fields.
 * Clicks on back, agree, next and cancel all go to the activity's single onClick, which uses a
 * switch on the view id to tell them apart. unbind nulls the four fields, removes the four
 * listeners and clears the target, so a second call throws.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.ImageWebView;

public class ReturnWeb_OtherActivity_ViewBinding<T extends ReturnWeb_OtherActivity> implements Unbinder {
  protected T target;

  /**
   * These stored views are kept only so unbind can remove their click listeners.
   */
  private View view2131299306;

  private View view2131298412;

  private View view2131301156;

  private View view2131300826;

  @UiThread
  public ReturnWeb_OtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at construction with a message naming the field, so the shared layout
    // must contain every id used here.
    target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.img_web, "field 'webPrivacyContent'", ImageWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Unlike the ReturnWebActivity binding, this one also needs the agree label, because the
    // activity rewrites its text from the server title.
    target.tv_is_agreeText = Utils.findRequiredViewAsType(source, R.id.tv_is_agreeText, "field 'tv_is_agreeText'", TextView.class);
    target.iv_is_agree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'iv_is_agree'", ImageView.class);
    // The back view is bound only for its click and has no field on the target.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_is_agree, "method 'onClick'");
    view2131298412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
    view2131301156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel calls the same onClick as back, which finishes the activity for either id.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131300826 = view;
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
    // Guards against unbinding twice; after the first unbind target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webPrivacyContent = null;
    target.mTvTitle = null;
    target.tv_is_agreeText = null;
    target.iv_is_agree = null;

    // Listeners are removed before the references are dropped so the views stop referencing the
    // activity through them.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131298412.setOnClickListener(null);
    view2131298412 = null;
    view2131301156.setOnClickListener(null);
    view2131301156 = null;
    view2131300826.setOnClickListener(null);
    view2131300826 = null;

    // Clearing target ends this binding; nothing here can attach it again.
    this.target = null;
  }
}
