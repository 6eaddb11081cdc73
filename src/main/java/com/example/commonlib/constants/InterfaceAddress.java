/*
 * Collects the server endpoints this app calls as public static String fields on one holder class
 * with no instance state. Almost every value is a path relative to an API host, so a base address
 * has to be joined in front before a request can go out; a few are instead page routes, a bare
 * host or a complete web address. Several names share one path, some paths lack the leading slash,
 * and some end in '/', '?' or '=' so that a value can be appended. The entries built from
 * ZHi20Urls are the only computed ones: they are non-final and are evaluated once, when this class
 * is first initialized.
 */
package com.example.commonlib.constants;

/**
 * Each field declared static final with a literal is a compile-time constant, so the Java compiler
 * copies its text into every class that reads it; after editing such a value, every dependent
 * class has to be recompiled or it keeps the old path. The class declares no constructor, so Java
 * gives it a public no-argument one, but an instance would carry nothing, since every member is
 * static.
 */
public class InterfaceAddress {
    /**
     * 公共
     **/
    public static final String FADADA_CHECK_CONTRACT = "/api/contract/check_identify";   //查询是否实名认证

    /**
     * Sits under /api/meeting_apply/, the base shared with MEET_APPLY_ADDVERIFICATION,
     * MEET_APPLY_TICKET_LIST and the meeting-management entries further down, several of which use
     * the bare base path itself.
     */
    public static final String GETMEETING_APPLY_MEETING_SIGN = "/api/meeting_apply/meeting_sign";   //查询活动签到状态

    public static final String LIVE_ID_PROOF = "/api/contract/save_user_info";   //法大大实名认证，信息填写成功以后使用

    /**
     * Shares its trailing comment with FADADA_CONTRACT_AUTO_SIGN_STATUS, yet the two values
     * differ: this one ends in hegui_open and that one in auto_sign_status, so choose between them
     * by value.
     */
    public static final String FADADA_CONTRACT_AUTO_SIGN_OPEN  = "/api/contract/hegui_open";   //查询自动签署开启状态

    public static final String FADADA_CONTRACT_AUTO_SIGN_STATUS  = "/api/contract/auto_sign_status";   //查询自动签署开启状态

    /**
     * The path names a generic status update rather than a close action; nothing in the string
     * fixes which way the status moves.
     */
    public static final String FADADA_CONTRACT_AUTO_SIGN_UPDATE  = "/api/contract/update_auto_sign_status";   //关闭自动签署开启状态

    /**
     * Read/write pair with FADADA_COMPANY_STEP_SAVE: the save path is exactly this one with _save
     * appended, e.g. company_identify_step becomes company_identify_step_save, so
     * '/api/contract/company_identify_step' is a leading substring of both values.
     */
    public static final String FADADA_COMPANY_STEP = "/api/contract/company_identify_step";   //企业认证步骤

    public static final String FADADA_COMPANY_STEP_SAVE = "/api/contract/company_identify_step_save";   //保存企业认证步骤


    /**
     * The four guide entries here are the only ones rooted at /schoolapi/ instead of /api/, so a
     * base address that already ends in /api, or a helper that prepends /api itself, would not
     * yield these paths.
     */
    public static final String REDICON_GOGUIDE = "/schoolapi/guide/isGoGuide";   //重定向到导学页面

    public static final String INDEX_GOGUIDE = "/schoolapi/guide/index";   //导学首页

    public static final String SUBMITPLAY_GOGUIDE = "/schoolapi/guide/submitPlayLog";   //导学统计上传

    public static final String PLAYAUTH_GOGUIDE = "/schoolapi/guide/getPlayAuth";   //导学获取视频信息

    /**
     * 一般企业法人 - 获取默认信息接口
     */
    public static final String BUSINESS_SIGN_INFO_GET = "/api/nature_person/company/info/get";

    /**
     * 一般企业法人 - 保存信息接口
     */
    public static final String BUSINESS_SIGN_INFO_COLLECT = "/api/nature_person/company/info/collect";


    /**
     * 一般企业法人 - 搜索
     */
    public static final String BUSINESS_SIGN_SELECTION_INFORMATION_ENTITY = "/api/nature_person/business_main_object/select";

    /**
     * Begins the task group: each TASK_ value shares the prefix /api/data_system/workbench/task/
     * and differs only in its last segment, e.g. protocol, check_receive_award or finish_list.
     */
    public static final String TASK_RULE_SPECIFICATION = "/api/data_system/workbench/task/protocol";   //获取任务规则规范

    /**
     * Differs from TASK_RECEIVE_AWARD only by the check_ prefix on the last segment,
     * check_receive_award versus receive_award, so dropping that prefix by mistake reaches the
     * receiving endpoint instead of the query.
     */
    public static final String TASK_CHECK_AWARD = "/api/data_system/workbench/task/check_receive_award";   //查询是否可以领取奖励

    public static final String TASK_RECEIVE_AWARD = "/api/data_system/workbench/task/receive_award";   //领取任务奖励

    /**
     * Points at the task group's index segment, not at a path named after achievements, so
     * searching server routes for an achievement name will not find it.
     */
    public static final String TASK_ACHIEVEMENT_LIST = "/api/data_system/workbench/task/index";

    public static final String TASK_MEDAL_MY_BADGES_LIST = "/api/data_system/workbench/task/badges";   //获得勋章

    public static final String TASK_RECEIVE_MEDAL = "/api/data_system/workbench/task/new_badges";   //领取勋章

    public static final String TASK_RECORD_COMPLETION_LIST = "/api/data_system/workbench/task/finish_list";   //已完成：

    public static final String TASK_YEAR_HONOR_LIST = "/api/data_system/workbench/task/year_task_list";   //年度荣誉


    /**
     * LEARNING_CENTER uses the plural /api/helps while MAKER_CENTER_HOMEPAGE uses the singular
     * /api/help/ followed by categorys, so the two do not share a prefix segment.
     */
    public static final String LEARNING_CENTER = "/api/helps";   //学习中心-主页

    /**
     * Every LEARNING_MANAGER_ value shares /api/data_system/workbench/learn/ and varies only in
     * the last segment; the rank entries are rank, rank_list and rank_show, so the plain rank path
     * is a leading substring of the other two and only whole-value comparison tells them apart.
     */
    public static final String LEARNING_MANAGER_DATA = "/api/data_system/workbench/learn/index";   //学习管理-主页数据

    public static final String LEARNING_MANAGER_BANNER_DATA = "/api/data_system/workbench/learn/rank_banner";   //学习管理-排行轮播

    public static final String LEARNING_MANAGER_WEEK_RANK = "/api/data_system/workbench/learn/rank";   //学习管理-排行

    public static final String LEARNING_MANAGER_ALL_RANK = "/api/data_system/workbench/learn/rank_list";   //学习管理-全部排行

    public static final String LEARNING_MANAGER_RANK_DETAIL = "/api/data_system/workbench/learn/rank_show";   //学习管理-排行详情

    public static final String LEARNING_MANAGER_TIME_DATA = "/api/data_system/workbench/learn/range_data";   //学习管理-时间段数据

    public static final String LEARNING_MANAGER_DURATION_DATA = "/api/data_system/workbench/learn/learn_date_map";   //学习管理-学习时长数据

    public static final String MAKER_CENTER_HOMEPAGE = "/api/help/categorys";   //创作中心-主页

    public static final String INTERNATIONNAL_CODE = "/api/international/code";   //国际认证码

    public static final String COMMISSION_SWITCH = "/api/commission/commission_switch";   //佣金开关请求

    public static final String COMMISSION_DATA = "/api/commission/commission_view";   //佣金展示数据

    public static final String FACE_ZEND = "/api/face/zend";   //人脸识别

    /**
     * The tourist counterpart BANNER_TOURIST_LIST inserts a tourist segment and keeps the same
     * last segment, the pattern that MALL_TOURIST_NEST_LIST and STORE_GOODS_NEW_TOURIST follow as
     * well.
     */
    public static final String BANNER_LIST = "/api/banners";   //banner list

    public static final String AREA_DATA = "/api/area";   //地区数据

    /**
     * The order path is this one with _order appended, upgrade_to_provider_goods becoming
     * upgrade_to_provider_goods_order, so this value is a leading substring of
     * UPGRADE_TO_PROVIDER_ORDER_PUT.
     */
    public static final String UPGRADE_TO_PROVIDER_GOOD_LIST = "/api/retail/upgrade_to_provider_goods";   //供货商产品规格列表

    public static final String CLEAR_CACHE = "/api/data_system/workbench/clear_cache";    //清理缓存

    public static final String UPGRADE_TO_PROVIDER_ORDER_PUT = "/api/retail/upgrade_to_provider_goods_order";   //供货商产品确认订单

    /**
     * The provider variant is the same path with /agency inserted after /api, e.g.
     * /api/goods/calculate_money_goods becomes /api/agency/goods/calculate_money_goods.
     */
    public static final String CALCULATE_PRICE_GOOD_LIST = "/api/goods/calculate_money_goods";   //计算费用产品列表

    public static final String CALCULATE_PROVIDER_PRICE_GOOD_LIST = "/api/agency/goods/calculate_money_goods";   //供货商计算费用产品列表


    /**
     * '/api/pay' is a leading substring of GET_PAY_WAY, PAY_WAY_ALL_LIST and PAY_STATUS_CHECK_NEW,
     * so a startsWith test against a path would match all four; only comparing whole values
     * singles out one.
     */
    public static final String ALL_PAY_ORDER = "/api/pay";   //支付订单

    public static final String GET_PAY_WAY = "/api/pay_way";   //获取支付方式

    public static final String PAY_WAY_ALL_LIST = "/api/pay_way_list";   //获取支付方式全部列表


    public static final String PAY_STATUS_CHECK_NEW = "/api/pay/check_pay_order";   //查询支付状态

    /**
     * The AGRNCY_ entries keep mixed-case segments such as TakeMsg and getTakeFirstOrderStatus;
     * URL paths are case-sensitive, so these spellings have to match the server character for
     * character. The replenish ones differ from this retail one only in the middle segment.
     */
    public static final String AGRNCY_RETAIL_TAKEMSG = "/api/agency/retail/TakeMsg";

    public static final String AGRNCY_REPLENISH_TAKEMSG = "/api/agency/replenish/TakeMsg";

    public static final String AGRNCY_REPLENISH_GETYAKEFIRSTORDERSTATUS = "/api/agency/replenish/getTakeFirstOrderStatus";

    public static final String AGRNCY_REPLENISH_TAKEFIRSTGIIDSSTAUS = "/api/agency/replenish/TakeFirstGoodsStatus";

    /**
     * Unlike most entries this value has no leading slash. With a base B ending in '/', B plus
     * this value reads B followed by api/address; with B not ending in '/', the last segment of B
     * and 'api' run together into one segment. It is also a different path from LOCATION_MANAGE,
     * which sits under /api/user/.
     */
    public static final String CHANG_ZHU_ADRESS = "api/address";

    public static final String ALL_USERS = "/api/user/all_user";

    /**
     * Holds the very same string as SWITCH_USER_TYPE, so the two cannot be told apart by value;
     * any difference between reading roles and switching them lies outside this constant.
     */
    public static final String SELECT_USER_ROLES = "/api/switch/user_type";  //  获取用户权限接口

    public static final String SWITCH_USER_TYPE = "/api/switch/user_type";  //  切换用户权限接口

    public static final String SHARE_INSTRUCTIONS = "/api/tool/share_explain_img";  //  用户分享说明

    /**
     * SWITCH_SEND_CODE and SWITCH_USERTYPE_TEXT extend the switch path with /send_code and /text,
     * so '/api/switch/user_type' is a leading substring of both.
     */
    public static final String SWITCH_SEND_CODE = "/api/switch/user_type/send_code";  //  切换用户权限接口获取验证码

    public static final String SWITCH_USERTYPE_TEXT = "/api/switch/user_type/text";

    /**
     * advertising and resources share /api/index/, the same prefix as ALL_TIPS,
     * HOME_DATA_SECURITY, ORDER_FIRST_BUY_POP and GET_LAATTICE, the last of which is written
     * without a leading slash.
     */
    public static final String ADVERTISING_LIST = "/api/index/advertising";  //  首页广告列表

    public static final String RESOUCE = "/api/index/resources";  //首页地址

    /**
     * The GiftCard entries keep the mixed-case segment GiftCard and camel-case last segments such
     * as giftGetDetails; since URL paths are case-sensitive, each spelling has to be kept exactly
     * as written.
     */
    public static final String ACTIVITY_INTRODUCE = "/api/GiftCard/activityIntroduce";  //  积分活动介绍

