/*
 * Shows a class description passed as the "classInfo" HTML argument in a Tencent smtt WebView. In
 * `onViewCreated`, the view is configured, then the HTML is wrapped in a mobile page and loaded.
 * When the page finishes, script shrinks images to the screen width. On view destruction, the
 * WebView is detached from `nsContent` and destroyed.
 */
package com.elvato.commercialcollege.fragment

import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.elvato.commercialcollege.R
import kotlinx.android.synthetic.main.fragment_video_class_detail.*

class VideoClassDetailFragment : Fragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_video_class_detail, container, false)
    }


    // The viewport stops zooming, and the CSS caps images at the page width and removes body and
    // paragraph margins.
    private fun getHtmlData(bodyHTML: String) =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}body{margin:0}p{margin:0}</style></head><body>$bodyHTML</body></html>"


    private fun imgReset(webView: com.tencent.smtt.sdk.WebView) {
        // Sets inline max-width and auto height on every img after load, which outranks any
        // conflicting stylesheet rule.
        webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }})()")
    }


    private fun initWebView() {

        webView.webChromeClient = WebChromeClient()
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false
        // The mixed-content setting exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 2: compatibility mode for mixed content
            webView.settings.mixedContentMode = 2
        }

        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(View.OnLongClickListener { true })
    }



    fun initView(content: String){
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (webView != null)
                    imgReset(webView)
            }

            // Every link is loaded inside this same WebView instead of being handed elsewhere.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view!!.loadUrl(url)
                return true
            }

        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (webView != null) {
            // Detached from its parent before `destroy`.
            nsContent.removeView(webView)
            webView.destroy()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val classInfo = arguments!!.getString("classInfo")
        // Without "classInfo" the WebView stays unconfigured and empty.
        if (classInfo != null){
            initWebView()
            initView(classInfo)
        }

    }
}
