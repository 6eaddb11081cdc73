/*
 * Describes the member-list filter options as two lists of MemberListScreenSecondBean, one for the
 * first filter category and one for the remaining levels. Each entry can hold its own
 * subordinate_list of the same type, so options form a tree of any depth. Each entry also records
 * which code and text are currently selected and which parent option from another list was chosen.
 * All state lives in plain fields with getters and setters and no logic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberListScreenBean {
    List<MemberListScreenSecondBean> first_screen_list;//第一类筛选所有的筛选列表
    List<MemberListScreenSecondBean> others_screen_list;//其他级别筛选集合


    public List<MemberListScreenSecondBean> getFirst_screen_list() {
        return first_screen_list;
    }

    public List<MemberListScreenSecondBean> getOthers_screen_list() {
        return others_screen_list;
    }

    public void setFirst_screen_list(List<MemberListScreenSecondBean> first_screen_list) {
        this.first_screen_list = first_screen_list;
    }

    public void setOthers_screen_list(List<MemberListScreenSecondBean> others_screen_list) {
        this.others_screen_list = others_screen_list;
    }

    /**
     * One filter option node. code and text name the option itself, while selectCode and
     * selectText hold the current choice and are stored separately from the option's own values.
     */
    public static class MemberListScreenSecondBean {
        String code;//编码
        String first_screen_type;//第一类别筛选需要标记一类
        String selectCode;//选中的code
        String selectText;//选中的文本
        String select_superiors_code;//选择了其他筛选列表的父级code
        String select_superiors_text;//选择了其他筛选列表的父级文本
        /**
         * Children use this same type, so the list may nest further. The field is null until set,
         * so traversal code must handle null before iterating.
         */
        List<MemberListScreenSecondBean> subordinate_list;//下级数据集合
        String text;//文本
        /**
         * A primitive int, so an entry with no weight set reads as 0.
         */
        int weight;//权重

        public String getCode() {
            return code;
        }

        public String getFirst_screen_type() {
            return first_screen_type;
        }

        public String getSelectCode() {
            return selectCode;
        }

        public String getSelectText() {
            return selectText;
        }

        public String getSelect_superiors_code() {
            return select_superiors_code;
        }

        public String getSelect_superiors_text() {
            return select_superiors_text;
        }

        public List<MemberListScreenSecondBean> getSubordinate_list() {
            return subordinate_list;
        }

        public String getText() {
            return text;
        }

        public int getWeight() {
            return weight;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setFirst_screen_type(String first_screen_type) {
            this.first_screen_type = first_screen_type;
        }

        public void setSelectCode(String selectCode) {
            this.selectCode = selectCode;
        }

        public void setSelectText(String selectText) {
            this.selectText = selectText;
        }

        public void setSelect_superiors_code(String select_superiors_code) {
            this.select_superiors_code = select_superiors_code;
        }

        public void setSelect_superiors_text(String select_superiors_text) {
            this.select_superiors_text = select_superiors_text;
        }

        public void setSubordinate_list(List<MemberListScreenSecondBean> subordinate_list) {
            this.subordinate_list = subordinate_list;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }
    }
}
