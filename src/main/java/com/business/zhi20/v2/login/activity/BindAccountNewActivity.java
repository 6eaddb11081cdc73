/*
 * Runs a registration screen where the user enters a phone number or an email, picks a region and
 * an address, asks for a verification code and then submits the new account to the server. The
 * region buttons choose one of three prebuilt lists of address rows, which a RecyclerView adapter
 * shows through the shared mData list. The phone and email tabs flip isRegistertype, and every
 * request method reads it to choose its fields and endpoint. The send-code and submit buttons both
 * go through verifyRegister, which first asks the server whether the account exists and then calls
 * sendCode or registerAccount according to operaType. Captcha results, address picks and country
 * or dial-code picks come back as EventBus events that update the shared row data or labels.
 */
package com.business.zhi20.v2.login.activity;

import android.annotation.SuppressLint;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.Util.GaoDeAMapLocationManager;
import com.business.zhi20.v2.bean.custombean.AddOrEditLocationBean;
import com.business.zhi20.v2.login.adapter.RegisterSelectAddressAdapter;
import com.business.zhi20.v2.login.smcaptcha.SmCaptchaActivity;
import com.business.zhi20.v2.model.GetRgeParentModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.CountDownTimerUtils;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.VerifyTipsDialog;
import com.example.commonlib.eventbus.AddLocationEvent;
import com.example.commonlib.eventbus.CityPhoneEvent;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.RegisterOkBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.listener.OnItemClickListener;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.custom.CaptchaView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.example.commonlib.widget.multandmanager.AddressManager;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定账号
 */
