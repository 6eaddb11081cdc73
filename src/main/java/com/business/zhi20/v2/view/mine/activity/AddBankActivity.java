/*
 * Form for binding a new bank card or replacing an existing one, in a mode set by a "comingType"
 * extra of "add" or "replace". In replace mode the fields are prefilled from a "bank_info"
 * parcelable. The bank itself is picked in InfoBankListActivity, and the choice comes back as an
 * InfoBankEvent to uploadStatus, which keeps it for add mode and copies it into bankInfo for
 * replace mode. On submit, non-empty name and card number are checked; then bindBank or
 * replaceBindBank sends the request, and on success sets result code 11 and finishes. EventBus
 * registration lasts from initView2 to onDestroy.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InfoBankListActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.InfoBankEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.bean.beanresponse.BankReplaceBean;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加银行卡页面
 * 过程为：选择银行-》输入账号-》输入银行卡-》绑定成功
 */
@Route(path = "/ck/AddBankActivity")
public class AddBankActivity extends BaseActivity {
    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_account_name)
    EditText editAccountName;
    @BindView(R.id.tv_select_bank_card)
    TextView tvSelectBankCard;
    @BindView(R.id.edit_input_card)
    EditText editInputCard;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    /**
     * Latest bank chosen in the list screen; bindBank refuses to submit while it is null.
     */
    private InfoBankEvent infoBankEvent;
    private String bankAccount;
    private String bankCode;
    private String accountName;
    public static final String ADD = "add";
    public static final String REPLACE = "replace";
    /**
     * Set only in replace mode; supplies the card id and, after uploadStatus, the newly chosen
     * bank name and code.
     */
    private BankCardList.DataBean bankInfo;
    private int bankId;
    /**
     * Result code set on a successful bind or replace so the calling screen can tell that the card
     * changed.
     */
    public static final int resultCode = 11;
    private boolean isWithdraw;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_bank);
    }

    /**
     * With a value other than "add" or "replace", no title is set and a valid submit sends
     * nothing.
     */
    private String comingType = "";//add为添加，replace为替换

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // When a serializable "values" extra is present, it is read as a String map and its
        // "comingType" entry takes the place of the plain string extra.
        Serializable values_type = getIntent().getSerializableExtra("values");
        if (values_type != null) {
            comingType = ((HashMap<String, String>) values_type).get("comingType");
        } else {
            comingType = getIntent().getStringExtra("comingType");
        }
        isWithdraw = getIntent().getBooleanExtra("isWithdraw",false);
        if (comingType.equals(ADD)) {
            tvTitle.setText(R.string.add_bank_bind);
        } else if (comingType.equals(REPLACE)) {
            //需要获取到原绑定账号的信息
            Intent intent = getIntent();
            if (intent != null) {
                bankInfo = intent.getParcelableExtra("bank_info");
                bankId = bankInfo.getId();
                // A name from the original card is shown greyed and can no longer be focused, so
                // only the bank and card number can change.
                if (!TextUtils.isEmpty(bankInfo.getAccount_name())) {
                    editAccountName.setText(bankInfo.getAccount_name());
                    editAccountName.setFocusable(false);//设置为不可编辑
                    editAccountName.setTextColor(getResources().getColor(R.color.zhi20_v2_color_5));
                }
                tvSelectBankCard.setText(bankInfo.getBank_name());
                editInputCard.setText(bankInfo.getBank_account_info());
                // Puts the cursor after the prefilled card number.
                editInputCard.setSelection(bankInfo.getBank_account_info().length());
            }
            tvTitle.setText(R.string.zhi20_v2_name_z_change_bank_card);
        }
    }

    @OnClick({R.id.rlt_back, R.id.tv_select_bank_card, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_select_bank_card:
                // Opens the bank list with an empty name and code, bank_type "1" and is_bank true;
                // the chosen bank reaches this screen through uploadStatus.
                startActivity(new Intent(activity, InfoBankListActivity.class).putExtra("bank_name","").putExtra("bank_code","").putExtra("bank_type","1").putExtra("is_bank",true));
                break;
            case R.id.btn_commit:
                // Both inputs are trimmed, so input made only of spaces fails the emptiness checks
                // below.
                String account = editAccountName.getText().toString().trim();
                String cardNumber = editInputCard.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    Util.showTextBToast2(App.INSTANCE, getString(R.string.please_input_bank_accoun));
                    return;
                }
                if (TextUtils.isEmpty(cardNumber)) {
                    Util.showTextBToast2(App.INSTANCE, getString(R.string.please_input_bank_card));
                    return;
                }
                //绑定银行卡
                if (comingType.equals(ADD)) {
                    bindBank(account, cardNumber);
                } else if (comingType.equals(REPLACE)) {
                    replaceBindBank(account, cardNumber);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定银行卡
     *
     * @param accountName   持卡人姓名
     * @param accountNumber 银行卡号
     */
    @SuppressLint("CheckResult")
    public void bindBank(String accountName, String accountNumber) {
        // Either no bank has been chosen yet or the event carried no name; a toast asks for a bank
        // and nothing is sent.
        if (infoBankEvent == null || infoBankEvent.bankName == null) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.please_select_bank_account));
            return;
        }
        showLoading();
        // The bank's name and code come from the latest InfoBankEvent, while the holder name and
        // card number come from the form.
        RetrofitManager.build(this).getBindBankCard(accountName, infoBankEvent.bankName, infoBankEvent.bankCode, accountNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BasisAccountBean>() {
                    @Override
                    public void accept(BasisAccountBean basisAccountBean) throws Exception {
                        hideLoading();
                        // When status is false, the server's error_msg is shown and the screen
                        // stays open for corrections.
                        if (basisAccountBean.isStatus()) {
                            //绑定成功
                            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.add_bind_bank_ok), true);
                            setResult(resultCode);
                            finish();
                        } else {
                            showError(basisAccountBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network or parsing failures are turned into a message by
                        // HttpFailResponse and shown the same way as a server error.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), AddBankActivity.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void replaceBindBank(String accountName, String accountNumber) {
        //持卡人姓名 卡号字符串accountNumber
        showLoading();
        // Keeps the original card's id while sending the bank name and code that bankInfo holds
        // now, which uploadStatus may have updated.
        RetrofitManager.build(this).replaceBindBankCard(bankId, accountName, bankInfo.getBank_name(), bankInfo.getBank_code(),accountNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BankReplaceBean>() {
                    @Override
                    public void accept(BankReplaceBean bankReplaceBean) throws Exception {
                        hideLoading();
                        if (bankReplaceBean.isStatus()) {
                            //替换绑定成功
                            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.bank_relpace_ok), true);
                            setResult(resultCode);
                            finish();
                        } else {
                            showError(bankReplaceBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), AddBankActivity.this));
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so that later InfoBankEvents are not delivered to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 更新观察者更新数据
     *
     * @param infoBankEvent 选择的银行信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(InfoBankEvent infoBankEvent) {
        this.infoBankEvent = infoBankEvent;
        tvSelectBankCard.setText(this.infoBankEvent.bankName);
        tvSelectBankCard.setTextColor(getResources().getColor(R.color.text_color_1));
        if (null != bankInfo) {
            // Keeps bankInfo in step so that a replace sends the newly chosen bank instead of the
            // original one.
            bankInfo.setBank_code(infoBankEvent.bankCode);
            bankInfo.setBank_name(infoBankEvent.bankName);
        }
    }

}
