/*
 * Holds a single text string with a getter and no setter.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class LevelButtonTipsBean implements Serializable {

    private String text;

    public String getText() {
        return text;
    }
}
