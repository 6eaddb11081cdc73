/*
 * Connects RetailContractActivity's annotated fields and click handler to views under a given
 * root. The constructor looks each id up and assigns the result to the matching field on the
 * target. It installs debouncing click listeners on tv_menu, tv_menu2 and rlt_back, and each of
 * them forwards to target.onClick. unbind reverses this by clearing the fields and listeners. It
 * works only once, because a second call finds target null and throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.activity.retailcontract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RetailContractActivity_ViewBinding<T extends RetailContractActivity> implements Unbinder {

    /**
     * Kept until unbind, which sets it to null; a null value marks the bindings as cleared.
     */
    protected T target;
    /**
     * The views that got click listeners are kept so unbind can remove those listeners later.
     */
    private View unbindTvMenu;
    private View unbindTvMenu2;
    private View unbindBack;

    @UiThread
    public RetailContractActivity_ViewBinding(final T target, View view) {
        this.target = target;

        // The view is required: if the id is missing, the lookup fails and reports this
        // description text.
        View view1 = Utils.findRequiredView(view, R.id.tv_menu, "field 'tvMenu' and method 'onClick'");
        target.tvMenu = Utils.castView(view1, R.id.tv_menu, "field 'tvMenu'", TextView.class);
        this.unbindTvMenu = view1;
        // The debouncing listener ignores a tap that arrives right after a previous one, so a
        // quick double tap calls onClick only once.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(view, R.id.tv_menu2, "field 'tvMenu2' and method 'onClick'");
        target.tvMenu2 = Utils.castView(view2, R.id.tv_menu2, "field 'tvMenu2'", TextView.class);
        this.unbindTvMenu2 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views only have fields bound and take no click handler.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.contractList, "field 'recyclerView'",
                RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(view, R.id.type_layout, "field 'typeLayout'",
                Zhi20MultipleTypeLayout.class);
        // rlt_back has a method binding but no field, so unbindBack is the only reference kept to
        // it.
        View view3 = Utils.findRequiredView(view, R.id.rlt_back, "method 'onClick'");
        this.unbindBack = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // Local copy, so the state check and the field clearing work on the same reference.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.tvMenu = null;
            t.tvMenu2 = null;
            t.recyclerView = null;
            t.refreshLayout = null;
            t.typeLayout = null;
            // The listeners are anonymous classes that capture target. Removing them lets the
            // views stop holding the activity after unbind.
            this.unbindTvMenu.setOnClickListener(null);
            this.unbindTvMenu = null;
            this.unbindTvMenu2.setOnClickListener(null);
            this.unbindTvMenu2 = null;
            this.unbindBack.setOnClickListener(null);
            this.unbindBack = null;
            // Cleared last, so any later unbind call hits the IllegalStateException branch.
            this.target = null;
        }
    }
}
