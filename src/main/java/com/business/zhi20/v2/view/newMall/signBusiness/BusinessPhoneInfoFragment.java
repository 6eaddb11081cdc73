/*
 * Shows and submits the phone number for one step of a multi-step signing flow whose progress
 * lives in the shared Constants.infoNewAreaBeanS. initView reads the step number from the
 * arguments. When that step is already finished, it prefills the number and either locks the form
 * or relabels it, depending on the overall check state. EventBus subscriptions fill in the area
 * code and refresh the number when CityPhoneEvent or InfoInitDataEvent is posted. The commit click
 * validates the input and sends phone and step to the server; on success it marks the step
 * finished in the shared bean and posts InfoJumpStapEvent.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoExtractBoolBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusinessPhoneInfoFragment extends BaseFragment {

    @BindView(R.id.rlt_code_la)
    RelativeLayout rltCodeLa;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.tv_phone_title)
    TextView mTvInputPhoneTitle_s;
    @BindView(R.id.tv_phone_content)
    TextView mTvInputPhoneContent_s;
    @BindView(R.id.activity_edit_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private boolean isVisibleToUser;
    /**
     * One-based position of this page in the step list, read from the "phone" argument; step - 1
     * indexes getStep(), and the raw value is sent to the server.
     */
    private int step;

    /**
     * Request body reused across submissions; put replaces the same two keys each time, so a
     * resubmit sends only the latest phone and step.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();


    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.info_fragment_phone_info_layout, viewGroup, false);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        //注册Event事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        hashMap.clear();
        step = getArguments().getInt("phone");
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null
                && Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0) {// 签约信息
            // Bounds check on the zero-based index: with three steps, step 1 to 3 map to indexes 0
            // to 2, while step 0 or 4 skips the prefill entirely.
            if (step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                if (Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {// 当前步骤已完成
                    // An is_check of 2 makes the page read-only: the field is disabled and the
                    // commit button and hint text are hidden; any other value keeps it editable
                    // under a different title.
                    if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {// 已通过
                        etPhone.setEnabled(false);
                        mTvCommit.setVisibility(View.GONE);
                        mTvInputPhoneContent_s.setVisibility(View.GONE);
                        mTvInputPhoneTitle_s.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_571));
                    } else {
                        etPhone.setEnabled(true);// 可编辑
                        mTvInputPhoneContent_s.setVisibility(View.GONE);
                        mTvInputPhoneTitle_s.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_602));
                    }
                    String phone = Constants.infoNewAreaBeanS.getData().getAll().getPhone();
                    // Only a non-empty stored number is written, so otherwise the field keeps
                    // whatever it already shows.
                    if (!TextUtils.isEmpty(phone)) {
                        etPhone.setText(phone);
                    }
                }
            }
        }

    }

    // 获取城市电话code
    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent cityPhoneEvent) {
        // Views may be unbound when the event arrives. Concatenating with an empty string passes a
        // String whatever phoneCode's type is, so setText never takes its resource-id overload.
        if (cityPhoneEvent != null && tvPhoneCode != null) {
            tvPhoneCode.setText(cityPhoneEvent.phoneCode + "");
        }
    }

    // 刷新页面数据
    @Subscribe
    public void initDataEvent(InfoInitDataEvent cityPhoneEvent) {
        if (cityPhoneEvent != null && etPhone != null) {
            // Unlike initView, this refresh ignores both the step state and the check state; it
            // only copies the stored number when one exists.
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                    Constants.infoNewAreaBeanS.getData().getAll() != null) {
                String phone = Constants.infoNewAreaBeanS.getData().getAll().getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching a destroyed fragment whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }


    @SuppressLint("CheckResult")
    private void postPhoneData() {
        hashMap.put("phone", etPhone.getText().toString().trim());
        hashMap.put("step", step);
        // The loading indicator is hidden in both the success and the failure consumer, so it is
        // dismissed whatever the request outcome.
        showLoading();
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(hashMap)
                .compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<InfoExtractBoolBean>() {
            @Override
            public void accept(InfoExtractBoolBean infoExtractBoolBean) throws Exception {
                hideLoading();
                // A true status marks the same step - 1 entry finished, behind the same bounds
                // check as initView, so a later initView on this step prefills the number;
                // InfoJumpStapEvent is then posted for its subscribers.
                if (infoExtractBoolBean.isStatus()) {
                    if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                            Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0 && (step - 1) >= 0 && (step - 1) < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                        Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);// 标识走通
                    }
                    EventBus.getDefault().post(new InfoJumpStapEvent());

                } else {
                    // A false status shows the server's own message and leaves the step
                    // unfinished.
                    showError(infoExtractBoolBean.getError_msg());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                // Any thrown error is turned into a display message by HttpFailResponse.
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessPhoneInfoFragment.this));
            }
        });

    }

    @OnClick({R.id.tv_commit, R.id.rlt_code_la})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_code_la:
                startActivity(new Intent(context, PhoneBelongingActivity.class));
                break;
            case R.id.tv_commit:
                // Trimming means a number made only of spaces is rejected with a toast and never
                // sent.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_572));
                    return;
                }
                postPhoneData();
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Registering on becoming visible lets the fragment receive events even if it is shown
        // before initView runs; becoming hidden does not unregister it.
        if (isVisibleToUser) {
            //注册Event事件
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
}
