/*
 * Pages tests by status with an optional, nullable keyword; refresh restarts, next fetches a page.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 我的考试 (分页, 可搜索)
 */
interface IMineTestListPresenter {
    fun refreshPageList(status: Int, limit: Int, keyword: String?)

    fun nextPageList(status: Int, page: Int, limit: Int, keyword: String?)
}
