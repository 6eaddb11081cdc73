/*
 * Launcher page. It first compares the SHA-1 of the app's signing certificate with a fixed value
 * and exits the process on a mismatch. Users who have not accepted the privacy policy go to
 * PrivacyPolicyActivity. Otherwise it requests the splash skin through SplashScreenModel. On
 * success it caches the body under "splashScreen_data", which SplashDataSystemFlashesActivity
 * reads later, and shows its image; on error it falls back to the cached copy. Either way, a
 * countdown of the configured seconds, or one second without config, ends in startLogin.
 * startLogin initialises third-party SDKs, then opens SMS login, or loads tips when a token and a
 * valid level are stored.
 */
package com.business.zhi20.v2.login.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.aliyun.private_service.PrivateService;
import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.model.SplashScreenModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.sharesdk.DouYinShareSdkUtils;
import com.example.commonlib.commonutil.sharesdk.XhsSharesSdkUtils;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.utils.SPUtils;
import com.example.commonlib.widget.multandmanager.AddressManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.elvato.commercialcollege.util.DownloadVideoManager;
import com.elvato.interactiveslives.WYNIMClient;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * 启动页。
 */
public class SplashScreenActivity extends BaseActivity {

    @BindView(R.id.img_start_page)
    ImageView imgStart;

    public static final String last_versionCode = "last_versionCode";

    private CountDownTimer cdTimer;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // getSHA1Signature returns null when the lookup fails, and equals(null) is false, so a
        // failed lookup also exits.
        if (!"7F564C83077BCC5EBD85D54EF8975563A5B02319".equals(getSHA1Signature(this))) {
            finish();
            System.exit(0);
            return;
        }


        // The flag is read from the "type_file" preferences with a default of 0, so a fresh
        // install with nothing stored counts as not accepted.
        int typeFile = (Integer) SPUtils.getParam("type_file", this, "privacy_policy_state", 0);
        if (typeFile == 0) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
            finish();
            return;
        }

        SplashScreenModel splashScreenModel = ViewModelProviders.of(this).get(SplashScreenModel.class);
        splashScreenModel.splashScreenLiveData.getSuccessLiveData().observe(this, splashScreenBody -> {
            SplashScreenSkinBean skinBean;
            if (splashScreenBody != null && splashScreenBody.getBody() != null) {
                skinBean = splashScreenBody.getBody();
                // The body is cached so that a later failed request and
                // SplashDataSystemFlashesActivity.openActivity can reuse this config.
                SpUtils.putObject(App.INSTANCE, "splashScreen_data", skinBean);
                // time stays 0 when the body has no splash_screen entry, which finishes almost at
                // once instead of using the one-second fallback for an empty body.
                long time = 0;
                if (skinBean != null && skinBean.getSplash_screen() != null) {
                    Glide.with(activity).load(skinBean.getSplash_screen().getSplash_screen_image()).into(imgStart);
                    if (!TextUtils.isEmpty(skinBean.getSplash_screen().getSplash_screen_during())) {
                        time = Long.parseLong(skinBean.getSplash_screen().getSplash_screen_during());
                    }
                }
                MLog.e("checkTime", "time==" + time);
                // Seconds become milliseconds, for example "2" gives 2000 ms.
                checkTime(time * 1000);
            } else {
                checkTime(1000);
            }
        });
        splashScreenModel.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            // When the request fails, the last cached config, if there is one, supplies the image
            // and the duration.
            SplashScreenSkinBean skinBean = (SplashScreenSkinBean) SpUtils.getObject(App.INSTANCE, "splashScreen_data");
            if (skinBean != null && skinBean.getSplash_screen() != null) {
                long time = 0;
                Glide.with(activity).load(skinBean.getSplash_screen().getSplash_screen_image()).into(imgStart);
                if (!TextUtils.isEmpty(skinBean.getSplash_screen().getSplash_screen_during())) {
                    time = Long.parseLong(skinBean.getSplash_screen().getSplash_screen_during());
                }
                MLog.e("checkTime", "time==" + time);
                checkTime(time * 1000);
            } else {
                // With no cached splash entry, the page waits one second.
                checkTime(1000);
            }
        });
        splashScreenModel.getSystemSkin();
    }
    private String getSHA1Signature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed.
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns the signed byte into 0..255, so toHexString gives one or
                // two digits. Single digits get a leading zero, so byte 0x0A becomes "0A", and the
                // result is 40 uppercase hex characters.
                String appendString = Integer.toHexString(0xFF & publicKey[i]).toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Returned when the package or the algorithm is unavailable; the caller treats null as a
        // mismatch.
        return null;

    }
    /**
     * 启动页面不会单独存在，倒计时结束后再跳转到下一个页面。
     */
    private void checkTime(long time) {
        cdTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                startLogin();
            }
        };
        cdTimer.start();
    }

    private void initThirdPartyTools() {

        WYNIMClient.getInstance().config(this);
        PrivateService.initService(getApplication(), DownloadVideoManager.INSTANCE.getEncryptPath());
        // The last argument false starts crash reporting without debug mode.
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                MLog.e("x5内核是否加载成功" + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        });

        WYNIMClient.getInstance().init(getApplication());
        // 初始化区域信息
        AddressManager.requestAreaData();
        // 小红书初始化
        XhsSharesSdkUtils.getInstance().initSdk(this);
        DouYinShareSdkUtils.getInstance().initSdk(this);
    }

    /**
     * 整个App入口。
     * 根据登录状态做相应判断。
     */
    private void startLogin() {

        //第三方工具初始化
        initThirdPartyTools();
        //判断是否已登录
        String token = (String) SPUtils.getParam("token", App.INSTANCE, "token", "");
        // An empty or absent token sends the user to login and closes this page.
        if (TextUtils.isEmpty(token)) {
            toLogin();
            finish();
        } else {
            int userLevel = SpUtils.getInt(activity, "levelId", -1);
            // A stored level outside 0..5 is treated as not logged in; this includes the -1
            // default when none is stored.
            if (userLevel < 0 || userLevel > 5) {
                toLogin();
                finish();
                return;
            }
            // This branch does not call finish here, unlike the two login branches.
            CommonRequestManager.loadAllTips(this);
        }


    }

    /**
     * 停掉计时器
     */
    private void stopCountDown() {
        if (cdTimer == null) return;
        cdTimer.cancel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops startLogin from running after the page has been destroyed.
        stopCountDown();
    }

    /**
     * 前往短信验证码登录页面
     */
    private void toLogin() {
        SMSVerificationCodeLoginActivity.openActivity(activity);
    }


}
