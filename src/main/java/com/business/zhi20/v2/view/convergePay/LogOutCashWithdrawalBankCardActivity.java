/*
 * Lets the user withdraw the available balance to a bank card, or give up all funds, on the logout
 * path. Withdrawal info arrives through the CashWithdrawalBankCardModel LiveData observers, and
 * initUi fills the screen from it. The amount field's filter keeps at most two decimals, and its
 * watcher shows the fee and the credited amount through handlerNum. The commit tap runs a chain of
 * checks in onClick, then an optional first-withdrawal confirmation, then a check that a payment
 * password exists, then the password keyboard, which submits through the model or giveAllMoney.
 * The handlers share withdrawalInfo, availableBalance and selectedCard, which are only set once
 * info has loaded.
 */
package com.business.zhi20.v2.view.convergePay;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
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
import com.business.zhi20.v2.view.convergePay.payManage.BankAddListActivity;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BakPayKeyboardDialog;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BankCardListSelectDialog;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.LiaisonNumberDialog;
import com.example.commonlib.dialog.TipDialogFragment;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.WithdrawalInfoBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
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
 * 提现
 */
@Route(path = "/ck/logout_withraw")
public class LogOutCashWithdrawalBankCardActivity extends BaseActivity {
    /**
     * Bound in initLayout, which runs before initView2 and initEvent use the views.
     */
    ActivityCashWithdrawalBankCardBinding binding;
    CashWithdrawalBankCardModel model;
    /**
     * Null until the first info response arrives, so handlers that read it before then must guard
     * for that.
     */
    WithdrawalInfoBean withdrawalInfo;
    /**
     * Derived in initUi from the cent value. Every amount check compares the typed yuan value
     * against it.
     */
    double availableBalance;//可提现金额（元）
    /**
     * Set to the first card in initUi, or to the user's pick from the selection dialog. Stays null
     * when the card list is empty.
     */
    PayCardItemBean selectedCard = null;

    private String isReturn = "0";//为 1 时显示右上角按钮并隐藏返回按钮

    /**
     * Card type 0 adds no label, 2 is labelled credit card, and any other value is labelled debit
     * card.
     */
    private String bankTypeStr(int type) {
        if (type == 0) {
            return "";
        } else if (type == 2) {
            return "信用卡";
        } else {
            return "储蓄卡";
        }
    }

