/*
 * Binds RetailStoreGoodsListActivity's views to its fields and sends clicks on the confirm button
 * and the back button to the activity's onClick. The constructor looks up each view under source.
 * It fails fast if a view is missing or has the wrong type, and it keeps the two clickable views
 * so that unbind can detach their listeners. unbind undoes the binding once, and any later call
 * throws.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RetailStoreGoodsListActivity_ViewBinding<T extends RetailStoreGoodsListActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the back button's listener. That listener captures target, so
     * a listener left attached keeps the activity reachable from the view.
     */
    private View view2131299306;

    private View view2131300859;

    /**
     * Must run on the main thread. When the id is absent from source, or the view found is not the
     * requested class, each Utils lookup throws IllegalStateException naming the quoted field. A
     * layout change therefore fails at bind time instead of as a later null dereference.
     */
    @UiThread
    public RetailStoreGoodsListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.retailStoreGoodsListlayout = Utils.findRequiredViewAsType(source, R.id.retailStoreGoodsListlayout, "field 'retailStoreGoodsListlayout'", Zhi20MultipleTypeLayout.class);
        target.retail_goods_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.retail_goods_swipeRefreshLayout, "field 'retail_goods_swipeRefreshLayout'", SmartRefreshLayout.class);
        target.rlv_retail_goods = Utils.findRequiredViewAsType(source, R.id.rlv_retail_goods, "field 'rlv_retail_goods'", RecyclerView.class);
        // The view is looked up untyped because the same View object is stored in the field and
        // also given a listener. castView then checks that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'tv_confirm_commit' and method 'onClick'");
        target.tv_confirm_commit = Utils.castView(view, R.id.tv_confirm_commit, "field 'tv_confirm_commit'", TextView.class);
        view2131300859 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners call this one onClick, so the activity must tell the confirm and
                // back buttons apart by the clicked view's id.
                target.onClick(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.store_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tv_price_difference = Utils.findRequiredViewAsType(source, R.id.tv_price_difference, "field 'tv_price_difference'", TextView.class);
        target.lltBottomBtn = Utils.findRequiredViewAsType(source, R.id.lltBottomBtn, "field 'lltBottomBtn'", LinearLayout.class);
        target.llt_discount_tishi = Utils.findRequiredViewAsType(source, R.id.llt_discount_tishi, "field 'llt_discount_tishi'", LinearLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
        // The back button's id comes from the common library's R class rather than this module's.
        // It is bound for clicks only and has no field on the activity.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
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
        // After the first unbind, target is null, so a repeat call fails loudly here instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are cleared, the activity no longer holds its views, and any use of
        // them after unbind hits null.
        target.tv_title = null;
        target.retailStoreGoodsListlayout = null;
        target.retail_goods_swipeRefreshLayout = null;
        target.rlv_retail_goods = null;
        target.tv_confirm_commit = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.tv_price_difference = null;
        target.lltBottomBtn = null;
        target.llt_discount_tishi = null;
        target.tv_price = null;
        target.tv_freight = null;

        // Both views were set in the constructor and are non-null here, because the guard above
        // stops a second pass.
        view2131300859.setOnClickListener(null);
        view2131300859 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        this.target = null;
    }
}
