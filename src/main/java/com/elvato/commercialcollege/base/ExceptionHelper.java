package com.elvato.commercialcollege.base;

import com.elvato.commercialcollege.exception.LoadDataException;

/**
 * 把请求异常转成给用户看的提示
 */
public class ExceptionHelper {

    public static String handleException(Throwable throwable) {
        return LoadDataException.Companion.judgeStatusDefaultError(throwable).getMsg();
    }
}
