/*
 * An IOException subtype, so it can be thrown through OkHttp and Retrofit paths that declare
 * IOException; it is built only from a message and a cause.
 */
package com.example.commonlib.httplib.exception;

import java.io.IOException;
import java.util.List;

public class ApiException extends IOException {

    private String error_code;
    private String error_msg;
    private boolean status;
    private List<?> list;
    private List<?> data;

    public ApiException(String message, Throwable cause) {
        super(message, cause);
    }

}