    public static final String GIFT_GET_DETAILS = "/api/GiftCard/giftGetDetails";  //  积分详情查询

    public static final String GIFT_MAIN_LIST_DETAIL = "/api/GiftCard/giftespeciallyAwardsDetail";  //   积分获取成功的详情

    public static final String GIFT_MAIN_CHECK_TICKET = "/api/GiftCard/check";  //  积分页面验证手机号

    /**
     * Unlike its GIFT_MAIN_ neighbours, this value is not under /api/GiftCard/ but under
     * /api/agency/, and its last segment is spelled messgaeDetail; the path only reaches its
     * endpoint as written.
     */
    public static final String GIFT_MAIN_MSG_DETAIL = "/api/agency/messgaeDetail";  //  积分页面验证码返回的业务id获取详情

    /**
     * The confirm path is the detail segment with a confirm prefix and a capital G, e.g.
     * giftespeciallyAwardsDetail becomes confirmGiftespeciallyAwardsDetail; GIFT_MAIN_PUT_ORDER
     * starts with the same confirmGiftespeciallyAwards text and ends in Order instead of Detail.
     */
    public static final String GIFT_MAIN_CONFIRM_ORDER = "/api/GiftCard/confirmGiftespeciallyAwardsDetail";  //  确认积分领取订单

    public static final String GIFT_MAIN_CONFIRM_KUAIDI_LIST = "/api/GiftCard/giftespeciallyAwardsExpressType";  //  确认快递兑换

    public static final String GIFT_MAIN_CONFIRM_FREE = "/api/GiftCard/calculateGiftespeciallyAwardsOrdeExpressPrice";  //  确认运费计算

    public static final String GIFT_MAIN_PUT_ORDER = "/api/GiftCard/confirmGiftespeciallyAwardsOrder";  //  订单提交

    public static final String GIFT_MAIN_STATUS_LIST = "/api/GiftCard/status_list";  //  订单状态

    public static final String AMEND_ORDER_ADDRESS = "/api/GiftCard/amendOrderAddress";  //   更改地址

    public static final String MY_GIFT = "/api/GiftCard/myGift";  //   我的积分订单

    public static final String GIFT_ORDER = "/api/GiftCard/giftOrder";  //   积分订单

    public static final String POST_INFO = "/api/agency/add_idcard";

    /**
     * Another value without a leading slash; its setting segment sits under the same agency/goods/
     * path that PROMOTION_KIT and CALCULATE_PROVIDER_PRICE_GOOD_LIST use with a leading slash, so
     * the strings start differently even though the segments line up.
     */
    public static final String PRICE_STANDARD = "api/agency/goods/setting";  //  升级跳转  价格公示

    public static final String REPLENISH_COUSTOMER = "/api/agency/replenish/customer_order";  //  客户备货订单

    /**
     * Written without a leading slash and with a new segment, like STORE_GOODS_NEW and
     * CONFIRMS_GOODS, which do start with a slash.
     */
    public static final String RETAIL_LEVEL_MONEY = "api/new/retail/retail_level_money";  //  计算升为服务商或零售商的钱

    /**
     * Base of a small family: REPLENISH_APPLY_ORDER_INFO and REPLENISH_APPLY_REASON_TEXT are this
     * value with /info and /reason_text appended, and all three lack the leading slash, so they
     * stay in step only if edited together.
     */
    public static final String REPLENISH_APPLY_ORDER = "api/replenish_apply_order";  //  创作者 - 申请美工订单

    public static final String REPLENISH_APPLY_ORDER_INFO = "api/replenish_apply_order/info";  //  创作者 - 申请美工订单 - 获取用户信息

    public static final String REPLENISH_APPLY_REASON_TEXT = "api/replenish_apply_order/reason_text";  //  创作者 - 申请美工订单 - 原因文案

    public static final String NORMAL_BOOKING = "/api/agency/goodses";  //  普通预约接口

    /**
     * Already carries a query string, so any further parameter has to be joined with '&' rather
     * than '?'; appending '?page=2' directly would give combs?is_all=0?page=2, where the second
     * '?' becomes part of the is_all value.
     */
    public static final String PROMOTION_KIT = "/api/agency/goods/combs?is_all=0";  //  推广套盒接口

    /**
     * Provider-to-retail entries live under /api/user/ and /api/sms/user/, while the
     * retail-to-provider ones sit under /api/retail/, so the direction of the change shows in the
     * path prefix.
     */
    public static final String IDENTITY_CHANGE_PROVIDER_TO_RETAIL_COMBS = "/api/user/apply_retail";  //  供货商转零售商

    /**
     * Holds exactly the same string as IDENTITY_CHANGE_RETAIL_TO_PROVIDER_COMBS, so both names
     * reach one endpoint; changing one value without the other would split them.
     */
    public static final String IDENTITY_CHANGE_PROMOTION_CONFIRM_BOOKING = "/api/retail/upgrade_to_provider_combs";  //  转零售预约

    public static final String IDENTITY_CHANGE_PROVIDER_TO_RETAIL_SMS = "/api/sms/user/send_apply_retail";  //  供货商转零售验证码

    public static final String IDENTITY_CHANGE_RETAIL_TO_PROVIDER_COMBS = "/api/retail/upgrade_to_provider_combs";  //  零售转供货商

    public static final String IDENTITY_CHANGE_SEND_SMS = "/api/retail/upgrade_to_provider_send_sms";  //  零售转供货商发送验证码

    public static final String IDENTITY_CHANGE_VERIFY_SMS = "/api/retail/upgrade_to_provider_sms_verify";  //  验证码正确性

    /**
     * The submit path puts order_ in front of the combs segment, order_upgrade_to_provider_combs,
     * which keeps it apart from the shared upgrade_to_provider_combs path of the two entries
     * above.
     */
    public static final String IDENTITY_CHANGE_CONFIRM_BOOKING_PUT_ORDER = "/api/retail/order_upgrade_to_provider_combs";  //  提交零售转供货商订单

    /**
     * apply_retail_demotion extends apply_retail from IDENTITY_CHANGE_PROVIDER_TO_RETAIL_COMBS
     * with a _demotion suffix, so '/api/user/apply_retail' is a leading substring of this value.
     */
    public static final String IDENTITY_CHANGE_PROVIDER_TO_RETAIL_DEMOTION = "/api/user/apply_retail_demotion";  //  供货商申请降级为零售

    //    服务商 申请升级 是否在身份审核中
    public static final String GET_AUDIT_APPLY = "/api/agency/applys";

    /**
     * check_consumer_comb, consumer_comb and order_consumer_comb differ only by the start of the
     * last segment; consumer_comb is a trailing substring of the other two, so matching on the end
     * of a path would not separate them.
     */
    public static final String IDENTITY_CHANGE_CONSUMER_CHECK = "/api/agency/check_consumer_comb";  //  消费者下单的时候判断当前订单是否在"待接货" or "派送中" or "待签收"

    public static final String IDENTITY_CHANGE_CONSUMER_CONFIRM = "/api/agency/consumer_comb";  //  消费者确认预约

    public static final String IDENTITY_CHANGE_CONSUMER_PUT_ORDER = "/api/agency/order_consumer_comb";  //  消费者提交预约

    public static final String IDENTITY_CHANGE_CONSUMER_ORDER_GOOD_DIALOG_TIP = "/api/agency/consumer_before_order_popup";  //  消费者下单前弹窗提示

    public static final String DISTRIBUTION_ORDER_DETAIL = "/api/agency/distributor/orders";  //  分销订单

    public static final String MATERIAL_ORDERS = "/api/agency/material/orders";  //  物料订单

    /**
     * The receipts segment here sits under /api/agency/material/order/, while
     * CONFIRM_RECEIVE_ORDER uses the same last segment under /api/order/, a different endpoint.
     */
    public static final String RECEIVE_MATERIAL_ORDERS = "/api/agency/material/order/receipts";  //  接受物料订单

    /**
     * POST_INVOICE_APPLY_INFO_SETUP and INVOICE_APPLY_INFO_SETUP share a trailing comment but
     * differ in value, apply versus info, under /api/autonomy_invoice/; the segments after that
     * prefix are mostly camel case, e.g. applyList and applyDetail.
     */
    public static final String POST_INVOICE_APPLY_INFO_SETUP = "/api/autonomy_invoice/apply";  //  自愿开票申请

    public static final String INVOICE_APPLY_INFO_SETUP = "/api/autonomy_invoice/info";  //  自愿开票申请

    public static final String INVOICE_APPLY_LIST = "/api/autonomy_invoice/applyList";  //  自愿开票申请列表

    public static final String INVOICE_APPLY_LIST_DETAIL = "/api/autonomy_invoice/applyDetail";  //  自愿开票申请列表 详情

    public static final String INVOICE_APPLY_VERIFY = "/api/autonomy_invoice/applyVerify";  //   账、银行 合法性验证

    public static final String MATERIAL_GOODS_CONFIRM_DELIVER = "/api/agency/material/order/confirms";  //  物料库存确认订单

    public static final String MATERIAL_GOODS = "/api/agency/material/goodses";  //  物料库存

    /**
     * The four bank entries map list, add, detail and delete onto bankList, addBank, showBank and
     * cancelBank, so deletion goes to a path named cancel rather than delete.
     */
    public static final String INVOICE_PAYMENT_COLLECT_LIST = "/api/autonomy_invoice/bankList";  //  代码录入列表  绑卡列表

    public static final String INVOICE_PAYMENT_COLLECT_ADD = "/api/autonomy_invoice/addBank";  //  代码录入列表  绑卡列表  增加

    public static final String INVOICE_PAYMENT_COLLECT_DETAIL = "/api/autonomy_invoice/showBank";  //  代码录入列表  绑卡列表  详情

    public static final String INVOICE_PAYMENT_COLLECT_DELETE = "/api/autonomy_invoice/cancelBank";  //  代码录入列表  绑卡列表  删除

    public static final String INVOICE_SMS = "/api/autonomy_invoice/send_sms";  //  验证码

    public static final String INVOICE_APPLY_STATUS = "/api/autonomy_invoice/applyStatus";  //   校验账号状态

    public static final String INVOICE_SUBMIT_EXPRESS = "/api/autonomy_invoice/submitExpress";  //  提交快递单号

    public static final String DISTRIBUTOR_GODDS_NODEALS = "/api/agency/distributor/goods/nodeals";  //  分销提货单-->等待处理订单

    /**
     * materialses_cate and materialses share the agency prefix, while
     * OFFLINE_MATERIAL_DOWNLOAD_COUNT goes through materials without the extra 'es'; the two
     * spellings are distinct paths.
     */
    public static final String OFFLINE_MATERIAL_CATE = "/api/agency/materialses_cate";

    public static final String OFFLINE_MATERIAL = "/api/agency/materialses";

    /**
     * The three shouba task entries are flat segments directly under /api/, so
     * '/api/authorization_shouba' is a leading substring of SHOUBA_TASK_INDEX.
     */
    public static final String SHOUBA_TASK_ACCOUNT_LIST = "/api/account_shouba";    // 先圈后励   账户列表

    public static final String SHOUBA_TASK_PUT = "/api/authorization_shouba";    // 先圈后励   授权获取

    public static final String SHOUBA_TASK_INDEX = "/api/authorization_shouba_index";    // 先圈后励   主页

    public static final String OFFLINE_MATERIAL_DOWNLOAD_COUNT = "/api/agency/materials/increase_download_count";  //  对应提货 - 素材下载

    public static final String ORDER_DETAIL_SHOUBA_POP = "/api/agency/orders/getOrderPopTips";  //  提货订单详情-先圈后励检测

    public static final String SPLASH_SKIN_ALL = "/api/systemSkin";  //  开屏页接title

    public static final String CHECK_ID_MSG = "/api/user/check_id";

    /**
     * Extends MALL_RETAIL_SHOP_NEST_LIST, whose path ends in upgrade_to_provider_comb with a
     * singular comb, by /confirm_goods; the plural combs form belongs to the identity-change
     * entries, so the one letter decides the endpoint.
     */
    public static final String MALL_RETAIL_SHOP_ORDER = "/api/retail/upgrade_to_provider_comb/confirm_goods";  //  进货套盒订单

    /**
     * The V3 suffix separates this path from PROMOTION_CONFIRM_BOOKING, which is the same value
     * without V3, so '/api/agency/confirm/order/combs' is a leading substring of this one.
     */
    public static final String MALL_SERVICE_BUY_ORDER = "/api/agency/confirm/order/combsV3";  //  购买服务商套盒商城

