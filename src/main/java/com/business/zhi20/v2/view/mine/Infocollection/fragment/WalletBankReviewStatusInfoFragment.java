/*
 * Shows the result of a wallet bank-card review as one of several panels, chosen by an "is_check"
 * status and an "error_msg" text read from the fragment arguments. initData reads the arguments
 * and sets panel visibility, message text and the bottom button's label; it runs when the view is
 * created and again on each InfoInitDataEvent. Clicks on the bottom button pass the current status
 * to a host-supplied ReturnCheckStatus callback.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.eventbus.InfoInitDataEvent;
import com.example.commonlib.widget.custom.CenterTextView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 审核状态页面
 */

public class WalletBankReviewStatusInfoFragment extends BaseFragment implements BaseView {
    @BindView(R.id.llt_commit_success)
    LinearLayout lltCommitSuccess;

    @BindView(R.id.llt_commit_fail)
    LinearLayout lltCommitFail;

    @BindView(R.id.llt_commit_update)
    LinearLayout llt_commit_update;

    @BindView(R.id.llt_success)
    LinearLayout lltSuccess;

    @BindView(R.id.tv_info_update)
    CenterTextView tv_info_update;

    @BindView(R.id.tv_commit)
    TextView tvStatus;


    @BindView(R.id.tv_audit_fail_reason)
    TextView tvAuditFailReason;

    @BindView(R.id.tv_audit_waiting)
    CenterTextView tvAuditWaiting;
    /**
     * Stays -1 until arguments are read; 1 or 4 means submitted and under review, 2 approved, 3
     * rejected, and 0 hides every panel.
     */
    private int is_check = -1;//1、4为已提交审核中 2为审核通过 3为审核失败
    private String error_msg;
    private ReturnCheckStatus returnCheckStatus;

    /**
     * Shows exactly one panel for statuses 1 to 4 and none for 0; any other value, such as -1 when
     * there are no arguments, leaves visibility and labels as the layout set them.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Bundle.getInt yields 0 for a missing key, so arguments without "is_check" select the
            // branch that hides every panel.
            is_check = bundle.getInt("is_check");
            error_msg = bundle.getString("error_msg");
        }
        if (is_check == 1||is_check == 4) {
            lltCommitSuccess.setVisibility(View.VISIBLE);
            lltSuccess.setVisibility(View.GONE);
            lltCommitFail.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);
            // Only an exactly empty message falls back to the "contact customer service" text; any
            // other value is shown as it is.
            if ("".equals(error_msg)) {
                tvAuditWaiting.setText("详情请联系客服");
            } else {
                tvAuditWaiting.setText(error_msg);
            }
            tvStatus.setText("返回钱包");
        } else if (is_check == 2) {
            lltSuccess.setVisibility(View.VISIBLE);
            lltCommitSuccess.setVisibility(View.GONE);
            lltCommitFail.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);
            tvStatus.setText("返回钱包");
        } else if (is_check == 3) {
            lltCommitFail.setVisibility(View.VISIBLE);
            lltSuccess.setVisibility(View.GONE);
            lltCommitSuccess.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);
            if ("".equals(error_msg)) {
                tvAuditFailReason.setText("详情请联系客服");
            } else {
                tvAuditFailReason.setText(error_msg);
            }
            // The rejected state relabels the button "modify now", while the states above use
            // "back to wallet".
            tvStatus.setText("马上修改");
        } else if (is_check == 0)
        {
            lltSuccess.setVisibility(View.GONE);
            lltCommitSuccess.setVisibility(View.GONE);
            lltCommitFail.setVisibility(View.GONE);
            llt_commit_update.setVisibility(View.GONE);
            tvStatus.setText("返回创客中心");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.info_fragment_review_statues_info_layout, container, false);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The view is populated as soon as it is created, from whatever arguments were attached
        // before.
        initData();
    }

    @Subscribe
    public void initDataEvent(InfoInitDataEvent infoInitDataEvent) {
        if (infoInitDataEvent != null) {
            initData();
        }
    }


    @OnClick({R.id.tv_commit, R.id.tv_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                returnCheckStatus.returnStatus(is_check);
                break;
            case R.id.tv_kefu:
                startKeFu();
                break;
            default:
                break;
        }
    }

    public void setReturnCheckStatus(ReturnCheckStatus returnCheckStatus) {
        this.returnCheckStatus = returnCheckStatus;
    }

    /**
     * Implemented by the host so that one button can act differently for each review status.
     */
    public interface ReturnCheckStatus {
        void returnStatus(int is_check);
    }


}
