/*
 * Connects DayEventRecordDetailActivity to its layout. The constructor finds each view by id,
 * casts it and stores it in the target's fields. It also attaches click listeners to tv_manager
 * and rlt_back, and both forward to the target's onClick. unbind reverses all of this and may run
 * only once.
 */
package com.business.zhi20.v2.workbench.sales_revenue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class DayEventRecordDetailActivity_ViewBinding<T extends DayEventRecordDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listeners from the two clickable views.
   */
  private View managerView;

  private View backView;

  @UiThread
  public DayEventRecordDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has the wrong type; the quoted
    // description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_manager serves as both the rightText field and a click source, so it is looked up once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_manager, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.tv_manager, "field 'rightText'", TextView.class);
    managerView = view;
    // The debouncing listener suppresses rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.dateStr = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'dateStr'", TextView.class);
    target.stateStr = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'stateStr'", TextView.class);
    target.eventTitle = Utils.findRequiredViewAsType(source, R.id.event_title, "field 'eventTitle'", TextView.class);
    target.eventContent = Utils.findRequiredViewAsType(source, R.id.event_content, "field 'eventContent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.img_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back id comes from the commonlib R class, not the app's R.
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.rightText = null;
    target.dateStr = null;
    target.stateStr = null;
    target.eventTitle = null;
    target.eventContent = null;
    target.recyclerView = null;

    managerView.setOnClickListener(null);
    managerView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
