/*
 * Compresses a Bitmap to PNG bytes in memory, recycling the bitmap afterwards when asked to.
 */
package com.example.commonlib.httplib.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 分享用的图片工具
 */
public class Util {

    /**
     * Bitmap 转成 PNG 字节数组（微信分享缩略图）
     *
     * @param needRecycle 转换后是否回收 bmp
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 is ignored.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling must come after compress, since a recycled bitmap can no longer be
            // compressed; the caller must not use bmp again once needRecycle is true.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
