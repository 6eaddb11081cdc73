/*
 * Butter Knife binding for the advertising row holder. The constructor finds the required banner
 * view in the item view and stores it in the holder's field, and unbind clears it again.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.youth.banner.Banner;

public class HomePageAdapter$HomePageAdvertisingViewPage_ViewBinding<T extends HomePageAdapter.HomePageAdvertisingViewPage> implements Unbinder {
  protected T target;

  @UiThread
  public HomePageAdapter$HomePageAdvertisingViewPage_ViewBinding(T target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind sets target to null below, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBanner = null;

    this.target = null;
  }
}
