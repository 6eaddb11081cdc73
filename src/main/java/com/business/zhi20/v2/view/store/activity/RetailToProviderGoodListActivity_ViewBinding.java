/*
 * Binds RetailToProviderGoodListActivity's views to its fields and sends clicks on the submit
 * button and the back button to its onClick. Each lookup throws if its id is absent from source or
 * if the view has the wrong type. The two clickable views are kept so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.business.zhi20.v2.view.store.activity;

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

public class RetailToProviderGoodListActivity_ViewBinding<T extends RetailToProviderGoodListActivity> implements Unbinder {
    protected T target;

    private View view2131300859;

    private View view2131299306;

    @UiThread
    public RetailToProviderGoodListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.normalbooking_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.normalbooking_swipeRefreshLayout, "field 'normalbooking_swipeRefreshLayout'", SmartRefreshLayout.class);
        // Field names need not match ids. This field reads rlv_booking_goods, and the quoted field
        // name is what appears in the error when the lookup fails.
        target.mRlvBookingGoods = Utils.findRequiredViewAsType(source, R.id.rlv_booking_goods, "field 'mRlvBookingGoods'", RecyclerView.class);
        target.mTvPriceBalance = Utils.findRequiredViewAsType(source, R.id.tv_price_balance, "field 'mTvPriceBalance'", TextView.class);
        target.llt_confirm_order = Utils.findRequiredViewAsType(source, R.id.llt_confirm_order, "field 'llt_confirm_order'", LinearLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        // The same View object is stored as mTvSubmitOrder and given the listener below, so the
        // listener stays attached even when the field is reassigned.
        view = Utils.findRequiredView(source, R.id.tv_confirm_commit, "field 'mTvSubmitOrder' and method 'onClick'");
        target.mTvSubmitOrder = Utils.castView(view, R.id.tv_confirm_commit, "field 'mTvSubmitOrder'", TextView.class);
        view2131300859 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mTvTotalPrices is bound to the tv_freight id, so text written to this field appears in
        // that view.
        target.mTvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvTotalPrices'", TextView.class);
        target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'mTvDiscount'", TextView.class);
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The submit button and the back button both land in this one onClick, which has
                // to branch on the view's id.
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv_title = null;
        target.tv_top_title = null;
        target.normalbooking_swipeRefreshLayout = null;
        target.mRlvBookingGoods = null;
        target.mTvPriceBalance = null;
        target.llt_confirm_order = null;
        target.typeLayout = null;
        target.tv_price = null;
        target.mTvSubmitOrder = null;
        target.mTvTotalPrices = null;
        target.mTvDiscount = null;

        // Removing each listener drops the captured target reference that the view would otherwise
        // keep.
        view2131300859.setOnClickListener(null);
        view2131300859 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        // Clearing target last is what makes the guard above reject any later call.
        this.target = null;
    }
}
