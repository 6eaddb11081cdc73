/*
 * Holds a parsed contact index reply: ContactIndexListBean extends the shared response base with a
 * DataBeanX object and an untyped list. DataBeanX bundles phone, email, status and need_ flags, an
 * address of type LocationManage.DataBean, and a contract list of DataBean entries. Each DataBean
 * entry carries its own status fields, link strings and three nested lists of Address, ButtonBean
 * and ExtendBean. All members are fields with plain getters and setters and no logic; only msgX
 * maps to a JSON key different from its field name, through Gson's SerializedName.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only data and list to BaseResponseBean; each is null until its setter runs.
 */
public class ContactIndexListBean extends BaseResponseBean {

    private DataBeanX data;
    /**
     * Wildcard list, so reads give plain Object elements and nothing but null can be added through
     * this reference.
     */
    private List<?> list;

    public DataBeanX getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * Static and Serializable, so it can be written with Java serialization on its own; that
     * succeeds only if every object it holds, including address, is serializable too.
     */
    public static class DataBeanX implements Serializable {

        private String phone;
        private String email;
        /**
         * is_show, status, offline_status and the three need_ fields are ints, not booleans, so
         * tests compare numbers, and each reads 0 when never set.
         */
        private int is_show;
        private int status;
        /**
         * msg and text_msg are separate strings, and hide_email is kept apart from email; nothing
         * here derives one from another.
         */
        private String msg;
        private String link;
        /**
         * Null until set, and getContract hands back this same list rather than a copy, so edits
         * through it change this object.
         */
        private List<DataBean> contract;
        private int offline_status;
        private String hide_email;
        private String text_msg;
        private int need_step;
        private int need_email;
        private int need_address;
        private LocationManage.DataBean address;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getContract() {
            return contract;
        }

        public void setContract(List<DataBean> contract) {
            this.contract = contract;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getNeed_step() {
            return need_step;
        }

        public void setNeed_step(int need_step) {
            this.need_step = need_step;
        }

        public int getNeed_email() {
            return need_email;
        }

        public void setNeed_email(int need_email) {
            this.need_email = need_email;
        }

        public int getNeed_address() {
            return need_address;
        }

        public void setNeed_address(int need_address) {
            this.need_address = need_address;
        }

        public LocationManage.DataBean getAddress() {
            return address;
        }

        public void setAddress(LocationManage.DataBean address) {
            this.address = address;
        }

        public String getText_msg() {
            return text_msg;
        }

        public void setText_msg(String text_msg) {
            this.text_msg = text_msg;
        }

        public int getOffline_status() {
            return offline_status;
        }

        public void setOffline_status(int offline_status) {
            this.offline_status = offline_status;
        }

        public String getHide_email() {
            return hide_email;
        }

        public void setHide_email(String hide_email) {
            this.hide_email = hide_email;
        }

        /**
         * One contract entry; its msg value lands in msgX because of the SerializedName
         * annotation, which keeps the JSON key msg while the Java name differs.
         */
        public static class DataBean implements Serializable {

            private int contracts_type;
            /**
             * stauts has no SerializedName, so its JSON key comes from the field name as spelled;
             * renaming the field changes which key Gson reads.
             */
            private int stauts;
            private String tip_status_text; //流程文案展示


            /**
             * Pins the key to msg, so renaming msgX in Java leaves deserialization unchanged;
             * without the annotation Gson would look for a key derived from msgX instead.
             */
            @SerializedName("msg")
            private String msgX;
            private String parent_user_phone;
            private String parent_view_url;

            public List<Address> getAddress() {
                return address;
            }

            public void setAddress(List<Address> address) {
                this.address = address;
            }

            /**
             * Declared after its accessors, which has no effect; null until set, so check it
             * before iterating.
             */
            private List<Address> address;

            private List<ButtonBean> button;
            private String url;
            private String view_url;
            private String view_pdf_url;
            private List<ExtendBean> extend;
            /**
             * contracts_status and stauts are separate int fields, and is_offline is separate from
             * the outer offline_status; none of them is derived from another here.
             */
            private int contracts_status;
            private int is_offline;



            public int getContracts_status() {
                return contracts_status;
            }

            public void setContracts_status(int contracts_status) {
                this.contracts_status = contracts_status;
            }



            public String getParent_user_phone() {
                return parent_user_phone;
            }

            public void setParent_user_phone(String parent_user_phone) {
                this.parent_user_phone = parent_user_phone;
            }

            public String getParent_view_url() {
                return parent_view_url;
            }

            public void setParent_view_url(String parent_view_url) {
                this.parent_view_url = parent_view_url;
            }


            public int getContracts_type() {
                return contracts_type;
            }

            public void setContracts_type(int contracts_type) {
                this.contracts_type = contracts_type;
            }

            public int getStauts() {
                return stauts;
            }

            public void setStauts(int stauts) {
                this.stauts = stauts;
            }

            public String getTip_status_text() {
                return tip_status_text;
            }

            public void setTip_status_text(String tip_status_text) {
                this.tip_status_text = tip_status_text;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getView_url() {
                return view_url;
            }

            public void setView_url(String view_url) {
                this.view_url = view_url;
            }

            public String getView_pdf_url() {
                return view_pdf_url;
            }

            public void setView_pdf_url(String view_pdf_url) {
                this.view_pdf_url = view_pdf_url;
            }

            public List<ButtonBean> getButton() {
                return button;
            }

            public void setButton(List<ButtonBean> button) {
                this.button = button;
            }

            public List<ExtendBean> getExtend() {
                return extend;
            }

            public void setExtend(List<ExtendBean> extend) {
                this.extend = extend;
            }

            public int getIs_offline() {
                return is_offline;
            }

            public void setIs_offline(int is_offline) {
                this.is_offline = is_offline;
            }







            /**
             * Address and ExtendBean each hold one value string and look alike, but they are
             * distinct types, so a list of one cannot be assigned to a field of the other.
             */
            public static class Address implements  Serializable{
                private String value;

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
            /**
             * One button entry with display text, a phone string, a view string and an int code;
             * nothing here ties code to the other fields, and code reads 0 when unset.
             */
            public static class ButtonBean implements Serializable{
                private String phone;
                private String text;
                private String view;
                private int code;


                public String getPhone() {
                    return phone;
                }

                public void setPhone(String phone) {
                    this.phone = phone;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }

                public String getView() {
                    return view;
                }

                public void setView(String view) {
                    this.view = view;
                }

                public int getCode() {
                    return code;
                }

                public void setCode(int code) {
                    this.code = code;
                }
            }

            public static class ExtendBean implements Serializable{
                private String value;



                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }
            }
        }

    }


}
