/*
 * Wires SubCommissionSettingActivity's views for ButterKnife. The constructor looks up each
 * required view in the source layout and stores it in the activity's field. It gives the back,
 * close and open views a debouncing listener that forwards to the activity's onClick. unbind
 * reverses this by clearing the fields and listeners, and a second unbind throws because target is
 * already null.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SubCommissionSettingActivity_ViewBinding<T extends SubCommissionSettingActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are also held here so unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View viewCloseBtn;

  private View viewOpenBtn;

  private View viewRltBack;

  @UiThread
  public SubCommissionSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, so every bound id must exist
    // in the inflated view.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHtml = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.textHtml, "field 'tvHtml'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.closeBtn, "field 'closeBtn' and method 'onClick'");
    // castView checks the found view against the declared type, here ImageView, before it is
    // assigned to the field.
    target.closeBtn = Utils.castView(view, com.business.zhi20.v2.R.id.closeBtn, "field 'closeBtn'", ImageView.class);
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.openBtn, "field 'openBtn' and method 'onClick'");
    target.openBtn = Utils.castView(view, com.business.zhi20.v2.R.id.openBtn, "field 'openBtn'", ImageView.class);
    viewOpenBtn = view;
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
    target.rltBack = null;
    target.tvTitle = null;
    target.tvHtml = null;
    target.closeBtn = null;
    target.openBtn = null;

    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewOpenBtn.setOnClickListener(null);
    viewOpenBtn = null;

    // Clearing target last is what makes any later unbind hit the check above.
    this.target = null;
  }
}
