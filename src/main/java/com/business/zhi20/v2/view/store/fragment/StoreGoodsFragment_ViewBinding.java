/*
 * Binds the views that StoreGoodsFragment uses into its fields and clears them again. The
 * constructor looks up five views by id in the given root and assigns them. findRequiredViewAsType
 * fails when a view is missing or has the wrong type. unbind sets the same fields to null and
 * drops the target.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StoreGoodsFragment_ViewBinding<T extends StoreGoodsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public StoreGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.store_goods_banner, "field 'mBanner'", Banner.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_common, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.store_bottom_tips = Utils.findRequiredViewAsType(source, R.id.store_bottom_tips, "field 'store_bottom_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.mBanner = null;
    target.recyclerView = null;
    target.typeLayout = null;
    target.store_bottom_tips = null;

    this.target = null;
  }
}
