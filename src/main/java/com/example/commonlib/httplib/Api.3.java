package com.example.commonlib.httplib;
import com.example.commonlib.httplib.bean.MemberPersonalAllBean;
import com.example.commonlib.httplib.bean.OssBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyInvoiceListBean;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeListOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.CashMsg;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomArrangeInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomArrangeMonthInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomListInfo;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSaleSummryBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSpecialBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallConfigsBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InternationalCodeInfo;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.IsOpenSchoolBean;
import com.example.commonlib.httplib.bean.beanresponse.LatticeBean;
import com.example.commonlib.httplib.bean.beanresponse.LearRankDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningDateWindowBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.LogoutInfo;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubmit;
import com.example.commonlib.httplib.bean.beanresponse.MakerCenterInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.MaketQuDaoJiFenBean;
import com.example.commonlib.httplib.bean.beanresponse.MaketSubsidyBean;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;
import com.example.commonlib.httplib.bean.beanresponse.MarketHistoricalBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyDetailDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyListDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyNuclearSalesBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplySignBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetConfigurationDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomStatusListBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetnoticeDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListPutBodyBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListScreenBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListTotalBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberListUserBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberPageIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberProfileBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailCouponTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailInventoryBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailPersonnelBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailStudyBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTradingBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberStockAllBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberUpgradePathBean;
import com.example.commonlib.httplib.bean.beanresponse.MenuBean;
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean;
import com.example.commonlib.httplib.bean.beanresponse.MsgContentBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.NewGuidanceClassListBean;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaListBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.example.commonlib.model.GuideIndexBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

// Retrofit endpoint declarations for the app's network calls.
public interface Api {


    // 获取新手指引首页
    @GET("/schoolapi/guide/index")
    Flowable<BaseReponseRsp<GuideIndexBean>> getGoGuideIndex();

    /**
     * Any null argument is left out of the query string rather than sent as an empty value. The
     * result is a list inside BaseReponseRsp. Nothing is requested until the Flowable is
     * subscribed, and each subscription sends a new request.
     */
    @GET("/api/data_system/workbench/goods_sale_summary")
    Flowable<BaseReponseRsp<List<GoodsSaleSummryBean>>> getGoodsSaleSummary(@Query("dateType") String dateType,
            @Query("date") String date, @Query("goodsType") String goodsType, @Query("sort") String sort);

    /**
     * getMineGoods uses this same GET path but parses it into MineGoodsNumBean. Both beans must
     * keep matching the one response shape. The response is not wrapped in BaseReponseRsp.
     */
    @GET("/api/agency/user/goods/special")
    Flowable<GoodsSpecialBean> getGoodsSpecial();

    //HQ补货批发订单状态数量
    @GET("/api/overseamall/order/statuslist/customer_retail_sign")
    Flowable<BaseReponseRsp<List<ReplenishmentTabBean>>> getHQGlobal_OrderStatusTab();

    //HQ补货批发订单列表
    @GET("/api/agency/orders/overseamall_customer_order")
    Flowable<DistributionOrderaBean> getHQGlobal_OrderList(@QueryMap HashMap<String, Object> params);

    //HQ补货批发订单详情
    @GET("/api/agency/orders/overseamall_customer_order_detail")
    Flowable<AllOrderDetailBean> getHQGlobal_OrderDetail(@Query("id") int id);


    /**
     * The object list is wrapped in BaseReponseRsp, while detail rows for one object come from
     * getInfoCollectDetail.
     */
    @GET("/api/info_collect/objects")
    Flowable<BaseReponseRsp<List<InfoCollectListBean>>> getInfoCollectList();

    /**
     * Each map value is sent as its toString() text. Because values are Object, a number or
     * boolean goes out as plain text, for example 5 becomes "5". A null key or value throws, where
     * an absent key just drops the parameter.
     */
    @GET("/api/info_collect/object_data")
    Flowable<BaseReponseRsp<InfoCollectListDetailBean>> getInfoCollectDetail(@QueryMap HashMap<String, Object> params);

    /**
     * 信息采集配置
     */
    @GET("/api/agency/shop/configs")
    Flowable<InfoConfigBean> getInfoConfig();


    /**
     * 分期购买配置
     */
    @GET("/api/period_order/configs")
    Flowable<BaseReponseRsp<InstallConfigsBean>> getInstallConfig();

