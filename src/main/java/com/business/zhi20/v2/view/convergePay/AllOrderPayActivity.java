/*
 * Runs a checkout screen for one order. It reads the order and amount from the launching intent,
 * asks PayWayListModel for the payment ways and saved bank cards, and shows them as PayStyleView
 * rows in two foldable lists. Tapping a row rebuilds select_payStyle, the single selection both
 * lists share, and the pay button hands that selection to AllPayServiceUtils. Results come back
 * through EventBus subscribers, onActivityResult or a server status check (getNetCheck). Confirmed
 * success routes through paySuccessHandler or finishes directly, and the next screen depends on
 * the order type.
 */
package com.business.zhi20.v2.view.convergePay;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PayWayListModel;
import com.business.zhi20.v2.view.convergePay.customview.PayStyleView;
import com.business.zhi20.v2.view.convergePay.payManage.BankAddListActivity;
import com.business.zhi20.v2.view.convergePay.util.AllPayServiceUtils;
import com.business.zhi20.v2.view.convergePay.util.SelectPayStyleItem;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.AlipayEvent;
import com.example.commonlib.eventbus.BalancePayEvent;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.eventbus.HjUPPayEvent;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayWayALL;
import com.example.commonlib.httplib.bean.beanresponse.PayWayItemBean;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.alipay.PayResult;
import com.example.commonlib.widget.custom.OpenWebView;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderPayActivity extends BaseActivity {
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.topLayout)
    View topGroup;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_right)
    TextView rightText;

    //总共应付金额
    @BindView(R.id.top_money)
    TextView topMoney;

    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.pay_way_title)
    TextView payWayTitle;

    //支付方式列表
    @BindView(R.id.way_folding)
    LinearLayout way_folding;
    @BindView(R.id.pay_way_layout)
    LinearLayout payWayLayout;
    @BindView(R.id.way_folding_text)
    TextView wayFoldingTv;

    //银行卡
    @BindView(R.id.card_layout)
    LinearLayout cardLayout;
    @BindView(R.id.card_list)
    LinearLayout cardList;
    @BindView(R.id.card_folding_layout)
    LinearLayout cardFoldingLayout;
    @BindView(R.id.card_folding_text)
    TextView cardFoldingTv;

    @BindView(R.id.web_layout)
    LinearLayout web_layout;

    /**
     * Issues both the pay-way list request and the payment status check; initEvent observes its
     * LiveData outputs.
     */
    private PayWayListModel payWayListModel;
    private PayWayALL payWayALL;
    private String order_id;
    private String order_no;
    /**
     * Read from the intent but not used by any code here.
     */
    private String meeting_room = "";
    /**
     * Amount scaled by 100 from the intent text (see initView2), copied into each
     * SelectPayStyleItem as order_price.
     */
    private long price;
    /**
     * 1, 2 and 3 map to the request types "order", "ticket" and "meet_root". Any other value
     * leaves PAY_TYPE null and skips the type-specific navigation.
     */
    private int type = -1;
    private String PAY_TYPE;
    /**
     * Current choice; null means nothing is selected. An empty card_id marks a pay-way row, a
     * non-empty one marks a saved card, and the two list builders rely on that split to drop only
     * their own selection.
     */
    private SelectPayStyleItem select_payStyle = null;
    /**
     * Stays false until the first onResume finishes, so the resume that follows creation never
     * triggers a status check.
     */
    private boolean checkPayStatus = false;

    /**
     * Sticky, so a success posted after binding a card elsewhere is still delivered here.
     * Reloading rebuilds both lists with the new card.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void BindCardBank(BindBankCardEvent event) {
        if (event != null && event.isSuccess) {
            getListPay();
        }
    }

    @OnClick({R.id.btn_pay, R.id.iv_back, R.id.tv_kefu_text, R.id.way_folding, R.id.card_folding_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                showDelDialog();
                break;
            case R.id.tv_kefu_text:
                startKeFu();
                break;
            // Paying needs both a chosen row and an order id; either missing only shows a toast.
            case R.id.btn_pay:
                if (select_payStyle == null) {
                    Util.showTextBToast2(this, getResources().getString(R.string.zhi20_v2_name_361));
                    return;
                } else if (TextUtils.isEmpty(order_id)) {
                    Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_366), false);
                    return;
                }
                AllPayServiceUtils.getInstance().payCallOrder(this, select_payStyle);

                break;
            case R.id.way_folding:
                // The folding label is selected while the list is collapsed, so a tap flips the
                // state: a selected label expands, an unselected one collapses.
                setPayWayList(!wayFoldingTv.isSelected());
                break;
            case R.id.card_folding_layout:
                // This control is visible only while the card list is collapsed, so tapping it
                // always expands.
                setCardList(false);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initView2(Bundle bundle) {
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        topGroup.setBackgroundResource(R.color.white);
        viewStatusBar.setVisibility(View.VISIBLE);
        mTvTitle.setText("收银台");
        topTitle.setText("支付金额");
        payWayTitle.setText("选择支付方式");
        topMoney.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

        payWayListModel = ViewModelProviders.of(this).get(PayWayListModel.class);
        order_id = getIntent().getStringExtra("order_id");
        // A missing "type" extra gives 0, which matches no case below.
        type = getIntent().getIntExtra("type", 0);
        order_no = getIntent().getStringExtra("order_no");
        meeting_room = getIntent().getStringExtra("meeting_room");
        String price_text = getIntent().getStringExtra("price");
        // Static globals in Constants carry the pay context to code outside this activity. A null
        // order_id becomes the string "null" through the concatenation.
        Constants.PAY_STYLE_TYPE = 1;
        Constants.PAY_TYPE = type;
        Constants.ORDER_ID = "" + order_id;
        if (TextUtils.isEmpty(price_text)) {
            price = 0;
            topMoney.setText("0.00");
        } else {
            // Each type arrives in a different format. Type 1 is parsed as an already-scaled whole
            // number, type 2 as a decimal multiplied by 100 (e.g. "12.34" gives 1234), and type 3
            // through double arithmetic (e.g. "9.99" gives 999).
            switch (type) {
                case 1:
                    PAY_TYPE = "order";
                    price = Long.parseLong(price_text);
                    break;
                case 2:
                    PAY_TYPE = "ticket";
                    // longValueExact throws ArithmeticException if the text has more than two
                    // decimals, because the product then keeps a fraction.
                    price = new BigDecimal(price_text).multiply(BigDecimal.valueOf(100)).longValueExact();
                    break;
                case 3:
                    PAY_TYPE = "meet_root";
                    // The scaled amount is rounded to the nearest hundredth.
                    price = Math.round(Double.parseDouble(price_text) * 100);
                    break;
            }
            // With an unmatched type, price stays at its default of 0 and PAY_TYPE stays null.
            topMoney.setText(PriceSubstringUtil.centToYuanGrouped(price));
        }
        getListPay();
        // Registering after the data request still delivers any sticky events already posted for
        // the subscribed types, right away on the main thread.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initEvent(Bundle bundle) {
        super.initEvent(bundle);
        // Retry from the network-error state shows loading and requests the list again.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                AllOrderPayActivity.this.typeLayout.showLoading();
                getListPay();
            }
        });

        payWayListModel.liveData.getSuccessLiveData().observe(this, body -> {
            payWayALL = body.getBody();
            int commonPayNum = 0;
            boolean isBankPay = false;
            // Counts only visible ways. The fold toggle appears only when more than one exists,
            // and the bank-card section is possible only if the fast-pay way is visible.
            for (PayWayItemBean payWayItem : payWayALL.pay_way) {
                if (payWayItem.is_show) {
                    commonPayNum++;
                    if ("join_zs_fastpay".equals(payWayItem.code)) {
                        isBankPay = true;
                    }
                }
            }
            way_folding.setVisibility(commonPayNum > 1 ? View.VISIBLE : View.GONE);
            // A server flag of 1 means show every way expanded; any other value starts collapsed.
            setPayWayList(payWayALL.is_pay_way_show_all != 1);
            // Saved cards are listed in their own section only when fast pay is offered and at
            // least one card exists. setPayWayList hides the plain fast-pay row in exactly that
            // case.
            if (isBankPay && payWayALL.user_bankcard_list != null && payWayALL.user_bankcard_list.size() > 0) {
                setCardList(true);
                cardLayout.setVisibility(View.VISIBLE);
            } else {
                cardLayout.setVisibility(View.GONE);
            }
            typeLayout.showContent();
        });
        payWayListModel.errorLiveData.getErrorLiveData().observe(this, liveData -> {
            typeLayout.showNetError();
            showError(liveData.getMsg());
        });
        payWayListModel.checkSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            PayStatusBean payBean = body.getBody();
            // Status 0 asks the user to confirm, status 1 is treated as paid, and anything else
            // only toasts an error while the page stays open.
            switch (payBean.status) {
                case 0:
                    checkPayDialog(payBean.msg);
                    break;
                case 1:
                    paySuccessHandler();
                    break;
                default:
                    Toast.makeText(activity, getResources().getString(R.string.zhi20_v2_name_z_pay_error), Toast.LENGTH_SHORT).show();
                    break;
            }
            // Clearing need_callBack stops onResume from repeating the check for this selection.
            if (select_payStyle != null) {
                select_payStyle.need_callBack = false;
            }
        });
        payWayListModel.checkFail.getErrorLiveData().observe(this, liveData -> {
            hideLoading();
            if (select_payStyle != null) {
                select_payStyle.need_callBack = false;
            }
            // A failed status query is treated as unknown, not as unpaid, so the user can still
            // declare the payment done.
            checkPayDialog("暂未收到支付结果，请确认是否已完成支付");
        });
    }

    private void getListPay() {
        HashMap<String, Object> map = new HashMap<>();
        // PAY_TYPE is null here when type was not 1, 2 or 3.
        map.put("type", PAY_TYPE);
        map.put("device", "app");
        map.put("order_id", order_id);
        payWayListModel.getPayWayList(map);
    }

    //确认退出付款弹框
    private void showDelDialog() {
        CommonNiceDialog.init()
                .setViewContent("", "确定退出当前订单付款？"
                        , "去意已决", "继续付款")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {

                    }

                    // Only this callback leaves the page; agree does nothing and the dialog closes
                    // according to the dialog library.
                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {
                        finish();
                    }
                }).setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //选择支付方式
    private void selectPayWayItem(String code) {
        // The fast-pay code never becomes a selection; it opens the card-binding page, and a
        // successful bind reloads the list through BindCardBank.
        if ("join_zs_fastpay".equals(code)) {
            addBankCard();
            return;
        }
        // A fresh object on each tap, so card fields from an earlier card choice cannot leak into
        // a pay-way selection.
        select_payStyle = new SelectPayStyleItem();
        select_payStyle.order_id = order_id;
        select_payStyle.order_no = order_no;
        select_payStyle.order_price = price;
        select_payStyle.order_type = type;
        select_payStyle.order_type_str = PAY_TYPE;
        select_payStyle.code = code;
        for (int i = 0; i < payWayLayout.getChildCount(); i++) {
            PayStyleView view = (PayStyleView) payWayLayout.getChildAt(i);
            if (code.equals(view.getPayWayData().code)) {
                //选中当前支付方式
                view.setSelect(true);
                setWebTips(view.getPayWayData().tips_text);
                // The instalment count is read from the tapped view, so it reflects what that row
                // holds at the time of the tap.
                select_payStyle.fq_num = view.getAlipayFq();
            } else {
                //全部置空
                view.setSelect(false);
            }
        }
        //全部置空
        for (int i = 0; i < cardList.getChildCount(); i++) {
            PayStyleView view = (PayStyleView) cardList.getChildAt(i);
            if (view.getCardData() != null) {
                view.setSelect(false);
            }
        }
    }

    //选择银行卡
    private void selectCardBankItem(String card_id) {
        // A card id equal to the fast-pay code is treated as the add-card action, not as a card.
        if ("join_zs_fastpay".equals(card_id)) {
            addBankCard();
            return;
        }
        select_payStyle = new SelectPayStyleItem();
        select_payStyle.order_id = order_id;
        select_payStyle.order_no = order_no;
        select_payStyle.order_price = price;
        select_payStyle.order_type = type;
        select_payStyle.order_type_str = PAY_TYPE;
        select_payStyle.code = "join_zs_fastpay";
        select_payStyle.card_id = card_id;

        for (int i = 0; i < cardList.getChildCount(); i++) {
            PayStyleView view = (PayStyleView) cardList.getChildAt(i);
            if (view.getCardData() != null) {
                // card_id must be non-null here, since equals is called on it.
                if (card_id.equals(view.getCardData().id)) {
                    //选中当前卡
                    view.setSelect(true);
                    // Sign state and card number are copied from the matching row. If no row
                    // matches, they stay unset while the selection still carries the id.
                    select_payStyle.card_is_sign = view.getCardData().is_sign;
                    select_payStyle.card_num = view.getCardData().bank_card_num;
                    setWebTips(view.getCardData().tips_text);
                } else {
                    //全部置空
                    view.setSelect(false);
                }
            }
        }
        //全部置空
        for (int i = 0; i < payWayLayout.getChildCount(); i++) {
            PayStyleView view = (PayStyleView) payWayLayout.getChildAt(i);
            view.setSelect(false);
        }
    }

    //提示网页
    private void setWebTips(String webTips) {
        web_layout.removeAllViews();
        if (!TextUtils.isEmpty(webTips)) {
            web_layout.setVisibility(View.VISIBLE);
            OpenWebView webView = new OpenWebView(activity);
            webView.setContent(webTips);
            web_layout.addView(webView);
        } else {
            web_layout.setVisibility(View.GONE);
        }
    }


    /**
     * 添加 --支付方式
     */
    private void setPayWayList(boolean isFolding) {
        payWayLayout.removeAllViews();
        // Rebuilding the pay-way rows drops their views, so a pay-way selection is cleared with
        // its tips. A card selection survives.
        if (select_payStyle != null && TextUtils.isEmpty(select_payStyle.card_id)) {
            select_payStyle = null;
            setWebTips(null);
        }
        if (isFolding) {
            wayFoldingTv.setText("展开");
            wayFoldingTv.setSelected(true);
        } else {
            wayFoldingTv.setText("收起");
            wayFoldingTv.setSelected(false);
        }
        // When collapsed, the loop stops after the first visible way. If that way is fast pay
        // hidden in favour of the card section, the collapsed list shows no rows.
        for (PayWayItemBean brewer : payWayALL.pay_way) {
            if (!brewer.is_show) {
                continue;
            }
            if (!("join_zs_fastpay".equals(brewer.code) && payWayALL.user_bankcard_list != null && payWayALL.user_bankcard_list.size() > 0)) {
                addPayWayView(brewer);
            }
            if (isFolding) {
                break;
            }
        }
    }

    /**
     * 添加 --银行卡
     */
    private void setCardList(boolean isFolding) {
        cardList.removeAllViews();
        // Mirrors setPayWayList: only a card selection is cleared, because the card rows are
        // rebuilt.
        if (select_payStyle != null && !TextUtils.isEmpty(select_payStyle.card_id)) {
            select_payStyle = null;
            setWebTips(null);
        }
        // Callers must ensure user_bankcard_list is non-null. When collapsed, the break fires
        // after index 3 is added, so at most four cards show (e.g. 6 cards gives indices 0 to 3).
        for (int i = 0; i < payWayALL.user_bankcard_list.size(); i++) {
            addCardView(payWayALL.user_bankcard_list.get(i));
            if (isFolding) {
                if (i > 2) {
                    break;
                }
            }
        }
        // Collapsed with more than three cards shows the expand control and no add-card row.
        // Otherwise a null entry appends the add-card row. For example, 3 cards gives three rows
        // plus add-card, while 4 cards collapsed gives four rows and the expand control.
        if (isFolding && payWayALL.user_bankcard_list.size() > 3) {
            cardFoldingTv.setText("展开");
            cardFoldingTv.setSelected(true);
            cardFoldingLayout.setVisibility(View.VISIBLE);
        } else {
            addCardView(null);
            cardFoldingTv.setText("收起");
            cardFoldingTv.setSelected(false);
            cardFoldingLayout.setVisibility(View.GONE);
        }
    }

    //A pay way
    private void addPayWayView(PayWayItemBean way) {
        PayStyleView view = new PayStyleView(activity);
        view.setPayWayItem(way, this::selectPayWayItem);
        payWayLayout.addView(view);
        // A flag of 1 runs the view's click handling right after it is added. Since every rebuild
        // clears a pay-way selection first, the default way ends up chosen again.
        if (way.is_default_check == 1) {
            view.performClick();
        }
    }

    //A card view
    private void addCardView(PayCardItemBean card) {
        PayStyleView view = new PayStyleView(activity);
        // A null card builds the add-card row that setCardList appends; it reports through the
        // same selectCardBankItem callback.
        if (card == null) {
            view.setAddCard(this::selectCardBankItem);
        } else {
            view.setCardItem(card, this::selectCardBankItem);
        }
        cardList.addView(view);
    }

    //余额支付结果
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBalancePayEventMain(BalancePayEvent event) {
        if (event != null) {
            RechargeBean rechargeBean = event.rechargeBean;
            // Order type 1 opens the retail order detail with the order id from the event's
            // recharge data, not from the intent. It then clears the stack down to MainActivity
            // and posts a refresh. Other types use the common success path.
            if (type == 1) {
                startActivity(new Intent(activity, MyRetailOrderDetailActivity.class).putExtra("order_id", Integer.valueOf(rechargeBean.getData().getOrder_id())).putExtra("isPay", true));
                ActivityManager.getInstance().removeAllActivityExceptOne(MainActivity.class.getName());
                eventMainUI();
            } else {
                paySuccessHandler();
            }
        }
    }

    private void checkPayDialog(String s) {
        CommonNiceDialog.init()
                .setViewContent("", s
                        , "未完成支付", "已完成支付")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog baseNiceDialog) {
                        // Confirming here ends the flow as paid without asking the server again.
                        paySuccessHandler();
                    }

                    @Override
                    public void cancel(BaseNiceDialog baseNiceDialog) {

                    }
                }).setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    //汇聚支付提示
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void hjUPPayEventMain(HjUPPayEvent event) {
        if (event != null) {
            if (event.onSuccess) {
                // On success the handler waits 2000 ms before navigating. A failure is not final,
                // so the server is asked for the real status instead.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        paySuccessHandler();
                    }
                }, 2000);
            } else {
                getNetCheck();
            }
        }
    }

    //支付宝支付提示
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAlipayEventMainT(AlipayEvent event) {
        if (event != null) {
            // Only messages with what == 1 are handled; any other code is ignored.
            if (event.message.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) event.message.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // resultStatus 为“9000”代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccessHandler();
                } else {
                    // Any non-success status, including cancellation codes, is confirmed with the
                    // server instead of being shown as a failure.
                    getNetCheck();
                }
            }
        }
    }

    //微信支付提示
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinpaySuccess(String event) {
        if (event.equals("site_pay_ok")) {
            Toast.makeText(activity, getResources().getString(R.string.zhi20_v2_name_z_pay_success), Toast.LENGTH_SHORT).show();
            // This path finishes with RESULT_OK for every order type, without the type-based
            // navigation of paySuccessHandler.
            setResult(RESULT_OK);
            finish();
        } else if (event.equals("site_pay_fail")) {
            getNetCheck();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only request code 100 with RESULT_OK is handled here. isPaySuccess defaults to false
            // when the result carries no data.
            if (requestCode == 100) {
                boolean isPaySuccess = data != null && data.getBooleanExtra("isPaySuccess", false);
                if (type == 1) {
                    startActivity(new Intent(activity, MyRetailOrderDetailActivity.class).putExtra("order_id", Integer.valueOf(order_id)).putExtra("isPay", isPaySuccess));
                    eventMainUI();
                } else if (type == 2) {
                    ActivityManager.getInstance().removeActicityUseClassName(EdSignTrainingOrderDetailActivity.class.getName());
                    startActivity(new Intent(activity, EdSignTrainingOrderDetailActivity.class).putExtra("order_no", order_no).putExtra("is_wxpay", false));
                }
                finish();
            }
        }
        // Forwarded for every result, including after finish above, so the pay utility can also
        // react to its own requests.
        AllPayServiceUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, select_payStyle);
    }

    //页面刷新处理
    private void eventMainUI() {
        // Only retail orders (type 1) post the store refresh.
        if (type == 1) {
            EventBus.getDefault().post(new UpdateStoreGoodsEvent(true));
        }
    }

    private void getNetCheck() {
        // The loading shown here is hidden by both the checkSuccess and checkFail observers.
        showLoading("正在确认支付结果...");
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", PAY_TYPE);
        map.put("order_id", order_id);
        payWayListModel.checkStatus(map);
    }

    private void paySuccessHandler() {
        if (type == 1) {
            // For type 1, order_id must parse as an integer; Integer.valueOf throws otherwise.
            startActivity(new Intent(activity, MyRetailOrderDetailActivity.class).putExtra("order_id", Integer.valueOf(order_id)).putExtra("isPay", true));
            eventMainUI();
        } else if (type == 2) {
            // An existing training detail screen is removed before a new one opens, so only one
            // stays on the stack.
            ActivityManager.getInstance().removeActicityUseClassName(EdSignTrainingOrderDetailActivity.class.getName());
            startActivity(new Intent(activity, EdSignTrainingOrderDetailActivity.class).putExtra("order_no", order_no).putExtra("is_wxpay", false));
        } else {
            Toast.makeText(activity, getResources().getString(R.string.zhi20_v2_name_z_pay_success), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
        }
        // Every branch ends this screen.
        finish();
    }


    /**
     * 绑定并新增银行卡
     */
    private void addBankCard() {
        Bundle bundle = new Bundle();
        // The page is opened with a "type" of 0 in its bundle.
        bundle.putInt("type", 0);
        BankAddListActivity.openActivity(activity, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both the pay utility and EventBus are detached here, so neither keeps delivering to a
        // destroyed activity.
        AllPayServiceUtils.getInstance().onClear(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on returns from an external app or page, when a selection still waits for its
        // callback. Only the five listed codes query the server; other codes rely on their event
        // or activity result.
        if (checkPayStatus && payWayListModel != null && select_payStyle != null && select_payStyle.need_callBack) {
            switch (select_payStyle.code) {
                case "join_zs_wechat":
                case "join_zs_alipay":
                case "yeepay":
                case "paypal":
                case "pos": {
                    getNetCheck();
                    break;
                }
            }
        }
        checkPayStatus = true;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_way_list);
    }

}
