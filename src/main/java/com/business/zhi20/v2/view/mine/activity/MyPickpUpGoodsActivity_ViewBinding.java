/*
 * Attaches MyPickpUpGoodsActivity's view fields to the views with the matching ids under `source`,
 * and sends clicks on the back view and the commit view to the activity's onClick. unbind undoes
 * both steps. The two click views are kept in fields so their listeners can be removed later.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyPickpUpGoodsActivity_ViewBinding<T extends MyPickpUpGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept so unbind can detach its click listener.
   */
  private View view2131299306;

  /**
   * The commit view, kept for the same reason.
   */
  private View view2131300851;

  @UiThread
  public MyPickpUpGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the type does not match, and the error
    // message names the field quoted here.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.iv_top_title_line, "field 'lineView'");
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rlvMyInventory = Utils.findRequiredViewAsType(source, R.id.rlv_mine_my_pick_up, "field 'rlvMyInventory'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // The debouncing listener drops a click that follows too closely on the one before, so a quick
    // double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131300851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.lineView = null;
    target.smartRefreshLayout = null;
    target.rlvMyInventory = null;
    target.typeLayout = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300851.setOnClickListener(null);
    view2131300851 = null;

    // Clearing target last makes any later call fail at the check above.
    this.target = null;
  }
}
