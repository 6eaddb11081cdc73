/*
 * Binds the views of MyRewardListActivity and routes its two click targets to the activity's
 * onClick. The constructor finds each required view in source, writes it into the matching field
 * of the target, and wires yearLayout and the back button. unbind reverses this by clearing the
 * fields and both click listeners, so the views no longer point at the activity. It can run once
 * per binding.
 */
package com.business.zhi20.v2.view.mine.myReward;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T lets a subclass of the activity reuse the same bindings; target is kept only so unbind can
 * clear its fields.
 */
public class MyRewardListActivity_ViewBinding<T extends MyRewardListActivity> implements Unbinder {
    protected T target;

    private View yearLayoutView;

    private View backView;

    @UiThread
    public MyRewardListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing or the view
        // has a different type, so a layout change shows up when binding.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.rightTitle = Utils.findRequiredViewAsType(source, R.id.tv_manager, "field 'rightTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rewardList, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        View view;
        // yearLayout is both a field and a click target, so it is found once, cast for the field,
        // and kept in yearLayoutView so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.yearLayout, "field 'yearLayout' and method 'onClick'");
        target.yearLayout = Utils.castView(view, R.id.yearLayout, "field 'yearLayout'", LinearLayout.class);
        yearLayoutView = view;
        // ButterKnife's debouncing listener ignores rapid repeated taps, so the popup is not
        // opened twice from one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.reward_right_title, "field 'tvRightTitle'", TextView.class);
        target.ivRightTitleArrow = Utils.findRequiredViewAsType(source, R.id.reward_right_arrow, "field 'ivRightTitleArrow'", ImageView.class);
        // The back button's id comes from commonlib's R class rather than the app's; it is bound
        // only for its click, with no field on the activity.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backView = view;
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
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.rightTitle = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.typeLayout = null;
        target.yearLayout = null;
        target.tvRightTitle = null;
        target.ivRightTitleArrow = null;

        // Removing both listeners drops their references to the target, which lets the activity be
        // garbage-collected after unbinding.
        yearLayoutView.setOnClickListener(null);
        yearLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
