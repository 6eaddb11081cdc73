/*
 * Eagerly created singleton that chooses user level badge images through LevelImgUtils and
 * recognises the service-provider VIP case by its type and level values.
 */
package com.example.commonlib.commonutil;

import com.business.zhi20.v2.Util.LevelImgUtils;

/**
 * 用户身份等级标签
 */
public class LevelTagUtil {

    private static final LevelTagUtil INSTANCE = new LevelTagUtil();

    private LevelTagUtil() {
    }

    public static LevelTagUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 等级标签图：服务商（userType 1）按 levelId，零售用户按 retailLevel
     */
    public int getLevelResId(int userType, int retailLevel, int levelId) {
        // The callee takes levelId before retailLevel, unlike this method's parameters; keep that
        // order when editing.
        return LevelImgUtils.getInstance().getLevel(userType, levelId, retailLevel, 0);
    }

    /**
     * 是否 VIP 准服务商（服务商身份且等级 2），用于显示 VIP 认证标识
     */
    public boolean isVipForServiceProvider(int userType, int levelId) {
        return userType == 1 && levelId == 2;
    }
}
