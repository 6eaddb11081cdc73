/*
 * Wires PrivacyInformationActivity's annotated fields to views found in the source view and sends
 * clicks on the eye icon, back button and export button to target.onClick; unbind undoes every
 * assignment and listener. Each lookup uses the required-view helpers, which fail with the given
 * description when the id is missing from the layout. Every click goes through a
 * DebouncingOnClickListener before reaching onClick.
 */
package com.business.zhi20.v2.view.mine.exportInformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PrivacyInformationActivity_ViewBinding<T extends PrivacyInformationActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received listeners, kept so unbind can remove them; rightImgView is the same view
     * as target.rightImg.
     */
    private View rightImgView, backView, exportView;

    @UiThread
    public PrivacyInformationActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The eye icon is both a field and a click target, so it is looked up once and reused for
        // the cast and the listener.
        View view = Utils.findRequiredView(source, R.id.iv_search_data, "field 'rightImg' and method 'onClick'");
        target.rightImg = Utils.castView(view, R.id.iv_search_data, "field 'rightImg'", ImageView.class);
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
        target.information_layout = Utils.findRequiredViewAsType(source, R.id.information_layout, "field 'information_layout'", LinearLayout.class);

        // The back button takes only a listener, not a field, and its id comes from the commonlib
        // R class.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.information_export, "method 'onClick'");
        exportView = view;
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
        // target is cleared at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.rightImg = null;
        target.iv_head = null;
        target.information_layout = null;


        // Removing the listeners drops their references to target once the bindings are cleared.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        backView.setOnClickListener(null);
        backView = null;
        exportView.setOnClickListener(null);
        exportView = null;

        this.target = null;
    }
}
