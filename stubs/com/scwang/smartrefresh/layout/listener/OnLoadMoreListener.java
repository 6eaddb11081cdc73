/** Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): load-more callback (a Java interface, so Kotlin lambdas convert to it). */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
