/*
 * Shows one ticket order's detail and handles the actions the server offers on it. initView2 gets
 * order_no from either a route parameter string or intent extras and wires up the lists and
 * adapters. initData22 then requests the detail; each successful response is drawn by initData and
 * may open a lucky-draw prompt. TicketButtonStatusEvent posts on EventBus are handled in
 * buttonStatus, which leads to payment, delete, cancel, transfer or exchange, and the network
 * actions reload the detail. Fields id, price, count and statusCode are filled by initData and
 * read later by those handlers, so they hold order values only after a detail response has been
 * drawn.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.AutoVerticalScrollViewSwitchDataUtil;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.mine.lottery.ScratchCardActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdOrderButtonStatusAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignDetailAssigneeAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignTrainingOrderDetailAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignTrainingOrderDetailListAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTrainingTicketInfoAdapter;
import com.business.zhi20.v2.view.store.tickets.dialog.LuckyDrawDialog;
import com.business.zhi20.v2.view.store.tickets.dialog.TransferTicketDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.eventbus.TicketButtonStatusEvent;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.EdSignDetailReceiveBean;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTainingOrderDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 活动门票订单  -----详情
 */

@Route(path = "/ck/tickets_detail")
public class EdSignTrainingOrderDetailActivity extends BaseActivity {
    /**
     * Switches between the loading, content and load-error states. Its click action, set in
     * initView2, retries the detail request.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.iv_transation_status)
    ImageView ivOrderStatues;
    @BindView(R.id.iv_goods_icon)
    ImageView ivSignOrder;
    @BindView(R.id.iv_swap_goods_icon)
    ImageView ivSwapGoodsIcon;
    @BindView(R.id.iv_ticket_swap)
    ImageView ivTicketSwap;
    @BindView(R.id.iv_ticket_swaps)
    ImageView ivTicketSwaps;
    @BindView(R.id.tv_goods_content)
    TextView tvSignOrderPrice;
    @BindView(R.id.tv_goods_number)
    TextView tvSignOrderNumber;
    @BindView(R.id.iv_goods_name)
    TextView tvSignOrderTitle;
    @BindView(R.id.iv_swap_goods_name)
    TextView ivSwapGoodsName;
    @BindView(R.id.tv_swap_goods_content)
    TextView tvSwapGoodsContent;
    @BindView(R.id.tv_swap_goods_number)
    TextView tvSwapGoodsNumber;
    @BindView(R.id.tv_transation_status)
    TextView tv_transation_status;
    @BindView(R.id.tv_transation_time)
    TextView tv_transation_time;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_ticket_xuzhi)
    TextView tv_ticket_xuzhi;
    @BindView(R.id.tv_remaining_ticket_id)
    TextView tvRemainingTicketId;
    @BindView(R.id.tv_swap_remaining_ticket_id)
    TextView tvSwapRemainingTicketId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;
    @BindView(R.id.rlt_btn_logistics)
    LinearLayout rlt_btn_logistics;
    @BindView(R.id.llt_swap_ticket)
    LinearLayout lltSwapTicket;
    @BindView(R.id.my_ticket_order_smart)
    SmartRefreshLayout my_ticket_order_smart;
    @BindView(R.id.rlv_qr_code)
    RecyclerView recyclerView;
    @BindView(R.id.rlv_order_detail)
    RecyclerView rlvOrderDetailList;
    @BindView(R.id.countDownLayout)
    LinearLayout countDownLayout;
    @BindView(R.id.countdownText)
    TextView countdownText;
    @BindView(R.id.countdownView)
    CountdownView countdownView;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlv_bottom_button;
    @BindView(R.id.rlv_ticket_price_info)
    RecyclerView rlvTicketPriceInfo;
    @BindView(R.id.addPeopleList)
    RecyclerView peopleRecyclerView;


    /**
     * Numeric order id from the last drawn response. It is passed to the QR adapter, the payment
     * screen (as text), the exchange screen and the directed-transfer screen.
     */
    private int id;
    /**
     * order_no keys every request made here. price holds order_fee from the last drawn response
     * and goes to the button adapter and the payment screen.
     */
    private String order_no, price;
    private EdSignTrainingOrderDetailAdapter edSignTrainingOrderDetailAdapter;
    private EdSignTrainingOrderDetailListAdapter edSignTrainingOrderDetailListAdapter;
    private EdSignUpTrainingTicketInfoAdapter edSignUpTrainingTicketInfoAdapter;
    private EdSignDetailAssigneeAdapter assigneeAdapter;

