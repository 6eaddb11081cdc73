/*
 * Null-safe emptiness check that works for any collection type.
 */
package com.example.commonlib.commonutil.data_utils;

import java.util.Collection;

/**
 * 数据判断
 */
public class Arith {

    /**
     * 列表不为 null 且不为空
     */
    public static boolean hasList(Collection<?> list) {
        return list != null && !list.isEmpty();
    }
}
