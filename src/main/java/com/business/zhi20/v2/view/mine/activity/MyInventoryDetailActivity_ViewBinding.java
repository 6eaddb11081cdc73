/*
 * Binds eight view fields of MyInventoryDetailActivity and attaches debounced click listeners to
 * the back button and the header filter area. Both listeners call the activity's onClick. The
 * imported R is the common library's, so the app's own ids are written with their full package.
 * unbind clears the fields and listeners and can run only once.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInventoryDetailActivity_ViewBinding<T extends MyInventoryDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listeners after the activity's fields are nulled.
   */
  private View viewRltBack;

  private View viewLineInventoryRightTop;

  @UiThread
  public MyInventoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button's id resolves through the imported common-library R. The view is found once,
    // then cast, so the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Ids defined by the app itself are qualified with the app's R package, because the
    // unqualified R here is the common library's.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_inventory_right_top, "field 'lineInventoryRightTop' and method 'onClick'");
    target.lineInventoryRightTop = Utils.castView(view, com.business.zhi20.v2.R.id.line_inventory_right_top, "field 'lineInventoryRightTop'", LinearLayout.class);
    viewLineInventoryRightTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRightTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.ivRightTitleArrow = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_right_title_arrow, "field 'ivRightTitleArrow'", ImageView.class);
    target.inventoryDetailSmart = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.inventory_detail_smart, "field 'inventoryDetailSmart'", SmartRefreshLayout.class);
    target.inventoryDetailRecycler = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.inventory_detail_recycler, "field 'inventoryDetailRecycler'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.lineInventoryRightTop = null;
    target.tvRightTitle = null;
    target.ivRightTitleArrow = null;
    target.inventoryDetailSmart = null;
    target.inventoryDetailRecycler = null;
    target.typeLayout = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewLineInventoryRightTop.setOnClickListener(null);
    viewLineInventoryRightTop = null;

    this.target = null;
  }
}
