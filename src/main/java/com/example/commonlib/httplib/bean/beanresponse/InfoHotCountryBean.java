/*
 * Item carrying a bank_code, a display name and a select flag. The flag is the only mutable field,
 * so a list can toggle selection in place while code and name stay fixed.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class InfoHotCountryBean implements Serializable {

    private String bank_code;
    private String name;
    private boolean select;

    public InfoHotCountryBean(String bank_code, String name, boolean select) {
        this.bank_code = bank_code;
        this.name = name;
        this.select = select;
    }

    public String getBank_code() {
        return bank_code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
