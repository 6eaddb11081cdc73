package com.example.commonlib.httplib.bean.mallBean;

public class WalletMoneyBagRecordBean {

    /**
     * id : 10
     * amount : 490
     * get_money : 1
     * after_amount : 400500
     * source : hglzs
     * content : 自购回馈
     * created_at : 12:27
     * is_plus : 1
     * type : 1
     * balance : 400
     * typeStyle : 1
     * table : selftake
     * table_id : 2018010448461
     */

    public int id;
    public long amount;
    public long get_money;
    /**
     * This arrives as a quoted string in the sample. Gson still reads it into this long.
     */
    public long after_amount;
    public String source;
    public String content;
    public String created_at;
    public int is_plus;
    public int type;
    public long balance;
    public int typeStyle;
    public String table;
    public String table_id;


    /**
     * log_sn and time are not in the sample. They are null when omitted.
     */
    public String log_sn;
    public String time;
}
