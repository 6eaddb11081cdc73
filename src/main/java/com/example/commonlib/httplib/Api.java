/*
 * Declares the app's HTTP endpoints as one Retrofit interface. They cover sign-in, registration
 * and verification codes, account and bank-card settings, addresses, orders, refunds, the wallet,
 * meetings and meeting rooms, tickets, lotteries, gifts, contracts, and workbench statistics. A
 * caller gets an implementation from a configured Retrofit instance, calls a method, and receives
 * the parsed bean through the returned Flowable. The interface keeps no state of its own, so when
 * one request needs a key, token or id returned by another, the caller has to pass it along.
 * Arguments travel as form fields, query parameters, path segments, a converter-serialized body,
 * or multipart parts. Many endpoints are declared twice, once with named arguments and once with a
 * map that can carry extra fields.
 */
package com.example.commonlib.httplib;

import com.example.commonlib.httplib.bean.ActivityIntroduceBean;
import com.example.commonlib.httplib.bean.AgreementContentBean;
import com.example.commonlib.httplib.bean.AmendOrderAddressBean;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.CheckScanBean;
import com.example.commonlib.httplib.bean.ComerGuidanceDialogBean;
import com.example.commonlib.httplib.bean.FaDadaUpdateAutoSignBean;
import com.example.commonlib.httplib.bean.GiftGetDetailsBean;
import com.example.commonlib.httplib.bean.GiftOrderBean;
import com.example.commonlib.httplib.bean.MemberPersonalAllBean;
import com.example.commonlib.httplib.bean.MyGiftBean;
import com.example.commonlib.httplib.bean.OssBean;
import com.example.commonlib.httplib.bean.PagerResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.AddCheckSignBean;
import com.example.commonlib.httplib.bean.beanresponse.AddSaleCalendarEventBean;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.AddressExtractBean;
import com.example.commonlib.httplib.bean.beanresponse.AdverisingBean;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPicListInfo;
import com.example.commonlib.httplib.bean.beanresponse.AgencyPublicAccountInfo;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishGetTakeFirstOrderStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakeFirstGoodsStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishTakemsgBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.AllUserBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyInvoiceListBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceOrderInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.ApplyReplaceReasonBean;
import com.example.commonlib.httplib.bean.beanresponse.AreaDataBean;
import com.example.commonlib.httplib.bean.beanresponse.ArticlePromoteBean;
import com.example.commonlib.httplib.bean.beanresponse.ArticleTabBarBean;
import com.example.commonlib.httplib.bean.beanresponse.BankBindSignSendMsg;
import com.example.commonlib.httplib.bean.beanresponse.BankCardList;
import com.example.commonlib.httplib.bean.beanresponse.BankCardPayMsg;
import com.example.commonlib.httplib.bean.beanresponse.BankList;
import com.example.commonlib.httplib.bean.beanresponse.BankReplaceBean;
import com.example.commonlib.httplib.bean.beanresponse.BankUserInfo;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.BarCodeListOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean2;
import com.example.commonlib.httplib.bean.beanresponse.BasisAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.BindDetailServiceBean;
import com.example.commonlib.httplib.bean.beanresponse.BindWeiXinCodeInfo;
import com.example.commonlib.httplib.bean.beanresponse.BookingMeetingroomInfo;
import com.example.commonlib.httplib.bean.beanresponse.BoolResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.CaptchaBean;
import com.example.commonlib.httplib.bean.beanresponse.CashMsg;
import com.example.commonlib.httplib.bean.beanresponse.ChangePwdBean;
import com.example.commonlib.httplib.bean.beanresponse.ChangeRetailSuccessBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckContractOneBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckFaceReturnBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckInvitationCodeBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckLogisticsBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckSignTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckTicketIsBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckToProviderPayBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckVersionUpdateBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckWithdrawalBean;
import com.example.commonlib.httplib.bean.beanresponse.CheckWriteOffTicketBean;
import com.example.commonlib.httplib.bean.beanresponse.ChildInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.ChurnCustomerBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudCompleteBean;
import com.example.commonlib.httplib.bean.beanresponse.CloudFaceBean;
import com.example.commonlib.httplib.bean.beanresponse.CompanyIntroduceBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookGiftCalBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGiftSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingPromotionBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmDeliverGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmInstallSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmOrder;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmWithdrawsInfo;
import com.example.commonlib.httplib.bean.beanresponse.ConsumerCheckTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.ContactIndexListBean;
import com.example.commonlib.httplib.bean.beanresponse.ContractSignReturnInfo;
import com.example.commonlib.httplib.bean.beanresponse.ContractTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.CouponSetInfo;
import com.example.commonlib.httplib.bean.beanresponse.CreateBankCard;
import com.example.commonlib.httplib.bean.beanresponse.DeliverGoodsExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.DetailsPageBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionIncomeBean;
import com.example.commonlib.httplib.bean.beanresponse.DistributionOrderaBean;
import com.example.commonlib.httplib.bean.beanresponse.DownloadMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterCategoryBean;
import com.example.commonlib.httplib.bean.beanresponse.EarningsDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.EdOrderStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTainingOrderDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingDetailOrderInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignTrainingInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingOrderListInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketConfirmListInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateInfo;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateListInfo;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeGoodList;
import com.example.commonlib.httplib.bean.beanresponse.ExchangeOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.ExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaContractCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaStepBean;
import com.example.commonlib.httplib.bean.beanresponse.FillMailingNumberBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleContentBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterialTopBean;
import com.example.commonlib.httplib.bean.beanresponse.GetBookingMeetingroomListInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetEditAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomArrangeInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomArrangeMonthInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomDetailInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetMeetingroomListInfo;
import com.example.commonlib.httplib.bean.beanresponse.GetUserInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftExchangeCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainConfirmConversionBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.GiftTakePutBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSaleSummryBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSearchBean;
import com.example.commonlib.httplib.bean.beanresponse.GoodsSpecialBean;
import com.example.commonlib.httplib.bean.beanresponse.HelperDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.IconRed;
import com.example.commonlib.httplib.bean.beanresponse.ImageEditorSdkCodeBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCertificateBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoExtractBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoGetBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoNewAreaBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoSubBankListBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallConfigsBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.InstallmentCheckBean;
import com.example.commonlib.httplib.bean.beanresponse.InternationalCodeInfo;
import com.example.commonlib.httplib.bean.beanresponse.InventoryPickupCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.InviteStatuesInfo;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoiceApplyDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.InvoicePaymentInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.IsLoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.IsOpenSchoolBean;
import com.example.commonlib.httplib.bean.beanresponse.IsRequireInfo;
import com.example.commonlib.httplib.bean.beanresponse.KpiYearsBean;
import com.example.commonlib.httplib.bean.beanresponse.LatticeBean;
import com.example.commonlib.httplib.bean.beanresponse.LearRankDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningDateWindowBean;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.example.commonlib.httplib.bean.beanresponse.LevelUserDanMu;
import com.example.commonlib.httplib.bean.beanresponse.LocationManage;
import com.example.commonlib.httplib.bean.beanresponse.LocationToolGeocodeBean;
import com.example.commonlib.httplib.bean.beanresponse.LoginInfo;
import com.example.commonlib.httplib.bean.beanresponse.LoginWeiXinInfo;
import com.example.commonlib.httplib.bean.beanresponse.LogoutInfo;
import com.example.commonlib.httplib.bean.beanresponse.LogoutSubmit;
import com.example.commonlib.httplib.bean.beanresponse.LotteryDoWinBean;
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean2;
import com.example.commonlib.httplib.bean.beanresponse.LotteryIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.LotteryShareBean;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MakerCenterInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.MaketQuDaoJiFenBean;
import com.example.commonlib.httplib.bean.beanresponse.MaketSubsidyBean;
import com.example.commonlib.httplib.bean.beanresponse.MallGoodDetail;
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.MallNestOrderConfirm;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;
import com.example.commonlib.httplib.bean.beanresponse.MarketDirectorRateLevelBean;
import com.example.commonlib.httplib.bean.beanresponse.MarketHistoricalBean;
import com.example.commonlib.httplib.bean.beanresponse.MarketYearPlanBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialGoodsConfirmBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetAddSuccessDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyDetailDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyListDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyNuclearSalesBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplySignBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetConfigurationDataBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomStatusListBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetingMapBean;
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
import com.example.commonlib.httplib.bean.beanresponse.MessageTabCountRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean;
import com.example.commonlib.httplib.bean.beanresponse.MineShareConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.MsgContentBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInfos;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBean;
import com.example.commonlib.httplib.bean.beanresponse.MyInventoryBeanIndex;
import com.example.commonlib.httplib.bean.beanresponse.MyReferrerBean;
import com.example.commonlib.httplib.bean.beanresponse.MyRetailSubBean;
import com.example.commonlib.httplib.bean.beanresponse.MyStocksDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletCapitalFreezeBean;
import com.example.commonlib.httplib.bean.beanresponse.MyWalletWithdrawsBean;
import com.example.commonlib.httplib.bean.beanresponse.NewGuidanceClassListBean;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.OffOnlineBean;
import com.example.commonlib.httplib.bean.beanresponse.OfflineInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.OfflineMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderRegisterListBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoppingNoticeBean;
import com.example.commonlib.httplib.bean.beanresponse.OrderShoubaPopTips;
import com.example.commonlib.httplib.bean.beanresponse.OtherToolsBean;
import com.example.commonlib.httplib.bean.beanresponse.OverseaUserinfo;
import com.example.commonlib.httplib.bean.beanresponse.PayCardItemBean;
import com.example.commonlib.httplib.bean.beanresponse.PayInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayPasswordsBean;
import com.example.commonlib.httplib.bean.beanresponse.PayTypeSelectInfo;
import com.example.commonlib.httplib.bean.beanresponse.PayWayALL;
import com.example.commonlib.httplib.bean.beanresponse.PaypalBean;
import com.example.commonlib.httplib.bean.beanresponse.PendingDisposeListBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansBean;
import com.example.commonlib.httplib.bean.beanresponse.PeriodStockPlansGoodBean;
import com.example.commonlib.httplib.bean.beanresponse.PickUpShipmentSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupAddressDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.bean.beanresponse.PictureMaterialBean;
import com.example.commonlib.httplib.bean.beanresponse.PicturePopularizeBean;
import com.example.commonlib.httplib.bean.beanresponse.PolicyRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.PostInvoiceInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.PowerAndPolicyBean;
import com.example.commonlib.httplib.bean.beanresponse.PriceStandardBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyAllBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyDetailMessageBean;
import com.example.commonlib.httplib.bean.beanresponse.PrivacyListBean;
import com.example.commonlib.httplib.bean.beanresponse.PromotionKitBean;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseAddPutNetBean;
import com.example.commonlib.httplib.bean.beanresponse.PutKaBean;
import com.example.commonlib.httplib.bean.beanresponse.PutTicketListBean;
import com.example.commonlib.httplib.bean.beanresponse.QYKFStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.QueryUpBean;
import com.example.commonlib.httplib.bean.beanresponse.RealInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.RechargeBean;
import com.example.commonlib.httplib.bean.beanresponse.RedPointBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundApplyAuditBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundCommitStockApply;
import com.example.commonlib.httplib.bean.beanresponse.RefundDialogMsg;
import com.example.commonlib.httplib.bean.beanresponse.RefundExamineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundInfos;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaDepartmentBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaListBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundMyAfterOrderList;
import com.example.commonlib.httplib.bean.beanresponse.RefundOtherOfflineDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundProgressDetail;
import com.example.commonlib.httplib.bean.beanresponse.RefundStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockApplyData;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundStockOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.RegParentDataBean;
import com.example.commonlib.httplib.bean.beanresponse.RegisterOkBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplaceCupConfirmBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplaceCupDataBean;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;
import com.example.commonlib.httplib.bean.beanresponse.ResidentAddressBean;
import com.example.commonlib.httplib.bean.beanresponse.ResourcesBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseBoolBean;
import com.example.commonlib.httplib.bean.beanresponse.ResponseInfo;
import com.example.commonlib.httplib.bean.beanresponse.ResponseWeiXinBindBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentificationUserBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailIdentityPutBean;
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
import com.example.commonlib.httplib.bean.beanresponse.ScanTicketTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceApplyForListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceContractListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceManagerSearchBean;
import com.example.commonlib.httplib.bean.beanresponse.ServicePartnerListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceProspectiveCustomerListBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentBean;
import com.example.commonlib.httplib.bean.beanresponse.ServiceShipMentChartBean;
import com.example.commonlib.httplib.bean.beanresponse.ShipmentSubsidyBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingHistoryBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingProcessPerformanceBean;
import com.example.commonlib.httplib.bean.beanresponse.ShippingSelfBean;
import com.example.commonlib.httplib.bean.beanresponse.ShopConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaDataKanbanBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunConfigBean;
import com.example.commonlib.httplib.bean.beanresponse.ShoubaYunShopLoginBean;
import com.example.commonlib.httplib.bean.beanresponse.SignUnreadBean;
import com.example.commonlib.httplib.bean.beanresponse.SpecifyRolesFilterBarBean;
import com.example.commonlib.httplib.bean.beanresponse.SplashScreenSkinBean;
import com.example.commonlib.httplib.bean.beanresponse.StartExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.StartGoodsExpressBean;
import com.example.commonlib.httplib.bean.beanresponse.StockListBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.StoreShopBean;
import com.example.commonlib.httplib.bean.beanresponse.SubCommission;
import com.example.commonlib.httplib.bean.beanresponse.SurprisedPackNestBean;
import com.example.commonlib.httplib.bean.beanresponse.SwitchUserTypeTipBean;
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
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordTypeListbean;
import com.example.commonlib.httplib.bean.beanresponse.TradingRecordbean;
import com.example.commonlib.httplib.bean.beanresponse.UnBindSuccessBean;
import com.example.commonlib.httplib.bean.beanresponse.UnLockListBean;
import com.example.commonlib.httplib.bean.beanresponse.UpGradeGoodListBean;
import com.example.commonlib.httplib.bean.beanresponse.UploadHeadUrlInfo;
import com.example.commonlib.httplib.bean.beanresponse.UploadInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.UserInfoBalanceBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLoginStepBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryExchangeBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordTypeBean;
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean;
import com.example.commonlib.httplib.bean.beanresponse.UserShopInfos;
import com.example.commonlib.httplib.bean.beanresponse.VerifyAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.VerifyCodeLoginBean;
import com.example.commonlib.httplib.bean.beanresponse.VideoPlayCommerGuidance;
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean;
import com.example.commonlib.httplib.bean.beanresponse.WalletModifyBankBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAccreditShouBaIndexBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareAwardBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareHonorYearBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareRecordBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareShoubaAccountBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WinListBean;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.WithdrawalInfoBean;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;
import com.example.commonlib.httplib.bean.beanresponse.YibaoPayBean;
import com.example.commonlib.httplib.bean.beanresponse.YibaoPostBean;
import com.example.commonlib.httplib.bean.mallBean.BusinessSelectionSignBean;
import com.example.commonlib.httplib.bean.mallBean.MallGoodSkuBean;
import com.example.commonlib.httplib.bean.mallBean.MallTakeCheckBean;
import com.example.commonlib.httplib.bean.mallBean.PayStatusBean;
import com.example.commonlib.httplib.bean.mallBean.TakeSkuListPutBodyBean;
import com.example.commonlib.httplib.bean.mallBean.WalletManageYunShopBean;
import com.example.commonlib.httplib.bean.mallBean.WalletMoneyBagAllBean;
import com.example.commonlib.httplib.bean.shareInstructionsBean;
import com.example.commonlib.model.GuideIndexBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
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
import retrofit2.http.Url;

