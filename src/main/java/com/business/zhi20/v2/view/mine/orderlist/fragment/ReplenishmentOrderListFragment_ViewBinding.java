/*
 * Connects the fragment's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id, stores it in the target's fields and routes clicks on four
 * views to the fragment's onClick through debouncing listeners. unbind undoes this by clearing
 * every field and removing each listener, and it works only once, since a second call finds target
 * null and throws.
 */
package com.business.zhi20.v2.view.mine.orderlist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Keeps the four clickable views in its own fields so unbind can detach their listeners after the
 * target's fields are cleared.
 */
public class ReplenishmentOrderListFragment_ViewBinding<T extends ReplenishmentOrderListFragment> implements Unbinder {
    protected T target;
    private View tvBatchDealView;
    private View lltSelectAllView;
    private View tvBatchDealGoodsView;
    private View lltGoMyInventoryView;

    /**
     * Every lookup is a required one, so a layout missing any of these ids fails at binding time
     * rather than leaving a null field. Butter Knife's debouncing listener drops a repeat click
     * posted before the previous one has been handled.
     */
    @UiThread
    public ReplenishmentOrderListFragment_ViewBinding(final T target, View source) {
        this.target = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
        target.rlt_replenishment_order = Utils.findRequiredViewAsType(source, R.id.rlt_replenishment_order, "field 'rlt_replenishment_order'", RelativeLayout.class);
        target.tv_now_inventory = Utils.findRequiredViewAsType(source, R.id.tv_now_inventory, "field 'tv_now_inventory'", TextView.class);
        target.tv_now_inventory_num = Utils.findRequiredViewAsType(source, R.id.tv_now_inventory_num, "field 'tv_now_inventory_num'", TextView.class);
        // tv_batch_deal is looked up once and serves both as the field and as a click source, so
        // its label and its clicks belong to the same view.
        tvBatchDealView = Utils.findRequiredView(source, R.id.tv_batch_deal, "field 'tv_batch_deal' and method 'onClick'");
        target.tv_batch_deal = Utils.castView(tvBatchDealView, R.id.tv_batch_deal, "field 'tv_batch_deal'", TextView.class);
        tvBatchDealView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rlt_all_select_deal = Utils.findRequiredViewAsType(source, R.id.rlt_all_select_deal, "field 'rlt_all_select_deal'", RelativeLayout.class);
        target.iv_select_all = Utils.findRequiredViewAsType(source, R.id.iv_select_all, "field 'iv_select_all'", ImageView.class);
        target.tv_need_payment = Utils.findRequiredViewAsType(source, R.id.tv_need_payment, "field 'tv_need_payment'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        // llt_select_all, tv_batch_deal_goods and llt_go_my_inventory have no field in the
        // fragment; they are held only here, for their listeners.
        lltSelectAllView = Utils.findRequiredView(source, R.id.llt_select_all, "method 'onClick'");
        lltSelectAllView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        tvBatchDealGoodsView = Utils.findRequiredView(source, R.id.tv_batch_deal_goods, "method 'onClick'");
        tvBatchDealGoodsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        lltGoMyInventoryView = Utils.findRequiredView(source, R.id.llt_go_my_inventory, "method 'onClick'");
        lltGoMyInventoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fragment's view fields first so stale views are not kept after the view is
     * destroyed; target is set null last, which is what makes a second call throw.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.refreshLayout = null;
        target.mRlvMaterialOrder = null;
        target.rlt_replenishment_order = null;
        target.tv_now_inventory = null;
        target.tv_now_inventory_num = null;
        target.tv_batch_deal = null;
        target.rlt_all_select_deal = null;
        target.iv_select_all = null;
        target.tv_need_payment = null;
        target.typeLayout = null;
        tvBatchDealView.setOnClickListener(null);
        tvBatchDealView = null;
        lltSelectAllView.setOnClickListener(null);
        lltSelectAllView = null;
        tvBatchDealGoodsView.setOnClickListener(null);
        tvBatchDealGoodsView = null;
        lltGoMyInventoryView.setOnClickListener(null);
        lltGoMyInventoryView = null;
        this.target = null;
    }
}
