/*
 * Lets the user withdraw wallet balance to a bound bank card, working in cents throughout.
 * initView2 reads the launch extras and starts initBalanceData, which sends the user to set a
 * payment password if none exists and otherwise calls initData to load balance, frozen amount, fee
 * rate, limits and bank card into shared fields and views. While the amount is typed, an input
 * filter keeps two decimals and a text watcher caps the amount at balance minus frozen amount and
 * shows the fee. The commit button checks the amount against the loaded limits, then opens a
 * password dialog whose inputFinish callback sends the withdrawal through commitOrder. When the
 * extras carry isReturn "1", the back key is swallowed, an exit-login button appears, and success
 * or a missing card lead to logout or bank-binding prompts instead of closing.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.LiaisonNumberDialog;
import com.example.commonlib.dialog.TipsNoticeDialog;
import com.example.commonlib.dialog.WalletWithdrawExitDialog;
import com.example.commonlib.httplib.RetrofitManager;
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

/**
 * 钱包 提现
 */
public class WalletWithdrawActivity extends BaseActivity implements OnPasswordInputFinish, AplyPasswordDialog.ForgetPassword {
    /**
     * Left header icon; hidden when the screen is opened with isReturn "1".
     */
    @BindView(R.id.iv_left_data)
    ImageView iv_left_data;
    /**
     * Header action shown only in isReturn "1" mode; tapping it logs out through
     * CommonRequestManager.exit.
     */
    @BindView(com.example.commonlib.R.id.tv_right3)
    TextView tv_right3;
    @BindView(R.id.tv_handling_fee)
    TextView tvHandlingFee;
    @BindView(R.id.tv_freeze_fee)
    TextView tvFreezeFee;
    @BindView(R.id.tv_withdraw_balance)
    TextView tvWithdrawBalance;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.btn_withdraw_commit)
    Button btnWithdrawCommit;
    @BindView(R.id.edit_withdraw_amount)
    EditText editWithdrawAmount;
    @BindView(R.id.tv_tips_mid)
    TextView tvTipsMid;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    /**
     * Frozen part of the balance in cents, parsed from the server's string in initData. Balance
     * minus this value is the amount that may be withdrawn, and both the text watcher and the
     * commit checks use that difference.
     */
    private long freeze_fee;
    /**
     * Total balance in cents from initData; stays 0 until a load with a status other than -1
     * succeeds.
     */
    private long balance;
    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lltLiaisonNumber)
    LinearLayout lltLiaisonNumber;
    @BindView(R.id.tvLiaisonNumber)
    TextView tvLiaisonNumber;
    @BindView(R.id.lltBank)
    LinearLayout lltBank;
    /**
     * Last successful withdraw-info response. The commit checks, the liaison number views and the
     * retail prefill read limits, tips, identity type and bank data from it, and it is null before
     * the first load.
     */
    private MyWalletWithdrawsBean myWalletWithdrawsBeanS;
    private HashMap<String, String> parameterMap;
    /**
     * Fee rate as a string from the server, applied as amount times fee divided by 1000; while it
     * is still empty the text watcher skips the fee calculation.
     */
    private String fee = "";
    /**
     * Password dialog for the current attempt; it is replaced each time startWithdraw runs and
     * read back in inputFinish.
     */
    private AplyPasswordDialog aplyPasswordDialog;
    /**
     * Request code used for both the payment password screen and the add-bank screen, so
     * onActivityResult tells them apart by result code only.
     */
    private int requestCode = 801;
    /**
     * Set to "1" when the launch extras ask for return mode, which changes the back key, the
     * header buttons, success handling and the no-card prompt.
     */
    private String isReturn = "0";
    /**
     * Bank-binding alert from return mode, kept so onActivityResult can dismiss it once a card has
     * been added.
     */
    private CommonAlertDialog commonAlertDialog;

    //自定义输入过滤器
    private InputFilter lengthFilter = new InputFilter() {
        // Runs before each edit is applied; returning null accepts the edit as typed, and
        // returning a shorter sequence replaces the inserted text.
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // An empty source is a deletion, which can never add decimals, so it is accepted
            // without checks.
            if ("".equals(source.toString())) {
                return null;
            }
            // Builds the full text as it would read after the edit: the part before the replaced
            // range, then the new characters, then the part after it.
            String dValue = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // Only the part after the first dot is counted; for "12." split drops the trailing
            // empty piece, so the array has one element and the edit passes.
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // Counts the decimals in the text as it would be after this edit and trims the new
                // input to keep at most two. Typing a third decimal into "12.34" gives diff 1, and
                // the digit is rejected.
                int diff = dotValue.length() - 2;//这里2代表保留两位
                if (diff > 0) {
                    // Cuts the surplus digits off the end of the inserted text; pasting "3456"
                    // after "12." gives diff 2 and keeps "34". Math.max stops the end from falling
                    // before start when the surplus is larger than the inserted text.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };


    /**
     * Sends the withdrawal after the password has been entered; the amount field must hold a
     * number, since getBigDecimal parses it.
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String pWord) {

        //获取输入金额判空
        if (TextUtils.isEmpty(editWithdrawAmount.getText())) {
            Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_59));
            return;
        }
        // Amount in cents, so "12.34" becomes 1234; the filter keeps at most two decimals, so
        // longValue below drops nothing.
        BigDecimal bigDecimals = getBigDecimal();//输入提现金额
        showLoading(getString(R.string.loading));
        // The password goes out only as its MD5 hash, and the amount as a whole number of cents.
        RetrofitManager.build(this).confirmWithdraws(Md5Utils.md5(pWord), bigDecimals.longValue(), 1, "app")//账户余额单位是 分
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<ConfirmWithdrawsInfo>() {
                    @Override
                    public void accept(ConfirmWithdrawsInfo confirmWithdrawsInfo) throws Exception {
                        hideLoading();
                        if (confirmWithdrawsInfo.isStatus()) {
                            // In return mode, a success that carries a recovery message leads to
                            // the exit dialog and logout; without one the form reloads, so the
                            // user stays on this screen.
                            if (TextUtils.equals("1", isReturn)) {

                                if (!TextUtils.isEmpty(confirmWithdrawsInfo.getList().getRecover_msg())) {
                                    new WalletWithdrawExitDialog().setMsgContent(confirmWithdrawsInfo.getList().getRecover_msg()).showDialog(WalletWithdrawActivity.this, fragmentManager);
                                    HashMap<String, String> values = new HashMap<>();
                                    values.put("isReturn", "1");
                                    values.put("msg", confirmWithdrawsInfo.getList().getRecover_msg());
                                    // Logs out locally after the exit dialog has been shown,
                                    // passing the return flag and the recovery message in a map.
                                    SpUtils.logout(values);
                                } else {
                                    Util.showTextBToast(WalletWithdrawActivity.this, getString(R.string.zhi20_v2_name_zz_tixianok), true);
                                    // Reloads balances so the fields and limits match the account
                                    // after the withdrawal.
                                    initData();
                                }
                            } else {
                                Util.showTextBToast(WalletWithdrawActivity.this, getString(R.string.zhi20_v2_name_zz_tixianok), true);
                                // Outside return mode the caller receives RESULT_OK and this
                                // screen closes.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                        } else {
                            // A response with a false status is reported as a failed withdrawal;
                            // the form keeps its values for another try.
                            Util.showTextBToast(WalletWithdrawActivity.this, getString(R.string.zhi20_v2_name_zz_tixianshibai), false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Turns the error into a message for the user; the loading indicator is
                        // hidden first so the screen stays usable.
                        String exceptionStr = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WalletWithdrawActivity.this);
                        showError(exceptionStr);
                    }
                });
    }

    /**
     * Converts the typed yuan text to cents with exact decimal arithmetic. An empty or non-numeric
     * field makes the BigDecimal constructor throw, so callers check for empty text first.
     */
    private BigDecimal getBigDecimal() {
        BigDecimal bigDecimals;
        bigDecimals = new BigDecimal(editWithdrawAmount.getText().toString().trim()).multiply(new BigDecimal(100));//输入提现金额
        return bigDecimals;
    }

    /**
     * First load step: asks whether a payment password exists before any balance is loaded.
     */
    @SuppressLint("CheckResult")
    private void initBalanceData() {
        showLoading(getString(R.string.loading));
        RetrofitManager.build(this).getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean bean) throws Exception {
                        bean.getData().getBalance();
                        int is_exist_password = bean.getData().getIs_exist_password();
                        // 0 means no password yet, so the loading indicator closes and the
                        // password screen opens; onActivityResult calls initData when that screen
                        // returns RESULT_MODIFY_OK.
                        if (is_exist_password == 0) {
                            hideLoading();
                            startActivityForResult(new Intent(WalletWithdrawActivity.this, SetPaymentPwdActivity.class).putExtra("isReturn", isReturn), requestCode);
                        } else if (is_exist_password == 1) {
                            // 1 means a password exists; initData keeps the indicator open and
                            // hides it when its own request ends.
                            initData();
                        }
                    }


                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        String exceptionStr = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WalletWithdrawActivity.this);
                        showError(exceptionStr);
                    }
                });
    }

    /**
     * Loads balance, frozen amount, fee rate, limits and bank card, fills the views and stores the
     * response for later checks. It runs on start, after a child screen returns, and after a
     * return-mode success.
     */
    @SuppressLint("CheckResult")
    private void initData() {
        RetrofitManager.build(this).myWalletWithdraws()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyWalletWithdrawsBean>() {
                    @Override
                    public void accept(MyWalletWithdrawsBean bean) throws Exception {
                        if (bean.isStatus()) {
                            // Stored before the status branch, so later checks also see the
                            // response when no card is bound.
                            myWalletWithdrawsBeanS = bean;
                            if (!TextUtils.isEmpty(bean.getData().hint_msg)) {
                                tvTipsMid.setText(bean.getData().hint_msg);
                            }
                            // Status -1 is handled as a missing bank card: the user is sent to add
                            // one instead of filling in the amount.
                            if (bean.getData().getStatus() == -1) {
                                if (TextUtils.equals("1", isReturn)) {
                                    //弹出提示框
                                    commonAlertDialog = new CommonAlertDialog();
                                    commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                                        @Override
                                        public void getCommonAlertType(int type) {
                                            // Button type 1 opens the add-bank screen while this
                                            // screen stays open, so onActivityResult can reload;
                                            // type 0 logs out.
                                            if (type == 1) {
                                                startActivityForResult(new Intent(WalletWithdrawActivity.this, AddBankActivity.class).putExtra("comingType", "add").putExtra("isWithdraw", true), requestCode);
                                            } else if (type == 0) {
                                                CommonRequestManager.exit(WalletWithdrawActivity.this);
                                            }
                                        }
                                    });
                                    commonAlertDialog.setType(1);
                                    commonAlertDialog.setViewStyle(false, true, false);
                                    commonAlertDialog.setOutOnclick(true, false, true);
                                    commonAlertDialog.setDialogHW(Util.sp2pxs(WalletWithdrawActivity.this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                                    commonAlertDialog.setViewContent("", "当前暂无法进行提现， 请先绑定银行卡", "退出登录","去绑定");
                                    commonAlertDialog.showDialog(WalletWithdrawActivity.this, fragmentManager);
                                } else {
                                    // Outside return mode the error is shown, the add-bank screen
                                    // opens and this screen closes at once.
                                    showError(bean.getData().getMsg());
                                    startActivityForResult(new Intent(WalletWithdrawActivity.this, AddBankActivity.class).putExtra("comingType", "add").putExtra("isWithdraw", true), requestCode);
                                    finish();
                                }
                            } else {
                                btnWithdrawCommit.setText(getString(R.string.btn_commit));
                                btnWithdrawCommit.setEnabled(true);
                                // balance and freeze_fee come from different fields than
                                // available_balance, which this file uses only for the displayed
                                // amount and the retail prefill.
                                balance = bean.getData().getBalance();
                                // parseLong throws on a freeze_fee string that is not a whole
                                // number, so this value must arrive as plain digits.
                                freeze_fee = Long.parseLong(bean.getData().getFreeze_fee());
                                fee = bean.getData().getFee();
                                // The frozen line is shown only for a positive frozen amount,
                                // formatted from cents.
                                if (freeze_fee > 0) {
                                    tvFreezeFee.setVisibility(View.VISIBLE);
                                    tvFreezeFee.setText("冻结金额" + PriceSubstringUtil.centToYuanGrouped(freeze_fee)+ "元");
                                } else {
                                    tvFreezeFee.setVisibility(View.GONE);
                                }
                                // The displayed withdrawable amount is parsed from
                                // available_balance as a long number of cents.
                                tvWithdrawBalance.setText("¥" + PriceSubstringUtil.centToYuanGrouped(Long.valueOf(bean.getData().getAvailable_balance())));
                                tvUserName.setText(bean.getData().getBank().getName());
                                tvCardNumber.setText(bean.getData().getBank().getCard_num());
                                tvBank.setText(bean.getData().getBank().getBank_name());
                            }
                            /**
                             * 联行号
                             */
                            showLiaisonNumberView();
                            /**
                             *判断是否零售商 算出来用户的当前提现余额
                             */
                            withdrawalRulesRetail();
                        } else {
                            showError(bean.getError_msg());
                        }
                        // Closes the indicator left open by initBalanceData; the error path below
                        // does the same.
                        hideLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        String exceptionStr = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), WalletWithdrawActivity.this);
                        showError(exceptionStr);
                        tvWithdrawBalance.setEnabled(false);
                    }
                });
    }

    /**
     * Shows a limit warning. Type 0 is the minimum case for a small balance and offers to withdraw
     * everything; types 1 and 2 only inform, because the callback acts on type 0 alone.
     */
    private void initDialog(int type, String msg, String cacle, String confirm) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int i) {
                // Confirm (1) on the type 0 dialog fills in the whole available amount and goes
                // straight to the password dialog without rechecking limits; for example, balance
                // 5000 and freeze_fee 1000 give 4000 cents.
                if (i == 1 && type == 0) {
                    // Setting the text also runs the text watcher, so the value read back on the
                    // next line is the one left after any capping.
                    editWithdrawAmount.setText(String.valueOf(PriceSubstringUtil.centToYuan(balance - freeze_fee)));
                    String s = editWithdrawAmount.getText().toString().trim();
                    editWithdrawAmount.setSelection(s.length());
                    // Fee is the amount times the rate divided by 1000; for example, 40.00 with
                    // fee "6" gives 0.24.
                    double d = Double.parseDouble(s) * (Double.parseDouble(fee)) / 1000;
                    // The "#.00" pattern prints 0.24 as ".24", so values under 1 get a leading "0"
                    // and read "0.24".
                    tvHandlingFee.setText(getString(R.string.zhi20_v2_name_z_shouxufei) + (d < 1 ? "0" + new DecimalFormat("#.00").format(d) : new DecimalFormat("#.00").format(d)));
                    startWithdraw();
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false);
        // Types other than 0 hide a button through setBtnHidden, leaving one choice.
        if (type != 0) {
            commonAlertDialog.setBtnHidden(true);
        }
        commonAlertDialog.setBtnColor(true, getResources().getColor(R.color.zhi20_v2_color_5), getResources().getColor(R.color.zhi20_v2_color_3));
        commonAlertDialog.setDialogHW(Util.sp2pxs(this, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setViewContent("", msg, cacle, confirm);
        commonAlertDialog.showDialog(this, fragmentManager);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_wallet_withdraw);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText(R.string.zhi20_v2_name_z_tixian);
        // The caller may pass a map under "values"; without it isReturn stays "0".
        parameterMap = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        if (parameterMap != null && parameterMap.size() > 0) {
            // get returns null when the map lacks the key; TextUtils.equals below treats null as
            // not "1".
            isReturn = parameterMap.get("isReturn");
            if (TextUtils.equals("1", isReturn)) {
                iv_left_data.setVisibility(View.GONE);
                tv_right3.setVisibility(View.VISIBLE);
            }
        }
        // The fee line starts at zero until an amount is typed.
        tvHandlingFee.setText(getString(R.string.zhi20_v2_name_z_shouxufei) + "0.00");

        // Starts the password check and data load; the watcher below works with zeros until the
        // load completes.
        initBalanceData();
        editWithdrawAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(editWithdrawAmount.getText().toString())) {
                    // Tapping the field moves the cursor to the end, so digits are added after the
                    // current amount.
                    editWithdrawAmount.setSelection(editWithdrawAmount.getText().toString().length());
                }
            }
        });
        editWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amountStr = s.toString().trim();
                // A lone "." is cleared; setText runs this watcher again with an empty string.
                if (amountStr.length() == 1 && amountStr.equals(".")) {
                    editWithdrawAmount.setText("");
                    tvHandlingFee.setText(R.string.zhi20_v2_name_z_shouxufen);
                    return;
                }

                // When the whole balance is frozen, only the fee is shown and nothing is capped;
                // the commit button then shows the freeze tip instead of withdrawing.
                if (balance - freeze_fee <= 0 && freeze_fee != 0) {
                    if (amountStr.isEmpty()) {
                        tvHandlingFee.setText(R.string.zhi20_v2_name_z_shouxufen);
                    } else {
                        double d = Double.parseDouble(amountStr) * (Double.parseDouble(fee)) / 1000;
                        tvHandlingFee.setText(getString(R.string.zhi20_v2_name_z_shouxufei) + (d < 1 ? "0" + new DecimalFormat("#.00").format(d) : new DecimalFormat("#.00").format(d)));
                    }
                    return;
                }

                // amount is only compared in the branch for input without a dot, where it holds
                // the typed whole yuan.
                Long amount = 0L;
                if (amountStr.contains(".")) {
                    StringBuilder tempString = new StringBuilder();
                    String[] temp = amountStr.split("\\.");
                    for (int i = 0; i < temp.length; i++) {
                        tempString.append(temp[i]);
                    }
                    amount = Long.valueOf(tempString.toString());
                } else if (amountStr.isEmpty()) {
                    amount = 0L;
                } else {
                    amount = Long.valueOf(amountStr);
                }
                // Capping and the fee need the rate from initData, so nothing happens here until
                // fee is loaded.
                if (!fee.equals("") && !TextUtils.isEmpty(s)) {
                    // A trailing dot waits for decimals; the fee line keeps its previous value.
                    if (amountStr.endsWith(".")) return;
                    DecimalFormat decimalFormat = new DecimalFormat("0.00");
                    if (amountStr.contains(".")) {
                        String formattedAmount = decimalFormat.format(Double.valueOf(amountStr));
                        String[] amountParts = formattedAmount.split("\\.");
                        String balanceStr = decimalFormat.format((balance - freeze_fee) * 1.0 / 100);
                        String[] balanceParts = balanceStr.split("\\.");
                        // Caps only when the typed whole part equals the available whole part. For
                        // example, 4000 cents available is "40.00"; typing "40.5" gives "40.50",
                        // whose 50 exceeds 00, so the field becomes the full available amount.
                        if (amountParts[0].equals(balanceParts[0])) {
                            if ((Integer.valueOf(amountParts[1])) > (Integer.valueOf(balanceParts[1]))) {
                                // setText from inside onTextChanged runs this watcher again on the
                                // new text before control returns here.
                                editWithdrawAmount.setText(String.valueOf(PriceSubstringUtil.centToYuan(balance - freeze_fee)));
                            }
                        }

                        // Read again because the field may have just been replaced; the cursor
                        // then goes to the end of the new text.
                        amountStr = editWithdrawAmount.getText().toString().trim();
                        editWithdrawAmount.setSelection(amountStr.length());
                    } else if (!amountStr.contains(".")) {
                        // Whole-yuan input is compared with the available amount in yuan; with
                        // 4000 cents available, typing 41 exceeds 40.0 and is replaced.
                        if (amount > (balance - freeze_fee) * 1.0 / 100) {
                            editWithdrawAmount.setText(String.valueOf(PriceSubstringUtil.centToYuan(balance-freeze_fee)));
                            amountStr = editWithdrawAmount.getText().toString().trim();
                            editWithdrawAmount.setSelection(amountStr.length());
                        }
                    }
                    // The fee is computed on the text after capping, so it matches the amount that
                    // would be sent.
                    double d = Double.parseDouble(amountStr) * (Double.parseDouble(fee)) / 1000;

                    tvHandlingFee.setText(getString(R.string.zhi20_v2_name_z_shouxufei) + (d < 1 ? "0" + new DecimalFormat("#.00").format(d) : new DecimalFormat("#.00").format(d)));
                } else if (TextUtils.isEmpty(s)) {
                    tvHandlingFee.setText(R.string.zhi20_v2_name_z_shouxufen);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //设置过滤器
        editWithdrawAmount.setFilters(new InputFilter[]{lengthFilter});
    }

    @Override
    public void inputFinish() {
        // The password is read before dismiss and passed on to commitOrder.
        commitOrder(aplyPasswordDialog.getStrPassword());
        aplyPasswordDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the password screen with RESULT_MODIFY_OK continues the load that
        // initBalanceData had paused.
        if (requestCode == this.requestCode && resultCode == SetPaymentPwdActivity.RESULT_MODIFY_OK) {
            initData();
        }
        // Returning from the add-bank screen closes the return-mode alert, if one was shown, and
        // reloads with the new card.
        if (requestCode == this.requestCode && resultCode == AddBankActivity.resultCode) {
            if(commonAlertDialog!=null){
                commonAlertDialog.dismiss();
            }
            initData();
        }
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_withdraw_commit, com.example.commonlib.R.id.tv_right3, R.id.btn_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case com.example.commonlib.R.id.tv_right3:
                // Logs out instead of going back; this button is only made visible in return mode.
                CommonRequestManager.exit(WalletWithdrawActivity.this);
                break;
            case R.id.btn_forget:
                setForgetPassword();
                break;
            //提交
            case R.id.btn_withdraw_commit:
                if (editWithdrawAmount.getText().toString().trim().equals("")) {
                    Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_57));
                    return;
                }
                //可提现余额被冻结 提示不能提现
                if (balance - freeze_fee <= 0 && freeze_fee != 0) {
                    TipsNoticeDialog.getInstance(getSupportFragmentManager(), "", false, myWalletWithdrawsBeanS.getData().getFreeze_withdraw_tip(),
                            "", "我知道了");
                    return;
                }

                String tempString = editWithdrawAmount.getText().toString().trim();
                //输入0是不对的。。app做了特殊限制
                if (TextUtils.equals("0", tempString) || TextUtils.equals("0.0", tempString) || TextUtils.equals("0.00", tempString)) {
                    Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_58));
                    return;
                }

                if (myWalletWithdrawsBeanS != null && myWalletWithdrawsBeanS.getData() != null) {
                    // Identity type 3 requires a bank channel number; the dialog collects it and
                    // then runs this click again.
                    if(myWalletWithdrawsBeanS.getData().identity_type == 3){
                        if(TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getBank().bank_channel_no)){
                            showLiaisonNumberDialog();
                            return ;
                        }
                    }
                    BigDecimal decimal = getBigDecimal();
                    //判断 低于1w
                    if (balance - freeze_fee < 1 * 1000 * 10 && (balance - freeze_fee != decimal.longValue()) && decimal.longValue() < myWalletWithdrawsBeanS.getData().getMin_withdraw()) {
                        initDialog(0, !TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getTip_min_withdraw()) && myWalletWithdrawsBeanS.getData().getTip_min_withdraw()!=null ? myWalletWithdrawsBeanS.getData().getTip_min_withdraw() : "单次单笔提现金额最少" + (myWalletWithdrawsBeanS.getData().getMin_withdraw() / 100) + "元,少于"+(myWalletWithdrawsBeanS.getData().getMin_withdraw() / 100)+"元，请全额提取！", getResources().getString(R.string.cancel), getResources().getString(R.string.confirm));
                        return;
                        //判断 大于等于1w
                    } else if (balance - freeze_fee >= 1 * 1000 * 10 && decimal.longValue() < myWalletWithdrawsBeanS.getData().getMin_withdraw()) {
                        //给出单次单笔提现最小金额
                        initDialog(1, !TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getTip_withdraw()) && myWalletWithdrawsBeanS.getData().getTip_withdraw()!=null ? myWalletWithdrawsBeanS.getData().getTip_withdraw() : "单次单笔提现金额最少" + (myWalletWithdrawsBeanS.getData().getMin_withdraw() / 100) + "元", "", getResources().getString(R.string.zhi20_v2_name_244));
                        return;
                    } else if (decimal.longValue() > myWalletWithdrawsBeanS.getData().getMax_withdraw()) {
                        initDialog(2, !TextUtils.isEmpty(myWalletWithdrawsBeanS.getData().getTip_max_withdraw())  && myWalletWithdrawsBeanS.getData().getTip_max_withdraw()!=null ? myWalletWithdrawsBeanS.getData().getTip_max_withdraw() : "单次单笔提现金额最高" + (myWalletWithdrawsBeanS.getData().getMax_withdraw() / 100 ) + "元，请分次进行不同金额提现。", "", getResources().getString(R.string.zhi20_v2_name_244));
                        return;
                    }
                }
                // Reached when all checks pass, or when no data has been loaded yet; the password
                // dialog opens.
                startWithdraw();
                break;
        }
    }

    /**
     * Asks for the bank channel number; the name, bank and card shown come from the last load.
     */
    private void showLiaisonNumberDialog() {
        MyWalletWithdrawsBean.DataBean.BankBean bank = myWalletWithdrawsBeanS.getData().getBank();
        LiaisonNumberDialog.getInstance(this,fragmentManager,bank.getName(),bank.getBank_name(),bank.getCard_num()).setCommitCallBack(new LiaisonNumberDialog.CommitCallBack() {
            @Override
            public void commitSus(String biankNumber) {
                // Stored only in the loaded response held in memory; a later initData replaces it
                // with the server's value.
                myWalletWithdrawsBeanS.getData().getBank().bank_channel_no = biankNumber;
                tvLiaisonNumber.setText(biankNumber);
                // Runs the commit click again so every check repeats, now with the number filled
                // in.
                onClick(btnWithdrawCommit);
            }
        });
    }

    /**
     * Called after each successful load; shows the channel number row only for identity type 3 and
     * changes the bank block background to match.
     */
    private void showLiaisonNumberView() {
        if(myWalletWithdrawsBeanS == null || myWalletWithdrawsBeanS.getData() == null) return ;
        if(myWalletWithdrawsBeanS.getData().identity_type == 3){
            lltBank.setBackgroundColor(0xffffffff);
            lltLiaisonNumber.setVisibility(View.VISIBLE);
        }else {
            /**
             * 银行卡布局的背景
             */
            lltBank.setBackgroundResource(R.drawable.shape_corners_bg_8);
            lltLiaisonNumber.setVisibility(View.GONE);
        }
        MyWalletWithdrawsBean.DataBean.BankBean bank = myWalletWithdrawsBeanS.getData().getBank();
        // With no bank or no channel number, the row keeps its earlier text.
        if(bank == null || TextUtils.isEmpty(bank.bank_channel_no)) return;
        tvLiaisonNumber.setText(bank.bank_channel_no);
    }


    /**
     * 判断是否是零售商
     */

    private void withdrawalRulesRetail() {
        // For user type 2 the amount is prefilled and locked; other users keep the field as it
        // was.
        if (Zhi20SSO.getInstance().getAbsUserInfo() != null) {
            if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
                if (myWalletWithdrawsBeanS != null && myWalletWithdrawsBeanS.getData() != null) {
                    // This local shadows the balance field and holds available_balance, not
                    // balance minus freeze_fee.
                    Long balance = Long.valueOf(myWalletWithdrawsBeanS.getData().getAvailable_balance());
                    if (balance > 0) {
                        // Prefills the smaller of the available amount and the maximum; for
                        // example, 300000 cents available with a 200000 maximum fills in 200000.
                        // The text watcher then caps it as usual.
                        if (balance < myWalletWithdrawsBeanS.getData().getMax_withdraw()) {
                            editWithdrawAmount.setText(PriceSubstringUtil.centToYuan(balance));
                        } else {
                            editWithdrawAmount.setText(PriceSubstringUtil.centToYuan(myWalletWithdrawsBeanS.getData().getMax_withdraw()));
                        }
                        // Locked so the user withdraws exactly the prefilled amount; when nothing
                        // is available, the field stays editable.
                        editWithdrawAmount.setEnabled(false);
                    } else {
                        editWithdrawAmount.setEnabled(true);
                    }
                }
            }
        }
    }


    /**
     * Opens a new password dialog; this activity receives both the finished input and the
     * forgot-password tap.
     */
    private void startWithdraw() {
        aplyPasswordDialog = new AplyPasswordDialog();
        aplyPasswordDialog.setOnPasswordInputFinish(this);
        aplyPasswordDialog.setForgetPassword(this);

        aplyPasswordDialog.showDialog(this, getSupportFragmentManager());
    }

    @Override
    public void setForgetPassword() {
        //忘记密码 跳转设置支付密码
        startActivity(new Intent(WalletWithdrawActivity.this, SetPaymentPwdActivity.class).putExtra("isReturn", isReturn));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In return mode the back key is consumed, so it cannot close the screen; the rlt_back
        // click handler still calls finish.
        if (keyCode == KeyEvent.KEYCODE_BACK && TextUtils.equals("1", isReturn)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