    //分期产品列表
    @GET("/api/period_order/stock_plans_list")
    Flowable<BaseReponseRsp<List<PeriodStockPlansGoodBean>>> getInstallStockList();


    //计算运费
    @POST("/api/period_order/express")
    Flowable<BaseReponseRsp<List<InstallExpressBean>>> getInstallExpressMoney(@Body ConfirmInstallSubmitBean map);


    //计算库存物流运费
    @POST("/api/period_order/stock_plans_express")
    Flowable<BaseReponseRsp<List<InstallExpressBean>>> getInventoryPickupExpressMoney(@Body ConfirmInstallSubmitBean map);

    //获取国际号码
    @GET("/api/international/code")
    Flowable<InternationalCodeInfo> getInternationalCode();


    /**
     * 华为云OSS配置获取
     */
    @GET("/api/getUploadConfv2")
    Flowable<BaseReponseRsp<OssBean>> getHuaweiYunOss(@QueryMap HashMap<String, String> param);


    //自助开票
    @GET("/api/autonomy_invoice/info")
    Flowable<BaseReponseRsp<InvoiceApplyBean>> getInvoiceApplyInfo();

    //查询申请记录列表
    @GET("/api/autonomy_invoice/applyList")
    Flowable<BaseReponseRsp<List<ApplyInvoiceListBean>>> getInvoiceApplyList(@Query("page") int page);

    //查询申请记录列表详情
    @GET("/api/autonomy_invoice/applyDetail")
    Flowable<BaseReponseRsp<InvoiceApplyDetailBean>> getInvoiceApplyListDetail(@Query("id") String id);

    //判断有没有权限
    @GET("/api/autonomy_invoice/applyStatus")
    Flowable<BaseReponseRsp<IsOpenSchoolBean.DataBean>> getInvoiceApplyStatus();

    //自助开票  查询开票银行信息
    @GET("/api/autonomy_invoice/showBank")
    Flowable<BaseReponseRsp<InvoicePaymentInfoBean>> getInvoicePaymentCollectionDetail(@Query("id") String id);

    //自助开票  查询开票银行列表信息
    @GET("/api/autonomy_invoice/bankList")
    Flowable<BaseReponseRsp<List<InvoicePaymentInfoBean>>> getInvoicePaymentCollectionList();

    //获取大区列表
    @GET("/api/refund/kaList")
    Flowable<BaseReponseRsp<List<RefundKaListBean>>> getKaList(@Query("refund_id") String refund_id, @Query("department_id") String department_id);

    /**
     * Unlike the other paths, this one has no leading slash. Retrofit resolves it against the base
     * URL's own path, so it keeps any path segments in the base URL. Paths that start with "/"
     * replace those segments from the host root.
     */
    @GET("api/index/lattice")
    Flowable<LatticeBean> getLattice();

    //获取新手练习弹框
    @GET("/api/helps")
    Flowable<NewGuidanceClassListBean> getLeaningCenter(@Query("cat") int cat, @Query("page") int page);

    /**
     * 学员工作台 学习日历
     */
    @GET("/api/data_system/workbench/learn/learn_date_map")
    Flowable<BaseReponseRsp<LearningDateWindowBean>> getLearningDateWindowData(@Query("year") String year);

    /**
     * 学员工作台首页数据
     */
    @GET("/api/data_system/workbench/learn/index")
    Flowable<BaseReponseRsp<LearningManagerBean>> getLearningManagerMainData();

    /**
     * 学员工作台时间范围筛选数据
     */
    @GET("/api/data_system/workbench/learn/range_data")
    Flowable<BaseReponseRsp<LearningManagerBean>> getLearningManagerRankData(@Query("dateType") String blankCardRecharge, @Query("date") String address);

    /**
     * 学习排行详情页面 头部轮播数据
     */
    @GET("/api/data_system/workbench/learn/rank_banner")
    Flowable<BaseReponseRsp<List<BannerListBean.DataBean>>> getLearningRankDetailBannerData();

    /**
     * 学习排行详情页面
     * 头部学习排行榜详情主要数据
     */
    @GET("/api/data_system/workbench/learn/rank")
    Flowable<BaseReponseRsp<LearRankDetailBean>> getLearningRankDetailData();

    /**
     * 学习排行列表页面
     */
    @GET("/api/data_system/workbench/learn/rank_list")
    Flowable<BaseReponseRsp<LearningManagerBean>> getLearningRankListData();


