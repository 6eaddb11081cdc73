/*
 * Holds an end_at string and a group list of WelfareTaskBean entries.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class WelfareHonorYearBean {
    public String end_at;
    public List<WelfareTaskBean> group;
}
