/*
 * Titled, typed section that reuses WorkBenchBean.HotGoodsBean for its list items.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class WorkBenchbottomBean {

    public String title;
    public List<WorkBenchBean.HotGoodsBean> list;
    public int type;
}
