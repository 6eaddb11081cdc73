/*
 * Connects a LogisticsTypeSelectViewHolder's four view fields to the views in its row by id, and
 * clears them again in unbind. findRequiredViewAsType fails during construction if an id is
 * missing or points to a view of another type. unbind throws on a second call, since target is
 * nulled after the first.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class LogisticsTypeSelectAdapter$LogisticsTypeSelectViewHolder_ViewBinding<T extends LogisticsTypeSelectAdapter.LogisticsTypeSelectViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsTypeSelectAdapter$LogisticsTypeSelectViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    // The description strings name the field in the error raised when a view is missing.
    target.llt_logistics_default = Utils.findRequiredViewAsType(source, R.id.llt_logistics_default, "field 'llt_logistics_default'", LinearLayout.class);
    target.iv_logistics = Utils.findRequiredViewAsType(source, R.id.iv_logistics, "field 'iv_logistics'", ImageView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llt_logistics_default = null;
    target.iv_logistics = null;
    target.tv_logistics = null;
    target.view_line = null;

    this.target = null;
  }
}
