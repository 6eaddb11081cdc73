/*
 * Serializable tag with a name and two colour strings, one for the background and one for the
 * font, all read-only.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class UserTagBean implements Serializable {

    /**
     * The colours stay strings and are not parsed here.
     */
    private String background_color;
    private String font_color;
    private String name;

    public String getBackground_color() {
        return background_color;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getName() {
        return name;
    }
}
