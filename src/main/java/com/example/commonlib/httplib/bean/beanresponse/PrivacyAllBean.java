/*
 * Groups two lists of PrivacyListBean in separate fields. The getters return the given list
 * references and the setters keep them, without copying.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class PrivacyAllBean {
    /**
     * Both lists are null until set, so callers need a null check before iterating.
     */
    List<PrivacyListBean> person_privacy_list;
    List<PrivacyListBean> public_privacy_list;

    public List<PrivacyListBean> getPerson_privacy_list() {
        return person_privacy_list;
    }

    public List<PrivacyListBean> getPublic_privacy_list() {
        return public_privacy_list;
    }

    public void setPerson_privacy_list(List<PrivacyListBean> person_privacy_list) {
        this.person_privacy_list = person_privacy_list;
    }

    public void setPublic_privacy_list(List<PrivacyListBean> public_privacy_list) {
        this.public_privacy_list = public_privacy_list;
    }
}
