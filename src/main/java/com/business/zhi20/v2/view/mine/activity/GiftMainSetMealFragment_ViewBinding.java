/*
 * Finds the three views of a package page inside the root view and assigns them to the fragment's
 * fields. No click handlers are wired, so no view references are kept here. unbind nulls the
 * fields once, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class GiftMainSetMealFragment_ViewBinding<T extends GiftMainSetMealFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GiftMainSetMealFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view type does not match.
    target.mealRecycler = Utils.findRequiredViewAsType(source, R.id.mealList, "field 'mealRecycler'", RecyclerView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.mealTitle, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageLogo, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mealRecycler = null;
    target.textView = null;
    target.imageView = null;

    this.target = null;
  }
}