    /**
     * The fee is read as a rate per thousand. With amount 100 and fee "6", the service charge is
     * 100*6/1000 = 0.60 and the credited amount is 99.40. Amounts above the balance hide the
     * breakdown and show the over-limit tip. Callers pass non-empty text that is not a lone dot,
     * since the watcher clears that case first.
     */
    private void handlerNum(String number) {
        String fee = withdrawalInfo == null ? null : withdrawalInfo.getFee();
        double dd = Double.parseDouble(number);
        if (dd > availableBalance) {
            binding.outMoneyTips.setVisibility(View.VISIBLE);
            binding.moneyLayout.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(fee)) {
                binding.sevMoney.setText("¥0.00");
                // With no fee the raw double is printed unformatted, so 12.5 shows as "¥12.5".
                binding.cashMoney.setText("¥" + dd);
            } else {
                double money = Double.parseDouble(fee);

                double sevNum = dd * money / 1000;
                // Both texts are read back later by nextPayCashPut to build the keyboard dialog's
                // description.
                binding.sevMoney.setText("¥" + String.format("%.2f", sevNum));
                binding.cashMoney.setText("¥" + String.format("%.2f", dd - sevNum));
            }
            binding.moneyLayout.setVisibility(View.VISIBLE);
            binding.outMoneyTips.setVisibility(View.GONE);
        }
    }

    private void initUi() {
        // The server sends cents. 12345 becomes 123.45 yuan.
        availableBalance = withdrawalInfo.getAvailable_balance() / 100d;
        binding.withdrawCanMoney.setText("可提现金额¥" + PriceSubstringUtil.centToYuanGrouped(withdrawalInfo.getAvailable_balance()));
        StringBuilder temp = new StringBuilder("当前账户余额：¥");
        temp.append(PriceSubstringUtil.centToYuanGrouped(withdrawalInfo.getBalance()));
        // max_withdraw and freeze_fee arrive as numeric strings in cents. Long.parseLong throws if
        // either is empty or non-numeric.
        long maxWithdraw = Long.parseLong(withdrawalInfo.getMax_withdraw());
        temp.append("\n");
        temp.append("单笔最多可提现：¥");
        temp.append(PriceSubstringUtil.centToYuanGrouped(maxWithdraw));

        long freeze_fee = Long.parseLong(withdrawalInfo.getFreeze_fee());
        // The frozen line is added only when the frozen amount is positive.
        if (freeze_fee > 0) {
            temp.append("\n");
            temp.append("当前冻结金额：¥");
            temp.append(PriceSubstringUtil.centToYuanGrouped(freeze_fee));
        }

        binding.feeMoneyTip.setText(temp.toString());
        // Preselects the first card. With no cards, the label turns into an "add card" prompt that
        // onClick routes to BankAddListActivity.
        if (withdrawalInfo.getBankcard_list().size() > 0) {
            selectedCard = withdrawalInfo.getBankcard_list().get(0);
            setCardUi();
        } else {
            binding.bankName.setText("添加新卡提现");
            binding.bankName.setTextColor(Color.parseColor("#528DFF"));
        }

        if (!TextUtils.isEmpty(withdrawalInfo.getHint_msg())) {
            binding.bankTips.setText(withdrawalInfo.getHint_msg());
        }
        // The give-up-all-funds link is shown only when is_give_up_capital is 1.
        binding.logOutTips.setVisibility(withdrawalInfo.getIs_give_up_capital() == 1 ? View.VISIBLE : View.GONE);
    }

    // 限制小数点后最多两位
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // An empty source is a deletion. Returning null accepts it unchanged.
            if ("".equals(source.toString())) {
                return null;
            }
            String temp = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            // The dot is escaped because split takes a regex. The check looks at the text as it
            // would be after this edit.
            String[] tempArr = temp.split("\\.");
            if (tempArr.length > 1) {
                // This is the number of characters to trim: the decimal count beyond two.
                // With "3.45" present, typing "6" at the end gives 1, so the character is dropped.
                int length = tempArr[1].length() - 2;

                if (length > 0) {
                    // Math.max keeps the end index from falling below start. Pasting "678" after
                    // "3.4" gives "3.4678", so length is 2 and only "6" is kept, giving "3.46".
                    return source.subSequence(start, Math.max(start, end - length));
                }
            }
            return null;
        }
    };


    /**
     * Sticky, so an event posted before registration is still delivered. The model null check
     * matters because that delivery can happen inside register() in initView2, before the model is
     * created. Later, a successful bind reloads info, and initUi runs again through the infoBody
     * observer.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void BindCardBank(BindBankCardEvent event) {
        if (event != null && event.isSuccess) {
            if (model != null) {
                model.getInfo();
            }
        }
    }


    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_withdrawal_bank_card);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The isRegistered guard avoids a double-registration exception if this runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("提现");
        binding.logOutTips.setText(Html.fromHtml("<u>放弃示例平台所有权益，包括余额</u>"));
        // Route parameters arrive as a serializable map. isReturn "1" turns on the logout mode:
        // right-corner exit button, reminder dialog, hidden back arrow.
        HashMap<String, String> values = (HashMap<String, String>) getIntent().getSerializableExtra("values");
        if (values != null && values.size() > 0) {
            isReturn = values.get("isReturn");
            if (TextUtils.equals("1", isReturn)) {//显示右上角按钮
                binding.baseTitleLayouts.tvRight3.setVisibility(View.VISIBLE);
                TipDialogFragment.newInstance("请尽快将所有余额提现，完成账号注销").show(getSupportFragmentManager(), "");
                binding.baseTitleLayouts.rltBack.setVisibility(View.INVISIBLE);//隐藏返回按钮
            }
        }
        // Disables commit at start, because the field is not marked selected until text is
        // entered.
        setEditBtn();

        model = ViewModelProviders.of(this).get(CashWithdrawalBankCardModel.class);
        showLoading();
        model.getInfo();

        // Each info load, including reloads after binding a card, replaces withdrawalInfo and
        // rebuilds the UI.
        model.infoBody.getSuccessLiveData().observe(this, infoBody -> {
            hideLoading();
            withdrawalInfo = infoBody.getBody();
            initUi();
        });
        model.error.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        // Fires after the first-withdrawal confirmation from showFirstPut succeeds, and continues
        // to the password check.
        model.fistConfirmBody.getSuccessLiveData().observe(this, shardPart -> {
            hideLoading();
            showPayCashPut();
        });
        model.putSuccess.getSuccessLiveData().observe(this, voidSuccess -> {
            hideLoading();
            Util.showTextBToast(activity, getString(R.string.zhi20_v2_name_zz_tixianok), true);
            // A successful withdrawal leaves through CommonRequestManager.exit rather than back to
            // the previous screen.
            CommonRequestManager.exit(this);
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        binding.editWithdrawAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state of the field doubles as the flag that setEditBtn reads to
                // enable commit.
                if (s.length() > 0) {
                    String temp = s.toString().trim();
                    // A lone dot is cleared. setText fires this watcher again with empty text,
                    // which takes the else branch.
                    if (s.length() == 1 && temp.equals(".")) {
                        binding.editWithdrawAmount.setText("");
                        return;
                    }
                    binding.editWithdrawAmount.setSelected(true);
                    binding.clearIv.setVisibility(View.VISIBLE);

                    // While an amount is typed, the "withdraw all" link and the balance summary
                    // give way to the fee breakdown.
                    binding.withdrawAllLayout.setVisibility(View.GONE);
                    binding.feeMoneyTip.setVisibility(View.GONE);
                    handlerNum(temp);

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
        // The two-decimal filter applies to typed and pasted text. Text set through setText also
        // passes through it.
        binding.editWithdrawAmount.setFilters(new InputFilter[]{lengthFilter});
    }

    @SuppressLint("CheckResult")
    public void giveAllMoney(String pass) {
        showLoading();
        RetrofitManager.build(this)
                .getLogoutCapital(Md5Utils.md5(pass))
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<String>>() {
                    @Override
                    public void accept(BaseReponseRsp<String> res) throws Exception {
                        hideLoading();
                        if (res.status) {
                            CommonRequestManager.exit(LogOutCashWithdrawalBankCardActivity.this);
                        } else {
                            showError(res.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LogOutCashWithdrawalBankCardActivity.this));
                    }
                });
    }

    /**
     * isAll true means give up all funds, so no amount summary is shown. Otherwise the summary
     * reuses the credited and fee texts that handlerNum last set.
     */
    private void nextPayCashPut(boolean isAll) {
        String desc = "";
        if (!isAll) {
            desc = "到账金额：" +
                    binding.cashMoney.getText().toString() +
                    "\n" + "服务费：" +
                    binding.sevMoney.getText().toString();
        }
        BakPayKeyboardDialog.getInstance(getSupportFragmentManager(), desc).setOnResultPayPassword(new BakPayKeyboardDialog.OnResultPayPassword() {
            @Override
            public void resultPayPassword(String pass) {
                // Any entry that is empty or not exactly six characters is ignored with no
                // message.
                if (TextUtils.isEmpty(pass) || pass.length() != 6) {
                    return;
                }
                if (isAll) {
                    giveAllMoney(pass);
                } else {
                    // The amount is re-read from the field at submit time. The model reports
                    // success through the putSuccess observer and failure through the error
                    // observer.
                    double amount = Double.parseDouble(binding.editWithdrawAmount.getText().toString().trim());
                    showLoading();
                    model.submit(pass, amount, selectedCard);
                }

            }
        });
    }

    private void setCardUi() {
        BitmapUtil.setGlideImage(binding.bankLogo, selectedCard.bank_logo, R.mipmap.ic_common_11);
        String card_num = selectedCard.bank_card_num;
        // Only the last four digits are shown. Numbers of four digits or fewer are shown whole.
        if (card_num.length() > 4) {
            card_num = card_num.substring(card_num.length() - 4, card_num.length());
        }
        binding.bankName.setText(selectedCard.bank_name + bankTypeStr(selectedCard.bank_card_type) + " (" + card_num + ")");
        binding.bankName.setTextColor(Color.parseColor("#1e223b"));
    }

    /**
     * Commit is enabled at full opacity only when the field is selected. Otherwise it is disabled
     * and shown at half opacity.
     */
    private void setEditBtn() {
        if (binding.editWithdrawAmount.isSelected()) {
            binding.tvCommit.setAlpha(1);
            binding.tvCommit.setEnabled(true);
        } else {
            binding.tvCommit.setAlpha(0.5f);
            binding.tvCommit.setEnabled(false);
        }

    }

    /**
     * Shown when the balance is under the minimum. Confirming fills the field with the whole
     * balance and goes straight on to the first-withdrawal or password step, skipping the other
     * commit checks.
     */
    private void showDialogMinTip(String msg) {
        CommonNiceDialog.init()
                .setViewContent("", msg, "取消", "确认")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        DecimalFormat df = null;
                        // "#.00" would print 0.5 as ".50", so balances under 1 use "0.00" and get
                        // "0.50". A balance of 123.4 becomes "123.40".
                        if (availableBalance < 1) {
                            df = new DecimalFormat("0.00");
                        } else {
                            df = new DecimalFormat("#.00");
                        }
                        String temp = df.format(availableBalance);
                        // setText triggers the watcher, which refreshes the fee breakdown and
                        // enables commit.
                        binding.editWithdrawAmount.setText(temp);
                        if (withdrawalInfo.getIs_first_withdraw() == 1) {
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
     * A one-way notice used for rejections. Both callbacks are empty, so it changes no state.
     */
    private void showDialogTip(String msg) {
        CommonNiceDialog.init()
                .setViewContent("", msg, "", "我知道了")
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
     * Confirming sends the first-withdrawal check for the selected card. The reply goes on to
     * showPayCashPut through the fistConfirmBody observer.
     */
    private void showFirstPut(String desc) {
        CommonNiceDialog.init()
                .setViewContent("", desc, "取消", "确认")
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
     * Collects the bank branch number. It is stored on the selected card, and the commit handler
     * is run again, so the whole check chain repeats, now past this step.
     */
    private void showLiaisonNumberDialog() {
        LiaisonNumberDialog.getInstance(this, fragmentManager,
                selectedCard.bank_account_name, selectedCard.bank_name, selectedCard.bank_card_num).setCommitCallBack(new LiaisonNumberDialog.CommitCallBack() {
            @Override
            public void commitSus(String channel) {
                selectedCard.bank_channel_no = channel;
                onClick(binding.tvCommit);
            }
        });
    }

    @SuppressLint("CheckResult")
    private void showPayCashPut() {
        showLoading(getString(R.string.loading));
        RetrofitManager.build(this).getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean payPasswordsBean) throws Exception {
                        hideLoading();
                        // Any value other than 1 sends the user to set a password with request
                        // code 11, passing isReturn along. Otherwise the partial-withdrawal
                        // keyboard opens.
                        if (payPasswordsBean.getData().getIs_exist_password() != 1){
                            startActivityForResult(new Intent(activity, SetPaymentPwdActivity.class).putExtra("isReturn",isReturn),11);
                        } else {
                            nextPayCashPut(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), LogOutCashWithdrawalBankCardActivity.this));
                    }
                });
    }

    @OnClick({R.id.withdraw_all, R.id.right_img, R.id.bank_name, R.id.clear_iv, R.id.tvCommit, com.example.commonlib.R.id.rlt_back, R.id.logOut_tips, com.example.commonlib.R.id.tv_right3})
    public void onClick(@NonNull @NotNull View view) {
        switch (view.getId()) {
            case R.id.right_img:
            case R.id.bank_name:
                // Does nothing until info has loaded.
                if (withdrawalInfo == null) {
                    return;
                }
                // With no cards, the tap opens the add-card screen with type 0. A new card comes
                // back through the BindBankCardEvent reload.
                if (withdrawalInfo.getBankcard_list() == null || withdrawalInfo.getBankcard_list().size() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    BankAddListActivity.openActivity(activity, bundle);
                    return;
                }

                // When the server disallows choosing a card, its message is shown instead of the
                // picker.
                if (withdrawalInfo.getIs_select_bankcard() == 1) {
                    if (withdrawalInfo.getBankcard_list() == null || withdrawalInfo.getBankcard_list().size() == 0) {
                        return;
                    }
                } else {
                    Util.showTextBToast2(activity, withdrawalInfo.getNot_select_bankcard());
                    return;
                }
                // The current card id is passed so the picker can show it as chosen. The id is
                // empty when nothing is selected.
                String cardId = "";
                if (selectedCard != null) {
                    cardId = selectedCard.id;
                }

                BankCardListSelectDialog.newInstance(fragmentManager, (ArrayList<PayCardItemBean>) withdrawalInfo.getBankcard_list(), cardId).setSelectCardListener(new BankCardListSelectDialog.OnResultCard() {
                    @Override
                    public void resultCardItem(PayCardItemBean cardItem) {
                        selectedCard = cardItem;
                        setCardUi();
                    }
                });
                break;
            case R.id.clear_iv:
                binding.editWithdrawAmount.setText("");
                break;
            case R.id.logOut_tips:
                nextPayCashPut(true);
                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case com.example.commonlib.R.id.tv_right3:
                CommonRequestManager.exit(this);
                break;
            case R.id.tvCommit:
                // Commit is only enabled with text present, and a lone dot is cleared, so the text
                // is expected to parse as a number.
                double dd = Double.parseDouble(binding.editWithdrawAmount.getText().toString().trim());
                if (dd <= 0) {
                    Util.showTextBToast2(this, getString(R.string.zhi20_v2_name_zz_58));
                    return;
                }
                if (selectedCard == null || TextUtils.isEmpty(selectedCard.id)) {
                    Util.showTextBToast2(this, "没有可提现的银行卡");
                    return;
                }

                // Only identity type 3 needs a branch number. Once showLiaisonNumberDialog fills
                // it, this step passes on the repeat run.
                if (withdrawalInfo.getIdentity_type() == 3 && TextUtils.isEmpty(selectedCard.bank_channel_no)) { //缺少联行号时先补填
                    showLiaisonNumberDialog();
                    return;
                }

                // A non-positive available balance shows the frozen-funds notice whatever amount
                // was typed.
                if (availableBalance <= 0) {
                    showDialogTip(withdrawalInfo.getFreeze_withdraw_tip());
                    return;
                }

                if (dd > availableBalance) {
                    Util.showTextBToast2(this, "输入金额超过可提现金额");
                    return;
                }


                // Minimum given in cents. For "1000" the minimum is 10.00. With balance 5, typing
                // 3 offers the whole balance through showDialogMinTip, while typing 5 passes
                // because it equals the balance.
                double minTip = Long.parseLong(withdrawalInfo.getMin_withdraw()) / 100d;
                if (availableBalance < minTip && dd < minTip && availableBalance != dd) {
                    showDialogMinTip(withdrawalInfo.getTip_min_withdraw());
                    return;
                }

                // Once the balance reaches the minimum, smaller amounts are refused outright.
                if (availableBalance >= minTip && dd < minTip) {
                    showDialogTip(withdrawalInfo.getTip_withdraw());
                    return;
                }

                // The maximum is in cents like the minimum. Amounts above max/100 are refused with
                // the server's tip.
                if (dd > Long.parseLong(withdrawalInfo.getMax_withdraw()) / 100d) {
                    showDialogTip(withdrawalInfo.getTip_max_withdraw());
                    return;
                }

                // First withdrawals need an extra confirmation, and the password check is reached
                // through the fistConfirmBody observer instead of directly.
                if (withdrawalInfo.getIs_first_withdraw() == 1) {
                    showFirstPut(withdrawalInfo.getFirst_withdraw_msg());
                    return;
                }

                showPayCashPut();
                break;
            // Fills the field with the whole balance, formatted as in showDialogMinTip. The
            // watcher then computes the fee and enables commit.
            case R.id.withdraw_all:
                DecimalFormat df = null;
                if (availableBalance < 1) {
                    df = new DecimalFormat("0.00");
                } else {
                    df = new DecimalFormat("#.00");
                }
                String temp = df.format(availableBalance);
                binding.editWithdrawAmount.setText(temp);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        CommonRequestManager.exit(this);
    }
}
