/*
 * Click callback that passes the clicked position and the tapped view.
 */
package com.example.commonlib.listener;

import android.view.View;

/**
 * 列表条目（或条目里某个控件）点击回调
 */
public interface OnClickListener {

    void onItemClickListener(int position, View view);
}