    //升级弹幕数据获取
    @GET("/api/bullet_screen/upgrade")
    Flowable<BaseReponseRsp<LevelUserDanMu>> getLevelScrollingList();

    //查询溯源码
    @GET("/api/barcode_tracing/list")
    Flowable<BaseReponseRsp<List<BarCodeListOrderBean>>> getListBarCode(@Query("code") String recode);

    /**
     * Loads the logout application state. The send_code and apply_submit calls below are the later
     * steps of the same flow.
     */
    @GET("/api/user_logout/apply")
    Flowable<BaseReponseRsp<LogoutInfo>> getLogoutApply();

    //申请注销   放弃出资额
    @FormUrlEncoded
    @POST("/api/user_logout/give_up_capital")
    Flowable<BaseReponseRsp<String>> getLogoutCapital(@Field("password") String password);

    //申请注销获取提示信息
    @GET("/api/user_logout/cash_msg")
    Flowable<BaseReponseRsp<CashMsg>> getLogoutCashInfo();

    @FormUrlEncoded
    @POST("/api/user_logout/send_code")
    Flowable<BaseReponseRsp<String>> getLogoutCode(@Field("captcha") String captcha, @Field("key") String key,
                                                  @Field("phone_code") String phone_code,
                                                  @Field("phone") String phone,
                                                  @Field("email") String email);




    /**
     * This overload posts to the same endpoint as the field-by-field overload above, with the keys
     * set by the caller. A null key or value in the map makes Retrofit throw
     * IllegalArgumentException, so leave out unused keys instead of mapping them to null.
     */
    @FormUrlEncoded
    @POST("/api/user_logout/send_code")
    Flowable<BaseReponseRsp<String>> getLogoutCode(@FieldMap HashMap<String ,String> params);


    //申请注销获取提示信息
    @GET("/api/user_logout/logout_msg")
    Flowable<BaseReponseRsp<CashMsg>> getLogoutMsg();

    //提交注销申请
    @FormUrlEncoded
    @POST("/api/user_logout/apply_submit")
    Flowable<BaseReponseRsp<LogoutSubmit>> getLogoutSubmit(
            @Field("type_id") String type_id, @Field("type_msg") String type_msg
    );

    //商城升级协议商品列表
    @GET("/api/retail/upgrade_to_provider_comb")
    Flowable<BaseReponseRsp<MallRetailShopNestBean>> getMallRetailShopList();

    //商城升级协议商品详情
    @GET("/api/retail/upgrade_to_provider_comb/goods_detail/{goods_id}")
    Flowable<BaseReponseRsp<MallGoodDetail>> getMallGoodDetail(@Path("goods_id") String goods_id);

    //商城升级协议商品规格列表
    @GET("/api/goods_ssku/{goods_id}")
    Flowable<BaseReponseRsp<List<MallGoodSkuBean>>> getMallGoodSkuList(@Path("goods_id") String goods_id);

    /**
     * 商城协议套餐确认下单
     */
    @FormUrlEncoded
    @POST("/api/retail/upgrade_to_provider_comb/confirm_goods")
    Flowable<BaseReponseRsp<MallNestOrderConfirm>> getMallNestOrder(@FieldMap HashMap<String, String> map);

    /**
     * 商城协议套餐待升级确认
     */
    @GET("/api/retail/upgrade_to_provider_comb/waiting_pay_order/{order_id}")
    Flowable<BaseReponseRsp<MallNestOrderConfirm>> getMallNestOrder_detail(@Path("order_id") String goods_id);

    //系统消息
    @GET("/api/agency/messages")
    Flowable<MallMsgBean> getMallSysMsg(@Query("page") int page);

    //商城升级协议商品列表 -- 游客
    @GET("/api/tourist/upgrade_to_provider_comb")
    Flowable<BaseReponseRsp<MallRetailShopNestBean>> getMallTouristShopList();

    //商城升级协议商品详情 -- 游客
    @GET("/api/tourist/upgrade_to_provider_comb/goods_detail/{goods_id}")
    Flowable<BaseReponseRsp<MallGoodDetail>> getMallTouristGoodDetail(@Path("goods_id") String goods_id);

    /**
     * The help category list is parsed directly into MakerCenterInfoBean without the
     * BaseReponseRsp wrapper.
     */
    @GET("/api/help/categorys")
    Flowable<MakerCenterInfoBean> getMarkerCenter();


