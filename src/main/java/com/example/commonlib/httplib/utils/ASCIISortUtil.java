/*
 * Builds the string that gets signed: the entries are copied, sorted by key with String.compareTo,
 * and joined as key=value pairs with &. compareTo orders by UTF-16 code unit, which for ASCII keys
 * is ASCII order, so uppercase keys come before lowercase ones: {b=2, B=3, a=1} gives B=3&a=1&b=2.
 */
package com.example.commonlib.httplib.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 参数按参数名 ASCII 码从小到大排序，拼成 key1=value1&key2=value2 的字符串（签名用）
 */
public class ASCIISortUtil {

    /**
     * @param paraMap   参数
     * @param urlEncode 值是否先做 URL 编码
     */
    public static String formatQueryParaMap(Map<String, ?> paraMap, boolean urlEncode) {
        // Sorting a copied list leaves the caller's map as it was.
        List<Map.Entry<String, ?>> entries = new ArrayList<Map.Entry<String, ?>>(paraMap.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, ?>>() {
            @Override
            public int compare(Map.Entry<String, ?> o1, Map.Entry<String, ?> o2) {
                return o1.getKey().compareTo(o2.getKey());
            }
        });
        StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, ?> item : entries) {
            String key = item.getKey();
            if (key == null || key.trim().isEmpty()) {
                continue;
            }
            // A null value becomes the text null through String.valueOf.
            String val = String.valueOf(item.getValue());
            if (urlEncode) {
                try {
                    // URLEncoder writes spaces as + and non-ASCII characters as %XX escapes of
                    // their UTF-8 bytes.
                    val = URLEncoder.encode(val, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            buf.append(key).append("=").append(val).append("&");
        }
        // Drops the trailing &; an empty map, or one with only blank keys, yields an empty string.
        if (buf.length() > 0) {
            buf.setLength(buf.length() - 1);
        }
        return buf.toString();
    }
}
