/*
 * Connects EdTicketTransferStateListActivity's annotated fields to views found under a root view
 * and routes back-button clicks to onViewOnClick. unbind reverses both, so the activity and its
 * views stop referencing each other.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EdTicketTransferStateListActivity_ViewBinding<T extends EdTicketTransferStateListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the back view's click listener.
   */
  private View backView;

  @UiThread
  public EdTicketTransferStateListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all five views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_ticket_transfer_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ticket_transfer_order_viewpager, "field 'viewPager'", ViewPager.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onViewOnClick'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not pass every
    // tap on to finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.iv_top_title_line = null;
    target.typeLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
