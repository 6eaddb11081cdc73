/*
 * Connects a SiteDetailActivity to its layout. It fills the activity's view fields, casting each
 * one to its declared type, and sends clicks on six views to the activity's onClick. Those six
 * clickable views are also kept in private fields so unbind can detach their listeners. The
 * constructor must run first. unbind nulls every bound field, removes the listeners, then clears
 * the target, so a second unbind throws IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteDetailActivity_ViewBinding<T extends SiteDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null last, and that null is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This and the following private View fields hold only the views that received click listeners,
   * so unbind can reach them after the activity's fields are cleared.
   */
  private View rltBackView;

  private View siteTimeView;

  private View nowReservationView;

  private View siteAddView;

  private View serviceNoView;

  private View serviceYesView;

  @UiThread
  public SiteDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // rlt_back resolves against the imported commonlib R, while every later id names the app
    // module's R in full.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackView = view;
    // All six click listeners call the same target.onClick, so the activity must dispatch on
    // v.getId(). ButterKnife's debouncing listener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSiteImg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_site_img, "field 'ivSiteImg'", ImageView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvSitePrice = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_site_price, "field 'tvSitePrice'", TextView.class);
    target.tvSiteInfo = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_site_info, "field 'tvSiteInfo'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    // tv_site_time is both a field and a click target, so it is looked up once and the same View
    // is cast for the field and given the listener.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_site_time, "field 'tvSiteTime' and method 'onClick'");
    target.tvSiteTime = Utils.castView(view, com.business.zhi20.v2.R.id.tv_site_time, "field 'tvSiteTime'", TextView.class);
    siteTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerSiteTime = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_site_time, "field 'recyclerSiteTime'", RecyclerView.class);
    target.tvSiteDescription = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_site_description, "field 'tvSiteDescription'", TextView.class);
    // The reservation button follows the same lookup, cast and listener pattern as the views
    // above.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_now_reservation, "field 'btnNowReservation' and method 'onClick'");
    target.btnNowReservation = Utils.castView(view, com.business.zhi20.v2.R.id.btn_now_reservation, "field 'btnNowReservation'", Button.class);
    nowReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling only fill fields, so there is no private reference for them and
    // unbind just nulls the field.
    target.smartRefresh = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
    target.sitePeopleLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.site_peopleLayout, "field 'sitePeopleLayout'", LinearLayout.class);
    target.sitePeopleNum = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.site_peopleNum, "field 'sitePeopleNum'", TextView.class);
    // site_add is bound both as a TextView field and as a click source.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.site_add, "field 'siteAdd' and method 'onClick'");
    target.siteAdd = Utils.castView(view, com.business.zhi20.v2.R.id.site_add, "field 'siteAdd'", TextView.class);
    siteAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.sitePeopleNumText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.site_peopleNumText, "field 'sitePeopleNumText'", TextView.class);
    // The field editPeople is bound to the layout id editNote. The id, not the field name, decides
    // which view it gets.
    target.editPeople = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.editNote, "field 'editPeople'", EditText.class);
    // Despite its name, this field is bound and cast as a TextView.
    target.recycler_sitePeopleTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_site_peopleTitle, "field 'recycler_sitePeopleTitle'", TextView.class);
    target.recyclerSitePeople = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_site_people, "field 'recyclerSitePeople'", RecyclerView.class);
    // service_no and service_yes are separate views that go to the same onClick, where their ids
    // tell them apart.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.service_no, "field 'serviceNo' and method 'onClick'");
    target.serviceNo = Utils.castView(view, com.business.zhi20.v2.R.id.service_no, "field 'serviceNo'", TextView.class);
    serviceNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.service_yes, "field 'serviceYes' and method 'onClick'");
    target.serviceYes = Utils.castView(view, com.business.zhi20.v2.R.id.service_yes, "field 'serviceYes'", TextView.class);
    serviceYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lecturerLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.lecturer_service_layout, "field 'lecturerLayout'", RelativeLayout.class);
    // lecturerLine is bound as a plain View, with no cast.
    target.lecturerLine = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.lecturer_service_line, "field 'lecturerLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the nulling below would otherwise work on a cleared
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, including ones that also had listeners.
    target.rltBack = null;
    target.tvTitle = null;
    target.ivSiteImg = null;
    target.tvSiteName = null;
    target.tvSitePrice = null;
    target.tvSiteInfo = null;
    target.tvSiteAddress = null;
    target.tvSiteTime = null;
    target.recyclerSiteTime = null;
    target.tvSiteDescription = null;
    target.btnNowReservation = null;
    target.smartRefresh = null;
    target.pageStatusView = null;
    target.sitePeopleLayout = null;
    target.sitePeopleNum = null;
    target.siteAdd = null;
    target.sitePeopleNumText = null;
    target.editPeople = null;
    target.recycler_sitePeopleTitle = null;
    target.recyclerSitePeople = null;
    target.serviceNo = null;
    target.serviceYes = null;
    target.lecturerLayout = null;
    target.lecturerLine = null;

    // The anonymous listeners capture target, so clearing them stops the views from holding the
    // activity after unbind.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    siteTimeView.setOnClickListener(null);
    siteTimeView = null;
    nowReservationView.setOnClickListener(null);
    nowReservationView = null;
    siteAddView.setOnClickListener(null);
    siteAddView = null;
    serviceNoView.setOnClickListener(null);
    serviceNoView = null;
    serviceYesView.setOnClickListener(null);
    serviceYesView = null;

    // Clearing the target last is what makes any later unbind call throw.
    this.target = null;
  }
}
