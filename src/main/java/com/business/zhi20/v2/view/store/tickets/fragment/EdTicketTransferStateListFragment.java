/*
 * Shows the tickets of one order that are in a single status, chosen by the status_code argument,
 * and lets the user act on them. initView reads the arguments and builds either a five-column
 * ticket grid (codes 0 to 3) or a swap list (codes 4 and 5). initData(View, Bundle) then loads the
 * order's tickets for that status and hands the reply to initData(bean), which fills the header
 * count, the list and the bottom buttons. Transfer, cancel-transfer, swap-refresh events and the
 * page becoming visible all reload through initData(null, null), while isInit keeps those reloads
 * away until the views are ready. The EventBus registration made in initView is undone in
 * onDestroy.
 */
package com.business.zhi20.v2.view.store.tickets.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpSwapCancelListActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingSwapDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.TicketExchangeActivity;
import com.business.zhi20.v2.view.store.tickets.activity.TicketExchangeWebActivity;
import com.business.zhi20.v2.view.store.tickets.adapter.EdOrderButtonStatusAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.EdSignUpTrainingSwapAdapter;
import com.business.zhi20.v2.view.store.tickets.adapter.EdTicketTransferStateListAdapter;
import com.business.zhi20.v2.view.store.tickets.dialog.QrCodeBigImgDisplayPageDialog;
import com.business.zhi20.v2.view.store.tickets.dialog.TransferTicketDialog;
import com.business.zhi20.v2.view.wallet.MyWalletMoneyBagActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.eventbus.TicketButtonStatusEvent;
import com.example.commonlib.eventbus.TicketSwapRefreshEvent;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateListInfo;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.rlvmanager.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One instance serves one status page, and most methods branch on status_code to decide the
 * layout, the click behaviour and which bottom controls may appear.
 */
public class EdTicketTransferStateListFragment extends BaseFragment {


    @BindView(R.id.llt_ticket_number)
    LinearLayout lltTicketNumber;
    @BindView(R.id.tv_ticket_number)
    TextView tvTicketNumber;
    @BindView(R.id.tv_ticket_xuzhi)
    TextView tvTicketXuzhi;
    @BindView(R.id.rlv_retail_order)
    RecyclerView rlvTicketTransfer;
    @BindView(R.id.rlt_btn_logistics)
    LinearLayout rltBtnLogistics;
    @BindView(R.id.btn_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_transfer_state)
    TextView tvTransferState;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlvBottomButton;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Read from the arguments in initView. Codes 0 to 3 use the grid and codes 4 and 5 use the
     * swap list; any other value builds no list adapter at all.
     */
    private int status_code;
    private int is_share_button;
    /**
     * Order id from the arguments. It is sent as orderId to the exchange screen and, as a string,
     * to the cancel-swap list.
     */
    private int id;
    /**
     * Set in initView and cleared in onDestroy. setUserVisibleHint reloads only while it is true,
     * so a visibility change before the views are bound never touches them.
     */
    private boolean isInit;
    private EdTicketTransferStateListAdapter edTicketTransferStateListAdapter;
    private EdSignUpTrainingSwapAdapter signUpTrainingSwapAdapter;
    /**
     * Recomputed on every load and used as the upper limit for the quantity accepted by both
     * transfer dialogs.
     */
    private int count = 0;// 可转让或可取消转让的门票张数
    private String goods_name;// 门票名称
    private String order_no;//订单编号
    /**
     * The grid item click prefixes this value with # before handing it to the QR dialog.
     */
    private String qr_color;

    /**
     * Replaced by the ticket list of each load. The grid item click passes this same list,
     * together with the tapped position, to the QR dialog.
     */
    private List<EdTicketTransferStateListInfo.DataBean.TicketListBean> transferStateList = new ArrayList<>();

