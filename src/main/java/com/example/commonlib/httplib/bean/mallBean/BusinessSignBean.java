package com.example.commonlib.httplib.bean.mallBean;

public class BusinessSignBean {
    /**
     * title : 自然人申请流程
     * sub_title : 代开发票个人推广包含在普通自然人签约中，提交方式从公司申请通过提交-转为个人提交
     * type : 1
     * btn : {"code":"","text":"关联公司法人一键申请","icon":"","link":""}
     * leshui : {"code":"","text":"注册乐税通申请","icon":"","link":""}
     */

    // 自然人申请流程/一般增值税纳税人申请流程



    public String title;
    public String sub_title;
    public int type;
    public NavButtonsBean btn;
    public NavButtonsBean leshui;


    /**
     * Shared by btn and leshui. Sample fields arrive as empty strings, so check them before use.
     */
    public static class NavButtonsBean {
        /**
         * code :
         * text : 关联公司法人一键申请
         * icon :
         * link :
         */
        public String code;
        public String text;
        public String icon;
        public String link;

        /**
         * need_step is not in the sample. Gson leaves it 0 when the JSON omits it.
         */
        public int need_step;
    }

}
