/*
 * Confirms an exchange that spends a fixed number of stock goods for a fixed number of another
 * good, using quantities and goods passed in the launching intent. A view model performs the
 * network calls, and the LiveData observers registered in initView2 chain them together: address
 * list, then the default address, then an address check that returns express options, then a
 * freight and price-difference calculation. Submitting first shows a notice dialog. If an amount
 * is due, the balance is fetched and a password pay dialog opens; otherwise putOrder runs
 * directly. addressId and express_price use -1 as "not ready" markers that block submission.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.ForGoodConfirmOrderModel;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.store.dialog.ConfirmGoodChangeView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.FromGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//确认兑换
public class ConfirmTheGoodChangeActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.iv_goods_name)
    TextView iv_goods_name;
    @BindView(R.id.et_number)
    EditText et_number;
    @BindView(R.id.rlt_inventoryGood_type)//库存商品类型
    LinearLayout rlt_inventoryGood_type;
    @BindView(R.id.tv_remaining_num)
    TextView tv_remaining_num;
    @BindView(R.id.tv_consumption_of_inventory_num)
    TextView tv_consumption_of_inventory_num;
    @BindView(R.id.tv_consumption_of_pay_num)
    TextView tv_consumption_of_pay_num;
    @BindView(R.id.tv_freight_num)
    TextView tv_freight_num;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_freight_title)
    TextView tv_freight_title;
    @BindView(R.id.tv_logistics_title)
    TextView tv_logistics_title;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    @BindView(R.id.tvAdd1)
    TextView tvAdd1s;
    @BindView(R.id.tvAdd2)
    TextView tvAdd2s;
    @BindView(R.id.tv_address_balance)
    TextView tv_address_balance;
    @BindView(R.id.tv_confirm_commit)
    TextView tv_confirm_commit;

    @BindView(R.id.tv_discount_tishi)
    TextView tv_discount_tishi;
    @BindView(R.id.tv_total_number)
    TextView tv_total_number;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.llt_change_number)
    LinearLayout llt_change_number;
    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.tv_goods_content)
    TextView tv_goods_content;
    @BindView(R.id.priceLayout)
    View priceLayout;
    @BindView(R.id.tv_reduce)
    TextView tv_reduce;

    @BindView(R.id.rlt_reduce)
    RelativeLayout rlt_reduce;
    @BindView(R.id.rlt_increase)
    RelativeLayout rlt_increase;


    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    int totalNumber;
    /**
     * Number of stock goods consumed by the exchange. It is displayed, subtracted from
     * inventoryTotal, and sent with every freightCal and putOrder call.
     */
    private int from_goods_num;
    /**
     * Number of target goods received. It is sent with the same calls and shown as the exchange
     * quantity.
     */
    private int to_goods_num;
    /**
     * -1 means there is no deliverable address. updateAddress sets it, and a failed address check
     * resets it to -1. Submitting and the logistics picker both refuse to proceed while it is -1.
     */
    private int addressId = -1;
    FromGoodsBean chosenGoodBean;
    /**
     * Replaced by the express options returned from a successful address check. It starts empty,
     * so the logistics picker returns early until a check succeeds.
     */
    private List<ExpressBean.DataBean.ExpressSBean> expressSBeanList = new ArrayList<>();
    /**
     * Supplies the exchange id for every model call, plus the cover image, the notice text and the
     * list of stock goods.
     */
    ExchangeGoodDetail exchangeDetail;
    /**
     * -1 until chooseLogisticsType or the logistics picker sets a type.
     */
    private int express_type = -1;
    /**
     * Freight in cents from the last successful freight calculation. -1 means unknown: it is set
     * after any failed check or calculation and blocks submission.
     */
    private long express_price = -1;
    /**
     * Price difference in cents. The sum express_price + diff_price is the amount to pay and
     * decides whether the payment flow runs.
     */
    private long diff_price = 0;
    ForGoodConfirmOrderModel orderModel;
    /**
     * Sum of goods_stock over every stock good in exchangeDetail. It is rebuilt each time
     * initView2 runs.
     */
    int inventoryTotal = 0;
    /**
     * The value 2 selects the overseas address format in updateAddress.
     */
    private int country_id;
    /**
     * Pay dialog for the current submission. It is set to null when nothing is due, so the order
     * observers skip it.
     */
    PayTipsDialog instance;
    /**
     * Created once and reused across pay dialogs. The order observers forward results to it only
     * when it is non-null.
     */
    private PayTipsDialog.PayStatus payStatus;


    //选择物流方式
    private void chooseLogisticsType() {
        // With no express options, the price block is hidden and freight is not calculated, so
        // express_price is set to -1, which blocks submitting.
        if (expressSBeanList == null || expressSBeanList.size() == 0) {
            priceLayout.setVisibility(View.GONE);
            express_price = -1;
            hideLoading();
            return;
        }
        priceLayout.setVisibility(View.VISIBLE);
        if (expressSBeanList.size() > 0) {
            // The right arrow marks the logistics row as tappable once options exist.
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.arrow_right_detail);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_logistics_type.setCompoundDrawables(null, null, drawable, null);
            // -1 means nothing was picked yet, so the first option becomes the default. Otherwise
            // the earlier choice is kept if it is still in the list, else the first option is used.
            if (express_type == -1) {
                express_type = expressSBeanList.get(0).getExpress_type();
                tv_logistics_type.setText(expressSBeanList.get(0).getExpress_name());
            } else {
                int index = 0;
                // The loop keeps the last matching index, so if several options share a type, the
                // later one wins.
                for (int i = 0; i < expressSBeanList.size(); i++) {
                    if (express_type == expressSBeanList.get(i).getExpress_type()) {
                        index = i;
                    }
                }
                express_type = expressSBeanList.get(index).getExpress_type();
                tv_logistics_type.setText(expressSBeanList.get(index).getExpress_name());
            }
        } else {
            express_type = expressSBeanList.get(0).getExpress_type();
            tv_logistics_type.setText(expressSBeanList.get(0).getExpress_name());
            tv_logistics_type.setCompoundDrawables(null, null, null, null);
        }

        // Loading started in updateAddress stays visible until freightSuccess or freightErrorData
        // hides it.
        orderModel.freightCal(exchangeDetail.getId(), addressId, from_goods_num, to_goods_num, express_type);
    }

    /**
     * The password is an empty string when nothing is due. The result arrives on the orderSuccess
     * or errorLiveData observer, which hides this loading.
     */
    private void commitOrderData(String password) {
        showLoading();
        orderModel.putOrder(exchangeDetail.getId(), addressId, from_goods_num, to_goods_num, express_type, password);

    }

    /**
     * The extra keys must match those read in initView2. Both beans are read back with
     * getSerializableExtra.
     */
    public static void launch(Context context, int from_goods_num, int to_goods_num, FromGoodsBean choseGoodBean, ExchangeGoodDetail exchangeGoodDetail) {
        Intent intent = new Intent(context, ConfirmTheGoodChangeActivity.class);
        intent.putExtra("from_goods_num", from_goods_num);
        intent.putExtra("to_goods_num", to_goods_num);
        intent.putExtra("choseGoodBean", choseGoodBean);
        intent.putExtra("goodDetail", exchangeGoodDetail);
        context.startActivity(intent);
    }


    /**
     * Builds a single-button notice dialog. Callback type 1 comes from its button. Only when
     * isSuccess is true does the button open the order detail for orderId and finish this screen;
     * failures just close the dialog, so the -1 orderId passed on errors is never used.
     */
    final void showNetDialog(String content, boolean isSuccess, int orderId) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Type 0 is ignored.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        if (isSuccess) {
                            Intent intent = new Intent(activity, MaterialOrderDetailActivity.class);
                            intent.putExtra("order_id", orderId);
                            startActivity(intent);
                            finish();
                        }
                        break;
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(true, false, false);
        commonAlertDialog.setBtnHidden(true);
        commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        commonAlertDialog.setContentHtml(true);
        commonAlertDialog.setViewContent("提示", content, "", "我知道了");
        commonAlertDialog.showDialog(this, getSupportFragmentManager());
    }

    private void showPayDialog(int isOneOpen, long balance) {
        // The amount is express_price + diff_price in cents. isOneOpen is the code computed in the
        // moneySuccess observer: 2 means no payment password, 1 means insufficient balance, 0
        // means payable.
        instance = PayTipsDialog.getInstance(getSupportFragmentManager(), express_price + diff_price, balance, isOneOpen);
        instance.setForgetPassword(this);

        // The callback is built once and keeps referring to the instance field, so it always acts
        // on the latest dialog.
        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void payFailure(Throwable e) {
                    if (instance.getShowsDialog()) {
                        instance.dismiss();
                    }
                }

                @Override
                public void payLoading(String psd) {
                    // The password entered in the dialog goes straight into the order submission.
                    commitOrderData(psd);
                }

                @Override
                public void paySuccess(Object o) {
                    if (instance.getShowsDialog()) {
                        // On success, the open dialog switches to page 88; if no dialog is
                        // showing, a new one is opened with that page.
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                }
            };
        }

        instance.setPayStatus(payStatus);

    }

    /**
     * An empty title or content falls back to the default exchange notice.
     */
    private void showSecondDialog(String noticeTitle, String noticeContent) {
        if (TextUtils.isEmpty(noticeTitle)) {
            noticeTitle = "兑换须知";
        }
        if (TextUtils.isEmpty(noticeContent)) {
            noticeContent = "无质量问题不可退换";
        }
        CommonNiceDialog.init().setViewContent(noticeTitle, noticeContent, "暂不兑换", "同意并确认兑换")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // Example: freight 1200 plus difference 0 is 1200, which is greater than
                        // 0, so the balance is fetched and the pay dialog follows from
                        // moneySuccess. With 0 + 0, the order is submitted at once.
                        if (express_price + diff_price > 0) {
                            showLoading();
                            orderModel.getMoneyBalance();

                        } else {
                            // Clearing both fields stops the order observers from driving a pay
                            // dialog left over from an earlier paid attempt.
                            payStatus = null;
                            instance = null;
                            commitOrderData("");
                        }

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true)
                .setShowBtnTowLayout(true)
                .setDimAmount(0.6f)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean body) {
        rlt_no_address.setVisibility(View.GONE);
        rlt_have_address.setVisibility(View.VISIBLE);
        addressId = body.getId();
        country_id = body.getCountry_id();
        tv_user_name.setText(body.getConsignee() + "");
        // When a country code is present, the phone number gets a prefix. For example, code 86 and
        // phone 123 show as "( +86 ) 123".
        tv_user_phone.setText(((body.getCountry_code() != null && !TextUtils.isEmpty(body.getCountry_code())) ? "( +" + body.getCountry_code() + " ) " : "") + body.getPhone() + "");
        // The overseas format joins country, province, city and detail with "-". The second string
        // resource is then colored red inside the text. The domestic branch concatenates province,
        // city, district and detail with no separators.
        if (country_id == 2) {
            //海外地址
            tv_address.setText(StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) + (TextUtils.isEmpty(body.getCountry()) ? "" : body.getCountry() == null ? "" : body.getCountry() + "-")
                    + (TextUtils.isEmpty(body.getProvince()) ? "" : body.getProvince() == null ? "" : body.getProvince() + "-")
                    + (TextUtils.isEmpty(body.getCity()) ? "" : body.getCity() == null ? "" : body.getCity() + "-")
                    + (TextUtils.isEmpty(body.getAddress()) ? "" : body.getAddress() == null ? "" : body.getAddress())
                    , getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));

        } else {
            //国内地址
            tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + (TextUtils.isEmpty(body.getProvince()) ? "" : body.getProvince() == null ? "" : body.getProvince()) + (TextUtils.isEmpty(body.getCity()) ? "" : body.getCity() == null ? "" : body.getCity()) + (TextUtils.isEmpty(body.getDistrict()) ? "" : body.getDistrict() == null ? "" : body.getDistrict()) + (TextUtils.isEmpty(body.getAddress()) ? "" : body.getAddress() == null ? "" : body.getAddress()));

        }

        // This loading is hidden by the check error observer, by the empty-express branch in
        // chooseLogisticsType, or by the freight observers.
        showLoading();
        orderModel.checkAddress(exchangeDetail.getId(), addressId);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("确认兑换");
        llt_change_number.setVisibility(View.GONE);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        // Switches the multiple-type layout to its content view 500 ms after setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                typeLayout.showContent();
            }
        }, 500);

        // The model must exist before any call or observer below uses it.
        orderModel = ViewModelProviders.of(this).get(ForGoodConfirmOrderModel.class);
        Intent intent = getIntent();
        totalNumber = intent.getIntExtra("totalNumber", 0);
        from_goods_num = intent.getIntExtra("from_goods_num", 0);
        to_goods_num = intent.getIntExtra("to_goods_num", 0);
        chosenGoodBean = (FromGoodsBean) intent.getSerializableExtra("choseGoodBean");
        exchangeDetail = (ExchangeGoodDetail) intent.getSerializableExtra("goodDetail");
        iv_goods_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Takes the first entry of image_list, so the detail must carry at least one image.
        BitmapUtil.setRoundedCornersImage(iv_goods_icon,
                exchangeDetail.getImage_list().get(0), R.color.transparent, Util.dip2px(activity, 3), false);
        // The quantity is fixed by the intent and cannot be edited here.
        et_number.setFocusable(false);
        et_number.setFocusableInTouchMode(false);
        iv_goods_name.setText(chosenGoodBean.getGoods_name());

        tv_logistics_title.setTextColor(activity.getResources().getColor(R.color.text_color_1));
        // Only the text is set here. Its visibility is toggled by the address check observers.
        tv_address_balance.setText("该地址不可配送");

        tv_goods_content.setVisibility(View.INVISIBLE);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) tv_total_number.getLayoutParams();
        linearParams.setMargins(Util.dip2px(4), 0, Util.dip2px(2), Util.dip2px(4));
        tv_total_number.setLayoutParams(linearParams);
        tv_total_number.setTextSize(13);
        tv_total_number.setTextColor(activity.getResources().getColor(R.color.text_color_1));
        tv_total_number.setText("兑换数量：" + to_goods_num);
        //库存商品类型
        rlt_inventoryGood_type.removeAllViews();
        inventoryTotal = 0;
        // Each stock good adds its stock to the total and adds one row. The first row has no top
        // margin and its name is also shown in tv_discount_tishi; each later row gets a 10dp top
        // margin.
        for (int i = 0; i < exchangeDetail.getFrom_goods().size(); i++) {
            inventoryTotal = inventoryTotal + exchangeDetail.getFrom_goods().get(i).getGoods_stock();
            String goodTypeName = exchangeDetail.getFrom_goods().get(i).getGoods_name();
            ConfirmGoodChangeView confirmGoodChangeView = new ConfirmGoodChangeView(activity);
            confirmGoodChangeView.setData(goodTypeName);
            if (i > 0) {
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams2.setMargins(0, Util.dip2px(10), 0, 0);
                confirmGoodChangeView.setLayoutParams(layoutParams2);
            } else {
                tv_discount_tishi.setText("库存商品：" + goodTypeName);
            }
            rlt_inventoryGood_type.addView(confirmGoodChangeView);
        }

        tv_consumption_of_inventory_num.setText(from_goods_num + "");
        // Example: stocks of 5 and 3 give a total of 8, and consuming 6 shows 2 remaining.
        tv_remaining_num.setText((inventoryTotal - from_goods_num) + "");

        //先获取地址
        showLoading();
        // The address list result reaches the addressListBody observer registered next.
        orderModel.getAddressList();

        orderModel.addressListBody.getSuccessLiveData().observe(this, (body) -> {
            hideLoading();
            // Only the first address flagged is_default == 1 is used. If none is flagged, no
            // address is applied and addressId stays -1, so submitting shows a toast.
            for (int i = 0; i < body.getBody().size(); i++) {
                if (body.getBody().get(i).getIs_default() == 1) {
                    updateAddress(body.getBody().get(i));
                    break;
                }
            }
        });

        orderModel.addressErrorData.getErrorLiveData().observe(this, (error) -> {
            hideLoading();
            showError(error.getMsg());
        });

        // The pay callback shows its success page first. After 600 ms the pay dialog closes and
        // the success dialog opens with the order id; the body is cast to ExchangeOrderBean for
        // that id.
        orderModel.orderSuccess.getSuccessLiveData().observe(this, (body) -> {
            hideLoading();
            if (payStatus != null) {
                payStatus.paySuccess(body.getBody());
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (instance != null && instance.getShowsDialog()) {
                        instance.dismiss();
                    }
                    ExchangeOrderBean exchangeOrderBean = (ExchangeOrderBean) body.getBody();
                    showNetDialog("可在”我的-其他商品”查看订单物流情况", true, exchangeOrderBean.getOrder_id());
                }
            }, 600);
        });

        // On a failed order, payFailure closes the pay dialog when one is active. The error
        // message is then shown without leaving the screen.
        orderModel.errorLiveData.getErrorLiveData().observe(this, (error) -> {
            hideLoading();
            if (payStatus != null) {
                payStatus.payFailure(error);
            }
            showNetDialog(error.getMsg(), false, -1);
        });

        //物流地址校验，成功则返回运输方式
        orderModel.checkSuccess.getSuccessLiveData().observe(this, (body) -> {
            tv_address_balance.setVisibility(View.GONE);
            tv_confirm_commit.setBackgroundResource(R.drawable.shape_gradient_bg_1);
            tv_confirm_commit.setEnabled(true);

            expressSBeanList = body.getBody().getExpress();
            chooseLogisticsType();
        });

        // An undeliverable address disables submission and resets freight text and logistics name
        // to defaults. Setting addressId and express_price back to -1 forces a new address choice
        // before submitting.
        orderModel.checkErrorData.getErrorLiveData().observe(this, (error) -> {
            hideLoading();
            tv_address_balance.setVisibility(View.VISIBLE);
            tv_confirm_commit.setBackgroundResource(R.color.zhi20_v2_color_23);
            tv_confirm_commit.setEnabled(false);

            tv_freight_num.setText("¥0.00");
            tv_freight.setText("¥0.00");
            tv_logistics_type.setText("默认物流");
            express_price = -1;
            addressId = -1;
            showNetDialog(error.getMsg(), false, -1);
        });

        //物流运费,差价计算
        orderModel.freightSuccess.getSuccessLiveData().observe(this, (body) -> {
            hideLoading();
            tv_confirm_commit.setBackgroundResource(R.drawable.shape_gradient_bg_1);
            tv_confirm_commit.setEnabled(true);
            //运费
            express_price = body.getBody().getExpress_price();
            String mNumberText = "¥" + PriceSubstringUtil.centToYuanGrouped(express_price);
            tv_freight_num.setText(mNumberText);

            //兑换差价
            diff_price = body.getBody().getDiff_price();
            String payText = "¥" + PriceSubstringUtil.centToYuanGrouped(diff_price);
            tv_consumption_of_pay_num.setText(payText);

            String mPriceText = "¥" + PriceSubstringUtil.centToYuanGrouped((express_price + diff_price));
            tv_freight.setText(mPriceText);
        });

        // Setting express_price to -1 also blocks submission through the check in onClick.
        orderModel.freightErrorData.getErrorLiveData().observe(this, (error) -> {
            hideLoading();
            express_price = -1;
            tv_confirm_commit.setBackgroundResource(R.color.zhi20_v2_color_23);
            tv_confirm_commit.setEnabled(false);
            showNetDialog(error.getMsg(), false, -1);
        });

        //支付账户可用余额，判断是否开通支付密码
        orderModel.moneySuccess.getSuccessLiveData().observe(this, (body) -> {
            hideLoading();
            int is_exist_password = body.getBody().getIs_exist_password();
            long balance = body.getBody().getBalance();
            // No payment password gives 2. Otherwise a balance below the amount due gives 1, and
            // anything else gives 0. Example: balance 3000 against 4200 due gives 1.
            int isOneOpen = is_exist_password == 0 ? 2 : balance < (express_price + diff_price) ? 1 : 0;
            showPayDialog(isOneOpen, balance);
        });

        orderModel.moneyErrorLiveData.getErrorLiveData().observe(this, (error) -> {
            hideLoading();
            showError(error.getMsg());
        });

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                switch (action) {
                    case 4:
                        break;
                    default:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                typeLayout.showContent();
                            }
                        }, 500);
                        break;
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://地址
                    // With no returned address, the current address stays. The empty-address block
                    // is shown only when no address was ever set.
                    if (data == null) {
                        if (addressId == -1) {
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                        }
                        return;
                    }
                    LocationManage.DataBean bean = (LocationManage.DataBean) data.getSerializableExtra("address");
                    if (bean == null) {
                        if (addressId == -1) {
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                        }
                        return;
                    }
                    updateAddress(bean);
                    break;
                case 889://物流
                    // A missing express_type falls back to 1. The name is updated only when a
                    // non-empty one is returned, and the freight is then recalculated for the new
                    // type.
                    express_type = data.getIntExtra("express_type", 1);
                    if (!TextUtils.isEmpty(data.getStringExtra("express_name"))) {
                        tv_logistics_type.setText(data.getStringExtra("express_name"));
                    }

                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    orderModel.freightCal(exchangeDetail.getId(), addressId, from_goods_num, to_goods_num, express_type);

                    break;
            }
        }

        // instance is dereferenced here, so request codes 1234 and 888 must only return while a
        // pay dialog exists.
        if ((requestCode == 1234 || requestCode == 888) && instance.getShowsDialog()) {
            instance.dismiss();

        }
    }

    @OnClick({R.id.llt_address_manager, R.id.tv_confirm_commit, R.id.rlt_back, R.id.rlt_logistics_type})

    public void onClick(View v) {
        Intent intent;
        int requestCode;
        switch (v.getId()) {
            case R.id.rlt_logistics_type:
                // The picker needs a checked address and at least one express option. It receives
                // the list and the current type, and its result comes back under 889.
                if (addressId == -1) {
                    return;
                }
                if (expressSBeanList.size() <= 0)
                    return;
                intent = new Intent(this, LogisticsTypeSelectActivity.class).putExtra("data", (Serializable) expressSBeanList).putExtra("express_type", express_type);
                requestCode = 889;
                break;
            case R.id.rlt_back:
                finish();
                return;
            case R.id.llt_address_manager:
                // Opens address management in selection mode. The chosen address returns under
                // 101.
                intent = new Intent(this, LocationManageActivity.class).putExtra("isSelect", true);
                requestCode = 101;
                break;
            case R.id.tv_confirm_commit://提交订单
                // Submission first requires an address, then a computed freight, and only then
                // shows the notice dialog that leads to payment or direct submission.
                if (addressId == -1) {
                    Util.showTextBToast2(App.INSTANCE, getString(R.string.zhi20_v2_name_215));
                    return;
                }
                if (express_price == -1) {
                    Util.showTextBToast2(App.INSTANCE, "计算运费有误，请重新选择发货地址");
                    return;
                }
                showSecondDialog(exchangeDetail.getRight_notice_title(), exchangeDetail.getRight_notice());

                return;
            default:
                return;
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_confirm_the_good_change);
    }

    @Override
    public void setForgetPassword() {
        startActivity(new Intent(ConfirmTheGoodChangeActivity.this, SetPaymentPwdActivity.class));

    }
}
