/*
 * Shows HTML content passed through newInstance in an SDK WebView that is created lazily from the
 * fragment's context. setupContent first adds and configures the WebView, then wires the refresh
 * layout. Finally it loads the content after loadHtml gives every img tag a width-limiting style.
 * Links tapped inside the page open in the same WebView. The view is detached in onDestroyView and
 * destroyed in onDestroy.
 */
package com.elvato.interactiveslives.ui.live.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.base.BaseFragment
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.elvato.interactiveslives.R
import kotlinx.android.synthetic.main.fragment_live_streaming_detail_layout.*

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.select.Elements

class LiveStreamingDetailFragment : BaseFragment() {
    /**
     * Uses the "content" argument, or an empty string when it is absent.
     */
    private val mContent by lazy {
        arguments?.getString("content")?.let {
           it
        }?:""
    }
    /**
     * Built once per fragment instance, so it outlives view recreation; context!! throws if it is
     * first accessed while the fragment is detached.
     */
    private val webView by lazy {
        // reads the static created flag; the value is not used
        WebView.mWebViewCreated
        WebView(context!!)
    }

    companion object {
        fun newInstance(content: String): LiveStreamingDetailFragment {
            val fragment = LiveStreamingDetailFragment()
            val bundle = Bundle()
            bundle.putString("content", content)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_live_streaming_detail_layout, null, false)
        return view
    }

    /**
     * initWebView must run before loadHtml so the view is already in the layout with its settings
     * and client set.
     */
    override fun setupContent(
        root: View?,
        savedInstanceState: Bundle?
    ) {
        initWebView()
        initListener()
        loadHtml(mContent)
    }

    /**
     * Both refresh and load-more are disabled here. The refresh listener reloads the raw mContent,
     * without the img style rewrite.
     */
    private fun initListener() {
        with(refreshLayout) {
            setEnableLoadMore(false)
            setEnableRefresh(false)
            setOnRefreshListener {
                webView.loadDataWithBaseURL(
                    null,
                    mContent,
                    "text/html",
                    "utf-8",
                    null
                )
                refreshLayout.finishRefresh()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webViewLayout.addView(webView)
        val settings = webView.settings
        webView.settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.setAppCacheEnabled(true) // 是否开启缓存
        settings.setSupportZoom(true)// support zoom
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 排版适应屏幕
        settings.displayZoomControls = true // 设置显示缩放按钮
        // Returning true after calling loadUrl keeps the navigation inside this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                view?.loadUrl(url)
                return true
            }
        }
    }

    /**
     * Jsoup.parse wraps a fragment in a full html/head/body document, and toString serialises that
     * whole document.
     */
    private fun loadHtml(html: String) {
        var body = if (!TextUtils.isEmpty(html)) {
            val document: Document = Jsoup.parse(html)
            val elements: Elements = document.getElementsByTag("img")
            val imageUrlList: MutableList<String> = arrayListOf()
            for (element in elements) {
                imageUrlList.add(element.attr("src"))
            }
            val size = elements.size
            for (i in 0 until size) {
                val element = elements[i]
                // Setting the attribute replaces any inline style the img already had.
                element.attr("style", "max-width:100%;height:auto;")
            }
            document.toString()
        } else {
            ""
        }
        // A null base URL leaves relative links and image paths with no page address to resolve
        // against.
        webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
    }

    /**
     * The WebView persists across view recreation, so it is detached here; otherwise addView in
     * initWebView would throw because the child still has a parent.
     */
    override fun onDestroyView() {
        (webView.parent as? ViewGroup)?.removeView(webView)
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Destroyed only when the fragment itself is destroyed, after the view has been detached
        // in onDestroyView.
        webView.destroy()
        super.onDestroy()
    }
}
