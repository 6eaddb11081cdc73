/*
 * Holds a settings payload built from a list of combo options, an is_retail_to_provider_goods_open
 * flag, header and footer text, and a popup with a title, content and a button with a text and an
 * int delay. The outer bean and all three nested types are Serializable, so the whole graph can go
 * through default Java serialization together. None declares serialVersionUID, so the JVM computes
 * one from the class shape, and adding or removing a field makes older serialized copies fail to
 * deserialize.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class ToProviderSetListBean implements Serializable {
    /**
     * Fields are package-private and reached from outside only through the getters and setters
     * below.
     */
    List<SetCombsBean> combs;
    /**
     * Primitive int, so it reads 0 when never set.
     */
    int is_retail_to_provider_goods_open;
    String header_text;
    String footer_text;
    PopWind popup;

    public List<SetCombsBean> getCombs() {
        return combs;
    }

    public String getFooter_text() {
        return footer_text;
    }

    public String getHeader_text() {
        return header_text;
    }

    public int getIs_retail_to_provider_goods_open() {
        return is_retail_to_provider_goods_open;
    }

    public PopWind getPopup() {
        return popup;
    }

    public void setCombs(List<SetCombsBean> combs) {
        this.combs = combs;
    }

    public void setFooter_text(String footer_text) {
        this.footer_text = footer_text;
    }

    public void setHeader_text(String header_text) {
        this.header_text = header_text;
    }

    public void setIs_retail_to_provider_goods_open(int is_retail_to_provider_goods_open) {
        this.is_retail_to_provider_goods_open = is_retail_to_provider_goods_open;
    }

    public void setPopup(PopWind popup) {
        this.popup = popup;
    }

    /**
     * Serializable because default serialization writes each element of combs along with the outer
     * bean; a non-serializable element type would throw NotSerializableException.
     */
    public static class SetCombsBean implements Serializable {
        int after_level;
        int id;
        String after_level_text;
        String upgrade_image_selected;
        String upgrade_image;

        public int getAfter_level() {
            return after_level;
        }

        public String getAfter_level_text() {
            return after_level_text;
        }

        public int getId() {
            return id;
        }

        public String getUpgrade_image() {
            return upgrade_image;
        }

        public String getUpgrade_image_selected() {
            return upgrade_image_selected;
        }

        public void setAfter_level(int after_level) {
            this.after_level = after_level;
        }

        public void setAfter_level_text(String after_level_text) {
            this.after_level_text = after_level_text;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpgrade_image(String upgrade_image) {
            this.upgrade_image = upgrade_image;
        }

        public void setUpgrade_image_selected(String upgrade_image_selected) {
            this.upgrade_image_selected = upgrade_image_selected;
        }
    }

    /**
     * Serializable because PopWind holds one in its button field and is serialized with it.
     */
    public static class PopButton implements Serializable {
        String text;
        int delay;

        public int getDelay() {
            return delay;
        }

        public String getText() {
            return text;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Reused by UpGradeGoodListBean as its popup type.
     */
    public static class PopWind implements Serializable {
        /**
         * An int flag that reads 0 when never set.
         */
        int is_pop;
        String title;
        String content;
        PopButton button;

        public PopButton getButton() {
            return button;
        }

        public String getContent() {
            return content;
        }

        public int getIs_pop() {
            return is_pop;
        }

        public String getTitle() {
            return title;
        }

        public void setButton(PopButton button) {
            this.button = button;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIs_pop(int is_pop) {
            this.is_pop = is_pop;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
