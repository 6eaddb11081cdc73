/*
 * Describes a dialog from JSON: a title, content, an int contentType, a string type and a list of
 * buttons, each a DialogButtonNet. The fields are package-private and carry no annotations, and
 * Gson still fills them by reflection from keys with the same names.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class SystemDialogTipBean {

    /**
     * Null rather than empty when the JSON has no button key, so do a null check before iterating.
     */
    List<DialogButtonNet> button;
    String content;
    int contentType;
    String title;
    String type;

    public List<DialogButtonNet> getButton() {
        return button;
    }

    public void setButton(List<DialogButtonNet> button) {
        this.button = button;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * One button; every field except countdown is a string, and countdown stays 0 when its key is
     * missing. Field names, including lable, are the exact JSON keys Gson matches, so changing a
     * spelling here would stop that value from loading.
     */
    public static class DialogButtonNet{

        String callBack;
        String colour;
        int countdown;
        String lable;
        String name;
        String param;

        public String getCallBack() {
            return callBack;
        }

        public void setCallBack(String callBack) {
            this.callBack = callBack;
        }

        public String getColour() {
            return colour;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public int getCountdown() {
            return countdown;
        }

        public void setCountdown(int countdown) {
            this.countdown = countdown;
        }

        public String getLable() {
            return lable;
        }

        public void setLable(String lable) {
            this.lable = lable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getParam() {
            return param;
        }

        public void setParam(String param) {
            this.param = param;
        }
    }
}
