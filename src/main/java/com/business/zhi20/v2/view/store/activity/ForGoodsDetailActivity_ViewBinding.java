/*
 * Copies the views of the goods-detail screen into fields of a ForGoodsDetailActivity and sends
 * clicks on the exchange button and the back button to the activity's onClick, and unbind reverses
 * both. The constructor resolves each id against the source view, mostly as typed lookups that
 * throw when a view is absent or of another class. The two clickable views are stored privately so
 * their listeners can be detached later. Ids come from both this module's R class and the shared
 * library's, so the inflated layout must contain ids from both. Call unbind once; a second call
 * throws.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.ImageWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class ForGoodsDetailActivity_ViewBinding<T extends ForGoodsDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the exchange button's listener. viewRltBack does the same for the
   * back button.
   */
  private View viewTvExchangeGoods;

  private View viewRltBack;

  @UiThread
  public ForGoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.scroll_layout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scroll_layout'", LinearLayout.class);
    target.goods_banner_numberLayout = Utils.findRequiredViewAsType(source, R.id.goods_banner_numberLayout, "field 'goods_banner_numberLayout'", LinearLayout.class);
    target.goods_banner_current = Utils.findRequiredViewAsType(source, R.id.goods_banner_current, "field 'goods_banner_current'", TextView.class);
    target.goods_banner_totalNumber = Utils.findRequiredViewAsType(source, R.id.goods_banner_totalNumber, "field 'goods_banner_totalNumber'", TextView.class);
    // The field name and the resource id differ here: the field banner is filled from
    // goods_banner.
    target.banner = Utils.findRequiredViewAsType(source, R.id.goods_banner, "field 'banner'", Banner.class);
    target.timeLayout = Utils.findRequiredViewAsType(source, R.id.detail_top_timeLayout, "field 'timeLayout'", FrameLayout.class);
    target.timeBgView = Utils.findRequiredViewAsType(source, R.id.detail_top_bgImg, "field 'timeBgView'", ImageView.class);
    target.time_titleImg = Utils.findRequiredViewAsType(source, R.id.detail_top_titleImg, "field 'time_titleImg'", ImageView.class);
    target.time_title = Utils.findRequiredViewAsType(source, R.id.detail_top_title, "field 'time_title'", TextView.class);
    // The view with this id must be the countdown library's CountdownView, or the type check
    // throws.
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.detail_top_countdownView, "field 'countdownView'", CountdownView.class);
    target.top_goodName = Utils.findRequiredViewAsType(source, R.id.detail_top_goodName, "field 'top_goodName'", TextView.class);
    target.consumptionNum = Utils.findRequiredViewAsType(source, R.id.detail_top_consumptionNum, "field 'consumptionNum'", TextView.class);
    target.consumptionPrice = Utils.findRequiredViewAsType(source, R.id.detail_top_consumptionPrice, "field 'consumptionPrice'", TextView.class);
    target.consumptionGoodLayout = Utils.findRequiredViewAsType(source, R.id.detail_top_consumptionGoodLayout, "field 'consumptionGoodLayout'", LinearLayout.class);
    target.detail_then_layout = Utils.findRequiredViewAsType(source, R.id.detail_then_layout, "field 'detail_then_layout'", LinearLayout.class);
    target.detail_then_title = Utils.findRequiredViewAsType(source, R.id.detail_then_title, "field 'detail_then_title'", TextView.class);
    target.detail_then_layout3 = Utils.findRequiredViewAsType(source, R.id.detail_then_layout3, "field 'detail_then_layout3'", LinearLayout.class);
    target.detail_then_layout4 = Utils.findRequiredViewAsType(source, R.id.detail_then_layout4, "field 'detail_then_layout4'", LinearLayout.class);
    target.detail_then_title_2 = Utils.findRequiredViewAsType(source, R.id.detail_then_title_2, "field 'detail_then_title_2'", TextView.class);
    target.detail_then_title_3 = Utils.findRequiredViewAsType(source, R.id.detail_then_title_3, "field 'detail_then_title_3'", TextView.class);
    target.detail_then_title_4 = Utils.findRequiredViewAsType(source, R.id.detail_then_title_4, "field 'detail_then_title_4'", TextView.class);
    target.detail_then_content_3 = Utils.findRequiredViewAsType(source, R.id.detail_then_content_3, "field 'detail_then_content_3'", TextView.class);
    target.detail_then_content_4 = Utils.findRequiredViewAsType(source, R.id.detail_then_content_4, "field 'detail_then_content_4'", TextView.class);
    target.detail_then_content_2 = Utils.findRequiredViewAsType(source, R.id.detail_then_content_2, "field 'detail_then_content_2'", TextView.class);
    // webView resolves through the shared library's R ids while webView2 uses this module's ids.
    target.webView = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.webView, "field 'webView'", ImageWebView.class);
    target.webView2 = Utils.findRequiredViewAsType(source, R.id.webView2, "field 'webView2'", ImageWebView.class);
    target.htmlTextView2Title = Utils.findRequiredViewAsType(source, R.id.htmlTextView2Title, "field 'htmlTextView2Title'", TextView.class);
    // Fetched untyped so that the one reference serves both the cast for the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_exchange_goods, "field 'tv_exchange_goods' and method 'onClick'");
    target.tv_exchange_goods = Utils.castView(view, R.id.tv_exchange_goods, "field 'tv_exchange_goods'", TextView.class);
    viewTvExchangeGoods = view;
    // Repeated taps that arrive before the debouncer re-enables are dropped, so one quick double
    // tap triggers a single exchange click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_exchange_hint = Utils.findRequiredViewAsType(source, R.id.tv_exchange_hint, "field 'tv_exchange_hint'", TextView.class);
    // The back button fills no field and only forwards its clicks to the same onClick as the
    // exchange button.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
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
    // Works on a local copy so that the null check and the clearing use the same reference.
    T target = this.target;
    // The null target left by an earlier unbind makes any further call fail at this point.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each bound field is nulled so the activity no longer points at views from this layout.
    target.mTvTitle = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.scroll_layout = null;
    target.goods_banner_numberLayout = null;
    target.goods_banner_current = null;
    target.goods_banner_totalNumber = null;
    target.banner = null;
    target.timeLayout = null;
    target.timeBgView = null;
    target.time_titleImg = null;
    target.time_title = null;
    target.countdownView = null;
    target.top_goodName = null;
    target.consumptionNum = null;
    target.consumptionPrice = null;
    target.consumptionGoodLayout = null;
    target.detail_then_layout = null;
    target.detail_then_title = null;
    target.detail_then_layout3 = null;
    target.detail_then_layout4 = null;
    target.detail_then_title_2 = null;
    target.detail_then_title_3 = null;
    target.detail_then_title_4 = null;
    target.detail_then_content_3 = null;
    target.detail_then_content_4 = null;
    target.detail_then_content_2 = null;
    target.webView = null;
    target.webView2 = null;
    target.htmlTextView2Title = null;
    target.tv_exchange_goods = null;
    target.tv_exchange_hint = null;

    // Detaching the listeners releases the anonymous classes that hold the target.
    viewTvExchangeGoods.setOnClickListener(null);
    viewTvExchangeGoods = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;

    // Set last because the null check above treats a null target as already unbound.
    this.target = null;
  }
}