    /**
     * Shares its trailing comment with MALL_SERVICE_BUY_ORDER but points elsewhere, at take under
     * suprise_comb; MALL_SHOP_CHECK_NEST_SUPRISED uses check under the same base, spelled
     * suprise_comb in both.
     */
    public static final String MALL_SHOP_NEST_PUT_TAKE = "/api/suprise_comb/take";  //  购买服务商套盒商城

    public static final String MALL_SHOP_CHECK_NEST_SUPRISED = "/api/suprise_comb/check";  //  购买服务商套盒商城  商城专享判断

    public static final String MALL_SHOP_LEVEL_SCROLLING = "/api/bullet_screen/upgrade";  //  购买服务商套盒商城  提货成功升级消息滚动

    /**
     * The tourist list and detail are MALL_RETAIL_SHOP_NEST_LIST and MALL_RETAIL_SHOP_DETAIL with
     * /retail/ swapped for /tourist/, e.g. /api/retail/upgrade_to_provider_comb becomes
     * /api/tourist/upgrade_to_provider_comb.
     */
    public static final String MALL_TOURIST_NEST_LIST = "/api/tourist/upgrade_to_provider_comb";  //  游客端套盒列表

    public static final String MALL_TOURIST_SHOP_DETAIL = "/api/tourist/upgrade_to_provider_comb/goods_detail";  //  游客端套盒详情

    /**
     * ARTICLE_PROMOTE below holds the same string as DETAILS_PAGE; this entry adds /categorys
     * after the singular article/material base rather than materials.
     */
    public static final String ARTICLE_SORT = "/api/agency/article/material/categorys";  //  微信文章供货商分享

    public static final String ARTICLE_PROMOTE = "/api/agency/article/materials";  //  微信文章供货商分享列表

    public static final String OFFLINE_INFO = "/api/contract/offline_info";  //  用于显示线下签章头部和底部信息

    /**
     * UN_LOCK_LIST and UN_LOCAK_LIST differ by one letter in the name and by a trailing /list in
     * the value, and UNLOCAK_SERVICE and UN_APPLY_LOCK_LIST mirror them under /api/apply/ instead
     * of /api/check/; pick by value, since the names are easy to confuse.
     */
    public static final String UN_LOCK_LIST = "/api/check/unlock";  //  用于显示可解锁服务商信息（额度内）

    public static final String UN_LOCAK_LIST = "/api/check/unlock/list";  //  可解锁服务商列表

    public static final String UPDATA_HEAD_URL = "/api/upload";  //  上传创作者头像

    public static final String UPLOAD_IMG = "/api/files";  //  上传创作者图片

    /**
     * The store-content variants differ by a new segment and a tourist segment,
     * /api/new/retail_goods becoming /api/new/tourist/retail_goods, while STORE_GOODS uses goodses
     * directly under /api/.
     */
    public static final String STORE_GOODS = "/api/goodses";  //  店铺内的装修内容

    public static final String STORE_GOODS_NEW = "/api/new/retail_goods";  //  店铺内的装修内容(新)

    public static final String STORE_GOODS_NEW_TOURIST = "/api/new/tourist/retail_goods";  //  店铺内的装修内容(游客)

    public static final String STORE_GOODS_7011 = "/api/shop/index";  //  店铺首页

    /**
     * CONFIRMS_ORDER and CONFIRMS_GOODS differ only by the new segment before confirms; both end
     * in retail_goods, so a suffix test cannot tell them apart.
     */
    public static final String CONFIRMS_ORDER = "/api/confirms/retail_goods";  //  提交订单

    public static final String CONFIRMS_GOODS = "/api/new/confirms/retail_goods";  //  提交订单接口

    /**
     * Each reset pair here is a send-code path and a change path; the phone change goes to
     * /api/user/forget/passwords, and the email change is that same path with /by/emails appended,
     * so the phone path is a leading substring of the email one.
     */
    public static final String FORGER_PWS = "/api/sms/forget/password";  //  输入手机号，获取验证码，短信接口

    public static final String FORGER_PWS_S = "/api/user/forget/passwords";  //  电话修改密码

    public static final String FORGER_EMAIL_PWS = "/api/email/user/forget_password";

    public static final String FORGER_EMAIL_PWS_S = "/api/user/forget/passwords/by/emails";  //  邮箱修改密码

    public static final String CHECK_LOGISTICS_INFIO = "/api/order/express";  //  查看物流

    public static final String CHECK_CONTRACT_ONE = "/api/check_contract_one";

    public static final String CHECK_CONTRACT_NEW = "/api/dialog";

    /**
     * Holds exactly the same string as CONFIRM_DELIVER_ORDERS, so listing take orders and
     * confirming them reach one endpoint; any difference between the two uses lies outside this
     * constant.
     */
    public static final String MY_TAKE_ORDER = "/api/agency/take/orders";  //  提货订单

    public static final String CONFIRM_DELIVER_ORDERS = "/api/agency/take/orders";  //  确认提货订单

    public static final String CONFIRM_DELIVER_GOODS = "/api/agency/take/stocks";  //  确认提货库存

    public static final String MY_RETAIL_SUB = "/api/order/statuslist/retail_sign";  //  零售订单

    public static final String STORE_SHOP_INFOS = "/api/retail/infos";  //  获取店铺信息

    /**
     * The recharge order and both POS entries sit under /api/user/recharge/; the two POS paths
     * share /pos/ and differ as details versus status.
     */
    public static final String RECHARGE_GET_ORDER_ID = "/api/user/recharge/create_order";  //  获取易宝支付的订单ID接口

    /**
     * Not final, so any code can reassign it, and not a compile-time constant, so it is built once
     * at class initialization from ZHi20Urls.URL_PAY; a later change to URL_PAY does not reach it.
     * The literal has no leading slash and is joined directly, so with URL_PAY ending in '/' the
     * result reads URL_PAY followed by api/pay/app/callback?, and without it the two run together.
     * The trailing '?' lets query parameters follow at once.
     */
    public static String YIBAO_PAY_SUCCESS = ZHi20Urls.URL_PAY + "api/pay/app/callback?";  //-回调接口支付成功调用

    public static final String GET_YIBAO_POS = "/api/user/recharge/pos/details";  //- 获取易宝POS给的参数接口

    public static final String GET_YIBAO_POS_ORDER_ID = "/api/user/recharge/pos/status";  //- POS机回调接口必填

    public static final String INFO_REFERRER_INFO = "/api/agency/superiors";     //- 消息 -推荐人信息

    /**
     * MSG_SYSTEM_READ is this path with /read appended, so '/api/notices' is a leading substring
     * of it, while MSG_READ_ALL and MESSAGE_TAB_NOTICE_COUNT are separate flat segments directly
     * under /api/.
     */
    public static final String INFO_SYSTEM_MSG = "/api/notices";     //- 消息 -消息中心

    public static final String MSG_SYSTEM_READ = "/api/notices/read";     //- 消息 -消息中心已读

    public static final String MSG_READ_ALL = "/api/read_all_notice";     //- 消息 -全部已读

    public static final String MESSAGE_TAB_NOTICE_COUNT = "/api/notice_count";     //- 消息 -未读数量

    public static final String INFO_MALL_MSG = "/api/agency/messages";     //- 消息 -商城

    /**
     * The click_notice entries list, detail and read share /api/click_notice/; HOME_READ_NOTICE
     * belongs to this group despite its HOME_ name.
     */
    public static final String INFO_CLICK_WINDOW_MSG = "/api/click_notice/list";     //- 消息 -点击弹窗消息

    public static final String INFO_CLICK_WINDOW_MSG_DETAIL = "/api/click_notice/detail";     //- 消息 -点击弹窗消息详情

    public static final String HOME_READ_NOTICE = "/api/click_notice/read";     //- 消息 -点击弹窗消息已读


    /**
     * Holds the same string as WALLET_MANAGE, so both names reach /api/agency/user/earnings.
     */
    public static final String INFO_MINE_KETIXIAN = "/api/agency/user/earnings";     //- 我的 -可提现位置

    public static final String INFO_MINE_GOODS = "/api/agency/user/goods/special";     //- 我的 -知店商品

    public static final String AGENCY_USER_GOODS_SPECIAL = "/api/agency/user/goods/special";

    public static final String INFO_PAPER_OCR = "/api/user/paper/ocr";     //- 身份证图片识别

    public static final String INFO_RE_SUBMIT_APPLY = "/api/user/info/re_submit_apply";     //- 重新提交申请

    /**
     * The info_collect entries live under /api/info_collect/, while INFO_COLLECT and INFO_GET go
     * through /api/user/info/; both families use collect as a segment, so the full prefix is
     * needed to tell them apart.
     */
    public static final String INFO_COLLECT_LIST = "/api/info_collect/objects";     //- 我的 -资料收集-列表

    public static final String INFO_COLLECT_PUT_CODE = "/api/info_collect/collect";     //- 我的 -资料收集-列表-二维码扫描

    public static final String INFO_COLLECT_DETAIL = "/api/info_collect/object_data";     //- 我的 -资料收集-列表-详情

    public static final String INFO_COLLECT = "/api/user/info/collect";     //- 我的 -资料收集

    public static final String INFO_GET = "/api/user/info/get";     //- 我的 -收集信息-基本信息

    /**
     * Same string as BANK_CARD_LIST; the bankcards family further down uses /api/user/bankcards
     * instead, a separate path whose text begins with the same /api/user/bank characters.
     */
    public static final String INFO_WALLET_BANK = "/api/user/banks";     //-钱包-银行卡
    public static final String CIRCLE_FRIEND_SAVE_EMAIL = "/api/friend/news/save_to_mail";     //-朋友圈-发送--邮件
    /**
     * The four earnings entries share /api/agency/logs/ and mix styles, snake case in
     * earnings_detail and profit_earnings against camel case in earningsCommission; since paths
     * are case-sensitive each is kept exactly.
     */
    public static final String INFO_DISTRIBUTION_INCOME = "/api/agency/logs/earnings";     //-分销收益
    public static final String INFO_EARNINGS_DETAIL = "/api/agency/logs/earnings_detail";     //-分销收益 - 年排名
    public static final String INFO_EARNINGS_COMMISSION = "/api/agency/logs/earningsCommission"; //-分销收益-年佣金
    public static final String PROFIT_EARNINGS = "/api/agency/logs/profit_earnings"; //-服务商收益
    public static final String ISLOGIN = "/api/islogins";  //  返回是否登陆
    public static final String CIRCLE_FRIEND_TRACK = "/api/trace_event";  //  朋友圈行为跟踪
    /**
     * The two upload-config entries differ only by the v2 suffix, getUploadConfv2 versus
     * getUploadConf, so '/api/getUploadConf' is a leading substring of this value.
     */
    public static final String HUAWEIYUN_OBS_MESSAGE = "/api/getUploadConfv2";  //  华为云OBS认证接口
    public static final String RETENTION_ORDER = "/api/orders/retention_order";  //  销售挽留单
    public static final String ALIYUN_OSS_MESSAGE = "/api/getUploadConf";  //  阿里云OSS认证接口
    /**
     * Reading and setting the avatar use different paths; SET_USER_INFO shares /api/users with
     * MINEINFOS, MODIFY_PERSONAL_INFO and PERSONAL_INFORMATION, four names for one string.
     */
    public static final String GET_USER_INFO = "/api/user/get_nickname";  //  设置获取用户头像
    public static final String SET_USER_INFO = "/api/users";  //  设置修改用户头像
    public static final String MALL_RETAIL_SHOP_NEST_LIST = "/api/retail/upgrade_to_provider_comb";  //  获取拆分的零售进货套盒内容
    public static final String MALL_RETAIL_SHOP_DETAIL = "/api/retail/upgrade_to_provider_comb/goods_detail";  //  获取拆分的零售进货套盒详情
    public static final String MALL_RETAIL_SHOP_ORDER_DETAIL = "/api/retail/upgrade_to_provider_comb/waiting_pay_order";  //  获取拆分的零售进货套盒

    /**
     * ssku is the spelling used here and in change_ssku_check, change_ssku and set_ssku, so
     * searches for these paths have to use it as written.
     */
    public static final String MALL_GOOD_SKU_LIST = "/api/goods_ssku";  //  获取拆分的零售进货套盒订单sku列表

    public static final String MALL_SHOUBA_TOKEN = "/api/get_shouba_token";    // 获取商城token

    public static final String MALL_SHOUBA_CHECK_BIND = "/api/check_shouba_bind";    //  查询用户是否绑定商城账号

