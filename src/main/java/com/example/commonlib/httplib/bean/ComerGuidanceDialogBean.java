/*
 * Carries a dialog description and an int is_dialog flag; nothing in the class assigns either
 * field.
 */
package com.example.commonlib.httplib.bean;

import java.io.Serializable;

public class ComerGuidanceDialogBean implements Serializable {

    private String dialog_desc;
    private int is_dialog;

    public String getDialog_desc() {
        return dialog_desc;
    }

    public int getIs_dialog() {
        return is_dialog;
    }
}
