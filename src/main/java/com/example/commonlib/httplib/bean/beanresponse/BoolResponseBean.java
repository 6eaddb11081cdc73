/*
 * Adds no members; it has exactly what BaseResponseBean provides.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class BoolResponseBean extends BaseResponseBean {
}
