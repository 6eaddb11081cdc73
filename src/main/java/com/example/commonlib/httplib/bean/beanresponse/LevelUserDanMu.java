/*
 * Holds public fields with no accessors: two single KAUserBean entries, parent and my_ka, and a
 * list ka_list of the same type, any of which may be null.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;
import java.util.List;

public class LevelUserDanMu implements Serializable {
    public KAUserBean parent;
    public KAUserBean my_ka;
    public List<KAUserBean> ka_list;

    public static class KAUserBean implements Serializable {
        public String headimg;
        public String name;
        public String phone;
        public String wx_account;
        public String wx_qrcode;
    }
}
