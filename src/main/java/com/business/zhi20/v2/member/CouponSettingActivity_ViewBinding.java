/*
 * Connects CouponSettingActivity's bound fields to the inflated layout and sends clicks from the
 * back area, the close and open buttons and the confirm button to its onClick. The fields are
 * usable only after the constructor has run. unbind nulls the fields, strips the four listeners
 * and marks the binding as cleared, so it may run only once.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class CouponSettingActivity_ViewBinding<T extends CouponSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    protected T target;

    /**
     * Each of these four views is kept solely so unbind can take its listener off again.
     */
    private View rltBackClick;

    private View closeBtnClick;

    private View openBtnClick;

    private View btnOkClick;

    @UiThread
    public CouponSettingActivity_ViewBinding(final T target, View view) {
        this.target = target;

        View view2;
        // The imported R here is the shared library's, which is why rlt_back is unqualified while
        // the screen's own ids are written with the app's full R path.
        view2 = Utils.findRequiredView(view, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        target.rltBack = Utils.castView(view2, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        rltBackClick = view2;
        // The listener forwards to the activity's single onClick, which tells the buttons apart by
        // view id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvHtml = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.textHtml, "field 'tvHtml'", TextView.class);
        view2 = Utils.findRequiredView(view, com.business.zhi20.v2.R.id.closeBtn, "field 'closeBtn' and method 'onClick'");
        target.closeBtn = Utils.castView(view2, com.business.zhi20.v2.R.id.closeBtn, "field 'closeBtn'", ImageView.class);
        closeBtnClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2 = Utils.findRequiredView(view, com.business.zhi20.v2.R.id.openBtn, "field 'openBtn' and method 'onClick'");
        target.openBtn = Utils.castView(view2, com.business.zhi20.v2.R.id.openBtn, "field 'openBtn'", ImageView.class);
        openBtnClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tipsTitle = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.tips_title, "field 'tipsTitle'", TextView.class);
        target.tipsContent = Utils.findRequiredViewAsType(view, com.business.zhi20.v2.R.id.tips_content, "field 'tipsContent'", TextView.class);
        // The confirm button has no field on the activity, only a click listener, so unbind clears
        // its listener but no field.
        view2 = Utils.findRequiredView(view, com.business.zhi20.v2.R.id.btn_ok, "method 'onClick'");
        btnOkClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call throws here instead of failing on listener views that were already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rltBack = null;
        target.tvTitle = null;
        target.tvHtml = null;
        target.closeBtn = null;
        target.openBtn = null;
        target.tipsTitle = null;
        target.tipsContent = null;

        // Listeners are removed because each anonymous listener holds the activity; dropping them
        // lets the activity be collected after unbind.
        rltBackClick.setOnClickListener(null);
        rltBackClick = null;
        closeBtnClick.setOnClickListener(null);
        closeBtnClick = null;
        openBtnClick.setOnClickListener(null);
        openBtnClick = null;
        btnOkClick.setOnClickListener(null);
        btnOkClick = null;

        this.target = null;
    }
}