/**
 * Retrofit service declarations, where each method describes one HTTP call through its
 * annotations. Returning Flowable needs an RxJava 2 call adapter on the Retrofit instance. No
 * request is sent until the Flowable is subscribed, and every new subscription sends the request
 * again.
 *
 * Retrofit endpoint declarations for the app's network calls.
 *
 * Every method returns a Flowable, which needs an RxJava 2 call adapter on the Retrofit instance.
 * With that adapter, nothing is sent until subscription, and each new subscription sends the
 * request again. Some responses come wrapped in BaseReponseRsp and others as bare beans, so
 * callers read the payload differently per method.
 *
 * Retrofit service interface: every method maps one endpoint and returns a Flowable of the parsed
 * response. Paths that start with "/" resolve from the host root and drop any path in the base
 * URL. Paths without it (the "api/ticket_exchange/..." group) resolve relative to the base URL's
 * path. The two styles reach the same URL only while the base URL has no path segment. Some
 * overloads share one path and differ only in parameters, such as getYeeBankList and
 * getZqTicketOrderList. The two getTicketListPeople overloads reach different endpoints.
 *
 * Retrofit builds the implementation of this interface. Each method returns a cold Flowable, so
 * nothing is sent until it is subscribed, and each new subscription sends the request again. Paths
 * that start with "/" resolve against the host root and drop any path in the base URL. The few
 * paths without the slash resolve under the base URL's path instead.
 */
public interface Api {
    @FormUrlEncoded
    @POST("/api/data_system/workbench/clear_cache")
    Flowable<BaseReponseRsp<String>> ClearCacheData(@Field("user_id") String user_id);

    /**
     * Each map entry becomes one form field. A null key or value fails the request with
     * IllegalArgumentException. Fields go out in HashMap iteration order, which is not fixed.
     * checkVerifyOrder and freightCal take the same kind of map and return the same
     * ExchangeOrderBean.
     */
    @FormUrlEncoded
    @POST("/api/goods/exchange/order_v2")
    Flowable<BaseReponseRsp<ExchangeOrderBean>> PutOrderForGood(@FieldMap HashMap<String, String> body);

    /**
     * The int id is always sent; zero goes out as "0". The bean is the whole response body, not
     * wrapped in BaseReponseRsp.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/activityIntroduce")
    Flowable<ActivityIntroduceBean> activityIntroduce(@Field("id") int id);

    /**
     * The path has no leading slash, so it resolves under the base URL's path. Either String field
     * is left out of the form when it is null. getContractExpress reads the same express data back
     * from api/contract/get_express.
     */
    @FormUrlEncoded
    @POST("api/contract/add_express")
    Flowable<ResponseBoolBean> addContractExpress(@Field("express_number") String express_number, @Field("express_name") String express_name);

    /**
     * Shares its path with locationManage, which reads the address list with GET. Because the
     * parameter is declared as Map, a LinkedHashMap can be passed to fix the field order.
     */
    @FormUrlEncoded
    @POST("/api/user/address")
    Flowable<ResponseBoolBean> addLocation(@FieldMap Map<String, String> body);

    /**
     * The converter registered on the Retrofit instance serializes the MeetingMapBean. A null body
     * fails the request. updateMeetApply sends the same bean type with PUT to
     * /api/meeting_apply/{id}.
     */
    @POST("/api/meeting_apply")
    Flowable<MeetAddSuccessDataBean> addMeetApply(@Body MeetingMapBean body);

    /**
     * The response data is typed as the nested MeetRoomSitePeopleSimple class, not the outer list
     * bean. delMeetRoomBookPeople removes members by a single ids string, and
     * getMeetRoomBookPeople pages through them.
     */
    @FormUrlEncoded
    @POST("/api/meetingroom_members/create")
    Flowable<BaseReponseRsp<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple>> addMeetRoomBookPeople(@Field("member_name") String member_name);

    /**
     * Map entries become form fields; a null key or value fails the request.
     * deletePaymentCollection cancels an entry by id, and getInvoicePaymentCollectionList and
     * getInvoicePaymentCollectionDetail read entries back.
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/addBank")
    Flowable<BaseReponseRsp<String>> addPaymentCollection(@FieldMap HashMap<String, String> body);

    /**
     * is_read is an int and is therefore always present. Either phone string is left out of the
     * form when it is null.
     */
    @FormUrlEncoded
    @POST("/api/Protocol/recordProtocol")
    Flowable<PolicyRecordBean> addPowerAndPolicyRecord(@Field("phone_model") String phone_model,
            @Field("phone_serial_num") String phone_serial_num, @Field("is_read") int is_read);

    /**
     * The body bean is serialized by the instance's converter. editSaleCalendarDayEventData and
     * deleteSaleCalendarDayEventData post the same bean type to paths that end in the event id.
     */
    @POST("/api/data_system/workbench/sales_calendar/event_add")
    Flowable<BaseReponseRsp<String>> addSaleCalendarDayEventData(@Body AddSaleCalendarEventBean body);

    /**
     * Both fields are Strings and each is dropped when null. checkSignType reads the sign type
     * back with GET.
     */
    @FormUrlEncoded
    @POST("/api/contract/add_sign_type")
    Flowable<AddCheckSignBean> addSignType(@Field("type") String type, @Field("phone") String phone);

    /**
     * code_type is the only field, so a null value sends an empty form body. getRedPoint reads
     * from the same user_status_tips group.
     */
    @FormUrlEncoded
    @POST("/api/user_status_tips/add_tips")
    Flowable<BaseResponseBean> addTips(@Field("code_type") String code_type);

    /**
     * id is always sent. user_ids is one String, so a caller with several ids must join them into
     * that string before the call.
     */
    @FormUrlEncoded
    @POST("/api/meeting_apply/addVerification")
    Flowable<ResponseBoolBean> addVerification(@Field("id") int id, @Field("user_ids") String user_ids);

    /**
     * Shares its path with getAgencyPicList, which reads pages with GET. This POST sends
     * upload_id, upload_url and desc, and leaves out any of them that is null.
     */
    @FormUrlEncoded
    @POST("/api/agency/image/review")
    Flowable<ResponseBoolBean> agencyImageReview(@Field("upload_id") String upload_id, @Field("upload_url") String upload_url,
            @Field("desc") String desc);

    /**
     * Unlike agencyImageReview, this posts to /api/order/off_online and returns OffOnlineBean. It
     * carries an order_id instead of an upload_id.
     */
    @FormUrlEncoded
    @POST("/api/order/off_online")
    Flowable<OffOnlineBean> agencyImageReview2(@Field("upload_url") String upload_url, @Field("desc") String desc,
            @Field("order_id") String order_id);

    /**
     * getTemGonghuoContent reads the agreement text with GET from the parent path. This call posts
     * map fields to the consent sub-path.
     */
    @FormUrlEncoded
    @POST("/api/agency/temporary_supply_protocol/consent")
    Flowable<BaseReponseRsp<String>> agreeTemGonghuoContent(@FieldMap HashMap<String, String> body);

    /**
     * Takes no arguments. The bean is parsed from the whole response body.
     */
    @GET("/api/agency/replenish/TakeFirstGoodsStatus")
    Flowable<AgrncyReplenishTakeFirstGoodsStatusBean> agrncyReplenishGetTakeFirstGoodsStatus();

    /**
     * Takes no arguments. Its path sits beside agrncyReplenishGetTakeFirstGoodsStatus in the
     * replenish group but returns a different bean.
     */
    @GET("/api/agency/replenish/getTakeFirstOrderStatus")
    Flowable<AgrncyReplenishGetTakeFirstOrderStatusBean> agrncyReplenishGetTakeFirstOrderStatus();

    /**
     * Returns the same bean type as agrncyRetailTakemsg, so one parser handles both the replenish
     * path and the retail path.
     */
    @GET("/api/agency/replenish/TakeMsg")
    Flowable<AgrncyReplenishTakemsgBean> agrncyReplenishTakemsg();

    /**
     * Mirrors agrncyReplenishTakemsg under the retail prefix, with the same response bean.
     */
    @GET("/api/agency/retail/TakeMsg")
    Flowable<AgrncyReplenishTakemsgBean> agrncyRetailTakemsg();

    /**
     * Values are Objects and are turned into text with toString, so an Integer 5 is sent as "5". A
     * null value fails the request instead of being skipped.
     */
    @FormUrlEncoded
    @POST("/api/pay")
    Flowable<RechargeBean> allPayOrder(@FieldMap HashMap<String, Object> body);

    /**
     * Each map entry is appended as a query parameter. A null key or value fails the request, so
     * absent filters must be removed from the map rather than set to null.
     */
    @GET("/api/index/all_tips")
    Flowable<AllTipsBean> allTips(@QueryMap Map<String, String> body);

    /**
     * Takes no arguments and returns the bean directly, with no BaseReponseRsp wrapper.
     */
    @GET("/api/user/all_user")
    Flowable<AllUserBean> allUsers();

    /**
     * PUTs one int field to the shop configs path. setContact, updataAddress, updateShopDesc and
     * updateShopPhone PUT other fields to the same path. getInfoConfig, getUserShopInfos and
     * shopConfig read it with GET into three different beans.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<BasisAccountBean> allowLossTrading(@Field("profit_rate") int profit_rate);

    /**
     * Both ids are ints, so neither can be left out; zero is sent as "0".
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/amendOrderAddress")
    Flowable<AmendOrderAddressBean> amendOrderAddress(@Field("order_id") int order_id, @Field("address_id") int address_id);

    /**
     * The named-argument overload. captcha and key are each dropped when null. The map overload
     * below posts to the same path and can add further fields.
     */
    @FormUrlEncoded
    @POST("/api/apply/unlock/captcha")
    Flowable<BaseResponseBean> applyCaptcha(@Field("captcha") String captcha, @Field("key") String key);

    /**
     * Map overload of applyCaptcha. Values are sent through toString and must not be null.
     */
    @FormUrlEncoded
    @POST("/api/apply/unlock/captcha")
    Flowable<BaseResponseBean> applyCaptcha(@FieldMap HashMap<String, Object> body);

    /**
     * Data arrives as ChangeRetailSuccessBean inside BaseReponseRsp. A null verification_code
     * leaves the form body empty.
     */
    @FormUrlEncoded
    @POST("/api/user/apply_retail_demotion")
    Flowable<BaseReponseRsp<ChangeRetailSuccessBean>> applySmsToRetail(@Field("verification_code") String verification_code);

    /**
     * Object values pass through toString, so a page of 2 becomes page=2. A null value fails the
     * request. articleTabbar reads the matching categorys path.
     */
    @GET("/api/agency/article/materials")
    Flowable<ArticlePromoteBean> articlePromote(@QueryMap HashMap<String, Object> body);

    /**
     * Takes no arguments. It reads the category list that sits beside the materials path used by
     * articlePromote.
     */
    @GET("/api/agency/article/material/categorys")
    Flowable<ArticleTabBarBean> articleTabbar();

