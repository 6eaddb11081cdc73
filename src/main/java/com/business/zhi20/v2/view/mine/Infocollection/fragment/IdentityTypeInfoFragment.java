/*
 * Lets the user pick one of three identity types in a list and submits the choice together with a
 * step number. When that step is already finished in the shared Constants.infoNewAreaBeanS, the
 * earlier choice is restored. initView reads the step from the "identityType" argument and calls
 * initData, which rebuilds mData and hands it to the adapter. Tapping an item moves the single
 * selection and sets type and infoIdentityTypeBean. On commit, type 3 first checks through
 * getMyInfos that an email is bound and opens BindEmailActivity with request 1012 if it is not;
 * other types submit directly. A successful submit updates the shared step data and posts
 * IndentityEvent and InfoJumpStapEvent, while an InfoInitDataEvent resets the list.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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

public class IdentityTypeInfoFragment extends BaseFragment {

    @BindView(R.id.rlv_identity_type) RecyclerView recyclerView;
    @BindView(R.id.rlt_no_data) RelativeLayout rltNoData;
    @BindView(R.id.tv_commit) TextView mTvCommit;
    private LinearLayoutManager layoutManager;
    private IdentityTypeAdapter identityTypeAdapter;

    /**
     * One-based step number from the "identityType" argument; step - 1 indexes the shared step
     * list, and the value itself is sent with the submit.
     */
    private int step;
    /**
     * Selected identity type code, 1 to 3; initData resets it to 1, and it is carried onward in
     * InfoJumpStapEvent.
     */
    private int type;

    /**
     * Currently selected item; its type, not the type field, is what the submit sends as
     * identity_type.
     */
    private InfoIdentityTypeBean infoIdentityTypeBean;
    private boolean isVisibleToUser;
    /**
     * Request body for the submit; initData clears it and postTypesIdentityData refills it.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_identity_type_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Guarded because setUserVisibleHint may already have registered this fragment, and
        // EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        layoutManager = new LinearLayoutManager(context);
        identityTypeAdapter = new IdentityTypeAdapter(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(identityTypeAdapter);
        // Read before initData, which needs step to decide whether the saved choice applies.
        step = getArguments().getInt("identityType");
        initData();
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        identityTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clears every flag first so exactly one item ends up selected; tapping position
                // 2, for example, leaves only type 3 selected.
                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).setSelect(false);
                }
                type = mData.get(position).getType();
                mData.get(position).setSelect(true);
                infoIdentityTypeBean = mData.get(position);
                identityTypeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int position, View view) {

            }
        });
    }

    /**
     * Rebuilds the list whenever another part of the flow posts InfoInitDataEvent, discarding any
     * tap that was not submitted.
     */
    @Subscribe
    public void initDataEvent(InfoInitDataEvent InfoInitDataEvent) {
        if (InfoInitDataEvent != null) {
            initData();
        }
    }

    /**
     * Fixed options held in type order 1, 2, 3; each initData call rebuilds them.
     */
    private List<InfoIdentityTypeBean> mData = new ArrayList<>();

    private void initData() {
        // Resets to the default state, with type 1 selected, before any saved state is applied.
        hashMap.clear();
        mData.clear();
        type = 1;
        infoIdentityTypeBean = new InfoIdentityTypeBean(1, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_575), "没有营业执照", true);
        mData.add(infoIdentityTypeBean);
        mData.add(new InfoIdentityTypeBean(2, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_577), "有个体户营业执照", false));
        mData.add(new InfoIdentityTypeBean(3, App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_578), "有公司/企业营业执照", false));

        InfoGetBean infoNewAreaBeanS = Constants.infoNewAreaBeanS;
        if (infoNewAreaBeanS != null && infoNewAreaBeanS.getData() != null && infoNewAreaBeanS.getData().getAll() != null) {
            // An is_check value of 2 hides the commit button, so the choice shown cannot be
            // submitted again from here.
            if (infoNewAreaBeanS.getData().getAll().getIs_check() == 2){
                mTvCommit.setVisibility(View.GONE);
            }
            if (Constants.infoNewAreaBeanS.getData().getStep() != null && Constants.infoNewAreaBeanS.getData().getStep().size() > 0) {
                // The saved type is restored only when the step list has an entry at step - 1 that
                // is marked finished; step 1, for example, reads entry 0. If the saved
                // identity_type matches none of 1 to 3, every item ends unselected while type and
                // infoIdentityTypeBean keep their type 1 defaults.
                if (step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size() && Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).getIs_finish() == 1) {
                    for (int i = 0; i < mData.size(); i++) {
                        if (mData.get(i).getType() == Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type()) {
                            type = Constants.infoNewAreaBeanS.getData().getAll().getIdentity_type();
                            infoIdentityTypeBean = mData.get(i);
                            mData.get(i).setSelect(true);
                        } else {
                            mData.get(i).setSelect(false);
                        }
                    }
                }
            }
        }
        identityTypeAdapter.setData(mData);
    }

    @OnClick({R.id.tv_commit}) public void onClick(View view) {
        if(view.getId() == R.id.tv_commit){
            // Type 3 needs a bound email before it is submitted; other types submit at once.
            if (type == 3) {
               isBingEmail();
            } else {
                showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
                postTypesIdentityData();
            }

        }
    }

    /**
     * 是否已绑定邮箱
     */
    @SuppressLint("CheckResult")
    private void isBingEmail(){
        // On the path that goes on to submit, the loading indicator stays up, and
        // postTypesIdentityData hides it when the request completes.
        showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
        RetrofitManager.build(getContext())
            .getMyInfos()
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(new Consumer<MyInfos>() {
                @Override public void accept(MyInfos myInfos) throws Exception {
                    if (myInfos.isStatus()) {
                        // A missing email sends the user to bind one; the submit then resumes in
                        // onActivityResult when the result is BINDA_OK.
                        if (TextUtils.isEmpty(myInfos.getData().getEmail()) || myInfos.getData().getEmail() == null){
                            hideLoading();
                            Intent intent = new Intent(context, BindEmailActivity.class);
                            intent.putExtra("isNeedBingeMail",true);
                            startActivityForResult(intent,1012);
                        } else {
                            postTypesIdentityData();
                        }
                    } else {
                        hideLoading();
                        showError(myInfos.getError_msg());
                    }
                }
            }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                    hideLoading();
                    // HttpFailResponse turns the throwable into a message to show the user.
                    String erroStr = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(),
                        IdentityTypeInfoFragment.this);
                    showError(erroStr);
                }
            });
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful bind from the request started in isBingEmail continues the submit; any
        // other result leaves the choice unsent.
        if(requestCode == 1012 && resultCode == BindEmailActivity.BINDA_OK){
            showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
            postTypesIdentityData();
        }
    }

    /**
     * Sends identity_type from the selected item along with step. On success it marks the local
     * copy of that step finished, so a later initData restores this choice.
     */
    @SuppressLint("CheckResult")
    private void postTypesIdentityData() {
        hashMap.put("identity_type", infoIdentityTypeBean.getType());// 1 没有营业执照；2 有个体户营业执照；3 有公司/企业营业执照;
        hashMap.put("step", step);
        RetrofitManager.build(getContext())
            .putUserIdCardInfo(hashMap)
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(new Consumer<InfoExtractBoolBean>() {
                @Override public void accept(InfoExtractBoolBean infoExtractBoolBean) throws Exception {
                    hideLoading();
                    if (infoExtractBoolBean.isStatus()) {
                        // Writes into the shared Constants data so other screens and a later
                        // initData see the saved type without fetching it again.
                        InfoGetBean infoNewAreaBeanS = Constants.infoNewAreaBeanS;
                        if (infoNewAreaBeanS != null) {
                            if (infoNewAreaBeanS.getData().getAll() != null) {
                                Constants.infoNewAreaBeanS.getData().getAll().setIdentity_type(type);
                            }
                            if (Constants.infoNewAreaBeanS.getData().getStep() != null) {
                                if (step - 1 >= 0 && step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                    Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                                }
                            }
                        }
                        // Posted only after a successful response; InfoJumpStapEvent carries the
                        // chosen type to its listeners.
                        EventBus.getDefault().post(new IndentityEvent());
                        EventBus.getDefault().post(new InfoJumpStapEvent(type));
                    } else {
                        showError(infoExtractBoolBean.getError_msg());
                    }

                }
            }, new Consumer<Throwable>() {
                @Override public void accept(Throwable throwable) throws Exception {
                    hideLoading();
                    String erroStr = HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                        MyApplication.getInstance(), IdentityTypeInfoFragment.this);
                    showError(erroStr);
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initView or setUserVisibleHint.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Also stores the visibility flag.
     */
    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Becoming visible registers for events if the fragment is not already registered;
        // becoming hidden does not unregister.
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
}
