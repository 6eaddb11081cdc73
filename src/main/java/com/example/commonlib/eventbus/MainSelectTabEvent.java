/*
 * Immutable event carrying one tab index, set in the constructor and read through getPosition.
 */
package com.example.commonlib.eventbus;

/**
 * 首页切换到第 position 个底部标签
 */
public class MainSelectTabEvent {

    private int position;

    public MainSelectTabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
