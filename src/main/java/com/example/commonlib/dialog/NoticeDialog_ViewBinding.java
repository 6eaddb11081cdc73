/*
 * Connects a NoticeDialog to its layout. It fills the content, title, cancel and OK text fields
 * and sends taps on the cancel and OK views to the dialog's onClick through debouncing listeners.
 * unbind removes those two listeners and then nulls every field and kept view; a further call
 * throws.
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

public class NoticeDialog_ViewBinding<T extends NoticeDialog> implements Unbinder {
  protected T target;

  private View view2131427569;

  private View view2131427812;

  @UiThread
  public NoticeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // The cancel view is looked up as a required view even though initData may hide it, so the
    // layout must contain it.
    view = Utils.findRequiredView(source, R.id.go_back, "field 'goBack' and method 'onClick'");
    target.goBack = Utils.castView(view, R.id.go_back, "field 'goBack'", TextView.class);
    view2131427569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
    view2131427812 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.title = null;
    target.goBack = null;
    target.ok = null;

    view2131427569.setOnClickListener(null);
    view2131427569 = null;
    view2131427812.setOnClickListener(null);
    view2131427812 = null;

    this.target = null;
  }
}
