/*
 * Screen that loads a provider's shipment evaluation and shows the header tips, agreement time,
 * delivery address, SKU info, and a list of at most two rounds. initView2 registers with EventBus,
 * builds the list and its adapter, then starts viewModel.getDetail. Its success observer passes
 * the body to setData, which fills the header views and turns the current and last rounds into
 * ShippingPerformanceListItemBean rows. The rows go to ShippingProcessPerformanceAdapter as
 * TYPE_GOOD and TYPE_ORDER. The address editor's result, a ShipmentUpdateEvent, or a new observed
 * response triggers another getDetail and a redraw.
 */
package com.business.zhi20.v2.view.shipment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.ShipmentPickUtil;
import com.business.zhi20.v2.model.ShippingProcessPerformanceModel;
import com.business.zhi20.v2.view.newMall.commonView.GreatGiftPackDialogUtil;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.ShipmentUpdateEvent;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.ProcessPerformanceAssessmentBean;
import com.example.commonlib.httplib.bean.beanresponse.ProcessPerformanceOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingPerformanceListItemBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessPerformanceBean;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.elvato.commercialcollege.exception.LoadDataException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ShippingProcessPerformanceActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_tips)
    TextViewDrawable textViewDrawable;
    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.agreementTime)
    TextView agreementTime;
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.sku_text)
    TextView skuText;
    @BindView(R.id.sku_tips)
    TextView skuTips;
    @BindView(R.id.sku_edit)
    ImageView skuEdit;
    /**
     * Both fields are assigned in initView2. setData relies on adapter already existing when a
     * response arrives.
     */
    ShippingProcessPerformanceModel viewModel;
    ShippingProcessPerformanceAdapter adapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, ShippingProcessPerformanceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Takes the header fields from take_evaluation_info without a null check. Each round list is
     * optional and adds one row only when present.
     */
    private void setData(ShippingProcessPerformanceBean body) {
        textViewDrawable.setText(body.top_msg);
        // Kept only so the address editor can be opened with this message.
        address_msg = body.address_button_msg;
        agreementTime.setText(body.take_evaluation_info.getAgree_data());
        updateAddress(body.take_evaluation_info.getAddress());
        setSkuUi(body.take_evaluation_info.getSsku());
        List<ShippingPerformanceListItemBean> itemData = new ArrayList<>();
        if (null != body.current_assessment_list) {
            ShippingPerformanceListItemBean currentRoundData = new ShippingPerformanceListItemBean();
            currentRoundData.setType(ShippingProcessPerformanceAdapter.TYPE_GOOD);
            currentRoundData.setMsg(body.current_assessment_list.getMsg());
            currentRoundData.setTake_time(body.current_assessment_list.getTake_statistics_time());
            currentRoundData.setTake_title("本轮出货统计");
            List<ProcessPerformanceAssessmentBean> itemGood = new ArrayList<>();
            //1.销售金额对象
            if (null != body.current_assessment_list.getAssessment_sales_target()) {
                ProcessPerformanceAssessmentBean assessmentBean = new ProcessPerformanceAssessmentBean();
                assessmentBean.setGoods_name("销售金额（元）");
                assessmentBean.setSales_num(body.current_assessment_list.getAssessment_sales_target().getSales_amount());
                assessmentBean.setFinish_num(body.current_assessment_list.getAssessment_sales_target().getFinish_amount());
                assessmentBean.setDiffer_num(body.current_assessment_list.getAssessment_sales_target().getDiffer_amount());
                assessmentBean.setType(1);
                assessmentBean.setFinish_status(body.current_assessment_list.getAssessment_sales_target().getFinish_status());
                itemGood.add(assessmentBean);
            }
            //2.商品出货统计
            if (null != body.current_assessment_list.getAssessment_goods_target()) {
                // Only the first goods entry is tagged type 2, so only it shows the header in
                // ShippingProcessGoodView. The rest keep whatever type the response gave them.
                body.current_assessment_list.getAssessment_goods_target().get(0).setType(2);
                itemGood.addAll(body.current_assessment_list.getAssessment_goods_target());
            }
            currentRoundData.setItemGood(itemGood);
            itemData.add(currentRoundData);
        }

        // The last round becomes a TYPE_ORDER row carrying zero or one order. Its list is always
        // created, so the adapter never sees a null order list.
        if (null != body.last_assessment_list) {
            ShippingPerformanceListItemBean lastRoundData = new ShippingPerformanceListItemBean();
            lastRoundData.setType(ShippingProcessPerformanceAdapter.TYPE_ORDER);
            lastRoundData.setMsg(body.last_assessment_list.getMsg());
            lastRoundData.setTake_time(body.last_assessment_list.getTake_statistics_time());
            lastRoundData.setTake_title("上轮出货统计");
            List<ProcessPerformanceOrderBean> itemOrder = new ArrayList<>();
            if (null != body.last_assessment_list.getOrder()) {
                itemOrder.add(body.last_assessment_list.getOrder());
            }
            lastRoundData.setItemOrder(itemOrder);
            itemData.add(lastRoundData);
        }
        // setNewData replaces every row, so a reload after an edit or event does not add duplicate
        // rounds.
        adapter.setNewData(itemData);
    }

    /**
     * Latest address from the response, possibly null. It is forwarded unchanged to the address
     * editor.
     */
    private GetEditAddressBean.DataBean addressBean;
    private String address_msg;
    /**
     * Holds the SKU from the last response whose ssku was non-null. The sku_edit click needs it.
     */
    private ShippingProcessPerformanceBean.SkuInfo skuInfo;

    /**
     * A null ssku leaves the previous SKU text, tips, edit icon and skuInfo unchanged. INVISIBLE
     * hides the icon but keeps its space.
     */
    private void setSkuUi(ShippingProcessPerformanceBean.SkuInfo ssku) {
        if (null != ssku) {
            this.skuInfo = ssku;
            skuText.setText("商品信息：" + ssku.getName());
            skuTips.setText(ssku.getMsg());
            //1可修改
            skuEdit.setVisibility(ssku.getIs_edit() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    }

    private void updateAddress(GetEditAddressBean.DataBean bean) {
        // Stored even when null or without a consignee. In that case the address text keeps
        // whatever it showed before.
        addressBean = bean;
        if (addressBean != null && !TextUtils.isEmpty(addressBean.getConsignee())) {
            // Country code falls back to phone code, then to an empty string. Either way the
            // parentheses are always printed.
            String country = addressBean.getCountry_code();
            if (TextUtils.isEmpty(country)) {
                country = TextUtils.isEmpty(addressBean.getPhone_code()) ? "" : addressBean.getPhone_code();
            }
            // Two lines. The first is consignee, (country) and phone separated by double tabs. The
            // second joins province, city, district and address directly, with null parts skipped.
            // For example, consignee A, code 86, phone 123 and city B give A, tabs, (86), tabs,
            // 123, newline, B.
            String addressTextBuilder = addressBean.getConsignee() + "\t\t" +
                    "(" + country + ")" + "\t\t" +
                    addressBean.getPhone() + "\n" +
                    (null == addressBean.getProvince() ? "" : addressBean.getProvince()) +
                    (null == addressBean.getCity() ? "" : addressBean.getCity()) +
                    (null == addressBean.getDistrict() ? "" : addressBean.getDistrict()) +
                    (null == addressBean.getAddress() ? "" : addressBean.getAddress());
            addressText.setText(addressTextBuilder);
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard prevents a second register call, which EventBus rejects for an already
        // registered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText("服务商出货考评");
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with an empty list so setData can later swap in the rows.
        recyclerView.setAdapter(adapter = new ShippingProcessPerformanceAdapter(new ArrayList<>()));
        viewModel = ViewModelProviders.of(this).get(ShippingProcessPerformanceModel.class);
        // Both observers hide the loading indicator shown before getDetail, whether the request
        // succeeds or fails.
        viewModel.performanceLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            this.setData(body.getBody());
        });
        viewModel.errorLiveData.getErrorLiveData().observe(this, (Observer<LoadDataException>) loadDataException -> {
            hideLoading();
            showError(loadDataException.getMsg());
        });
        showLoading();
        viewModel.getDetail();
        ShipmentPickUtil.getInstance();
        // Adds a 12dp bottom gap under every row, the last one included.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = Util.dip2px(activity,12);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is compared with 0x23, the same number used as the request code when
        // opening ShippingProcessAddressActivity. The null check covers a result arriving before
        // initView2 has set viewModel.
        if (resultCode == 0x23 && null != viewModel) {
            showLoading();
            viewModel.getDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shipping_process_performance);
    }

    /**
     * One handler serves all four clickable views bound by
     * ShippingProcessPerformanceActivity_ViewBinding and dispatches on the view id.
     */
    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.editAddressImg, R.id.agreementTitle, R.id.sku_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back: {
                finish();
            }
            break;
            case R.id.agreementTitle: {
                ShipmentPickUtil.getInstance().showDialogDetail(this);
            }
            break;
            // Sends the current address and message to the editor. Its 0x23 result is handled in
            // onActivityResult.
            case R.id.editAddressImg: {
                Intent intent = new Intent(activity, ShippingProcessAddressActivity.class);
                intent.putExtra("addressBean", addressBean);
                intent.putExtra("address_msg", address_msg);
                startActivityForResult(intent, 0x23);
            }
            break;
            case R.id.sku_edit: {
                //1.商品编辑
                if (null != skuInfo) {
                    GreatGiftPackDialogUtil.getInstance().showShipmentDialog(this, this.skuInfo.getGoods_id(), this.skuInfo.getSsku_id(), skuInfo.getMsg());
                }
            }
            break;
        }
    }

    /**
     * Runs on the main thread and reloads without showing the loading indicator. The success
     * observer still redraws everything.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadStatus(ShipmentUpdateEvent event) {
        viewModel.getDetail();
    }
}
