/*
 * Binds the activity's views by id and routes clicks on the commit, identify and back views to its
 * onViewClicked. The constructor fills the view fields and attaches debouncing click listeners.
 * unbind reverses both and may run only once per binding.
 */
package com.business.zhi20.v2.view.shipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ShippingProcessAddressActivity_ViewBinding<T extends ShippingProcessAddressActivity> implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, so a second unbind finds null and throws.
     */
    protected T target;

    /**
     * Kept so unbind can detach each click listener, including the back view, which has no field
     * on the activity.
     */
    private View viewBtnCommit;
    private View viewBtnIdentify;
    private View viewRltBack;

    /**
     * Each findRequired lookup throws if the id is missing from source or the view has the wrong
     * type. The quoted field name helps locate the mismatch.
     */
    @UiThread
    public ShippingProcessAddressActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
        target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
        viewBtnCommit = view;
        // The debouncing listener collapses rapid repeat taps into one call, so a double tap on
        // commit does not run fillFormData and addAddress twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
        target.rlv_add_or_edit_location = Utils.findRequiredViewAsType(source, R.id.rlv_add_or_edit_location, "field 'rlv_add_or_edit_location'", RecyclerView.class);
        target.stepsLayout = Utils.findRequiredViewAsType(source, R.id.stepsLayout, "field 'stepsLayout'", LinearLayout.class);
        target.receiveAddressText = Utils.findRequiredViewAsType(source, R.id.receiveAddress, "field 'receiveAddressText'", TextView.class);

        target.identify_layout = Utils.findRequiredViewAsType(source, R.id.identify_layout, "field 'identify_layout'", LinearLayout.class);
        target.identify_addressText = Utils.findRequiredViewAsType(source, R.id.identify_addressText, "field 'identify_addressText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btn_identify' and method 'onViewClicked'");
        target.btn_identify = Utils.castView(view, R.id.btn_identify, "field 'btn_identify'", Button.class);
        viewBtnIdentify = view;
        // Identify clicks go through the same onViewClicked, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The back view's id comes from commonlib's R; it gets a click handler but no field.
        viewRltBack = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onViewClicked'");
        viewRltBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.btn_commit = null;
        target.tipContent = null;
        target.rlv_add_or_edit_location = null;
        target.stepsLayout = null;
        target.receiveAddressText = null;
        target.identify_layout = null;
        target.identify_addressText = null;
        target.btn_identify = null;

        // Detaching the listeners drops their references to target before the view fields are
        // released.
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
        viewBtnIdentify.setOnClickListener(null);
        viewBtnIdentify = null;
        viewRltBack.setOnClickListener(null);
        viewRltBack = null;

        this.target = null;
    }
}
