/*
 * Connects the return list screen to its layout: the title, title line, search icon, tab indicator
 * and ViewPager fields are looked up by id, cast and assigned on the target. The search icon is
 * both a field and a click target, and the back view is a click target only; both forward
 * debounced clicks to onClick. The two clickable views are kept so unbind can detach their
 * listeners and clear the fields.
 */
package com.business.zhi20.v2.view.refund;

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

public class SupplierReturnsApplyActivity_ViewBinding<T extends SupplierReturnsApplyActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the search icon so unbind can remove its click listener.
     */
    private View view2131297882;
    private View view2131299306;

    @UiThread
    public SupplierReturnsApplyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.iv_top_title_line = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
        // Found once as a plain View for the listener, then cast for the field, so a missing id or
        // wrong type fails at binding.
        view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'iv_search_data' and method 'onClick'");
        target.iv_search_data = Utils.castView(view, R.id.iv_search_data, "field 'iv_search_data'", ImageView.class);
        view2131297882 = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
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
        T target = this.target;
        // A second unbind throws, since target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.iv_top_title_line = null;
        target.iv_search_data = null;
        target.magicIndicator = null;
        target.viewPager = null;

        // Listeners are detached before the view references are dropped so no click reaches the
        // activity afterwards.
        view2131297882.setOnClickListener(null);
        view2131297882 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        this.target = null;
    }
}
