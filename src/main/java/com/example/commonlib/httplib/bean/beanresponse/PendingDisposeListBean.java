/*
 * Holds the decoded response that lists entries, each tied to a user, an order and a template,
 * with a status and a URL to follow. The error code, message and status come from
 * BaseResponseBean, and data is a list of DataBean, one per entry. DataBean is Serializable, so a
 * single entry can be passed on through Java serialization. Each member is a plain field with
 * accessors, and Gson maps the JSON keys code and status onto renamed fields.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PendingDisposeListBean extends BaseResponseBean {

    /**
     * data : [{"id":56,"user_id":30884,"order_id":95,"number":"10023","name":"代理协议","title":"","is_sign":1,"status_text":"作废","code":1,"status":-1,"comb_id":"1","desc":"","todo_url":"/pages/contract/agency_agreement?user_id=30884&comb_id=1&is_show_bottom=1\n","template_name":"审核模板23.txt","template_status":0,"audit_type":1}]
     * list : []
     * error_code : 0
     * error_msg : 获取成功
     * status : true
     */

    private List<DataBean> data;
    private List<?> list;


    /**
     * This returns null when the response has no data key, while an empty array gives an empty
     * list, so callers need both checks before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Every field is an int or a String, so Java serialization of an entry needs nothing beyond
     * implementing Serializable. A new field of a non-serializable type would make serializing an
     * entry throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * id : 56
         * user_id : 30884
         * order_id : 95
         * number : 10023
         * name : 代理协议
         * title :
         * is_sign : 1
         * status_text : 作废
         * code : 1
         * status : -1
         * comb_id : 1
         * desc :
         * todo_url : /pages/contract/agency_agreement?user_id=30884&comb_id=1&is_show_bottom=1
         * template_name : 审核模板23.txt
         * template_status : 0
         * audit_type : 1
         */

        private int id;
        private int user_id;
        private int order_id;
        /**
         * The ids arrive as JSON numbers, while number and comb_id arrive as strings ("10023" and
         * "1" in the sample). They are therefore kept as String and compared as text.
         */
        private String number;
        private String name;
        private String title;
        private int is_sign;
        private String status_text;
        /**
         * Gson fills codeX from the JSON key code. The Java name can change freely, but changing
         * the annotation value would leave codeX at 0.
         */
        @SerializedName("code")
        private int codeX;
        /**
         * statusX comes from the entry's own status key, separate from the response-level status
         * in BaseResponseBean. In the sample it is -1 and arrives with status_text 作废; the class
         * stores the two side by side without linking them.
         */
        @SerializedName("status")
        private int statusX;
        private String comb_id;
        private String desc;
        /**
         * down_url, view_pdf_url and view_url do not appear in the sample entry, so they stay null
         * when a response leaves them out.
         */
        private String down_url;
        /**
         * This is stored exactly as received, including the trailing newline the sample carries
         * after is_show_bottom=1.
         */
        private String todo_url;
        private String view_pdf_url;
        private String view_url;
        private String template_name;
        private int template_status;
        private int audit_type;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getNumber() {
            return number;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getStatus_text() {
            return status_text;
        }

        public int getCodeX() {
            return codeX;
        }

        public int getStatusX() {
            return statusX;
        }

        public String getComb_id() {
            return comb_id;
        }

        public String getDesc() {
            return desc;
        }

        public String getDown_url() {
            return down_url;
        }

        public String getTodo_url() {
            return todo_url;
        }

        public String getView_pdf_url() {
            return view_pdf_url;
        }

        public String getView_url() {
            return view_url;
        }

        public String getTemplate_name() {
            return template_name;
        }

        public int getTemplate_status() {
            return template_status;
        }

        public int getAudit_type() {
            return audit_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }

        public void setCodeX(int codeX) {
            this.codeX = codeX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public void setComb_id(String comb_id) {
            this.comb_id = comb_id;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDown_url(String down_url) {
            this.down_url = down_url;
        }

        public void setTodo_url(String todo_url) {
            this.todo_url = todo_url;
        }

        public void setView_pdf_url(String view_pdf_url) {
            this.view_pdf_url = view_pdf_url;
        }

        public void setView_url(String view_url) {
            this.view_url = view_url;
        }

        public void setTemplate_name(String template_name) {
            this.template_name = template_name;
        }

        public void setTemplate_status(int template_status) {
            this.template_status = template_status;
        }

        public void setAudit_type(int audit_type) {
            this.audit_type = audit_type;
        }
    }
}
