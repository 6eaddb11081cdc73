/*
 * Bundles a member's profile: contract and identity-check records, a title string, a text remark
 * with image URLs, and the user info shown alongside them.
 */
package com.example.commonlib.httplib.bean.beanresponse;

import java.util.List;

public class MemberProfileBean {
    public RetailCheckContractUserBean check_contract; //签约审核通过
    public RetailIdentificationUserBean check_fdd_identify;//法大大认证

    public String identity_text; //认证头衔
    public String remark; //备注
    public List<String> remark_img_urls; //图片备注
    public MemberShipDetailUserInfoBean user_info;//用户头像,id

}
