/*
 * Gives typed access to the thirty views of the activity_sales_revenue layout through final
 * fields. Instances are created by inflating that layout or by binding an existing root view.
 * Every inflate overload ends in inflateInternal with the layout id, and every bind overload ends
 * in ViewDataBinding.bind; the default component is filled in when the caller gives none. The
 * concrete subclass locates each view and passes it to the protected constructor by position. No
 * nested binding is declared here, so nothing is registered as contained.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.DistributionTrendAnalysisView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.InComeAnalysisView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.RevenueDataView;
import com.business.zhi20.v2.workbench.sales_revenue.custom_view.ServiceBusinessContributeListView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySalesRevenueBinding extends ViewDataBinding {
  /**
   * Held as a plain RelativeLayout. Unlike a title bar included as its own binding, it carries no
   * bindings to run or invalidate.
   */
  @NonNull
  public final RelativeLayout baseTitleLayouts;

  @NonNull
  public final DistributionTrendAnalysisView distributionTrendAnalysisView;

  @NonNull
  public final InComeAnalysisView inComeAnalysisView;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLeftData;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Same view type as serviceBusListView. The two fields are kept apart only by the ids and slots
   * assigned when the views are located.
   */
  @NonNull
  public final ServiceBusinessContributeListView returnListView;

  @NonNull
  public final RevenueDataView revenueDataView;

  @NonNull
  public final RelativeLayout rltBack;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ServiceBusinessContributeListView serviceBusListView;

  @NonNull
  public final TextView shareCardIcon;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Typed as a plain View, so any subtype-specific call needs a cast by the caller.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvAccumulatedRevenue;

  @NonNull
  public final TextView tvCumulativeGain;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvReturnAmount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * vBackground, vHelperBg and vPoint are also plain Views. Like topView, they arrive as four
   * same-typed constructor arguments.
   */
  @NonNull
  public final View vBackground;

  @NonNull
  public final View vHelperBg;

  @NonNull
  public final View vPoint;

  /**
   * Holds the Zhi20MultipleTypeLayout found in this layout. It is assigned like the other fields,
   * with no nested binding behind it.
   */
  @NonNull
  public final Zhi20MultipleTypeLayout vZhi20Layout;

  /**
   * Parameters follow the fields in alphabetical order, not layout order. The subclass must pass
   * each located view in exactly this position, because neighbours often share a type: ten
   * TextViews, four LinearLayouts, four Views and two RelativeLayouts. Swapping two of them would
   * still compile and would silently cross the fields.
   */
  protected ActivitySalesRevenueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout baseTitleLayouts, DistributionTrendAnalysisView distributionTrendAnalysisView,
      InComeAnalysisView inComeAnalysisView, ImageView ivEye, ImageView ivLeftData,
      LinearLayout llCenter, LinearLayout llLeft, LinearLayout llRight,
      ServiceBusinessContributeListView returnListView, RevenueDataView revenueDataView,
      RelativeLayout rltBack, NestedScrollView scrollView,
      ServiceBusinessContributeListView serviceBusListView, TextView shareCardIcon,
      SmartRefreshLayout smartRefreshLayout, LinearLayout topLayout, View topView,
      TextView tvAccumulatedRevenue, TextView tvCumulativeGain, TextView tvDay, TextView tvEndTime,
      TextView tvMonth, TextView tvRefresh, TextView tvReturnAmount, TextView tvTitle,
      TextView tvYear, View vBackground, View vHelperBg, View vPoint,
      Zhi20MultipleTypeLayout vZhi20Layout) {
    // _localFieldCount is the number of observed fields; the concrete subclass passes 0. The
    // remaining assignments only store the views and register nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    this.distributionTrendAnalysisView = distributionTrendAnalysisView;
    this.inComeAnalysisView = inComeAnalysisView;
    this.ivEye = ivEye;
    this.ivLeftData = ivLeftData;
    this.llCenter = llCenter;
    this.llLeft = llLeft;
    this.llRight = llRight;
    this.returnListView = returnListView;
    this.revenueDataView = revenueDataView;
    this.rltBack = rltBack;
    this.scrollView = scrollView;
    this.serviceBusListView = serviceBusListView;
    this.shareCardIcon = shareCardIcon;
    this.smartRefreshLayout = smartRefreshLayout;
    this.topLayout = topLayout;
    this.topView = topView;
    this.tvAccumulatedRevenue = tvAccumulatedRevenue;
    this.tvCumulativeGain = tvCumulativeGain;
    this.tvDay = tvDay;
    this.tvEndTime = tvEndTime;
    this.tvMonth = tvMonth;
    this.tvRefresh = tvRefresh;
    this.tvReturnAmount = tvReturnAmount;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.vBackground = vBackground;
    this.vHelperBg = vHelperBg;
    this.vPoint = vPoint;
    this.vZhi20Layout = vZhi20Layout;
  }

  @NonNull
  public static ActivitySalesRevenueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument overload with root null and attachToRoot false, so the tree is
    // returned detached from any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySalesRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; attachToRoot still decides whether the tree is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The cast holds because this
    // layout id resolves to this binding type.
    return (ActivitySalesRevenueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sales_revenue, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySalesRevenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so layout params from a parent are not applied to the returned
    // tree.
    return (ActivitySalesRevenueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_sales_revenue, null, false, component);
  }

  public static ActivitySalesRevenueBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesRevenueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_sales_revenue layout for the lookup to
    // return this type.
    return (ActivitySalesRevenueBinding)ViewDataBinding.bind(component, view, R.layout.activity_sales_revenue);
  }
}
