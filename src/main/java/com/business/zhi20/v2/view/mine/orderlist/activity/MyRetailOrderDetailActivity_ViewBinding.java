/*
 * Binds every view field and the two click handlers of MyRetailOrderDetailActivity from a root
 * view, and later clears them. The constructor looks up each id in source, checks its class,
 * stores it on the target and hooks two views to target.onClick through debouncing listeners.
 * unbind then nulls the same fields, detaches those listeners and drops the target. The target's
 * fields are only usable between these two calls, and unbind may run only once per binding.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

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

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.OrderInfoPaymentChargeView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyRetailOrderDetailActivity_ViewBinding<T extends MyRetailOrderDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared last in unbind; its null value is what makes a second
     * unbind throw instead of touching views that are already released.
     */
    protected T target;

    /**
     * Holds the view that received a click listener, so unbind can detach that listener without
     * looking the view up again; the next field does the same for the back button.
     */
    private View view2131298373;
    private View view2131299306;

    @UiThread
    public MyRetailOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.retail_order_smart = Utils.findRequiredViewAsType(source, R.id.retail_order_smart, "field 'retail_order_smart'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // One lookup serves both the field and the click binding: the view is fetched untyped,
        // then castView checks it is a LinearLayout before it is stored, and the same reference is
        // kept for the listener.
        View view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        view2131298373 = view;
        // DebouncingOnClickListener drops any click that arrives before the main thread has run
        // the re-enable step posted by the previous click, so a double tap reaches onClick once.
        // Its enable flag is shared by all such listeners, so a tap on the back button right after
        // this one is dropped too. The view is passed on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
        target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
        target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
        target.tv_buyers = Utils.findRequiredViewAsType(source, R.id.tv_buyers, "field 'tv_buyers'", TextView.class);
        target.mRlvDistributionOrderDetail = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_order_detail, "field 'mRlvDistributionOrderDetail'", RecyclerView.class);
        target.goodLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodLayout'", LinearLayout.class);
        target.addRecyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_material_add_recyclerView, "field 'addRecyclerView'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.rlt_order_info = Utils.findRequiredViewAsType(source, R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
        target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
        target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
        target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
        target.rlt_goods_freight = Utils.findRequiredViewAsType(source, R.id.rlt_goods_freight, "field 'rlt_goods_freight'", RelativeLayout.class);
        target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
        target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
        target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
        target.rlt_preferential_reduction = Utils.findRequiredViewAsType(source, R.id.rlt_preferential_reduction, "field 'rlt_preferential_reduction'", RelativeLayout.class);
        target.tv_preferential_reduction_price = Utils.findRequiredViewAsType(source, R.id.tv_preferential_reduction_price, "field 'tv_preferential_reduction_price'", TextView.class);
        target.rlt_reasonLayout = Utils.findRequiredViewAsType(source, R.id.rlt_reasonLayout, "field 'rlt_reasonLayout'", RelativeLayout.class);
        target.rlt_reason_text = Utils.findRequiredViewAsType(source, R.id.rlt_reason_text, "field 'rlt_reason_text'", TextView.class);
        target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_deal_time = Utils.findRequiredViewAsType(source, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
        target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", LinearLayout.class);
        target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
        // Stored as a plain View with no class check, so any view type carrying this id is
        // accepted.
        target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
        target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
        target.tv_order_prompt = Utils.findRequiredViewAsType(source, R.id.tv_order_prompt, "field 'tv_order_prompt'", TextView.class);
        target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
        target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
        target.tzLayout = Utils.findRequiredViewAsType(source, R.id.tzLayout, "field 'tzLayout'", LinearLayout.class);
        target.tzLayout2 = Utils.findRequiredViewAsType(source, R.id.tzLayout2, "field 'tzLayout2'", LinearLayout.class);
        target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.countDownLayout, "field 'countDownLayout'", LinearLayout.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        target.countdownText = Utils.findRequiredViewAsType(source, R.id.countdownText, "field 'countdownText'", TextView.class);
        target.paymentChargeView = Utils.findRequiredViewAsType(source, R.id.paymentChargeView, "field 'paymentChargeView'", OrderInfoPaymentChargeView.class);
        target.pickUpView = Utils.findRequiredViewAsType(source, R.id.pick_up_layout, "field 'pickUpView'", OrderPickUpView.class);
        // This id comes from the common library's R class, not the app's, so the view under source
        // must carry the library's id; no field receives the view, it only gets the click handler.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Undoes the constructor in a fixed order: fields first, then listeners, then the target
     * reference, so a later call sees null and throws. Subclasses that override it must call this
     * version.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the views be collected even while the activity object
        // lives on; any code reading these fields after unbind gets null.
        target.retail_order_smart = null;
        target.mTvTitle = null;
        target.llt_contact_customer_service = null;
        target.mIvTransationStatus = null;
        target.mTvTransationStatus = null;
        target.mTvTransationTime = null;
        target.tv_buyers = null;
        target.mRlvDistributionOrderDetail = null;
        target.goodLayout = null;
        target.addRecyclerView = null;
        target.typeLayout = null;
        target.rlt_order_info = null;
        target.rlv_order_info = null;
        target.mTvStockMoneyDetail = null;
        target.mTvPayActual = null;
        target.rlt_goods_freight = null;
        target.tv_goods_freight = null;
        target.rlt_discount_freight = null;
        target.tv_discount_freight_price = null;
        target.rlt_preferential_reduction = null;
        target.tv_preferential_reduction_price = null;
        target.rlt_reasonLayout = null;
        target.rlt_reason_text = null;
        target.rlt_have_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_address = null;
        target.tv_deal_time = null;
        target.rlt_btn_logistics = null;
        target.rlv_bottom_button = null;
        target.priceLayout = null;
        target.tv_logistics_type = null;
        target.tv_order_prompt = null;
        target.setName = null;
        target.set_bottom_price = null;
        target.tzLayout = null;
        target.tzLayout2 = null;
        target.countDownLayout = null;
        target.countdownView = null;
        target.countdownText = null;
        target.paymentChargeView = null;
        target.pickUpView = null;

        // Both anonymous listeners capture target, so clearing them breaks the link from the views
        // back to the activity; the stored view references are then dropped as well.
        view2131298373.setOnClickListener(null);
        view2131298373 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        this.target = null;
    }
}
