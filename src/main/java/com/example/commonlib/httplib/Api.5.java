package com.example.commonlib.httplib;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.bean.GiftGetDetailsBean;
import com.example.commonlib.httplib.bean.GiftOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckVersionUpdateBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionIncomeBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.EarningsDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.EdOrderStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTainingOrderDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailOrderInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingOrderListInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketConfirmListInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateListInfo;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaStepBean;
import com.example.commonlib.httplib.bean.beanresponse.GetUserInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSearchBean;
import com.example.commonlib.httplib.bean.beanresponse.HelperDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoSubBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.KpiYearsBean;
import com.example.commonlib.httplib.bean.beanresponse.LocationToolGeocodeBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListPutBodyBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListTotalBean;
import com.example.commonlib.httplib.bean.beanresponse.MineShareConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.RealInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ScanTicketTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentChartBean;
import com.example.commonlib.httplib.bean.beanresponse.ShipmentSubsidyBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingHistoryBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingSelfBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunShopLoginBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.StockListBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.bean.beanresponse.SystemDialogTipBean;
import com.example.commonlib.httplib.bean.beanresponse.SystemMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketChangeInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketExchangeBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketPayBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketPeopleBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapCancelListBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.TicketSwapSelectBean;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;
import com.example.commonlib.httplib.bean.beanresponse.ToRetailSetBean;
import com.example.commonlib.httplib.bean.beanresponse.UpGradeGoodListBean;
import com.example.commonlib.httplib.bean.beanresponse.UserInfoBalanceBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLoginStepBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryExchangeBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.UserShopInfos;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAccreditShouBaIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareHonorYearBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareShoubaAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.example.commonlib.httplib.bean.beanresponse.YibaoPayBean;
import com.example.commonlib.httplib.bean.beanresponse.YibaoPostBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;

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
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service interface: every method maps one endpoint and returns a Flowable of the parsed
 * response. Paths that start with "/" resolve from the host root and drop any path in the base
 * URL. Paths without it (the "api/ticket_exchange/..." group) resolve relative to the base URL's
 * path. The two styles reach the same URL only while the base URL has no path segment. Some
 * overloads share one path and differ only in parameters, such as getYeeBankList and
 * getZqTicketOrderList. The two getTicketListPeople overloads reach different endpoints.
 */
public interface Api {

    //获取服务代理配货数据
    /**
     * @param type 日期类型 week或者month
     * @param dateTime 日期年月,例如:2020年2月的传递2020-2
     * @return
     */
    @GET("/api/data_system/workbench/shipment_statistics/index")
    Flowable<BaseReponseRsp<ServiceShipMentBean>> getServiceShipmentData(@Query("date_type") String type, @Query("date_time") String dateTime);

    //获取服务代理配货图表数据
    /**
     * @param type 日期类型 week或者month
     * @param dateTime 日期年月,例如:2020年2月的传递2020-2
     * @return
     */
    @GET("/api/data_system/workbench/shipment_statistics/chart_data")
    Flowable<BaseReponseRsp<List<ServiceShipMentChartBean>>> getServiceShipmentChartData(@Query("date_type") String type, @Query("date_time") String dateTime);

    //获取我的分享配置
    @GET("/api/agency/share_configs")
    Flowable<BaseReponseRsp<MineShareConfigBean>> getShareConfig();

    /**
     * 配货补贴数据
     *
     * @return
     */
    @GET("/api/agency/bonus/take/statistics")
    Flowable<BaseReponseRsp<ShipmentSubsidyBean>> getShipmentData();

    /**
     * 数据系统-配货补贴列表数据
     *
     * @param params
     * @return
     */
    @GET("/api/agency/bonus/take/yearHistoryList")
    Flowable<BaseReponseRsp<ShippingHistoryBean>> getShippingHistoryList(@QueryMap HashMap<String, String> params);

