package com.example.commonlib.httplib;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceOrderInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BindDetailServiceBean;
import com.example.commonlib.httplib.bean.beanresponse.ChildInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.ChurnCustomerBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ContractSignReturnInfo;
import com.example.commonlib.httplib.bean.beanresponse.DistributionIncomeBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBeanIndex;
import com.example.commonlib.httplib.bean.beanresponse.MyReferrerBean;
import com.example.commonlib.httplib.bean.beanresponse.MyRetailSubBean;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoppingNoticeBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoubaPopTips;
import com.example.commonlib.httplib.bean.beanresponse.OtherToolsBean;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PayTypeSelectInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayWayALL;
import com.example.commonlib.httplib.bean.beanresponse.PaypalBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupAddressDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.PictureMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.PicturePopularizeBean;
import com.example.commonlib.httplib.bean.beanresponse.PowerAndPolicyBean;
import com.example.commonlib.httplib.bean.beanresponse.PriceStandardBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyAllBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyDetailMessageBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyListBean;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseAddPutNetBean;
import com.example.commonlib.httplib.bean.beanresponse.QYKFStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.QueryUpBean;
import com.example.commonlib.httplib.bean.beanresponse.RedPointBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundProgressDetail;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailLevelMoneyBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailStoreGoodsListBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailTrueMessageBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeListBean;
import com.example.commonlib.httplib.bean.beanresponse.ReviewContentNetBen;
import com.example.commonlib.httplib.bean.beanresponse.ReviewDateBean;
import com.example.commonlib.httplib.bean.beanresponse.RewardDetail;
import com.example.commonlib.httplib.bean.beanresponse.RewardListBean;
import com.example.commonlib.httplib.bean.beanresponse.RewardRuleBean;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterListBean;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterTabsBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleCalendarCardMainBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenuOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueChartBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueRankBean;
import com.example.commonlib.httplib.bean.beanresponse.SaleRevenueTableBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceApplyForListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceContractListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServicePartnerListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceProspectiveCustomerListBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessPerformanceBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreShopBean;
import com.example.commonlib.httplib.bean.beanresponse.VideoPlayCommerGuidance;
import com.example.commonlib.httplib.bean.mallBean.BusinessSelectionSignBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every method returns a Flowable, which needs an RxJava 2 call adapter on the Retrofit instance.
 * With that adapter, nothing is sent until subscription, and each new subscription sends the
 * request again. Some responses come wrapped in BaseReponseRsp and others as bare beans, so
 * callers read the payload differently per method.
 */
public interface Api {
    /**
     * Returns the bean directly, without the BaseReponseRsp wrapper.
     */
    @GET("/api/tool_test")
    Flowable<OtherToolsBean> getOtherTools();

    /**
     * An int path value cannot be null, and it is written as its decimal text, so order 42
     * requests ".../getOrderPopTips/42".
     */
    @GET("/api/agency/orders/getOrderPopTips/{order_id}")
    Flowable<BaseReponseRsp<OrderShoubaPopTips>> getOrderDetailShoubaPopTips(@Path("order_id") int order_id);

    @POST("/api/shop_additional_goods/retail/goods")
    Flowable<BaseReponseRsp<AdditionalActBean>> getRetailShopAddGoodList(@Body PurchaseAddPutNetBean bean);

    @POST("/api/shop_additional_goods/provider/goods")
    Flowable<BaseReponseRsp<AdditionalActBean>> getProviderShopAddGoodList(@Body PurchaseAddPutNetBean bean);

    /**
     * The list is parsed from the data of the BaseReponseRsp wrapper. The element order is
     * whatever the server sends.
     */
    @GET("/api/order/statuslist/customer_sign")
    Flowable<BaseReponseRsp<List<ReplenishmentTabBean>>> getReplenishmentTab();

    /**
     * Retrofit rejects a query map with a null key or value by throwing IllegalArgumentException,
     * so every entry needs a value. Leave out a key rather than storing null.
     */
    @GET("/api/cloudmall/distributor/orders/shouba")
    Flowable<DistributionOrderaBean> getReplenishment_ShoubaOrder(@QueryMap HashMap<String, Object> m);

    @GET("/api/agency/replenish/customer_order")
    Flowable<DistributionOrderaBean> getReplenishrder(@QueryMap HashMap<String, Object> m);

