package com.example.commonlib.httplib;

import com.example.commonlib.httplib.bean.ActivityIntroduceBean;
import com.example.commonlib.httplib.bean.AmendOrderAddressBean;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.AddCheckSignBean;
import com.example.commonlib.httplib.bean.beanresponse.AddSaleCalendarEventBean;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishGetTakeFirstOrderStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakeFirstGoodsStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakemsgBean;
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.AllUserBean;
import com.example.commonlib.httplib.bean.beanresponse.ArticlePromoteBean;
import com.example.commonlib.httplib.bean.beanresponse.ArticleTabBarBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.BindWeiXinCodeInfo;
import com.example.commonlib.httplib.bean.beanresponse.BookingMeetingroomInfo;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.ChangeRetailSuccessBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractOneBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckFaceReturnBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckLogisticsBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckSignTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckTicketIsBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckToProviderPayBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckWithdrawalBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckWriteOffTicketBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudCompleteBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmWithdrawsInfo;
import com.example.commonlib.httplib.bean.beanresponse.ConsumerCheckTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.CreateBankCard;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftExchangeCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetAddSuccessDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetingMapBean;
import com.example.commonlib.httplib.bean.beanresponse.OffOnlineBean;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PolicyRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundCommitStockApply;
import com.example.commonlib.httplib.bean.beanresponse.RefundInfos;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseWeiXinBindBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunShopLoginBean;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.bean.beanresponse.SurprisedPackNestBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAwardBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit service declarations, where each method describes one HTTP call through its
 * annotations. Returning Flowable needs an RxJava 2 call adapter on the Retrofit instance. No
 * request is sent until the Flowable is subscribed, and every new subscription sends the request
 * again.
 */
