/*
 * Wires ShippingProcessActivity's annotated fields and click handler to the views of a given root
 * view. The constructor resolves each required view by id and stores it on the target. Four
 * clickable views keep a reference here, and their listeners all call the same
 * target.onViewClicked. unbind reverses this: it nulls the target's view fields, detaches the
 * listeners and drops the target, so it can run only once.
 */
package com.business.zhi20.v2.view.shipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;

public class ShippingProcessActivity_ViewBinding<T extends ShippingProcessActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; its being null marks the binding as already
     * released.
     */
    protected T target;

    /**
     * The views that were given click listeners, kept so unbind can detach each listener again.
     */
    private View view2131301156;
    private View view2131299306;
    private View view2131299098;
    private View view2131296669;

    @UiThread
    public ShippingProcessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a wrong view type throws at once, naming the
        // field in the message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.textViewDrawable = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'textViewDrawable'", TextViewDrawable.class);
        target.addressText = Utils.findRequiredViewAsType(source, R.id.receiveAddress, "field 'addressText'", TextView.class);
        target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
        target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webPrivacyContent'", LinearLayout.class);
        target.tv_is_agreeText = Utils.findRequiredViewAsType(source, R.id.choseText, "field 'tv_is_agreeText'", TextView.class);
        target.iv_is_agree = Utils.findRequiredViewAsType(source, R.id.choseImg, "field 'iv_is_agree'", ImageView.class);

        // tv_next is both a bound field and a click target, so it is looked up once and then cast
        // to Button for the field.
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.tv_next, "field 'btnNext'", Button.class);
        view2131301156 = view;
        // Every listener sends the clicked view to onViewClicked, which branches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onViewClicked'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.receiveLayout, "method 'onViewClicked'");
        view2131299098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.choseLayout, "method 'onViewClicked'");
        view2131296669 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of failing on the view references that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.textViewDrawable = null;
        target.addressText = null;
        target.webTitle = null;
        target.webPrivacyContent = null;
        target.tv_is_agreeText = null;
        target.iv_is_agree = null;
        target.btnNext = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // target through their click handlers.
        view2131301156.setOnClickListener(null);
        view2131301156 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        view2131299098.setOnClickListener(null);
        view2131299098 = null;

        view2131296669.setOnClickListener(null);
        view2131296669 = null;
        this.target = null;
    }
}
