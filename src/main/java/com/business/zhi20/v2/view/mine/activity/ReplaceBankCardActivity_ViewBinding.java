/*
 * Binds the bank-card change screen's frame, back control and title into a
 * ReplaceBankCardActivity, and sends the back control's clicks to its onClick. Here the app's R is
 * imported, so only rlt_back is qualified with the commonlib R. unbind nulls the three fields,
 * detaches the one listener and throws if the binding was already cleared.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ReplaceBankCardActivity_ViewBinding<T extends ReplaceBankCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back listener after the target's field has been nulled.
   */
  private View boundRltBack;

  @UiThread
  public ReplaceBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.parentFrame = Utils.findRequiredViewAsType(source, R.id.parent_frame, "field 'parentFrame'", FrameLayout.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    boundRltBack = view;
    // Debounced, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.parentFrame = null;
    target.rltBack = null;
    target.tvTitle = null;

    boundRltBack.setOnClickListener(null);
    boundRltBack = null;

    this.target = null;
  }
}
