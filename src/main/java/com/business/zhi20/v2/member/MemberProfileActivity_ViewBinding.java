/*
 * Connects MemberProfileActivity's fields to views in its layout, and sends clicks on the back
 * button, message area, remark section and copy-id text to the activity's onClick. The constructor
 * looks up each view by id inside the given source view and fails if any view is absent. unbind
 * later clears the fields and the click listeners, and it may run only once.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.example.commonlib.widget.custom.CircleImageView;

public class MemberProfileActivity_ViewBinding<T extends MemberProfileActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the clickable views so that unbind can detach their listeners after the
   * target fields are cleared.
   */
  private View remarkLayoutView;

  private View backView;

  private View messageLayoutView;

  private View copyIdView;

  @UiThread
  public MemberProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has a different type. A layout change therefore shows up at bind time instead of as a
    // later null.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.idText = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'idText'", TextView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'nicknameText'", TextView.class);
    target.headKeyImg = Utils.findRequiredViewAsType(source, R.id.headKey, "field 'headKeyImg'", ImageView.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.list_addLayout, "field 'addLayout'", LinearLayout.class);
    target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tag_layout'", LinearLayout.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.userTagView, "field 'tagsView'", UserTagsView.class);
    // remark_layout is both a field and a click source, so it is looked up once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.remark_layout, "field 'remarkLayout' and method 'onClick'");
    target.remarkLayout = Utils.castView(view, R.id.remark_layout, "field 'remarkLayout'", LinearLayout.class);
    remarkLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives right after another accepted click,
    // which limits double taps that would launch a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.user_remarkText = Utils.findRequiredViewAsType(source, R.id.userTag_remark, "field 'user_remarkText'", TextView.class);
    target.user_remarkImg = Utils.findRequiredViewAsType(source, R.id.userTag_remark_img, "field 'user_remarkImg'", ImageView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    // The back, message and copy-id views are not activity fields; they are looked up here only to
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onClick'");
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopyId, "method 'onClick'");
    copyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.circleImageView = null;
    target.nameText = null;
    target.idText = null;
    target.nicknameText = null;
    target.headKeyImg = null;
    target.addLayout = null;
    target.tag_layout = null;
    target.tagsView = null;
    target.remarkLayout = null;
    target.user_remarkText = null;
    target.user_remarkImg = null;
    target.tvReal = null;

    // Detaching the listeners removes the references back to the activity that the anonymous
    // listeners hold.
    remarkLayoutView.setOnClickListener(null);
    remarkLayoutView = null;
    backView.setOnClickListener(null);
    backView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    copyIdView.setOnClickListener(null);
    copyIdView = null;
  }
}
