/*
 * Lets the user pick one of two identity types for a business sign-up step and sends that choice,
 * with the step number, to the server. initView reads the step from the arguments, and initData
 * builds the two-item list with type 2 preselected. When the shared Constants.infoNewAreaBeanS
 * marks this step finished, initData restores the saved choice. Item clicks keep type and
 * infoIdentityTypeBean in step, and the commit button submits them; for type 3 it first makes sure
 * the account has an email, detouring through BindEmailActivity when it has none. On success it
 * updates the shared bean and posts IndentityEvent and InfoJumpStapEvent(type) so other screens
 * can react.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.InfoIdentityTypeBean;
import com.business.zhi20.v2.view.mine.Infocollection.adapter.IdentityTypeAdapter;
import com.business.zhi20.v2.view.mine.activity.BindEmailActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.IndentityEvent;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.InfoExtractBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnItemClickListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 此页面为身份类型信息录入界面
 * 2: 有个体户营业执照   3: 有公司营业执照
 */
public class BusinessIdentityTypeInfoFragment extends BaseFragment {

    @BindView(R.id.rlv_identity_type)
    RecyclerView recyclerView;
    @BindView(R.id.rlt_no_data)
   RelativeLayout rltNoData;
    @BindView(R.id.tv_commit)
   TextView mTvCommit;
    /**
     * Request body for putBusinessSignCardInfo. It is cleared in initData and refilled on every
     * submit, so the identity_type and step keys are overwritten rather than duplicated.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    /**
     * The selected list item; its type is what gets sent as identity_type, so every place that
     * changes the selection sets this together with type.
     */
    private InfoIdentityTypeBean infoIdentityTypeBean;
    //类型列表
    private List<InfoIdentityTypeBean> mData = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private IdentityTypeAdapter identityTypeAdapter;
    private boolean isVisibleToUser;

