/*
 * Lets the user pick one of three identity areas for a signing step and submits that choice. The
 * selection is kept as a country code string that the row taps change. The initial state comes
 * from the shared cache Constants.infoNewAreaBeanS: when it reports is_check 2, the screen becomes
 * a read-only view of the saved choice. A commit tap sends country and step to the server; on
 * success the cache is updated and an InfoJumpStapEvent is posted, and on failure an error is
 * shown. EventBus registration starts in initView or when the fragment becomes visible, and ends
 * in onDestroy, so that InfoInitDataEvent can refresh the screen.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.constants.Constants;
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

public class BusinessIdentityAreaFragment extends BaseFragment {

    @BindView(R.id.rltSelectChina)
    RelativeLayout rltSelectChina;
    @BindView(R.id.ivSelectChina)
    ImageView ivSelectChina;
    @BindView(R.id.rltSelectGAT)
    RelativeLayout rltSelectGAT;
    @BindView(R.id.ivSelectGAT)
    ImageView ivSelectGAT;
    @BindView(R.id.rltSelectAbroad)
    RelativeLayout rltSelectAbroad;
    @BindView(R.id.ivSelectAbroad)
    ImageView ivSelectAbroad;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    /**
     * Request body for the submit call; the same map is reused on every submit, so each call
     * overwrites the country and step keys.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();
    //国籍
    private String country;
    /**
     * Position of this page in the signing steps, read from the "nationality" argument; the submit
     * call sends it, and after success step minus one indexes the cached step list.
     */
    private int step;
    private boolean isVisibleToUser;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_identity_area_layout, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registration is guarded because setUserVisibleHint may already have registered this
        // fragment, and registering twice would make EventBus throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() is dereferenced without a check, so the fragment must be created with an
        // arguments bundle.
        step = getArguments().getInt("nationality");
        initData();
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent infoInitDataEvent) {
        // tvCommit is non-null only while Butter Knife bindings exist, so an event that arrives
        // before the views are bound or after they are released is ignored instead of touching
        // null views.
        if (infoInitDataEvent != null && tvCommit != null) {
            initData();
        }
    }

    private void initData() {
        // Each level of the cached object is checked before use; if any level is missing, the else
        // branch at the end sets up a new, editable selection.
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
            country = Constants.infoNewAreaBeanS.getData().getAll().getCountry();
            // An is_check value of 2 locks the screen: the rows stop reacting to taps, only the
            // saved area's row is shown with a selected icon, and the commit button is hidden.
            if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                rltSelectChina.setClickable(false);
                rltSelectGAT.setClickable(false);
                rltSelectAbroad.setClickable(false);

                // country "1": China, "2": abroad, "3": GAT
                int identityType = -1;
                // A null country is mapped to the empty string so the switch does not throw; like
                // any other unknown code, it falls to default and leaves identityType at -1.
                switch (country == null ? "" : country) {
                    case "1":
                        identityType = 0;
                        break;
                    case "2":
                        identityType = 1;
                        break;
                    case "3":
                        identityType = 2;
                        break;
                    default:
                        break;
                }
                // With identityType -1 none of these branches runs, so row visibility stays as it
                // was before this call.
                if (identityType == 0) {
                    rltSelectChina.setVisibility(View.VISIBLE);
                    ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
                    rltSelectGAT.setVisibility(View.GONE);
                    rltSelectAbroad.setVisibility(View.GONE);

                } else if (identityType == 1) {
                    rltSelectChina.setVisibility(View.GONE);
                    rltSelectGAT.setVisibility(View.GONE);
                    rltSelectAbroad.setVisibility(View.VISIBLE);
                    ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_select);
                } else if (identityType == 2) {
                    rltSelectChina.setVisibility(View.GONE);
                    rltSelectGAT.setVisibility(View.VISIBLE);
                    ivSelectGAT.setImageResource(R.mipmap.zhi_v2_select);
                    rltSelectAbroad.setVisibility(View.GONE);
                }
                tvCommit.setVisibility(View.GONE);
            } else {
                // In the editable state the commit button and only the first row are shown, while
                // the other two rows are hidden; the icons below still mirror the cached country
                // code.
                tvCommit.setVisibility(View.VISIBLE);
                rltSelectChina.setVisibility(View.VISIBLE);
                rltSelectGAT.setVisibility(View.GONE);
                rltSelectAbroad.setVisibility(View.GONE);
                int identityType;
                switch (country == null ? "" : country) {
                    case "1":
                        identityType = 0;
                        break;
                    case "2":
                        identityType = 1;
                        break;
                    case "3":
                        identityType = 2;
                        break;
                    default:
                        identityType = -1;
                        break;
                }
                if (identityType == 0) {
                    ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
                    ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                    ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                } else if (identityType == 1) {
                    ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_select);
                    ivSelectChina.setImageResource(R.mipmap.zhi_v2_unselect);
                    ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                } else if (identityType == 2) {
                    ivSelectGAT.setImageResource(R.mipmap.zhi_v2_select);
                    ivSelectChina.setImageResource(R.mipmap.zhi_v2_unselect);
                    ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                }
            }
        } else {
            // With no cached data, the first option is chosen by default, so a commit made without
            // tapping any row sends "1".
            country = "1";
            ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
            ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
            ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
            rltSelectChina.setVisibility(View.VISIBLE);
            rltSelectGAT.setVisibility(View.GONE);
            rltSelectAbroad.setVisibility(View.GONE);
            tvCommit.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.rltSelectChina, R.id.rltSelectAbroad, R.id.rltSelectGAT, R.id.tvCommit})
    public void onClick(View view) {
        // Each row tap sets the country code and swaps the icons so that exactly one option
        // appears selected; the code set here is the value sent on the next commit.
        switch (view.getId()) {
            case R.id.rltSelectChina:
                country = "1";
                ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
                ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                break;
            case R.id.rltSelectGAT:
                country = "3";
                ivSelectGAT.setImageResource(R.mipmap.zhi_v2_select);
                ivSelectChina.setImageResource(R.mipmap.zhi_v2_unselect);
                ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                break;
            case R.id.rltSelectAbroad:
                country = "2";
                ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_select);
                ivSelectChina.setImageResource(R.mipmap.zhi_v2_unselect);
                ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                break;
            case R.id.tvCommit:
                ((BaseActivity) activity).showLoading(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_99));
                // The loading indicator is shown before the request starts; the failure paths
                // below hide it again.
                postTypesIdentityData();
                break;


            default:
                break;
        }
    }

    /**
     * Sends country and step through Retrofit, with RxUtil.rxSchedulerHelper choosing the threads.
     * The two Consumers handle a reply whose status is false and a transport error separately.
     */
    @SuppressLint("CheckResult")
    private void postTypesIdentityData() {
        hashMap.put("country", country);
        hashMap.put("step", step);
        RetrofitManager.build(getContext()).putBusinessSignCardInfo(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean infoPersonalExtractBean) throws Exception {
                        if (infoPersonalExtractBean.isStatus()) {
                            // On success the shared cache is updated to match the server, so a
                            // later initData or another page reads the new country without a new
                            // fetch.
                            if (Constants.infoNewAreaBeanS != null) {
                                if (Constants.infoNewAreaBeanS.getData().getAll() != null) {
                                    Constants.infoNewAreaBeanS.getData().getAll().setCountry(country);
                                }
                                // Marks this step finished only when step minus one is a valid
                                // list index; for example, step 3 with a five-entry list marks
                                // index 2, while step 0 or step 6 changes nothing.
                                if ((Constants.infoNewAreaBeanS.getData().getStep() != null) && !(step - 1 < 0)) {
                                    if (step - 1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                        Constants.infoNewAreaBeanS.getData().getStep().get(step - 1).setIs_finish(1);
                                    }
                                }
                            }
                            // The new country code is carried in the event so that subscribers can
                            // react to it.
                            EventBus.getDefault().post(new InfoJumpStapEvent(country));
                        } else {
                            ((BaseActivity) activity).hideLoading();
                            // A reply with status false is shown using the server's error_msg, and
                            // the cache is left unchanged.
                            showError(infoPersonalExtractBean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((BaseActivity) activity).hideLoading();
                        // A network or parsing failure is turned into a message by
                        // HttpFailResponse before it is shown.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), BusinessIdentityAreaFragment.this));
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Registers again when the page becomes visible, so the fragment can receive events even
        // if it was never registered or was unregistered earlier.
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops the global EventBus from holding on to this fragment
        // and sending it events after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
