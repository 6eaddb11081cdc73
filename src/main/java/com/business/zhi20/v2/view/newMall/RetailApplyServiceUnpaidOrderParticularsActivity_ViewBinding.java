/*
 * Connects RetailApplyServiceUnpaidOrderParticularsActivity's bound fields to views found under
 * source, and sends taps on the back and right-hand title views to the activity's onClick. Every
 * lookup is required, so a layout that lacks one of these ids, or holds a view of the wrong type,
 * fails during binding. The two clickable views are kept in fields so unbind can remove their
 * listeners. unbind nulls every bound field and then the target, after which a second call throws.
 */
package com.business.zhi20.v2.view.newMall;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.newMall.commonView.MallGoodOrderView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmationAddressView;
import com.business.zhi20.v2.view.newMall.commonView.OrderConfirmation_MessageBottomView;
import com.business.zhi20.v2.view.newMall.commonView.OrderParticulars_ButtonView;
import com.business.zhi20.v2.view.newMall.commonView.OrderParticulars_NestPriceView;
import com.business.zhi20.v2.view.newMall.commonView.OrderParticulars_TopStatusView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class RetailApplyServiceUnpaidOrderParticularsActivity_ViewBinding<T extends RetailApplyServiceUnpaidOrderParticularsActivity> implements Unbinder {
    protected T target;
    private View rightTvView;
    private View backView;

    @UiThread
    public RetailApplyServiceUnpaidOrderParticularsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view2;
        // tv_right is both a field and a click target. It is found once as a plain View, cast to
        // TextView for the field, and kept for unbind.
        view2 = Utils.findRequiredView(source, R.id.tv_right, "field 'rightTv' and method 'onClick'");
        target.rightTv = Utils.castView(view2, R.id.tv_right, "field 'rightTv'", TextView.class);
        rightTvView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.topGroup = Utils.findRequiredViewAsType(source, R.id.layout_top_title, "field 'topGroup'", ViewGroup.class);
        // This view is stored without a cast because the field is a plain View. Its id comes from
        // the common library's R class.
        target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);

        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);

        target.buttonGroup = Utils.findRequiredViewAsType(source, R.id.button_group, "field 'buttonGroup'", OrderParticulars_ButtonView.class);
        target.tagText = Utils.findRequiredViewAsType(source, R.id.nestTag, "field 'tagText'", TextView.class);
        target.tagTitle = Utils.findRequiredViewAsType(source, R.id.nestName, "field 'tagTitle'", TextView.class);
        target.topStatusView = Utils.findRequiredViewAsType(source, R.id.top_statusView, "field 'topStatusView'", OrderParticulars_TopStatusView.class);
        target.addressView = Utils.findRequiredViewAsType(source, R.id.address_view, "field 'addressView'", OrderConfirmationAddressView.class);

        target.goodIntoView = Utils.findRequiredViewAsType(source, R.id.goodOrder_intoView, "field 'goodIntoView'", MallGoodOrderView.class);
        target.goodSendView = Utils.findRequiredViewAsType(source, R.id.goodOrder_sendView, "field 'goodSendView'", MallGoodOrderView.class);

        target.nestPriceView = Utils.findRequiredViewAsType(source, R.id.nestPriceView, "field 'nestPriceView'", OrderParticulars_NestPriceView.class);
        target.messageBottomView = Utils.findRequiredViewAsType(source, R.id.messageBottomView, "field 'messageBottomView'", OrderConfirmation_MessageBottomView.class);

        target.orderMessageView = Utils.findRequiredViewAsType(source, R.id.orderId_layout, "field 'orderMessageView'", OrderConfirmation_MessageBottomView.class);
        target.remarkLayout = Utils.findRequiredViewAsType(source, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'remarkTv'", TextView.class);


        View view;
        // iv_back has a click handler but no field, so this view is kept only so its listener can
        // be cleared later.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        // Both listeners forward to the same onClick, which tells the two views apart by their
        // ids.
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
        // After the first unbind, target is null, so calling unbind again throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.rightTv = null;
        target.topGroup = null;
        target.viewStatusBar = null;
        target.mTvTitle = null;
        target.typeLayout = null;
        target.buttonGroup = null;
        target.tagText = null;
        target.tagTitle = null;
        target.topStatusView = null;
        target.addressView = null;

        target.goodIntoView = null;
        target.goodSendView = null;

        target.nestPriceView = null;
        target.messageBottomView = null;

        target.orderMessageView = null;
        target.remarkLayout = null;
        target.remarkTv = null;

        // The listeners are removed through the kept view references, because the matching target
        // fields have just been nulled.
        rightTvView.setOnClickListener(null);
        rightTvView = null;

        backView.setOnClickListener(null);
        backView = null;

        // Clearing target last makes the null check at the top fail on any later call.
        this.target = null;
    }
}
