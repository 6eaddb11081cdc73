/*
 * Lets the user split an order's goods into several shipment periods, each with its own address,
 * date and quantities, and returns the result to the caller. launch passes the order data as
 * extras, and initView2 reads them and asks the model for the split configuration. The
 * configuration observer either builds a first period plus empty extra periods or restores periods
 * passed back in. Address and date choices update the adapter's items and start address-check and
 * freight requests, whose LiveData observers write results back into those items. commit validates
 * every period and returns the lists through setResult. The shared state is max_split_times
 * (periods still addable, tied to the footer's add button) and chosePosition (the period a popup
 * or picker result applies to).
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.ListStreamUtil;
import com.business.zhi20.v2.model.InstallmentShipmentModel;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.store.adapter.InstallmentShipmentAdapter;
import com.business.zhi20.v2.widget.InstallmentClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.InstallConfigsBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.utils.DateUtil;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * 分期发货
 */
public class InstallmentShipmentActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, InstallmentClickListener {

    private InstallmentShipmentAdapter shipmentAdapter;
    private PopupWindow popWindow;
    private TextView tvShowDay;
    public static final int TYPE_OPEN_UPDATE=186;
    public static final int TYPE_OPEN_FIRST=189;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.staging_listView)
    RecyclerView stagingListView;
    @BindView(R.id.tv_tips)
    TextViewDrawable tvTips;
    private InstallmentShipmentModel shipmentModel;
    private ConfirmOrder.DataBean.UserAddressBean addressBean;
    private List<ConfirmOrder.DataBean.GoodsListBean> goods_list;
    /**
     * Number of periods that may still be added. It is set from the configuration minus the
     * periods already shown, lowered by addShipmentData and raised by a delete. The footer with
     * the add button is present only while it is above zero.
     */
    private int max_split_times = 0;
    private InstallConfigsBean configsBean;
    /**
     * Adapter index of the period whose date or address is being chosen. timeSelect and
     * addressSelect set it before opening the popup or picker. onCalendarSelect, the request-101
     * result and the type-2 address check then use it. It stays -1 until the first choice.
     */
    private int chosePosition = -1;
    /**
     * Maps goods_id to the full ordered quantity, for goods with is_staging_shipments == 1 only.
     * commit requires each such goods' quantities summed over all periods to equal this value.
     * addShipmentData only puts goods whose value is above 1 into a new period.
     */
    private final Map<Integer, Integer> goodNumMap = new HashMap<>();

    /**
     * 打开分期发货，结果（orderList、stagingList）以 requestCode 105 返回
     *
     * @param openType TYPE_OPEN_FIRST 首次设置，TYPE_OPEN_UPDATE 修改
     */
    public static void launch(Activity activity, int openType, List<InstallmentOrderBean> stagingList,
                              List<ConfirmOrder.DataBean.GoodsListBean> goodList, ConfirmOrder.DataBean.UserAddressBean address,
                              int freight, int discountFreight, String topDev) {
        // The lists are cast to Serializable, so the caller must pass List implementations that
        // are Serializable, or the cast fails at runtime.
        Intent intent = new Intent(activity, InstallmentShipmentActivity.class);
        intent.putExtra("type", openType);
        intent.putExtra("stagingList", (Serializable) stagingList);
        intent.putExtra("goodList", (Serializable) goodList);
        intent.putExtra("address", address);
        intent.putExtra("freight", freight);
        intent.putExtra("discount_freight", discountFreight);
        intent.putExtra("topDev", topDev);
        activity.startActivityForResult(intent, 105);
    }


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_installment_shipment);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("分期发货");
        // When stagingList is empty, the configuration observer builds fresh periods. Otherwise it
        // shows these periods unchanged.
        List<InstallmentOrderBean> stagingList = (List<InstallmentOrderBean>) getIntent().getSerializableExtra("stagingList");
        goods_list = (List<ConfirmOrder.DataBean.GoodsListBean>) getIntent().getSerializableExtra("goodList");
        addressBean = (ConfirmOrder.DataBean.UserAddressBean) getIntent().getSerializableExtra("address");
        int freight = getIntent().getIntExtra("freight", 0);
        int discount_freight = getIntent().getIntExtra("discount_freight", 0);
        String topDev = getIntent().getStringExtra("topDev");
        // The activity-scoped model holds the LiveData that the observers registered below and in
        // initExpressNet subscribe to.
        shipmentModel = ViewModelProviders.of(this).get(InstallmentShipmentModel.class);
        stagingListView.setLayoutManager(new LinearLayoutManager(activity));
        shipmentAdapter = new InstallmentShipmentAdapter(new ArrayList<>());
        stagingListView.setAdapter(shipmentAdapter);
        shipmentAdapter.setClickListener(this);
        // The tip lists topDev, then the names of staging goods ordered more than once. For
        // example, staging goods A (num 3) and B (num 1) plus non-staging C (num 2) give
        // goodNumMap {A:3, B:1} and the names "A,". When no name is appended, the last character
        // is '(' and the brackets stay empty.
        StringBuilder goodName = new StringBuilder();
        goodName.append("温馨提示：1、");
        goodName.append(topDev);
        goodName.append("2、仅(");
        for (ConfirmOrder.DataBean.GoodsListBean goodsListBean : goods_list) {
            if (goodsListBean.getIs_staging_shipments() == 1) {
                goodNumMap.put(goodsListBean.getGoods_id(), goodsListBean.getNum());
                if(goodsListBean.getNum()>1){
                    goodName.append(goodsListBean.getName()).append(",");
                }
            }
        }
        // Drops the last character when it is the comma after the final listed name. For example,
        // "A,B," becomes "A,B".
        tvTips.setText((goodName.charAt(goodName.length()-1)==','?goodName.substring(0,goodName.length()-1):goodName.toString())+")支持创建分期发货，将在两个月内设置完成发货。");
        // This builds the calendar popup and registers the freight and address-check observers.
        // timeSelect and onCalendarSelect later use the popWindow created here.
        initExpressNet();
        // Adds 12dp below the last period only when no footer is attached. With a footer, the add
        // button sits below the list instead.
        stagingListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(shipmentAdapter.getFooterLayoutCount()==0){
                    if (parent.getChildAdapterPosition(view)==shipmentAdapter.getData().size()-1){
                        outRect.bottom= Util.dip2px(activity, 12);
                    }
                }
            }
        });
        // The configuration must arrive before periods can be added or dates checked, since
        // addShipmentData and onCalendarSelect read configsBean. start_at is in seconds, so it is
        // multiplied by 1000 before being formatted as a Beijing-time yyyy-MM-dd string.
        shipmentModel.configsRequestData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            configsBean = body.getBody();
            max_split_times = configsBean.getMax_split_times();
            simpleDateStr = DateUtil.getDateToBeijingString(configsBean.getStart_at() * 1000L, "yyyy-MM-dd");
            // For a fresh order, the first period takes the whole goods list and the order
            // address, and its date is fixed to the start date. It uses up one allowed split. For
            // example, max_split_times 3 becomes 2: the footer is added, then the loop adds two
            // empty periods. The second of these brings the count to 0 and removes the footer
            // again.
            if (stagingList.size() == 0) {
                max_split_times--;
                List<InstallmentOrderBean> installmentOrderBeans = new ArrayList<>();
                InstallmentOrderBean installmentOrderBean = new InstallmentOrderBean();
                installmentOrderBean.setUserAddressBean(addressBean);
                installmentOrderBean.setGoodsList(goods_list);
                installmentOrderBean.setFreight(freight);
                installmentOrderBean.setDiscount_freight(discount_freight);
                installmentOrderBean.setSendTime(simpleDateStr);
                installmentOrderBean.setFirst(true);
                installmentOrderBean.setCan_edit_first_date(configsBean.getCan_edit_first_date());
                installmentOrderBean.setDay_range(configsBean.getDay_range());
                installmentOrderBeans.add(installmentOrderBean);
                if(max_split_times>0){
                    shipmentAdapter.addFooterView(footView(activity));
                }
                shipmentAdapter.setNewData(installmentOrderBeans);
                showLoading();
                // Tag 1 marks this as the first-period check. On failure, the observer clears this
                // address from the first period and from any later period with the same address
                // id.
                shipmentModel.checkAddressList(installmentOrderBean,1);
                // addShipmentData lowers max_split_times, so the count is taken beforehand
                int addTimes = max_split_times;
                for (int i = 0; i < addTimes; i++) {
                    addShipmentData();
                }
            } else {
                // When periods are restored, the remaining count is the configured maximum minus
                // those already set. For example, a maximum of 4 with 2 periods passed in leaves
                // 2, so the footer is shown.
                max_split_times = max_split_times - stagingList.size();
                if(max_split_times>0) {
                    shipmentAdapter.addFooterView(footView(activity));
                }
                shipmentAdapter.setNewData(stagingList);
            }
        });
        shipmentModel.errorLiveData.getErrorLiveData().observe(this, requestMessage -> {
            hideLoading();
            showError(requestMessage.getMsg());
        });
        // The configuration request is the first one made; every other request depends on its
        // result.
        showLoading();
        shipmentModel.getConfig();
    }

    @OnClick({R.id.rlt_back, R.id.tv_confirm_commit})
    public void OnClick(View view) {
        int id = view.getId();
        // The back button's id comes from the common library's R, and the confirm button's id from
        // this app's R.
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_confirm_commit) {
            commit();
        }
    }

    /**
     * 确定
     */
    private void commit() {
        // Walks the periods in order and stops at the first one with no address, no date, a
        // repeated date and address, a zero quantity, or a first-period quantity below the
        // minimum. Each period that passes yields one GoodAddressBean with its address id, planned
        // date and goods list. Quantities of staging goods are also collected for the total check
        // that follows the loop.
        List<ConfirmInstallSubmitBean.GoodAddressBean> goodAddressBeanList = new ArrayList<>();
        Map<String, Integer> goodTime = new HashMap<>();
        List<ConfirmOrder.DataBean.GoodsListBean> stagingGoodsList = new ArrayList<>();
        for (int i = 0; i < shipmentAdapter.getData().size(); i++) {
            InstallmentOrderBean installmentOrderBean = shipmentAdapter.getData().get(i);
            ConfirmInstallSubmitBean.GoodAddressBean goodAddressBean = new ConfirmInstallSubmitBean.GoodAddressBean();
            if (installmentOrderBean.getUserAddressBean() != null) {
                goodAddressBean.setAddress_id(installmentOrderBean.getUserAddressBean().getId());
            } else {
                goodAddressBean.setAddress_id(-1);
                Util.showTextBToast2(activity, "第" + (i + 1) + "期 分期订单" + "\n请选择发货地址");
                return;
            }
            if (TextUtils.isEmpty(installmentOrderBean.getSendTime())) {
                Util.showTextBToast2(activity, "第" + (i + 1) + "期 分期订单" + "\n请选择发货日期");
                return;
            } else {
                goodAddressBean.setPlan_at(installmentOrderBean.getSendTime());
                // goodTime keeps every date-and-address combination seen so far. A later period
                // with the same date and address is rejected.
                String timeAddressKey = installmentOrderBean.getSendTime() + "_" + installmentOrderBean.getUserAddressBean().getId();
                if (goodTime.containsKey(timeAddressKey)) {
                    Util.showTextBToast2(activity, installmentOrderBean.getSendTime() + "已存在相同发货地址，请重新选择！");
                    return;
                } else {
                    goodTime.put(timeAddressKey, installmentOrderBean.getUserAddressBean().getId());
                }
                List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanList = new ArrayList<>();
                for (ConfirmOrder.DataBean.GoodsListBean goodsListBean : installmentOrderBean.getGoodsList()) {
                    // addShipmentData creates goods with quantity 0. So every goods line in an
                    // added period must be raised above zero, or the period deleted, before commit
                    // passes.
                    if (goodsListBean.getNum() <= 0) {
                        Util.showTextBToast2(activity, goodsListBean.getName() + "数量不能为0");
                        return;
                    }
                    if(installmentOrderBean.isFirst()){
                        // The minimum applies only when it is positive. Added periods set it to
                        // -1, and the check runs only for the first period anyway.
                        if((goodsListBean.getPeriod_goods_min_num()>0)&&(goodsListBean.getNum() < goodsListBean.getPeriod_goods_min_num())){
                            Util.showTextBToast2(activity, "第一期发货数量需至少"+goodsListBean.getPeriod_goods_min_num());
                            return;
                        }
                    }
                    ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean = new ConfirmBookingGoodsSubmitBean.SkuIdBean(goodsListBean.getGoods_id(), goodsListBean.getNum());
                    skuIdBean.setSupplier_type(goodsListBean.getSupplier_type() + "");
                    // is_additional is sent only when it equals 1; otherwise the field is left
                    // unset on the submitted item.
                    if(goodsListBean.getIs_additional()==1){
                        skuIdBean.setIs_additional(goodsListBean.getIs_additional() + "");
                    }
                    skuIdBeanList.add(skuIdBean);
                    // Only staging goods take part in the total check below. Non-staging goods
                    // exist only in the first period, which holds the whole order's list.
                    if (goodsListBean.getIs_staging_shipments() == 1) {
                        //分期的商品
                        ConfirmOrder.DataBean.GoodsListBean goodsBean = new ConfirmOrder.DataBean.GoodsListBean();
                        goodsBean.setGoods_id(goodsListBean.getGoods_id());
                        goodsBean.setNum(goodsListBean.getNum());
                        goodsBean.setName(goodsListBean.getName());
                        stagingGoodsList.add(goodsBean);
                    }
                }
                goodAddressBean.setGoods_list(skuIdBeanList);
                goodAddressBeanList.add(goodAddressBean);
            }
        }
        // The collected staging goods are checked by goods id against goodNumMap. For example,
        // goodNumMap A:3 with periods holding A 1 and A 1 gives a total of 2, which adds
        // "A总数量需要等于3" and a newline. Goods missing from the map are skipped.
        List<ConfirmOrder.DataBean.GoodsListBean> goodsListBeanList=ListStreamUtil.getStreamListSum(stagingGoodsList);
        StringBuilder sb=new StringBuilder();
        if(goodsListBeanList!=null&&goodsListBeanList.size()>0){
            for (ConfirmOrder.DataBean.GoodsListBean goodsListBean:goodsListBeanList){
                if(goodNumMap.get(goodsListBean.getGoods_id())!=null){
                    if(goodsListBean.getNum()!=goodNumMap.get(goodsListBean.getGoods_id())){
                        sb.append(goodsListBean.getName()).append("总数量需要等于").append(goodNumMap.get(goodsListBean.getGoods_id())).append("\n");
                    }
                }
            }
        }
        // An empty message means every staging total matched. A single period first shows a
        // confirmation dialog; several periods are returned at once.
        if(TextUtils.isEmpty(sb.toString())) {
            //只有一期时弹出提示
            if(shipmentAdapter.getData().size()==1){
                showStagDialog(goodAddressBeanList);
            }else {
                confirmDataSuccess(goodAddressBeanList);
            }
        }else {
            // Removes the trailing newline left by the last appended line before the message is
            // shown.
            sb.deleteCharAt(sb.length()-1);
            Util.showTextBToast2(activity,sb.toString());
        }
    }

    /**
     * The result is sent as two extras. orderList is the submission form. stagingList is the
     * adapter's periods under the key initView2 reads, so it can be given back to launch to
     * restore the same periods.
     */
    private void confirmDataSuccess(List<ConfirmInstallSubmitBean.GoodAddressBean> goodAddressBeanList) {
        //订单提交
        Intent intent = new Intent();
        intent.putExtra("orderList", (Serializable) goodAddressBeanList);
        intent.putExtra("stagingList", (Serializable) shipmentAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showStagDialog(List<ConfirmInstallSubmitBean.GoodAddressBean> goodAddressBeanList ) {
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
        commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
            @Override
            public void getCommonAlertType(int type) {
                // Type 1 is the confirm button and returns the result. Type 0 only closes the
                // dialog and keeps the user on this screen to add periods.
                switch (type) {
                    case 0:
                        break;
                    case 1:
                        confirmDataSuccess(goodAddressBeanList);
                        break;
                    default:
                        break;
                }
            }
        });
        commonAlertDialog.setType(1);
        commonAlertDialog.setViewStyle(false, true, false);
        commonAlertDialog.setOutOnclick(false, false, false);
        commonAlertDialog.setContentHtml(true);
        int width = Util.sp2pxs(App.INSTANCE, 320);
        commonAlertDialog.setDialogHW(width, -2, Gravity.CENTER);
        commonAlertDialog.setViewContent("温馨提示", "当前订单尚未设置分期发货，<font color='#4567EB'>如需安排分期发货，请点击右下角“+添加分期发货”按钮。</font>如不设置则默认是一次性发货后将无法再享受分期发货的功能。", "取消", "我知道了");
        commonAlertDialog.showDialog(this, getSupportFragmentManager());
    }
    /**
     * The configured start date as yyyy-MM-dd. The first period of a fresh order is given this
     * date.
     */
    private String simpleDateStr;

    /**
     * 添加累计数据
     */
    private void addShipmentData() {
        // Does nothing once no splits remain; otherwise each call uses one. The new period gets
        // copies of the staging goods whose ordered quantity is above 1, with quantity 0 and a
        // minimum of -1. goodNumMap always has an entry here, because initView2 filled it for
        // every staging goods in the same goods_list.
        if (max_split_times > 0) {
            max_split_times--;
            List<ConfirmOrder.DataBean.GoodsListBean> checkGoodsList = new ArrayList<>();
            for (ConfirmOrder.DataBean.GoodsListBean goodsListBean : goods_list) {
                if (goodsListBean.getIs_staging_shipments() == 1 && goodNumMap.get(goodsListBean.getGoods_id()) > 1) {
                    ConfirmOrder.DataBean.GoodsListBean goodsListBeans = new ConfirmOrder.DataBean.GoodsListBean();
                    goodsListBeans.setNum(0);
                    goodsListBeans.setGoods_id(goodsListBean.getGoods_id());
                    goodsListBeans.setName(goodsListBean.getName());
                    goodsListBeans.setCover(goodsListBean.getCover());
                    goodsListBeans.setType(goodsListBean.getType());
                    goodsListBeans.setId(goodsListBean.getId());
                    goodsListBeans.setIs_free_shipping(goodsListBean.getIs_free_shipping());
                    goodsListBeans.setIs_special_goods(goodsListBean.getIs_special_goods());
                    goodsListBeans.setIs_staging_shipments(goodsListBean.getIs_staging_shipments());
                    goodsListBeans.setPeriod_goods_min_num(-1);
                    goodsListBeans.setSupplier_type(goodsListBean.getSupplier_type());
                    checkGoodsList.add(goodsListBeans);
                }
            }
            InstallmentOrderBean installmentOrderBean = new InstallmentOrderBean();
            // The order address is copied into a new bean, so a later address change on this
            // period leaves the others alone. The field can be null after a failed first-period
            // check; then the new period has no address and commit asks for one.
            if (addressBean != null) {
                ConfirmOrder.DataBean.UserAddressBean userAddressBean = new ConfirmOrder.DataBean.UserAddressBean();
                userAddressBean.setId(addressBean.getId());
                userAddressBean.setAddress(addressBean.getAddress());
                userAddressBean.setCity(addressBean.getCity());
                userAddressBean.setConsignee(addressBean.getConsignee());
                userAddressBean.setCountry(addressBean.getCountry());
                userAddressBean.setCountry_code(addressBean.getCountry_code());
                userAddressBean.setCountry_id(addressBean.getCountry_id());
                userAddressBean.setDistrict(addressBean.getDistrict());
                userAddressBean.setIs_default(addressBean.getIs_default());
                userAddressBean.setPhone(addressBean.getPhone());
                userAddressBean.setProvince(addressBean.getProvince());
                installmentOrderBean.setUserAddressBean(userAddressBean);
            }
            installmentOrderBean.setGoodsList(checkGoodsList);
            installmentOrderBean.setDay_range(configsBean.getDay_range());
            // Added periods always allow choosing a date. Their send time starts empty, so commit
            // refuses them until a date is picked.
            installmentOrderBean.setCan_edit_first_date(1);
            shipmentAdapter.addData(installmentOrderBean);
            // The footer goes away when the last allowed period is added. showDeleteDialog puts it
            // back when the count returns to 1.
            if(max_split_times==0){
                shipmentAdapter.removeAllFooterView();
            }
            shipmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflates a new footer on each call. Its add button calls addShipmentData, so one tap adds
     * one period.
     */
    private View footView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_foot_installment_shipment, null);
        TextView textView = view.findViewById(R.id.foot_add);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShipmentData();
            }
        });
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    if (data == null) {
                        return;
                    }
                    LocationManage.DataBean addressItem = (LocationManage.DataBean) data.getSerializableExtra("address");
                    if (addressItem == null) {
                        return;
                    }
                    // This local addressBean hides the field of the same name, so the order
                    // address held in the field is not changed here.
                    ConfirmOrder.DataBean.UserAddressBean addressBean = shipmentAdapter.getData().get(chosePosition).getUserAddressBean();
                    if(addressBean==null){
                        addressBean = new ConfirmOrder.DataBean.UserAddressBean();
                    }
                    addressBean.setId(addressItem.getId());
                    addressBean.setAddress(addressItem.getAddress());
                    addressBean.setCity(addressItem.getCity());
                    addressBean.setConsignee(addressItem.getConsignee());
                    addressBean.setCountry(addressItem.getCountry());
                    addressBean.setCountry_code(addressItem.getCountry_code());
                    addressBean.setCountry_id(addressItem.getCountry_id());
                    addressBean.setDistrict(addressItem.getDistrict());
                    addressBean.setIs_default(addressItem.getIs_default());
                    addressBean.setPhone(addressItem.getPhone());
                    addressBean.setProvince(addressItem.getProvince());
                    shipmentAdapter.getData().get(chosePosition).setUserAddressBean(addressBean);
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    shipmentModel.checkAddressList(shipmentAdapter.getData().get(chosePosition),2);
                    break;
                default:
                    break;
            }
        }
    }

    //总自定义日期
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Reacts only to user clicks while the popup is open. Month and day are zero-padded to
        // match yyyy-MM-dd; for example, month 3 and day 5 give year-03-05, while month 11 and day
        // 20 give year-11-20.
        if (popWindow.isShowing() && isClick) {
            tvShowDay.setText(calendar.getYear() + "年" + calendar.getMonth() + "月" + calendar.getDay() + "日");
            if (calendar.getMonth() > 9) {
                if (calendar.getDay() <= 9) {
                    currentDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + "0" + calendar.getDay();
                } else {
                    currentDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
                }
            } else {
                if (calendar.getDay() <= 9) {
                    currentDate = calendar.getYear() + "-" + "0" + calendar.getMonth() + "-" + "0" + calendar.getDay();
                } else {
                    currentDate = calendar.getYear() + "-" + "0" + calendar.getMonth() + "-" + calendar.getDay();
                }
            }
            popWindow.dismiss();
            MLog.e("yyyyyyyy", currentDate);
            // The date is parsed at midnight in the device's default time zone and compared with
            // the configured range, given in seconds. A date outside the range only shows a toast,
            // and the period keeps its old date.
            long timeStampSelect=gettimeStemp(currentDate, "yyyy-MM-dd");
            if(timeStampSelect>configsBean.getEnd_at()*1000L){
                Util.showTextBToast2(activity, "发货日期在" +configsBean.getDay_range()+"天范围内");
            }else if(timeStampSelect<configsBean.getStart_at()*1000L){
                Util.showTextBToast2(activity, "发货日期不能小于开始时间");
            }else{
                shipmentAdapter.getData().get(chosePosition).setSendTime(currentDate);
                shipmentAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onYearChange(int year) {

    }

    private String currentDate;

    @Override
    public void onMonthChange(int year, int month) {
        // The library may report year or month as 0, and those calls are ignored. Otherwise the
        // header text shows the new month.
        if (year != 0 && month != 0) {
            tvShowDay.setText(year + "年" + month + "月");
            String monthDate;
            if (month > 9) {
                monthDate = year + "-" + month;
            } else {
                monthDate = year + "-0" + month;
            }
            MLog.e("yyyyyyyy", "onMonthChange");
        }
    }

    /**
     * 将时间转换为时间戳
     */
    public long gettimeStemp(String time, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (!"".equals(format)) {
            sdf = new SimpleDateFormat(format);
        }
        long l = 0;
        try {
            l = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * pop年月日日期
     */
    @SuppressLint("SetTextI18n")
    private void initPop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout_time, null, false);
        CalendarView calendarView = popupView.findViewById(R.id.calendarView);
        TextView textView = popupView.findViewById(R.id.tv_now);
        tvShowDay = popupView.findViewById(R.id.tv_date_show);
        View view = popupView.findViewById(R.id.view);
        ImageView imageViewLast = popupView.findViewById(R.id.iv_pre_month);
        ImageView imageViewNext = popupView.findViewById(R.id.iv_next_month);
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        popWindow = new PopupWindow(popupView, width, height);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        tvShowDay.setText((calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日"));
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String dateNow = Util.getNowDateShort();//获取当前时间
                if (!TextUtils.equals(dateNow, currentDate)) {
                    calendarView.scrollToCurrent();
                }
                currentDate = dateNow;
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popWindow != null) {
                    popWindow.dismiss();
                }
            }
        });
        imageViewLast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToPre();
            }
        });
        imageViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarView.scrollToNext();
            }
        });
    }

    /**
     * 加载数据
     */
    private void initExpressNet() {
        initPop();
        shipmentModel.expressLiveData.getSuccessLiveData().observe(this, requestMessage -> {
            hideLoading();
            final List<InstallExpressBean> installExpressBeanList = requestMessage.getBody();
            // Freight results are matched to periods by position, in the same order as the list
            // passed to getExpressMoney.
            for (int i = 0; i < installExpressBeanList.size(); i++) {
                shipmentAdapter.getData().get(i).setFreight(installExpressBeanList.get(i).getExpress_price());
                shipmentAdapter.getData().get(i).setDiscount_freight(installExpressBeanList.get(i).getDiscount_express_price());
            }
            shipmentAdapter.notifyDataSetChanged();
        });
        // On a freight error the adapter is still refreshed, so the periods show the values they
        // already hold.
        shipmentModel.expressErrorData.getErrorLiveData().observe(this, requestMessage -> {
            hideLoading();
            showError(requestMessage.getMsg());
            shipmentAdapter.notifyDataSetChanged();
        });
        // The tag tells the two checks apart: 1 is the first-period check made on load, and 2
        // follows an address pick. Only a successful type-2 check requests freight. A failed check
        // shows the server message, then clears the address and freight of the affected period.
        shipmentModel.strCheckAddressData.getSuccessLiveData().observe(this, requestMessage -> {
            hideLoading();
            final InstallmentCheckBean  installmentCheckBean=requestMessage.getBody();
            int type=(Integer) requestMessage.getTag();
            int position=0;
            if(installmentCheckBean.getIs_check()==1){
                if(type==2){
                    showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                    shipmentModel.getExpressMoney(shipmentAdapter.getData());
                }
            }else {
                showCheckAddressDialog(installmentCheckBean.getMessage());
                switch (type){
                    case 1:
                        position=0;
                        // Later periods built by addShipmentData copied the order address, so any
                        // period with the same id loses it too. Clearing the field makes periods
                        // added afterwards start with no address.
                        for (int i = 1; i < shipmentAdapter.getData().size(); i++) {
                            InstallmentOrderBean otherBean = shipmentAdapter.getData().get(i);
                            if (addressBean != null && otherBean.getUserAddressBean() != null
                                    && Objects.equals(otherBean.getUserAddressBean().getId(), addressBean.getId())) {
                                otherBean.setUserAddressBean(null);
                                otherBean.setFreight(0);
                                otherBean.setDiscount_freight(0);
                            }
                        }
                        addressBean=null;
                        break;
                    case 2:
                        position=chosePosition;
                        break;
                    default:
                }
                shipmentAdapter.getData().get(position).setUserAddressBean(null);
                shipmentAdapter.getData().get(position).setFreight(0);
                shipmentAdapter.getData().get(position).setDiscount_freight(0);
                shipmentAdapter.notifyDataSetChanged();
            }
        });
        shipmentModel.checkErrorData.getErrorLiveData().observe(this, requestMessage -> {
            hideLoading();
            showError(requestMessage.getMsg());
        });
    }

    /**
     * Shows the server message with a single confirm button, which only closes the dialog.
     */
    private void showCheckAddressDialog(String replace) {
        CommonNiceDialog.init().setViewContent("提示", replace, "", "确定")
                .setBtnHidden(true).setBtnListener(new CommonBtnListener() {
            @Override
            public void cancel(BaseNiceDialog dialog) {
            }

            @Override
            public void agree(BaseNiceDialog dialog) {
            }
        })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    /**
     * 删除弹窗
     */
    private void showDeleteDialog(int position, List<ConfirmOrder.DataBean.GoodsListBean> removeList) {
        CommonNiceDialog.init()
                .setViewContent("提示", "是否确认删除分期发货", "取消", "删除")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        boolean moved = false;
                        for (ConfirmOrder.DataBean.GoodsListBean goodsListBean : shipmentAdapter.getData().get(0).getGoodsList()) {
                            for (ConfirmOrder.DataBean.GoodsListBean removedGood : removeList) {
                                if (goodsListBean.getId() == removedGood.getId()) {
                                    goodsListBean.setNum(goodsListBean.getNum() + removedGood.getNum());
                                    moved |= removedGood.getNum() > 0;
                                }
                            }
                        }
                        max_split_times++;
                        shipmentAdapter.remove(position);
                        // The footer is added only when the count goes from 0 to 1. At higher
                        // counts it is already attached.
                        if(max_split_times==1){
                            shipmentAdapter.addFooterView(footView(activity));
                        }
                        shipmentAdapter.notifyDataSetChanged();
                        // Freight follows the periods' contents, so it is asked again only when
                        // quantities moved into the first period.
                        if (moved) {
                            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                            shipmentModel.getExpressMoney(shipmentAdapter.getData());
                        }
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void timeSelect(int chosePosition,InstallmentOrderBean installmentOrderBean) {
        // The first period's flag comes from the configuration, and added periods always have 1.
        if(installmentOrderBean.getCan_edit_first_date()==1) {
            this.chosePosition = chosePosition;
            popWindow.showAtLocation(stagingListView, Gravity.BOTTOM, 0, 0);
        }else {
            Util.showTextBToast2(activity, "第一期发货日期不支持修改");
        }
    }

    @Override
    public void delete(int chosePosition, List<ConfirmOrder.DataBean.GoodsListBean> removeList) {
        // The deletion is carried out only after the dialog's confirm button is pressed.
        showDeleteDialog(chosePosition, removeList);
    }

    @Override
    public void update(ConfirmOrder.DataBean.GoodsListBean goodsListBean, InstallmentOrderBean installmentOrderBean) {
        // Any quantity change requests freight again for the whole list, since results are applied
        // by position to every period.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        shipmentModel.getExpressMoney(shipmentAdapter.getData());
    }

    @Override
    public void addressSelect(int chosePosition,InstallmentOrderBean installmentOrderBean) {

        // Any special goods in the period lets the picker offer country selection. Special goods
        // that also ship free make the picker type 3; otherwise it is type 1. The pick returns to
        // onActivityResult with request code 101.
        this.chosePosition = chosePosition;
        boolean isCountry = false;
        boolean specialGoods = false;
        for (int j = 0; j < installmentOrderBean.getGoodsList().size(); j++) {
            if (installmentOrderBean.getGoodsList().get(j).getIs_special_goods() == 1) {
                if (installmentOrderBean.getGoodsList().get(j).getIs_free_shipping() == 1) {
                    specialGoods = true;
                    isCountry = true;
                } else {
                    isCountry = true;
                }
            }
        }
        //去选择
        startActivityForResult(
                new Intent(InstallmentShipmentActivity.this,
                        LocationManageActivity.class)
                        .putExtra("isSelect", true)
                        .putExtra("isSelectCountry", isCountry)
                        .putExtra("type", specialGoods ? 3 : 1), 101);
    }
}
