/*
 * Hosts an H5 image editor page in a WebView and links it to the host app through a JS bridge and
 * an optional callback binder. start packs the URL and the callback into an Intent. onCreate binds
 * the views, then readIntent unpacks the callback, and initWebView installs the clients, the
 * settings and the named bridge handlers before loading the URL. Each loadUrl records the URL's
 * host as trustedHost; only pages and links on that host get the bridge script injected or open in
 * this view, while other links go to an external activity. Handlers parse JSON strings from the
 * page to forward template, edit and download events to the callback, keep key/value pairs, and
 * control the loading dialog, back navigation and closing. The loading dialog appears on every
 * load and back step and stays up until the page sends hide_loading or an error screen is shown.
 */
package com.ixsatix.editor.image

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.ixsatix.editor.image.api.EditorMode
import com.ixsatix.editor.image.api.IGDImageEditorSDKCallback
import com.ixsatix.editor.image.strings.Logger2
import com.ixsatix.editor.image.strings.SpUtils2
import com.ixsatix.editor.image.widget.JsWebView
import com.ixsatix.editor.image.widget.LoadingDialog2

import java.io.IOException
import java.io.InputStream
import java.util.Scanner

import org.json.JSONException
import org.json.JSONObject

/**
 * 图片编辑器页面。
 *
 * 使用 H5 模板编辑图片，H5 通过 JS Bridge 来调用 Android 方法。
 *
 * 支持宿主设置回调。
 *
 */
class GDImageEditorActivity : Activity() {
    /**
     * Created lazily by showLoading and reused for every later load; cancelling it finishes the
     * activity.
     */
    private var loadingDialog: LoadingDialog2? = null
    /**
     * Host callback unpacked from the start Intent's binder extra; when none was passed it stays
     * null and every handler drops its event through the safe call.
     */
    private var callback: IGDImageEditorSDKCallback? = null

    /**
     * Holds the WebView's pending chooser callback from onShowFileChooser until onActivityResult
     * hands it the picked URIs.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    private var webView: JsWebView? = null
    private var errorLayout: LinearLayout? = null
    private var errorBackView: TextView? = null
    /**
     * Host of the URL most recently passed to loadUrl; before the first load it is null, and
     * isTrusted then returns false for every page.
     */
    private var trustedHost: String? = null

    /**
     * Key/value store behind the storage_* bridge handlers, built from the application context
     * under a fixed store name on first use.
     */
    private val spUtils: SpUtils2 by lazy {
        SpUtils2.getInstance(applicationContext, "gd_image_editor_sdk")
    }

    /**
     * 首次加载
     */
    private var firstLoad: Boolean = true

    /**
     * Does nothing when no dialog exists or it is already hidden, so handlers and showError can
     * call it unconditionally.
     */
    private fun dismissLoading() {
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
    }

    /**
     * Turns a picker result into the array the WebView expects; a null result, as from a pick that
     * returned no data, is still delivered so the page's file input is released.
     */
    private fun handleFileChooserResult(filePathCallback: ValueCallback<Array<Uri>>?, data: Intent?) {
        filePathCallback ?: return

        var result: Array<Uri?>? = null
        data?.run {
            val dataString = dataString
            val clipData = clipData

            // Multi-select results arrive in clipData; with three items the array gets three
            // slots, filled in order.
            if (clipData != null) {
                result = arrayOfNulls(clipData.itemCount)
                (0 until clipData.itemCount).forEach { idx ->
                    val item = clipData.getItemAt(idx)
                    result!![idx] = item.uri
                    Logger2.info(ACTIVITY, "onActivityResultFilePathCallback: " + result!![idx]?.path)
                }
            }
            // A single-item dataString replaces any clipData array, so the page then receives
            // exactly one URI.
            if (dataString != null) {
                result = arrayOf(Uri.parse(dataString))
            }
            result?.run { Logger2.info(ACTIVITY, "onActivityResultFilePathCallback: " + this.size) }
        }
        // The array is typed Uri? only while it is being filled; the cast hands it to the callback
        // as Uri elements, or as null.
        @Suppress("UNCHECKED_CAST")
        filePathCallback.onReceiveValue(result as Array<Uri>?)
    }

    /**
     * Compares hosts ignoring case against trustedHost; a null URL, a URL with no host or a null
     * trustedHost all give false.
     */
    private fun isTrusted(url: String?): Boolean {
        val host = Uri.parse(url ?: return false).host ?: return false
        return host.equals(trustedHost, true)
    }

