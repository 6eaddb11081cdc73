/*
 * Turns a failed Retrofit call into the server's error bean when possible. getErrorBean reads the
 * error body of an HttpException, parses it with the shared Gson into BaseResponseBean, and
 * returns it only when the HTTP status is 400. Every other status, a non-HTTP throwable, a missing
 * body or a parse failure yields null, so callers must handle null.
 */
package com.example.commonlib.httplib.exception;

import com.example.commonlib.commonutil.GsonTool;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.bean.BaseResponseBean;

import retrofit2.HttpException;

public class ErrorJsonException {
    /**
     * 得到错误提示的bean
     *
     * @param throwable
     * @return
     */
    public static BaseResponseBean getErrorBean(Throwable throwable) {
        MLog.e("errorBean", "0000");
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            //接口返回异常判断
            MLog.e("errorBean", "111");
            if (httpException.response() != null && httpException.response().errorBody() != null) {
                try {
                    // string() drains the body, so a second read of the same exception fails
                    // inside the try and ends in null.
                    String errorBody = httpException.response().errorBody().string();
                    BaseResponseBean bean = GsonTool.getGson().fromJson(errorBody, BaseResponseBean.class);
                    // An empty body makes Gson return null, so this call throws and the catch also
                    // turns that case into null.
                    MLog.e("errorBean", "222"+bean.getError_code());
                    if (httpException.code()==400) {
                        return bean;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
