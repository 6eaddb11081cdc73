/*
 * Assigns ServiceManagerActivity's four view fields from the given root view and clears them again
 * on unbind.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ServiceManagerActivity_ViewBinding<T extends ServiceManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type. A layout without any of these four views therefore fails here rather than
    // later.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgShape = Utils.findRequiredViewAsType(source, R.id.img_shape, "field 'imgShape'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.magicIndicator = null;
    target.imgMore = null;
    target.imgShape = null;

    this.target = null;
  }
}