    /**
     * Bonus statistics are read as a bare MaketSubsidyBean, not wrapped in BaseReponseRsp.
     */
    @GET("/api/agency/bonus/statistics")
    Flowable<MaketSubsidyBean> getMarketData();

    /**
     * Both values are posted as form fields, not as query parameters. Retrofit converts the ints
     * to text, so page 3 is sent as page=3.
     */
    @FormUrlEncoded
    @POST("/api/agency/bonuses")
    Flowable<MarketHistoricalBean> getMarketHistorical(@Field("type") int type, @Field("page") int page);

    /**
     * The int passed as type fills the {id} path segment, and page is added as a query parameter.
     * For example, type 2 and page 1 request /api/agency/integral/2?page=1.
     */
    @GET("/api/agency/integral/{id}")
    Flowable<MaketQuDaoJiFenBean> getMarketQuDao(@Path("id") int type, @Query("page") int page);

    //会议申请   配置信息
    @GET("/api/meeting_apply/configure")
    Flowable<MeetConfigurationDataBean> getMeetApplyData();

    /**
     * The String id is substituted into {id}. A null id throws IllegalArgumentException when the
     * call is built, so callers must pass a non-null value.
     */
    @GET("/api/meeting_apply/info/{id}")
    Flowable<MeetApplyInfoBean> getMeetApplyInfo(@Path("id") String id);


    //会议申请   会议申请详情列表
    @GET("/api/meeting_apply/{id}")
    Flowable<MeetApplyDetailDataBean> getMeetApplyListData(@Path("id") int id);

    //会议申请   会议申请列表
    @GET("/api/meeting_apply")
    Flowable<MeetApplyListDataBean> getMeetApplyListData(@Query("status_code") String status_code, @Query("page") int page);

    //获取会议注意事项
    @GET("/api/meeting_apply/notice")
    Flowable<MeetnoticeDataBean> getMeetApplyNitice();

    //会议申请   摇一摇签到
    @GET("/api/meeting_apply/meeting_sign")
    Flowable<MeetApplySignBean> getMeetApplySign();

    //核销统计
    @FormUrlEncoded
    @POST("/api/meeting_apply/ticket_list")
    Flowable<MeetApplyNuclearSalesBean> getMeetApplyTicketList(@Field("id") int id, @Field("type") int type, @Field("page") int page);


    //签到会议室预约
    @GET("/api/meetingroom_members")
    Flowable<BaseReponseRsp<MeetRoomSitePeopleBean>> getMeetRoomBookPeople(@Query("page") int page);

    /**
     * 获取全部会议室
     */
    @GET("/api/meetingroom/get_status_list")
    Flowable<BaseReponseRsp<List<MeetRoomStatusListBean>>> getMeetRoomList();

    //会议手机号码列表
    @GET("/api/meetingroom/order/{order_id}/members")
    Flowable<BaseReponseRsp<List<String>>> getMeetRoomOrderPeopleList(@Path("order_id") String order_id);

    /**
     * The day schedule for one room. The id goes into the path and date goes in the query. With a
     * null date the query parameter is left out.
     */
    @GET("/api/meetingroom/details/{id}")
    Flowable<GetMeetingroomArrangeInfo> getMeetingroomArrange(@Path("id") int id, @Query("date") String date);

    /**
     * This is the month view for the same room id as the day schedule above. It keeps the same id
     * and date parameter layout, only under a different path segment.
     */
    @GET("/api/meetingroom/month/{id}")
    Flowable<GetMeetingroomArrangeMonthInfo> getMeetingroomArrangeMonth(@Path("id") int id, @Query("date") String date);

    /**
     * /api/meetingroom/{id} sits under the same prefix as the list endpoint below. The int id
     * keeps this request from resolving to the bare list path.
     */
    @GET("/api/meetingroom/{id}")
    Flowable<GetMeetingroomDetailInfo> getMeetingroomDetail(@Path("id") int id, @Query("date") String date);

    /**
     * Fetches the full room list with no parameters. The response is parsed straight into its bean
     * without the BaseReponseRsp wrapper.
     */
    @GET("/api/meetingroom")
    Flowable<GetMeetingroomListInfo> getMeetingroomList();

    //获取首页数据
    @GET("/api/data_system/workbench/user_core/index")
    Flowable<BaseReponseRsp<MemberPageIndexBean>> getMemberDetail();

