/*
 * Connects MemberPageFragment's annotated fields to views in its inflated layout and sends clicks
 * on the update and contract views to the fragment's onClick. The constructor looks up each view
 * by id and casts it to the field's type. unbind later clears the same fields and listeners, and
 * may run only once after construction.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.MemberCustomerOrderView;
import com.business.zhi20.v2.member.customView.MemberCustomerToolView;
import com.business.zhi20.v2.member.customView.MemberShipDistributionView;
import com.business.zhi20.v2.member.customView.MemberSituationView;
import com.business.zhi20.v2.member.customView.MonthDataAnalysisView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberPageFragment_ViewBinding<T extends MemberPageFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewUpdateTx;

  private View viewTvRight;

  @UiThread
  public MemberPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, and the message names the field.
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_View, "field 'pageView'", RelativeLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.updateViewTime = Utils.findRequiredViewAsType(source, R.id.searchTime, "field 'updateViewTime'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once, cast for the field,
    // stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.tv_right, "field 'rightText'", TextView.class);
    viewTvRight = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, before the
    // fragment's own double-click check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.backLayout = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backLayout'", LinearLayout.class);
    target.situationView = Utils.findRequiredViewAsType(source, R.id.situationView, "field 'situationView'", MemberSituationView.class);
    target.regionDistributionView = Utils.findRequiredViewAsType(source, R.id.shipDistributionView_region, "field 'regionDistributionView'", MemberShipDistributionView.class);
    target.serviceDistributionView = Utils.findRequiredViewAsType(source, R.id.shipDistributionView_service, "field 'serviceDistributionView'", MemberShipDistributionView.class);
    target.retailDistributionView = Utils.findRequiredViewAsType(source, R.id.shipDistributionView_retail, "field 'retailDistributionView'", MemberShipDistributionView.class);
    target.analysisView = Utils.findRequiredViewAsType(source, R.id.monthDataView, "field 'analysisView'", MonthDataAnalysisView.class);
    target.customerOrderView = Utils.findRequiredViewAsType(source, R.id.orderView, "field 'customerOrderView'", MemberCustomerOrderView.class);
    target.customerToolView = Utils.findRequiredViewAsType(source, R.id.toolView, "field 'customerToolView'", MemberCustomerToolView.class);
    target.skinBgImg = Utils.findRequiredViewAsType(source, R.id.skin_img, "field 'skinBgImg'", ImageView.class);
    // updateTx has no field in the fragment; the view is kept here only so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.updateTx, "method 'onClick'");
    viewUpdateTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pageView = null;
    target.typeLayout = null;
    target.smartRefreshLayout = null;
    target.viewStatusBar = null;
    target.updateViewTime = null;
    target.titleText = null;
    target.rightText = null;
    target.backLayout = null;
    target.situationView = null;
    target.regionDistributionView = null;
    target.serviceDistributionView = null;
    target.retailDistributionView = null;
    target.analysisView = null;
    target.customerOrderView = null;
    target.customerToolView = null;
    target.skinBgImg = null;

    // Removing the listeners drops the anonymous classes, which hold target, so the views no
    // longer reference the fragment.
    viewUpdateTx.setOnClickListener(null);
    viewUpdateTx = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;

    // Cleared last, which marks this binding as used.
    this.target = null;
  }
}
