/*
 * Lets the user pick a payment method for one order and then carries out the payment with that
 * method. initView2 reads the order id, order kind and price from the launching intent and sets
 * the request type. initData22 then asks the server which methods this order allows, shows those
 * rows and selects the first one. OnClick records the choice in payStyle and shows its tip, and
 * the pay button sends selectPlayType to a per-method request builder; every method except offline
 * ends in an allPayOrder request built in the shared hashMap. Results come back through an
 * mHandler message, a "site_pay_ok" EventBus string, onActivityResult, or PayTipsDialog callbacks.
 */
package com.business.zhi20.v2.view.store.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.activity.ViewCredentialsActivityNew;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.store.adapter.PayHuaBeiAdapter;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.pay.UPPayCallBack;
import com.example.commonlib.commonutil.pay.UPPayUtil;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.RechargeStylePaypalDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.UpdateStoreGoodsEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PayTypeSelectInfo;
import com.example.commonlib.httplib.bean.beanresponse.PaypalBean;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.alipay.PayResult;
import com.example.commonlib.widget.custom.OpenWebView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AplyPasswordDialog.ForgetPassword so the balance dialog can route its
 * forgotten-password action here, and UPPayCallBack so UPPayUtil.callResult can report a join
 * payment's outcome through UPPaySuccess and UPPayFail.
 */
