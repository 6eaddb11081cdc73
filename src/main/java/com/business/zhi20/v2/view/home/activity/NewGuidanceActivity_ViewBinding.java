/*
 * Binds the guide screen's list, banner and state layout into the activity's fields; the lookups
 * throw if an id is missing or has the wrong type. unbind nulls those fields and drops the target.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.youth.banner.Banner;

public class NewGuidanceActivity_ViewBinding<T extends NewGuidanceActivity> implements Unbinder {
  protected T target;

  @UiThread
  public NewGuidanceActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.banner = null;
    target.typeLayout = null;

    this.target = null;
  }
}