    private CustomGridLayoutManager gridLayoutManager;
    private EdOrderButtonStatusAdapter edOrderButtonStatusAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Button keys from the latest reply. They drive the notice link, the bottom button adapter
     * and, in status 0, whether the button bar shows.
     */
    private List<String> button;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ed_ticket_transfer_state_layout, container, false);
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(View view, Bundle savedInstanceState) {
        super.initData(view, savedInstanceState);
        // Requests the tickets of order_no in status status_code. Both values come from the
        // arguments in initView and are null and 0 until it has run. A reply with a false status
        // shows the server message and the load-error view.
        RetrofitManagerTicket.build(getContext()).getTicketCateStatus(order_no, status_code)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.isStatus()) {
                        initData(bean);
                    } else {
                        showError(bean.getError_msg());
                        typeLayout.showLoadError();
                    }
                }, throwable -> {
                    // A failure shows the no-network view when the device is offline and the
                    // generic load-error view otherwise; the error message is shown in both cases.
                    if (!NetWorkUtils.isNetWorkConnect(getContext())) {
                        typeLayout.showNetError();
                    } else {
                        typeLayout.showLoadError();
                    }
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The check stops a repeated initView from registering twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getArguments() != null) {
            // A missing status_code falls back to 0.
            status_code = getArguments().getInt("status_code", 0);
            order_no = getArguments().getString("order_no");
            id = getArguments().getInt("id");
        }
        isInit = true;
        // The cast requires the list's parent to be a LinearLayout. The margins set below change
        // these params in place.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlvTicketTransfer.getLayoutParams(); //取控件当前的布局参数
        // Only one of the two list adapters is ever created. Later code tells the two modes apart
        // by which adapter is non-null, so a new status code must be added to one of these
        // branches.
        if (status_code == 0 || status_code == 1 || status_code == 2 || status_code == 3) {
            gridLayoutManager = new CustomGridLayoutManager(activity, 5);
            edTicketTransferStateListAdapter = new EdTicketTransferStateListAdapter(activity);
            rlvTicketTransfer.setLayoutManager(gridLayoutManager);
            rlvTicketTransfer.setAdapter(edTicketTransferStateListAdapter);
            linearParams.setMargins(Util.dip2px(10), 0, Util.dip2px(10), 0);//左、上、右、下
        } else if (status_code == 4 || status_code == 5) {
            //4 互换中，5 已互换
            rlvTicketTransfer.setLayoutManager(new LinearLayoutManager(activity));
            signUpTrainingSwapAdapter = new EdSignUpTrainingSwapAdapter(R.layout.rlv_item_edsignup_training_swap_layout);
            // The "me" icon is shown only on the code 5 page.
            signUpTrainingSwapAdapter.setIsMeIconShow(status_code == 4 ? false : true);
            rlvTicketTransfer.setAdapter(signUpTrainingSwapAdapter);
            linearParams.setMargins(0, 0, 0, 0);//左、上、右、下
        }

        tvTicketXuzhi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

        linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        edOrderButtonStatusAdapter = new EdOrderButtonStatusAdapter(activity, loadingDialog);
        rlvBottomButton.setLayoutManager(linearLayoutManager);
        rlvBottomButton.setAdapter(edOrderButtonStatusAdapter);
    }

    @Override
    protected void initEvent(View view, Bundle savedInstanceState) {
        super.initEvent(view, savedInstanceState);
        // Listeners are attached only to the adapter that initView created, so this must run after
        // initView. Otherwise neither list gets a listener.
        if (null != edTicketTransferStateListAdapter) {
            edTicketTransferStateListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Tapping a grid ticket in status 0 opens the enlarged QR code for that
                    // position. Statuses 1 and 2 only show a toast, and status 3 offers a jump to
                    // the wallet. The 4 and 5 branches are not reached in practice, because those
                    // pages use the swap adapter.
                    if (status_code == 0) {
                        QrCodeBigImgDisplayPageDialog dialog = new QrCodeBigImgDisplayPageDialog();
                        dialog.setData(transferStateList, position, "#" + qr_color, goods_name);
                        dialog.showDialog(activity, getChildFragmentManager());
                    } else if (status_code == 1) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_436));
                    } else if (status_code == 2) {
                        Util.showTextBToast2(App.INSTANCE, "门票转让中");
                    } else if (status_code == 3) {
                        showJumpMyWallet();
                    } else if (status_code == 4) {
                        Util.showTextBToast2(App.INSTANCE, "门票互换中");
                    } else if (status_code == 5) {
                        Util.showTextBToast2(App.INSTANCE, "门票已互换");
                    }
                }

                @Override
                public void onItemClick(int position, View view) {
                    //不需要实现
                }
            });
        }

        if (null != signUpTrainingSwapAdapter) {
            signUpTrainingSwapAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Opens the swap detail for the tapped row, passing the row's id and this page's
                // status. A null row is ignored.
                TicketSwapBean.DataBean.DataListBean bean = (TicketSwapBean.DataBean.DataListBean) signUpTrainingSwapAdapter.getData().get(position);
                if (bean == null) return;
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.id);
                bundle.putInt("statusCode", status_code);
                EdSignUpTrainingSwapDetailActivity.openActivity(activity, bundle);
            });
        }
    }

    /**
     * 数据赋值
     *
     * @param bean
     */
    private void initData(EdTicketTransferStateListInfo bean) {
        // Null input is ignored. The header line is built from a status prefix, the server's count
        // and 张, then coloured through StringManagerUtil. For a status code outside 0 to 5 the
        // prefix stays empty.
        if (bean == null) return;
        is_share_button = bean.getData().getIs_share_button();
        String statusPrefix = "";

        switch (status_code) {
            case 0:
                statusPrefix = getResources().getString(R.string.zhi20_v2_name_411);
                break;
            case 1:
                statusPrefix = getResources().getString(R.string.zhi20_v2_name_zdl_7);
                break;
            case 2:
                statusPrefix = getResources().getString(R.string.zhi20_v2_name_zdl_8);
                break;
            case 3:
                statusPrefix = getResources().getString(R.string.zhi20_v2_name_xj_7);
                break;
            case 4:
                //互换中
                statusPrefix = "互换中门票张数：";
                break;
            case 5:
                //已互换
                statusPrefix = "已互换门票张数：";
                break;
        }
        String countText = statusPrefix + bean.getData().getCount() + "张";
        String htmlStr = StringManagerUtil.getCoursePlaces(countText, "#4567eb");
        tvTicketNumber.setText(Html.fromHtml(htmlStr));
        goods_name = bean.getData().getGoods_name();
        qr_color = bean.getData().getQr_color();
        transferStateList = bean.getData().getTicket_list();
        //计算张数
        count = 0;
        // Status 2 counts only tickets whose lock_status is not 1, and status 0 counts every
        // ticket; all other statuses leave count at 0. Example: status 2 with lock_status values
        // 1, 0, 0 gives 2, and status 0 with three tickets gives 3.
        for (int i = 0; i < transferStateList.size(); i++) {
            if (status_code == 2) {
                if (transferStateList.get(i).getLock_status() != 1) {
                    count++;
                }
            } else if (status_code == 0) {
                count++;
            }
        }
        // The buttons are applied before the list, so that initBottomBtnView can read them when it
        // decides on the status-0 button bar.
        button = bean.getData().button;
        initBottomBtn();
        // Grid pages fill from ticket_list and swap pages from exchange_info_list. If the active
        // adapter's list is empty or missing, control falls through to the empty view.
        if (edTicketTransferStateListAdapter != null) {
            if (transferStateList != null && transferStateList.size() > 0) {
                edTicketTransferStateListAdapter.setData(transferStateList, status_code);
                initBottomBtnView(true);
                return;
            }
        } else {
            if (signUpTrainingSwapAdapter == null) return;
            List<TicketSwapBean.DataBean.DataListBean> data = bean.getData().exchange_info_list;
            if (data != null && data.size() > 0) {
                signUpTrainingSwapAdapter.setNewData(data);
                initBottomBtnView(true);
                return;
            }
        }
        initBottomBtnView(false);
    }

    /**
     * When there is no content, both bottom controls are hidden and the empty view is shown. With
     * content, status 0 shows the button bar only if the reply listed buttons, status 2 shows the
     * submit button, and every other status hides both; all of these then switch to the content
     * view.
     */
    private void initBottomBtnView(boolean isContent) {
        if (!isContent) {
            rltBtnLogistics.setVisibility(View.GONE);
            tvSubmit.setVisibility(View.GONE);
            typeLayout.showEmpty();
            return;
        }
        switch (status_code) {
            case 0:
                tvSubmit.setVisibility(View.GONE);
                rltBtnLogistics.setVisibility(button != null && button.size() > 0 ? View.VISIBLE : View.GONE);
                break;
            case 1:
                rltBtnLogistics.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                break;
            case 2:
                rltBtnLogistics.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.VISIBLE);
                tvSubmit.setText(getResources().getString(R.string.zhi20_v2_name_416));
                break;
            case 3:
                rltBtnLogistics.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                break;
            case 4:
                rltBtnLogistics.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                tvSubmit.setText("撤销门票互换");
                break;
            default:
                rltBtnLogistics.setVisibility(View.GONE);
                tvSubmit.setVisibility(View.GONE);
                break;
        }
        typeLayout.showContent();
    }


    /**
     * The notice link is made visible when any key equals is_share_button or is_exchange_button.
     * Nothing here hides it again, so once shown it stays visible across later loads. The whole
     * list is then handed to the bottom adapter together with this order and status.
     */
    private void initBottomBtn() {
        if (button != null && button.size() > 0) {
            for (int i = 0; i < button.size(); i++) {
                if (TextUtils.equals("is_share_button", button.get(i)) || TextUtils.equals("is_exchange_button", button.get(i))) {
                    tvTicketXuzhi.setVisibility(View.VISIBLE);
                }
            }
        }
        edOrderButtonStatusAdapter.setData(button, order_no, status_code, 1);
    }


    /**
     * The notice link always opens the web page. The submit button acts only for status 0
     * (transfer), 2 (cancel transfer) and 4 (cancel swap).
     */
    @OnClick({R.id.tv_ticket_xuzhi, R.id.btn_submit})
    public void onViewOnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ticket_xuzhi:
                startActivity(new Intent(activity, TicketExchangeWebActivity.class));
                break;
            case R.id.btn_submit:
                if (status_code == 0) {
                    ticketTransfer();
                } else if (status_code == 2) {
                    unTicketTransfer();
                } else if (status_code == 4) {
                    //撤销互换
                    EdSignUpSwapCancelListActivity.openActivity(activity, String.valueOf(id), status_code);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 转让
     */
    private void ticketTransfer() {
        // Opens the dialog with count as the limit. If the entered quantity is above count, a
        // toast ending in the limit appears and nothing is sent; for example, count 3 and quantity
        // 5 toasts a message ending in 3. Otherwise a confirmation must be accepted before
        // ticketConfirmShare runs. Callback types other than 1 are ignored.
        TransferTicketDialog dialog = new TransferTicketDialog();
        dialog.setTransferTicketCallBack((type, quantity) -> {
            if (type == 1) {
                // Integer.valueOf parses the dialog's text, and the check bounds the result only
                // from above.
                if (Integer.valueOf(quantity) > count) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_418) + count);
                    return;
                }
                TipsNoticeDialog.getInstance(getFragmentManager(), "提示", false, "确定转让?", "取消", "确定")
                        .setOnBtnOk(() -> ticketConfirmShare(Integer.valueOf(quantity)));

            }
        });
        dialog.setViewData(getResources().getString(R.string.zhi20_v2_name_412) + count, 1, count);
        dialog.showDialog(activity, getChildFragmentManager());
    }

    /**
     * 取消转让
     */
    private void unTicketTransfer() {
        // Mirrors ticketTransfer in the cancel direction. It passes type 2 to the dialog, applies
        // the same count check, and after confirmation calls cancelTicketConfirmShare.
        TransferTicketDialog dialog = new TransferTicketDialog();
        dialog.setTransferTicketCallBack(new TransferTicketDialog.TransferTicketCallBack() {
            @Override
            public void post(int type, final String quantity) {
                if (type == 1) {
                    if (Integer.valueOf(quantity) > count) {
                        Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_420) + count);
                        return;
                    }
                    TipsNoticeDialog.getInstance(getFragmentManager(), "提示", false, "确定取消转让?", "取消", "确定")
                            .setOnBtnOk(new TipsNoticeDialog.OnBtnOk() {
                                @Override
                                public void btnOk() {
                                    cancelTicketConfirmShare(Integer.valueOf(quantity));
                                }
                            });
                }
            }
        });
        dialog.setViewData(getResources().getString(R.string.zhi20_v2_name_419) + count, 2, count);
        dialog.showDialog(activity, getChildFragmentManager());

    }

    /**
     * 请求赠送转让
     */
    @SuppressLint("CheckResult")
    final void ticketConfirmShare(int num) {
        // On success it posts two refresh events and reloads this page through initData(null,
        // null); that override uses its arguments only for the super call. A false status or an
        // error hides the loading indicator and shows a message, and the list is left as it was.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManagerTicket.build(getContext()).ticketCateTransfer(order_no, num)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    hideLoading();
                    if (bean.isStatus()) {
                        EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
                        EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                        initData(null, null);
                    } else
                        showError(bean.getError_msg());
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * 请求取消转让
     */
    @SuppressLint("CheckResult")
    private void cancelTicketConfirmShare(int num) {
        // Same flow as ticketConfirmShare, but sends the cancel-transfer request.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManagerTicket.build(getContext()).cancelTicketCateTransfer(order_no, num)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(bean -> {
                    hideLoading();
                    if (bean.isStatus()) {
                        EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
                        EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                        initData(null, null);
                    } else
                        showError(bean.getError_msg());
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isInit stops setUserVisibleHint from reloading after destruction.
        isInit = false;
        EventBus.getDefault().unregister(this);
    }

    private boolean isShow;

    public void showDialog(boolean isShow) {
        this.isShow = isShow;
    }


    @Subscribe
    public void buttonStatus(TicketButtonStatusEvent event) {
        // Every registered page receives this event, but only the status-0 page acts on it, and
        // only for eventType 1. The share key starts the transfer dialog, and the exchange key
        // opens the exchange screen with the order id and status.
        if (event != null) {
            if (event.eventType == 1 && status_code == 0) {
                switch (event.status) {
                    case "is_share_button":
                        ticketTransfer();
                        break;
                    case "is_exchange_button":
                        startActivity(new Intent(activity, TicketExchangeActivity.class).putExtra("orderId", id).putExtra("status_code", status_code));
                        break;
                }
            }
        }
    }

    /**
     * 操作互换门票成功刷新列表
     *
     * @param event
     */
    @Subscribe
    public void refreshStatusList(TicketSwapRefreshEvent event) {
        // Only the page whose status matches the event reloads, and it shows the loading view
        // first.
        if (event != null && status_code == event.status_code) {
            typeLayout.showLoading();
            initData(null, null);
        }
    }

    /**
     * 前去钱包提示
     */
    public void showJumpMyWallet() {
        // Builds a type 1 dialog, 320sp wide and centred, that cannot be closed by tapping
        // outside. The callback opens the wallet only when it reports 1.
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int i) {
                if (i == 1) {
                    MyWalletMoneyBagActivity.launch(getActivity());
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_421), getResources().getString(R.string.zhi20_v2_name_244), getResources().getString(R.string.zhi20_v2_name_422));
        commonAlertDialog.showDialog(activity, getChildFragmentManager());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否初始化改变数据变化
        if (isVisibleToUser && isAdded() && isInit) {
            typeLayout.showLoading();
            initData(null, null);
        }
    }

}
