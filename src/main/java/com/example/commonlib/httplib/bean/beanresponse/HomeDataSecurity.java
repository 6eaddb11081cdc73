/*
 * Recursive node: each HomeDataSecurity holds code, url and value plus a son list of the same
 * type, so walking the tree needs recursion and a null check on son at every level.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class HomeDataSecurity implements Serializable {

    private String code;
    private List<HomeDataSecurity> son;
    public String url;
    public String value;

    public String getCode() {
        return code;
    }

    public List<HomeDataSecurity> getSon() {
        return son;
    }

    public String getUrl() {
        return url;
    }

    public String getValue() {
        return value;
    }
}
