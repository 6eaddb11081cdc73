/*
 * Binds the activity's annotated views from a source view and connects its click handler. The
 * constructor finds each required view, assigns the six fields, and gives four views a
 * DebouncingOnClickListener that forwards to target.onClick. It keeps those four views so unbind
 * can remove the listeners, clear the fields and drop the target.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteReservationPeopleAddActivity_ViewBinding<T extends SiteReservationPeopleAddActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131301118;

  private View view2131299306;

  private View view2131296765;

  private View view2131296879;

  @UiThread
  public SiteReservationPeopleAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_manager is both the tvMySite field and a click source, so it is found once and then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvMySite' and method 'onClick'");
    target.tvMySite = Utils.castView(view, R.id.tv_manager, "field 'tvMySite'", TextView.class);
    view2131301118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.peopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.peopleRecycler, "field 'peopleRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_all, "field 'checkBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commitBtn, "method 'onClick'");
    view2131296765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "method 'onClick'");
    view2131296879 = view;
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
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.tvMySite = null;
    target.peopleRecyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.checkBox = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131301118.setOnClickListener(null);
    view2131301118 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296765.setOnClickListener(null);
    view2131296765 = null;
    view2131296879.setOnClickListener(null);
    view2131296879 = null;

    this.target = null;
  }
}
