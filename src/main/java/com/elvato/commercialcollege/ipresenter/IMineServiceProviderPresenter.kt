/*
 * Pages service providers by type, optionally searched by username; refresh restarts, next fetches
 * a page.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 我的服务商 (分页, 可搜索)
 */
interface IMineServiceProviderPresenter {
    fun refreshPageList(isSearch: Boolean, username: String, type: Int, limit: Int)

    fun nextPageList(isSearch: Boolean, username: String, type: Int, page: Int, limit: Int)
}
