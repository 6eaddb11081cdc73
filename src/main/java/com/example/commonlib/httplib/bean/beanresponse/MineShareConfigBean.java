/*
 * Holds share configuration as public mutable fields with no accessors, in two levels: configs
 * holds qrcode_background_url and shouba. Every field is read and written directly.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.io.Serializable;

public class MineShareConfigBean implements Serializable {

    public ConfigsBean configs;

    public static class ConfigsBean implements Serializable {

        public QrcodeBackgroundUrlBean qrcode_background_url;
        public MineShareConfigShouba shouba;

        public static class QrcodeBackgroundUrlBean implements Serializable {

            public String personal;
        }
    }

    /**
     * Declared beside ConfigsBean rather than inside it, yet it is reached only through
     * ConfigsBean.shouba.
     */
    public static class MineShareConfigShouba implements Serializable {

        public String shouba_headimg;
        public String shouba_id;
        public String shouba_logo_url;
        public String shouba_share_background;
        public String shouba_share_url;
        public String shouba_username;
    }
}
