/*
 * Binds the history activity in the ButterKnife style. The constructor finds every bound view by
 * id and stores the three clickable views. It gives each of those a debouncing click listener that
 * forwards to the activity's onClick. unbind nulls the activity's fields, then removes and drops
 * those listeners. The status bar spacer id comes from the common library's resources, and the
 * other ids come from the app's.
 */
package com.business.zhi20.v2.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.order.coustomView.OrderListTabLayoutView;
import com.example.commonlib.R;

public class LowerLevelCustomersHistoryOrderListActivity_ViewBinding<T extends LowerLevelCustomersHistoryOrderListActivity> implements Unbinder {
    protected T target;

    /**
     * These views are kept only so that unbind can remove the click listeners set on them.
     */
    private View rightTextView;
    private View imgRightView;
    private View backView;

    @UiThread
    public LowerLevelCustomersHistoryOrderListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
        target.titleText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'titleText'", TextView.class);
        // tv_right is both a field and a click source, so it is first looked up as a plain View,
        // then cast for the field, and then wired to onClick.
        View rightTextView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right, "field 'rightText' and method 'onClick'");
        target.rightText = Utils.castView(rightTextView, com.business.zhi20.v2.R.id.tv_right, "field 'rightText'", TextView.class);
        this.rightTextView = rightTextView;
        // DebouncingOnClickListener ignores a click that comes right after another, so a quick
        // double tap reaches onClick once.
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View imgRightView = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.right_img, "field 'imgRight' and method 'onClick'");
        target.imgRight = Utils.castView(imgRightView, com.business.zhi20.v2.R.id.right_img, "field 'imgRight'", ImageView.class);
        this.imgRightView = imgRightView;
        imgRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tabTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_tips, "field 'tabTips'", TextView.class);
        target.tabLayoutView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tab_view, "field 'tabLayoutView'", OrderListTabLayoutView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.list_viewPager, "field 'viewPager'", ViewPager.class);

        // The back button has no field; it is looked up only so its click handler can be attached.
        View view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
        backView = view;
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
        T target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStatusBar = null;
        target.titleText = null;
        target.rightText = null;
        target.imgRight = null;
        target.tabTips = null;
        target.tabLayoutView = null;
        target.viewPager = null;

        // Removing the listeners drops the references to target that they hold.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        imgRightView.setOnClickListener(null);
        imgRightView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
