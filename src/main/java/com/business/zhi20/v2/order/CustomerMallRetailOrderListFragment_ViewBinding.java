/*
 * Binds the fragment's three view fields from its inflated layout and clears them again, in the
 * generated ButterKnife style. The constructor looks up each view by id and casts it to the
 * field's type, and unbind sets those same fields back to null.
 */
package com.business.zhi20.v2.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerMallRetailOrderListFragment_ViewBinding<T extends CustomerMallRetailOrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public CustomerMallRetailOrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRlvMaterialOrder = Utils.findRequiredViewAsType(source, R.id.rlv_material_order, "field 'mRlvMaterialOrder'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind is refused, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.mRlvMaterialOrder = null;
        target.typeLayout = null;
    }
}
