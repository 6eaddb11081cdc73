/*
 * Butter Knife binding for MineContractActivity. The constructor looks up each required view in
 * the source layout, assigns it to the activity's fields, and routes clicks on tv_menu, tv_menu2
 * and the back area to onClick; unbind reverses this. The three listener views are kept in fields
 * so unbind can detach their listeners.
 */
package com.business.zhi20.v2.view.mine.activity;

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
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;

public class MineContractActivity_ViewBinding<T extends MineContractActivity> implements Unbinder {
  protected T target;

  private View tvMenuView;

  private View tvMenu2View;

  private View backView;

  @UiThread
  public MineContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws when an id is missing from the layout, so a layout without one of
    // these views fails at bind time rather than on first use.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so rapid taps do
    // not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu2, "field 'tvMenu2' and method 'onClick'");
    target.tvMenu2 = Utils.castView(view, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
    tvMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.textViewDrawable = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'textViewDrawable'", TextViewDrawable.class);
    // The back view comes from the shared library's resources and has no field, only the click
    // binding.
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.typeLayout = null;
    target.tvMenu = null;
    target.tvMenu2 = null;
    target.textViewDrawable = null;

    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
    tvMenu2View.setOnClickListener(null);
    tvMenu2View = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