    public static final String MALL_SHOP_SHOUBA_CONFIG = "/api/shouba_shop/config";    //  查询商城专机店铺装修

    /**
     * Same string as VERSION_BIND_DETAIL_SHOUBA, so listing accounts and viewing the bound one
     * reach one endpoint.
     */
    public static final String VERSION_SHOUBA_LIST_ACCOUNT = "/api/get_shouba_account";    //  查询商城账号列表

    public static final String VERSION_SHOUBA_BIND_ACCOUNT = "/api/bind_shouba_account";    //  正式商城账号绑定

    /**
     * passwords_v2 differs from FORGER_PWS_S by the _v2 suffix only, so
     * '/api/user/forget/passwords' is a leading substring of this value as well as of
     * FORGER_EMAIL_PWS_S.
     */
    public static final String VERSION_SETTING_PASSWORD = "/api/user/forget/passwords_v2";    //  绑定手机验证码通过设置登录密码

    public static final String VERSION_SMS_SEND_MESSAGE = "/api/sms/register_login";    //  发送手机验证码通信

    public static final String VERSION_SMS_LOGIN = "/api/user/login_register_phone";    //  手机验证码登录

    public static final String VERSION_BIND_DETAIL_SHOUBA = "/api/get_shouba_account";    //  查看商城账号

    public static final String VERSION_BIND_DETAIL_SERVICE = "/api/user/servicer";    //  查看服务商账号

    /**
     * The v2 withdraw entries all share /api/user/capital/v2/withdraws/ and use camel case after
     * it; the older CONFIRM_WITHDRAWS and MYWALLET_WITHDRAWS omit the v2 segment, so the two sets
     * never share a path.
     */
    public static final String CASH_WITHDRAWAL_CARD_INFO = "/api/user/capital/v2/withdraws/info";    //  获取提现类型的相关信息

    public static final String CASH_WITHDRAWAL_CARD_SUBMIT = "/api/user/capital/v2/withdraws/createWithdraw";    //  提交提现信息

    public static final String CASH_WITHDRAWAL_CARD_FIRST_CONFIRM = "/api/user/capital/v2/withdraws/confirmFirstWithdraw";    //  首次提现信息确认

    public static final String CASH_WITHDRAWAL_CARD_CHECK = "/api/user/capital/v2/withdraws/check";    //  校验提现信息

    public static final String CASH_INFO = "/api/cash/info";

    public static final String MINEINFOS = "/api/users";//获取个人信息

    /**
     * REGISTER_PHONE and REGISTER_EMAIL go through /api/register/, while BIND_REGISTER_PHONE and
     * BIND_REGISTER_EMAIL go through /api/sms/register and /api/email/register;
     * '/api/register/phone' is a leading substring of both REGISTER_PHONE and
     * REGISTER_PHONE_EMAIL_VAILD.
     */
    public static final String REGISTER_PHONE = "/api/register/phones";//注册时候发送手机验证码

    public static final String REGISTER_PHONE_EMAIL_VAILD = "/api/register/phone/vaild";//手机或者邮箱验证码验证码

    public static final String REPLACE_CUP_CONFIRM = "/api/replace_cup/confirm";//杯子批量更换提交订单

    public static final String REPLACE_CUP_GETPRICE = "/api/replace_cup/get_price";//杯子批量更换获取后台配置

    public static final String PHONE_ALREADY_EXISTS = "/api/user/check/phone_register";//判断手机号信息是否存在

    public static final String EMAIL_ALREADY_EXISTS = "/api/user/check/email_register";//判断电子邮箱是否存在

    public static final String REGISTER_EMAIL = "/api/register/emails";//注册时候发送手动注册邮箱

    public static final String BIND_REGISTER_PHONE = "/api/sms/register";//注册时候发送登录密码修改密码信息

    public static final String BIND_REGISTER_EMAIL = "/api/email/register";//注册时候发送登录密码修改密码信息

    /**
     * logins, login and logouts are three distinct strings; LOGIN and VERIFY_LOGIN differ by one
     * trailing letter, so copying one for the other reaches the wrong endpoint. The
     * account-closing entries under /api/user_logout/ are unrelated to LOGOUT.
     */
    public static final String LOGIN = "/api/logins";//登录

    public static final String VERIFY_LOGIN = "/api/login";    // 我的 账号密码登录

    public static final String LOGOUT = "/api/logouts";//退出

    public static final String ALL_ORDER_DETAIL = "/api/order/info";    // 获取所有订单明细
    public static final String API_ORDER_NEW = "/api/new/confirms/retail_order";    // 新订单收礼方式选择

    public static final String API_RECOVER = "/api/recover";    // 轮询重新提交订单

    public static final String API_ORDER = "/api/orders";    // 查询订单信息

    /**
     * Cancel and off_online share /api/order/ with ALL_ORDER_DETAIL, while deletion uses
     * /api/delete/orders, with the verb placed before the resource.
     */
    public static final String CANCEL_MY_TAKE_ORDER = "/api/order/cancel";

    public static final String ORDER_OFF_ONLINE = "/api/order/off_online";

    public static final String ALERT_NOTICES = "/api/alert/notices";    // 用户是否阅读过购买需要步骤交互

    public static final String CONFIRM_RECEIVE_ORDER = "/api/order/receipts";

    public static final String DELETE_MY_TAKE_ORDER = "/api/delete/orders";

    public static final String BIND_PHONE_CODE = "/api/sms/user/add_phone";//app登录发送手机登录密码修改密码信息、通过手机设置交易密码发送手机信息

    public static final String BIND_WEIXIN = "/api/user/bind_wechat";//绑定微信

    public static final String UN_BIND_WEIXIN = "/api/user/unbind_wechat";//解绑微信

    public static final String SEND_SUGGESTIONS = "/api/friend/news/complaint";//发送朋友圈投诉

    /**
     * Two bank-list families exist: the YEE_ names without CK go under /api/yee/, while
     * YEE_CK_BANK_LIST and YEE_CK_HOT_BANK__LIST go under /api/banks/, and BANK_TYPE is the bare
     * /api/banks that begins both of those.
     */
    public static final String INFO_AREA_LIST = "/api/yee/area/list";//易宝省市区列表

    public static final String YEE_CK_BANK_LIST = "/api/banks/list";//易宝开户列表

    public static final String YEE_BANK_LIST = "/api/yee/bank/list";//易宝开户列表

    public static final String YEE_HOT_BANK__LIST = "/api/yee/hot/bank";//易宝热门开户列表

    public static final String YEE_CK_HOT_BANK__LIST = "/api/banks/hot_bank";//易宝热门开户列表

    public static final String YEE_SUB_BANK_LIST = "/api/yee/sub/bank";//易宝关联分行

    /**
     * paySmsSend, paySmsinfo and smsPay are separate camel-case segments directly under /api/; the
     * lower-case i in paySmsinfo is part of the path.
     */
    public static final String SEND_CARD_SMS = "/api/paySmsSend";

    /**
     * Protocol with a capital P is shared by getProtocol, protocolDetails and recordProtocol;
     * lower-casing it changes the path.
     */
    public static final String GET_POWER_AND_POLICY = "/api/Protocol/getProtocol";//获取用户是否同意了隐私协议

    /**
     * ADD_MEET_APPLY, GET_MEET_APLLY_LIST_DATA and GET_MEET_APLLY_MEET_DETAIL hold the same bare
     * /api/meeting_apply string, so adding, listing and reading one application are not told apart
     * by path.
     */
    public static final String ADD_MEET_APPLY = "/api/meeting_apply";//提交会议申请

    public static final String MEET_APPLY_ADDVERIFICATION = "/api/meeting_apply/addVerification";//申请单验证

    public static final String MEET_APPLY_TICKET_LIST = "/api/meeting_apply/ticket_list";//申请单id

    /**
     * Same string as GET_SHOP_CONFIG, SETTING_INFO_CONFIG and INVITE_PARTNER; all four names reach
     * /api/agency/shop/configs.
     */
    public static final String GET_SET_CONTRACT = "/api/agency/shop/configs";//获取配置项

    public static final String GET_SHOP_CONFIG = "/api/agency/shop/configs";//获取店铺配置项

    public static final String PROTOCOL_DETAILS = "/api/Protocol/protocolDetails";//程序协议查询 通用接口

    /**
     * The privacy entries share /api/privacy/user/; PRIVACY_DETAIL_EXPORT is PRIVACY_LIST_DETAIL
     * with /export appended.
     */
    public static final String PRIVACY_LIST = "/api/privacy/user/userPrivacyList";//获取用户信息收集清单

    public static final String PRIVACY_LIST_2 = "/api/privacy/user/protocolPolicyList";//获取用户信息收集清单 - 协议列表

    public static final String PRIVACY_LIST_DETAIL = "/api/privacy/user/detail";//获取用户信息收集清单 - 详情

    public static final String PRIVACY_DETAIL_EXPORT = "/api/privacy/user/detail/export";//获取用户信息收集清单 - 写入本地文件并生成下载链接

    /**
     * The only literal here that is a host with no path and no trailing slash, so any path joined
     * to it needs its own leading slash.
     */
    public static final String SHIJIE_WEB_HOST = "https://activityweb.example";

    public static final String ADD_POWER_AND_POLICY_RECORD = "/api/Protocol/recordProtocol";//提交隐私法案是否同意协议

    public static final String INVITE_STATUES = "/api/apply/status";//是否存在邀请记录接口

    /**
     * take_evaluation groups address, agree_detail, assess_detail, agree_protocol and set_ssku
     * under one prefix; PICK_UP_ADDRESS uses take_examine instead, a different path despite the
     * similar name.
     */
    public static final String PROCESS_ADD_ADDRESS = "/api/take_evaluation/address";//添加收货信息

    public static final String UNLOCAK_SERVICE = "/api/apply/unlock";//对服务商解绑

    public static final String UN_APPLY_LOCK_LIST = "/api/apply/unlock/list";//绑上线信息

    public static final String RETURNS_FACE_SERVICE = "/api/refund/faceRefundIndex";//售后申请-人脸意愿申请信息

    public static final String CONFIRM_BOOKING_SUBMIT = "/api/agency/replenish/orders";//提交备货订单

    public static final String CONFIRM_BOOKING_FREIGHT = "/api/agency/replenish/freight_cal";//备货订单运费计算

    public static final String CONFIRM_BOOKING_PICK_UP_SHIPMENT = "/api/agency/replenish/confirmsOrderGoods";//备货订单确认商品

    public static final String RETURNS_GET_STATUS = "/api/refund/applyStockRefundVerify";//售后申请状态获取

    /**
     * Two captcha paths exist, this one under /api/apply/unlock/ and the bare /api/captcha;
     * UNLOCAK_SERVICE's path is a leading substring of this one.
     */
    public static final String CAPTCHA_CODE = "/api/apply/unlock/captcha";//获取图形验证码

    public static final String INFO_CAPTCHA = "/api/captcha";//图形验证码

    public static final String PROCESS_AGREE_DETAIL = "/api/take_evaluation/agree_detail";//用户同意协议之前显示协议信息

    public static final String PROCESS_ASSESS_DETAIL = "/api/take_evaluation/assess_detail";//用户历史评估信息

    public static final String PROCESS_PUT_PROTOCOL = "/api/take_evaluation/agree_protocol";//用户同意协议

    public static final String DATA_KANBAN = "/api/sb_kanban";//获取数据看板参数

    public static final String DETAILS_PAGE = "/api/agency/article/materials";//获取分销系统素材图片

    public static final String USER_NEED_LEVEL_TIPS = "/api/user/need_level_tips";//获取距离下级等级相差钱数

    public static final String GET_PROSPECTIVE_CUSTOMER = "/api/agency/childs";//服务商端获取准客户分页列表

    public static final String GET_SEARCH_MANAGER_SEARCH = "/api/seach_customer";//服务商查询准客户

    public static final String GET_TIPS = "/api/user_status_tips/get_tips";//获取温馨提示语

    public static final String ADD_TIPS = "/api/user_status_tips/add_tips";//添加温馨提示语阅读状态

    public static final String ALL_TIPS = "/api/index/all_tips";//获取全部提示语

    /**
     * PENDING_DISPOSE is the bare /api/tips, a different path from the get_tips and add_tips
     * entries under /api/user_status_tips/.
     */
    public static final String PENDING_DISPOSE = "/api/tips";//待处理事项

    public static final String FREEZE_CAPITAL_LIST = "/api/agency/user/freeze";//冻结资金列表

    public static final String GET_USER_BALANCE_INFO = "/api/user/capital/balance";//用户余额信息

