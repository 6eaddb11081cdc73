/*
 * Runs the recharge screen. The user types an amount, and the screen loads the available balance
 * and the payment methods offered for that amount. It shows those methods in two groups, general
 * methods and the user's saved bank cards for "join_zs_fastpay", and keeps exactly one selection
 * in select_payStyle. Confirming the recharge passes that selection and the amount to
 * AllPayServiceUtils. The outcome comes back through EventBus events, onActivityResult or a server
 * status check on resume. Success ends with result RESULT_RECHARGE_OK and finish. getListPay
 * depends on payWayListModel, which initPayStyle creates, and the list builders depend on
 * payWayALL, which the first successful load fills.
 */
package com.business.zhi20.v2.view.convergePay;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.PayWayListModel;
import com.business.zhi20.v2.view.convergePay.customview.PayStyleView;
import com.business.zhi20.v2.view.convergePay.customview.PayWayListener;
import com.business.zhi20.v2.view.convergePay.payManage.BankAddListActivity;
import com.business.zhi20.v2.view.convergePay.util.AllPayServiceUtils;
import com.business.zhi20.v2.view.convergePay.util.SelectPayStyleItem;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.EditTextUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.AlipayEvent;
import com.example.commonlib.eventbus.BalancePayEvent;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.eventbus.HjUPPayEvent;
import com.example.commonlib.eventbus.RechargeStyleEvent;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayWayALL;
import com.example.commonlib.httplib.bean.beanresponse.PayWayItemBean;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.bean.beanresponse.UserInfoBalanceBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.alipay.PayResult;
import com.example.commonlib.widget.custom.OpenWebView;
import com.example.commonlib.widget.routermanager.RouterManager;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/RechargeStyleActivity")
public class RechargeListPayActivity extends BaseActivity {
    
    /**
     * Result code set by paySuccessHandler, so the screen that opened this one can tell that a
     * recharge went through.
     */
    public static final int RESULT_RECHARGE_OK = 296;
    
    /**
     * Opens with request code 291. The caller's onActivityResult gets RESULT_RECHARGE_OK after a
     * successful recharge.
     */
    public static void openActivity(BaseActivity activity) {
        activity.startActivityForResult(new Intent(activity, RechargeListPayActivity.class), 291);
    }
    
    @BindView(R.id.topLayout)
    View               topGroup;
    @BindView(com.example.commonlib.R.id.topView)
    View               viewStatusBar;
    @BindView(R.id.tv_right)
    TextView           rightText;
    @BindView(R.id.tv_title)
    TextView           mTvTitle;
    @BindView(R.id.top_title)
    TextView           topTitle;
    @BindView(R.id.top_money)
    TextView           topMoney;
    @BindView(R.id.et_input_money)
    EditText           mEtInputMoney;
    @BindView(R.id.btn_pay)
    TextView           payBtn;
    @BindView(R.id.rlt_recharge_money)
    RelativeLayout     rechargeLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    
    @BindView(R.id.pay_way_layout)
    LinearLayout       payWayLayout;
    @BindView(R.id.card_layout)
    LinearLayout       cardLayout;
    @BindView(R.id.card_list)
    LinearLayout       cardList;
    @BindView(R.id.card_folding_layout)
    LinearLayout       cardFoldingLayout;
    @BindView(R.id.card_folding_text)
    TextView           cardFoldingTv;
    @BindView(R.id.way_folding)
    LinearLayout       way_folding;
    @BindView(R.id.way_folding_text)
    TextView           wayFoldingTv;
    /**
     * Holds at most one OpenWebView with the tips of the selected item. setWebTips empties it
     * before adding a new view.
     */
    @BindView(R.id.web_layout)
    LinearLayout       web_layout;
    
    /**
     * Fetches the pay-way list and checks payment status. Its LiveData observers are attached in
     * initPayStyle.
     */
    private PayWayListModel payWayListModel;
    /**
     * Latest successful list response, replaced on each load. setPayWayList and setCardList read
     * pay_way and user_bankcard_list from it.
     */
    private PayWayALL       payWayALL;