public class SelectPayStyleActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword,
        UPPayCallBack {

    /**
     * Message.what tag that carries the Alipay SDK result from the worker thread in
     * goAliBookingCallBack to mHandler; handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.web_layout)
    LinearLayout web_layout;
    @BindView(R.id.lt_pay_alipay_huabei)
    LinearLayout lt_pay_alipay_huabei;
    @BindView(R.id.rlv_huabei)
    RecyclerView huabeiRlv;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    /**
     * Static, so every instance of this activity shares it and it keeps its last value. initView2
     * sets it only for type 1, 2 or 3, and any other type keeps whatever an earlier instance
     * stored, or null. It is sent as the first argument of getPayWay and as the "type" field of
     * every payment request.
     */
    private static String PAY_TYPE;//order常规， ticket培训票， meet_root展位预约

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    //会员支付 join_zs_pay
    @BindView(R.id.rlt_pay_uppay)
    RelativeLayout rlt_payUppLayout;
    @BindView(R.id.iv_pay_uppay)
    ImageView iv_pay_uppay;
    @BindView(R.id.tv_uppay)
    TextView mTvUPPay;
    //平台支付 join_dl_pay
    @BindView(R.id.rlt_pay_uppay2)
    RelativeLayout rlt_payUppLayout_second;
    @BindView(R.id.iv_pay_uppay2)
    ImageView iv_pay_uppay_second;
    @BindView(R.id.tv_uppay2)
    TextView mTvUPPay_second;

    //线下支付 off_online
    @BindView(R.id.rlt_pay_Manual)
    RelativeLayout rlt_pay_Manual;
    @BindView(R.id.iv_pay_Manual)
    ImageView iv_pay_Manual;
    @BindView(R.id.tv_Manual)
    TextView mTvManual;
    //易宝支付 yeepay
    @BindView(R.id.rlt_pay_yibao)
    RelativeLayout rlt_pay_yibao;
    @BindView(R.id.iv_pay_yibao)
    ImageView iv_pay_yibao;
    @BindView(R.id.tv_yibao)
    TextView mTvYibao;
    //微信支付 wechatpay
    @BindView(R.id.rlt_pay_wechat)
    RelativeLayout rlt_pay_wechat;
    @BindView(R.id.iv_pay_wechat)
    ImageView mIvPayWechat;
    @BindView(R.id.tv_wechat)
    TextView mTvWechat;
    //支付宝支付 alipay
    @BindView(R.id.rlt_pay_alipay)
    RelativeLayout rlt_pay_alipay;
    @BindView(R.id.iv_pay_alipay)
    ImageView mIvPayAlipay;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    //支付宝花呗支付 alipay_hb_fq
    @BindView(R.id.iv_pay_alipay_huabei)
    ImageView iv_pay_alipay_huabei;
    @BindView(R.id.tv_alipay_huabei)
    TextView mTvAlipayHuabei;
    //paypal支付 paypal
    @BindView(R.id.rlt_pay_paypal)
    RelativeLayout rlt_pay_paypal;
    @BindView(R.id.iv_pay_paypal)
    ImageView iv_pay_paypal;
    @BindView(R.id.tv_paypal)
    TextView mTvPaypal;
    //余额支付 balance
    @BindView(R.id.rlt_pay_balance)
    RelativeLayout rlt_pay_balance;
    @BindView(R.id.iv_pay_balance)
    ImageView iv_pay_balance;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;

    @BindView(R.id.rlt_pay_order)
    RelativeLayout rlt_pay_order;
    @BindView(R.id.tv_pay_order)
    TextView tv_pay_order;


    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Raw price string from the intent; it becomes "0" when missing or empty. Its scale depends on
     * type: type 1 is parsed directly as a whole long, type 2 is multiplied by 100 first, and type
     * 3 is shown as given.
     */
    private String price;
    ///1微信支付，2阿里支付，3，paypal支付, 4，易宝支付, 5 线下支付,6 余额支付, 7 花呗分期, 8 会员支付, 9 平台支付
    private int payStyle = -1;

    /**
     * WeChat API handle created and registered in initView2; goWechatBookingCallBack sends the
     * signed PayReq through it.
     */
    private IWXAPI wxApi;
    /**
     * Request body reused by every allPayOrder call. Each builder clears it first, so keys added
     * for another method, such as pay_password, amount, currency or alipay_hb_fq_num, never travel
     * with the next request.
     */
    private HashMap<String, Object> hashMap = new HashMap<String, Object>();

    /**
     * Kept as a string for requests. The type 1 success paths convert it with Integer.valueOf,
     * which throws NumberFormatException if it is not a plain integer.
     */
    private String order_id;
    private String meeting_room = "";
    /**
     * Order kind from the intent: 1 shop order, 2 training ticket, 3 booth booking. A missing
     * extra gives 0, which sets no title, amount or PAY_TYPE, and every success path then takes
     * the same branch as type 3.
     */
    private int type = -1;
    private String order_no;
    /**
     * Holds the instalment options. initData22 fills its list from getAlipay_hb_fq_list, and
     * payAli reads its selected item for alipay_hb_fq_num.
     */
    private PayHuaBeiAdapter payHuaBeiAdapter;
    /**
     * Balance dialog from the latest beganPaceOrder call. The payStatus callbacks read this field
     * at the moment they run, so they act on the most recent dialog.
     */
    private PayTipsDialog instance;
    /**
     * Built once in beganPaceOrder and reused for every later dialog; payBalance reports the
     * server outcome through it.
     */
    private PayTipsDialog.PayStatus payStatus;
    /**
     * Per-method tip texts from the pay-way response. While it is null, OnClick clears the tip
     * area but does not change its visibility.
     */
    private PayTypeSelectInfo.TipContent tipsText;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views. On status 9000 it opens the matching detail screen, or returns
     * RESULT_OK, and then finishes. Any other status only shows a toast and keeps this screen
     * open, so the user can try again.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (type == 1) {//普通订单
                            // A type 1 order opens the shop order detail marked as paid, and
                            // eventMainUI then posts the goods refresh event.
                            startActivity(new Intent(SelectPayStyleActivity.this, MyRetailOrderDetailActivity.class)
                                    .putExtra("order_id", Integer.valueOf(order_id)).putExtra("isPay", true));
                            eventMainUI();
                        } else if (type == 2) {//培训票
                            startActivity(new Intent(SelectPayStyleActivity.this, EdSignTrainingOrderDetailActivity.class)
                                    .putExtra("order_no", order_no).putExtra("is_wxpay", true));
                        } else {//展位预约
                            // Booth bookings, and any unknown type, have no detail screen;
                            // RESULT_OK is handed back to the launching screen instead.
                            Toast.makeText(SelectPayStyleActivity.this, getResources()
                                    .getString(R.string.zhi20_v2_name_z_pay_success), Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                        }
                        // Runs for every 9000 result, whatever the type, so the selection screen
                        // closes once the next screen or the result is in place.
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(SelectPayStyleActivity.this, getResources().
                                    getString(R.string.zhi20_v2_name_504), Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(SelectPayStyleActivity.this, getResources().
                                    getString(R.string.zhi20_v2_name_z_pay_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_pay_style_layout);
    }

    /**
     * Fetches the payment methods allowed for this order and builds the rows from them. PAY_TYPE
     * and order_id are read here, so initView2 must already have set them, and payHuaBeiAdapter
     * must exist before a response that enables instalments arrives. The retry action in
     * initListener runs this again. A thrown error switches to the network-error page only when
     * the device reports no connection; otherwise only the error message appears.
     */
    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        RetrofitManager.build(getApplicationContext())
                .getPayWay(PAY_TYPE, "app", order_id)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayTypeSelectInfo>() {
                    @Override
                    public void accept(PayTypeSelectInfo payTypeSelectInfo) {
                        // A false status only shows the server's error text and leaves every row
                        // as it was.
                        if (payTypeSelectInfo.isStatus()) {
                            // Stored for OnClick, which must see it before the default selection
                            // below runs.
                            tipsText = payTypeSelectInfo.getData().getTips_text();
                            // Collects the enabled rows in a fixed priority order: join_zs,
                            // join_dl, balance, alipay, instalments, wechat, paypal, yeepay,
                            // offline. The first entry becomes the default; for example, if only
                            // wechat and alipay are enabled, alipay is chosen.
                            List<View> list = new ArrayList<>();
                            if(payTypeSelectInfo.getData().isJoin_zs_pay()) {
                                list.add(rlt_payUppLayout);
                            }
                            // The two join rows are shown or hidden explicitly here. The other
                            // rows below are only ever switched to visible, so a retry never hides
                            // a row shown earlier.
                            rlt_payUppLayout.setVisibility(payTypeSelectInfo.getData().isJoin_zs_pay() ? View.VISIBLE : View.GONE);
                            if(payTypeSelectInfo.getData().isJoin_dl_pay()){
                                list.add(rlt_payUppLayout_second);
                            }
                            rlt_payUppLayout_second.setVisibility(payTypeSelectInfo.getData().isJoin_dl_pay() ? View.VISIBLE : View.GONE);
                            if(payTypeSelectInfo.getData().isBalance()){
                                rlt_pay_balance.setVisibility(View.VISIBLE);
                                list.add(rlt_pay_balance);
                            }
                            if(payTypeSelectInfo.getData().isAlipay()){
                                rlt_pay_alipay.setVisibility(View.VISIBLE);
                                list.add(rlt_pay_alipay);
                            }
                            if(payTypeSelectInfo.getData().isAlipay_hb_fq()){
                                lt_pay_alipay_huabei.setVisibility(View.VISIBLE);
                                // The grid is filled now, but it stays hidden until the instalment
                                // row is selected in OnClick.
                                payHuaBeiAdapter.setNewData(payTypeSelectInfo.getData().getAlipay_hb_fq_list());
                                list.add(lt_pay_alipay_huabei);
                            }
                            if(payTypeSelectInfo.getData().isWechatpay()){
                                rlt_pay_wechat.setVisibility(View.VISIBLE);
                                list.add(rlt_pay_wechat);
                            }
                            if(payTypeSelectInfo.getData().isPaypal()){
                                rlt_pay_paypal.setVisibility(View.VISIBLE);
                                list.add(rlt_pay_paypal);
                            }
                            if(payTypeSelectInfo.getData().isYeepay()){
                                rlt_pay_yibao.setVisibility(View.VISIBLE);
                                list.add(rlt_pay_yibao);
                            }
                            if(payTypeSelectInfo.getData().isOff_online()){
                                rlt_pay_Manual.setVisibility(View.VISIBLE);
                                list.add(rlt_pay_Manual);
                            }
                            // 默认选中第一个可用的支付方式
                            if(list.size()>0){
                                // Reuses the click handler, which sets payStyle and shows the tip
                                // for the first enabled row. With no enabled row, payStyle keeps
                                // its previous value, which is -1 on first load, and the pay
                                // button then only shows a prompt.
                                OnClick(list.get(0));
                            }
                            // Server labels replace the default row text only where they are
                            // non-empty, through setStyleText.
                            if(payTypeSelectInfo.getData().getShow_name() != null){
                                setStyleText(mTvBalance, payTypeSelectInfo.getData().getShow_name().getBalance());//余额
                                setStyleText(mTvAlipay, payTypeSelectInfo.getData().getShow_name().getAlipay());//支付宝
                                setStyleText(mTvAlipayHuabei, payTypeSelectInfo.getData().getShow_name().getAlipay_hb_fq());//支付宝花呗
                                setStyleText(mTvWechat, payTypeSelectInfo.getData().getShow_name().getWechatpay());//微信
                                setStyleText(mTvPaypal, payTypeSelectInfo.getData().getShow_name().getPaypal());//paypal
                                setStyleText(mTvYibao, payTypeSelectInfo.getData().getShow_name().getYeepay());//易宝
                                setStyleText(mTvManual, payTypeSelectInfo.getData().getShow_name().getOff_online());//线下
                                setStyleText(mTvUPPay, payTypeSelectInfo.getData().getShow_name().getJoin_zs_pay());//会员
                                setStyleText(mTvUPPay_second, payTypeSelectInfo.getData().getShow_name().getJoin_dl_pay());//平台
                            }
                        } else {
                            showError(payTypeSelectInfo.getError_msg());
                        }
                        // Runs after both a true and a false status, so the page leaves its
                        // loading state once the server answers.
                        typeLayout.showContent();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                            typeLayout.showNetError();
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Reads the intent and prepares what the later steps rely on: the EventBus registration for
     * weixinpaySuccess, the WeChat API, PAY_TYPE, the shown amount and the instalment grid. The
     * registration is guarded so that a second call does not register twice, and onDestroy undoes
     * it.
     */
    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Typeface.createFromAsset throws if this font file is absent from the assets.
        mTvPayMoney.setTypeface(Typeface.createFromAsset(getAssets(), "pingfang-sc-medium.TTF"));
        llt_contact_customer_service.setVisibility(View.VISIBLE);


        // The handle is created with a null app id and then registered. goWechatBookingCallBack
        // later sends through this same instance.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Stores the payment context in static Constants fields, which outlive this activity and
        // are overwritten by each launch. Because of the string concatenation, a missing order_id
        // is stored as the text "null".
        Constants.PAY_STYLE_TYPE = 1;
        order_id = getIntent().getStringExtra("order_id");
        type = getIntent().getIntExtra("type", 0);
        order_no = getIntent().getStringExtra("order_no");
        Constants.PAY_TYPE = type;
        Constants.ORDER_ID = order_id + "";
        price = getIntent().getStringExtra("price");
        // Defaulting to "0" keeps the number parsing below from failing on a missing price.
        if (TextUtils.isEmpty(price) || price == null) {
            price = "0";
        }
        meeting_room = getIntent().getStringExtra("meeting_room");

        // A type 1 price goes straight to Long.valueOf, so it must be a whole number such as
        // "12800"; a value like "128.00" throws NumberFormatException.
        if (type == 1) {//#普通商城购买
            PAY_TYPE = "order";
            mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_365));
            mTvPayMoney.setText(PriceSubstringUtil.centToYuanGrouped(Long.valueOf(price)));
        } else if (type == 2) {//#培训票购买
            PAY_TYPE = "ticket";
            mTvTitle.setText("支付");
            // 金额乘100，用BigDecimal避免double精度误差
            long longValueExact = new BigDecimal(price)
                    .multiply(BigDecimal.valueOf(100)).longValueExact();
            // The exact conversion above throws ArithmeticException when the scaled value still
            // has a fraction or does not fit in a long: "12.5" gives 1250, while "12.345" gives
            // 1234.5 and throws.
            mTvPayMoney.setText(PriceSubstringUtil.centToYuanGrouped(longValueExact));
            // Only training tickets show the order row, and it displays order_id.
            rlt_pay_order.setVisibility(View.VISIBLE);
            tv_pay_order.setText("" + order_id);

        } else if (type == 3) {//#展位支付
            PAY_TYPE = "meet_root";
            mTvTitle.setText(getResources().getString(R.string.text_site_reservation));
            // Booth bookings show the price text unchanged, with no conversion.
            mTvPayMoney.setText(price);
        }


        // Two-column grid. Clicking an item only records its position in the adapter, and payAli
        // reads that selection later.
        huabeiRlv.setLayoutManager(new GridLayoutManager(activity, 2));
        payHuaBeiAdapter = new PayHuaBeiAdapter(new ArrayList<>());
        huabeiRlv.setAdapter(payHuaBeiAdapter);
        payHuaBeiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payHuaBeiAdapter.setSelectPos(position);
            }
        });
        // Adds 8dp below each item and a 4dp gap on the inner side of each column. position is the
        // 1-based adapter index: index 0 becomes 1, odd, which is the left column and gets right
        // padding; index 1 becomes 2, even, which is the right column and gets left padding. The
        // result is 8dp between the columns.
        huabeiRlv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = Util.dip2px(activity, 8);
                int itemPadding = Util.dip2px(activity, 4);
                int position = parent.getChildAdapterPosition(view) + 1;
                if ((position % 2) == 0) {
                    outRect.left = itemPadding;
                } else {
                    outRect.right = itemPadding;
                }
            }
        });


    }

    /**
     * The retry action from the multiple-type layout shows loading and repeats the pay-way
     * request. null is passed because initData22 only forwards the bundle to its base
     * implementation.
     */
    @Override
    protected void initListener(Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    /**
     * Handles every bound click, and initData22 also calls it directly to set the default method.
     * Each of the nine method rows marks its own icon selected and the other eight unselected. It
     * shows the instalment grid only for its own row, stores the method code in payStyle, and
     * rebuilds the tip area. An empty tip hides that area and returns early, before the code after
     * the switch.
     */
    @OnClick({
            R.id.tv_kefu_text,
            R.id.llt_contact_customer_service,
            com.example.commonlib.R.id.rlt_back,
            R.id.btn_pay,
            R.id.rlt_pay_uppay,
            R.id.rlt_pay_uppay2,
            R.id.rlt_pay_alipay,
            R.id.rlt_pay_paypal,
            R.id.rlt_pay_yibao,
            R.id.rlt_pay_Manual,
            R.id.rlt_pay_wechat,
            R.id.lt_pay_alipay_huabei,
            R.id.rlt_pay_balance,
    })
    public void OnClick(View view) {
        // Stays null unless the chosen row has tip text; the code after the switch uses this to
        // decide whether to show the tip area.
        OpenWebView openWebView = null;
        switch (view.getId()) {
            case R.id.tv_kefu_text:
            case R.id.llt_contact_customer_service:
                startKeFu();
                break;
            case com.example.commonlib.R.id.rlt_back:
                // The back control asks for confirmation instead of leaving at once.
                showDelDialog();
                break;
            case R.id.rlt_pay_uppay://会员支付
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_select);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 8;
                // The old tip is removed before a new one can be added, so switching rows never
                // stacks two tips.
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getJoin_zs_pay())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getJoin_zs_pay());
                    } else {
                        // INVISIBLE hides the tip area but keeps its space, and the return skips
                        // the addView after the switch.
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_uppay2://平台支付
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_select);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 9;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getJoin_dl_pay())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getJoin_dl_pay());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_alipay://支付宝支付
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_select);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 2;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getAlipay())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getAlipay());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.lt_pay_alipay_huabei://花呗支付
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_select);
                huabeiRlv.setVisibility(View.VISIBLE);
                payStyle = 7;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getAlipay_hb_fq())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getAlipay_hb_fq());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_wechat://微信支付
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_select);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 1;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getWechatpay())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getWechatpay());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_paypal:
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_select);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 3;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getPaypal())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getPaypal());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_balance:
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_select);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 6;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getBalance())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getBalance());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_yibao:
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_select);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 4;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getYeepay())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getYeepay());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.rlt_pay_Manual:
                iv_pay_uppay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_uppay_second.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayWechat.setImageResource(R.mipmap.zhi_v2_unselect);
                mIvPayAlipay.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_paypal.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_yibao.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_Manual.setImageResource(R.mipmap.zhi_v2_select);
                iv_pay_balance.setImageResource(R.mipmap.zhi_v2_unselect);
                iv_pay_alipay_huabei.setImageResource(R.mipmap.zhi_v2_unselect);
                huabeiRlv.setVisibility(View.GONE);
                payStyle = 5;
                web_layout.removeAllViews();
                if (tipsText != null) {
                    if (!TextUtils.isEmpty(tipsText.getOff_online())) {
                        openWebView = new OpenWebView(activity);
                        openWebView.setContent(tipsText.getOff_online());
                    } else {
                        web_layout.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
                break;
            case R.id.btn_pay://点击支付
                // Validation and dispatch for the pay button happen in selectPlayType.
                selectPlayType();
                break;
            default:
                break;
        }
        // 只有选中支付方式且有说明内容时才显示说明
        if (openWebView == null) {
            return;
        }
        web_layout.addView(openWebView);
        web_layout.setVisibility(View.VISIBLE);
    }

    /**
     * Last balance from getBalanceMoney. onActivityResult uses it to recompute the dialog mode
     * without a new request.
     */
    private long balance;

    /**
     * Whole-number amount shown in the balance dialog and compared with the balance. Type 2 scales
     * the decimal price by 100 exactly, and every other type parses price as a long. For example,
     * type 2 with "99.9" gives 9990, and type 1 with "9990" also gives 9990.
     */
    private long getPayAmount() {
        if (type == 2) {
            return new BigDecimal(price).multiply(BigDecimal.valueOf(100)).longValueExact();
        }
        return Long.valueOf(price);
    }

    /**
     * payType: 0是全部，1是输入密码，2是设置密码
     */
    private void beganPaceOrder(long btcbal, int payType) {
        // Mode 2 from the caller is kept; any other value passed in is overwritten by comparing
        // the balance with the amount. For example, a balance of 5000 against 4800 gives 0, and a
        // balance of 3000 gives 1.
        if (payType != 2) {
            if (btcbal >= getPayAmount()) {
                payType = 0;
            } else {
                payType = 1;
            }
        }
        // Each call gets a new dialog and sets this activity as its forgotten-password handler.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), getPayAmount(), btcbal, payType);
        instance.setForgetPassword(this);
        // The callbacks are built only once. They read instance and type when they run, so later
        // dialogs reuse them.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payLoading(String password) {
                    // The dialog passes the entered password here, and payBalance submits it.
                    SelectPayStyleActivity.this.payBalance(password);
                }

                @Override
                public void payFailure(Throwable e) {
                    // Shows page 66 on the current dialog while getShowsDialog is true; otherwise
                    // it obtains a new dialog already on that page.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                    }
                }

                @Override
                public void paySuccess(final Object data) {

                    // Page 88 is shown first, and after 500 ms the dialog is dismissed and the
                    // screen changes, so that page stays visible for half a second.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            if (type == 1) {//普通订单
                                // data is the RechargeBean from payBalance. The detail screen's
                                // order id comes from the response here, not from order_id.
                                RechargeBean dataBean = (RechargeBean) data;
                                startActivity(new Intent(SelectPayStyleActivity.this, MyRetailOrderDetailActivity.class)
                                        .putExtra("order_id", Integer.valueOf(dataBean.getData().getOrder_id()))
                                        .putExtra("isPay", true));
                                // This branch clears every activity except MainActivity through
                                // ActivityManager and makes no finish call of its own.
                                ActivityManager.getInstance().removeAllActivityExceptOne(MainActivity.class.getName());
                                eventMainUI();
                            } else if (type == 2) {//培训票
                                startActivity(new Intent(SelectPayStyleActivity.this, EdSignTrainingOrderDetailActivity.class)
                                        .putExtra("order_no", order_no).putExtra("is_wxpay", true));
                                finish();
                            } else {//展位预约
                                Toast.makeText(SelectPayStyleActivity.this, getResources()
                                        .getString(R.string.zhi20_v2_name_z_pay_success), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    }, 500);
                }
            };
        }

        // Attached on every call so that the newly obtained dialog reports to the shared
        // callbacks.
        instance.setPayStatus(payStatus);
    }

    /**
     * Fetches the balance and whether a pay password exists, then opens the balance dialog. It is
     * called from the pay button for payStyle 6, and again when request 888 returns RESULT_OK.
     * is_exist_password 0 forces mode 2; any other value lets beganPaceOrder choose 0 or 1 from
     * the balance.
     */
    @SuppressLint("CheckResult")
    private void getBalanceMoney() {
        RetrofitManager.build(getApplicationContext())
                .getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayPasswordsBean>() {
                    @Override
                    public void accept(PayPasswordsBean blanceBean) throws Exception {
                        hideLoading();
                        if (blanceBean.isStatus()) {
                            balance = blanceBean.getData().getBalance();
                            int payType;
                            if (blanceBean.getData().getIs_exist_password() == 0) {
                                payType = 2;
                            } else {
                                payType = 0;
                            }
                            beganPaceOrder(balance, payType);
                        } else {
                            showError(blanceBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Asks for READ_PHONE_STATE. When the system says a rationale should be shown, the settings
     * dialog opens directly; otherwise the permission is requested, and the same dialog follows
     * only on denial.
     */
    @SuppressLint("CheckResult")
    private void continuePermission() {
        //请求App需要到权限，拒绝以后
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_PHONE_STATE)) {
            showPermissionDialog();
        } else {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if(!aBoolean){
                                showPermissionDialog();
                            }
                        }
                    });
        }
    }

    /**
     * Only shop orders post UpdateStoreGoodsEvent(true); other types post nothing.
     */
    private void eventMainUI() {
        if (type == 1) {//更新商品详情
            EventBus.getDefault().post(new UpdateStoreGoodsEvent(true));
        }
    }

    /**
     * A method must be chosen, meaning payStyle is not -1, before order_id is checked, and an
     * empty order_id blocks every method. The switch maps the payStyle codes to their flows, and a
     * code outside 1 to 9 does nothing.
     */
    private void selectPlayType() {
        if (payStyle == -1) {
            Util.showTextBToast2(this, getResources().getString(R.string.zhi20_v2_name_361));
        } else if (TextUtils.isEmpty(order_id)) {
            Util.showTextBToast(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_366), false);
        } else {
            switch (payStyle) {
                case 1:
                    payWechat();
                    break;
                case 2:
                    payAli(false);
                    break;
                case 3:
                    getPaypalPay();
                    break;
                case 4:
                    payYibao();
                    break;
                case 5:
                    // Offline payment sends the amount as "zhi20," followed by the Double text of
                    // the trimmed price; for example, "100" becomes "zhi20,100.0". A non-numeric
                    // price throws NumberFormatException here. Request code 100 brings the result
                    // back to onActivityResult.
                    Double newPrice = new Double(price.trim());
                    startActivityForResult(new Intent(SelectPayStyleActivity.this,
                            ViewCredentialsActivityNew.class)
                            .putExtra("order_id", order_id)
                            .putExtra("money", "zhi20," + newPrice), 100);
                    break;
                case 6:
                    //余额支付
                    getBalanceMoney();
                    break;
                case 7:
                    payAli(true);
                    break;
                case 8:
                    uppay("join_zs_pay");
                    break;
                case 9:
                    uppay("join_dl_pay");
                    break;
            }
        }
    }

    /**
     * Keeps the layout's default text when the server label is null or empty.
     */
    private void setStyleText(TextView tx, String str) {
        if (!TextUtils.isEmpty(str)) {
            tx.setText(str);
        }
    }

    /**
     * Shown when the user presses back. Only the cancel callback acts, by finishing the activity;
     * the agree callback leaves the user on this screen.
     */
    private void showDelDialog() {
        CommonNiceDialog.init()
                .setViewContent("", "确定退出当前订单付款？", "去意已决", "继续付款")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        finish();
                    }
                }).setHideTitle(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 获取paypal支付链接
     */
    @SuppressLint("CheckResult")
    private void getPaypalPay() {
        // The choice follows PAY_TYPE, not type. The amount sent is price for "order" and price
        // times 100 otherwise, truncated by intValue; for example, type 3 with "12.5" gives 1250.0
        // and sends "1250".
        Double finPayTyp = (Double) (TextUtils.equals(PAY_TYPE, "order") ? new Double(price) : (new Double(price) * 100));
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .getPaypal("" + finPayTyp.intValue())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PaypalBean>() {
                    @Override
                    public void accept(PaypalBean paypalBean) throws Exception {
                        hideLoading();
                        if (paypalBean.isStatus()) {
                            // The dialog lets the user pick a currency. Its callback forwards the
                            // server's before_amount for that currency to goToPaypalPay and
                            // ignores codes outside 1 to 3.
                            RechargeStylePaypalDialog rechargeStylePaypalDialog = new RechargeStylePaypalDialog();
                            rechargeStylePaypalDialog.setRechargeStylePaypalCallback(new RechargeStylePaypalDialog.RechargeStylePaypalCallback() {
                                @Override
                                public void startPay(PaypalBean paypalBean, int monetary_type) {
                                    switch (monetary_type) {
                                        case 1://_USD
                                            goToPaypalPay(paypalBean.getData().getUSD().getBefore_amount(), "USD");
                                            break;
                                        case 2://_HKD
                                            goToPaypalPay(paypalBean.getData().getHKD().getBefore_amount(), "HKD");
                                            break;
                                        case 3://_TWD
                                            goToPaypalPay(paypalBean.getData().getTWD().getBefore_amount(), "TWD");
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                            rechargeStylePaypalDialog.setData(paypalBean, 1);
                            rechargeStylePaypalDialog.showDialog(SelectPayStyleActivity.this, fragmentManager);
                        } else {
                            showError(paypalBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Creates the PayPal payment in the chosen currency and opens PayPalActivity with the returned
     * URL. The amount must parse as a long, so a string with a decimal point throws
     * NumberFormatException before any request is sent. Request code 100 routes the page's result
     * to onActivityResult.
     */
    @SuppressLint("CheckResult")
    private void goToPaypalPay(String amount, String currency) {
        hashMap.clear();
        hashMap.put("type", PAY_TYPE);
        hashMap.put("pay_type", "paypal");
        hashMap.put("device", "app");
        hashMap.put("newapp", 1);
        hashMap.put("order_id", order_id);
        hashMap.put("amount", Long.parseLong(amount));
        hashMap.put("currency", currency);
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .allPayOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RechargeBean>() {
                    @Override
                    public void accept(RechargeBean rechargeBean) throws Exception {
                        hideLoading();
                        if (rechargeBean.isStatus()) {
                            startActivityForResult(new Intent(SelectPayStyleActivity.this, PayPalActivity.class)
                                            .putExtra("web_link", rechargeBean.getData().getUrl())
                                            .putExtra("title", getResources().getString(R.string.zhi20_v2_name_520))
                                            .putExtra("order_id", order_id)
                                    , 100);
                        } else {
                            showError(rechargeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Requests a signed Alipay order, either plain or with instalments. For instalments, the
     * fq_num of the grid's selected item is added as alipay_hb_fq_num. The signed string from the
     * response then goes to goAliBookingCallBack.
     */
    @SuppressLint("CheckResult")
    private void payAli(boolean isHuaBei) {
        hashMap.clear();
        hashMap.put("type", PAY_TYPE);
        hashMap.put("device", "app");
        hashMap.put("newapp", 1);
        hashMap.put("order_id", order_id);
        if (isHuaBei) {
            hashMap.put("pay_type", "alipay_hb_fq");
            hashMap.put("alipay_hb_fq_num", payHuaBeiAdapter.getSelectItem().getFq_num());
        } else {
            hashMap.put("pay_type", "alipay");
        }
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .allPayOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RechargeBean>() {
                    @Override
                    public void accept(RechargeBean rechargeBean) throws Exception {
                        hideLoading();
                        if (rechargeBean.isStatus()) {
                            goAliBookingCallBack(rechargeBean);
                        } else {
                            showError(rechargeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler with SDK_PAY_FLAG so that the outcome is handled on the main thread.
     */
    private void goAliBookingCallBack(final RechargeBean bean) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPayStyleActivity.this);
                Map<String, String> result = alipay.payV2(bean.getData().getSign(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Requests the WeChat prepay fields and hands them to goWechatBookingCallBack. No outcome is
     * handled here; this screen reacts only to the "site_pay_ok" event in weixinpaySuccess.
     */
    @SuppressLint("CheckResult")
    private void payWechat() {
        hashMap.clear();
        hashMap.put("type", PAY_TYPE);
        hashMap.put("pay_type", "wechatpay");
        hashMap.put("device", "app");
        hashMap.put("newapp", 1);
        hashMap.put("order_id", order_id);

        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .allPayOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RechargeBean>() {
                    @Override
                    public void accept(RechargeBean rechargeBean) throws Exception {
                        hideLoading();
                        if (rechargeBean.isStatus()) {
                            goWechatBookingCallBack(rechargeBean);
                        } else {
                            showError(rechargeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Gets the yeepay page URL and opens it in YeebaoActivity with request code 100; a RESULT_OK
     * from that screen is handled in onActivityResult.
     */
    @SuppressLint("CheckResult")
    private void payYibao() {
        hashMap.clear();
        hashMap.put("type", PAY_TYPE);
        hashMap.put("pay_type", "yeepay");
        hashMap.put("device", "app");
        hashMap.put("newapp", 1);
        hashMap.put("order_id", order_id);

        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .allPayOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RechargeBean>() {
                    @Override
                    public void accept(RechargeBean rechargeBean) throws Exception {
                        hideLoading();
                        if (rechargeBean.isStatus()) {
                            String url = rechargeBean.getData().getUrl();
                            Intent intent = new Intent(SelectPayStyleActivity.this, YeebaoActivity.class);
                            intent.putExtra("web_link", url);
                            intent.putExtra("title", getResources().getString(R.string.zhi20_v2_name_496));
                            startActivityForResult(intent, 100);
                        } else {
                            showError(rechargeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Shared by both join rows, with payType set to "join_zs_pay" or "join_dl_pay". The returned
     * tn starts the UPPay flow, and its result comes back through onActivityResult while payStyle
     * is 8 or 9.
     */
    @SuppressLint("CheckResult")
    private void uppay(String payType) {
        hashMap.clear();
        hashMap.put("type", PAY_TYPE);
        hashMap.put("pay_type", payType);
        hashMap.put("device", "app");
        hashMap.put("newapp", 1);
        hashMap.put("order_id", order_id);

        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .allPayOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RechargeBean>() {
                    @Override
                    public void accept(RechargeBean rechargeBean) throws Exception {
                        hideLoading();
                        if (rechargeBean.isStatus()) {
                            UPPayUtil.getInstance().pay(activity, rechargeBean.getData().getTn());
                        } else {
                            showError(rechargeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Copies each signed field from the server response into a PayReq unchanged and sends it
     * through wxApi; nothing is signed on the device.
     */
    private void goWechatBookingCallBack(RechargeBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getData().getAppid();
        req.partnerId = bean.getData().getPartnerid();
        req.prepayId = bean.getData().getPrepayid();
        req.packageValue = bean.getData().getPackageX();
        req.nonceStr = bean.getData().getNoncestr();
        req.timeStamp = bean.getData().getTimestamp();
        req.sign = bean.getData().getSign();
        wxApi.sendReq(req);
    }

    //余额支付，密码MD5后提交
    @SuppressLint("CheckResult")
    private void payBalance(String payPasswords) {
        // instance is set at this point because beganPaceOrder created the dialog before the
        // dialog could call payLoading.
        instance.showPayPage(99);
        hashMap.clear();
        hashMap.put("type", PAY_TYPE);
        hashMap.put("pay_type", "balance");
        hashMap.put("device", "app");
        hashMap.put("newapp", 1);
        hashMap.put("order_id", order_id);
        hashMap.put("pay_password", Md5Utils.md5(payPasswords));
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext())
                .allPayOrder(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<RechargeBean>() {
                    @Override
                    public void accept(RechargeBean rechargeBean) throws Exception {
                        hideLoading();
                        if (rechargeBean.isStatus()) {
                            // The result goes through payStatus so the dialog switches to its
                            // result page; failures also show the error message.
                            payStatus.paySuccess(rechargeBean);
                        } else {
                            payStatus.payFailure(new Throwable(rechargeBean.getError_msg()));
                            showError(rechargeBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network errors take the same failure route as a false status, so the
                        // dialog never stays on page 99.
                        payStatus.payFailure(throwable);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), SelectPayStyleActivity.this));
                    }
                });
    }

    /**
     * Receives String events on the main thread. Only "site_pay_ok" acts, by returning RESULT_OK
     * and closing; every other string posted while this activity is registered is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinpaySuccess(String address) {
        if (address.equals("site_pay_ok")) {
            Toast.makeText(SelectPayStyleActivity.this, getResources().
                    getString(R.string.zhi20_v2_name_z_pay_success), Toast.LENGTH_SHORT).show();
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Offers to open this app's system settings page, started with request code 101; cancel only
     * closes the dialog.
     */
    private void showPermissionDialog() {
        CommonNiceDialog.init()
                .setViewContent("服务授权", "授权获取以下信息为你服务,获取设备信息(电话状态)并用于识别当前设备硬件信息", "取消", "前往设置")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * Returns true exactly when READ_PHONE_STATE is currently granted.
     */
    private boolean lacksPermission() {
        //判断是否有这个权限
        return ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks several request codes in turn, and they do not exclude each other. Request 100 with
     * RESULT_OK (-1) comes from the offline, PayPal and yeepay screens. In that case type 1 opens
     * the order detail with isPay taken from the isPaySuccess extra, type 2 opens the ticket
     * detail, and every type finishes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 100) {//支付完成
            boolean isWxSuccess = data != null && data.getBooleanExtra("isPaySuccess", false);
            if (type == 1) {
                startActivity(new Intent(SelectPayStyleActivity.this, MyRetailOrderDetailActivity.class)
                        .putExtra("order_id", Integer.valueOf(order_id))
                        .putExtra("isPay", isWxSuccess));
                eventMainUI();
            } else if (type == 2) {//培训票
                startActivity(new Intent(SelectPayStyleActivity.this, EdSignTrainingOrderDetailActivity.class)
                        .putExtra("order_no", order_no).putExtra("is_wxpay", false));
            }
            finish();
        }
        // Request 888 with RESULT_OK fetches the balance again and opens a new balance dialog.
        if (resultCode == -1 && requestCode == 888) {
            getBalanceMoney();
        }
        // Request 1234 with result 291 refreshes the open balance dialog from the stored balance.
        // For example, a balance of 5000 gives mode 0 against 4800 and mode 1 against 6000.
        if (requestCode == 1234) {
            if (resultCode == 291) {
                if (instance != null) {
                    int payType;
                    if (balance >= getPayAmount()) {
                        payType = 0;
                    } else {
                        payType = 1;
                    }
                    instance.setPayType(payType, balance);
                }
            }
        }
        // While a join method is selected, every result is forwarded to UPPayUtil, whatever its
        // request code, with this activity as the UPPayCallBack.
        if(payStyle == 8 || payStyle == 9) {
            UPPayUtil.getInstance().callResult(requestCode, resultCode, data, this);
        }
    }

    /**
     * The balance dialog's forgotten-password action lands here. The setup screen opens without a
     * request code, so nothing here reacts when it closes.
     */
    @Override
    public void setForgetPassword() {
        startActivity(new Intent(SelectPayStyleActivity.this, SetPaymentPwdActivity.class));
    }

    /**
     * Unregistering stops weixinpaySuccess from receiving events after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



    /**
     * Called through UPPayCallBack after a join payment succeeds. Type 1 opens the paid order
     * detail and posts the refresh event, type 2 opens the ticket detail, and every type closes
     * this screen without setting a result.
     */
    @Override
    public void UPPaySuccess() {//就是支付成功
        if (type == 1) {//普通订单
            startActivity(new Intent(SelectPayStyleActivity.this, MyRetailOrderDetailActivity.class)
                    .putExtra("order_id", Integer.valueOf(order_id)).putExtra("isPay", true));
            eventMainUI();
        } else if (type == 2) {//培训票
            startActivity(new Intent(SelectPayStyleActivity.this, EdSignTrainingOrderDetailActivity.class)
                    .putExtra("order_no", order_no).putExtra("is_wxpay", false));
        }
        finish();
    }

    /**
     * A failed join payment leaves this screen open with the current selection, so the user can
     * pay again.
     */
    @Override
    public void UPPayFail() {//就是支付失败
    }

}
