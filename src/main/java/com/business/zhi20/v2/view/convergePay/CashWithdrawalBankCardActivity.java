/*
 * Runs the screen for withdrawing balance to a bank card. On start it registers for bank-card
 * events and asks the view model for withdrawal info. When that info arrives it fills in balances,
 * limits and the default card; a later successful card-binding event fetches it again. Typing an
 * amount previews the fee and net amount and enables submit. Submit runs a chain of checks, an
 * optional first-withdrawal confirmation, a check that a payment password exists and a six-digit
 * password keyboard, and the view model's LiveData results drive each next step and the final
 * toast or exit dialog.
 */
package com.business.zhi20.v2.view.convergePay;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.databinding.ActivityCashWithdrawalBankCardBinding;
import com.business.zhi20.v2.model.CashWithdrawalBankCardModel;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BakPayKeyboardDialog;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BankCardListSelectDialog;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.LiaisonNumberDialog;
import com.example.commonlib.dialog.WalletWithdrawExitDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmWithdrawsInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.WithdrawalInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 提现到银行卡
 */
@Route(path = "/ck/wallet_withraw")
public class CashWithdrawalBankCardActivity extends BaseActivity {

    ActivityCashWithdrawalBankCardBinding binding;

    /**
     * Obtained from ViewModelProviders in initView2; its infoBody, error, fistConfirmBody and
     * putSuccess LiveData are observed there, and each result starts the next step of the flow.
     */
    CashWithdrawalBankCardModel model;

    /**
     * Null until the first info response arrives; handlerNum and the card picker return early
     * while it is null.
     */
    WithdrawalInfoBean withdrawalInfo;
    /**
     * Card the withdrawal goes to: the first card of the list by default, replaced from the picker
     * dialog, and left null when no list has had a card, which submit rejects.
     */
    PayCardItemBean selectedCard = null;

    /**
     * Available balance divided by 100, set in initUi; the typed amount is compared with it in
     * handlerNum and on submit, and the withdraw-all button writes it into the field.
     */
    double maxWithdrawAmount;

    /**
     * Read from the launching intent's "values" map and forwarded to SetPaymentPwdActivity; "1"
     * hides the back arrow, shows the exit action, and on success may show the recovery dialog and
     * log out.
     */
    private String isReturn = "0";

    /**
     * 将提现的信息展示到页面上
     */
    private void initUi() {
        // Example: an available balance of 12345 gives 123.45.
        maxWithdrawAmount = (double) withdrawalInfo.getAvailable_balance() / 100;
        binding.withdrawCanMoney.setText("可提现金额" + "¥" + PriceSubstringUtil.centToYuanGrouped(withdrawalInfo.getAvailable_balance()));
        StringBuilder stringBuilder = new StringBuilder();
        String value = PriceSubstringUtil.centToYuanGrouped(withdrawalInfo.getBalance());
        stringBuilder.append("当前账户余额：").append("¥").append(value);
        // The maximum and frozen values come as strings and are parsed to long, so a non-numeric
        // string throws NumberFormatException here.
        long max_withdraw = Long.parseLong(withdrawalInfo.getMax_withdraw());
        value = PriceSubstringUtil.centToYuanGrouped(max_withdraw);
        stringBuilder.append("\n单笔最多可提现：¥").append(value);
        long freeze = Long.parseLong(withdrawalInfo.getFreeze_fee());
        // The frozen-amount line is added only when that amount is positive.
        if (freeze > 0) {
            value = PriceSubstringUtil.centToYuanGrouped(freeze);
            stringBuilder.append("\n当前冻结金额：¥").append(value);
        }
        binding.feeMoneyTip.setText(stringBuilder.toString());
        // The first card becomes the default; with an empty list selectedCard keeps whatever it
        // held before.
        if (withdrawalInfo.getBankcard_list().size() > 0) {
            selectedCard = withdrawalInfo.getBankcard_list().get(0);
            setCardUi();
        }
        // Without a server hint the layout's own tip text stays.
        if (!TextUtils.isEmpty(withdrawalInfo.getHint_msg())) {
            binding.bankTips.setText(withdrawalInfo.getHint_msg());
        }
    }

