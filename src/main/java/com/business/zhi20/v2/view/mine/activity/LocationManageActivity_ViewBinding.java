/*
 * Binds LocationManageActivity's views and click handlers to a root view, then undoes that in
 * unbind. The constructor fills the four @BindView fields through required lookups, which fail if
 * a view is missing or of the wrong type. It routes clicks on rlt_back and btn_add_address to
 * target.onClick through debouncing listeners. unbind nulls every binding, detaches both listeners
 * and drops the target, so a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.activity;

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

public class LocationManageActivity_ViewBinding<T extends LocationManageActivity> implements Unbinder {

    protected T target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View view2131299306;

    private View view2131296532;

    @UiThread
    public LocationManageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.local_swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.local_swipeRefreshLayout, "field 'local_swipeRefreshLayout'", SmartRefreshLayout.class);
        target.mRlvReceiverList = Utils.findRequiredViewAsType(source, R.id.rlv_address_manager_list, "field 'mRlvReceiverList'", RecyclerView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        // The back button's id comes from the commonlib R class, not the app's own R.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_address, "method 'onClick'");
        view2131296532 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a repeated call fails fast instead of acting
        // on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.local_swipeRefreshLayout = null;
        target.mRlvReceiverList = null;
        target.typeLayout = null;

        view2131299306.setOnClickListener(null);
        view2131299306 = null;
        view2131296532.setOnClickListener(null);
        view2131296532 = null;

        this.target = null;
    }
}
