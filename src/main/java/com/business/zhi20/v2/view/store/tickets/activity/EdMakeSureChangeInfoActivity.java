/*
 * Shows the details of one pending ticket swap, identified by the id passed to startActivity, and
 * lets the user confirm it. initView2 registers LiveData observers and then asks the view model
 * for the swap info; setData fills both ticket panels and builds a confirmation dialog whose
 * wording depends on the swap type. Confirming a type 0 or 1 swap calls exchangePay with an empty
 * password. For type 2, confirming first queries password status and balance, then opens a
 * PayTipsDialog whose PayStatus callback submits the MD5 of the entered password. A successful
 * exchange posts three EventBus refresh events and opens the order detail screen.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.store.tickets.model.EdMakeSureChangeInfoModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.eventbus.EdUpdataOrderListTitleEvent;
import com.example.commonlib.eventbus.StroeTicketsUpdataEvent;
import com.example.commonlib.eventbus.TicketSwapRefreshEvent;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketChangeInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketPayBean;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：确认门票互换信息 页
 */
@Route(path = "/ck/my_ticket_sure")
public class EdMakeSureChangeInfoActivity extends BaseActivity implements View.OnClickListener, AplyPasswordDialog.ForgetPassword {
    /**
     * ButterKnife binds these in onCreate; fields without the Out suffix show ticket_in data and
     * those with it show ticket_out data, as filled in setData.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tvMakeSureTips)
    TextView tvMakeSureTips;
    @BindView(R.id.tv_make_time)
    TextView tvMakeTime;
    @BindView(R.id.llt_goods_icon)
    LinearLayout lltGoodsIcon;
    @BindView(R.id.iv_goods_icon)
    ImageView ivGoodsIcon;
    @BindView(R.id.iv_goods_name)
    TextView ivGoodsName;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.tv_goods_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_goods_tips)
    TextView tvGoodsTips;
    @BindView(R.id.iv_goods_icon_out)
    ImageView ivGoodsIconOut;
    @BindView(R.id.iv_goods_name_out)
    TextView ivGoodsNameOut;
    @BindView(R.id.tv_goods_content_out)
    TextView tvGoodsContentOut;
    @BindView(R.id.tv_goods_number_out)
    TextView tvGoodsNumberOut;
    @BindView(R.id.tv_remaining_ticket_id)
    TextView tvRemainingTicketId;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_confirm_commit)
    TextView tvConfirmCommit;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_remaining_ticket_id_out)
    TextView tvRemainingTicketIdOut;
    @BindView(R.id.tv_discount_tishi)
    TextView tvDiscountTishi;
    @BindView(R.id.llt_discount_tishi)
    LinearLayout lltDiscountTishi;
    @BindView(R.id.tv_make_title)
    TextView tvMakeTitle;
    @BindView(R.id.iv_paid)
    ImageView ivPaid;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    /**
     * Scoped to this activity through ViewModelProviders, so its LiveData streams feed the
     * observers set up in initObserver.
     */
    private EdMakeSureChangeInfoModel viewModel;
    /**
     * Built only in setData, so it stays null until the swap info has loaded.
     */
    private CommonAlertDialog commonAlertDialog;
    /**
     * Dialog body and right-button label, chosen per swap type in setData; dialogMsg may hold HTML
     * font tags.
     */
    private String dialogMsg, rightMsg;