    @GET("/api/agency/orders/customer_order")
    Flowable<DistributionOrderaBean> getRetailOrders(@QueryMap HashMap<String, Object> m);

    /**
     * Shares the endpoint with the three-argument getPayWay overload further down. Both return
     * PayTypeSelectInfo, so parameters differ only in how they are supplied.
     */
    @GET("/api/pay_way")
    Flowable<PayTypeSelectInfo> getPayWay(@QueryMap HashMap<String, Object> m);

    @GET("/api/pay_way_list")
    Flowable<BaseReponseRsp<PayWayALL>> getPayWayListNew(@QueryMap HashMap<String, Object> m);

    /**
     * id is sent as a query parameter, not a path segment, unlike getRetentionOrderRetail.
     */
    @GET("/api/cloudmall/distributor/orders/detail")
    Flowable<AllOrderDetailBean> getReplenishment_ShoubaOrderDetail(@Query("id") int id);

    @GET("/api/new/confirms/retail_order")
    Flowable<AllOrderListBean> getMyOrdersDetailNew(@QueryMap HashMap<String, Object> m);

    @GET("/api/read_all_notice")
    Flowable<BaseReponseRsp<String>> getReadAllMsg();

    @GET("/api/notices/read")
    Flowable<BaseReponseRsp<String>> getReadSystemMsg(@Query("notice_id") int id);

    @GET("/api/orders")
    Flowable<AllOrderListBean> getMyOrdersDetail(@QueryMap HashMap<String, Object> m);

    @GET("/api/index/first_order_pop")
    Flowable<BaseReponseRsp<OrderShoubaPopTips>> getOrderFirstBuyPopTips();

    @GET("/api/agency/shopping_notice")
    Flowable<BaseReponseRsp<OrderShoppingNoticeBean>> getOrderShoppingNotice();

    @GET("/api/privacy/user/userPrivacyList")
    Flowable<BaseReponseRsp<PrivacyAllBean>> getPrivacyList();

    @GET("/api/privacy/user/detail")
    Flowable<BaseReponseRsp<PrivacyDetailMessageBean>> getPrivacyListDetail();

    @GET("/api/privacy/user/protocolPolicyList")
    Flowable<BaseReponseRsp<List<PrivacyListBean>>> getPrivacyList_2();

    @GET("/api/training_camp/ruleInfo")
    Flowable<BaseReponseRsp<RewardRuleBean>> getRewardRuleInfo();

    /**
     * Unlike most query maps here, values must be strings.
     */
    @GET("/api/training_camp/list")
    Flowable<BaseReponseRsp<List<RewardListBean>>> getMyRewardList(@QueryMap HashMap<String, String> m);

    @GET("/api/training_camp/detail")
    Flowable<BaseReponseRsp<RewardDetail>> getRewardDetail(@Query("id") String id);

    @GET("/api/take_examine/address_detail")
    Flowable<BaseReponseRsp<PickupAddressDetailBean>> getPickupDetail();

    @GET("/api/take_evaluation/assess_detail")
    Flowable<BaseReponseRsp<ShippingProcessPerformanceBean>> getProcessAssess_detail();

    @GET("/api/take_evaluation/agree_detail")
    Flowable<BaseReponseRsp<ShippingProcessBean>> getProcessAgree_detail();

    @GET("/api/refund/faceRefundIndex")
    Flowable<BaseReponseRsp<CloudFaceBean>> getRefundFaceService();

    @GET("/api/refund/applyProgress")
    Flowable<BaseReponseRsp<RefundProgressDetail>> getProgressDetail(@Query("refund_id") String refundId);

    @GET("/api/refund/applyAuditDetail")
    Flowable<BaseReponseRsp<RefundExamineDetailBean>> getRefundExamineDetail(@Query("refund_id") String refundId);

    @GET("/api/refund/applyStockRefundVerify")
    Flowable<BaseReponseRsp<RefundStatusBean>> getRefundStatus();

    @GET("/api/data_system/workbench/yesterday_review/list")
    Flowable<BaseReponseRsp<List<ReviewDateBean>>> getReviewDates();

    @GET("/api/data_system/workbench/yesterday_review/unbind_users")
    Flowable<BaseReponseRsp<List<ChurnCustomerBean>>> getReviewUnbindUsers(@Query("date") String date);

