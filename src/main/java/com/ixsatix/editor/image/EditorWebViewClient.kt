/*
 * Keeps editor navigation inside the same WebView and refuses pages with certificate errors.
 */
package com.ixsatix.editor.image

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 编辑器页面的 WebViewClient: 链接在当前 WebView 里打开, 证书无效时拒绝加载
 */
open class EditorWebViewClient : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return if (url != null) {
            // Loads the url here and returns true so nothing else handles it; a null url returns
            // false to get the default handling.
            view.loadUrl(url)
            true
        } else false
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        // cancel stops the load, so no certificate error is let through.
        handler.cancel()
    }
}
