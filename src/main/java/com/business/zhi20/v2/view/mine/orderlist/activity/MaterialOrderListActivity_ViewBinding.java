/*
 * Binds the order-list screen's title, title divider, search icon, tab indicator and pager into
 * the activity's fields. It also routes clicks on the search icon and the back button to the
 * activity's onClick. unbind nulls the five fields, detaches both listeners and drops the target;
 * a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MaterialOrderListActivity_ViewBinding<T extends MaterialOrderListActivity> implements Unbinder {
    protected T target;
    /**
     * Held separately so unbind can detach its listener after iv_search_data has been nulled on
     * the target.
     */
    private View viewSearchData;
    /**
     * The back button has only a method binding, so this is the sole reference unbind can use to
     * reach it.
     */
    private View viewBack;

    @UiThread
    public MaterialOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws when its id is missing or the view is of another class, so the layout
        // must contain all six ids used here.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
        viewSearchData = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
        target.iv_search_data = Utils.castView(viewSearchData, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
        viewSearchData.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both handlers end in the same onClick, which picks its branch from the id of the
                // clicked view.
                target.onClick(v);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
        viewBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.iv_top_title_line = null;
        target.iv_search_data = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Clearing the listeners drops their captured target, so the views no longer keep the
        // activity reachable.
        viewSearchData.setOnClickListener(null);
        viewSearchData = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