    @GET("/api/data_system/workbench/yesterday_review/detail")
    Flowable<BaseReponseRsp<ReviewContentNetBen>> getReviewMainData(@Query("date") String date);

    @GET("/api/data_system/workbench/rule_center/type")
    Flowable<BaseReponseRsp<List<RulerCenterTabsBean>>> getRulerCenterTabs();

    @GET("/api/data_system/workbench/sales_calendar/index_v2")
    Flowable<BaseReponseRsp<SaleCalendarCardMainBean>> getSaleCalendarMainData(@Query("month") String month);

    @GET("/api/data_system/workbench/sales_calendar/performance_target")
    Flowable<BaseReponseRsp<SaleCalendarBean>> getSaleCalendarTargetsData(@Query("month") String month);

    @GET("/api/data_system/workbench/sales_calendar/events_v2")
    Flowable<BaseReponseRsp<List<SaleCalendarBean>>> getSaleCalendarDayEventsData(@Query("month") String month);

    @GET("/api/data_system/workbench/sales_calendar/calender_events")
    Flowable<BaseReponseRsp<List<SaleCalendarBean>>> getSaleCalendartData(@Query("month") String month);

    @GET("/api/data_system/workbench/sales_calendar/event_show/{id}")
    Flowable<BaseReponseRsp<SaleCalendarBean>> getSaleCalendarDayEventData(@Path("id") String id);

    @GET("/api/data_system/workbench/sales_calendar/company_event_show/{id}")
    Flowable<BaseReponseRsp<SaleCalendarBean>> getSaleCalendarCompanyEventData(@Path("id") String id);

    @GET("/api/data_system/workbench/marketing_income/detail")
    Flowable<BaseReponseRsp<SaleRevenueBean>> getSalesRevenueDetailData(@Query("dateType") String dateType, @Query("date") String date);

    @GET("/api/data_system/workbench/marketing_income/index")
    Flowable<BaseReponseRsp<SaleRevenueBean>> getSalesRevenueTopData();

    /**
     * type, date and dateType are each omitted when null, so the server sees only the parameters
     * that were set.
     */
    @GET("/api/data_system/workbench/marketing_income/table_data")
    Flowable<SaleRevenueTableBean> getSalesRevenueTableData(@Query("dateType") String dateType, @Query("date") String date, @Query("type") String type);

    @GET("/api/data_system/workbench/marketing_income/chart_data")
    Flowable<SaleRevenueChartBean> getSalesRevenueChartData(@Query("dateType") String dateType, @Query("date") String date, @Query("source") String source, @Query("type") String type);

    /**
     * Overload of the same endpoint. The map form lets callers send any set of parameters, and the
     * three-argument form below sends only dateType, date and type.
     */
    @GET("/api/data_system/workbench/marketing_income/user_rank_list")
    Flowable<SaleRevenueRankBean> getSalesRevenueRankData(@QueryMap HashMap<String, Object>m);

    /**
     * A null argument here is left out of the query string rather than sent as empty.
     */
    @GET("/api/data_system/workbench/marketing_income/user_rank_list")
    Flowable<SaleRevenueRankBean> getSalesRevenueRankData(@Query("dateType") String dateType, @Query("date") String date, @Query("type") String type);

    @GET("/api/data_system/workbench/marketing_income/user_order_list")
    Flowable<BaseReponseRsp<SaleRevenuOrderBean>> getSalesRevenueOrderData(@Query("dateType") String dateType, @Query("date") String date, @Query("user_id") String userId, @Query("type") String type);

    @GET("/api/data_system/workbench/marketing_income/servicer_refund_list")
    Flowable<SaleRevenueRankBean> getSalesReturnData(@QueryMap HashMap<String, Object>m);

    @GET("/api/data_system/workbench/marketing_income/servicer_refund_order_list")
    Flowable<BaseReponseRsp<SaleRevenuOrderBean>> getSalesReturnOrderData(@Query("dateType") String dateType, @Query("date") String date, @Query("user_id") String userId);

    @GET("/api/data_system/workbench/rule_center/list")
    Flowable<BaseReponseRsp<List<RulerCenterListBean>>> getRulerCenterList(@Query("type_id") String id, @Query("code") String code);

