/*
 * Fills the activity's view fields from a root view and sends clicks on four views to the
 * activity's onClick. The constructor looks up each view by id and fails if one is missing or has
 * the wrong type. It also keeps the clickable views in fields. unbind reverses this by clearing
 * the activity's fields and those click listeners, and it can succeed only once.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.PageStatusView;

public class CircleFriendsContentActivity_ViewBinding<T extends CircleFriendsContentActivity> implements Unbinder {
    /**
     * Activity that receives the bindings; unbind sets it to null, which marks the bindings as
     * cleared.
     */
    protected T target;

    /**
     * The clickable views are held so unbind can remove their listeners; in constructor order they
     * are tv_manager, rlt_back, btn_save_img and btn_now_share.
     */
    private View view2131301118;
    private View view2131299306;
    private View view2131296599;
    private View view2131296565;

    @UiThread
    public CircleFriendsContentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, and the same view is
        // then cast to the field's type and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_manager, "field 'tvTouSu' and method 'onClick'");
        target.tvTouSu = Utils.castView(view, R.id.tv_manager, "field 'tvTouSu'", TextView.class);
        view2131301118 = view;
        // The debouncing listener drops clicks that come in quick succession before it forwards
        // one to target.onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that have no click handler are looked up and cast in a single step, and no
        // reference is kept to them here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivShowSucai = Utils.findRequiredViewAsType(source, R.id.iv_show_sucai, "field 'ivShowSucai'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_save_img, "field 'btnSaveImg' and method 'onClick'");
        target.btnSaveImg = Utils.castView(view, R.id.btn_save_img, "field 'btnSaveImg'", Button.class);
        view2131296599 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_now_share, "field 'btnNowShare' and method 'onClick'");
        target.btnNowShare = Utils.castView(view, R.id.btn_now_share, "field 'btnNowShare'", Button.class);
        view2131296565 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.lineShare = Utils.findRequiredViewAsType(source, R.id.line_share, "field 'lineShare'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields drops its references to the bound views.
        target.tvTouSu = null;
        target.rltBack = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvNum = null;
        target.ivShowSucai = null;
        target.btnSaveImg = null;
        target.btnNowShare = null;
        target.pageStatusView = null;
        target.nsvScroll = null;
        target.lineShare = null;

        // Each listener is removed before the held view is released, so a later click no longer
        // reaches the activity.
        view2131301118.setOnClickListener(null);
        view2131301118 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;
        view2131296599.setOnClickListener(null);
        view2131296599 = null;
        view2131296565.setOnClickListener(null);
        view2131296565 = null;

        this.target = null;
    }
}
