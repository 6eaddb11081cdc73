/*
 * Pairs an address, reusing GetEditAddressBean.DataBean, with a protocol record holding a read
 * date and content text.
 */
package com.example.commonlib.httplib.bean.beanresponse;

public class PickupAddressDetailBean {
    /**
     * Both fields are package-private, and either is null when its key is missing from the
     * response.
     */
    GetEditAddressBean.DataBean address;
    ProtocolBean protocol;

    public GetEditAddressBean.DataBean getAddress() {
        return address;
    }

    public void setAddress(GetEditAddressBean.DataBean address) {
        this.address = address;
    }

    public ProtocolBean getProtocol() {
        return protocol;
    }

    public void setProtocol(ProtocolBean protocol) {
        this.protocol = protocol;
    }

    /**
     * Both values are Strings stored as sent. The sample shows them as empty strings, which
     * differs from the null that a missing key leaves.
     */
    public static class ProtocolBean {
        /**
         * protocol_read_date :
         * content :
         */

        String protocol_read_date;
        String content;

        public String getProtocol_read_date() {
            return protocol_read_date;
        }

        public void setProtocol_read_date(String protocol_read_date) {
            this.protocol_read_date = protocol_read_date;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
