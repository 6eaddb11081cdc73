/*
 * Attaches the activity's annotated views and click handlers. The constructor looks up each
 * required view in source, casts it and stores it in the activity's field, and gives the back and
 * manager views debounced listeners that call the activity's onClick. The two clickable views are
 * kept here so unbind can detach their listeners. unbind then clears the fields and works only
 * once.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SiteReservationStatusActivity_ViewBinding<T extends SiteReservationStatusActivity> implements Unbinder {
  protected T target;

  private View rltBackClickView;

  private View tvManagerClickView;

  @UiThread
  public SiteReservationStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing; the description string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    rltBackClickView = view;
    // Debounced listener, so rapid repeated taps do not call onClick again straight away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'",
        TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_manager,
        "field 'tvMySite' and method 'onClick'");
    target.tvMySite = Utils.castView(view, com.business.zhi20.v2.R.id.tv_manager, "field 'tvMySite'", TextView.class);
    tvManagerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.site_tab_layout,
        "field 'magicIndicator'", MagicIndicator.class);
    target.siteStatusPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.site_status_pager,
        "field 'siteStatusPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.tvMySite = null;
    target.magicIndicator = null;
    target.siteStatusPager = null;

    // Clearing the listeners drops the anonymous listeners that hold the activity, so the views no
    // longer refer to it.
    rltBackClickView.setOnClickListener(null);
    rltBackClickView = null;
    tvManagerClickView.setOnClickListener(null);
    tvManagerClickView = null;

    this.target = null;
  }
}
