package com.example.commonlib.httplib;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.FaDadaUpdateAutoSignBean;
import com.example.commonlib.httplib.bean.MyGiftBean;
import com.example.commonlib.httplib.bean.beanresponse.AddressExtractBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.beanresponse.BankBindSignSendMsg;
import com.example.commonlib.httplib.bean.beanresponse.BankReplaceBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.BoolResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGiftSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.IconRed;
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoExtractBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.InventoryPickupCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.InviteStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.IsLoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.IsRequireInfo;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.bean.beanresponse.LotteryDoWinBean;
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean2;
import com.example.commonlib.httplib.bean.beanresponse.LotteryShareBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsConfirmBean;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletWithdrawsBean;
import com.example.commonlib.httplib.bean.beanresponse.OfflineInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.OfflineMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderRegisterListBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PendingDisposeListBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansBean;
import com.example.commonlib.httplib.bean.beanresponse.PickUpShipmentSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.bean.beanresponse.PostInvoiceInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.PutKaBean;
import com.example.commonlib.httplib.bean.beanresponse.PutTicketListBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundMyAfterOrderList;
import com.example.commonlib.httplib.bean.beanresponse.RefundOtherOfflineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RegisterOkBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplaceCupConfirmBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplaceCupDataBean;
import com.example.commonlib.httplib.bean.beanresponse.ResourcesBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentityPutBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.WinListBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.bean.mallBean.TakeSkuListPutBodyBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation of this interface. Each method returns a cold Flowable, so
 * nothing is sent until it is subscribed, and each new subscription sends the request again. Paths
 * that start with "/" resolve against the host root and drop any path in the base URL. The few
 * paths without the slash resolve under the base URL's path instead.
 */
public interface Api {

    //判断是否登录
    @GET("/api/islogins")
    Flowable<IsLoginInfo> isLogin();

