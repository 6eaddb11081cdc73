/*
 * Extends BaseResponseBean with a data tree for course level colors: CourseLevelColorData holds a
 * list of levels, and each level pairs an int key and a string value with a color block holding
 * two icon styles. The icon style keeps one font color and a list of background colors, while
 * icon_d keeps one font color and a single background color string. All nested types are static
 * and Serializable, and their accessors read or write fields without checks.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class CourseLevelColorBean extends BaseResponseBean {

    private CourseLevelColorData data;

    public CourseLevelColorData getData() {
        return data;
    }

    public void setData(CourseLevelColorData data) {
        this.data = data;
    }

    public static class CourseLevelColorData implements Serializable {
        private List<CourseLevelColorLevel> level;

        public List<CourseLevelColorLevel> getLevel() {
            return level;
        }

        public void setLevel(List<CourseLevelColorLevel> level) {
            this.level = level;
        }
    }

    /**
     * One level entry; key is a primitive int, so an entry with no key reads as 0 and cannot be
     * told apart from a real key of 0.
     */
    public static class CourseLevelColorLevel implements Serializable {

        private int key;
        private CourseLevelColorColor color;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public CourseLevelColorColor getColor() {
            return color;
        }

        public void setColor(CourseLevelColorColor color) {
            this.color = color;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class CourseLevelColorColor implements Serializable {

        private CourseLevelColorIconD icon_d;
        private CourseLevelColorIcon icon;

        public CourseLevelColorIconD getIcon_d() {
            return icon_d;
        }

        public void setIcon_d(CourseLevelColorIconD icon_d) {
            this.icon_d = icon_d;
        }

        public CourseLevelColorIcon getIcon() {
            return icon;
        }

        public void setIcon(CourseLevelColorIcon icon) {
            this.icon = icon;
        }
    }

    /**
     * bg_color is a list here, unlike the single string in CourseLevelColorIconD, so readers must
     * handle null, empty and multi-entry lists; a two-entry list, for example, yields two
     * background colors.
     */
    public static class CourseLevelColorIcon implements Serializable {

        private String font_color;
        private List<String> bg_color;

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public List<String> getBg_color() {
            return bg_color;
        }

        public void setBg_color(List<String> bg_color) {
            this.bg_color = bg_color;
        }
    }

    /**
     * Shares the font color field with CourseLevelColorIcon, but bg_color is a single string, so
     * code cannot read both icon types the same way.
     */
    public static class CourseLevelColorIconD implements Serializable {

        private String font_color;
        private String bg_color;

        public String getFont_color() {
            return font_color;
        }

        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }

        public String getBg_color() {
            return bg_color;
        }

        public void setBg_color(String bg_color) {
            this.bg_color = bg_color;
        }
    }
}
