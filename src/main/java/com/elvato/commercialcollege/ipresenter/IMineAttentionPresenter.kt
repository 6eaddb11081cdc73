/*
 * Contract for paging the followed list: reload from the start, or fetch one page.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 我的关注 (分页)
 */
interface IMineAttentionPresenter {
    fun refreshPageList(limit: Int)

    fun nextPageList(page: Int, limit: Int)
}