    //登录
    @FormUrlEncoded
    @POST("/api/logins")
    Flowable<LoginInfo> login(@Field("phone") String phone, @Field("password") String password, @Field("key") String key,
         @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("/api/logins")
    Flowable<LoginInfo> login(@FieldMap HashMap<String,Object> map);

    /**
     * This posts to the same login endpoint, but sends email instead of phone and carries no key
     * or captcha fields.
     */
    @FormUrlEncoded
    @POST("/api/logins")
    Flowable<LoginInfo> loginEmail(@Field("email") String email, @Field("password") String password);

    //微信 key
    @FormUrlEncoded
    @POST("/api/user/login_wechat")
    Flowable<LoginWeiXinInfo> loginWeiXin(@Field("cache_key") String cache_key);

    //微信绑定userid
    @FormUrlEncoded
    @POST("/api/user/bind_wechat_userid")
    Flowable<BasisAccountBean>  internalBindWeixin (@FieldMap Map<String,String>  map);
    //发送邮箱验证码
    @GET("/api/email/add_msgs")
    Flowable<BasisAccountBean> sendBindEmailCode(@Query("email") String email, @Query("captcha") String captcha, @Query("key") String key);

    /**
     * This is the map form of the email code request above. Every entry becomes a query parameter,
     * and a null key or value is rejected by Retrofit rather than skipped.
     */
    @GET("/api/email/add_msgs")
    Flowable<BasisAccountBean> sendBindEmailCode(@QueryMap HashMap<String,Object> param);

    //退出
    @GET("/api/logouts")
    Flowable<ResponseInfo> logOut();
    //注册手机

    @FormUrlEncoded
    @POST("/api/register/phones")
    Flowable<RegisterOkBean> registerPhone(@FieldMap HashMap<String,Object> map);
    //注册邮箱

    @FormUrlEncoded
    @POST("/api/register/emails")
    Flowable<RegisterOkBean> registerEmail(@FieldMap HashMap<String,Object> map);


    //用户身份选择
    @FormUrlEncoded
    @POST("/api/switch/user_type")
    Flowable<ResponseInfo> selectUserRoles (@Field("user_type") int user_type,@Field("is_register") int is_register);

    //是否签署合同
    @GET("api/contract/is_require")
    Flowable<IsRequireInfo> isRequire ();

    /**
     * A null idcard is left out of the form body by Retrofit instead of being sent as an empty
     * value.
     */
    @FormUrlEncoded
    @POST("/api/agency/add_idcard")
    Flowable<ResponseInfo> postUsrInfo(@Field("idcard") String idcard);
    //申请邀请码的状态
    @GET("/api/apply/status")
    Flowable<InviteStatuesInfo> inviteStatus( );

    /**
     * This path sits under /schoolapi rather than /api. Because of the leading slash it still
     * resolves against the host root, whatever the base URL's path is.
     */
    @GET("/schoolapi/guide/isGoGuide")
    Flowable<BaseReponseRsp<IconRed>> isGoguide();

    //收货地址列表
    @GET("/api/user/address")
    Flowable<LocationManage> locationManage();

    //识别地址
    @FormUrlEncoded
    @POST("/api/address/extract_address")
    Flowable<BaseReponseRsp<AddressExtractBean>> identifyAddress(@FieldMap HashMap<String,String> map);

    /**
     * img_ids is a single form field, so several image ids must be joined into one string before
     * this call.
     */
    @FormUrlEncoded
    @POST("/api/recover")
    Flowable<ResponseBoolBean> recoverGoods(@Field("order_id") String id, @Field("img_ids") String img_ids, @Field("reason") String reason);


    //重置登录密码
    @FormUrlEncoded
    @POST("/api/user/forget/passwords_v2")
    Flowable<ResponseBoolBean> newVersionSetPwd(@FieldMap HashMap<String,Object> map);

    ////修改登录密码
    @FormUrlEncoded
    @POST("/api/user/passwords")
    Flowable<BasisAccountBean> modifyLoginPassword(@Field("old_password") String old_password, @Field("new_password") String new_password);

    //修改地址
    @FormUrlEncoded
    @POST("api/address")
    Flowable<BasisAccountBean>   modifyAddress (@FieldMap HashMap<String,Object> map);
    //修改手机号
    @FormUrlEncoded
    @POST("/api/user/verifysms")
    Flowable<BasisAccountBean> modifyBindPhone(@Field("new_phone") String new_phone, @Field("new_phone_code") String new_phone_code,
         @Field("old_verification_code") String old_verification_code, @Field("new_verification_code") String new_verification_code);

    ////修改绑定邮箱
    @FormUrlEncoded
    @PUT("/api/user/emails")
    Flowable<BasisAccountBean> modifyBindEmail(@Field("email") String verification_email, @Field("old_verification_code") int old_verification_code,
         @Field("new_verification_code") int new_verification_code);

    ////修改交易密码
    @FormUrlEncoded
    @PUT("/api/user/paypasswords")
    Flowable<BasisAccountBean> modifyTranPassword(@Field("type") String type, @Field("pay_password") String available_amount, @Field("verification_code") int verification_code);

    ////修改交易密码发送手机验证码
    @GET("/api/sms/user/paypassword")
    Flowable<BasisAccountBean> modifyTranPasswordSendPhone(@Query("captcha") String captcha, @Query("key") String key);
    ////修改交易密码发送手机验证码
    @GET("/api/sms/user/paypassword")
    Flowable<BasisAccountBean> modifyTranPasswordSendPhone(@QueryMap HashMap<String,Object> param);

    ////修改交易密码发送邮箱验证码
    @GET("/api/email/user/paypassword")
    Flowable<BasisAccountBean> modifyTranPasswordSendEmail(@Query("captcha") String captcha, @Query("key") String key);
    ////修改交易密码发送邮箱验证码
    @GET("/api/email/user/paypassword")
    Flowable<BasisAccountBean> modifyTranPasswordSendEmail(@QueryMap HashMap<String,Object> param);

    ////修改基本信息
    @FormUrlEncoded
    @POST("/api/users")
    Flowable<BasisAccountBean>  modifyPersonalInfo(@FieldMap HashMap<String,Object>  map);
    //申请修改实名制信息
    @FormUrlEncoded
    @POST("/api/user/info_apply_update")
    Flowable<BasisAccountBean>  modifyRealInfo(@FieldMap HashMap<String,Object>  map);

    /**
     * This is sent as a form POST with only the id field. The reply is read as
     * DownofferlineMaterBean.
     */
    @FormUrlEncoded
    @POST("/api/friend/news/save_to_mail")
    Flowable<DownofferlineMaterBean>   postFriendVideoToEmail (@Field("id") String id);

    /**
     * All map entries are sent as form fields. None of the values may be null, or Retrofit throws
     * before any request is made.
     */
    @FormUrlEncoded
    @POST("/api/user/bankcards/identifyCardNumber")
    Flowable<BaseReponseRsp<PayCardItemBean>>   identifyCard (@FieldMap HashMap<String,Object>  map);

    //提交银行签约注册
    @FormUrlEncoded
    @POST("/api/user/bankcards/submitUserBankcard")
    Flowable<BaseReponseRsp<String>>   identifyCardPut (@FieldMap HashMap<String,Object>  map);

    //查看卡完整卡号和手机号
    @FormUrlEncoded
    @POST("/api/user/bankcards/showBankCardNum")
    Flowable<BaseReponseRsp<PayCardItemBean>>  lookBankCardNum (@FieldMap HashMap<String,Object>  map);

    //查看卡限额
    @GET("/api/user/bankcards/getBankLimit")
    Flowable<BaseReponseRsp<BankBindSignSendMsg>>   lookBankCardLimit(@Query("user_bank_card_id")  String  user_bank_card_id );

    //更换绑定银行卡
    @FormUrlEncoded
    @PUT("/api/user/banks/{id}")
    Flowable<BankReplaceBean>  replaceBindBankCard (@Path("id") int id, @Field("account_name") String account_name,
         @Field("bank_name") String bank_name, @Field("bank_code") String bank_code, @Field("bank_account") String bank_account);


    //实名认证提交
    @FormUrlEncoded
    @POST("/api/user/realnameAuth")
    Flowable<BaseReponseRsp<String>> realNameAuth(@FieldMap HashMap<String,String> map);

    /**
     * The server sees the field name image_type, not the Java parameter name. Being an int, it is
     * always sent, even when it is 0.
     */
    @FormUrlEncoded
    @POST("/api/user/paper/ocr")
    Flowable<InfoCertificateBean>  postPaperOcr(@Field("image_url") String image_url, @Field("image_type") int type);


    //银行卡确定支付
    @FormUrlEncoded
    @POST("/api/smsPay")
    Flowable<BaseReponseRsp<String>> payBankCardSms(@FieldMap HashMap<String,Object> map);

    //支付状态检查
    @FormUrlEncoded
    @POST("/api/pay/check_pay_order")
    Flowable<BaseReponseRsp<PayStatusBean>> payStatusCheck(@FieldMap HashMap<String,Object> map);

    //法大大内部小程序修改更新信息
    @FormUrlEncoded
    @POST("/api/contract/company_identify_step_save")
    Flowable<BaseReponseRsp<FaDadaUpdateAutoSignBean>>  saveStepPut (@Field("company_principal_type") String company_principal_type, @Field("company_verified_way") String company_verified_way);

    @FormUrlEncoded
    @POST("/api/authorization_shouba")
    Flowable<BaseReponseRsp<String>>  putShoubaAccredit (@FieldMap HashMap<String,String> map);

    //获取待处理的弹窗消息
    @GET("/api/tips")
    Flowable<PendingDisposeListBean>   pendingDisposeList ();

    //零售端获取身份认证
    @FormUrlEncoded
    @POST("/api/user/cardDiscern")
    Flowable<BaseReponseRsp<RetailIdentityPutBean>>  putRetailIdCard (@FieldMap HashMap<String,String> map);


    //营业执照提交并识别
    @FormUrlEncoded
    @POST("/api/nature_person/company/info/collect")
    Flowable<InfoExtractBoolBean>  putBusinessSignCardInfo (@FieldMap  Map<String,Object>  map);

    //身份证提交并识别
    @FormUrlEncoded
    @POST("/api/user/info/collect")
    Flowable<InfoExtractBoolBean>  putUserIdCardInfo (@FieldMap  Map<String,Object>  map);


    //获取固定常量
    @FormUrlEncoded
    @POST("/api/index/resources")
    Flowable<ResourcesBean> resouce(@Field("device_platform") String device_platform);

    //申请重新上传
    @FormUrlEncoded
    @POST("/api/user/info/re_submit_apply")
    Flowable<ResponseBoolBean> reSubmitApply(@Field("i") int i);

    //用户申请提货发货-物流信息和确认信息bean
    @POST("/api/agency/replenish/confirmsOrderGoods")
    Flowable<BaseReponseRsp<PickupFreightShipmentBean>>  pickShipmentFreightCal (@Body PickUpShipmentSubmitBean submitBean);

    //用户升级发货单物流信息和确认信息bean
    @POST("/api/upgrade_order_deliver_express")
    Flowable<BaseReponseRsp<PickupFreightShipmentBean>>  pickFreightPost (@Body PickUpShipmentSubmitBean submitBean);

    @POST("/api/period_order/stock_plans")
    Flowable<BaseReponseRsp<PeriodStockPlansBean>>  postStageInventoryList ( @Body InventoryPickupCommitOrderBean orderBean);

    //提交进货产品的初始信息
    @POST("/api/period_order/stock_add_plans")
    Flowable<StartExpressBean>  putStageInventoryOrder ( @Body InventoryPickupCommitOrderBean orderBean);

    /**
     * The name says put, but this goes out as an HTTP POST with a serialized body.
     */
    @POST("/api/agency/take/change_ssku")
    Flowable<BaseReponseRsp<String>>  putTakeSkuList ( @Body TakeSkuListPutBodyBean orderBean);

    /**
     * This is a POST with a serialized body. Only the wrapped string in BaseReponseRsp is read
     * back.
     */
    @POST("/api/ticket/confirm_appoint_share")
    Flowable<BaseReponseRsp<String>>  putTicketTransferList ( @Body PutTicketListBean orderBean);

    //确认提交信息
    @POST("/api/retail/upgrade_to_provider_goods_order")
    Flowable<PayInfo>  putUpgradeSubmitOrder ( @Body ConfirmBookingGoodsSubmitBean bean);

    //满赠赠品计算
    @POST("/api/agency/reach_gift/info")
    Flowable<BaseReponseRsp<List<ConfirmBookGiftCalBean>>>  reachGiftCal ( @Body ConfirmBookingGiftSubmitBean bean);


    /**
     * A null collect_code is left out of the form body, so the server gets no collect_code field.
     */
    @FormUrlEncoded
    @POST("/api/info_collect/collect")
    Flowable<BaseReponseRsp<String>>  putCollectCode (@Field("collect_code") String collect_code);

    /**
     * The map becomes the form body and may hold no null values. The reply is read as PayInfo, the
     * same type the material and upgrade order submits return.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/confirmGiftespeciallyAwardsOrder")
    Flowable<PayInfo>  putGiftMainConfirmOrder (@FieldMap HashMap<String,Object>  hashMap);

    //我的礼品
    @FormUrlEncoded
    @POST("/api/GiftCard/myGift")
    Flowable<MyGiftBean>  myGift (@Field("page") int page, @Field("limit") int limit, @Field("status") String status);

    /**
     * This is a POST with a converter-serialized body, not form fields.
     */
    @POST("/api/refund/kaTransfer")
    Flowable<BaseReponseRsp<String>>  putKaTransfer (@Body PutKaBean bean);

    /**
     * This uses the take_evaluation prefix. The similar pickupAddressTake below uses take_examine,
     * so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("/api/take_evaluation/address")
    Flowable<BaseReponseRsp<String>> processAddAddress(@FieldMap HashMap<String,String> map);

    /**
     * This takes any Map, not only HashMap. Null keys or values are still rejected by Retrofit.
     */
    @FormUrlEncoded
    @POST("/api/take_examine/address")
    Flowable<BaseReponseRsp<String>> pickupAddressTake(@FieldMap Map<String,String> map);



    /**
     * The map entries become form fields. A null value throws before the request is sent.
     */
    @FormUrlEncoded
    @POST("/api/take_evaluation/agree_protocol")
    Flowable<BaseReponseRsp<String>>  putProcessAgree (@FieldMap HashMap<String,String>  hashMap);

    /**
     * This is a form POST from the map. The same no-null-value rule applies.
     */
    @FormUrlEncoded
    @POST("/api/refund/refundIdentity")
    Flowable<BaseReponseRsp<String>> refundIdentity (@FieldMap HashMap<String,String>  hashMap);

    /**
     * The query name is orderNo in camelCase, unlike the snake_case names used elsewhere. A null
     * orderNo is dropped from the URL.
     */
    @GET("/api/refund/faceRefundVerify")
    Flowable<BaseReponseRsp<String>> putFaceResult (@Query("orderNo")  String  orderNo);

    //退款申请完成列表
    @GET("/api/refund/applyFinishList")
    Flowable<BaseReponseRsp<List<RefundMyAfterOrderList>>> refundApplyFinishList (@Query("page") int page);

    //退款申请详情
    @GET("/api/refund/applyDetail")
    Flowable<BaseReponseRsp<RefundStockOrderDetailBean>> refundApplyStockDetail (@Query("refund_id") String refund_id);

    //退款申请库存列表
    @GET("/api/refund/applyStockList")
    Flowable<BaseReponseRsp<RefundStockOrderBean>> refundApplyStockList ();

    //线下退款详情
    @GET("/api/refund/offlineDetail")
    Flowable<BaseReponseRsp<RefundOtherOfflineDetailBean>> refundOtherApplyDetail (@Query("refund_id") String refund_id);

    /**
     * All three parameters are primitive ints, so they are always sent, with 0 sent as 0 rather
     * than omitted.
     */
    @GET("/api/agency/replenish/customer_replenish_order")
    Flowable<OrderRegisterListBean> orderRegisterList (@Query("user_id") int user_id, @Query("page") int page,@Query("pay_type") int pay_type);


    //订单申请 申请售后纯文字原因提交
    @FormUrlEncoded
    @POST("api/replenish_apply_order")
    Flowable<BoolResponseBean> postApplyReasonText(@FieldMap HashMap<String,Object> hashMap);

    /**
     * id is put into the path after URL encoding. This method, orderDetail and orderTouristDetail
     * all read the same StoreOrderDetailBean from different paths.
     */
    @GET("/api/new/retail_goods/{id}")
    Flowable<StoreOrderDetailBean> orderDetaiNew(@Path("id") int id);

    //普通订单的首页查看详情
    @GET("/api/goodses/{id}")
    Flowable<StoreOrderDetailBean> orderDetail(@Path("id") int id);

    //查看订单提醒
    @GET("/api/order/remind/{order_id}")
    Flowable<OrderRemindBean>  orderRemind(@Path("order_id") String order_id);

    //零售端游客查看详情
    @GET("/api/new/tourist/retail_goods/{id}")
    Flowable<StoreOrderDetailBean> orderTouristDetail(@Path("id") int id);


    //我的物流记录
    @GET("/api/agency/take/orders")
    Flowable<AllOrderListBean> myDeliverGoods(@QueryMap Map<String,Object> map);

    //物料商品
    @GET("/api/agency/material/goodses")
    Flowable<MaterialGoodsBean> materialGoods(@Query("type") int type);

    //物料订单确认
    @POST("/api/agency/material/order/confirms")
    Flowable<MaterialGoodsConfirmBean> materialGoodsDelivery(@Body MaterialCommitOrderBean orderBean);

    //物料订单列表
    @GET("/api/agency/material/orders")
    Flowable<AllOrderListBean> materialOrders(@QueryMap Map<String,Object> map);

    //物料订单提交
    @POST("/api/agency/material/orders")
    Flowable<PayInfo> materialOrdersDetail(@Body MaterialCommitOrderBean orderBean);

    //物料订单确认收货
    @FormUrlEncoded
    @POST("/api/agency/material/order/receipts")
    Flowable<ResponseInfo> materialOrdersReceive(@Field("order_id") String order_id);

    //重要的合同消息查询
    @GET("/api/contract/offline_info")
    Flowable<OfflineInfoBean>  offlineInfo();

    //线下材料
    @GET("/api/agency/materialses")
    Flowable<OfflineMaterialBean> offlineMaterial(@Query("page") int page, @Query("cate_id") String cate_id);

    /**
     * This is the map form of offlineMaterial above. Each entry becomes a query parameter, and
     * null values are rejected.
     */
    @GET("/api/agency/materialses")
    Flowable<OfflineMaterialBean> offlineMaterial(@QueryMap HashMap<String,String>  hashMap);

    /**
     * This is a form POST with the single id field. A null id sends an empty body.
     */
    @FormUrlEncoded
    @POST("/api/agency/materials/increase_download_count")
    Flowable<BaseReponseRsp<String>> increaseDownloadCount(@Field("id") String id );

    //抽奖首页
    @GET("/api/lottery/index")
    Flowable<LotteryIndexBean> lotteryIndex(@Query("temp_id") String temp_id);

    //抽奖
    @FormUrlEncoded
    @POST("/api/lottery/do_win")
    Flowable<BaseResponseBean> lotteryDoWin(@Field("lottery_record_id") int lottery_record_id);

    //抽奖分享
    @FormUrlEncoded
    @POST("/api/lottery/share")
    Flowable<LotteryShareBean> lotteryShare(@Field("lottery_record_id") int lottery_record_id);

    //中奖列表
    @GET("/api/lottery/win_list")
    Flowable<WinListBean> lotteryWinList(@Query("page") int page, @Query("page_size") int page_size);

    //订单抽奖首页
    @GET("/api/order_lottery/order_lottery")
    Flowable<LotteryIndexBean2> lotteryIndex2(@Query("lottery_id") int lottery_id, @Query("order_id") int order_id);

    //订单抽奖
    @FormUrlEncoded
    @POST("/api/order_lottery/order_win")
    Flowable<LotteryDoWinBean> lotteryDoWin2(@Field("lottery_id") int lottery_id);

    //换杯确认
    @FormUrlEncoded
    @POST("/api/replace_cup/confirm")
    Flowable<ReplaceCupConfirmBean> replaceCupConFirm(@Field("id") int id, @Field("password") String password,
         @Field("num") int num);

    //换杯获取价格
    @FormUrlEncoded
    @POST("/api/replace_cup/get_price")
    Flowable<ReplaceCupDataBean> replaceCupGetPrice(@Field("id") int id);

    //钱包提现创建
    @GET("/api/user/capital/withdraws/create")
    Flowable<MyWalletWithdrawsBean>  myWalletWithdraws();

    //自主开票 填写开票资料接口
    @POST("/api/autonomy_invoice/apply")
    Flowable<BaseReponseRsp<String>>    postInvoiceApplyInfo (@Body PostInvoiceInfoBean invoiceInfoBean);

    //提交会员备注
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/submit_remark")
    Flowable<BaseReponseRsp<String>>    postMemberRemark (@FieldMap HashMap<String,String> map);

    //通知已读
    @GET("/api/click_notice/read")
    Flowable<BaseReponseRsp<String>>    readNotice (@Query("notice_id") String notice_id);

}
