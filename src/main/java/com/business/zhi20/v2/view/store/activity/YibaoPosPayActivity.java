/*
 * Shows the payment QR code for one order and closes once the server reports the order as paid.
 * initView2 reads order_id from the intent and calls payYibaoPos, which fills in the order number,
 * the amount and the decoded QR image, or shows an error page whose retry click repeats the
 * request. initData22 asks for the payment status and posts its result, 0 or 1, to handler after 2
 * seconds. On 0, handler calls initData22 again, so polling continues; on 1 it sets RESULT_OK and
 * finishes. Setting handler to null, on payment or in onDestroy, is what stops the loop.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Base64Utils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.YibaoPayBean;
import com.example.commonlib.httplib.bean.beanresponse.YibaoPostBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

public class YibaoPosPayActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    @BindView(R.id.iv_ma)
    ImageView mIvMa;

    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    private String order_id;

    /**
     * Holds the last payment state read and is sent as the message code to handler, so 0 schedules
     * another poll and 1 closes the screen.
     */
    private int isPay;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_yibao_pos_pay_layout);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Polling starts only when the intent has an order id, but the request sends the field
        // order_id, which initView2 fills from the same extra.
        if (TextUtils.isEmpty(getIntent().getStringExtra("order_id"))) {
            return;
        }

        RetrofitManager
                .build(getApplicationContext())
                .getYibaoOrderPay(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<YibaoPostBean>() {
                    @Override
                    public void accept(YibaoPostBean bean) throws Exception {
                        if (bean.isStatus()) {
                            // An is_paid value other than 0 or 1 leaves isPay unchanged, so the
                            // previous code is posted again.
                            if (bean.getData().getIs_paid() == 0) {
                                isPay = 0;
                            } else if (bean.getData().getIs_paid() == 1) {
                                isPay = 1;
                            }

                        } else {
                            isPay = 0;
                            showError(bean.getError_msg());
                        }
                        // handler is null once payment is confirmed or the activity is destroyed,
                        // so a response that arrives late schedules nothing.
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(isPay, 2000);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // A failed request counts as not paid, so polling keeps running every 2
                        // seconds, offline too.
                        isPay = 0;
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(isPay, 2000);
                        }

                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), YibaoPosPayActivity.this));
                    }
                });
    }

    // 0: not paid yet, poll the payment state again; 1: paid, close with RESULT_OK
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Passing null runs the status request again, and its callback posts the next
                    // message, so each poll is one round trip plus a 2 second delay.
                    initData22(null);
                    break;
                case 1:
                    if (handler != null) {
                        // Clearing and dropping handler before finish keeps a response still in
                        // flight from scheduling another poll.
                        handler.removeCallbacksAndMessages(null);
                        handler = null;
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_521));
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        order_id = getIntent().getStringExtra("order_id");
        // Without an order id no QR request is made and only a toast is shown.
        if (!TextUtils.isEmpty(order_id)) {
            payYibaoPos();
        } else {
            Util.showTextBToast(this, getResources().getString(R.string.zhi20_v2_name_522), false);
        }

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retry from the error page shows loading again and repeats the QR request only;
                // status polling is not restarted here.
                typeLayout.showLoading();
                payYibaoPos();
            }
        });

    }

    @SuppressLint("CheckResult")
    private void payYibaoPos() {
        RetrofitManager
                .build(getApplicationContext())
                .getYibao(order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<YibaoPayBean>() {
                    @Override
                    public void accept(YibaoPayBean bean) throws Exception {
                        if (bean.isStatus()) {
                            mTvId.setText("订单号：" + bean.getData().getOut_trade_no());
                            mTvPay.setText("订单金额：¥" + PriceSubstringUtil.centToYuanGrouped(bean.getData().getAmount()));
                            // The image is decoded up to three times. If either step gives null,
                            // the old image stays, but the content page is still shown.
                            if (Base64Utils.decode(bean.getData().getCode_img()) != null) {
                                if (Base64Utils.Bytes2Bimap(Base64Utils.decode(bean.getData().getCode_img())) != null) {
                                    mIvMa.setImageBitmap(Base64Utils.Bytes2Bimap(Base64Utils.decode(bean.getData().getCode_img())));
                                }
                            }

                            typeLayout.showContent();
                        } else {
                            typeLayout.showLoadError();
                            showError(bean.getError_msg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network state picks the error page: the net error page when offline, the
                        // load error page otherwise.
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), YibaoPosPayActivity.this));
                    }
                });
    }

    @OnClick({R.id.llt_contact_customer_service, R.id.rlt_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing queued messages keeps a pending poll from calling initData22 after the
            // activity is destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
