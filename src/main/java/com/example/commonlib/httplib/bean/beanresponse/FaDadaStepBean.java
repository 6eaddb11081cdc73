/*
 * Holds a step response: notice texts, a link, an int status, and a steps object. That object's
 * StepCompanyBean carries two lists of FaDaDaStepListBean entries. The fields are package-private,
 * and the accessors just store and return references, so steps and its lists stay null until they
 * are set.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class FaDadaStepBean {

    String confirm_notice;
    String header_notice;
    String link;
    int status;
    StepCompanyBean steps;

    public String getConfirm_notice() {
        return confirm_notice;
    }

    public String getHeader_notice() {
        return header_notice;
    }

    public String getLink() {
        return link;
    }

    public int getStatus() {
        return status;
    }

    public StepCompanyBean getSteps() {
        return steps;
    }

    public void setConfirm_notice(String confirm_notice) {
        this.confirm_notice = confirm_notice;
    }

    public void setHeader_notice(String header_notice) {
        this.header_notice = header_notice;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSteps(StepCompanyBean steps) {
        this.steps = steps;
    }

    /**
     * A static nested class, so it can be built without an enclosing FaDadaStepBean. Its two lists
     * are separate, and nothing keeps their sizes or their order in step.
     */
    public static class StepCompanyBean {
        List<FaDaDaStepListBean> company_principal_type;
        List<FaDaDaStepListBean> company_verified_way;

        /**
         * Returns the stored list itself, so edits made through it change this object.
         */
        public List<FaDaDaStepListBean> getCompany_principal_type() {
            return company_principal_type;
        }

        public List<FaDaDaStepListBean> getCompany_verified_way() {
            return company_verified_way;
        }

        public void setCompany_principal_type(List<FaDaDaStepListBean> company_principal_type) {
            this.company_principal_type = company_principal_type;
        }

        public void setCompany_verified_way(List<FaDaDaStepListBean> company_verified_way) {
            this.company_verified_way = company_verified_way;
        }
    }
}
