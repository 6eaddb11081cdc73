/*
 * Binds FillMailingNumberActivity's title, both input fields and the submit button, and routes
 * clicks on submit and back to its onClick. unbind clears the fields and detaches both click
 * listeners.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class FillMailingNumberActivity_ViewBinding<T extends FillMailingNumberActivity> implements Unbinder {
  protected T target;

  /**
   * The two clicked views are held so that unbind can remove their listeners.
   */
  private View view2131300612;

  private View view2131299306;

  @UiThread
  public FillMailingNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.evCompany = Utils.findRequiredViewAsType(source, R.id.ev_courier_company, "field 'evCompany'", EditText.class);
    target.evNumber = Utils.findRequiredViewAsType(source, R.id.ev_courier_number, "field 'evNumber'", EditText.class);
    // One lookup serves both the tvSubmit field and its click listener; the description string
    // names both in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    view2131300612 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back view has no field; it is kept only in view2131299306, for unbind.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.evCompany = null;
    target.evNumber = null;
    target.tvSubmit = null;

    view2131300612.setOnClickListener(null);
    view2131300612 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
  }
}
