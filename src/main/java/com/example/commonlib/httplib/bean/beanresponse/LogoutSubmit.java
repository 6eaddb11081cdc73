/*
 * Public fields only, holding contact values with their _hide counterparts, a step_status and a
 * list of LogoutSubmitInfo.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class LogoutSubmit implements Serializable {
    public String email;
    public String email_hide;
    public String phone;
    public String phone_hide;
    public String phone_code;
    public int step_status;
    public List<LogoutSubmitInfo> list;
}
