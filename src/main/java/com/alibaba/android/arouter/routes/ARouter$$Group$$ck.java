/*
 * Registers the routes of the navigation group ck. Its single method copies 91 fixed entries into
 * a map that the routing library passes in, so a path string can later be resolved to the screen
 * class behind it. Each entry pairs a path key with a RouteMeta, which records: whether the target
 * is an activity or a fragment, the destination class, a lowercased path, the group name, an
 * optional parameter-type map, a priority and an extra value. The class keeps no state of its own,
 * and everything ends up in the caller's map. Calling loadInto again puts equivalent entries under
 * the same keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.login.activity.BindServiceToUserActivity;
import com.business.zhi20.v2.login.activity.BindWeiXinActivity;
import com.business.zhi20.v2.login.activity.FindPwsActivity;
import com.business.zhi20.v2.login.activity.PhoneBelongingActivity;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.login.activity.ResetPwdActivity;
import com.business.zhi20.v2.login.activity.ViewAgreementActivity;
import com.business.zhi20.v2.login.activity.newVersion.MobileBindVersionPhoneCodeActivity;
import com.business.zhi20.v2.login.activity.newVersion.SMSVerificationCodeLoginActivity;
import com.business.zhi20.v2.member.BigPreviewMemberActivity;
import com.business.zhi20.v2.order.LowerLevelCustomersOrderListActivity;
import com.business.zhi20.v2.order.LowerLevelHQGlobalOrderListActivity;
import com.business.zhi20.v2.view.activity.FindNoActivity;
import com.business.zhi20.v2.view.activity.PDFLoadingActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.activity.WebviewLoadActivity;
import com.business.zhi20.v2.view.convergePay.CashWithdrawalBankCardActivity;
import com.business.zhi20.v2.view.convergePay.LogOutCashWithdrawalBankCardActivity;
import com.business.zhi20.v2.view.convergePay.RechargeListPayActivity;
import com.business.zhi20.v2.view.home.activity.BookingGoodsActivity;
import com.business.zhi20.v2.view.home.activity.CircleOfFriendsActivity;
import com.business.zhi20.v2.view.home.activity.ConfirmBookingGoodsActivity;
import com.business.zhi20.v2.view.home.activity.MaterialGoodsOrderActivity;
import com.business.zhi20.v2.view.home.activity.NewGuidanceDetailActivity;
import com.business.zhi20.v2.view.home.activity.NewGuidanceListActivity;
import com.business.zhi20.v2.view.home.activity.ServiceManagerActivity;
import com.business.zhi20.v2.view.home.activity.ServiceProviderConActivity;
import com.business.zhi20.v2.view.home.fragment.HomePageFragment;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationAuIdentActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.AboutActivity;
import com.business.zhi20.v2.view.mine.activity.AddBankActivity;
import com.business.zhi20.v2.view.mine.activity.AddLocationActivity;
import com.business.zhi20.v2.view.mine.activity.BindPhoneActivity;
import com.business.zhi20.v2.view.mine.activity.CompanyIntroduceActivity;
import com.business.zhi20.v2.view.mine.activity.GiftMainActivity;
import com.business.zhi20.v2.view.mine.activity.LocationManageActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.MyConfirmPickUpActivity;
import com.business.zhi20.v2.view.mine.activity.MyInventoryDetailActivity;
import com.business.zhi20.v2.view.mine.activity.MyPickpUpGoodsActivity;
import com.business.zhi20.v2.view.mine.activity.OrderReturnActivity;
import com.business.zhi20.v2.view.mine.activity.PersonalInformationActivity;
import com.business.zhi20.v2.view.mine.activity.SetPaymentPwdActivity;
import com.business.zhi20.v2.view.mine.activity.SettingsActivity;
import com.business.zhi20.v2.view.mine.activity.WebLoadSysMsgActivity;
import com.business.zhi20.v2.view.mine.fragment.MineFragment;
import com.business.zhi20.v2.view.mine.myReward.MyRewardListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.DistributionOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MaterialOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyAfterSalesOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyBookingOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyDeliverOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderListActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.ReplenishmentOrderListActivity;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.business.zhi20.v2.view.newMall.ServiceBuyGroupOrderConfirmationActivity;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;
import com.business.zhi20.v2.view.promote.activity.CourseDownloadMaterialActivity;
import com.business.zhi20.v2.view.promote.activity.DownloadMaterialActivity;
import com.business.zhi20.v2.view.promote.activity.MineMeetApplyOrderListActivity;
import com.business.zhi20.v2.view.promote.activity.PosterShareActivity;
import com.business.zhi20.v2.view.promote.activity.SiteDetailActivity;
import com.business.zhi20.v2.view.promote.activity.SiteReservationActivity;
import com.business.zhi20.v2.view.promote.activity.SiteReservationStatusActivity;
import com.business.zhi20.v2.view.promote.fragment.CircleOfFriendsFragment;
import com.business.zhi20.v2.view.promote.fragment.OfflineMaterialFragment;
import com.business.zhi20.v2.view.promote.fragment.OtherToolsFragment;
import com.business.zhi20.v2.view.promote.fragment.PosterFragment;
import com.business.zhi20.v2.view.promote.fragment.PromoteDetailedFragment;
import com.business.zhi20.v2.view.promote.fragment.PromoteFragment;
import com.business.zhi20.v2.view.refund.ReturnMyAfterListActivity;
import com.business.zhi20.v2.view.refund.SpecifyRolesReturnsApplyActivity;
import com.business.zhi20.v2.view.refund.SupplierReturnRechargeNotificationActivity;
import com.business.zhi20.v2.view.refund.SupplierReturnsApplyActivity;
import com.business.zhi20.v2.view.store.activity.StoreShopActivity;
import com.business.zhi20.v2.view.store.activity.StroeGoodsDetailActivity;
import com.business.zhi20.v2.view.store.activity.YeebaoActivity;
import com.business.zhi20.v2.view.store.fragment.StoreFragment;
import com.business.zhi20.v2.view.store.fragment.StoreGoodsFragment;
import com.business.zhi20.v2.view.store.fragment.StoreTicketsFragment;
import com.business.zhi20.v2.view.store.tickets.activity.EdMakeSureChangeInfoActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingDetailsActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignUpTrainingOrderListActivity;
import com.business.zhi20.v2.view.task.WelfareCenterActivity;
import com.business.zhi20.v2.view.wallet.MyWalletMoneyBagActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and no constructor logic, so one instance can fill any number of maps. The group
 * suffix in the class name matches the group string ck passed to every entry below.
 */