    /**
     * 数据系统-我的自提-列表数据
     *
     * @return
     */
    @GET("/api/agency/bonus/take/selfTakeIntegralList")
    Flowable<BaseReponseRsp<List<ShippingSelfBean>>> getShippingList(@Query("page") int page, @Query("limit") int limit);

    /**
     * shoubaId is URL-encoded into a single path segment, so a "/" inside it cannot add segments.
     * A null id makes Retrofit throw when the call is built, before any request.
     */
    @GET("/api/get_shouba_account/{shoubaId}")
    Flowable<BaseReponseRsp<ShoubaAccountBean>> getShoubaDetail(@Path("shoubaId") String shoubaId);

    /**
     * 首页 拿去第三方的币种
     *
     * @return
     */
    @GET("/api/shouba_shop/config")
    Flowable<BaseReponseRsp<ShoubaYunConfigBean>> getShoubaShopConfig();

    //获取售吧令牌
    @GET("/api/get_shouba_token")
    Flowable<BaseReponseRsp<ShoubaYunShopLoginBean.ShoubaTokenBean>> getShoubaShopToken();

    //云仓-零售订单详情
    @GET("/api/agency/orders/cloudmall_customer_order_detail")
    Flowable<AllOrderDetailBean> getShouba_CustomerOrderDetail(@Query("id") int id);

    //云仓-零售订单状态列表
    @GET("/api/cloudmall/order/statuslist/customer_retail_sign")
    Flowable<BaseReponseRsp<List<ReplenishmentTabBean>>> getShouba_CustomerOrderStatusTab();

    //云仓-零售订单列表
    @GET("/api/agency/orders/cloudmall_customer_order")
    Flowable<DistributionOrderaBean> getShouba_CustomerRetailOrderList(@QueryMap HashMap<String, Object> params);

    /**
     * Binding goes by the annotation name "order_id", not the Java parameter name, so both must
     * match the {order_id} placeholder. The int is written as its decimal text, e.g. 42 gives
     * /api/period_order/plans/42. The response is AllOrderDetailBean without the BaseReponseRsp
     * wrapper, the same type the cloud-mall retail order detail returns.
     */
    @GET("/api/period_order/plans/{order_id}")
    Flowable<AllOrderDetailBean> getStagOrderDetail(@Path("order_id") int id);

    /**
     * 查询认证步骤
     *
     * @return
     */
    @GET("/api/contract/company_identify_step")
    Flowable<BaseReponseRsp<FaDadaStepBean>> getStepList();

    /**
     * 代理现货库存
     *
     * @param userId
     * @return
     */
    @GET("/api/agency/user/goods/stocks")
    Flowable<StockListBean> getStockList(@Query("user_id") int userId);

    /**
     * 零售商商城
     *
     * @param params
     * @return
     */
    @GET("/api/new/retail_goods")
    Flowable<StoreGoodsListBean> getStoreGoodsListNew(@QueryMap HashMap<String, Object> params);

    /**
     * 云仓商城
     *
     * @param params
     * @return
     */
    @GET("/api/shop/index")
    Flowable<StoreGoodsListBean> getStoreGoodsList(@QueryMap HashMap<String, Object> params);

    /**
     * Takes no paging or filter parameters, unlike getStoreGoodsListNew, yet parses into the same
     * StoreGoodsListBean. Any field added to that bean for one list must stay optional for the
     * others.
     */
    @GET("/api/new/tourist/retail_goods")
    Flowable<StoreGoodsListBean> getStoreTouristGoodsListNew();

    /**
     * 系统通知
     *
     * @return
     */
    @GET("/api/notices")
    Flowable<SystemMsgBean> getSysMsg(@Query("page") int page);

    /**
     * A null code leaves the "code" parameter out of the URL entirely instead of sending an empty
     * value. The result is a list inside BaseReponseRsp, so callers must handle an empty list.
     */
    @GET("/api/system_dialog")
    Flowable<BaseReponseRsp<List<SystemDialogTipBean>>> getSystemDialogAll(@Query("code") String code);

