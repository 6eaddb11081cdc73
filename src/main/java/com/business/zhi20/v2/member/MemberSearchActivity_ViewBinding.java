/*
 * Connects MemberSearchActivity to its layout: the constructor looks up each view by id, stores it
 * in the matching activity field and routes taps on the cancel and back views through a debouncing
 * listener to the activity's onClick. Those two views are kept so unbind() can remove their
 * listeners, and unbind() also nulls every bound field. A second unbind() call throws.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.MemberSearchHeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberSearchActivity_ViewBinding<T extends MemberSearchActivity> implements Unbinder {

    /**
     * The bound activity; it is null once unbind() has run, and that is how a repeated call is
     * detected.
     */
    protected T target;

    /**
     * Kept only so unbind() can remove the click listener set on this view.
     */
    private View searchCancelView;
    private View ivLeftDataView;

    @UiThread
    public MemberSearchActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
        target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
        View view;
        // The cancel view is both a field and a click source, so it is looked up once as a plain
        // View, cast for the field and then given the listener.
        view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'onClick'");
        target.search_cancel = Utils.castView(view, R.id.search_cancel, "field 'search_cancel'", TextView.class);
        searchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchHeadView = Utils.findRequiredViewAsType(source, R.id.headView, "field 'searchHeadView'", MemberSearchHeadView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back view has no field, only a click handler, so it is found only to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_left_data, "method 'onClick'");
        ivLeftDataView = view;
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
        // Clearing twice is treated as an error instead of being silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.viewStatusBar = null;
        target.editText = null;
        target.search_cancel = null;
        target.searchHeadView = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Listeners are removed before the references are dropped, so later taps no longer reach
        // the activity.
        searchCancelView.setOnClickListener(null);
        searchCancelView = null;
        ivLeftDataView.setOnClickListener(null);
        ivLeftDataView = null;

        this.target = null;
    }
}
