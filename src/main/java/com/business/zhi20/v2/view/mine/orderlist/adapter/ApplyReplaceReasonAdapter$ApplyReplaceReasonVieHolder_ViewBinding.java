/*
 * Connects an ApplyReplaceReasonVieHolder to the four views in its row layout, and clears them
 * again in unbind. The three typed lookups also check the view class, while view_line only has to
 * exist and may be any View. A second unbind throws because the target is already null.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ApplyReplaceReasonAdapter$ApplyReplaceReasonVieHolder_ViewBinding<T extends ApplyReplaceReasonAdapter.ApplyReplaceReasonVieHolder> implements Unbinder {
    /**
     * Null after unbind, which marks the binding as already cleared.
     */
    protected T target;

    @UiThread
    public ApplyReplaceReasonAdapter$ApplyReplaceReasonVieHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.rlt_apply_replace_reason = Utils.findRequiredViewAsType(source, R.id.rlt_apply_replace_reason, "field 'rlt_apply_replace_reason'", RelativeLayout.class);
        target.tv_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tv_reason_title'", TextView.class);
        target.iv_select_reason = Utils.findRequiredViewAsType(source, R.id.iv_select_reason, "field 'iv_select_reason'", ImageView.class);
        target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlt_apply_replace_reason = null;
        target.tv_reason_title = null;
        target.iv_select_reason = null;
        target.view_line = null;

        this.target = null;
    }
}
