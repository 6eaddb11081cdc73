/*
 * Connects RetailOrderListActivity to its layout. The constructor finds each required view in the
 * given root, stores it in the activity's fields and attaches debounced click listeners that
 * forward to the activity's onClick. unbind reverses every step. The two clickable views are also
 * kept here so their listeners can be detached later.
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

public class RetailOrderListActivity_ViewBinding<T extends RetailOrderListActivity> implements Unbinder {
    protected T target;

    /**
     * Search icon view, kept so unbind can remove its click listener.
     */
    private View view2131297882;

    /**
     * Back area view, kept for the same reason; it has no field on the activity itself.
     */
    private View view2131299306;

    @UiThread
    public RetailOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
        View view;
        // Looks the view up once and keeps it in view for the listener below, then casts it to
        // ImageView for the activity field.
        target.iv_search_data = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'"),
                R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
        view2131297882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'",
                MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'",
                ViewPager.class);
        // Reuses the local view; the back area has a click handler but is never assigned to an
        // activity field.
        view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.iv_top_title_line = null;
        target.iv_search_data = null;
        target.magicIndicator = null;
        target.viewPager = null;

        view2131297882.setOnClickListener(null);
        view2131297882 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        this.target = null;
    }
}
