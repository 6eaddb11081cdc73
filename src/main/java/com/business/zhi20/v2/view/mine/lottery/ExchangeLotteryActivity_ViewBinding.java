/*
 * Connects ExchangeLotteryActivity to its layout by storing each required view in the activity's
 * fields. It also routes clicks on the back, confirm and address-manager views to the activity's
 * onClick. The constructor does all the lookups and attaches the listeners. unbind reverses both
 * steps and can run only once.
 */
package com.business.zhi20.v2.view.mine.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ExchangeLotteryActivity_ViewBinding<T extends ExchangeLotteryActivity> implements Unbinder {
    /**
     * The activity being bound. It is nulled by unbind, which also marks the bindings as cleared.
     */
    protected T target;
    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View rltBackView;
    private View tvConfirmExchangeView;
    private View lltAddressManagerView;

    @UiThread
    public ExchangeLotteryActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the view with that id is missing from the layout. The quoted field
        // name is used in that error message.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.tv_logistics_type = Utils.findRequiredViewAsType(source, R.id.tv_logistics_type, "field 'tv_logistics_type'", TextView.class);
        target.rlt_have_address = Utils.findRequiredViewAsType(source, R.id.rlt_have_address, "field 'rlt_have_address'", RelativeLayout.class);
        target.rlt_no_address = Utils.findRequiredViewAsType(source, R.id.rlt_no_address, "field 'rlt_no_address'", RelativeLayout.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.zhi20TypeLayout = Utils.findRequiredViewAsType(source, R.id.zhi20_type_layout, "field 'zhi20TypeLayout'", Zhi20MultipleTypeLayout.class);

        target.ivLotteryGoods = Utils.findRequiredViewAsType(source, R.id.iv_lottery_goods, "field 'ivLotteryGoods'", ImageView.class);
        target.tvLotteryTitle = Utils.findRequiredViewAsType(source, R.id.tv_lottery_title, "field 'tvLotteryTitle'", TextView.class);
        target.tvLotteryStartTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_start_time, "field 'tvLotteryStartTime'", TextView.class);
        target.tvLotteryEndTime = Utils.findRequiredViewAsType(source, R.id.tv_lottery_end_time, "field 'tvLotteryEndTime'", TextView.class);
        target.tvLotteryType = Utils.findRequiredViewAsType(source, R.id.tvLotteryType, "field 'tvLotteryType'", TextView.class);
        target.tvMarkerNum = Utils.findRequiredViewAsType(source, R.id.tv_marker_num, "field 'tvMarkerNum'", TextView.class);
        target.tvExchangeMsg = Utils.findRequiredViewAsType(source, R.id.tv_exchange_msg, "field 'tvExchangeMsg'", TextView.class);
        target.lltOrderListBtn = Utils.findRequiredViewAsType(source, R.id.llt_order_list_btn, "field 'lltOrderListBtn'", RelativeLayout.class);
        target.rlvBottomButton = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlvBottomButton'", RecyclerView.class);

        // The back button's id comes from the common library's resources rather than this app's R
        // class.
        View view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        rltBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap cannot start two confirm requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });


        // The confirm view, whose click starts the exchange request in the activity.
        view = Utils.findRequiredView(source, R.id.tv_confirm_exchange, "method 'onClick'");
        tvConfirmExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The address-manager view, whose click opens address selection.
        view = Utils.findRequiredView(source, R.id.llt_address_manager, "method 'onClick'");
        lltAddressManagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fields stops the activity from holding on to views after they are released.
        target.mTvTitle = null;
        target.tv_logistics_type = null;
        target.rlt_have_address = null;
        target.rlt_no_address = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_address = null;
        target.zhi20TypeLayout = null;


        target.ivLotteryGoods = null;
        target.tvLotteryTitle = null;
        target.tvLotteryStartTime = null;
        target.tvLotteryEndTime = null;
        target.tvLotteryType = null;
        target.tvMarkerNum = null;
        target.tvExchangeMsg = null;
        target.lltOrderListBtn = null;
        target.rlvBottomButton = null;


        // Listeners are removed before the view references are dropped, so the views no longer
        // call back into the activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvConfirmExchangeView.setOnClickListener(null);
        tvConfirmExchangeView = null;
        lltAddressManagerView.setOnClickListener(null);
        lltAddressManagerView = null;

        this.target = null;
    }
}
