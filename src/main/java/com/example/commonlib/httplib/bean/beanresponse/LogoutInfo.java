/*
 * Public fields only: messages, an int step_status and a nullable list of LogoutSubInfo options.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class LogoutInfo implements Serializable {
    public String msg;
    public int step_status;
    public String title;
    public String tis_msg;
    public List<LogoutSubInfo> select;
}