    /**
     * MY_INVENTORY and GET_STOCK_LIST both end in goods/stocks but differ by a user segment:
     * /api/agency/goods/stocks versus /api/agency/user/goods/stocks.
     */
    public static final String MY_INVENTORY = "/api/agency/goods/stocks";//新获取服务商个人库存

    public static final String GET_STOCK_LIST = "/api/agency/user/goods/stocks";//库存列表

    public static final String CONFIRM_PROMOTION_KIT_BOOKING = "/api/agency/post/order/combs";//确认推广套盒预约

    public static final String PROMOTION_CONFIRM_BOOKING = "/api/agency/confirm/order/combs";//确认套盒预约

    /**
     * GET_MEETINGROOM_LIST and GET_MEETINGROOM_DETAIL hold the same /api/meetingroom string, which
     * is a leading substring of every other meeting-room path, including /api/meetingroom_members
     * where no slash follows.
     */
    public static final String GET_MEETINGROOM_LIST = "/api/meetingroom";//获取会议室列表

    public static final String BOOKING_MEETINGROOM = "/api/meetingroom/order/buy";//预定会议室

    public static final String GET_BOOKING_MEETINGROOM_LIST = "/api/meetingroom/order/list";//获取会议室订单列表

    public static final String MEETING_ROOM_STATUS_LIST = "/api/meetingroom/get_status_list";//获取会议室订单状态列表

    public static final String MEETING_ROOM_STATUS_LIST_CANCEL = "/api/meetingroom/order/cancel";//取消会议室订单

    public static final String GET_MEETINGROOM_DETAIL = "/api/meetingroom";//获取会议室详情

    public static final String GET_MEETINGROOM_ARRANGE = "/api/meetingroom/details";//获取会议室安排

    public static final String GET_MEETINGROOM_ARRANGE_MONTH = "/api/meetingroom/month";//获取会议室月度安排

    /**
     * /api/meetingroom/order is itself a leading substring of the buy, list and cancel order
     * paths, so only a whole-value comparison singles it out.
     */
    public static final String MEETING_ROOM_STATUS_LIST_MEMBER = "/api/meetingroom/order";//获取参会人列表

    public static final String MEETING_ROOM_PEOPLE_LIST = "/api/meetingroom_members";//会议室成员列表

    public static final String MEETING_ROOM_PEOPLE_LIST_ADD = "/api/meetingroom_members/create";//添加会议室成员

    public static final String MEETING_ROOM_PEOPLE_LIST_DELETE = "/api/meetingroom_members/delete";//删除会议室成员

    public static final String PICK_EXPRESS_CAL = "/api/upgrade_order_deliver_express";//提货订单派发物流信息

    /**
     * The exchange entries share /api/goods/exchange/; the order step is the only one of them with
     * a version suffix, order_v2.
     */
    public static final String EXCHANGE_FOR_VERIFY = "/api/goods/exchange/verify";//兑换码验证

    public static final String EXCHANGE_FOR_GOOD_LIST = "/api/goods/exchange/list";//兑换商城列表

    public static final String EXCHANGE_FOR_GOOD_DETAIL = "/api/goods/exchange/detail";//兑换商品详情

    public static final String EXCHANGE_FOR_FREIGHT = "/api/goods/exchange/price_cal";//兑换运费计算

    public static final String EXCHANGE_FOR_ORDER = "/api/goods/exchange/order_v2";//兑换下单

    public static final String MY_INVENTORY_INDEX = "/api/agency/user/goods/exponent";//获取动销率指数

    public static final String GET_SERVICE_CHILD_INFO = "/api/agency/child_info";//获取服务商子信息

    public static final String GET_SERVICE_PARTNER = "/api/agency/juniors";//获取服务商下级

    public static final String GET_SERVICE_APPLY_FOR = "/api/agency/applys";//服务商申请

    public static final String REVIEW_UNBIND_USERS = "/api/data_system/workbench/yesterday_review/unbind_users";//未绑定顾问用户

    /**
     * TICKET_CONFIRM_LIST and TICKET_CHANGE_INFO both end in confirm_list, under /api/ticket/ and
     * api/ticket_exchange/ respectively; the second also lacks a leading slash.
     */
    public static final String TICKET_CONFIRM_LIST = "/api/ticket/confirm_list";//兑换码验证

    public static final String TICKET_CATE = "/api/ticket/cate";//兑换码分类

    public static final String TICKET_CATE_STATUS = "/api/ticket/ticket_status_list";//兑换码 类别 - 状态列表获取

    public static final String TICKET_CATE_STATUS_LIST = "/api/ticket/cate_status_list";//兑换订单状态获取

    public static final String TICKET_CHANGE_INFO = "api/ticket_exchange/confirm_list";//兑换订单状态获取 - 券确认列表接口

    public static final String TICKET_EXCHANGE_CONFIRM = "api/ticket_exchange/confirm";//兑换订单状态获取 - 券确认信息提交接口

    public static final String TICKET_CHANGE_PAY = "/api/ticket_exchange/buy_pay";//兑换订单type确认

    /**
     * order_lottery holds exchange, order_index_lottery_cate, order_index_lottery, order_lottery,
     * order_win, order_win_list and confirm_exchange; order_index_lottery is a leading substring
     * of the _cate path and order_win of order_win_list.
     */
    public static final String ORDER_EXCHANGE_LOTTERY = "/api/order_lottery/exchange";//刮刮卡兑换

    public static final String ORDER_CATE_LOTTERY = "/api/order_lottery/order_index_lottery_cate";//首页抽奖类型

    public static final String ORDER_FIRST_BUY_POP = "/api/index/first_order_pop";//首次购买是否有优惠券接口

    public static final String ORDER_INDEX_LOTTERY = "/api/order_lottery/order_index_lottery";//首页天降好礼索引

    public static final String ORDER_ORDER_LOTTERY = "/api/order_lottery/order_lottery";//首页天降好礼

    public static final String ORDER_ORDER_WIN_LOTTERY = "/api/order_lottery/order_win";//首页天降好礼刮一刮结果

    public static final String ORDER_WIN_LIST_LOTTERY = "/api/order_lottery/order_win_list";//首页天降好礼刮一刮列表结果

    public static final String ORDER_CONFIRM_EXCHANGE_LOTTERY = "/api/order_lottery/confirm_exchange";//刮卡历史未使用等级接口

    /**
     * The /api/lottery/ entries are separate from /api/order_lottery/, and win_list here matches
     * order_win_list there only by suffix.
     */
    public static final String LOTTERY_INDEX = "/api/lottery/index";//刮卡历史的初始化信息

    public static final String LOTTERY_DO_WIN = "/api/lottery/do_win";//刮刮乐获奖接口

    public static final String CANCEL_TICKET_CONFIRM_SHARE = "/api/ticket/cancel_share";//取消分享

    /**
     * Ends in a slash, so a value appended directly becomes the final path segment, e.g. appending
     * 42 gives /api/meeting_apply/info/42; appending a value that itself starts with '/' would
     * produce a double slash.
     */
    public static final String MEET_APPLY_INFO = "/api/meeting_apply/info/";//会议管理- 详情

    /**
     * Same trailing-slash form as MEET_APPLY_INFO, e.g. appending 42 gives
     * /api/meeting_apply/cancel/42.
     */
    public static final String CANCEL_MEET_APPLY_INFO = "/api/meeting_apply/cancel/";//会议管理- 取消

    public static final String GET_MEET_APPLY_NOTICE = "/api/meeting_apply/notice";//会议管理 - 通知区域

    public static final String GET_MEET_APPLY_DATA = "/api/meeting_apply/configure";//会议管理 - 获取会议申请数据

    public static final String GET_MEET_APLLY_LIST_DATA = "/api/meeting_apply";//会议管理 - 获取会议申请列表数据

    public static final String GET_MEET_APLLY_MEET_DETAIL = "/api/meeting_apply";//会议管理 - 获取会议申请列表的某一个数据详情

    public static final String GET_GOODS_SEARCH = "/api/goods_seach";//获取商品的

    public static final String MY_REWARD_LIST = "/api/training_camp/list";//我领的奖励列表

    public static final String MY_REWARD_DETAIL = "/api/training_camp/detail";//我领的奖励列表详情

    public static final String GET_LAATTICE = "api/index/lattice";//获取是否显示点阵基因

    /**
     * The cloudmall and overseamall entries are symmetric: the tab paths differ only in that
     * segment, and the detail and list paths only in the cloudmall_ versus overseamall_ start of
     * the last segment.
     */
    public static final String MALL_CUSTOMER_SHOUBA_TAB_LIST = "/api/cloudmall/order/statuslist/customer_retail_sign";//云商城,获取状态

    public static final String MALL_CUSTOMER_SHOUBA_ORDER_DETAIL = "/api/agency/orders/cloudmall_customer_order_detail";//云商城,详情数据

    public static final String MALL_CUSTOMER_SHOUBA_ORDER_LIST = "/api/agency/orders/cloudmall_customer_order";//云商城,列表数据

    public static final String MALL_CUSTOMER_HQGLOBAL_TAB_LIST = "/api/overseamall/order/statuslist/customer_retail_sign";//环球商城,获取状态

    public static final String MALL_CUSTOMER_HQGLOBAL_ORDER_DETAIL = "/api/agency/orders/overseamall_customer_order_detail";//环球商城,详情数据

    public static final String MALL_CUSTOMER_HQGLOBAL_ORDER_LIST = "/api/agency/orders/overseamall_customer_order";//环球商城,列表数据

    public static final String RETAIL_ORDER = "/api/agency/orders/customer_order";//提货状态，列表数据

    /**
     * Ends in a slash, so a value appended directly forms the last segment, e.g. 42 gives
     * /api/agency/orders/42; RETAIL_ORDER and the mall order paths share this exact prefix.
     */
    public static final String MYORDERSDETAIL = "/api/agency/orders/";//订单详情

    public static final String RETAIL_CHOOSE_GOODS = "/api/new/retail_choose_goods";//双旦精选

    public static final String REPLENISHMENT_TAB_LIST = "/api/order/statuslist/customer_sign";//备货商品，tab 分类

    public static final String REPLENISHMENT_ORDER_LIST = "/api/cloudmall/distributor/orders/shouba";//备货商品，列表数据

    public static final String REPLENISHMENT_ORDER_DETAIL = "/api/cloudmall/distributor/orders/detail";//备货商品，详情数据

    /**
     * No leading slash, and no cloudmall or overseamall segment: it is the plain
     * order/statuslist/customer_retail_sign form of the two mall tab paths.
     */
    public static final String MALL_CUSTOMER_YUN_TAB_LIST = "api/order/statuslist/customer_retail_sign";//零，获取状态


    public static final String TICKET_CONFIRM_SHARE = "/api/ticket/confirm_share";//分享

    /**
     * Ends in a slash, so an appended value becomes the last segment, e.g. 7 gives
     * /api/ticket/people_list/7.
     */
    public static final String TICKET_PEOPLE_LIST = "/api/ticket/people_list/";//可用人员列表

    public static final String CHECK_TO_PROVIDER_PAY = "/api/retail/is_not_pay_order";//零售要进货之前判断是否有未支付的订单

    public static final String RETAIL_UPGRADE_PICK_UP_SHIPMENT = "/api/retail/upgrade_to_provider_confirm_goods";//零售升级确认商品

    /**
     * PICK_UP_ADDRESS_DETAIL is this path with _detail appended, so '/api/take_examine/address' is
     * a leading substring of it.
     */
    public static final String PICK_UP_ADDRESS = "/api/take_examine/address";//申请提货验货
    public static final String PICK_UP_ADDRESS_DETAIL = "/api/take_examine/address_detail";//申请提货收货地址详情
    /**
     * The check path is the change path with _check appended, change_ssku_check versus
     * change_ssku; the two share a trailing comment but reach different endpoints.
     */
    public static final String TAKE_SKU_CHECK_CHANGE = "/api/agency/take/change_ssku_check";//订单提货三天确认
    public static final String TAKE_SKU_CHANGE_PUT = "/api/agency/take/change_ssku";//订单提货三天确认

    public static final String MY_REWARD_TICKET_TYPE_CHOSE = "/api/verification/scanType";//扫描后返回的type

    public static final String MY_REWARD_TICKET_VERIFICATION = "/api/training_camp/verification";//奖励兑换券的验证

    public static final String MY_REWARD_RULE = "/api/training_camp/ruleInfo";

    public static final String CONFIRM_REACH_GIFT = "/api/agency/reach_gift/info";//服务商达标礼提货确认礼物列表

