package com.example.commonlib.eventbus;

/**
 * 课程支付结果：code 0 成功，-1 失败，-2 取消
 */
public class CourseBuyEvent {

    public int code;

    public CourseBuyEvent(int code) {
        this.code = code;
    }
}
