/*
 * Response type extending BaseResponseBean whose data is a single MineServiceProviderData object,
 * not a list.
 */
package com.elvato.commercialcollege.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

data class MineServiceProviderBean(
    val `data`: MineServiceProviderData
):BaseResponseBean()
