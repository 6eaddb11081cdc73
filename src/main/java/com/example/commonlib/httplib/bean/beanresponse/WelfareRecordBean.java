/*
 * Wraps a single public list of WelfareTaskBean entries, which is null until assigned.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class WelfareRecordBean {
    public List<WelfareTaskBean> task_list;
}
