/*
 * Shows the review outcome of the signing flow, driven by the is_check value in the shared
 * Constants.infoNewAreaBeanS. initData chooses which of four panels is visible and fills the
 * pending, rejected or revision message from the bean, falling back to a string resource. It also
 * labels the bottom button. initView runs it once, and every InfoInitDataEvent reruns it. The
 * bottom button either opens MainActivity or, for a rejection, posts InfoJumpStapEvent(0, true)
 * instead; a second button calls startKeFu.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.eventbus.InfoJumpStapEvent;
import com.example.commonlib.widget.custom.CenterTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BusinessReviewStatusInfoFragment extends BaseFragment {

    @BindView(R.id.llt_commit_success)
    LinearLayout lltCommitSuccess;
    @BindView(R.id.llt_commit_fail)
    LinearLayout lltCommitFail;
    @BindView(R.id.llt_commit_update)
    LinearLayout llt_commit_update;
    @BindView(R.id.llt_success)
    LinearLayout lltSuccess;
    @BindView(R.id.tv_commit)
    TextView tvStatus;
    @BindView(R.id.tv_audit_fail_reason)
    TextView tvAuditFailReason;
    @BindView(R.id.tv_audit_waiting)
    CenterTextView tvAuditWaiting;
    @BindView(R.id.tv_info_update)
    CenterTextView tv_info_update;

    private boolean isVisibleToUser;
    /**
     * Starts at -1, which matches no branch in initData. Until the bean supplies a value, all
     * panels keep their layout visibility, the button keeps its layout text and clicks on it do
     * nothing.
     */
    private int is_check = -1;

    @Override
    protected View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.info_fragment_review_statues_info_layout, viewGroup, false);
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        //注册Event事件
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registering before initData means any InfoInitDataEvent posted after this point
            // triggers a refresh.
            EventBus.getDefault().register(this);
        }

        initData();
    }

    @OnClick({R.id.tv_commit,R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_kefu:// 客服
                startKeFu();
                break;
            case R.id.tv_commit:
                // Only 0, 1 and 2 open MainActivity, and only 3 posts the event; 4 and 9 share the
                // label of 0 to 2, but a click on them does nothing.
                if (is_check == 0 || is_check == 1 || is_check == 2) {
                    startActivity(new Intent(context, MainActivity.class));
                } else if( is_check == 3){ // 立即修订
                    EventBus.getDefault().post(new InfoJumpStapEvent(0,true));
                }
                break;
        }
    }

    // 刷新页面数据
    @Subscribe
    public void initDataEvent(InfoInitDataEvent cityPhoneEvent) {
        // Rereads the shared bean, so changes made by other steps show up without recreating the
        // fragment.
        if (cityPhoneEvent != null) {
            initData();
        }
    }

    // 获取数据源初始化页面
    private void initData() {
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                Constants.infoNewAreaBeanS.getData().getAll() != null) {
            // Assigned only when the bean is present; otherwise the previous is_check is kept, so
            // a refresh with a missing bean redraws the last known state.
            is_check = Constants.infoNewAreaBeanS.getData().getAll().getIs_check();
        }

        // 0 hides all four panels.
        if (is_check == 0) {
            lltSuccess.setVisibility(View.GONE);
            lltCommitSuccess.setVisibility(View.GONE);
            lltCommitFail.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);
        } else if (is_check == 1 || is_check == 4) {// 审核中
            lltCommitSuccess.setVisibility(View.VISIBLE);
            lltSuccess.setVisibility(View.GONE);
            lltCommitFail.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);


            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                    Constants.infoNewAreaBeanS.getData().getAll() != null) {
                // The alert message from the bean is preferred; an empty or missing one falls back
                // to a fixed string resource.
                if (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg())
                        && Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() != null) {
                    tvAuditWaiting.setText(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() + "");// 审核提示
                } else {
                    tvAuditWaiting.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_580));// 审核提示
                }

            } else {
                tvAuditWaiting.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_580));// 审核提示
            }

        } else if (is_check == 2) {// 通过
            lltSuccess.setVisibility(View.VISIBLE);
            lltCommitSuccess.setVisibility(View.GONE);
            lltCommitFail.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);
        } else if (is_check == 3) {// 驳回
            lltCommitFail.setVisibility(View.VISIBLE);
            lltSuccess.setVisibility(View.GONE);
            lltCommitSuccess.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);

            // The rejection reason comes from getOther_info() rather than getAll(), with its own
            // fallback string.
            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                    Constants.infoNewAreaBeanS.getData().getOther_info() != null &&
                    !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getOther_info().getError_msg()) &&
                    Constants.infoNewAreaBeanS.getData().getOther_info().getError_msg() != null) {
                tvAuditFailReason.setText(Constants.infoNewAreaBeanS.getData().getOther_info().getError_msg() + "");// 审核失败
            } else {
                tvAuditFailReason.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_581));// 审核失败
            }

        } else if (is_check == 9) {// 修订
            lltCommitFail.setVisibility(View.GONE);
            lltSuccess.setVisibility(View.GONE);
            lltCommitSuccess.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.VISIBLE);


            if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null &&
                    Constants.infoNewAreaBeanS.getData().getAll() != null) {
                if (!TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg())
                        && Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() != null) {
                    tv_info_update.setText(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() + "");// 审核提示
                } else {
                    // The revision panel falls back to the same string resource as the rejection
                    // reason.
                    tv_info_update.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_581));// 审核失败
                }

            } else {
                tv_info_update.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_581));// 审核失败
            }

        }

        // 进行底部状态显示
        switch (is_check) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 9:
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_579));
                break;
            case 3:
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_582));
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in initView and setUserVisibleHint.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//反注册EventBus
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Registration also happens on becoming visible; the guard avoids the double-registration
        // error when initView has already registered.
        if (isVisibleToUser) {
            //注册Event事件
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }
}
