/*
 * Connects the training order detail screen's views to the activity: the constructor finds each
 * required view by id in the root view and writes it into the matching activity field. Three
 * controls (customer service, ticket notice and back) send their clicks to the activity's single
 * onClick method. unbind later nulls every one of those fields, detaches the three listeners and
 * clears the target, after which any further unbind call throws. The fields are usable only
 * between those two calls.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generic over T so a subclass of the order detail activity can reuse these bindings unchanged.
 */
public class EdSignTrainingOrderDetailActivity_ViewBinding<T extends EdSignTrainingOrderDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind; unbind tests it to reject a repeated
     * call.
     */
    protected T target;

    /**
     * Only three views get listeners, so only these three references are kept for detaching them
     * in unbind.
     */
    private View viewContactCustomerService;
    private View viewTicketXuzhi;
    private View viewBack;

    /**
     * Any id missing from source, or a view of the wrong class, throws during construction, so a
     * layout change must keep every id listed below.
     */
    @UiThread
    public EdSignTrainingOrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The refresh layout is a third-party SmartRefreshLayout, so the cast fails if the layout
        // declares a plain container under this id.
        target.my_ticket_order_smart = Utils.findRequiredViewAsType(source, R.id.my_ticket_order_smart, "field 'my_ticket_order_smart'", SmartRefreshLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // This view is needed as both a typed field and a click source, so it is fetched untyped
        // first and cast separately.
        view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
        target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
        viewContactCustomerService = view;
        // Every listener here calls the same onClick with the clicked view, and the debouncing
        // wrapper drops a click that comes before clicks are re-enabled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Field names do not follow the ids here: iv_transation_status feeds ivOrderStatues, and
        // the same holds for several lines below.
        target.ivOrderStatues = Utils.findRequiredViewAsType(source, R.id.iv_transation_status, "field 'ivOrderStatues'", ImageView.class);
        target.tv_transation_status = Utils.findRequiredViewAsType(source, R.id.tv_transation_status, "field 'tv_transation_status'", TextView.class);
        target.tv_transation_time = Utils.findRequiredViewAsType(source, R.id.tv_transation_time, "field 'tv_transation_time'", TextView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
        // The goods ids in the layout feed the sign order fields, so iv_goods_name lands in
        // tvSignOrderTitle and tv_goods_content in tvSignOrderPrice.
        target.ivSignOrder = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'ivSignOrder'", ImageView.class);
        target.tvSignOrderTitle = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'tvSignOrderTitle'", TextView.class);
        target.tvSignOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tvSignOrderPrice'", TextView.class);
        target.tvSignOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tvSignOrderNumber'", TextView.class);
        target.tvRemainingTicketId = Utils.findRequiredViewAsType(source, R.id.tv_remaining_ticket_id, "field 'tvRemainingTicketId'", TextView.class);
        target.ivTicketSwap = Utils.findRequiredViewAsType(source, R.id.iv_ticket_swap, "field 'ivTicketSwap'", ImageView.class);
        target.lltSwapTicket = Utils.findRequiredViewAsType(source, R.id.llt_swap_ticket, "field 'lltSwapTicket'", LinearLayout.class);
        target.ivSwapGoodsIcon = Utils.findRequiredViewAsType(source, R.id.iv_swap_goods_icon, "field 'ivSwapGoodsIcon'", ImageView.class);
        target.ivSwapGoodsName = Utils.findRequiredViewAsType(source, R.id.iv_swap_goods_name, "field 'ivSwapGoodsName'", TextView.class);
        target.tvSwapGoodsContent = Utils.findRequiredViewAsType(source, R.id.tv_swap_goods_content, "field 'tvSwapGoodsContent'", TextView.class);
        target.tvSwapGoodsNumber = Utils.findRequiredViewAsType(source, R.id.tv_swap_goods_number, "field 'tvSwapGoodsNumber'", TextView.class);
        target.tvSwapRemainingTicketId = Utils.findRequiredViewAsType(source, R.id.tv_swap_remaining_ticket_id, "field 'tvSwapRemainingTicketId'", TextView.class);
        target.ivTicketSwaps = Utils.findRequiredViewAsType(source, R.id.iv_ticket_swaps, "field 'ivTicketSwaps'", ImageView.class);
        // Two RecyclerViews with similar field names: rlvOrderDetailList comes from
        // rlv_order_detail and recyclerView from rlv_qr_code.
        target.rlvOrderDetailList = Utils.findRequiredViewAsType(source, R.id.rlv_order_detail, "field 'rlvOrderDetailList'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_qr_code, "field 'recyclerView'", RecyclerView.class);
        // rlt_btn_logistics is cast to LinearLayout despite its prefix, so the layout element
        // under this id must be a LinearLayout.
        target.rlt_btn_logistics = Utils.findRequiredViewAsType(source, R.id.rlt_btn_logistics, "field 'rlt_btn_logistics'", LinearLayout.class);
        target.rlv_bottom_button = Utils.findRequiredViewAsType(source, R.id.rlv_bottom_button, "field 'rlv_bottom_button'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ticket_xuzhi, "field 'tv_ticket_xuzhi' and method 'onClick'");
        target.tv_ticket_xuzhi = Utils.castView(view, R.id.tv_ticket_xuzhi, "field 'tv_ticket_xuzhi'", TextView.class);
        viewTicketXuzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
        target.rlvTicketPriceInfo = Utils.findRequiredViewAsType(source, R.id.rlv_ticket_price_info, "field 'rlvTicketPriceInfo'", RecyclerView.class);
        target.countDownLayout = Utils.findRequiredViewAsType(source, R.id.countDownLayout, "field 'countDownLayout'", LinearLayout.class);
        // CountdownView comes from an outside library, so this id must point at that widget class
        // or the typed lookup throws.
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownView, "field 'countdownView'", CountdownView.class);
        target.countdownText = Utils.findRequiredViewAsType(source, R.id.countdownText, "field 'countdownText'", TextView.class);
        target.peopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.addPeopleList, "field 'peopleRecyclerView'", RecyclerView.class);
        // The back id belongs to the common library's resources; the listener is attached but the
        // activity keeps no field for this view.
        view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * CallSuper means an overriding subclass must call this method, or its bound fields and
     * listeners are never released.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice; after the first call target is null and this line
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field the constructor set is nulled here, so a field added to the constructor
        // needs a matching line in this list.
        target.my_ticket_order_smart = null;
        target.tv_title = null;
        target.llt_contact_customer_service = null;
        target.ivOrderStatues = null;
        target.tv_transation_status = null;
        target.tv_transation_time = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.ivSignOrder = null;
        target.tvSignOrderTitle = null;
        target.tvSignOrderPrice = null;
        target.tvSignOrderNumber = null;
        target.tvRemainingTicketId = null;
        target.ivTicketSwap = null;
        target.lltSwapTicket = null;
        target.ivSwapGoodsIcon = null;
        target.ivSwapGoodsName = null;
        target.tvSwapGoodsContent = null;
        target.tvSwapGoodsNumber = null;
        target.tvSwapRemainingTicketId = null;
        target.ivTicketSwaps = null;
        target.rlvOrderDetailList = null;
        target.recyclerView = null;
        target.rlt_btn_logistics = null;
        target.rlv_bottom_button = null;
        target.tv_ticket_xuzhi = null;
        target.typeLayout = null;
        target.rlvTicketPriceInfo = null;
        target.countDownLayout = null;
        target.countdownView = null;
        target.countdownText = null;
        target.peopleRecyclerView = null;

        // Removing the listeners drops the views' hold on the target through the anonymous
        // classes, which capture it.
        viewContactCustomerService.setOnClickListener(null);
        viewContactCustomerService = null;
        viewTicketXuzhi.setOnClickListener(null);
        viewTicketXuzhi = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        // Clearing the target last marks the binding as finished, so the next unbind throws.
        this.target = null;
    }
}
