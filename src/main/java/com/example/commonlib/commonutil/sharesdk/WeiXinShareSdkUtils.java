/*
 * Wraps the WeChat open SDK in a singleton that holds one lazily created IWXAPI, and adds a
 * backend login step. Every method that talks to the SDK first calls wxApi, which creates and
 * registers the API on first use and returns true when WeChat is missing so the caller stops.
 * Login takes two steps. weiXinLogin stores the callback and sends a SendAuth request.
 * requestWeiXinLogin later posts a unionId to the backend and then routes to phone binding, shows
 * a rest-period dialog, or hands the result to the stored callback. Each share method builds one
 * request whose scene comes from the caller.
 */
package com.example.commonlib.commonutil.sharesdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SaveImgPermissionUtil;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.dialog.RestPeriodDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;

public class WeiXinShareSdkUtils {
    /**
     * Set by weiXinLogin and read later on the success path of requestWeiXinLogin. A later
     * weiXinLogin call replaces it, and it is never cleared.
     */
    private WeiXinLoginCallBack loginCallBack;
    /**
     * Created once with whichever context first reaches wxApi, then reused for every later call.
     */
    private IWXAPI api;

    public static WeiXinShareSdkUtils getInstance() {
        return WeiXinShareSdkUtilInstance.INSTANCE;
    }

    private static class WeiXinShareSdkUtilInstance {
        private static final WeiXinShareSdkUtils INSTANCE = new WeiXinShareSdkUtils();
    }


    /**
     * Returning true means the caller should stop: WeChat is not installed and a toast has been
     * shown. Returning false means api is ready to send.
     */
    private boolean wxApi(Context context) {
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true);
            api.registerApp("YOUR_WX_APP_ID");
        }
        if (!api.isWXAppInstalled()) {
            Util.showTextBToast2(context, "请先安装微信最新版本");
            return true;
        }
        return false;
    }


    //微信登录接口获取  unionId 请求 后台查看
    @SuppressLint("CheckResult")
    public void requestWeiXinLogin(BaseActivity activity, String unionId, String jsonString) {

        WeakReference<BaseActivity> activityWeakReference = new WeakReference<>(activity);
        // The loading view is shown before the request. Each branch below hides it, except the one
        // that hands off to loginCallBack.
        activity.showLoading("微信登录中");
        RetrofitManager.build(App.INSTANCE).loginWeiXin(unionId).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<LoginWeiXinInfo>() {
                    @Override
                    public void accept(LoginWeiXinInfo weiXinLoginInfo) throws Exception {
                        // The response arrives asynchronously, so the activity is read back from
                        // the weak reference and may be gone by then.
                        BaseActivity current = activityWeakReference.get();
                        if (weiXinLoginInfo.isStatus()) {
                            // A data status of 1 means no account is bound yet. The code routes to
                            // the bind-phone page with the original JSON and the unionId, and this
                            // navigation happens even when the activity is gone.
                            if (weiXinLoginInfo.getData().getStatus() == 1) {
                                if (current != null) {
                                    current.hideLoading();
                                }
                                Util.showTextBToast2(App.INSTANCE, "还未绑定账号");
                                ARouter.getInstance().build("/ck/loginWx_bindPhone")
                                        .withString("jsonData", jsonString)
                                        .withString("unionid", unionId)
                                        .navigation();
                            } else if (weiXinLoginInfo.getData().getIs_recover_user_disable() == 1) {
                                // When the recover-user-disable flag is 1, RestPeriodDialog is
                                // shown with its end and time values, but only while the activity
                                // is still alive.
                                if (current == null) {
                                    return;
                                }
                                current.hideLoading();
                                RestPeriodDialog dialog = new RestPeriodDialog();
                                dialog.setData(weiXinLoginInfo.getData().getIs_recover_user_disable_end(),
                                        weiXinLoginInfo.getData().getIs_recover_user_disable_time())
                                        .showDialog(current,current.getSupportFragmentManager());
                            }else {
                                // Any other successful response goes to the callback stored by
                                // weiXinLogin; if no callback was stored, nothing happens.
                                if (loginCallBack != null) {
                                    loginCallBack.loginWxSuccess(weiXinLoginInfo);
                                }
                            }
                        } else {
                            if (current == null) {
                                return;
                            }
                            current.hideLoading();
                            // A response whose status is false shows the error message returned by
                            // the server.
                            current.showError(weiXinLoginInfo.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseActivity current = activityWeakReference.get();
                        if (current == null) {
                            return;
                        }
                        current.hideLoading();
                        // Network and parsing failures are turned into a message by
                        // HttpFailResponse, which takes the activity cast to BaseView.
                        current.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, App.INSTANCE, (BaseView) current));
                    }
                });

    }

    //分享小程序
    public void shareProgramMini(Context context, String minOriginId, String path) {
        if (wxApi(context)) return;
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = minOriginId; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    /**
     * 微信分享文字
     */
    public void shareText(String text, int wxTypeSession, Context context) {

        if (wxApi(context)) return;

        //初始化 WXTextObject 对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        //用 WXTextObject 对象初始化一个 WXMediaMessage 对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        //构造一个 Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text";
        req.message = msg;
        // The scene value is passed through from the caller without checks, so the caller decides
        // where in WeChat the message goes.
        req.scene = wxTypeSession;


        //调用 api 接口，发送数据到微信
        api.sendReq(req);

    }

    public void shareWeChatImg(Context context, int wxTypeSession, Bitmap resizeAndBitmap) {
        if (wxApi(context)) return;
        try {
            // Any exception from compressing or sending is caught and only printed, so the caller
            // gets no signal of failure.
            Bitmap compressImage = SaveImgPermissionUtil.getInstance().compressImage(resizeAndBitmap, 500);
            WXImageObject imgObj = new WXImageObject(compressImage);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "img";
            req.message = msg;
            req.scene = wxTypeSession;
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信分享html5
     */
    public void shareWebHtml(String url, String title, String des, int flag, Context context) {

        if (wxApi(context)) return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = des;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.zhi_logo_weixin);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored; the logo mipmap becomes the
        // thumbnail bytes.
        thumb.compress(Bitmap.CompressFormat.PNG, 100, baos); // 设置缩略图格式
        msg.thumbData = baos.toByteArray(); // 设置缩略图
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = flag;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    /**
     * If WeChat is missing, the method returns before storing the callback. Otherwise it stores
     * the callback and then sends the auth request. The callback is used later only by
     * requestWeiXinLogin, which this method does not call.
     */
    public void weiXinLogin(Context context,WeiXinLoginCallBack weiXinLoginInfo) {
        if (wxApi(context)) return;
        this.loginCallBack = weiXinLoginInfo;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = Constants.WX_SCOPE;
        req.state = Constants.WX_STATE;
        api.sendReq(req);
    }





}