    //公用诊断详情
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_business_advisor")
    Flowable<BaseReponseRsp<String>> getMemberDetailBusiness(@Field("user_id") String id, @Field("tag_type") String tag_type, @Field("page") int page);


    //详情页面基础资料数据
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail")
    Flowable<BaseReponseRsp<MemberShipDetailBean>> getMemberDetailIndex(@Field("user_id") String id);

    //获取会员资料
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/information_detail")
    Flowable<BaseReponseRsp<MemberProfileBean>> getMemberDetailInformation(@Field("user_id") String id);

    //获取会员学习分析
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_learn_analysis")
    Flowable<BaseReponseRsp<MemberShipDetailStudyBean>> getMemberDetailLearn(@Field("user_id") String id);

    //获取会员库存分析
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_stock_analysis")
    Flowable<BaseReponseRsp<MemberShipDetailInventoryBean>> getMemberDetailStock(@Field("user_id") String id);

    //获取交易记录
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_transaction_record")
    Flowable<BaseReponseRsp<List<MemberShipDetailTradingBean>>> getMemberDetailTransaction(@Field("user_id") String id, @Field("page") int page);


    /**
     * Personnel analysis for a single user, posted as a form field. The full breakdown comes from
     * the map-based call further down.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_user_analysis")
    Flowable<BaseReponseRsp<MemberShipDetailPersonnelBean>> getMemberDetailUser(@Field("user_id") String id);


    //会员列表数据
    @POST("/api/data_system/workbench/user_core/list")
    Flowable<BaseReponseRsp<MemberListTotalBean>> getMemberList(@Body MemberListPutBodyBean bean);


    /**
     * The caller supplies every form field in the map. A null value for any key throws before the
     * request is sent.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_user_analysis_list")
    Flowable<BaseReponseRsp<MemberPersonalAllBean>> getMemberPersonAll(@FieldMap HashMap<String,String> map);

    //会员筛选项条件获取
    @GET("/api/data_system/workbench/user_core/list_screen")
    Flowable<BaseReponseRsp<MemberListScreenBean>> getMemberScreen();

    /**
     * A paged search. A null search_name is left out of the form body, and page is always sent
     * because it is an int.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/search_list")
    Flowable<BaseReponseRsp<List<MemberListUserBean>>> getMemberSearchList(@Field("search_name") String search_name, @Field("page") int page);

    //会员优惠券列表
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/user_coupon_list")
    Flowable<BaseReponseRsp<List<MemberShipDetailCouponBean>>> getMemberShipDetailCouponList(@Field("user_id") String id, @Field("coupon_type") int coupon_type);


    //获取会员优惠券类型
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/user_coupon_type")
    Flowable<BaseReponseRsp<MemberShipDetailCouponTypeBean>> getMemberShipDetailCouponType(@Field("user_id") String id);



    //获取会员库存分析列表
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_stock_analysis_list")
    Flowable<BaseReponseRsp<List<MemberStockAllBean>>> getMemberStockAll(@Field("user_id") String id);

    //会员升级路径主页面
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/upgrade_path")
    Flowable<BaseReponseRsp<List<MemberUpgradePathBean>>> getMemberUpgradePathList(@Field("user_id") String id);

    /**
     * 学习搜索列表
     */
    @GET("/api/agency/materialses/menu")
    Flowable<BaseReponseRsp<MenuBean>> getMenuList();


    //自有超店数量
    @GET("/api/agency/user/goods/special")
    Flowable<MineGoodsNumBean> getMineGoods();

    /**
     * 我的
     */
    @GET("/api/users")
    Flowable<MyInfos> getMineInfo();

    /**
     * Earnings data maps straight into WalletManageBean, with no BaseReponseRsp wrapper around it.
     */
    @GET("/api/agency/user/earnings")
    Flowable<WalletManageBean> getMineKeTiX();

    /**
     * The int id fills the path segment. For example, id 12 requests /api/notices/12.
     */
    @GET("/api/notices/{id}")
    Flowable<MsgContentBean> getMsgContent(@Path("id") int id);

    //我的银行卡  详情
    @FormUrlEncoded
    @POST("/api/user/bankcards/detail")
    Flowable<BaseReponseRsp<PayCardItemBean>> getMyBankCardDetail(@FieldMap HashMap<String, Object> map);

    //我的银行卡列表
    @GET("/api/user/bankcards")
    Flowable<BaseReponseRsp<List<PayCardItemBean>>> getMyBankCardList();


}
