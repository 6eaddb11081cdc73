/*
 * Holds the integer scenario codes passed as the captcha type, one for each flow that needs a
 * slide check. SmCaptchaActivity returns the chosen code in its result event.
 */
package com.business.zhi20.v2.login.smcaptcha;

public class SmTypeUtil {


    public static final int SM_TYPE_SMS_LOGIN = 202501;//短信验证码登录、注册验证码

     public static final int SM_TYPE_PASSWORD_LOGIN = 202502;//账号、密码登录



    public static final int SM_TYPE_WX_BIND_PHONE = 202503;//微信登录之后绑定手机号获取短信验证码


    public static final int SM_TYPE_FIND_PWS = 202504;//找回密码



    public static final int SM_TYPE_BIND_EMAIL = 202505;//绑定邮箱   验证码



    public static final int SM_TYPE_BIND_PHONE= 202506;//绑定手机 验证码



    public static final int SM_TYPE_PAYMENT_PWD= 202507;//支付密码找回 验证码


    public static final int SM_TYPE_CHANGE_USER_APPLY= 202508;//企业用户变成个人用户提交申请


    public static final int SM_TYPE_REGISTER_ACCOUNT= 202509;//注册账号

    public static final int SM_TYPE_LOG_OUT= 202510;//注销账号

    public static final int SM_TYPE_INDEPENDENT_INVOICE= 202511;//独立开票并申报抵扣

    public static final int SM_TYPE_RETURN_APPLY= 202512;//发起退货申请

    public static final int SM_TYPE_SERVICE_NO_BIND= 202513;//解绑服务号

    /**
     * Bank-card binding uses 202515 and payment authentication uses 202514, so declaration order
     * does not follow value order. Every code is distinct.
     */
    public static final int SM_TYPE_BANKCARD_BIND= 202515;//绑定银行卡

    public static final int SM_TYPE_BANKCARD_PAY= 202514;//支付购买接口鉴权

}