    public static final String RETAIL_PUT_ID_CARD = "/api/user/cardDiscern";//开始识别身份证

    public static final String RETAIL_REAL_MESSAGE = "/api/user/authUserData";//实名认证，获取身份证信息

    public static final String RETAIL_PUT_REALNAME_AUTH = "/api/user/realnameAuth";//提交实名认证

    public static final String TOOL_GEOCODE = "/api/tool/geocode";//逆向地址解析

    public static final String HOME_DATA_SECURITY = "/api/index/data_security";//首页消息

    public static final String CONFIRM_WITHDRAWS = "/api/user/capital/withdraws";//总返佣金

    public static final String MYWALLET_WITHDRAWS = "/api/user/capital/withdraws/create";//钱包提现

    /**
     * bonus/statistics and bonus/take/statistics end alike but differ by the take segment;
     * MARKET_SUBSIDY_HISTORY uses the plural bonuses directly under /api/agency/.
     */
    public static final String MARKET_TAKE_SUBSIDY = "/api/agency/bonus/take/statistics";//累计提货补助

    public static final String MARKET_SUBSIDY_QUDAO = "/api/agency/integral";//渠道积分

    public static final String MARKET_SUBSIDY_HISTORY = "/api/agency/bonuses";//营销补贴历史列表

    public static final String MARKET_SUBSIDY = "/api/agency/bonus/statistics";//营销补贴

    public static final String SHIPPING_BONUSES_YEAR_PLAN_LIST = "/api/agency/bonus/bonusesYearPlan";//提货补贴 - 年度分月份列表数据

    /**
     * Shares its trailing comment with SHIPPING_POINTS_HISTORY_LIST, yet the values differ,
     * selfTakeIntegralList versus yearHistoryList.
     */
    public static final String SHIPPING_POINTS_SELF_LIST = "/api/agency/bonus/take/selfTakeIntegralList";//提货积分 - 自提补贴 - 历史年度

    public static final String SHIPPING_POINTS_HISTORY_LIST = "/api/agency/bonus/take/yearHistoryList";//提货积分 - 自提补贴 - 历史年度

    public static final String SHIPPING_DIRECTOR_RATELEVEL_LIST = "/api/agency/bonus/take/directorRateLevel";//提货积分 - 董事补贴 - 董事等级

    public static final String MONEY_BAG_SET_REVENUE_STATUS = "/api/agency/user/setWalletRevenueShowStatus";//钱包 无卡快捷-收益隐藏与明文

    public static final String WALLET_MANAGE = "/api/agency/user/earnings";//钱包管理

    public static final String WALLET_MANAGE_YUN_SHOP = "/api/cloudmall/distributor/earnings";//钱包管理-云商城

    public static final String REVIEW_CHECK_YESTERDAY_SHOW = "/api/data_system/workbench/show_yesterday_review";//昨日回顾展示状态

    public static final String REVIEW_DATES = "/api/data_system/workbench/yesterday_review/list";//回顾时间

    public static final String REVIEW_MAIN = "/api/data_system/workbench/yesterday_review/detail";//回顾时间

    /**
     * Every user_core entry shares /api/data_system/workbench/user_core/; list is a leading
     * substring of list_screen, and detail of each detail_ path, so only whole values identify
     * them.
     */
    public static final String MEMBER_INDEX = "/api/data_system/workbench/user_core/index";//用户核心-主页数据

    public static final String MEMBER_LIST_USER = "/api/data_system/workbench/user_core/list";//用户核心-用户列表

    public static final String MEMBER_SEARCH_LIST = "/api/data_system/workbench/user_core/search_list";//用户核心-搜索用户列表

    public static final String MEMBER_LIST_TOP_ALL = "/api/data_system/workbench/user_core/top_list";//用户核心-已置顶用户列表数据

    public static final String MEMBER_LIST_SET_TOP = "/api/data_system/workbench/user_core/set_top";//用户核心-用户置顶/取消置顶

    public static final String MEMBER_DETAIL_INDEX = "/api/data_system/workbench/user_core/detail";//用户核心-用户详情总数据

    public static final String MEMBER_DETAIL_USER = "/api/data_system/workbench/user_core/detail_user_analysis";//用户核心-用户详情个人分析

    /**
     * Appending _list to detail_user_analysis gives this see-all path; MEMBER_DETAIL_STOCK_ALL
     * follows the same rule for detail_stock_analysis.
     */
    public static final String MEMBER_DETAIL_PERSONAL_ALL = "/api/data_system/workbench/user_core/detail_user_analysis_list";//用户核心-用户详情个人分析 - 查看全部

    public static final String MEMBER_DETAIL_BUSINESS = "/api/data_system/workbench/user_core/detail_business_advisor";//用户核心-用户详情业务顾问分析

    public static final String MEMBER_DETAIL_LEARN = "/api/data_system/workbench/user_core/detail_learn_analysis";//用户核心-用户详情学习分析

    public static final String MEMBER_DETAIL_SUBMIT_FOCUS = "/api/data_system/workbench/user_core/submit_focus";//用户核心-用户详情 专注页面设置

    public static final String MEMBER_DETAIL_TRANSACTION = "/api/data_system/workbench/user_core/detail_transaction_record";//用户核心-用户详情 交易信息

    public static final String MEMBER_DETAIL_INFORMATION = "/api/data_system/workbench/user_core/information_detail";//用户核心-用户详情 信息

    public static final String MEMBER_DETAIL_INFORMATION_REMARK = "/api/data_system/workbench/user_core/submit_remark";//用户核心-用户详情 备注设置

    public static final String MEMBER_DETAIL_STOCK = "/api/data_system/workbench/user_core/detail_stock_analysis";//用户核心-用户详情 库存信息

    public static final String MEMBER_DETAIL_STOCK_ALL = "/api/data_system/workbench/user_core/detail_stock_analysis_list";//用户核心-用户详情 库存信息-详情

    public static final String MEMBER_SCREEN_LIST = "/api/data_system/workbench/user_core/list_screen";//用户详情 筛选和排序列表

    public static final String MEMBER_DETAIL_UPGRADE_PATH = "/api/data_system/workbench/user_core/upgrade_path";//用户详情 升级路径图


    public static final String TICKET_EXCHANGE_RULE = "api/ticket_exchange/rule";//单券兑换 规则

    public static final String TICKET_EXCHANGE_INFO = "api/ticket_exchange/info";//券信息获取

    public static final String BANK_CARD_LIST = "/api/user/banks";//绑定银行卡列表

    /**
     * MODIFY_BIND_EMAIL and BIND_EMAIL hold the same /api/user/emails string, while the phone pair
     * differs, verifysms for modifying versus phones for binding.
     */
    public static final String MODIFY_BIND_EMAIL = "/api/user/emails";//修改绑定邮箱

    public static final String BIND_EMAIL = "/api/user/emails";//绑定邮箱

    public static final String MODIFY_BIND_PHONE = "/api/user/verifysms";//修改绑定手机

    public static final String BIND_PHONE = "/api/user/phones";//绑定手机

    /**
     * Both code-login paths lack a leading slash and sit under api/sms/ and api/email/, whereas
     * VERSION_SMS_LOGIN reaches its login through /api/user/login_register_phone.
     */
    public static final String VERIFY_PHONE_CODE_LOGIN = "api/sms/login";//手机验证码登录

    public static final String VERIFY_EMAIL_CODE_LOGIN = "api/email/login";//邮箱验证码登录

    public static final String BIND_EMAIL_SEND_VERIFY_CODE = "/api/email/add_msgs";//绑定邮箱，发送验证码

    public static final String BIND_BANK_CARD = "/api/user/banks/create";//绑定银行卡

    public static final String ZQ_TICKET = "/api/ticket/index";//单券兑换券的列表

    public static final String ZQ_TICKET_DETAIL = "/api/ticket/detail";

    public static final String ZQ_TICKET_DETAIL_ORDER = "/api/ticket/confirm";//新增单券兑换订单

    public static final String ZQ_TICKET_ORDER_LIST = "/api/ticket/order_list";//单券兑换的订单信息

    public static final String ZQ_TICKET_ORDER_DETAIL = "/api/ticket/order_detail";//单券兑换的订单信息详情

    public static final String ZQ_TICKET_ORDER_CANCEL = "/api/ticket/cancel";

    public static final String ZQ_TICKET_ORDER_DEL = "/api/ticket/order_del";//删除单券兑换的订单信息详情

    public static final String ZQ_TICKET_DETAIL_ORDER_STATUES = "/api/ticket/get_status_list";//单券状态获取

    /**
     * Already holds a query with a percent-encoded url parameter, so encoding the whole string
     * again would turn each % into %25. Anything appended directly becomes part of that url value,
     * since the parameter is the last thing in the string. PICTURE_PROMOTIONS is the same path
     * without the query.
     */
    public static final String PICTURE_MATERIAL = "/api/agency/generalize/images?url=http%3A%2F%2Fwap.example%2Fgoodsdetail%2F";//获取图片地址  图片生成

    public static final String PICTURE_PROMOTIONS = "/api/agency/generalize/images";//分销服务素材分享接口

    public static final String AGENCY_IMAGE_REVIEW = "/api/agency/image/review";//图片审核

    public static final String AGENCY_PUBLIC_ACCOUNT = "/api/agency/public/account";//公众号信息

    public static final String CONFIGS_SHARE_MINE = "/api/agency/share_configs";//分享配置

    public static final String LOTTERY_WIN_LIST = "/api/lottery/win_list";

    public static final String MEMBERSHIP_DETAIL_COUPON_LIST = "/api/data_system/workbench/user_core/user_coupon_list";//个人详情 优惠券列表接口

    public static final String MEMBERSHIP_DETAIL_COUPON_TYPE = "/api/data_system/workbench/user_core/user_coupon_type";//个人详情 查看通用券接口

    public static final String BIND_BANK_CARD_SIGN_INFO = "/api/user/bankcards/getBankSignInfo";//获取银行卡确认签名数据

    public static final String BIND_BANK_CARD_SIGN_PROCEED = "/api/user/bankcards/proceedBankSign";//获取银行卡签名id

    public static final String BIND_BANK_CARD_SIGN_SEND_MSG = "/api/user/bankcards/getBankSignMsg";//_获取银行卡 发送

    public static final String BIND_BANK_MY_CARD_UNBIND = "/api/user/bankcards/unbindBankcard";//解绑银行卡  -  我的

    public static final String BIND_BANK_MY_CARD_DETAIL = "/api/user/bankcards/detail";//银行卡 详情  -  我的绑定位置

    /**
     * BIND_BANK_MY_CARD_LIST is the bare /api/user/bankcards, so every other bankcards path in
     * this class starts with it; the segments after it are camel case.
     */
    public static final String BIND_BANK_MY_CARD_LIST = "/api/user/bankcards";//银行卡列表  -  我的绑定位置

    public static final String BIND_BANK_MY_CARD_IDNUM = "/api/user/bankcards/showBankCardNum";//银行卡查看身份证  -  我的绑定位置

    public static final String BIND_BANK_MY_CARD_LIMIT = "/api/user/bankcards/getBankLimit";//获取银行限额分类列表  -  我的绑定位置

    public static final String LOTTERY_SHARE = "/api/lottery/share";//分享增加抽奖次数

    /**
     * news/categorys and newses are siblings; the other friend/news/ entries, save_to_mail,
     * complaint and transponds, extend the singular news segment.
     */
    public static final String FRIENDS_PROMOTE_NAVIGATION = "/api/friend/news/categorys";//朋友圈导航

    public static final String FRIENDS_PROMOTE_ALL = "/api/friend/newses";//朋友圈All

    /**
     * No leading slash, unlike the other /api/friend/news/ paths.
     */
    public static final String PROMOTE_CLICK = "api/friend/news/transponds";//朋友圈转发

    public static final String MENU_PROMOTE = "/api/agency/materialses/menu";//获取服务商切换menu

    public static final String BANNER_TOURIST_LIST = "/api/tourist/banners";//获取轮播图

    /**
     * These three are page routes rather than /api/ paths; DATA_ANALYSIS_CONTRACT carries two
     * fixed query parameters and DATA_ANALYSIS_DISTRIBUTION_PAETNER one, so further parameters
     * have to follow with '&'.
     */
    public static final String DATA_ANALYSIS_BACK = "/personal/index";

    public static final String DATA_ANALYSIS_CONTRACT = "/home/service/index?status=3&service_nav_status=2";

    public static final String DATA_ANALYSIS_DISTRIBUTION_PAETNER = "/home/service/index?status=0";

    public static final String INVENTORY_DETAILS = "/api/agency/goods/detail"; //库存管理的详情

