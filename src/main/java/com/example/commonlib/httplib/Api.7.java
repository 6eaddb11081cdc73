package com.example.commonlib.httplib;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.ComerGuidanceDialogBean;
import com.example.commonlib.httplib.bean.FaDadaUpdateAutoSignBean;
import com.example.commonlib.httplib.bean.beanresponse.BankBindSignSendMsg;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean2;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmWithdrawsInfo;
import com.example.commonlib.httplib.bean.beanresponse.DownloadMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftTakePutBean;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.MeetAddSuccessDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetingMapBean;
import com.example.commonlib.httplib.bean.beanresponse.MessageTabCountRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.OverseaUserinfo;
import com.example.commonlib.httplib.bean.beanresponse.PickUpShipmentSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentificationUserBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceManagerSearchBean;
import com.example.commonlib.httplib.bean.beanresponse.ShopConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.SignUnreadBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.StartGoodsExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.SwitchUserTypeTipBean;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordbean;
import com.example.commonlib.httplib.bean.beanresponse.UnBindSuccessBean;
import com.example.commonlib.httplib.bean.beanresponse.UnLockListBean;
import com.example.commonlib.httplib.bean.beanresponse.UploadHeadUrlInfo;
import com.example.commonlib.httplib.bean.beanresponse.UploadInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.VerifyAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.VerifyCodeLoginBean;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.beanresponse.WalletModifyBankBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAwardBean;
import com.example.commonlib.httplib.bean.mallBean.MallTakeCheckBean;
import com.example.commonlib.httplib.bean.mallBean.WalletManageYunShopBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;
import com.example.commonlib.httplib.bean.shareInstructionsBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    @FormUrlEncoded
    @POST("/api/sms/user/add_phone")
    Flowable<BasisAccountBean> sendBindPhoneCode(@Field("phone") String phone, @Field("phone_code") String phoneCode,
            @Field("captcha") String captcha, @Field("key") String key);

    /**
     * 发送绑定新手机验证码 兼容本地图形验证码
     */
    @FormUrlEncoded
    @POST("/api/sms/user/add_phone")
    Flowable<BasisAccountBean> sendBindPhoneCode(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/autonomy_invoice/send_sms")
    Flowable<BaseReponseRsp<String>> sendInvoiceSms(@Field("captcha") String captcha, @Field("key") String key);

    /**
     * 发票短信验证码接口
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/send_sms")
    Flowable<BaseReponseRsp<String>> sendInvoiceSms(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/user/bankcards/getBankSignMsg")
    Flowable<BaseReponseRsp<BankBindSignSendMsg>> sendMsgForBankSign(@FieldMap HashMap<String,Object> map);

    @GET("/api/email/new_msgs")
    Flowable<BasisAccountBean> sendNewEmailCode(@Query("email") String email);

    @GET("/api/sms/user/new_phone")
    Flowable<BasisAccountBean> sendNewPhoneCode(@Query("phone") String phone, @Query("phone_code") String phoneCode);

    @FormUrlEncoded
    @POST("/api/contract/send_offline_file")
    Flowable<BaseResponseBean> sendOfflineFile(@Field("email") String email, @Field("address_id") String addressId);

    @GET("/api/email/msgs")
    Flowable<BasisAccountBean> sendOldEmailCode(@Query("captcha") String captcha, @Query("key") String key);

    /**
     * Every entry becomes a query parameter, and a null key or value throws. The fixed-argument
     * overload above leaves out null arguments instead.
     */
    @GET("/api/email/msgs")
    Flowable<BasisAccountBean> sendOldEmailCode(@QueryMap HashMap<String,Object> map);

    @GET("/api/sms/user/old_phone")
    Flowable<BasisAccountBean> sendOldPhoneCode(@Query("captcha") String captcha, @Query("key") String key,
            @Query("phone_code") String phoneCode);

    /**
     * Entries are sent as query parameters. A null key or value throws, so leave absent ones out
     * of the map.
     */
    @GET("/api/sms/user/old_phone")
    Flowable<BasisAccountBean> sendOldPhoneCode(@QueryMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/email/register")
    Flowable<BasisAccountBean> sendRegisterEmail(@Field("email") String email, @Field("captcha") String captcha,
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/email/register")
    Flowable<BasisAccountBean> sendRegisterEmail(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/sms/register")
    Flowable<BasisAccountBean> sendRegisterPhone(@Field("phone") String phone, @Field("phone_code") String phoneCode,
            @Field("captcha") String captcha, @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sms/register")
    Flowable<BasisAccountBean> sendRegisterPhone(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/sms/user/send_apply_retail")
    Flowable<BaseReponseRsp<String>> sendRetailChangeSms(@Field("captcha") String captcha, @Field("key") String key);

    /**
     * Takes any Map, not only HashMap, and sends the same endpoint as the two-field overload
     * above.
     */
    @FormUrlEncoded
    @POST("/api/sms/user/send_apply_retail")
    Flowable<BaseReponseRsp<String>> sendRetailChangeSms(@FieldMap Map<String,Object> map);

    /**
     * 钱包模块 发送绑定银行卡验证码
     */
    @FormUrlEncoded
    @POST("/api/paySmsSend")
    Flowable<BaseReponseRsp<String>> sendSmsBankCard(@FieldMap HashMap<String,Object> map);

    /**
     * 登陆 模块 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/sms/register_login")
    Flowable<VerifyCodeLoginBean> sendSmsCode(@FieldMap HashMap<String,Object> map);

    /**
     * Sent as query parameters on a GET. A null captcha or key is left out of the URL.
     */
    @GET("/api/retail/upgrade_to_provider_send_sms")
    Flowable<BaseReponseRsp<String>> sendSmsIdentityChange(@Query("captcha") String captcha, @Query("key") String key);

    /**
     * The int id is put into the path as decimal text, for example 42 gives
     * /api/friend/news/complaint/42.
     */
    @FormUrlEncoded
    @POST("/api/friend/news/complaint/{id}")
    Flowable<BasisAccountBean> sendSuggestions(@Path("id") int id, @Field("content") String content);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path. Paths
     * that start with "/" resolve against the host root and drop any base path. The two forms
     * reach the same endpoint only when the base URL has no path.
     */
    @FormUrlEncoded
    @POST("api/email/login")
    Flowable<VerifyCodeLoginBean> sendVerifyLoginCodeEmail(@Field("email") String email, @Field("captcha") String captcha,
            @Field("key") String key);

    /**
     * No leading slash here either, so this path is resolved relative to the base URL's path,
     * unlike the "/api/..." entries.
     */
    @FormUrlEncoded
    @POST("api/sms/login")
    Flowable<VerifyCodeLoginBean> sendVerifyLoginCodePhone(@Field("phone") String phone, @Field("phone_code") String phoneCode,
            @Field("captcha") String captcha, @Field("key") String key);

    /**
     * A null argument is left out of the query. The map overload sends the caller's own keys.
     */
    @GET("/api/refund/sendRefundEmail")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodeEmail(@Query("captcha") String captcha, @Query("key") String key);

    @GET("/api/refund/sendRefundEmail")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodeEmail(@QueryMap HashMap<String,Object> map);

    @GET("/api/refund/send_sms")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodePhone(@Query("captcha") String captcha, @Query("key") String key);

    @GET("/api/refund/send_sms")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodePhone(@QueryMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/user/send_id")
    Flowable<BaseReponseRsp<String>> send_Id(@Field("id") String id, @Field("captcha") String captcha,
            @Field("key") String key);

    @GET("/api/seach_customer")
    Flowable<ServiceManagerSearchBean> serviceManagerSearch(@Query("keyword") String keyword);

    /**
     * switch_status is an int sent as decimal text. The values the server accepts are not defined
     * here.
     */
    @FormUrlEncoded
    @POST("/api/commission/commission_switch")
    Flowable<BaseReponseRsp<String>> setCommissionSwitch(@Field("switch_status") int switchStatus);

    /**
     * Several methods PUT to this same shop configs endpoint (setContact, updataAddress,
     * updateShopDesc, updateShopPhone). Each sends only its own fields. shopConfig reads the
     * result with GET.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<BaseResponseBean> setContact(@Field("profit_contract") int profitContract);

    @FormUrlEncoded
    @POST("/api/coupon/switch")
    Flowable<BaseReponseRsp<String>> setCouponSwitch(@Field("switch_status") int switchStatus);

    /**
     * Same PUT path as updateLocation. This call sends only is_default and expects a different
     * response type.
     */
    @FormUrlEncoded
    @PUT("/api/user/address/{id}")
    Flowable<ResponseInfo> setDefaultAdress(@Path("id") int id, @Field("is_default") String isDefault);

    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/set_top")
    Flowable<BaseReponseRsp<String>> setMemberListTop(@Field("top_user_id") String topUserId);

    @FormUrlEncoded
    @POST("/api/agency/user/setWalletRevenueShowStatus")
    Flowable<BaseReponseRsp<String>> setMoneyBagRevenueStatus(@Field("status") int status);

    @FormUrlEncoded
    @POST("/api/users")
    Flowable<ResponseBoolBean> setUserInfo(@FieldMap HashMap<String,Object> map);

    /**
     * The path id and the map fields are sent together. A null map value throws.
     */
    @FormUrlEncoded
    @PUT("/api/user/banks/{id}")
    Flowable<WalletModifyBankBean> setWalletBank(@Path("id") int id, @FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/user/add_password")
    Flowable<ResponseBoolBean> settingPwd(@FieldMap HashMap<String,Object> map);

    @GET("/api/tool/share_explain_img")
    Flowable<shareInstructionsBean> shareInstructions();

    @FormUrlEncoded
    @POST("/api/agency/pay/balance")
    Flowable<ResponseInfo> shippingFee(@Field("order_id") String orderId, @Field("pay_password") String payPassword);

    @GET("/api/agency/shop/configs")
    Flowable<ShopConfigBean> shopConfig();

    @GET("/api/get_shouba_account")
    Flowable<BaseReponseRsp<ShoubaAccountBean>> shoubaAccountList();

    @GET("/api/agency/materialses/{id}")
    Flowable<DownloadMaterialBean> showDownOfflineMaterial(@Path("id") int id);

    @FormUrlEncoded
    @POST("/api/user/bankcards/proceedBankSign")
    Flowable<BaseReponseRsp<String>> signBankProceed(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/user/login_register_phone")
    Flowable<LoginInfo> smsLogin(@FieldMap HashMap<String,Object> map);

    @POST("/api/agency/take/orders")
    Flowable<StartExpressBean> startExpress(@Body StartGoodsExpressBean expressBean);

    @POST("/api/upload")
    Flowable<UploadHeadUrlInfo> startUploadFile(@Body UploadInfoBean uploadInfo);

    @GET("/api/contract/statuslist")
    Flowable<SignUnreadBean> statusList();

    @FormUrlEncoded
    @POST("/api/refund/submitAppeal")
    Flowable<BaseReponseRsp<String>> submitAppeal(@FieldMap HashMap<String,String> map);

    @FormUrlEncoded
    @POST("/api/agency/applys")
    Flowable<ResponseBoolBean> submitCompleteInformation(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/submit_focus")
    Flowable<BaseReponseRsp<RetailIdentificationUserBean>> submitFocus(@Field("user_id") String userId);

    @FormUrlEncoded
    @POST("/api/refund/offlineApply")
    Flowable<BaseReponseRsp<String>> submitOtherApply(@FieldMap HashMap<String,String> map);

    /**
     * Served under /schoolapi rather than /api, on the same base host. time_length is sent as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/schoolapi/guide/submitPlayLog")
    Flowable<BaseReponseRsp<ComerGuidanceDialogBean>> submitPlayLog(@Field("cm_id") String cmId,
            @Field("time_length") long timeLength);

    @FormUrlEncoded
    @POST("/api/refund/debt/addLog")
    Flowable<BaseReponseRsp<String>> submitRechargeRemarks(@FieldMap HashMap<String,String> map);

    @FormUrlEncoded
    @POST("/api/refund/debt/transfer")
    Flowable<BaseReponseRsp<String>> submitRechargeTransfer(@FieldMap HashMap<String,String> map);

    /**
     * user_type and is_register are ints sent as decimal text. A null code is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/api/switch/user_type")
    Flowable<BaseResponseBean> switchUserType(@Field("user_type") int userType, @Field("code") String code,
            @Field("is_register") int isRegister);

    /**
     * Query order follows the arguments, key before captcha, which is the reverse of most other
     * captcha calls. Keys are named, so the order does not affect meaning.
     */
    @GET("/api/switch/user_type/send_code")
    Flowable<BaseResponseBean> switchUserTypeCode(@Query("key") String key, @Query("captcha") String captcha);

    @GET("/api/switch/user_type/text")
    Flowable<SwitchUserTypeTipBean> switchUserTypeTip();

    @FormUrlEncoded
    @POST("/api/system_dialog_after")
    Flowable<BaseReponseRsp<String>> systemDialogCallBack(@Field("code") String code);

    @GET("/api/notice_count")
    Flowable<BaseReponseRsp<MessageTabCountRemindBean>> tabMsgRemind();

    @FormUrlEncoded
    @POST("/api/suprise_comb/take")
    Flowable<BaseReponseRsp<GiftTakePutBean>> takeNestPack(@FieldMap HashMap<String,String> map);

    @GET("/api/agency/take/change_ssku_check")
    Flowable<BaseReponseRsp<MallTakeCheckBean>> takeSkuCheck();

    @FormUrlEncoded
    @POST("/api/data_system/workbench/task/receive_award")
    Flowable<BaseReponseRsp<WelfareAwardBean>> taskReceiveAward(@FieldMap HashMap<String,String> map);

    /**
     * num is sent as decimal text together with order_no.
     */
    @FormUrlEncoded
    @POST("/api/ticket/confirm_share")
    Flowable<ResponseBoolBean> ticketCateTransfer(@Field("order_no") String orderNo, @Field("num") int num);

    /**
     * No leading slash, so this path is resolved relative to the base URL's path rather than the
     * host root.
     */
    @FormUrlEncoded
    @POST("api/ticket_exchange/cancel")
    Flowable<ResponseBoolBean> ticketExchangeCancel(@Field("ids") String ids);

    @FormUrlEncoded
    @POST("/api/trace_event")
    Flowable<BaseReponseRsp<String>> trackCircleFriend(@FieldMap HashMap<String,String> map);

    /**
     * Without a type the query has only page. The two-argument overload adds type, and
     * tradingRecordNew queries the same path but parses a different response type.
     */
    @GET("/api/user/balance/logs")
    Flowable<TradingRecordbean> tradingRecord(@Query("page") int page);

    @GET("/api/user/balance/logs")
    Flowable<TradingRecordbean> tradingRecord(@Query("type") int type, @Query("page") int page);

    /**
     * Same path as tradingRecord, but the response is read as BaseReponseRsp. A null map value
     * throws.
     */
    @GET("/api/user/balance/logs")
    Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> tradingRecordNew(@QueryMap HashMap<String,Object> map);

    @GET("/api/user/balance/getTypeList")
    Flowable<TradingRecordTypeListbean> tradingRecordTypeList();

    /**
     * The path id is a String, so null throws. This is the apply-side list; unLockList uses the
     * check-side path.
     */
    @GET("/api/apply/unlock/list/{id}")
    Flowable<UnLockListBean> unApplyLockList(@Path("id") String id, @Query("page") int page, @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST("/api/user/bankcards/unbindBankcard")
    Flowable<BaseReponseRsp<String>> unBindCard(@Field("user_bank_card_id") String userBankCardId, @Field("pay_password") String payPassword);

    @FormUrlEncoded
    @POST("/api/user/unbind_wechat")
    Flowable<BasisAccountBean> unBindWeiXin(@Field("user_id") int userId);

    /**
     * A null refuse_reason is left out of the form. check_status is always sent.
     */
    @FormUrlEncoded
    @POST("/api/check/unlock")
    Flowable<BaseResponseBean> unLockCheck(@Field("id") String id, @Field("refuse_reason") String refuseReason,
            @Field("check_status") int checkStatus);

    @GET("/api/check/unlock/list/{id}")
    Flowable<UnLockListBean> unLockList(@Path("id") String id, @Query("page") int page, @Query("page_size") int pageSize);

    @FormUrlEncoded
    @POST("/api/apply/unlock")
    Flowable<BaseReponseRsp<UnBindSuccessBean>> unlockService(@Field("unlock_reason") String unlockReason,
            @Field("verification_code") String verificationCode);

    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<ResponseBoolBean> updataAddress(@FieldMap HashMap<String,Object> map);

    @POST("/api/user/paypassword/emails")
    Flowable<ResponseBoolBean> updataPayPwdEmail();

    /**
     * A POST with no body, like updataPayPwdEmail. Only the response type differs.
     */
    @POST("/api/user/paypassword/sms")
    Flowable<ResponseInfo> updataPayPwdPhone();

    @FormUrlEncoded
    @POST("/api/contract/update_auto_sign_status")
    Flowable<BaseReponseRsp<FaDadaUpdateAutoSignBean>> updateFaDadaAutoNet(@Field("status") int status);

    /**
     * 收货地址 模块
     */
    @FormUrlEncoded
    @PUT("/api/user/address/{id}")
    Flowable<ResponseBoolBean> updateLocation(@Path("id") int id, @FieldMap Map<String,String> parms);

    /**
     * The String id is put into the path, and a null id throws. The body is serialized by the
     * converter.
     */
    @PUT("/api/meeting_apply/{id}")
    Flowable<MeetAddSuccessDataBean> updateMeetApply(@Path("id") String id, @Body MeetingMapBean meetingMap);

    @FormUrlEncoded
    @PUT("/api/agency/image/review/{id}")
    Flowable<BasisAccountBean> updatePicAgency(@Path("id") int id, @Field("upload_id") String uploadId,
            @Field("upload_url") String uploadUrl, @Field("check") int check);

    @GET("/api/agency/image/review/{review_id}")
    Flowable<BasisAccountBean2> updatePicAgency2(@Path("review_id") int reviewId);

    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<ResponseBoolBean> updateShopDesc(@Field("desc") String desc);

    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<ResponseBoolBean> updateShopPhone(@Field("phone") String phone);

    @POST("/api/retail/upgrade_to_provider_confirm_goods")
    Flowable<BaseReponseRsp<PickupFreightShipmentBean>> upgradePickShipmentFreightCal(@Body PickUpShipmentSubmitBean submitBean);

    @Multipart
    @POST("/api/files")
    Flowable<ResponseBoolBean> uploadFile(@Part("upload_id") RequestBody uploadId, @Part("part_now") RequestBody partNow,
            @Part("file") RequestBody file, @Part MultipartBody.Part part);

    @FormUrlEncoded
    @POST("/api/autonomy_invoice/submitExpress")
    Flowable<BaseReponseRsp<String>> uploadLogisticsMessage(@FieldMap HashMap<String,String> map);

    @POST("/api/user/info/chose_area")
    Flowable<ResponseBoolBean> userInfoChoseArea(@Body OverseaUserinfo userinfo);

    /**
     * No leading slash, so this path is resolved relative to the base URL's path rather than the
     * host root.
     */
    @GET("api/user/medal")
    Flowable<UserMedalBean> userModal();

    @FormUrlEncoded
    @POST("/api/user/check/email_register")
    Flowable<BasisAccountBean> verifyEmailCode(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/login")
    Flowable<LoginInfo> verifyLogin(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/user/check/phone_register")
    Flowable<BasisAccountBean> verifyPhoneCode(@FieldMap HashMap<String,Object> map);

    @FormUrlEncoded
    @POST("/api/register/phone/vaild")
    Flowable<VerifyAccountBean> verifyRegister(@FieldMap HashMap<String,Object> map);

    @GET("/api/retail/upgrade_to_provider_sms_verify")
    Flowable<BaseReponseRsp<String>> verifySmsIdentityChange(@Query("verification_code") String verificationCode);

    @GET("/api/agency/user/earnings")
    Flowable<WalletManageBean> walletManage();

    /**
     * 获取 云仓 资金信息
     */
    @GET("/api/cloudmall/distributor/earnings")
    Flowable<BaseReponseRsp<WalletManageYunShopBean>> walletManageYunShop();

    /**
     * Only user_bankcard_id is sent. A null value leaves the form empty.
     */
    @FormUrlEncoded
    @POST("/api/user/capital/v2/withdraws/confirmFirstWithdraw")
    Flowable<BaseReponseRsp<String>> withdrawalFirst(@Field("user_bankcard_id") String userBankcardId);

    /**
     * A null map value throws before any request is sent.
     */
    @FormUrlEncoded
    @POST("/api/user/capital/v2/withdraws/createWithdraw")
    Flowable<ConfirmWithdrawsInfo> withdrawalSubmit(@FieldMap HashMap<String,Object> map);
}
