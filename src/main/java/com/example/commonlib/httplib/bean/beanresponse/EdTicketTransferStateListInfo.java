/*
 * Holds a response whose data describes one item's tickets: counts, a name, a colour string, a
 * share flag, the ticket list, and button labels with matching link entries. The outer bean
 * exposes data and an untyped list through accessors. DataBean mixes private fields that have
 * accessors with two public fields that are read directly. DataBean and TicketListBean implement
 * Serializable.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class EdTicketTransferStateListInfo extends BaseResponseBean {
    private DataBean data;
    /**
     * Untyped list whose elements must be cast by the reader.
     */
    private List<?> list;

    public DataBean getData() {
        return data;
    }

    public List<?> getList() {
        return list;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setList(List<?> list) {
        this.list = list;
    }

    public static class DataBean implements Serializable {
        /**
         * count and unlock_count are stored as given; nothing here ties them to the size of
         * ticket_list.
         */
        private int count;
        private String goods_name;
        private int unlock_count;
        /**
         * Kept as raw text; turning it into a colour is left to callers.
         */
        private String qr_color;
        private int is_share_button;
        private List<TicketListBean> ticket_list;
        /**
         * Public with no accessors, so it is read and written directly.
         */
        public List<String> button;//转入转出按钮
        /**
         * Reuses TicketSwapBean's nested type, so both responses share one entry shape; Java
         * serialization of this DataBean succeeds only if those entries are serializable too.
         */
        public List<TicketSwapBean.DataBean.DataListBean> exchange_info_list;//转入转出跳转链接

        public int getCount() {
            return count;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getIs_share_button() {
            return is_share_button;
        }

        public String getQr_color() {
            return qr_color;
        }

        public List<TicketListBean> getTicket_list() {
            return ticket_list;
        }

        public int getUnlock_count() {
            return unlock_count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setIs_share_button(int is_share_button) {
            this.is_share_button = is_share_button;
        }

        public void setQr_color(String qr_color) {
            this.qr_color = qr_color;
        }

        public void setTicket_list(List<TicketListBean> ticket_list) {
            this.ticket_list = ticket_list;
        }

        public void setUnlock_count(int unlock_count) {
            this.unlock_count = unlock_count;
        }

        /**
         * One ticket: code and virtual_code are separate strings, and lock_status and status are
         * separate ints that read as 0 when unset.
         */
        public static class TicketListBean implements Serializable {
            private String code;
            private int lock_status;
            private int status;
            private int id;
            private String virtual_code;

            public String getCode() {
                return code;
            }

            public int getId() {
                return id;
            }

            public int getLock_status() {
                return lock_status;
            }

            public int getStatus() {
                return status;
            }

            public String getVirtual_code() {
                return virtual_code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLock_status(int lock_status) {
                this.lock_status = lock_status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setVirtual_code(String virtual_code) {
                this.virtual_code = virtual_code;
            }
        }
    }
}