    /**
     * id fills {id} as a URL-encoded path segment. is_passed is always sent. failure_reason is
     * left out when null, for example on a pass.
     */
    @FormUrlEncoded
    @PUT("/api/agency/applys/{id}")
    Flowable<BaseResponseBean> auditApply(@Path("id") int id, @Field("is_passed") int is_passed,
            @Field("failure_reason") String failure_reason);

    /**
     * Map entries become form fields. checkSupplierMoney calls the auditRefundVerify path with a
     * refund_id via GET.
     */
    @FormUrlEncoded
    @POST("/api/refund/auditRefund")
    Flowable<BaseReponseRsp<String>> auditRefundCommit(@FieldMap HashMap<String, String> body);

    /**
     * ids is a single field, so several ids must be combined into one String by the caller.
     */
    @FormUrlEncoded
    @POST("/api/contract/sign")
    Flowable<BaseResponseBean> autoSignContract(@Field("ids") String ids);

    /**
     * A GET with no arguments on the banks/create path. It returns CreateBankCard, not a wrapped
     * response.
     */
    @GET("/api/user/banks/create")
    Flowable<CreateBankCard> bankCard();

    /**
     * modifyBindEmail uses PUT on the same path with old and new codes. This POST sends the email
     * and one code.
     */
    @FormUrlEncoded
    @POST("/api/user/emails")
    Flowable<BasisAccountBean> bindEmail(@Field("email") String email, @Field("verification_code") String verification_code);

    /**
     * All three fields are Strings and each is dropped when null. modifyBindPhone changes a phone
     * through /api/user/verifysms instead.
     */
    @FormUrlEncoded
    @POST("/api/user/phones")
    Flowable<BasisAccountBean> bindNewPhone(@Field("phone") String phone, @Field("phone_code") String phone_code,
            @Field("verification_code") String verification_code);

    /**
     * The shouba_id field is left out when null. getShoubaDetail and shoubaAccountList read
     * account data from related paths.
     */
    @FormUrlEncoded
    @POST("/api/bind_shouba_account")
    Flowable<BaseReponseRsp<String>> bindShoubaAccount(@Field("shouba_id") String shouba_id);

    /**
     * Declared with Map<String, Object>, so any Map type is accepted. Values are converted with
     * toString and must not be null.
     */
    @FormUrlEncoded
    @POST("/api/user/bind_wechat")
    Flowable<ResponseWeiXinBindBean> bindWeixin(@FieldMap Map<String, Object> body);

    /**
     * captcha and key are sent with the email. Any of the three is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/email/user/bind_wechat_email")
    Flowable<BindWeiXinCodeInfo> bindWeixinEmailCode(@Field("email") String email, @Field("captcha") String captcha,
            @Field("key") String key);

    /**
     * Four String fields, each dropped when null. bindWeixinEmailCode is the email counterpart and
     * returns the same BindWeiXinCodeInfo.
     */
    @FormUrlEncoded
    @POST("/api/sms/user/bind_wechat")
    Flowable<BindWeiXinCodeInfo> bindWeixinPhoneCode(@Field("phone") String phone, @Field("phone_code") String phone_code,
            @Field("captcha") String captcha, @Field("key") String key);

    /**
     * Named-argument overload; room_id is always sent. The map overload below posts to the same
     * path.
     */
    @FormUrlEncoded
    @POST("/api/meetingroom/order/buy")
    Flowable<BookingMeetingroomInfo> bookingMeetingroom(@Field("room_id") int room_id, @Field("details_id") String details_id,
            @Field("device") String device);

    /**
     * Map overload of bookingMeetingroom. It allows fields beyond room_id, details_id and device.
     * A null value fails the request.
     */
    @FormUrlEncoded
    @POST("/api/meetingroom/order/buy")
    Flowable<BookingMeetingroomInfo> bookingMeetingroom(@FieldMap Map<String, Object> body);

    /**
     * The body is serialized by the converter; a null body fails the request. getMyBooking reads
     * the same path with GET and query parameters.
     */
    @POST("/api/agency/replenish/orders")
    Flowable<PayInfo> bookingNormalSubmitOrder(@Body ConfirmBookingGoodsSubmitBean body);

    /**
     * Returns the same wrapped MallNestOrderConfirm as getMallNestOrder and
     * getMallNestOrder_detail, so one screen can render any of the three responses.
     */
    @FormUrlEncoded
    @POST("/api/agency/confirm/order/combsV3")
    Flowable<BaseReponseRsp<MallNestOrderConfirm>> buyMallServiceNest(@FieldMap HashMap<String, String> body);

    /**
     * Posts the ConfirmBookingGoodsSubmitBean shared by several order calls.
     * calculatePriceProviderGoodList sends the same bean to the agency-prefixed path.
     */
    @POST("/api/goods/calculate_money_goods")
    Flowable<BaseReponseRsp<CalculatePriceDiscountBean>> calculatePriceGoodList(@Body ConfirmBookingGoodsSubmitBean body);

    /**
     * Same request and response types as calculatePriceGoodList, but the path is under
     * /api/agency.
     */
    @POST("/api/agency/goods/calculate_money_goods")
    Flowable<BaseReponseRsp<CalculatePriceDiscountBean>> calculatePriceProviderGoodList(@Body ConfirmBookingGoodsSubmitBean body);

    /**
     * A DELETE with a relative path, resolved under the base URL's path. order_id is
     * percent-encoded, so a slash inside it becomes %2F. A null order_id fails the request.
     */
    @DELETE("api/replenish_apply_order/{order_id}")
    Flowable<ResponseBoolBean> cancelApplyReplaceOrder(@Path("order_id") String order_id);

    /**
     * order_id is an int and is always sent. The response data is a String.
     */
    @FormUrlEncoded
    @POST("/api/meetingroom/order/cancel")
    Flowable<BaseReponseRsp<String>> cancelMeetRoomListOrder(@Field("order_id") int order_id);

    /**
     * A PUT with no body parameter, so Retrofit sends an empty request body. The order id travels
     * only in the path.
     */
    @PUT("/api/order/cancel/{order_id}")
    Flowable<ResponseBoolBean> cancelMyOrder(@Path("order_id") String order_id);

    /**
     * refund_id is the only field; a null id sends an empty form. getRefundStatus and
     * getProgressDetail read refund state.
     */
    @FormUrlEncoded
    @POST("/api/refund/cancelRefundOrder")
    Flowable<BaseReponseRsp<String>> cancelStockRefundOrder(@Field("refund_id") String refund_id);

    /**
     * num is an int and is always sent. ticketCateTransfer posts the same two fields to
     * confirm_share.
     */
    @FormUrlEncoded
    @POST("/api/ticket/cancel_share")
    Flowable<ResponseBoolBean> cancelTicketCateTransfer(@Field("order_no") String order_no, @Field("num") int num);

    /**
     * Both ids are Strings and each is left out when null. Unlike cancelTicketCateTransfer, this
     * one targets a single share and returns wrapped data.
     */
    @FormUrlEncoded
    @POST("/api/ticket/appoint_cancel_share")
    Flowable<BaseReponseRsp<String>> cancelTicketTransferItem(@Field("order_no") String order_no,
            @Field("ticket_share_id") String ticket_share_id);

    /**
     * Uses GET for the cancel action. id fills {id}, and a null id fails the request.
     */
    @GET("/api/meeting_apply/cancel/{id}")
    Flowable<ResponseBoolBean> cancleMeetApply(@Path("id") String id);

    /**
     * The map is sent as form fields. getCardInfoMs reads the same card data with GET by
     * bank_card_num.
     */
    @FormUrlEncoded
    @POST("/api/user/bankcards/perfectBankCard")
    Flowable<BaseReponseRsp<PayCardItemBean>> cardInfoMsSubmit(@FieldMap HashMap<String, Object> body);

    /**
     * Both ids are Strings. putTakeSkuList changes SKUs through a JSON body on another path.
     */
    @FormUrlEncoded
    @POST("/api/take_evaluation/set_ssku")
    Flowable<BaseReponseRsp<String>> changeShipmentSku(@Field("goods_id") String goods_id, @Field("ssku_id") String ssku_id);

    /**
     * Takes no arguments. The response data is ConsumerCheckTipsBean inside BaseReponseRsp.
     */
    @GET("/api/agency/check_consumer_comb")
    Flowable<BaseReponseRsp<ConsumerCheckTipsBean>> checkConsumerBuyTips();

    /**
     * The body type is the ConfirmBookingGoodsSubmitBean also used by bookingNormalSubmitOrder and
     * the price calculations, so changing that bean affects all of them.
     */
    @POST("/api/agency/consumer_before_order_popup")
    Flowable<BaseReponseRsp<SubCommission>> checkConsumerOrderGoodsDialogTip(@Body ConfirmBookingGoodsSubmitBean body);

    /**
     * Takes no arguments and returns a bare bean.
     */
    @GET("/api/check_contract_one")
    Flowable<CheckContractOneBean> checkContractOne();

    /**
     * Shares its path and key field with getReturnFaceStatus but parses the reply as
     * CheckFaceReturnBean instead of ContractSignReturnInfo.
     */
    @FormUrlEncoded
    @POST("/api/contract/check_face_return_url")
    Flowable<CheckFaceReturnBean> checkFaceReturnUrl(@Field("key") String key);

    @GET("/api/user/check_invitation_code")
    Flowable<CheckInvitationCodeBean> checkInvitationCode(@Query("invitation_code") String invitation_code);

    /**
     * sms_code is the only field. sendInvoiceSms sends the code that this call submits to the same
     * autonomy_invoice group.
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/applyVerify")
    Flowable<BaseReponseRsp<String>> checkInvoiceApplySms(@Field("sms_code") String sms_code);

    /**
     * order_id fills {order_id} as an encoded segment; a null id fails the request.
     */
    @GET("/api/order/express/{order_id}")
    Flowable<CheckLogisticsBean> checkLogistics(@Path("order_id") String order_id);

    /**
     * Map entries become query parameters, and a null value fails the request.
     */
    @GET("/api/suprise_comb/check")
    Flowable<BaseReponseRsp<SurprisedPackNestBean>> checkNestSurprised(@QueryMap HashMap<String, String> body);

    /**
     * The body type ConfirmInstallSubmitBean is shared with getInstallExpressMoney and
     * getInventoryPickupExpressMoney.
     */
    @POST("/api/period_order/check")
    Flowable<BaseReponseRsp<InstallmentCheckBean>> checkNetAddress(@Body ConfirmInstallSubmitBean body);

    /**
     * Takes no arguments; the data is CheckToProviderPayBean.
     */
    @GET("/api/retail/is_not_pay_order")
    Flowable<BaseReponseRsp<CheckToProviderPayBean>> checkPayOrder();

    /**
     * Sends both values as query parameters and drops any that is null. The data is a String.
     */
    @GET("/api/refund/smsVerify")
    Flowable<BaseReponseRsp<String>> checkReturnsCode(@Query("type") String type, @Query("verification_code") String verification_code);

    /**
     * jsonStr is a single form field. Any JSON has to be serialized into the string by the caller;
     * Retrofit then URL-encodes it into the form body.
     */
    @FormUrlEncoded
    @POST("/api/training_camp/verification")
    Flowable<BaseReponseRsp<String>> checkRewardTicket(@Field("jsonStr") String jsonStr);

    /**
     * Returns the same ShoubaYunShopLoginBean type whose nested ShoubaTokenBean is the data for
     * getShoubaShopToken.
     */
    @GET("/api/check_shouba_bind")
    Flowable<BaseReponseRsp<ShoubaYunShopLoginBean>> checkShouba_bind();

    /**
     * The response data reuses the nested RefundInfos.ButtonInfo type, not a dedicated bean.
     */
    @GET("/api/data_system/workbench/show_yesterday_review")
    Flowable<BaseReponseRsp<RefundInfos.ButtonInfo>> checkShowReviewYesterday();

    /**
     * A GET with no arguments. addSignType writes the value this call reads.
     */
    @GET("/api/contract/check_sign_type")
    Flowable<CheckSignTypeBean> checkSignType();

    /**
     * refund_id is a query parameter, left out when null.
     */
    @GET("/api/refund/auditRefundVerify")
    Flowable<BaseReponseRsp<RefundStatusBean>> checkSupplierMoney(@Query("refund_id") String refund_id);

    /**
     * checkTaskAward and taskReceiveAward both return WelfareAwardBean. This one takes only
     * task_id; the other takes a map.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/task/check_receive_award")
    Flowable<BaseReponseRsp<WelfareAwardBean>> checkTaskAward(@Field("task_id") String task_id);

    /**
     * The id is sent as a String form field. The data is GiftExchangeCheckBean.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/check")
    Flowable<BaseReponseRsp<GiftExchangeCheckBean>> checkTick_isChange(@Field("id") String id);

    /**
     * order_ticket_id is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("/api/verification/check_is_verification")
    Flowable<CheckTicketIsBean> checkTickets(@Field("order_ticket_id") int order_ticket_id);

    @FormUrlEncoded
    @POST("/api/verification/scan")
    Flowable<CheckWriteOffTicketBean> checkTicketsScan(@FieldMap HashMap<String, Object> body, @Field("page") int page);

    /**
     * Takes the same kind of String map and returns the same wrapped ExchangeOrderBean as
     * PutOrderForGood and freightCal.
     */
    @FormUrlEncoded
    @POST("/api/goods/exchange/verify")
    Flowable<BaseReponseRsp<ExchangeOrderBean>> checkVerifyOrder(@FieldMap HashMap<String, String> body);

