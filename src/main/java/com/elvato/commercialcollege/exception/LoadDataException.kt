package com.elvato.commercialcollege.exception

import android.text.TextUtils
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.GsonTool
import com.example.commonlib.commonutil.NetWorkUtils
import com.example.commonlib.commonutil.SpUtils
import com.example.commonlib.eventbus.JumpMainEvent
import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.utils.SPUtils
import com.example.commonlib.widget.routermanager.RouterManager
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException
import java.io.Serializable

/**
 * 数据加载异常: 错误类型 + 给用户看的提示 + 请求带的标记(页码等)
 */
class LoadDataException(val errorStatus: ErrorStatusEnum, var msg: String, var tag: Any? = null) : Exception(),
    Serializable {

    /**
     * 错误类型枚举
     */
    enum class ErrorStatusEnum {
        LOAD_ERROR, NET_ERROR, OTHER_ERROR
    }

    override val message: String?
        get() = msg

    companion object {
        /**
         * 数据请求错误 处理
         */
        fun loadError(msg: String? = "获取数据失败", tag: Any? = null): LoadDataException {
            return LoadDataException(ErrorStatusEnum.LOAD_ERROR, msg ?: "获取数据失败", tag)
        }

        /**
         * 网络错误
         */
        fun netError(msg: String? = "网络错误", tag: Any? = null): LoadDataException {
            return LoadDataException(ErrorStatusEnum.NET_ERROR, msg ?: "网络错误", tag)
        }

        /**
         * 判断错误类型: 没网是网络错误, 有网时解析请求的异常
         */
        fun judgeStatusDefaultError(tag: Any? = null, e: Throwable? = null): LoadDataException {
            return when (NetWorkUtils.isNetworkConnected(App.INSTANCE)) {
                true -> {
                    if (e != null) {
                        loadError(e).also { it.tag = tag }
                    } else {
                        loadError(tag = tag)
                    }
                }
                else -> {
                    netError(tag = tag)
                }
            }
        }

        /**
         * 判断错误类型
         */
        fun judgeStatusDefaultError(throwable: Throwable): LoadDataException {
            return judgeStatusDefaultError(null, throwable)
        }

        /**
         * 从 http 错误的返回体里取 error_msg, 取不到用默认提示
         */
        fun loadError(e: Throwable): LoadDataException {
            var returnErrorMsg: String? = null
            if (e is HttpException) { //HTTP错误
                e.response()?.errorBody()?.let { errorBody ->
                    val errorString = errorBody.string()
                    try {
                        val errorResponseBean = GsonTool.getGson()
                            .fromJson(errorString, BaseResponseBean::class.java)
                        returnErrorMsg = if (e.code() == 401) {
                            // 登录失效
                            SpUtils.logout()
                            "登陆超时"
                        } else if (e.code() == 400) {
                            if (SPUtils.getParam("token", App.INSTANCE, "token", "").toString().isNotEmpty()) {
                                if (TextUtils.equals("4001", errorResponseBean.error_code)) {
                                    EventBus.getDefault().post(JumpMainEvent())
                                    RouterManager.routerJump("/ck/MainActivitys")
                                } else if (TextUtils.equals("5001", errorResponseBean.error_code)) {
                                    RouterManager.routerJump("/cc/school_home_page")
                                }
                            }
                            errorResponseBean.error_msg
                        } else errorResponseBean.error_msg
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                        if (e.code() == 401) {
                            // 登录失效
                            SpUtils.logout()
                            returnErrorMsg = "登陆超时"
                        }
                    }
                }
            }
            return loadError(msg = returnErrorMsg)
        }
    }
}