public interface Api {
    @FormUrlEncoded
    @POST("/api/data_system/workbench/clear_cache")
    Flowable<BaseReponseRsp<String>> ClearCacheData(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("/api/goods/exchange/order_v2")
    Flowable<BaseReponseRsp<ExchangeOrderBean>> PutOrderForGood(@FieldMap HashMap<String, String> body);

    @FormUrlEncoded
    @POST("/api/GiftCard/activityIntroduce")
    Flowable<ActivityIntroduceBean> activityIntroduce(@Field("id") int id);

    /**
     * This path has no leading slash, so it resolves against the base URL's own path instead of
     * replacing it. With a base URL whose path is /v1/, this goes to /v1/api/contract/add_express,
     * while the slashed paths here go to /api/... directly. Adding or removing the slash changes
     * the target.
     */
    @FormUrlEncoded
    @POST("api/contract/add_express")
    Flowable<ResponseBoolBean> addContractExpress(@Field("express_number") String express_number, @Field("express_name") String express_name);

    @FormUrlEncoded
    @POST("/api/user/address")
    Flowable<ResponseBoolBean> addLocation(@FieldMap Map<String, String> body);

    @POST("/api/meeting_apply")
    Flowable<MeetAddSuccessDataBean> addMeetApply(@Body MeetingMapBean body);

    @FormUrlEncoded
    @POST("/api/meetingroom_members/create")
    Flowable<BaseReponseRsp<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple>> addMeetRoomBookPeople(@Field("member_name") String member_name);

    @FormUrlEncoded
    @POST("/api/autonomy_invoice/addBank")
    Flowable<BaseReponseRsp<String>> addPaymentCollection(@FieldMap HashMap<String, String> body);

    /**
     * is_read is a primitive int, so it is always sent. The default 0 goes out when no value is
     * chosen.
     */
    @FormUrlEncoded
    @POST("/api/Protocol/recordProtocol")
    Flowable<PolicyRecordBean> addPowerAndPolicyRecord(@Field("phone_model") String phone_model,
            @Field("phone_serial_num") String phone_serial_num, @Field("is_read") int is_read);

    @POST("/api/data_system/workbench/sales_calendar/event_add")
    Flowable<BaseReponseRsp<String>> addSaleCalendarDayEventData(@Body AddSaleCalendarEventBean body);

    @FormUrlEncoded
    @POST("/api/contract/add_sign_type")
    Flowable<AddCheckSignBean> addSignType(@Field("type") String type, @Field("phone") String phone);

    @FormUrlEncoded
    @POST("/user_status_tips/add_tips")
    Flowable<BaseResponseBean> addTips(@Field("code_type") String code_type);

    @FormUrlEncoded
    @POST("/api/meeting_apply/addVerification")
    Flowable<ResponseBoolBean> addVerification(@Field("id") int id, @Field("user_ids") String user_ids);

    @FormUrlEncoded
    @POST("/api/agency/image/review")
    Flowable<ResponseBoolBean> agencyImageReview(@Field("upload_id") String upload_id, @Field("upload_url") String upload_url,
            @Field("desc") String desc);

    @FormUrlEncoded
    @POST("/api/order/off_online")
    Flowable<OffOnlineBean> agencyImageReview2(@Field("upload_url") String upload_url, @Field("desc") String desc,
            @Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/api/agency/temporary_supply_protocol/consent")
    Flowable<BaseReponseRsp<String>> agreeTemGonghuoContent(@FieldMap HashMap<String, String> body);

    @GET("/api/agency/replenish/TakeFirstGoodsStatus")
    Flowable<AgrncyReplenishTakeFirstGoodsStatusBean> agrncyReplenishGetTakeFirstGoodsStatus();

    @GET("/api/agency/replenish/getTakeFirstOrderStatus")
    Flowable<AgrncyReplenishGetTakeFirstOrderStatusBean> agrncyReplenishGetTakeFirstOrderStatus();

    @GET("/api/agency/replenish/TakeMsg")
    Flowable<AgrncyReplenishTakemsgBean> agrncyReplenishTakemsg();

    @GET("/api/agency/retail/TakeMsg")
    Flowable<AgrncyReplenishTakemsgBean> agrncyRetailTakemsg();

    /**
     * The map values are Objects. Each one is turned into a string before form encoding, so nested
     * objects arrive as their toString text.
     */
    @FormUrlEncoded
    @POST("/api/pay")
    Flowable<RechargeBean> allPayOrder(@FieldMap HashMap<String, Object> body);

    @GET("/api/index/all_tips")
    Flowable<AllTipsBean> allTips(@QueryMap Map<String, String> body);

    @GET("/api/user/all_user")
    Flowable<AllUserBean> allUsers();

    /**
     * A PUT can carry a form body too. Here only profit_rate is sent, and it is always present
     * because it is a primitive.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<BasisAccountBean> allowLossTrading(@Field("profit_rate") int profit_rate);

    @FormUrlEncoded
    @POST("/api/GiftCard/amendOrderAddress")
    Flowable<AmendOrderAddressBean> amendOrderAddress(@Field("order_id") int order_id, @Field("address_id") int address_id);

    @FormUrlEncoded
    @POST("/api/apply/unlock/captcha")
    Flowable<BaseResponseBean> applyCaptcha(@Field("captcha") String captcha, @Field("key") String key);

    /**
     * This overload hits the same endpoint as the two-field version. It lets callers send any set
     * of fields, so the map must hold whatever keys the server expects, including captcha and key
     * if required.
     */
    @FormUrlEncoded
    @POST("/api/apply/unlock/captcha")
    Flowable<BaseResponseBean> applyCaptcha(@FieldMap HashMap<String, Object> body);

    @FormUrlEncoded
    @POST("/api/user/apply_retail_demotion")
    Flowable<BaseReponseRsp<ChangeRetailSuccessBean>> applySmsToRetail(@Field("verification_code") String verification_code);

    @GET("/api/agency/article/materials")
    Flowable<ArticlePromoteBean> articlePromote(@QueryMap HashMap<String, Object> body);

    @GET("/api/agency/article/material/categorys")
    Flowable<ArticleTabBarBean> articleTabbar();

    /**
     * The {id} segment comes from an int, so it is always present. The failure_reason field is
     * omitted when it is null.
     */
    @FormUrlEncoded
    @PUT("/api/agency/applys/{id}")
    Flowable<BaseResponseBean> auditApply(@Path("id") int id, @Field("is_passed") int is_passed,
            @Field("failure_reason") String failure_reason);

    @FormUrlEncoded
    @POST("/api/refund/auditRefund")
    Flowable<BaseReponseRsp<String>> auditRefundCommit(@FieldMap HashMap<String, String> body);

    @FormUrlEncoded
    @POST("/api/contract/sign")
    Flowable<BaseResponseBean> autoSignContract(@Field("ids") String ids);

    @GET("/api/user/banks/create")
    Flowable<CreateBankCard> bankCard();

    @FormUrlEncoded
    @POST("/api/user/emails")
    Flowable<BasisAccountBean> bindEmail(@Field("email") String email, @Field("verification_code") int verification_code);

    @FormUrlEncoded
    @POST("/api/user/phones")
    Flowable<BasisAccountBean> bindNewPhone(@Field("phone") String phone, @Field("phone_code") String phone_code,
            @Field("verification_code") String verification_code);

    @FormUrlEncoded
    @POST("/api/bind_shouba_account")
    Flowable<BaseReponseRsp<String>> bindShoubaAccount(@Field("shouba_id") String shouba_id);

    @FormUrlEncoded
    @POST("/api/user/bind_wechat")
    Flowable<ResponseWeiXinBindBean> bindWeixin(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("/api/email/user/bind_wechat_email")
    Flowable<BindWeiXinCodeInfo> bindWeixinEmailCode(@Field("email") String email, @Field("captcha") String captcha,
            @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/sms/user/bind_wechat")
    Flowable<BindWeiXinCodeInfo> bindWeixinPhoneCode(@Field("phone") String phone, @Field("phone_code") String phone_code,
            @Field("captcha") String captcha, @Field("key") String key);

    @FormUrlEncoded
    @POST("/api/meetingroom/order/buy")
    Flowable<BookingMeetingroomInfo> bookingMeetingroom(@Field("room_id") int room_id, @Field("details_id") String details_id,
            @Field("device") String device);

    /**
     * This is the map form of the booking call above, for the same endpoint. Its Object values
     * follow the same string conversion, and the same null rule, as the other field maps.
     */
    @FormUrlEncoded
    @POST("/api/meetingroom/order/buy")
    Flowable<BookingMeetingroomInfo> bookingMeetingroom(@FieldMap Map<String, Object> body);

    @POST("/api/agency/replenish/orders")
    Flowable<PayInfo> bookingNormalSubmitOrder(@Body ConfirmBookingGoodsSubmitBean body);

    @FormUrlEncoded
    @POST("/api/agency/confirm/order/combsV3")
    Flowable<BaseReponseRsp<MallNestOrderConfirm>> buyMallServiceNest(@FieldMap HashMap<String, String> body);

    @POST("/api/goods/calculate_money_goods")
    Flowable<BaseReponseRsp<CalculatePriceDiscountBean>> calculatePriceGoodList(@Body ConfirmBookingGoodsSubmitBean body);

    @POST("/api/agency/goods/calculate_money_goods")
    Flowable<BaseReponseRsp<CalculatePriceDiscountBean>> calculatePriceProviderGoodList(@Body ConfirmBookingGoodsSubmitBean body);

    /**
     * No leading slash again, so this DELETE resolves relative to the base URL's path, unlike
     * cancelMyOrder below.
     */
    @DELETE("api/replenish_apply_order/{order_id}")
    Flowable<ResponseBoolBean> cancelApplyReplaceOrder(@Path("order_id") String order_id);

    @FormUrlEncoded
    @POST("/api/meetingroom/order/cancel")
    Flowable<BaseReponseRsp<String>> cancelMeetRoomListOrder(@Field("order_id") int order_id);

    @PUT("/api/order/cancel/{order_id}")
    Flowable<ResponseBoolBean> cancelMyOrder(@Path("order_id") String order_id);

    @FormUrlEncoded
    @POST("/api/refund/cancelRefundOrder")
    Flowable<BaseReponseRsp<String>> cancelStockRefundOrder(@Field("refund_id") String refund_id);

    @FormUrlEncoded
    @POST("/api/ticket/cancel_share")
    Flowable<ResponseBoolBean> cancelTicketCateTransfer(@Field("order_no") String order_no, @Field("num") int num);

    @FormUrlEncoded
    @POST("/api/ticket/appoint_cancel_share")
    Flowable<BaseReponseRsp<String>> cancelTicketTransferItem(@Field("order_no") String order_no,
            @Field("ticket_share_id") String ticket_share_id);

    @GET("/api/meeting_apply/cancel/{id}")
    Flowable<ResponseBoolBean> cancleMeetApply(@Path("id") String id);

    @FormUrlEncoded
    @POST("/api/user/bankcards/perfectBankCard")
    Flowable<BaseReponseRsp<PayCardItemBean>> cardInfoMsSubmit(@FieldMap HashMap<String, Object> body);

    @FormUrlEncoded
    @POST("/api/take_evaluation/set_ssku")
    Flowable<BaseReponseRsp<String>> changeShipmentSku(@Field("goods_id") String goods_id, @Field("ssku_id") String ssku_id);

    @GET("/api/agency/check_consumer_comb")
    Flowable<BaseReponseRsp<ConsumerCheckTipsBean>> checkConsumerBuyTips();

    @POST("/api/agency/consumer_before_order_popup")
    Flowable<BaseReponseRsp<SubCommission>> checkConsumerOrderGoodsDialogTip(@Body ConfirmBookingGoodsSubmitBean body);

    @GET("/api/check_contract_one")
    Flowable<CheckContractOneBean> checkContractOne();

    @FormUrlEncoded
    @POST("/api/contract/check_face_return_url")
    Flowable<CheckFaceReturnBean> checkFaceReturnUrl(@Field("key") String key);

    /**
     * A null invitation_code drops the query parameter rather than sending an empty one.
     */
    @GET("/api/user/check_invitation_code")
    Flowable<CheckInvitationCodeBean> checkInvitationCode(@Query("invitation_code") String invitation_code);

    @FormUrlEncoded
    @POST("/api/autonomy_invoice/applyVerify")
    Flowable<BaseReponseRsp<String>> checkInvoiceApplySms(@Field("sms_code") String sms_code);

    @GET("/api/order/express/{order_id}")
    Flowable<CheckLogisticsBean> checkLogistics(@Path("order_id") String order_id);

    @GET("/api/suprise_comb/check")
    Flowable<BaseReponseRsp<SurprisedPackNestBean>> checkNestSurprised(@QueryMap HashMap<String, String> body);

    @POST("/api/period_order/check")
    Flowable<BaseReponseRsp<InstallmentCheckBean>> checkNetAddress(@Body ConfirmInstallSubmitBean body);

    @GET("/api/retail/is_not_pay_order")
    Flowable<BaseReponseRsp<CheckToProviderPayBean>> checkPayOrder();

    /**
     * Both values go in the query string of a GET. A null one is left out of the request.
     */
    @GET("/api/refund/smsVerify")
    Flowable<BaseReponseRsp<String>> checkReturnsCode(@Query("type") String type, @Query("verification_code") String verification_code);

    @FormUrlEncoded
    @POST("/api/training_camp/verification")
    Flowable<BaseReponseRsp<String>> checkRewardTicket(@Field("jsonStr") String jsonStr);

    @GET("/api/check_shouba_bind")
    Flowable<BaseReponseRsp<ShoubaYunShopLoginBean>> checkShouba_bind();

    @GET("/api/data_system/workbench/show_yesterday_review")
    Flowable<BaseReponseRsp<RefundInfos.ButtonInfo>> checkShowReviewYesterday();

    @GET("/api/contract/check_sign_type")
    Flowable<CheckSignTypeBean> checkSignType();

    @GET("/api/refund/auditRefundVerify")
    Flowable<BaseReponseRsp<RefundStatusBean>> checkSupplierMoney(@Query("refund_id") String refund_id);

    @FormUrlEncoded
    @POST("/api/data_system/workbench/task/check_receive_award")
    Flowable<BaseReponseRsp<WelfareAwardBean>> checkTaskAward(@Field("task_id") String task_id);

    @FormUrlEncoded
    @POST("/api/GiftCard/check")
    Flowable<BaseReponseRsp<GiftExchangeCheckBean>> checkTick_isChange(@Field("id") String id);

    @FormUrlEncoded
    @POST("/api/verification/check_is_verification")
    Flowable<CheckTicketIsBean> checkTickets(@Field("order_ticket_id") int order_ticket_id);

    /**
     * page is sent as its own field after the map entries. If the map also holds a "page" key,
     * both are sent, so callers should keep page out of the map.
     */
    @FormUrlEncoded
    @POST("/api/verification/scan")
    Flowable<CheckWriteOffTicketBean> checkTicketsScan(@FieldMap HashMap<String, Object> body, @Field("page") int page);

    @FormUrlEncoded
    @POST("/api/goods/exchange/verify")
    Flowable<BaseReponseRsp<ExchangeOrderBean>> checkVerifyOrder(@FieldMap HashMap<String, String> body);

    @GET("/api/user/capital/v2/withdraws/check")
    Flowable<BaseReponseRsp<CheckWithdrawalBean>> checkWithdrawal();

    @FormUrlEncoded
    @POST("/api/user/check_id")
    Flowable<BaseReponseRsp<String>> check_Id(@Field("id") String id);

    @POST("/api/orders")
    Flowable<PayInfo> comfirmRetailOrders(@Body MaterialCommitOrderBean body);

    @POST("/api/new/confirms/retail_order")
    Flowable<PayInfo> comfirmRetailOrdersNew(@Body MaterialCommitOrderBean body);

    @GET("/api/refund/stockApply")
    Flowable<BaseReponseRsp<RefundCommitStockApply>> commitApplyStockOrder();

    @FormUrlEncoded
    @POST("/api/user/info/creation/bank_channel_no")
    Flowable<BaseReponseRsp<String>> commitBankChannelNo(@FieldMap HashMap<String, String> body);

    @GET("/api/ticket/cate")
    Flowable<EdSignUpTrainingStatuesInfo> commitSingleRvaluateOrder();

    @FormUrlEncoded
    @PUT("/api/user/paypasswords")
    Flowable<ResponseBoolBean> commitUpdataPayPwdPhone(@Field("verification_code") String verification_code, @Field("type") String type,
            @Field("pay_password") String pay_password);

    @PUT
    Flowable<CloudCompleteBean> completeUploadFile(@Url String url);

    /**
     * The int id fills the {id} segment of this GET, so a value of 0 is still sent as "0".
     */
    @GET("/api/agency/confirm/order/combs/{id}")
    Flowable<ConfirmBookingPromotionBean> confirmBookingPromotion(@Path("id") int id);

    @GET("/api/agency/take/stocks")
    Flowable<ConfirmDeliverGoodsBean> confirmDeliverGoods(@Query("goods_ids") String goods_ids);

    @FormUrlEncoded
    @POST("/api/agency/post/order/combs")
    Flowable<PayInfo> confirmPromotionKit(@FieldMap Map<String, Object> body);

    @FormUrlEncoded
    @POST("/api/order/receipts")
    Flowable<ResponseBoolBean> confirmReceiveMyDeliverOrder(@Field("order_id") String order_id);

    @FormUrlEncoded
    @POST("/api/retail/order_upgrade_to_provider_combs")
    Flowable<PayInfo> confirmToProviderPutOrder(@FieldMap Map<String, Object> body);

    /**
     * The amount is a long and type an int, so both are always sent as decimal text. pay_password
     * and device are omitted when null.
     */
    @FormUrlEncoded
    @POST("/api/user/capital/withdraws")
    Flowable<ConfirmWithdrawsInfo> confirmWithdraws(@Field("pay_password") String pay_password, @Field("amount") long amount,
            @Field("type") int type, @Field("device") String device);

    @POST("/api/confirms/retail_goods")
    Flowable<ConfirmOrder> confirmsOrder(@Body MaterialCommitOrderBean body);

    @POST("/api/new/confirms/retail_goods")
    Flowable<ConfirmOrder> confirmsOrderNew(@Body MaterialCommitOrderBean body);
}