    /**
     * Under the v2 withdraws path, together with gerWithdrawalInfo, withdrawalFirst and
     * withdrawalSubmit. confirmWithdraws posts to the unversioned path.
     */
    @GET("/api/user/capital/v2/withdraws/check")
    Flowable<BaseReponseRsp<CheckWithdrawalBean>> checkWithdrawal();

    /**
     * id is dropped when null. send_Id posts the same id field plus captcha and key to
     * /api/user/send_id.
     */
    @FormUrlEncoded
    @POST("/api/user/check_id")
    Flowable<BaseReponseRsp<String>> check_Id(@Field("id") String id);

    /**
     * The MaterialCommitOrderBean body is shared with comfirmRetailOrdersNew, confirmsOrder,
     * confirmsOrderNew and the material order calls. getMyOrdersDetail reads this path with GET.
     */
    @POST("/api/orders")
    Flowable<PayInfo> comfirmRetailOrders(@Body MaterialCommitOrderBean body);

    /**
     * Same body type as comfirmRetailOrders, posted to the /api/new prefix. getMyOrdersDetailNew
     * reads this path with GET.
     */
    @POST("/api/new/confirms/retail_order")
    Flowable<PayInfo> comfirmRetailOrdersNew(@Body MaterialCommitOrderBean body);

    /**
     * A GET with no arguments despite the commit name. The data is RefundCommitStockApply.
     */
    @GET("/api/refund/stockApply")
    Flowable<BaseReponseRsp<RefundCommitStockApply>> commitApplyStockOrder();

    /**
     * Map entries become form fields and must not be null.
     */
    @FormUrlEncoded
    @POST("/api/user/info/creation/bank_channel_no")
    Flowable<BaseReponseRsp<String>> commitBankChannelNo(@FieldMap HashMap<String, String> body);

    /**
     * A GET on /api/ticket/cate with no arguments despite the commit name. The bean is
     * EdSignUpTrainingStatuesInfo.
     */
    @GET("/api/ticket/cate")
    Flowable<EdSignUpTrainingStatuesInfo> commitSingleRvaluateOrder();

    /**
     * PUTs the same three fields to the same path as modifyTranPassword but parses
     * ResponseBoolBean instead of BasisAccountBean.
     */
    @FormUrlEncoded
    @PUT("/api/user/paypasswords")
    Flowable<ResponseBoolBean> commitUpdataPayPwdPhone(@Field("verification_code") String verification_code, @Field("type") String type,
            @Field("pay_password") String pay_password);

    @PUT
    Flowable<CloudCompleteBean> completeUploadFile(@Url String url);

    /**
     * id fills {id}; being an int, it is never null.
     */
    @GET("/api/agency/confirm/order/combs/{id}")
    Flowable<ConfirmBookingPromotionBean> confirmBookingPromotion(@Path("id") int id);

    /**
     * goods_ids is one query value, so several ids must be joined by the caller; Retrofit encodes
     * the separator. getExpress posts to the same path.
     */
    @GET("/api/agency/take/stocks")
    Flowable<ConfirmDeliverGoodsBean> confirmDeliverGoods(@Query("goods_ids") String goods_ids);

    /**
     * A Map<String, Object> sent as form fields. Values use toString and must not be null.
     */
    @FormUrlEncoded
    @POST("/api/agency/post/order/combs")
    Flowable<PayInfo> confirmPromotionKit(@FieldMap Map<String, Object> body);

    /**
     * order_id is the only field; a null id sends an empty form body.
     */
    @FormUrlEncoded
    @POST("/api/order/receipts")
    Flowable<ResponseBoolBean> confirmReceiveMyDeliverOrder(@Field("order_id") String order_id);

    /**
     * Map values go through toString; confirmPromotionKit and consumerToProviderPutOrder use the
     * same map-to-PayInfo shape.
     */
    @FormUrlEncoded
    @POST("/api/retail/order_upgrade_to_provider_combs")
    Flowable<PayInfo> confirmToProviderPutOrder(@FieldMap Map<String, Object> body);

    /**
     * amount is a long, sent as its decimal digits with no unit conversion here. type is always
     * sent. pay_password and device are left out when null.
     */
    @FormUrlEncoded
    @POST("/api/user/capital/withdraws")
    Flowable<ConfirmWithdrawsInfo> confirmWithdraws(@Field("pay_password") String pay_password, @Field("amount") long amount,
            @Field("type") int type, @Field("device") String device);

    /**
     * Posts a MaterialCommitOrderBean. confirmsOrderNew sends the same bean to the /api/new
     * prefix.
     */
    @POST("/api/confirms/retail_goods")
    Flowable<ConfirmOrder> confirmsOrder(@Body MaterialCommitOrderBean body);

    /**
     * Same body and response types as confirmsOrder; only the path differs.
     */
    @POST("/api/new/confirms/retail_goods")
    Flowable<ConfirmOrder> confirmsOrderNew(@Body MaterialCommitOrderBean body);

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
     * Takes no arguments. It returns InfoNewAreaBean, unlike getAreaData, which returns
     * AreaDataBean from /api/area.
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
    Flowable<ChangePwdBean> forGetChangePwsOfEmail(@Field("step") int step, @Field("email") String email, @Field("verification_code") String verificationCode);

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
     * Parses the reply as BannerListBean, the same type getBanner uses.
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
     * A GET with no arguments. contactTips reads a related list_tips path and wraps its data in
     * BaseReponseRsp.
     */
    @GET("/api/contract/index")
    Flowable<ContactIndexListBean> contactIndex();

    /**
     * Unlike contactIndex, the reply is wrapped in BaseReponseRsp.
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
    Flowable<GetBookingMeetingroomListInfo> getBookingMeetingroomList(@Query("page") int page, @Query("status") int status);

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

    /**
     * Combines a path id with a JSON body. A null eventId or a null body fails the request.
     */
    @POST("/api/data_system/workbench/sales_calendar/event_edit/{id}")
    Flowable<BaseReponseRsp<String>> editSaleCalendarDayEventData(@Path("id") String eventId, @Body AddSaleCalendarEventBean bean);

    /**
     * Deletion goes through POST and still requires a non-null body bean, as well as the id in the
     * path.
     */
    @POST("/api/data_system/workbench/sales_calendar/event_delete/{id}")
    Flowable<BaseReponseRsp<String>> deleteSaleCalendarDayEventData(@Path("id") String eventId, @Body AddSaleCalendarEventBean bean);

    /**
     * Starts with "/" while the other ticket_exchange methods do not, so it reaches the same host
     * folder as them only while the base URL has no path. id is always sent.
     */
    @FormUrlEncoded
    @POST("/api/ticket_exchange/buy_pay")
    Flowable<TicketPayBean> exchangePay(@Field("id") int id, @Field("password") String password);

    /**
     * Takes the same String map shape as PutOrderForGood and checkVerifyOrder. Null values fail
     * the request.
     */
    @FormUrlEncoded
    @POST("/api/goods/exchange/price_cal")
    Flowable<BaseReponseRsp<ExchangeOrderBean>> freightCal(@FieldMap HashMap<String, String> stringStringHashMap);

    /**
     * page is an int and is always sent. The data is a list of ExchangeGoodList.
     */
    @GET("/api/goods/exchange/list")
    Flowable<BaseReponseRsp<List<ExchangeGoodList>>> getForGoodList(@Query("page") int page);

    /**
     * id is a String query value, left out when null.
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
     * id is an int query value and is always present.
     */
    @GET("/api/GiftCard/giftespeciallyAwardsDetail")
    Flowable<BaseReponseRsp<GiftMainItemDetailBean>> getGiftMainItemDetail(@Query("id") int id);

    /**
     * Takes no arguments; the data is a list.
     */
    @GET("/api/GiftCard/status_list")
    Flowable<BaseReponseRsp<List<GiftMainStatusBean>>> getGiftMainStatusList();

    /**
     * The second argument fills the rests_msg_id query even though the Java parameter is named
     * id_type. Both ints are always sent.
     */
    @GET("/api/agency/messgaeDetail")
    Flowable<BaseReponseRsp<WindowMsgBean>> getGiftMainMsgDetail(@Query("id") int id, @Query("rests_msg_id") int id_type);

    /**
     * getGiftMainFree and getGiftMainConfirmConversion return the same
     * GiftMainConfirmConversionBean from different paths.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/calculateGiftespeciallyAwardsOrdeExpressPrice")
    Flowable<BaseReponseRsp<GiftMainConfirmConversionBean>> getGiftMainFree(@FieldMap HashMap<String, Object> map);

    /**
     * Map values go through toString. putGiftMainConfirmOrder posts to the confirm-order path
     * afterwards, with the same map type.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/confirmGiftespeciallyAwardsDetail")
    Flowable<BaseReponseRsp<GiftMainConfirmConversionBean>> getGiftMainConfirmConversion(@FieldMap HashMap<String, Object> map);

    /**
     * The data is a list of the nested ExpressBean.DataBean.ExpressSBean type, the same element
     * type that ExpressBean carries.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/giftespeciallyAwardsExpressType")
    Flowable<BaseReponseRsp<List<ExpressBean.DataBean.ExpressSBean>>> getExpressSendList(@FieldMap HashMap<String, Object> map);

    /**
     * A relative path with an encoded order_id segment. cancelApplyReplaceOrder DELETEs the same
     * path.
     */
    @GET("api/replenish_apply_order/{order_id}")
    Flowable<ApplyReplaceDetailBean> getApplyReasonOrderDetail(@Path("order_id") String order_id);

    /**
     * A relative path. Because it is a literal segment, Retrofit matches it as reason_text, not as
     * an {order_id}.
     */
    @GET("api/replenish_apply_order/reason_text")
    Flowable<ApplyReplaceReasonBean> getApplyReasonText();

    /**
     * The data is a boxed Boolean, so a missing data value parses as null, not false.
     */
    @GET("/api/contract/hegui_open")
    Flowable<BaseReponseRsp<Boolean>> getFaDadaOpenCompliance();

    /**
     * The map entries become query parameters and must not be null.
     */
    @GET("/api/contract/check_identify")
    Flowable<BaseReponseRsp<FaDadaContractCheckBean>> getFaDadaCheck(@QueryMap HashMap<String, String> map);

    // 获取新手指引首页
    @GET("/schoolapi/guide/index")
    Flowable<BaseReponseRsp<GuideIndexBean>> getGoGuideIndex();

    /**
     * Each of the four queries is left out when null, so callers can leave filters unset.
     */
    @GET("/api/data_system/workbench/goods_sale_summary")
    Flowable<BaseReponseRsp<List<GoodsSaleSummryBean>>> getGoodsSaleSummary(@Query("dateType") String dateType,
            @Query("date") String date, @Query("goodsType") String goodsType, @Query("sort") String sort);

    /**
     * Same path as getMineGoods, parsed into GoodsSpecialBean instead of MineGoodsNumBean.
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
     * Takes no arguments; the data is a list. getInfoCollectDetail reads one object by map
     * filters.
     */
    @GET("/api/info_collect/objects")
    Flowable<BaseReponseRsp<List<InfoCollectListBean>>> getInfoCollectList();

    /**
     * Object map values are sent with toString and must not be null.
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
     * A relative path resolved under the base URL's path.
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
    Flowable<BaseReponseRsp<LearningManagerBean>> getLearningManagerRankData(@Query("dateType") String dateType, @Query("date") String date);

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
     * Starts the user_logout group. getLogoutCode, getCodeSubmit and getLogoutSubmit post to
     * sibling paths.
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

    /**
     * All five fields are Strings and each is dropped when null. One call can therefore serve a
     * phone flow or an email flow by passing null for the unused side.
     */
    @FormUrlEncoded
    @POST("/api/user_logout/send_code")
    Flowable<BaseReponseRsp<String>> getLogoutCode(@Field("captcha") String captcha, @Field("key") String key,
                                                  @Field("phone_code") String phone_code,
                                                  @Field("phone") String phone,
                                                  @Field("email") String email);




    /**
     * Map overload of getLogoutCode on the same path. Null values fail the request, so unused keys
     * must be left out.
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
    Flowable<BaseReponseRsp<MallNestOrderConfirm>> getMallNestOrder_detail(@Path("order_id") String order_id);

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
     * Takes no arguments and returns MakerCenterInfoBean.
     */
    @GET("/api/help/categorys")
    Flowable<MakerCenterInfoBean> getMarkerCenter();


    /**
     * Takes no arguments. getMarketHistorical and getMarketQuDao page through related bonus and
     * integral data.
     */
    @GET("/api/agency/bonus/statistics")
    Flowable<MaketSubsidyBean> getMarketData();

    /**
     * Uses POST for a paged read. type and page are ints and are always sent.
     */
    @FormUrlEncoded
    @POST("/api/agency/bonuses")
    Flowable<MarketHistoricalBean> getMarketHistorical(@Field("type") int type, @Field("page") int page);

    /**
     * The first argument fills {id} even though it is named type; page goes in the query.
     */
    @GET("/api/agency/integral/{id}")
    Flowable<MaketQuDaoJiFenBean> getMarketQuDao(@Path("id") int type, @Query("page") int page);

    //会议申请   配置信息
    @GET("/api/meeting_apply/configure")
    Flowable<MeetConfigurationDataBean> getMeetApplyData();

    /**
     * id fills {id}; a null id fails the request.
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
     * id fills {id}; date is a query that is left out when null.
     */
    @GET("/api/meetingroom/details/{id}")
    Flowable<GetMeetingroomArrangeInfo> getMeetingroomArrange(@Path("id") int id, @Query("date") String date);

