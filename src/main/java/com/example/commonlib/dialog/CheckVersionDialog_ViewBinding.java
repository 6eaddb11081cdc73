/*
 * Wires a CheckVersionDialog to its layout. Two TextViews are assigned by id. The later and
 * update-now buttons are stored both on the target and locally, and their clicks go through
 * debouncing listeners to the target's onClick, which tells them apart by id. unbind nulls every
 * field and listener, and it throws if called twice.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class CheckVersionDialog_ViewBinding<T extends CheckVersionDialog> implements Unbinder {
  protected T target;

  /**
   * The local copies let unbind remove the listeners even though the target's button fields are
   * cleared first.
   */
  private View btnShaohouView;

  private View btnNowView;

  @UiThread
  public CheckVersionDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_title, "field 'tvVersionName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_shaohou, "field 'btnShaohou' and method 'onClick'");
    target.btnShaohou = Utils.castView(view, R.id.btn_shaohou, "field 'btnShaohou'", Button.class);
    btnShaohouView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its next posted
    // task, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_now, "field 'btnNow' and method 'onClick'");
    target.btnNow = Utils.castView(view, R.id.btn_now, "field 'btnNow'", Button.class);
    btnNowView = view;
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

    target.tvVersionName = null;
    target.tvContent = null;
    target.btnShaohou = null;
    target.btnNow = null;

    btnShaohouView.setOnClickListener(null);
    btnShaohouView = null;
    btnNowView.setOnClickListener(null);
    btnNowView = null;

    this.target = null;
  }
}
