/*
 * Generic callback that hands back the data item of the tapped flow-layout entry.
 */
package com.example.commonlib.listener;

/**
 * 流式布局里某一项被点击，回传该项数据
 */
public interface FlowLayoutViewListener<T> {

    void onClickListener(T item);
}
