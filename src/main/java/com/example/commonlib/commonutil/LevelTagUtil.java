package com.example.commonlib.commonutil;

import com.example.commonlib.R;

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
        if (userType == 1) {
            switch (levelId) {
                case 0:
                    return R.mipmap.icon_level_6;
                case 2:
                    return R.mipmap.icon_level_2;
                case 3:
                    return R.mipmap.icon_level_3;
                case 4:
                    return R.mipmap.icon_level_4;
                case 5:
                    return R.mipmap.icon_level_5;
                default:
                    return R.mipmap.icon_level_1;
            }
        }
        switch (retailLevel) {
            case 2:
                return R.mipmap.icon_level_7;
            case 3:
                return R.mipmap.icon_level_8;
            default:
                return R.mipmap.icon_level_6;
        }
    }

    /**
     * 是否 VIP 准服务商（服务商身份且等级 2），用于显示 VIP 认证标识
     */
    public boolean isVipForServiceProvider(int userType, int levelId) {
        return userType == 1 && levelId == 2;
    }
}
