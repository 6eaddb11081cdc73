/*
 * Looks up the views of the change-info confirmation screen and assigns them to the activity's
 * fields, so the activity never calls findViewById itself. The constructor must run once the
 * layout is in place under source, and unbind must run once afterwards. Both clickable views, the
 * back row and the confirm button, forward to the activity's single onClick(View). The two methods
 * share the target field and the two stored clickable views.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class EdMakeSureChangeInfoActivity_ViewBinding<T extends EdMakeSureChangeInfoActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled last in unbind; a null value is how unbind detects that it
     * has already run.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener. The activity's rltBack field is the same
     * view, but unbind clears that field first.
     */
    private View rltBackView;

    private View tvConfirmCommitView;

    /**
     * Every id below must exist in source with the stated type, or construction stops at the first
     * failing lookup. The quoted description only names the field or method in that error message.
     */
    @UiThread
    public EdMakeSureChangeInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // This id comes from the imported commonlib R. Every other id in this constructor is
        // qualified with the v2 R.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout before it is stored on the
        // activity.
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        rltBackView = view;
        // The debouncing listener drops rapid repeat clicks before they reach doClick. The click
        // arrives at onClick with the clicked view, so onClick has to tell the back row from the
        // confirm button by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the type check in one call. The order of
        // these assignments does not matter, provided every id is present.
        target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivPaid = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_paid, "field 'ivPaid'", ImageView.class);
        target.tvMakeTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_make_title, "field 'tvMakeTitle'", TextView.class);
        target.tvMakeTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_make_time, "field 'tvMakeTime'", TextView.class);
        target.ivGoodsIcon = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_goods_icon, "field 'ivGoodsIcon'", ImageView.class);
        target.lltGoodsIcon = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.llt_goods_icon, "field 'lltGoodsIcon'", LinearLayout.class);
        target.ivGoodsName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_goods_name, "field 'ivGoodsName'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvGoodsContent = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_content, "field 'tvGoodsContent'", TextView.class);
        target.tvGoodsTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_tips, "field 'tvGoodsTips'", TextView.class);
        target.tvGoodsNumber = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_number, "field 'tvGoodsNumber'", TextView.class);
        target.ivGoodsIconOut = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_goods_icon_out, "field 'ivGoodsIconOut'", ImageView.class);
        target.ivGoodsNameOut = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_goods_name_out, "field 'ivGoodsNameOut'", TextView.class);
        target.tvRemainingTicketIdOut = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_remaining_ticket_id_out, "field 'tvRemainingTicketIdOut'", TextView.class);
        target.tvGoodsContentOut = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_content_out, "field 'tvGoodsContentOut'", TextView.class);
        target.tvGoodsNumberOut = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_goods_number_out, "field 'tvGoodsNumberOut'", TextView.class);
        // Unlike its neighbours, this id is camelCase in the resource file, so the field name and
        // the id match exactly.
        target.tvMakeSureTips = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tvMakeSureTips, "field 'tvMakeSureTips'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvFreight = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_freight, "field 'tvFreight'", TextView.class);
        target.tvDiscountTishi = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_discount_tishi, "field 'tvDiscountTishi'", TextView.class);
        target.lltDiscountTishi = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.llt_discount_tishi, "field 'lltDiscountTishi'", LinearLayout.class);
        // Second view wired to the same onClick. For example, a tap here calls onClick with
        // v.getId() equal to the v2 R.id.tv_confirm_commit.
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_confirm_commit, "field 'tvConfirmCommit' and method 'onClick'");
        target.tvConfirmCommit = Utils.castView(view, com.business.zhi20.v2.R.id.tv_confirm_commit, "field 'tvConfirmCommit'", TextView.class);
        tvConfirmCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRemainingTicketId = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_remaining_ticket_id, "field 'tvRemainingTicketId'", TextView.class);
        target.typeLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after target was cleared, fails here rather than touching null
        // stored views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling every bound field stops the activity from holding onto the view tree after it
        // has been unbound.
        target.rltBack = null;
        target.tvTitle = null;
        target.ivPaid = null;
        target.tvMakeTitle = null;
        target.tvMakeTime = null;
        target.ivGoodsIcon = null;
        target.lltGoodsIcon = null;
        target.ivGoodsName = null;
        target.tvMarketPrice = null;
        target.tvGoodsContent = null;
        target.tvGoodsTips = null;
        target.tvGoodsNumber = null;
        target.ivGoodsIconOut = null;
        target.ivGoodsNameOut = null;
        target.tvRemainingTicketIdOut = null;
        target.tvGoodsContentOut = null;
        target.tvGoodsNumberOut = null;
        target.tvMakeSureTips = null;
        target.tvPrice = null;
        target.tvFreight = null;
        target.tvDiscountTishi = null;
        target.lltDiscountTishi = null;
        target.tvConfirmCommit = null;
        target.tvRemainingTicketId = null;
        target.typeLayout = null;
        // The listener captured target, so detaching it drops the view's path back to the
        // activity.
        rltBackView.setOnClickListener(null);
        rltBackView = null;
        tvConfirmCommitView.setOnClickListener(null);
        tvConfirmCommitView = null;
        // Cleared last, so the guard above rejects any further unbind call.
        this.target = null;
    }
}
