/*
 * Binds the eight view fields of a MaterialGoodsViewHolder to views looked up by id in an inflated
 * item layout, and nulls them again on unbind. The constructor fills the holder's fields, and
 * unbind clears the same fields and then drops its own reference to the holder.
 */
package com.business.zhi20.v2.view.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MaterialGoodsAdapter$MaterialGoodsViewHolder_ViewBinding<T extends MaterialGoodsAdapter.MaterialGoodsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MaterialGoodsAdapter$MaterialGoodsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the source view or the view is
    // not of the given class, so the item layout must contain all eight ids with these widget
    // types.
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_content = Utils.findRequiredViewAsType(source, R.id.tv_goods_content, "field 'tv_goods_content'", TextView.class);
    target.rlt_reduce = Utils.findRequiredViewAsType(source, R.id.rlt_reduce, "field 'rlt_reduce'", RelativeLayout.class);
    target.rlt_increase = Utils.findRequiredViewAsType(source, R.id.rlt_increase, "field 'rlt_increase'", RelativeLayout.class);
    target.tv_reduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tv_reduce'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_goods_icon = null;
    target.iv_goods_name = null;
    target.tv_goods_content = null;
    target.rlt_reduce = null;
    target.rlt_increase = null;
    target.tv_reduce = null;
    target.tv_total_number = null;
    target.et_number = null;

    // Dropping the reference marks this binding as used up and lets the holder be collected.
    this.target = null;
  }
}