    /**
     * Same argument pattern as getMeetingroomArrange, on the month path, with a different bean.
     */
    @GET("/api/meetingroom/month/{id}")
    Flowable<GetMeetingroomArrangeMonthInfo> getMeetingroomArrangeMonth(@Path("id") int id, @Query("date") String date);

    /**
     * Same id plus date pattern as the arrange calls. getMeetingroomList lists rooms without
     * arguments.
     */
    @GET("/api/meetingroom/{id}")
    Flowable<GetMeetingroomDetailInfo> getMeetingroomDetail(@Path("id") int id, @Query("date") String date);

    /**
     * Takes no arguments. The result is not wrapped, unlike getMeetRoomList.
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
     * user_id is the only field. getMemberPersonAll pages the list that this call summarizes.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_user_analysis")
    Flowable<BaseReponseRsp<MemberShipDetailPersonnelBean>> getMemberDetailUser(@Field("user_id") String id);


    //会员列表数据
    @POST("/api/data_system/workbench/user_core/list")
    Flowable<BaseReponseRsp<MemberListTotalBean>> getMemberList(@Body MemberListPutBodyBean bean);


    /**
     * The map is sent as form fields; null values fail the request.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/detail_user_analysis_list")
    Flowable<BaseReponseRsp<MemberPersonalAllBean>> getMemberPersonAll(@FieldMap HashMap<String,String> map);

    //会员筛选项条件获取
    @GET("/api/data_system/workbench/user_core/list_screen")
    Flowable<BaseReponseRsp<MemberListScreenBean>> getMemberScreen();

    /**
     * page is always sent. search_name is dropped when null.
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
     * Same path and bean as walletManage, so the two calls are interchangeable.
     */
    @GET("/api/agency/user/earnings")
    Flowable<WalletManageBean> getMineKeTiX();

    /**
     * id fills {id}; getReadSystemMsg marks a notice read by a query id.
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

    /**
     * Takes no arguments.
     */
    @GET("/api/tool_test")
    Flowable<OtherToolsBean> getOtherTools();

    /**
     * order_id is an int path value, so it is never null.
     */
    @GET("/api/agency/orders/getOrderPopTips/{order_id}")
    Flowable<BaseReponseRsp<OrderShoubaPopTips>> getOrderDetailShoubaPopTips(@Path("order_id") int order_id);

    /**
     * The PurchaseAddPutNetBean body is shared with getProviderShopAddGoodList, which posts it to
     * the provider path.
     */
    @POST("/api/shop_additional_goods/retail/goods")
    Flowable<BaseReponseRsp<AdditionalActBean>> getRetailShopAddGoodList(@Body PurchaseAddPutNetBean bean);

    /**
     * Same body and response types as getRetailShopAddGoodList; only the last path segment
     * differs.
     */
    @POST("/api/shop_additional_goods/provider/goods")
    Flowable<BaseReponseRsp<AdditionalActBean>> getProviderShopAddGoodList(@Body PurchaseAddPutNetBean bean);

    /**
     * The data is a list of ReplenishmentTabBean, the same tab type the other status-list calls
     * return.
     */
    @GET("/api/order/statuslist/customer_sign")
    Flowable<BaseReponseRsp<List<ReplenishmentTabBean>>> getReplenishmentTab();

    /**
     * Query map values go through toString and must not be null. The bean is shared with the other
     * order-list calls.
     */
    @GET("/api/cloudmall/distributor/orders/shouba")
    Flowable<DistributionOrderaBean> getReplenishment_ShoubaOrder(@QueryMap HashMap<String, Object> m);

    /**
     * Same map and DistributionOrderaBean shape as getRetailOrders and
     * getReplenishment_ShoubaOrder.
     */
    @GET("/api/agency/replenish/customer_order")
    Flowable<DistributionOrderaBean> getReplenishrder(@QueryMap HashMap<String, Object> m);

    /**
     * Map entries become query parameters; null values fail the request.
     */
    @GET("/api/agency/orders/customer_order")
    Flowable<DistributionOrderaBean> getRetailOrders(@QueryMap HashMap<String, Object> m);

    /**
     * Map overload of getPayWay; the other overload fixes type, device and order_id.
     */
    @GET("/api/pay_way")
    Flowable<PayTypeSelectInfo> getPayWay(@QueryMap HashMap<String, Object> m);

    /**
     * Unlike getPayWay, the reply is wrapped in BaseReponseRsp with PayWayALL data.
     */
    @GET("/api/pay_way_list")
    Flowable<BaseReponseRsp<PayWayALL>> getPayWayListNew(@QueryMap HashMap<String, Object> m);

    /**
     * id is an int query value and is always sent.
     */
    @GET("/api/cloudmall/distributor/orders/detail")
    Flowable<AllOrderDetailBean> getReplenishment_ShoubaOrderDetail(@Query("id") int id);

    /**
     * comfirmRetailOrdersNew posts to this same path; this GET sends query filters instead.
     */
    @GET("/api/new/confirms/retail_order")
    Flowable<AllOrderListBean> getMyOrdersDetailNew(@QueryMap HashMap<String, Object> m);

    /**
     * A GET with no arguments; the data is a String.
     */
    @GET("/api/read_all_notice")
    Flowable<BaseReponseRsp<String>> getReadAllMsg();

    /**
     * The int argument fills notice_id and is always sent.
     */
    @GET("/api/notices/read")
    Flowable<BaseReponseRsp<String>> getReadSystemMsg(@Query("notice_id") int id);

    /**
     * comfirmRetailOrders posts to this path; this GET lists orders from query filters.
     */
    @GET("/api/orders")
    Flowable<AllOrderListBean> getMyOrdersDetail(@QueryMap HashMap<String, Object> m);

    /**
     * Takes no arguments. It returns the same OrderShoubaPopTips type as
     * getOrderDetailShoubaPopTips.
     */
    @GET("/api/index/first_order_pop")
    Flowable<BaseReponseRsp<OrderShoubaPopTips>> getOrderFirstBuyPopTips();

    /**
     * Takes no arguments; the data is OrderShoppingNoticeBean.
     */
    @GET("/api/agency/shopping_notice")
    Flowable<BaseReponseRsp<OrderShoppingNoticeBean>> getOrderShoppingNotice();

    /**
     * getPrivacyList_2 reads a different path and returns a list instead of PrivacyAllBean.
     */
    @GET("/api/privacy/user/userPrivacyList")
    Flowable<BaseReponseRsp<PrivacyAllBean>> getPrivacyList();

    /**
     * exportPrivacy calls detail/export under this path.
     */
    @GET("/api/privacy/user/detail")
    Flowable<BaseReponseRsp<PrivacyDetailMessageBean>> getPrivacyListDetail();

    /**
     * The data is a list of PrivacyListBean.
     */
    @GET("/api/privacy/user/protocolPolicyList")
    Flowable<BaseReponseRsp<List<PrivacyListBean>>> getPrivacyList_2();

    /**
     * Takes no arguments. getMyRewardList and getRewardDetail read the same training_camp group.
     */
    @GET("/api/training_camp/ruleInfo")
    Flowable<BaseReponseRsp<RewardRuleBean>> getRewardRuleInfo();

    /**
     * Query map values must not be null.
     */
    @GET("/api/training_camp/list")
    Flowable<BaseReponseRsp<List<RewardListBean>>> getMyRewardList(@QueryMap HashMap<String, String> m);

    /**
     * id is a String query value, left out when null.
     */
    @GET("/api/training_camp/detail")
    Flowable<BaseReponseRsp<RewardDetail>> getRewardDetail(@Query("id") String id);

    /**
     * Takes no arguments. pickupAddressTake posts to take_examine/address.
     */
    @GET("/api/take_examine/address_detail")
    Flowable<BaseReponseRsp<PickupAddressDetailBean>> getPickupDetail();

    /**
     * Takes no arguments. getProcessAgree_detail reads the sibling agree_detail path.
     */
    @GET("/api/take_evaluation/assess_detail")
    Flowable<BaseReponseRsp<ShippingProcessPerformanceBean>> getProcessAssess_detail();

    /**
     * putProcessAgree posts to agree_protocol in the same group.
     */
    @GET("/api/take_evaluation/agree_detail")
    Flowable<BaseReponseRsp<ShippingProcessBean>> getProcessAgree_detail();

    /**
     * Returns the same CloudFaceBean type as getFaceIndex. putFaceResult sends an orderNo to
     * faceRefundVerify.
     */
    @GET("/api/refund/faceRefundIndex")
    Flowable<BaseReponseRsp<CloudFaceBean>> getRefundFaceService();

    /**
     * refund_id is left out of the query when null.
     */
    @GET("/api/refund/applyProgress")
    Flowable<BaseReponseRsp<RefundProgressDetail>> getProgressDetail(@Query("refund_id") String refundId);

    /**
     * Returns the same RefundExamineDetailBean as getAllRefundDetail, from another path.
     */
    @GET("/api/refund/applyAuditDetail")
    Flowable<BaseReponseRsp<RefundExamineDetailBean>> getRefundExamineDetail(@Query("refund_id") String refundId);

    /**
     * Takes no arguments; the data is RefundStatusBean, like checkSupplierMoney.
     */
    @GET("/api/refund/applyStockRefundVerify")
    Flowable<BaseReponseRsp<RefundStatusBean>> getRefundStatus();

    /**
     * Takes no arguments. The dates listed here are the date values passed to getReviewMainData
     * and getReviewUnbindUsers.
     */
    @GET("/api/data_system/workbench/yesterday_review/list")
    Flowable<BaseReponseRsp<List<ReviewDateBean>>> getReviewDates();

    /**
     * A null date is left out of the query.
     */
    @GET("/api/data_system/workbench/yesterday_review/unbind_users")
    Flowable<BaseReponseRsp<List<ChurnCustomerBean>>> getReviewUnbindUsers(@Query("date") String date);

    /**
     * Same date query as getReviewUnbindUsers.
     */
    @GET("/api/data_system/workbench/yesterday_review/detail")
    Flowable<BaseReponseRsp<ReviewContentNetBen>> getReviewMainData(@Query("date") String date);

    /**
     * The RulerCenterTabsBean items returned here supply the type_id filter passed to
     * getRulerCenterList.
     */
    @GET("/api/data_system/workbench/rule_center/type")
    Flowable<BaseReponseRsp<List<RulerCenterTabsBean>>> getRulerCenterTabs();

    /**
     * month is a query value, left out when null. The other sales_calendar reads take the same
     * month argument.
     */
    @GET("/api/data_system/workbench/sales_calendar/index_v2")
    Flowable<BaseReponseRsp<SaleCalendarCardMainBean>> getSaleCalendarMainData(@Query("month") String month);

    /**
     * Same month query as getSaleCalendarMainData, with a different bean.
     */
    @GET("/api/data_system/workbench/sales_calendar/performance_target")
    Flowable<BaseReponseRsp<SaleCalendarBean>> getSaleCalendarTargetsData(@Query("month") String month);

    /**
     * The data is a list of SaleCalendarBean, the same element type as getSaleCalendartData.
     */
    @GET("/api/data_system/workbench/sales_calendar/events_v2")
    Flowable<BaseReponseRsp<List<SaleCalendarBean>>> getSaleCalendarDayEventsData(@Query("month") String month);

    /**
     * Same month argument and list type as getSaleCalendarDayEventsData, on the calender_events
     * path.
     */
    @GET("/api/data_system/workbench/sales_calendar/calender_events")
    Flowable<BaseReponseRsp<List<SaleCalendarBean>>> getSaleCalendartData(@Query("month") String month);

    /**
     * id fills {id}. editSaleCalendarDayEventData and deleteSaleCalendarDayEventData use matching
     * ids.
     */
    @GET("/api/data_system/workbench/sales_calendar/event_show/{id}")
    Flowable<BaseReponseRsp<SaleCalendarBean>> getSaleCalendarDayEventData(@Path("id") String id);

    /**
     * Same bean as getSaleCalendarDayEventData, from the company_event_show path.
     */
    @GET("/api/data_system/workbench/sales_calendar/company_event_show/{id}")
    Flowable<BaseReponseRsp<SaleCalendarBean>> getSaleCalendarCompanyEventData(@Path("id") String id);

    /**
     * dateType and date are queries, each left out when null.
     */
    @GET("/api/data_system/workbench/marketing_income/detail")
    Flowable<BaseReponseRsp<SaleRevenueBean>> getSalesRevenueDetailData(@Query("dateType") String dateType, @Query("date") String date);

    /**
     * Takes no arguments.
     */
    @GET("/api/data_system/workbench/marketing_income/index")
    Flowable<BaseReponseRsp<SaleRevenueBean>> getSalesRevenueTopData();

    /**
     * Returns the bare SaleRevenueTableBean, not wrapped like the detail call.
     */
    @GET("/api/data_system/workbench/marketing_income/table_data")
    Flowable<SaleRevenueTableBean> getSalesRevenueTableData(@Query("dateType") String dateType, @Query("date") String date, @Query("type") String type);

    /**
     * Four queries, each left out when null.
     */
    @GET("/api/data_system/workbench/marketing_income/chart_data")
    Flowable<SaleRevenueChartBean> getSalesRevenueChartData(@Query("dateType") String dateType, @Query("date") String date, @Query("source") String source, @Query("type") String type);

    /**
     * Map overload that shares its path with the three-query overload below. Both return
     * SaleRevenueRankBean.
     */
    @GET("/api/data_system/workbench/marketing_income/user_rank_list")
    Flowable<SaleRevenueRankBean> getSalesRevenueRankData(@QueryMap HashMap<String, Object>m);

