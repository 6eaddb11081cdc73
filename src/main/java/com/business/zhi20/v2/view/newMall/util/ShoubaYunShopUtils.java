/*
 * Opens the shop H5 page with two tokens. `intoShoubaH5` fetches the app's shop token through
 * Retrofit and compares it with the cached one. It then either reuses the cached mini-program
 * token or exchanges the shop token for a new one over OkHttp. Both tokens are appended to the
 * stored `h5Url` and the web activity is launched. The singleton keeps `h5Url` between calls, so
 * `getUrl` always uses the URL from the latest `intoShoubaH5` call. Activities are held weakly, so
 * callbacks whose activity is gone do nothing.
 */
package com.business.zhi20.v2.view.newMall.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.newMall.ShoubaShopH5WebActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunShopLoginBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.BaseApplication;
import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public class ShoubaYunShopUtils {

    /**
     * Shared by every caller of the singleton and overwritten by each `intoShoubaH5` call.
     */
    String h5Url;

    /**
     * Holder idiom: the instance is created on the first `getInstance` call, and JVM class
     * initialisation makes that creation happen once.
     */
    private static class ShoubaYunShopUtilsInstance {
        private static final ShoubaYunShopUtils INSTANCE = new ShoubaYunShopUtils();
    }

    public static ShoubaYunShopUtils getInstance() {
        return ShoubaYunShopUtilsInstance.INSTANCE;
    }

    @SuppressLint("CheckResult")
    public void intoShoubaShopH5(final BaseActivity activity, String baseUrl, String h5Url) {
        this.h5Url = h5Url;
        WeakReference<BaseActivity> activityRef = new WeakReference<>(activity);
        // The loading indicator shown here is hidden in each outcome: on error, on the failed or
        // successful exchange, or right before launching with cached tokens.
        activityRef.get().showLoading();
        RetrofitManager.build(activityRef.get()).getShoubaShopToken()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ShoubaYunShopLoginBean.ShoubaTokenBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ShoubaYunShopLoginBean.ShoubaTokenBean> tokenRspBaseReponseRsp) throws Exception {
                        BaseActivity current = activityRef.get();
                        if (current == null) {
                            return;
                        }
                        if (!tokenRspBaseReponseRsp.status || tokenRspBaseReponseRsp.data == null) {
                            current.hideLoading();
                            current.showError(tokenRspBaseReponseRsp.error_msg);
                            return;
                        }
                        String newShoubaToken = tokenRspBaseReponseRsp.data.token;
                        String oldShoubaToken = SpUtils.getString(BaseApplication.isIntance, "mall_shop_shouba_token");
                        // A new or missing token means the cached mini-program token cannot be
                        // reused, so it is dropped and exchanged again.
                        if (TextUtils.isEmpty(oldShoubaToken) || !newShoubaToken.equals(oldShoubaToken)) {
                            SpUtils.putString(BaseApplication.isIntance, "mall_shop_mini_program_token", "");
                            getShoubaShopToken(current, baseUrl, newShoubaToken);
                        } else {
                            String mallShopMiniProgramToken = SpUtils.getString(BaseApplication.isIntance, "mall_shop_mini_program_token");
                            if (TextUtils.isEmpty(mallShopMiniProgramToken)) {
                                getShoubaShopToken(current, baseUrl, newShoubaToken);
                            } else {
                                current.hideLoading();
                                intoShoubaH5Web(current, newShoubaToken, mallShopMiniProgramToken);
                            }
                        }
                        // The new token is cached after the branch, so the comparison above always
                        // sees the previous value.
                        SpUtils.putString(BaseApplication.isIntance, "mall_shop_shouba_token", newShoubaToken);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseActivity current = activityRef.get();
                        if (current == null) {
                            return;
                        }
                        current.hideLoading();
                        current.showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), (BaseView) current));
                    }
                });
    }

    /**
     * Path appended to `baseUrl` for exchanging the shop token.
     */
    public static final String path_program_login = "/api/auth/shouba-login";

    /**
     * 获取手霸商城token
     *
     * @param activity
     * @param shoubaToken
     */
    public void getShoubaShopToken(final BaseActivity activity, String baseUrl, final String shoubaToken) {
        WeakReference<BaseActivity> activityRef = new WeakReference<>(activity);
        Request.Builder builder = new Request.Builder();
        // These headers go with the exchange request.
        builder.addHeader("device", "h5");
        builder.addHeader("Device-Channel", "yc_android");
        HttpUrl httpurl = HttpUrl.parse(baseUrl + path_program_login).newBuilder().build();
        HttpUrl.Builder urlbuilder = httpurl.newBuilder();
        // The shop token is sent as a query parameter, which `HttpUrl` percent-encodes.
        urlbuilder.addQueryParameter("token", shoubaToken);
        String url = urlbuilder.build().toString();
        NetUtils.getInstance().getAsynToNetAddHead(url, builder, new NetUtils.MyNetCall() {
            @Override
            public void failed(Call call, IOException e) {
                BaseActivity current = activityRef.get();
                if (current == null) {
                    return;
                }
                current.hideLoading();
                Util.showTextToast(current, "瘦吧小程序登陆失败");
            }

            @Override
            public void success(Call call, Response response) throws IOException {
                BaseActivity current = activityRef.get();
                if (current == null) {
                    return;
                }
                current.hideLoading();
                // The body is read fully here. An empty or non-JSON body reaches Gson in the parse
                // step.
                String jsonData = response.body().string();
                parseJSONWithGSON(current, shoubaToken, jsonData);
            }
        });
    }

    /**
     * `statusCode` 0 means success. The returned token is then cached under
     * `mall_shop_mini_program_token`, so a later call with the same shop token skips the exchange.
     */
    private void parseJSONWithGSON(BaseActivity activity, String shoubaToken, String jsonData) {
        MLog.e("fff", "jsonData received");
        Gson gson = new Gson();
        ShoubaYunShopLoginBean rsp = gson.fromJson(jsonData, ShoubaYunShopLoginBean.class);
        if (0 == rsp.statusCode) {//0	成功
            if (rsp.data != null) {
                String ycToken = rsp.data.token;
                SpUtils.putString(BaseApplication.isIntance, "mall_shop_mini_program_token", ycToken);
                intoShoubaH5Web(activity, shoubaToken, ycToken);
            } else {
                Util.showTextToast(activity, "瘦吧小程序登陆失败");
            }
        } else {
            // For a non-zero status the server's message is shown and nothing is launched.
            Util.showTextToast(activity, rsp.message);
        }
    }

    private void intoShoubaH5Web(Context context, String shoubaToken, String ycToken) {
        try {
            // The whole URL is decoded once before launch, so percent-encoded parts of h5Url
            // arrive decoded. The tokens are encoded twice, so they stay percent-encoded after it.
            ShoubaShopH5WebActivity.launch(context, URLDecoder.decode(getUrl(encodeTwice(shoubaToken), encodeTwice(ycToken)), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: "+" becomes "%2B" after one encode and "%252B" after two. The single decode before
     * launch returns it to "%2B". A null value stays null.
     */
    private static String encodeTwice(String value) throws UnsupportedEncodingException {
        return value == null ? null : URLEncoder.encode(URLEncoder.encode(value, "utf-8"), "utf-8");
    }

    /**
     * 在h5地址后拼接渠道和两个token参数
     */
    public String getUrl(String shoubaToken, String ycToken) {
        StringBuffer stringBuffer = new StringBuffer();
        if (TextUtils.isEmpty(h5Url)) {
            return "";
        } else {
            // Query detection looks from the first '?'. ".../page" gets "?deviceChannel=",
            // ".../page?a=1" gets "&deviceChannel=", and ".../page?" gets "deviceChannel="
            // appended directly.
            String lastStr = h5Url.substring(Math.max(0, h5Url.indexOf("?")));
            stringBuffer.append(h5Url);
            if (lastStr.contains("?") && lastStr.contains("=")) {
                stringBuffer.append("&deviceChannel=");
            } else if (!lastStr.contains("?")) {
                stringBuffer.append("?deviceChannel=");
            } else {
                stringBuffer.append("deviceChannel=");
            }
            stringBuffer.append("yc_android");
            // Tokens are appended as given, so callers pass them already encoded.
            stringBuffer.append("&token=").append(shoubaToken);
            stringBuffer.append("&yc_token=").append(ycToken);
            MLog.e("ffdfdf", h5Url);
            return stringBuffer.toString();
        }
    }

}
