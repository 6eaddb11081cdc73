/*
 * Binds SelectPayStyleActivity's views: a row per payment option (each with its icon and label),
 * display views for the order and amount, and the pay, back and customer-service controls.
 * Thirteen views get a DebouncingOnClickListener, and every one of them forwards to the activity's
 * single OnClick method. The constructor fails fast when any required id is missing or has the
 * wrong type. unbind clears the 35 bound fields, detaches the thirteen listeners and can run only
 * once.
 */
package com.business.zhi20.v2.view.store.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class SelectPayStyleActivity_ViewBinding<T extends SelectPayStyleActivity> implements Unbinder {
    protected T target;

    /**
     * Each of the thirteen View fields below belongs to one view with a click listener and is held
     * only so that unbind can detach it. They are declared in a different order from the one in
     * which they are assigned.
     */
    private View view2131298373;

    private View view2131299360;

    private View view2131299359;

    private View view2131299358;

    private View view2131299368;

    private View view2131299365;

    private View view2131299369;

    private View view2131298524;

    private View view2131299366;

    private View view2131299367;

    private View view2131299306;

    private View view2131296586;

    private View view2131301057;

    /**
     * Must run on the main thread. Each lookup throws IllegalStateException naming the quoted
     * field if source lacks the id or if the view is not the requested class.
     */
    @UiThread
    public SelectPayStyleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The row is fetched untyped so that one View object can be both the field and the
        // listener's owner. castView then checks that it is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'OnClick'");
        target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        view2131298373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener here calls OnClick, with a capital O, so that one method must
                // dispatch on the clicked view's id across all thirteen views.
                target.OnClick(p0);
            }
        });
        // rlt_pay_order and the text views after it are bound for display only and have no
        // listener.
        target.rlt_pay_order = Utils.findRequiredViewAsType(source, R.id.rlt_pay_order, "field 'rlt_pay_order'", RelativeLayout.class);
        target.tv_pay_order = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tv_pay_order'", TextView.class);
        target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
        // Each payment option follows the same pattern: the row is both a field and a click
        // target, and its icon and label are bound as plain fields. Adding an option means adding
        // all three here and clearing them in unbind.
        view = Utils.findRequiredView(source, R.id.rlt_pay_wechat, "field 'rlt_pay_wechat' and method 'OnClick'");
        target.rlt_pay_wechat = Utils.castView(view, R.id.rlt_pay_wechat, "field 'rlt_pay_wechat'", RelativeLayout.class);
        view2131299368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The icon and label are separate fields from the row, so the activity can update them
        // without touching the click target.
        target.mIvPayWechat = Utils.findRequiredViewAsType(source, R.id.iv_pay_wechat, "field 'mIvPayWechat'", ImageView.class);
        target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_pay_alipay, "field 'rlt_pay_alipay' and method 'OnClick'");
        target.rlt_pay_alipay = Utils.castView(view, R.id.rlt_pay_alipay, "field 'rlt_pay_alipay'", RelativeLayout.class);
        view2131299359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.mIvPayAlipay = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay, "field 'mIvPayAlipay'", ImageView.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_pay_paypal, "field 'rlt_pay_paypal' and method 'OnClick'");
        target.rlt_pay_paypal = Utils.castView(view, R.id.rlt_pay_paypal, "field 'rlt_pay_paypal'", RelativeLayout.class);
        view2131299365 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_paypal = Utils.findRequiredViewAsType(source, R.id.iv_pay_paypal, "field 'iv_pay_paypal'", ImageView.class);
        target.mTvPaypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'mTvPaypal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rlt_pay_yibao, "field 'rlt_pay_yibao' and method 'OnClick'");
        target.rlt_pay_yibao = Utils.castView(view, R.id.rlt_pay_yibao, "field 'rlt_pay_yibao'", RelativeLayout.class);
        view2131299369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_yibao = Utils.findRequiredViewAsType(source, R.id.iv_pay_yibao, "field 'iv_pay_yibao'", ImageView.class);
        target.mTvYibao = Utils.findRequiredViewAsType(source, R.id.tv_yibao, "field 'mTvYibao'", TextView.class);
        // Ids are case-sensitive, so rlt_pay_Manual must keep its capital M to match the layout.
        view = Utils.findRequiredView(source, R.id.rlt_pay_Manual, "field 'rlt_pay_Manual' and method 'OnClick'");
        target.rlt_pay_Manual = Utils.castView(view, R.id.rlt_pay_Manual, "field 'rlt_pay_Manual'", RelativeLayout.class);
        view2131299358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_Manual = Utils.findRequiredViewAsType(source, R.id.iv_pay_Manual, "field 'iv_pay_Manual'", ImageView.class);
        target.mTvManual = Utils.findRequiredViewAsType(source, R.id.tv_Manual, "field 'mTvManual'", TextView.class);
        // The balance row is bound like the other payment rows, and its listener field is
        // view2131299360.
        view = Utils.findRequiredView(source, R.id.rlt_pay_balance, "field 'rlt_pay_balance' and method 'OnClick'");
        target.rlt_pay_balance = Utils.castView(view, R.id.rlt_pay_balance, "field 'rlt_pay_balance'", RelativeLayout.class);
        view2131299360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_balance = Utils.findRequiredViewAsType(source, R.id.iv_pay_balance, "field 'iv_pay_balance'", ImageView.class);
        target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
        // typeLayout and web_layout have no listener.
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.web_layout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'web_layout'", LinearLayout.class);
        // Unlike the other payment rows, this one is cast to LinearLayout. castView throws if the
        // layout declares it as anything else.
        view = Utils.findRequiredView(source, R.id.lt_pay_alipay_huabei, "field 'lt_pay_alipay_huabei' and method 'OnClick'");
        target.lt_pay_alipay_huabei = Utils.castView(view, R.id.lt_pay_alipay_huabei, "field 'lt_pay_alipay_huabei'", LinearLayout.class);
        view2131298524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_alipay_huabei = Utils.findRequiredViewAsType(source, R.id.iv_pay_alipay_huabei, "field 'iv_pay_alipay_huabei'", ImageView.class);
        // The RecyclerView is a plain field and gets no listener here; only its enclosing row is
        // wired to OnClick.
        target.huabeiRlv = Utils.findRequiredViewAsType(source, R.id.rlv_huabei, "field 'huabeiRlv'", RecyclerView.class);
        target.mTvAlipayHuabei = Utils.findRequiredViewAsType(source, R.id.tv_alipay_huabei, "field 'mTvAlipayHuabei'", TextView.class);
        // The field name differs from the id rlt_pay_uppay, and the quoted field name is what
        // appears in an error.
        view = Utils.findRequiredView(source, R.id.rlt_pay_uppay, "field 'rlt_payUppLayout' and method 'OnClick'");
        target.rlt_payUppLayout = Utils.castView(view, R.id.rlt_pay_uppay, "field 'rlt_payUppLayout'", RelativeLayout.class);
        view2131299366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_uppay = Utils.findRequiredViewAsType(source, R.id.iv_pay_uppay, "field 'iv_pay_uppay'", ImageView.class);
        target.mTvUPPay = Utils.findRequiredViewAsType(source, R.id.tv_uppay, "field 'mTvUPPay'", TextView.class);
        // A second row of the same kind, under ids ending in 2 and fields ending in _second. Both
        // rows reach the same OnClick, so only the id tells them apart.
        view = Utils.findRequiredView(source, R.id.rlt_pay_uppay2, "field 'rlt_payUppLayout_second' and method 'OnClick'");
        target.rlt_payUppLayout_second = Utils.castView(view, R.id.rlt_pay_uppay2, "field 'rlt_payUppLayout_second'", RelativeLayout.class);
        view2131299367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.iv_pay_uppay_second = Utils.findRequiredViewAsType(source, R.id.iv_pay_uppay2, "field 'iv_pay_uppay_second'", ImageView.class);
        target.mTvUPPay_second = Utils.findRequiredViewAsType(source, R.id.tv_uppay2, "field 'mTvUPPay_second'", TextView.class);
        // The back button's id comes from the common library's R class and is bound for clicks
        // only.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'OnClick'");
        view2131299306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // btn_pay gets a listener but no field, so the activity can reach this view only through
        // the View passed to OnClick.
        view = Utils.findRequiredView(source, R.id.btn_pay, "method 'OnClick'");
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tv_kefu_text is also listener-only. It and llt_contact_customer_service both reach
        // OnClick, each with its own view.
        view = Utils.findRequiredView(source, R.id.tv_kefu_text, "method 'OnClick'");
        view2131301057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // After the first unbind, target is null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // These 35 fields match the 35 target fields set in the constructor. A field added to the
        // constructor must also be cleared here, or the activity keeps that view after unbind.
        target.mTvTitle = null;
        target.llt_contact_customer_service = null;
        target.rlt_pay_order = null;
        target.tv_pay_order = null;
        target.mTvPayMoney = null;
        target.rlt_pay_wechat = null;
        target.mIvPayWechat = null;
        target.mTvWechat = null;
        target.rlt_pay_alipay = null;
        target.mIvPayAlipay = null;
        target.mTvAlipay = null;
        target.rlt_pay_paypal = null;
        target.iv_pay_paypal = null;
        target.mTvPaypal = null;
        target.rlt_pay_yibao = null;
        target.iv_pay_yibao = null;
        target.mTvYibao = null;
        target.rlt_pay_Manual = null;
        target.iv_pay_Manual = null;
        target.mTvManual = null;
        target.rlt_pay_balance = null;
        target.iv_pay_balance = null;
        target.mTvBalance = null;
        target.typeLayout = null;
        target.web_layout = null;
        target.lt_pay_alipay_huabei = null;
        target.iv_pay_alipay_huabei = null;
        target.huabeiRlv = null;
        target.mTvAlipayHuabei = null;
        target.rlt_payUppLayout = null;
        target.iv_pay_uppay = null;
        target.mTvUPPay = null;
        target.rlt_payUppLayout_second = null;
        target.iv_pay_uppay_second = null;
        target.mTvUPPay_second = null;

        // The listeners are detached in the same order they were attached. Each listener captures
        // target, so one left on its view keeps the activity reachable.
        view2131298373.setOnClickListener(null);
        view2131298373 = null;
        view2131299368.setOnClickListener(null);
        view2131299368 = null;
        view2131299359.setOnClickListener(null);
        view2131299359 = null;
        view2131299365.setOnClickListener(null);
        view2131299365 = null;
        view2131299369.setOnClickListener(null);
        view2131299369 = null;
        view2131299358.setOnClickListener(null);
        view2131299358 = null;
        view2131299360.setOnClickListener(null);
        view2131299360 = null;
        view2131298524.setOnClickListener(null);
        view2131298524 = null;
        view2131299366.setOnClickListener(null);
        view2131299366 = null;
        view2131299367.setOnClickListener(null);
        view2131299367 = null;
        view2131299306.setOnClickListener(null);
        view2131299306 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
        view2131301057.setOnClickListener(null);
        view2131301057 = null;

        // Cleared last, so the guard at the top rejects any further unbind.
        this.target = null;
    }
}
