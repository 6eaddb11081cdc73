/*
 * Provides a lazily created singleton whose putDialog calls agree directly without building any
 * dialog, and a HashMap subclass that adds new Long values to existing ones.
 */
package com.business.zhi20.v2.Util;

import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.base.BaseActivity;

import java.util.HashMap;

/**
 * 描述： 购课列表
 */
public class PurchaseAddUtil {
    public static PurchaseAddUtil getInstance() {
        return PurchaseAddUtilInstance.INSTANCE;
    }

    private static class PurchaseAddUtilInstance {
        private final static PurchaseAddUtil INSTANCE=new PurchaseAddUtil();
    }

    public static class MyAdditionalHashMap<K> extends HashMap<K,Long> {
        @Override
        public Long put(K key, Long value) {
            // For an existing key the stored value becomes the sum: put("a", 2) then put("a", 3)
            // stores 5 and returns 2.
            return super.put(key, containsKey(key)? value+get(key):value);
        }
    }


    public void putDialog(BaseActivity activity, String content, BtnClickListener agree) {
        if (null != agree) agree.agree();
    }
}