    private LinearLayoutManager linearLayoutManager, linearLayoutManager2;
    private EdOrderButtonStatusAdapter edOrderButtonStatusAdapter;
    /**
     * Read from the intent extras only on the non-route path in initView2. When true, both back
     * paths open the order list screen before this one closes.
     */
    private boolean is_wxpay;
    /**
     * Both are reset to 0 at the start of initData. count is the largest transfer amount accepted
     * in the share dialog. statusCode is 4 or 0 and is sent to the exchange screen.
     */
    private int count = 0, statusCode;
    /**
     * Replaced by the server's QR list on every render, so after a response without that list it
     * can be null.
     */
    private List<EdSignTainingOrderDetailInfo.DataBean.TicketAcodeBean> qrCodeListBeanArrayList = new ArrayList<>();


    @SuppressLint("CheckResult")
    private void delOrderRequest() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManagerTicket.build(App.INSTANCE).getZqTicketOrderListDel(order_no)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean data) {
                        hideLoading();
                        // The detail reload starts before the status is checked, so a failed
                        // delete still redraws the screen with the current server state.
                        initData22(null);
                        if (data.isStatus()) {
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                            finish();
                        } else {
                            showError(data.getError_msg());
                        }
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignTrainingOrderDetailActivity.this));
                });
    }

    @SuppressLint("CheckResult")
    private void cancelOrderRequest() {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManagerTicket.build(App.INSTANCE).getZqTicketOrderListCancel(order_no)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean data) {
                        // No hideLoading on this path: the reload started here calls hideLoading
                        // when its own response or error arrives, and that closes the dialog shown
                        // above.
                        initData22(null);
                        if (data.isStatus()) {
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                        } else {
                            showError(data.getError_msg());
                        }
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignTrainingOrderDetailActivity.this));
                });
    }

    @SuppressLint("CheckResult")
    private void cancelTransferPeople(int position) {
        showLoading();
        EdSignDetailReceiveBean item = assigneeAdapter.getItem(position);
        RetrofitManagerTicket.build(getApplicationContext()).cancelTicketTransferItem(order_no, item.getId())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        new Consumer<BaseReponseRsp<String>>() {
                            @Override
                            public void accept(BaseReponseRsp<String> rsp) {
                                hideLoading();
                                if (rsp.status) {
                                    assigneeAdapter.remove(position);
                                } else {
                                    showError(rsp.error_msg);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                        MyApplication.getInstance(), EdSignTrainingOrderDetailActivity.this));
                            }
                        });
    }

    /**
     * Draws one detail response onto every view and adapter and sets count and statusCode for the
     * action handlers. It runs on each successful load, so anything it only ever shows, not hides,
     * keeps its state across reloads.
     */
    private void initData(EdSignTainingOrderDetailInfo info) {
        count = 0;
        statusCode = 0;
        id = info.getData().id;
        if (info != null) {
            tv_transation_status.setText(info.getData().getPay_status() + "");
            tv_transation_time.setText(getResources().getString(R.string.zhi20_v2_name_247) + info.getData().getCreated_at());

            // Status 0 and 1 each have their own icon; any other value, including negative ones,
            // gets the closed icon.
            switch (info.getData().getStatus()) {
                case 0:
                    ivOrderStatues.setBackgroundResource(R.mipmap.zhi_order_paid);
                    break;
                case 1:
                    ivOrderStatues.setBackgroundResource(R.mipmap.zhi_order_pay_success);
                    break;
                default:
                    ivOrderStatues.setBackgroundResource(R.mipmap.zhi_order_close);
                    break;
            }
            tv_user_name.setText(info.getData().getUser_info().getName());
            tv_user_phone.setText(info.getData().getUser_info().getPhone());

            // A null assignee list leaves the rows from the previous load in place instead of
            // clearing them.
            if (info.getData().appoint_accept_list != null) {
                assigneeAdapter.setNewData(info.getData().appoint_accept_list);
            }

            // Only the value 1 shows both swap icons; any other value hides them.
            if (info.getData().is_exchange == 1) {
                //可以兑换
                ivTicketSwap.setVisibility(View.VISIBLE);
                ivTicketSwaps.setVisibility(View.VISIBLE);
            } else {
                ivTicketSwap.setVisibility(View.GONE);
                ivTicketSwaps.setVisibility(View.GONE);
            }
            BitmapUtil.setGlideImage(ivSignOrder, info.getData().getImg(), R.color.transparent);

            String title = "" + info.getData().getGoods_name();
            tvSignOrderTitle.setText(title);
            edSignTrainingOrderDetailAdapter.setTrainTitle(title);
            // The fee is scaled to whole cents before formatting. For example, 12.5 becomes 1250
            // cents, which centToYuanGrouped turns back into grouped yuan text. longValueExact
            // throws ArithmeticException when a fraction is left after scaling, such as 12.345
            // giving 1234.5, or when the result does not fit in a long. That ends this render
            // partway.
            BigDecimal fee = new BigDecimal(info.getData().getGoods_fee());
            BigDecimal centsPerYuan = BigDecimal.valueOf(100);
            long centPrice = fee.multiply(centsPerYuan).longValueExact();
            String goodsPrice = PriceSubstringUtil.centToYuanGrouped(centPrice);
            tvSignOrderPrice.setText("¥" + goodsPrice);
            tvSignOrderNumber.setText("x" + info.getData().getGoods_num());
            String meeting_apply_id_number = info.getData().getMeeting_apply_id_number();
            // A null or empty id number hides the row, so no blank line is left in the card.
            if (meeting_apply_id_number == null || "".equals(meeting_apply_id_number)) {
                tvRemainingTicketId.setVisibility(View.GONE);
            } else {
                tvRemainingTicketId.setText(meeting_apply_id_number);
                tvRemainingTicketId.setVisibility(View.VISIBLE);
            }
            EdSignTainingOrderDetailInfo.DataBean.ExchangeTicketBean exchange_ticket = info.getData().exchange_ticket;
            // The exchanged-ticket block appears only when the response carries one. Its fee is
            // shown as received, without the cent conversion used for the main ticket.
            if (exchange_ticket != null) {
                lltSwapTicket.setVisibility(View.VISIBLE);
                //兑换门票信息
                BitmapUtil.setGlideImage(ivSwapGoodsIcon, exchange_ticket.img, R.color.transparent);
                ivSwapGoodsName.setText(exchange_ticket.goods_name);
                tvSwapGoodsContent.setText("¥" + exchange_ticket.goods_fee);
                tvSwapGoodsNumber.setText("x" + exchange_ticket.goods_num);
                String swapMeetingApplyIdNumber = exchange_ticket.meeting_apply_id_number;
                tvSwapRemainingTicketId.setText(swapMeetingApplyIdNumber);
                tvSwapRemainingTicketId.setVisibility(TextUtils.isEmpty(swapMeetingApplyIdNumber) ? View.GONE : View.VISIBLE);
            } else {
                lltSwapTicket.setVisibility(View.GONE);
            }

            //是否显示 TIP信息
            price = info.getData().getOrder_fee();
            // The price-detail list is hidden when null or empty, but the adapter still receives
            // that list either way.
            if (info.getData().pay_extend == null || info.getData().pay_extend.size() == 0) {
                rlvTicketPriceInfo.setVisibility(View.GONE);
            } else {
                rlvTicketPriceInfo.setVisibility(View.VISIBLE);
            }
            edSignUpTrainingTicketInfoAdapter.setNewData(info.getData().pay_extend);
            edSignTrainingOrderDetailListAdapter.setData(info.getData().getExtend());

            // With no buttons the whole bar is hidden. The notice link becomes visible when a
            // share or exchange button is present; nothing in this method hides it again.
            List<String> status_button = info.getData().getStatus_button();
            if (status_button == null || status_button.size() <= 0) {
                rlt_btn_logistics.setVisibility(View.GONE);
            } else {
                rlt_btn_logistics.setVisibility(View.VISIBLE);
                for (int i = 0; i < status_button.size(); i++) {
                    if (TextUtils.equals("is_share_button", status_button.get(i)) ||
                            TextUtils.equals("is_exchange_button", status_button.get(i)))
                        tv_ticket_xuzhi.setVisibility(View.VISIBLE);
                }
            }
            // The adapter gets the list even when it is null or empty, together with order_no and
            // the latest price. buttonStatus handles the same status strings, such as
            // "is_share_button", when they arrive as TicketButtonStatusEvent.
            edOrderButtonStatusAdapter.setData(status_button, order_no, price);
            qrCodeListBeanArrayList = info.getData().getTicket_qcode();
            // QR codes show only for order status 1 with a non-empty list. Otherwise count and
            // statusCode stay at the 0 set above, so every transfer amount above 0 is refused in
            // the share dialog.
            if (qrCodeListBeanArrayList == null || qrCodeListBeanArrayList.size() <= 0
                    || info.getData().getStatus() != 1) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                // count takes the value from the last ticket with status 0. statusCode is set only
                // when some ticket has status 4 and otherwise stays 0; it is later
                // passed to the exchange screen.
                for (int i = 0; i < qrCodeListBeanArrayList.size(); i++) {
                    if (qrCodeListBeanArrayList.get(i).getStatus() == 0) {
                        count = qrCodeListBeanArrayList.get(i).getCount();
                    } else if (qrCodeListBeanArrayList.get(i).getStatus() == 4) {
                        statusCode = qrCodeListBeanArrayList.get(i).getStatus();
                    }
                }
                // The adapter gets the raw goods name, not the title string built above, along
                // with order_no and id.
                edSignTrainingOrderDetailAdapter.setData(qrCodeListBeanArrayList, info.getData().getGoods_name(), order_no, id);
            }
        }

        //秒
        long countdown = info.getData().getOff_time() * 1000L;
        if (countdown > 0) {
            countDownLayout.setVisibility(View.VISIBLE);
            countdownView.start(countdown);

            // Every 1000 ms the remaining milliseconds are formatted into the text line. The
            // listeners are set again on each render, so only the latest ones stay attached.
            countdownView.setOnCountdownIntervalListener(1000, (cv, remainTime) -> {
                String newTime = AutoVerticalScrollViewSwitchDataUtil.getInstance().getStringCountDownHourTime(remainTime);
                countdownText.setText(newTime);
            });
            // When time runs out, the layout is hidden and the detail is reloaded, so the status
            // and buttons reflect the server state after the deadline.
            countdownView.setOnCountdownEndListener(cv -> {
                countDownLayout.setVisibility(View.GONE);
                countdownView.stop();
                initData22(null);
            });
        } else {
            countDownLayout.setVisibility(View.GONE);
            countdownView.stop();
            countdownView.allShowZero();
        }

    }

    /**
     * Offers a lottery prompt only when the raffle data exists, is_raffle is 1 and count is above
     * 0. It is called after every successful load, so it appears again on each reload while those
     * conditions hold.
     */
    private void showLuckyDrawDialog(EdSignTainingOrderDetailInfo info){
        EdSignTainingOrderDetailInfo.DataBean.RaffleCompleteUrlBean raffle_complete = info.getData().getRaffle_complete();
        if (raffle_complete != null && raffle_complete.getIs_raffle() == 1 && raffle_complete.getCount() > 0) {
            LuckyDrawDialog luckyDrawDialog = new LuckyDrawDialog();
            luckyDrawDialog.setLuckyDrawCallBack(new LuckyDrawDialog.LuckyDrawCallBack() {
                @Override
                public void getPosition(int position) {
                    // Only position 1 acts: it opens the scratch-card screen with the raffle id.
                    // Any other position just lets the dialog close.
                    if (position == 1) {
                        ScratchCardActivity.Companion.open(EdSignTrainingOrderDetailActivity.this, info.getData().getRaffle_complete().getId());
                    }
                }
            });
            luckyDrawDialog.showDialog(EdSignTrainingOrderDetailActivity.this, fragmentManager);
            luckyDrawDialog.setData("您有" + raffle_complete.getCount() + "次抽奖机会");
        }
    }


    @SuppressLint("CheckResult")
    private void ticketConfirmShare(int code) {
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManagerTicket.build(getApplicationContext()).ticketCateTransfer(order_no, code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ResponseBoolBean>() {
                    @Override
                    public void accept(ResponseBoolBean data) {
                        hideLoading();
                        if (data.isStatus()) {
                            EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                            initData22(null);
                        } else {
                            showError(data.getError_msg());
                        }
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignTrainingOrderDetailActivity.this));
                });
    }

    /**
     * Both are read from the intent in initView2 and decide how order_no is found.
     */
    private String link, parameter;
    /**
     * The first onResume skips the reload. Each later return to this screen, such as after
     * payment, reloads the detail.
     */
    private boolean isFirstResume = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstResume) {//首次 onResume 不重新加载
            initData22(null);
            MLog.e("rrrr", "onResume");
        }
        isFirstResume = false;
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManagerTicket.build(getApplicationContext()).getZqOrderDetail(order_no)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdSignTainingOrderDetailInfo>() {
                    @Override
                    public void accept(EdSignTainingOrderDetailInfo data) {
                        hideLoading();
                        if (data.isStatus()) {
                            my_ticket_order_smart.setVisibility(View.VISIBLE);
                            initData(data);
                            showLuckyDrawDialog(data);
                            typeLayout.showContent();
                        } else {
                            showError(data.getError_msg());
                            typeLayout.showLoadError();
                        }
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), EdSignTrainingOrderDetailActivity.this));
                    typeLayout.showLoadError();
                });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_sign_trainingretail_order_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        // On the route path, order_no comes from the parameter string and is_wxpay stays false. An
        // empty parameter only shows a toast and leaves order_no null.
        if (TextUtils.equals("/ck/tickets_detail", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                // Expects query-style text such as "a=1&id=XYZ", which yields order_no "XYZ". Each
                // pair needs a value after "=", because split drops trailing empty strings and
                // keyValue[1] would then be out of bounds. If no "id" key appears, order_no stays
                // null.
                String[] pairs = parameter.split("&");
                for (int i = 0; i < pairs.length; i++) {
                    String[] keyValue = pairs[i].split("=");
                    if (TextUtils.equals("id", keyValue[0])) {
                        order_no = keyValue[1];
                        break;
                    }
                }
            } else {
                Util.showTextBToast(App.INSTANCE, "参数错误", false);
            }
        } else {
            // Outside the route, order_no and is_wxpay come straight from the intent extras;
            // is_wxpay defaults to false.
            order_no = getIntent().getStringExtra("order_no");
            is_wxpay = getIntent().getBooleanExtra("is_wxpay", false);
        }

        // Pull-to-refresh and load-more are both off. Reloads come only from resume, events, retry
        // and the countdown's end.
        my_ticket_order_smart.setEnableRefresh(false);
        my_ticket_order_smart.setEnableLoadMore(false);
        tv_title.setText("门票订单详情");
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        tvSignOrderNumber.setVisibility(View.VISIBLE);
        tv_ticket_xuzhi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Horizontal spacing for the QR cards by adapter position. The first check wins, so a
        // single card gets only the first-card offsets. With 4 cards: position 0 gets 12 dp on the
        // left, position 3 gets 12 dp on the right, odd position 1 gets 8 dp on the right and even
        // position 2 gets 0 on the left.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = Util.dip2px(12);
                    outRect.right = Util.dip2px(-1);
                } else if (parent.getChildAdapterPosition(view) == (edSignTrainingOrderDetailAdapter.getItemCount() - 1)) {
                    outRect.left = Util.dip2px(-1);
                    outRect.right = Util.dip2px(12);
                } else {
                    if (parent.getChildAdapterPosition(view) % 2 != 0) {
                        outRect.left = Util.dip2px(-1);
                        outRect.right = Util.dip2px(8);
                    } else {
                        outRect.left = 0;
                        outRect.right = Util.dip2px(-1);
                    }
                }

            }
        });
        //加载二维码
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        edSignTrainingOrderDetailAdapter = new EdSignTrainingOrderDetailAdapter(this);
        recyclerView.setAdapter(edSignTrainingOrderDetailAdapter);

        edSignUpTrainingTicketInfoAdapter = new EdSignUpTrainingTicketInfoAdapter(R.layout.rlv_ed_sign_up_traing_ticket_info_layout);
        rlvTicketPriceInfo.setLayoutManager(new LinearLayoutManager(this));
        rlvTicketPriceInfo.setAdapter(edSignUpTrainingTicketInfoAdapter);

        //加载订单列表
        linearLayoutManager = new LinearLayoutManager(this);
        rlvOrderDetailList.setLayoutManager(linearLayoutManager);
        edSignTrainingOrderDetailListAdapter = new EdSignTrainingOrderDetailListAdapter(this);
        rlvOrderDetailList.setAdapter(edSignTrainingOrderDetailListAdapter);

        //被指定人列表
        peopleRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts with an empty list. A child click on any row cancels that assignee via
        // cancelTransferPeople.
        assigneeAdapter = new EdSignDetailAssigneeAdapter(new ArrayList<>());
        peopleRecyclerView.setAdapter(assigneeAdapter);
        assigneeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                cancelTransferPeople(position);
            }
        });

        //开始加载底部按钮
        linearLayoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The base class's loadingDialog is passed in alongside this activity.
        edOrderButtonStatusAdapter = new EdOrderButtonStatusAdapter(this, loadingDialog);
        rlv_bottom_button.setLayoutManager(linearLayoutManager2);
        rlv_bottom_button.setAdapter(edOrderButtonStatusAdapter);
        // Retry from the error state shows loading again and repeats the detail request.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int stateCode) {
                typeLayout.showLoading();
                initData22(null);
            }
        });

        typeLayout.showLoading();
    }

    @OnClick({R.id.rlt_back, R.id.llt_contact_customer_service, R.id.tv_ticket_xuzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                if (is_wxpay) {
                    startActivity(new Intent(EdSignTrainingOrderDetailActivity.this, EdSignUpTrainingOrderListActivity.class));
                }
                finish();
                break;
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.tv_ticket_xuzhi:
                startActivity(new Intent(EdSignTrainingOrderDetailActivity.this, TicketExchangeWebActivity.class));
                break;
        }
    }

    @Subscribe
    public void buttonStatus(TicketButtonStatusEvent event) {
        if (event == null) {
            return;
        }

        if (event.eventType != 0) {
            return;
        }

        Intent intent;
        switch (event.status) {
            // Payment uses type 2, the last order_fee as price, id as text and order_no.
            case "pay":
                intent = new Intent(activity, AllOrderPayActivity.class)
                        .putExtra("type", 2)
                        .putExtra("price", price)
                        .putExtra("order_id", id + "")
                        .putExtra("order_no", order_no);
                startActivity(intent);
                break;
            case "del":
                delOrderRequest();
                break;
            case "cancel":
                // Cancelling needs confirmation; only dialog position 1 sends the cancel request.
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                commonAlertDialog.setCommonAlertCallBack(position -> {
                    if (position == 1) {
                        cancelOrderRequest();
                    }
                });
                commonAlertDialog.setType(1);
                commonAlertDialog.setViewStyle(false, true, false);
                commonAlertDialog.setOutOnclick(false);
                commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
                commonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_604), getResources().getString(R.string.cancel),getResources().getString(R.string.zhi20_v2_name_53));
                commonAlertDialog.showDialog(this, fragmentManager);
                break;
            case "is_share_button":
                // The dialog shows count as the limit. On msg 1, the entered text in type is
                // parsed as an int. For example, with count 3, entering 5 shows a toast with the
                // limit and stops, while entering 2 asks for confirmation and then calls
                // ticketConfirmShare(2).
                TransferTicketDialog dialogImage = new TransferTicketDialog();
                dialogImage.setTransferTicketCallBack(new TransferTicketDialog.TransferTicketCallBack() {
                    @Override
                    public void post(int msg, String type) {
                        if (msg == 1) {
                            int idCount = Integer.valueOf(type);
                            if (idCount > count) {
                                Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_418) + count);
                                return;
                            }
                            TipsNoticeDialog tipsNoticeDialog = TipsNoticeDialog.getInstance(getSupportFragmentManager(), "提示", false, "确定转让?", "取消", "确定");
                            tipsNoticeDialog.setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {
                                @Override
                                public void btnOk() {
                                    ticketConfirmShare(Integer.valueOf(type));
                                }
                            });
                        }
                    }
                });
                dialogImage.setViewData(getResources().getString(R.string.zhi20_v2_name_412) + count, 1, count);
                dialogImage.showDialog(EdSignTrainingOrderDetailActivity.this, fragmentManager);
                break;
            case "is_exchange_button":
                // Passes the order id and statusCode, which is 4 when any QR ticket had status 4
                // in the last render and 0 otherwise.
                intent = new Intent(activity, TicketExchangeActivity.class)
                        .putExtra("orderId", id).putExtra("status_code", statusCode);
                startActivity(intent);
                break;
            case "is_appoint_transfer"://被指定转赠
                // Opens the directed-transfer screen with the order id and order number.
                EdSignTrainingDirectedActivity.launch(activity, id, order_no);
                break;
        }
    }

    @Subscribe
    public void onEventRefresh(StroeTicketsUpdataEvent event) {
        if (event != null) {
            typeLayout.showLoading();
            initData22(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && is_wxpay) {
            startActivity(new Intent(EdSignTrainingOrderDetailActivity.this, EdSignUpTrainingOrderListActivity.class));
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

}
