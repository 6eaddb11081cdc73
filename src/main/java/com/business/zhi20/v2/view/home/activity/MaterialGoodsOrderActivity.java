/*
 * Runs the order confirmation and payment screen for a list of material goods SKUs passed in the
 * "GoodsBean" intent extra. initView2 reads that list and sets up the adapter, then initData22
 * posts it to materialGoodsDelivery, with the chosen address id once one is set, to fill in goods,
 * address and price totals. The confirm button starts a contract check, and an
 * IsMustSignContractEvent of type 3 then fetches the balance and password state before
 * commitOrder() opens a PayTipsDialog. The password typed there comes back through payLoading to
 * commitOrder(String), which submits the order and, on success, opens the order detail screen and
 * closes this one. Fields addressId, price, balance and payType are shared across these steps and
 * start at -1 until set.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.home.adapter.MaterialGoodsOrderDetailAdapter;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.store.activity.LogisticsTypeSelectActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.AplyPasswordDialog;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.PayTipsDialog;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsConfirmBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsConfirmBean.DataBean.UserAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.Md5Utils;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: MaterialGoodsOrderActivity
 * @Description: 材料商品订单明细
 */
@Route(path = "/ck/MaterialGoodsOrderDetailActivity")
public class MaterialGoodsOrderActivity extends BaseActivity implements AplyPasswordDialog.ForgetPassword {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.etNoteInfo)
    EditText etNoteInfo;
    @BindView(R.id.rlv_material_goods_deliver)
    RecyclerView mRlvMaterialGoodsDeliver;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_confirm_commit)
    TextView tv_confirm_commit;
    @BindView(R.id.tv_price)
    TextView tv_price;
    //默认地址
    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_freight)
    TextView tv_freight;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.llt_discount_tishi)
    LinearLayout llt_discount_tishi;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;

    private LinearLayoutManager linearLayoutManager;
    private MaterialGoodsOrderDetailAdapter materialGoodsOrderDetailAdapter;
    /**
     * Set once the user picks an address in the picker; while true, a reload keeps that address
     * instead of applying the server's default one.
     */
    private boolean isSelect = false;
    /**
     * SKU list sent with every delivery and order request; initView2 replaces it with the intent
     * extra, which may be null, hence the null check in initData22.
     */
    private List<MaterialCommitOrderBean.SkuIdBean> mGoodsBeanList = new ArrayList<>();
    private List<MaterialGoodsConfirmBean.DataBean.GoodsListBean> goodsListBeanList = new ArrayList<>();
    private List<MaterialGoodsConfirmBean.DataBean.UserAddressBean> userAddressBeanList = new ArrayList<>();

    /**
     * Balance and order total start at -1 as not-yet-loaded markers; price comes from
     * order_actual_price, and balance from the pay-password or user-info responses.
     */
    private long balance = -1;
    private long price = -1;
    /**
     * Becomes 2 when the server reports no payment password; otherwise it is recomputed as 0 when
     * balance covers price and 1 when it does not.
     */
    private int payType = -1;
    /**
     * Stays -1 until updateAddress receives an address; commitOrder refuses to open payment while
     * it is -1, and initData22 then leaves the address out of the request.
     */
    private int addressId = -1;

    /**
     * Latest payment dialog; set by commitOrder and read by the shared payStatus callbacks and by
     * balance refreshes.
     */
    private PayTipsDialog instance;
    /**
     * Built on the first commitOrder and reused afterwards; its callbacks read the instance field
     * at call time, so they act on the most recent dialog.
     */
    private PayTipsDialog.PayStatus payStatus;//密码验证回调

    @Override
    protected void initLayout() {
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens, for example
        // while typing in the note field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_material_goods_order_detail);
    }

    /**
     * Loads delivery details for the current SKUs and fills the address block, the price lines and
     * the goods list; it also reruns after an address pick and on the retry action. It relies on
     * initView2 having created the adapter and read the SKU list, since the success path writes
     * into both.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        MaterialCommitOrderBean bean;
        // Without an address the constructor without an id is used; once one is chosen its id is
        // sent as a string, for example 57 becomes "57".
        if (addressId == -1) {
            bean = new MaterialCommitOrderBean(0, mGoodsBeanList);
        } else {
            bean = new MaterialCommitOrderBean(addressId + "", 0, mGoodsBeanList);
        }
        if (mGoodsBeanList != null) {
            RetrofitManager.build(getApplicationContext()).materialGoodsDelivery(bean)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe(new Consumer<MaterialGoodsConfirmBean>() {
                        @Override
                        public void accept(MaterialGoodsConfirmBean bean) throws Exception {
                            if (bean.isStatus()) {
                                //材料商品物流信息
                                goodsListBeanList = bean.getData().getGoods_list();
                                userAddressBeanList = bean.getData().getUser_address();
                                // An empty address list only swaps the visible block; addressId
                                // keeps whatever value it had before.
                                if (userAddressBeanList == null || userAddressBeanList.size() == 0) {
                                    //收货信息为空
                                    rlt_no_address.setVisibility(View.VISIBLE);
                                    rlt_have_address.setVisibility(View.GONE);
                                } else {
                                    // Skipped after a manual pick so the reload does not replace
                                    // the chosen address. Every entry with is_default 1 is applied
                                    // in turn, so if several are marked the last one wins.
                                    if (!isSelect) {
                                        //默认地址
                                        for (int i = 0; i < userAddressBeanList.size(); i++) {
                                            if (userAddressBeanList.get(i).getIs_default() == 1) {
                                                updateAddress(userAddressBeanList.get(i));
                                            }
                                        }
                                    }
                                }
                                // Each amount goes through PriceSubstringUtil.centToYuanGrouped
                                // with a ¥ prefix. The goods line is total minus express fee:
                                // order_actual_price 12000 and express_price 1000 format 11000.
                                // The same total is written to both tv_freight and tv_order_price.
                                price = bean.getData().getOrder_actual_price();
                                tv_goods_freight.setText("¥"
                                        + PriceSubstringUtil.centToYuanGrouped(bean.getData().getExpress_price()));
                                tv_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));
                                tv_goods_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price - bean.getData().getExpress_price()));
                                tv_order_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(price));
                                materialGoodsOrderDetailAdapter.setData(goodsListBeanList);
                            } else {
                                // On a false status goodsListBeanList keeps its earlier value, so
                                // the check below still shows content if an earlier load
                                // succeeded.
                                showError(bean.getError_msg());
                            }

                            /*判断是不是有数据*/
                            if (goodsListBeanList == null || goodsListBeanList.size() == 0) {
                                typeLayout.showEmpty();
                            } else {
                                typeLayout.showContent();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            // The error page replaces the layout only when nothing has loaded yet;
                            // after a successful load the content stays and only the message
                            // appears. Without connectivity the network-error page is chosen over
                            // the load-error page.
                            if (goodsListBeanList == null || goodsListBeanList.isEmpty()) {
                                if (!NetWorkUtils.isNetWorkConnect(getApplicationContext())) {
                                    typeLayout.showNetError();
                                } else {
                                    typeLayout.showLoadError();
                                }
                            }
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MaterialGoodsOrderActivity.this));
                        }
                    });
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard avoids a second registration; the subscription carries the contract-check
        // event that continues the confirm flow and is removed in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        llt_discount_tishi.setVisibility(View.GONE);
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_214));
        tv_price.setText(getResources().getString(R.string.zhi20_v2_name_203));
        tv_confirm_commit.setText(getResources().getString(R.string.zhi20_v2_name_357));
        // Unchecked cast of the serializable extra; when the extra is absent the list becomes null
        // and initData22 skips its request.
        mGoodsBeanList = (List<MaterialCommitOrderBean.SkuIdBean>) getIntent().getSerializableExtra("GoodsBean");

        linearLayoutManager = new LinearLayoutManager(this);
        materialGoodsOrderDetailAdapter = new MaterialGoodsOrderDetailAdapter(this);
        mRlvMaterialGoodsDeliver.setLayoutManager(linearLayoutManager);
        mRlvMaterialGoodsDeliver.setAdapter(materialGoodsOrderDetailAdapter);

        findViewById(R.id.layoutTip).setVisibility(View.GONE);  // 隐藏底部提示框架
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        //重新加载
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                typeLayout.showLoading();
                initData22(null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK returns are handled in this switch; request 101 matches the address
        // picker launched in onClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101://收货地址
                    if (data != null) {
                        // A returned address marks the choice as manual, applies it and reloads,
                        // so prices are recomputed for the new address id. If nothing comes back
                        // and no address was chosen before, the no-address block is shown; an
                        // earlier choice stays on screen.
                        LocationManage.DataBean dataBean = (LocationManage.DataBean) data.getSerializableExtra("address");
                        if (dataBean != null) {
                            isSelect = true;
                            updateAddress(dataBean);
                            initData22(null);
                        } else {
                            if (addressId == -1) {
                                rlt_no_address.setVisibility(View.VISIBLE);
                                rlt_have_address.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (addressId == -1) {
                            rlt_no_address.setVisibility(View.VISIBLE);
                            rlt_have_address.setVisibility(View.GONE);
                        }
                    }
                    break;
                // Request 888 only refreshes the balance, which also updates an open payment
                // dialog.
                case 888:
                    //再次获取余额
                    getNowBlance();
                    break;
            }
        }
        // Checked outside the RESULT_OK switch because it needs result code 291. It recomputes
        // payType from the cached balance, so balance 5000 against price 8000 gives 1, and pushes
        // that into the open dialog.
        if (1234 == requestCode && 291 == resultCode && instance != null) {
            payType = balance >= price ? 0 : 1;
            instance.setPayType(payType, balance);
        }
    }

    @OnClick({R.id.tv_confirm_commit, R.id.llt_address_manager, R.id.rlt_logistics_type,
            R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the address picker with request 101 so onActivityResult can take the chosen
            // address.
            case R.id.llt_address_manager://默认地址管理
                startActivityForResult(new Intent(this, LocationManageActivity.class).putExtra("isSelect", true)
                        .putExtra("isSelectCountry", true).putExtra("type", 1), 101);
                break;
            case R.id.tv_confirm_commit:
                // Shows a loading view and starts a contract check with type 3; the onEvent
                // handler for type 3 hides the loading view and continues toward payment.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                CommonRequestManager.checkContract(this, this, 3, false, "confirmMaterialDeliver");
                break;
            case R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_logistics_type:
                // Started without a request code, so nothing picked there comes back through
                // onActivityResult.
                startActivity(new Intent(this, LogisticsTypeSelectActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so the destroyed screen receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Continues the confirm flow only for event type 3, the type passed to checkContract. It
     * fetches the balance and whether a payment password exists, then opens the payment dialog
     * through commitOrder().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(IsMustSignContractEvent event) {
        if (event != null) {
            if (3 == event.type) {
                RetrofitManager.build(getApplicationContext()).getPayPasswords()
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<PayPasswordsBean>() {
                            @Override
                            public void accept(PayPasswordsBean bean) throws Exception {
                                hideLoading();
                                if (bean.isStatus()) {
                                    balance = bean.getData().getBalance();
                                    //是否设置密码,0未设置，1设置
                                    payType = bean.getData().getIs_exist_password() == 0 ? 2 : 0;
                                    commitOrder();
                                } else {
                                    showError(bean.getError_msg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                hideLoading();
                                showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MaterialGoodsOrderActivity.this));
                            }
                        });
            }
        }
    }

    //调用支付接口
    private void commitOrder() {
        // While no address is set this only shows a toast and returns, so the user must pick an
        // address and press confirm again.
        if (addressId == -1) {
            Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
            return;
        }
        // Any payType other than 2 is reset: balance 10000 against price 8000 gives 0, balance
        // 5000 against price 8000 gives 1.
        if (payType != 2) {
            payType = balance >= price ? 0 : 1;
        }
        // Each confirm gets a dialog from PayTipsDialog.getInstance with the current price,
        // balance and payType and stores it in instance for the callbacks below.
        instance = PayTipsDialog.getInstance(fragmentManager, price, balance, payType);
        instance.setForgetPassword(this);

        if (payStatus == null) {
            payStatus = new PayTipsDialog.PayStatus() {
                @Override
                public void paySuccess(Object o) {
                    // When the dialog is not showing, the getInstance overload that takes only a
                    // page code is called instead of showPayPage.
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(88);
                    } else {
                        PayTipsDialog.getInstance(getSupportFragmentManager(), 88);
                    }
                    // After 500 ms the dialog is dismissed and the order detail screen opens with
                    // the returned PayInfo, which also finishes this activity.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            instance.dismiss();
                            jumpOrderDetail((PayInfo) o);//跳转到订单详情
                        }
                    }, 500);
                }

                @Override
                public void payLoading(String pwd) {
                    // The dialog hands the entered password over here, which starts the order
                    // submission.
                    commitOrder(pwd);
                }

                @Override
                public void payFailure(Throwable e) {
                    if (instance.getShowsDialog()) {
                        instance.showPayPage(66);
                    } else {
                        PayTipsDialog.getInstance(fragmentManager, 66);
                    }
                }
            };
        }
        instance.setPayStatus(payStatus);
    }

    /**
     * Called through the forget-password hook registered on the dialog in commitOrder(); it opens
     * the screen for setting a payment password.
     */
    @Override
    public void setForgetPassword() {
        startActivity(new Intent(this, SetPaymentPwdActivity.class));
    }

    /**
     * Submits the order with the address id, the MD5 hash of the password, the SKU list and, when
     * not blank, the trimmed note. Results go to the shared payStatus, so commitOrder() must have
     * run first to create both the dialog and the callbacks.
     */
    @SuppressLint("CheckResult")
    private void commitOrder(String pwd) {
        instance.showPayPage(99);//显示加载页面
        MaterialCommitOrderBean bean;
        // A note that is empty after trimming selects the constructor without a note, so input
        // made only of spaces sends no note.
        if (!TextUtils.isEmpty(etNoteInfo.getText().toString().trim())) {
            bean = new MaterialCommitOrderBean(addressId + "", 0, Md5Utils.md5(pwd), etNoteInfo.getText().toString().trim(),
                    mGoodsBeanList);
        } else {
            bean = new MaterialCommitOrderBean(addressId + "", 0, Md5Utils.md5(pwd), mGoodsBeanList);
        }
        RetrofitManager.build(getApplicationContext()).materialOrdersDetail(bean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PayInfo>() {
                    @Override
                    public void accept(PayInfo payInfo) throws Exception {
                        // Only a true status reaches paySuccess; a false status switches the
                        // dialog to its failure page and shows the server message.
                        if (payInfo.isStatus()) {
                            payStatus.paySuccess(payInfo);
                        } else {
                            payStatus.payFailure(new Throwable(payInfo.getError_msg()));
                            showError(payInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // A network or parsing error also switches the dialog to its failure page
                        // before the message is shown.
                        payStatus.payFailure(e);
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MaterialGoodsOrderActivity.this));
                    }
                });
    }

    /**
     * Refreshes the balance from user info. When a payment dialog exists, payType is recomputed
     * from balance and price and pushed into it, so the dialog reflects the new balance.
     */
    @SuppressLint("CheckResult")
    private void getNowBlance() {
        RetrofitManager.build(getApplicationContext()).getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<MyInfos>() {
                    @Override
                    public void accept(MyInfos bean) throws Exception {
                        if (bean.isStatus()) {
                            balance = bean.getData().getBalance();
                            if (instance != null) {
                                payType = balance >= price ? 0 : 1;
                                instance.setPayType(payType, balance);
                            }
                        } else {
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), MaterialGoodsOrderActivity.this));
                    }
                });
    }

    /**
     * order_id goes through Integer.valueOf before it is put in the intent; finish() then closes
     * this screen once the detail screen starts.
     */
    private void jumpOrderDetail(PayInfo payInfo) {
        Intent intent = new Intent(this, MaterialOrderDetailActivity.class);
        intent.putExtra("order_id", Integer.valueOf(payInfo.getData().getOrder_id()));
        startActivity(intent);
        finish();
    }

    //无默认地址弹窗
    private void showAddressDialog() {
        CommonAlertDialog mCommonAlertDialog = new CommonAlertDialog();
        mCommonAlertDialog.setType(1);
        mCommonAlertDialog.setViewStyle(false, true, false);
        mCommonAlertDialog.setOutOnclick(false);
        mCommonAlertDialog.setBtnHidden(true);
        int dialogWidth = Util.sp2pxs(App.INSTANCE, 320);
        mCommonAlertDialog.setDialogHW(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mCommonAlertDialog.setViewContent("", getResources().getString(R.string.zhi20_v2_name_368), "",
                getResources().getString(R.string.zhi20_v2_name_244));
        mCommonAlertDialog.showDialog(MaterialGoodsOrderActivity.this, fragmentManager);
    }

    /**
     * Accepts either a UserAddressBean from the delivery response or a LocationManage.DataBean
     * from the picker. It sets addressId, shows one of the two address blocks depending on whether
     * that id is -1, and fills in the name, phone and address text.
     */
    @SuppressLint("SetTextI18n")
    private void updateAddress(Object object) {
        String mCountry = "";
        UserAddressBean userAddressBean = null;
        LocationManage.DataBean dataBean = null;
        if (object instanceof UserAddressBean) {
            userAddressBean = (UserAddressBean) object;
        } else if (object instanceof LocationManage.DataBean) {
            dataBean = (LocationManage.DataBean) object;
        }

        // The id decides the block: -1 shows the no-address block, any other id shows the filled
        // one.
        addressId = userAddressBean != null ? userAddressBean.getId() : dataBean.getId();

        if (addressId != -1) {
            rlt_no_address.setVisibility(View.GONE);
            rlt_have_address.setVisibility(View.VISIBLE);
        } else {
            rlt_no_address.setVisibility(View.VISIBLE);
            rlt_have_address.setVisibility(View.GONE);
        }

        tv_user_name.setText((userAddressBean != null ? userAddressBean.getConsignee() : dataBean.getConsignee()) + "");
        // A non-empty country code prefixes the phone, written as "( 86 ) " for a UserAddressBean
        // and as "( +86 ) " for a DataBean; code 86 and phone 123 from the picker give "( +86 )
        // 123".
        tv_user_phone.setText((userAddressBean != null
                ? ((userAddressBean.getCountry_code() != null
                && !TextUtils.isEmpty(userAddressBean.getCountry_code())) ? "( " + userAddressBean.getCountry_code() + " ) " : "")
                : ((dataBean.getCountry_code() != null
                && !TextUtils.isEmpty(dataBean.getCountry_code())) ? "( +" + dataBean.getCountry_code() + " ) " : "")) +
                (userAddressBean != null ? userAddressBean.getPhone() : dataBean.getPhone()) + "");
        if (userAddressBean != null) {
            // Country ids 2 and 3 join country, province, city and street with hyphens and skip
            // empty parts; the text goes with a second string resource and #ff0000 to
            // StringManagerUtil.setTextViewColor. Country X, an empty province, city Y and street
            // Z give the prefix plus "X-Y-Z"; district is not used in this branch.
            if (userAddressBean.getCountry_id() == 2 || userAddressBean.getCountry_id() == 3) {
                mCountry = !TextUtils.isEmpty(userAddressBean.getCountry()) && userAddressBean.getCountry() != null ? userAddressBean.getCountry() + "-" : "";
                CharSequence mAddress = StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) + mCountry +
                        (!TextUtils.isEmpty(userAddressBean.getProvince()) && userAddressBean.getProvince() != null ? userAddressBean.getProvince() + "-" : "") +
                        (!TextUtils.isEmpty(userAddressBean.getCity()) && userAddressBean.getCity() != null ? userAddressBean.getCity() + "-" : "") +
                        (!TextUtils.isEmpty(userAddressBean.getAddress()) && userAddressBean.getAddress() != null ? userAddressBean.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000");
                tv_address.setText(mAddress);
            } else {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                        (!TextUtils.isEmpty(userAddressBean.getProvince()) && userAddressBean.getProvince() != null ? userAddressBean.getProvince() : mCountry) +
                        (!TextUtils.isEmpty(userAddressBean.getCity()) && userAddressBean.getCity() != null ? userAddressBean.getCity() : mCountry) +
                        (!TextUtils.isEmpty(userAddressBean.getDistrict()) && userAddressBean.getDistrict() != null ? userAddressBean.getDistrict() : mCountry) +
                        (!TextUtils.isEmpty(userAddressBean.getAddress()) && userAddressBean.getAddress() != null ? userAddressBean.getAddress() : mCountry));
            }
        } else {
            // Same formatting as above, applied to an address returned by the picker.
            if (dataBean.getCountry_id() == 2 || dataBean.getCountry_id() == 3) {
                mCountry = !TextUtils.isEmpty(dataBean.getCountry()) && dataBean.getCountry() != null ? dataBean.getCountry() + "-" : "";
                CharSequence mAddress = StringManagerUtil.setTextViewColor(getResources().getString(R.string.zhi20_v2_name_118) + mCountry +
                        (!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null ? dataBean.getProvince() + "-" : "") +
                        (!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null ? dataBean.getCity() + "-" : "") +
                        (!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null ? dataBean.getAddress() : ""), getResources().getString(R.string.zhi20_v2_name_119), "#ff0000");
                tv_address.setText(mAddress);
            } else {
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                        (!TextUtils.isEmpty(dataBean.getProvince()) && dataBean.getProvince() != null ? dataBean.getProvince() : mCountry) +
                        (!TextUtils.isEmpty(dataBean.getCity()) && dataBean.getCity() != null ? dataBean.getCity() : mCountry) +
                        (!TextUtils.isEmpty(dataBean.getDistrict()) && dataBean.getDistrict() != null ? dataBean.getDistrict() : mCountry) +
                        (!TextUtils.isEmpty(dataBean.getAddress()) && dataBean.getAddress() != null ? dataBean.getAddress() : mCountry));
            }
        }
    }
}
