/*
 * Maps user level codes to drawable resource IDs for the badges, share cards, diamond icons and
 * personal-center icon, picks a display name for a user, and builds rounded rectangle backgrounds
 * for views. The four level mappings check in the same order: a value of 50 in the last argument
 * wins outright, then type 1 branches on resultLevel and every other type branches on retailType,
 * and unknown codes fall to a default image. All the background overloads end in the six-argument
 * version.
 */
package com.business.zhi20.v2.Util;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.sso.Zhi20SSO;

public class LevelImgUtils {

    private static class LevelImgUtilsInstance {
        private static final LevelImgUtils INSTANCE = new LevelImgUtils();
    }

    public static LevelImgUtils getInstance() {
        return LevelImgUtilsInstance.INSTANCE;
    }

    /**
     * 我的页面中的名称
     *
     * @param id
     * @param nickname
     * @param remark
     * @param defau
     * @return
     */
    public String getName(String id, String nickname, String remark, String defau) {
        //如果没有备注名称 - 则用真名即可
        if (id.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))) {
            // When id matches the logged-in user's id, the remark is ignored and the nickname is
            // used, with defau used instead when the nickname is empty; id must not be null, since
            // equals is called on it.
            return getName(nickname, defau);
        }
        if (TextUtils.isEmpty(remark)) {
            return getName(nickname, defau);
        }
        return remark;
    }

    private String getName(String nickname, String defau) {
        if (TextUtils.isEmpty(nickname))
            return defau;
        return nickname;
    }

    /****
     * {"商户版V2": 1, "VIP零售版": 2, "SVIP零售版": 3, "分销商": 4, "代理商": 5}
     * @param type
     * @param resultLevel
     * @return
     */
    public int getLevel(int type, int resultLevel, int retailType, int iscomefront) {
        // This is checked before type, so 50 overrides any level; for example, type 1 with
        // resultLevel 5 still gets icon_level_9.
        if (iscomefront == 50) {
            return R.mipmap.icon_level_9;
        }
        if (type == 1) {
            // resultLevel 1 and any other unlisted value reach the default icon_level_1, while 0
            // gives icon_level_6, the same image as the retail default below.
            switch (resultLevel) {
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
        } else {
            switch (retailType) {
                case 2:
                    return R.mipmap.icon_level_7;
                case 3:
                    return R.mipmap.icon_level_8;
                default:
                    return R.mipmap.icon_level_6;
            }
        }
    }

    /***
     * boss我的  名片 - 分享的超级用户
     * @param level
     * @param resultLevel
     * @param retailType
     * @return
     */
    public int getShareLevelImg(int level, int resultLevel, int retailType, int isCome) {
        if (isCome == 50) {
            return R.mipmap.level_user_card_sfs_share_cion;
        }
        // Unlike getLevel, resultLevel 0 and 2 have no case here and fall to the default card
        // image along with every other unlisted value.
        if (level == 1) {
            switch (resultLevel) {
                case 3:
                    return R.mipmap.level_user_card_svip_share_cion;
                case 4:
                    return R.mipmap.level_user_card_fx_share_cion;
                case 5:
                    return R.mipmap.level_user_card_ds_share_cion;
                default:
                    return R.mipmap.level_user_card_zz_share_cion;
            }
        } else {
            switch (retailType) {
                case 2:// VIP零售版
                    return R.mipmap.level_user_card_vip_retail_share_cion;
                case 3: //SVIP零售版
                    return R.mipmap.level_user_card_svip_retail_share_cion;
                default:
                    return R.mipmap.level_user_card_nn_retail_share_cion;
            }
        }
    }

    /***
     * 钻石等级的实现
     * @param type
     * @param resultLevel
     * @return
     */
    public int getLevelDiamondIcon(int type, int resultLevel, int retailType, int iscomefront) {
        // Uses the same branching as getLevel and returns the diamond_level image with the
        // matching number in each case.
        if (iscomefront == 50) {
            return R.mipmap.diamond_level_9;
        }
        if (type == 1) {
            switch (resultLevel) {
                case 0:
                    return R.mipmap.diamond_level_6;
                case 2:
                    return R.mipmap.diamond_level_2;
                case 3:
                    return R.mipmap.diamond_level_3;
                case 4:
                    return R.mipmap.diamond_level_4;
                case 5:
                    return R.mipmap.diamond_level_5;
                default:
                    return R.mipmap.diamond_level_1;
            }
        } else {
            switch (retailType) {
                case 2:
                    return R.mipmap.diamond_level_7;
                case 3:
                    return R.mipmap.diamond_level_8;
                default:
                    return R.mipmap.diamond_level_6;
            }
        }
    }

    /***
     * 我的中心的等级判断
     * @param type
     * @param resultLevel
     * @return
     */
    public int getMyCenter(int type, int resultLevel, int retailType, int iscomefront) {
        if (iscomefront == 50) {
            return R.mipmap.icon_level_9;
        }
        if (type == 1) {
            switch (resultLevel) {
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
        } else {
            // For every type other than 1 the retail type is not consulted, and a single icon is
            // returned.
            return R.mipmap.icon_level_my_retail_all;
        }
    }

    /**
     * 设置shape背景 四个角都为圆角
     *
     * @param bgView
     */
    public void setBgGradientDrawable(View bgView, String colorStr, int rdio) {
        // Passes r = 0, which equals Gravity.NO_GRAVITY, so all four corners are rounded and no
        // border is drawn.
        setBgGradientDrawable(bgView, 0, colorStr, rdio, 0, "");
    }

    /**
     * 设置shape背景 无边线
     *
     * @param bgView
     */
    public void setBgGradientDrawable(View bgView, int r, String colorStr, int rdio) {
        // Width 0 skips the stroke, so the empty border colour is never parsed.
        setBgGradientDrawable(bgView, r, colorStr, rdio, 0, "");
    }

    /**
     * r: 圆角的位置
     * 0:四边,8388611:左边，8388613:右边
     * colorStr:背景颜色
     * rdio:弧度dp
     * width:线的宽度dp
     * borCol:线的颜色
     * 设置shape背景
     */
    public void setBgGradientDrawable(View bgView, int r, String colorStr, int rdio, int width, String borCol) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Radii are given in dp and converted to pixels; the arrays below hold an x,y pair per
        // corner in the order top-left, top-right, bottom-right, bottom-left, so START rounds the
        // two left corners and END the two right ones.
        rdio = Util.dip2px(rdio);
        // An r other than START, END or NO_GRAVITY sets no radii, which leaves square corners.
        switch (r) {
            case Gravity.START:
                //左边
                drawable.setCornerRadii(new float[]{rdio, rdio, 0, 0, 0, 0, rdio, rdio});
                break;
            case Gravity.END:
                drawable.setCornerRadii(new float[]{0, 0, rdio, rdio, rdio, rdio, 0, 0});
                break;
            case Gravity.NO_GRAVITY:
                drawable.setCornerRadii(new float[]{rdio, rdio, rdio, rdio, rdio, rdio, rdio, rdio});
                break;
        }
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on a string it cannot parse.
        drawable.setColor(Color.parseColor(colorStr));
        // The border is drawn only for a positive width, which is converted from dp like the
        // radius.
        if (width > 0) {
            drawable.setStroke(Util.dip2px(width), Color.parseColor(borCol));
        }
        bgView.setBackground(drawable);
    }
}
