/*
 * Assigns five TextViews from a VerifyTipsDialog layout onto its @BindView fields and sends clicks
 * on the ok view to its onClick, and unbind reverses each step. A missing id or wrong view type
 * throws from the constructor, and a second unbind throws IllegalStateException.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class VerifyTipsDialog_ViewBinding<T extends VerifyTipsDialog> implements Unbinder {
  protected T target;

  /**
   * Only ok gets a listener, so it is the only view kept for detaching in unbind.
   */
  private View okView;

  @UiThread
  public VerifyTipsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call; these four have no listener, so no
    // reference to them is kept.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type_1, "field 'tvType1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.ok = Utils.castView(view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'"), R.id.ok, "field 'ok'", TextView.class);
    okView = view;
    // Clicks in quick succession are dropped before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View arg0) {
        target.onClick(arg0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvType = null;
    target.tvContent = null;
    target.tvType1 = null;
    target.tvContent1 = null;
    target.ok = null;

    // The listener is detached so the view no longer holds the dialog through the captured target.
    okView.setOnClickListener(null);
    okView = null;

    this.target = null;
  }
}
