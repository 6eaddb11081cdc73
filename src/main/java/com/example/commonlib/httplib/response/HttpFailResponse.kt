/*
 * Maps any error that reaches an onError handler to a message for the user. exceptionInfo checks
 * connectivity first, then picks a message by the throwable's type. HTTP errors go to
 * httpErrorInfo, which prefers the server's error_msg and treats 401 as a lost login.
 * ApiException, thrown by ResponseConverterFactory when a body cannot be parsed, already carries
 * the server text in its message.
 */
package com.example.commonlib.httplib.response

import android.content.Context
import android.text.TextUtils
import com.example.commonlib.base.BaseView
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.exception.ApiException
import com.example.commonlib.httplib.utils.NetWorkUtils
import com.example.commonlib.httplib.utils.SPUtils
import com.example.commonlib.widget.routermanager.RouterManager
import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * 请求失败（onError 收到的 Throwable）转成给用户看的提示语。
 * HTTP 错误优先用服务端 error_msg；401 表示登录失效：清掉 token，通知页面 tokenFailed()，并回到登录页。
 */
object HttpFailResponse {

    private const val LOGIN_PATH = "/ck/login"

    fun exceptionInfo(e: Throwable?, context: Context?, baseView: BaseView?): String {
        e?.printStackTrace()
        // Being offline beats every other case, so a timeout or a 401 raised while the connection
        // is down still shows the offline text; a null context skips this check.
        if (context != null && !NetWorkUtils.isNetWorkConnect(context)) {
            return "网络不可用，请检查网络设置"
        }
        // A null e falls through to the else branch.
        return when (e) {
            is HttpException -> httpErrorInfo(e, context, baseView)
            is ApiException -> e.message ?: "数据解析错误"
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
            is JsonParseException, is JSONException, is ParseException -> "数据解析错误"
            is SSLException -> "证书验证失败"
            else -> "请求失败或网络错误,请重新尝试"
        }
    }

    private fun httpErrorInfo(e: HttpException, context: Context?, baseView: BaseView?): String {
        var errorMsg: String? = null
        try {
            // string() reads and consumes the error body, so it can be read only once, here.
            val errorBody = e.response()?.errorBody()?.string()
            if (!TextUtils.isEmpty(errorBody)) {
                errorMsg = Gson().fromJson(errorBody, BaseResponseBean::class.java)?.error_msg
            }
        } catch (ex: Exception) {
            // 错误体不是公共外壳，按状态码给提示
            ex.printStackTrace()
        }
        // A 401 clears the login before the message is chosen: a 401 with body {"error_msg":"x"}
        // returns x, and one with no usable body returns the default login text.
        if (e.code() == 401) {
            tokenFailed(context, baseView)
            return if (TextUtils.isEmpty(errorMsg)) "登录已失效，请重新登录" else errorMsg!!
        }
        if (!TextUtils.isEmpty(errorMsg)) return errorMsg!!
        // Reached only when there is no usable error_msg: 404, 500 to 599, or any other code shown
        // with its number, so a 403 gives 网络错误(403).
        return when (e.code()) {
            404 -> "请求的地址不存在"
            in 500..599 -> "服务器异常，请稍后重试"
            else -> "网络错误(" + e.code() + ")"
        }
    }

    /**
     * 登录失效：只在本地还有 token 时处理一次（同时失败的多个请求不会重复打开登录页）
     */
    private fun tokenFailed(context: Context?, baseView: BaseView?) {
        // With a null context the token check is skipped, so the view callback and the jump to the
        // login page always run.
        if (context != null) {
            val token = SPUtils.getParam("token", context, "token", "").toString()
            if (token.isEmpty()) return
            // Clearing the token first makes later 401s from the same burst return early at the
            // check above.
            SPUtils.setParam("token", context, "token", "")
        }
        baseView?.tokenFailed()
        RouterManager.routerJump(LOGIN_PATH)
    }
}