    @GET("/api/data_system/workbench/rule_center/detail")
    Flowable<BaseReponseRsp<RulerCenterListBean>> getRulerCenterDetail(@Query("id") String id, @Query("code") String code);

    @GET("/api/refund/debt/list")
    Flowable<BaseReponseRsp<ReturnRechargeListBean>> getReturnRechargeList(@QueryMap HashMap<String, String> m);

    @GET("/api/refund/debt/info")
    Flowable<BaseReponseRsp<ReturnRechargeDetailBean>> getReturnRechargeInfo(@Query("audit_id") String audit_id);

    /**
     * With no leading slash, Retrofit resolves this path against the base URL's own path. Paths
     * that start with a slash replace the base URL's path instead, so the two forms only match
     * when the base URL ends at the host.
     */
    @GET("api/replenish_apply_order/info/{order_id}")
    Flowable<ApplyReplaceOrderInfoBean> getReplenishApplyOrderInfo(@Path("order_id") String order_id);

    /**
     * Relative path, resolved like the replenish order info request. The bean is serialized as the
     * JSON body by the converter registered on the Retrofit instance.
     */
    @POST("api/replenish/query_up")
    Flowable<QueryUpBean> getQuery_up(@Body ConfirmBookingGoodsSubmitBean bean);

    //	零售店铺信息
    @GET("/api/retail/infos")
    Flowable<StoreShopBean> getRetailInfos();

    @GET("/api/new/retail_choose_goods")
    Flowable<RetailStoreGoodsListBean> getRetailGoods();

    @GET("api/new/retail/retail_level_money")
    Flowable<RetailLevelMoneyBean> getRetailLevelMoney();

    @GET("/api/agency/goodses")
    Flowable<NormalBookingInfo> getNormalBooking(@Query("type") int type);

    @GET("/api/orders/retention_order/{order_id}")
    Flowable<AllOrderDetailBean> getRetentionOrderRetail(@Path("order_id") int order_id);

    /**
     * Takes any Map, not only HashMap. The same null-value rule for query maps applies.
     */
    @GET("/api/agency/replenish/orders")
    Flowable<AllOrderListBean> getMyBooking(@QueryMap Map<String, Object> params);

    /**
     * Same path as getMyInventory, which sends no page or type and reads the result as
     * MyInventoryBean.
     */
    @GET("/api/agency/goods/stocks")
    Flowable<MyStocksDetailBean> getMyStock(@Query("page") int page, @Query("type") int type);

    /**
     * Same endpoint as getProfitEarningsNew below, parsed into a different bean. The same response
     * is read through either shape, depending on which method is called.
     */
    @GET("/api/agency/logs/profit_earnings")
    Flowable<DistributionIncomeBean> getProfitEarnings(@Query("type") int type, @Query("page") int page);

    @GET("/api/agency/logs/profit_earnings")
    Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> getProfitEarningsNew(@QueryMap HashMap<String, Object> m);

    @GET("/api/agency/superiors")
    Flowable<MyReferrerBean> getReferrerInfo();

    @GET("/api/users")
    Flowable<MyInfos> getMyInfos();

    @GET("/api/agency/goods/stocks")
    Flowable<MyInventoryBean> getMyInventory();

    /**
     * Same path as getMyInventoryOther. This one never sends type.
     */
    @GET("/api/agency/goods/detail")
    Flowable<MyStocksDetailBean> getMyInventoryDetail(@Query("page") int page);

    /**
     * The type parameter is named from in Java but is sent as "type".
     */
    @GET("/api/agency/goods/detail")
    Flowable<MyStocksDetailBean> getMyInventoryOther(@Query("page") int page, @Query("type") int from);

    @GET("/api/agency/user/goods/exponent")
    Flowable<MyInventoryBeanIndex> getMyInventoryIndex();

    @GET("/api/order/statuslist/retail_sign")
    Flowable<MyRetailSubBean> getMyRetailSub();

    @GET("/api/user/authUserData")
    Flowable<BaseReponseRsp<RetailTrueMessageBean>> getRealMessage();

    @GET("api/agency/goods/setting")
    Flowable<PriceStandardBean> getPriceStandard();

    @GET("/api/agency/goods/combs?is_all=0")
    Flowable<PromotionKitBean> getPromotionKit();

    //	服务协议
    @GET("/api/Protocol/getProtocol")
    Flowable<PowerAndPolicyBean> getPowerAndPolicy();

