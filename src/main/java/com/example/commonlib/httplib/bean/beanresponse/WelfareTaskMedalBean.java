/*
 * Holds an image and a name, plus new_badge, which nests another instance of this type.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class WelfareTaskMedalBean {
    public String img;
    public String name;
    public WelfareTaskMedalBean new_badge;
}