    /**
     * Fixed-argument overload of getSalesRevenueRankData. Null values are left out.
     */
    @GET("/api/data_system/workbench/marketing_income/user_rank_list")
    Flowable<SaleRevenueRankBean> getSalesRevenueRankData(@Query("dateType") String dateType, @Query("date") String date, @Query("type") String type);

    /**
     * The user_id query is added to the date filters.
     */
    @GET("/api/data_system/workbench/marketing_income/user_order_list")
    Flowable<BaseReponseRsp<SaleRevenuOrderBean>> getSalesRevenueOrderData(@Query("dateType") String dateType, @Query("date") String date, @Query("user_id") String userId, @Query("type") String type);

    /**
     * Returns the same SaleRevenueRankBean as the rank list, from the refund path.
     */
    @GET("/api/data_system/workbench/marketing_income/servicer_refund_list")
    Flowable<SaleRevenueRankBean> getSalesReturnData(@QueryMap HashMap<String, Object>m);

    /**
     * Same query shape as getSalesRevenueOrderData, without type.
     */
    @GET("/api/data_system/workbench/marketing_income/servicer_refund_order_list")
    Flowable<BaseReponseRsp<SaleRevenuOrderBean>> getSalesReturnOrderData(@Query("dateType") String dateType, @Query("date") String date, @Query("user_id") String userId);

    /**
     * Both queries are left out when null.
     */
    @GET("/api/data_system/workbench/rule_center/list")
    Flowable<BaseReponseRsp<List<RulerCenterListBean>>> getRulerCenterList(@Query("type_id") String id, @Query("code") String code);

    /**
     * Returns a single RulerCenterListBean instead of a list.
     */
    @GET("/api/data_system/workbench/rule_center/detail")
    Flowable<BaseReponseRsp<RulerCenterListBean>> getRulerCenterDetail(@Query("id") String id, @Query("code") String code);

    /**
     * Query map values must not be null.
     */
    @GET("/api/refund/debt/list")
    Flowable<BaseReponseRsp<ReturnRechargeListBean>> getReturnRechargeList(@QueryMap HashMap<String, String> m);

    /**
     * The audit_id query is left out when null.
     */
    @GET("/api/refund/debt/info")
    Flowable<BaseReponseRsp<ReturnRechargeDetailBean>> getReturnRechargeInfo(@Query("audit_id") String audit_id);

    /**
     * A relative path, so it resolves under the base URL's path.
     */
    @GET("api/replenish_apply_order/info/{order_id}")
    Flowable<ApplyReplaceOrderInfoBean> getReplenishApplyOrderInfo(@Path("order_id") String order_id);

    /**
     * A relative path. It posts the shared ConfirmBookingGoodsSubmitBean body.
     */
    @POST("api/replenish/query_up")
    Flowable<QueryUpBean> getQuery_up(@Body ConfirmBookingGoodsSubmitBean bean);

    //	零售店铺信息
    @GET("/api/retail/infos")
    Flowable<StoreShopBean> getRetailInfos();

    /**
     * Takes no arguments.
     */
    @GET("/api/new/retail_choose_goods")
    Flowable<RetailStoreGoodsListBean> getRetailGoods();

    /**
     * A relative path resolved under the base URL's path.
     */
    @GET("api/new/retail/retail_level_money")
    Flowable<RetailLevelMoneyBean> getRetailLevelMoney();

    /**
     * type is always sent.
     */
    @GET("/api/agency/goodses")
    Flowable<NormalBookingInfo> getNormalBooking(@Query("type") int type);

    /**
     * order_id is an int path value.
     */
    @GET("/api/orders/retention_order/{order_id}")
    Flowable<AllOrderDetailBean> getRetentionOrderRetail(@Path("order_id") int order_id);

    /**
     * Map entries become query parameters. bookingNormalSubmitOrder posts to this path.
     */
    @GET("/api/agency/replenish/orders")
    Flowable<AllOrderListBean> getMyBooking(@QueryMap Map<String, Object> params);

    /**
     * Same path as getMyInventory, which sends no parameters and parses another bean.
     */
    @GET("/api/agency/goods/stocks")
    Flowable<MyStocksDetailBean> getMyStock(@Query("page") int page, @Query("type") int type);

    /**
     * getProfitEarningsNew reads the same path through a query map into a wrapped bean.
     */
    @GET("/api/agency/logs/profit_earnings")
    Flowable<DistributionIncomeBean> getProfitEarnings(@Query("type") int type, @Query("page") int page);

    /**
     * Query map overload of getProfitEarnings, with a BaseReponseRsp response.
     */
    @GET("/api/agency/logs/profit_earnings")
    Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> getProfitEarningsNew(@QueryMap HashMap<String, Object> m);

    /**
     * Takes no arguments.
     */
    @GET("/api/agency/superiors")
    Flowable<MyReferrerBean> getReferrerInfo();

    /**
     * Same path and bean as getMineInfo.
     */
    @GET("/api/users")
    Flowable<MyInfos> getMyInfos();

    /**
     * Same path as getMyStock but sends no page or type.
     */
    @GET("/api/agency/goods/stocks")
    Flowable<MyInventoryBean> getMyInventory();

    /**
     * getMyInventoryOther adds a type query on the same path.
     */
    @GET("/api/agency/goods/detail")
    Flowable<MyStocksDetailBean> getMyInventoryDetail(@Query("page") int page);

    /**
     * The Java parameter named from fills the type query.
     */
    @GET("/api/agency/goods/detail")
    Flowable<MyStocksDetailBean> getMyInventoryOther(@Query("page") int page, @Query("type") int from);

    /**
     * Takes no arguments.
     */
    @GET("/api/agency/user/goods/exponent")
    Flowable<MyInventoryBeanIndex> getMyInventoryIndex();

    /**
     * Takes no arguments.
     */
    @GET("/api/order/statuslist/retail_sign")
    Flowable<MyRetailSubBean> getMyRetailSub();

    /**
     * The data is RetailTrueMessageBean.
     */
    @GET("/api/user/authUserData")
    Flowable<BaseReponseRsp<RetailTrueMessageBean>> getRealMessage();

    /**
     * A relative path resolved under the base URL's path.
     */
    @GET("api/agency/goods/setting")
    Flowable<PriceStandardBean> getPriceStandard();

    /**
     * The path carries a fixed is_all query, so every call sends it.
     */
    @GET("/api/agency/goods/combs?is_all=0")
    Flowable<PromotionKitBean> getPromotionKit();

    //	服务协议
    @GET("/api/Protocol/getProtocol")
    Flowable<PowerAndPolicyBean> getPowerAndPolicy();

    /**
     * The fixed url query in the path is already percent-escaped and is sent as written. The page
     * query is appended after it.
     */
    @GET("/api/agency/generalize/images?url=http%3A%2F%2Fwap.shop.example%2Fgoodsdetail%2F")
    Flowable<PictureMaterialBean> getPictureMaterial(@Query("page") int page);

    /**
     * {id} is filled from the int. The name query is appended after the fixed url query, and a
     * null name is left out.
     */
    @GET("/api/agency/generalize/images/{id}?url=http%3A%2F%2Foss.shop.example%2Fimages%2Fheadpic%2Fadmin%2F")
    Flowable<PicturePopularizeBean> getPicturePromotion(@Path("id") int id, @Query("name") String name);

    /**
     * A relative path; id fills {id}.
     */
    @GET("api/friend/news/transponds/{id}")
    Flowable<ResponseBoolBean> getPromoteClick(@Path("id") int id);

    /**
     * Fixed-argument overload of getPayWay. A null value is left out of the query.
     */
    @GET("/api/pay_way")
    Flowable<PayTypeSelectInfo> getPayWay(@Query("type") String type, @Query("device") String device, @Query("order_id") String orderId);

    /**
     * Posts to /schoolapi, outside the /api prefix. submitPlayLog posts playback time for the same
     * cm_id.
     */
    @FormUrlEncoded
    @POST("/schoolapi/guide/getPlayAuth")
    Flowable<BaseReponseRsp<VideoPlayCommerGuidance>> getPlayAuth(@Field("cm_id") String cm_id);

    /**
     * commitUpdataPayPwdPhone and modifyTranPassword PUT to this path.
     */
    @GET("/api/user/paypasswords")
    Flowable<PayPasswordsBean> getPayPasswords();

    /**
     * The amount is a String, so the caller chooses its formatting.
     */
    @GET("/api/user/recharge/exchangerates")
    Flowable<PaypalBean> getPaypal(@Query("amount") String amount);

    /**
     * Posts to /customer/status, outside the /api prefix. groupId is always sent.
     */
    @FormUrlEncoded
    @POST("/customer/status")
    Flowable<QYKFStatusBean> getQYKFStatus(@Field("groupId") int groupId);

    /**
     * amount is a long and is sent as its decimal digits.
     */
    @FormUrlEncoded
    @POST("/api/user/recharge/create_order")
    Flowable<BaseReponseRsp<PayStatusBean>> getRechargeOrderId(@Field("amount") long amount);

    /**
     * addTips posts to add_tips in the same group.
     */
    @GET("/api/user_status_tips/get_tips")
    Flowable<RedPointBean> getRedPoint();

    /**
     * Shares its path with checkFaceReturnUrl but parses ContractSignReturnInfo.
     */
    @FormUrlEncoded
    @POST("/api/contract/check_face_return_url")
    Flowable<ContractSignReturnInfo> getReturnFaceStatus(@Field("key") String key);

    /**
     * Same key field and bean as getReturnFaceStatus, on the check_return_url path.
     */
    @FormUrlEncoded
    @POST("/api/contract/check_return_url")
    Flowable<ContractSignReturnInfo> getReturnStatus(@Field("key") String key);

    /**
     * Takes no arguments.
     */
    @GET("/api/nature_person/business_main_object/select")
    Flowable<BaseReponseRsp<BusinessSelectionSignBean>> getSelectionInformationSignList();

    /**
     * A null type is left out; page is always sent.
     */
    @GET("/api/agency/applys")
    Flowable<ServiceApplyForListBean> getServiceApplyForList(@Query("type") String type, @Query("page") int page);

    /**
     * The segment is encoded, so a phone number with "+" is sent as %2B.
     */
    @GET("/api/user/servicer/{upnumOrPhone}")
    Flowable<BaseReponseRsp<BindDetailServiceBean>> getServiceBindDetail(@Path("upnumOrPhone") String upnumOrPhone);

    /**
     * userId is an int and is always sent.
     */
    @GET("/api/agency/child_info")
    Flowable<ChildInfoBean> getServiceChildInfo(@Query("user_id") int userId);

    /**
     * status is left out when null.
     */
    @GET("/api/contract/sign_list")
    Flowable<ServiceContractListBean> getServiceContractList(@Query("status") String status, @Query("page") int page);

    /**
     * Three String filters are left out when null; page is always sent.
     */
    @GET("/api/agency/juniors")
    Flowable<ServicePartnerListBean> getServicePartnerList(@Query("parent_id") String parentId, @Query("page") int page,
            @Query("level_id") String levelId, @Query("user_type") String userType);

    /**
     * page is always sent.
     */
    @GET("/api/agency/childs")
    Flowable<ServiceProspectiveCustomerListBean> getServiceProspectiveCustomer(@Query("page") int page);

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
     * shoubaId fills the segment. shoubaAccountList lists from the path without it.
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
     * The Java parameter named id fills {order_id}.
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
     * Takes no arguments. getStoreGoodsListNew takes a query map on the non-tourist path.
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
     * code is left out when null. systemDialogCallBack posts the same code name to
     * system_dialog_after.
     */
    @GET("/api/system_dialog")
    Flowable<BaseReponseRsp<List<SystemDialogTipBean>>> getSystemDialogAll(@Query("code") String code);

    /**
     * Takes no arguments.
     */
    @GET("/api/systemSkin")
    Flowable<BaseReponseRsp<SplashScreenSkinBean>> getSystemSkin();

    /**
     * Takes no arguments; the data is a list.
     */
    @GET("/api/data_system/workbench/task/index")
    Flowable<BaseReponseRsp<List<WelfareTaskBean>>> getTaskAchievementList();

    /**
     * Takes no arguments.
     */
    @GET("/api/data_system/workbench/task/badges")
    Flowable<BaseReponseRsp<WelfareMedalBean>> getTaskBadgeList();

    /**
     * Takes no arguments.
     */
    @GET("/api/data_system/workbench/task/new_badges")
    Flowable<BaseReponseRsp<WelfareTaskMedalBean>> getTaskMedal();

    /**
     * Takes no arguments.
     */
    @GET("/api/data_system/workbench/task/finish_list")
    Flowable<BaseReponseRsp<WelfareRecordBean>> getTaskRecordList();

    /**
     * The data reuses FaDadaAutoSignStatusBean, the type also returned by getFaDadaAutoStatus.
     */
    @GET("/api/data_system/workbench/task/protocol")
    Flowable<BaseReponseRsp<FaDadaAutoSignStatusBean>> getTaskRuleSpecification();

    /**
     * Takes no arguments.
     */
    @GET("/api/account_shouba")
    Flowable<BaseReponseRsp<WelfareShoubaAccountBean>> getTaskShoubaAccountList();

    /**
     * putShoubaAccredit posts to authorization_shouba, the path this one extends with _index.
     */
    @GET("/api/authorization_shouba_index")
    Flowable<BaseReponseRsp<WelfareAccreditShouBaIndexBean>> getTaskShoubaIndex();

