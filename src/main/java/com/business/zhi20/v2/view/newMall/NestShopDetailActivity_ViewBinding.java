/*
 * Binds NestShopDetailActivity's view fields to views found under source, and sends taps on the
 * back button to the activity's onClick. The constructor looks up each required view and assigns
 * it to the target. ButterKnife's lookups throw if a view is missing or has the wrong type. The
 * binding keeps the target and the back view so that unbind can reverse both steps: it nulls every
 * bound field and detaches the click listener. unbind may succeed only once for each binding.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.ImageWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NestShopDetailActivity_ViewBinding<T extends NestShopDetailActivity> implements Unbinder {
    protected T target;
    private View rltBackView;

    @UiThread
    public NestShopDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.store_goods_banner = Utils.findRequiredViewAsType(source, R.id.store_goods_banner, "field 'store_goods_banner'", Banner.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_cloud_inventory = Utils.findRequiredViewAsType(source, R.id.tv_cloud_inventory, "field 'tv_cloud_inventory'", TextView.class);
        target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
        // The web view and back button use ids from the common library's R class rather than the
        // app's, so the inflated layout must contain those library views.
        target.webView = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.webView, "field 'webView'", ImageWebView.class);


        View view;
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        // The back view is kept in a field so unbind can remove its listener later, because the
        // target has no field holding this view.
        rltBackView = view;
        // DebouncingOnClickListener drops taps that arrive too soon after one it has already
        // handled, then forwards the view to the activity's onClick.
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
        // After the first unbind, target is null, so any later call throws here instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.tv_title = null;
        target.smartRefreshLayout = null;
        target.typeLayout = null;
        target.store_goods_banner = null;
        target.tv_goods_name = null;
        target.tv_goods_price = null;
        target.tv_cloud_inventory = null;
        target.tv_sale_price = null;
        target.webView = null;

        // The listener is cleared before the reference is dropped, so the view no longer holds the
        // anonymous listener or, through it, the target.
        rltBackView.setOnClickListener(null);
        rltBackView = null;

        // Clearing target last makes it the marker that the null check above tests.
        this.target = null;
    }
}
