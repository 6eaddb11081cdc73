package com.example.commonlib.httplib;

import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.bean.CheckScanBean;
import com.example.commonlib.httplib.bean.OssBean;
import com.example.commonlib.httplib.bean.PagerResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.AddSaleCalendarEventBean;
import com.example.commonlib.httplib.bean.beanresponse.AdverisingBean;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPicListInfo;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPublicAccountInfo;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceReasonBean;
import com.example.commonlib.httplib.bean.beanresponse.AreaDataBean;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.bean.beanresponse.BankCardPayMsg;
import com.example.commonlib.httplib.bean.beanresponse.BankList;
import com.example.commonlib.httplib.bean.beanresponse.BankUserInfo;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.CaptchaBean;
import com.example.commonlib.httplib.bean.beanresponse.ChangePwdBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;
import com.example.commonlib.httplib.bean.beanresponse.CompanyIntroduceBean;
import com.example.commonlib.httplib.bean.beanresponse.ContactIndexListBean;
import com.example.commonlib.httplib.bean.beanresponse.ContractTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.CouponSetInfo;
import com.example.commonlib.httplib.bean.beanresponse.DeliverGoodsExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.DetailsPageBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionIncomeBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterCategoryBean;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodList;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaContractCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.FillMailingNumberBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleContentBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterialTopBean;
import com.example.commonlib.httplib.bean.beanresponse.GetBookingMeetingroomListInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainConfirmConversionBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.ImageEditorSdkCodeBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoNewAreaBean;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MarketDirectorRateLevelBean;
import com.example.commonlib.httplib.bean.beanresponse.MarketYearPlanBean;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletCapitalFreezeBean;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundDialogMsg;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaDepartmentBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockApplyData;
import com.example.commonlib.httplib.bean.beanresponse.RegParentDataBean;
import com.example.commonlib.httplib.bean.beanresponse.ResidentAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaDataKanbanBean;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.bean.beanresponse.TicketPayBean;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.WithdrawalInfoBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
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

public interface Api {

    /**
     * 用户验证码
     */
    @GET("/api/captcha")
    Flowable<CaptchaBean> getCaptcha();

    /**
     * 获取区域数据
     */
    @GET("/api/area")
    Flowable<AreaDataBean> getAreaData();

    /**
     * This is a separate area route from getAreaData and parses into InfoNewAreaBean. The two area
     * results are not interchangeable.
     */
    @GET("/api/yee/area/list")
    Flowable<InfoNewAreaBean> getAreaList();


    /**
     * 用户忘记密码
     */
    @FormUrlEncoded
    @POST("/api/sms/forget/password")
    Flowable<ResponseBoolBean> forGetPws(@Field("phone") String phone, @Field("phone_code") String phoneCode, @Field("captcha") String captcha, @Field("key") String key);

    /**
     * 用户忘记密码
     */
    @FormUrlEncoded
    @POST("/api/sms/forget/password")
    Flowable<ResponseBoolBean> forGetPws(@FieldMap HashMap<String, Object> params);

    /**
     * 用户忘记密码--邮箱
     */
    @FormUrlEncoded
    @POST("/api/email/user/forget_password")
    Flowable<ResponseBoolBean> forGetPwsOfEmail(@Field("email") String email, @Field("captcha") String captcha, @Field("key") String key);

    /**
     * 用户忘记密码--邮箱
     */
    @FormUrlEncoded
    @POST("/api/email/user/forget_password")
    Flowable<ResponseBoolBean> forGetPwsOfEmail(@FieldMap HashMap<String, Object> params);

    /**
     * 忘记密码 提交新密码
     */
    @FormUrlEncoded
    @POST("/api/user/forget/passwords")
    Flowable<ResponseBoolBean> getEditPwdToken(@Field("step") int step, @Field("password") String password, @Field("edit_password_token") String editPasswordToken, @Field("token_key") String tokenKey);

