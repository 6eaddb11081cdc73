/*
 * Collects a six-character SMS code for a phone number and logs the user in with it, sending
 * profile fields parsed from a JSON string along with it. openActivity packs the phone, area code,
 * unionId and JSON into the Intent extras, and initView2 reads them back into fields. initView2
 * also wires the code view's watcher, which keeps smsCode current and dims or lights the bind
 * button. Tapping the bind button calls verifyLogin only when smsCode has exactly six characters.
 * A successful response that is not a disabled account goes to loginSuccess, which stores the
 * token and starts the post-login requests.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.newVersion.customView.MobileVerifyView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.httplib.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elvato.commercialcollege.util.DesUtils;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 新版 手动输入手机号验证码界面
 */

public class MobileVerifyActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView titleText;
    @BindView(R.id.topGroup) ViewGroup topGroup;
    @BindView(R.id.mobileVerifyView) MobileVerifyView mobileVerifyView;
    private String phoneCode;
    /**
     * Latest text reported by mobileVerifyView's watcher; it stays null until the first change,
     * which the isEmpty check in onClick covers.
     */
    private String smsCode;
    @BindView(R.id.login_bind) Button loginBind;
    private String unionId;
    @BindView(com.example.commonlib.R.id.topView) View viewStatusBar;
    /**
     * Profile JSON; verifyLogin reads its nickname, headimgurl and openid keys.
     */
    private String jsonData;
    private String phone;


    /**
     * One Gson instance, reused for every parse of jsonData.
     */
    private final Gson gson = new Gson();

    /**
     * 跳转到本界面
     *
     * @param activity  {@link Context}
     * @param phone     手机号
     * @param phoneCode 手机区号
     * @param unionId   用户unionId
     * @param jsonData  用户数据
     */
    public static void openActivity(Context activity, String phone,String phoneCode, String unionId, String jsonData) {
        Intent intent = new Intent();
        intent.setClass(activity, MobileVerifyActivity.class);
        Bundle bundle = new Bundle();
        // These keys must match the ones initView2 reads back; unionId travels under the lowercase
        // key "unionid".
        bundle.putString("jsonData", jsonData);
        bundle.putString("unionid", unionId);
        bundle.putString("phone", phone);
        bundle.putString("phoneCode", phoneCode);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.login_bind})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.login_bind:
                // Taps are ignored until exactly six characters are entered: a five-digit code
                // does nothing, even though the button is still tappable.
                if (!TextUtils.isEmpty(smsCode) && smsCode.length() == 6) {
                    verifyLogin();
                }
                break;
        }
    }



    /**
     * 验证登录
     */
    @SuppressLint("CheckResult")
    private void verifyLogin() {
        // The loading indicator is hidden only on the failure and disabled-account paths; on
        // success it stays up and loginSuccess replaces its text.
        showLoading();
        // Parsed into a raw HashMap, so each value keeps Gson's default type; only openid is cast
        // to String before it is encoded.
        HashMap userInFoMap = gson.fromJson(jsonData, new TypeToken<HashMap>() {
        }.getType());
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone );
        params.put("phone_code", phoneCode);
        params.put("verification_code", smsCode);
        params.put("unionid",unionId);
        params.put("username", userInFoMap.get("nickname"));
        params.put("headimg", userInFoMap.get("headimgurl"));
        // Of all the parameters, only openid is passed through DesUtils.encodeRandStr; the others
        // are sent as they are.
        params.put("openid", DesUtils.encodeRandStr((String) userInFoMap.get("openid")));
        RetrofitManager.build(this).smsLogin(params)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(loginInfo -> {
                    if (loginInfo.isStatus()) {
                        // A flag of 1 means the account is in a rest period: the dialog shows its
                        // end and duration, and no token is stored.
                        if (loginInfo.getData().getIs_recover_user_disable() == 1) {
                            hideLoading();
                            new RestPeriodDialog().setData(loginInfo.getData().getIs_recover_user_disable_end(), loginInfo.getData().getIs_recover_user_disable_time()).showDialog(activity, fragmentManager);
                        } else {
                            loginSuccess(loginInfo);
                        }
                    } else {
                        // Status false means the server rejected the login; its error_msg is shown
                        // as is.
                        hideLoading();
                        showError(loginInfo.getError_msg());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // Network and parsing failures are turned into a readable message by
                        // HttpFailResponse.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), MobileVerifyActivity.this));
                    }
                });
    }


    /**
     * 登录成功->缓存token，请求登录后的必要接口
     */
    private void loginSuccess(LoginInfo bindInfo) {
        // Stored as token type, a space, then the access token; for example, type "Bearer" and
        // token "abc" give "Bearer abc".
        SPUtils.setParam("token", App.INSTANCE, "token", bindInfo.getData().getToken_type() + " " + bindInfo.getData().getAccess_token());
        // Clears every other activity so that only this screen remains while the post-login
        // requests run.
        ActivityManager.getInstance().removeAllActivityExceptOne(MobileVerifyActivity.class.getName());
        showLoading(getResources().getString(R.string.zhi20_v2_name_104));
        //请求登录后的必要的接口
        CommonRequestManager.loadAllTips(MobileVerifyActivity.this);
    }



    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_mobile_verify_code);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.setVisibility(View.VISIBLE);
        // Sizes the top spacer to the device's real status bar height.
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);

        titleText.setText("");
        topGroup.setBackgroundResource(R.color.white);
        // Starts half-transparent as a visual hint only; onClick enforces the length rule itself.
        loginBind.setAlpha(0.5f);
        Bundle bundle = getIntent().getExtras();
        jsonData = bundle.getString("jsonData");
        unionId = bundle.getString("unionid");
        phone = bundle.getString("phone");
        phoneCode=bundle.getString("phoneCode");
        mobileVerifyView.setTextWatcher( new MobileVerifyView.MobileTextWatcher() {
            @Override
            public void onTextChanged(String smsCode) {
                MobileVerifyActivity.this.smsCode=smsCode;
                // Full opacity at exactly six characters; any other length, including more than
                // six, dims the button again.
                if (MobileVerifyActivity.this.smsCode.length()==6){
                    loginBind.setAlpha(1);
                }else {
                    loginBind.setAlpha(0.5f);
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