    /**
     * Takes no arguments.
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
     * A relative path. The data is a String.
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

    /**
     * The MemberListPutBodyBean body is shared with getMemberList, which posts it to the list
     * path.
     */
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
     * Takes no arguments.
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

    //判断是否登录
    @GET("/api/islogins")
    Flowable<IsLoginInfo> isLogin();

    //登录
    @FormUrlEncoded
    @POST("/api/logins")
    Flowable<LoginInfo> login(@Field("phone") String phone, @Field("password") String password, @Field("key") String key,
         @Field("captcha") String captcha);

    /**
     * Map overload of login; it posts to /api/logins like loginEmail. Null values fail the
     * request.
     */
    @FormUrlEncoded
    @POST("/api/logins")
    Flowable<LoginInfo> login(@FieldMap HashMap<String,Object> map);

    /**
     * Posts to /api/logins like the phone logins, sending email instead of phone, with no captcha
     * or key.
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
    Flowable<BasisAccountBean>  internalBindWeixin (@FieldMap Map<String,Object>  map);
    //发送邮箱验证码
    @GET("/api/email/add_msgs")
    Flowable<BasisAccountBean> sendBindEmailCode(@Query("email") String email, @Query("captcha") String captcha, @Query("key") String key);

    /**
     * Query map overload of sendBindEmailCode. Values use toString.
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
     * idcard is the only field; a null value sends an empty form body.
     */
    @FormUrlEncoded
    @POST("/api/agency/add_idcard")
    Flowable<ResponseInfo> postUsrInfo(@Field("idcard") String idcard);
    //申请邀请码的状态
    @GET("/api/apply/status")
    Flowable<InviteStatuesInfo> inviteStatus( );

    /**
     * Under /schoolapi, like getGoGuideIndex.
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
     * id fills the order_id field. img_ids is one String for all images.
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
    Flowable<BasisAccountBean> modifyBindEmail(@Field("email") String verification_email, @Field("old_verification_code") String old_verification_code,
         @Field("new_verification_code") String new_verification_code);

    ////修改交易密码
    @FormUrlEncoded
    @PUT("/api/user/paypasswords")
    Flowable<BasisAccountBean> modifyTranPassword(@Field("type") String type, @Field("pay_password") String pay_password, @Field("verification_code") String verification_code);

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
     * id is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/friend/news/save_to_mail")
    Flowable<DownofferlineMaterBean>   postFriendVideoToEmail (@Field("id") String id);

    /**
     * Map values go through toString. identifyCardPut then submits to submitUserBankcard.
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
     * The Java parameter named type fills image_type and is always sent.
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

    /**
     * Map values must not be null.
     */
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

    /**
     * The InventoryPickupCommitOrderBean body is shared with putStageInventoryOrder.
     */
    @POST("/api/period_order/stock_plans")
    Flowable<BaseReponseRsp<PeriodStockPlansBean>>  postStageInventoryList ( @Body InventoryPickupCommitOrderBean orderBean);

    //提交进货产品的初始信息
    @POST("/api/period_order/stock_add_plans")
    Flowable<StartExpressBean>  putStageInventoryOrder ( @Body InventoryPickupCommitOrderBean orderBean);

    /**
     * The TakeSkuListPutBodyBean body must not be null. takeSkuCheck reads the check path beside
     * it.
     */
    @POST("/api/agency/take/change_ssku")
    Flowable<BaseReponseRsp<String>>  putTakeSkuList ( @Body TakeSkuListPutBodyBean orderBean);

    /**
     * The PutTicketListBean body is serialized by the converter.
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
     * collect_code is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/info_collect/collect")
    Flowable<BaseReponseRsp<String>>  putCollectCode (@Field("collect_code") String collect_code);

    /**
     * Object map values use toString.
     */
    @FormUrlEncoded
    @POST("/api/GiftCard/confirmGiftespeciallyAwardsOrder")
    Flowable<PayInfo>  putGiftMainConfirmOrder (@FieldMap HashMap<String,Object>  hashMap);

    //我的礼品
    @FormUrlEncoded
    @POST("/api/GiftCard/myGift")
    Flowable<MyGiftBean>  myGift (@Field("page") int page, @Field("limit") int limit, @Field("status") String status);

    /**
     * The PutKaBean body must not be null.
     */
    @POST("/api/refund/kaTransfer")
    Flowable<BaseReponseRsp<String>>  putKaTransfer (@Body PutKaBean bean);

    /**
     * String map entries become form fields.
     */
    @FormUrlEncoded
    @POST("/api/take_evaluation/address")
    Flowable<BaseReponseRsp<String>> processAddAddress(@FieldMap HashMap<String,String> map);

    /**
     * Declared with Map, so any map type can be passed.
     */
    @FormUrlEncoded
    @POST("/api/take_examine/address")
    Flowable<BaseReponseRsp<String>> pickupAddressTake(@FieldMap Map<String,String> map);



    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/take_evaluation/agree_protocol")
    Flowable<BaseReponseRsp<String>>  putProcessAgree (@FieldMap HashMap<String,String>  hashMap);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/refund/refundIdentity")
    Flowable<BaseReponseRsp<String>> refundIdentity (@FieldMap HashMap<String,String>  hashMap);

    /**
     * The orderNo query is left out when null.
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
     * All three ints are always sent.
     */
    @GET("/api/agency/replenish/customer_replenish_order")
    Flowable<OrderRegisterListBean> orderRegisterList (@Query("user_id") int user_id, @Query("page") int page,@Query("pay_type") int pay_type);


    //订单申请 申请售后纯文字原因提交
    @FormUrlEncoded
    @POST("api/replenish_apply_order")
    Flowable<BoolResponseBean> postApplyReasonText(@FieldMap HashMap<String,Object> hashMap);

    /**
     * orderDetail and orderTouristDetail read matching paths with int ids.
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
     * Map overload of offlineMaterial on the same path. Null values fail the request.
     */
    @GET("/api/agency/materialses")
    Flowable<OfflineMaterialBean> offlineMaterial(@QueryMap HashMap<String,String>  hashMap);

    /**
     * id is left out when null.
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

    /**
     * Fixed-argument overload. A null String is left out.
     */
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

    /**
     * Fixed-argument overload of sendInvoiceSms.
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/send_sms")
    Flowable<BaseReponseRsp<String>> sendInvoiceSms(@Field("captcha") String captcha, @Field("key") String key);

    /**
     * 发票短信验证码接口
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/send_sms")
    Flowable<BaseReponseRsp<String>> sendInvoiceSms(@FieldMap HashMap<String,Object> map);

    /**
     * Object map values use toString.
     */
    @FormUrlEncoded
    @POST("/api/user/bankcards/getBankSignMsg")
    Flowable<BaseReponseRsp<BankBindSignSendMsg>> sendMsgForBankSign(@FieldMap HashMap<String,Object> map);

    /**
     * email is left out when null.
     */
    @GET("/api/email/new_msgs")
    Flowable<BasisAccountBean> sendNewEmailCode(@Query("email") String email);

    /**
     * Both queries are left out when null.
     */
    @GET("/api/sms/user/new_phone")
    Flowable<BasisAccountBean> sendNewPhoneCode(@Query("phone") String phone, @Query("phone_code") String phoneCode);

    /**
     * Both values are left out when null.
     */
    @FormUrlEncoded
    @POST("/api/contract/send_offline_file")
    Flowable<BaseResponseBean> sendOfflineFile(@Field("email") String email, @Field("address_id") String addressId);

    /**
     * Fixed-argument overload of sendOldEmailCode.
     */
    @GET("/api/email/msgs")
    Flowable<BasisAccountBean> sendOldEmailCode(@Query("captcha") String captcha, @Query("key") String key);

    /**
     * Map overload on the same path.
     */
    @GET("/api/email/msgs")
    Flowable<BasisAccountBean> sendOldEmailCode(@QueryMap HashMap<String,Object> map);

    /**
     * Three queries, each left out when null.
     */
    @GET("/api/sms/user/old_phone")
    Flowable<BasisAccountBean> sendOldPhoneCode(@Query("captcha") String captcha, @Query("key") String key,
            @Query("phone_code") String phoneCode);

    /**
     * Map overload of sendOldPhoneCode.
     */
    @GET("/api/sms/user/old_phone")
    Flowable<BasisAccountBean> sendOldPhoneCode(@QueryMap HashMap<String,Object> map);

    /**
     * Fixed-argument overload of sendRegisterEmail.
     */
    @FormUrlEncoded
    @POST("/api/email/register")
    Flowable<BasisAccountBean> sendRegisterEmail(@Field("email") String email, @Field("captcha") String captcha,
            @Field("key") String key);

    /**
     * Map overload on the same path.
     */
    @FormUrlEncoded
    @POST("/api/email/register")
    Flowable<BasisAccountBean> sendRegisterEmail(@FieldMap HashMap<String,Object> map);

    /**
     * Fixed-argument overload of sendRegisterPhone.
     */
    @FormUrlEncoded
    @POST("/api/sms/register")
    Flowable<BasisAccountBean> sendRegisterPhone(@Field("phone") String phone, @Field("phone_code") String phoneCode,
            @Field("captcha") String captcha, @Field("key") String key);

    /**
     * Map overload on the same path.
     */
    @FormUrlEncoded
    @POST("/api/sms/register")
    Flowable<BasisAccountBean> sendRegisterPhone(@FieldMap HashMap<String,Object> map);

    /**
     * Fixed-argument overload of sendRetailChangeSms.
     */
    @FormUrlEncoded
    @POST("/api/sms/user/send_apply_retail")
    Flowable<BaseReponseRsp<String>> sendRetailChangeSms(@Field("captcha") String captcha, @Field("key") String key);

    /**
     * Map overload of sendRetailChangeSms.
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
     * Sends a GET with query values. verifySmsIdentityChange checks the code.
     */
    @GET("/api/retail/upgrade_to_provider_send_sms")
    Flowable<BaseReponseRsp<String>> sendSmsIdentityChange(@Query("captcha") String captcha, @Query("key") String key);

    /**
     * id fills {id}; content is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/friend/news/complaint/{id}")
    Flowable<BasisAccountBean> sendSuggestions(@Path("id") int id, @Field("content") String content);

    /**
     * A relative path resolved under the base URL's path.
     */
    @FormUrlEncoded
    @POST("api/email/login")
    Flowable<VerifyCodeLoginBean> sendVerifyLoginCodeEmail(@Field("email") String email, @Field("captcha") String captcha,
            @Field("key") String key);

    /**
     * A relative path; any null field is left out.
     */
    @FormUrlEncoded
    @POST("api/sms/login")
    Flowable<VerifyCodeLoginBean> sendVerifyLoginCodePhone(@Field("phone") String phone, @Field("phone_code") String phoneCode,
            @Field("captcha") String captcha, @Field("key") String key);

    /**
     * Fixed-argument overload of sendVerifyReturnsCodeEmail.
     */
    @GET("/api/refund/sendRefundEmail")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodeEmail(@Query("captcha") String captcha, @Query("key") String key);

    /**
     * Map overload on the same path.
     */
    @GET("/api/refund/sendRefundEmail")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodeEmail(@QueryMap HashMap<String,Object> map);

    /**
     * Fixed-argument overload of sendVerifyReturnsCodePhone.
     */
    @GET("/api/refund/send_sms")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodePhone(@Query("captcha") String captcha, @Query("key") String key);

    /**
     * Map overload on the same path.
     */
    @GET("/api/refund/send_sms")
    Flowable<BaseReponseRsp<String>> sendVerifyReturnsCodePhone(@QueryMap HashMap<String,Object> map);

    /**
     * Posts to send_Id; check_Id posts an id to check_id.
     */
    @FormUrlEncoded
    @POST("/api/user/send_id")
    Flowable<BaseReponseRsp<String>> send_Id(@Field("id") String id, @Field("captcha") String captcha,
            @Field("key") String key);

    /**
     * keyword is left out when null.
     */
    @GET("/api/seach_customer")
    Flowable<ServiceManagerSearchBean> serviceManagerSearch(@Query("keyword") String keyword);

    /**
     * switchStatus is always sent.
     */
    @FormUrlEncoded
    @POST("/api/commission/commission_switch")
    Flowable<BaseReponseRsp<String>> setCommissionSwitch(@Field("switch_status") int switchStatus);

    /**
     * PUTs to the same path as allowLossTrading.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<BaseResponseBean> setContact(@Field("profit_contract") int profitContract);

    /**
     * switchStatus is always sent.
     */
    @FormUrlEncoded
    @POST("/api/coupon/switch")
    Flowable<BaseReponseRsp<String>> setCouponSwitch(@Field("switch_status") int switchStatus);

    /**
     * Shares the PUT path with updateLocation.
     */
    @FormUrlEncoded
    @PUT("/api/user/address/{id}")
    Flowable<ResponseInfo> setDefaultAdress(@Path("id") int id, @Field("is_default") String isDefault);

    /**
     * topUserId is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/set_top")
    Flowable<BaseReponseRsp<String>> setMemberListTop(@Field("top_user_id") String topUserId);

    /**
     * status is always sent.
     */
    @FormUrlEncoded
    @POST("/api/agency/user/setWalletRevenueShowStatus")
    Flowable<BaseReponseRsp<String>> setMoneyBagRevenueStatus(@Field("status") int status);

