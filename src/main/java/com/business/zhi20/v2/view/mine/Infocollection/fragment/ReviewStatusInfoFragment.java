/*
 * Shows the review state of submitted information, chosen by the is_check value read from the
 * shared Constants.infoNewAreaBeanS. initData shows one of four status panels, or none, and sets
 * its message from the bean or a default string resource. It also sets the text of the commit
 * button. The same stored is_check later decides what that button does, so clicks follow the state
 * from the most recent initData. initData runs at view setup and again on each InfoInitDataEvent,
 * with EventBus registered in setupViews or on becoming visible and removed in onDestroy.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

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

public class ReviewStatusInfoFragment extends BaseFragment {
    @BindView(R.id.llt_commit_success)
    LinearLayout lltCommitSuccess;
    @BindView(R.id.llt_commit_fail)
    LinearLayout lltCommitFail;
    @BindView(R.id.llt_success)
    LinearLayout lltSuccess;
    @BindView(R.id.llt_commit_update)
    LinearLayout llt_commit_update;
    @BindView(R.id.tv_commit)
    TextView tvStatus;
    @BindView(R.id.tv_audit_fail_reason)
    TextView tvAuditFailReason;
    @BindView(R.id.tv_audit_waiting)
    CenterTextView tvAuditWaiting;
    @BindView(R.id.tv_info_update)
    CenterTextView tv_info_update;
    //是否可见
    private boolean isVisibleToUser;

    /**
     * Starts at -1, which matches no case, so the layout stays as inflated until real data
     * arrives; if the bean later goes missing, the previous value is kept.
     */
    private int is_check = -1;

    /**
     * Sets the panels and texts for the current is_check; values outside 0 to 4 and 9 change
     * nothing.
     */
    private void initData() {

        if (Constants.infoNewAreaBeanS != null
                && Constants.infoNewAreaBeanS.getData() != null
                && Constants.infoNewAreaBeanS.getData().getAll() != null) {
            is_check = Constants.infoNewAreaBeanS.getData().getAll().getIs_check();
        }
        switch (is_check) {
            // State 0 hides every status panel and shows only the button text.
            case 0:
                lltSuccess.setVisibility(View.GONE);
                lltCommitSuccess.setVisibility(View.GONE);
                lltCommitFail.setVisibility(View.GONE);
                llt_commit_update.setVisibility(View.GONE);
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_579));
                break;
            case 1:
            // States 1 and 4 share the waiting panel; the server's alert_msg is shown when it is
            // non-empty, otherwise the default string is shown.
            case 4:
                lltCommitSuccess.setVisibility(View.VISIBLE);
                lltSuccess.setVisibility(View.GONE);
                lltCommitFail.setVisibility(View.GONE);
                llt_commit_update.setVisibility(View.GONE);
                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getAll() != null) {
                    if (Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() != null && !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg())) {
                        tvAuditWaiting.setText(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() + "");
                    } else {
                        tvAuditWaiting.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_580));
                    }
                } else {
                    tvAuditWaiting.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_580));
                }
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_579));
                break;
            // State 2 shows only the success panel.
            case 2:
                lltSuccess.setVisibility(View.VISIBLE);
                lltCommitSuccess.setVisibility(View.GONE);
                lltCommitFail.setVisibility(View.GONE);
                llt_commit_update.setVisibility(View.GONE);
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_579));
                break;
            case 3:
                // State 3 shows the failure panel with the reason taken from other_info, not from
                // all as in the other states, and gives the button a different text.
                lltCommitFail.setVisibility(View.VISIBLE);
                lltSuccess.setVisibility(View.GONE);
                lltCommitSuccess.setVisibility(View.GONE);
                llt_commit_update.setVisibility(View.GONE);
                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getOther_info() != null
                        && !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getOther_info().getError_msg())
                        && Constants.infoNewAreaBeanS.getData().getOther_info().getError_msg() != null) {
                    tvAuditFailReason.setText(Constants.infoNewAreaBeanS.getData().getOther_info().getError_msg() + "");
                } else {
                    tvAuditFailReason.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_581));
                }
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_582));
                break;
            case 9:
                // State 9 shows the update panel, with alert_msg when present and otherwise the
                // same default string used for a missing failure reason.
                lltCommitFail.setVisibility(View.GONE);
                lltSuccess.setVisibility(View.GONE);
                lltCommitSuccess.setVisibility(View.GONE);
                llt_commit_update.setVisibility(View.VISIBLE);
                if (Constants.infoNewAreaBeanS != null
                        && Constants.infoNewAreaBeanS.getData() != null
                        && Constants.infoNewAreaBeanS.getData().getAll() != null
                        && !TextUtils.isEmpty(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg())
                        && Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() != null) {
                    tv_info_update.setText(Constants.infoNewAreaBeanS.getData().getAll().getAlert_msg() + "");
                } else {
                    tv_info_update.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_581));
                }
                tvStatus.setText(App.INSTANCE.getResources().getString(R.string.zhi20_v2_name_579));
                break;
        }
    }

    @Override
    protected View inflateLayout(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_review_statues_info_layout, viewGroup, false);
    }

    @Override
    protected void setupViews(View view, Bundle savedInstanceState) {
        // Registered before initData so that later InfoInitDataEvent refreshes are delivered; the
        // check avoids registering twice after setUserVisibleHint.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent event) {
        if (event != null) {
            initData();
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_kefu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_kefu:
                startKeFu();
                break;
            case R.id.tv_commit:
                switch (is_check) {
                    case 0:
                    case 1:
                    case 2:
                        startActivity(new Intent(mContext, MainActivity.class));
                        break;
                    case 3:
                        // Unlike the no-argument event posted by PhoneInfoFragment after a submit,
                        // this one carries the arguments 0 and true.
                        EventBus.getDefault().post(new InfoJumpStapEvent(0, true));
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registrations in setupViews and setUserVisibleHint.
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
