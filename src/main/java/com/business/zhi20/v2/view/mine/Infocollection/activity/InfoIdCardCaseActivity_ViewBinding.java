/*
 * Fills the title field of an InfoIdCardCaseActivity and forwards back-view clicks to its onClick.
 * unbind reverses both and works once, because it throws when target is already null.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoIdCardCaseActivity_ViewBinding<T extends InfoIdCardCaseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the back view's listener.
   */
  private View view2131299306;

  @UiThread
  public InfoIdCardCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Uses the common library's id, so the layout must include the shared view that has it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // A second unbind throws here instead of calling setOnClickListener on the already nulled view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
