/*
 * Resolves Android data binding objects for this app's layouts by translating layout resource ids
 * and root-view tags into concrete binding classes. The single-view getDataBinder turns an
 * R.layout id into a dense internal number from 1 to 68 through INTERNAL_LAYOUT_ID_LOOKUP and
 * insists that the root view carries a tag. It then hands off to one of two switch helpers, chosen
 * by blocks of 50, which match the tag string and construct the matching BindingImpl. getLayoutId
 * goes the other way, from a tag string back to its R.layout id through InnerLayoutIdLookup;
 * convertBrIdToString reads InnerBrLookup, and collectDependencies returns the base adapters
 * mapper. All tables are static, filled once during class initialization and only read afterwards,
 * so the four parallel listings (constant, id table entry, switch case, tag map entry) must be
 * kept in step whenever a layout is added, renamed or removed.
 */
package com.business.zhi20.v2;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.business.zhi20.v2.databinding.ActivityActiveRankBindingImpl;
import com.business.zhi20.v2.databinding.ActivityAddDayRecordBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankAddLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankAddListLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankBindLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankDetailLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankListLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankRefineInfoLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBankTakeIdentifyLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityBillDetailBindingImpl;
import com.business.zhi20.v2.databinding.ActivityCashWithdrawalBankCardBindingImpl;
import com.business.zhi20.v2.databinding.ActivityKpiTargetsBindingImpl;
import com.business.zhi20.v2.databinding.ActivityLearningDataBindingImpl;
import com.business.zhi20.v2.databinding.ActivityLearningManageBindingImpl;
import com.business.zhi20.v2.databinding.ActivityLearningRankBindingImpl;
import com.business.zhi20.v2.databinding.ActivityMainBottomNavigationLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ActivityMessageListBindingImpl;
import com.business.zhi20.v2.databinding.ActivityMyWalletBillListAllBindingImpl;
import com.business.zhi20.v2.databinding.ActivityMyWalletMoneyBagBindingImpl;
import com.business.zhi20.v2.databinding.ActivityPrivacyPolicyBindingImpl;
import com.business.zhi20.v2.databinding.ActivityRankDetailBindingImpl;
import com.business.zhi20.v2.databinding.ActivityRankListDetailBindingImpl;
import com.business.zhi20.v2.databinding.ActivityRulerCenterBindingImpl;
import com.business.zhi20.v2.databinding.ActivitySalesCalendarBindingImpl;
import com.business.zhi20.v2.databinding.ActivitySalesPlanDetailBindingImpl;
import com.business.zhi20.v2.databinding.ActivitySalesRevenueBindingImpl;
import com.business.zhi20.v2.databinding.ActivitySalesSummaryBindingImpl;
import com.business.zhi20.v2.databinding.ActivityServiceShipmentBindingImpl;
import com.business.zhi20.v2.databinding.ActivityShareWalletBillCardBindingImpl;
import com.business.zhi20.v2.databinding.ActivityTransationRecordBindingImpl;
import com.business.zhi20.v2.databinding.ActivityWebDetailBindingImpl;
import com.business.zhi20.v2.databinding.BaseTitleLayoutNewBindingImpl;
import com.business.zhi20.v2.databinding.BaseTopTitleBgLayoutBindingImpl;
import com.business.zhi20.v2.databinding.DialogAplyWithdrawalsLayoutBindingImpl;
import com.business.zhi20.v2.databinding.DialogBankCardLimitMoneyBindingImpl;
import com.business.zhi20.v2.databinding.DialogBankCardListSelectBindingImpl;
import com.business.zhi20.v2.databinding.DialogBankCardNumberLayoutBindingImpl;
import com.business.zhi20.v2.databinding.DialogBankPayKeyboardBindingImpl;
import com.business.zhi20.v2.databinding.DialogBankSelectTypeLayoutBindingImpl;
import com.business.zhi20.v2.databinding.DialogStudyDateLayoutBindingImpl;
import com.business.zhi20.v2.databinding.ItemIncomeAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.ItemShipmentAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.ItemViewWorkBenchCommonBindingImpl;
import com.business.zhi20.v2.databinding.LayoutActiveRankBindingImpl;
import com.business.zhi20.v2.databinding.LayoutAuthCoachBindingImpl;
import com.business.zhi20.v2.databinding.LayoutButtonViewBindingImpl;
import com.business.zhi20.v2.databinding.LayoutCourseClassifyBindingImpl;
import com.business.zhi20.v2.databinding.LayoutDistributionAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.LayoutIncomeAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.LayoutLearningBindingImpl;
import com.business.zhi20.v2.databinding.LayoutLearningDataListBindingImpl;
import com.business.zhi20.v2.databinding.LayoutLearningDataTopBindingImpl;
import com.business.zhi20.v2.databinding.LayoutLearningHistoryBindingImpl;
import com.business.zhi20.v2.databinding.LayoutLearningRankBindingImpl;
import com.business.zhi20.v2.databinding.LayoutRevenueDataBindingImpl;
import com.business.zhi20.v2.databinding.LayoutSalesAddRecordBindingImpl;
import com.business.zhi20.v2.databinding.LayoutSalesDayRecordBindingImpl;
import com.business.zhi20.v2.databinding.LayoutSalesMonthPlanBindingImpl;
import com.business.zhi20.v2.databinding.LayoutServiceContributeListBindingImpl;
import com.business.zhi20.v2.databinding.LayoutShipmentAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.LayoutShipmentContributeListBindingImpl;
import com.business.zhi20.v2.databinding.LayoutShipmentDataBindingImpl;
import com.business.zhi20.v2.databinding.LayoutShipmentDistributionAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.LayoutStudyTimeAnalysisBindingImpl;
import com.business.zhi20.v2.databinding.LayoutStudyTimeBindingImpl;
import com.business.zhi20.v2.databinding.LayoutSumBottomTipBindingImpl;
import com.business.zhi20.v2.databinding.ViewWorkBenchRankingBindingImpl;
import com.business.zhi20.v2.databinding.ViewWorkBenchYesterdayReviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding DataBinderMapper so the binding runtime can ask it for a binding by
 * layout id or tag. It declares no instance fields, so every instance behaves the same and reads
 * the same static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers start at 1 and run without gaps to 68, in the same order as the switch
   * cases. Starting at 1 matters twice. SparseIntArray.get returns 0 for a key it does not hold,
   * so 0 is free to mean "not one of ours". getDataBinder computes the helper block as (id - 1) /
   * 50, which puts 1 to 50 in block 0 only because the count starts at 1.
   */
  private static final int LAYOUT_ACTIVITYACTIVERANK = 1;

  private static final int LAYOUT_ACTIVITYADDDAYRECORD = 2;

  private static final int LAYOUT_ACTIVITYBANKADDLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYBANKADDLISTLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYBANKBINDLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYBANKDETAILLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYBANKLISTLAYOUT = 7;

  private static final int LAYOUT_ACTIVITYBANKREFINEINFOLAYOUT = 8;

  private static final int LAYOUT_ACTIVITYBANKTAKEIDENTIFYLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYBILLDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCASHWITHDRAWALBANKCARD = 11;

  private static final int LAYOUT_ACTIVITYKPITARGETS = 12;

  private static final int LAYOUT_ACTIVITYLEARNINGDATA = 13;

  private static final int LAYOUT_ACTIVITYLEARNINGMANAGE = 14;

  private static final int LAYOUT_ACTIVITYLEARNINGRANK = 15;

  private static final int LAYOUT_ACTIVITYMAINBOTTOMNAVIGATIONLAYOUT = 16;

  private static final int LAYOUT_ACTIVITYMESSAGELIST = 17;

  private static final int LAYOUT_ACTIVITYMYWALLETBILLLISTALL = 18;

  private static final int LAYOUT_ACTIVITYMYWALLETMONEYBAG = 19;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 20;

  private static final int LAYOUT_ACTIVITYRANKDETAIL = 21;

  private static final int LAYOUT_ACTIVITYRANKLISTDETAIL = 22;

  private static final int LAYOUT_ACTIVITYRULERCENTER = 23;

  private static final int LAYOUT_ACTIVITYSALESCALENDAR = 24;

  private static final int LAYOUT_ACTIVITYSALESPLANDETAIL = 25;

  private static final int LAYOUT_ACTIVITYSALESREVENUE = 26;

  private static final int LAYOUT_ACTIVITYSALESSUMMARY = 27;

  private static final int LAYOUT_ACTIVITYSERVICESHIPMENT = 28;

  private static final int LAYOUT_ACTIVITYSHAREWALLETBILLCARD = 29;

  private static final int LAYOUT_ACTIVITYTRANSATIONRECORD = 30;

  private static final int LAYOUT_ACTIVITYWEBDETAIL = 31;

  /**
   * The base_ title layouts get 32 and 33 purely by position. Inserting a new layout in the middle
   * means renumbering everything after it, and any number that crosses 50 changes which helper
   * must hold its case.
   */
  private static final int LAYOUT_BASETITLELAYOUTNEW = 32;

  private static final int LAYOUT_BASETOPTITLEBGLAYOUT = 33;

  /**
   * Dialog layouts occupy 34 to 40 and, like every number up to 50, are resolved by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGAPLYWITHDRAWALSLAYOUT = 34;

  private static final int LAYOUT_DIALOGBANKCARDLIMITMONEY = 35;

  private static final int LAYOUT_DIALOGBANKCARDLISTSELECT = 36;

  private static final int LAYOUT_DIALOGBANKCARDNUMBERLAYOUT = 37;

  private static final int LAYOUT_DIALOGBANKPAYKEYBOARD = 38;

  private static final int LAYOUT_DIALOGBANKSELECTTYPELAYOUT = 39;

  private static final int LAYOUT_DIALOGSTUDYDATELAYOUT = 40;

  /**
   * The item_ layouts take 41 to 43. Like all the others, each needs an entry in both static
   * tables and a case in the helper selected by its block.
   */
  private static final int LAYOUT_ITEMINCOMEANALYSIS = 41;

  private static final int LAYOUT_ITEMSHIPMENTANALYSIS = 42;

  private static final int LAYOUT_ITEMVIEWWORKBENCHCOMMON = 43;

  /**
   * The layout_ group starts at 44 and straddles the 50 boundary, so its members are split across
   * the two switch helpers.
   */
  private static final int LAYOUT_LAYOUTACTIVERANK = 44;

  private static final int LAYOUT_LAYOUTAUTHCOACH = 45;

  private static final int LAYOUT_LAYOUTBUTTONVIEW = 46;

  private static final int LAYOUT_LAYOUTCOURSECLASSIFY = 47;

  private static final int LAYOUT_LAYOUTDISTRIBUTIONANALYSIS = 48;

  private static final int LAYOUT_LAYOUTINCOMEANALYSIS = 49;

  /**
   * 50 is the last number in the first dispatch block: (50 - 1) / 50 = 0. layout_learning is
   * therefore handled by internalGetViewDataBinding0, and its case must stay in that helper.
   */
  private static final int LAYOUT_LAYOUTLEARNING = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1. layout_learning_data_list and every later
   * constant must have its case in internalGetViewDataBinding1; a case placed in the other helper
   * would never be reached for that number.
   */
  private static final int LAYOUT_LAYOUTLEARNINGDATALIST = 51;

  private static final int LAYOUT_LAYOUTLEARNINGDATATOP = 52;

  private static final int LAYOUT_LAYOUTLEARNINGHISTORY = 53;

  private static final int LAYOUT_LAYOUTLEARNINGRANK = 54;

  private static final int LAYOUT_LAYOUTREVENUEDATA = 55;

  private static final int LAYOUT_LAYOUTSALESADDRECORD = 56;

  private static final int LAYOUT_LAYOUTSALESDAYRECORD = 57;

  private static final int LAYOUT_LAYOUTSALESMONTHPLAN = 58;

  private static final int LAYOUT_LAYOUTSERVICECONTRIBUTELIST = 59;

  private static final int LAYOUT_LAYOUTSHIPMENTANALYSIS = 60;

  private static final int LAYOUT_LAYOUTSHIPMENTCONTRIBUTELIST = 61;

  private static final int LAYOUT_LAYOUTSHIPMENTDATA = 62;

  private static final int LAYOUT_LAYOUTSHIPMENTDISTRIBUTIONANALYSIS = 63;

  /**
   * layout_study_time is 64 and layout_study_time_analysis is 65, although the imports list the
   * analysis binding first. Dispatch depends on these numbers, not on import order.
   */
  private static final int LAYOUT_LAYOUTSTUDYTIME = 64;

  private static final int LAYOUT_LAYOUTSTUDYTIMEANALYSIS = 65;

  private static final int LAYOUT_LAYOUTSUMBOTTOMTIP = 66;

  private static final int LAYOUT_VIEWWORKBENCHRANKING = 67;

  /**
   * 68 is the highest number in use and matches the table capacities below. (68 - 1) / 50 = 1, so
   * two helpers cover everything. A number of 101 or above would give callIndex 2, which
   * getDataBinder does not test and would answer with null.
   */
  private static final int LAYOUT_VIEWWORKBENCHYESTERDAYREVIEW = 68;

  /**
   * Maps R.layout resource ids to the internal numbers above. The initial capacity of 68 equals
   * the number of entries, so filling it needs no growth. A key that was never put reads back as
   * 0, and every caller treats 0 as an unknown layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(68);

  static {
    // Runs once at class initialization, before any method of the class can execute. Each of the
    // 68 layouts gets one put pairing its R.layout id with its constant. A layout missing here is
    // treated as unknown even if it has a switch case and a tag-map entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_active_rank, LAYOUT_ACTIVITYACTIVERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_add_day_record, LAYOUT_ACTIVITYADDDAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_add_layout, LAYOUT_ACTIVITYBANKADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_add_list_layout, LAYOUT_ACTIVITYBANKADDLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_bind_layout, LAYOUT_ACTIVITYBANKBINDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_detail_layout, LAYOUT_ACTIVITYBANKDETAILLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_list_layout, LAYOUT_ACTIVITYBANKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_refine_info_layout, LAYOUT_ACTIVITYBANKREFINEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bank_take_identify_layout, LAYOUT_ACTIVITYBANKTAKEIDENTIFYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_bill_detail, LAYOUT_ACTIVITYBILLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_cash_withdrawal_bank_card, LAYOUT_ACTIVITYCASHWITHDRAWALBANKCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_kpi_targets, LAYOUT_ACTIVITYKPITARGETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_learning_data, LAYOUT_ACTIVITYLEARNINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_learning_manage, LAYOUT_ACTIVITYLEARNINGMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_learning_rank, LAYOUT_ACTIVITYLEARNINGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_main_bottom_navigation_layout, LAYOUT_ACTIVITYMAINBOTTOMNAVIGATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_my_wallet_bill_list_all, LAYOUT_ACTIVITYMYWALLETBILLLISTALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_my_wallet_money_bag, LAYOUT_ACTIVITYMYWALLETMONEYBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_rank_detail, LAYOUT_ACTIVITYRANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_rank_list_detail, LAYOUT_ACTIVITYRANKLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_ruler_center, LAYOUT_ACTIVITYRULERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_sales_calendar, LAYOUT_ACTIVITYSALESCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_sales_plan_detail, LAYOUT_ACTIVITYSALESPLANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_sales_revenue, LAYOUT_ACTIVITYSALESREVENUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_sales_summary, LAYOUT_ACTIVITYSALESSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_service_shipment, LAYOUT_ACTIVITYSERVICESHIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_share_wallet_bill_card, LAYOUT_ACTIVITYSHAREWALLETBILLCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_transation_record, LAYOUT_ACTIVITYTRANSATIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.activity_web_detail, LAYOUT_ACTIVITYWEBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.base_title_layout_new, LAYOUT_BASETITLELAYOUTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.base_top_title_bg_layout, LAYOUT_BASETOPTITLEBGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_aply_withdrawals_layout, LAYOUT_DIALOGAPLYWITHDRAWALSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_bank_card_limit_money, LAYOUT_DIALOGBANKCARDLIMITMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_bank_card_list_select, LAYOUT_DIALOGBANKCARDLISTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_bank_card_number_layout, LAYOUT_DIALOGBANKCARDNUMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_bank_pay_keyboard, LAYOUT_DIALOGBANKPAYKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_bank_select_type_layout, LAYOUT_DIALOGBANKSELECTTYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.dialog_study_date_layout, LAYOUT_DIALOGSTUDYDATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.item_income_analysis, LAYOUT_ITEMINCOMEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.item_shipment_analysis, LAYOUT_ITEMSHIPMENTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.item_view_work_bench_common, LAYOUT_ITEMVIEWWORKBENCHCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_active_rank, LAYOUT_LAYOUTACTIVERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_auth_coach, LAYOUT_LAYOUTAUTHCOACH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_button_view, LAYOUT_LAYOUTBUTTONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_course_classify, LAYOUT_LAYOUTCOURSECLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_distribution_analysis, LAYOUT_LAYOUTDISTRIBUTIONANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_income_analysis, LAYOUT_LAYOUTINCOMEANALYSIS);
    // layout_learning receives 50, the last number routed to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_learning, LAYOUT_LAYOUTLEARNING);
    // layout_learning_data_list receives 51 and is therefore routed to
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_learning_data_list, LAYOUT_LAYOUTLEARNINGDATALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_learning_data_top, LAYOUT_LAYOUTLEARNINGDATATOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_learning_history, LAYOUT_LAYOUTLEARNINGHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_learning_rank, LAYOUT_LAYOUTLEARNINGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_revenue_data, LAYOUT_LAYOUTREVENUEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_sales_add_record, LAYOUT_LAYOUTSALESADDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_sales_day_record, LAYOUT_LAYOUTSALESDAYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_sales_month_plan, LAYOUT_LAYOUTSALESMONTHPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_service_contribute_list, LAYOUT_LAYOUTSERVICECONTRIBUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_shipment_analysis, LAYOUT_LAYOUTSHIPMENTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_shipment_contribute_list, LAYOUT_LAYOUTSHIPMENTCONTRIBUTELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_shipment_data, LAYOUT_LAYOUTSHIPMENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_shipment_distribution_analysis, LAYOUT_LAYOUTSHIPMENTDISTRIBUTIONANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_study_time, LAYOUT_LAYOUTSTUDYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_study_time_analysis, LAYOUT_LAYOUTSTUDYTIMEANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.layout_sum_bottom_tip, LAYOUT_LAYOUTSUMBOTTOMTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.view_work_bench_ranking, LAYOUT_VIEWWORKBENCHRANKING);
    // The final entry pairs view_work_bench_yesterday_review with 68. InnerLayoutIdLookup lists
    // the same 68 layouts in the same order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.business.zhi20.v2.R.layout.view_work_bench_yesterday_review, LAYOUT_VIEWWORKBENCHYESTERDAYREVIEW);
  }

  /**
   * Multi-root variant. A null or empty array yields null before the table is read. For a layout
   * found in the table, the first view must carry a tag or the method throws. No binding object is
   * constructed on this path, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layoutId reads back as 0, which skips the tag check and falls through to the null
    // return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining views in the array are not read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string back to its R.layout id, the inverse of the tag check in the
   * switch helpers. Example: "layout/activity_bill_detail_0" returns
   * R.layout.activity_bill_detail. A tag absent from the map, such as one lacking the _0 suffix,
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder class is not
    // loaded for such a call.
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an absent key. The ternary below turns that into 0, because
    // unboxing null into the int return value would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a binding-variable id in InnerBrLookup. Only id 0 is registered and gives "_all". Any
   * other id, including negative ones, gives null, since SparseArray.get returns null for keys it
   * does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call, holding one fresh mapper instance from the data binding base
   * adapters package. The list capacity of 1 matches that single element, and callers receive
   * their own list each time.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds bindings for internal numbers 1 to 50; getDataBinder has already ensured that tag is
   * non-null. Each case accepts only the exact tag string for its layout and otherwise throws
   * IllegalArgumentException naming the layout and echoing the received tag. A view inflated from
   * a different layout therefore fails here instead of being bound with the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The string literal is the receiver of equals. A tag that is not a String, for example an
      // Integer set through setTag, compares false and reaches the throw rather than causing a
      // ClassCastException.
      case  LAYOUT_ACTIVITYACTIVERANK: {
        // The accepted string is "layout/" plus the layout name plus "_0", identical to this
        // layout's key in InnerLayoutIdLookup. Changing one without the other makes getLayoutId
        // and this check disagree.
        if ("layout/activity_active_rank_0".equals(tag)) {
          return new ActivityActiveRankBindingImpl(component, view);
        }
        // The received tag is appended by string concatenation, so the message shows the tag's
        // toString form, whatever type the tag has.
        throw new IllegalArgumentException("The tag for activity_active_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDDAYRECORD: {
        if ("layout/activity_add_day_record_0".equals(tag)) {
          return new ActivityAddDayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_day_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKADDLAYOUT: {
        if ("layout/activity_bank_add_layout_0".equals(tag)) {
          return new ActivityBankAddLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_add_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKADDLISTLAYOUT: {
        if ("layout/activity_bank_add_list_layout_0".equals(tag)) {
          return new ActivityBankAddListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_add_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKBINDLAYOUT: {
        if ("layout/activity_bank_bind_layout_0".equals(tag)) {
          return new ActivityBankBindLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_bind_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKDETAILLAYOUT: {
        if ("layout/activity_bank_detail_layout_0".equals(tag)) {
          return new ActivityBankDetailLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_detail_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKLISTLAYOUT: {
        if ("layout/activity_bank_list_layout_0".equals(tag)) {
          return new ActivityBankListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_list_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKREFINEINFOLAYOUT: {
        if ("layout/activity_bank_refine_info_layout_0".equals(tag)) {
          return new ActivityBankRefineInfoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_refine_info_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBANKTAKEIDENTIFYLAYOUT: {
        if ("layout/activity_bank_take_identify_layout_0".equals(tag)) {
          return new ActivityBankTakeIdentifyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bank_take_identify_layout is invalid. Received: " + tag);
      }
      // The switch matches by value, so the order of cases inside a helper does not change
      // results. Only which helper holds a case matters, and that depends on the block of its
      // number.
      case  LAYOUT_ACTIVITYBILLDETAIL: {
        if ("layout/activity_bill_detail_0".equals(tag)) {
          return new ActivityBillDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCASHWITHDRAWALBANKCARD: {
        if ("layout/activity_cash_withdrawal_bank_card_0".equals(tag)) {
          return new ActivityCashWithdrawalBankCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cash_withdrawal_bank_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKPITARGETS: {
        if ("layout/activity_kpi_targets_0".equals(tag)) {
          return new ActivityKpiTargetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kpi_targets is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNINGDATA: {
        if ("layout/activity_learning_data_0".equals(tag)) {
          return new ActivityLearningDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_data is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNINGMANAGE: {
        if ("layout/activity_learning_manage_0".equals(tag)) {
          return new ActivityLearningManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLEARNINGRANK: {
        if ("layout/activity_learning_rank_0".equals(tag)) {
          return new ActivityLearningRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINBOTTOMNAVIGATIONLAYOUT: {
        if ("layout/activity_main_bottom_navigation_layout_0".equals(tag)) {
          return new ActivityMainBottomNavigationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_bottom_navigation_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMESSAGELIST: {
        if ("layout/activity_message_list_0".equals(tag)) {
          return new ActivityMessageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLETBILLLISTALL: {
        if ("layout/activity_my_wallet_bill_list_all_0".equals(tag)) {
          return new ActivityMyWalletBillListAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_bill_list_all is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYWALLETMONEYBAG: {
        if ("layout/activity_my_wallet_money_bag_0".equals(tag)) {
          return new ActivityMyWalletMoneyBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet_money_bag is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
        if ("layout/activity_privacy_policy_0".equals(tag)) {
          return new ActivityPrivacyPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKDETAIL: {
        if ("layout/activity_rank_detail_0".equals(tag)) {
          return new ActivityRankDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRANKLISTDETAIL: {
        if ("layout/activity_rank_list_detail_0".equals(tag)) {
          return new ActivityRankListDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rank_list_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRULERCENTER: {
        if ("layout/activity_ruler_center_0".equals(tag)) {
          return new ActivityRulerCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ruler_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESCALENDAR: {
        if ("layout/activity_sales_calendar_0".equals(tag)) {
          return new ActivitySalesCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESPLANDETAIL: {
        if ("layout/activity_sales_plan_detail_0".equals(tag)) {
          return new ActivitySalesPlanDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_plan_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESREVENUE: {
        if ("layout/activity_sales_revenue_0".equals(tag)) {
          return new ActivitySalesRevenueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_revenue is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSALESSUMMARY: {
        if ("layout/activity_sales_summary_0".equals(tag)) {
          return new ActivitySalesSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sales_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSERVICESHIPMENT: {
        if ("layout/activity_service_shipment_0".equals(tag)) {
          return new ActivityServiceShipmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_shipment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREWALLETBILLCARD: {
        if ("layout/activity_share_wallet_bill_card_0".equals(tag)) {
          return new ActivityShareWalletBillCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_wallet_bill_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSATIONRECORD: {
        if ("layout/activity_transation_record_0".equals(tag)) {
          return new ActivityTransationRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transation_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBDETAIL: {
        if ("layout/activity_web_detail_0".equals(tag)) {
          return new ActivityWebDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETITLELAYOUTNEW: {
        if ("layout/base_title_layout_new_0".equals(tag)) {
          return new BaseTitleLayoutNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_title_layout_new is invalid. Received: " + tag);
      }
      case  LAYOUT_BASETOPTITLEBGLAYOUT: {
        if ("layout/base_top_title_bg_layout_0".equals(tag)) {
          return new BaseTopTitleBgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for base_top_title_bg_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGAPLYWITHDRAWALSLAYOUT: {
        if ("layout/dialog_aply_withdrawals_layout_0".equals(tag)) {
          return new DialogAplyWithdrawalsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_aply_withdrawals_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANKCARDLIMITMONEY: {
        if ("layout/dialog_bank_card_limit_money_0".equals(tag)) {
          return new DialogBankCardLimitMoneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_card_limit_money is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANKCARDLISTSELECT: {
        if ("layout/dialog_bank_card_list_select_0".equals(tag)) {
          return new DialogBankCardListSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_card_list_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANKCARDNUMBERLAYOUT: {
        if ("layout/dialog_bank_card_number_layout_0".equals(tag)) {
          return new DialogBankCardNumberLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_card_number_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANKPAYKEYBOARD: {
        if ("layout/dialog_bank_pay_keyboard_0".equals(tag)) {
          return new DialogBankPayKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_pay_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBANKSELECTTYPELAYOUT: {
        if ("layout/dialog_bank_select_type_layout_0".equals(tag)) {
          return new DialogBankSelectTypeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bank_select_type_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTUDYDATELAYOUT: {
        if ("layout/dialog_study_date_layout_0".equals(tag)) {
          return new DialogStudyDateLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_study_date_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINCOMEANALYSIS: {
        if ("layout/item_income_analysis_0".equals(tag)) {
          return new ItemIncomeAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_income_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPMENTANALYSIS: {
        if ("layout/item_shipment_analysis_0".equals(tag)) {
          return new ItemShipmentAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipment_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWWORKBENCHCOMMON: {
        if ("layout/item_view_work_bench_common_0".equals(tag)) {
          return new ItemViewWorkBenchCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_work_bench_common is invalid. Received: " + tag);
      }
      // From this case to the end of the helper, the layout_ layouts numbered 44 to 50 are
      // handled. The remaining layout_ layouts, from 51 on, are in internalGetViewDataBinding1.
      case  LAYOUT_LAYOUTACTIVERANK: {
        if ("layout/layout_active_rank_0".equals(tag)) {
          return new LayoutActiveRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_active_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTAUTHCOACH: {
        if ("layout/layout_auth_coach_0".equals(tag)) {
          return new LayoutAuthCoachBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_auth_coach is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBUTTONVIEW: {
        if ("layout/layout_button_view_0".equals(tag)) {
          return new LayoutButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_button_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOURSECLASSIFY: {
        if ("layout/layout_course_classify_0".equals(tag)) {
          return new LayoutCourseClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISTRIBUTIONANALYSIS: {
        if ("layout/layout_distribution_analysis_0".equals(tag)) {
          return new LayoutDistributionAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_distribution_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTINCOMEANALYSIS: {
        if ("layout/layout_income_analysis_0".equals(tag)) {
          return new LayoutIncomeAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_income_analysis is invalid. Received: " + tag);
      }
      // layout_learning, number 50, is the highest number this helper can receive from
      // getDataBinder.
      case  LAYOUT_LAYOUTLEARNING: {
        if ("layout/layout_learning_0".equals(tag)) {
          return new LayoutLearningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_learning is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. getDataBinder passes this helper only numbers
    // 1 to 50, and every one of them has a case, so from that caller each call either returns a
    // binding or throws.
    return null;
  }

  /**
   * Follows the same pattern as internalGetViewDataBinding0 for internal numbers 51 to 68. It
   * takes the same non-null tag from getDataBinder and throws IllegalArgumentException on a tag
   * mismatch.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Case for 51, the first number whose block index (51 - 1) / 50 comes out as 1.
      case  LAYOUT_LAYOUTLEARNINGDATALIST: {
        if ("layout/layout_learning_data_list_0".equals(tag)) {
          return new LayoutLearningDataListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_learning_data_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEARNINGDATATOP: {
        if ("layout/layout_learning_data_top_0".equals(tag)) {
          return new LayoutLearningDataTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_learning_data_top is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEARNINGHISTORY: {
        if ("layout/layout_learning_history_0".equals(tag)) {
          return new LayoutLearningHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_learning_history is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLEARNINGRANK: {
        if ("layout/layout_learning_rank_0".equals(tag)) {
          return new LayoutLearningRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_learning_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTREVENUEDATA: {
        if ("layout/layout_revenue_data_0".equals(tag)) {
          return new LayoutRevenueDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_revenue_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSALESADDRECORD: {
        if ("layout/layout_sales_add_record_0".equals(tag)) {
          return new LayoutSalesAddRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sales_add_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSALESDAYRECORD: {
        if ("layout/layout_sales_day_record_0".equals(tag)) {
          return new LayoutSalesDayRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sales_day_record is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSALESMONTHPLAN: {
        if ("layout/layout_sales_month_plan_0".equals(tag)) {
          return new LayoutSalesMonthPlanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sales_month_plan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSERVICECONTRIBUTELIST: {
        if ("layout/layout_service_contribute_list_0".equals(tag)) {
          return new LayoutServiceContributeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_service_contribute_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPMENTANALYSIS: {
        if ("layout/layout_shipment_analysis_0".equals(tag)) {
          return new LayoutShipmentAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipment_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPMENTCONTRIBUTELIST: {
        if ("layout/layout_shipment_contribute_list_0".equals(tag)) {
          return new LayoutShipmentContributeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipment_contribute_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPMENTDATA: {
        if ("layout/layout_shipment_data_0".equals(tag)) {
          return new LayoutShipmentDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipment_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSHIPMENTDISTRIBUTIONANALYSIS: {
        if ("layout/layout_shipment_distribution_analysis_0".equals(tag)) {
          return new LayoutShipmentDistributionAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_shipment_distribution_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDYTIME: {
        if ("layout/layout_study_time_0".equals(tag)) {
          return new LayoutStudyTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_study_time is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDYTIMEANALYSIS: {
        if ("layout/layout_study_time_analysis_0".equals(tag)) {
          return new LayoutStudyTimeAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_study_time_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSUMBOTTOMTIP: {
        if ("layout/layout_sum_bottom_tip_0".equals(tag)) {
          return new LayoutSumBottomTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sum_bottom_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWWORKBENCHRANKING: {
        if ("layout/view_work_bench_ranking_0".equals(tag)) {
          return new ViewWorkBenchRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_work_bench_ranking is invalid. Received: " + tag);
      }
      // Last case, number 68, the highest internal number in use.
      case  LAYOUT_VIEWWORKBENCHYESTERDAYREVIEW: {
        if ("layout/view_work_bench_yesterday_review_0".equals(tag)) {
          return new ViewWorkBenchYesterdayReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_work_bench_yesterday_review is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case here. From getDataBinder that cannot happen, since
    // numbers 51 to 68 all have cases.
    return null;
  }

  /**
   * Main entry point, taking an R.layout id and returning a binding. Trace:
   * R.layout.layout_learning maps to 50, (50 - 1) / 50 = 0, so helper 0 builds
   * LayoutLearningBindingImpl once the tag equals "layout/layout_learning_0".
   * R.layout.layout_learning_data_list maps to 51, (51 - 1) / 50 = 1, so helper 1 runs. An id
   * absent from the table reads as 0 and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // view is dereferenced only for a known layout. A null view with an unknown layoutId returns
    // null, while a null view with a known layoutId throws NullPointerException at getTag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root lacks a tag throws here, before any helper runs. This is why
        // both helpers can assume that tag is non-null.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50 per helper method
      int callIndex = (localizedLayoutId - 1) / 50;
      // With numbers capped at 68, callIndex is only ever 0 or 1, so these two tests cover every
      // layout in the table.
      if(callIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if(callIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Unknown layout ids end here with null, as would any callIndex above 1.
    return null;
  }

  /**
   * Holder for the binding-variable names. As a nested static class, it is initialized only on the
   * first access to sKeys, which is inside convertBrIdToString. The JVM runs its static block
   * once, under its own class-initialization lock, before any thread can read the array.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is allocated for one entry; lookups are by int key.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all". No other ids are registered, so convertBrIdToString returns null for
      // everything else.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource map used by getLayoutId. It is initialized on the first call
   * with a non-null tag, so the map is never built if getLayoutId only ever receives null.
   */
  private static class InnerLayoutIdLookup {
    /**
     * new HashMap(68) rounds its table up to 128 buckets, with a resize threshold of 96 at the
     * default 0.75 load factor. The 68 entries therefore fit without rehashing. The map is written
     * only in the static block below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(68);

    static {
      // Keys are the same "layout/<name>_0" strings that the switch helpers accept, and values are
      // R.layout ids, making this map the inverse of the tag check. A duplicate key here would let
      // the later put replace the earlier value.
      sKeys.put("layout/activity_active_rank_0", com.business.zhi20.v2.R.layout.activity_active_rank);
      sKeys.put("layout/activity_add_day_record_0", com.business.zhi20.v2.R.layout.activity_add_day_record);
      sKeys.put("layout/activity_bank_add_layout_0", com.business.zhi20.v2.R.layout.activity_bank_add_layout);
      sKeys.put("layout/activity_bank_add_list_layout_0", com.business.zhi20.v2.R.layout.activity_bank_add_list_layout);
      sKeys.put("layout/activity_bank_bind_layout_0", com.business.zhi20.v2.R.layout.activity_bank_bind_layout);
      sKeys.put("layout/activity_bank_detail_layout_0", com.business.zhi20.v2.R.layout.activity_bank_detail_layout);
      sKeys.put("layout/activity_bank_list_layout_0", com.business.zhi20.v2.R.layout.activity_bank_list_layout);
      sKeys.put("layout/activity_bank_refine_info_layout_0", com.business.zhi20.v2.R.layout.activity_bank_refine_info_layout);
      sKeys.put("layout/activity_bank_take_identify_layout_0", com.business.zhi20.v2.R.layout.activity_bank_take_identify_layout);
      sKeys.put("layout/activity_bill_detail_0", com.business.zhi20.v2.R.layout.activity_bill_detail);
      sKeys.put("layout/activity_cash_withdrawal_bank_card_0", com.business.zhi20.v2.R.layout.activity_cash_withdrawal_bank_card);
      sKeys.put("layout/activity_kpi_targets_0", com.business.zhi20.v2.R.layout.activity_kpi_targets);
      sKeys.put("layout/activity_learning_data_0", com.business.zhi20.v2.R.layout.activity_learning_data);
      sKeys.put("layout/activity_learning_manage_0", com.business.zhi20.v2.R.layout.activity_learning_manage);
      sKeys.put("layout/activity_learning_rank_0", com.business.zhi20.v2.R.layout.activity_learning_rank);
      sKeys.put("layout/activity_main_bottom_navigation_layout_0", com.business.zhi20.v2.R.layout.activity_main_bottom_navigation_layout);
      sKeys.put("layout/activity_message_list_0", com.business.zhi20.v2.R.layout.activity_message_list);
      sKeys.put("layout/activity_my_wallet_bill_list_all_0", com.business.zhi20.v2.R.layout.activity_my_wallet_bill_list_all);
      sKeys.put("layout/activity_my_wallet_money_bag_0", com.business.zhi20.v2.R.layout.activity_my_wallet_money_bag);
      sKeys.put("layout/activity_privacy_policy_0", com.business.zhi20.v2.R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_rank_detail_0", com.business.zhi20.v2.R.layout.activity_rank_detail);
      sKeys.put("layout/activity_rank_list_detail_0", com.business.zhi20.v2.R.layout.activity_rank_list_detail);
      sKeys.put("layout/activity_ruler_center_0", com.business.zhi20.v2.R.layout.activity_ruler_center);
      sKeys.put("layout/activity_sales_calendar_0", com.business.zhi20.v2.R.layout.activity_sales_calendar);
      sKeys.put("layout/activity_sales_plan_detail_0", com.business.zhi20.v2.R.layout.activity_sales_plan_detail);
      sKeys.put("layout/activity_sales_revenue_0", com.business.zhi20.v2.R.layout.activity_sales_revenue);
      sKeys.put("layout/activity_sales_summary_0", com.business.zhi20.v2.R.layout.activity_sales_summary);
      sKeys.put("layout/activity_service_shipment_0", com.business.zhi20.v2.R.layout.activity_service_shipment);
      sKeys.put("layout/activity_share_wallet_bill_card_0", com.business.zhi20.v2.R.layout.activity_share_wallet_bill_card);
      sKeys.put("layout/activity_transation_record_0", com.business.zhi20.v2.R.layout.activity_transation_record);
      sKeys.put("layout/activity_web_detail_0", com.business.zhi20.v2.R.layout.activity_web_detail);
      // Base title layouts map back to their own ids exactly like full screens; getLayoutId makes
      // no distinction between kinds of layout.
      sKeys.put("layout/base_title_layout_new_0", com.business.zhi20.v2.R.layout.base_title_layout_new);
      sKeys.put("layout/base_top_title_bg_layout_0", com.business.zhi20.v2.R.layout.base_top_title_bg_layout);
      sKeys.put("layout/dialog_aply_withdrawals_layout_0", com.business.zhi20.v2.R.layout.dialog_aply_withdrawals_layout);
      sKeys.put("layout/dialog_bank_card_limit_money_0", com.business.zhi20.v2.R.layout.dialog_bank_card_limit_money);
      sKeys.put("layout/dialog_bank_card_list_select_0", com.business.zhi20.v2.R.layout.dialog_bank_card_list_select);
      sKeys.put("layout/dialog_bank_card_number_layout_0", com.business.zhi20.v2.R.layout.dialog_bank_card_number_layout);
      sKeys.put("layout/dialog_bank_pay_keyboard_0", com.business.zhi20.v2.R.layout.dialog_bank_pay_keyboard);
      sKeys.put("layout/dialog_bank_select_type_layout_0", com.business.zhi20.v2.R.layout.dialog_bank_select_type_layout);
      sKeys.put("layout/dialog_study_date_layout_0", com.business.zhi20.v2.R.layout.dialog_study_date_layout);
      sKeys.put("layout/item_income_analysis_0", com.business.zhi20.v2.R.layout.item_income_analysis);
      sKeys.put("layout/item_shipment_analysis_0", com.business.zhi20.v2.R.layout.item_shipment_analysis);
      sKeys.put("layout/item_view_work_bench_common_0", com.business.zhi20.v2.R.layout.item_view_work_bench_common);
      sKeys.put("layout/layout_active_rank_0", com.business.zhi20.v2.R.layout.layout_active_rank);
      sKeys.put("layout/layout_auth_coach_0", com.business.zhi20.v2.R.layout.layout_auth_coach);
      sKeys.put("layout/layout_button_view_0", com.business.zhi20.v2.R.layout.layout_button_view);
      sKeys.put("layout/layout_course_classify_0", com.business.zhi20.v2.R.layout.layout_course_classify);
      sKeys.put("layout/layout_distribution_analysis_0", com.business.zhi20.v2.R.layout.layout_distribution_analysis);
      sKeys.put("layout/layout_income_analysis_0", com.business.zhi20.v2.R.layout.layout_income_analysis);
      // layout_learning has internal number 50, but this map does not use internal numbers, so the
      // block split at 50 has no effect here.
      sKeys.put("layout/layout_learning_0", com.business.zhi20.v2.R.layout.layout_learning);
      // First entry whose internal number is above 50. The number is again irrelevant to this map,
      // which links strings directly to resource ids.
      sKeys.put("layout/layout_learning_data_list_0", com.business.zhi20.v2.R.layout.layout_learning_data_list);
      sKeys.put("layout/layout_learning_data_top_0", com.business.zhi20.v2.R.layout.layout_learning_data_top);
      sKeys.put("layout/layout_learning_history_0", com.business.zhi20.v2.R.layout.layout_learning_history);
      sKeys.put("layout/layout_learning_rank_0", com.business.zhi20.v2.R.layout.layout_learning_rank);
      sKeys.put("layout/layout_revenue_data_0", com.business.zhi20.v2.R.layout.layout_revenue_data);
      sKeys.put("layout/layout_sales_add_record_0", com.business.zhi20.v2.R.layout.layout_sales_add_record);
      sKeys.put("layout/layout_sales_day_record_0", com.business.zhi20.v2.R.layout.layout_sales_day_record);
      sKeys.put("layout/layout_sales_month_plan_0", com.business.zhi20.v2.R.layout.layout_sales_month_plan);
      sKeys.put("layout/layout_service_contribute_list_0", com.business.zhi20.v2.R.layout.layout_service_contribute_list);
      sKeys.put("layout/layout_shipment_analysis_0", com.business.zhi20.v2.R.layout.layout_shipment_analysis);
      sKeys.put("layout/layout_shipment_contribute_list_0", com.business.zhi20.v2.R.layout.layout_shipment_contribute_list);
      sKeys.put("layout/layout_shipment_data_0", com.business.zhi20.v2.R.layout.layout_shipment_data);
      sKeys.put("layout/layout_shipment_distribution_analysis_0", com.business.zhi20.v2.R.layout.layout_shipment_distribution_analysis);
      sKeys.put("layout/layout_study_time_0", com.business.zhi20.v2.R.layout.layout_study_time);
      sKeys.put("layout/layout_study_time_analysis_0", com.business.zhi20.v2.R.layout.layout_study_time_analysis);
      sKeys.put("layout/layout_sum_bottom_tip_0", com.business.zhi20.v2.R.layout.layout_sum_bottom_tip);
      sKeys.put("layout/view_work_bench_ranking_0", com.business.zhi20.v2.R.layout.view_work_bench_ranking);
      // Final entry. The map ends with 68 keys, matching INTERNAL_LAYOUT_ID_LOOKUP entry for entry
      // and in the same order.
      sKeys.put("layout/view_work_bench_yesterday_review_0", com.business.zhi20.v2.R.layout.view_work_bench_yesterday_review);
    }
  }
}
