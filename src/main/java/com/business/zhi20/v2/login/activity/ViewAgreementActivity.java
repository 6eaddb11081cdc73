/*
 * Displays an agreement document. The document is fetched from the server by agreement type or by
 * id and rendered as HTML in OpenWebView. The screen can be opened through its ARouter path or
 * through launch and launchForId. When a link in the document is tapped, its decoded query is read
 * with getParameter. A non-empty type value reopens this screen for that agreement type; any other
 * link opens in BaseOrdinaryWebActivity. onDestroy disposes the stored request subscription and
 * destroys the web view.
 */
package com.business.zhi20.v2.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.NetWorkUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.custom.OpenWebView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/ck/ViewAgreementActivity")
public class ViewAgreementActivity extends BaseActivity {
    @BindView(R.id.web_privacy_content)
    OpenWebView webPrivacyContent;
    @BindView(R.id.tv_title)
    TextView titleView;
    @BindView(R.id.line_web_pp)
    LinearLayout lineWebPp;
    private Disposable disposable;

    /**
     * The whole URI is decoded as UTF-8 first, so an encoded '&' or '=' in a value also splits.
     * Only text after the first '?' is read, and each pair is split at its first '='. For example
     * "page?type=privacy&v" gives {type=privacy}. Later duplicates overwrite earlier ones, and a
     * URI with no '?' gives an empty map. A decoding failure is caught and the map is returned as
     * far as it was filled.
     */
    public static Map<String, String> getParameter(String uri) {
        Map<String, String> mMap = new HashMap<>();
        try {
            uri = URLDecoder.decode(uri, "utf-8");
            if (uri.indexOf('?') != -1) {
                String contents = uri.substring(uri.indexOf('?') + 1);
                String[] keyValue = contents.split("&");
                for (int i = 0; i < keyValue.length; i++) {
                    // A pair without '=' is skipped.
                    if (keyValue[i].indexOf("=") == -1) {
                        continue;
                    }
                    String key = keyValue[i].substring(0, keyValue[i].indexOf("="));
                    String value = keyValue[i].substring(keyValue[i].indexOf("=") + 1);
                    mMap.put(key, value);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mMap;
    }

    private void initData() {
        // Type takes priority over id. If neither extra is present, "id" is sent with a null
        // value.
        String agreementType = getIntent().getStringExtra("agreement_type");
        String agreementId = getIntent().getStringExtra("agreement_id");

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(agreementType)) {
            map.put("type", agreementType);
        } else {
            map.put("id", agreementId);
        }
        showLoading();
        // The subscription is kept so onDestroy can dispose it and stop these callbacks once the
        // screen is gone. Both callbacks clear the loading indicator shown just above.
        disposable = RetrofitManager.build(this)
                .getAgreementContent(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AgreementContentBean>() {
                    @Override
                    public void accept(final AgreementContentBean bean) throws Exception {
                        hideLoading();
                        // A false status shows the server's error_msg and leaves the page empty.
                        // An empty title keeps the title already in the layout.
                        if (bean.isStatus()) {
                            String title = bean.getData().getTitle();
                            if (!TextUtils.isEmpty(title)) {
                                titleView.setText(title);
                            }

                            webPrivacyContent.setContent(bean.getData().getContent(), new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    if (!NetWorkUtils.isNetworkConnected(activity)) {
                                        Util.showTextBToast2(activity, "请检查网络是否连接~");
                                    } else if (url != null) {
                                        Map<String, String> map = getParameter(url);
                                        if (!map.isEmpty()) {
                                            String type = map.get("type");
                                            // For example a link with "?type=privacy" opens a new
                                            // copy of this screen for that type, while a link with
                                            // no usable type opens as an ordinary web page.
                                            if (!TextUtils.isEmpty(type)) {
                                                launch(activity, type);
                                            } else {
                                                BaseOrdinaryWebActivity.launch(activity, url, "", true);
                                            }
                                        } else {
                                            BaseOrdinaryWebActivity.launch(activity, url, "", true);
                                        }
                                    }
                                    return true;
                                }
                            });

                        } else {
                            Util.showTextBToast2(ViewAgreementActivity.this, bean.getError_msg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        HttpFailResponse.INSTANCE.exceptionInfo(throwable, ViewAgreementActivity.this, ViewAgreementActivity.this);
                    }
                });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_view_agreement);
    }

    /**
     * Each launcher sets only its own extra, which initData uses to choose between type and id.
     */
    public static void launch(Context context, String agreement_type) {
        context.startActivity(new Intent(context, ViewAgreementActivity.class).putExtra("agreement_type", agreement_type));
    }

    public static void launchForId(Context context, String agreement_id) {
        context.startActivity(new Intent(context, ViewAgreementActivity.class).putExtra("agreement_id", agreement_id));
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        initData();
    }

    @OnClick(R.id.v_agreement_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_agreement_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the request may not have been made or may already be finished.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }

        // The web view is removed from its container before it is destroyed.
        if (webPrivacyContent != null) {
            lineWebPp.removeAllViews();
            webPrivacyContent.destroy();
        }
    }
}
