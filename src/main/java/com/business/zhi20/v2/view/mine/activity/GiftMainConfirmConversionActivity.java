/*
 * Drives the confirm-exchange screen for one gift combination by chaining requests through the
 * view model: each observed answer sends the next request, and freight is fetched only once an
 * address and a delivery type are known. The chosen address, express_type, totalSalePrice and
 * expressPrice live in fields shared by the picker results, the freight display and the order
 * request. Pressing confirm shows the notice if there is one, loads balance and password state,
 * then opens a PayTipsDialog. That dialog's PayStatus callback submits the order, and the success
 * and error observers answer it through orderPending.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.GiftMainConfirmConversionModel;
import com.business.zhi20.v2.view.mine.adapter.GiftMainConfirmConversionAdapter;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.store.activity.LogisticsTypeSelectActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainConfirmConversionBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述: 确认兑换
 */

public class GiftMainConfirmConversionActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {
    @BindView(R.id.rcy_gifts)
    RecyclerView rcyGifts;
    @BindView(R.id.total_num)
    TextView tvTotal;
    @BindView(R.id.line_select_address)
    LinearLayout lineSelectAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_receipt_address)
    TextView tvReceiptAddress;
    @BindView(R.id.line_name_and_number)
    LinearLayout lineNameAndNumber;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    GiftMainConfirmConversionAdapter adapter;
    /**
     * Request code for the address picker opened from line_select_address; matched in
     * onActivityResult.
     */
    private static final int LOCATION_REQUEST_CODE = 0x110;
    /**
     * Request code for the delivery-type picker opened from tv_logistics.
     */
    private static final int KUAIDI_REQUEST_CODE = 0x379;
    GiftMainConfirmConversionModel model;
    /**
     * Exchange notice from the conversion details; when empty or null, confirming skips the notice
     * dialog.
     */
    String notice = null;
    int giftId;
    int goodsId;
    /**
     * Shipping address used for freight and the order; stays null until intAddress accepts a
     * default or the picker returns one, and confirm is refused while it is null.
     */
    LocationManage.DataBean address = null;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.tv_logistics)
    TextView tvLogistics;
    /**
     * freight_type from the conversion details; 1 together with a zero freight price shows the 包邮
     * text.
     */
    private int freight_type;
    /**
     * totalSalePrice plus expressPrice is the amount checked against balance, shown in the pay
     * dialog and sent as pay_order_price.
     */
    long totalSalePrice;
    long expressPrice;
    /** The request of the address load; the conversion's answer asks the type list with it. */
    private HashMap<String, Object> typeListMap;
    /**
     * Delivery types from the last type-list answer, passed whole to LogisticsTypeSelectActivity.
     */
    private List<ExpressBean.DataBean.ExpressSBean> expressSBeanList = new ArrayList<>();
    /**
     * -1 until the type list or the picker sets it; value 2 selects the freight-on-delivery
     * display.
     */
    private int express_type = -1;
    /**
     * -1 until startConfirmOrder or getNowBlance loads it.
     */
    private long balance = -1;
    /**
     * 0 when balance covers the total, 1 when it does not, 2 when is_exist_password is 0; -1
     * before the first check.
     */
    private int payType = -1;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_gift_main_confirm_conversion);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Extras written by launch; both default to 0 when missing.
        giftId = getIntent().getIntExtra("id", 0);
        goodsId = getIntent().getIntExtra("combId", 0);
        tvTitle.setText("确认兑换");
        rcyGifts.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GiftMainConfirmConversionAdapter(new ArrayList<>());
        rcyGifts.setAdapter(adapter);
        model = ViewModelProviders.of(this).get(GiftMainConfirmConversionModel.class);
        // The address answer goes to intAddress, which also sends the conversion-details request.
        model.addressList.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            intAddress(data.getBody());
        });
        showLoading();
        // Loading the address starts the chain: its result requests the conversion details, their
        // result the type list, and the type list then requests the freight.
        model.getAddress();
        // initView runs before the type-list request so the single list item exists when the
        // freight observer later reads getItem(0).
        model.itemDetailBeanData.getSuccessLiveData().observe(this, data -> {
            initView(data.getBody());
            model.getTypeList(typeListMap);
        });
        // Picks the first delivery type as the default and, with an address set, asks its freight;
        // an empty list leaves express_type and the label unchanged and sends no freight request.
        model.typeListDat.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            if (data != null) {
                expressSBeanList = data.getBody();
                if (!data.getBody().isEmpty()) {
                    express_type = data.getBody().get(0).getExpress_type();
                    tvLogistics.setText(data.getBody().get(0).getExpress_name());
                    if (data.getBody().size() > 0) {
                        Drawable drawable = ContextCompat.getDrawable(activity, R.mipmap.arrow_right_detail);
                        drawable.setBounds(0, 0, (drawable.getMinimumWidth()), (drawable.getMinimumHeight()));
                        tvLogistics.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        tvLogistics.setCompoundDrawables(null, null, null, null);
                    }
                    if (address != null) {
                        showLoading();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", giftId);
                        map.put("goods_id", goodsId);
                        map.put("address_id", address.getId());
                        map.put("express_type", express_type);
                        model.getFree(map);
                    }
                }
            }
        });
        // Shows the freight and rebuilds the total line from the single item's num.
        model.freePriceData.getSuccessLiveData().observe(this, data -> {
            hideLoading();
            expressPrice = data.getBody().getExpress_price();
            // Example for type 2 with num 3: the total reads "兑换券\t3\t+\t运费\t¥…(运费到付)"; the spans
            // color 兑换券 (chars 0–3) and tab, plus, tab, 运费 (chars 0–5) black, leaving the numbers
            // in the view's own color.
            if (express_type == 2) {
                tvFree.setTextColor(Color.parseColor("#E2544E"));
                tvFree.setText("¥" + (PriceSubstringUtil.centToYuanGrouped(expressPrice)));
                Spannable voucherText = new SpannableString("兑换券\t" + adapter.getItem(0).getNum());
                voucherText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Spannable freightText = new SpannableString("\t+\t运费\t¥" + (PriceSubstringUtil.centToYuanGrouped(expressPrice)));
                freightText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(voucherText).append(freightText).append("(运费到付)");
                tvTotal.setText(spannableStringBuilder);
            } else {
                // Free shipping only when freight_type is 1 and the returned price is 0; the total
                // then shows just the voucher count.
                if (freight_type == 1 && expressPrice == 0) {
                    tvFree.setText("包邮");
                    tvFree.setTextColor(Color.parseColor("#1E223B"));
                    tvTotal.setText(adapter.getItem(0).getNum() + "");
                } else {
                    // Any other case shows the same two-part total as type 2, without the
                    // on-delivery suffix.
                    tvFree.setTextColor(Color.parseColor("#E2544E"));
                    tvFree.setText("¥" + (PriceSubstringUtil.centToYuanGrouped(expressPrice)));
                    Spannable voucherText = new SpannableString("兑换券\t" + adapter.getItem(0).getNum());
                    voucherText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Spannable freightText = new SpannableString("\t+\t运费\t¥" + (PriceSubstringUtil.centToYuanGrouped(expressPrice)));
                    freightText.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    spannableStringBuilder.append(voucherText).append(freightText);
                    tvTotal.setText(spannableStringBuilder);
                }
            }
        });
        // Clearing orderPending first keeps errors from later, unrelated requests away from
        // payFailure.
        model.orderSuccess.getSuccessLiveData().observe(this, data -> {
            orderPending = false;
            payStatus.paySuccess(data.getBody());
        });
        model.errorLiveData.getErrorLiveData().observe(this, data -> {
            hideLoading();
            showError(data.getMsg());
            // errorLiveData receives errors from every model request, not only putOrder. Only an
            // error while an order is pending reaches payFailure.
            if (payStatus != null && orderPending) {
                orderPending = false;
                payStatus.payFailure(data);
            }
        });
    }

    /**
     * Takes the first entry with is_default 1; no default, or one with country_id 2 or 3, shows
     * the placeholder text and hides the name line. In every case it then requests the conversion
     * details.
     */
    private void intAddress(LocationManage locationManage) {
        List<LocationManage.DataBean> data = locationManage.getData();
        LocationManage.DataBean dataBean = null;
        if (!data.isEmpty()) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).getIs_default() == 1) {
                    dataBean = data.get(i);
                    break;
                }
            }
            // Because country_id 2 and 3 are rejected here, the country_id 2 branch of
            // updateAddress is reached only from the picker result.
            if (dataBean == null || dataBean.getCountry_id() == 2 || dataBean.getCountry_id() == 3) {
                dataBean = null;
                tvReceiptAddress.setText(R.string.zhi20_v2_name_358);
                lineNameAndNumber.setVisibility(View.GONE);
            } else {
                lineNameAndNumber.setVisibility(View.VISIBLE);
                updateAddress(dataBean);
            }
        } else {
            tvReceiptAddress.setText(R.string.zhi20_v2_name_358);
            lineNameAndNumber.setVisibility(View.GONE);
        }
        // Both requests send address_id only when a usable default address was found. The type-list
        // observer requests freight only when address is set.
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", giftId);
        map.put("goods_id", goodsId);
        // address is stored only for a default address whose country_id is not 2 or 3.
        if (dataBean != null) {
            map.put("address_id", dataBean.getId());
            address = dataBean;
        }
        model.getConfirmConversion(map);
        typeListMap = map;
    }

    /**
     * Fills name, phone and address text, dropping empty or null parts. Example: country code 86
     * and phone 12345 show "( +86 ) 12345"; without a country code the phone line is blank.
     */
    private void updateAddress(LocationManage.DataBean dataBean) {
        tvName.setText(dataBean.getConsignee() + "");
        tvNumber.setText(dataBean.getCountry_code() != null && !TextUtils.isEmpty(dataBean.getCountry_code()) ? "( +" + dataBean.getCountry_code() + " ) " + dataBean.getPhone() : "");
        // For country_id 2 the parts are joined with dashes and passed through setTextViewColor
        // with string 119 and #ff0000; other addresses join province, city, district and street
        // with no separator.
        if (dataBean.getCountry_id() == 2) {
            tvReceiptAddress.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) +
                    (TextUtils.isEmpty(dataBean.getCountry()) || dataBean.getCountry() == null ? "" : (dataBean.getCountry() + "-")) +
                    (TextUtils.isEmpty(dataBean.getProvince()) || dataBean.getProvince() == null ? "" : (dataBean.getProvince() + "-")) +
                    (TextUtils.isEmpty(dataBean.getCity()) || dataBean.getCity() == null ? "" : (dataBean.getCity() + "-")) +
                    (TextUtils.isEmpty(dataBean.getAddress()) || dataBean.getAddress() == null ? "" : dataBean.getAddress()), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
        } else {
            tvReceiptAddress.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                    (TextUtils.isEmpty(dataBean.getProvince()) || dataBean.getProvince() == null ? "" : dataBean.getProvince()) +
                    (TextUtils.isEmpty(dataBean.getCity()) || dataBean.getCity() == null ? "" : dataBean.getCity()) +
                    (TextUtils.isEmpty(dataBean.getDistrict()) || dataBean.getDistrict() == null ? "" : dataBean.getDistrict()) +
                    (TextUtils.isEmpty(dataBean.getAddress()) || dataBean.getAddress() == null ? "" : dataBean.getAddress()));
        }
    }

    /**
     * Wraps the single comb into a one-item list with num copied onto it. tvTotal shows only num
     * here until a freight answer replaces it.
     */
    private void initView(GiftMainConfirmConversionBean body) {
        //运费类型
        this.freight_type = body.getFreight_type();
        totalSalePrice = body.getTotal_sale_price();
        List<GiftMainItemDetailBean.CombItemBean> combItemBeans = new ArrayList<>();
        body.getComb().setNum(body.getNum());
        combItemBeans.add(body.getComb());
        adapter.setNewData(combItemBeans);
        tvNum.setText(body.getNum() + "");
        tvTotal.setText(body.getNum() + "");
        notice = body.getNotice();
    }

    /**
     * Only the address and delivery branches reach startActivityForResult; every other branch
     * returns, so intent is never null there.
     */
    @OnClick({R.id.rlt_back, R.id.line_select_address, R.id.ok_btn, R.id.tv_logistics})
    public void onClick(View view) {
        Intent intent = null;
        int requestCode = 0;
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                return;
            case R.id.line_select_address:
                intent = new Intent(this, LocationManageActivity.class).putExtra("isSelect", true).putExtra("isSelectCountry", false).putExtra("type", 2);
                requestCode = LOCATION_REQUEST_CODE;
                break;
            case R.id.ok_btn:
                // An address is required because commitOrder sends address.getId().
                if (address == null) {
                    Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_215));
                } else {
                    showTipsDialog(notice);
                }
                return;
            case R.id.tv_logistics:
                // The delivery picker opens only after a non-empty type list has arrived.
                if (expressSBeanList.size() > 0) {
                    intent = new Intent(this, LogisticsTypeSelectActivity.class).putExtra("data", (Serializable) expressSBeanList).putExtra("express_type", express_type);
                    requestCode = KUAIDI_REQUEST_CODE;
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setForgetPassword() {
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address reloads the type list; its observer then resets express_type to the
        // first type and requests freight, so an earlier delivery choice is not kept.
        if (requestCode == LOCATION_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            address = (LocationManage.DataBean) data.getSerializableExtra("address");
            lineNameAndNumber.setVisibility(View.VISIBLE);
            updateAddress(address);
            showLoading();
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", giftId);
            map.put("goods_id", goodsId);
            map.put("address_id", address.getId());
            model.getTypeList(map);
        }
        if (requestCode == KUAIDI_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Falls back to type 1 when the picker returns no express_type.
            express_type = data.getIntExtra("express_type", 1);
            if (!TextUtils.isEmpty(data.getStringExtra("express_name")))
                tvLogistics.setText(data.getStringExtra("express_name"));
            // the freight can only be queried once an address is chosen
            if (address != null) {
                showLoading();
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", giftId);
                map.put("goods_id", goodsId);
                map.put("address_id", address.getId());
                map.put("express_type", express_type);
                model.getFree(map);
            }
        }
        // Result 888 refreshes the balance and the open dialog's pay type.
        if (resultCode == RESULT_OK && requestCode == 888) {
            getNowBlance();
        }
        // Request 1234 with result 291 recomputes the pay type from the stored balance; example:
        // balance 100, sale 80 plus freight 30 makes 110, so payType is 1.
        if (requestCode == 1234 && resultCode == 291 && instance != null) {
            payType = (balance < (totalSalePrice + expressPrice)) ? 1 : 0;
            instance.setPayType(payType, balance);
        }
    }

    /**
     * Reads the balance from the user-info request and, if the dialog exists, updates its pay
     * type; a failed status or an error only shows a message.
     */
    @SuppressLint("CheckResult")
    private void getNowBlance() {
        RetrofitManager.build(getApplicationContext()).getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((Consumer<MyInfos>) myInfos -> {
                    if (myInfos.isStatus()) {
                        balance = myInfos.getData().getBalance();
                        if (instance != null) {
                            payType = balance >= (totalSalePrice + expressPrice) ? 0 : 1;
                            instance.setPayType(payType, balance);
                        }
                    } else {
                        showError(myInfos.getError_msg());
                    }
                }, throwable -> {
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * Dialog built by beganPaceOrder; the PayStatus callbacks read this field, so they act on the
     * latest dialog.
     */
    private PayTipsDialog instance;

    /**
     * 创建订单
     */
    private void beganPaceOrder() {
        // payType 2 from startConfirmOrder is kept; otherwise 0 when balance covers the sum, else
        // 1. Example: balance 500, sale 300, freight 20 gives 0.
        if (payType != 2)
            payType = balance >= (expressPrice + totalSalePrice) ? 0 : 1;
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), (expressPrice + totalSalePrice), balance, payType);
        instance.setForgetPassword(this);
        // payStatus is created once and reused by every later dialog.
        if (payStatus == null)
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable throwable) {
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 66);
                    }
                }

                @Override
                public void payLoading(String pwd) {
                    commitOrder(pwd);
                }

                @Override
                public void paySuccess(Object o) {
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    // The success page stays 500 ms before the dialog closes and the order detail
                    // opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) o);
                        }
                    }, 500);
                }
            };
        instance.setPayStatus(payStatus);
    }

    /**
     * orderPending is true from commitOrder until the order success or error observer handles the
     * answer.
     */
    private PayTipsDialog.PayStatus payStatus;
    private boolean orderPending = false;

    /**
     * 调接口提交订单
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String pwd) {
        // Page 99 is shown before the request is sent.
        instance.showPayPage(99);
        HashMap<String, Object> map = new HashMap<String, Object>();
        // The password is sent only as its MD5 hash.
        map.put("pay_password", Md5Utils.md5(pwd));
        map.put("gift_id", giftId);
        map.put("goods_id", goodsId);
        map.put("address_id", address.getId());
        map.put("express_type", express_type);
        // pay_order_price equals the amount shown in the dialog.
        map.put("pay_order_price", totalSalePrice + expressPrice);
        orderPending = true;
        model.putOrder(map);
    }

    /**
     * Opens the order detail for the new order id and finishes this screen, so back does not
     * return to confirm.
     */
    private void jumpOrderDetail(PayInfo payInfo) {
        Intent intent = new Intent(activity, MaterialOrderDetailActivity.class);
        intent.putExtra("order_id", payInfo.getData().getOrder_id());
        startActivity(intent);
        finish();
    }

    /**
     * An empty or null notice confirms at once; otherwise only the agree button confirms, and
     * cancel does nothing here.
     */
    private void showTipsDialog(String str) {
        if (TextUtils.isEmpty(str)) {
            startConfirmOrder();
        } else {
            CommonNiceDialog.init().setViewContent("兑换须知", str, "暂不兑换", "同意并确认兑换").setBtnListener(new CommonBtnListener() {
                @Override
                public void agree(BaseNiceDialog dialog1) {
                    startConfirmOrder();
                }

                @Override
                public void cancel(BaseNiceDialog dialog1) {

                }
            }).setContentHtml(true, 260).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
        }
    }

    /**
     * 确认兑换
     */
    @SuppressLint("CheckResult")
    private void startConfirmOrder() {
        // Loads balance and password state before building the pay dialog; is_exist_password 0
        // sets payType 2, which beganPaceOrder keeps.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext()).getPayPasswords()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe((Consumer<PayPasswordsBean>) payPasswordsBean -> {
                    hideLoading();
                    if (payPasswordsBean.isStatus()) {
                        balance = payPasswordsBean.getData().getBalance();
                        payType = payPasswordsBean.getData().getIs_exist_password() == 0 ? 2 : 0;
                        beganPaceOrder();
                    } else {
                        showError(payPasswordsBean.getError_msg());
                    }
                }, throwable -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * 跳转页面
     *
     * @param context
     */
    public static void launch(Context context, int id, int combId) {
        // id and combId become giftId and goodsId in initView2.
        Intent intent = new Intent(context, GiftMainConfirmConversionActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("combId", combId);
        context.startActivity(intent);
    }
}
