/*
 * Runs the withdrawal step of account deregistration, where the user either withdraws the
 * available balance to a bound bank card or gives up all remaining capital. initView wires the
 * views and the amount watcher, then initBalanceData checks that a payment password exists
 * (sending the user to set one if not) and initData loads the wallet figures, card and limits into
 * the screen. The commit button validates the amount against the frozen sum and the min/max rules,
 * then opens the password dialog. inputFinish uses the shared `type` field to call getAll or
 * commitOrder, and a successful response ends the session through CommonRequestManager.exit.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.mine.activity.AddBankActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.TipDialogFragment;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmWithdrawsInfo;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletWithdrawsBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnPasswordInputFinish;
import com.example.commonlib.sso.Zhi20SSO;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;

public class LogoutWithdrawActivity extends BaseActivity implements OnPasswordInputFinish, AplyPasswordDialog.ForgetPassword, View.OnClickListener {


    /**
     * Chooses which request inputFinish sends once the password is entered; the commit path and
     * initDialog set it to 0, the give-up link sets it to 1.
     */
    private int type = 1;//1-放弃全部权益，0-提现
    /**
     * Used for both the payment-password and bank-card screens, so onActivityResult can reload the
     * wallet after either one returns.
     */
    private int requestCode = 801;
    /**
     * Read from the "values" intent map and forwarded to SetPaymentPwdActivity; "1" also triggers
     * the prompt dialog and hides the back button in initView.
     */
    private String isReturn = "0";//1是 退注销  0 是其他
    TextView withdrawBalanceText;
    TextView freezeFeeText;
    /**
     * Kept as a string and parsed with Double.parseDouble each time; the charge is amount × fee /
     * 1000.
     */
    private String fee;//手续费率
    /**
     * In cents like balance; balance - freeze_fee is the withdrawable amount used by every clamp
     * and limit check.
     */
    private long freeze_fee;//冻结金额

    EditText withdrawAmountInput;
    TextView serviceChargeText;
    TextView changeCardText;//更换银行卡
    TextView bindCardText;//绑定银行卡
    TextView accountNameText;//银行卡姓名
    TextView bankNameText;//银行名
    TextView cardNumText;//银行卡账号
    /**
     * Last successful wallet response, holding the min/max limits, tip texts and bank id that
     * onClick and withdrawalRulesRetail read; it is null until initData succeeds.
     */
    private MyWalletWithdrawsBean myWalletWithdrawsBeanS;
    TextView giveUpAllText;


    private long balance;
    private AplyPasswordDialog aplyPasswordDialog;
    Button commitButton;
    LinearLayout cardInfoLayout;
    private HashMap<String, String> parameterMap;
    TextView rightActionText;

    /**
     * 限制金额的小数位数
     */
    private InputFilter lengthFilter = new InputFilter() {
        // Returns null to accept the typed text unchanged, or a shortened source to cut it; this
        // is what caps the fraction at two digits.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, which is always allowed.
            if ("".equals(source.toString())) {
                return null;
            }
            //小数位超出时截掉多余的输入
            String[] split = dest.toString().split("\\.");
            // dest is the text before the edit; with two fraction digits already there, (2+1)-2 =
            // 1 character is trimmed from the source. For example, typing "5" into "12.34" yields
            // subSequence(0, 0), an empty string, so the key is ignored, while typing into "12.3"
            // trims nothing.
            if (split.length > 1) {
                if ((split[1].length() + 1) - 2 > 0) {
                    CharSequence subSequence = source.subSequence(start,
                            end - ((split[1].length() + 1) - 2));
                    return subSequence;
                }
            }
            return null;
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutWithdrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_logout_withdraw);
    }

    /**
     * Sends the MD5 of the entered password to the give-up-capital endpoint; only a true status
     * ends the session, while a false status just clears the loading indicator.
     */
    public void getAll(String password) {
        RetrofitManager.build(this).getLogoutCapital(Md5Utils.md5(password))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> stringBaseReponseRsp) throws Exception {
                        hideLoading();
                        if (stringBaseReponseRsp.status) {
                            CommonRequestManager.exit(LogoutWithdrawActivity.this);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LogoutWithdrawActivity.this));
                    }
                });
    }

    /**
     * Binds views and listeners before any data arrives, then starts the loads. The watcher and
     * filter must be attached before initData fills the amount field, because that setText runs
     * through them.
     */
    public void initView() {
        giveUpAllText = findViewById(R.id.tv_all);
        giveUpAllText.setOnClickListener(this);
        // Html.fromHtml is used only to underline the link text.
        giveUpAllText.setText(Html.fromHtml("<u>放弃云创平台所有权益，包括余额 >></u>"));
        rightActionText = findViewById(com.example.commonlib.R.id.tv_right3);
        // The optional "values" map decides whether this screen was opened as the forced step of
        // deregistration.
        parameterMap = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        if (parameterMap != null && parameterMap.size() > 0) {
            isReturn = parameterMap.get("isReturn");
            if (TextUtils.equals("1", isReturn)) {
                rightActionText.setVisibility(View.VISIBLE);
                TipDialogFragment.newInstance("请尽快将所有余额提现，完成账号注销").show(getSupportFragmentManager(), "");
                // INVISIBLE rather than GONE keeps the title bar layout while removing the way
                // back.
                findViewById(com.example.commonlib.R.id.rlt_back).setVisibility(View.INVISIBLE);
            }
        }
        cardNumText = findViewById(R.id.tv_card_num);
        // The right-hand action is shown in every case, not only when isReturn is "1"; tapping it
        // exits through CommonRequestManager.exit.
        rightActionText.setVisibility(View.VISIBLE);
        rightActionText.setOnClickListener(this);
        withdrawBalanceText = findViewById(R.id.tv_withdraw_balance);
        freezeFeeText = findViewById(R.id.tv_freeze_fee);

        TextView textView = findViewById(R.id.tv_title);
        textView.setText("提现");
        withdrawAmountInput = findViewById(R.id.ev_withdraw_amount);
        serviceChargeText = findViewById(R.id.tv_service_charge);
        changeCardText = findViewById(R.id.tv_change);
        changeCardText.setOnClickListener(this);
        bindCardText = findViewById(R.id.tv_bind_card);
        bindCardText.setOnClickListener(this);
        accountNameText = findViewById(R.id.tv_name);
        bankNameText = findViewById(R.id.tv_bank_name);
        commitButton = findViewById(R.id.btn_withdraw_commit);
        commitButton.setOnClickListener(this);
        cardInfoLayout = findViewById(R.id.ll_card_info);
        // Starts with the card block hidden and the bind link shown until initData learns whether
        // a card is bound.
        switchCardStatus(false);
        //把光标移动到末尾
        withdrawAmountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(withdrawAmountInput.getText().toString())) {
                    withdrawAmountInput.setSelection(withdrawAmountInput.getText().toString().length());
                }
            }
        });
        withdrawAmountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recomputes the service charge on each edit and clamps the amount to the
                // withdrawable balance. setText calls in here re-enter this listener with the
                // clamped value, which then passes the checks and only refreshes the charge.
                String inputTemp = s.toString().trim();
                // A lone "." is cleared instead of being parsed as a number.
                if (inputTemp.length() == 1 && inputTemp.equals(".")) {
                    withdrawAmountInput.setText("");
                    serviceChargeText.setText("¥0.00");
                    return;
                }

                // When everything is frozen, there is nothing to clamp against, so only the charge
                // is shown; onClick blocks the commit in this state.
                if ((balance - freeze_fee) <= 0 && freeze_fee != 0) {
                    if (inputTemp.isEmpty()) {
                        serviceChargeText.setText("¥0.00");
                    } else {
                        double serviceCharge = Double.parseDouble(inputTemp) * Double.parseDouble(fee) / 1000;
                        serviceChargeText.setText(serviceCharge < 1 ? ("0" + new DecimalFormat("#.00").format(serviceCharge)) : new DecimalFormat("#.00").format(serviceCharge));
                    }
                    return;
                }
                long withdrawAmount;
                // Removes the dot before parsing, so "12.5" becomes 125. This value is used only
                // in the whole-number branch below, where no dot is present.
                if (inputTemp.contains(".")) {
                    StringBuilder inputNum = new StringBuilder();
                    String[] splitInput = inputTemp.split("\\.");
                    for (int i = 0; i < splitInput.length; i++) {//去掉金额的.
                        inputNum.append(splitInput[i]);
                    }
                    withdrawAmount = Long.valueOf(inputNum.toString());//用户输入的提现金额
                } else {
                    withdrawAmount = inputTemp.isEmpty() ? 0 : Long.valueOf(inputTemp);//用户输入的提现金额
                }
                // Skips the charge while the fee is still empty; an empty field resets the charge
                // text instead.
                if (!fee.equals("") && !TextUtils.isEmpty(s)) {//费率
                    //以小数点结尾时暂不处理
                    if (inputTemp.endsWith(".")) {
                        return;
                    }
                    DecimalFormat df = new DecimalFormat("0.00");
                    if (inputTemp.contains(".")) {//此处为当用户输入“.”后的逻辑判断
                        // Compares both numbers as "0.00" strings, whole part first. With 12345
                        // cents withdrawable, balance reads "123.45"; an input of "123.5" formats
                        // to "123.50", and since 50 > 45 the field is reset to the full
                        // withdrawable amount.
                        String[] allF = df.format(Double.valueOf(inputTemp)).split("\\.");
                        String[] balanceF = df.format((balance - freeze_fee) / 100.00).split("\\.");
                        if (allF[0].equals(balanceF[0])) {//输入金额与余额的整数部分相同
                            if (Integer.valueOf(allF[1]) > Integer.valueOf(balanceF[1])) {//判断当用户输入小数点以后输入金额超过了余额的后几位
                                withdrawAmountInput.setText(String.valueOf(PriceSubstringUtil.centToYuan(balance - freeze_fee)));
                            }
                        }
                        // Re-reads the text because the clamp may have replaced it, so the charge
                        // below uses the final value.
                        inputTemp = withdrawAmountInput.getText().toString().trim();
                        withdrawAmountInput.setSelection(inputTemp.length());
                    } else {//输入为整数的金额
                        if (!inputTemp.contains(".")) {//此处为当用户输入为数字而不包含“.”后的逻辑判断
                            // Compares whole yuan against the withdrawable amount converted from
                            // cents; with 50000 cents (500.00 yuan) withdrawable, typing 600
                            // resets the field to 500.
                            if (withdrawAmount > (balance - freeze_fee) / 100.00) {
                                withdrawAmountInput.setText(String.valueOf(PriceSubstringUtil.centToYuan(balance - freeze_fee)));
                                inputTemp = withdrawAmountInput.getText().toString().trim();
                                withdrawAmountInput.setSelection(inputTemp.length());
                            }
                        }
                    }
                    //计算手续费
                    double serviceCharge = Double.parseDouble(inputTemp) * Double.parseDouble(fee) / 1000;
                    // "#.00" drops the leading zero below 1, so "0" is prepended. With a fee of
                    // "6", an input of 100 gives 0.6, shown as "0.60"; an input of 200 gives 1.2,
                    // shown as "1.20".
                    serviceChargeText.setText(serviceCharge < 1 ? ("0" + new DecimalFormat("#.00").format(serviceCharge)) : new DecimalFormat("#.00").format(serviceCharge));
                } else {
                    if (TextUtils.isEmpty(s)) {
                        serviceChargeText.setText("¥0.00");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Installed after the watcher; this only replaces the field's filter array and does not
        // change the listener order.
        withdrawAmountInput.setFilters(new InputFilter[]{lengthFilter});
        showLoading();
        // initBalanceData calls initData itself when a password exists, so initData can run twice
        // on startup; each run overwrites the same fields.
        initBalanceData();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both result codes come back from the bank-card or payment-password screens and trigger a
        // reload of the wallet, card and limits.
        if (requestCode == this.requestCode && resultCode == 291) {
            initData();
        }
        if (requestCode == this.requestCode && resultCode == 11) {
            initData();
        }
    }

    @SuppressLint("CheckResult")
    private void initBalanceData() {
        // Loads the payment-password flag first, because a withdrawal or give-up cannot be
        // confirmed without a password.
        showLoading(getString(R.string.loading));
        RetrofitManager.build(this).getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean payPasswordsBean) throws Exception {
                        payPasswordsBean.getData().getBalance();
                        int isExistPassword = payPasswordsBean.getData().getIs_exist_password();
                        // With no password, the loading indicator is cleared and
                        // SetPaymentPwdActivity is opened for a result; onActivityResult reloads
                        // the wallet when it returns.
                        if (isExistPassword == 0) {//0为没有支付密码
                            hideLoading();
                            startActivityForResult(new Intent(LogoutWithdrawActivity.this, SetPaymentPwdActivity.class).putExtra("isReturn", isReturn), requestCode);
                        } else if (isExistPassword == 1) {//1为有支付密码
                            initData();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LogoutWithdrawActivity.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void initData() {
        RetrofitManager.build(this).myWalletWithdraws().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyWalletWithdrawsBean>() {
                    @Override
                    public void accept(MyWalletWithdrawsBean myWalletWithdrawsBean) throws Exception {
                        hideLoading();
                        if (myWalletWithdrawsBean.isStatus()) {
                            myWalletWithdrawsBeanS = myWalletWithdrawsBean;
                            // The change-card and give-up links are shown only when the server
                            // flags them as 1.
                            if (myWalletWithdrawsBeanS.getData().is_edit_blank == 1) {
                                changeCardText.setVisibility(View.VISIBLE);
                            } else {
                                changeCardText.setVisibility(View.GONE);
                            }
                            if (myWalletWithdrawsBean.getData().is_give_up_capital == 1) {
                                giveUpAllText.setVisibility(View.VISIBLE);
                            } else {
                                giveUpAllText.setVisibility(View.GONE);
                            }
                            // A status of -1 means no card is bound: the commit button is dimmed
                            // and the bind link shown. The amount field is disabled in both cases;
                            // withdrawalRulesRetail may enable it again.
                            if (myWalletWithdrawsBean.getData().getStatus() == -1) {
                                //未绑卡
                                setCardInfo(false);
                                withdrawAmountInput.setEnabled(false);
                            } else {
                                //绑卡了
                                withdrawAmountInput.setEnabled(false);
                                setCardInfo(true);
                                commitButton.setText(getString(R.string.btn_commit));
                                commitButton.setEnabled(true);
                            }
                            balance = myWalletWithdrawsBean.getData().getBalance();
                            // freeze_fee comes as a string and is parsed to cents; a non-numeric
                            // value would throw inside this consumer.
                            freeze_fee = Long.parseLong(myWalletWithdrawsBean.getData().getFreeze_fee());
                            fee = myWalletWithdrawsBean.getData().getFee();
                            if (freeze_fee > 0) {
                                freezeFeeText.setVisibility(View.VISIBLE);
                                freezeFeeText.setText("冻结金额" + PriceSubstringUtil.centToYuanGrouped(freeze_fee) + "元");
                            } else {
                                freezeFeeText.setVisibility(View.GONE);
                            }
                            withdrawBalanceText.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(myWalletWithdrawsBean.getData().getAvailable_balance())));
                            if (myWalletWithdrawsBeanS.getData().getBank() != null) {
                                accountNameText.setText(myWalletWithdrawsBean.getData().getBank().getName());
                                cardNumText.setText(myWalletWithdrawsBean.getData().getBank().getCard_num());
                                bankNameText.setText(myWalletWithdrawsBean.getData().getBank().getBank_name());
                            }
                            // Prefills the smaller of the available balance and max_withdraw, both
                            // in cents, then strips commas so the field holds a plain number that
                            // BigDecimal and the watcher can parse.
                            String withdrawAmount = PriceSubstringUtil.centToYuanGrouped(Long.valueOf(myWalletWithdrawsBean.getData().getAvailable_balance()) > myWalletWithdrawsBean.getData().getMax_withdraw() ? myWalletWithdrawsBean.getData().getMax_withdraw() : Long.valueOf(myWalletWithdrawsBean.getData().getAvailable_balance()));
                            withdrawAmountInput.setText(withdrawAmount.replace(",", ""));
                            withdrawalRulesRetail();
                        } else {
                            showError(myWalletWithdrawsBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LogoutWithdrawActivity.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void commitOrder(String password) {
        // The amount must be present; the password has already been typed by the time this runs.
        if (TextUtils.isEmpty(withdrawAmountInput.getText())) {
            Util.showTextBToast2(LogoutWithdrawActivity.this, getString(R.string.zhi20_v2_name_zz_59));
            return;
        }
        // The amount is sent in whole cents, and a successful response ends the session the same
        // way as giving up.
        BigDecimal amount = getBigDecimal();
        showLoading(getString(R.string.loading));
        RetrofitManager.build(this).confirmWithdraws(Md5Utils.md5(password), amount.longValue(), 1, "app").compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ConfirmWithdrawsInfo>() {
                    @Override
                    public void accept(ConfirmWithdrawsInfo resultBean) throws Exception {
                        hideLoading();
                        if (resultBean.isStatus()) {
                            hideLoading();
                            CommonRequestManager.exit(LogoutWithdrawActivity.this);
                        } else {
                            Util.showTextBToast(LogoutWithdrawActivity.this, getString(R.string.zhi20_v2_name_zz_tixianshibai), false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LogoutWithdrawActivity.this));
                    }
                });
    }

    private BigDecimal getBigDecimal() {
        // Reads yuan text and scales to cents: "12.34" becomes 1234.00, which longValue turns into
        // 1234. Any fraction beyond two decimals is cut by longValue; text that is not a number
        // throws NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(withdrawAmountInput.getText().toString().trim());
        BigDecimal centsPerYuan = new BigDecimal(100);
        return bigDecimal.multiply(centsPerYuan);//乘以 100 以分为单位
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case com.example.commonlib.R.id.tv_right3:
                CommonRequestManager.exit(LogoutWithdrawActivity.this);
                break;
            case R.id.btn_withdraw_commit:
                String s = withdrawAmountInput.getText().toString().trim();
                if (s.equals("")) {
                    Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_57));
                    return;
                }
                // Everything is frozen, so the server's freeze tip is shown instead of starting a
                // withdrawal.
                if ((balance - freeze_fee) <= 0 && freeze_fee != 0) {
                    TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", false, myWalletWithdrawsBeanS.getData().getFreeze_withdraw_tip(), "", "我知道了");
                    return;
                }
                if (TextUtils.equals("0", s) || TextUtils.equals("0.0", s) || TextUtils.equals("0.00", s)) {
                    Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_58));
                    return;
                }
                if (myWalletWithdrawsBeanS != null) {
                    BigDecimal amount = getBigDecimal();//提现金额
                    //可提现余额不足100元且不是全额提现
                    if ((balance - freeze_fee) < 10000 && (balance - freeze_fee) != amount.longValue()) {
                        if (amount.longValue() < myWalletWithdrawsBeanS.getData().getMin_withdraw()) {
                            // Uses the server's tip if present, otherwise builds one from
                            // min_withdraw / 100 using integer division, so 5050 cents reads as 50
                            // yuan.
                            initDialog(0, !TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getTip_min_withdraw()) && myWalletWithdrawsBeanS.getData().getTip_min_withdraw() != null ? myWalletWithdrawsBeanS.getData().getTip_min_withdraw() : "单次单笔提现金额最少" + myWalletWithdrawsBeanS.getData().getMin_withdraw() / 100 + "元,少于" + myWalletWithdrawsBeanS.getData().getMin_withdraw() / 100 + "元，请全额提取！", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm));
                            return;
                        }
                    } else if ((balance - freeze_fee) >= 10000 && amount.longValue() < myWalletWithdrawsBeanS.getData().getMin_withdraw()) {//金额低于最低提现金额
                        initDialog(1, !TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getTip_withdraw()) && myWalletWithdrawsBeanS.getData().getTip_withdraw() != null ? myWalletWithdrawsBeanS.getData().getTip_withdraw() : "单次单笔提现金额最少" + myWalletWithdrawsBeanS.getData().getMin_withdraw() / 100 + "元", "", getResources().getString(R.string.zhi20_v2_name_244));
                        return;
                    }
                    // The maximum is checked after the minimum rules pass, whatever the balance.
                    if (amount.longValue() > myWalletWithdrawsBeanS.getData().getMax_withdraw()) {
                        initDialog(2, !TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getTip_max_withdraw()) && myWalletWithdrawsBeanS.getData().getTip_max_withdraw() != null ? myWalletWithdrawsBeanS.getData().getTip_max_withdraw() : "单次单笔提现金额最高" + myWalletWithdrawsBeanS.getData().getMax_withdraw() / 100 + "元，请分次进行不同金额提现。", "", getResources().getString(R.string.zhi20_v2_name_244));
                        return;
                    }
                }
                // Every check passed, so a withdrawal is marked and the password dialog opened;
                // inputFinish then calls commitOrder.
                type = 0;
                //调用支付密码弹框
                startWithdraw();
                break;
            case R.id.tv_change:
                //更换银行卡
                BankCardList.DataBean bank_info = new BankCardList.DataBean();
                bank_info.setAccount_name(accountNameText.getText().toString());
                bank_info.setBank_name(bankNameText.getText().toString());
                bank_info.setBank_account_info(cardNumText.getText().toString());
                bank_info.setId(myWalletWithdrawsBeanS.getData().getBank().id);
                intent = new Intent(LogoutWithdrawActivity.this, AddBankActivity.class).putExtra("comingType", "replace").putExtra("isWithdraw", true).putExtra("bank_info", bank_info);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_bind_card:
                //绑定银行卡
                intent = new Intent(LogoutWithdrawActivity.this, AddBankActivity.class).putExtra("comingType", "add").putExtra("isWithdraw", true);
                startActivityForResult(intent, requestCode);
                break;
            case R.id.tv_all:
                //放弃全部权益
                type = 1;
                //调用支付密码弹框
                aplyPasswordDialog = new AplyPasswordDialog();
                aplyPasswordDialog.setOnPasswordInputFinish(this);
                aplyPasswordDialog.setForgetPassword(this);
                aplyPasswordDialog.showDialog(this, getSupportFragmentManager());

                break;
        }
    }

    /**
     * 弹出提现金额提示框
     */
    private void initDialog(int type, String dialogContent, String left, String right) {
        CommonAlertDialog mCommonAlertDialog = new CommonAlertDialog();
        mCommonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int i) {
                // Confirming (i == 1) a type 0 dialog replaces the amount with the full
                // withdrawable balance, refreshes the charge and goes straight to the password
                // dialog.
                if (i == 1 && type == 0) {
                    //填入全部可提现金额并提现
                    withdrawAmountInput.setText(String.valueOf(PriceSubstringUtil.centToYuan(balance - freeze_fee)));
                    String inputTemp = withdrawAmountInput.getText().toString().trim();
                    withdrawAmountInput.setSelection(inputTemp.length());
                    double serviceCharge = Double.parseDouble(inputTemp) * Double.parseDouble(fee) / 1000;//计算服务费
                    serviceChargeText.setText(getString(R.string.zhi20_v2_name_z_shouxufei) + (serviceCharge < 1 ? ("0" + new DecimalFormat("#.00").format(serviceCharge)) : (new DecimalFormat("#.00").format(serviceCharge))));
                    LogoutWithdrawActivity.this.type = 0;
                    startWithdraw();
                }
            }
        });
        mCommonAlertDialog.setType(1);
        mCommonAlertDialog.setViewStyle(false, true, false);
        mCommonAlertDialog.setOutOnclick(false);
        if (type != 0) {
            mCommonAlertDialog.setBtnHidden(true);
        }
        mCommonAlertDialog.setBtnColor(true, getResources().getColor(R.color.zhi20_v2_color_5), getResources().getColor(R.color.zhi20_v2_color_3));
        mCommonAlertDialog.setDialogHW(Util.sp2pxs(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER | Gravity.CENTER);
        mCommonAlertDialog.setViewContent("", dialogContent, left, right);
        mCommonAlertDialog.showDialog(LogoutWithdrawActivity.this, fragmentManager);
    }

    /**
     * Applies only to users with user_type 2: the amount is fixed to the smaller of the available
     * balance and max_withdraw and the field is locked; with nothing available, the field is
     * enabled instead. It runs after initData's setText, so for these users its value replaces the
     * prefill.
     */
    private void withdrawalRulesRetail() {
            /*
                调用设置余额
             */
        if (Zhi20SSO.getInstance().getAbsUserInfo() != null) {
            if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
                if (myWalletWithdrawsBeanS != null && myWalletWithdrawsBeanS.getData() != null) {
                    Long balance = Long.valueOf(myWalletWithdrawsBeanS.getData().getAvailable_balance());
                    if (balance > 0) {
                        // A balance equal to max_withdraw takes the else branch, which gives the
                        // same amount.
                        if (balance < myWalletWithdrawsBeanS.getData().getMax_withdraw()) {
                            withdrawAmountInput.setText(PriceSubstringUtil.centToYuan(balance));
                        } else {
                            withdrawAmountInput.setText(PriceSubstringUtil.centToYuan(myWalletWithdrawsBeanS.getData().getMax_withdraw()));
                        }
                        withdrawAmountInput.setEnabled(false);
                    } else {
                        withdrawAmountInput.setEnabled(true);
                    }
                }
            }
        }
    }

    /**
     * Swaps the card details for the bind link; setCardInfo does the same and also dims or
     * restores the commit button.
     */
    private void switchCardStatus(boolean status) {
        cardInfoLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        bindCardText.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    /**
     * 忘记支付密码，跳转设置支付密码
     */
    @Override
    public void setForgetPassword() {
        // Opened with startActivity rather than for a result, so returning from it does not reload
        // the wallet.
        startActivity(new Intent(this, SetPaymentPwdActivity.class).putExtra("isReturn", isReturn));
    }

    /**
     * Called by the password dialog when input completes. The password is read before dismiss, and
     * `type` selects the request.
     */
    @Override
    public void inputFinish() {
        showLoading();
        if (type == 1) {
            getAll(aplyPasswordDialog.getStrPassword());
        } else {
            commitOrder(aplyPasswordDialog.getStrPassword());
        }
        aplyPasswordDialog.dismiss();
    }

    public void setCardInfo(boolean enable) {
        if (enable) {
            commitButton.getBackground().setAlpha(255);
            commitButton.setClickable(true);
        } else {
            // An alpha of 100 out of 255 shows the button as disabled, and setClickable(false)
            // stops taps.
            commitButton.getBackground().setAlpha(100);
            commitButton.setClickable(false);
        }
        cardInfoLayout.setVisibility(enable ? View.VISIBLE : View.GONE);
        bindCardText.setVisibility(enable ? View.GONE : View.VISIBLE);
    }

    /**
     * A new dialog is created on each call and kept in aplyPasswordDialog, because inputFinish
     * reads the password from that field.
     */
    private void startWithdraw() {
        aplyPasswordDialog = new AplyPasswordDialog();
        aplyPasswordDialog.setOnPasswordInputFinish(this);
        aplyPasswordDialog.setForgetPassword(this);
        aplyPasswordDialog.showDialog(this, getSupportFragmentManager());
    }

}
