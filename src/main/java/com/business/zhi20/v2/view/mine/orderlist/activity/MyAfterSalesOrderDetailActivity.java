/*
 * Shows the detail page of an after-sales (return or exchange) order. initLayout sets the layout,
 * initView2 sets the title, turns off pull-to-refresh and load-more, and reads order_id and
 * isReturnList from the launching intent, and initData22 shows the content and button bar while
 * hiding the empty-state view. initStatusView takes an AllOrderDetailBean and, by its status code,
 * picks the status text, icon and visible sections and buttons. It then fills prices, times, order
 * number and the delivery address, and finishes with the self-pickup reason and images through
 * setZiTi. Logistics edits come back from UpdateLogisticsActivity through onActivityResult, and
 * both back paths reopen the order list when isReturnList is set.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.adapter.ReasonImagesAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.commonutil.SystemUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.widget.rlvmanager.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 退换货订单详情
 */
public class MyAfterSalesOrderDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.llt_contact_customer_service)
    LinearLayout llt_contact_customer_service;

    /**
     * Address block is made visible only for statuses 1, 2 and 3 in initStatusView.
     */
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;
    @BindView(2131301507)
    TextView tv_user_name;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Logistics row is made visible for statuses 2 and 3; its text can later be replaced by
     * onActivityResult.
     */
    @BindView(R.id.llt_logistics_information)
    LinearLayout llt_logistics_information;

    @BindView(R.id.tv_logistics_information)
    TextView tv_logistics_information;
    @BindView(R.id.tv_logistics_information_code)
    TextView tv_logistics_information_code;
    /**
     * Shown only for status 2; tapping it opens UpdateLogisticsActivity with request code 102.
     */
    @BindView(R.id.tv_update_logistics)
    TextView tv_update_logistics;


    @BindView(R.id.iv_transation_status)
    ImageView mIvTransationStatus;
    @BindView(R.id.tv_transation_status)
    TextView mTvTransationStatus;

    @BindView(R.id.tv_yuanyin)
    TextView tv_yuanyin;

    @BindView(R.id.tv_transation_time)
    TextView mTvTransationTime;

    @BindView(R.id.order_Recycler)
    RecyclerView orderRecycler;
    @BindView(R.id.rlt_btn_logistics)
    RelativeLayout rlt_btn_logistics;
    @BindView(R.id.llt_no_data)
    LinearLayout llt_no_data;

    //货款
    @BindView(R.id.tv_goods_price)
    TextView mTvStockMoneyDetail;
    //运费
    @BindView(R.id.tv_goods_freight)
    TextView tv_goods_freight;
    @BindView(R.id.tv_order_price_title)
    TextView tv_order_price_title;
    @BindView(R.id.tv_order_price)
    TextView mTvPayActual;
    @BindView(R.id.tv_order_id)
    TextView mTvOrderId;
    @BindView(R.id.tv_found_time)
    TextView mTvFoundTime;
    @BindView(R.id.tv_check_time)
    TextView mTvCheckTime;
    /**
     * Action buttons: initStatusView only ever switches them to VISIBLE and never hides one, so
     * what shows is the layout default plus whatever the status case turns on.
     */
    @BindView(R.id.btn_order_cancel_apply)
    TextView btn_order_cancel_apply;
    @BindView(R.id.btn_order_contact_suppliers)
    TextView btn_order_contact_suppliers;
    @BindView(R.id.btn_order_pay_check_logistics)
    TextView btn_order_pay_check_logistics;
    @BindView(R.id.btn_order_delete)
    TextView btn_order_delete;
    @BindView(R.id.btn_order_go_return_goods)
    TextView btn_order_go_return_goods;
    @BindView(R.id.btn_order_return_goods)
    TextView btn_order_return_goods;

    @BindView(R.id.tv_return_order_id)
    TextView tv_return_order_id;
    @BindView(R.id.tv_copy_return_order)
    TextView tv_copy_return_order;

    /**
     * Refresh and load-more are both turned off in initView2, so this layout never triggers a
     * reload.
     */
    @BindView(R.id.my_after_sales_order_smart)
    SmartRefreshLayout my_after_sales_order_smart;


    /**
     * Self-pickup section: setZiTi makes it visible and fills the reason text and the image grid.
     */
    @BindView(R.id.line_ziji)
    LinearLayout lineZiTi;
    @BindView(R.id.tv_ziji)
    TextView tvZiTi;
    @BindView(R.id.ziji_recycler)
    RecyclerView ziTiRecycler;


    /**
     * Stays -1 when the intent carries no "order_id" extra.
     */
    private int order_id = -1;
    /**
     * When true, leaving this page by the header back button or the hardware back key opens
     * MyAfterSalesOrderListActivity first.
     */
    private boolean isReturnList;
    /**
     * Backing list of the ReasonImagesAdapter built in setZiTi; images are appended to it, not
     * swapped in.
     */
    private List<String> imageList = new ArrayList<>();

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Content and bottom button bar are made visible and the no-data view hidden, so the page
        // is never left on its empty state.
        my_after_sales_order_smart.setVisibility(View.VISIBLE);
        rlt_btn_logistics.setVisibility(View.VISIBLE);
        llt_no_data.setVisibility(View.GONE);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_290));
        llt_contact_customer_service.setVisibility(View.VISIBLE);
        //关闭下拉刷新
        my_after_sales_order_smart.setEnableRefresh(false);
        //关闭上拉加载
        my_after_sales_order_smart.setEnableLoadMore(false);
        //将上个页面传递参数进行获取
        order_id = getIntent().getIntExtra("order_id", -1);
        // Defaults to false, so a caller that omits the extra gets a plain finish on back.
        isReturnList = getIntent().getBooleanExtra("isReturnList", false);
    }

    @Override
    protected void initLayout() {
        //加载主布局
        setContentView(R.layout.activity_my_after_sales_order_detail);
    }

    @SuppressLint("SetTextI18n")
    private void initStatusView(AllOrderDetailBean detailBean) {
        // Status codes 0 to 4 each set their own text, icon and buttons; any other code skips the
        // switch but the prices, times and address below are still filled.
        switch (detailBean.getData().getStatusX()) {
            case 0:
                mTvTransationStatus.setText(getResources().getString(R.string.zhi20_v2_name_291));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_review);
                tv_yuanyin.setText("供应商：张三");
                btn_order_contact_suppliers.setVisibility(View.VISIBLE);
                btn_order_cancel_apply.setVisibility(View.VISIBLE);
                break;
            case 1:
                mTvTransationStatus.setText(getResources().getString(R.string.zhi20_v2_name_293));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_generation_delivery);
                tv_return_order_id.setVisibility(View.VISIBLE);
                tv_copy_return_order.setVisibility(View.VISIBLE);
                rlt_have_address.setVisibility(View.VISIBLE);
                btn_order_contact_suppliers.setVisibility(View.VISIBLE);
                btn_order_return_goods.setVisibility(View.VISIBLE);
                btn_order_go_return_goods.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTvTransationStatus.setText(getResources().getString(R.string.zhi20_v2_name_296));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pending_receipt);
                tv_return_order_id.setVisibility(View.VISIBLE);
                tv_copy_return_order.setVisibility(View.VISIBLE);
                rlt_have_address.setVisibility(View.VISIBLE);
                tv_yuanyin.setText(getResources().getString(R.string.zhi20_v2_name_303));
                tv_logistics_information.setText("顺丰快递：");
                tv_logistics_information_code.setText("SF1002637537893");
                llt_logistics_information.setVisibility(View.VISIBLE);
                tv_update_logistics.setVisibility(View.VISIBLE);
                btn_order_contact_suppliers.setVisibility(View.VISIBLE);
                btn_order_pay_check_logistics.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTvTransationStatus.setText(getResources().getString(R.string.zhi20_v2_name_297));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_pay_success);
                tv_return_order_id.setVisibility(View.VISIBLE);
                tv_copy_return_order.setVisibility(View.VISIBLE);
                rlt_have_address.setVisibility(View.VISIBLE);
                tv_yuanyin.setText(getResources().getString(R.string.zhi20_v2_name_303));
                // Only status 3 clears tv_yuanyin's compound drawables; the other statuses keep
                // whatever drawables the layout gives it.
                tv_yuanyin.setCompoundDrawables(null, null, null, null);
                tv_logistics_information.setText("顺丰快递：");
                tv_logistics_information_code.setText("SF1002637537893");
                llt_logistics_information.setVisibility(View.VISIBLE);
                btn_order_delete.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTvTransationStatus.setText(getResources().getString(R.string.zhi20_v2_name_298));
                mIvTransationStatus.setImageResource(R.mipmap.zhi_order_cancelled);
                tv_yuanyin.setText("失败原因：非产品质量问题，无法进行退换货申请。");
                tv_return_order_id.setVisibility(View.VISIBLE);
                tv_copy_return_order.setVisibility(View.VISIBLE);
                btn_order_delete.setVisibility(View.VISIBLE);
                break;
        }
        // Goods total, freight and amount paid are each passed through
        // PriceSubstringUtil.centToYuanGrouped and prefixed with the yuan sign.
        mTvStockMoneyDetail.setText("¥" + PriceSubstringUtil.centToYuanGrouped(detailBean.getData().getGoods_total_price()));
        tv_goods_freight.setText("¥" + PriceSubstringUtil.centToYuanGrouped(detailBean.getData().getExpress_price()));
        tv_order_price_title.setText(getResources().getString(R.string.zhi20_v2_name_300));
        mTvPayActual.setTextColor(getResources().getColor(R.color.zhi20_v2_color_7));
        //实付款
        mTvPayActual.setText("¥" + PriceSubstringUtil.centToYuanGrouped(detailBean.getData().getTotal_price()));
        // Transaction time and creation time both come from created_at, formatted by
        // VeDate.getStrTime.
        mTvTransationTime.setText(getResources().getString(R.string.zhi20_v2_name_325) + VeDate.getStrTime(detailBean.getData().getCreated_at()));
        mTvOrderId.setText(getResources().getString(R.string.zhi20_v2_name_246) + detailBean.getData().getOrder_sn());
        mTvFoundTime.setText(getResources().getString(R.string.zhi20_v2_name_247) + VeDate.getStrTime(detailBean.getData().getCreated_at()));
        // Pay time is turned into a string by concatenation, and the result of
        // StringManagerUtil.isEmpty is passed straight in as the visibility value.
        mTvCheckTime.setVisibility(StringManagerUtil.isEmpty(detailBean.getData().getPay_time() + ""));
        mTvCheckTime.setText(getResources().getString(R.string.zhi20_v2_name_248) + VeDate.getStrTime(detailBean.getData().getPay_time() + ""));

        //用户收货信息
        AllOrderDetailBean.DataBean.AddressBean addressBean = detailBean.getData().getAddress();
        // Receiver info is filled only when an address exists with a non-empty consignee;
        // otherwise the name, phone and address views keep their layout text.
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getConsignee())) {
            tv_user_name.setText(detailBean.getData().getAddress().getConsignee());

            String countryStr = "";
            // A non-empty country code is wrapped as "( X ) " in front of the phone, so code X and
            // phone Y show as "( X ) Y".
            if (addressBean.getCountry_code() != null && !TextUtils.isEmpty(addressBean.getCountry_code())) {
                countryStr = "( " + addressBean.getCountry_code() + " ) ";
            }

            tv_user_phone.setText(countryStr + detailBean.getData().getAddress().getPhone() + "");

            // Country ids 1 and 3 join province, city, district and street with no separator,
            // skipping null parts: "A", "B", null, "D" gives "ABD" after the label.
            if (addressBean.getCountry_id() == 1 || addressBean.getCountry_id() == 3) {
                String address = "";
                if (addressBean.getProvince() != null) {
                    address = address + addressBean.getProvince();
                }
                if (addressBean.getCity() != null) {
                    address = address + addressBean.getCity();
                }
                if (addressBean.getDistrict() != null) {
                    address = address + addressBean.getDistrict();
                }
                if (addressBean.getAddress() != null) {
                    address = address + addressBean.getAddress();
                }
                tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) + address);
            } else if (addressBean.getCountry_id() == 2) {
                String addressInfo = "";
                if (addressBean.getCountry() != null) {
                    addressInfo += addressBean.getCountry() + "-";
                }
                if (addressBean.getProvince() != null) {
                    addressInfo += addressBean.getProvince() + "-";
                }
                if (addressBean.getCity() != null) {
                    addressInfo += addressBean.getCity() + "-";
                }
                if (addressBean.getAddress() != null) {
                    addressInfo += addressBean.getAddress();
                }
                // The label resource and the color #ff0000 are handed to
                // StringManagerUtil.setTextViewColor together with the joined address.
                tv_address.setText(StringManagerUtil.setTextViewColor(addressInfo, getResources().getString(R.string.zhi20_v2_name_119), "#ff0000"));
            }
        }

        //自提
        setZiTi(detailBean);
    }

    /**
     * Makes the self-pickup block visible, prefixes take_reason with a label string, and shows the
     * imgs URLs in a 3-column grid through ReasonImagesAdapter.
     */
    private void setZiTi(AllOrderDetailBean detailBean) {
        lineZiTi.setVisibility(View.VISIBLE);
        tvZiTi.setText(getResources().getString(R.string.zhi20_v2_name_326) + detailBean.getData().getTake_reason());
        List<String> imgs = detailBean.getData().getImgs();
        // Copies each image URL into the field list that the adapter is then built on.
        for (int i = 0; i < imgs.size(); i++) {
            imageList.add(imgs.get(i));
        }
        ziTiRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        ReasonImagesAdapter imagesAdapter = new ReasonImagesAdapter(this, imageList);
        ziTiRecycler.setAdapter(imagesAdapter);
        // Spacing is 5dp converted to pixels with Util.dip2px, for the same column count of 3 as
        // the layout manager.
        ziTiRecycler.addItemDecoration(new GridSpacingItemDecoration(3, Util.dip2px(activity, 5), false));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 102 is the request code used when tv_update_logistics starts UpdateLogisticsActivity.
        if (requestCode == 102) {
            // A cancelled result or one without data leaves the shown logistics name and number as
            // they were.
            if (resultCode == RESULT_OK && data != null) {
                tv_logistics_information.setText(data.getStringExtra("logistic_c"));
                tv_logistics_information_code.setText(data.getStringExtra("logistic_code"));
            }
        }
    }

    /**
     * One handler for the listed view ids; the switch below picks the action by the clicked view's
     * id.
     */
    @OnClick({2131299306, 2131301396, 2131300883, 2131300884, 2131298373, 2131301493, 2131296574, 2131296572,
            2131296577, 2131296578, 2131296575})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llt_contact_customer_service:
                //联系客服
                startKeFu();
                break;
            // The back button inside the shared header layout, so its id comes from the commonlib
            // R class.
            case com.example.commonlib.R.id.rlt_back:
                //返回
                if (isReturnList) {
                    Intent intent = new Intent(this, MyAfterSalesOrderListActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
            case R.id.tv_update_logistics:
                //更新物流单号
                startActivityForResult(new Intent(this, UpdateLogisticsActivity.class), 102);
                break;
            // Both copy buttons fall through to the same copy call.
            case R.id.tv_copy_order:
            case R.id.tv_copy_return_order:
                SystemUtil.CopyText(this, "");
                break;
        }
    }

    /**
     * Handles the hardware back key the same way as the header back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && isReturnList) {
            Intent intent = new Intent(this, MyAfterSalesOrderListActivity.class);
            startActivity(intent);
            finish();
            // Returning true consumes the key, so the default back handling in super does not run
            // a second time.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