    /**
     * 直接换（0）、对方补差价（1）、我方补差价并支付（2）
     */
    private int type = 0;
    /**
     * Swap id from the intent (default 0), used both to load the info and to submit the exchange.
     */
    private int id = 0;
    /**
     * Stays -1 until the balance response arrives, then is passed to PayTipsDialog with the price.
     */
    private long balance = -1;
    /**
     * Set in the balance observer: 2 when no payment password exists, otherwise 0 if the balance
     * covers actualPrice and 1 if it does not.
     */
    private int payType = -1;
    /**
     * Copied from buy_money when a type 2 swap is confirmed, before the balance query, so the
     * observer can compare and charge it.
     */
    private long actualPrice = 0;
    /**
     * Passed through from the caller and sent back in TicketSwapRefreshEvent after a successful
     * exchange.
     */
    private int statusCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_make_sure_change_info_layout);
    }

    /**
     * Callers must use this so the "id" and "statusCode" extras read in initView2 are present.
     */
    public static void startActivity(Context context, int id,int statusCode) {
        Intent intent = new Intent(context, EdMakeSureChangeInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("statusCode", statusCode);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this).get(EdMakeSureChangeInfoModel.class);
        tvTitle.setText(getString(R.string.ed_order_detail));
        lltDiscountTishi.setVisibility(View.GONE);
        // Observers are registered before the request below is sent, and the intent is read here
        // so id is set before getTicketChangeInfo uses it.
        initObserver();
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
            statusCode = getIntent().getIntExtra("statusCode", 0);
        }
        viewModel.getTicketChangeInfo(id);
    }

    private void initObserver() {
        viewModel.edChangeInfoLiveData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<TicketChangeInfoBean.DataBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<TicketChangeInfoBean.DataBean> t) {
                // Content is shown only after setData, so the layout never displays half-filled
                // ticket panels.
                setData(t.getBody());
                typeLayout.showContent();
            }
        });
        viewModel.edNewBlanceLiveData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<PayPasswordsBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<PayPasswordsBean> body) {
                hideLoading();
                // The body is dereferenced without a null check, so this assumes a successful
                // response always carries data.
                balance = body.getBody().getData().getBalance();
                if (body.getBody().getData().getIs_exist_password() == 0) {
                    payType = 2;
                } else {
                    // Example: balance 5000 and actualPrice 8000 give payType 1; an equal balance
                    // and price give 0.
                    payType = balance >= actualPrice ? 0 : 1;
                }
                // Each balance response opens a fresh pay dialog, including the re-query made from
                // onActivityResult.
                startPay(actualPrice);
            }
        });

        viewModel.edExchangePayLiveData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<TicketPayBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<TicketPayBean> body) {
                hideLoading();
                // With null data, loading is hidden but nothing else happens, and the user stays
                // on this screen.
                if (body.getBody().data != null) {
                    EventBus.getDefault().post(new EdUpdataOrderListTitleEvent(true));
                    EventBus.getDefault().post(new StroeTicketsUpdataEvent(true));
                    // The three events let other screens refresh their order lists and ticket
                    // data; statusCode tells the swap list which tab to reload.
                    EventBus.getDefault().post(new TicketSwapRefreshEvent(statusCode));
                    // A paid swap hands the order number to the pay dialog callback, which shows
                    // its success page before navigating; other types navigate at once.
                    if (type == 2) {
                        payStatus.paySuccess(body.getBody().data.order_no);
                    } else {
                        startActivity(new Intent(EdMakeSureChangeInfoActivity.this, EdSignTrainingOrderDetailActivity.class).putExtra("order_no", body.getBody().data.order_no));
                        finish();
                    }
                }
            }
        });

        viewModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException t) {
                hideLoading();
                // The toast is shown only when the error has a message; the loading indicator is
                // hidden in either case.
                if (t != null && t.getMsg() != null) {
                    Util.showTextBToast(EdMakeSureChangeInfoActivity.this, t.getMsg(), false);
                }
                // 支付弹窗尚未创建时（如查询支付密码失败）无需更新支付状态
                if (type == 2 && payStatus != null) {
                    payStatus.payFailure(t != null ? t.getCause() : null);
                }
            }
        });
    }

    /**
     * Fills both ticket panels from the response and prepares the confirm dialog; it reads
     * extend.get(0) for each ticket, so each ticket needs at least one extend entry.
     */
    private void setData(TicketChangeInfoBean.DataBean dataBean) {
        // Stored in the field because the confirm callback and both result observers branch on it
        // later.
        type = dataBean.type;
        tvMakeTime.setText("创建时间:" + dataBean.confirm_time);
        tvConfirmCommit.setText(dataBean.button_msg == null ? "确认" : dataBean.button_msg);
        BitmapUtil.setGlideImage(ivGoodsIcon, dataBean.ticket_in.img, R.color.transparent);
        ivGoodsName.setText(dataBean.ticket_in.title);
        tvGoodsContent.setText(dataBean.ticket_in.fee);
        tvRemainingTicketId.setVisibility(View.VISIBLE);
        tvRemainingTicketId.setText("门票编号:" + dataBean.ticket_in.extend.get(0).value);
        tvGoodsNumber.setVisibility(View.VISIBLE);
        tvGoodsNumber.setText("x" + dataBean.ticket_in.num);

        BitmapUtil.setGlideImage(ivGoodsIconOut, dataBean.ticket_out.img, R.color.transparent);
        ivGoodsNameOut.setText(dataBean.ticket_out.title);
        tvGoodsContentOut.setText(dataBean.ticket_out.fee);
        tvRemainingTicketIdOut.setVisibility(View.VISIBLE);
        tvRemainingTicketIdOut.setText("门票编号:" + dataBean.ticket_out.extend.get(0).value);
        tvGoodsNumberOut.setVisibility(View.VISIBLE);
        tvGoodsNumberOut.setText("x" + dataBean.ticket_out.num);
        // buy_money is in cents and converted for display only; the raw value is what actualPrice
        // receives for payment.
        String buy_money = PriceSubstringUtil.centToYuanGrouped(dataBean.buy_money);//实际支付或收到的钱
        //直接换
        if (type == 0) {
            tvMakeTitle.setText(getString(R.string.ed_make_sure_info));
            tvMakeSureTips.setText(getString(R.string.ed_make_sure_tips));
            tvPrice.setText("实付：");
            // A direct swap shows a fixed zero amount regardless of buy_money.
            tvFreight.setText("¥" + "00.00");
            dialogMsg = "确定互换门票?";
            rightMsg = getString(R.string.zhi20_v2_name1_635);
        } else if (type == 1)//换钱
        {
            tvMakeTitle.setText(getString(R.string.ed_make_sure_info));
            tvMakeSureTips.setText(getString(R.string.ed_make_sure_tips));
            tvPrice.setText("对方将向您补：");
            tvFreight.setText("¥" + buy_money);
            // Quantities and titles are wrapped in colored font tags and the amount in red; the
            // dialog renders them because setContentHtml(true) is set below.
            dialogMsg = "用<font color=\"#4567EB\">" + dataBean.ticket_in.num + "</font>张<font color=\"#4567EB\">「" + dataBean.ticket_in.title + "」" + "</font>" +
                    "换成<font color=\"#4567EB\">" + dataBean.ticket_out.num + "</font>张<font color=\"#4567EB\">「" + dataBean.ticket_out.title + "」" + "</font>，" +
                    "对方需向您补差价<font color=\"#FF3B3B\"> " + buy_money + " </font>元 。交易成功后，款项将退回到您的“我的钱包”中。确定互换门票？";
            rightMsg = getString(R.string.zhi20_v2_name1_635);
        } else if (type == 2)//互换
        {
            tvMakeTitle.setText(getString(R.string.ed_make_sure_info_pay));
            tvMakeSureTips.setText(getString(R.string.ed_make_sure_pay_tips));
            tvPrice.setText("实付：");//实付
            tvFreight.setText("¥" + buy_money);
            dialogMsg = "用<font color=\"#4567EB\">" + dataBean.ticket_in.num + "</font>张<font color=\"#4567EB\">「" + dataBean.ticket_in.title + "」" + "</font>" +
                    "换成<font color=\"#4567EB\">" + dataBean.ticket_out.num + "</font>张<font color=\"#4567EB\">「" + dataBean.ticket_out.title + "」" + "</font>，" +
                    "您需要向对方补差价<font color=\"#FF3B3B\"> " + buy_money + " </font>元 。确定门票互换信息填写无误并支付？";
            rightMsg = getString(R.string.zhi20_v2_name1_636);
        }

        // Created again on every setData call, so a reload replaces the dialog and its callback.
        commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, false, false);
        commonAlertDialog.setOutOnclick(false);
        commonAlertDialog.setContentHtml(true);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", dialogMsg, getString(R.string.zhi20_v2_name1_634), rightMsg);
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // The callback's type parameter shadows the field, hence the qualified this.type
                // below; only button 1 acts, and any other value just leaves the dialog.
                if (type == 1) {
                    showLoading("请稍候");
                    if (EdMakeSureChangeInfoActivity.this.type == 0 || EdMakeSureChangeInfoActivity.this.type == 1) {
                        viewModel.exchangePay(id, "");
                    } else {
                        // Saved before the query because the balance observer reads actualPrice
                        // when it decides payType and calls startPay.
                        actualPrice = dataBean.buy_money;
                        viewModel.isHavePayPws();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request code 888, the password and balance are queried again, which
        // through the balance observer reopens the pay dialog.
        if (resultCode == Activity.RESULT_OK && requestCode == 888) {
            viewModel.isHavePayPws();
        }
    }

    @OnClick({R.id.tv_confirm_commit, R.id.rlt_back})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm_commit:
                // Relies on setData having run, since the dialog is created there.
                commonAlertDialog.showDialog(EdMakeSureChangeInfoActivity.this, fragmentManager);
                break;
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 更新付款状态
     */
    private PayTipsDialog.PayStatus payStatus;

    /**
     * 补差价使用的pay
     */
    private PayTipsDialog instance;

    /**
     * Creates a new PayTipsDialog for the price and current balance, then gives it the shared
     * PayStatus callback.
     */
    private void startPay(long price) {
        instance = PayTipsDialog.getInstance(fragmentManager, price, balance, payType);
        instance.setForgetPassword(this);
        // The callback is built once and reused; it reads the instance field when it runs, so it
        // always acts on the most recently created dialog.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable msg) {
                    // If the dialog is still showing it switches to page code 66; otherwise a new
                    // dialog with that code is opened on the support fragment manager.
                    if (instance.getShowsDialog())
                        instance.showPayPage(66);
                    else
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                }

                @Override
                public void payLoading(String pwd) {
                    // Page 99 is shown while the MD5 hash of the entered password is sent with the
                    // swap id; the outcome returns through the exchange or error observer.
                    instance.showPayPage(99);
                    viewModel.exchangePay(id, Md5Utils.md5(pwd));
                }

                @Override
                public void paySuccess(final Object o) {
                    if (instance.getShowsDialog())
                        instance.showPayPage(88);
                    else
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    // The 500 ms delay keeps the success page visible before the dialog is
                    // dismissed and the order detail screen replaces this one.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            startActivity(new Intent(EdMakeSureChangeInfoActivity.this, EdSignTrainingOrderDetailActivity.class).putExtra("order_no", (String) o));
                            finish();
                        }
                    }, 500);
                }
            };
        }
        // Set on every new instance, since each startPay call creates a new dialog.
        instance.setPayStatus(payStatus);
    }

    @Override
    public void setForgetPassword() {
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }
}
