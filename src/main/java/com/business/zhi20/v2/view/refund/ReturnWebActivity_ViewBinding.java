/*
 * Attaches ReturnWebActivity's web view, title text and agree icon to its fields. It also sends
 * clicks on the back, agree, next and cancel views to the activity's single onClick, where a
 * switch on the view id tells them apart. unbind clears the fields, removes the four listeners and
 * nulls the target, so it works only once.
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

public class ReturnWebActivity_ViewBinding<T extends ReturnWebActivity> implements Unbinder {
  protected T target;

  /**
   * The four stored views exist only so unbind can remove their listeners; none of them has a
   * field on the target.
   */
  private View view2131299306;

  private View view2131298412;

  private View view2131301156;

  private View view2131300826;

  @UiThread
  public ReturnWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The activity destroys this web view in onDestroy, so it must be bound as an ImageWebView or
    // binding fails here.
    target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.img_web, "field 'webPrivacyContent'", ImageWebView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_is_agree = Utils.findRequiredViewAsType(source, R.id.iv_is_agree, "field 'iv_is_agree'", ImageView.class);
    // A required lookup, so the layout must contain this id even though only a click is bound to
    // it.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Every click view gets its own debouncing listener, and all of them call the same onClick
    // with the clicked view.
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
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webPrivacyContent = null;
    target.mTvTitle = null;
    target.iv_is_agree = null;

    // Listeners are cleared before the references so the views stop holding listeners that point
    // back to the activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131298412.setOnClickListener(null);
    view2131298412 = null;
    view2131301156.setOnClickListener(null);
    view2131301156 = null;
    view2131300826.setOnClickListener(null);
    view2131300826 = null;

    // Nulling target makes the binding single-use.
    this.target = null;
  }
}
