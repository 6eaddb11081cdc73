/*
 * Looks up the five views of a ticket-code row by id, casts each to its expected widget type and
 * stores it on an EdSignTrainingOrderDetailViewHolder. unbind clears those fields and the target,
 * so the binding no longer references the row's views.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdSignTrainingOrderDetailAdapter$EdSignTrainingOrderDetailViewHolder_ViewBinding<T extends EdSignTrainingOrderDetailAdapter.EdSignTrainingOrderDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EdSignTrainingOrderDetailAdapter$EdSignTrainingOrderDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with its quoted description if the id is missing or the view has a
    // different type.
    target.llyImgCode = Utils.findRequiredViewAsType(source, R.id.lly_img_code, "field 'llyImgCode'", LinearLayout.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tcCodeStatues = Utils.findRequiredViewAsType(source, R.id.tc_code_statues, "field 'tcCodeStatues'", TextView.class);
    target.ivInto = Utils.findRequiredViewAsType(source, R.id.iv_into, "field 'ivInto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llyImgCode = null;
    target.tvNumber = null;
    target.tvUnit = null;
    target.tcCodeStatues = null;
    target.ivInto = null;

    this.target = null;
  }
}
