/*
 * Binds the goods detail screen's views into 23 fields of a target activity and sends clicks from
 * four views to the target's onClick: share-back, go-to-shop, buy and back. Lookups are required,
 * so a layout missing any id, or holding a view of the wrong type, fails during construction.
 * Views that are both fields and click sources are fetched once, type-checked for the field, and
 * kept in private fields for later listener removal. unbind nulls every target field, detaches the
 * four listeners and drops the target; calling it twice throws.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class StroeGoodsDetailActivity_ViewBinding<T extends StroeGoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * This is the only stored click view without a matching target field. It exists solely so that
   * unbind can remove its listener.
   */
  private View viewBack;

  private View viewShareBack;

  private View viewGoMyShop;

  private View viewBuyGoods;

  @UiThread
  public StroeGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Here findRequiredView fetches an untyped View once, and castView checks its type for the
    // field. The same instance then receives the listener, so the field and the click source are
    // the same object.
    view = Utils.findRequiredView(source, R.id.iv_share_back, "field 'iv_share_back' and method 'onClick'");
    target.iv_share_back = Utils.castView(view, R.id.iv_share_back, "field 'iv_share_back'", ImageView.class);
    viewShareBack = view;
    // Every click on this screen goes to the one target.onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The plain fields below are looked up and cast in one step. A view of the wrong class fails
    // here rather than later in the activity.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.store_goods_banner = Utils.findRequiredViewAsType(source, R.id.store_goods_banner, "field 'store_goods_banner'", Banner.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_cloud_inventory = Utils.findRequiredViewAsType(source, R.id.tv_cloud_inventory, "field 'tv_cloud_inventory'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlt_go_my_shop, "field 'rlt_go_my_shop' and method 'onClick'");
    target.rlt_go_my_shop = Utils.castView(view, R.id.rlt_go_my_shop, "field 'rlt_go_my_shop'", RelativeLayout.class);
    viewGoMyShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_shop_head = Utils.findRequiredViewAsType(source, R.id.iv_shop_head, "field 'iv_shop_head'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.rlv_recommended_goods_list = Utils.findRequiredViewAsType(source, R.id.rlv_recommended_goods_list, "field 'rlv_recommended_goods_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_goods, "field 'tv_buy_goods' and method 'onClick'");
    target.tv_buy_goods = Utils.castView(view, R.id.tv_buy_goods, "field 'tv_buy_goods'", TextView.class);
    viewBuyGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The webView id and, further down, the rlt_back id are resolved through the common library's
    // R. All other ids here come from the app's R.
    target.webView = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.webView, "field 'webView'", WebView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.rlvDealTime = Utils.findRequiredViewAsType(source, R.id.rlv_deal_time, "field 'rlvDealTime'", RelativeLayout.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvLongTime = Utils.findRequiredViewAsType(source, R.id.tv_long_time, "field 'tvLongTime'", TextView.class);
    target.ivLimitedTimeGoods = Utils.findRequiredViewAsType(source, R.id.iv_limited_time_goods, "field 'ivLimitedTimeGoods'", ImageView.class);
    target.llt_fullReduction = Utils.findRequiredViewAsType(source, R.id.llt_fullReduction, "field 'llt_fullReduction'", LinearLayout.class);
    // llt_gift_line is fetched without a type check, so its target field takes whatever View
    // carries that id.
    target.llt_gift_line = Utils.findRequiredView(source, R.id.llt_gift_line, "field 'llt_gift_line'");
    // The field llt_giftRecyclerView is filled from the id llt_gift, and that view must be a
    // RecyclerView.
    target.llt_giftRecyclerView = Utils.findRequiredViewAsType(source, R.id.llt_gift, "field 'llt_giftRecyclerView'", RecyclerView.class);
    // The back button is bound only for its click, so no target field receives it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewBack = view;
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
    // After the first unbind, target is null, so a repeated call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field lets the activity stop referencing the view tree once it is unbound.
    // Activity code running after this sees null in these fields.
    target.tv_title = null;
    target.iv_share_back = null;
    target.smartRefreshLayout = null;
    target.store_goods_banner = null;
    target.tv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_cloud_inventory = null;
    target.tv_sale_price = null;
    target.rlt_go_my_shop = null;
    target.iv_shop_head = null;
    target.tv_shop_name = null;
    target.tv_goods_num = null;
    target.rlv_recommended_goods_list = null;
    target.tv_buy_goods = null;
    target.webView = null;
    target.typeLayout = null;
    target.rlvDealTime = null;
    target.tvMsg = null;
    target.tvLongTime = null;
    target.ivLimitedTimeGoods = null;
    target.llt_fullReduction = null;
    target.llt_gift_line = null;
    target.llt_giftRecyclerView = null;

    // The listeners are removed through the stored views because the anonymous classes hold the
    // target.
    viewShareBack.setOnClickListener(null);
    viewShareBack = null;
    viewGoMyShop.setOnClickListener(null);
    viewGoMyShop = null;
    viewBuyGoods.setOnClickListener(null);
    viewBuyGoods = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
