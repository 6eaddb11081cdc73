/*
 * Data holder for a guide home page: three image strings and a list of course entries, each a
 * nested VideoDetail. Both classes have getters only, so nothing in this file sets a field. The
 * values are whatever the code that fills them supplies, and getList returns null if the list was
 * never set.
 */
package com.example.commonlib.model;

import java.util.List;

/**
 * 导学首页（/schoolapi/guide/index）的 data：背景图和必修课程列表
 */
public class GuideIndexBean {

    private String school_guide_bg;     // 背景图
    private String school_guide_bg2;    // 底部指引图
    private String school_guide_bg3;    // 标题描述图
    private List<VideoDetail> list;     // 必修课程

    public String getSchool_guide_bg() {
        return school_guide_bg;
    }

    public String getSchool_guide_bg2() {
        return school_guide_bg2;
    }

    public String getSchool_guide_bg3() {
        return school_guide_bg3;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this bean.
     */
    public List<VideoDetail> getList() {
        return list;
    }

    /**
     * 一节课程
     */
    public static class VideoDetail {
        /**
         * Int fields stay 0 and String fields stay null when nothing fills them. Getters return
         * values unconverted, so callers compare learning_status to 2 themselves.
         */
        private int id;
        private String title;
        private String images;
        private String thumb;
        private int is_lock;
        private String medias;
        private int medias_type;
        private int percent;
        private int learning_status;    // 2 已学完
        private int time_length;
        private String size;
        private String video_progress_open;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImages() {
            return images;
        }

        public String getThumb() {
            return thumb;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public String getMedias() {
            return medias;
        }

        public int getMedias_type() {
            return medias_type;
        }

        public int getPercent() {
            return percent;
        }

        public int getLearning_status() {
            return learning_status;
        }

        public int getTime_length() {
            return time_length;
        }

        public String getSize() {
            return size;
        }

        public String getVideo_progress_open() {
            return video_progress_open;
        }
    }
}