    /**
     * Records the host before loading, so onPageFinished and shouldOverrideUrlLoading judge pages
     * against this URL; a null url leaves both trustedHost and the page untouched.
     */
    private fun loadUrl(url: String?) {
        url ?: return
        trustedHost = Uri.parse(url).host
        showLoading()
        webView?.loadUrl(url)
    }

    /**
     * 处理返回，如果 webview 可以返回，就调用 webView 的返回；否则什么事也不做，由外层决定关闭页面
     * @return 是否被消费，true 代表 webview 进行了返回。false 代表 webView 不能返回，外层可以进行页面的关闭。
     */
    private fun goBack(): Boolean {
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            Logger2.debug(ACTIVITY, "go_back time: " + System.currentTimeMillis())
            // Shows loading for the previous page; it is dismissed when that page sends
            // hide_loading or an error screen is shown.
            showLoading()
            true
        } else {
            false
        }
    }

    private fun readIntent() {
        val bundle = intent.extras
        if (bundle != null) {
            // The binder is cast back to the callback type; start stored it with putBinder, so the
            // callback must be an IBinder implementation.
            callback = bundle.getBinder(EXTRA_CALLBACK) as IGDImageEditorSDKCallback?
        }
        // WebView setup reads the URL extra itself and needs the WebView that bindViews found, so
        // it must run after bindViews.
        initWebView()
    }

    private fun bindViews() {
        webView = findViewById(R.id.gd_webview)
        errorLayout = findViewById(R.id.gd_ll_error)
        errorBackView = findViewById(R.id.gd_tv_error_back)
        // The error screen's back label closes the page instead of retrying.
        errorBackView?.setOnClickListener { finish() }
    }

    private fun initWebView() {
        val url = intent.getStringExtra(EXTRA_URL)

        // This installs EditorWebViewClient, but the anonymous client assigned below is set
        // afterwards and is the one in effect.
        setupWebViewClient()
        setupChromeClient()
        // The colour int 0x000000 has an alpha of zero, so the WebView background is fully
        // transparent.
        webView?.setBackgroundColor(0x000000)

        configureSettings()


        /* jsbridge */
        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                Logger2.debug(ACTIVITY, "onPageFinished:$url")
                super.onPageFinished(view, url)
                firstLoad = false
                // The bridge script is injected only into pages whose host matches the last loaded
                // URL, so pages on other hosts are not given it.
                if (isTrusted(url)) {
                    injectBridge()
                }
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // A new page start hides any error screen left by an earlier failed load.
                showWebView()
                Logger2.debug(ACTIVITY, "onPageStarted:$url")
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                // Only failures of the main document switch to the error screen; failed images or
                // scripts inside a page are ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request.isForMainFrame) {
                    showError()
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // 证书无效时拒绝加载
                handler.cancel()
            }

            // Returning true for every non-null URL keeps the WebView from navigating on its own:
            // same-host links reload in this view, and others go to whichever app handles
            // ACTION_VIEW.
            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                return if (url != null) {
                    if (isTrusted(url)) {
                        view.loadUrl(url)
                    } else {
                        try {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // When no app can open the link, the navigation is logged and dropped
                            // and the page stays where it is.
                            e.printStackTrace()
                        }
                    }
                    Logger2.debug(ACTIVITY, "shouldOverrideUrlLoading:$url")
                    true
                } else false
            }
        }


        // Handlers are registered before the first load so they exist when the page starts calling
        // the bridge.
        registerHandlers()
        loadUrl(url)
    }

    /**
     * 向网页注入供JavaScript调用的方法
     */
    private fun injectBridge() {
        // Turns JavaScript on before the script runs, since the script is executed through a
        // javascript: URL.
        val settings = webView?.settings ?: return
        settings.javaScriptEnabled = true

        val inputStream = resources.openRawResource(R.raw.webviewjavascriptbridge)
        // Runs the whole raw resource as one javascript: URL; an unreadable resource gives an
        // empty script.
        val injectStr = readStream(inputStream)
        webView?.loadUrl("javascript:$injectStr")
    }

    /**
     * 注册可供 JavaScript 调用的方法
     */
    private fun registerHandlers() {
        // Expects a JSON string with id and mode; non-string payloads and malformed JSON are
        // dropped without a reply.
        webView?.registerHandler("select_template", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                if (data !is String) return
                Logger2.debug(ACTIVITY, "select_template data:$data")

                try {
                    val json = JSONObject(data)
                    val id = json.optString("id")
                    val mode = json.optString("mode")

                    var editorMode = EditorMode.COMPANY
                    // The mode falls back to COMPANY unless the page's mode equals USER's mode
                    // string, so an unknown mode is treated as COMPANY.
                    if (!TextUtils.equals(editorMode.mode, mode) && TextUtils.equals(EditorMode.USER.mode, mode)) {
                        editorMode = EditorMode.USER
                    }
                    callback?.onTemplateClick(id, editorMode)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        // The three fields read as empty strings when absent, and all are passed to the host as
        // they stand.
        webView?.registerHandler("editor_edit_complete", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                if (data !is String) return
                Logger2.debug(ACTIVITY, "editor_edit_complete data:$data")

                try {
                    val json = JSONObject(data)
                    val templateId = json.optString("template_id")
                    val sourceId = json.optString("source_id")
                    val image = json.optString("image")

                    callback?.onEditCompleted(templateId, sourceId, image)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        // The payload's content is not used, but it must be a string for the page to close.
        webView?.registerHandler("close_web_view", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "close_web_view data:$data")

                if (data !is String) return

                finish()
            }
        })

        webView?.registerHandler("download_edit_result", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "download_edit_result data:$data")

                if (data !is String) return

                try {
                    val json = JSONObject(data)
                    val image = json.optString("image")

                    callback?.onDownloadEditResult(image)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("get_auth_code", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "get_auth_code data")

                // The bridge's reply callback is wrapped and handed to the host, so the page's
                // answer depends on when the host responds.
                val authCodeCallback = AuthCodeCallback(responseCallback)
                callback?.getAuthCode(authCodeCallback)
            }
        })

        webView?.registerHandler("go_back", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                // Steps back in WebView history when it can, and otherwise closes the page.
                if (!goBack()) {
                    finish()
                }
            }
        })

        webView?.registerHandler("hide_loading", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "hide_loading data:$data")

                if (data !is String) return

                try {
                    val json = JSONObject(data)
                    val status = json.optString("status")
                    Logger2.debug(ACTIVITY, "hide_loading time: " + System.currentTimeMillis())
                    // Any parseable payload dismisses the loading dialog, whatever its status
                    // value.
                    if (TextUtils.equals(status, "success")) {
                        dismissLoading()
                    } else {
                        dismissLoading()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })

        webView?.registerHandler("on_error", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "on_error data:$data")

                if (data !is String) return

                try {
                    val json = JSONObject(data)
                    val code = json.optInt("code")
                    val message = json.optString("message")
                    // Only code -2 is acted on: the message is toasted and the page goes back or
                    // closes; a missing code reads as 0 and, like every other code, does nothing.
                    when (code) {
                        -2 -> {
                            dismissLoading()
                            Toast.makeText(this@GDImageEditorActivity, message, Toast.LENGTH_SHORT).show()

                            if (webView?.canGoBack() == true) {
                                webView?.goBack()
                            } else {
                                finish()
                            }
                        }
                        else -> {
                        }
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("storage_get_item", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "storage_get_item data:$data")

                if (data !is String) return

                try {
                    val json = JSONObject(data)
                    val key = json.optString("key")
                    // An empty key returns without replying, so the page's callback is never
                    // called.
                    if (TextUtils.isEmpty(key)) return

                    val value = spUtils.getString(key)
                    val result = JSONObject()
                    try {
                        // An absent stored value and an empty one both produce a fail reply.
                        if (!TextUtils.isEmpty(value)) {
                            result.put("status", "success")
                            result.put("data", value)
                        } else {
                            result.put("status", "fail")
                            result.put("code", "")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The reply is sent even when building it threw, and then carries only the
                    // fields set before the failure.
                    responseCallback!!.respond(result)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("storage_set_item", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "storage_set_item data:$data")

                if (data !is String) return
                try {
                    val json = JSONObject(data)
                    val key = json.optString("key")
                    val value = json.optString("value")

                    // Only non-empty keys are stored; a missing value is stored as an empty
                    // string.
                    if (!TextUtils.isEmpty(key)) {
                        spUtils.put(key, value)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("storage_remove_item", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "storage_remove_item data:$data")

                try {
                    // A non-string payload returns before any parsing.
                    val json = JSONObject(data as? String ?: return)
                    val key = json.optString("key")

                    if (!TextUtils.isEmpty(key)) {
                        spUtils.delete(key)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
        })

        webView?.registerHandler("storage_clear", object : JsWebView.MessageHandler {
            override fun handle(data: Any?, responseCallback: JsWebView.ResponseCallback?) {
                Logger2.debug(ACTIVITY, "storage_clear data:$data")

                // Runs for any payload, including none.
                spUtils.clear2()
            }
        })
    }

    private fun configureSettings() {
        webView?.run {
            settings.run {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }

                javaScriptEnabled = true
                setAppCacheEnabled(true)
                setDatabaseEnabled(true)
                domStorageEnabled = true
                // 8 * 1024 * 1024 is 8,388,608 bytes; turning 1024 into a Long makes the product
                // the Long the setter takes.
                setAppCacheMaxSize(8 * 1024 * 1024.toLong())
                val appCachePath = getDir("cache", Context.MODE_PRIVATE)
                setAppCachePath(appCachePath.path)
                setDatabaseEnabled(true)
                val databasePath = getDir("webviewDB", Context.MODE_PRIVATE)
                setDatabasePath(databasePath.path)
                // Remote debugging of web contents is enabled only when the app is built
                // debuggable.
                WebView.setWebContentsDebuggingEnabled((this@GDImageEditorActivity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                cacheMode = WebSettings.LOAD_DEFAULT
                if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }

            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }
    }

    private fun setupChromeClient() {
        webView?.webChromeClient = object : WebChromeClient() {
            // Android L以上
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams): Boolean {
                // Keeps the callback so onActivityResult can deliver the picked images; returning
                // true tells the WebView the chooser is handled here.
                this@GDImageEditorActivity.filePathCallback = filePathCallback
                Logger2.debug(ACTIVITY, "onShowFileChooser")
                // fileChooserParams is not read, so the page's accept types and multiple flag do
                // not change this image picker on external media.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE)
                return true
            }
        }
    }

    private fun setupWebViewClient() {
        webView?.webViewClient = EditorWebViewClient()
    }

    private fun showError() {
        // Dismisses loading first so the dialog does not cover the error screen.
        dismissLoading()
        errorLayout?.visibility = View.VISIBLE
        webView?.visibility = View.GONE
    }

    private fun showLoading() {
        // A dialog that is already showing is left as it is, so repeated loads do not stack
        // dialogs.
        if (null != loadingDialog && loadingDialog!!.isShowing) {
            return
        }
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog2(this, R.string.gd_loading)
            loadingDialog?.setLoadingCancelable(true)
            loadingDialog?.setOnCancelListener { this@GDImageEditorActivity.finish() }
        }
        loadingDialog?.show()
    }

    private fun showWebView() {
        errorLayout?.visibility = View.GONE
        webView?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending chooser callback the result is ignored; the result code is not
            // checked, so a pick with no data delivers null.
            val cb = filePathCallback ?: return
            handleFileChooserResult(cb, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gd_image_editor)

        bindViews()
        readIntent()
    }

    override fun onDestroy() {
        // The dialog is dismissed before the WebView is destroyed, and the host hears of the
        // destruction only after the activity's own teardown.
        dismissLoading()
        webView?.destroy()
        super.onDestroy()
        callback?.onEditorDestroyed()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // 考虑 webView 的返回按钮问题，优先让 webView 消费返回事件
        return if (keyCode == KeyEvent.KEYCODE_BACK && goBack()) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger2.debug(ACTIVITY, "onNewIntent")

        // A URL sent to an already running instance either closes it, when it matches the dismiss
        // scheme ignoring case, or loads in place and resets the trusted host.
        val url = intent.getStringExtra(EXTRA_URL)
        if (!TextUtils.isEmpty(url)) {
            if ("ixsatix://dismiss".equals(url, true)) {
                finish()
            } else {
                loadUrl(url)
            }
        }

    }

    override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
        // Logs the request and otherwise leaves it to the default action mode.
        Logger2.debug(ACTIVITY, "startActionMode")
        return super.startActionMode(callback)
    }

    companion object {

        private val ACTIVITY = "GDImageEditorActivity"
        private val EXTRA_CALLBACK = "extra_callback"
        private val EXTRA_URL = "extra_url"

        /**
         * Request code that ties the image picker started in onShowFileChooser to
         * onActivityResult.
         */
        private val FILE_CHOOSER_RESULT_CODE = 101

        @JvmStatic
        fun start(context: Context, url: String?, callback: IGDImageEditorSDKCallback?) {
            // A null URL still opens the page, but loadUrl then loads nothing and shows no loading
            // dialog.
            val intent = Intent(context, GDImageEditorActivity::class.java)
            val bundle = Bundle()
            bundle.putBinder(EXTRA_CALLBACK, callback)
            intent.putExtra(EXTRA_URL, url)

            intent.putExtras(bundle)
            context.startActivity(intent)
        }

        private fun readStream(inputStream: InputStream?): String {
            var result = ""
            try {
                // The \A delimiter matches only at the start of input, so the first token is the
                // whole stream; an empty stream gives an empty string, and a non-null stream is
                // closed in every case.
                val s = Scanner(inputStream, "UTF-8").useDelimiter("\\A")
                result = if (s.hasNext()) s.next() else ""
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return result
        }
    }
}
