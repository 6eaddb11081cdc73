/*
 * Connects ChangePhonenumberActivity to its inflated layout. The constructor finds the title and
 * input views by id and stores them in the activity's fields. It then attaches debounced listeners
 * to the back row and the save button, and both forward to OnClick. unbind reverses this by
 * clearing the fields and listeners and dropping the target; it works once, and a second call
 * throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ChangePhonenumberActivity_ViewBinding<T extends ChangePhonenumberActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  private View view2131296597;

  @UiThread
  public ChangePhonenumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails when binding starts.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtChangePhoneture = Utils.findRequiredViewAsType(source, R.id.et_change_signature, "field 'mEtChangePhoneture'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'OnClick'");
    // The clicked view is kept so unbind can later remove its listener.
    view2131299306 = view;
    // A debouncing listener collapses rapid repeated taps, so a double tap on back or save does
    // not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnClick'");
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtChangePhoneture = null;

    // Each listener is removed before its reference is dropped, so the views stop calling into the
    // activity once bindings are cleared.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;

    this.target = null;
  }
}
