/*
 * Sends a chosen payment method for either an order or a recharge to the matching channel. Most
 * channels first post a payment-request map to the server, then hand the returned data to a wallet
 * SDK, a web-page activity or a card screen. Balance payment instead queries the balance and
 * password state and drives a PIN dialog, while the mini-program route builds a query string and
 * opens it through an alipays URI. A null or empty amount means an order is paid, with id and
 * price (in cents) taken from the SelectPayStyleItem; a non-empty amount is a recharge in yuan,
 * turned into cents by rounding amount*100. As a process-wide singleton it shares balanceMoney,
 * the dialog reference, the status listener and the PayPal-service flag across calls, so hosts
 * must forward onActivityResult and call onClear to stop the PayPal service and reset that flag.
 */
package com.business.zhi20.v2.view.convergePay.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.BankCardPayActivity;
import com.business.zhi20.v2.view.convergePay.payManage.BankAddActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.activity.ViewCredentialsActivity;
import com.business.zhi20.v2.view.mine.activity.ViewCredentialsActivityNew;
import com.business.zhi20.v2.view.store.activity.PayPalActivity;
import com.business.zhi20.v2.view.store.activity.YeebaoActivity;
import com.business.zhi20.v2.view.store.activity.YibaoPosPayActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.pay.UPPayCallBack;
import com.example.commonlib.commonutil.pay.UPPayUtil;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.RechargeStylePaypalDialog;
import com.example.commonlib.eventbus.AlipayEvent;
import com.example.commonlib.eventbus.BalancePayEvent;
import com.example.commonlib.eventbus.HjUPPayEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PaypalBean;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalService;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AllPayServiceUtils {

    private static final String CONFIG_ENVIRONMENT = "live";
    /**
     * Used only as the configuration extra when PayPalService is started from allCall.
     */
    private final static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .clientId("YOUR_PAYPAL_CLIENT_ID");
    /**
     * Set when PayPalService is started and reset only by onClear, so repeated PayPal selections
     * start the service once per clear.
     */
    private boolean isOpenPayPal = false;
    /**
     * Last balance returned by the password/balance query; compared directly with order_price, so
     * it is held in the same unit (cents) and reused later by onActivityResult.
     */
    private long balanceMoney;
    /**
     * Kept on the singleton because payBalance reports its outcome through it, after
     * beganPaceOrder has built it.
     */
    private PayTipsDialog.PayStatus payStatusListener;
    /**
     * Weak handle to the balance dialog so payBalance and onActivityResult can update it without
     * keeping it alive.
     */
    private WeakReference<PayTipsDialog> payTipsDialogWeakReference;

    // 支付宝小程序id
    public static final String ALIPAY_MINNI_APP_ID = "YOUR_ALIPAY_MINI_APP_ID";
    // 支付宝小程序页面路径
    public static final String ALIPAY_MINNI_PAGE = "pages/index/index";
    /**
     * 这里生成的支付宝支付的 SDK Flag
     */
    public static final int SDK_PAY_FLAG = 1;

    /**
     * Holder idiom: INSTANCE is created on first getInstance call, when the JVM initialises this
     * nested class, which also makes creation thread-safe.
     */
    private static class AllPayServiceUtilsInstance {
        private static final AllPayServiceUtils INSTANCE = new AllPayServiceUtils();
    }

    public static AllPayServiceUtils getInstance() {
        return AllPayServiceUtilsInstance.INSTANCE;
    }

    // 当前支付type  订单支付或 充值
    public void payCallOrder(BaseActivity activity, SelectPayStyleItem selectPayStyleItem) {
        // A null amount is what makes allCall treat the request as an order payment.
        allCall(activity, selectPayStyleItem, null);
    }

    public void payCallRecharge(BaseActivity activity, SelectPayStyleItem selectPayStyleItem, String amount) {
        // Amount is a yuan string such as "12.34"; each branch that uses it converts it to cents
        // itself.
        allCall(activity, selectPayStyleItem, amount);
    }

    // 全部支付调用  amount 为NULL 订单支付
    private void allCall(BaseActivity activity, SelectPayStyleItem selectPayStyleItem, String amount) {
        WeakReference<BaseActivity> mActivity = new WeakReference<>(activity);
        // Switch on a String throws NullPointerException if code is null; unknown codes fall to
        // the default toast.
        switch (selectPayStyleItem.code) {
            case "alipay":  // 支付宝
            case "alipay_hb_fq":   // 花呗分期
            case "wechatpay":    //  微信支付
            case "yeepay":     //易宝
            case "pos":     //易宝POS
            case "join_zs_pay":
            case "join_dl_pay":
                // These codes share one server request; the channel-specific launch happens later
                // in putNetBack, chosen again by code.
                payNet(activity, selectPayStyleItem, amount);   // 获取获取订单接口请求
                break;
            case "balance":  // 余额支付
                // Balance is only offered for orders; a recharge with balance shows the
                // unavailable toast instead.
                if (TextUtils.isEmpty(amount)) {
                    getBalanceMoney(activity, selectPayStyleItem);  // 需要获取余额支付接口，以判断是否设置了密码
                } else {
                    Util.showTextBToast2(mActivity.get(), "当前支付渠道暂不可用，请选择其他支付渠道");
                }
                break;
            case "off_online": //线下支付
                if (!TextUtils.isEmpty(amount)) {
                    // parseDouble throws NumberFormatException on non-numeric text; for "12.5" the
                    // extra becomes "zhi20,12.5".
                    double amountDou = Double.parseDouble(amount.trim());  // 线下支付订单接口
                    Intent intentOffline = new Intent(activity, ViewCredentialsActivity.class).putExtra("money",
                            "zhi20," + (amountDou));
                    activity.startActivity(intentOffline);
                } else {  // 需要获取线下支付的订单了
                    int requestCode = 100;
                    // order_price is in cents, e.g. 1999 becomes 19.99 and the extra
                    // "zhi20,19.99"; the result comes back with request code 100.
                    double amountDou = selectPayStyleItem.order_price / 100.0; // 线下支付订单接口
                    Intent intentOffline = new Intent(mActivity.get(), ViewCredentialsActivityNew.class).putExtra("order_id", selectPayStyleItem.order_id).putExtra("money", "zhi20," + (amountDou));
                    mActivity.get().startActivityForResult(intentOffline, requestCode);
                }
                break;
            case "paypal":  // paypal
                // The server request is sent first, then the service is started if the flag says
                // it is not running yet.
                getPaypalPay(activity, selectPayStyleItem, amount);   // 获取获取订单接口请求
                if (!isOpenPayPal) {
                    isOpenPayPal = true;
                    Intent intent = new Intent(mActivity.get(), PayPalService.class);
                    intent.putExtra("com.paypal.android.sdk.paypalConfiguration", config);
                    mActivity.get().startService(intent);
                    MLog.e("fffffff", "OpenPayPalOpenPayPal");
                }
                break;

            case "join_zs_fastpay":
                // A value of 1 pays with an already bound card via the server; any other value
                // opens the add-card screen with card_num.
                if (selectPayStyleItem.card_is_sign == 1) {   // 1 绑卡支付 0 新卡支付
                    payNet(activity, selectPayStyleItem, amount);
                } else {
                    BankAddActivity.openActivity(mActivity.get(), selectPayStyleItem.card_num);
                }
                break;

            case "join_zs_alipay":  // alipay  mini 支付
                // Stops before building anything when the app is missing, so no recharge id is
                // requested either.
                if (!isAlipayInstalled(mActivity.get())){
                    Util.showTextBToast2(mActivity.get(), "请先安装支付宝！");
                    return;
                }
                // Builds the key=value query passed to the mini program; startAlipay_mini
                // URL-encodes it as one parameter.
                StringBuilder bookingPayment = new StringBuilder();
                bookingPayment.append("device=").append("android");
                bookingPayment.append("&version=").append("7.1.46");
                bookingPayment.append("&orderType=").append(selectPayStyleItem.order_type_str);
                String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
                bookingPayment.append("&token=").append(token);
                // Orders already have an id and a cent price, so the mini program opens at once;
                // recharges need a server id first.
                if (TextUtils.isEmpty(amount)) {
                    bookingPayment.append("&orderId=").append(selectPayStyleItem.order_id).append("&amount=").append(selectPayStyleItem.order_price);
                    selectPayStyleItem.need_callBack = true;   // 是支付后停留到首页还是返回到订单
                    startAlipay_mini(mActivity.get(), bookingPayment.toString());
                } else {
                    double amountDouble = Double.parseDouble(amount);
                    // Rounding avoids floating error: "0.29" gives 0.29*100 = 28.999999999999996,
                    // which rounds to 29 cents instead of truncating to 28.
                    long fenDou = Math.round(amountDouble * 100);  // 需要获取充值的订单code
                    bookingPayment.append("&amount=").append(fenDou);
                    // orderId is appended later, inside the response handler, once the server has
                    // issued it.
                    getRechargeOrderId(activity, selectPayStyleItem, fenDou, bookingPayment);
                }
                break;
            default:
                Util.showTextBToast2(mActivity.get(), "当前支付渠道暂不可用，请选择其他支付渠道");
                break;
        }
    }

    // 小程序跳转支付宝支付
    public void startAlipay_mini(Context context, String billPaymentInfo) {
        // Any exception, such as no activity handling the alipays URI or an encoding failure, is
        // caught and only printed, so the user sees nothing.
        try {
            StringBuilder uriBuilder = new StringBuilder("alipays://platformapi/startapp?");
            // 跳转到支付宝指定页
            uriBuilder.append("appId=").append(ALIPAY_MINNI_APP_ID);  // 支付宝小程序id
            uriBuilder.append("&page=").append(ALIPAY_MINNI_PAGE);  // 支付宝小程序页面路径
            // query约定参数key=value值key2=value2的形式
            if (billPaymentInfo != null) {
                // Encoding keeps the inner & and = characters inside the single query parameter
                // instead of splitting the outer URI.
                uriBuilder.append("&query=").append(URLEncoder.encode(billPaymentInfo, "UTF-8"));

            }
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriBuilder.toString())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查是否安装支付宝
     */
    public boolean isAlipayInstalled(Context mContext) {
        PackageManager packageManager = mContext.getPackageManager();
        boolean valid = true;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, which is the
            // only path that returns false.
            packageManager.getPackageInfo("com.eg.android.AlipayGphone", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {// 包没有安装
            valid = false;
        }
        return valid;
    }

    // 获取充值或者订单的code
    @SuppressLint("CheckResult")
    private void getRechargeOrderId(BaseActivity activity, SelectPayStyleItem selectPayStyleItem, long amount, StringBuilder bookingPayment) {
        WeakReference<BaseActivity> baseActivity = new WeakReference<>(activity);
        // Loading is shown before the request; both consumers hide it unless the activity has been
        // collected.
        baseActivity.get().showLoading();
        Consumer<BaseReponseRsp<PayStatusBean>> consumerRechargeOrder = baseReponseRsp -> {
            // If the activity is gone the response is dropped without touching the UI.
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            if (baseReponseRsp.status && baseReponseRsp.data != null) {
                // Writes the server-issued id back into the shared item so later result handling
                // sees the recharge's id.
                selectPayStyleItem.order_id = baseReponseRsp.data.id;   // 需要本地存储下单接口获取到的id
                selectPayStyleItem.need_callBack = true;   // 是支付后停留到首页还是返回到订单
                // Appended last, so the query order is device, version, orderType, token, amount,
                // orderId.
                bookingPayment.append("&orderId=").append(selectPayStyleItem.order_id);
                startAlipay_mini(baseActivity.get(), bookingPayment.toString());
            } else {
                // On a false status or missing data the server message is shown and the mini
                // program is not opened.
                baseActivity.get().showError(baseReponseRsp.error_msg);
            }
        };
        Consumer<Throwable> onErrorConsumer = throwable -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            baseActivity.get().showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), baseActivity.get()));
        };
        // The response goes to consumerRechargeOrder and any error to onErrorConsumer.
        RetrofitManager.build(MyApplication.isIntance)
                .getRechargeOrderId(amount)
                .compose(RxUtil.<BaseReponseRsp<PayStatusBean>>rxSchedulerHelper())
                .subscribe(consumerRechargeOrder, onErrorConsumer);
    }


    // 微信
    private void goWechatBookingCallBack(BaseActivity activity, RechargeBean rechargeBean) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, null);
        // The app id comes from the server response, so it must be present before the installed
        // check and the request.
        wxapi.registerApp(rechargeBean.getData().getAppid());
        // When the app is not installed only a toast appears; no payment request is sent.
        if (!wxapi.isWXAppInstalled()) {
            Util.showTextBToast2(activity, "请先安装微信最新版本");
        } else {
            // Every signing field is copied one to one from the server data; the SDK request is
            // built only from them.
            PayReq req = new PayReq();
            req.appId = rechargeBean.getData().getAppid();
            req.partnerId = rechargeBean.getData().getPartnerid();
            req.prepayId = rechargeBean.getData().getPrepayid();
            req.packageValue = rechargeBean.getData().getPackageX();
            req.nonceStr = rechargeBean.getData().getNoncestr();
            req.timeStamp = rechargeBean.getData().getTimestamp();
            req.sign = rechargeBean.getData().getSign();
            wxapi.sendReq(req);
        }
    }

    // 支付宝
    private void goAliBookingCallBack(BaseActivity activity, RechargeBean rechargeBean) {
        // Same install check as the mini-program route; without the app nothing is started.
        if (!isAlipayInstalled(activity)) {
            Util.showTextBToast2(activity, "请先安装支付宝！");
            return;
        }
        Runnable payRunnables = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes, so it runs on a new thread rather than the
                // caller's.
                PayTask alipay = new PayTask(activity);
                // 传入的参数为 sign ,支付动作标志 true
                Map<String, String> result = alipay.payV2(rechargeBean.getData().getSign(), true);

                // The result map is wrapped in a Message tagged SDK_PAY_FLAG and posted as an
                // AlipayEvent, so whoever subscribes handles the outcome.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                EventBus.getDefault().post(new AlipayEvent(msg));
            }
        };
        Thread payThread = new Thread(payRunnables);
        payThread.start();
    }

    // paypal 支付
    @SuppressLint("CheckResult")
    private void getPaypalPay(BaseActivity activity, SelectPayStyleItem item, String amount) {
        WeakReference<BaseActivity> baseActivity = new WeakReference<>(activity);
        long fenDou;
        // Order: order_price is already in cents; recharge: yuan text is rounded to cents, e.g.
        // "5.5" gives 550.
        if (TextUtils.isEmpty(amount)) {   // 充值金额
            fenDou = item.order_price;
        } else {
            double amountDouble = Double.parseDouble(amount);
            fenDou = Math.round(amountDouble * 100);
        }
        //充值金额  单位为分
        Consumer<PaypalBean> paypalBeanConsumer = paypalBean -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            // On success a dialog lets the user choose a currency; the pay request is sent only
            // from its startPay callback.
            if (paypalBean.isStatus()) {
                /**
                 * 弹框
                 * */
                RechargeStylePaypalDialog rechargeStylePaypalDialog = new RechargeStylePaypalDialog();
                rechargeStylePaypalDialog.setRechargeStylePaypalCallback(new RechargeStylePaypalDialog.RechargeStylePaypalCallback() {
                    @Override
                    public void startPay(PaypalBean paypalBean, int type) {
                        // Same keys as payNet builds, so the server treats this as a normal pay
                        // request for code "paypal".
                        HashMap<String, Object> payData = new HashMap<>();
                        payData.put("device", "app");
                        payData.put("newapp", 1);
                        payData.put("type", item.order_type_str);   // 订单类型 多币种grade充值 其他订单 order
                        payData.put("pay_type", item.code);
                        if (TextUtils.isEmpty(amount)) {
                            payData.put("order_id", item.order_id);
                        }
                        // Types 1 to 3 pick USD, HKD or TWD; any other type sends the map with no
                        // amount or currency.
                        switch (type) {
                            case 1://  usd
                                // parseLong throws NumberFormatException if Before_amount is not a
                                // whole number, e.g. "12.50".
                                payData.put("amount", Long.parseLong(paypalBean.getData().getUSD().getBefore_amount()));
                                payData.put("currency", "USD");
                                break;
                            case 2://  hkd
                                payData.put("amount", Long.parseLong(paypalBean.getData().getHKD().getBefore_amount()));
                                payData.put("currency", "HKD");
                                break;
                            case 3://  twd
                                payData.put("amount", Long.parseLong(paypalBean.getData().getTWD().getBefore_amount()));
                                payData.put("currency", "TWD");
                                break;
                        }
                        // With code "paypal", putNetBack opens PayPalActivity with the URL the
                        // server returns.
                        putNetBack(activity, payData, item);
                    }
                });
                rechargeStylePaypalDialog.setData(paypalBean, 1); // 弹框
                rechargeStylePaypalDialog.showDialog(baseActivity.get(), baseActivity.get().getSupportFragmentManager());
            } else {
                baseActivity.get().showError(paypalBean.getError_msg());
            }
        };
        Consumer<Throwable> onErrorConsumer = throwable -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            baseActivity.get().showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), baseActivity.get()));
        };
        // Loading text is shown before subscribing; both consumers hide it.
        baseActivity.get().showLoading(baseActivity.get().getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(MyApplication.isIntance)
                .getPaypal(String.valueOf(fenDou))
                .compose(RxUtil.<PaypalBean>rxSchedulerHelper())
                .subscribe(paypalBeanConsumer, onErrorConsumer);
    }

    // 网络支付设置请求参数
    private void payNet(BaseActivity activity, SelectPayStyleItem selectPayStyleItem, String amount) {
        // Common request fields shared by every server-backed channel; putNetBack sends them.
        HashMap<String, Object> payData = new HashMap<>();
        payData.put("device", "app");
        payData.put("newapp", 1);
        payData.put("type", selectPayStyleItem.order_type_str);   // 订单类型 多币种grade充值 其他订单 order
        payData.put("pay_type", selectPayStyleItem.code);
        // The instalment count is added only when fq_num is non-empty, so other channels never
        // send it.
        if (!TextUtils.isEmpty(selectPayStyleItem.fq_num)) {
            payData.put("alipay_hb_fq_num", selectPayStyleItem.fq_num);  // 花呗分期
        }

        // Exactly one of amount (recharge, in cents) or order_id (order) is sent, never both.
        if (!TextUtils.isEmpty(amount)) {
            double amountDouble = Double.parseDouble(amount.trim());
            long fenDou = Math.round(amountDouble * 100);   // 充值 用元 提交接口 需要乘以100
            payData.put("amount", fenDou);
        } else {
            payData.put("order_id", selectPayStyleItem.order_id);
        }
        // 网络请求  调起三方支付
        putNetBack(activity, payData, selectPayStyleItem);
    }


    @SuppressLint("CheckResult")
    final void putNetBack(BaseActivity activity, HashMap<String, Object> payData, SelectPayStyleItem payType) {
        WeakReference<BaseActivity> baseActivity = new WeakReference<>(activity);
        baseActivity.get().showLoading("加载中...");
        Consumer<RechargeBean> rechargeBeanConsumer = rechargeBean -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            if (rechargeBean.isStatus()) {
                switch (payType.code) {
                    case "wechatpay":  // 微信
                        goWechatBookingCallBack(baseActivity.get(), rechargeBean);
                        break;
                    case "alipay":  // 支付宝
                    case "alipay_hb_fq":  // 花呗分期
                        goAliBookingCallBack(baseActivity.get(), rechargeBean);
                        break;
                    case "yeepay":  // 易宝
                        // The server URL is opened in a web activity whose result returns with
                        // request code 100.
                        String bankCardUrl = rechargeBean.getData().getUrl();

                        Intent intent = new Intent(baseActivity.get(), YeebaoActivity.class);
                        intent.putExtra("web_link", bankCardUrl);
                        intent.putExtra("title", baseActivity.get().getResources().getString(R.string.zhi20_v2_name_496));
                        baseActivity.get().startActivityForResult(intent, 100);
                        break;
                    case "pos":  // pos
                        // Only the server's order id is passed; that screen's result returns with
                        // request code 100.
                        baseActivity.get().startActivityForResult(new Intent(baseActivity.get(), YibaoPosPayActivity.class).putExtra("order_id", rechargeBean.getData().getOrder_id()), 100);
                        break;

                    case "join_dl_pay":
                    case "join_zs_pay":


                        // The tn value from the server is handed to UPPayUtil; the outcome arrives
                        // through onActivityResult.
                        UPPayUtil.getInstance().pay(baseActivity.get(), rechargeBean.getData().getTn());

                        break;
                    case "paypal":  // paypal

                        baseActivity.get().startActivityForResult(new Intent(baseActivity.get(), PayPalActivity.class)
                                .putExtra("web_link", rechargeBean.getData().getUrl())
                                .putExtra("title", baseActivity.get().getResources().getString(R.string.zhi20_v2_name_520)), 100);

                        break;
                    case "join_zs_fastpay":

                        // 判断是用户下单还是充值
                        if (payType.order_type_str.equals("recharge")) {

                            payType.order_sn = rechargeBean.getData().getOrder_sn();
                        }


                        // The same item, possibly updated with order_sn, is passed on to the card
                        // payment screen.
                        BankCardPayActivity.openActivity(baseActivity.get(), payType);

                        break;
                }

            } else {
                // A false status shows the server message and no channel is opened.
                baseActivity.get().showError(rechargeBean.getError_msg());
            }
        };
        Consumer<Throwable> onErrorConsumer = throwable -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            baseActivity.get().showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), baseActivity.get()));
        };

        RetrofitManager.build(MyApplication.isIntance)
                .allPayOrder(payData)
                .compose(RxUtil.<RechargeBean>rxSchedulerHelper())
                .subscribe(rechargeBeanConsumer, onErrorConsumer);
    }


    // 获取余额和获取余额的支付密码
    @SuppressLint("CheckResult")
    private void getBalanceMoney(BaseActivity activity, SelectPayStyleItem selectPayStyleItem) {
        WeakReference<BaseActivity> baseActivity = new WeakReference<>(activity);

        // No loading is shown before this request, though both consumers call hideLoading.
        Consumer<PayPasswordsBean> buyInsureOrderBeanConsumer = payPasswordsBean -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            if (payPasswordsBean.isStatus()) {  // 获取余额或者密码
                // Saved on the singleton so beganPaceOrder and later onActivityResult compare
                // against the same value.
                balanceMoney = payPasswordsBean.getData().getBalance();
                int rolePayMoneyType = 0;
                // No password set maps to type 2; otherwise beganPaceOrder decides between 0 and 1
                // from the balance.
                if (payPasswordsBean.getData().getIs_exist_password() == 0) {
                    rolePayMoneyType = 2;
                }
                beganPaceOrder(baseActivity.get(), rolePayMoneyType, selectPayStyleItem);
            } else {
                baseActivity.get().showError(payPasswordsBean.getError_msg());
            }
        };
        Consumer<Throwable> onErrorConsumer = throwable -> {
            if (baseActivity.get() == null) {
                return;
            }
            baseActivity.get().hideLoading();
            baseActivity.get().showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), baseActivity.get()));
        };

        RetrofitManager.build(MyApplication.isIntance)
                .getPayPasswords()
                .compose(RxUtil.<PayPasswordsBean>rxSchedulerHelper())
                .subscribe(buyInsureOrderBeanConsumer, onErrorConsumer);
    }

    // 开始余额支付
    private void beganPaceOrder(BaseActivity activity, int rolePayMoneyType, SelectPayStyleItem selectPayStyleItem) {
        // Type 2 is kept as is; otherwise e.g. balance 5000 vs price 4999 gives 0, and balance
        // 3000 gives 1.
        if (rolePayMoneyType != 2) {
            if (balanceMoney >= selectPayStyleItem.order_price) {
                rolePayMoneyType = 0;   // 够余额支付
            } else {
                rolePayMoneyType = 1;   // 不够余额
            }
        }
        PayTipsDialog payTipsDialog = PayTipsDialog.getInstance(activity.getSupportFragmentManager(),
                selectPayStyleItem.order_price, balanceMoney, rolePayMoneyType);
        // Stored weakly so payBalance can switch its page and onActivityResult can refresh it.
        payTipsDialogWeakReference = new WeakReference<>(payTipsDialog);
        // The listener is kept in a field because payBalance, called from the dialog, reports back
        // through it.
        payStatusListener = new PayTipsDialog.PayStatus() {
            @Override
            public void payLoading(String payPwd) {
                payBalance(activity, payPwd, selectPayStyleItem);
            }

            @Override
            public void payFailure(Throwable throwable) {
                // If the dialog is still showing it switches to page 66; otherwise a new instance
                // is requested for 66.
                if (payTipsDialog.getShowsDialog()) {
                    payTipsDialog.showPayPage(66); // 失败
                } else {
                    PayTipsDialog.getInstance(activity.getSupportFragmentManager(),
                            66);
                }
            }

            @Override
            public void paySuccess(Object payResult) {
                // Same pattern as failure, with page 88.
                if (payTipsDialog.getShowsDialog()) {
                    payTipsDialog.showPayPage(88);  // 成功
                } else {
                    PayTipsDialog.getInstance(activity.getSupportFragmentManager(),
                            88);
                }
                // Handler() binds to the calling thread's Looper; after 500 ms the dialog is
                // dismissed and the result posted.
                Handler mHandler = new Handler();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        payTipsDialog.dismiss();  // 弹框延时消失
                        // The cast holds because payBalance passes its RechargeBean to paySuccess.
                        RechargeBean rechargeData = (RechargeBean) payResult;
                        EventBus.getDefault().post(new BalancePayEvent(rechargeData));
                    }
                }, 500);

            }
        };
        payTipsDialog.setPayStatus(payStatusListener);
        payTipsDialog.setForgetPassword(new AplyPasswordDialog.ForgetPassword() {
            @Override
            public void setForgetPassword() {
                activity.startActivity(new Intent(activity, SetPaymentPwdActivity.class));
            }
        });
    }

    // 设置余额的支付
    @SuppressLint("CheckResult")
    private void payBalance(BaseActivity activity, String payPwd, SelectPayStyleItem item) {
        // Switches the dialog to page 99 before the request is sent.
        payTipsDialogWeakReference.get().showPayPage(99);
        HashMap<String, Object> payData = new HashMap<>();
        payData.put("device", "app");
        payData.put("newapp", 1);
        payData.put("type", item.order_type_str);   // 订单类型 多币种grade充值 其他订单 order
        payData.put("pay_type", item.code);  // 用户选择的支付类型  余额支付：balance
        payData.put("order_id", item.order_id);   // 订单id
        // Only the MD5 of the entered password is sent, never the raw value.
        payData.put("pay_password", Md5Utils.md5(payPwd));

        activity.showLoading("加载中...");
        // These consumers use the activity directly, without the weak-reference checks the other
        // requests make.
        Consumer<RechargeBean> rechargeBeanConsumer = rechargeBean -> {
            activity.hideLoading();
            if (rechargeBean.isStatus()) {

                payStatusListener.paySuccess(rechargeBean);
            } else {
                // A false status triggers both the dialog failure page and the error message.
                payStatusListener.payFailure(new Throwable(rechargeBean.getError_msg()));
                activity.showError(rechargeBean.getError_msg());
            }
        };
        Consumer<Throwable> onErrorConsumer = throwable -> {
            activity.hideLoading();
            payStatusListener.payFailure(throwable);
            activity.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), activity));
        };
        RetrofitManager.build(MyApplication.isIntance)
                .allPayOrder(payData)
                .compose(RxUtil.<RechargeBean>rxSchedulerHelper())
                .subscribe(rechargeBeanConsumer, onErrorConsumer);
    }

    /**
     * activityResult  请求返回的结果
     */
    public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data, SelectPayStyleItem item) {
        // This request/result pair reruns the whole balance flow from the server query.
        if (resultCode == 296 && requestCode == 888) {
            getBalanceMoney(activity, item);
        }
        // Recomputes 0 or 1 from the stored balanceMoney and updates the dialog only while it is
        // still reachable; type 2 is never produced here.
        if (requestCode == 1234 && resultCode == 291) {
            int rolePayMoneyType = 0;
            if (payTipsDialogWeakReference.get() != null) {
                if (balanceMoney >= item.order_price) {
                    rolePayMoneyType = 0;   // 够余额支付
                } else {
                    rolePayMoneyType = 1;   // 不够余额
                }
                payTipsDialogWeakReference.get().setPayType(rolePayMoneyType, balanceMoney);
            }

        }
        // Only the two card-channel codes forward the result to UPPayUtil, which reports through
        // HjUPPayEvent true or false.
        if (item.code.equals("join_dl_pay") || item.code.equals("join_zs_pay")) {
            UPPayUtil.getInstance().callResult(requestCode, resultCode, data, new UPPayCallBack() {
                @Override
                public void UPPaySuccess() {
                    EventBus.getDefault().post(new HjUPPayEvent(true));
                }

                @Override
                public void UPPayFail() {
                    EventBus.getDefault().post(new HjUPPayEvent(false));
                }
            });
        }
    }

    /**
     * Resets the flag before stopping the service, so the next PayPal selection starts it again.
     */
    public void onClear(BaseActivity activity) {
        isOpenPayPal = false;
        activity.stopService(new Intent(activity, PayPalService.class));
    }
}
