/*
 * Shows one bound bank card and lets the user view its full number, view its transaction limits or
 * unbind it. initView2 requests the card info with the id and source type from the intent, keeps
 * the card in bankCard, and shows or hides buttons by the card's permission flags. Viewing the
 * full number and unbinding first take a six-character payment password from BakPayKeyboardDialog.
 * Each reply arrives through a BankMyCardDetailModel observer that hides loading and then opens a
 * dialog, or, after unbinding, posts BindBankCardEvent and finishes.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankDetailLayoutBinding;
import com.business.zhi20.v2.model.BankMyCardDetailModel;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BakPayKeyboardDialog;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BankCardLimitMoneyDialog;
import com.business.zhi20.v2.view.convergePay.payManage.dialog.BankCardNumberDialog;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.BindBankCardEvent;
import com.example.commonlib.httplib.bean.beanresponse.BankBindSignSendMsg;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class BankDetailActivity extends BaseActivity {

    ActivityBankDetailLayoutBinding binding;
    BankMyCardDetailModel model;

    String bankCardId;
    /**
     * Passed to getInfo and getCardNum; it is 0 when the intent has no source_type extra.
     */
    int sourceType;
    /**
     * Card from the info reply; the number and limit dialogs are given it along with their own
     * data.
     */
    PayCardItemBean bankCard;

    /**
     * 0 adds no label, 2 adds the credit-card label, and any other value adds the debit-card
     * label.
     */
    private String bankTypeStr(int bank_card_type) {
        String str = "";
        if (bank_card_type == 0) {
            str = "";
        } else if (bank_card_type == 2) {
            str = " 信用卡";
        } else {
            str = " 储蓄卡";
        }
        return str;
    }

    /**
     * The card id goes under user_bankcard_id, the key initView2 reads back.
     */
    public static void openActivity(Context context, PayCardItemBean bean) {
        Intent intent = new Intent(context, BankDetailActivity.class);
        intent.putExtra("user_bankcard_id", bean.id);
        intent.putExtra("source_type", bean.source_type);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        binding.baseTitleLayouts.tvTitle.setText("银行卡");
        bankCardId = getIntent().getStringExtra("user_bankcard_id");
        sourceType = getIntent().getIntExtra("source_type", 0);

        model = ViewModelProviders.of(this).get(BankMyCardDetailModel.class);

        showLoading();
        model.getInfo(bankCardId, sourceType);
        model.infoBody.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            bankCard = data.getBody();
            binding.tvBankName.setText(bankCard.bank_name + bankTypeStr(bankCard.bank_card_type));
            // bank_card_num from the info reply follows a fixed **** prefix; the full number is
            // fetched separately, after a password.
            binding.tvBankCard.setText("**** " + bankCard.bank_card_num);
            BitmapUtil.setGlideImage(binding.ivBankImg, bankCard.bank_logo, R.mipmap.ic_common_11);
            // INVISIBLE keeps the unbind button's space in the layout when unbinding is not
            // allowed.
            binding.tvUnBindBank.setVisibility(bankCard.is_can_unbind == 1 ? View.VISIBLE : View.INVISIBLE);
            // A flag of 1 allows the action. With neither allowed the whole bottom bar goes;
            // otherwise each disallowed button is hidden along with the lineV divider, e.g. number
            // 1 and limit 0 leaves only the see-number button.
            if (bankCard.is_can_view_bankcard != 1 && bankCard.is_can_view_trade_limit != 1) {
                binding.bottomLayout.setVisibility(View.GONE);
            } else {
                if (bankCard.is_can_view_bankcard != 1) {
                    binding.tvSeeBankNumber.setVisibility(View.GONE);
                    binding.lineV.setVisibility(View.GONE);
                }
                if (bankCard.is_can_view_trade_limit != 1) {
                    binding.tvSeeBankLimit.setVisibility(View.GONE);
                    binding.lineV.setVisibility(View.GONE);
                }
            }
        });
        model.error.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        model.cardNumBody.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            PayCardItemBean cardItemBean = data.getBody();
            BankCardNumberDialog.newInstance(fragmentManager,
                    cardItemBean.bank_card_num, bankCard);
        });
        // The limits arrive in a BankBindSignSendMsg body as a daily and a single-transaction
        // amount.
        model.limitMoneyBody.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            BankBindSignSendMsg body = data.getBody();
            BankCardLimitMoneyDialog.newInstance(fragmentManager,
                    body.day_limit_money,
                    body.single_limit_money,
                    bankCard);
        });
        model.unBindSuccess.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            Util.showTextBToast2(activity, "银行卡解绑成功");
            EventBus.getDefault().post(new BindBankCardEvent(true));
            finish();
        });

    }

    @OnClick(
            {
                    com.example.commonlib.R.id.rlt_back,
                    R.id.tvSeeBankNumber, R.id.tvSeeBankLimit, R.id.tvUnBindBank
            })
    public void onClick(@NonNull @NotNull View view) {
        // Both stay null except in the two password-protected cases, and they are joined after the
        // switch.
        BakPayKeyboardDialog instance = null;
        BakPayKeyboardDialog.OnResultPayPassword onResultPayPassword = null;
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.tvSeeBankNumber:
                instance = BakPayKeyboardDialog.getInstance(getSupportFragmentManager(),
                        "");
                onResultPayPassword = new BakPayKeyboardDialog.OnResultPayPassword() {
                    @Override
                    public void resultPayPassword(String msg) {
                        // Only a non-empty password of exactly six characters sends a request; any
                        // other result is ignored.
                        if (TextUtils.isEmpty(msg) || msg.length() != 6) {
                            return;
                        }
                        showLoading();
                        model.getCardNum(bankCardId, sourceType, msg);
                    }
                };
                break;
            // The limit query needs no password and goes straight to the model.
            case R.id.tvSeeBankLimit:
                showLoading();
                model.getLimit(bankCardId);
                break;
            case R.id.tvUnBindBank:
                instance = BakPayKeyboardDialog.getInstance(getSupportFragmentManager(),
                        "请输入支付密码，以验证身份");
                onResultPayPassword = new BakPayKeyboardDialog.OnResultPayPassword() {
                    @Override
                    public void resultPayPassword(String msg) {
                        if (TextUtils.isEmpty(msg) || msg.length() != 6) {
                            return;
                        }
                        showLoading();
                        model.unBindCard(bankCardId, msg);
                    }
                };
                break;
        }
        // Back and limits leave both variables null, so only the password dialogs get a callback.
        if (instance != null && onResultPayPassword != null) {
            instance.setOnResultPayPassword(onResultPayPassword);
        }
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(
                this, com.business.zhi20.v2.R.layout.activity_bank_detail_layout);
    }
}
