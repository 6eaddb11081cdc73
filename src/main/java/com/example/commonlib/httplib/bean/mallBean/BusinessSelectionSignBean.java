/*
 * Holds the server's choice between two sign-up paths: nature_person and company each parse into a
 * BusinessSignBean, and notice is a plain string, all filled by matching field names to the JSON
 * keys.
 */
package com.example.commonlib.httplib.bean.mallBean;

public class BusinessSelectionSignBean {

    /**
     * nature_person : {"title":"自然人申请流程","sub_title":"代开发票个人推广包含在普通自然人签约中，提交方式从公司申请通过提交-转为个人提交","type":1,"btn":{"code":"","text":"关联公司法人一键申请","icon":"","link":""},"leshui":{"code":"","text":"注册乐税通申请","icon":"","link":""}}
     * company : {"title":"一般增值税纳税人申请流程","sub_title":"开票要素 +核定要素（审核失败需重新递交签约+审核）","type":2,"btn":{"code":"","text":"提交","icon":"","link":""},"leshui":{"code":"","text":"","icon":"","link":""}}
     * notice : 温馨提示：乐税通作为第三方开票平台与税务部门对接，若出现敏感增值税发票，将交由税务局给与处罚
     */

    public BusinessSignBean nature_person;
    public BusinessSignBean company;
    public String notice;
}