    /**
     * The seven account-closing entries share /api/user_logout/ with last segments logout_msg,
     * send_code, code_submit, cash_msg, apply_submit, give_up_capital and apply; apply is a
     * leading substring of apply_submit.
     */
    public static final String LOGOUT_MSG = "/api/user_logout/logout_msg"; //销户接口

    public static final String LOGOUT_SEND_CODE = "/api/user_logout/send_code"; //销户接口

    public static final String LOGOUT_CODE_SUBMIT = "/api/user_logout/code_submit"; //销户接口

    public static final String LOGOUT_CASH_MSG = "/api/user_logout/cash_msg"; //销户接口

    public static final String USER_LOGOUT_SUBMIT = "/api/user_logout/apply_submit"; //销户接口

    public static final String LOGOUT_GIVE_UP_CAPITAL = "/api/user_logout/give_up_capital"; //销户接口

    public static final String USER_LOGOUT_APPLY = "/api/user_logout/apply"; //销户接口

    public static final String USER_AGREEMENT = "/api/user/user_agreement";   //用户协议信息接口

    public static final String USER_CHECK_PHONE = "/api/user/check_phone";

    public static final String SHIPMENT_SKU_UPDATE = "/api/take_evaluation/set_ssku";

    /**
     * The four period_order stock entries use stock_plans as a stem: stock_add_plans,
     * stock_plans_express, stock_plans_list and stock_plans itself, which is a leading substring
     * of the express and list paths.
     */
    public static final String INSTALLMENT_STOCK_ADD_PLANS_ORDER = "/api/period_order/stock_add_plans";

    public static final String INSTALLMENT_STOCK_PLANS_ORDER_EXPRESS = "/api/period_order/stock_plans_express";

    public static final String INSTALLMENT_STOCK_LIST = "/api/period_order/stock_plans_list";

    public static final String INSTALLMENT_STOCK_PLANS = "/api/period_order/stock_plans";

    /**
     * 新增收件人
     */
    public static final String LOCATION_MANAGE = "/api/user/address";
    /**
     * 公司介绍
     */
    public static final String COMPANY_INTRODUCE = "/api/company";

    /**
     * 设置基本信息
     */
    public static final String SETTING_INFO_CONFIG = "/api/agency/shop/configs";

    /**
     * 设置密码
     */
    public static final String SETTING_PASSWORD = "/api/user/add_password";

    /**
     * 我的推荐人 --- 绑定上级
     */
    public static final String SETTING_BIND_SHANGJI = "/api/invitations";

    /**
     * 我的邀请
     */
    public static final String INVITE_PARTNER = "/api/agency/shop/configs";

    /**
     * 添加推荐人
     */
    public static final String REG_PARENT = "/api/reg_parent";

    /**
     * 我的优惠券info
     */
    public static final String SETTING_MINE_COUPON_INFO = "/api/coupon/info";

    /**
     * 优惠券开关
     */
    public static final String SETTING_MINE_COUPON_SWITCH = "/api/coupon/switch";


    public static final String ORDER_REMIND = "/api/order/remind";

    public static final String ORDER_SHOPPING_NOTICE = "/api/agency/shopping_notice";

    /**
     * Holds the same /api/agency/applys string as GET_SERVICE_APPLY_FOR and GET_AUDIT_APPLY.
     */
    public static final String PARTNER_CHECK = "/api/agency/applys";

    public static final String GET_ORDER_REGISTER = "/api/agency/replenish/customer_replenish_order";

    /**
     * PAY_BANK_CARD_CAN_USE is /api/user/bank_list, not under /api/user/bankcards like the
     * identify, submit and perfect entries that follow.
     */
    public static final String PAY_BANK_CARD_CAN_USE = "/api/user/bank_list";

    public static final String PAY_BANK_CARD_IDENTIFY = "/api/user/bankcards/identifyCardNumber";

    public static final String PAY_BANK_CARD_IDENTIFY_PUT_CHECK = "/api/user/bankcards/submitUserBankcard";

    public static final String PAY_BANK_CARD_PERFECT_SUBMIT = "/api/user/bankcards/perfectBankCard";

    public static final String PAY_BANK_CARD_GET_INFO_PERFECT = "/api/user/bankcards/getPerfectBankCardInfo";

    public static final String PAY_BANK_CARD_SMS_INFO = "/api/paySmsinfo";

    public static final String PAY_CARD_SMS = "/api/smsPay";

    public static final String PAY_BALANCE = "/api/agency/pay/balance";

    /**
     * Same string as MODIFY_TRANSACTION; the email and sms variants use the singular paypassword,
     * and '/api/user/paypassword' is a leading substring of this plural path too.
     */
    public static final String PAY_PASSWORDS = "/api/user/paypasswords";

    public static final String PAY_PWD_UPDATA_EMIAL = "/api/user/paypassword/emails";

    public static final String PAY_PWD_UPDATA_PHONE = "/api/user/paypassword/sms";

    public static final String MODIFY_TRANSACTION_SEND_PHONE_CODE = "/api/sms/user/paypassword";//手机号找回交易密码的验证码

    public static final String MODIFY_TRANSACTION_SEND_EMAIL_CODE = "/api/email/user/paypassword";//邮箱找回交易密码的验证码

    /**
     * The phone pair uses old_phone and new_phone under /api/sms/user/, but the email pair uses
     * /api/email/msgs and /api/email/new_msgs, so the old-email path carries no old_ marker.
     */
    public static final String MODIFY_OLD_PHONE_CODE = "/api/sms/user/old_phone";//原手机邮箱绑定的的验证码

    public static final String MODIFY_NEW_PHONE_CODE = "/api/sms/user/new_phone";//新的手机号绑定的验证码

    public static final String MODIFY_OLD_EMAIL_CODE = "/api/email/msgs";//原手机邮箱绑定的的验证码

    public static final String MODIFY_NEW_EMAIL_CODE = "/api/email/new_msgs";//新的邮箱绑定的验证码

    public static final String MODIFY_TRANSACTION = "/api/user/paypasswords";//修改设置交易密码

    public static final String MODIFY_PERSONAL_INFO = "/api/users";//头像上传

    public static final String MODIFY_LOGIN_PASSWORD = "/api/user/passwords";//修改登录密码

    /**
     * MODIFY_REAL_INFORMATION and GET_REAL_INFORMATION hold the same path; reading and changing
     * differ only outside the string.
     */
    public static final String MODIFY_REAL_INFORMATION = "/api/user/info_apply_update";//修改实名信息

    public static final String GET_REAL_INFORMATION = "/api/user/info_apply_update";//获取实名信息

    public static final String USER_INFO_CHOSE_AREA = "/api/user/info/chose_area";//获取社区点灭列表

    public static final String USER_INFO_TEMPORARY_APPLY = "/api/user/info/temporary_apply";//获取收集信息存储清单

    public static final String PERSONAL_INFORMATION = "/api/users";//个人信息变更

    public static final String SEND_ID_MSG = "/api/user/send_id";//第三方签署接口发送身份信息

    public static final String GDIMAGE_EDITOR = "/api/ixsatix/code";//广告位编辑器

    public static final String BANK_TYPE = "/api/banks";

    public static final String CREATION_BANK_CHANNEL_NO = "/api/user/info/creation/bank_channel_no";//获取银行联行号

    /**
     * The free-ticket group select, get_list, detail, cancel_list and cancel all lack a leading
     * slash under api/ticket_exchange/; cancel is a leading substring of cancel_list.
     */
    public static final String ZQ_TICKET_EXCHAGE_SELECT = "api/ticket_exchange/select";//免费券选择

    public static final String ZQ_TICKET_EXCHAGE_LIST = "api/ticket_exchange/get_list";//获取免费券列表

    public static final String ZQ_TICKET_EXCHAGE_DETAIL = "api/ticket_exchange/detail";//免费券详情

    public static final String ZQ_TICKET_EXCHAGE_CANCEL_LIST = "api/ticket_exchange/cancel_list";//更新取消所以券列表

    public static final String ZQ_TICKET_EXCHAGE_CANCEL = "api/ticket_exchange/cancel";//revokeTicket

    /**
     * check_is_verification, scan and scanType share /api/verification/; scan is a leading
     * substring of scanType, while CHECK_SCAN uses /api/scanqr/auth, a different branch.
     */
    public static final String CHECK_TICKETS_IS = "/api/verification/check_is_verification";

    public static final String CHECK_TICKETS_SCAN = "/api/verification/scan";//scan

    public static final String EDSIGN_TICKET_PUT_LIST = "/api/ticket/confirm_appoint_share";//协议提交数据

    public static final String EDSIGN_TICKET_CANCEL_LIST = "/api/ticket/appoint_cancel_share";

    public static final String SERVICE_CONSTANTS = "/api/contract/sign_list";

    public static final String LOGIN_WEIXIN = "/api/user/login_wechat";

    public static final String INTERNAL_BIND_WEIXIN = "/api/user/bind_wechat_userid";

    public static final String SEND_PHONE_CODE_BIND_WEIXIN = "/api/sms/user/bind_wechat";

    public static final String SEND_EMAIL_CODE_BIND_WEIXIN = "/api/email/user/bind_wechat_email";

    public static final String GET_PAYPAL = "/api/user/recharge/exchangerates";

    public static final String CHECK_SIGN = "/api/contract/check_sign_type";

    public static final String AUTO_SIGN = "/api/contract/sign";

    public static final String QUERY_UP = "api/replenish/query_up";

    public static final String TRADING_RECORD_TYPE_LIST = "/api/user/balance/getTypeList";

    public static final String TRADING_RECORD = "/api/user/balance/logs";

    public static final String ADDRESS_IDENTIFY_EXTRACT = "/api/address/extract_address";//智能识别地址

    public static final String SEND_OFFLINE_FILE = "/api/contract/send_offline_file";

    public static final String CONTRACT_IS_REQUIRE = "api/contract/is_require";//确认支付完成以后，查询接口

    public static final String STATUS_LIST = "/api/contract/statuslist";//获取合同列表

    /**
     * Same string as CONTRACT_CHECK_FACE_RETURN_URL; CONTRACT_CHECK_RETURN_URL drops _face and is
     * a separate path.
     */
    public static final String CHECK_FACE_RETURN = "/api/contract/check_face_return_url";//回调人脸识别成功调用的接口

    public static final String ADD_SIGN_TYPE = "/api/contract/add_sign_type";//提交线下合同签署方式

    public static final String CHECK_SCAN = "/api/scanqr/auth";//线下票券的扫描

    public static final String CONTRACT_CHECK_FACE_RETURN_URL = "/api/contract/check_face_return_url";//回调弹窗成功以后锁用角标接口

    public static final String CONTRACT_CHECK_RETURN_URL = "/api/contract/check_return_url";//回调弹窗成功以后锁用角标接口

    public static final String USER_MEDAL = "api/user/medal";//用户勋章


    /**
     * Carries neither a leading slash nor the api segment, so it differs from
     * RETURN_FROM_FACE_RECOGNITION, which is /api/ followed by this exact text; joined to the same
     * base, the two give different addresses.
     */
    public static final String CONTRACT_FACE_RETURN_URL = "contract/return_from_face_recognition";

    /**
     * Same string as CONTRACT_INDEX.
     */
    public static final String CONTACT_INDEX = "/api/contract/index"; // 合同首页

    public static final String CONTACT_TIPS = "/api/contract/list_tips"; // 调用人脸识别前

    public static final String INSTALLMENT_SHIPMENT_CHECK_ADDRESS = "/api/period_order/check"; // 分期发货 收货地址

    public static final String INSTALLMENT_SHIPMENT_CONFIG = "/api/period_order/configs"; // 分期发货 配置的获取

    public static final String INSTALLMENT_SHIPMENT_EXPRESS = "/api/period_order/express"; // 分期发货 物流列表

    public static final String INSTALLMENT_SHIPMENT_ORDER_DETAIL = "/api/period_order/plans"; // 分期发货 订单提交

    /**
     * return_url, return_from_face_recognition, check_return_url and check_face_return_url are
     * four distinct /api/contract/ paths; return_url is a trailing substring of check_return_url.
     */
    public static final String CONTRACT_RETURN_URL = "/api/contract/return_url";

    public static final String RETURN_FROM_FACE_RECOGNITION = "/api/contract/return_from_face_recognition";

    public static final String CONTRACT_INDEX = "/api/contract/index";

    public static final String CHECK_INVITATION_CODE = "/api/user/check_invitation_code";//提交推荐码验证信息