    /**
     * The fixed query string is sent exactly as written, so the url value must stay
     * percent-encoded here. Retrofit appends the page parameter after it with an ampersand, giving
     * "...?url=...&page=2".
     */
    @GET("/api/agency/generalize/images?url=http%3A%2F%2Fwap.shop.example%2Fgoodsdetail%2F")
    Flowable<PictureMaterialBean> getPictureMaterial(@Query("page") int page);

    /**
     * The id fills the path segment before the fixed query, and name is appended after it. For id
     * 7 and name "a", the request has "/images/7?url=...&name=a". A null name drops that
     * parameter.
     */
    @GET("/api/agency/generalize/images/{id}?url=http%3A%2F%2Foss.shop.example%2Fimages%2Fheadpic%2Fadmin%2F")
    Flowable<PicturePopularizeBean> getPicturePromotion(@Path("id") int id, @Query("name") String id2);

    @GET("api/friend/news/transponds/{id}")
    Flowable<ResponseBoolBean> getPromoteClick(@Path("id") int id);

    @GET("/api/pay_way")
    Flowable<PayTypeSelectInfo> getPayWay(@Query("type") String type, @Query("device") String device, @Query("order_id") String orderId);

    @FormUrlEncoded
    @POST("/schoolapi/guide/getPlayAuth")
    Flowable<BaseReponseRsp<VideoPlayCommerGuidance>> getPlayAuth(@Field("cm_id") String cm_id);

    @GET("/api/user/paypasswords")
    Flowable<PayPasswordsBean> getPayPasswords();

    @GET("/api/user/recharge/exchangerates")
    Flowable<PaypalBean> getPaypal(@Query("amount") String amount);

    /**
     * Lives outside the /api prefix, so it depends on the base URL serving this path too.
     */
    @FormUrlEncoded
    @POST("/customer/status")
    Flowable<QYKFStatusBean> getQYKFStatus(@Field("groupId") int groupId);

    /**
     * The amount goes as the decimal text of the long value. Any unit conversion has to happen
     * before the call.
     */
    @FormUrlEncoded
    @POST("/api/user/recharge/create_order")
    Flowable<BaseReponseRsp<PayStatusBean>> getRechargeOrderId(@Field("amount") long amount);

    @GET("/api/user_status_tips/get_tips")
    Flowable<RedPointBean> getRedPoint();

    /**
     * key is sent as a form field, so the body reads "key=<value>", URL-encoded.
     */
    @FormUrlEncoded
    @POST("/api/contract/check_face_return_url")
    Flowable<ContractSignReturnInfo> getReturnFaceStatus(@Field("key") String key);

    @FormUrlEncoded
    @POST("/api/contract/check_return_url")
    Flowable<ContractSignReturnInfo> getReturnStatus(@Field("key") String key);

    @GET("/api/nature_person/business_main_object/select")
    Flowable<BaseReponseRsp<BusinessSelectionSignBean>> getSelectionInformationSignList();

    @GET("/api/agency/applys")
    Flowable<ServiceApplyForListBean> getServiceApplyForList(@Query("type") String type, @Query("page") int page);

    /**
     * Retrofit URL-encodes this value as one path segment, so a "/" inside it becomes %2F instead
     * of splitting the path. A null value throws IllegalArgumentException before any request is
     * made.
     */
    @GET("/api/user/servicer/{upnumOrPhone}")
    Flowable<BaseReponseRsp<BindDetailServiceBean>> getServiceBindDetail(@Path("upnumOrPhone") String upnumOrPhone);

    @GET("/api/agency/child_info")
    Flowable<ChildInfoBean> getServiceChildInfo(@Query("user_id") int userId);

    @GET("/api/contract/sign_list")
    Flowable<ServiceContractListBean> getServiceContractList(@Query("status") String status);

    /**
     * Any null String argument is omitted. The page number is always sent because it is an int.
     */
    @GET("/api/agency/juniors")
    Flowable<ServicePartnerListBean> getServicePartnerList(@Query("parent_id") String parentId, @Query("page") int page,
            @Query("level_id") String levelId, @Query("user_type") String userType);

    @GET("/api/agency/childs")
    Flowable<ServiceProspectiveCustomerListBean> getServiceProspectiveCustomer(@Query("page") int page);

}
