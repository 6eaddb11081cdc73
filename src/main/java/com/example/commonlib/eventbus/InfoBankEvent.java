/*
 * Holds a bank name, a bank code and bank_type, all strings and all set together by the
 * constructor; bank_type is a String here, not an int.
 */
package com.example.commonlib.eventbus;

public class InfoBankEvent {
    public String bankName;
    public String bankCode;
    public String bank_type;

    public InfoBankEvent(String bankName, String bankCode, String bank_type) {
        this.bankName = bankName;
        this.bankCode = bankCode;
        this.bank_type = bank_type;
    }
}
