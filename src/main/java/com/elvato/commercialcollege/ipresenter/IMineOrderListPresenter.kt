/*
 * Pages orders filtered by pay status; refresh restarts, next fetches a page.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 我的订单 (分页)
 */
interface IMineOrderListPresenter {
    fun refreshPageList(pay_status: Int, limit: Int)

    fun nextPageList(pay_status: Int, page: Int, limit: Int)
}