    /**
     * 显示选择的银行卡
     */
    private void setCardUi() {
        BitmapUtil.setGlideImage(binding.bankLogo, selectedCard.bank_logo, R.mipmap.ic_common_11);//银行卡图标
        String card_num = selectedCard.bank_card_num;
        String t_card_num = card_num;//显示卡号后四位
        // Numbers of four characters or fewer are shown whole; "1234567890" shows as "7890".
        if (card_num.length() > 4) {
            t_card_num = card_num.substring(card_num.length() - 4, card_num.length());
        }
        // Label reads bank name, type label, then the last digits in brackets, e.g. name + label +
        // " (7890)".
        binding.bankName.setText(selectedCard.bank_name + bankTypeStr(selectedCard.bank_card_type) + " (" + t_card_num + ")");
    }

    /**
     * Type 0 gives no label, 2 the credit-card label, and any other value the debit-card label.
     */
    private String bankTypeStr(int type) {
        String bank_text = "";
        if (type == 0) {
            bank_text = "";
        } else if (type == 2) {
            bank_text = "信用卡";
        } else {
            bank_text = "储蓄卡";
        }
        return bank_text;
    }

    /**
     * Keeps the amount to two decimal places by trimming the inserted text instead of rejecting
     * the whole edit.
     */
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Deletions arrive with an empty source; returning null accepts the edit unchanged.
            if ("".equals(source.toString())) {
                return null;
            }