    /**
     * 忘记密码 提交新密码--邮箱
     */
    @FormUrlEncoded
    @POST("/api/user/forget/passwords/by/emails")
    Flowable<ResponseBoolBean> getEditPwdEmailToken(@Field("step") int step, @Field("password") String password, @Field("edit_password_token") String editPasswordToken, @Field("token_key") String tokenKey);

    /**
     * 忘记密码 校验验证码
     */
    @FormUrlEncoded
    @POST("/api/user/forget/passwords")
    Flowable<ChangePwdBean> forGetChangePws(@Field("step") int step, @Field("phone") String phone, @Field("verification_code") String verificationCode, @Field("phone_code") String phoneCode);

    /**
     * 忘记密码 校验验证码--邮箱
     */
    @FormUrlEncoded
    @POST("/api/user/forget/passwords/by/emails")
    Flowable<ChangePwdBean> forGetChangePwsOfEmail(@Field("step") int step, @Field("email") String emal, @Field("verification_code") String verificationCode);

    /**
     * 绑定银行卡
     */
    @FormUrlEncoded
    @POST("/api/user/banks")
    Flowable<BasisAccountBean> getBindBankCard(@Field("account_name") String user_name, @Field("bank_name") String bank_name, @Field("bank_code") String bank_code, @Field("bank_account") String bank_account);

    /**
     * 获取已绑定银行卡列表
     */
    @GET("/api/user/banks")
    Flowable<BankCardList> getBankCard();

    /**
     * 获取银行卡详情
     */
    @GET("/api/user/banks/{id}")
    Flowable<BankUserInfo> getBankCardInfo(@Path("id") int id);

    /**
     * 获取银行卡列表
     */
    @GET("/api/banks")
    Flowable<BankList> getBankList();

    /**
     * 获取银行列表
     */
    @GET("/api/banks/list")
    Flowable<InfoBankListBean> getCkBankList();

    /**
     * 按银行名称获取银行列表
     */
    @GET("/api/banks/list")
    Flowable<InfoBankListBean> getCkBankList(@Query("bank_name") String bankName);

    /**
     * 获取热门银行列表
     */
    @GET("/api/banks/hot_bank")
    Flowable<InfoBankListBean> getCkHotBankList();

    /**
     * 获取顶部轮播列表
     */
    @GET("/api/banners")
    Flowable<BannerListBean> getBanner(@Query("device_platform") int devicePlatform);

    /**
     * 绑定上级
     */
    @FormUrlEncoded
    @POST("/api/invitations")
    Flowable<BasisAccountBean> getBindShangji(@Field("invitation_code") int invitation_code);

    /**
     * 获取银行卡验证码
     */
    @FormUrlEncoded
    @POST("/api/paySmsinfo")
    Flowable<BaseReponseRsp<BankCardPayMsg>> getBankCardPayMsg(@FieldMap HashMap<String, Object> cardMap);

    /**
     * 取消收款银行卡
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/cancelBank")
    Flowable<BaseReponseRsp<String>> deletePaymentCollection(@Field("id") String id);

    /**
     * 签约界面数据
     */
    @GET("/api/nature_person/company/info/get")
    Flowable<InfoGetBean> getBusinessSignInfo(@Query("is_register") int isRegister);

    /**
     * 获取可用银行卡列表
     */
    @GET("/api/user/bank_list")
    Flowable<BaseReponseRsp<List<PayCardItemBean>>> getCanUseCardList();

    /**
     * 获取首页广告
     */
    @GET("/api/index/advertising")
    Flowable<AdverisingBean> getAdverosomg();

    /**
     * 根据卡号获取银行卡信息
     */
    @GET("/api/user/bankcards/getPerfectBankCardInfo")
    Flowable<BaseReponseRsp<PayCardItemBean>> getCardInfoMs(@Query("bank_card_num") String bank_card_num);

    /**
     * 获取银行卡签约信息
     */
    @GET("/api/user/bankcards/getBankSignInfo")
    Flowable<BaseReponseRsp<PayCardItemBean>> getBankSignInfo(@Query("user_bank_card_id") String user_bank_card_id);

