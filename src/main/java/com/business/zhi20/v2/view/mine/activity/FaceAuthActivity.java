/*
 * Hosts a face-verification web page in a WebView and hands it a front-camera video when the page
 * asks for a file. The launch intent carries the start URL, which initView2 loads after it has set
 * up the WebView and both clients. A file-chooser request from the page stores its callback in one
 * of two fields and goes through recordVideo. The camera result comes back in onActivityResult,
 * which answers that callback and clears it. When the page navigates to the face-recognition
 * return address, the query string is checked with the server and the screen closes after showing
 * the outcome.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManagerHeTong;
import com.example.commonlib.httplib.bean.beanresponse.CheckFaceReturnBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class FaceAuthActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request code that lets onActivityResult pick out the result of the capture started in
     * recordVideo.
     */
    private static final int VIDEO_REQUEST = 120;

    @BindView(R.id.rlt_back)
    View imgBack;

    @BindView(com.business.zhi20.v2.R.id.web_view)
    WebView webView;
    @BindView(com.business.zhi20.v2.R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Callback for the single-Uri chooser forms; it is set by openFileChooser and nulled after it
     * is answered, so a later result cannot reach it again.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Callback from onShowFileChooser; onActivityResult checks it before mUploadMessage, so when
     * both are set only this one is answered.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private String mAcceptType;

    private String url;

    /**
     * Starts the screen with the page to load; the URL travels in the "url" extra that obBundle
     * reads back.
     */
    public static void open(Context context, String url) {
        Intent intent = new Intent(context, FaceAuthActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    private void obBundle() {
        url = getIntent().getStringExtra("url");
    }

    @Override
    protected void initLayout() {
        setContentView(com.business.zhi20.v2.R.layout.activity_face_auth);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // url must be read before loadUrl, and initView must install the settings and clients
        // before the first load so that progress and redirects are seen.
        obBundle();
        initView();
        initListener();

        loadUrl();
    }


    private void initListener() {
        imgBack.setOnClickListener(this);
    }


    private void loadUrl() {
        // The loading view stays up until onProgressChanged reports 100.
        typeLayout.showLoading();
        webView.loadUrl(url);
    }

    private WebSettings settings;

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Lets an HTTPS page load some HTTP subresources instead of blocking all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Kept in a field because onProgressChanged changes it after loading ends.
        settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ContractWebClient());
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);

        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        settings.setAllowFileAccess(true);    // 是否可访问本地文件
        // 是否允许通过file url加载的Javascript读取本地文件
        settings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setWebViewClient(new ServiceContractWebViewClient());
    }

    class ContractWebClient extends WebChromeClient {


        @Nullable
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Falls back to a bundled drawable only when the platform supplies no poster.
            if (super.getDefaultVideoPoster() == null) {
                return BitmapFactory.decodeResource(getResources(),
                        com.business.zhi20.v2.R.drawable.default_goods);
            } else {
                return super.getDefaultVideoPoster();
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Only the final progress value switches the layout from loading to content.
            if (newProgress == 100) {
                settings.setBlockNetworkImage(false);
                typeLayout.showContent();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         FileChooserParams fileChooserParams) {
            MLog.d("TAG", "onShowFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Only the first accepted type is kept; an empty array leaves the previous value
                // in place.
                if (fileChooserParams.getAcceptTypes().length > 0) {
                    mAcceptType = fileChooserParams.getAcceptTypes()[0];
                }
            }
            // With true returned, the WebView waits on this callback, so it must later get a
            // value; recordVideo gives one on refusal, and onActivityResult gives one after
            // capture.
            mUploadCallbackAboveL = filePathCallback;
            recordVideo();
            return true; // return true说明已被拦截不再显示默认选择框
        }

        /**
         * The three openFileChooser forms are not overrides; they take a single-Uri callback and
         * run the same capture as onShowFileChooser.
         */
        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            MLog.d("TAG", "openFileChoose(ValueCallback<Uri> uploadMsg)");

            mUploadMessage = valueCallback;
            recordVideo();
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            MLog.d("TAG", "openFileChoose( ValueCallback uploadMsg, String acceptType )");
            mUploadMessage = valueCallback;
            mAcceptType = acceptType;
            recordVideo();
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            MLog.d("TAG", "openFileChoose(ValueCallback<Uri> uploadMsg, String acceptType, String capture)");
            mUploadMessage = valueCallback;
            mAcceptType = acceptType;
            recordVideo();
        }
    }


    @SuppressLint("CheckResult")
    private void recordVideo() {
        // The capture starts only if CAMERA is granted. On refusal no activity starts, and the
        // stored callback gets the same value as a cancelled capture.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(
                Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // aBoolean is true only when CAMERA was granted.
                        if (aBoolean) {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            // 指定开启系统相机的Action
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            // The duration limit is in seconds, so the recording stops after 2
                            // seconds.
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 2);
                            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);

                            intent.putExtra("camerasensortype", 2);// 调用前置摄像头
                            intent.putExtra("android.intent.extras.CAMERA_FACING_FRONT", 1);
                            // The answer returns through onActivityResult under VIDEO_REQUEST.
                            startActivityForResult(intent, VIDEO_REQUEST);
                        } else if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                            mUploadCallbackAboveL = null;
                        } else if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(Uri.EMPTY);
                            mUploadMessage = null;
                        }

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == VIDEO_REQUEST) {
            // Nothing to answer when neither callback is pending, for example after a permission
            // refusal has already answered it.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) {
                return;
            }
            // result is null when the capture was cancelled or returned no intent; a successful
            // capture gives the recorded video's Uri from data.getData().
            Uri result = data == null || resultCode != RESULT_OK ? null
                    : data.getData();
            // The array callback gets a one-element array on success and an empty array otherwise;
            // the single-Uri callback gets the Uri or Uri.EMPTY.
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});
                }
                mUploadCallbackAboveL = null;
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                }
                mUploadMessage = null;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field afterwards makes this check skip the block if it is reached again.
        if (webView != null) {
            // 先从父布局移除，再销毁
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }


    class ServiceContractWebViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {

            // Only this return address is intercepted; every other URL is loaded in the same
            // WebView.
            if (url.contains("/api/contract/return_from_face_recognition")) {
                showLoading();
                // The text after the first "?" goes to the server: for
                // ".../return_from_face_recognition?a=1&b=2" that is "a=1&b=2". With no "?",
                // indexOf gives -1 and the whole URL is sent.
                String sub = url.substring(url.indexOf("?") + 1);

                RetrofitManagerHeTong.getInstance(getApplicationContext())
                        .getApiService(Api.class)
                        .checkFaceReturnUrl(sub)
                        .compose(RxUtil.rxSchedulerHelper())
                        .subscribe(new Consumer<CheckFaceReturnBean>() {
                            @Override
                            public void accept(final CheckFaceReturnBean bean) throws Exception {
                                // The outcome is shown, and the screen closed, 2000 ms after the
                                // response arrives.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        // Success needs status true, non-null data and a data
                                        // status of 1; anything else toasts the server message, or
                                        // an empty string when data is null.
                                        if (bean.isStatus() && bean.getData() != null && bean.getData().getStatus() == 1) {
                                            Util.showTextToast(FaceAuthActivity.this, "合同正在生成中");
                                        } else {
                                            Util.showTextToast(FaceAuthActivity.this,
                                                    bean.getData() != null ? bean.getData().getMsg() + "" : "");
                                        }
                                        finish();
                                    }
                                }, 2000);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A failed request closes the screen at once, without the
                                // two-second delay.
                                hideLoading();
                                Util.showTextBToast(FaceAuthActivity.this, "人脸认证失败", false);
                                finish();
                            }
                        });
                return true;
            }


            view.loadUrl(url);
            return true;
        }
    }
}
