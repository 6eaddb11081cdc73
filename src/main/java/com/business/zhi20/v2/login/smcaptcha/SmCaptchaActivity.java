/*
 * Hosts the Shumei slide captcha in a web view and reports a passed check to the rest of the app
 * through EventBus. The caller starts it with openActivity and an integer type. initView2 reads
 * that type from the intent and then calls ShuMeiValidation, which builds the view and a result
 * listener. On a passed check the listener posts an SmCaptchaEvent carrying the returned rid and
 * the type, then finishes the activity. Failures only show a toast and leave the activity open.
 * The type is saved and restored across recreation, and onDestroy tears down the web view.
 */
package com.business.zhi20.v2.login.smcaptcha;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.PersistableBundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.SmCaptchaEvent;
import com.ishumei.sdk.captcha.SimpleResultListener;
import com.ishumei.sdk.captcha.SmCaptchaWebView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SmCaptchaActivity extends BaseActivity {

    /**
     * Container for the captcha view; it is emptied before each new view is added.
     */
    private LinearLayout flContainer;
    private SmCaptchaWebView mCaptchaView;
    /**
     * Scenario code echoed back in the posted event; it is 0 when the intent carries none.
     */
    private int type;

    private void ShuMeiValidation(){
        SimpleResultListener simpleResultListener = new SimpleResultListener() {

            @Override
            public void onClose() {
                MLog.d("SmCaptcha","onClose: ");
            }

            @Override
            public void onCloseWithContent(JSONObject context) {
                super.onCloseWithContent(context);
                MLog.e("onCloseWithContent: " + context.optString("captchaUuid"));
                // Closing with content ends the activity without posting any event, so the caller
                // receives no result.
                finish();
            }

            @Override
            public void onError(int i) {
                MLog.d("SmCaptcha","onError: " + i);
                Util.showTargetBToast(activity,"验证失败",false);
            }

            @Override
            public void onErrorWithContent(JSONObject context) {
                super.onErrorWithContent(context);
                MLog.e("onErrorWithContent: " + context.optString("captchaUuid") + ", " +context.optInt("code"));
                Util.showTargetBToast(activity,"验证失败",false);
            }

            @Override
            public void onInitWithContent(JSONObject context) {
                super.onInitWithContent(context);
                MLog.e("onInitWithContent: "+ context.optString("captchaUuid"));
            }

            @Override
            public void onReady() {
                MLog.d("SmCaptcha","onReady: ");
            }

            @Override
            public void onReadyWithContent(JSONObject context) {
                super.onReadyWithContent(context);
                MLog.e("onReadyWithContent: "+  context.optString("captchaUuid"));
            }

            @Override
            public void onSuccess(CharSequence charSequence, boolean b) {
                MLog.d("SmCaptcha","onSuccess: " + charSequence + ", " + b);
            }

            @Override
            public void onSuccessWithContent(JSONObject context) {
                super.onSuccessWithContent(context);
                MLog.e("onSuccessWithContent: "   + context.optString("captchaUuid") + ", " +context.optBoolean("pass")+ ", " +context.optString("rid"  ));

                // Only a passing result is forwarded: the rid string goes in message.obj with what
                // set to -11, and the activity closes right after the post. A failed slide only
                // toasts and keeps the activity open.
                if(context.optBoolean("pass")){
                    Message message = new Message();
                    message.obj = context.optString("rid");
                    message.what = -11;

                    EventBus.getDefault().post(new SmCaptchaEvent(message,type));
                    finish();
                }else {
                    Util.showTargetBToast(activity,"验证失败",false);
                }
            }
        };

        // Emptying the container first means a repeated call replaces the old captcha view instead
        // of stacking a second one.
        flContainer.removeAllViews();
        mCaptchaView = new SmCaptchaWebView(this);
        SmCaptchaWebView.SmOption smOption = new SmCaptchaWebView.SmOption();
        smOption.setOrganization("YOUR_SHUMEI_ORGANIZATION");
        smOption.setAppId("YOUR_SHUMEI_APP_ID");
        String smExtOption="{\n" +
                "  \"withTitle\": true,\n" +
                "  \"hideRefreshOnImage\": false,\n" +
                "  \"slideBar\": {\n" +
                "    \"color\": \"#8F8F8F\",\n" +
                "    \"successColor\": \"#3BB7A7\",\n" +
                "    \"showTipWhenMove\": true,\n" +
                "    \"process\": {\n" +
                "      \"border\": \"none\",\n" +
                "      \"background\": \"#DBF3F3\",\n" +
                "      \"successBackground\": \"#DBF3F3\",\n" +
                "      \"failBackground\": \"#F2E6E8\"\n" +
                "    },\n" +
                "    \"button\": {\n" +
                "      \"boxShadow\": \"none\",\n" +
                "      \"color\": \"#ffffff\",\n" +
                "      \"background\": \"#12CBB9\",\n" +
                "      \"successBackground\": \"#12CBB9\",\n" +
                "      \"failBackground\": \"#FA7E7E\"\n" +
                "    }\n" +
                "  }\n" +
                "}";
        // The style JSON is parsed into a JSONObject under the key "style". If parsing throws, the
        // stack trace is printed and the map is passed on without a style entry.
        Map<String, Object> extOption = new HashMap<String, Object>();
        try {
                extOption.put("style", new JSONObject(smExtOption));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        smOption.setExtOption(extOption);

        // initWithOption returns a status code. Anything other than SMCAPTCHA_SUCCESS is logged
        // and toasted, but the view is still sized and added below.
        int result = mCaptchaView.initWithOption(smOption, simpleResultListener);
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != result) {
            MLog.e("init failed:" + result);
            Util.showTargetBToast(activity,"验证失败",false);
        }
        // The width is the screen minus a 30dp margin on each side, and the height is the width
        // divided by 1.2. For example, a 1080px screen at density 3 gives 1080 - 180 = 900px wide
        // and 750px high.
        int width = Util.getScreenWidth(activity) - (Util.dip2px(30) * 2);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width,
                (int)(width / 1.2f));
        param.gravity = Gravity.CENTER;
        mCaptchaView.setLayoutParams(param);
        flContainer.addView(mCaptchaView);
    }


    public static void openActivity(Context context,int type){
        context.startActivity(new Intent(context,SmCaptchaActivity.class).putExtra("type",type));
    }



    @Override
    protected void initView2(Bundle savedInstanceState) {

        // Portrait is forced on every release except Android 8.0 (API 26), where the requested
        // orientation is left unchanged.
        if(android.os.Build.VERSION.SDK_INT!=android.os.Build.VERSION_CODES.O){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // flContainer must be looked up before ShuMeiValidation, which empties it and adds the
        // captcha view to it.
        flContainer = findViewById(R.id.flContainer);
        type = getIntent().getIntExtra("type",0);
        ShuMeiValidation();
    }



    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_shumei_validation);
    }


    /**
     * Disables and destroys the captcha view and detaches it from its parent. It needs
     * ShuMeiValidation to have created the view and the view to still be attached.
     */
    public void disable(){
        mCaptchaView.disableCaptcha();
        mCaptchaView.destroy();
        ((ViewGroup) mCaptchaView.getParent()).removeView(mCaptchaView);
    }


    /**
     * Re-enables input on the captcha view; it requires ShuMeiValidation to have created it.
     */
    public void enable(View view) {
        mCaptchaView.enableCaptcha();
    }


    @Override
    protected  void onDestroy(){
        super.onDestroy();
        // The null check means this teardown runs only once. The view leaves the container before
        // it is destroyed, and the field is cleared afterwards.
        if (mCaptchaView != null) {
            flContainer.removeAllViews();
            mCaptchaView.destroy();
            mCaptchaView = null;
        }
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Keep the type read from the intent when none was saved
        type = savedInstanceState.getInt("type",type);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState, @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        // The value is saved under "type", the same key that onRestoreInstanceState reads back.
        outState.putInt("type", type);
    }
}