    /**
     * 订单详情
     */
    @GET("/api/order/info/{order_id}")
    Flowable<AllOrderDetailBean> getAllOrderDetail(@Path("order_id") int orderId);

    /**
     * 获取现金信息
     */
    @GET("/api/cash/info")
    Flowable<AllOrderDetailBean> getCashInfo();

    /**
     * This reuses BannerListBean, so the notice response has to keep the banner list's JSON shape
     * for parsing to succeed.
     */
    @GET("/api/alert/notices")
    Flowable<BannerListBean> getAlertNotices();

    /**
     * 获取人脸核身信息
     */
    @GET("/api/face/zend")
    Flowable<BaseReponseRsp<CloudFaceBean>> getFaceIndex();

    /**
     * 注销账号 提交验证码
     */
    @FormUrlEncoded
    @POST("/api/user_logout/code_submit")
    Flowable<BaseReponseRsp<String>> getCodeSubmit(@Field("phone") String phone, @Field("verification_code") String verificationCode, @Field("email") String email);

    /**
     * 导出个人隐私信息
     */
    @GET("/api/privacy/user/detail/export")
    Flowable<BaseReponseRsp<String>> exportPrivacy();

    /**
     * 扫码验证
     */
    @GET("/api/scanqr/auth")
    Flowable<CheckScanBean> getCheckScan();

    /**
     * The contract list index is parsed directly into ContactIndexListBean, with no BaseReponseRsp
     * wrapper.
     */
    @GET("/api/contract/index")
    Flowable<ContactIndexListBean> contactIndex();

    /**
     * Unlike the index route above, the tips come wrapped in BaseReponseRsp, so callers read them
     * through the wrapper's data.
     */
    @GET("/api/contract/list_tips")
    Flowable<BaseReponseRsp<ContractTipsBean>> contactTips();

    /**
     * 获取地址
     */
    @GET("api/address")
    Flowable<ResidentAddressBean> getAddress();

    /**
     * 获取新合同弹窗信息
     */
    @GET("/api/dialog")
    Flowable<CheckContractBean> getCheckNewContract(@Query("code") String code);

    /**
     * 首页数据安全信息
     */
    @GET("/api/index/data_security")
    Flowable<BaseReponseRsp<MainDataSecurity>> getDataSecurity();

    /**
     * 公司介绍
     */
    @GET("/api/company")
    Flowable<CompanyIntroduceBean> getCompanyIntroduce();

    /**
     * 编辑地址
     */
    @GET("/api/user/address/{id}")
    Flowable<GetEditAddressBean> editAddress(@Path("id") int id);

    /**
     * 删除地址
     */
    @DELETE("/api/user/address/{id}")
    Flowable<ResponseBoolBean> deleteLocation(@Path("id") int id);

    /**
     * 获取协议详情
     */
    @GET("/api/Protocol/protocolDetails")
    Flowable<AgreementContentBean> getAgreementContent(@Query("type") String type);

    /**
     * 获取协议详情
     */
    @GET("/api/Protocol/protocolDetails")
    Flowable<AgreementContentBean> getAgreementContent(@QueryMap Map<String, String> type);

    /**
     * 获取 图片审核列表
     */
    @GET("/api/agency/image/review")
    Flowable<AgencyPicListInfo> getAgencyPicList(@Query("page") int page);

    /**
     * 素材文章详情
     */
    @GET("/api/agency/article/materials/{id}")
    Flowable<DetailsPageBean> detailsPage(@Path("id") int id);

    //--------------------------- 获取公众号相关 ------------------------------------------

    /**
     * 获取 公众号信息
     */
    @GET("/api/agency/public/account")
    Flowable<AgencyPublicAccountInfo> getAgencyPublicAccount();

    //------------------------- 获取会议室相关 -------------------------------------------

    /**
     * 获取 预定会议室列表
     */
    @GET("/api/meetingroom/order/list")
    Flowable<GetBookingMeetingroomListInfo> getBookingMeetingroomList(@Query("page") int row, @Query("status") int status);

    /**
     * 提货
     */
    @POST("/api/agency/take/stocks")
    Flowable<ExpressBean> getExpress(@Body DeliverGoodsExpressBean transitBean);

