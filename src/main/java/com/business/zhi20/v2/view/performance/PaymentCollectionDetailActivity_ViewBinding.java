/*
 * Connects PaymentCollectionDetailActivity to its inflated view tree. The constructor looks up
 * each required view by id, stores it in the activity's fields, and wires the back view to the
 * activity's onClick through a debouncing listener. unbind reverses this exactly once by clearing
 * the fields and the listener; a second call throws.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PaymentCollectionDetailActivity_ViewBinding<T extends PaymentCollectionDetailActivity> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Kept so unbind can remove the click listener that the constructor set.
   */
  private View rltBackView;

  @UiThread
  public PaymentCollectionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.payeeText = Utils.findRequiredViewAsType(source, R.id.payeeText, "field 'payeeText'", TextView.class);
    target.bankCardText = Utils.findRequiredViewAsType(source, R.id.bankCardText, "field 'bankCardText'", TextView.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bankText, "field 'bankText'", TextView.class);
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bankImg, "field 'bankImg'", ImageView.class);
    target.bankTitle = Utils.findRequiredViewAsType(source, R.id.bankTitle, "field 'bankTitle'", TextView.class);
    View view;
    // If the layout has no rlt_back view, findRequiredView throws, and its message names the
    // onClick method it was bound for.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back reaches onClick
    // once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.payeeText = null;
    target.bankCardText = null;
    target.bankText = null;
    target.bankImg = null;
    target.bankTitle = null;

    rltBackView.setOnClickListener(null);
    rltBackView = null;

    this.target = null;
  }
}
