/*
 * Holds a reply about one user. It carries the shared BaseResponseBean fields plus a DataBean of
 * sixteen fields, and that DataBean nests a LearnMsgData with a title, content and an id. Each
 * class only stores values through getters and setters, with no parsing or checks, so every field
 * kept as a String stays text and any numeric use needs a conversion by the caller.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

public class CollegeMineInfoBean extends BaseResponseBean {

    /**
     * Null until set, so guard it before calling getData().getLearn_msg().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The five fields ending in _show, _apply or _open are Strings, not booleans, so a caller
         * deciding on them must compare text values.
         */
        private String my_prize_show;
        private String zhibo_apply;
        private String zhibo_open;
        private String school_money_show;
        private String school_order_show;
        private String explain;
        private String notice;
        private int id;
        private String username;
        /**
         * Kept as a String, so arithmetic needs a parse; for example, Integer.parseInt("120")
         * gives 120, while text that is not an integer throws NumberFormatException.
         */
        private String point;
        /**
         * Typed Object, so the field accepts any value, and callers must check it with instanceof
         * before casting.
         */
        private Object headimg;
        /**
         * level_id with level_name, and master_level with master_level_name, each pair an int with
         * a name. The setters never keep a pair in step, so a caller changing one value must also
         * set the other.
         */
        private int level_id;
        private String level_name;
        private int master_level;
        private String master_level_name;
        /**
         * Null when not set. Because LearnMsgData is a separate nested holder, this group can be
         * read or replaced as one object through setLearn_msg.
         */
        private LearnMsgData learn_msg;

        public String getExplain() {
            return explain;
        }

        public Object getHeadimg() {
            return headimg;
        }

        public int getId() {
            return id;
        }

        public LearnMsgData getLearn_msg() {
            return learn_msg;
        }

        public int getLevel_id() {
            return level_id;
        }

        public String getLevel_name() {
            return level_name;
        }

        public int getMaster_level() {
            return master_level;
        }

        public String getMaster_level_name() {
            return master_level_name;
        }

        public String getMy_prize_show() {
            return my_prize_show;
        }

        public String getNotice() {
            return notice;
        }

        public String getPoint() {
            return point;
        }

        public String getSchool_money_show() {
            return school_money_show;
        }

        public String getSchool_order_show() {
            return school_order_show;
        }

        public String getUsername() {
            return username;
        }

        public String getZhibo_apply() {
            return zhibo_apply;
        }

        public String getZhibo_open() {
            return zhibo_open;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setHeadimg(Object headimg) {
            this.headimg = headimg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLearn_msg(LearnMsgData learn_msg) {
            this.learn_msg = learn_msg;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public void setMaster_level(int master_level) {
            this.master_level = master_level;
        }

        public void setMaster_level_name(String master_level_name) {
            this.master_level_name = master_level_name;
        }

        public void setMy_prize_show(String my_prize_show) {
            this.my_prize_show = my_prize_show;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public void setSchool_money_show(String school_money_show) {
            this.school_money_show = school_money_show;
        }

        public void setSchool_order_show(String school_order_show) {
            this.school_order_show = school_order_show;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setZhibo_apply(String zhibo_apply) {
            this.zhibo_apply = zhibo_apply;
        }

        public void setZhibo_open(String zhibo_open) {
            this.zhibo_open = zhibo_open;
        }

        /**
         * A static nested holder of a title, content and an int id; it needs no enclosing DataBean
         * instance.
         */
        public static class LearnMsgData {
            private String title;
            private String content;
            private int id;

            public String getContent() {
                return content;
            }

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
