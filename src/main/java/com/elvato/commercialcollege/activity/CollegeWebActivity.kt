/*
 * Shows a web page in a Tencent X5 WebView, taking its address, title and login flag from the
 * intent extras "link", "title" and "need_login". When login is needed, getUrl appends the device
 * type and the stored token as query parameters, and the top bar is hidden. onCreate reads the
 * extras, then runs initWebView before initView so that settings and the JavaScript bridge exist
 * before the page loads. Links to the same site stay in the view, and links to other sites open in
 * an external app. The page registers with EventBus while alive and closes on a
 * FinishActivityEvent.
 */
package com.elvato.commercialcollege.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.web.WebViewUtil
import com.example.commonlib.eventbus.FinishActivityEvent
import com.example.commonlib.httplib.utils.NetWorkUtils
import com.example.commonlib.httplib.utils.SPUtils
import com.example.commonlib.widget.WebJavascriptInterface
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.base.BaseActivity
import kotlinx.android.synthetic.main.activity_college_web.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 商学院webview
 */
class CollegeWebActivity : BaseActivity(){

    /**
     * Read from the "link" extra in onCreate; after getUrl runs, it holds the full address with
     * the appended query parameters.
     */
    private var link : String = ""
    private var title : String = ""
    private var needLogin : Boolean = false


    /**
     * Returns "" for empty input, with no token added. Only the last path segment decides the
     * separator: ".../page" gives "?deviceType=", ".../page?x=1" gives "&deviceType=", and
     * ".../page?" (a "?" but no "=") gets "deviceType=" directly. So ".../page" becomes
     * ".../page?deviceType=android&token=abc".
     */
    private fun getUrl(htmlUrl: String): String {
        var htmlUrl = htmlUrl
        if (TextUtils.isEmpty(htmlUrl)) {
            return ""
        }
        val index = htmlUrl.lastIndexOf("/") + 1
        val lastUrl = htmlUrl.substring(index)
        if (lastUrl.contains("?") && lastUrl.contains("=")) {
            htmlUrl += "&deviceType="
        } else if (!lastUrl.contains("?")) {
            htmlUrl += "?deviceType="
        } else {
            htmlUrl += "deviceType="
        }
        htmlUrl += "android"

        //获取token
        var token = SPUtils.getParam("token", App, "token", "") as String
        // A stored "bearer abc" splits into ["", "abc"], so only "abc" is sent. A token without
        // that prefix, or with it more than once, is sent unchanged.
        val tokenParts = token.split("bearer ")

        htmlUrl += "&token="
        htmlUrl += if (tokenParts.size == 2) tokenParts[1] else token

        return htmlUrl
    }

    /**
     * Injects a script that caps every img at the page width (max-width 100%) and keeps its aspect
     * ratio (height auto).
     */
    private fun imgReset(webView: com.tencent.smtt.sdk.WebView) {
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()")
    }

    private fun initWebView() {
        // Page scripts reach WebJavascriptInterface under the global name "android", which is why
        // other-site pages are kept out of this view.
        webView.addJavascriptInterface(WebJavascriptInterface(), "android")
        val ws = webView.settings
        ws.javaScriptEnabled = true
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.setSupportZoom(true) //设置可支持缩放
        ws.builtInZoomControls = true//设置出现缩放工具
        ws.displayZoomControls = false
        // Cached resources are used whenever present, even if expired, and the network is used
        // only on a cache miss.
        ws.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK //优先使用缓存
        ws.allowFileAccess = true//是否允许访问文件
        ws.javaScriptCanOpenWindowsAutomatically = true//支持通过JS打开新窗口
        ws.loadsImagesAutomatically = true
        ws.defaultTextEncodingName = "utf-8"//设置编码格式
    }

    fun initView() {
        webView.loadUrl(link)
        webView.webViewClient = object : com.tencent.smtt.sdk.WebViewClient() {
            override fun onPageFinished(view: com.tencent.smtt.sdk.WebView, url: String) {
                super.onPageFinished(view, url)
                if (webView == null) return
            }

            // Returns true in both branches, so the WebView never navigates on its own. Same-site
            // addresses are reloaded here, and the check is against the original link.
            override fun shouldOverrideUrlLoading(view: com.tencent.smtt.sdk.WebView, url: String): Boolean {
                if (WebViewUtil.isOtherSite(url, link)) {
                    // 别的网站的网页不在本页（带 JS 接口）打开，交给系统浏览器
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
        webView.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Also hiding when offline keeps the loading dialog from staying up if progress
                // never reaches 100.
                if (newProgress == 100 || !NetWorkUtils.isNetWorkConnect(applicationContext)) {
                    heidLoadingDialog();
                }
            }
        })
        // Shown after loading starts; it is closed only by onProgressChanged above.
        showLoadingDialog()
    }


    /**
     * 点击返回按钮，实现WebView回退功能
     */
    override fun onBackPressed() {
       // Steps back through in-page history first and closes the screen only when there is no
       // earlier page.
       if(webView.canGoBack()){
           webView.goBack()
       }else{
           finish()
       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_college_web)

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // If an extra is absent, toString on null gives the text "null", which then becomes the
        // link or the title.
        link = intent.getStringExtra("link").toString()
        title = intent.getStringExtra("title").toString()
        needLogin = intent.getBooleanExtra("need_login",false)

        tvTitle.text = title

        if (needLogin){
            // Must run after link is read and before it is logged and loaded.
            link = getUrl(link)
            topLayout.visibility = View.GONE
        }

        // 不在日志中输出token
        Log.e("coolage",link.substringBefore("&token="))

        back.setOnClickListener {
            finish()
        }

        initWebView()
        initView()

    }

    /**
     * 销毁的时候
     */
    override fun onDestroy() {
        super.onDestroy()
        // Paired with the registration in onCreate, so the destroyed screen stops receiving
        // events.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 结束页面
     * @param finishActivityEvent
     */
    @Subscribe
    fun setFinishActivityEvent(finishActivityEvent: FinishActivityEvent) {
        // Any posted FinishActivityEvent closes this screen, along with every other registered
        // subscriber of that event.
        finish()
    }







}
