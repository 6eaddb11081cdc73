/*
 * Describes one entry with a GiftGood item (a name and an int count), an int icon style, a message
 * and an icon string. Both classes are Serializable, so a DetailGiftBean holding these entries can
 * be serialized as a whole.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class DetailReachBuyBean implements Serializable {
    /**
     * The fields are package-private, so code in this package can reach them without the
     * accessors.
     */
    GiftGood  item;
    int icon_style;
    String msg;
    String icon;

    public String getIcon() {
        return icon;
    }

    public int getIcon_style() {
        return icon_style;
    }

    public GiftGood getItem() {
        return item;
    }

    public String getMsg() {
        return msg;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIcon_style(int icon_style) {
        this.icon_style = icon_style;
    }

    public void setItem(GiftGood item) {
        this.item = item;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class GiftGood implements Serializable {
        String name;
        int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
