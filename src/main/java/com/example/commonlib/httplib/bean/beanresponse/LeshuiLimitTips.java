package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

/**
 * 新版签署提醒
 */

public class LeshuiLimitTips implements Serializable {

    /**
     * {
     * "is_leshui": false,
     * "content": "",
     * "is_close": false,
     * "skip_url": "",
     * "template_id": [45]
     * }
     */
    public Boolean is_leshui;
    public String content;
    /**
     * Boxed like is_leshui, so null when absent. Unboxing null throws NullPointerException.
     */
    public Boolean is_close;
    public String skip_url;
    public List<Integer> template_id;//45 圆通  44 中通  68 顺丰

}
