/*
 * Binds the four views of the college home fragment into its fields by id and clears them again in
 * unbind. The constructor must run before unbind, and a second unbind throws IllegalStateException
 * because target is already null. No listeners are attached here, so unbinding only nulls fields.
 */
package com.business.zhi20.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TouristCollegeHomeFragment_ViewBinding<T extends TouristCollegeHomeFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TouristCollegeHomeFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recyclerHome, "field 'recyclerHome'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.homeSmart, "field 'refreshLayout'", SmartRefreshLayout.class);
        // viewStatusBar is bound as a plain View, so any view type under that id is accepted.
        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.recyclerHome = null;
        target.typeLayout = null;
        target.refreshLayout = null;
        target.viewStatusBar = null;

        this.target = null;
    }
}
