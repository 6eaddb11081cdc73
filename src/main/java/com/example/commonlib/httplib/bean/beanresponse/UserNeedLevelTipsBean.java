/*
 * Extends BaseResponseBean with one DataBean that holds level ids and flags as ints, a level
 * message and a list of LevelButtonTipsBean buttons. DataBean implements Serializable. Accessors
 * only store and return fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class UserNeedLevelTipsBean extends BaseResponseBean {

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared public, so code can read or replace data directly without going through getData and
     * setData.
     */
    public DataBean data;

    /**
     * Java serialization of this object also writes buttons, so the list and its elements must be
     * serializable at runtime.
     */
    public static class DataBean implements Serializable {
        private int level_id;
        /**
         * An int rather than a boolean; no meaning of its values is fixed here.
         */
        private int need_level_tips;
        private int user_type;
        private String level_msg;
        /**
         * Has no access modifier, so classes in the same package can reach the list directly as
         * well as through the accessors.
         */
        List<LevelButtonTipsBean> buttons;

        public List<LevelButtonTipsBean> getButtons() {
            return buttons;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_msg() {
            return level_msg;
        }

        public int getNeed_level_tips() {
            return need_level_tips;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setButtons(List<LevelButtonTipsBean> buttons) {
            this.buttons = buttons;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setLevel_msg(String level_msg) {
            this.level_msg = level_msg;
        }

        public void setNeed_level_tips(int need_level_tips) {
            this.need_level_tips = need_level_tips;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
