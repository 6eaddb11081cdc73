/*
 * Binds the eight views of one tracking-timeline row to the fields of a
 * CheckLogisticsAdapter.CheckLogisticsViewHolder, and later releases them. The constructor looks
 * up each view by id inside the row and stores it on the holder. unbind nulls those same fields
 * and can succeed only once per instance.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class CheckLogisticsAdapter$CheckLogisticsViewHolder_ViewBinding<T extends CheckLogisticsAdapter.CheckLogisticsViewHolder> implements Unbinder {
    /**
     * Holder that received the views; it becomes null after unbind, which is how a second unbind
     * call is detected.
     */
    protected T target;

    @UiThread
    public CheckLogisticsAdapter$CheckLogisticsViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Every lookup is required: if an id is missing, or a view has the wrong type,
        // ButterKnife's Utils throws, and the message names the field.
        target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.tv_status_content = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tv_status_content'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.view_logistics_statues = Utils.findRequiredViewAsType(source, R.id.view_logistics_statues, "field 'view_logistics_statues'", ImageView.class);
        // These three are kept as plain View, so no type check happens for them.
        target.view_logistics = Utils.findRequiredView(source, R.id.view_logistics, "field 'view_logistics'");
        target.view_logistics_line_1 = Utils.findRequiredView(source, R.id.view_logistics_line_1, "field 'view_logistics_line_1'");
        target.view_logistics_line_2 = Utils.findRequiredView(source, R.id.view_logistics_line_2, "field 'view_logistics_line_2'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeated unbind fails here instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field that the constructor filled drops the holder's references to the
        // row's views.
        target.tv_time1 = null;
        target.tv_time2 = null;
        target.tv_status_content = null;
        target.tv_status = null;
        target.view_logistics_statues = null;
        target.view_logistics = null;
        target.view_logistics_line_1 = null;
        target.view_logistics_line_2 = null;

        this.target = null;
    }
}
