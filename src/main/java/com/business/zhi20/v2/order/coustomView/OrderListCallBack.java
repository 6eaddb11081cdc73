package com.business.zhi20.v2.order.coustomView;

/**
 * Desc : tab 刷新回调
 */

public interface OrderListCallBack {
    /**
     * Called with the list count for a tab; no range is enforced here.
     */
    void tabListCount(int count);
}
