/*
 * Binds the order-list screen's title, title divider, search icon, tab bar and pager into the
 * activity's fields. It also routes clicks on the search icon and the back button to the
 * activity's onClick. unbind nulls those fields, detaches both listeners and then refuses a second
 * call.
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

/**
 * T lets a subclass of the activity share this binding while the field writes stay type-checked.
 */
public class DistributionOrderListActivity_ViewBinding<T extends DistributionOrderListActivity> implements Unbinder {
    protected T target;

    /**
     * Both clickable views are kept here so unbind can remove their listeners.
     */
    private View viewBack;
    private View viewSearchData;

    /**
     * Each required lookup throws, naming the field or method, if its id is missing from source or
     * the view has the wrong class.
     */
    @UiThread
    public DistributionOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
        target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
        viewSearchData = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
        // The back id comes from the common library's resources and is bound only for its click.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means unbind already ran, so the call fails instead of clearing twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvTitle = null;
        target.iv_top_title_line = null;
        target.iv_search_data = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Detaching the listeners drops the anonymous classes that capture the activity.
        viewSearchData.setOnClickListener(null);
        viewSearchData = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        this.target = null;
    }
}