    /**
     * Takes no parameters. The result is a single SplashScreenSkinBean wrapped in BaseReponseRsp.
     */
    @GET("/api/systemSkin")
    Flowable<BaseReponseRsp<SplashScreenSkinBean>> getSystemSkin();

    /**
     * Task list for the workbench. The data is a List inside BaseReponseRsp, so an empty array
     * parses to an empty list, not null.
     */
    @GET("/api/data_system/workbench/task/index")
    Flowable<BaseReponseRsp<List<WelfareTaskBean>>> getTaskAchievementList();

    /**
     * Badge data comes back as one WelfareMedalBean object, not a list, unlike the task list
     * above.
     */
    @GET("/api/data_system/workbench/task/badges")
    Flowable<BaseReponseRsp<WelfareMedalBean>> getTaskBadgeList();

    /**
     * A separate path from task/badges, with its own bean WelfareTaskMedalBean. The two badge
     * calls do not share a response type.
     */
    @GET("/api/data_system/workbench/task/new_badges")
    Flowable<BaseReponseRsp<WelfareTaskMedalBean>> getTaskMedal();

    /**
     * Finished-task records. Takes no page parameter, so the server decides how many records come
     * back.
     */
    @GET("/api/data_system/workbench/task/finish_list")
    Flowable<BaseReponseRsp<WelfareRecordBean>> getTaskRecordList();

    /**
     * Although it sits with the task endpoints, this one parses into FaDadaAutoSignStatusBean.
     * Changes to that bean also change what this call can read.
     */
    @GET("/api/data_system/workbench/task/protocol")
    Flowable<BaseReponseRsp<FaDadaAutoSignStatusBean>> getTaskRuleSpecification();

    /**
     * Lives outside /api/data_system/workbench/task, though it is grouped with the task calls.
     * Moving the task prefix does not move this one.
     */
    @GET("/api/account_shouba")
    Flowable<BaseReponseRsp<WelfareShoubaAccountBean>> getTaskShoubaAccountList();

    /**
     * Also outside the task prefix. Parses into WelfareAccreditShouBaIndexBean inside
     * BaseReponseRsp.
     */
    @GET("/api/authorization_shouba_index")
    Flowable<BaseReponseRsp<WelfareAccreditShouBaIndexBean>> getTaskShoubaIndex();

    /**
     * Yearly honor list. The data is a List inside BaseReponseRsp, and the call takes no year
     * parameter, unlike the KPI year calls.
     */
    @GET("/api/data_system/workbench/task/year_task_list")
    Flowable<BaseReponseRsp<List<WelfareHonorYearBean>>> getTaskYearHonorList();

    //获取临时供货协议
    @GET("/api/agency/temporary_supply_protocol")
    Flowable<AgreementContentBean> getTemGonghuoContent();

    //用户查询转赠状态列表
    @GET("/api/ticket/ticket_status_list")
    Flowable<EdTicketTransferStateListInfo> getTicketCateStatus(@Query("order_no") String order_no, @Query("status") int status);

    //用户查询转赠状态列表
    @GET("/api/ticket/cate_status_list")
    Flowable<EdTicketTransferStateInfo> getTicketCateStatusList();

    //票吧转赠确认列表
    @GET("api/ticket_exchange/confirm_list")
    Flowable<TicketChangeInfoBean> getTicketChangeInfo(@Query("id") int id);

    //生成订单条件确定
    @FormUrlEncoded
    @POST("api/ticket_exchange/confirm")
    Flowable<TicketPayBean> getTicketConfirm(@FieldMap HashMap<String, String> map);

    //购买门票-邀请人信息确认
    @FormUrlEncoded
    @POST("/api/ticket/confirm_list")
    Flowable<EdTicketConfirmListInfo> getTicketConfirmList(@Field("id") int id, @Field("ticket_share_id") int ticket_share_id);

    //票吧转赠取消列表
    @GET("api/ticket_exchange/cancel_list")
    Flowable<TicketSwapCancelListBean> getTicketExchangeCancelList(@Query("order_id") String orderId);

