/*
 * A ViewPager that always keeps at least one page alive on each side. When it decides whether a
 * horizontal drag belongs to a child, it treats any nested ViewPager as unable to scroll, so a
 * swipe over an inner pager turns this pager's pages.
 */
package com.business.zhi20.v2.order.coustomView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Desc : 防止控件滑动热点
 */

public class LimitedViewPager extends ViewPager {
    private static final int DEFAULT_LIMIT = 1;

    private int mLimit;

    public LimitedViewPager(Context context) {
        super(context);
        init(DEFAULT_LIMIT);
    }

    public LimitedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(DEFAULT_LIMIT);
    }

    private void init(int limit) {
        mLimit = limit;
        setOffscreenPageLimit(mLimit);
    }

    /**
     * 子 ViewPager 不参与滑动判断
     */
    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Only nested pagers are excluded; the pager itself still checks its children.
        if (v != this && v instanceof android.support.v4.view.ViewPager) {
            // super.canScroll walks the children by calling this override, so a nested pager and
            // everything inside it are skipped.
            return false;
        } else {
            return super.canScroll(v, checkV, dx, x, y);
        }
    }

    @Override
    public void setOffscreenPageLimit(int limit) {
        // A limit of 0 or a negative limit is raised to 1 before it is stored and applied.
        if (limit <= 1) {
            limit = 1;
        }
        mLimit = limit;
        super.setOffscreenPageLimit(mLimit);
    }
}
