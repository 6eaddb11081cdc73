/*
 * Collects a phone number for one numbered step of a multi-step information form and submits it to
 * the server. The step number comes from the fragment arguments, and setupViews uses it to find
 * that step in the shared Constants.infoNewAreaBeanS, prefilling and locking or unlocking the
 * input. The commit button rejects an empty number and then sends phone plus step through
 * putUserIdCardInfo. On success the matching step entry is marked finished and an
 * InfoJumpStapEvent is posted. EventBus delivers the dialing code for the code label and refills
 * the number, with registration in setupViews or on becoming visible and removal in onDestroy.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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

public class PhoneInfoFragment extends BaseFragment {
    @BindView(R.id.rlt_code_la)
    RelativeLayout rltCodeLa;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.activity_edit_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_phone_title)
    TextView mTvInputPhoneTitle_s;
    @BindView(R.id.tv_phone_content)
    TextView mTvInputPhoneContent_s;
    /**
     * 1-based position of this form step in the shared step list, so step - 1 is the list index
     * used when reading and marking is_finish.
     */
    private int step;
    //是否可见
    private boolean isVisibleToUser;

    /**
     * Request body reused on every submit; the keys "phone" and "step" are overwritten each time,
     * so a repeated submit sends the current input.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @SuppressLint("CheckResult")
    private void postPhoneData() {
        hashMap.put("phone", etPhone.getText().toString().trim());
        hashMap.put("step", step);
        // Each path below calls hideLoading, the success consumer and the error consumer alike, so
        // the loading state set here is always cleared.
        showLoading();
        RetrofitManager.build(getContext())
                .putUserIdCardInfo(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean bean) throws Exception {
                        hideLoading();
                        if (bean.isStatus()) {
                            // The bounds check keeps get(step - 1) in range; for example, step 3
                            // with a two-entry list skips the marking but still posts the jump
                            // event below.
                            if (Constants.infoNewAreaBeanS != null
                                    && Constants.infoNewAreaBeanS.getData() != null
                                    && Constants.infoNewAreaBeanS.getData().getStep() != null
                                    && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                                    && step - 1 >= 0
                                    && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                            }
                            // Posted after the step is marked finished, so subscribers that read
                            // the shared bean already see is_finish set to 1.
                            EventBus.getDefault().post(new InfoJumpStapEvent());
                        } else {
                            // The server answered but reported failure, so its error message is
                            // shown and the step stays unfinished.
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        hideLoading();
                        // Transport or parsing failures are turned into a display message by
                        // HttpFailResponse, with this fragment passed as context.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(e, MyApplication.getInstance(), PhoneInfoFragment.this));
                    }
                });
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_phone_info_layout, viewGroup, false);
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // setUserVisibleHint may already have registered this fragment, and EventBus throws when
        // the same subscriber registers twice, so the check comes first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Drops values left from an earlier view setup before this step's data is loaded.
        hashMap.clear();
        // Arguments must be present; a missing "phone" key yields 0, which fails the step - 1 >= 0
        // check below, so nothing is prefilled.
        step = getArguments().getInt("phone");
        // The input is prefilled only when this step is already finished. An is_check of 2 locks
        // the field and hides the commit button and the content text. Any other value keeps the
        // field editable and leaves the commit button as the layout declares it.
        if (Constants.infoNewAreaBeanS != null
                && Constants.infoNewAreaBeanS.getData() != null
                && Constants.infoNewAreaBeanS.getData().getAll() != null
                && Constants.infoNewAreaBeanS.getData().getStep() != null
                && Constants.infoNewAreaBeanS.getData().getStep().size() > 0
                && step - 1 >= 0
                && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()
                && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {
            if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                etPhone.setEnabled(false);
                mTvCommit.setVisibility(View.GONE);
                mTvInputPhoneContent_s.setVisibility(View.GONE);
                mTvInputPhoneTitle_s.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_571));
            } else {
                etPhone.setEnabled(true);
                mTvInputPhoneContent_s.setVisibility(View.GONE);
                mTvInputPhoneTitle_s.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_602));
            }
            String phone = Constants.infoNewAreaBeanS.getData().getAll().getPhone();
            // An empty server value leaves the field as it is instead of clearing it.
            if (!TextUtils.isEmpty(phone)) {
                etPhone.setText(phone);
            }
        }
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            if (tvPhoneCode != null)
                tvPhoneCode.setText(event.phoneCode + "");
        }
    }


    @Subscribe
    public void initDataEvent(InfoInitDataEvent event) {
        if (event != null && etPhone != null) {
            if (Constants.infoNewAreaBeanS != null
                    && Constants.infoNewAreaBeanS.getData() != null
                    && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                String phone = Constants.infoNewAreaBeanS.getData().getAll().getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    etPhone.setText(phone);
                }
            }
        }
    }

    @OnClick({R.id.rlt_code_la, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_code_la:
                // Opens PhoneBelongingActivity; the chosen code comes back through
                // getCityPhoneEvent, not through an activity result.
                startActivity(new Intent(mContext, PhoneBelongingActivity.class));
                break;
            case R.id.tv_commit:
                // The input is trimmed first, so an entry of only spaces counts as empty and shows
                // a toast instead of submitting.
                if (etPhone.getText().toString().trim().isEmpty()) {
                    Util.showTextBToast2(App.INSTANCE, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_572));
                    return;
                }
                postPhoneData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in setupViews and setUserVisibleHint so the bus no longer
        // holds this fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
}
