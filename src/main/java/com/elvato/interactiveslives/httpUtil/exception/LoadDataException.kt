/*
 * Builds LoadDataException values that carry an ErrorStatusEnum, a message and an optional tag,
 * and every path goes through the companion factories. judgeStatusDefaultError checks connectivity
 * first. With no connection it gives NET_ERROR. With a connection it gives LOAD_ERROR, and when a
 * throwable is given, loadError(Throwable) takes the message from the HTTP error body. That
 * parsing also has side effects: a 401 logs the user out, and some 400 answers post an event or
 * jump to a route. Each call to loadError(Throwable) repeats those side effects for the same
 * error.
 */
package com.elvato.interactiveslives.httpUtil.exception

import android.text.TextUtils
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.GsonTool
import com.example.commonlib.commonutil.NetWorkUtils
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.eventbus.JumpMainEvent
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.utils.SPUtils
import com.example.commonlib.widget.routermanager.RouterManager
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 * The constructor calls Exception() with no message, so the Throwable message is null and the text
 * lives only in msg; tag is a var so that loadError(e, type) can set it after the exception is
 * built.
 */
class LoadDataException(val errorStatus: ErrorStatusEnum, var msg: String, var tag: Any? = null) : Exception(),
    Serializable {
    /**
     * 错误类型枚举
     */
    enum class ErrorStatusEnum {
        LOAD_ERROR, NET_ERROR, OTHER_ERROR
    }

    companion object {
        /**
         * 数据请求错误 处理
         */
        fun loadError(msg: String? = "获取数据失败", tag: Any? = null): LoadDataException {
            // A null msg, even one passed on purpose, is replaced by the default text, so msg is
            // never null.
            return LoadDataException(ErrorStatusEnum.LOAD_ERROR, msg ?: "获取数据失败", tag)
        }

        /**
         * 网络错误
         */
        fun netError(msg: String? = "网络错误", tag: Any? = null): LoadDataException {
            return LoadDataException(ErrorStatusEnum.NET_ERROR, msg ?: "网络错误", tag)
        }

        /**
         * 判断错误类型
         */
        fun judgeStatusDefaultError(tag: Any? = null, e: Throwable? = null): LoadDataException {
            // Connectivity decides the status, not the throwable: offline always gives NET_ERROR,
            // even for an HttpException. The tag is only attached when e is null or the device is
            // offline.
            return when (NetWorkUtils.isNetworkConnected(App.INSTANCE)) {
                true -> {
                    if (e != null) {
                        loadError(e)
                    } else {
                        loadError(tag = tag)
                    }
                }
                else -> {
                    netError(tag = tag)
                }
            }
        }

        fun judgeStatusDefaultError(throwable: Throwable?): LoadDataException = judgeStatusDefaultError(e = throwable)

        fun loadError(msg: String?, type: Int): LoadDataException = loadError(msg = msg, tag = type)

        /**
         * The tag is set after loadError(e) returns, because the single-argument overload has no
         * tag parameter.
         */
        fun loadError(e: Throwable, type: Int): LoadDataException = loadError(e).also { it.tag = type }

        /**
         * The message falls back to "获取数据失败" when e is not an HttpException, has no error body, or
         * the body fails to parse (except on a 401).
         */
        fun loadError(e: Throwable): LoadDataException {
            // Any path that never assigns this leaves it null, and the final loadError call then
            // falls back to the default message.
            var returnErrorMsg: String? = null
            if (e is HttpException) { //HTTP错误
                var errorString = ""
                if (e.response() != null) {
                    // ResponseBody.string() consumes the body, so the error body can only be read
                    // once, here.
                    e.response()?.let { response ->
                        response.errorBody()?.let { errorBody ->
                            errorString = errorBody.string()
                            try {
                                val errorResponseBean = GsonTool.getGson()
                                    .fromJson(errorString, BaseResponseBean::class.java)

                                // Example: a 401 whose body parses gives msg "登陆超时" after
                                // SpUtils.logout(); the parsed error_msg is ignored for 401.
                                returnErrorMsg = if (e.code() == 401) {
                                    SpUtils.logout()
                                    "登陆超时"

                                } else if (e.code() == 400) {
                                    // Routing on a 400 only happens when the stored "token" param
                                    // is non-empty. Code "4001" posts JumpMainEvent before
                                    // jumping, and "5001" only jumps.
                                    if (SPUtils.getParam(
                                            "token",
                                            App.INSTANCE, "token", ""
                                        ).toString().isNotEmpty()
                                    ) {
                                        if (TextUtils.equals("4001", errorResponseBean.error_code)) {
                                            EventBus.getDefault().post(JumpMainEvent())
                                            RouterManager.routerJump("/ck/MainActivitys")
                                        } else if (TextUtils.equals("5001", errorResponseBean.error_code)) {
                                            RouterManager.routerJump("/cc/school_home_page")
                                        }
                                    }
                                    // Every 400 still returns the parsed error_msg, whether or not
                                    // a route jump happened.
                                    errorResponseBean.error_msg
                                } else errorResponseBean.error_msg

                            } catch (ex: Exception) {
                                // Parse failures are logged; returnErrorMsg stays null unless
                                // the answer is a 401, which still logs the user out.
                                ex.printStackTrace()
                                if (e.code() == 401) {
                                    SpUtils.logout()
                                    returnErrorMsg = "登陆超时"
                                }
                            }
                        }

                    }
                }
            }
            // Example: an IOException is not an HttpException, so it yields LOAD_ERROR with
            // "获取数据失败" and a null tag.
            return loadError(msg = returnErrorMsg)
        }
    }

}
