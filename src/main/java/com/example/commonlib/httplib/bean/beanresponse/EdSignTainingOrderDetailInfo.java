/*
 * Holds the parsed payload of an order-detail response for a training or event order. The outer
 * object carries one DataBean and an untyped list. DataBean gathers the order's state, amounts, QR
 * and ticket codes, raffle links, share and exchange flags, and extension rows, grouped into
 * nested beans. Most values go through getter and setter pairs, but id, is_exchange, pay_extend,
 * exchange_ticket and appoint_accept_list are public fields with no accessors. The getters for the
 * goods fee and the order fee replace a null or empty value with "0" and store it back, so reading
 * them changes the object.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import com.example.commonlib.httplib.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class EdSignTainingOrderDetailInfo  extends BaseResponseBean {

    private DataBean data;
    /**
     * The wildcard element type means callers can read elements only as Object, and cannot add
     * anything but null through this reference.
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

    /**
     * DataBean and every nested bean implement Serializable, so the whole graph can be
     * Java-serialized. That works only if each list holds serializable elements, including
     * appoint_accept_list, whose element type is declared elsewhere; otherwise writeObject throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Public with no accessor, unlike most fields here, so code reads and writes it directly.
         */
        public int id;
        private List<QrCodeListBean> qr_code_list;
        private List<String> button;
        private List<String> raffle_url;
        /**
         * The same RaffleCompleteUrlBean type is used for the elements of this list and for the
         * single raffle_complete value below; the two are set independently.
         */
        private List<RaffleCompleteUrlBean> raffle_complete_url;
        private RaffleCompleteUrlBean raffle_complete;

        private String created_at;//创建时间
        private long off_time;//订单关闭时间
        private long off_timestamp;//订单关闭剩余支付时间（时间戳）

        private String img;//图片
        private String goods_name;//商品名称

        private String pay_fee;//支付金额
        private String order_fee;//实付款

        private int is_share_button;//是否分享按钮（0：否 1：是）
        private List<ExtendBean> extend;//拓展项

        private int goods_num;//购买数量
        private String goods_fee;//商品原价，第三方活动状态下原价为0
        private int status;//订单状态

        public UserInfo getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfo user_info) {
            this.user_info = user_info;
        }

        /**
         * Declared below its accessors; Java resolves a field wherever it appears in the class
         * body. It stays null unless something assigns it.
         */
        private UserInfo user_info;//核销人(仅限赛事)

        private String meeting_apply_id_number;//编号id（教练和陪练ID）

        private String qr_color;//二维码颜色
        private String raffle_title;//抽奖标题

        private List<TicketAcodeBean> ticket_qcode;//训练赛二维码列表

        private String pay_status;//是否付款（yes：是/no:否）

        private int is_raffle;//是否抽奖（0：否 1：是）

    /**
     * Public, with no accessor. When nothing assigns it, it keeps the int default 0, which is
     * neither of the two states its comment lists.
     */
    public int is_exchange;//兑换状态 1兑换中 2兑换成功

    /**
     * Public list of payment extension rows, null until assigned.
     */
    public List<PayExtendBean> pay_extend;
    /**
     * Public and null until assigned. Its own goods_fee has no "0" fallback, unlike getGoods_fee
     * on this class.
     */
    public ExchangeTicketBean exchange_ticket;//兑换券码
    /**
     * Public list whose element type is declared outside this class; null until assigned.
     */
    public List<EdSignDetailReceiveBean> appoint_accept_list;

        public List<String> getButton() {
            return button;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /**
         * Lazily normalises the fee. A null or empty string becomes "0" and is written back to the
         * field, so after one call the field itself holds "0". For example, goods_fee = "" returns
         * "0", and only a later setGoods_fee changes it again. A string of spaces is not empty, so
         * it is returned unchanged.
         */
        public String getGoods_fee() {
            if (goods_fee==null || goods_fee.isEmpty()){
                goods_fee="0";
            }
            return goods_fee;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public String getImg() {
            return img;
        }

        public int getIs_raffle() {
            return is_raffle;
        }

        public int getIs_share_button() {
            return is_share_button;
        }

        public String getMeeting_apply_id_number() {
            return meeting_apply_id_number;
        }

        public long getOff_time() {
            return off_time;
        }

        public long getOff_timestamp() {
            return off_timestamp;
        }

        /**
         * Uses the same fallback as getGoods_fee: null or "" is replaced by "0", stored, and
         * returned. By contrast, getPay_fee returns pay_fee untouched, so it may return null.
         */
        public String getOrder_fee() {
            if (order_fee==null || order_fee.isEmpty()){
                order_fee="0";
            }
            return order_fee;
        }

        public String getPay_fee() {
            return pay_fee;
        }

        public String getPay_status() {
            return pay_status;
        }

        public List<QrCodeListBean> getQr_code_list() {
            return qr_code_list;
        }

        public String getQr_color() {
            return qr_color;
        }

        public RaffleCompleteUrlBean getRaffle_complete() {
            return raffle_complete;
        }

        public List<RaffleCompleteUrlBean> getRaffle_complete_url() {
            return raffle_complete_url;
        }

        public String getRaffle_title() {
            return raffle_title;
        }

        public List<String> getRaffle_url() {
            return raffle_url;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Alias of getButton: both read the same button field, so a list set through either setter
         * shows up in both getters.
         */
        public List<String> getStatus_button() {
            return button;
        }

        public List<TicketAcodeBean> getTicket_qcode() {
            return ticket_qcode;
        }

        public void setButton(List<String> button) {
            this.button = button;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setExtend(List<ExtendBean> extend) {
            this.extend = extend;
        }

        public void setGoods_fee(String goods_fee) {
            this.goods_fee = goods_fee;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIs_raffle(int is_raffle) {
            this.is_raffle = is_raffle;
        }

        public void setIs_share_button(int is_share_button) {
            this.is_share_button = is_share_button;
        }

        public void setMeeting_apply_id_number(String meeting_apply_id_number) {
            this.meeting_apply_id_number = meeting_apply_id_number;
        }

        public void setOff_time(long off_time) {
            this.off_time = off_time;
        }

        public void setOff_timestamp(long off_timestamp) {
            this.off_timestamp = off_timestamp;
        }

        public void setOrder_fee(String order_fee) {
            this.order_fee = order_fee;
        }

        public void setPay_fee(String pay_fee) {
            this.pay_fee = pay_fee;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public void setQr_code_list(List<QrCodeListBean> qr_code_list) {
            this.qr_code_list = qr_code_list;
        }

        public void setQr_color(String qr_color) {
            this.qr_color = qr_color;
        }

        public void setRaffle_complete(RaffleCompleteUrlBean raffle_complete) {
            this.raffle_complete = raffle_complete;
        }

        public void setRaffle_complete_url(List<RaffleCompleteUrlBean> raffle_complete_url) {
            this.raffle_complete_url = raffle_complete_url;
        }

        public void setRaffle_title(String raffle_title) {
            this.raffle_title = raffle_title;
        }

        public void setRaffle_url(List<String> raffle_url) {
            this.raffle_url = raffle_url;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Writes the same field as setButton, so whichever of the two runs last decides the value.
         */
        public void setStatus_button(List<String> button) {
            this.button= button;
        }

        public void setTicket_qcode(List<TicketAcodeBean> ticket_qcode) {
            this.ticket_qcode = ticket_qcode;
        }

        /**
         * One training-match code group with a status, title, count and an untyped list; its
         * elements can only be read as Object.
         */
        public static class TicketAcodeBean implements Serializable {

            private int status;
            private String title;
            private int count;
            private List<?> list;

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public int getCount() {
                return count;
            }

            public List<?> getList() {
                return list;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setList(List<?> list) {
                this.list = list;
            }
        }

        /**
         * One QR entry with a numeric status, its display text, an image string and a virtual
         * code. Its id is an int, while RaffleCompleteUrlBean keeps id as a String.
         */
        public static class QrCodeListBean implements Serializable {

            private int status;
            private String status_text;
            private String qr_code_img;
            private int id;
            private String virtual_code;//虚拟码

            public int getStatus() {
                return status;
            }

            public String getStatus_text() {
                return status_text;
            }

            public String getQr_code_img() {
                return qr_code_img;
            }

            public int getId() {
                return id;
            }

            public String getVirtual_code() {
                return virtual_code;
            }

            public void setVirtual_code(String virtual_code) {
                this.virtual_code = virtual_code;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public void setQr_code_img(String qr_code_img) {
                this.qr_code_img = qr_code_img;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * One raffle link entry. id and template_id are strings, so compare them with equals
         * rather than ==. count and is_raffle default to 0 when unset.
         */
        public static class RaffleCompleteUrlBean implements Serializable {
            private int count;
            private String id;
            private int is_raffle;
            private String template_id;
            private String url;

            public int getCount() {
                return count;
            }

            public String getId() {
                return id;
            }

            public int getIs_raffle() {
                return is_raffle;
            }

            public String getTemplate_id() {
                return template_id;
            }

            public String getUrl() {
                return url;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_raffle(int is_raffle) {
                this.is_raffle = is_raffle;
            }

            public void setTemplate_id(String template_id) {
                this.template_id = template_id;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Name and phone strings for the user_info field, with no checks or formatting; either may
         * be null.
         */
        public static class UserInfo implements Serializable {

            private String name;
            private String phone;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }
        }


       /**
        * Public-field bean that repeats the goods fields also found on DataBean (img, goods_name,
        * goods_num, goods_fee, meeting_apply_id_number), with no accessors and no "0" defaulting.
        */
       public static class ExchangeTicketBean implements Serializable {

        public String img;
        public String goods_name;
        public int goods_num;
        public String goods_fee;
        public String meeting_apply_id_number;

       }

       
       /**
        * 拓展项：title:value，type 为 1 时可复制 value
        */
       public static class ExtendBean implements Serializable {
           /**
            * Only getters exist, so no shown code writes title, value or type. They stay null or 0
            * unless something fills the fields directly.
            */
           private String title;
           private String value;
           private int type;

           public String getTitle() {
               return title;
           }

           public String getValue() {
               return value;
           }

           public int getType() {
               return type;
           }
       }

       /**
        * Three public strings per payment extension row, with no accessors; each may be null.
        */
       public static class PayExtendBean implements Serializable {

        public String text;
        public String value;
        public String extend_text;
       }
    }


}
