/*
 * Butter Knife view binder for ShipmentHistoryActivity: it fills four required view fields and
 * attaches a debounced back listener that forwards to onClick. unbind() clears the fields and
 * detaches the listener, and a second call throws.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ShipmentHistoryActivity_ViewBinding<T extends ShipmentHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is kept so unbind can remove its click listener.
   */
  private View view2131299306;

  @UiThread
  public ShipmentHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from the layout or the view is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.textViewToast = Utils.findRequiredViewAsType(source, R.id.history_toast, "field 'textViewToast'", TextView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // Debouncing drops rapid repeat taps, so finish() is not triggered twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.recyclerView = null;
    target.typeLayout = null;
    target.textViewToast = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
