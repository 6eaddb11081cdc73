/*
 * Shows one guidance article. obBundle reads the id and title from the intent, initView turns on
 * JavaScript in the WebView and registers OnJavascriptInterface under the name native, and
 * loadData fetches the detail with helpDetail. The response fills the time, name and click-count
 * views. The HTML content is rewritten with Jsoup so every img fits the page width and, when
 * clicked, calls native.openImg with the full image list and its own index; that call opens
 * PhotoViewActivity on the chosen image. initView2 fixes the call order, and typeLayout's retry
 * action reruns loadData.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.activity.PhotoViewActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.GsonTool;
import com.example.commonlib.httplib.Api;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.HelperDetailBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 教学指导明细
 */
@Route(path = "/ck/guide_details")
public class NewGuidanceDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Id sent to helpDetail. obBundle may overwrite it from the intent; when the expected key is
     * absent, it keeps the value it already had.
     */
    @Autowired(name = "id")
    int helpId;
    /**
     * Holds the pending helpDetail request so onDestroy can cancel it.
     */
    private Disposable disposable;
    private String title;

    //路由跳转参数
    private String link;
    //路由跳转参数
    private String parameter;

    /**
     * The back button closes the screen through onClick, and the retry action of the status layout
     * requests the detail again.
     */
    private void initListener() {
        findViewById(R.id.rlt_back).setOnClickListener(this);
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                loadData();
            }
        });

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        tvTitle.setText(title != null ? title : "");
        WebSettings webSettings = webView.getSettings();
        //支持H5
        webSettings.setJavaScriptEnabled(true);
        // Exposes OnJavascriptInterface to page scripts as the global object native, which is what
        // the onClick attributes built in loadData call.
        webView.addJavascriptInterface(new OnJavascriptInterface(), "native");
    }


    /**
     * js提供访问java接口
     */
    class OnJavascriptInterface {
        /**
         * Called from the page with a JSON array of all image URLs and the index of the clicked
         * image. An empty or null string gives an empty list, and the parsed array is passed as
         * the dataBean extra with the index as currentPosition.
         */
        @JavascriptInterface
        public void openImg(String imgList, int position) {
            ArrayList<Object> list = new ArrayList<>();
            if (!TextUtils.isEmpty(imgList)) {
                Gson gson = GsonTool.getGson();
                list.addAll((ArrayList<Object>) gson.fromJson(imgList, new TypeToken<ArrayList<Object>>() {
                }.getType()));
            }
            startActivity(new Intent(activity, PhotoViewActivity.class).
                    putExtra("dataBean", list).putExtra("currentPosition", position));
        }
    }


    /**
     * Shows the loading state, then requests the detail on the threads set by rxSchedulerHelper.
     * Only a successful status with non-null data reaches showContent. A failed status shows its
     * error message, and both that case and a successful status with null data end in
     * showLoadError.
     */
    private void loadData() {
        typeLayout.showLoading();
        disposable = RetrofitManager.getInstance(this).getApiService(Api.class).helpDetail(helpId)
                .compose(RxUtil.<HelperDetailBean>rxSchedulerHelper())
                .subscribe(new Consumer<HelperDetailBean>() {
                    @Override
                    public void accept(HelperDetailBean bean) throws Exception {
                        if (bean.isStatus()) {
                            if (bean.getData() != null) {
                                HelperDetailBean.DataBean dataBean = bean.getData();
                                String shareTitle = dataBean.getTitle();
                                String created_at = dataBean.getCreated_at();
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                // created_at holds seconds, so it is multiplied by 1000 for the
                                // millisecond Date constructor; for example "90" becomes 90000 ms,
                                // formatted in the device's default time zone.
                                String dateString = sdf.format(new Date(Long.valueOf(created_at) * 1000));
                                tvTime.setText(dateString);
                                tvName.setText(TextUtils.isEmpty(shareTitle) ? "" : shareTitle);
                                tvNum.setText("" + dataBean.getClick_num());
                                String url = "";
                                String content = dataBean.getContent();
                                if (!TextUtils.isEmpty(content)) {
                                    //图片列表
                                    List<String> imgList = new ArrayList<>();
                                    Document doc = Jsoup.parse(content);
                                    Elements imgElList = doc
                                            .getElementsByTag("img");

                                    // The first pass collects every src in document order, so the
                                    // list is complete before any onClick attribute is written.
                                    for (Element imgEl : imgElList) {
                                        //图片URL
                                        String imgUrl = imgEl.attr("src");
                                        imgList.add(imgUrl);
                                    }

                                    // The second pass gives each img the width rule and an onClick
                                    // that passes the whole list plus its own index. With three
                                    // images, the second gets index 1, which matches its place in
                                    // imgList because both loops walk the same element list.
                                    for (int i = 0; i < imgElList.size(); i++) {
                                        Element imgEl = imgElList.get(i);
                                        imgEl.attr("style", "max-width:100%;height:auto;");
                                        //图片URL
                                        String imgUrl = imgEl.attr("src");
                                        // The JSON is escaped because it sits inside a
                                        // single-quoted JavaScript literal within an HTML
                                        // attribute.
                                        imgEl.attr("onClick", "native.openImg('" + escapeJsString(GsonTool.beanTojson(imgList)) + "'" + "," + i + ")");
                                    }
                                    url = doc.toString();
                                }
                                // The base URL is null. When content is empty, an empty page is
                                // loaded, but the screen still switches to content.
                                webView.loadDataWithBaseURL(null, url, "text/html", "UTF-8", null);
                                typeLayout.showContent();
                                return;
                            }
                        } else {
                            showError(bean.getError_msg());
                        }
                        typeLayout.showLoadError();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), NewGuidanceDetailActivity.this));
                        hideLoading();
                        // Network state decides between the two error screens: no connection shows
                        // the network error, and anything else shows the generic load error.
                        if (!NetWorkUtils.isNetWorkConnect(NewGuidanceDetailActivity.this)) {
                            typeLayout.showNetError();
                        } else {
                            typeLayout.showLoadError();
                        }
                    }
                });
    }

    /**
     * 转义为js单引号字符串内容
     */
    private static String escapeJsString(String s) {
        // A null input gives an empty string, so the caller always gets text to embed.
        if (s == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\'':
                    sb.append("\\'");
                    break;
                case '"':
                    sb.append("\\\"");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    /**
     * 获取路由data
     */
    private void obBundle() {
        // There are two launch paths. A routed launch whose link equals this route carries a
        // query-style parameter string, while a direct launch through openActivity carries title
        // and id extras.
        link = getIntent().getStringExtra("link");
        parameter = getIntent().getStringExtra("parameter");
        if (TextUtils.equals("/ck/guide_details", link)) {
            if (!TextUtils.isEmpty(parameter)) {
                // Scans the pairs split on & and =, taking the first key named id; for
                // "id=12&x=1", helpId becomes 12. No title is read on this path, so the header
                // stays empty.
                String[] split = parameter.split("&");
                for (int i = 0; i < split.length; i++) {
                    String[] strings = split[i].split("=");
                    if (TextUtils.equals("id", strings[0])) {
                        helpId = Integer.valueOf(strings[1]);
                        return;
                    }
                }
            }
        }else {
            title = getIntent().getStringExtra("title");
            // If no id extra is present, helpId keeps its current value.
            helpId = getIntent().getIntExtra("id", helpId);
        }

    }

    /**
     * Starts the screen directly with a header title and a detail id, the extras read by the else
     * branch of obBundle.
     */
    public static void openActivity(Context context, String title, int id) {
        Intent intent = new Intent(context, NewGuidanceDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_new_guidance_detail);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // obBundle must run first so that initView sees the title and loadData sends the right id.
        obBundle();
        initView();
        initListener();
        loadData();
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any click here closes the
        // screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending request so its callbacks do not touch views after the activity is
        // gone.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
