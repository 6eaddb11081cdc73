/*
 * Butter Knife binding for the retail mall fragment. The constructor looks up six views by id and
 * stores them in the fragment's fields. It also binds the shouba entry both as a field and as a
 * click source, and makes the bottom tips view a click source; both clicks go to the fragment's
 * onClick through debouncing listeners. unbind clears every bound field and both listeners, and
 * may be called only once.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.MallShopTabView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallRetailShopFragment_ViewBinding<T extends MallRetailShopFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the shouba entry.
   */
  private View intoShoubaLayoutView;

  /**
   * Kept only for unbinding; the tips view is not stored in any fragment field.
   */
  private View mallBottomTipsView;

  @UiThread
  public MallRetailShopFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout, naming the field in the
    // message.
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mallPageView = Utils.findRequiredViewAsType(source, R.id.mall_page, "field 'mallPageView'", LinearLayout.class);
    target.shopTabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'shopTabView'", MallShopTabView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.top_img = Utils.findRequiredViewAsType(source, R.id.bg_top_iv, "field 'top_img'", ImageView.class);
    View view;
    // One lookup serves both the field and the click binding, so the message names both. castView
    // then checks that the view is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.into_shouba_layout, "field 'intoShoubaLayout' and method 'onClick'");
    target.intoShoubaLayout = Utils.castView(view, R.id.into_shouba_layout, "field 'intoShoubaLayout'", RelativeLayout.class);
    intoShoubaLayoutView = view;
    // Debouncing drops rapid repeat taps, so the shouba check does not start twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws if the tips view is missing, naming onClick as the binding that needs it.
    view = Utils.findRequiredView(source, R.id.mall_bottom_tips, "method 'onClick'");
    mallBottomTipsView = view;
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
    // A second unbind fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the views be released while the fragment lives on.
    target.typeLayout = null;
    target.refreshLayout = null;
    target.mallPageView = null;
    target.shopTabView = null;
    target.recyclerView = null;
    target.top_img = null;
    target.intoShoubaLayout = null;

    // Both listeners hold the target, so they are removed to stop the views keeping the fragment
    // reachable.
    intoShoubaLayoutView.setOnClickListener(null);
    intoShoubaLayoutView = null;
    mallBottomTipsView.setOnClickListener(null);
    mallBottomTipsView = null;

    this.target = null;
  }
}
