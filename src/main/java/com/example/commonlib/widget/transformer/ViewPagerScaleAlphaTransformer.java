/*
 * Scales side pages down, and optionally fades them, as a ViewPager scrolls. A page is full size
 * at the center and reaches a floor one page width away.
 */
package com.example.commonlib.widget.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 画廊式翻页效果：当前页正常大小，两侧的页缩小（可选变淡）。
 * 页面比 ViewPager 窄（两侧留 padding 露出相邻页）时，按页宽和 ViewPager 的 padding 重新计算位置。
 */
public class ViewPagerScaleAlphaTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private final int pageWidth;
    private final boolean alpha;
    private final ViewPager viewPager;

    /**
     * @param pageWidth 页宽（px）
     * @param alpha     两侧的页是否变淡
     * @param viewPager 所在的 ViewPager
     */
    public ViewPagerScaleAlphaTransformer(int pageWidth, boolean alpha, ViewPager viewPager) {
        this.pageWidth = pageWidth;
        this.alpha = alpha;
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(View page, float position) {
        int width = pageWidth > 0 ? pageWidth : page.getWidth();
        // Without a usable width or a pager, the position that ViewPager passed in is used as is.
        if (width > 0 && viewPager != null) {
            // Offset in page widths from the page's left edge: with width 600, left padding 60 and
            // scrollX 0, a page at left 660 gives 1 and a page at left 60 gives 0.
            position = (float) (page.getLeft() - viewPager.getScrollX() - viewPager.getPaddingLeft()) / width;
        }
        // Capped at 1, so pages farther off stay at 0.85 scale and 0.5 alpha; half a page off
        // gives 0.925 and 0.75.
        float factor = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * factor;
        page.setScaleX(scale);
        page.setScaleY(scale);
        if (alpha) {
            page.setAlpha(1f - (1f - MIN_ALPHA) * factor);
        }
    }
}