    /**
     * Same path as modifyPersonalInfo but parses ResponseBoolBean.
     */
    @FormUrlEncoded
    @POST("/api/users")
    Flowable<ResponseBoolBean> setUserInfo(@FieldMap HashMap<String,Object> map);

    /**
     * Mixes an id path with map fields.
     */
    @FormUrlEncoded
    @PUT("/api/user/banks/{id}")
    Flowable<WalletModifyBankBean> setWalletBank(@Path("id") int id, @FieldMap HashMap<String, String> map);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/user/add_password")
    Flowable<ResponseBoolBean> settingPwd(@FieldMap HashMap<String,Object> map);

    /**
     * Takes no arguments.
     */
    @GET("/api/tool/share_explain_img")
    Flowable<shareInstructionsBean> shareInstructions();

    /**
     * Both values are left out when null.
     */
    @FormUrlEncoded
    @POST("/api/agency/pay/balance")
    Flowable<ResponseInfo> shippingFee(@Field("order_id") String orderId, @Field("pay_password") String payPassword);

    /**
     * Same path as getInfoConfig and getUserShopInfos.
     */
    @GET("/api/agency/shop/configs")
    Flowable<ShopConfigBean> shopConfig();

    /**
     * getShoubaDetail adds an id segment to this path.
     */
    @GET("/api/get_shouba_account")
    Flowable<BaseReponseRsp<ShoubaAccountBean>> shoubaAccountList();

    /**
     * downOfflineMaters PUTs to this path.
     */
    @GET("/api/agency/materialses/{id}")
    Flowable<DownloadMaterialBean> showDownOfflineMaterial(@Path("id") int id);

    /**
     * Object map values use toString.
     */
    @FormUrlEncoded
    @POST("/api/user/bankcards/proceedBankSign")
    Flowable<BaseReponseRsp<String>> signBankProceed(@FieldMap HashMap<String,Object> map);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/user/login_register_phone")
    Flowable<LoginInfo> smsLogin(@FieldMap HashMap<String,Object> map);

    /**
     * myDeliverGoods lists this path with GET.
     */
    @POST("/api/agency/take/orders")
    Flowable<StartExpressBean> startExpress(@Body StartGoodsExpressBean expressBean);

    /**
     * The UploadInfoBean body must not be null.
     */
    @POST("/api/upload")
    Flowable<UploadHeadUrlInfo> startUploadFile(@Body UploadInfoBean uploadInfo);

    /**
     * Takes no arguments.
     */
    @GET("/api/contract/statuslist")
    Flowable<SignUnreadBean> statusList();

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/refund/submitAppeal")
    Flowable<BaseReponseRsp<String>> submitAppeal(@FieldMap HashMap<String,String> map);

    /**
     * getServiceApplyForList reads this path with GET.
     */
    @FormUrlEncoded
    @POST("/api/agency/applys")
    Flowable<ResponseBoolBean> submitCompleteInformation(@FieldMap Map<String,String> map);

    /**
     * userId is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/user_core/submit_focus")
    Flowable<BaseReponseRsp<RetailIdentificationUserBean>> submitFocus(@Field("user_id") String userId);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/refund/offlineApply")
    Flowable<BaseReponseRsp<String>> submitOtherApply(@FieldMap HashMap<String,String> map);

    /**
     * timeLength is a long and is sent as its digits.
     */
    @FormUrlEncoded
    @POST("/schoolapi/guide/submitPlayLog")
    Flowable<BaseReponseRsp<ComerGuidanceDialogBean>> submitPlayLog(@Field("cm_id") String cmId,
            @Field("time_length") long timeLength);

    /**
     * submitRechargeTransfer posts to the sibling transfer path.
     */
    @FormUrlEncoded
    @POST("/api/refund/debt/addLog")
    Flowable<BaseReponseRsp<String>> submitRechargeRemarks(@FieldMap HashMap<String,String> map);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/refund/debt/transfer")
    Flowable<BaseReponseRsp<String>> submitRechargeTransfer(@FieldMap HashMap<String,String> map);

    /**
     * selectUserRoles posts to this same path without code.
     */
    @FormUrlEncoded
    @POST("/api/switch/user_type")
    Flowable<BaseResponseBean> switchUserType(@Field("user_type") int userType, @Field("code") String code,
            @Field("is_register") int isRegister);

    /**
     * Both queries are left out when null.
     */
    @GET("/api/switch/user_type/send_code")
    Flowable<BaseResponseBean> switchUserTypeCode(@Query("key") String key, @Query("captcha") String captcha);

    /**
     * Takes no arguments.
     */
    @GET("/api/switch/user_type/text")
    Flowable<SwitchUserTypeTipBean> switchUserTypeTip();

    /**
     * code is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/system_dialog_after")
    Flowable<BaseReponseRsp<String>> systemDialogCallBack(@Field("code") String code);

    /**
     * Takes no arguments.
     */
    @GET("/api/notice_count")
    Flowable<BaseReponseRsp<MessageTabCountRemindBean>> tabMsgRemind();

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/suprise_comb/take")
    Flowable<BaseReponseRsp<GiftTakePutBean>> takeNestPack(@FieldMap HashMap<String,String> map);

    /**
     * Takes no arguments.
     */
    @GET("/api/agency/take/change_ssku_check")
    Flowable<BaseReponseRsp<MallTakeCheckBean>> takeSkuCheck();

    /**
     * checkTaskAward posts to the related check path.
     */
    @FormUrlEncoded
    @POST("/api/data_system/workbench/task/receive_award")
    Flowable<BaseReponseRsp<WelfareAwardBean>> taskReceiveAward(@FieldMap HashMap<String,String> map);

    /**
     * num is always sent.
     */
    @FormUrlEncoded
    @POST("/api/ticket/confirm_share")
    Flowable<ResponseBoolBean> ticketCateTransfer(@Field("order_no") String orderNo, @Field("num") int num);

    /**
     * A relative path; ids is one String.
     */
    @FormUrlEncoded
    @POST("api/ticket_exchange/cancel")
    Flowable<ResponseBoolBean> ticketExchangeCancel(@Field("ids") String ids);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/trace_event")
    Flowable<BaseReponseRsp<String>> trackCircleFriend(@FieldMap HashMap<String,String> map);

    /**
     * Same path as the two overloads below.
     */
    @GET("/api/user/balance/logs")
    Flowable<TradingRecordbean> tradingRecord(@Query("page") int page);

    /**
     * Adds a type query to the same path.
     */
    @GET("/api/user/balance/logs")
    Flowable<TradingRecordbean> tradingRecord(@Query("type") int type, @Query("page") int page);

    /**
     * Map overload with a BaseReponseRsp response.
     */
    @GET("/api/user/balance/logs")
    Flowable<BaseReponseRsp<WalletMoneyBagAllBean>> tradingRecordNew(@QueryMap HashMap<String,Object> map);

    /**
     * Takes no arguments.
     */
    @GET("/api/user/balance/getTypeList")
    Flowable<TradingRecordTypeListbean> tradingRecordTypeList();

    /**
     * id fills {id}; both ints are always sent.
     */
    @GET("/api/apply/unlock/list/{id}")
    Flowable<UnLockListBean> unApplyLockList(@Path("id") String id, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Both values are left out when null.
     */
    @FormUrlEncoded
    @POST("/api/user/bankcards/unbindBankcard")
    Flowable<BaseReponseRsp<String>> unBindCard(@Field("user_bank_card_id") String userBankCardId, @Field("pay_password") String payPassword);

    /**
     * userId is always sent.
     */
    @FormUrlEncoded
    @POST("/api/user/unbind_wechat")
    Flowable<BasisAccountBean> unBindWeiXin(@Field("user_id") int userId);

    /**
     * checkStatus is always sent.
     */
    @FormUrlEncoded
    @POST("/api/check/unlock")
    Flowable<BaseResponseBean> unLockCheck(@Field("id") String id, @Field("refuse_reason") String refuseReason,
            @Field("check_status") int checkStatus);

    /**
     * Mirrors unApplyLockList on the check path.
     */
    @GET("/api/check/unlock/list/{id}")
    Flowable<UnLockListBean> unLockList(@Path("id") String id, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Both values are left out when null.
     */
    @FormUrlEncoded
    @POST("/api/apply/unlock")
    Flowable<BaseReponseRsp<UnBindSuccessBean>> unlockService(@Field("unlock_reason") String unlockReason,
            @Field("verification_code") String verificationCode);

    /**
     * PUTs to the same path as allowLossTrading.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<ResponseBoolBean> updataAddress(@FieldMap HashMap<String,Object> map);

    /**
     * A POST with no body parameter, so an empty body is sent.
     */
    @POST("/api/user/paypassword/emails")
    Flowable<ResponseBoolBean> updataPayPwdEmail();

    /**
     * A POST with no body parameter, so an empty body is sent.
     */
    @POST("/api/user/paypassword/sms")
    Flowable<ResponseInfo> updataPayPwdPhone();

    /**
     * status is always sent.
     */
    @FormUrlEncoded
    @POST("/api/contract/update_auto_sign_status")
    Flowable<BaseReponseRsp<FaDadaUpdateAutoSignBean>> updateFaDadaAutoNet(@Field("status") int status);

    /**
     * 收货地址 模块
     */
    @FormUrlEncoded
    @PUT("/api/user/address/{id}")
    Flowable<ResponseBoolBean> updateLocation(@Path("id") int id, @FieldMap Map<String,String> params);

    /**
     * id fills {id}; a null body fails the request.
     */
    @PUT("/api/meeting_apply/{id}")
    Flowable<MeetAddSuccessDataBean> updateMeetApply(@Path("id") String id, @Body MeetingMapBean meetingMap);

    /**
     * id fills {id}; check is always sent.
     */
    @FormUrlEncoded
    @PUT("/api/agency/image/review/{id}")
    Flowable<BasisAccountBean> updatePicAgency(@Path("id") int id, @Field("upload_id") String uploadId,
            @Field("upload_url") String uploadUrl, @Field("check") int check);

    /**
     * reviewId fills {review_id}.
     */
    @GET("/api/agency/image/review/{review_id}")
    Flowable<BasisAccountBean2> updatePicAgency2(@Path("review_id") int reviewId);

    /**
     * PUTs to the same path as allowLossTrading.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<ResponseBoolBean> updateShopDesc(@Field("desc") String desc);

    /**
     * PUTs to the same path as allowLossTrading.
     */
    @FormUrlEncoded
    @PUT("/api/agency/shop/configs")
    Flowable<ResponseBoolBean> updateShopPhone(@Field("phone") String phone);

    /**
     * The PickUpShipmentSubmitBean body is shared with pickFreightPost.
     */
    @POST("/api/retail/upgrade_to_provider_confirm_goods")
    Flowable<BaseReponseRsp<PickupFreightShipmentBean>> upgradePickShipmentFreightCal(@Body PickUpShipmentSubmitBean submitBean);

    /**
     * Three named parts plus an unnamed Part, which must carry its own name.
     */
    @Multipart
    @POST("/api/files")
    Flowable<ResponseBoolBean> uploadFile(@Part("upload_id") RequestBody uploadId, @Part("part_now") RequestBody partNow,
            @Part("file") RequestBody file, @Part MultipartBody.Part part);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/autonomy_invoice/submitExpress")
    Flowable<BaseReponseRsp<String>> uploadLogisticsMessage(@FieldMap HashMap<String,String> map);

    /**
     * The OverseaUserinfo body must not be null.
     */
    @POST("/api/user/info/chose_area")
    Flowable<ResponseBoolBean> userInfoChoseArea(@Body OverseaUserinfo userinfo);

    /**
     * A relative path resolved under the base URL's path.
     */
    @GET("api/user/medal")
    Flowable<UserMedalBean> userModal();

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/user/check/email_register")
    Flowable<BasisAccountBean> verifyEmailCode(@FieldMap HashMap<String,Object> map);

    /**
     * Posts to /api/login, not /api/logins.
     */
    @FormUrlEncoded
    @POST("/api/login")
    Flowable<LoginInfo> verifyLogin(@FieldMap HashMap<String,Object> map);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/user/check/phone_register")
    Flowable<BasisAccountBean> verifyPhoneCode(@FieldMap HashMap<String,Object> map);

    /**
     * Map values must not be null.
     */
    @FormUrlEncoded
    @POST("/api/register/phone/vaild")
    Flowable<VerifyAccountBean> verifyRegister(@FieldMap HashMap<String,Object> map);

    /**
     * Checks the code sent by sendSmsIdentityChange.
     */
    @GET("/api/retail/upgrade_to_provider_sms_verify")
    Flowable<BaseReponseRsp<String>> verifySmsIdentityChange(@Query("verification_code") String verificationCode);

    /**
     * Same path and bean as getMineKeTiX.
     */
    @GET("/api/agency/user/earnings")
    Flowable<WalletManageBean> walletManage();

    /**
     * 获取 云仓 资金信息
     */
    @GET("/api/cloudmall/distributor/earnings")
    Flowable<BaseReponseRsp<WalletManageYunShopBean>> walletManageYunShop();

    /**
     * userBankcardId is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/user/capital/v2/withdraws/confirmFirstWithdraw")
    Flowable<BaseReponseRsp<String>> withdrawalFirst(@Field("user_bankcard_id") String userBankcardId);

    /**
     * Object map values use toString.
     */
    @FormUrlEncoded
    @POST("/api/user/capital/v2/withdraws/createWithdraw")
    Flowable<ConfirmWithdrawsInfo> withdrawalSubmit(@FieldMap HashMap<String,Object> map);
}
