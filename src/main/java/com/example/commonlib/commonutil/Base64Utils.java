/*
 * Decodes Base64 text, with or without a data-URI header, into bytes and turns image bytes into a
 * Bitmap. Bad input gives null instead of an exception.
 */
package com.example.commonlib.commonutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/**
 * Base64 图片解码
 */
public class Base64Utils {

    /**
     * 解码 Base64 字符串（可带 "data:image/png;base64," 前缀），失败返回 null
     */
    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        // The header is cut only when the text starts with "data:" and contains a comma. For
        // example, "data:image/png;base64,QUJD" becomes "QUJD".
        int comma = base64.indexOf(',');
        if (base64.startsWith("data:") && comma >= 0) {
            base64 = base64.substring(comma + 1);
        }
        try {
            // Base64.decode throws IllegalArgumentException on bad padding, which is turned into
            // null.
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 字节数组转 Bitmap，空或无法解码时返回 null
     */
    public static Bitmap Bytes2Bimap(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        // BitmapFactory returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
