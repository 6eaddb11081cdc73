/*
 * Pixel sizes read by CilpImageLayout. Left at 0, max_height adds no cap beyond the padding,
 * min_height sets no minimum, and iconClick acts as 1 px.
 */
package com.example.commonlib.commonutil.cilpimage;

/**
 * 裁剪框参数（单位 px）
 */
public class Options {

    /**
     * 裁剪框初始高度
     */
    public int cilpHeight;

    /**
     * 拖动调整时裁剪框高度的上下限
     */
    public int max_height;
    public int min_height;

    /**
     * 裁剪框与控件上下、左右边缘的最小距离
     */
    public int paddingHeight;
    public int paddingWidth;

    /**
     * 裁剪框下边缘可拖动的触摸范围
     */
    public int iconClick;
}
