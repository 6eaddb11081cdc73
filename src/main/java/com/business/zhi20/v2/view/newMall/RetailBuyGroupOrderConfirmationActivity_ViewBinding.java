/*
 * Connects the fields and click handler of RetailBuyGroupOrderConfirmationActivity to the views
 * inside source, using ButterKnife's helper methods. The constructor looks up each id, assigns the
 * matching field on target and wires the back and pay views to target.onClick. unbind undoes all
 * of this. The two View fields keep the clickable views so their listeners can be removed later.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.ConfirmationNestPriceView;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationAddressView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmation_MessageBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderRemarkView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class RetailBuyGroupOrderConfirmationActivity_ViewBinding<T extends RetailBuyGroupOrderConfirmationActivity> implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that is how a second unbind call is
     * detected.
     */
    protected T target;
    /**
     * Held only so unbind can detach the back view's listener; the next field does the same for
     * the pay view.
     */
    private View view2131297744;
    private View view2131298892;

    @UiThread
    public RetailBuyGroupOrderConfirmationActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted string names the field in that error.
        target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
        // A plain findRequiredView is enough here because the field is typed as View; its id comes
        // from the common library's R class.
        target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
        target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.tagText = Utils.findRequiredViewAsType(source, R.id.nestTag, "field 'tagText'", TextView.class);
        target.tagTitle = Utils.findRequiredViewAsType(source, R.id.nestName, "field 'tagTitle'", TextView.class);
        target.tipsText = Utils.findRequiredViewAsType(source, R.id.shopTips, "field 'tipsText'", TextView.class);
        target.allMoneyText = Utils.findRequiredViewAsType(source, R.id.bottom_price, "field 'allMoneyText'", TextView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", OrderConfirmationAddressView.class);
        target.goodIntoView = Utils.findRequiredViewAsType(source, R.id.goodOrder_intoView, "field 'goodIntoView'", MallGoodOrderView.class);
        target.goodSendView = Utils.findRequiredViewAsType(source, R.id.goodOrder_sendView, "field 'goodSendView'", MallGoodOrderView.class);
        target.confirmationNestPriceView = Utils.findRequiredViewAsType(source, R.id.nestPriceView, "field 'confirmationNestPriceView'", ConfirmationNestPriceView.class);
        target.messageBottomView = Utils.findRequiredViewAsType(source, R.id.messageBottomView, "field 'messageBottomView'", OrderConfirmation_MessageBottomView.class);
        target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", OrderRemarkView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131297744 = view;
        // DebouncingOnClickListener drops further clicks until the main thread has moved past the
        // first one, so a fast double tap on pay reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.payBtn, "method 'onClick'");
        view2131298892 = view;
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
        // A second call finds target null and throws instead of clearing twice.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topGroup = null;
        target.viewStatusBar = null;
        target.titleText = null;
        target.typeLayout = null;
        target.tagText = null;
        target.tagTitle = null;
        target.tipsText = null;
        target.allMoneyText = null;
        target.addressView = null;
        target.goodIntoView = null;
        target.goodSendView = null;
        target.confirmationNestPriceView = null;
        target.messageBottomView = null;
        target.remarkView = null;

        // Listeners are removed before the references are dropped so the views stop calling back
        // into the activity.
        view2131297744.setOnClickListener(null);
        view2131297744 = null;
        view2131298892.setOnClickListener(null);
        view2131298892 = null;

        this.target = null;
    }
}
