/*
 * Shows one won lottery prize for confirmation and lets the user redeem it to a chosen delivery
 * address. initView2 reads awards_id and record_id from the launching intent, obtains the
 * MyLotteryExchangeModel and registers all observers in setData. initData22 then asks the model
 * for the prize details and fetches the address list. It uses mModel, so it must run after
 * initView2. The default address, or one picked in LocationManageActivity under request code 101,
 * reaches addressId through updateAddress, and confirming is refused while addressId is still -1.
 * A successful confirmation posts a LotteryRecordEvent on EventBus and closes the screen.
 */
package com.business.zhi20.v2.view.mine.lottery;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MyLotteryExchangeModel;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.lottery.adapter.LotteryButtonListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.LotteryRecordEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryExchangeBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExchangeLotteryActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_logistics_type)
    TextView tv_logistics_type;
    @BindView(R.id.rlt_have_address)
    RelativeLayout rlt_have_address;

    @BindView(R.id.rlt_no_address)
    RelativeLayout rlt_no_address;

    @BindView(R.id.tv_user_name)
    TextView tv_user_name;

    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.zhi20_type_layout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;

    @BindView(R.id.iv_lottery_goods)
    ImageView ivLotteryGoods;
    @BindView(R.id.tv_lottery_title)
    TextView tvLotteryTitle;
    @BindView(R.id.tv_lottery_start_time)
    TextView tvLotteryStartTime;
    @BindView(R.id.tv_lottery_end_time)
    TextView tvLotteryEndTime;
    @BindView(R.id.tvLotteryType)
    TextView tvLotteryType;
    @BindView(R.id.tv_marker_num)
    TextView tvMarkerNum;
    @BindView(R.id.tv_exchange_msg)
    TextView tvExchangeMsg;
    @BindView(R.id.llt_order_list_btn)
    RelativeLayout lltOrderListBtn;
    @BindView(R.id.rlv_bottom_button)
    RecyclerView rlvBottomButton;

    private MyLotteryExchangeModel mModel;

    /**
     * Both ids fall back to 0 when the intent lacks the extra. They are sent as-is with the detail
     * request and the confirm request.
     */
    private int record_id;
    private int awards_id;


    /**
     * Latest prize details from the model. It is null when the model delivered no data, which
     * shows the empty state.
     */
    private UserLotteryExchangeBean.DataBean dataBean;

    /**
     * Id of the address the prize will be sent to. The value -1 means no usable address is
     * selected, and onClick blocks the confirm request on it.
     */
    private int addressId = -1;

    /**
     * The extra keys written here must match the ones read back in initView2.
     */
    public static void open(Context context, int awards_id, int record_id) {
        Intent intent = new Intent(context, ExchangeLotteryActivity.class);
        intent.putExtra("awards_id", awards_id);
        intent.putExtra("record_id", record_id);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_exchange_lottery_layout);
    }

    @SuppressLint("CheckResult")
    private void getAddressList() {
        // Loads the user's addresses on a background scheduler, with the result delivered through
        // RxUtil.rxSchedulerHelper. Only entries flagged is_default == 1 are applied. If several
        // carry the flag, each one overwrites the last, so the final one wins. If none does,
        // addressId stays -1 and the address panels are left untouched.
        RetrofitManager.build(this.getApplicationContext()).locationManage()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(manage -> {
                    if (manage.isStatus()) {
                        for (int i = 0; i < manage.getData().size(); i++) {
                            if (manage.getData().get(i).getIs_default() == 1) {
                                updateAddress(manage.getData().get(i));
                            }
                        }
                    } else {
                        showError(manage.getError_msg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), this));
                });
    }

    /**
     * The filled-in address panel and the "no address" panel are never visible together.
     */
    private void isShowAddress(boolean show) {
        if (show) {
            rlt_have_address.setVisibility(View.VISIBLE);
            rlt_no_address.setVisibility(View.GONE);
        } else {
            rlt_have_address.setVisibility(View.GONE);
            rlt_no_address.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);

        // The detail request's result arrives through the observers registered in setData, so they
        // must be in place before this call.
        mModel.getLotteryExchangeData(record_id, awards_id);

        getAddressList();


    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        record_id = getIntent().getIntExtra("record_id", 0);

        awards_id = getIntent().getIntExtra("awards_id", 0);

        mModel = ViewModelProviders.of(this).get(MyLotteryExchangeModel.class);

        mTvTitle.setText("确定兑换");

        // Removes any drawables from all four sides of the logistics label.
        tv_logistics_type.setCompoundDrawables(null, null, null, null);


        setData();
    }


    private void setData() {
        // Handles the prize details. The remaining views are filled only when data is present.
        // Otherwise the whole layout switches to its empty state.
        mModel.getDataLiveData().getSuccessLiveData().observe(this, request -> {
            dataBean = request.component1();
            if (dataBean == null) {
                zhi20TypeLayout.showEmpty();
            } else {
                zhi20TypeLayout.showContent();

                BitmapUtil.setRoundedCornersImage(ivLotteryGoods, dataBean.getImg_url(), R.color.white, Util.dip2px(this, 5), false);


                tvLotteryTitle.setText(dataBean.getLottery_name());
                tvLotteryStartTime.setText(dataBean.getAwards_name());
                tvLotteryEndTime.setText("抽奖时间: " + dataBean.getAwards_create_time());
                if (dataBean.getStatus() != null) {
                    tvLotteryType.setText("" + dataBean.getStatus().getType_msg());
                    // Type code 0 gets one badge background and codes 1 to 3 share another. Any
                    // other code keeps whatever background the layout already had.
                    switch (dataBean.getStatus().getType_code()) {
                        case 0:
                            tvLotteryType.setBackgroundResource(R.drawable.shape_corners_bg_30);
                            break;
                        case 1:
                        case 2:
                        case 3:
                            tvLotteryType.setBackgroundResource(R.drawable.shape_corners_bg_31);
                            break;
                    }
                }
                tvMarkerNum.setVisibility(View.GONE);
                if (TextUtils.isEmpty(dataBean.getExchange_msg())) {
                    tvExchangeMsg.setVisibility(View.GONE);
                } else {
                    tvExchangeMsg.setVisibility(View.VISIBLE);
                    tvExchangeMsg.setText(dataBean.getExchange_msg());
                }
                lltOrderListBtn.setVisibility(View.GONE);


                List<UserLotteryLiveBean.DataBean.ListBean.ButtonBean> button = dataBean.getButton();
                // With no buttons the method returns before setting an adapter, so the bottom list
                // stays empty.
                if (button == null || button.size() == 0) return;
                LotteryButtonListAdapter lotteryButtonListAdapter = new LotteryButtonListAdapter(this);
                lltOrderListBtn.setVisibility(View.GONE);
                rlvBottomButton.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                rlvBottomButton.setAdapter(lotteryButtonListAdapter);
                // The buttons receive the award and record ids from the returned data, not the ids
                // taken from the intent.
                lotteryButtonListAdapter.setData2(button, dataBean.getAwards_id(), dataBean.getRecord_id());

            }
        });

        // Shows the error toast, then chooses the error state: the network-error view when the
        // device is offline, otherwise the generic load-error view.
        mModel.getDataLiveErrorData().getErrorLiveData().observe(this, throwable -> {
            Util.showTextBToast(this, throwable.getMsg(), false);
            throwable.printStackTrace();
            if (!NetWorkUtils.isNetWorkConnect(this)) {
                zhi20TypeLayout.showNetError();
            } else {
                zhi20TypeLayout.showLoadError();
            }
        });

        // The confirm request was started after showLoading in onClick, so every outcome must call
        // hideLoading. The posted event tells other listeners that the lottery records changed
        // before this screen closes.
        mModel.getDataConfirmLiveData().getSuccessLiveData().observe(this, request -> {
            hideLoading();
            Util.showTextBToast(this, "兑换成功", true);
            EventBus.getDefault().post(new LotteryRecordEvent(true));
            finish();
        });

        // The failure path of the confirm request. It is read through its success stream and shows
        // the message from the response body.
        mModel.getDataConfirmLiveErrorData().getSuccessLiveData().observe(this, request -> {
            hideLoading();
            showError(request.getBody().getMsg());
        });


    }

    @OnClick({R.id.rlt_back, R.id.tv_confirm_exchange, R.id.llt_address_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_confirm_exchange:

                // Stops the confirm request when no address is selected, or when the selected one
                // was rejected in updateAddress.
                if (addressId == -1) {

                    Util.showTextBToast2(App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_358));
                    return;
                }
                showLoading();
                mModel.getLotteryConfirExchangeData(record_id, awards_id, addressId);

                break;
            case R.id.llt_address_manager:
                // Opens address management in selection mode. Request code 101 must match the case
                // in onActivityResult that reads the chosen address.
                startActivityForResult(new Intent(this, LocationManageActivity.class)
                        .putExtra("isSelect", true)
                        .putExtra("isSelectCountry", true)
                        .putExtra("type", 3), 101);
                break;

        }
    }

    @SuppressLint("SetTextI18n")
    private void updateAddress(LocationManage.DataBean item) {

        // A null address shows the "no address" panel and keeps the previous addressId.
        if (item == null) {
            isShowAddress(false);
            return;
        }

        addressId = item.getId();

        // The address panel is shown whenever the id is not -1. The country check below can still
        // hide it again.
        if (addressId != -1) isShowAddress(true);

        tv_user_name.setText("" + item.getConsignee());

        if (item.getCountry_code() != null && !TextUtils.isEmpty(item.getCountry_code())) {
            // The phone is shown only when a country code exists. For example, code "86" with
            // phone "13800000000" gives "( +86 ) 13800000000".
            tv_user_phone.setText("( +" + item.getCountry_code() + " ) " + item.getPhone());
        } else {
            tv_user_phone.setText("");
        }

        // Addresses with country_id 2 or 3 are rejected. The id is reset to -1 and the "no
        // address" panel is shown, even though name and phone were already written. Confirming
        // then stays blocked until another address is picked.
        if (item.getCountry_id() == 2 || item.getCountry_id() == 3) {
            addressId = -1;
            isShowAddress(false);
        } else {
            // The address line is the string resource prefix followed by province, city, district
            // and street. Each empty part is replaced by "", so the parts are joined with no
            // separators.
            tv_address.setText(getResources().getString(R.string.zhi20_v2_name_118) +
                    ((TextUtils.isEmpty(item.getProvince()) || item.getProvince() == null) ? "" : item.getProvince()) +
                    ((TextUtils.isEmpty(item.getCity()) || item.getCity() == null) ? "" : item.getCity()) +
                    ((TextUtils.isEmpty(item.getDistrict()) || item.getDistrict() == null) ? "" : item.getDistrict()) +
                    ((TextUtils.isEmpty(item.getAddress()) || item.getAddress() == null) ? "" : item.getAddress()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request code 101 is handled.
        if (resultCode == RESULT_OK)
            switch (requestCode) {
                case 101:

                    // A result with no intent, or with no "address" extra, keeps the current
                    // selection. The "no address" panel is shown only if nothing was selected
                    // before.
                    if (data == null) {

                        if (addressId == -1) isShowAddress(false);

                        return;
                    }

                    LocationManage.DataBean item = (LocationManage.DataBean) data.getSerializableExtra("address");

                    if (item == null) {

                        if (addressId == -1) isShowAddress(false);

                        return;
                    }
                    updateAddress(item);
                    break;
            }


    }
}