public class ARouter$$Group$$ck implements IRouteGroup {
  /**
   * Fills atlas with every ck route through plain put calls and returns nothing. The map must be
   * non-null and writable: a null map makes the first put throw NullPointerException, and an
   * unmodifiable map throws UnsupportedOperationException. Entries under other keys stay
   * untouched, while an existing entry under any of these keys is replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key and stored path differ only in case: the key is /ck/AddBankActivity, but RouteMeta gets
    // /ck/addbankactivity. Anything that looks a route up in atlas by key must therefore match the
    // mixed case exactly. The trailing arguments are group ck, a null parameter map, priority -1
    // and extra Integer.MIN_VALUE; every entry here uses that same priority and extra.
    atlas.put("/ck/AddBankActivity", RouteMeta.build(RouteType.ACTIVITY, AddBankActivity.class, "/ck/addbankactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/BindPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/ck/bindphoneactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/ConfirmBookingGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, ConfirmBookingGoodsActivity.class, "/ck/confirmbookinggoodsactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/DistributionOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, DistributionOrderListActivity.class, "/ck/distributionorderlistactivity", "ck", null, -1, Integer.MIN_VALUE));
    // The key names a gift exchange list, but the destination is GiftMainActivity. The class
    // argument alone decides what opens, so renaming the class touches only this line, while
    // renaming the key also breaks every caller using the old string.
    atlas.put("/ck/GiftExchangeListActivity", RouteMeta.build(RouteType.ACTIVITY, GiftMainActivity.class, "/ck/giftexchangelistactivity", "ck", null, -1, Integer.MIN_VALUE));
    // First FRAGMENT entry. For this type the library returns an instance of the class rather than
    // starting an activity, so callers of this path expect an object to attach themselves. Eleven
    // of the 91 entries are fragments, and the rest are activities.
    atlas.put("/ck/HomePageFragment", RouteMeta.build(RouteType.FRAGMENT, HomePageFragment.class, "/ck/homepagefragment", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/InformationAuIdentActivity", RouteMeta.build(RouteType.ACTIVITY, InformationAuIdentActivity.class, "/ck/informationauidentactivity", "ck", null, -1, Integer.MIN_VALUE));
    // The key ends in an extra s (MainActivitys) while the class is MainActivity. A caller that
    // writes /ck/MainActivity finds no entry in this group.
    atlas.put("/ck/MainActivitys", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/ck/mainactivitys", "ck", null, -1, Integer.MIN_VALUE));
    // These two look-alike keys lead to different classes. This one goes to
    // MaterialGoodsOrderActivity, and the next goes to MaterialOrderDetailActivity, so mixing them
    // up opens the wrong order screen without any error.
    atlas.put("/ck/MaterialGoodsOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialGoodsOrderActivity.class, "/ck/materialgoodsorderdetailactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MaterialOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MaterialOrderDetailActivity.class, "/ck/materialorderdetailactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MineFragment", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/ck/minefragment", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MineMeetApplyOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, MineMeetApplyOrderListActivity.class, "/ck/minemeetapplyorderlistactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyAfterSalesOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, MyAfterSalesOrderListActivity.class, "/ck/myaftersalesorderlistactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyConfirmPickUpActivity", RouteMeta.build(RouteType.ACTIVITY, MyConfirmPickUpActivity.class, "/ck/myconfirmpickupactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyDeliverOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyDeliverOrderDetailActivity.class, "/ck/mydeliverorderdetailactivity", "ck", null, -1, Integer.MIN_VALUE));
    // The key says inventory, but the class is MyInventoryDetailActivity. The next entry likewise
    // maps MyOrderDetailActivity to MyBookingOrderDetailActivity, so the key text is not a
    // reliable guide to the class.
    atlas.put("/ck/MyInventoryActivity", RouteMeta.build(RouteType.ACTIVITY, MyInventoryDetailActivity.class, "/ck/myinventoryactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyOrderDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MyBookingOrderDetailActivity.class, "/ck/myorderdetailactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyPickpUpGoodsActivity", RouteMeta.build(RouteType.ACTIVITY, MyPickpUpGoodsActivity.class, "/ck/mypickpupgoodsactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyRetailOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, MyRetailOrderListActivity.class, "/ck/myretailorderlistactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/MyRewardListActivity", RouteMeta.build(RouteType.ACTIVITY, MyRewardListActivity.class, "/ck/myrewardlistactivity", "ck", null, -1, Integer.MIN_VALUE));
    // The key adds a My prefix that the class WelfareCenterActivity lacks. Callers must use the
    // key as written.
    atlas.put("/ck/MyWelfareCenterActivity", RouteMeta.build(RouteType.ACTIVITY, WelfareCenterActivity.class, "/ck/mywelfarecenteractivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/OrderReturnActivity", RouteMeta.build(RouteType.ACTIVITY, OrderReturnActivity.class, "/ck/orderreturnactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/PDFLoadingActivity", RouteMeta.build(RouteType.ACTIVITY, PDFLoadingActivity.class, "/ck/pdfloadingactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/PersonalInformationActivity", RouteMeta.build(RouteType.ACTIVITY, PersonalInformationActivity.class, "/ck/personalinformationactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/PromoteFragment", RouteMeta.build(RouteType.FRAGMENT, PromoteFragment.class, "/ck/promotefragment", "ck", null, -1, Integer.MIN_VALUE));
    // The key describes a promotion-suit booking confirmation, but the target is
    // ServiceBuyGroupOrderConfirmationActivity. The following RechargeStyleActivity key likewise
    // points at RechargeListPayActivity.
    atlas.put("/ck/PromotionSuitConfirmBookingActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceBuyGroupOrderConfirmationActivity.class, "/ck/promotionsuitconfirmbookingactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/RechargeStyleActivity", RouteMeta.build(RouteType.ACTIVITY, RechargeListPayActivity.class, "/ck/rechargestyleactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/ReplenishmentOrderListActivity", RouteMeta.build(RouteType.ACTIVITY, ReplenishmentOrderListActivity.class, "/ck/replenishmentorderlistactivity", "ck", null, -1, Integer.MIN_VALUE));
    // Both Retail keys lead to LowerLevel list screens, one for the HQ global orders and one for
    // customer orders. Their stored paths are lowercased, as with the other mixed-case keys.
    atlas.put("/ck/RetailHQGlobalOrderActivity", RouteMeta.build(RouteType.ACTIVITY, LowerLevelHQGlobalOrderListActivity.class, "/ck/retailhqglobalorderactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/RetailOrderActivity", RouteMeta.build(RouteType.ACTIVITY, LowerLevelCustomersOrderListActivity.class, "/ck/retailorderactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/ServiceProviderConActivity", RouteMeta.build(RouteType.ACTIVITY, ServiceProviderConActivity.class, "/ck/serviceproviderconactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/SetPaymentPwdActivity", RouteMeta.build(RouteType.ACTIVITY, SetPaymentPwdActivity.class, "/ck/setpaymentpwdactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/SettingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/ck/settingsactivity", "ck", null, -1, Integer.MIN_VALUE));
    // This status screen is keyed by its own class name, while the booking detail and list screens
    // further down use snake_case keys. Related screens are therefore not reachable through one
    // naming pattern.
    atlas.put("/ck/SiteReservationStatusActivity", RouteMeta.build(RouteType.ACTIVITY, SiteReservationStatusActivity.class, "/ck/sitereservationstatusactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/StoreFragment", RouteMeta.build(RouteType.FRAGMENT, StoreFragment.class, "/ck/storefragment", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/TBSWebViewActivity", RouteMeta.build(RouteType.ACTIVITY, TBSWebViewActivity.class, "/ck/tbswebviewactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/ViewAgreementActivity", RouteMeta.build(RouteType.ACTIVITY, ViewAgreementActivity.class, "/ck/viewagreementactivity", "ck", null, -1, Integer.MIN_VALUE));
    // Entries are listed in character-code order of the key, so every key starting with an
    // uppercase letter, ending here with Y, comes before the lowercase keys that follow. The order
    // has no effect on the result unless a key repeats, in which case the later put wins. No key
    // repeats in this method.
    atlas.put("/ck/YeebaoActivity", RouteMeta.build(RouteType.ACTIVITY, YeebaoActivity.class, "/ck/yeebaoactivity", "ck", null, -1, Integer.MIN_VALUE));
    // From here the keys are mostly lowercase or snake_case, so the stored path equals the key:
    // /ck/about_zsah is stored unchanged. The exceptions are bindUserService, loginWx_bindPhone
    // and my_refund_ALL_kaList, whose stored paths are lowercased.
    atlas.put("/ck/about_zsah", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/ck/about_zsah", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/addoreditaddress", RouteMeta.build(RouteType.ACTIVITY, AddLocationActivity.class, "/ck/addoreditaddress", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/addressmanagement", RouteMeta.build(RouteType.ACTIVITY, LocationManageActivity.class, "/ck/addressmanagement", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/bindUserService", RouteMeta.build(RouteType.ACTIVITY, BindServiceToUserActivity.class, "/ck/binduserservice", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/bindweixin", RouteMeta.build(RouteType.ACTIVITY, BindWeiXinActivity.class, "/ck/bindweixin", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/company_introduction_details", RouteMeta.build(RouteType.ACTIVITY, CompanyIntroduceActivity.class, "/ck/company_introduction_details", "ck", null, -1, Integer.MIN_VALUE));
    // The notice details open WebLoadSysMsgActivity, and meeting_declaration_details below opens
    // the separate WebviewLoadActivity. Two details routes therefore rely on two different
    // web-loading screens.
    atlas.put("/ck/company_notice_details", RouteMeta.build(RouteType.ACTIVITY, WebLoadSysMsgActivity.class, "/ck/company_notice_details", "ck", null, -1, Integer.MIN_VALUE));
    // The custom order list goes to MyDeliverOrderListActivity. Its detail counterpart,
    // MyDeliverOrderDetailActivity, is reached through the class-name key
    // /ck/MyDeliverOrderDetailActivity instead.
    atlas.put("/ck/custom_order_list", RouteMeta.build(RouteType.ACTIVITY, MyDeliverOrderListActivity.class, "/ck/custom_order_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/findnoactivity", RouteMeta.build(RouteType.ACTIVITY, FindNoActivity.class, "/ck/findnoactivity", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/findpws", RouteMeta.build(RouteType.ACTIVITY, FindPwsActivity.class, "/ck/findpws", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/goods_details", RouteMeta.build(RouteType.ACTIVITY, StroeGoodsDetailActivity.class, "/ck/goods_details", "ck", null, -1, Integer.MIN_VALUE));
    // goods_list is a FRAGMENT while goods_details just above is an ACTIVITY. Code that navigates
    // from the list to the details gets an instance back for one path and a started screen for the
    // other.
    atlas.put("/ck/goods_list", RouteMeta.build(RouteType.FRAGMENT, StoreGoodsFragment.class, "/ck/goods_list", "ck", null, -1, Integer.MIN_VALUE));
    // One of only two entries with a parameter-type map. It records the name id with type code 3,
    // which the library keeps with the route as that parameter's declared type. The map uses
    // double-brace initialisation: an anonymous HashMap subclass whose initialiser calls put. It
    // is created anew on each loadInto call, and because it is declared in an instance method it
    // holds a reference to this group object.
    atlas.put("/ck/guide_details", RouteMeta.build(RouteType.ACTIVITY, NewGuidanceDetailActivity.class, "/ck/guide_details", "ck", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ck/guide_list", RouteMeta.build(RouteType.ACTIVITY, NewGuidanceListActivity.class, "/ck/guide_list", "ck", null, -1, Integer.MIN_VALUE));
    // The plain login path opens the SMS verification-code screen. The password-related screens
    // are reached through register, resetpwa and findpws further down, so changing the login
    // destination does not move those.
    atlas.put("/ck/login", RouteMeta.build(RouteType.ACTIVITY, SMSVerificationCodeLoginActivity.class, "/ck/login", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/loginWx_bindPhone", RouteMeta.build(RouteType.ACTIVITY, MobileBindVersionPhoneCodeActivity.class, "/ck/loginwx_bindphone", "ck", null, -1, Integer.MIN_VALUE));
    // Two different withdrawal screens exist. This logout variant uses
    // LogOutCashWithdrawalBankCardActivity, and wallet_withraw at the end uses
    // CashWithdrawalBankCardActivity; both keys keep the spelling withraw.
    atlas.put("/ck/logout_withraw", RouteMeta.build(RouteType.ACTIVITY, LogOutCashWithdrawalBankCardActivity.class, "/ck/logout_withraw", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_article_details", RouteMeta.build(RouteType.ACTIVITY, ArticleContentActivity.class, "/ck/marketing_article_details", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_article_list", RouteMeta.build(RouteType.FRAGMENT, PromoteDetailedFragment.class, "/ck/marketing_article_list", "ck", null, -1, Integer.MIN_VALUE));
    // This friend-material list is a FRAGMENT (CircleOfFriendsFragment), while the near-identical
    // home key on the next line is an ACTIVITY (CircleOfFriendsActivity). Swapping the two keys
    // changes whether navigation yields an instance or starts a screen.
    atlas.put("/ck/marketing_friend_material_list", RouteMeta.build(RouteType.FRAGMENT, CircleOfFriendsFragment.class, "/ck/marketing_friend_material_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_home_friend_material_list", RouteMeta.build(RouteType.ACTIVITY, CircleOfFriendsActivity.class, "/ck/marketing_home_friend_material_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_offline_course_details", RouteMeta.build(RouteType.ACTIVITY, CourseDownloadMaterialActivity.class, "/ck/marketing_offline_course_details", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_offline_material_details", RouteMeta.build(RouteType.ACTIVITY, DownloadMaterialActivity.class, "/ck/marketing_offline_material_details", "ck", null, -1, Integer.MIN_VALUE));
    // Three consecutive marketing list keys, offline material, others and poster, are fragments.
    // The matching offline details keys just above are activities.
    atlas.put("/ck/marketing_offline_material_list", RouteMeta.build(RouteType.FRAGMENT, OfflineMaterialFragment.class, "/ck/marketing_offline_material_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_others_list", RouteMeta.build(RouteType.FRAGMENT, OtherToolsFragment.class, "/ck/marketing_others_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/marketing_poster", RouteMeta.build(RouteType.FRAGMENT, PosterFragment.class, "/ck/marketing_poster", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/meeting_declaration_details", RouteMeta.build(RouteType.ACTIVITY, WebviewLoadActivity.class, "/ck/meeting_declaration_details", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_contract_list", RouteMeta.build(RouteType.ACTIVITY, MineContractActivity.class, "/ck/my_contract_list", "ck", null, -1, Integer.MIN_VALUE));
    // my_inventory_list leads to MyMallInventoryManagementActivity. This is a different class from
    // the one behind /ck/MyInventoryActivity, so the two inventory keys are not interchangeable.
    atlas.put("/ck/my_inventory_list", RouteMeta.build(RouteType.ACTIVITY, MyMallInventoryManagementActivity.class, "/ck/my_inventory_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_material_list", RouteMeta.build(RouteType.ACTIVITY, MaterialOrderListActivity.class, "/ck/my_material_list", "ck", null, -1, Integer.MIN_VALUE));
    // The order list opens MyBookingOrderListActivity, whose detail screen is registered under
    // /ck/MyOrderDetailActivity. List and detail thus use different key styles.
    atlas.put("/ck/my_order_list", RouteMeta.build(RouteType.ACTIVITY, MyBookingOrderListActivity.class, "/ck/my_order_list", "ck", null, -1, Integer.MIN_VALUE));
    // First of four refund routes. This key keeps the uppercase ALL while the stored path becomes
    // /ck/my_refund_all_kalist, so the exact-case rule for keys applies here too.
    atlas.put("/ck/my_refund_ALL_kaList", RouteMeta.build(RouteType.ACTIVITY, SpecifyRolesReturnsApplyActivity.class, "/ck/my_refund_all_kalist", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_refund_after_list", RouteMeta.build(RouteType.ACTIVITY, ReturnMyAfterListActivity.class, "/ck/my_refund_after_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_refund_recharge_list", RouteMeta.build(RouteType.ACTIVITY, SupplierReturnRechargeNotificationActivity.class, "/ck/my_refund_recharge_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_refund_supplier_list", RouteMeta.build(RouteType.ACTIVITY, SupplierReturnsApplyActivity.class, "/ck/my_refund_supplier_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_shop_list", RouteMeta.build(RouteType.ACTIVITY, StoreShopActivity.class, "/ck/my_shop_list", "ck", null, -1, Integer.MIN_VALUE));
    // The ticket list and the ticket confirmation share the my_ticket prefix but open separate
    // classes. The reservation list itself is the fragment at ticket_reservation_list.
    atlas.put("/ck/my_ticket_list", RouteMeta.build(RouteType.ACTIVITY, EdSignUpTrainingOrderListActivity.class, "/ck/my_ticket_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_ticket_sure", RouteMeta.build(RouteType.ACTIVITY, EdMakeSureChangeInfoActivity.class, "/ck/my_ticket_sure", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/my_wallet_details", RouteMeta.build(RouteType.ACTIVITY, MyWalletMoneyBagActivity.class, "/ck/my_wallet_details", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/open_big_image_list", RouteMeta.build(RouteType.ACTIVITY, BigPreviewMemberActivity.class, "/ck/open_big_image_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/phonebelong", RouteMeta.build(RouteType.ACTIVITY, PhoneBelongingActivity.class, "/ck/phonebelong", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/promotion_package_list", RouteMeta.build(RouteType.ACTIVITY, BookingGoodsActivity.class, "/ck/promotion_package_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/ck/register", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/resetpwa", RouteMeta.build(RouteType.ACTIVITY, ResetPwdActivity.class, "/ck/resetpwa", "ck", null, -1, Integer.MIN_VALUE));
    // The room booking details open SiteDetailActivity and the list opens SiteReservationActivity.
    // The status screen stays under its own class-name key.
    atlas.put("/ck/room_booking_details", RouteMeta.build(RouteType.ACTIVITY, SiteDetailActivity.class, "/ck/room_booking_details", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/room_booking_list", RouteMeta.build(RouteType.ACTIVITY, SiteReservationActivity.class, "/ck/room_booking_list", "ck", null, -1, Integer.MIN_VALUE));
    // The second and last parameter-type map, recording status with the same type code 3 as id in
    // guide_details. Like that one, it is a fresh anonymous HashMap instance on every call.
    atlas.put("/ck/service_provider_management_list", RouteMeta.build(RouteType.ACTIVITY, ServiceManagerActivity.class, "/ck/service_provider_management_list", "ck", new java.util.HashMap<String, Integer>(){{put("status", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/ck/share", RouteMeta.build(RouteType.ACTIVITY, PosterShareActivity.class, "/ck/share", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/shop_user_info_record", RouteMeta.build(RouteType.ACTIVITY, InformationCollectionActivity.class, "/ck/shop_user_info_record", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/ticket_reservation_details", RouteMeta.build(RouteType.ACTIVITY, EdSignUpTrainingDetailsActivity.class, "/ck/ticket_reservation_details", "ck", null, -1, Integer.MIN_VALUE));
    // The last FRAGMENT entry. Its detail screens are the activities at ticket_reservation_details
    // and tickets_detail.
    atlas.put("/ck/ticket_reservation_list", RouteMeta.build(RouteType.FRAGMENT, StoreTicketsFragment.class, "/ck/ticket_reservation_list", "ck", null, -1, Integer.MIN_VALUE));
    atlas.put("/ck/tickets_detail", RouteMeta.build(RouteType.ACTIVITY, EdSignTrainingOrderDetailActivity.class, "/ck/tickets_detail", "ck", null, -1, Integer.MIN_VALUE));
    // The final put. The method then returns without any check, so each call adds exactly the keys
    // not already present in atlas: 91 on an empty map, fewer when some keys already exist.
    atlas.put("/ck/wallet_withraw", RouteMeta.build(RouteType.ACTIVITY, CashWithdrawalBankCardActivity.class, "/ck/wallet_withraw", "ck", null, -1, Integer.MIN_VALUE));
  }
}
