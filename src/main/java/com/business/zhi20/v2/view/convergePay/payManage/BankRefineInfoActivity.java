/*
 * Collects the details of a bank card, submits them, and then moves on to the SMS binding step. It
 * opens either with a card number, which is shown and used to fetch known card details, or with a
 * card type and bank name chosen elsewhere. cardType and bankName are set from the launch extras
 * and the fetched details, and showBankType redraws the read-only type field after each change.
 * commit checks each field and the agreement flag in turn and sends the values as one map. A
 * successful save opens the binding page with the returned id.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankRefineInfoLayoutBinding;
import com.business.zhi20.v2.model.BankRefineInfoModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;

import java.util.HashMap;

/**
 * 完善银行卡信息: 卡号、卡类型、持卡人姓名、身份证号、银行预留手机号, 同意协议后提交, 成功后去绑卡(短信验证)。
 * 从添加银行卡页进来时带卡号(按卡号取已知信息); 从银行列表选卡类型进来时带卡类型和银行名称。
 */
public class BankRefineInfoActivity extends BaseActivity {

    /**
     * 卡类型: 1 储蓄卡, 2 信用卡
     */
    private static final int CARD_TYPE_DEBIT = 1;
    private static final int CARD_TYPE_CREDIT = 2;

    ActivityBankRefineInfoLayoutBinding binding;
    private BankRefineInfoModel infoModel;
    /**
     * Card type code from the intent or the fetched details; 0 means unknown and shows no type
     * text.
     */
    private int cardType;
    private String bankName;
    /**
     * Agreement state, toggled by tapping the protocol row; commit refuses to send until it is
     * true.
     */
    private boolean isAgree = false;

    /**
     * Launch with a card number: the page shows it and asks the server for the rest of the card's
     * details.
     */
    public static void openActivity(Context context, String cardNum) {
        context.startActivity(new Intent(context, BankRefineInfoActivity.class).putExtra("card_num", cardNum));
    }

    /**
     * Launch with a card type and bank name but no card number, so no details are fetched and the
     * input fields start empty.
     */
    public static void openActivity(Context context, int cardType, String bankName) {
        context.startActivity(new Intent(context, BankRefineInfoActivity.class)
                .putExtra("card_type", cardType)
                .putExtra("bank_name", bankName));
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_refine_info_layout);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        binding.baseTitleLayouts.tvTitle.setText("完善银行卡信息");
        binding.baseTitleLayouts.rltBack.setOnClickListener(v -> finish());
        binding.tvBankView.setLeftTv("卡号").setInputType(InputType.TYPE_CLASS_NUMBER, "请输入银行卡号");
        binding.bankTypeView.setLeftTv("卡类型").setInputEnable(false);
        binding.tvNameView.setLeftTv("持卡人").setInputType(InputType.TYPE_CLASS_TEXT, "请输入持卡人姓名");
        binding.identifyView.setLeftTv("身份证号").setInputType(InputType.TYPE_CLASS_TEXT, "请输入持卡人身份证号");
        binding.phoneNumView.setLeftTv("手机号").setInputType(InputType.TYPE_CLASS_PHONE, "请输入银行预留手机号");

        String cardNum = getIntent().getStringExtra("card_num");
        // Missing extras leave cardType at 0 and bankName null, and showBankType handles both.
        cardType = getIntent().getIntExtra("card_type", 0);
        bankName = getIntent().getStringExtra("bank_name");
        showBankType();

        binding.cbBankInfo.setSelected(isAgree);
        binding.protocolLayout.setOnClickListener(v -> {
            isAgree = !isAgree;
            binding.cbBankInfo.setSelected(isAgree);
        });
        // 换一张卡: 回到添加银行卡
        binding.changeBtn.setOnClickListener(v -> {
            // Opens the add-card page with an empty card number and finishes this page, so it is
            // not left on the back stack.
            BankAddActivity.openActivity(activity, "");
            finish();
        });
        binding.tvCommit.setOnClickListener(v -> commit());

        infoModel = ViewModelProviders.of(this).get(BankRefineInfoModel.class);
        // Fetched details fill only the values that come back non-empty or non-zero, so anything
        // already set stays when the server has nothing; the identity number is never filled from
        // here.
        infoModel.infoBody.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            PayCardItemBean bean = body.getBody();
            if (!TextUtils.isEmpty(bean.bank_card_num)) {
                binding.tvBankView.setEditText(bean.bank_card_num);
            }
            if (!TextUtils.isEmpty(bean.bank_name)) {
                bankName = bean.bank_name;
            }
            if (bean.bank_card_type != 0) {
                cardType = bean.bank_card_type;
            }
            if (!TextUtils.isEmpty(bean.bank_account_name)) {
                binding.tvNameView.setEditText(bean.bank_account_name);
            }
            if (!TextUtils.isEmpty(bean.bank_phone)) {
                binding.phoneNumView.setEditText(bean.bank_phone);
            }
            showBankType();
        });
        infoModel.putSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            // 信息完善后去绑卡(短信验证)
            BankBindActivity.openActivity(activity, body.getBody().id);
        });
        infoModel.error.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });

        // The details are fetched only when a card number came in, and the observers above are
        // already in place when the request goes out.
        if (!TextUtils.isEmpty(cardNum)) {
            binding.tvBankView.setEditText(cardNum);
            showLoading();
            infoModel.getInfo(cardNum);
        }
    }

    private void showBankType() {
        // Bank name and type text are joined with a space: bank name "B" with type 2 shows "B
        // 信用卡", and type 0 with no bank name shows a single space.
        String typeText = cardType == CARD_TYPE_CREDIT ? "信用卡" : cardType == CARD_TYPE_DEBIT ? "储蓄卡" : "";
        binding.bankTypeView.setEditText((bankName == null ? "" : bankName) + " " + typeText);
    }

    private void commit() {
        // Only leading and trailing whitespace is trimmed from each value.
        String cardNum = binding.tvBankView.getEditText().getText().toString().trim();
        String name = binding.tvNameView.getEditText().getText().toString().trim();
        String identify = binding.identifyView.getEditText().getText().toString().trim();
        String phone = binding.phoneNumView.getEditText().getText().toString().trim();
        // Checks run in screen order and stop at the first failure with a toast, so one message
        // shows per tap; the agreement is checked last.
        if (TextUtils.isEmpty(cardNum)) {
            Util.showTextBToast2(activity, "请输入银行卡号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            Util.showTextBToast2(activity, "请输入持卡人姓名");
            return;
        }
        if (TextUtils.isEmpty(identify)) {
            Util.showTextBToast2(activity, "请输入持卡人身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            Util.showTextBToast2(activity, "请输入银行预留手机号");
            return;
        }
        if (!isAgree) {
            Util.showTextBToast2(activity, "请先阅读并同意相关协议");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bank_card_num", cardNum);
        // cardType is sent as an int, which is 0 if no type was ever set; bankName falls back to
        // an empty string.
        map.put("bank_card_type", cardType);
        map.put("bank_name", bankName == null ? "" : bankName);
        map.put("bank_account_name", name);
        map.put("id_card_no", identify);
        map.put("bank_phone", phone);
        showLoading();
        infoModel.put(map);
    }
}