    //票吧转赠首页
    @GET("api/ticket_exchange/info")
    Flowable<TicketExchangeBean> getTicketExchangeInfo(@Query("order_id") int orderId);

    //场次选择列表
    @GET("api/ticket_exchange/select")
    Flowable<TicketSwapSelectBean> getTicketExchangeSelect();

    /**
     * No leading slash, so this resolves against the base URL's path like the other
     * ticket_exchange calls. The data field is parsed as a plain String, so a change to its JSON
     * shape on the server breaks parsing here.
     */
    @GET("api/ticket_exchange/rule")
    Flowable<BaseReponseRsp<String>> getTicketExchangeWeb();

    /**
     * 门票送人获取账户已认证的人
     *
     * @param id
     * @return
     */
    @GET("/api/ticket/people_list/")
    Flowable<TicketPeopleBean> getTicketListPeople(@Query("ticket_id") int id);

    //保存用户信息
    @FormUrlEncoded
    @POST("/api/contract/save_user_info")
    Flowable<BasisAccountBean> getTicketListPeople(@FieldMap HashMap<String, String> map);

    //订单状态列表
    @GET("/api/ticket/get_status_list")
    Flowable<EdOrderStatuesInfo> getTicketOrderListStataue();

    //票吧转赠详情数据获取
    @GET("api/ticket_exchange/detail")
    Flowable<TicketSwapDetailBean> getTicketSwapDetailData(@Query("id") int id);

    //票吧转赠选择列表
    @GET("api/ticket_exchange/get_list")
    Flowable<TicketSwapBean> getTicketSwapListData(@QueryMap HashMap<String, Object> params);

    /**
     * 获取消费者套餐
     *
     * @return
     */
    @GET("/api/agency/consumer_comb")
    Flowable<ConfirmBookingPromotionBean> getToProvideConsumer();

    //零售商升级供货商套餐
    @GET("/api/retail/upgrade_to_provider_combs")
    Flowable<BaseReponseRsp<ToProviderSetListBean>> getToProviderCombsList();


    //根据id获取零售商升级供货商套餐
    @GET("/api/retail/upgrade_to_provider_combs/{id}")
    Flowable<ConfirmBookingPromotionBean> getToProviderPromotion(@Path("id") int id);

    //申请零售商套餐列表
    @GET("/api/user/apply_retail")
    Flowable<BaseReponseRsp<ToRetailSetBean>> getToRetailCombsList();

    //经纬度反地址
    @GET("/api/tool/geocode")
    Flowable<LocationToolGeocodeBean> getToolGeocode(@QueryMap HashMap<String, Object> map);

    @POST("/api/data_system/workbench/user_core/top_list")
    Flowable<BaseReponseRsp<MemberListTotalBean>> getTopMemberList(@Body MemberListPutBodyBean body);

    /**
     * 游客首页banner
     *
     * @param deviceType 设备平台
     * @return
     */
    @GET("/api/tourist/banners")
    Flowable<BannerListBean> getTouristBanner(@Query("device_platform") int deviceType);

    /**
     * Takes no parameters. The data is one ScanTicketTypeBean inside BaseReponseRsp, not a list.
     */
    @GET("/api/verification/scanType")
    Flowable<BaseReponseRsp<ScanTicketTypeBean>> getTypeTickList();


    // 查询平台版本号
    @GET("/api/appVersion")
    Flowable<CheckVersionUpdateBean> getUpdateVersion();

    /**
     * 获取零售商升级供货商商品列表
     *
     * @return
     */
    @GET("/api/retail/upgrade_to_provider_goods")
    Flowable<BaseReponseRsp<UpGradeGoodListBean>> getUpgradeGoodList();

    //获取用户协议状态
    @GET("/api/user/user_agreement")
    Flowable<ResponseBoolBean> getUserAgreemrnt();

    //查看用户是否绑定手机
    @GET("/api/user/check_phone")
    Flowable<UserLoginStepBean> getUserBindPhoneStep();

    /**
     * 分类列表
     *
     * @return
     */
    @GET("/api/order_lottery/order_index_lottery_cate")
    Flowable<UserLotteryRecordTypeBean> getUserCateLottery();