            // Text as it would read after the edit: kept prefix, inserted slice, kept suffix.
            String dValue = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                // The fraction length is taken from the text as it would be after this edit.
                // Typing a third decimal into "12.34" gives diff 1, and the insert is cut to empty.
                int diff = dotValue.length() - 2;//2代表小数点后两位
                if (diff > 0) {
                    // Drops the last diff characters of the insert; Math.max stops the end going
                    // before start when the insert is shorter than diff.
                    return source.subSequence(start, Math.max(start, end - diff));
                }
            }
            return null;
        }
    };

    private void initUpdateTextListener() {
        // Each change sets the field's selected flag, which setEditBtn reads to enable submit, and
        // swaps the balance hints for the fee preview.
        binding.editWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    String price = s.toString().trim();
                    // A lone "." is cleared so handlerNum never parses it; setText("") re-enters
                    // this watcher with empty text, which runs the empty branch and setEditBtn.
                    if (s.length() == 1 && price.equals(".")) {
                        binding.editWithdrawAmount.setText("");
                        return;
                    }
                    binding.editWithdrawAmount.setSelected(true);
                    binding.clearIv.setVisibility(View.VISIBLE);
                    binding.withdrawAllLayout.setVisibility(View.GONE);
                    binding.feeMoneyTip.setVisibility(View.GONE);
                    handlerNum(price);
                } else {
                    binding.editWithdrawAmount.setSelected(false);
                    binding.clearIv.setVisibility(View.GONE);
                    binding.withdrawAllLayout.setVisibility(View.VISIBLE);
                    binding.feeMoneyTip.setVisibility(View.VISIBLE);
                    binding.moneyLayout.setVisibility(View.GONE);
                    binding.outMoneyTips.setVisibility(View.GONE);
                }
                setEditBtn();
            }
        });
    }

    /**
     * 设置提交按钮
     */
    private void setEditBtn() {
        // Half-transparent and disabled while the field is empty, so submit never parses an empty
        // amount.
        if (binding.editWithdrawAmount.isSelected()) {
            binding.tvCommit.setAlpha(1f);
            binding.tvCommit.setEnabled(true);
        } else {
            binding.tvCommit.setAlpha(0.5f);
            binding.tvCommit.setEnabled(false);
        }
    }

    /**
     * Both button callbacks are empty, so this dialog only informs.
     */
    private void showDialogTip(String msgTip) {
        CommonNiceDialog.init()
                .setViewContent("", msgTip, "", "我知道了")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {


                    }
                })
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Offered when the whole available balance is below the minimum: confirming fills the field
     * with that balance and goes straight to the first-withdrawal or password step, skipping the
     * remaining submit checks.
     */
    private void showDialogMinTip(String msgTip) {
        CommonNiceDialog.init()
                .setViewContent("", msgTip, "取消", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        DecimalFormat decimalFormat;
                        // "0.00" keeps the leading zero that "#.00" drops below 1: 0.5 becomes
                        // "0.50" instead of ".50".
                        if (maxWithdrawAmount < 1) {
                            decimalFormat = new DecimalFormat("0.00");
                        } else {
                            decimalFormat = new DecimalFormat("#.00");
                        }
                        String result = decimalFormat.format(maxWithdrawAmount);
                        binding.editWithdrawAmount.setText(result);
                        if (withdrawalInfo.getIs_first_withdraw() == 1) {//首次提现
                            showFirstPut(withdrawalInfo.getFirst_withdraw_msg());
                        } else {
                            showPayCashPut();
                        }

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Second confirmation for a first withdrawal; confirming asks the model to check the selected
     * card, and the fistConfirmBody observer then continues to showPayCashPut.
     */
    private void showFirstPut(String msg) {
        CommonNiceDialog.init()
                .setViewContent("", msg, "取消", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        showLoading();
                        model.firstCheckPut(selectedCard.id);
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Shows the arrival amount and fee texts that handlerNum last wrote above the password
     * keyboard.
     */
    private void nextPayCashPut() {
        String arrivalAmount = binding.cashMoney.getText().toString();
        String serviceFee = binding.sevMoney.getText().toString();
        StringBuilder sb = new StringBuilder();
        sb.append("到账金额：").append(arrivalAmount).append("\n").append("服务费：").append(serviceFee);
        BakPayKeyboardDialog.getInstance(getSupportFragmentManager(), sb.toString()).setOnResultPayPassword(new BakPayKeyboardDialog.OnResultPayPassword() {
            @Override
            public void resultPayPassword(String payPwd) {
                // Only a six-character password submits; the amount is read from the field again
                // at this moment.
                if (!TextUtils.isEmpty(payPwd) && payPwd.length() == 6) {
                    double money = Double.parseDouble(binding.editWithdrawAmount.getText().toString().trim());
                    showLoading();
                    model.submit(payPwd, money, selectedCard);
                }
            }
        });
    }

    /**
     * Fills the fee preview, or shows the over-limit warning in its place when the amount is above
     * the available balance.
     */
    private void handlerNum(String result) {
        if (withdrawalInfo == null) {
            return;
        }
        String service_fee = withdrawalInfo.getFee();
        double numValue = Double.parseDouble(result);
        if (numValue > maxWithdrawAmount) {
            binding.outMoneyTips.setVisibility(View.VISIBLE);
            binding.moneyLayout.setVisibility(View.GONE);
            return;
        }
        // Without a fee the amount is printed as a double, e.g. "¥200.0". With one, the fee is
        // amount × fee / 1000 and the arrival is the rest, e.g. fee "6" on 200 gives ¥1.20 and
        // ¥198.80.
        if (TextUtils.isEmpty(service_fee)) {//没有服务费
            binding.sevMoney.setText("¥0.00");
            binding.cashMoney.setText("¥" + numValue);
        } else {
            double fee = Double.parseDouble(service_fee);
            double fee_value = fee * numValue / 1000;
            binding.sevMoney.setText("¥" + String.format("%.2f", fee_value));
            binding.cashMoney.setText("¥" + String.format("%.2f", numValue - fee_value));
        }
        binding.moneyLayout.setVisibility(View.VISIBLE);
        binding.outMoneyTips.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so no further bank-card events are delivered to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * With an existing payment password the keyboard opens; otherwise SetPaymentPwdActivity starts
     * with request code 11 and the isReturn flag.
     */
    @SuppressLint("CheckResult")
    private void showPayCashPut() {
        showLoading(getString(R.string.loading));
        RetrofitManager.build(this)
                .getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean payPasswordsBean) throws Exception {
                        hideLoading();
                        if (payPasswordsBean.getData().getIs_exist_password() == 1) {
                            nextPayCashPut();
                        } else {
                            Intent intent = new Intent(activity, SetPaymentPwdActivity.class);
                            intent.putExtra("isReturn", isReturn);
                            startActivityForResult(intent, 11);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CashWithdrawalBankCardActivity.this));
                    }
                });
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_withdrawal_bank_card);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Registering first lets a sticky BindBankCardEvent posted earlier be delivered at once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("提现");
        // The map is optional; without it isReturn keeps "0".
        HashMap<String, String> hashMap = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        if (hashMap != null && hashMap.size() > 0) {
            isReturn = hashMap.get("isReturn");
            if (TextUtils.equals("1", isReturn)) {
                binding.baseTitleLayouts.ivLeftData.setVisibility(View.GONE);
                binding.baseTitleLayouts.tvRight3.setVisibility(View.VISIBLE);

            }
        }
        // Submit starts disabled until an amount is typed.
        setEditBtn();
        model = ViewModelProviders.of(this).get(CashWithdrawalBankCardModel.class);
        showLoading();
        model.getInfo();//请求提现信息
        // Fires for the first load and for each reload after a card is bound, running initUi again
        // and resetting the default card.
        model.infoBody.getSuccessLiveData().observe(this, successBean -> {
            hideLoading();
            withdrawalInfo = successBean.getBody();
            initUi();
        });
        // One error stream serves every model call, so any failure only clears the loading state
        // and shows the message.
        model.error.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        model.fistConfirmBody.getSuccessLiveData().observe(this, successBean -> {
            hideLoading();
            showPayCashPut();
        });
        model.putSuccess.getSuccessLiveData().observe(this, successBean -> {
            hideLoading();
            ConfirmWithdrawsInfo data = successBean.getBody();
            // In return mode with a recovery message, shows the exit dialog and logs out with that
            // message instead of closing the screen.
            if (TextUtils.equals("1", isReturn) && !TextUtils.isEmpty(data.getList().getRecover_msg())) {
                WalletWithdrawExitDialog dialog = new WalletWithdrawExitDialog();
                dialog.setMsgContent(data.getList().getRecover_msg())
                        .showDialog(activity, fragmentManager);
                HashMap<String, String> logoutMap = new HashMap<>();
                logoutMap.put("isReturn", "1");
                logoutMap.put("msg", data.getList().getRecover_msg());
                SpUtils.logout(logoutMap);
            } else {
                Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_zz_tixianok), true);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        initUpdateTextListener();
        // Filters run on every edit, setText included, so the watcher only receives amounts with
        // at most two decimals.
        binding.editWithdrawAmount.setFilters(new InputFilter[]{lengthFilter});
    }

    /**
     * Sticky, so a bind success posted before registration still reloads the withdrawal info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void BindCardBank(BindBankCardEvent event) {
        if (event != null) {
            if (event.isSuccess) {
                if (model != null) {
                    model.getInfo();
                }
            }
        }
    }

    /**
     * Clicks arrive through the listeners set in CashWithdrawalBankCardActivity_ViewBinding.
     */
    @OnClick({R.id.rlt_back, R.id.tv_right3, R.id.tvCommit, R.id.withdraw_all, R.id.bank_name, R.id.right_img, R.id.clear_iv})
    public void onClick(@NonNull @NotNull View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        } else if (view.getId() == R.id.tv_right3) {
            CommonRequestManager.exit(this);
        } else if (view.getId() == R.id.bank_name || view.getId() == R.id.right_img) {
            if (withdrawalInfo == null) {
                return;
            }
            // The server decides whether the card may be changed; if not, its message is shown
            // instead.
            if (withdrawalInfo.getIs_select_bankcard() == 1) {
                if (withdrawalInfo.getBankcard_list() != null && withdrawalInfo.getBankcard_list().size() != 0) {//银行卡
                    String selectedId = "";
                    if (selectedCard != null) {
                        selectedId = selectedCard.id;
                    }
                    // The dialog marks the current card by id; the chosen card replaces
                    // selectedCard and refreshes the label.
                    BankCardListSelectDialog.newInstance(fragmentManager, (ArrayList<PayCardItemBean>) withdrawalInfo.getBankcard_list(), selectedId)
                            .setSelectCardListener(new BankCardListSelectDialog.OnResultCard() {
                                @Override
                                public void resultCardItem(PayCardItemBean selectCardItem) {
                                    selectedCard = selectCardItem;
                                    setCardUi();
                                }
                            });
                }
            } else {
                Util.showTextBToast2(activity, withdrawalInfo.getNot_select_bankcard());
            }
        } else if (view.getId() == R.id.tvCommit) {
            // Checks run in this order: positive amount, a card with an id, a channel number for
            // identity type 3, a positive available balance, not above it, the minimum rule, then
            // the single-withdrawal maximum.
            double money = Double.parseDouble(binding.editWithdrawAmount.getText().toString().trim());
            if (money <= 0) {
                Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_58));
                return;
            }
            if (selectedCard == null || TextUtils.isEmpty(selectedCard.id)) {
                Util.showTextBToast2(this, "没有可提现的银行卡");
                return;
            }
            // The dialog stores the number on the card and repeats this click, so all checks run
            // again with it set.
            if (withdrawalInfo.getIdentity_type() == 3 && TextUtils.isEmpty(selectedCard.bank_channel_no)) {//联行号为空则需要弹框填写
                showLiaisonNumberDialog();
                return;
            }

            if (maxWithdrawAmount <= 0) {
                showDialogTip(withdrawalInfo.getFreeze_withdraw_tip());
                return;
            }
            //最大提现金额
            if (money > maxWithdrawAmount) {
                Util.showTextBToast2(this, "输入金额超过可提现金额");
                return;
            }

            double minMoney = Long.parseLong(withdrawalInfo.getMin_withdraw()) / 100.0;
            // When even the full balance is below the minimum, only an amount equal to the balance
            // passes: minimum 10, balance 5, typing 3 opens the fill-in dialog, typing 5
            // continues.
            if (maxWithdrawAmount < minMoney && money < minMoney) {//两个都小于，才不能提现，返回给用户下限提示语
                if (maxWithdrawAmount != money) {//不相等最大提现金额,显示下限提示语
                    showDialogMinTip(withdrawalInfo.getTip_min_withdraw());
                    return;
                }
            }

            // If the balance reaches the minimum, any smaller amount is refused with the tip, e.g.
            // minimum 10, balance 50, amount 5.
            if (maxWithdrawAmount >= minMoney && money < minMoney) {//账户不小于最小提现金额，输入小于最小提现金额
                showDialogTip(withdrawalInfo.getTip_withdraw());
                return;
            }
            double max_withdraw = Long.parseLong(withdrawalInfo.getMax_withdraw()) / 100.0;
            if (money > max_withdraw) {
                showDialogTip(withdrawalInfo.getTip_max_withdraw());
                return;
            }
            if (withdrawalInfo.getIs_first_withdraw() == 1) {//首次提现二次确定
                showFirstPut(withdrawalInfo.getFirst_withdraw_msg());
            } else {
                showPayCashPut();
            }
        } else if (view.getId() == R.id.withdraw_all) {
            // Fills the field with the full available balance; the watcher then updates the
            // preview and enables submit.
            DecimalFormat decimalFormat;
            if (maxWithdrawAmount < 1) {
                decimalFormat = new DecimalFormat("0.00");
            } else {
                decimalFormat = new DecimalFormat("#.00");
            }
            String result = decimalFormat.format(maxWithdrawAmount);
            binding.editWithdrawAmount.setText(result);
        } else if (view.getId() == R.id.clear_iv) {
            binding.editWithdrawAmount.setText("");
        }
    }

    /**
     * 联行号弹框
     */
    private void showLiaisonNumberDialog() {
        // Asks for the selected card's channel number; committing writes it onto that card object
        // and retries submit.
        LiaisonNumberDialog.getInstance(this, fragmentManager,
                selectedCard.bank_account_name, selectedCard.bank_name,
                selectedCard.bank_card_num).setCommitCallBack(new LiaisonNumberDialog.CommitCallBack() {
            @Override
            public void commitSus(String bankChannelNo) {
                selectedCard.bank_channel_no = bankChannelNo;
                onClick(binding.tvCommit);
            }
        });
    }

}
