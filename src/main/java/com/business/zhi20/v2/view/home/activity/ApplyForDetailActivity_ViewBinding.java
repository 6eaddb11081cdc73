/*
 * Butter Knife binding for ApplyForDetailActivity. The constructor looks up sixteen views in the
 * source hierarchy and stores each one in the matching field of the target, and unbind sets the
 * same fields back to null. No listeners are attached, so unbinding only clears references.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.ServiceApplyForActionView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ApplyForDetailActivity_ViewBinding<T extends ApplyForDetailActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null, which its guard treats as
   * already cleared.
   */
  protected T target;

  @UiThread
  public ApplyForDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is not in the layout or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    // The back view id comes from the shared library's R class, not this module's.
    target.backView = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'backView'");
    target.applyForActionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'applyForActionView'", ServiceApplyForActionView.class);
    target.relationLayout = Utils.findRequiredView(source, R.id.relation_layout, "field 'relationLayout'");
    target.contentView = Utils.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tvContact'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.phoneLayout = Utils.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.levelBg = Utils.findRequiredView(source, R.id.rlv_level_id_bg, "field 'levelBg'");
    // This field is bound as an ImageView, so the layout element with this id must be one.
    target.tvVipCertification = Utils.findRequiredViewAsType(source, R.id.tvVipCertification, "field 'tvVipCertification'", ImageView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tvNickname, "field 'tvNickname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.tvId = null;
    target.imgPhoto = null;
    target.backView = null;
    target.applyForActionView = null;
    target.relationLayout = null;
    target.contentView = null;
    target.tvContact = null;
    target.bottomLine = null;
    target.phoneLayout = null;
    target.tvLevel = null;
    target.levelBg = null;
    target.tvVipCertification = null;
    target.typeLayout = null;
    target.tvNickname = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