    public static final String USER_LOGIN_STEP = "/api/user/login_step";//阶段性登录

    /**
     * No leading slash; get_express and add_express belong to the contract branch, not to the
     * period_order express path used for split shipments.
     */
    public static final String CONTRACT_GET_EXPRESS = "api/contract/get_express";//获取线下签署方式

    public static final String CONTRACT_ADD_EXPRESS = "api/contract/add_express";//提交方式

    public static final String UPDATE_VERSION = "/api/appVersion";//版本更新

    public static final String SYSTEM_DIALOG_NEW = "/api/system_dialog";//系统弹窗

    /**
     * '/api/system_dialog' is a leading substring of this value, which adds _after.
     */
    public static final String SYSTEM_DIALOG_CALLBACK = "/api/system_dialog_after";//系统弹窗回调

    public static final String GET_OTHER_TOOLS = "/api/tool_test";//其他工具

    public static final String BARCODE_LIST = "/api/barcode_tracing/list";//条码溯源列表

    public static final String BARCODE_DETAIL = "/api/barcode_tracing/info";//条码溯源详情

    /**
     * consent is appended to the protocol path, so '/api/agency/temporary_supply_protocol' is a
     * leading substring of GONGHUO_PROTOCOL_AGREE.
     */
    public static final String GONGHUO_PROTOCOL_DETAILS = "/api/agency/temporary_supply_protocol";//供货协议详情

    public static final String GONGHUO_PROTOCOL_AGREE = "/api/agency/temporary_supply_protocol/consent";//同意供货协议

    public static final String PURCHASE_SHOP_ADD_PROVIDER = "/api/shop_additional_goods/provider/goods";//供货商加购商品

    public static final String PURCHASE_SHOP_ADD_RETAIL = "/api/shop_additional_goods/retail/goods";//零售加购商品

    /**
     * The refund entries share /api/refund/ and mix camel case such as applyStockList, snake case
     * such as send_sms and nested paths such as ka_view/list and debt/info; as paths are
     * case-sensitive, each has to be kept as written.
     */
    public static final String RETURNS_APPLY_STOCK_LIST = "/api/refund/applyStockList";//售后 可申请库存列表

    public static final String RETURNS_APPLY_STOCK_DETAIL = "/api/refund/applyDetail";//售后 申请详情

    public static final String RETURNS_COMMIT_APPLY_STOCK = "/api/refund/stockApply";//售后 提交库存申请

    public static final String RETURNS_COMMIT_IDENTITY = "/api/refund/refundIdentity";//售后 提交身份

    public static final String RETURNS_CANCEL_ORDER = "/api/refund/cancelRefundOrder";//售后 取消申请

    public static final String RETURNS_CHECK_CODE = "/api/refund/smsVerify";//售后 验证码校验

    public static final String RETURNS_PHONE_CODE = "/api/refund/send_sms";//售后 手机验证码

    public static final String RETURNS_EMAIL_CODE = "/api/refund/sendRefundEmail";//售后 邮箱验证码

    public static final String RETURNS_CHECK_MONEY_SUPPLIER = "/api/refund/auditRefundVerify";//售后 审核校验

    public static final String RETURNS_DIALOG_TEXT = "/api/refund/popMsg";//售后 弹窗文案

    public static final String RETURNS_EXAMINE_AUDIT_LIST = "/api/refund/applyAuditList";//售后 审核列表

    public static final String RETURNS_EXAMINE_DETAIL = "/api/refund/applyAuditDetail";//售后 审核详情

    public static final String RETURNS_EXAMINE_DETAIL_BUTTON_COMMIT = "/api/refund/auditRefund";//售后 审核提交

    public static final String RETURNS_EXAMINE_DETAIL_DEPARTMENT_LIST = "/api/refund/kaDepartment";//售后 KA部门列表

    public static final String RETURNS_EXAMINE_DETAIL_KA_LIST = "/api/refund/kaList";//售后 KA列表

    public static final String RETURNS_EXAMINE_DETAIL_PUT_KA_LIST = "/api/refund/kaTransfer";//售后 KA转交

    public static final String RETURNS_FACE_PUT_RESULT = "/api/refund/faceRefundVerify";//售后 人脸验证结果

    public static final String RETURNS_GET_APPEAL_DETAIL = "/api/refund/appealDetail";//售后 申诉详情

    public static final String RETURNS_SUBMIT_APPEAL_ORDER = "/api/refund/submitAppeal";//售后 提交申诉

    public static final String RETURNS_GET_PROGRESS_DETAIL = "/api/refund/applyProgress";//售后 申请进度

    public static final String RETURNS_MY_ORDER_STOCK_LIST = "/api/refund/applyFinishList";//售后 已完成列表

    public static final String RETURNS_OTHER_APPLY_DETAIL = "/api/refund/offlineDetail";//售后 线下申请详情

    public static final String RETURNS_SUBMIT_OTHER_APPLY = "/api/refund/offlineApply";//售后 提交线下申请

    /**
     * ka_view list, detail and filter_bar nest under /api/refund/ka_view/, separate from the flat
     * kaList, kaDepartment and kaTransfer segments.
     */
    public static final String RETURNS_KA_VIEW_ALL_LIST = "/api/refund/ka_view/list";//售后 KA视图列表

    public static final String RETURNS_KA_VIEW_ALL_LIST_DETAIL = "/api/refund/ka_view/detail";//售后 KA视图详情

    public static final String RETURNS_KA_VIEW_FILTER_BAR = "/api/refund/ka_view/filter_bar";//售后 KA视图筛选栏

    public static final String RETURNS_DEBT_RECHARGE_LIST = "/api/refund/debt/list";//售后 欠款充值列表

    public static final String RETURNS_DEBT_RECHARGE_LIST_DETAIL = "/api/refund/debt/info";//售后 欠款充值详情

    public static final String RETURNS_DEBT_RECHARGE_APPLY = "/api/refund/debt/addLog";//售后 欠款充值申请

    public static final String RETURNS_DEBT_RECHARGE_TRANSFER = "/api/refund/debt/transfer";//售后 欠款充值转账

    public static final String RULER_CENTER_TAB = "/api/data_system/workbench/rule_center/type";//规则中心 分类

    public static final String RULER_CENTER_LIST = "/api/data_system/workbench/rule_center/list";//规则中心 列表

    public static final String RULER_CENTER_DETAIL = "/api/data_system/workbench/rule_center/detail";//规则中心 详情

    public static final String WORKBENCH_MAIN = "/api/data_system/workbench/index";//工作台 主页

    public static final String WORKBENCH_KPI_YEARS = "/api/data_system/workbench/performance_target/year_list";//工作台 年度业绩目标列表

    public static final String WORKBENCH_KPI_YEAR_DETAIL = "/api/data_system/workbench/performance_target/year_detail";//工作台 年度业绩目标详情

    public static final String GOODS_SALE_SUMMARY = "/api/data_system/workbench/goods_sale_summary";//工作台 商品销售汇总

    public static final String SERVICE_SHIPMENT_DATA = "/api/data_system/workbench/shipment_statistics/index";//出货统计

    public static final String SERVICE_SHIPMENT_CHART_DATA = "/api/data_system/workbench/shipment_statistics/chart_data";//出货统计 图表

    /**
     * index_v2 and events_v2 carry version suffixes while calender_events, company_event_show,
     * event_show, event_add, event_edit, event_delete and performance_target do not, so each has
     * to be copied with its own suffix and spelling.
     */
    public static final String SALES_CALENDAR_DATA = "/api/data_system/workbench/sales_calendar/index_v2";//销售日历

    public static final String SALES_CALENDAR_CALENDAR_DATA = "/api/data_system/workbench/sales_calendar/calender_events";//销售日历 日历事件

    public static final String SALES_CALENDAR_COMPANY_EVENT = "/api/data_system/workbench/sales_calendar/company_event_show";//销售日历 公司事件

    public static final String SALES_CALENDAR_DAY_EVENTS = "/api/data_system/workbench/sales_calendar/events_v2";//销售日历 当日事件列表

    public static final String SALES_CALENDAR_DAY_EVENT = "/api/data_system/workbench/sales_calendar/event_show";//销售日历 事件详情

    public static final String SALES_CALENDAR_ADD_DAY_EVENT = "/api/data_system/workbench/sales_calendar/event_add";//销售日历 添加事件

    public static final String SALES_CALENDAR_DAY_EVENT_EDIT = "/api/data_system/workbench/sales_calendar/event_edit";//销售日历 编辑事件

    public static final String SALES_CALENDAR_DAY_EVENT_DELETE = "/api/data_system/workbench/sales_calendar/event_delete";//销售日历 删除事件

    /**
     * Reaches sales_calendar/performance_target, a different path from the
     * performance_target/year_list and year_detail entries behind the workbench KPI constants.
     */
    public static final String SALES_CALENDAR_TARGETS = "/api/data_system/workbench/sales_calendar/performance_target";//销售日历 业绩目标

    /**
     * marketing_income holds index, chart_data, table_data, detail, two user_ lists and two
     * servicer_refund lists; servicer_refund_list and servicer_refund_order_list differ only by
     * order_.
     */
    public static final String SALES_REVENUE_MAIN_TOP = "/api/data_system/workbench/marketing_income/index";//营销收入

    public static final String SALES_REVENUE_MAIN_CHART = "/api/data_system/workbench/marketing_income/chart_data";//营销收入 图表

    public static final String SALES_REVENUE_MAIN_TABLE = "/api/data_system/workbench/marketing_income/table_data";//营销收入 表格

    public static final String SALES_REVENUE_MAIN_DETAIL = "/api/data_system/workbench/marketing_income/detail";//营销收入 详情

    public static final String SALES_REVENUE_MAIN_RANK = "/api/data_system/workbench/marketing_income/user_rank_list";//营销收入 用户排行

    public static final String SALES_REVENUE_MAIN_RANK_ORDER = "/api/data_system/workbench/marketing_income/user_order_list";//营销收入 用户订单

    public static final String SALES_REVENUE_RETURN_GOOD = "/api/data_system/workbench/marketing_income/servicer_refund_list";//营销收入 服务商退货

    public static final String SALES_REVENUE_RETURN_ORDER_LIST = "/api/data_system/workbench/marketing_income/servicer_refund_order_list";//营销收入 服务商退货订单

    /**
     * Non-final and built once at class initialization from ZHi20Urls.ZHI20_CODE_H5, like the
     * entries below. It ends in token=, so a token appended directly becomes that parameter's
     * value, and the base is joined with no separator added.
     */
    public static String ANALYSIS_INDEX = ZHi20Urls.ZHI20_CODE_H5 + "personal/analysis/index?type=android&token=";
    /**
     * The {0}, {1} and {2} placeholders follow java.text.MessageFormat syntax; filled that way,
     * numeric arguments get the default locale's grouping, so an id passed as the number 12345
     * becomes 12,345 in an English locale while the String "12345" stays as is. A single quote
     * anywhere in the pattern would also be read as quoting.
     */
    public static String ARTICLE_SHARE = ZHi20Urls.ZHI20_CODE_H5 + "creator/article/index?share_from={0}&id={1}&token={2}";
    /**
     * Ends in share_from=, so a value appended directly becomes that parameter; QR_CODE_SHARE3 and
     * QR_CODE_SHARE4 end the same way, and QR_CODE_SHARE5 ends in id=.
     */
    public static String QR_CODE_SHARE = ZHi20Urls.ZHI20_CODE_H5 + "personal/index?share_from=";
    /**
     * Uses %s placeholders for String.format, goods_id first and share_from second; String.format
     * throws MissingFormatArgumentException if fewer than two arguments are given. Unlike its
     * neighbours the literal begins with '/', so a ZHI20_CODE_H5 ending in '/' would leave a
     * double slash before goodsdetail.
     */
    public static String QR_CODE_SHARE2 = ZHi20Urls.ZHI20_CODE_H5 + "/goodsdetail?goods_id=%s&share_from=%s";
    public static String QR_CODE_SHARE3 = ZHi20Urls.ZHI20_CODE_H5 + "personal/application/status?share_from=";
    public static String QR_CODE_SHARE4 = ZHi20Urls.ZHI20_CODE_H5 + "store/index?share_from=";
    public static String QR_CODE_SHARE5 = ZHi20Urls.ZHI20_CODE_H5 + "personal/shop/details?id=";
    /**
     * A complete address rather than a relative path, and final and literal unlike the
     * ZHi20Urls-based entries above, so it stands alone without any base prepended.
     */
    public static final String MEET_REPORT_WEB_URL = "https://jinshuju.net/f/9GF8Fa";
}
