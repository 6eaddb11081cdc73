/*
 * Keeps the stagings in the adapter's data. The config response seeds them, the footer's add
 * button appends to them, adapter callbacks edit them through chosePosition, and commit reads them
 * back. max_split_times counts how many more stagings may be added, and the add footer is shown
 * only while it is positive. Address changes and quantity updates ask the model for fresh freight
 * for every staging, and the prices are applied back by index. Config must arrive before a staging
 * is added or a date is picked, since both read configsBean.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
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
import com.business.zhi20.v2.model.InventoryStagingModel;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.store.adapter.InventoryStagingAdapter;
import com.business.zhi20.v2.widget.InventoryStagingClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallConfigsBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InventoryStagingBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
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

/**
 * 库存提货 分期发货: 把要提的库存商品分成几期, 每期选地址和发货日期, 算运费;
 * 确定后把分期结果(stagingList)和提交用的分期列表(orderList)带回上一页(请求码 105)。
 */
public class InventoryStagingActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, InventoryStagingClickListener {

    /**
     * Request code used by launch. On success the caller receives the orderList and stagingList
     * extras.
     */
    public static final int REQUEST_CODE = 105;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.staging_listView)
    RecyclerView stagingListView;
    @BindView(R.id.tv_tips)
    TextViewDrawable tvTips;

    private InventoryStagingAdapter stagingAdapter;
    private InventoryStagingModel stagingModel;
    private PopupWindow popWindow;
    private TextView tvShowDay;
    private InstallConfigsBean configsBean;
    private LocationManage.DataBean addressBean;
    /**
     * All goods being picked up, taken from the goodList extra. The tips text and addStagingData
     * read it.
     */
    private List<PeriodStockPlansGoodBean> goodsList;
    /**
     * 还能再加几期
     */
    private int max_split_times = 0;
    /**
     * 正在编辑的那一期
     */
    private int chosePosition = -1;
    /**
     * 可分期商品 id -> 提货总数量
     */
    private final Map<Integer, Integer> goodNumMap = new HashMap<>();

    /**
     * Both lists are cast to Serializable, so callers must pass serializable List implementations
     * such as ArrayList. freight and discountFreight go to the first staging only when no
     * stagingList is given.
     */
    public static void launch(Activity activity, List<InventoryStagingBean> stagingList, List<PeriodStockPlansGoodBean> goodsList,
                              LocationManage.DataBean address, int freight, int discountFreight) {
        Intent intent = new Intent(activity, InventoryStagingActivity.class);
        intent.putExtra("stagingList", (Serializable) stagingList);
        intent.putExtra("goodList", (Serializable) goodsList);
        intent.putExtra("address", address);
        intent.putExtra("freight", freight);
        intent.putExtra("discount_freight", discountFreight);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_inventory_staging);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("分期发货");
        // A non-empty stagingList is shown as it is, in place of a new first staging, once config
        // arrives.
        List<InventoryStagingBean> stagingList = (List<InventoryStagingBean>) getIntent().getSerializableExtra("stagingList");
        goodsList = (List<PeriodStockPlansGoodBean>) getIntent().getSerializableExtra("goodList");
        addressBean = (LocationManage.DataBean) getIntent().getSerializableExtra("address");
        int freight = getIntent().getIntExtra("freight", 0);
        int discountFreight = getIntent().getIntExtra("discount_freight", 0);
        stagingModel = ViewModelProviders.of(this).get(InventoryStagingModel.class);
        stagingListView.setLayoutManager(new LinearLayoutManager(activity));
        stagingAdapter = new InventoryStagingAdapter(new ArrayList<>());
        stagingListView.setAdapter(stagingAdapter);
        stagingAdapter.setClickListener(this);

        // Only stageable goods with a quantity above 1 are named, matching the goods that
        // addStagingData copies. Example: A with 3 and B with 1 build '温馨提示：仅(A,', and the
        // substring then drops the trailing comma.
        StringBuilder goodName = new StringBuilder("温馨提示：仅(");
        for (PeriodStockPlansGoodBean goodsBean : goodsList) {
            if (goodsBean.getIs_staging_shipments() == 1) {
                goodNumMap.put(goodsBean.getGoods_id(), goodsBean.getNum());
                if (goodsBean.getNum() > 1) {
                    goodName.append(goodsBean.getGoods_name()).append(",");
                }
            }
        }
        tvTips.setText(goodName.substring(0, goodName.length() - 1) + ")支持创建分期发货，将在两个月内设置完成发货。");
        initPop();

        // The list stays empty until this config response, since it supplies the dates, the day
        // range and the split limit.
        stagingModel.configsRequestData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            configsBean = body.getBody();
            max_split_times = configsBean.getMax_split_times();
            if (stagingList == null || stagingList.size() == 0) {
                // 第一期: 全部商品, 默认地址, 开始日期
                max_split_times--;
                InventoryStagingBean first = new InventoryStagingBean();
                first.setUserAddressBean(addressBean);
                first.setGoodsList(goodsList);
                first.setFreight(freight);
                first.setDiscount_freight(discountFreight);
                // start_at is in seconds, hence the factor 1000L, and the L keeps the product in
                // long arithmetic.
                first.setSendTime(DateUtil.getDateToBeijingString(configsBean.getStart_at() * 1000L, "yyyy-MM-dd"));
                first.setFirst(true);
                first.setCan_edit_first_date(configsBean.getCan_edit_first_date());
                first.setDay_range(configsBean.getDay_range());
                List<InventoryStagingBean> list = new ArrayList<>();
                list.add(first);
                stagingAdapter.setNewData(list);
            } else {
                max_split_times = max_split_times - stagingList.size();
                stagingAdapter.setNewData(stagingList);
            }
            // No footer is added at zero, so the add button is absent when config allows no extra
            // staging.
            if (max_split_times > 0) {
                stagingAdapter.addFooterView(footView(activity));
            }
        });
        stagingModel.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
        });
        stagingModel.expressLiveData.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            // Prices are applied by index, walking only the shorter list. With 3 stagings and 2
            // prices, the third staging keeps its old freight.
            List<InstallExpressBean> expressList = body.getBody();
            // 运费按期的顺序对应
            for (int i = 0; i < expressList.size() && i < stagingAdapter.getData().size(); i++) {
                stagingAdapter.getData().get(i).setFreight(expressList.get(i).getExpress_price());
                stagingAdapter.getData().get(i).setDiscount_freight(expressList.get(i).getDiscount_express_price());
            }
            stagingAdapter.notifyDataSetChanged();
        });
        stagingModel.expressErrorData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            showError(e.getMsg());
            // The list is refreshed even on failure, so rows show the data as it is currently
            // held.
            stagingAdapter.notifyDataSetChanged();
        });
        showLoading();
        stagingModel.getConfig();
    }

    @OnClick({R.id.rlt_back, R.id.tv_confirm_commit})
    public void OnClick(View view) {
        int id = view.getId();
        if (id == com.example.commonlib.R.id.rlt_back) {
            finish();
        } else if (id == R.id.tv_confirm_commit) {
            commit();
        }
    }

    /**
     * 确定: 每期都要有地址和日期、每个商品数量大于0, 可分期商品各期数量之和要等于提货数量
     */
    private void commit() {
        List<ConfirmInstallSubmitBean.GoodAddressBean> goodAddressBeanList = new ArrayList<>();
        Map<Integer, Integer> stagingNum = new HashMap<>();
        Map<Integer, String> stagingName = new HashMap<>();
        // Stagings are checked in order. The first failure stops commit with a toast naming its
        // 1-based period, and nothing is returned to the caller in that case.
        for (int i = 0; i < stagingAdapter.getData().size(); i++) {
            InventoryStagingBean stagingBean = stagingAdapter.getData().get(i);
            ConfirmInstallSubmitBean.GoodAddressBean goodAddressBean = new ConfirmInstallSubmitBean.GoodAddressBean();
            if (stagingBean.getUserAddressBean() == null) {
                Util.showTextBToast2(activity, "第" + (i + 1) + "期 分期订单" + "\n请选择发货地址");
                return;
            }
            if (TextUtils.isEmpty(stagingBean.getSendTime())) {
                Util.showTextBToast2(activity, "第" + (i + 1) + "期 分期订单" + "\n请选择发货日期");
                return;
            }
            goodAddressBean.setAddress_id(stagingBean.getUserAddressBean().getId());
            goodAddressBean.setPlan_at(stagingBean.getSendTime());
            List<ConfirmBookingGoodsSubmitBean.SkuIdBean> skuIdBeanList = new ArrayList<>();
            // Every good in a staging, stageable or not, goes into its sku list. Only goods found
            // in goodNumMap are summed.
            for (PeriodStockPlansGoodBean goodsBean : stagingBean.getGoodsList()) {
                if (goodsBean.getNum() <= 0) {
                    Util.showTextBToast2(activity, goodsBean.getGoods_name() + "数量不能为0");
                    return;
                }
                skuIdBeanList.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(goodsBean.getGoods_id(), goodsBean.getNum()));
                if (goodNumMap.containsKey(goodsBean.getGoods_id())) {
                    Integer sum = stagingNum.get(goodsBean.getGoods_id());
                    // Keeps a running total per goods id across stagings, along with the name used
                    // in the message.
                    stagingNum.put(goodsBean.getGoods_id(), (sum == null ? 0 : sum) + goodsBean.getNum());
                    stagingName.put(goodsBean.getGoods_id(), goodsBean.getGoods_name());
                }
            }
            goodAddressBean.setGoods_list(skuIdBeanList);
            goodAddressBeanList.add(goodAddressBean);
        }
        StringBuilder sb = new StringBuilder();
        // Goods that appear in no staging are not in stagingNum, so they are not checked here.
        // Example: A with total 5, staged as 3 and 1, sums to 4 and adds 'A总数量需要等于5'.
        for (Map.Entry<Integer, Integer> entry : stagingNum.entrySet()) {
            Integer total = goodNumMap.get(entry.getKey());
            if (total != null && !total.equals(entry.getValue())) {
                sb.append(stagingName.get(entry.getKey())).append("总数量需要等于").append(total).append("\n");
            }
        }
        if (sb.length() > 0) {
            // Drops the final newline so the toast ends on the last message.
            sb.deleteCharAt(sb.length() - 1);
            Util.showTextBToast2(activity, sb.toString());
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("orderList", (Serializable) goodAddressBeanList);
        // Both the submit list and the editable stagings are returned. launch accepts a
        // stagingList, so the returned one can be passed back in later.
        intent.putExtra("stagingList", (Serializable) stagingAdapter.getData());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 加一期: 可分期且提货数量大于1的商品, 数量从0开始, 地址默认同第一期
     */
    private void addStagingData() {
        // Guards the footer button once the budget is spent.
        if (max_split_times <= 0) {
            return;
        }
        max_split_times--;
        List<PeriodStockPlansGoodBean> checkGoodsList = new ArrayList<>();
        for (PeriodStockPlansGoodBean goodsBean : goodsList) {
            Integer total = goodNumMap.get(goodsBean.getGoods_id());
            if (goodsBean.getIs_staging_shipments() == 1 && total != null && total > 1) {
                // Each good is a fresh object with num 0, so editing the new staging's quantities
                // does not change the entries in goodsList.
                PeriodStockPlansGoodBean newGoods = new PeriodStockPlansGoodBean();
                newGoods.setGoods_id(goodsBean.getGoods_id());
                newGoods.setGoods_name(goodsBean.getGoods_name());
                newGoods.setGoods_cover(goodsBean.getGoods_cover());
                newGoods.setGoods_type(goodsBean.getGoods_type());
                newGoods.setIs_staging_shipments(goodsBean.getIs_staging_shipments());
                newGoods.setNum(0);
                checkGoodsList.add(newGoods);
            }
        }
        // No send time or freight is set here. commit rejects the staging until a date is picked,
        // and freight is filled by the next fee update.
        InventoryStagingBean stagingBean = new InventoryStagingBean();
        stagingBean.setUserAddressBean(addressBean);
        stagingBean.setGoodsList(checkGoodsList);
        stagingBean.setDay_range(configsBean.getDay_range());
        // 后加的期都可以改日期
        stagingBean.setCan_edit_first_date(1);
        stagingAdapter.addData(stagingBean);
        // The footer is removed when the last allowed staging is added, and delete puts it back.
        if (max_split_times == 0) {
            stagingAdapter.removeAllFooterView();
        }
        stagingAdapter.notifyDataSetChanged();
    }

    private View footView(Context context) {
        // A new footer view is built on each call, because the footer is removed and re-added as
        // the budget changes.
        View view = LayoutInflater.from(context).inflate(R.layout.view_foot_installment_shipment, null);
        view.findViewById(R.id.foot_add).setOnClickListener(v -> addStagingData());
        return view;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the code addressSelect uses for the address picker, and any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            LocationManage.DataBean addressItem = (LocationManage.DataBean) data.getSerializableExtra("address");
            // chosePosition was set by addressSelect before the picker opened.
            if (addressItem == null || chosePosition < 0) {
                return;
            }
            stagingAdapter.getData().get(chosePosition).setUserAddressBean(addressItem);
            stagingAdapter.notifyDataSetChanged();
            // 地址变了重新算运费
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            // Fees are requested for every staging, not only the changed one, and the reply
            // arrives through expressLiveData.
            stagingModel.getExpressMoney(stagingAdapter.getData());
        }
    }

    @SuppressLint("SetTextI18n")
    private void initPop() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_layout_time, null, false);
        CalendarView calendarView = popupView.findViewById(R.id.calendarView);
        tvShowDay = popupView.findViewById(R.id.tv_date_show);
        ImageView imageViewLast = popupView.findViewById(R.id.iv_pre_month);
        ImageView imageViewNext = popupView.findViewById(R.id.iv_next_month);
        // The popup is built once and reused for every date pick. It fills the screen and has a
        // transparent background.
        popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(false);
        popWindow.setTouchable(true);
        // The header text starts on today's date from the calendar.
        tvShowDay.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        calendarView.setOnCalendarSelectListener(this);
        // Moves the calendar back to today and closes the popup. onCalendarSelect sets a date only
        // for a user click while the popup is shown.
        popupView.findViewById(R.id.tv_now).setOnClickListener(v -> {
            calendarView.scrollToCurrent();
            popWindow.dismiss();
        });
        // Tapping the view with id view closes the popup without choosing a date.
        popupView.findViewById(R.id.view).setOnClickListener(v -> popWindow.dismiss());
        imageViewLast.setOnClickListener(v -> calendarView.scrollToPre());
        imageViewNext.setOnClickListener(v -> calendarView.scrollToNext());
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selections made while the popup is closed, or not made by a user click, are ignored.
        if (!popWindow.isShowing() || !isClick) {
            return;
        }
        // The date is zero-padded to match the yyyy-MM-dd form used for the first staging, so
        // month 3 and day 7 give ...-03-07.
        String date = String.format("%d-%02d-%02d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
        popWindow.dismiss();
        long selected = 0;
        try {
            // Parsed as midnight of that day in the device's default time zone.
            selected = new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            // If parsing fails, selected stays 0, which lands in the start-time branch whenever
            // start_at is positive.
            e.printStackTrace();
        }
        // 日期要在配置的开始、结束时间之内(秒)
        if (selected > configsBean.getEnd_at() * 1000L) {
            // end_at is checked before start_at, and both are in seconds.
            Util.showTextBToast2(activity, "发货日期在" + configsBean.getDay_range() + "天范围内");
        } else if (selected < configsBean.getStart_at() * 1000L) {
            Util.showTextBToast2(activity, "发货日期不能小于开始时间");
        } else {
            // A date in range is stored as text on the staging at chosePosition.
            stagingAdapter.getData().get(chosePosition).setSendTime(date);
            stagingAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void timeSelect(int chosePosition, InventoryStagingBean stagingBean) {
        // The first staging follows the config flag can_edit_first_date, while stagings added by
        // addStagingData carry 1.
        if (stagingBean.getCan_edit_first_date() == 1) {
            this.chosePosition = chosePosition;
            popWindow.showAtLocation(stagingListView, Gravity.BOTTOM, 0, 0);
        } else {
            Util.showTextBToast2(activity, "第一期发货日期不支持修改");
        }
    }

    @Override
    public void delete(int chosePosition, List<PeriodStockPlansGoodBean> removeList) {
        CommonNiceDialog.init()
                .setViewContent("提示", "是否确认删除分期发货", "取消", "删除")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                    }

                    // Quantities are matched by goods id against the first staging's goods.
                    // Example: if the first staging has A at 2 and the removed staging has A at 1,
                    // A becomes 3.
                    @Override
                    public void agree(BaseNiceDialog dialog) {
                        // 删掉的这一期的数量退回第一期
                        for (PeriodStockPlansGoodBean goodsBean : stagingAdapter.getData().get(0).getGoodsList()) {
                            for (PeriodStockPlansGoodBean removeBean : removeList) {
                                if (goodsBean.getGoods_id() == removeBean.getGoods_id()) {
                                    goodsBean.setNum(goodsBean.getNum() + removeBean.getNum());
                                }
                            }
                        }
                        // Deleting frees one split. The footer is re-added only when the budget
                        // rises from 0 to 1, because at higher values it is still shown.
                        max_split_times++;
                        // chosePosition here is the callback parameter, not the field.
                        stagingAdapter.remove(chosePosition);
                        if (max_split_times == 1) {
                            stagingAdapter.addFooterView(footView(activity));
                        }
                        stagingAdapter.notifyDataSetChanged();
                    }
                })
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    public void update(PeriodStockPlansGoodBean goodsBean, InventoryStagingBean stagingBean) {
        // Any quantity change triggers a fee request for all stagings, and the result comes back
        // through expressLiveData.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        stagingModel.getExpressMoney(stagingAdapter.getData());
    }

    @Override
    public void addressSelect(int chosePosition, InventoryStagingBean stagingBean) {
        // Stored before the picker opens, so onActivityResult knows which staging gets the
        // address.
        this.chosePosition = chosePosition;
        // isSelect true and type 1 are passed as extras to LocationManageActivity, and the result
        // comes back with request code 101.
        startActivityForResult(new Intent(this, LocationManageActivity.class)
                .putExtra("isSelect", true)
                .putExtra("type", 1), 101);
    }
}
