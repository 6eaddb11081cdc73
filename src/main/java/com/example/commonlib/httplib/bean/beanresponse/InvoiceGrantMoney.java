/*
 * Carries one remaining amount as a String, so callers must parse it before doing any arithmetic.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class InvoiceGrantMoney {
    String residue_amount;

    public String getResidue_amount() {
        return residue_amount;
    }

    public void setResidue_amount(String residue_amount) {
        this.residue_amount = residue_amount;
    }
}
