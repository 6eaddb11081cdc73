package com.example.commonlib.listener;

import android.view.View;

/**
 * 列表条目点击回调：onItemClick(position) 和带被点 View 的 onItemClick(position, view)
 */
public interface OnItemClickListener {

    void onItemClick(int position);

    void onItemClick(int position, View view);
}
