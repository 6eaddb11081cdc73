/*
 * Groups a banner list, two HomeSort lists and three single HomeSort entries into one immutable
 * value.
 */
package com.elvato.commercialcollege.bean

data class HomeSortData(
    val banner: ArrayList<HomeSortBanner>,
    val lists: List<HomeSort>,
    val other: List<HomeSort>,
    val sort: HomeSort,
    val kc_class: HomeSort,
    val sale_price: HomeSort
)
