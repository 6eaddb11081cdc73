/*
 * Looks up the order-detail screen's views in an inflated layout and stores them straight into the
 * activity's fields, so those fields must be visible from this package. It also hooks three
 * clickable views to the activity's single onClick method. The constructor does all the binding at
 * once, and unbind undoes it by nulling every field and detaching the three listeners. The three
 * views are also kept in this object's own fields so that unbind can reach them after the
 * activity's fields are cleared. A second call to unbind throws instead of clearing again.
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
 * T is bounded by the activity type, so a subclass of the activity can reuse this binding and
 * still receive every field assignment below.
 */
public class DistributionOrderDetailActivity_ViewBinding<T extends DistributionOrderDetailActivity>
        implements Unbinder {
    /**
     * Set in the constructor and nulled as the last step of unbind; a null here is how unbind
     * knows the bindings were already cleared.
     */
    protected T target;
    /**
     * This view and the next two carry click listeners, so they are held here for unbind to
     * detach.
     */
    private View viewContactCustomerService;
    private View viewDealTime;
    private View viewBack;

    /**
     * source is the root view searched by id. Each required lookup throws if the id is absent or
     * the view has the wrong class, and the field's description string is placed in that error, so
     * a layout change fails at bind time rather than later.
     */
    @UiThread
    public DistributionOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Temporary reused for each view that needs both a field and a listener, since castView
        // and the listener both need the same found view.
        View view;
        target.distribution_order_smart = Utils.findRequiredViewAsType(source, R.id.distribution_order_smart, "field 'distribution_order_smart'", SmartRefreshLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The description names both the field and the onClick method, so a missing view reports
        // that it was required for both.
        view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        viewContactCustomerService = view;
        // Each debounced listener forwards to the same target.onClick, which must tell the three
        // views apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mIvTransationStatus = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'mIvTransationStatus'", ImageView.class);
        target.mTvTransationStatus = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'mTvTransationStatus'", TextView.class);
        target.mTvTransationTime = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'mTvTransationTime'", TextView.class);
        target.tv_buyers = Utils.findRequiredViewAsType(source, R.id.tv_buyers, "field 'tv_buyers'", TextView.class);
        target.mRlvDistributionOrderDetail = Utils.findRequiredViewAsType(source, R.id.rlv_distribution_order_detail, "field 'mRlvDistributionOrderDetail'", RecyclerView.class);
        target.rlt_order_info = Utils.findRequiredViewAsType(source, R.id.rlt_order_info, "field 'rlt_order_info'", RelativeLayout.class);
        target.rlv_order_info = Utils.findRequiredViewAsType(source, R.id.rlv_order_info, "field 'rlv_order_info'", RecyclerView.class);
        // The field names differ from the layout ids here: mTvStockMoneyDetail comes from
        // tv_goods_price and mTvPayActual from tv_order_price, so search the layout by id, not by
        // field name.
        target.mTvStockMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvStockMoneyDetail'", TextView.class);
        target.mTvPayActual = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvPayActual'", TextView.class);
        target.rlt_goods_freight = Utils.findRequiredViewAsType(source, R.id.rlt_goods_freight, "field 'rlt_goods_freight'", RelativeLayout.class);
        target.tv_goods_freight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tv_goods_freight'", TextView.class);
        target.rlt_discount_freight = Utils.findRequiredViewAsType(source, R.id.rlt_discount_freight, "field 'rlt_discount_freight'", RelativeLayout.class);
        target.tv_discount_freight_price = Utils.findRequiredViewAsType(source, R.id.tv_discount_freight_price, "field 'tv_discount_freight_price'", TextView.class);
        target.rlt_preferential_reduction = Utils.findRequiredViewAsType(source, R.id.rlt_preferential_reduction, "field 'rlt_preferential_reduction'", RelativeLayout.class);
        target.tv_preferential_reduction_price = Utils.findRequiredViewAsType(source, R.id.tv_preferential_reduction_price, "field 'tv_preferential_reduction_price'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_deal_time, "field 'tv_deal_time' and method 'onClick'");
        target.tv_deal_time = Utils.castView(view, R.id.tv_deal_time, "field 'tv_deal_time'", TextView.class);
        viewDealTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // rlt_have_address is bound as a LinearLayout despite its prefix; the class check goes by
        // the class given here.
        target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", LinearLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", RelativeLayout.class);
        target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
        // priceLayout is looked up with no type argument, so any view class in the layout is
        // accepted.
        target.priceLayout = Utils.findRequiredView(source, R.id.priceLayout, "field 'priceLayout'");
        target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
        target.setName = Utils.findRequiredViewAsType(source, R.id.setName, "field 'setName'", TextView.class);
        target.set_bottom_price = Utils.findRequiredViewAsType(source, R.id.set_bottom_price, "field 'set_bottom_price'", TextView.class);
        target.tzLayout = Utils.findRequiredViewAsType(source, R.id.tzLayout, "field 'tzLayout'", LinearLayout.class);
        target.tzLayout2 = Utils.findRequiredViewAsType(source, R.id.tzLayout2, "field 'tzLayout2'", LinearLayout.class);
        // The back button's id comes from the common library's resources, not this app's R, and it
        // is bound only for its click, with no activity field.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Clears every field set by the constructor, so the activity no longer holds these views once
     * it is unbound.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind; without it the listener views below, already nulled,
        // would throw a less clear exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.distribution_order_smart = null;
        target.mTvTitle = null;
        target.llt_contact_customer_service = null;
        target.mIvTransationStatus = null;
        target.mTvTransationStatus = null;
        target.mTvTransationTime = null;
        target.tv_buyers = null;
        target.mRlvDistributionOrderDetail = null;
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
        target.tv_deal_time = null;
        target.rlt_have_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_address = null;
        target.typeLayout = null;
        target.rlt_btn_logistics = null;
        target.rlv_bottom_button = null;
        target.priceLayout = null;
        target.tv_logistics_type = null;
        target.setName = null;
        target.set_bottom_price = null;
        target.tzLayout = null;
        target.tzLayout2 = null;

        // Removing the listeners drops the anonymous classes, which capture the target, from the
        // views.
        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewDealTime.setOnClickListener(null);
        viewDealTime = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // Nulled last so that the guard above rejects any later call.
        this.target = null;
    }
}
