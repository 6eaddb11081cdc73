package com.elvato.commercialcollege.exception

/**
 * 直播模块的数据加载异常, 就是直播模块 httpUtil.exception 里的 LoadDataException
 * (直播的页面拿它的 errorStatus 跟 LoadDataException.ErrorStatusEnum 比较)
 */
typealias LivesLoadDataException = com.elvato.interactiveslives.httpUtil.exception.LoadDataException
