/*
 * Shows the privacy-policy consent step. On start it requests the policy texts from the server,
 * then opens a PrivacyPolicyEnterDialog with the explanation text. It uses the server's explain
 * and tip strings when the response status is true, and local string resources when the status is
 * false or the request fails. Agreeing, from the dialog or the tv_agree view, stores
 * privacy_policy_state = 1 through SPUtils and replaces this screen with SplashScreenActivity.
 * Refusing opens an exit-tips dialog that renders the tip text as HTML with links, where the user
 * can quit the app or go back and reconsider.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.TextClickableSpan;
import com.business.zhi20.v2.view.dialog.PrivacyPolicyEnterDialog;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.PowerAndPolicyBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;

import io.reactivex.functions.Consumer;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_disagree)
    TextView tvDisagree;
    @BindView(R.id.tv_privacy_content)
    TextView tvPrivacyContent;
    @BindView(R.id.line_privacy)
    LinearLayout linePrivacy;
    /**
     * Text for the exit-tips dialog. It is filled by getContentData's callbacks, so tipsDialog
     * shows whatever it holds at the moment of the click.
     */
    private String disagreeContent = "";

    /*
     * 将HTML的url解析成带有超链接的格式
     */
    private CharSequence getClickableHtml(String html) {
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        // Every URLSpan over the whole text is collected first, then replaced one at a time by
        // setLinkClickable, so each link is handled by a TextClickableSpan.
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /*
     * 获取状态的说明和内容
     */
    @SuppressLint("CheckResult")
    private void getContentData() {
        // Both callbacks hide the loading indicator and end in setTextStyle, so the consent dialog
        // appears whether the request succeeds, reports a false status, or fails.
        showLoading();
        RetrofitManager.build(this)
                .getPowerAndPolicy()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<PowerAndPolicyBean>() {
                               @Override
                               public void accept(PowerAndPolicyBean powerAndPolicyBean) throws Exception {
                                   hideLoading();
                                   if (powerAndPolicyBean.isStatus()){
                                       String content = powerAndPolicyBean.getData().getContent();
                                       String explain = powerAndPolicyBean.getData().getExplain();
                                       // The server tip is used only on a true status; the else
                                       // branch and the error callback fall back to
                                       // R.string.disagree_content.
                                       disagreeContent = powerAndPolicyBean.getData().getTip();
                                       setTextStyle(explain,content);
                                   } else {
                                       disagreeContent = getString(R.string.disagree_content);
                                       setTextStyle(getString(R.string.privacy_policy_dialog_text),getString(R.string.privacy_policy_content));
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                hideLoading();
                                disagreeContent = getString(R.string.disagree_content);
                                setTextStyle(getString(R.string.privacy_policy_dialog_text),getString(R.string.privacy_policy_content));
                            }
                        }
                );
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan, because a removed span no longer
        // reports its position (getSpanStart returns -1). The new span reuses the same flags, so
        // its boundaries behave like the original link's.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        clickableHtmlBuilder.removeSpan(urlSpan);
        TextClickableSpan clickableSpan = new TextClickableSpan(url, PrivacyPolicyActivity.this);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * Only the explain text reaches the dialog. Its listener mirrors the screen's own buttons:
     * agree saves consent and moves on, and refuse opens the exit-tips dialog.
     */
    private void setTextStyle(String explain, String content) {
        /*
         * 展示隐私弹窗
         * */
        PrivacyPolicyEnterDialog.getInstance(getSupportFragmentManager(), explain).setBtnClickListener(new BtnClickListener() {
            @Override
            public void agree() {
                // Consent is saved before SplashScreenActivity starts, and finish() removes this
                // screen so back navigation does not return to it.
                SPUtils.setParam("type_file", PrivacyPolicyActivity.this, "privacy_policy_state", 1);
                startActivity(new Intent(PrivacyPolicyActivity.this, SplashScreenActivity.class));
                finish();
            }

            @Override
            public void refuse() {
                tipsDialog();
            }
        });
    }

    private void tipsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.dialog_privacy_exit_tips, null);
        TextView tv_privacy_content = view.findViewById(R.id.tv_privacy_content);

        tv_privacy_content.setText(getClickableHtml(disagreeContent));
        // LinkMovementMethod lets the clickable spans built by getClickableHtml receive taps.
        tv_privacy_content.setMovementMethod(LinkMovementMethod.getInstance());

        builder.setView(view);
        final AlertDialog dialog = builder.create();
        // Outside touches do not dismiss the dialog, so the user must pick one of its two actions.
        dialog.setCanceledOnTouchOutside(false);
        view.findViewById(R.id.tv_exit_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit finishes this activity and then ends the whole process with System.exit(0).
                finish();
                System.exit(0);
            }
        });
        view.findViewById(R.id.tv_thinking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Window attributes are changed after show(). The width is 293dp converted to pixels, for
        // example 879px at density 3. The transparent ColorDrawable(0) background leaves only the
        // inflated layout's own drawing visible.
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.copyFrom(params);
            params.width = Util.dip2px(this, 293);
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_privacy_policy);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The request starts before the listeners are attached, and the buttons work while it is
        // in flight.
        getContentData();
        tvAgree.setOnClickListener(this::onClick);
        tvDisagree.setOnClickListener(this::onClick);
    }

    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            case R.id.tv_agree:
                SPUtils.setParam("type_file", PrivacyPolicyActivity.this, "privacy_policy_state", 1);
                startActivity(new Intent(PrivacyPolicyActivity.this, SplashScreenActivity.class));
                finish();
                break;
            case R.id.tv_disagree:
                tipsDialog();
                break;

        }
    }
}
