/*
 * Binds the title, name, ID and phone text views of RetailTrueMessageActivity to its fields and
 * routes back-button taps to its onClick. unbind reverses both and may run only once.
 */
package com.business.zhi20.v2.view.mine.activity.retailcontract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class RetailTrueMessageActivity_ViewBinding<T extends RetailTrueMessageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back button's listener, since the target keeps no field for
   * that view.
   */
  private View viewRltBack;

  @UiThread
  public RetailTrueMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.name_text = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'name_text'", TextView.class);
    target.id_text = Utils.findRequiredViewAsType(source, R.id.id_text, "field 'id_text'", TextView.class);
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    // Debounced, so repeated taps before the first is handled do not reach onClick twice.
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.name_text = null;
    target.id_text = null;
    target.phone_text = null;

    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    this.target = null;
  }
}
