/*
 * Attaches the partner screen's views from a source view to the fragment's fields, and routes
 * clicks on the select row through a debounced listener to the fragment's onClick. The constructor
 * must run before unbind. unbind clears every field it set, detaches that listener, and then drops
 * the target. A second unbind call throws instead of failing quietly.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServerPartnerFragment_ViewBinding<T extends ServerPartnerFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the select row a second time so unbind can still detach its click listener after
   * target.optionSelect has been nulled.
   */
  private View view_layout_select;

  @UiThread
  public ServerPartnerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once with an exception that quotes the description string if the id is
    // missing or the view has the wrong type, so a layout change shows up on the first bind.
    target.recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.refresh_layout_1, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.level_name, "field 'tvLevelName'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.imgArrow = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    // The same view fills both the fragment's optionSelect field and view_layout_select; the
    // description names both, because the field binding and the click binding share this lookup.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.layout_select, "field 'optionSelect' and method 'onClick'");
    target.optionSelect = view;
    view_layout_select = view;
    // A debouncing listener filters rapid repeat clicks, so one burst of taps reaches
    // target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once the target has been cleared, the binding is spent; calling unbind again is treated as a
    // misuse.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvLevelName = null;
    target.tvTotal = null;
    target.imgArrow = null;
    target.optionSelect = null;
    target.typeLayout = null;

    // Detaching the listener stops the anonymous class, which captures target, from keeping the
    // fragment reachable through the view.
    view_layout_select.setOnClickListener(null);
    view_layout_select = null;

    this.target = null;
  }
}
