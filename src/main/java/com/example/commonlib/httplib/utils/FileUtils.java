/*
 * Turns a byte count into a size label, stepping by 1024 and showing two decimals above plain
 * bytes.
 */
package com.example.commonlib.httplib.utils;

import java.text.DecimalFormat;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 文件大小（字节）转成 B / KB / MB / GB
     */
    public static String formatFileLength(long length) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Below 1024 the raw count is shown without decimals, so 1023 gives 1023B while 1536 gives
        // 1.50KB; a negative length also lands here.
        if (length < 1024) {
            return length + "B";
        } else if (length < 1024 * 1024) {
            return df.format(length / 1024.0) + "KB";
        } else if (length < 1024 * 1024 * 1024) {
            return df.format(length / (1024.0 * 1024)) + "MB";
        }
        return df.format(length / (1024.0 * 1024 * 1024)) + "GB";
    }
}
