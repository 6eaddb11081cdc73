/*
 * Holds the result of a sign step: a boolean success flag, an error code and message, and one
 * nested ListBeanX payload with a PDF link, a numeric status, a jump value and a Parent record.
 * Every accessor only reads or writes its field with no check. A field that was never set keeps
 * the Java default: null for strings and objects, false for the boolean and 0 for the ints. The
 * nested types are static, so they can be built without an outer instance.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class ContractSignReturnInfo {

    private String error_msg;
    /**
     * A primitive boolean, so a missing value reads as false, exactly like an explicit failure;
     * the getter uses the bean "is" naming for booleans.
     */
    private boolean status;
    /**
     * Despite the type name, this is a single object rather than a list, and it is null until
     * setData is called.
     */
    private ListBeanX data;
    private String error_code;

    public String getError_msg() {
        return error_msg;
    }

    public boolean isStatus() {
        return status;
    }

    public ListBeanX getData() {
        return data;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setData(ListBeanX data) {
        this.data = data;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    /**
     * Payload object; status and is_jump are plain ints whose values are never checked here, and
     * both read 0 when unset.
     */
    public static class ListBeanX {

        private Parent parent;
        private String view_pdf_url;
        private int status;
        private int is_jump;

        public Parent getParent() {
            return parent;
        }

        public String getView_pdf_url() {
            return view_pdf_url;
        }

        public int getStatus() {
            return status;
        }

        public int getIs_jump() {
            return is_jump;
        }

        public void setParent(Parent parent) {
            this.parent = parent;
        }

        public void setView_pdf_url(String view_pdf_url) {
            this.view_pdf_url = view_pdf_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setIs_jump(int is_jump) {
            this.is_jump = is_jump;
        }

        /**
         * Record for a named party with a phone, an int status and a view link; it has the same
         * phone and view_url shape as Parent, plus a name and a status.
         */
        public static class ListBean {
            private String name;
            private String phone;
            private int status;
            private String view_url;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public int getStatus() {
                return status;
            }

            public String getView_url() {
                return view_url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setView_url(String view_url) {
                this.view_url = view_url;
            }
        }

        /**
         * Keeps only a phone and a view link; getParent returns null if no Parent was set, so
         * check it before reading these.
         */
        public static class Parent {

            private String phone;
            private String view_url;

            public String getPhone() {
                return phone;
            }

            public String getView_url() {
                return view_url;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setView_url(String view_url) {
                this.view_url = view_url;
            }
        }


    }
}
