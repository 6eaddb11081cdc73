/*
 * Shows the user's shop settings (store name, signature text and province/city) and lets the user
 * edit them. initData22 loads the shop info over Retrofit and fills the three text views, keeping
 * the response in userShopInfos_s so the city picker can open on the stored province and city.
 * Editing the signature goes through a second screen started for result, and a RESULT_OK return
 * reloads everything from the server. A picked city arrives as an AddLocationEvent on EventBus,
 * which updates the label at once and then posts the new area; a rejected update reloads to put
 * the stored area back.
 */
package com.business.zhi20.v2.view.store.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.IsMustSignContractEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.UserShopInfos;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.multandmanager.AddressManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSettingActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_store_name)
    TextView mTvStoreName;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.tv_live_city)
    TextView mTvLiveCity;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Last successful shop-info response; it stays null until a load succeeds, and that decides
     * whether the city picker is pre-filled.
     */
    private UserShopInfos userShopInfos_s;
    /**
     * Request code for the signature editor; onActivityResult reacts only to this code combined
     * with RESULT_OK.
     */
    private static final int TYPE_RESULT = 103;
    /**
     * Province and city picked by the user, copied from the AddLocationEvent and sent as the four
     * body fields of updataAreaData.
     */
    private String province;
    private int province_id;
    private String city;
    private int city_id;

    @OnClick({R.id.rlt_back,R.id.rlt_signature, R.id.rlt_live_city,R.id.rlt_store_code})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.rlt_signature:
                Intent intent = new Intent(getApplicationContext(), ChangeSignatureActivity.class);
                // Passes the shown text, trimmed, so the editor starts from it; with no signature
                // set, this is the placeholder string shown instead.
                intent.putExtra("desc", mTvSignature.getText().toString().trim());
                startActivityForResult(intent, TYPE_RESULT);
                break;

            case R.id.rlt_live_city:
                // Before any successful load there is no stored area, so the picker opens with
                // empty province and city.
                if (userShopInfos_s != null)
                    AddressManager.showPickerView(this, 4, "",
                            userShopInfos_s.getData().getProvince(),
                            userShopInfos_s.getData().getCity(), "");
                else
                    AddressManager.showPickerView(this, 4, "",
                            "", "", "");
                break;
            case R.id.rlt_store_code:
                // The indicator is hidden in onEvent when an IsMustSignContractEvent of type 11
                // comes back; 11 is the value that ties this request to that handler.
                showLoading(getResources().getString(R.string.zhi20_v2_name_99));
                CommonRequestManager.checkContract(this, this,11,true,"serviceShare");
                break;
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        //注册到事件主线
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registration is guarded because EventBus rejects registering the same subscriber
            // twice; it pairs with the unregister in onDestroy.
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_346));
        smartRefreshLayout.setEnableRefresh(false);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        AddressManager.requestAreaData();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        // Shared by the first load and every reload; hideLoading runs on both the success and the
        // error path.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getApplicationContext()).getUserShopInfos()
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<UserShopInfos>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void accept(UserShopInfos userShopInfos) throws Exception {
                hideLoading();
                // A false status keeps the previous values on screen and only shows the server's
                // error message.
                if (userShopInfos.isStatus()) {
                    userShopInfos_s = userShopInfos;
                    // Uses the username when it is non-empty, otherwise a fixed fallback, then
                    // appends a resource suffix; e.g. username "Ann" shows "Ann" followed by that
                    // suffix.
                    mTvStoreName.setText((!TextUtils.isEmpty(userShopInfos.getData().getUsername()) && userShopInfos.getData().getUsername() != null ? userShopInfos.getData().getUsername() : "我的")
                            + getResources().getString(R.string.zhi20_v2_name_347));
                    // An empty description shows a placeholder resource string, and that
                    // placeholder is also what a later tap hands to the signature editor.
                    if (TextUtils.isEmpty(userShopInfos.getData().getDesc())) {
                        mTvSignature.setText(getResources().getString(R.string.zhi20_v2_name_348));
                    } else {
                        mTvSignature.setText(userShopInfos.getData().getDesc());
                    }
                    // Province and city are joined with one space, e.g. "A" and "B" show as "A B".
                    mTvLiveCity.setText(userShopInfos.getData().getProvince() + " " + userShopInfos.getData().getCity());
                } else {
                    showError(userShopInfos.getError_msg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), StoreSettingActivity.this));

            }
        });

    }

    /**
     * Uses EventBus's default posting mode, so it runs on whichever thread posts the event, and it
     * writes to a view.
     */
    @Subscribe
    public void getAddLocationEvent(AddLocationEvent event) {
        if (event != null) {
            // The label changes before the server confirms; updataAreaData reloads from the server
            // if the update is rejected.
            mTvLiveCity.setText(event.province + " " + event.city);
            province = event.province;
            province_id = event.province_id;
            city = event.city;
            city_id = event.city_id;
            updataAreaData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the editor leaves the screen as is; an accepted edit triggers a fresh load
        // rather than reading the new text from data.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TYPE_RESULT:
                    initData22(null);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IsMustSignContractEvent event) {
        if (event != null) {
            // Only type 11, the value this screen passed to checkContract, is handled; other
            // values such as 9 from StoreShopActivity are ignored here.
            if (11 == event.type) {
                hideLoading();
                PosterShareActivity.open(this, PosterShareActivity.ShareType.INVITE, 1);
            }
        }
    }
    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_store_setting_layout);

    }

    @SuppressLint("CheckResult")
    public void updataAreaData() {
        // Builds the body from the fields set in getAddLocationEvent, so it must run after they
        // are assigned; ids never assigned would go out as 0.
        HashMap<String, Object> param = new HashMap<>();
        param.put("province", province);
        param.put("province_id", province_id);
        param.put("city", city);
        param.put("city_id", city_id);
        RetrofitManager.build(getApplicationContext()).updataAddress(
                param).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<ResponseBoolBean>() {
            @Override
            public void accept(ResponseBoolBean responseBoolBean) throws Exception {
                // On rejection the error is shown and a reload puts the server's stored area back
                // on the label.
                if (!responseBoolBean.isStatus()) {
                    showError(responseBoolBean.getError_msg());
                    initData22(null);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport error only shows the message; the label keeps the picked area and
                // nothing is reloaded.
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), StoreSettingActivity.this));
            }
        });
    }
}
