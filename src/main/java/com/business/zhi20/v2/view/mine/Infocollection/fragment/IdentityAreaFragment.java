/*
 * Lets the user pick one of three regions for identity information, shows the choice saved in the
 * shared Constants.infoNewAreaBeanS, and submits it. initView registers with EventBus, reads the
 * step number from the arguments and calls initData, and each InfoInitDataEvent runs initData
 * again once the views exist. Tapping a row sets country and the check icons. Tapping commit shows
 * a loading dialog and calls postTypesIdentityData, which sends country and step, updates the
 * shared bean when the server reports success, and posts InfoJumpStapEvent. When the saved
 * is_check is 2, the rows are locked, only the saved choice stays visible, and commit is hidden.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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

public class IdentityAreaFragment extends BaseFragment {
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


    // "1" = China, "2" = abroad, "3" = GAT
    private String country;
    /**
     * Read from the "nationality" argument in initView. It is sent with the request and used as a
     * one-based index into the shared step list.
     */
    private int step;

    private boolean isVisibleToUser;

    /**
     * Written only by postTypesIdentityData, which overwrites the keys country and step on every
     * submit.
     */
    private HashMap<String, Object> hashMap = new HashMap<>();

    /**
     * The Disposable returned by subscribe is not kept, so the lint check for ignored results is
     * suppressed.
     */
    @SuppressLint("CheckResult")
    private void postTypesIdentityData() {
        hashMap.put("country", country);
        hashMap.put("step", step);
        RetrofitManager.build(getContext())
                .putUserIdCardInfo(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<InfoExtractBoolBean>() {
                    @Override
                    public void accept(InfoExtractBoolBean bean) throws Exception {
                        // On a success status the shared bean is updated in place, so any later
                        // initData run shows the submitted country.
                        if (bean.isStatus()) {
                            if (Constants.infoNewAreaBeanS != null) {
                                if (Constants.infoNewAreaBeanS.getData().getAll() != null) {
                                    Constants.infoNewAreaBeanS.getData().getAll().setCountry(country);
                                }
                                if (Constants.infoNewAreaBeanS.getData().getStep() != null) {
                                    // step is one-based: step 3 marks index 2 as finished. A step
                                    // of 0, or one past the list size, is skipped and does not
                                    // throw.
                                    if (step-1 >=0 && step-1 < Constants.infoNewAreaBeanS.getData().getStep().size()) {
                                        Constants.infoNewAreaBeanS.getData().getStep().get(step-1).setIs_finish(1);
                                    }
                                }
                            }
                            // Only the two failure paths hide the loading dialog here; this path
                            // leaves it for whatever handles the jump event.
                            EventBus.getDefault().post(new InfoJumpStapEvent(country));
                        } else {
                            ((BaseActivity) activity).hideLoading();
                            showError(bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ((BaseActivity) activity).hideLoading();
                        // exceptionInfo turns the throwable into a message to show, given the
                        // application and this fragment.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), IdentityAreaFragment.this));
                    }
                });
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_identity_area_layout, container, false);
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The check prevents a second registration, because setUserVisibleHint may already have
        // registered this fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments must be set before the view is created. A missing "nationality" key gives 0,
        // which the index check on success then skips.
        step = getArguments().getInt("nationality");
        initData();
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent infoInitDataEvent){
        // tvCommit is null until the views are bound, so events that arrive earlier are ignored
        // and initData never touches unbound views.
        if (infoInitDataEvent != null && tvCommit != null){
            initData();
        }
    }


    private void initData(){
        // With no loaded data, the else branch starts the form with country "1" selected, all
        // three rows visible and commit shown.
        if (Constants.infoNewAreaBeanS != null
                && Constants.infoNewAreaBeanS.getData() != null
                && Constants.infoNewAreaBeanS.getData().getAll() != null) {
            country = Constants.infoNewAreaBeanS.getData().getAll().getCountry();
            int isCheck = Constants.infoNewAreaBeanS.getData().getAll().getIs_check();
            // is_check 2 locks the form: the rows stop responding to taps, only the saved region's
            // row is left visible with its check icon, and commit is hidden.
            if (isCheck == 2) {
                rltSelectChina.setClickable(false);
                rltSelectGAT.setClickable(false);
                rltSelectAbroad.setClickable(false);

                int selectId = -1;
                // A switch on a null String throws, so null is mapped to the empty string. Any
                // unknown value leaves selectId at -1 and changes no row.
                switch (country == null ? "" : country) {
                    // For example, country "2" gives selectId 1, which leaves only the abroad row
                    // visible, and "3" gives 2, which leaves only the GAT row.
                    case "1":
                        selectId = 0;
                        break;
                    case "2":
                        selectId = 1;
                        break;
                    case "3":
                        selectId = 2;
                        break;
                }
                // With selectId -1 every row keeps its current visibility, though commit is still
                // hidden below.
                switch (selectId) {
                    case 0:
                        rltSelectChina.setVisibility(View.VISIBLE);
                        ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
                        rltSelectGAT.setVisibility(View.GONE);
                        rltSelectAbroad.setVisibility(View.GONE);
                        break;
                    case 1:
                        rltSelectChina.setVisibility(View.GONE);
                        rltSelectGAT.setVisibility(View.GONE);
                        rltSelectAbroad.setVisibility(View.VISIBLE);
                        ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_select);
                        break;
                    case 2:
                        rltSelectChina.setVisibility(View.GONE);
                        rltSelectGAT.setVisibility(View.VISIBLE);
                        ivSelectGAT.setImageResource(R.mipmap.zhi_v2_select);
                        rltSelectAbroad.setVisibility(View.GONE);
                        break;
                }
                tvCommit.setVisibility(View.GONE);
            } else {

                // Editable mode: only the icons are set to match the saved region, and row
                // visibility is left as it is.
                tvCommit.setVisibility(View.VISIBLE);
                int selectId = -1;
                switch (country == null ? "" : country) {
                    case "1":
                        selectId = 0;
                        break;
                    case "2":
                        selectId = 1;
                        break;
                    case "3":
                        selectId = 2;
                        break;
                }
                switch (selectId){
                    case 0:
                        ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
                        ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                        ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                        break;
                    case 1:
                        ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_select);
                        ivSelectChina.setImageResource(R.mipmap.zhi_v2_unselect);
                        ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                        break;
                    case 2:
                        ivSelectGAT.setImageResource(R.mipmap.zhi_v2_select);
                        ivSelectChina.setImageResource(R.mipmap.zhi_v2_unselect);
                        ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                        break;
                }
            }
        } else {
            country = "1";
            ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
            ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
            ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
            rltSelectChina.setVisibility(View.VISIBLE);
            rltSelectGAT.setVisibility(View.VISIBLE);
            rltSelectAbroad.setVisibility(View.VISIBLE);
            tvCommit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Row taps change only local state and icons; nothing is sent until commit is tapped.
     */
    @OnClick({R.id.tvCommit,R.id.rltSelectChina,R.id.rltSelectGAT,R.id.rltSelectAbroad})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rltSelectChina:
                country = "1";
                ivSelectChina.setImageResource(R.mipmap.zhi_v2_select);
                ivSelectGAT.setImageResource(R.mipmap.zhi_v2_unselect);
                ivSelectAbroad.setImageResource(R.mipmap.zhi_v2_unselect);
                break;
            case R.id.rltSelectGAT:
                // The GAT row maps to "3" and the abroad row to "2", the same codes the switches
                // in initData read.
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
                // The request reads country at this moment, so the last row tapped before commit
                // is the one submitted.
                postTypesIdentityData();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs the registrations made in initView and setUserVisibleHint. The check keeps
        // unregister from running on a fragment that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Becoming visible can come before initView, so registration may happen here first. The
        // check avoids registering twice, which EventBus rejects.
        if (isVisibleToUser && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