public class BindAccountNewActivity extends BaseActivity {
    @BindView(R.id.rltEmailRe)
    RelativeLayout rltEmailRe;
    @BindView(R.id.tvEmailRegister)
    TextView tvEmailRegister;
    @BindView(R.id.tvPhoneRegister)
    TextView tvPhoneRegister;
    @BindView(R.id.edit_phone_code)
    EditText editCode;
    @BindView(R.id.et_input_account_number)
    EditText editPhone;
    @BindView(R.id.captchaVerify)
    CaptchaView captchaVerify;
    @BindView(R.id.tv_send_verification_code)
    TextView mTvSendVerificationCode;

    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.cbx_tiaokuan)
    CheckBox cbxTiaokuan;
    @BindView(R.id.tv_fuwuxieyi)
    TextView tv_fuwuxieyi;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.view_phone_line)
    View mTvPhoneLine;
    @BindView(R.id.view_email_line)
    View mTvEmailLine;
    @BindView(R.id.tv_phone_code)
    TextView tvPhoneCode;
    @BindView(R.id.tv_servicer)
    TextView tv_servicer;
    @BindView(R.id.rlt_code_la)
    RelativeLayout rlltPhoneCode;

    @BindView(R.id.tv_verify_tip)
    TextView tvVerifyTip;


    /**
     * Read from the cached splash data in initView2 and left at 0 when none is cached. The value 2
     * hides the image captcha, and code requests then go through SmCaptchaActivity instead.
     */
    int captchaType;
    //校验方式，0手机，1 邮箱
    private int verifyType = 0;
    /**
     * This is a field rather than a parameter because verifyRegister's callback and the captcha
     * event path read it later. It always holds the choice of the last button pressed, so a
     * captcha result still ends in sendCode.
     */
    private int operaType = 0;//0 注册动作 1 获取验证码

    @BindView(R.id.rlvSelectAddress)
    RecyclerView rlvSelectAddress;

    private LinearLayoutManager linearLayoutManager;

    private RegisterSelectAddressAdapter registerSelctAddressAdapter;
    /**
     * updateAddressInfo builds the three region lists once. mData then holds references to the
     * rows of the active list, so values picked in one region are still there after switching away
     * and back.
     */
    private List<AddOrEditLocationBean> chineseMainlandList = new ArrayList<>();
    private List<AddOrEditLocationBean> chineseHmtList = new ArrayList<>();
    private List<AddOrEditLocationBean> abroadList = new ArrayList<>();
    /**
     * The adapter's rows for the current region. Item clicks and event handlers index into it by
     * position.
     */
    private List<AddOrEditLocationBean> mData = new ArrayList<>();
    /**
     * The dial code delivered by CityPhoneEvent while a country is being picked for the abroad
     * region. verificationLocaltion refuses country_id 2 when this is empty.
     */
    private String phoneCode;
    /**
     * The raw "invitationCode" intent extra, which may be a plain code or a URL. getInvitationCode
     * resolves it.
     */
    private String invitationCode;

    /**
     * setProtocolView appends to this builder, so the span offsets hold only for a single call,
     * which initView2 makes once.
     */
    private SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    /**
     * Built in initView2 with a 60 s total and 1 s ticks, attached to the send-code button.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @BindView(R.id.tvMainland)
    TextView tvMainland;//中国内地
    @BindView(R.id.tvGAT)
    TextView tvGAT;//港澳台
    @BindView(R.id.tvAbroad)
    TextView tvAbroad;//海外
    /**
     * verificationLocaltion fills this map, and registerAccount and checkVerifyCode merge it into
     * their request bodies. Submitting without running the check first would send stale or empty
     * location fields.
     */
    private HashMap<String, Object> localTionMap = new HashMap<>();
    /**
     * By the case comments in updateView, 1 is the Chinese mainland, 2 is abroad and 3 is Hong
     * Kong, Macau and Taiwan. verificationLocaltion and the pickers branch on this value.
     */
    private int country_id;
    @BindView(R.id.rltPhoneRe)
    RelativeLayout rltPhoneRe;

    //是否是手机注册
    private boolean isRegistertype; //false 手机注册 true 邮箱注册
    /**
     * The switch methods put this value back into editPhone when the screen changes to phone mode;
     * accountEmail does the same for email mode.
     */
    private String accountPhone;
    private String accountEmail;
    /**
     * Routes the next CityPhoneEvent. When true the event fills the country row; when false it
     * sets the dial-code label.
     */
    private boolean selectCountry; // 判断去选择区号还是国家

    //定位功能
    private double longitude = 0;
    /**
     * longitude and latitude are sent as-is in both register requests.
     */
    private double latitude = 0;
    /**
     * onDestroy releases this manager only when it is non-null.
     */
    private GaoDeAMapLocationManager gaoDeAMapLocationManager;
    /**
     * The ViewModel is obtained in initView2. setData observes its success LiveData, and
     * getRegRarentData triggers the fetch.
     */
    private GetRgeParentModel getRgeParentModel;

    /**
     * Row-kind tags passed to AddOrEditLocationBean: EDIT for the abroad province and city rows,
     * SELECT for picker rows, and TEXT for the fixed mainland country row.
     */
    public static final String ADDRESS_SELECT_TYPE_1 = "EDIT";
    public static final String ADDRESS_SELECT_TYPE_2 = "SELECT";
    public static final String ADDRESS_SELECT_TYPE_3 = "TEXT";
    private Flowable<BasisAccountBean> basisAccountBeanFlowable;

    /**
     * A null code gives "". A value starting with http gives its share_from query value, so a URL
     * ending "?share_from=abc&t=1" yields "abc", and a URL without that pair yields null from the
     * map. Any other value is returned unchanged.
     */
    private String getInvitationCode() {
        if (invitationCode == null) return "";
        else if (invitationCode.startsWith("http")) return getRouteParams(invitationCode)
                .get("share_from");
        else
            return invitationCode;
    }

    /**
     * Parses only the text after the first '?' and splits it on '&' and then on '='. A pair is
     * kept only if it has a non-empty value: "a=1&b=&c" gives {a=1}, because "b=" splits to one
     * element and "c" has no '='. Values are not URL-decoded.
     */
    private Map<String, String> getRouteParams(String url) {
        Map<String, String> routePrams = new HashMap<>();
        if (url.contains("?")) {
            String routeStr = url.substring(url.indexOf("?") + 1);
            String prams[] = routeStr.split("&");
            for (String pram : prams) {
                if (pram.contains("=")) {
                    String key[] = pram.split("=");
                    if (key.length > 1) {
                        routePrams.put(key[0], key[1]);
                    }
                }
            }
        }
        return routePrams;
    }


    /**
     * Returns the request body for verifyRegister, or null to stop the flow. A null result means a
     * toast has been shown or the captcha screen has been opened. The parameters shadow the fields
     * of the same name.
     */
    private HashMap<String, Object> handlerMsg(String accountPhone, String accountEmail, String rid) {
        String phone = accountPhone;
        String email = accountEmail;
        HashMap<String, Object> params = new HashMap<>();
        // Phone mode requires a phone number and email mode requires an email. Only the key for
        // the active mode is put in the body.
        if (!isRegistertype) {
            if (TextUtils.isEmpty(phone)) {
                Util.showTextBToast2(
                        App.INSTANCE, getResources().getString(R.string.zhi20_v2_name_82));
                return null;
            }
            params.put("phone", phone);
        } else {
            if (TextUtils.isEmpty(email)) {
                Util.showTextBToast2(
                        App.INSTANCE,
                        getResources().getString(R.string.zhi20_v2_name_z_email_number));
                return null;
            }
            params.put("email", email);
        }
        // A captcha result id means the human check has already passed, so the body is returned
        // without looking at the image captcha.
        if (!TextUtils.isEmpty(rid)) {
            return params;
        } else {
            // In captcha mode 2, a send-code request without a result id opens SmCaptchaActivity
            // with request code 202509. SmWithContent receives the id and calls verifyRegister
            // again, which then returns through the check above.
            if (captchaType == 2 && operaType == 1) {
                SmCaptchaActivity.openActivity(activity, 202509);
                return null;
            }
            // With the image captcha in use, both send-code and submit need its text. In mode 2 a
            // submit skips the captcha check entirely.
            if (captchaType != 2) {
                if (TextUtils.isEmpty(captchaVerify.getEditCaptchaText())) {
                    Util.showTextBToast2(
                            App.INSTANCE,
                            getResources().getString(R.string.please_input_captcha));
                    return null;
                }
            }
            return params;
        }
    }

    /**
     * Shown when submit is pressed while the terms box is unchecked. The dialog has no bottom
     * buttons and ignores outside taps. The height of -2 matches
     * ViewGroup.LayoutParams.WRAP_CONTENT, and the width is 320 converted through sp2pxs.
     */
    private void initProColDialog() {
        CommonAlertDialog dialog = new CommonAlertDialog();
        dialog.setType(1);
        dialog.setViewStyle(false, true, false);
        dialog.setOutOnclick(false);
        dialog.setBtnHidden(true);//是否隐藏底部的按钮
        dialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), -2, Gravity.CENTER);
        dialog.setViewContent("", "请仔细阅读《用户协议》、《隐私政策》、《退换货管理办法》相关文件，如果已阅读并同意以上条款，请打√，如不同意，可以停止注册。", "", getResources().getString(R.string.zhi20_v2_name_244));
        dialog.showDialog(this, fragmentManager);
    }

    @SuppressLint("SetTextI18n")
    private void setData() {
        // The observer is bound to this activity's lifecycle. A response with an empty id leaves
        // the servicer label untouched; otherwise the label shows the name and the id after
        // Util.setInfoIdCharNumber formats it.
        getRgeParentModel.getDataLiveData().getSuccessLiveData().observe( 
                this, body -> {
                    if (TextUtils.isEmpty(body.getBody().getId()))
                        return;
                    tv_servicer.setVisibility(View.VISIBLE);
                    tv_servicer.setText("当前绑定服务人：" + body.getBody().getName() + "(ID:" +
                            Util.setInfoIdCharNumber(body.getBody().getId())
                            + ")");
                }
        );
    }

    /**
     * The span offsets in the trailing comments depend on these exact strings. The lead-in phrase
     * is 7 characters and the three titles are 6, 9 and 6 characters including brackets, which
     * gives 0–7, 7–13, 13–22 and 22–28.
     */
    private void setProtocolView() {
        spannableStringBuilder.append("我已阅读并同意");   //0 - 7
        spannableStringBuilder.append("《用户协议》");  //7- 13
        spannableStringBuilder.append("《退换货管理办法》"); //13-22
        spannableStringBuilder.append("《隐私政策》");   //22 - 28

        // Only the lead-in phrase gets an explicit color. Each ClickableSpan overrides
        // updateDrawState without calling super, so it only turns off the underline and sets no
        // link color of its own.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                //用户协议
                ViewAgreementActivity.launch(BindAccountNewActivity.this, "2");

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Same pattern for characters 13–22, which open agreement type "6".
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                //退换货管理办法
                ViewAgreementActivity.launch(BindAccountNewActivity.this, "6");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 13, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Same pattern for characters 22–28, which open agreement type "4".
        spannableStringBuilder.setSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                //隐私协议
                ViewAgreementActivity.launch(BindAccountNewActivity.this, "4");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 22, 28, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //为TextView设置文本
        tv_fuwuxieyi.setText(spannableStringBuilder);
        //设置TextView可点击
        tv_fuwuxieyi.setMovementMethod(LinkMovementMethod.getInstance());
        // LinkMovementMethod is what lets the ClickableSpans receive taps. The transparent
        // highlight stops the tapped range from being tinted.
        tv_fuwuxieyi.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));

    }

    /**
     * @Description 切换到邮箱注册类型
     */
    private void switchEmailRegisterType() {
        // Cancelling the timer and then calling onFinish directly runs its finish handling at once
        // instead of waiting for the 60 s to run out.
        this.mCountDownTimerUtils.cancel();//停止验证码的时间倒计时
        this.mCountDownTimerUtils.onFinish();
        // A fresh image captcha is fetched only when that captcha is in use, that is, when
        // captchaType is not 2.
        if (captchaType != 2) {
            captchaVerify.getCaptchaImg();
        }
        tvEmailRegister.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
        tvPhoneRegister.setTextColor(getResources().getColor(R.color.btn_color_2));
        mTvEmailLine.setVisibility(View.VISIBLE);
        mTvPhoneLine.setVisibility(View.INVISIBLE);
        editCode.setHint(getResources().getString(R.string.zhi20_v2_name_87));
        editCode.setText("");
        editPhone.setText("");
        editPhone.setHint(getResources().getString(R.string.zhi20_v2_name_z_email_number));
        // The email input type lets letters and '@' be typed after the number-only phone mode.
        editPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        rlltPhoneCode.setVisibility(View.GONE);
        // The box is cleared first and then refilled from the stored email for this mode.
        editPhone.setText(accountEmail);
        isRegistertype = true;
    }

    /**
     * @Description 切换到普通注册
     */
    private void switchPhoneRegister() {
        // This is the mainland variant of phone mode. Unlike switchPhoneRegisterType, it hides the
        // email tab row and both underline views, and it greys the phone tab instead of
        // highlighting it.
        this.mCountDownTimerUtils.cancel();//停止验证码的时间倒计时
        this.mCountDownTimerUtils.onFinish();
        if (captchaType != 2) {
            captchaVerify.getCaptchaImg();
        }
        tvPhoneRegister.setTextColor(getResources().getColor(R.color.btn_color_2));
        editPhone.setHint(getResources().getString(R.string.zhi20_v2_name_82));
        editCode.setText("");
        editPhone.setText("");
        editCode.setHint(getResources().getString(R.string.zhi20_v2_name_84));
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        rlltPhoneCode.setVisibility(View.VISIBLE);
        editPhone.setText(accountPhone);
        mTvPhoneLine.setVisibility(View.INVISIBLE);
        mTvEmailLine.setVisibility(View.INVISIBLE);
        rltEmailRe.setVisibility(View.GONE);
        tvEmailRegister.setTextColor(getResources().getColor(R.color.btn_color_2));
        isRegistertype = false;
    }

    /**
     * @Description 切换到手机类型注册
     */
    private void switchPhoneRegisterType() {
        // This is the phone mode used for the Hong Kong/Macau/Taiwan and abroad regions. It keeps
        // the email tab available and underlines the phone tab.
        this.mCountDownTimerUtils.cancel();//停止验证码的时间倒计时
        this.mCountDownTimerUtils.onFinish();
        if (captchaType != 2) {
            captchaVerify.getCaptchaImg();
        }
        tvPhoneRegister.setTextColor(getResources().getColor(R.color.zhi20_v2_color_3));
        tvEmailRegister.setTextColor(getResources().getColor(R.color.btn_color_2));
        mTvPhoneLine.setVisibility(View.VISIBLE);
        mTvEmailLine.setVisibility(View.INVISIBLE);
        editPhone.setHint(getResources().getString(R.string.zhi20_v2_name_82));
        editCode.setText("");
        editPhone.setText("");
        editCode.setHint(getResources().getString(R.string.zhi20_v2_name_84));
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        rlltPhoneCode.setVisibility(View.VISIBLE);
        editPhone.setText(accountPhone);
        isRegistertype = false;
    }

    /**
     * 更新地址信息
     */
    private void updateAddressInfo() {
        // Rebuilds all three lists with empty values and then loads mData for the current
        // country_id. initView2 calls it once, with country_id 1.
        chineseMainlandList.clear();
        chineseHmtList.clear();
        abroadList.clear();
        mData.clear();

        // The mainland list carries a fixed country row whose value is already filled, so
        // validation never stops on it.
        chineseMainlandList.add(new AddOrEditLocationBean("country", "国家/地区", "中国内地", "", ADDRESS_SELECT_TYPE_3));
        chineseMainlandList.add(new AddOrEditLocationBean("address_area", "所在区域", "",
                "请选择省、市、区", ADDRESS_SELECT_TYPE_2, "", "", "", 0, 0, 0));

        chineseHmtList.add(new AddOrEditLocationBean("address_area", "所在区域", "",
                "请选择所在区域", ADDRESS_SELECT_TYPE_2, "", "", "", 0, 0, 0));

        abroadList.add(new AddOrEditLocationBean("country",
                getResources().getString(R.string.zhi20_v2_name_148), "",
                "Country(国家)", ADDRESS_SELECT_TYPE_2));
        abroadList.add(new AddOrEditLocationBean("province",
                getResources().getString(R.string.zhi20_v2_name_140), "", "province", ADDRESS_SELECT_TYPE_1, "", "", "", 0, 0, 0));
        abroadList.add(new AddOrEditLocationBean("city", getResources().getString(R.string.zhi20_v2_name_141), "",
                "city", ADDRESS_SELECT_TYPE_1, "", "", "", 0, 0, 0));

        // 1 selects the mainland rows, 3 the Hong Kong/Macau/Taiwan rows, and any other value the
        // abroad rows.
        if (country_id == 1) {
            mData.addAll(this.chineseMainlandList);
        } else if (country_id == 3) {
            mData.addAll(this.chineseHmtList);
        } else {
            mData.addAll(this.abroadList);
        }
        registerSelctAddressAdapter.setCountryIdData(country_id);
        // Unlike updateView, this method hands the list to the adapter through setData.
        registerSelctAddressAdapter.setData(mData);
    }

    /**
     * Refills mData from the existing region lists without rebuilding them, so values already
     * chosen for a region come back with it. It only notifies the adapter afterwards. An id other
     * than 1–3 leaves mData empty and country_id unchanged.
     */
    private void updateView(int id) {
        mData.clear();
        Util.hideKeyBoard2(this);
        switch (id) {
            //中国内地
            case 1:
                country_id = 1;
                tvMainland.setBackgroundResource(R.drawable.shape_corners_bg_22);
                tvMainland.setTextColor(getResources().getColor(R.color.white));
                tvGAT.setBackground(null);
                tvGAT.setTextColor(getResources().getColor(R.color.text_color_2));
                tvAbroad.setBackground(null);
                tvAbroad.setTextColor(getResources().getColor(R.color.text_color_2));
                mData.addAll(this.chineseMainlandList);
                break;
            //海外
            case 2:
                country_id = 2;
                tvAbroad.setBackgroundResource(R.drawable.shape_corners_bg_22);
                tvAbroad.setTextColor(getResources().getColor(R.color.white));
                tvMainland.setBackground(null);
                tvMainland.setTextColor(getResources().getColor(R.color.text_color_2));
                tvGAT.setBackground(null);
                tvGAT.setTextColor(getResources().getColor(R.color.text_color_2));
                mData.addAll(this.abroadList);
                break;
            //港澳台
            case 3:
                country_id = 3;
                tvGAT.setBackgroundResource(R.drawable.shape_corners_bg_22);
                tvGAT.setTextColor(getResources().getColor(R.color.white));
                tvMainland.setBackground(null);
                tvMainland.setTextColor(getResources().getColor(R.color.text_color_2));
                tvAbroad.setBackground(null);
                tvAbroad.setTextColor(getResources().getColor(R.color.text_color_2));
                mData.addAll(this.chineseHmtList);
                break;
        }
        registerSelctAddressAdapter.setCountryIdData(country_id);
        registerSelctAddressAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when validation fails, so callers stop on true. On success localTionMap holds
     * country_id, country_code and one entry per row.
     */
    private boolean verificationLocaltion() {
        localTionMap.clear();
        // The map is cleared first so that keys from a previously selected region do not leak into
        // the request.
        localTionMap.put("country_id", "" + country_id);
        if (country_id == 1) {
            // The mainland uses "+86", abroad uses the dial code picked with the country, and Hong
            // Kong/Macau/Taiwan sends "-".
            localTionMap.put("country_code", "+86");
        } else if (country_id == 2) {
            if (TextUtils.isEmpty(phoneCode)) {
                Util.showTextBToast2(App.INSTANCE, "国家区码不能为空，请重新选择国家");
                return true;
            } else {
                localTionMap.put("country_code", phoneCode);
            }
        } else {
            localTionMap.put("country_code", "-");
        }
        // The first row with an empty value shows its toast and ends validation. An empty row with
        // a logo not listed here falls through and is stored with its empty value.
        for (int i = 0; i < mData.size(); i++) {
            //验证国家地区
            if (TextUtils.isEmpty(mData.get(i).getValues()) ||
                    mData.get(i).getValues() == null) {
                if ("country".equals(mData.get(i).getLogo())) {
                    Util.showTextBToast2(App.INSTANCE, "国家/地区不能为空");
                    return true;
                } else if ("address_area".equals(mData.get(i).getLogo())) {//所在区域
                    Util.showTextBToast2(App.INSTANCE,
                            getResources().getString(R.string.zhi20_v2_name_146));
                    return true;
                } else if ("address".equals(mData.get(i).getLogo())) {//详细地址
                    Util.showTextBToast2(App.INSTANCE,
                            getResources().getString(R.string.zhi20_v2_name_147));
                    return true;
                } else if ("province".equals(mData.get(i).getLogo())) {//所在省份
                    Util.showTextBToast2(App.INSTANCE,
                            getResources().getString(R.string.zhi20_v2_name_151));
                    return true;
                } else if ("city".equals(mData.get(i).getLogo())) {//所在城市
                    Util.showTextBToast2(App.INSTANCE,
                            getResources().getString(R.string.zhi20_v2_name_152));
                    return true;
                }
            }
            // The region picker row expands into six keys. Empty names become a single space " ",
            // and the ids are written as decimal strings, so an unpicked province id of 0 becomes
            // "0".
            if ("address_area".equals(mData.get(i).getLogo())) {
                localTionMap.put("province", TextUtils.isEmpty(mData.get(i).getPrivece()) ||
                        mData.get(i).getPrivece() == null ? " " : mData.get(i).getPrivece());
                localTionMap.put("city", TextUtils.isEmpty(mData.get(i).getCity()) ||
                        mData.get(i).getCity() == null ? " " : mData.get(i).getCity());
                localTionMap.put("district", TextUtils.isEmpty(mData.get(i).getDistrict()) ||
                        mData.get(i).getDistrict() == null ? " " : mData.get(i).getDistrict());
                localTionMap.put("province_id", "" + mData.get(i).getPrivece_id());
                localTionMap.put("city_id", "" + mData.get(i).getCity_id());
                localTionMap.put("area_id", "" + mData.get(i).getDistrict_id());
            } else {
                // Every other row is stored under its logo, so the abroad "province" row becomes
                // the "province" key.
                localTionMap.put(mData.get(i).getLogo(), mData.get(i).getValues());
            }
        }
        return false;
    }

    /**
     * Runs on the main thread. Only type 202509, the request code used in handlerMsg, is handled.
     * The account is read from the box when the event arrives, and operaType is still 1 from the
     * send button, so this path ends in sendCode(rid).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SmWithContent(SmCaptchaEvent event) {
        if (event.type == 202509) {
            String rid = (String) event.message.obj;
            String acount = editPhone.getText().toString().trim();
            if (!isRegistertype) {//手机注册
                verifyRegister(acount, "", rid);
            } else {//邮箱注册
                verifyRegister("", acount, rid);
            }
            MLog.e("rid", rid + "----");
        }
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws when an object is registered twice, so the registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getRgeParentModel = ViewModelProviders.of(this).get(GetRgeParentModel.class);
        // setData attaches the observer before getRegRarentData starts the fetch.
        setData();
        PageStatusView pageStatusView = new PageStatusView(this);
        pageStatusView.editToBtnBg(editPhone, btn_commit);
        // The extra must be read before getRegRarentData, which sends the resolved invitation
        // code.
        invitationCode = getIntent().getStringExtra("invitationCode");
        getRgeParentModel.getRegRarentData(getInvitationCode());
        mTitleTv.setText("注册");
        mCountDownTimerUtils = new CountDownTimerUtils(
                60000L,
                1000L,
                mTvSendVerificationCode);
        cbxTiaokuan.setChecked(false);
        tvVerifyTip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        editPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        setProtocolView();

        linearLayoutManager = new LinearLayoutManager(this);
        rlvSelectAddress.setLayoutManager(linearLayoutManager);
        registerSelctAddressAdapter = new RegisterSelectAddressAdapter(this);
        rlvSelectAddress.setAdapter(registerSelctAddressAdapter);
        // The mainland is the default region before the address rows are first built.
        country_id = 1;
        updateAddressInfo();

        // When no splash config is cached, captchaType keeps its default of 0 and the image
        // captcha is shown.
        SplashScreenSkinBean splashScreenSkinBean = ((SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data"));
        if (splashScreenSkinBean != null) {
            captchaType = splashScreenSkinBean.getUse_captcha_type();
        }
        // 类型 2 不使用图形验证码
        if (captchaType == 2) {
            captchaVerify.setVisibility(View.GONE);
        } else {
            captchaVerify.getCaptchaImg();
        }
    }

    /**
     * 校验验证码
     */
    @SuppressLint("CheckResult")
    public void checkVerifyCode(String account, String code) {
        // The loading indicator is hidden only on the failure paths. On success loadAllTips takes
        // over.
        showLoading();
        HashMap<String, Object> hashMap = new HashMap<>();
        Flowable<BasisAccountBean> flowable;
        if (!isRegistertype) {
            hashMap.put("phone", account);
            hashMap.put("verification_code", code);
            // substring(1) drops the first character of the dial-code label, so "+852" becomes
            // "852". The label must not be empty.
            hashMap.put("phone_code", tvPhoneCode.getText().toString().trim().substring(1,
                    tvPhoneCode.getText().toString().trim().length()));
            hashMap.putAll(localTionMap);
            flowable = RetrofitManager.build(getApplicationContext())
                    .verifyPhoneCode(hashMap);
        } else {
            hashMap.put("email", account);
            // Email codes are sent as typed, so "012345" keeps its leading zero.
            hashMap.put("verification_code", code);
            hashMap.putAll(localTionMap);
            flowable = RetrofitManager.build(getApplicationContext())
                    .verifyEmailCode(hashMap);
        }
        flowable
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(basisAccountBean -> {
                    // A reply counts as a success only when both status and data are true.
                    // Anything else shows the server's error message.
                    if (!basisAccountBean.isStatus() || !basisAccountBean.isData()) {
                        //失败了
                        hideLoading();
                        showError(basisAccountBean.getError_msg());
                    } else {
                        //校验成功，请求最新信息
                        CommonRequestManager.loadAllTips(BindAccountNewActivity.this);
                    }
                }, err -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(
                            err,
                            MyApplication.getInstance(),
                            BindAccountNewActivity.this
                    ));
                });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Clicks are routed by the row's logo and the current region. Rows that match no case do
        // nothing.
        registerSelctAddressAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // A region row opens the picker for the current country_id, preselecting the row's
                // stored province, city and district. The result comes back as an
                // AddLocationEvent.
                if (TextUtils.equals("address_area", mData.get(position).getLogo())) {
                    Util.hideKeyBoard2(BindAccountNewActivity.this);
                    AddressManager.showPickerView(BindAccountNewActivity.this, country_id, "",
                            mData.get(position).getPrivece(),
                            mData.get(position).getCity(), mData.get(position).getDistrict());
                } else if (TextUtils.equals("country", mData.get(position).getLogo()) &&
                        country_id == 3) {
                    // The country row in the Hong Kong/Macau/Taiwan region opens the same picker,
                    // called with 5 instead of country_id.
                    AddressManager.showPickerView(
                            BindAccountNewActivity.this, 5,
                            "", mData.get(position).getPrivece(),
                            mData.get(position).getCity(),
                            mData.get(position).getDistrict()
                    );
                } else if (TextUtils.equals("country", mData.get(position).getLogo()) &&
                        country_id == 2) {
                    // For the abroad region, selectCountry makes the next CityPhoneEvent fill this
                    // row and store the dial code, instead of changing the phone label.
                    selectCountry = true;
                    startActivity(new Intent(BindAccountNewActivity.this, PhoneBelongingActivity.class)
                            .putExtra("selectCountry", selectCountry));
                }
            }

            @Override
            public void onItemClick(int position, View itemView) {

            }
        });

    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event. The
     * region row's value becomes the three names joined by single spaces, for example "A B C". The
     * loop stops after the first region row.
     */
    @Subscribe
    public void getAddLocationEvent(AddLocationEvent event) {
        //地址回调
        if (event != null) {
            for (int i = 0; i < mData.size(); i++) {
                // In the Hong Kong/Macau/Taiwan region, a country row takes the picked province
                // name as its value.
                if ("country".equals(mData.get(i).getLogo()) && country_id == 3) {
                    mData.get(i).setValues(event.province);
                } else if ("address_area".equals(mData.get(i).getLogo())) {
                    mData.get(i).setValues(event.province + " " + event.city + " " + event.district);
                    mData.get(i).setPrivece(event.province);
                    mData.get(i).setPrivece_id(event.province_id);
                    mData.get(i).setCity(event.city);
                    mData.get(i).setCity_id(event.city_id);
                    mData.get(i).setDistrict(event.district);
                    mData.get(i).setDistrict_id(event.district_id);
                    registerSelctAddressAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    @Subscribe
    public void getCityPhoneEvent(CityPhoneEvent event) {
        if (event != null) {
            // The flag chosen before opening PhoneBelongingActivity decides the target. Country
            // picks for the abroad row set phoneCode and the row value, while dial-code picks only
            // relabel tvPhoneCode.
            if (selectCountry) {
                phoneCode = event.phoneCode;
                for (int i = 0; i < mData.size(); i++) {
                    if ("country".equals(mData.get(i).getLogo())) {
                        mData.get(i).setValues(event.country);
                        registerSelctAddressAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                // The request methods later drop the first character of this label, so the value
                // should begin with a single prefix character such as "+".
                tvPhoneCode.setText("" + event.phoneCode);
            }
        }
    }

    @OnClick({R.id.tv_send_verification_code,
            R.id.rlt_back,
            R.id.btn_commit, R.id.tvPhoneRegister,
            R.id.tvEmailRegister, R.id.tvMainland, R.id.tvGAT, R.id.tvAbroad,
            R.id.rlt_code_la, R.id.tv_verify_tip, 2131300976})
    public void onClick(View v) {
        // The account is read once here and used by every branch that makes a request.
        String acount = editPhone.getText().toString().trim();
        if (v.getId() == R.id.rlt_back) {
            finish();
        } else if (v.getId() == R.id.tvPhoneRegister) {//手机校验
            // The mainland uses the variant that hides the email tab. The other regions keep it
            // available.
            if (country_id == 1) {
                switchPhoneRegister();
            } else {
                switchPhoneRegisterType();
            }
            verifyType = 0;
        } else if (v.getId() == R.id.tv_verify_tip) {
            // verifyType tells the tips dialog whether phone or email verification is active.
            VerifyTipsDialog.getInstance(getSupportFragmentManager(), verifyType);
        } else if (v.getId() == R.id.tvEmailRegister) {//邮箱校验
            switchEmailRegisterType();
            verifyType = 1;
        } else if (v.getId() == R.id.rlt_code_la) {
            // Clearing the flag makes the coming CityPhoneEvent update the dial-code label.
            selectCountry = false;
            startActivity(new Intent(activity, PhoneBelongingActivity.class));
        } else if (v.getId() == R.id.tv_send_verification_code) {
            // Setting 1 before verifyRegister makes its success path call sendCode.
            operaType = 1;
            if (!isRegistertype) {//手机注册
                verifyRegister(acount, "", null);
            } else {//邮箱注册
                verifyRegister("", acount, null);
            }

        } else if (v.getId() == R.id.btn_commit) {

            // The checks run in order: terms, location rows, account, then code. Running the
            // location check first fills localTionMap before registerAccount merges it.
            if (!cbxTiaokuan.isChecked()) {
                initProColDialog();
                return;
            }
            if (verificationLocaltion()) return;
            if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                Util.showTextBToast2(App.INSTANCE, !isRegistertype ?
                        getResources().getString(R.string.zhi20_v2_name_82) :
                        getResources().getString(R.string.zhi20_v2_name_z_email_number)
                );
            } else if (TextUtils.isEmpty(editCode.getText().toString().trim())) {
                Util.showTextBToast2(App.INSTANCE, !isRegistertype ?
                        getResources().getString(R.string.zhi20_v2_name_84) :
                        getResources().getString(R.string.zhi20_v2_name_87));
            } else {
                if (!cbxTiaokuan.isChecked()) {
                    Util.showTextBToast2(App.INSTANCE,
                            getResources().getString(R.string.bind_account_tiaokuan_text));
                    return;
                }
                // Setting 0 makes verifyRegister's success path call registerAccount.
                operaType = 0;
                if (!isRegistertype) {
                    verifyRegister(acount, "", null);
                } else {//邮箱注册
                    verifyRegister("", acount, null);
                }

            }

        } else if (v.getId() == R.id.tvMainland) {
            // The switch method afterwards resets isRegistertype to false, so any region change
            // returns the screen to phone entry.
            updateView(1);
            isRegistertype = true;
            switchPhoneRegister();
        } else if (v.getId() == R.id.tvGAT) {
            updateView(3);
            isRegistertype = true;
            // The email tab is shown for Hong Kong/Macau/Taiwan and for abroad, but the mainland
            // path hides it.
            rltEmailRe.setVisibility(View.VISIBLE);
            switchPhoneRegisterType();
        } else if (v.getId() == R.id.tvAbroad) {//海外
            updateView(2);
            isRegistertype = true;
            rltEmailRe.setVisibility(View.VISIBLE);
            switchPhoneRegisterType();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event handlers from touching views after destroy, and cancelling the
        // timer stops further ticks on the button.
        EventBus.getDefault().unregister(this);
        mCountDownTimerUtils.cancel();
        if (gaoDeAMapLocationManager != null) {
            gaoDeAMapLocationManager.destroyAmapLocation();
            gaoDeAMapLocationManager = null;
        }
    }

    @Override
    protected void initLayout() {
        // Pan mode shifts the window so that the focused input stays visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_bind_account_new);
    }

    /**
     * 校验并注册账号
     */
    @SuppressLint("CheckResult")
    public void registerAccount() {
        // isRegistertype picks the request, body and handlers, and a single subscribe at the end
        // runs whichever was chosen. Both bodies include the invitation code, the coordinates and
        // localTionMap.
        Flowable<RegisterOkBean> flowable;
        Consumer<RegisterOkBean> consumer;
        Consumer<Throwable> errorConsumer;
        if (!isRegistertype) {//手机注册
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            HashMap<String, Object> params = new HashMap<>();
            params.put("phone", editPhone.getText().toString().trim());
            params.put("phone_code", tvPhoneCode.getText().toString().trim().substring(1,
                    tvPhoneCode.getText().toString().trim().length()));
            params.put("verification_code", editCode.getText().toString().trim());
            params.put("invitation_code", getInvitationCode());
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.putAll(localTionMap);
            flowable = RetrofitManager.build(this).registerPhone(params)
                    .compose(RxUtil.rxSchedulerHelper());
            consumer = registerOkBean -> {
                if (registerOkBean.isStatus()) {
                    // The stored token is the token type, a space and the access token, so
                    // "Bearer" and "abc" give "Bearer abc".
                    SPUtils.setParam("token", App.INSTANCE, "token",
                            registerOkBean.getData().getToken_type() + " " + registerOkBean.getData().getAccess_token());
                    SpUtils.putString(App.INSTANCE, "phone", editPhone.getText().toString().trim());
                    // After the token is stored, session info is refreshed and tips are loaded.
                    // The loading indicator stays up on this path.
                    Zhi20SSO.getInstance().refreshInfo();
                    CommonRequestManager.loadAllTips(this);
                } else {
                    hideLoading();
                    showError(registerOkBean.getError_msg());
                }
            };
            errorConsumer = err -> {
                Log.i("asdf", "accept: " + err.toString());
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(
                        err,
                        MyApplication.getInstance(),
                        this
                ));
            };
        } else {//邮箱注册
            showLoading(getResources().getString(R.string.zhi20_v2_name_99));
            HashMap<String, Object> params = new HashMap<>();
            // The email body has no phone_code.
            params.put("email", editPhone.getText().toString().trim());
            params.put("verification_code", editCode.getText().toString().trim());
            params.put("invitation_code", getInvitationCode());
            params.put("longitude", longitude);
            params.put("latitude", latitude);
            params.putAll(localTionMap);
            flowable = RetrofitManager.build(this).registerEmail(params)
                    .compose(RxUtil.rxSchedulerHelper());
            consumer = emailRegisterOkBean -> {
                if (emailRegisterOkBean.isStatus()) {

                    SPUtils.setParam("token", App.INSTANCE, "token",
                            emailRegisterOkBean.getData().getToken_type() + " " + emailRegisterOkBean.getData().getAccess_token());
                    // The email account is stored under the "phone" preference key as well.
                    SpUtils.putString(App.INSTANCE, "phone", editPhone.getText().toString().trim());
                    Zhi20SSO.getInstance().refreshInfo();
                    CommonRequestManager.loadAllTips(this);
                } else {
                    hideLoading();
                    showError(emailRegisterOkBean.getError_msg());
                }
            };
            errorConsumer = err -> {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(
                        err,
                        MyApplication.getInstance(),
                        this
                ));
            };
        }
        // The scheduler helper is applied when the flowable is built, and errors from either
        // endpoint go to the matching error handler.
        flowable.subscribe(consumer, errorConsumer);
    }


    /**
     * 获取验证码(手机/邮箱)
     */
    @SuppressLint("CheckResult")
    public void sendCode(String rid) {
        // Sends either the image captcha text and key or the captcha result id, and then requests
        // a code for the phone or the email.
        showLoading(getResources().getString(R.string.zhi20_v2_name_99));
        String acount = editPhone.getText().toString().trim();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The countdown starts before the request so the button locks at once. Every failure path
        // cancels it and calls onFinish directly.
        mCountDownTimerUtils.start();
        // An empty rid means the image captcha path; otherwise only the rid proves the check.
        if (TextUtils.isEmpty(rid)) {
            hashMap.put("captcha", captchaVerify.getEditCaptchaText());
            hashMap.put("key", captchaVerify.getKey());
        } else {
            hashMap.put("rid", rid);
        }
        Flowable<BasisAccountBean> flowable;
        if (!isRegistertype) {
            String phoneCode = tvPhoneCode.getText().toString().trim();
            // The first character of the dial-code label is dropped here as well, so "+86" becomes
            // "86".
            hashMap.put("phone_code", phoneCode.substring(1, phoneCode.length()));
            hashMap.put("phone", acount);
            flowable = RetrofitManager.build(getApplicationContext())
                    .sendRegisterPhone(hashMap);
        } else {
            hashMap.put("email", acount);
            flowable = RetrofitManager.build(getApplicationContext())
                    .sendRegisterEmail(hashMap);
        }
        flowable
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(basisAccountBean -> {
                    hideLoading();
                    // Success needs both status and data. Only the image captcha path reports the
                    // result back to the captcha view.
                    if (basisAccountBean.isStatus() && basisAccountBean.isData()) {
                        Util.showTextBToast(
                                this,
                                getResources().getString(R.string.zhi20_v2_name_107),
                                true
                        );
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(true);
                        }
                    } else {
                        showError(basisAccountBean.getError_msg());
                        mCountDownTimerUtils.cancel();
                        mCountDownTimerUtils.onFinish();
                        if (TextUtils.isEmpty(rid)) {
                            captchaVerify.setVerifyCodeStatus(false);
                        }
                    }
                }, err -> {
                    hideLoading();
                    showError(HttpFailResponse.INSTANCE.exceptionInfo(
                            err,
                            MyApplication.getInstance(),
                            this
                    ));
                    mCountDownTimerUtils.cancel();//停止验证码的时间倒计时
                    mCountDownTimerUtils.onFinish();
                    if (TextUtils.isEmpty(rid)) {
                        captchaVerify.setVerifyCodeStatus(false);
                    }
                });

    }

    @SuppressLint("CheckResult")
    public void verifyRegister(String accountPhone, String accountEmail, String rid) {
        // handlerMsg shows its own toast or opens the captcha screen before returning null, so
        // returning here needs no further feedback.
        HashMap<String, Object> params = handlerMsg(accountPhone, accountEmail, rid);
        if (params == null) return;
        showLoading();
        RetrofitManager.build(this)
                .verifyRegister(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(
                        verifyAccountBean -> {
                            hideLoading();
                            if (verifyAccountBean.isStatus()) {
                                // An existing account shows a toast and stops. Otherwise
                                // operaType, set by the last button pressed, chooses between
                                // registering and sending a code.
                                if (verifyAccountBean.getData().isIs_exist()) {
                                    Util.showTextBToast(this, getString(R.string.this_account_is_already_registered), false);
                                } else {
                                    if (operaType == 0) {
                                        registerAccount();
                                    } else if (operaType == 1) {
                                        sendCode(rid);
                                    }
                                }
                            } else showError(verifyAccountBean.getError_msg());
                        }, error -> {
                            hideLoading();
                            showError(HttpFailResponse.INSTANCE.exceptionInfo(
                                    error,
                                    MyApplication.getInstance(), this));
                        }
                );
    }

}
