/*
 * Combines one CatalogInfo, a list of Catalog entries and an integer status value.
 */
package com.elvato.commercialcollege.bean

data class VideoCatalogData(
    val catalog_info: CatalogInfo,
    val catalog_list: List<Catalog>,
    val `user_course_learn_status`: Int
)
