/*
 * Wires the order-detail screen's views into its activity. The constructor looks up 35 views under
 * the given root by resource id and stores each in a matching field of the target. It also
 * attaches click handlers to the contact-customer-service row and the shared back button, and both
 * forward to target.onClick. unbind reverses this: it nulls every field, detaches both listeners
 * and may run only once per binding. Every lookup is required, so the constructor fails at once
 * when the layout lacks an id.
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

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T accepts the activity or any subclass of it; target stays set until unbind, which treats a null
 * target as already unbound.
 */
public class MaterialOrderDetailActivity_ViewBinding<T extends MaterialOrderDetailActivity> implements Unbinder {
    protected T target;
    /**
     * Kept apart from the target's field so unbind can still detach this view's listener after
     * that field has been nulled.
     */
    private View viewContactCustomerService;
    /**
     * The back button has no field on the target, so this reference is the only way unbind can
     * reach it to clear its listener.
     */
    private View viewBack;

    @UiThread
    public MaterialOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the id is
        // missing from source or the view is not of the requested class, so a layout change shows
        // up here rather than as a later null pointer.
        target.material_order_detail_smart = Utils.findRequiredViewAsType(source, R.id.material_order_detail_smart, "field 'material_order_detail_smart'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is found once and used for both the field and the click handler, which is why
        // the description names the field and the method for the error message.
        viewContactCustomerService = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        // castView only checks and casts the view already found; it does not search the tree
        // again.
        target.llt_contact_customer_service = Utils.castView(viewContactCustomerService, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        // The debouncing listener ignores a click that arrives right after another one, so a quick
        // double tap does not run onClick twice.
        viewContactCustomerService.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners call the same onClick, so the activity must tell the contact row
                // and the back button apart by the view it receives.
                target.onClick(v);
            }
        });
        target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
        target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
        target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
        target.mRlvDistributionOrderDetail = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_order_detail, "field 'mRlvDistributionOrderDetail'", RecyclerView.class);
        target.rlt_order_info = Utils.findRequiredViewAsType(source, R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
        target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
        target.mTvStockMoneyDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_title, "field 'mTvStockMoneyDetailTitle'", TextView.class);
        target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
        target.mTvPayActualTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_price_title, "field 'mTvPayActualTitle'", TextView.class);
        target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
        target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
        target.tv_discount_freight_title = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_title, "field 'tv_discount_freight_title'", TextView.class);
        target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
        target.tv_goods_freight_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight_title, "field 'tv_goods_freight_title'", TextView.class);
        target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
        target.rlt_order_scoring = Utils.findRequiredViewAsType(source, R.id.rlt_order_scoring, "field 'rlt_order_scoring'", RelativeLayout.class);
        target.tv_order_scoring_title = Utils.findRequiredViewAsType(source, R.id.tv_order_scoring_title, "field 'tv_order_scoring_title'", TextView.class);
        target.tv_order_scoring = Utils.findRequiredViewAsType(source, R.id.tv_order_scoring, "field 'tv_order_scoring'", TextView.class);
        target.rlt_reasonLayout = Utils.findRequiredViewAsType(source, R.id.rlt_reasonLayout, "field 'rlt_reasonLayout'", RelativeLayout.class);
        target.rlt_reason_text = Utils.findRequiredViewAsType(source, R.id.rlt_reason_text, "field 'rlt_reason_text'", TextView.class);
        target.rlt_orderPriceLayout = Utils.findRequiredViewAsType(source, R.id.rlt_order_price, "field 'rlt_orderPriceLayout'", RelativeLayout.class);
        target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
        target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
        // priceLayout is fetched without a class, so the target field only has to accept a plain
        // View.
        target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
        target.newLogisticsLayout = Utils.findRequiredViewAsType(source, R.id.newLogisticsLayout, "field 'newLogisticsLayout'", LinearLayout.class);
        target.newLogisticsMsg = Utils.findRequiredViewAsType(source, R.id.newLogisticsMsg, "field 'newLogisticsMsg'", TextView.class);
        target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
        // The back button id comes from the shared library's resources rather than this module's,
        // and it binds only a method, with no field on the target.
        viewBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here instead of doing nothing, since target is nulled at the end of
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling each field lets the view tree be released even if the activity object itself is
        // still referenced.
        target.material_order_detail_smart = null;
        target.mTvTitle = null;
        target.llt_contact_customer_service = null;
        target.mIvTransationStatus = null;
        target.mTvTransationStatus = null;
        target.mTvTransationTime = null;
        target.mRlvDistributionOrderDetail = null;
        target.rlt_order_info = null;
        target.rlv_order_info = null;
        target.mTvStockMoneyDetailTitle = null;
        target.mTvStockMoneyDetail = null;
        target.mTvPayActualTitle = null;
        target.mTvPayActual = null;
        target.rlt_discount_freight = null;
        target.tv_discount_freight_title = null;
        target.tv_discount_freight_price = null;
        target.tv_goods_freight_title = null;
        target.tv_goods_freight = null;
        target.rlt_order_scoring = null;
        target.tv_order_scoring_title = null;
        target.tv_order_scoring = null;
        target.rlt_reasonLayout = null;
        target.rlt_reason_text = null;
        target.rlt_orderPriceLayout = null;
        target.rlt_have_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_address = null;
        target.typeLayout = null;
        target.rlt_btn_logistics = null;
        target.rlv_bottom_button = null;
        target.priceLayout = null;
        target.newLogisticsLayout = null;
        target.newLogisticsMsg = null;
        target.tv_logistics_type = null;

        // The listeners capture target, so they are detached before the references are dropped;
        // otherwise the views would keep the activity reachable.
        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // Cleared last, so the check at the top sees null on any later call.
        this.target = null;
    }
}
