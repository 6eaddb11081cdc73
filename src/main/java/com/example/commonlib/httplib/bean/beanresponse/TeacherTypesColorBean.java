/*
 * Maps a response whose data holds a list of types, each with an int key, a string value and a
 * color block. The color block has an icon, a list of background color strings and a shade, and
 * the icon has its own background color list and font color. Gson builds this tree from JSON keys
 * that match the field names, and every nested class is Serializable, so the parsed data can be
 * serialized as a whole.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class TeacherTypesColorBean extends BaseResponseBean{


    private TeacherTypesColorData data;
    public TeacherTypesColorData getData() {
        return data;
    }
    public void setData(TeacherTypesColorData data) {
        this.data = data;
    }

    public static class TeacherTypesColorData implements Serializable{


        private List<TeacherTypesColorLevel> types;
        public List<TeacherTypesColorLevel> getTypes() {
            return types;
        }
        /**
         * The setter for types is named setLevel; Gson fills types through the field, so the JSON
         * key must be "types" whatever this setter is called.
         */
        public void setLevel(List<TeacherTypesColorLevel> types) {
            this.types = types;
        }

    }

    public static class TeacherTypesColorLevel implements Serializable{


        private int key;
        private TeacherTypesColorColor color;
        private String value;
        public int getKey() {
            return key;
        }
        public void setKey(int key) {
            this.key = key;
        }
        public TeacherTypesColorColor getColor() {
            return color;
        }
        public void setColor(TeacherTypesColorColor color) {
            this.color = color;
        }
        public String getValue() {
            return value;
        }
        public void setValue(String value) {
            this.value = value;
        }
    }
    public static class TeacherTypesColorColor implements Serializable{


        private TeacherTypesColorIcon icon;
        /**
         * A list of color strings rather than a single value; it is null when the key is missing,
         * and its length is whatever the JSON sends.
         */
        private List<String> bg_color;
        private String shade;
        public TeacherTypesColorIcon getIcon() {
            return icon;
        }
        public void setIcon(TeacherTypesColorIcon icon) {
            this.icon = icon;
        }
        public List<String> getBg_color() {
            return bg_color;
        }
        public void setBg_color(List<String> bg_color) {
            this.bg_color = bg_color;
        }
        public String getShade() {
            return shade;
        }
        public void setShade(String shade) {
            this.shade = shade;
        }
    }
    public static class TeacherTypesColorIcon implements Serializable{

        private List<String> bg_color;
        private String font_color;
        public List<String> getBg_color() {
            return bg_color;
        }
        public void setBg_color(List<String> bg_color) {
            this.bg_color = bg_color;
        }

        public String getFont_color() {
            return font_color;
        }
        public void setFont_color(String font_color) {
            this.font_color = font_color;
        }
    }
}
