/*
 * Lets a merchant switch the coupon feature on or off. On start it asks SetSubCommissionModel for
 * the settings content. The reply fills the two switch buttons, a tips block whose HTML links open
 * in the app, and a protocol line whose bracketed title opens the agreement screen. Tapping the
 * unselected open button sends status 1 at once, while tapping the unselected close button first
 * shows a confirmation dialog that can send status 0. The requested value is kept in status, so
 * that on success the buttons are redrawn from it and a CommissionEvent carrying it is posted on
 * EventBus.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.model.SetSubCommissionModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.CommissionEvent;
import com.example.commonlib.httplib.bean.beanresponse.CouponSetInfo;
import com.example.commonlib.widget.TextUrlClickableSpan;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券设置
 */
public class CouponSettingActivity extends BaseActivity {

    @BindView(com.example.commonlib.R.id.rlt_back)
    RelativeLayout rltBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.textHtml)
    TextView tvHtml;

    @BindView(R.id.closeBtn)
    ImageView closeBtn;

    @BindView(R.id.openBtn)
    ImageView openBtn;

    @BindView(R.id.tips_title)
    TextView tipsTitle;

    @BindView(R.id.tips_content)
    TextView tipsContent;

    /**
     * Obtained from ViewModelProviders in initView, so it is tied to this activity's lifecycle,
     * and every later request goes through it.
     */
    SetSubCommissionModel commissionModel;

    /**
     * Last settings received; dialogSet reads its close_tip, and it stays null until the first
     * load succeeds.
     */
    CouponSetInfo couponSetInfo;

    /**
     * Holds the value of the pending request: it is written before setCouponSwitch is called and
     * read again by the success observer, so the two must stay in step.
     */
    private int status; //是否开启优惠券设置  0关闭 1开启


    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_coupon_setting);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("优惠券设置");
        commissionModel = ViewModelProviders.of(this).get(SetSubCommissionModel.class);
        // Loading is shown before the request and hidden by whichever observer fires, success or
        // error.
        showLoading();
        commissionModel.getCouponContent();
        commissionModel.couponInfoData.getSuccessLiveData().observe(this, data -> {
            //获取优惠券设置界面
            hideLoading();
            setViewData(data.getBody());
        });

        commissionModel.couponSetSuccess.getSuccessLiveData().observe(this, data -> {
            //优惠券修改状态成功
            hideLoading();
            // The buttons change only after the server confirms, not on tap, so a failed request
            // leaves the previous state on screen.
            setStatusBtn(status);
            //通知刷新外部
            EventBus.getDefault().post(new CommissionEvent(status, true));
        });

        // One error stream serves both the load request and the switch request, so any failure
        // just hides the loading indicator and shows the message.
        commissionModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }


    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, CouponSettingActivity.class));
    }


    @OnClick({R.id.btn_ok, com.example.commonlib.R.id.rlt_back, R.id.closeBtn, R.id.openBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the confirm button and the back area simply close the screen.
            case R.id.btn_ok:
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.closeBtn:
                // The selected button reflects the current state, so tapping the side that is
                // already active does nothing and sends no request.
                if (!closeBtn.isSelected()) {
                    dialogSet();
                }

                break;
            case R.id.openBtn:
                if (!openBtn.isSelected()) {
                    showLoading();
                    status = 1;
                    commissionModel.setCouponSwitch(status); //修改设置
                }
                break;
        }
    }


    //设置页面content
    private void setViewData(CouponSetInfo couponSetInfo) {
        // A null body leaves the screen as laid out and keeps any earlier couponSetInfo.
        if (couponSetInfo == null) return;
        this.couponSetInfo = couponSetInfo;
        setStatusBtn(couponSetInfo.switch_status);  //开关
        tipsTitle.setText(couponSetInfo.top_tip.title); //上部提示
        tipsContent.setText(getClickableHtml(couponSetInfo.top_tip.content));
        // LinkMovementMethod is what dispatches taps to the clickable spans; without it the links
        // would show but not respond.
        tipsContent.setMovementMethod(LinkMovementMethod.getInstance());

        //底部协议
        String testName = "*开启优惠券功能后，视为同意《" + couponSetInfo.protocol.title + "》";
        int color = Color.parseColor("#4567EB");
        SpannableString spannableString = new SpannableString(testName);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The fixed prefix has 14 characters before the opening bracket, so index 14 is the
        // bracket itself. The colour and click spans then run from it to the end: with a
        // two-character title, they cover the four characters from 《 to 》.
        spannableString.setSpan(colorSpan, 14, testName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The agreement type is turned into a string by concatenation before it is passed
                // to the agreement screen.
                ViewAgreementActivity.launch(activity, "" + couponSetInfo.protocol.types); //会员协议
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Not calling super keeps ClickableSpan's default link colour and underline off,
                // so the text keeps the ForegroundColorSpan colour.
                ds.setUnderlineText(false);  //是否设置下划线 true false
            }
        }, 14, testName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        tvHtml.setText(spannableString);
        tvHtml.setMovementMethod(LinkMovementMethod.getInstance());//响应点击事件的


    }

    //关闭操作弹窗
    private void dialogSet() {
        String content = "你确认是否关闭优惠券功能！";
        String tips = "关闭后，系统将停止向您的会员发放优惠券（新用户注册、会员升级及生日礼遇类优惠券除外），" +
                "会员主动领券入口也会关闭，可能引起部分会员疑问（例如：为何其他会员享有相关权益而自己无法领取）。\n" +
                "注意：会员账户内已领取的剩余有效期内的优惠券，在关闭后仍可正常核销使用。";
        // Server-supplied close tips replace the built-in text only when both the settings and
        // their close_tip are present.
        if (couponSetInfo != null && couponSetInfo.close_tip != null) {
            content = couponSetInfo.close_tip.title;
            tips = couponSetInfo.close_tip.content;
        }

        CommonNiceDialog.init().setViewContent(content, tips, "确认关闭", "暂不关闭")
                .setBtnListener(new CommonBtnListener() {
                    @Override
                    public void agree(BaseNiceDialog dialog) {//确定
                        // 不管
                    }

                    // The switch-off request is sent from the cancel callback; the agree callback
                    // does nothing.
                    @Override
                    public void cancel(BaseNiceDialog dialog) {
                        showLoading();
                        status = 0;
                        //取消
                        commissionModel.setCouponSwitch(status); //修改设置
                    }
                })
                .setContentHtml(true, 240)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    private void setStatusBtn(int status) {
        // Only 1 counts as on; any other value, including 0, selects the close button.
        if (status == 1) {//开启优惠券
            closeBtn.setSelected(false);
            openBtn.setSelected(true);
        } else {//关闭 优惠券
            closeBtn.setSelected(true);
            openBtn.setSelected(false);
        }
    }

    /**
     * 超链接可点击
     */
    private CharSequence getClickableHtml(String html) {
        // Html.fromHtml turns the anchors into URLSpan objects, which are then swapped for the
        // app's own clickable span.
        Spanned spannedHtml = Html.fromHtml(html);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(spannedHtml);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, spannedHtml.length(), URLSpan.class);
        for (final URLSpan span : urls) {
            setLinkClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder,
                                  final URLSpan urlSpan) {
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        String url = urlSpan.getURL();
        // The original span is removed and the replacement is set on the same start, end and
        // flags. The link text and its extent stay unchanged, while taps now go to
        // TextUrlClickableSpan with this activity.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(new TextUrlClickableSpan(url, this), start, end, flags);
    }
}
