/*
 * Connects the detail activity's annotated fields to views in its inflated layout and sends clicks
 * on the customer-service row and on the back button to target.onClick. The constructor looks up
 * every required view. The lookup fails if an id is missing or the view has another type. The two
 * clickable views are kept in fields so that unbind can remove their listeners. unbind clears
 * every bound field and both listeners, and it can run only once.
 */
package com.business.zhi20.v2.view.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SupplierReturnRechargeNotificationDetailActivity_ViewBinding<T extends SupplierReturnRechargeNotificationDetailActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach this view's click listener.
     */
    private View viewContactCustomerService;

    /**
     * The back button has no field on the activity, so this is the only reference kept to it.
     */
    private View viewBack;

    @UiThread
    public SupplierReturnRechargeNotificationDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // This view is both stored in a field and given a click handler. It is therefore looked up
        // first and then cast to LinearLayout.
        view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        viewContactCustomerService = view;
        // DebouncingOnClickListener ignores a click that comes too soon after another one, so a
        // fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.order_recyclerView = Utils.findRequiredViewAsType(source, R.id.detail_recharge_order_recyclerView, "field 'order_recyclerView'", RecyclerView.class);
        target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btnLayout, "field 'btnLayout'", LinearLayout.class);
        target.ka_transfer_layout = Utils.findRequiredViewAsType(source, R.id.ka_transfer_layout, "field 'ka_transfer_layout'", LinearLayout.class);
        target.detail_recharge_order_totalNumber = Utils.findRequiredViewAsType(source, R.id.detail_recharge_order_totalNumber, "field 'detail_recharge_order_totalNumber'", TextView.class);
        target.detail_recharge_order_refundId = Utils.findRequiredViewAsType(source, R.id.detail_recharge_order_refundId, "field 'detail_recharge_order_refundId'", TextView.class);
        target.detail_recharge_order_time = Utils.findRequiredViewAsType(source, R.id.detail_recharge_order_time, "field 'detail_recharge_order_time'", TextView.class);
        target.detail_recharge_order_state = Utils.findRequiredViewAsType(source, R.id.detail_recharge_order_state, "field 'detail_recharge_order_state'", TextView.class);
        target.ka_recyclerView = Utils.findRequiredViewAsType(source, R.id.ka_transfer_recyclerView, "field 'ka_recyclerView'", RecyclerView.class);
        // Only a click handler is wired here. The activity has no field for the back button.
        view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is set to null at the end of the first unbind, so a second call stops here with
        // an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.llt_contact_customer_service = null;
        target.refreshLayout = null;
        target.typeLayout = null;
        target.order_recyclerView = null;
        target.btnLayout = null;
        target.ka_transfer_layout = null;
        target.detail_recharge_order_totalNumber = null;
        target.detail_recharge_order_refundId = null;
        target.detail_recharge_order_time = null;
        target.detail_recharge_order_state = null;
        target.ka_recyclerView = null;

        // Removing the listeners means the views no longer reach the activity through the
        // anonymous listener classes.
        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
