/*
 * Connects MyLotteryLiveActivity to its layout by storing its title, title line, tab indicator and
 * pager views in the activity's fields. It also sends clicks on the shared back button to the
 * activity's onClick. unbind clears these references and the listener and may be called only once.
 */
package com.business.zhi20.v2.view.mine.lottery;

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
 *  抽奖活动
 */

public class MyLotteryLiveActivity_ViewBinding<T extends MyLotteryLiveActivity> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View rltBackView;

    @UiThread
    public MyLotteryLiveActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout, naming the quoted field in the
        // error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.ivTopTitleLine = Utils.findRequiredViewAsType(source, R.id.iv_top_title_line, "field 'ivTopTitleLine'", ImageView.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.order_list_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.order_list_order_viewpager, "field 'viewPager'", ViewPager.class);


        // The back button's id comes from the common library's resources.
        View view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
        // Repeated quick taps are filtered out before reaching onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time fails here because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.ivTopTitleLine = null;
        target.magicIndicator = null;
        target.viewPager = null;


        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;


        this.target = null;
    }
}