    //------------------------- 获取订单相关 -------------------------------------------

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST("/api/agency/order_consumer_comb")
    Flowable<PayInfo> consumerToProviderPutOrder(@FieldMap Map<String, Object> params);

    /**
     * 删除会议室预定人员
     */
    @FormUrlEncoded
    @POST("/api/meetingroom_members/delete")
    Flowable<BaseReponseRsp<String>> delMeetRoomBookPeople(@Field("ids") String ids);

    /**
     * 获取提现信息
     */
    @GET("/api/user/capital/v2/withdraws/info")
    Flowable<BaseReponseRsp<WithdrawalInfoBean>> gerWithdrawalInfo();

    /**
     * 获取冻结资金列表
     */
    @GET("/api/agency/user/freeze")
    Flowable<BaseReponseRsp<PagerResponseBean<MyWalletCapitalFreezeBean>>> getCapitalFreezeList(@Query("page") int page);

    /**
     * 代理商  获取收益列表
     *
     * @param page 页码
     */
    @GET("/api/agency/logs/earnings")
    Flowable<DistributionIncomeBean> getDistribution(@Query("type") int type, @Query("page") int page);

    /**
     * 代理商  获取收益列表
     */
    @GET("/api/agency/logs/earnings")
    Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> getDistributionNew(@QueryMap HashMap<String, Object> params);

    /**
     * 代理商  获取总监比率级别列表
     */
    @GET("/api/agency/bonus/take/directorRateLevel")
    Flowable<BaseReponseRsp<List<MarketDirectorRateLevelBean>>> getDirectorRateLevel();

    /**
     * 代理商  获取年度计划
     */
    @GET("/api/agency/bonus/bonusesYearPlan")
    Flowable<BaseReponseRsp<MarketYearPlanBean>> getBonusesYearPlan();

    /**
     * 代理商  获取我的提成
     */
    @GET("/api/commission/commission_view")
    Flowable<BaseReponseRsp<SubCommission>> getCommission();

    /**
     * 获取优惠券设置
     */
    @GET("/api/coupon/info")
    Flowable<BaseReponseRsp<CouponSetInfo>> getCouponSetting();

    /**
     * 代理商  获取分销未成交商品列表
     */
    @GET("/api/agency/distributor/goods/nodeals")
    Flowable<NormalBookingInfo> getDistributopGoodsNodeals(@QueryMap HashMap<String, Object> queryMap);

    /**
     * 条码查询溯源信息
     */
    @GET("/api/barcode_tracing/info")
    Flowable<BaseReponseRsp<BarCodeDetailBean>> getDetailBarCode(@QueryMap HashMap<String, String> queryMap);

    /**
     * 删除订单
     *
     * @param id 订单id
     */
    @DELETE("/api/delete/orders/{order_id}")
    Flowable<ResponseBoolBean> deleteMyOrder(@Path("order_id") String id);

    /**
     * 代理商 分销订单列表
     */
    @GET("/api/agency/distributor/orders")
    Flowable<DistributionOrderaBean> getDistributionOrder(@QueryMap HashMap<String, Object> map);

    @POST("/api/data_system/workbench/sales_calendar/event_edit/{id}")
    Flowable<BaseReponseRsp<String>> editSaleCalendarDayEventData(@Path("id") String eventId, @Body AddSaleCalendarEventBean bean);

    @POST("/api/data_system/workbench/sales_calendar/event_delete/{id}")
    Flowable<BaseReponseRsp<String>> deleteSaleCalendarDayEventData(@Path("id") String eventId, @Body AddSaleCalendarEventBean bean);

    @FormUrlEncoded
    @POST("/api/ticket_exchange/buy_pay")
    Flowable<TicketPayBean> exchangePay(@Field("id") int id, @Field("password") String password);

    @FormUrlEncoded
    @POST("/api/goods/exchange/price_cal")
    Flowable<BaseReponseRsp<ExchangeOrderBean>> freightCal(@FieldMap HashMap<String, String> stringStringHashMap);

