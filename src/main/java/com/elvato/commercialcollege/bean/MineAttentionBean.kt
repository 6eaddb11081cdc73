/*
 * Response type extending BaseResponseBean whose data field holds a list of MineAttentionDataBean
 * entries.
 */
package com.elvato.commercialcollege.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

data class MineAttentionBean(
    val `data`: List<MineAttentionDataBean>
):BaseResponseBean()
