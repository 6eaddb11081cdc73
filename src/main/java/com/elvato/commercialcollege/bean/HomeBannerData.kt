/*
 * Groups a list of Banner entries and a list of Icon entries into one immutable value.
 */
package com.elvato.commercialcollege.bean

data class HomeBannerData(
    val banner: List<Banner>,
    val icon: List<Icon>
)
