/*
 * Screen where a bank card number is entered and its bank and card type are found before it is
 * submitted. Identification is requested through BankCardAddModel from three sources: a number
 * passed in the intent, the text watcher once nine or more characters are typed, and an uploaded
 * photo reported by an event. One observer handles the replies from all three. The bank can also
 * be picked by hand in BankAddListActivity, which answers with a BankAddCardEvent. Submitting
 * needs a number, a bank name and a non-zero card type, and a successful submit opens
 * BankRefineInfoActivity.
 */
package com.business.zhi20.v2.view.convergePay.payManage;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityBankAddLayoutBinding;
import com.business.zhi20.v2.model.BankCardAddModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.BankAddCardEvent;
import com.example.commonlib.eventbus.UploadPicEventBean;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.service.NewPermissionsUtils;
import com.example.commonlib.service.PermissisonsListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class BankAddActivity extends BaseActivity {

    private ActivityBankAddLayoutBinding binding;

    private BankCardAddModel cardAddModel;

    /**
     * Filled by an identification reply or a picked bank, and cleared by an identification error
     * in the case handled there; submit refuses while it is empty.
     */
    private String bankName = null;
    /**
     * 0 means the type is unknown. bankTypeStr stores every type it is given here, so building a
     * label also sets the type that gets submitted.
     */
    private int cardType = 0;

    /**
     * Each call overwrites cardType. The suffix starts with a space because it is appended
     * directly after the bank name.
     */
    private String bankTypeStr(int bankType){
        cardType = bankType;
        if(bankType == 0){
            return "";
        } else if(bankType == 2){
            return " 信用卡";
        } else {
            return " 储蓄卡";
        }
    }


    /**
     * A null or empty cardNum opens the screen without an initial identification.
     */
    public static void openActivity(Context activity, String cardNum) {
        Intent intent = new Intent(activity, BankAddActivity.class);
        intent.putExtra("card_num", cardNum);
        activity.startActivity(intent);
    }

    @OnClick({R.id.rlt_back, R.id.ivScanBank, R.id.layoutBank, R.id.tvCommit})
    public void onClick(@NonNull @NotNull View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.ivScanBank:
                // The scan screen opens only when the callback reports the camera permission as
                // granted.
                NewPermissionsUtils.cunChuPermissisons(activity, Manifest.permission.CAMERA,
                        "示例应用需要申请存储权限", "摄像头权限用于识别银行卡信息，拒绝或取消不影响您使用其他服务。",
                        new PermissisonsListener() {
                            @Override
                            public void permissisonsCallBack(boolean success) {
                                if (success) {
                                    BankTakeIdentifyActivity.openActivity(activity);
                                }
                            }
                        });
                break;
            case R.id.tvCommit:
                // An empty number makes the tap do nothing. The button is also disabled through
                // setEditBtn until the field is marked selected.
                String bankNunber = binding.evBankNumber.getText().toString();
                if (!TextUtils.isEmpty(bankNunber)) {
                    if (TextUtils.isEmpty(bankName)) {
                        Util.showTextBToast2(activity, "请选择银行卡类型");
                        return;
                    }
                    // A bank name from identification can arrive with card type 0, and that still
                    // blocks submit with the same prompt.
                    if (cardType == 0) {
                        Util.showTextBToast2(activity, "请选择银行卡类型");
                        return;
                    }
                    showLoading();
                    // The answer comes back on putSuccess or putError, both observed in initView2,
                    // and both hide the loading indicator.
                    cardAddModel.putCheckCard(bankNunber,bankName, cardType);
                }
                break;
            case R.id.layoutBank:
                Bundle bundle = new Bundle();
                // Type 1 makes BankAddListActivity hide its manual-entry row and send the picked
                // bank back as a BankAddCardEvent instead of moving on.
                bundle.putInt("type",  1);
                BankAddListActivity.openActivity(activity, bundle);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initView2, so that no event reaches this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.baseTitleLayouts.tvTitle.setText("添加银行卡");
        String cardNumber = getIntent().getStringExtra("card_num");

        cardAddModel = ViewModelProviders.of(this).get(BankCardAddModel.class);

        // The number is written before the watcher is attached at the end of this block, so it
        // starts only this one identification and not a second one from the watcher.
        if (!TextUtils.isEmpty(cardNumber)) {
            binding.evBankNumber.setText(cardNumber);
            binding.evBankNumber.setSelected(true);
            binding.evBankNumber.setSelection(cardNumber.length());
            showLoading();
            cardAddModel.IdentifyBankCards(cardNumber,null);
            MLog.e("8588","init_card");
        }

        // Sets the button to match the field's selected flag, which is true at this point only if
        // a number came in the intent.
        setEditBtn();
        binding.evBankNumber.addTextChangedListener(textWatcher);

        // Handles replies from all three identification sources. A non-empty bank name is taken
        // together with its type. An empty one leaves bankName as it was and only shows the
        // prompt.
        cardAddModel.IdentifyCardBody.getSuccessLiveData().observe(this, listRePonseBody -> {
            hideLoading();
            PayCardItemBean payCardItemBean = listRePonseBody.getBody();
            if (payCardItemBean != null) {
                if (!TextUtils.isEmpty(payCardItemBean.bank_name)) {
                    bankName = payCardItemBean.bank_name;
                    binding.tvBankName.setText(payCardItemBean.bank_name + bankTypeStr(payCardItemBean.bank_card_type));
                    binding.tvSelectBankType.setText("");
                } else {
                    binding.tvSelectBankType.setText("请选择银行卡类型");

                }
                String currentNum = binding.evBankNumber.getText().toString();
                if (!TextUtils.isEmpty(payCardItemBean.bank_card_num)
                        && !(currentNum.length() > payCardItemBean.bank_card_num.length()
                        && currentNum.startsWith(payCardItemBean.bank_card_num))) {
                    // A returned number that is only a prefix of what is now typed is not written.
                    // The watcher is detached while the returned number is written; otherwise
                    // setText would start another identification request.
                    binding.evBankNumber.removeTextChangedListener(textWatcher);
                    binding.evBankNumber.setText(payCardItemBean.bank_card_num);
                    binding.evBankNumber.setSelected(true);
                    binding.evBankNumber.setSelection(payCardItemBean.bank_card_num.length());
                    setEditBtn();
                    binding.evBankNumber.addTextChangedListener(textWatcher);
                }
                if (!TextUtils.isEmpty(payCardItemBean.bank_logo)) {
                    binding.ivBankImg.setVisibility(View.VISIBLE);
                    BitmapUtil.setGlideImage(binding.ivBankImg, payCardItemBean.bank_logo, R.mipmap.ic_common_11);
                }

            }
            // The bank row appears on the first reply and stays visible; afterTextChanged hides it
            // again only when the field is emptied.
            if (binding.layoutBank.getVisibility() == View.GONE ) {
                binding.viewLine.setVisibility(View.VISIBLE);
                binding.layoutBank.setVisibility(View.VISIBLE);
            }
        });
        // The bank choice is reset only while the bank row is still hidden, that is, on a failure
        // before any reply has been shown. A failure after that keeps the earlier bank and type.
        cardAddModel.error.getErrorLiveData().observe(this, error -> {
            hideLoading();
            if (binding.layoutBank.getVisibility() == View.GONE ) {
                binding.viewLine.setVisibility(View.VISIBLE);
                binding.layoutBank.setVisibility(View.VISIBLE);
                binding.tvSelectBankType.setText("请选择银行卡类型");
                binding.tvBankName.setText("");
                binding.ivBankImg.setVisibility(View.GONE);
                bankName = null;
                cardType = 0;
            }
        });

        //打开BankRefineInfoActivity页面
        cardAddModel.putSuccess.getSuccessLiveData().observe(this, objectResponseBody -> {
            hideLoading();
            BankRefineInfoActivity.openActivity(activity, objectResponseBody.getBody());
        });

        //提示
        cardAddModel.putError.getErrorLiveData().observe(this, resultException -> {
            hideLoading();
            showError(resultException.getMsg());
        });

    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_add_layout);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Nine characters is the threshold for identification. Each further edit at or above
            // it sends a new request, with no loading indicator, unlike the other two sources. The
            // field's selected flag set here is what enables the commit button.
            if (s.length() >= 9) {
                cardAddModel.IdentifyBankCards(s.toString(),null);
                binding.evBankNumber.setSelected(true);
                MLog.e("8588","afterTextChanged_card");
            } else {
                binding.evBankNumber.setSelected(false);
            }
            // Emptying the field hides the bank row, so the next reply or error shows it again,
            // and an error then also resets the picked bank.
            if (s.length() <= 0) {
                binding.viewLine.setVisibility(View.GONE);
                binding.layoutBank.setVisibility(View.GONE);
            }
            setEditBtn();
        }
    };

    /**
     * The field's selected flag, not its text, decides whether submit is enabled.
     */
    private void setEditBtn() {
        if (binding.evBankNumber.isSelected()) {
            binding.tvCommit.setAlpha(1);
            binding.tvCommit.setEnabled(true);
        } else {
            binding.tvCommit.setAlpha(0.5f);
            binding.tvCommit.setEnabled(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectBankType(BankAddCardEvent event) {
        if (event != null) {
            PayCardItemBean payCardItemBean = event.payCardItemBean;
            bankName = payCardItemBean.bank_name;
            binding.tvBankName.setText(payCardItemBean.bank_name + bankTypeStr(event.bankType));
            binding.ivBankImg.setVisibility(View.VISIBLE);
            binding.tvSelectBankType.setText("");
            BitmapUtil.setGlideImage(binding.ivBankImg, payCardItemBean.bank_logo, R.mipmap.ic_common_11);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(UploadPicEventBean bean) {
        if (bean != null) {
            // Only uploads of the bank-card type are handled. On success, identification is
            // started with the first URL in the list and no number; on failure, a toast is shown.
            if (bean.type == BankTakeIdentifyActivity.UPLOAD_TYPE_BANK_CARD) {
                if (bean.isSuccess) {
                    if(bean.fileUrllist != null && bean.fileUrllist.size() >0){
                        String imgUrl = bean.fileUrllist.get(0);
                        if(imgUrl != null) {
                            showLoading();
                            cardAddModel.IdentifyBankCards(null,imgUrl);
                            MLog.e("8588","imgUrl_card");
                        }
                    }
                } else {
                    Util.showTextBToast(activity, getResources().getString(R.string.zhi20_v2_name_169), false);
                }
            }
        }
    }

}
