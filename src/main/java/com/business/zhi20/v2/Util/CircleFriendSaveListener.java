/*
 * Callback that receives saved content as one string.
 */
package com.business.zhi20.v2.Util;

public interface CircleFriendSaveListener {
    /**
     * 保存回调
     * @param content
     */
    void saveEmail(String content);
}
