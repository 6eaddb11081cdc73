/*
 * Connects TicketExchangeListActivity's bound fields and its onClick handler to views inside a
 * source view, and undoes that again on unbind. The constructor looks up each required view by id
 * and assigns it to the activity. It then attaches debouncing click listeners to the confirm and
 * back buttons, which forward to target.onClick. Both button views are kept so unbind can detach
 * their listeners before clearing every field.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TicketExchangeListActivity_ViewBinding<T extends TicketExchangeListActivity> implements Unbinder {
  /**
   * The bound activity; becomes null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View tvClassOkView;

  private View backView;

  @UiThread
  public TicketExchangeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The confirm button is both a field and a click target, so it is fetched once as a plain
    // View, cast for the field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tvClassOk, "field 'tvClassOk' and method 'onClick'");
    target.tvClassOk = Utils.castView(view, R.id.tvClassOk, "field 'tvClassOk'", TextView.class);
    tvClassOkView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button has only a click binding and no field, so only the listener is stored.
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
    // Calling unbind twice throws here instead of failing on the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.tvClassOk = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // classes.
    tvClassOkView.setOnClickListener(null);
    tvClassOkView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
