/*
 * Serializable set of colour strings for a screen: a base colour, selected and unchecked colours
 * and two toolbar background colours.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class SplashScreenGlobalInfo implements Serializable {
    /**
     * Colours are kept as raw strings with no parsing or format check, so a malformed value
     * surfaces only where a caller converts it.
     */
    private String colour;
    private String selected_colour;
    private String unchecked_colour;
    private String toolbar_bg_color;
    /**
     * A second toolbar colour stored apart from toolbar_bg_color; neither falls back to the other
     * here.
     */
    private String school_toolbar_bg_color;

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getSelected_colour() {
        return selected_colour;
    }

    public void setSelected_colour(String selected_colour) {
        this.selected_colour = selected_colour;
    }

    public String getUnchecked_colour() {
        return unchecked_colour;
    }

    public void setUnchecked_colour(String unchecked_colour) {
        this.unchecked_colour = unchecked_colour;
    }

    public String getToolbar_bg_color() {
        return toolbar_bg_color;
    }

    public void setToolbar_bg_color(String toolbar_bg_color) {
        this.toolbar_bg_color = toolbar_bg_color;
    }

    public String getSchool_toolbar_bg_color() {
        return school_toolbar_bg_color;
    }

    public void setSchool_toolbar_bg_color(String school_toolbar_bg_color) {
        this.school_toolbar_bg_color = school_toolbar_bg_color;
    }

}
