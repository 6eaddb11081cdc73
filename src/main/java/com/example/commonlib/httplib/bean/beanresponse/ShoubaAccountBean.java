/*
 * Serializable account record with public fields and no accessors; shouba_accounts nests records
 * of the same type, forming a tree.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class ShoubaAccountBean implements Serializable {

    public String id;
    public String nickname;
    public String portrait;
    public String shouba_username;
    public String shouba_token;
    public int status;
    public String msg;
    public String shouba_id;
    public List<ShoubaAccountBean> shouba_accounts;
}
