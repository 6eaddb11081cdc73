/*
 * Describes a note entry in the nested DataBean: int cm_id and ucm_id, plus num, thumb and title
 * strings, read through getters once filled. Absent ints read as 0 and absent strings as null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;

public class MineNoteListBean extends BaseResponseBean {

    public static class DataBean implements Serializable {

        private int cm_id;
        private String num;
        private String thumb;
        private String title;
        private int ucm_id;

        public int getCm_id() {
            return cm_id;
        }

        public String getNum() {
            return num;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public int getUcm_id() {
            return ucm_id;
        }
    }
}
