/*
 * Public fields only; popup holds a SubCommission object, which is null when absent.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class CheckWithdrawalBean implements Serializable {

    public int check_status;
    public int pass_type;
    public SubCommission popup;
    public int user_type;
}
