/*
 * put adds the given value to any count already stored under the key, so repeated puts build up a
 * total instead of replacing it.
 */
package com.business.zhi20.v2.Util;

import java.util.HashMap;

public class MyCountIdHashMap<K> extends HashMap<K, Integer> {
    @Override
    public Integer put(K key, Integer value) {
        int count = value;
        // containsKey判断key是否存在
        if (this.containsKey(key)) {
            count += this.get(key);
        }
        // 调用父类的put
        return super.put(key, count);

    }
}
