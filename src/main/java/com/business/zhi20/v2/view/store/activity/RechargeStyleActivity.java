/*
 * Shows a recharge screen: the user types an amount, picks one payment method from a fixed list of
 * rows, and the screen hands the charge to AllPayServiceUtils. At start it sets the title, hides
 * huabeiRlv and requests the current balance, which fills the balance and frozen-fee texts
 * asynchronously. Each row tap stores a code in selectPayStyle and marks only that row's check
 * icon. The pay button reads that stored choice. Activity results and teardown are also forwarded
 * to the AllPayServiceUtils singleton together with the current choice, and the balance
 * subscription is disposed in onDestroy.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.util.AllPayServiceUtils;
import com.business.zhi20.v2.view.convergePay.util.SelectPayStyleItem;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.UserInfoBalanceBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 充值(逐项列出的支付方式): 输入金额, 选一种支付方式, 交给 AllPayServiceUtils 充值
 */
public class RechargeStyleActivity extends BaseActivity {

    @BindView(R.id.topLayout)
    View topGroup;
    @BindView(com.example.commonlib.R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.tv_now_blance)
    TextView tv_now_blance;
    @BindView(R.id.et_input_money)
    EditText mEtInputMoney;
    @BindView(R.id.rlt_pay_yibao)
    RelativeLayout rlt_pay_yibao;
    @BindView(R.id.iv_pay_yibao)
    ImageView iv_pay_yibao;
    @BindView(R.id.tv_yibao)
    TextView mTvYibao;
    @BindView(R.id.rlt_pay_wechat)
    RelativeLayout rlt_pay_wechat;
    @BindView(R.id.iv_pay_wechat)
    ImageView mIvPayWechat;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    @BindView(R.id.rlt_pay_yibao_offline)
    RelativeLayout rlt_pay_yibao_offline;
    @BindView(R.id.iv_pay_yibao_offline)
    ImageView iv_pay_yibao_offline;
    @BindView(R.id.tv_yibao_offline)
    TextView mTvYibaoOffline;
    @BindView(R.id.rlt_pay_iv_paypal)
    RelativeLayout rlt_pay_iv_paypal;
    @BindView(R.id.iv_pay_paypal)
    ImageView iv_pay_paypal;
    @BindView(R.id.tv_paypal)
    TextView mTvPaypal;
    @BindView(R.id.rlt_pay_alipay)
    RelativeLayout rlt_pay_alipay;
    @BindView(R.id.iv_pay_alipay)
    ImageView mIvPayAlipay;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.rlt_pay_manual_refill_voucher)
    RelativeLayout rlt_pay_manual_refill_voucher;
    @BindView(R.id.iv_pay_manual_refill_voucher)
    ImageView iv_pay_manual_refill_voucher;
    @BindView(R.id.tv_manual_refill_voucher)
    TextView mTvManual;
    @BindView(R.id.lt_pay_alipay_huabei)
    LinearLayout lt_pay_alipay_huabei;
    @BindView(R.id.iv_pay_alipay_huabei)
    ImageView iv_pay_alipay_huabei;
    @BindView(R.id.rlv_huabei)
    RecyclerView huabeiRlv;
    @BindView(R.id.tv_alipay_huabei)
    TextView mTvAlipayHuabei;
    @BindView(R.id.rlt_pay_uppay)
    RelativeLayout rlt_payUppLayout;
    @BindView(R.id.iv_pay_uppay)
    ImageView iv_pay_uppay;
    @BindView(R.id.tv_uppay)
    TextView mTvUPPay;
    @BindView(R.id.rlt_pay_uppay2)
    RelativeLayout rlt_payUppLayout_second;
    @BindView(R.id.iv_pay_uppay2)
    ImageView iv_pay_uppay_second;
    @BindView(R.id.tv_uppay2)
    TextView mTvUPPay_second;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_freeze_fee)
    TextView tvFreezeFee;

    /**
     * 选中的支付方式
     */
    private SelectPayStyleItem selectPayStyle;

    /**
     * Holds the balance request so onDestroy can dispose it and stop the callbacks from writing to
     * views after the screen is gone.
     */
    private Disposable balanceDisposable;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_recharge_style);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        titleText.setText("充值");
        // Nothing in this class makes huabeiRlv visible again, so the list stays hidden for this
        // screen's whole life.
        huabeiRlv.setVisibility(View.GONE);
        typeLayout.showContent();
        // The request is asynchronous, so the balance texts keep their layout values until the
        // response arrives.
        getNowBalance();
    }

    @SuppressLint("CheckResult")
    private void getNowBalance() {
        balanceDisposable = RetrofitManager.build(getApplicationContext())
                .getUserInfoBalance()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<UserInfoBalanceBean>() {
                    @Override
                    public void accept(UserInfoBalanceBean bean) throws Exception {
                        // The available balance comes as a numeric string. It is parsed to a long
                        // and formatted by centToYuanGrouped before display.
                        if (bean.isStatus() && bean.getData() != null) {
                            tv_now_blance.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(bean.getData().getAvailable_balance())));
                            // The frozen fee is written only when the server sends a non-empty
                            // value; otherwise tvFreezeFee keeps whatever the layout set.
                            if (!TextUtils.isEmpty(bean.getData().getFreeze_fee())) {
                                tvFreezeFee.setText(PriceSubstringUtil.centToYuanGrouped(Long.parseLong(bean.getData().getFreeze_fee())));
                            }
                        } else {
                            // Covers both a false status and a missing data block; the server's
                            // own error message is shown.
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parsing failures are turned into a readable message by
                        // HttpFailResponse before showError.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), RechargeStyleActivity.this));
                    }
                });
    }

    /**
     * 选中一种支付方式: 对应的勾选图标设为选中, 其它取消
     */
    private void selectPayStyle(String code, ImageView checkView) {
        // The array holds all nine check icons, so choosing one is exclusive: the icon equal to
        // checkView is selected and every other icon is cleared.
        ImageView[] checkViews = {iv_pay_yibao, mIvPayWechat, iv_pay_yibao_offline, iv_pay_paypal, mIvPayAlipay,
                iv_pay_manual_refill_voucher, iv_pay_alipay_huabei, iv_pay_uppay, iv_pay_uppay_second};
        for (ImageView view : checkViews) {
            view.setSelected(view == checkView);
        }
        // A new item is built on each tap and replaces the previous choice. order_type_str is
        // always "recharge" on this screen.
        selectPayStyle = new SelectPayStyleItem();
        selectPayStyle.code = code;
        selectPayStyle.order_type_str = "recharge";
    }

    /**
     * One handler serves back, customer service, the nine payment rows and the pay button. Each
     * row passes a fixed code string and its own check icon.
     */
    @OnClick({R.id.tv_right, R.id.rlt_pay_yibao, R.id.rlt_pay_wechat, R.id.rlt_pay_yibao_offline, R.id.rlt_pay_iv_paypal,
            R.id.rlt_pay_alipay, R.id.rlt_pay_manual_refill_voucher, R.id.lt_pay_alipay_huabei, R.id.rlt_pay_uppay,
            R.id.rlt_pay_uppay2, R.id.iv_back, R.id.btn_pay})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startKeFu();
                break;
            case R.id.rlt_pay_yibao:
                selectPayStyle("yeepay", iv_pay_yibao);
                break;
            case R.id.rlt_pay_wechat:
                selectPayStyle("wechatpay", mIvPayWechat);
                break;
            case R.id.rlt_pay_yibao_offline:
                selectPayStyle("pos", iv_pay_yibao_offline);
                break;
            case R.id.rlt_pay_iv_paypal:
                selectPayStyle("paypal", iv_pay_paypal);
                break;
            case R.id.rlt_pay_alipay:
                selectPayStyle("alipay", mIvPayAlipay);
                break;
            case R.id.rlt_pay_manual_refill_voucher:
                selectPayStyle("off_online", iv_pay_manual_refill_voucher);
                break;
            case R.id.lt_pay_alipay_huabei:
                selectPayStyle("alipay_hb_fq", iv_pay_alipay_huabei);
                break;
            case R.id.rlt_pay_uppay:
                selectPayStyle("join_zs_pay", iv_pay_uppay);
                break;
            case R.id.rlt_pay_uppay2:
                selectPayStyle("join_dl_pay", iv_pay_uppay_second);
                break;
            case R.id.btn_pay:
                // Checks run in a fixed order: empty text, no method chosen, not a number, zero.
                // Only the first two show a toast; the last two quietly clear the field.
                String amount = mEtInputMoney.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    Util.showTextBToast2(this, getResources().getString(R.string.zhi20_v2_name_506));
                    return;
                }
                if (selectPayStyle == null) {
                    Util.showTextBToast2(this, getResources().getString(R.string.zhi20_v2_name_494));
                    return;
                }
                double amountValue;
                try {
                    // Example: "." or "abc" throws NumberFormatException and the field is cleared.
                    // "0" and "0.00" both parse to 0 and are cleared by the next check.
                    amountValue = Double.parseDouble(amount);
                } catch (NumberFormatException e) {
                    mEtInputMoney.setText("");
                    return;
                }
                if (amountValue == 0) {
                    mEtInputMoney.setText("");
                    return;
                }
                // The trimmed text is sent, not the parsed double, so "12.50" reaches the payment
                // call exactly as typed.
                AllPayServiceUtils.getInstance().payCallRecharge(this, selectPayStyle, amount);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK closes the screen. The result is still passed on below,
        // along with selectPayStyle, which is null if no row was ever tapped.
        if (resultCode == RESULT_OK && requestCode == 100) {
            finish();
        }
        AllPayServiceUtils.getInstance().onActivityResult(this, requestCode, resultCode, data, selectPayStyle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the payment helper drop whatever it holds for this activity once the activity is
        // destroyed.
        AllPayServiceUtils.getInstance().onClear(this);
        if (balanceDisposable != null) {
            balanceDisposable.dispose();
        }
    }
}
