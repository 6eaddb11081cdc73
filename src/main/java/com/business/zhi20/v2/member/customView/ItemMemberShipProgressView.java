/*
 * Displays an activity summary card with a title, a circular progress bar and three labelled
 * counts, all taken from a ServiceActivityBean. setData picks the labels and arc color from the
 * user type and wires the click handlers. Each label opens MemberListActivity with the filter
 * array for its own count, and the title opens a dialog with the explanation text. The dialog is
 * shown through the support fragment manager, so the view's Context must be a FragmentActivity.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.MemberListActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.ServiceActivityBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceActivityExplainBean;
import com.example.commonlib.widget.PingFangBoldTextView;

public class ItemMemberShipProgressView extends FrameLayout {

    TextView progressTitle;
    TextView circleText1;
    TextView circleText2;
    TextView circleText3;
    PingFangBoldTextView circleNum1;
    PingFangBoldTextView circleNum2;
    PingFangBoldTextView circleNum3;
    CircleProgressBar progressBar;

    public ItemMemberShipProgressView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemMemberShipProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemMemberShipProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_view_member_ship_progress, this, true);
        progressTitle = view.findViewById(R.id.progressTitle);
        circleText1 = view.findViewById(R.id.circle_text_1);
        circleText2 = view.findViewById(R.id.circle_text_2);
        circleText3 = view.findViewById(R.id.circle_text_3);
        circleNum1 = view.findViewById(R.id.circle_num_1);
        circleNum2 = view.findViewById(R.id.circle_num_2);
        circleNum3 = view.findViewById(R.id.circle_num_3);
        progressBar = view.findViewById(R.id.circle_progress_bar);

    }


    /**
     * Only userType 1221 gets the service-provider labels and the #8790E1 arc; every other value
     * gets the retail-member labels and #75DA9B. The listeners capture the passed beans. Each call
     * replaces all four listeners, so taps use the beans from the latest call.
     */
    public void setData(int userType, final ServiceActivityExplainBean explainBean, final ServiceActivityBean activityBean) {
        // 1221: 服务商
        if (userType == 1221) {
            circleText1.setText("活跃服务商");
            circleText2.setText("即将沉睡");
            circleText3.setText("沉睡服务商");
            progressTitle.setText("服务商活跃度");
            progressBar.setProgressArcColor("#8790E1");
        } else {
            circleText1.setText("活跃会员");
            circleText2.setText("即将沉睡");
            circleText3.setText("沉睡会员");
            progressTitle.setText("零售会员活跃度");
            progressBar.setProgressArcColor("#75DA9B");
        }
        // Concatenating with "" turns each count into text, so setText receives a CharSequence
        // rather than a resource id.
        circleNum1.setText("" + activityBean.getActivity_num());
        circleNum2.setText("" + activityBean.getClose_to_sleep());
        circleNum3.setText("" + activityBean.getDead_num());
        progressBar.setProgress(activityBean.getPercent());
        circleText1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each label passes 1 along with the filter array for its own count: active, close
                // to sleep, or dead.
                MemberListActivity.launch(getContext(), 1, activityBean.getActivity_num_screen_arr());
            }
        });
        circleText2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberListActivity.launch(getContext(), 1, activityBean.getClose_to_sleep_screen_arr());
            }
        });
        circleText3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberListActivity.launch(getContext(), 1, activityBean.getDead_num_screen_arr());
            }
        });
        progressTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and content come from the explanation bean, and the dialog renders the
                // content as HTML.
                tipShow(explainBean.getTitle(), explainBean.getContent());
            }
        });
    }

    /**
     * The dialog is display-only. Its second button text is empty, both button callbacks do
     * nothing, and it is built with setBtnHidden(true) and setOutCancel(false). It dims the
     * background by 0.6.
     */
    private void tipShow(String titleT, String content) {
        CommonNiceDialog.init()
                .setViewContent(titleT, content, "", "我已知晓")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setContentHtml(true, 260)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(((FragmentActivity) getContext()).getSupportFragmentManager());
    }

}
