/*
 * Response type extending BaseResponseBean whose data field holds a list of MineLevelData.
 */
package com.elvato.commercialcollege.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

data class MineLevelDataBean(
    val `data`: List<MineLevelData>
):BaseResponseBean()
