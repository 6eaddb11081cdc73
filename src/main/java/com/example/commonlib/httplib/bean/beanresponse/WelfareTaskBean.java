/*
 * Serializable task record with public fields for identity and text, display dates, jump targets,
 * rewards and int status flags. The three nested classes also implement Serializable, so their
 * instances are written along with the task during Java serialization.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class WelfareTaskBean implements Serializable {
    public String id;
    public String code;
    public String name;
    public String description;
    public String icon;
    public String start_at_format;
    public String end_at_format;
    public String end_at;
    public JumpDialogBean jump_data_popup;
    public JumpBean jump_data;
    /**
     * Holds child tasks of this same type, so a task can carry a nested tree that serialization
     * walks recursively.
     */
    public List<WelfareTaskBean> list;
    public List<AwardListBean> award_list;
    public int is_finish;
    public int is_award;
    public int is_lock;
    public String btn_msg;
    public String lock_msg;
    public int category;

    public static class JumpBean implements Serializable {
        public String cat_id;
        public String level_id;
        public String article_id;
        public String leshui_url;
    }

    public static class JumpDialogBean implements Serializable {
        public String code;
        public String content;
    }

    public static class AwardListBean implements Serializable {
        public int num;
        public int task_id;
        public int type;
    }
}
