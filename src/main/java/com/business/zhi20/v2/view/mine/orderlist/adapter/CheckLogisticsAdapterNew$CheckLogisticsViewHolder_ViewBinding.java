/*
 * Binds the eight views of one shipment row to the fields of a
 * CheckLogisticsAdapterNew.CheckLogisticsViewHolder, including the nested RecyclerView that holds
 * the timeline. The constructor looks up each view by id in the row and stores it on the holder.
 * unbind nulls those fields and can succeed only once per instance.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class CheckLogisticsAdapterNew$CheckLogisticsViewHolder_ViewBinding<T extends CheckLogisticsAdapterNew.CheckLogisticsViewHolder> implements Unbinder {
    /**
     * Holder that received the views; it becomes null after unbind, which is how a repeated unbind
     * call is detected.
     */
    protected T target;

    @UiThread
    public CheckLogisticsAdapterNew$CheckLogisticsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: if an id is missing, or a view is not of the class given,
        // ButterKnife's Utils throws, and the message names the field.
        target.rlt_logistics_details = Utils.findRequiredViewAsType(source, R.id.rlt_logistics_details, "field 'rlt_logistics_details'", RelativeLayout.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
        target.tv_waybill_code = Utils.findRequiredViewAsType(source, R.id.tv_waybill_code, "field 'tv_waybill_code'", TextView.class);
        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.img_drop_down = Utils.findRequiredViewAsType(source, R.id.img_drop_down, "field 'img_drop_down'", ImageView.class);
        // The nested list must really be a RecyclerView, because the holder later gives it a
        // layout manager and an adapter.
        target.rlv_logistics_details = Utils.findRequiredViewAsType(source, R.id.rlv_logistics_details, "field 'rlv_logistics_details'", RecyclerView.class);
        target.rlt_details = Utils.findRequiredViewAsType(source, R.id.rlt_details, "field 'rlt_details'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the same eight fields the constructor set, so the holder no longer points at the
        // row's views.
        target.rlt_logistics_details = null;
        target.tv_status = null;
        target.tv_company = null;
        target.tv_waybill_code = null;
        target.iv_logo = null;
        target.img_drop_down = null;
        target.rlv_logistics_details = null;
        target.rlt_details = null;

        this.target = null;
    }
}
