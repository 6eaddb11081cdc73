/** Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): a footer view that shows the load-more state. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    int onFinish(RefreshLayout refreshLayout, boolean success);

    /** Shows (or stops showing) the "no more data" text; returns whether the footer supports it. */
    boolean setNoMoreData(boolean noMoreData);
}
