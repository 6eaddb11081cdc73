/*
 * Wraps one OrderNoticeBean response object in a public field, stored by reference.
 */
package com.example.commonlib.eventbus;

import com.example.commonlib.httplib.bean.beanresponse.OrderNoticeBean;

public class ScrollOrderEvent {
    public OrderNoticeBean noticeBean;

    public ScrollOrderEvent(OrderNoticeBean noticeBean) {
        this.noticeBean = noticeBean;
    }
}
