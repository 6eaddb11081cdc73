/*
 * Public fields only; user_info nests another instance of this same class, to any depth.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class BindDetailServiceBean implements Serializable {

    public String headimg;
    public int id;
    public BindDetailServiceBean user_info;
    public String username;
}
