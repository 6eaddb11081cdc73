/*
 * Shows the promotion commission setting screen. On start it asks SetSubCommissionModel for the
 * page content, renders the returned HTML with clickable links, and shows the on/off state through
 * the selected flags of two image buttons. Tapping the unselected open button, or confirming the
 * dialog shown for the unselected close button, stores the wanted value in status and sends it to
 * the model. The model's success LiveData then repaints the buttons from status and posts a
 * CommissionEvent carrying that value. Its error LiveData hides the loading indicator and shows
 * the message.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SetSubCommissionModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.eventbus.CommissionEvent;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.widget.TextUrlClickableSpan;

import org.greenrobot.eventbus.EventBus;

/**
 * 推广分佣功能设置
 */
public class SubCommissionSettingActivity extends BaseActivity {

    @BindView(R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.textHtml)
    TextView tvHtml;
    @BindView(R.id.closeBtn)
    ImageView closeBtn;
    @BindView(R.id.openBtn)
    ImageView openBtn;
    private SetSubCommissionModel commissionModel;
    private String popContent;
    /**
     * Last value sent to the model, 1 for open and 2 for close. It is written before each request
     * so the success observer can apply it, and it survives recreation through the saved bundle.
     */
    private int status;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_sub_commission_setting);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        tvTitle.setText("推广功能设置");
        // Restores the status kept by onSaveInstanceState; when the key is absent, the current
        // value is the default.
        if (savedInstanceState != null) status = savedInstanceState.getInt("status", status);
        commissionModel = ViewModelProviders.of(this).get(SetSubCommissionModel.class);
        showLoading();
        commissionModel.getSubCommissionContent();
        // Each of the three observers hides the loading indicator that was shown before the
        // request it answers.
        commissionModel.getCommissionData.getSuccessLiveData().observe(this, map -> {
            hideLoading();
            setViewData(map.getBody());
        });
        commissionModel.setSuccess.getSuccessLiveData().observe(this, map -> {
            hideLoading();
            // The success payload is not read; the buttons are set from status, which the click
            // handler wrote before the request.
            setStatusBtn(status);
            EventBus.getDefault().post(new CommissionEvent(status+""));
        });
        commissionModel.errorLiveData.getErrorLiveData().observe(this, error ->{
            hideLoading();
            showError(error.getMsg());
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("status", status);
    }

    /**
     * A null body returns early, leaving both buttons unselected and the text empty; otherwise the
     * pop-up wording is kept for the close dialog.
     */
    private void setViewData(SubCommission data) {
        if (data == null) return;
        popContent = data.getPop_up_word();
        setStatusBtn(data.getStatus());
        tvHtml.setText(getClickableHtml(data.getContent()));
        // LinkMovementMethod is what lets taps reach the clickable spans set on the text.
        tvHtml.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setStatusBtn(int status){
        // Only 1 counts as open; 2, 0 or any other value selects the close button.
        if (status == 1){
            closeBtn.setSelected(false);
            openBtn.setSelected(true);
        }else {
            closeBtn.setSelected(true);
            openBtn.setSelected(false);
        }
    }

    @OnClick({R.id.rlt_back, R.id.openBtn, R.id.closeBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back: {
                finish();
                break;
            }
            case R.id.closeBtn: {
                // A tap on the button that is already selected does nothing, so the UI never sends
                // the current state again.
                if (!closeBtn.isSelected()) {
                    dialogSet();
                }
                break;
            }
            case R.id.openBtn: {
                if (!openBtn.isSelected()){
                    showLoading();
                    status = 1;
                    commissionModel.setSubStatus(1);
                }
                break;
            }
        }
    }

    private void dialogSet() {
        // Falls back to a built-in warning when the server sent no pop-up text.
        if (TextUtils.isEmpty(popContent)) popContent = "亲爱的服务商，如果您关闭了推广分佣功能，那么您的团队零售成员将无法再进行推广。此外，您若想再次开启推广分佣功能，需重新申请开通该业务，平台审核通过才可再次开启。";
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setCommonAlertCallBack(type -> {
            // Only type 0 from the dialog callback triggers the close request; any other type
            // leaves status and the buttons unchanged.
            if (type == 0) {
                showLoading();
                status = 2;
                commissionModel.setSubStatus(2);
            }
        });
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false, false, false);
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        dialog.setViewContent("", popContent, "确定关闭", "暂不关闭");
        dialog.showDialog(this, getSupportFragmentManager());
    }

    /**
     * Parses the HTML, then replaces every URLSpan with a TextUrlClickableSpan built with this
     * activity, so that span handles the link taps.
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] spans = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (URLSpan span : spans) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Keeps the old span's start, end and flags so the replacement covers exactly the same
     * characters: a link spanning text 10 to 18 gets a new span over 10 to 18.
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        clickableHtmlBuilder.removeSpan(urlSpan);
        TextUrlClickableSpan clickableSpan = new TextUrlClickableSpan(url, this);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }


    public static void launch(Context context) {
        context.startActivity(new Intent(context, SubCommissionSettingActivity.class));
    }
}
