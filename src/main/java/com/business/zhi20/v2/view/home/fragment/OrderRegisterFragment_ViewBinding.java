/*
 * Fills the six view fields of OrderRegisterFragment from the source view by id, checking each
 * against its declared type, and clears them again in unbind. No listeners are attached here; the
 * fragment sets its own in initListener. unbind may run only once, and a second call throws
 * because target is already null.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderRegisterFragment_ViewBinding<T extends OrderRegisterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderRegisterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // holds a view of another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvIconTitle = Utils.findRequiredViewAsType(source, R.id.tv_icon_title, "field 'tvIconTitle'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout,"field 'typeLayout'",Zhi20MultipleTypeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvTotal = null;
    target.tvIconTitle = null;
    target.imgIcon = null;
    target.typeLayout = null;

    // Dropping the target last lets the null check above detect a repeated unbind.
    this.target = null;
  }
}
