/*
 * Binds BookingGoodsActivity's annotated fields to views in the given layout and routes
 * back-button clicks to its onClick. unbind reverses this. Each lookup throws if the id is missing
 * or the view has another type.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookingGoodsActivity_ViewBinding<T extends BookingGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can detach the back button's click listener.
   */
  private View view2131297744;

  @UiThread
  public BookingGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.booking_goods_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_viewpager2 = Utils.findRequiredViewAsType(source, R.id.tab_viewpager2, "field 'tab_viewpager2'", CustomViewPager.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131297744 = view;
    // The debouncing listener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.tab_viewpager2 = null;
    target.typeLayout = null;

    // Clearing the listener stops the back button from keeping a reference to the activity.
    view2131297744.setOnClickListener(null);
    view2131297744 = null;

    this.target = null;
  }
}
