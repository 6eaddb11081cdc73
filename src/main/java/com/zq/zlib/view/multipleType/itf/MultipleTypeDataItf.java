/*
 * Supplies the display data for each non-content state of a multi-state layout: loading, empty,
 * network error and load error.
 */
package com.zq.zlib.view.multipleType.itf;

import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

/**
 * 多类型布局各状态(加载中、空、网络错误、加载失败)的展示数据
 */
public interface MultipleTypeDataItf {

    MultipleTypeDataEntity getLoadingData();

    MultipleTypeDataEntity getEmptyData();

    MultipleTypeDataEntity getNetErrorData();

    MultipleTypeDataEntity getLoadErrorData();
}
