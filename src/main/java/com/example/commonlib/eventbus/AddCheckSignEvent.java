/*
 * Immutable event holding the chosen signing type and its phone number, both set once in the
 * constructor and exposed only through getters.
 */
package com.example.commonlib.eventbus;

/**
 * 合同签署方式已设置（如 type "phone" 及其手机号），通知列表和弹窗刷新
 */
public class AddCheckSignEvent {

    private String type;
    private String phone;

    public AddCheckSignEvent(String type, String phone) {
        this.type = type;
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }
}
