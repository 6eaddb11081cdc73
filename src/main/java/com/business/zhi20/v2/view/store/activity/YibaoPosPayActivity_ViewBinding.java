/*
 * Connects YibaoPosPayActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view in source, stores it on the target, and routes clicks on the
 * customer service row and the back button to target.onClick through a debouncing listener. unbind
 * clears those fields and listeners again and can run only once.
 */
package com.business.zhi20.v2.view.store.activity;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class YibaoPosPayActivity_ViewBinding<T extends YibaoPosPayActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the click listener from the customer service row.
     */
    private View view2131298373;

    private View view2131299306;

    @UiThread
    public YibaoPosPayActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // Butter Knife's findRequiredView throws with this description if the id is not in the
        // layout, so a renamed id fails at bind time.
        view2131298373 = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        target.llt_contact_customer_service = Utils.castView(view2131298373, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        view2131298373.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvMa = Utils.findRequiredViewAsType(source, R.id.iv_ma, "field 'mIvMa'", ImageView.class);
        target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
        target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        // The back button has no field, only a click handler, so it is held only here.
        view2131299306 = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
        view2131299306.setOnClickListener(new DebouncingOnClickListener() {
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
        // target is cleared at the end, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTvTitle = null;
        target.llt_contact_customer_service = null;
        target.mIvMa = null;
        target.mTvId = null;
        target.mTvPay = null;
        target.typeLayout = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // back into a released activity.
        view2131298373.setOnClickListener(null);
        view2131298373 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;

        this.target = null;
    }
}
