/*
 * ButterKnife view binding for the order list fragment. The constructor looks up the three
 * required views by id in the inflated layout and assigns them to the fragment's fields. unbind
 * clears those fields and the stored target, so a second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.store.tickets.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EdSignUpTrainingOrderListFragment_ViewBinding<T extends EdSignUpTrainingOrderListFragment> implements Unbinder {
    protected T target;

    @UiThread
    public EdSignUpTrainingOrderListFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name is used in that error message.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rlvRetailOrder = Utils.findRequiredViewAsType(source, R.id.rlv_retail_order, "field 'rlvRetailOrder'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.smartRefreshLayout = null;
        target.rlvRetailOrder = null;
        target.typeLayout = null;

        this.target = null;
    }
}