    //确定领取
    @FormUrlEncoded
    @POST("/api/order_lottery/confirm_exchange")
    Flowable<ResponseBoolBean> getUserConfirmExchangeLottery(@Field("record_id") int record_id, @Field("awards_id") int awards_id, @Field("address_id") int address_id);

    //直接领取
    @GET("/api/order_lottery/exchange")
    Flowable<UserLotteryExchangeBean> getUserExchangeLottery(@Query("record_id") int record_id, @Query("awards_id") int awards_id);

    //大转盘首页数据
    @GET("/api/order_lottery/order_index_lottery")
    Flowable<UserLotteryLiveBean> getUserIndexLottery(@Query("page") int page, @Query("type") int type);

    //获取用户昵称
    @GET("/api/user/get_nickname")
    Flowable<GetUserInfoBean> getUserInfo();

    /**
     * 基础账户获取信息
     *
     * @return
     */
    @GET("/api/user/info/get")
    Flowable<InfoGetBean> getUserInfo2(@Query("is_register") int is_register);

    /**
     * 获取用户基础信息余额
     *
     * @return
     */
    @GET("/api/user/capital/balance")
    Flowable<UserInfoBalanceBean> getUserInfoBalance();

    //	用户（暂时）实名认证申请
    @FormUrlEncoded
    @POST("/api/user/info/temporary_apply")
    Flowable<ResponseBoolBean> getUserInfoTemporaryApply(@Field("name") String name, @Field("idcard") String idcard);

    // 用户登录步骤
    @GET("/api/user/login_step")
    Flowable<UserLoginStepBean> getUserLoginStep();


    //零售订单状态列表
    @GET("api/order/statuslist/customer_retail_sign")
    Flowable<BaseReponseRsp<List<ReplenishmentTabBean>>> getYun_CustomerOrderStatusTab();


    // 获取下一级会员是将信息
    @GET("/api/user/need_level_tips")
    Flowable<UserNeedLevelTipsBean> getUserNeedLevelTips();


    // 获取店铺配置信息
    @GET("/api/agency/shop/configs")
    Flowable<UserShopInfos> getUserShopInfos();


    //大转盘中奖列表
    @GET("/api/order_lottery/order_win_list")
    Flowable<UserLotteryRecordBean> getUserWinListLottery(@Query("page") int page, @Query("type_code") int type_code, @Query("lottery_id") int lottery_id);


    //获取通知弹窗的消息
    @GET("/api/click_notice/list")
    Flowable<BaseReponseRsp<List<WindowMsgBean>>> getWindowMsg(@Query("page") int page);

    //查看弹窗的消息详情
    @GET("/api/click_notice/detail")
    Flowable<BaseReponseRsp<WindowMsgBean>> getWindowMsgDetail(@Query("notice_id") String id);

    /**
     * 获取工作台数据
     *
     * @return
     */
    @GET("/api/data_system/workbench/index")
    Flowable<BaseReponseRsp<WorkBenchBean>> getWorkBenchData();

    /**
     * 服务代理考核指标-年最新
     *
     * @param year
     * @return
     */
    @GET("/api/data_system/workbench/performance_target/year_detail")
    Flowable<BaseReponseRsp<KpiYearsBean>> getWorkBenchKpiYearDetail(@Query("year") String year);


    /**
     * 服务代理考核指标-年列表
     *
     * @return
     */
    @GET("/api/data_system/workbench/performance_target/year_list")
    Flowable<BaseReponseRsp<KpiYearsBean>> getWorkBenchKpiYears();

    //	获取易宝银行卡列表
    @GET("/api/yee/bank/list")
    Flowable<InfoBankListBean> getYeeBankList();


    //	获取易宝热门银行列表
    @GET("/api/yee/hot/bank")
    Flowable<InfoBankListBean> getYeeHotBankList();

    //	获取易宝银行卡列表
    @GET("/api/yee/bank/list")
    Flowable<InfoBankListBean> getYeeBankList(@Query("bank_name") String bank_name);

