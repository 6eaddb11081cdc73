/*
 * Five strings describing one detail entry. name, num and type can only be read after they are
 * filled, while text and value also have setters so they can be replaced later. Unset fields read
 * as null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MemberShipDetailTypeBean implements Serializable {

    private String name;
    private String num;
    private String text;
    private String type;
    private String value;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
