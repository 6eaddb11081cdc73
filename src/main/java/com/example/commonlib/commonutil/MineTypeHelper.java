/*
 * Maps a file's extension to a MIME type through Android's MimeTypeMap, returning "" instead of
 * null so callers can simply test the length.
 */
package com.example.commonlib.commonutil;

import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * 按扩展名取文件的 MIME 类型
 */
public class MineTypeHelper {

    /**
     * 无扩展名或无法识别时返回 ""
     */
    public static String getMIMEType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // "report" and "report." both give ""; the extension is lower-cased before lookup.
        if (dot < 0 || dot == name.length() - 1) {
            return "";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type == null ? "" : type;
    }
}
