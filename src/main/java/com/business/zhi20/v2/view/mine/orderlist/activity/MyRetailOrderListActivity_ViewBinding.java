/*
 * Binds the list activity's title, divider, search icon, tab indicator and ViewPager from a root
 * view and hooks the search icon and back button to target.onClick with debouncing listeners.
 * unbind reverses all of it, and it throws if called a second time.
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

public class MyRetailOrderListActivity_ViewBinding<T extends MyRetailOrderListActivity> implements Unbinder {
    protected T target;

    /**
     * Keep the two clickable views so unbind can remove their listeners.
     */
    private View view2131297882;
    private View view2131299306;

    @UiThread
    public MyRetailOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
        // Fetched once untyped, then checked as an ImageView for the field and reused for the
        // click binding.
        View view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
        target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
        view2131297882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
        // The back id is from the common library's R class and is bound only for clicks, with no
        // field.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the fields before the listeners and the target last.
     */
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

        // Removing the listeners drops their captured target, so the views no longer reference the
        // activity.
        view2131297882.setOnClickListener(null);
        view2131297882 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        this.target = null;
    }
}
