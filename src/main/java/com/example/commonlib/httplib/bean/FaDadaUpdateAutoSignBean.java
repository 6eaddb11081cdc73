/*
 * Wraps one link string, which has a getter and is never assigned here.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class FaDadaUpdateAutoSignBean implements Serializable {

    private String link;

    public String getLink() {
        return link;
    }
}
