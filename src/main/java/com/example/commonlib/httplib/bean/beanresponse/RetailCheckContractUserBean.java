/*
 * Holds a contract-sign check result: an int sign flag, its display text and a message about the
 * unsigned case, each with plain accessors. It implements Serializable, so it can pass through
 * Java serialization.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class RetailCheckContractUserBean implements Serializable {
    /**
     * is_contract_sign : 0
     * is_contract_sign_text : 未签订合同
     * leshui_not_sign_msg : 系统检测您未签订合同，无法进行抽成操作，请联系对应客户经理联系云店签订合同
     */

    private int is_contract_sign;
    /**
     * is_contract_sign_text is stored apart from the int flag, whose sample value is 0, and
     * nothing keeps the two in step.
     */
    private String is_contract_sign_text;
    private String leshui_not_sign_msg;

    public int getIs_contract_sign() {
        return is_contract_sign;
    }

    public void setIs_contract_sign(int is_contract_sign) {
        this.is_contract_sign = is_contract_sign;
    }

    public String getIs_contract_sign_text() {
        return is_contract_sign_text;
    }

    public void setIs_contract_sign_text(String is_contract_sign_text) {
        this.is_contract_sign_text = is_contract_sign_text;
    }

    public String getLeshui_not_sign_msg() {
        return leshui_not_sign_msg;
    }

    public void setLeshui_not_sign_msg(String leshui_not_sign_msg) {
        this.leshui_not_sign_msg = leshui_not_sign_msg;
    }
}