    /**
     * The page number goes in the query string. The response data is a plain list, so an empty
     * list is how a page past the end shows up to the caller.
     */
    @GET("/api/goods/exchange/list")
    Flowable<BaseReponseRsp<List<ExchangeGoodList>>> getForGoodList(@Query("page") int page);

    /**
     * The id is sent as a String query value. A null id drops the parameter from the URL instead
     * of failing.
     */
    @GET("/api/goods/exchange/detail")
    Flowable<BaseReponseRsp<ExchangeGoodDetail>> getForGoodDetail(@Query("id") String id);

    /**
     * 获取合同自动签署状态
     */
    @GET("/api/contract/auto_sign_status")
    Flowable<BaseReponseRsp<FaDadaAutoSignStatusBean>> getFaDadaAutoStatus();

    /**
     * 获取合同快递信息
     */
    @GET("api/contract/get_express")
    Flowable<FillMailingNumberBean> getContractExpress();

    /**
     * 文章分类  作为分类数据源
     */
    @GET("/api/friend/news/categorys")
    Flowable<FriendCircleMaterialTopBean> friendsPromoteTop();

    /**
     * 文章分类  文章列表 全部
     */
    @GET("/api/friend/newses")
    Flowable<FriendCircleMaterBean> friendsPromoteAll(@Query("page") int page);

    /**
     * 文章分类  文章列表 按条件筛选
     */
    @GET("/api/friend/newses")
    Flowable<FriendCircleMaterBean> friendsPromoteOther(@QueryMap HashMap<String, Object> map);

    /**
     * 文章分类  文章详情根据id
     */
    @GET("/api/friend/newses/{id}")
    Flowable<FriendCircleContentBean> friendsPromoteDeatil(@Path("id") int id);

    /**
     * 更新线下物料
     */
    @FormUrlEncoded
    @PUT("/api/agency/materialses/{id}")
    Flowable<DownofferlineMaterBean> downOfflineMaters(@Path("id") int id, @Field("file_ids") String ids);

    /**
     * 线下物料分类
     */
    @GET("/api/agency/materialses_cate")
    Flowable<DownofferlineMaterCategoryBean> downOfflineMatersCate();

    /**
     * 退款详情
     */
    @GET("/api/refund/ka_view/detail")
    Flowable<BaseReponseRsp<RefundExamineDetailBean>> getAllRefundDetail(@Query("refund_id") String refundId);

    /**
     * 部门列表
     */
    @GET("/api/refund/kaDepartment")
    Flowable<BaseReponseRsp<List<RefundKaDepartmentBean>>> getDepartmentList(@Query("parent_id") String parentId);

    /**
     * 退款列表筛选栏
     */
    @GET("/api/refund/ka_view/filter_bar")
    Flowable<BaseReponseRsp<SpecifyRolesFilterBarBean>> getAllRefundFilterBar();

    /**
     * 退款列表
     */
    @GET("/api/refund/ka_view/list")
    Flowable<BaseReponseRsp<RefundApplyAuditBean>> getAllRefundList(@QueryMap HashMap<String, Object> map);

    /**
     * 退款申请审核列表
     */
    @GET("/api/refund/applyAuditList")
    Flowable<BaseReponseRsp<RefundApplyAuditBean>> getAuditList(@QueryMap HashMap<String, String> map);

    /**
     * 申述数据
     */
    @GET("/api/refund/appealDetail")
    Flowable<BaseReponseRsp<RefundStockApplyData>> getComplaintData(@Query("refund_id") String refundId);

    /**
     * 弹窗信息
     */
    @GET("/api/refund/popMsg")
    Flowable<BaseReponseRsp<RefundDialogMsg>> getDialogText(@Query("type") String flag);

    /**
     * 数据看板
     */
    @GET("/api/sb_kanban")
    Flowable<ShoubaDataKanbanBean> getDataKanban();

    /**
     * 获取注册上级数据
     */
    @GET("/api/reg_parent/{id}")
    Flowable<RegParentDataBean> getDataOfRegParent(@Path("id") String id);

