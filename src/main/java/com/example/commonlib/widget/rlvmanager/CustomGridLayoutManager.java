/*
 * Gates a GridLayoutManager's scrolling behind a flag that starts true; once the flag is cleared,
 * both scroll checks return false whatever the orientation.
 */
package com.example.commonlib.widget.rlvmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可禁止滚动的 GridLayoutManager（放在外层滚动容器中时关闭自身滚动）
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling still needs the grid's orientation to allow it; the flag can only take
        // scrolling away.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