    /**
     * Selected identity type code (2 or 3, per the class comment). It chooses the email-check
     * branch on commit, is written into the shared bean, and is carried by InfoJumpStapEvent. The
     * step below is 1-based and is read as index step-1 of the shared step list.
     */
    private int type;
    // 步骤值
    private int step;

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_identity_type_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration also happens in setUserVisibleHint, and EventBus throws if an object
        // registers twice, so each path checks first.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(mContext);
        identityTypeAdapter = new IdentityTypeAdapter(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(identityTypeAdapter);
        // The step number arrives under the "identityType" key; getArguments() must be non-null
        // here. For example, step 1 maps to entry 0 of the shared step list.
        step=getArguments().getInt("identityType");
        // Must run after the adapter exists, because initData ends with
        // identityTypeAdapter.setData.
        initData();
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        identityTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single selection: every flag is cleared before the tapped item is marked, so at
                // most one item shows as chosen.
                for (int i=0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                type=mData.get(position).getType();
                mData.get(position).setSelect(true);
                infoIdentityTypeBean = mData.get(position);
                // A full refresh redraws both the previously selected row and the new one.
                identityTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int position, View viewItem) {

            }
        });
    }

    private void initData() {
        // Clearing first lets InfoInitDataEvent call this repeatedly without appending duplicate
        // items.
        hashMap.clear();
        mData.clear();
        // Default selection is type 2, matching the true flag on the first item built below.
        type=2;
        infoIdentityTypeBean = new InfoIdentityTypeBean(2, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_577), "有个体户营业执照", true);
        mData.add(infoIdentityTypeBean);
        mData.add(new InfoIdentityTypeBean(3, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_578), "有公司/企业营业执照", false));
        if (Constants.infoNewAreaBeanS!=null&&Constants.infoNewAreaBeanS.getData() != null&&Constants.infoNewAreaBeanS.getData().getAll()!=null){
            // When is_check equals 2 the commit button is hidden, and nothing in this class shows
            // it again.
            if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check()==2){
                mTvCommit.setVisibility(View.GONE);
            }
            // Restores the saved identity_type only when entry step-1 exists and has is_finish 1.
            // For example, with step 2 and a two-entry list, index 1 is checked, and a saved type
            // 3 selects the second item.
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null
                    && Constants.infoNewAreaBeanS.getData().getStep() != null &&
                    Constants.infoNewAreaBeanS.getData().getStep().size() > 0 &&
                    step-1 >=0 && step-1<Constants.infoNewAreaBeanS.getData().getStep().size() &&
                    Constants.infoNewAreaBeanS.getData().getStep().get(step-1).getIs_finish() == 1) {
                for (int i=0; i < mData.size(); i++) {
                    if (mData.get(i).getType() == Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type()) {
                        type=Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type();
                        infoIdentityTypeBean=mData.get(i);
                        mData.get(i).setSelect(true);
                    }else {
                        mData.get(i).setSelect(false);
                    }
                }
            }
        }
        identityTypeAdapter.setData(mData);
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {

            // Type 3 needs a bound email before submitting; type 2 submits directly. The loading
            // dialog is shown here because postTypesIdentityData only hides it.
            if (type==3){
                isBingEmail();
            }else {
                showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
                postTypesIdentityData();
            }

        }
    }

    /**
     * Runs on the posting thread (the EventBus default), and initData touches views, so this event
     * must be posted from the main thread.
     */
    @Subscribe
    public void initDataEvent(InfoInitDataEvent infoInitDataEvent) {
        if (infoInitDataEvent != null) {
            initData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Submission resumes only when BindEmailActivity returns BINDA_OK for the request code
        // used in isBingEmail. Any other result leaves nothing submitted and the loading dialog
        // already hidden.
        if (requestCode==1012&&resultCode==BindEmailActivity.BINDA_OK) {
            showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
            postTypesIdentityData();
        }
    }

    /**
     * @description: 判断是否绑定邮箱
     * @Method: isBingEmail
     */
    @SuppressLint("CheckResult")
    private void isBingEmail() {
        showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
        // On the path where an email exists, the loading dialog stays up and postTypesIdentityData
        // hides it when its own request finishes.
        RetrofitManager.build(getContext()).getMyInfos()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        (MyInfos myInfos) -> {
                            if (myInfos.isStatus()) {
                                if (TextUtils.isEmpty(myInfos.getData().getEmail()) || myInfos.getData().getEmail() == null) {
                                    hideLoading();
                                    Intent intent = new Intent(mContext, BindEmailActivity.class);
                                    intent.putExtra("isNeedBingeMail", true);
                                    // The outcome comes back through onActivityResult with request
                                    // code 1012.
                                    startActivityForResult(intent, 1012);
                                } else {
                                    postTypesIdentityData();
                                }
                            } else {
                                hideLoading();
                                showError(myInfos.getError_msg());
                            }
                        }, (Throwable throwable) -> {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessIdentityTypeInfoFragment.this));
                        });
    }

    /**
     * @description: 录入身份类型接口
     * @Method: postTypesIdentityData
     */
    @SuppressLint("CheckResult")
    private void postTypesIdentityData() {
        hashMap.put("identity_type", infoIdentityTypeBean.getType());
        hashMap.put("step", step);
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        (InfoExtractBoolBean infoExtractBoolBean) -> {
                            // The dialog is hidden first so it closes on both success and a false
                            // status.
                            hideLoading();
                            if (infoExtractBoolBean.isStatus()) {
                                // Writing the new type and the finished flag into the shared bean
                                // means a later initData restores this choice without reloading
                                // from the server.
                                if (Constants.infoNewAreaBeanS!=null) {
                                  if (Constants.infoNewAreaBeanS.getData().getAll() != null) {
                                      Constants.infoNewAreaBeanS.getData().getAll().setIdentity_type(type);
                                  }
                                    // Uses the same step-1 bounds check as initData, so an
                                    // out-of-range step updates nothing.
                                    if (Constants.infoNewAreaBeanS.getData().getStep() != null &&  step-1>=0 && step-1<Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                        Constants.infoNewAreaBeanS.getData().getStep().get(step-1).setIs_finish(1);
                                    }
                               }
                                // IndentityEvent signals that the identity data changed;
                                // InfoJumpStapEvent carries the chosen type so a listener can pick
                                // the next step.
                                EventBus.getDefault().post(new IndentityEvent());
                                EventBus.getDefault().post(new InfoJumpStapEvent(type));
                            } else {
                                showError(infoExtractBoolBean.getError_msg());
                            }
                        }, (Throwable throwable) -> {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessIdentityTypeInfoFragment.this));
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because registration may never have happened if the fragment was never shown or
        // initialized.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Registers whenever the fragment becomes visible, which can happen before initView runs;
        // the isRegistered guard keeps both paths from double-registering.
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }
}