    /**
     * The single current choice, and null means nothing is chosen. A non-empty card_id marks a
     * saved-card choice and an empty one marks a general method. Each select method replaces it
     * with a new object, so fields such as need_callBack and order_id do not carry over.
     */
    private SelectPayStyleItem select_payStyle = null;

    /**
     * False until the first onResume ends, so the resume right after creation never checks status.
     * Only later resumes, such as returning from an external payment app, can trigger getNetCheck.
     */
    private boolean checkPayStatus = false;
    
    @SuppressLint("CheckResult")
    private void getNowBalance() {
        RetrofitManager.build(getApplicationContext())
                .getUserInfoBalance()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UserInfoBalanceBean>() {
                    @Override
                    public void accept(UserInfoBalanceBean userInfoBalanceBean) throws Exception {
                        // Both a true status and non-null data are required; otherwise the
                        // server's error message is shown.
                        if (userInfoBalanceBean.isStatus() && userInfoBalanceBean.getData() != null) {
                            // The balance comes as a string of cents and is parsed to a long
                            // before being formatted as yuan. A non-numeric string makes parseLong
                            // throw.
                            topMoney.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(userInfoBalanceBean.getData().getAvailable_balance())));
                        } else {
                            showError(userInfoBalanceBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing failures are turned into a readable message by the
                        // shared HTTP failure helper.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RechargeListPayActivity.this));
                    }
                });
    }

    /**
     * Reloads the balance and the pay-way list for the current amount. It runs on every text
     * change, so each edit sends both requests.
     */
    private void getListPay(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "recharge");
        params.put("device", "app");
        String amount = mEtInputMoney.getText().toString().trim();
        // The yuan text is converted to whole cents by multiplying by 100 and rounding. For
        // example "12.34" gives 1234.0, which becomes 1234, and "0.1" becomes 10. When the field
        // is empty, the amount key is left out entirely.
        if(!TextUtils.isEmpty(amount)) params.put("amount", Math.round(Double.parseDouble(amount)*100));
        getNowBalance();
        payWayListModel.getPayWayList(params);
    }
    
    @OnClick({R.id.tv_kefu_text, R.id.iv_back, R.id.btn_pay, R.id.way_folding, R.id.card_folding_layout})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Notifies other screens through EventBus before closing.
                EventBus.getDefault().post(new RefundKaForwardEventBean(true));
                finish();
                break;
            case R.id.tv_kefu_text:
                startKeFu();
                break;
            case R.id.btn_pay:
                // Checks run in order: empty amount shows a toast, then a missing selection shows
                // a toast, then a zero amount. Only after all three pass is the payment started.
                if (TextUtils.isEmpty(mEtInputMoney.getText()) || mEtInputMoney.getText().toString().trim().length() == 0) {
                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_506));
                    return;
                }
                if(select_payStyle==null){
                    Util.showTextBToast2(RechargeListPayActivity.this, getResources().getString(R.string.zhi20_v2_name_494));
                    return;
                }
                // A zero value such as "0.00" or "0" parses to 0 and just clears the field, so no
                // payment is started.
                if (Double.parseDouble(mEtInputMoney.getText().toString().trim()) == 0) {
                    mEtInputMoney.setText("");
                    return;
                }
                // Passes the trimmed yuan string, not cents. The converter receives the whole
                // selection, including card_id and fq_num.
                AllPayServiceUtils.getInstance().payCallRecharge(this, select_payStyle, mEtInputMoney.getText().toString().trim());
                break;
            case R.id.way_folding:
                // A selected label means the list is collapsed. Passing its negation expands a
                // collapsed list and collapses an expanded one.
                setPayWayList(!wayFoldingTv.isSelected());
                break;
            case R.id.card_folding_layout:
                // The card folding row is shown only while the cards are collapsed. Expanding
                // hides it and adds the add-card entry, so there is no collapse path back.
                setCardList(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(RechargeListPayActivity.this);
        //设置状态栏
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        topGroup.setBackgroundResource(R.color.white);
        viewStatusBar.setVisibility(View.VISIBLE);
        
        mTvTitle.setText("充值");
        topTitle.setText("可用余额");
        payBtn.setText("确认充值");

        topMoney.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));//设置pf字体
        mEtInputMoney.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));

        EditTextUtils.setEditEditable(mEtInputMoney);
        rechargeLayout.setVisibility(View.VISIBLE);
        // Sets the shared static pay-style type before initPayStyle starts the first list load.
        Constants.PAY_STYLE_TYPE = 2;
        initPayStyle();
    }
    
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The retry action from an error state shows the loading view and runs the same reload as
        // a text change.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int clickActionType) {
                typeLayout.showLoading();
                getListPay();
            }
        });
        mEtInputMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mEtInputMoney.getText().toString())) {
                    EditTextUtils.setEditEditable(mEtInputMoney);
                }
            }
        });
        mEtInputMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank amount switches to a larger bold font, and clearing the field
                // restores the small normal font.
                if (!TextUtils.isEmpty(mEtInputMoney.getText().toString().trim())) {
                    mEtInputMoney.setTextSize(24);
                    mEtInputMoney.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    mEtInputMoney.setTextSize(15);
                    mEtInputMoney.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                    // A lone "." is cleared because Double.parseDouble(".") throws, and getListPay
                    // parses this text right after in afterTextChanged.
                    if (mEtInputMoney.getText().toString().length() == 1 && mEtInputMoney.getText().toString().equals(".")) {
                        mEtInputMoney.setText("");
                    }
                    if (s.toString().contains(".")) {
                        // Looks for a second dot after the first and drops the final character
                        // when one exists. For example, typing at the end of "1.2." gives
                        // indexOf(".")=1 and indexOf(".",2)=3, which trims the text back to "1.2".
                        // The cursor is then moved to the end.
                        if (mEtInputMoney.getText().toString().indexOf(".", mEtInputMoney.getText().toString().indexOf(".") + 1) > 0) {
                            mEtInputMoney.setText(mEtInputMoney.getText().toString().substring(0, mEtInputMoney.getText().toString().length() - 1));
                            mEtInputMoney.setSelection(mEtInputMoney.getText().toString().length());
                        }
                    }
                }

            @Override
            public void afterTextChanged(Editable s) {
                // The list depends on the amount, so each edit refetches it. This includes edits
                // made by setText inside onTextChanged.
                getListPay();
            }
        });
        // Replaces any earlier filters on the field with the shared length filter.
        InputFilter[] filters = {EditTextUtils.lengthFilter};
        mEtInputMoney.setFilters(filters);
    }

    private void initPayStyle(){
        // The view model is scoped to this activity, so it is the same instance across
        // configuration changes.
        payWayListModel = ViewModelProviders.of(this).get(PayWayListModel.class);
        getListPay();
        // Counts the methods with is_show set and notes whether fast pay is among them. Example:
        // alipay, wechat and join_zs_fastpay are shown and the user has 2 cards. Then way_count is
        // 3, so the folding row is visible. The card section also appears, with 2 cards plus the
        // add-card entry, because 2 is not above 3.
        payWayListModel.liveData.getSuccessLiveData().observe(this, res -> {
            payWayALL = res.getBody();
            int way_count = 0;
            boolean isFastPay = false;
            for (PayWayItemBean payWayItemBean : payWayALL.pay_way) {
                if(payWayItemBean.is_show) {
                    way_count+=1;
                    if("join_zs_fastpay".equals(payWayItemBean.code)){
                        isFastPay = true;
                    }
                }
            }
            way_folding.setVisibility(way_count>1?View.VISIBLE:View.GONE);
            // The list starts collapsed unless the server sends is_pay_way_show_all == 1.
            setPayWayList(payWayALL.is_pay_way_show_all!=1);
            if(isFastPay && payWayALL.user_bankcard_list!=null && payWayALL.user_bankcard_list.size()>0){
                setCardList(true);
                cardLayout.setVisibility(View.VISIBLE);
            }else cardLayout.setVisibility(View.GONE);
            typeLayout.showContent();
        });
        payWayListModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            typeLayout.showNetError();
            showError(error.getMsg());
        });
        // Status 0 shows a dialog with the server message, 1 is success, and any other value shows
        // a toast. need_callBack is then cleared so onResume will not check the same order again.
        payWayListModel.checkSuccess.getSuccessLiveData().observe(this, payStatusBeanBaseBean -> {
            hideLoading();
            PayStatusBean res = payStatusBeanBaseBean.getBody();
            switch (res.status){
                case 0:
                    checkPayDialog(res.msg);
                    break;
                case 1:
                    paySuccessHandler();
                    break;
                default:
                    Toast.makeText(activity,getResources().getString(R.string.zhi20_v2_name_503), Toast.LENGTH_SHORT).show();
                    break;
            }
            select_payStyle.need_callBack = false;
        });
        // A failed check is treated as "result unknown", and the user is asked to confirm.
        payWayListModel.checkFail.getErrorLiveData().observe(this,error ->{
            hideLoading();
            select_payStyle.need_callBack = false;
            checkPayDialog("暂未收到支付结果，请确认是否已完成支付");
        });
    }

    /**
     * The dialog has no title, cannot be dismissed by tapping outside, and dims the background to
     * 0.6. The agree callback opens the wallet details route, and cancel only closes the dialog.
     */
    private void checkPayDialog(String msg){
        CommonNiceDialog.init()
                .setViewContent("",msg,"未完成支付","已完成支付")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        RouterManager.routerJump("/ck/my_wallet_details");
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                }).setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Asks the server for the status of the current order. It needs a non-null select_payStyle
     * whose order_id the payment flow has filled. The loading shown here is hidden by the
     * checkSuccess or checkFail observer.
     */
    private void getNetCheck(){
        showLoading("正在确认支付结果...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "recharge");
        params.put("order_sn", select_payStyle.order_id);
        payWayListModel.checkStatus(params);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_pay_way_list);
    }

    /**
     * Rebuilds the general method views. Because the old views are removed, a general-method
     * selection is dropped along with its tips. A card selection is kept, since the card views are
     * untouched.
     */
    private void setPayWayList(boolean not_all) {
        payWayLayout.removeAllViews();
        if(select_payStyle!=null&&TextUtils.isEmpty(select_payStyle.card_id)){
            select_payStyle = null;
            setWebTips(null);
        }
        // When collapsed, the label reads "展开" and the loop stops after the first shown entry.
        // This happens even if that entry is fast pay and is skipped because cards exist, which
        // leaves no method view.
        if(not_all){
            wayFoldingTv.setText("展开");
            wayFoldingTv.setSelected(true);
        }else{
            wayFoldingTv.setText("收起");
            wayFoldingTv.setSelected(false);
        }
        for (PayWayItemBean payWayData : payWayALL.pay_way) {
            if(!payWayData.is_show)continue;
            // With saved cards, fast pay is represented by the card list. Without cards it appears
            // here, and choosing it opens card binding.
            if(!"join_zs_fastpay".equals(payWayData.code) || payWayALL.user_bankcard_list==null || payWayALL.user_bankcard_list.size()<=0)addPayWayView(payWayData);
            if(not_all) break;
        }
    }
    private void addPayWayView(PayWayItemBean payWayItem){
        PayStyleView view = new PayStyleView(activity);
        // The listener routes the chosen code through selectPayWayItem.
        view.setPayWayItem(payWayItem, new PayWayListener() {
            @Override
            public void onSelect(String payWayCode) {
                selectPayWayItem(payWayCode);
            }
        });
        payWayLayout.addView(view);
        // Items flagged is_default_check == 1 get performClick, so the default goes through the
        // view's own click handling.
        if(payWayItem.is_default_check==1){
            view.performClick();
        }
    }

    /**
     * Fast pay without saved cards only opens card binding and leaves the current selection
     * unchanged.
     */
    private void selectPayWayItem(String payWayCode){
        if("join_zs_fastpay".equals(payWayCode)){
            addBankCard();
            return;
        }
        select_payStyle = new SelectPayStyleItem();
        select_payStyle.code = payWayCode;
        select_payStyle.order_type_str = "recharge";
        // Marks only the matching view as selected, shows its tips and copies its fq value into
        // the selection.
        for (int i = 0;i < payWayLayout.getChildCount();i++){
            PayStyleView childAt = (PayStyleView) payWayLayout.getChildAt(i);
            if(payWayCode.equals(childAt.getPayWayData().code)){
                childAt.setSelect(true);
                setWebTips(childAt.getPayWayData().tips_text);
                select_payStyle.fq_num = childAt.getAlipayFq();
            }else childAt.setSelect(false);
        }
        // Clears every card view except the add-card entry, whose getCardData() is null, so a
        // general method and a card are never selected together.
        for (int i = 0;i < cardList.getChildCount();i++){
            PayStyleView childAt = (PayStyleView) cardList.getChildAt(i);
            if(childAt.getCardData()!=null)childAt.setSelect(false);
        }
    }

    /**
     * Needs a non-null user_bankcard_list. It is only reached after the observer sees cards, or
     * from the card folding row. A card selection is dropped because its view is rebuilt.
     */
    private void setCardList(boolean not_all){
        cardList.removeAllViews();
        if(select_payStyle!=null&&!TextUtils.isEmpty(select_payStyle.card_id)){
            select_payStyle = null;
            setWebTips(null);
        }
        // When collapsed, the check runs after adding, so index 3 is the last one added. With 6
        // cards, indices 0 to 3 are added and the loop breaks, so 4 cards show.
        for (int i = 0;i < payWayALL.user_bankcard_list.size();i++){
            addCardView(payWayALL.user_bankcard_list.get(i));
            if(not_all && i>2)break;
        }
        // More than 3 cards while collapsed shows "展开" and omits the add-card entry. Otherwise the
        // full list ends with the add-card entry and the folding row is hidden.
        if(not_all&&payWayALL.user_bankcard_list.size()>3){
            cardFoldingTv.setText("展开");
            cardFoldingTv.setSelected(true);
            cardFoldingLayout.setVisibility(View.VISIBLE);
        }else{
            addCardView(null);
            cardFoldingTv.setText("收起");
            cardFoldingTv.setSelected(false);
            cardFoldingLayout.setVisibility(View.GONE);
        }
    }
    /**
     * A null card builds the add-card entry. Both kinds of entry report through
     * selectCardBankItem.
     */
    private void addCardView(PayCardItemBean cardData){
        PayStyleView view = new PayStyleView(activity);
        if(cardData==null){
            view.setAddCard(new PayWayListener() {
                @Override
                public void onSelect(String payWayCode) {
                    selectCardBankItem(payWayCode);
                }
            });
        }else view.setCardItem(cardData, new PayWayListener() {
            @Override
            public void onSelect(String payWayCode) {
                selectCardBankItem(payWayCode);
            }
        });
        cardList.addView(view);
    }

    /**
     * The code "join_zs_fastpay" arrives instead of a card id and opens card binding without
     * changing the selection.
     */
    private void selectCardBankItem(String cardId){
        if("join_zs_fastpay".equals(cardId)){
            addBankCard();
            return;
        }
        select_payStyle = new SelectPayStyleItem();
        select_payStyle.code = "join_zs_fastpay";
        select_payStyle.card_id = cardId;
        select_payStyle.order_type_str = "recharge";
        // The add-card entry has no card data and is skipped. The matching card supplies is_sign,
        // the card number and the tips for the new selection.
        for (int i = 0;i < cardList.getChildCount();i++){
            PayStyleView childAt = (PayStyleView) cardList.getChildAt(i);
            if(childAt.getCardData()!=null){
                if(childAt.getCardData().id.equals(cardId)){
                    childAt.setSelect(true);
                    select_payStyle.card_is_sign = childAt.getCardData().is_sign;
                    select_payStyle.card_num = childAt.getCardData().bank_card_num;
                    setWebTips(childAt.getCardData().tips_text);
                }else childAt.setSelect(false);
            }
        }
        // Deselects every general method view so only the chosen card is marked.
        for (int i = 0;i < payWayLayout.getChildCount();i++){
            PayStyleView childAt = (PayStyleView) payWayLayout.getChildAt(i);
            childAt.setSelect(false);
        }
    }

    /**
     * Opens card binding with type 0. A successful bind comes back as BindBankCardEvent, which
     * reloads the list.
     */
    private void addBankCard(){
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        BankAddListActivity.openActivity(activity,bundle);
    }

    /**
     * Empty or null text removes the tips and hides the area. Otherwise a new OpenWebView gets the
     * value through setContent.
     */
    private void setWebTips(String url){
        web_layout.removeAllViews();
        if(!TextUtils.isEmpty(url)){
            web_layout.setVisibility(View.VISIBLE);
            OpenWebView view = new OpenWebView(activity);
            view.setContent(url);
            web_layout.addView(view);
        }else web_layout.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK closes the screen. finish does not stop this method, so
        // the result is still forwarded below.
        if (resultCode==RESULT_OK && requestCode==100){
            finish();
        }
        // Lets the payment helper handle results from payment screens it started, using the
        // current selection.
        AllPayServiceUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, select_payStyle);
    }

    /**
     * Shows the success toast, then after 600 ms sets RESULT_RECHARGE_OK and closes. Each success
     * path calls this, and each call posts its own delayed finish.
     */
    private void paySuccessHandler(){
        Toast.makeText(activity,getResources().getString(R.string.zhi20_v2_name_501), Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_RECHARGE_OK);
                finish();
            }
        }, 600);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the payment helper's hold on this activity and stops event delivery.
        AllPayServiceUtils.getInstance().onClear(this);
        EventBus.getDefault().unregister(RechargeListPayActivity.this);
    }
    
    /************************************************事件回调***************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinpaySuccess(String event) {
        // Only the string "site_pay_ok" counts, and all other string events are ignored.
        if (event.equals("site_pay_ok")) {
            paySuccessHandler();
        }
    }
    
    /**
     * With no thread mode given, EventBus delivers on the posting thread. A failed result falls
     * back to asking the server.
     */
    @Subscribe
    public void onEvent(RechargeStyleEvent bean) {
        if (bean != null) {
            if (bean.isSuccess) {
                paySuccessHandler();
            } else {
                getNetCheck();
            }
        }
    }
    
    /**
     * Sticky, so a result posted before registration is still delivered. Only what == 1 is
     * handled, and it carries the Alipay result map. Anything other than 9000 is confirmed with
     * the server.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAlipayEventMainT(AlipayEvent event) {
        if (event != null) {
            Message paramAlipayEvent = event.message;
            switch (paramAlipayEvent.what) {
                case 1: {
                    PayResult payResult = new PayResult((Map<String, String>) paramAlipayEvent.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccessHandler();
                    } else {
                        getNetCheck();
                    }
                }
                break;
            }
        }
    }
    
    /**
     * Reloads the list so a newly bound card appears in the card section.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void BindCardBank(BindBankCardEvent bindBankCardEvent) {
        if (bindBankCardEvent != null && bindBankCardEvent.isSuccess) {
            getListPay();
        }
    }

    /**
     * Any non-null balance-pay event is treated as success.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onBalancePayEventMain(BalancePayEvent paramHjUPPayEvent) {
        if (paramHjUPPayEvent != null) {
            RechargeBean rechargeBean = paramHjUPPayEvent.rechargeBean;
            paySuccessHandler();
        }
    }

    /**
     * A failed result is not shown as failure but checked with the server through getNetCheck.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void hjUPPayEventMain(HjUPPayEvent paramHjUPPayEvent) {
        if (paramHjUPPayEvent != null) {
            if (paramHjUPPayEvent.onSuccess) {
                paySuccessHandler();
            } else {
                getNetCheck();
            }
        }
    }

    /**
     * Runs only after the first resume, with the model created, a selection present and
     * need_callBack set. Then it checks status for the listed codes, and any other code relies on
     * events or onActivityResult.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(checkPayStatus && payWayListModel!=null && select_payStyle!=null && select_payStyle.need_callBack){
            switch (select_payStyle.code){
                case "join_zs_alipay":
                case "join_zs_wechat":
                case "paypal":
                case "yeepay":
                case "pos":
                    getNetCheck();
                    break;
            }
        }
        checkPayStatus = true;
    }
}
