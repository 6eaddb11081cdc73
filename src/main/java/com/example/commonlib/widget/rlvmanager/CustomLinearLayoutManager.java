/*
 * Lets callers switch off a LinearLayoutManager's scrolling with one flag, true by default;
 * clearing it makes both scroll checks return false.
 */
package com.example.commonlib.widget.rlvmanager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可禁止滚动的 LinearLayoutManager（放在外层滚动容器中时关闭自身滚动）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // The flag is read on each check, so a change applies to the next scroll without
        // rebuilding the list.
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return scrollEnabled && super.canScrollHorizontally();
    }
}
