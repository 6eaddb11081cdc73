/*
 * Pages courses filtered by study status, user and level; refresh restarts, next takes a page.
 */
package com.elvato.commercialcollege.ipresenter

/**
 * 我的课程 (分页)
 */
interface IMineCourseListPresenter {
    fun refreshPageList(study_status: Int, limit: Int, user_id: Int, level_id: Int)

    fun nextPageList(study_status: Int, page: Int, limit: Int, user_id: Int, level_id: Int)
}