    /**
     * 获取图片编辑 SDK 授权码
     */
    @GET("/api/ixsatix/code")
    Flowable<BaseReponseRsp<ImageEditorSdkCodeBean>> getGDImageEditorSdkCode();

    /**
     * 获取上传配置
     */
    @GET("/api/getUploadConf")
    Flowable<BaseReponseRsp<OssBean>> getAliyunOss(@Query("init") int init);

    /**
     * 获取上传配置
     */
    @GET("/api/getUploadConf")
    Flowable<BaseReponseRsp<OssBean>> getAliyunOss(@Query("init") int init, @Query("use") String use);

    /**
     * The gift detail is looked up by an int id in the query string, not in the path.
     */
    @GET("/api/GiftCard/giftespeciallyAwardsDetail")
    Flowable<BaseReponseRsp<GiftMainItemDetailBean>> getGiftMainItemDetail(@Query("id") int id);

    /**
     * This takes no parameters. The status list is returned inside BaseReponseRsp's data.
     */
    @GET("/api/GiftCard/status_list")
    Flowable<BaseReponseRsp<List<GiftMainStatusBean>>> getGiftMainStatusList();

    /**
     * The second argument is sent as "rests_msg_id", not under its Java name. Both values are
     * primitive ints and are therefore always present in the query.
     */
    @GET("/api/agency/messgaeDetail")
    Flowable<BaseReponseRsp<WindowMsgBean>> getGiftMainMsgDetail(@Query("id") int id, @Query("rests_msg_id") int id_type);

    /**
     * This posts the same kind of map as the confirm call below and parses into the same
     * GiftMainConfirmConversionBean. That lets one screen show the calculated shipping price
     * before confirming. Every value in the map must be non-null.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/calculateGiftespeciallyAwardsOrdeExpressPrice")
    Flowable<BaseReponseRsp<GiftMainConfirmConversionBean>> getGiftMainFree(@FieldMap HashMap<String, Object> map);

    @FormUrlEncoded
    @POST("/api/GiftCard/confirmGiftespeciallyAwardsDetail")
    Flowable<BaseReponseRsp<GiftMainConfirmConversionBean>> getGiftMainConfirmConversion(@FieldMap HashMap<String, Object> map);

    /**
     * The element type is reused from the take-stocks response, ExpressBean.DataBean.ExpressSBean.
     * Any change to that nested class also changes how this list is parsed. The list sits under
     * BaseReponseRsp's data.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/giftespeciallyAwardsExpressType")
    Flowable<BaseReponseRsp<List<ExpressBean.DataBean.ExpressSBean>>> getExpressSendList(@FieldMap HashMap<String, Object> map);

    /**
     * This path has no leading slash, so Retrofit resolves it against the path of the base URL.
     * The routes that start with "/" resolve from the host root. The two forms reach the same
     * endpoint only when the base URL has no path segment.
     */
    @GET("api/replenish_apply_order/{order_id}")
    Flowable<ApplyReplaceDetailBean> getApplyReasonOrderDetail(@Path("order_id") String order_id);

    /**
     * This is also a relative path with no leading slash, so the base URL's path is kept in front
     * of it. It takes no parameters; the reason text comes back as ApplyReplaceReasonBean rather
     * than inside BaseReponseRsp.
     */
    @GET("api/replenish_apply_order/reason_text")
    Flowable<ApplyReplaceReasonBean> getApplyReasonText();

    /**
     * The flag is parsed as a boxed Boolean inside BaseReponseRsp, so the caller reads it through
     * the wrapper's data and not as a primitive.
     */
    @GET("/api/contract/hegui_open")
    Flowable<BaseReponseRsp<Boolean>> getFaDadaOpenCompliance();

    /**
     * Every key and value in the map must be a non-null String. Entries become query parameters in
     * the map's iteration order.
     */
    @GET("/api/contract/check_identify")
    Flowable<BaseReponseRsp<FaDadaContractCheckBean>> getFaDadaCheck(@QueryMap HashMap<String, String> map);
}
