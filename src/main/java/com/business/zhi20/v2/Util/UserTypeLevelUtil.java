/*
 * Maps a numeric user level to a price from a booking bean or to a label string, and resolves
 * which level to price purchases at from the signed-in user's info and saved preferences. The
 * shared instance is created lazily on the first getInstance call and holds no state.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.sso.Zhi20SSO;

/*
 * 按用户等级获取价格及文案的工具类
 */
public class UserTypeLevelUtil {

    private static class UserTypeLevelUtilInstance {
        private static final UserTypeLevelUtil INSTANCE = new UserTypeLevelUtil();
    }

    public static UserTypeLevelUtil getInstance() {
        return UserTypeLevelUtilInstance.INSTANCE;
    }


    /**
     * 根据等级获取对应的价格
     *
     * @param type
     * @return
     */
    public long getLevelPrice(int type, NormalBookingInfo.DataBeanX.DataBean mDataBean) {
        // Levels 2 to 5 each pick their own price field; any other value, including 1 or a
        // negative number, falls back to the sale price. mDataBean must be non-null, since every
        // branch calls a getter on it.
        switch (type) {
            case 2:
                //市级
                return mDataBean.getCity_price();
            case 3:
                //省级
                return mDataBean.getProvince_price();
            case 4:
                //总代
                return mDataBean.getSum_price();
            case 5:
                //总经办
                return mDataBean.getManager_price();
            default:
                return mDataBean.getSale_price();
        }
    }

    /**
     * 获取全价格行文本
     *
     * @param context
     * @param type
     * @return
     */
    public String getFullDiscountPriceText(Context context, int type) {
        // Uses the same level keys as getLevelPrice; other levels get a fixed literal rather than
        // a string resource.
        switch (type) {
            case 2:
                //市级
                return context.getResources().getString(R.string.zhi20_v2_name_235);
            case 3:
                //省级
                return context.getResources().getString(R.string.zhi20_v2_name_236);
            case 4:
                //总代
                return context.getResources().getString(R.string.zhi20_v2_name_237);
            case 5:
                //总经办
                return context.getResources().getString(R.string.zhi20_v2_name_238);
            default:
                return "体验用户价格";
        }
    }


    /**
     * 获取购买商品时使用的价格等级。
     * user_type为2时取用户信息中的零售等级，否则取SP中保存的等级，
     * 二者高于传入等级时才替换
     * @param level
     * @return
     */
    public int getOtherGoodPriceLevel(int level) {
        int userType = Zhi20SSO.getInstance().getAbsUserInfo().getUser_type();
        // levelId defaults to -1 when it was never saved, so for users other than type 2 the
        // passed level is then returned unchanged.
        int levelId = SpUtils.getInt(App.INSTANCE, "levelId", -1);
        int tockDocType = Zhi20SSO.getInstance().getAbsUserInfo().getRetail_level();

        // The result is the larger of level and the chosen stored level: with level 2 and a stored
        // value of 4 the result is 4, and with a stored value of 1 it stays 2.
        if (userType == 2) {
            if (tockDocType > level) {
               return tockDocType;
            }
        } else {
            if (levelId > level) {
               return levelId;
            }

        }
        return level;
    }

}
