package com.elvato.interactiveslives.bean

import com.example.commonlib.httplib.bean.BaseResponseBean

/**
 * 观众是否已确认收奖地址 (/schoolapi/zbcj/isAffirmAddress): 只看状态, data 原样保留
 */
data class ListBean(val data: Any?) : BaseResponseBean()
