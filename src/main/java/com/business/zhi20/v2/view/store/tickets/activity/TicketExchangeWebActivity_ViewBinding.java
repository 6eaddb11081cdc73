/*
 * Connects TicketExchangeWebActivity's four bound fields and its onClick handler to views inside a
 * source view, and undoes that again on unbind. The constructor fetches each required view by id.
 * It attaches debouncing click listeners to the confirm and back buttons, which forward to
 * target.onClick. The two button views are kept so unbind can detach their listeners and then null
 * out every field.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.widget.MyWebView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class TicketExchangeWebActivity_ViewBinding<T extends TicketExchangeWebActivity> implements Unbinder {
  /**
   * The bound activity; becomes null after unbind, so a second unbind can be detected.
   */
  protected T target;

  private View tvClassOkView;

  private View backView;

  @UiThread
  public TicketExchangeWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The confirm button is both a field and a click target, so it is fetched once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tvClassOk, "field 'tvClassOk' and method 'onClick'");
    target.tvClassOk = Utils.castView(view, R.id.tvClassOk, "field 'tvClassOk'", TextView.class);
    tvClassOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mywebview = Utils.findRequiredViewAsType(source, R.id.mywebview, "field 'mywebview'", MyWebView.class);
    // The back button has only a click binding and no field to assign.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    backView = view;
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
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.typeLayout = null;
    target.tvClassOk = null;
    target.mywebview = null;

    // Removing the listeners drops the views' references to the activity.
    tvClassOkView.setOnClickListener(null);
    tvClassOkView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