    //获取易宝子银行卡列表
    @GET("/api/yee/sub/bank")
    Flowable<InfoSubBankListBean> getYeeSubBankList(@Query("province_id") String province_id,
                                                    @Query("city_id") String city_id,
                                                    @Query("bank_code") String bank_code,
                                                    @Query("sub_bank_name") String sub_bank_name);

    //查询pos收款详情
    @GET("/api/user/recharge/pos/details/{id}")
    Flowable<YibaoPayBean> getYibao(@Path("id") String id);

    //查询POS订单状态
    @GET("/api/user/recharge/pos/status/{id}")
    Flowable<YibaoPostBean> getYibaoOrderPay(@Path("id") String id);

    /**
     * 门票详情
     *
     * @return
     */
    @GET("/api/ticket/detail")
    Flowable<EdSignTrainingDetailInfo> getZqTicketDetail(@Query("id") int id, @Query("ticket_share_id") int ticket_share_id);

    /**
     * 生成待付订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/ticket/confirm")
    Flowable<EdSignTrainingDetailOrderInfo> getZqTicketDetailOrder(@FieldMap Map<String, Object> hashMap);

    /**
     * 一起签种菜单底部导航栏
     *
     * @param cate_id
     * @param page
     * @param type
     * @return
     */
    @GET("/api/ticket/index")
    Flowable<EdSignTrainingInfo> getZqTicketNavigationList(@Query("cate_id") String cate_id, @Query("page") int page, @Query("type") int type);

    //单个订单信息查看
    @GET("/api/ticket/order_detail")
    Flowable<EdSignTainingOrderDetailInfo> getZqOrderDetail(@Query("order_no") String order_no);

    //订单列表
    @GET("/api/ticket/order_list")
    Flowable<EdSignUpTrainingOrderListInfo> getZqTicketOrderList(@Query("status_code") String status_code, @Query("page") int page);

    //订单列表
    @GET("/api/ticket/order_list")
    Flowable<EdSignUpTrainingOrderListInfo> getZqTicketOrderList(@QueryMap HashMap<String, Object> params);

    //取消订单
    @FormUrlEncoded
    @POST("/api/ticket/cancel")
    Flowable<ResponseBoolBean> getZqTicketOrderListCancel(@Field("order_no") String order_no);

    //删除订单
    @GET("/api/ticket/order_del")
    Flowable<ResponseBoolBean> getZqTicketOrderListDel(@Query("order_no") String order_no);

    /**
     * 收益佣金列表
     *
     * @return
     */
    @GET("/api/agency/logs/earningsCommission")
    Flowable<DistributionIncomeBean> getearningsCommission(@Query("page") int pager);

    /**
     * 收益佣金列表
     *
     * @return
     */
    @GET("/api/agency/logs/earningsCommission")
    Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> getearningsCommissionNew(@QueryMap HashMap<String, Object> params);

    /**
     * 收益详情
     *
     * @return
     */
    @GET("/api/agency/logs/earnings_detail/{id}")
    Flowable<EarningsDetailBean> getearningsDetail(@Path("id") String id, @QueryMap HashMap<String, Object> params);


    /**
     * 认证信息
     *
     * @return
     */
    @GET("/api/user/info_apply_update")
    Flowable<RealInfoBean> getrealInfo();


    /**
     * 领取奖励页面（点击）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/giftGetDetails")
    Flowable<GiftGetDetailsBean> giftGetDetails(@Field("id") int id);

    /**
     * 免费领取、发货
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/giftOrder")
    Flowable<GiftOrderBean> giftOrder(@Field("id") int id, @Field("address_id") int address_id);

    //搜索商品
    @GET("/api/goods_seach")
    Flowable<GoodsSearchBean> goodsSearch(@Query("search") String search);

    /**
     * 代理分享-帮助中心-详情接口
     *
     * @param id
     * @return
     */
    @GET("/api/helps/{id}")
    Flowable<HelperDetailBean> helpDetail(@Path("id") int id);


}
