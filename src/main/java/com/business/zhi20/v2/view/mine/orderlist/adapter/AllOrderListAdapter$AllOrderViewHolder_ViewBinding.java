/*
 * Connects an AllOrderViewHolder to the views in its item layout, and later releases them. The
 * constructor finds each required view in the source view by ID, checks its class and stores it in
 * the matching holder field. unbind sets those same fields back to null and drops the holder
 * reference. A binding object can be unbound only once: a second call finds the target already
 * cleared and throws.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class AllOrderListAdapter$AllOrderViewHolder_ViewBinding<T extends AllOrderListAdapter.AllOrderViewHolder> implements Unbinder {
    /**
     * Holder whose fields get filled here. It becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * Runs on the UI thread. Every lookup is required, so a layout that lacks any of these IDs, or
     * holds a view of another class, makes the constructor throw instead of leaving a field null.
     * The quoted field names are used only in that error message.
     */
    @UiThread
    public AllOrderListAdapter$AllOrderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.llt_material_order = Utils.findRequiredViewAsType(source, R.id.llt_material_order, "field 'llt_material_order'", LinearLayout.class);
        target.tv_top_name = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'tv_top_name'", TextView.class);
        target.iv_order_status = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'iv_order_status'", ImageView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_all_goods = Utils.findRequiredViewAsType(source, R.id.tv_all_goods, "field 'tv_all_goods'", TextView.class);
        target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
        target.tv_tishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tv_tishi'", TextView.class);
        target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
        target.rlv_goods_list = Utils.findRequiredViewAsType(source, R.id.rlv_goods_list, "field 'rlv_goods_list'", RecyclerView.class);
        target.llt_order_list_btn = Utils.findRequiredViewAsType(source, R.id.llt_order_list_btn, "field 'llt_order_list_btn'", RelativeLayout.class);
        target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
        target.tv_top_number = Utils.findRequiredViewAsType(source, R.id.tv_top_number, "field 'tv_top_number'", TextView.class);
        target.tv_top_sendTime = Utils.findRequiredViewAsType(source, R.id.tv_top_sendTime, "field 'tv_top_sendTime'", TextView.class);
        // The layout ID goods_layout goes into the field goodsLayout. This is the one binding here
        // whose field name differs from its ID.
        target.goodsLayout = Utils.findRequiredViewAsType(source, R.id.goods_layout, "field 'goodsLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind from clearing fields on a holder that has already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llt_material_order = null;
        target.tv_top_name = null;
        target.iv_order_status = null;
        target.tv_order_status = null;
        target.tv_all_goods = null;
        target.tv_total_number = null;
        target.tv_tishi = null;
        target.tv_total_price = null;
        target.rlv_goods_list = null;
        target.llt_order_list_btn = null;
        target.rlv_bottom_button = null;
        target.tv_top_number = null;
        target.tv_top_sendTime = null;
        target.goodsLayout = null;

        // Cleared last so that the null check above catches any later call.
        this.target = null;
    }
}
