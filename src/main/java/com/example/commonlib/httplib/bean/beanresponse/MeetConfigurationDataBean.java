/*
 * Decodes a configuration response. Its data carries a show flag, a notice text, a count, a KaBean
 * with a name and phone, and a list of type/value pairs. The getters only read the parsed values,
 * so absent objects and lists stay null and absent ints stay 0.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MeetConfigurationDataBean extends BaseResponseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * This flag is an int rather than a boolean, so a caller compares it with a number. A
         * missing key reads as 0.
         */
        private int is_show;
        private KaBean ka;
        private String notice;
        private int num;
        /**
         * Each entry pairs an int type with its display value. The list is null when the key is
         * absent.
         */
        private List<TypeListBean> type_list;

        public int getIs_show() {
            return is_show;
        }

        public KaBean getKa() {
            return ka;
        }

        public String getNotice() {
            return notice;
        }

        public int getNum() {
            return num;
        }

        public List<TypeListBean> getType_list() {
            return type_list;
        }

        public static class KaBean implements Serializable {

            private String ka_name;
            private String ka_phone;

            public String getKa_name() {
                return ka_name;
            }

            public String getKa_phone() {
                return ka_phone;
            }
        }

        public static class TypeListBean implements Serializable {

            private int type;
            private String value;

            public int getType() {
                return type;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
