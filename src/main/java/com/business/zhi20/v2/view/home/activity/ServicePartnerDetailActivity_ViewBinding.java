/*
 * Connects the annotated fields of ServicePartnerDetailActivity to views in the given root and
 * forwards clicks on img_photo and tv_sign_contract to its onClick method. The constructor looks
 * up every view, failing on a missing required id or a wrong type, and keeps the two clickable
 * views in fields so unbind can detach their listeners. unbind clears the target's fields and
 * those listeners, and it may run only once.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ServicePartnerDetailActivity_ViewBinding<T extends ServicePartnerDetailActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the img_photo click listener.
   */
  private View view2131297512;

  /**
   * Kept only so that unbind can remove the tv_sign_contract click listener.
   */
  private View view2131301361;

  @UiThread
  public ServicePartnerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvExpectedUpgrade = Utils.findRequiredViewAsType(source, R.id.tvExpectedUpgrade, "field 'tvExpectedUpgrade'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.coordinatorLayout = Utils.findRequiredView(source, R.id.coordinator, "field 'coordinatorLayout'");
    target.rlv_level_id_bg = Utils.findRequiredView(source, R.id.rlv_level_id_bg, "field 'rlv_level_id_bg'");
    target.phoneLayout = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // Found as a plain View first because this one lookup serves both the field, after a cast to
    // ImageView, and the click handler.
    view = Utils.findRequiredView(source, R.id.img_photo, "field 'imgPhoto' and method 'onClick'");
    target.imgPhoto = Utils.castView(view, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    view2131297512 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so rapid taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_contract, "field 'tvSignContract' and method 'onClick'");
    // tvSignContract is declared as a View, so no cast is needed.
    target.tvSignContract = view;
    view2131301361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
    target.tvTagOne = Utils.findRequiredViewAsType(source, R.id.tvTagOne, "field 'tvTagOne'", TextView.class);
    target.tvTagTwo = Utils.findRequiredViewAsType(source, R.id.tvTagTwo, "field 'tvTagTwo'", TextView.class);
    target.tvVipCertification = Utils.findRequiredViewAsType(source, R.id.tvVipCertification, "field 'tvVipCertification'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.tvExpectedUpgrade = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.coordinatorLayout = null;
    target.rlv_level_id_bg = null;
    target.phoneLayout = null;
    target.typeLayout = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.tvMoney = null;
    target.tvLevel = null;
    target.imgPhoto = null;
    target.tvSignContract = null;
    target.tvNickname = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvVipCertification = null;

    // Removing the listeners breaks the views' references back to the target through the anonymous
    // listeners.
    view2131297512.setOnClickListener(null);
    view2131297512 = null;
    view2131301361.setOnClickListener(null);
    view2131301361 = null;
  }
}
