/*
 * A code/value string pair with both getters and setters, so it can be filled by a JSON parser or
 * built by hand. Unset fields read as null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MemberListJsonBean implements Serializable {

    private String code;
    private String value;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
