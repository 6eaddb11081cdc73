/*
 * Callback that reports which button type was clicked at which list position.
 */
package com.example.commonlib.listener;

/**
 * 场地预约条目的按钮点击回调：position 条目位置，type 按钮类型
 */
public interface OnMeetClickListener {

    void onKindClickListener(int position, int type);
}
