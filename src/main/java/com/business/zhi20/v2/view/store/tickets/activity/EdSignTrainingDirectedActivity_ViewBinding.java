/*
 * Looks up the views of the directed training sign-up screen in a root view with ButterKnife's
 * Utils helpers, stores them in the activity's fields, and forwards clicks on nine controls to the
 * activity's single onClick method. The constructor must run once, with the inflated layout as
 * source, before the activity reads any bound field. unbind reverses it: it nulls every field it
 * set, detaches each click listener, and then drops the target, so a second unbind call fails.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T may be the activity or any subclass of it, so one binding class serves the whole hierarchy.
 */
public class EdSignTrainingDirectedActivity_ViewBinding<T extends EdSignTrainingDirectedActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared at the end of unbind; a null here is how unbind detects
     * that it already ran.
     */
    protected T target;

    /**
     * Each of these private view references exists only so unbind can remove the listener it
     * attached; four of them (back, cancel, commit, select all) have no matching field on the
     * activity.
     */
    private View viewContactCustomerService;

    private View viewTicketXuzhi;

    private View viewLess;

    private View viewAdd;

    private View viewFootAdd;

    private View viewBack;

    private View viewCancel;

    private View viewCommit;

    private View viewSelectAll;

    /**
     * Binds in a fixed order, and each lookup throws if its id is absent from source, so a layout
     * missing any of these ids fails here rather than later with a null field.
     */
    @UiThread
    public EdSignTrainingDirectedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView; the
        // quoted description is used only in that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The view is found once and reused for the field cast, the saved reference and the
        // listener, so all three point at the same object.
        view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        viewContactCustomerService = view;
        // The debouncing listener drops a click that arrives before ButterKnife re-enables clicks
        // on the main thread, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_ticket_xuzhi, "field 'ticket_xuzhi' and method 'onClick'");
        target.ticket_xuzhi = Utils.castView(view, R.id.tv_ticket_xuzhi, "field 'ticket_xuzhi'", TextView.class);
        viewTicketXuzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", LinearLayout.class);
        target.ticket_name = Utils.findRequiredViewAsType(source, R.id.ticket_name, "field 'ticket_name'", TextView.class);
        target.ticket_price = Utils.findRequiredViewAsType(source, R.id.ticket_price, "field 'ticket_price'", TextView.class);
        target.ticket_num = Utils.findRequiredViewAsType(source, R.id.ticket_num, "field 'ticket_num'", TextView.class);
        target.ticket_time = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticket_time'", TextView.class);
        target.ticket_address = Utils.findRequiredViewAsType(source, R.id.ticket_address, "field 'ticket_address'", TextView.class);
        target.ticket_img = Utils.findRequiredViewAsType(source, R.id.ticket_img, "field 'ticket_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_less, "field 'ivLess' and method 'onClick'");
        target.ivLess = Utils.castView(view, R.id.iv_less, "field 'ivLess'", ImageView.class);
        viewLess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
        target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        // The layout id assigneeList and the field peopleLayout differ, so renaming either one
        // means editing this line.
        target.peopleLayout = Utils.findRequiredViewAsType(source, R.id.assigneeList, "field 'peopleLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.foot_add, "field 'addText' and method 'onClick'");
        target.addText = Utils.castView(view, R.id.foot_add, "field 'addText'", TextView.class);
        viewFootAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button's id comes from the common library's R class, so the activity's layout
        // must include that library view or this lookup throws.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Cancel, commit and select all are only wired for clicks; the activity receives no field
        // for them and tells them apart only through the view passed to onClick.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_all, "method 'onClick'");
        viewSelectAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    /**
     * Subclasses that override unbind must call this one, as CallSuper marks, or the fields and
     * listeners stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target is cleared, throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the activity's fields lets the old view tree be collected even if the activity
        // object lives on.
        target.tvTitle = null;
        target.llt_contact_customer_service = null;
        target.typeLayout = null;
        target.refreshLayout = null;
        target.ticket_xuzhi = null;
        target.layout_bottom = null;
        target.ticket_name = null;
        target.ticket_price = null;
        target.ticket_num = null;
        target.ticket_time = null;
        target.ticket_address = null;
        target.ticket_img = null;
        target.ivLess = null;
        target.ivAdd = null;
        target.etNum = null;
        target.peopleLayout = null;
        target.addText = null;

        // These references are never null here, because the constructor either assigns all nine or
        // throws before this object exists.
        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewTicketXuzhi.setOnClickListener(null);
        viewTicketXuzhi = null;
        viewLess.setOnClickListener(null);
        viewLess = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewFootAdd.setOnClickListener(null);
        viewFootAdd = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewSelectAll.setOnClickListener(null);
        viewSelectAll = null;


        // Cleared last, so a failure partway through the steps above leaves the target set.
        this.target = null;
    }
}
