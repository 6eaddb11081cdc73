/*
 * Callback interface that receives a single unread count.
 */
package com.business.zhi20.v2.view.refund.coustomview;

public interface OnUnReadCountListener {
    void onUnRead(int unreadCount);
}
