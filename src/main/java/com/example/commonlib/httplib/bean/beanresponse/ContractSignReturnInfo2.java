/*
 * Holds a second shape of sign response: the same success flag, error code and message as
 * ContractSignReturnInfo, an untyped data list, and one ListBean object with a status, a temp_id
 * and a list of FaceListBean entries. Accessors only read or write fields; nothing is validated or
 * copied, so getters hand back the same list instances that were set. Unset fields keep Java
 * defaults: null for lists, strings and objects, false and 0 for the primitives.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class ContractSignReturnInfo2 {

    /**
     * The wildcard lets any list be stored, but readers get elements only as Object and cannot add
     * anything except null.
     */
    private List<?> data;
    private String error_msg;
    private boolean status;
    /**
     * Despite its name, this holds one ListBean object, not a collection.
     */
    private ListBean list;
    private String error_code;

    public List<?> getData() {
        return data;
    }

    public String getError_msg() {
        return error_msg;
    }

    public boolean isStatus() {
        return status;
    }

    public ListBean getList() {
        return list;
    }

    public String getError_code() {
        return error_code;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public static class ListBean {

        private int status;
        private int temp_id;
        /**
         * Entries are FaceListBean; the list is null rather than empty when never set.
         */
        private List<FaceListBean> face_list;

        public List<FaceListBean> getFace_list() {
            return face_list;
        }

        public int getStatus() {
            return status;
        }

        public int getTemp_id() {
            return temp_id;
        }

        public void setFace_list(List<FaceListBean> face_list) {
            this.face_list = face_list;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTemp_id(int temp_id) {
            this.temp_id = temp_id;
        }

        /**
         * Pairs a display name with a view link; it is a standalone static type, built and read
         * separately from face_list.
         */
        public static class ViewListBean {

            private String name;
            private String view_url;

            public String getName() {
                return name;
            }

            public String getView_url() {
                return view_url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setView_url(String view_url) {
                this.view_url = view_url;
            }
        }

        /**
         * One face_list entry: a face image link, a name, an id, an is_me int and a form_id, all
         * handled through plain accessors.
         */
        public static class FaceListBean {

            private String face_url;
            private String name;

            /**
             * setId sits above the id field it writes; a method may use a field declared later in
             * the class, so this order has no effect.
             */
            public void setId(int id) {
                this.id = id;
            }

            private int id;
            /**
             * An int rather than a boolean, so callers compare it with numbers; it reads 0 when
             * unset.
             */
            private int is_me;
            private int form_id;

            public String getFace_url() {
                return face_url;
            }

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getIs_me() {
                return is_me;
            }

            public int getForm_id() {
                return form_id;
            }

            public void setFace_url(String face_url) {
                this.face_url = face_url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIs_me(int is_me) {
                this.is_me = is_me;
            }

            public void setForm_id(int form_id) {
                this.form_id = form_id;
            }
        }
    }
}
