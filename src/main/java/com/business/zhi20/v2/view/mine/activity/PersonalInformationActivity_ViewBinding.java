/*
 * Binds the views of PersonalInformationActivity's layout onto the activity's fields and sends
 * clicks on nine of them to the activity's single onClick(View), which tells the source apart by
 * view id. The constructor looks up every view under the given root and casts it to the field's
 * declared widget type. It also keeps each clickable view in its own private field so that
 * unbind() can later detach the listeners. unbind() may run only once: it clears the activity's
 * fields, the listeners and the kept views, then drops the target, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() clears it so this binding no longer reaches the
   * activity, and a null value afterwards marks the binding as spent.
   */
  protected T target;

  /**
   * Each of these private View fields holds one clickable view, kept only so unbind() can remove
   * its click listener without looking the view up again.
   */
  private View view2131299306;

  private View view2131297882;

  private View view2131298130;

  private View view2131298131;

  private View view2131298133;

  private View view2131298128;

  private View view2131298132;

  private View view2131298141;

  private View view2131298105;

  /**
   * Must run on the UI thread with a source that already contains the inflated layout.
   * findRequiredView throws, naming the field and method from the given description, when an id is
   * missing, and castView throws when the view is not of the expected class. A layout change that
   * removes or retypes any of these views therefore fails here rather than later.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button's id comes from the common library's R imported at the top, while every
    // other id here is taken from the app module's R by full name.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    view2131299306 = view;
    // The debouncing listener lets one click through and ignores further clicks until a runnable
    // it posts re-enables them, so a quick double tap reaches target.onClick once. The same
    // pattern repeats for each clickable view below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handling are looked up and cast in one call and are not kept in a
    // private field, since unbind() has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The field rightImg is bound to the iv_search_data id, so the activity's onClick sees that
    // id, not one named after the field.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_search_data, "field 'rightImg' and method 'onClick'");
    target.rightImg = Utils.castView(view, com.business.zhi20.v2.R.id.iv_search_data, "field 'rightImg'", ImageView.class);
    view2131297882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_personal_modify_avatar_personal, "field 'linePersonalModifyAvatarPersonal' and method 'onClick'");
    target.linePersonalModifyAvatarPersonal = Utils.castView(view, com.business.zhi20.v2.R.id.line_personal_modify_avatar_personal, "field 'linePersonalModifyAvatarPersonal'", LinearLayout.class);
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_personal_nickname, "field 'linePersonalNickname' and method 'onClick'");
    target.linePersonalNickname = Utils.castView(view, com.business.zhi20.v2.R.id.line_personal_nickname, "field 'linePersonalNickname'", LinearLayout.class);
    view2131298131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_personal_sex, "field 'linePersonalSex' and method 'onClick'");
    target.linePersonalSex = Utils.castView(view, com.business.zhi20.v2.R.id.line_personal_sex, "field 'linePersonalSex'", LinearLayout.class);
    view2131298133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_personal_birthday, "field 'linePersonalBirthday' and method 'onClick'");
    target.linePersonalBirthday = Utils.castView(view, com.business.zhi20.v2.R.id.line_personal_birthday, "field 'linePersonalBirthday'", LinearLayout.class);
    view2131298128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_personal_qrcode, "field 'linePersonalQrcode' and method 'onClick'");
    target.linePersonalQrcode = Utils.castView(view, com.business.zhi20.v2.R.id.line_personal_qrcode, "field 'linePersonalQrcode'", LinearLayout.class);
    view2131298132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These text and image views only display data; like tvTitle, they are bound without a
    // listener.
    target.tvPersonalInvitationCode = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_personal_invitation_code, "field 'tvPersonalInvitationCode'", TextView.class);
    target.tvPersonalNickname = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_personal_nickname, "field 'tvPersonalNickname'", TextView.class);
    target.tvPersonalSex = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_personal_sex, "field 'tvPersonalSex'", TextView.class);
    target.tvPersonalBirthday = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_personal_birthday, "field 'tvPersonalBirthday'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_real_info, "field 'lineRealInfo' and method 'onClick'");
    target.lineRealInfo = Utils.castView(view, com.business.zhi20.v2.R.id.line_real_info, "field 'lineRealInfo'", LinearLayout.class);
    view2131298141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.line_cz_address, "field 'lineCzAddress' and method 'onClick'");
    target.lineCzAddress = Utils.castView(view, com.business.zhi20.v2.R.id.line_cz_address, "field 'lineCzAddress'", LinearLayout.class);
    view2131298105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_cz_address, "field 'tvAddress'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealTag = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_real_tag, "field 'tvRealTag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading target once and checking it makes a second unbind() fail with a clear exception
    // instead of a NullPointerException partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rltBack = null;
    target.tvTitle = null;
    target.rightImg = null;
    target.linePersonalModifyAvatarPersonal = null;
    target.linePersonalNickname = null;
    target.linePersonalSex = null;
    target.linePersonalBirthday = null;
    target.linePersonalQrcode = null;
    target.tvPersonalInvitationCode = null;
    target.tvPersonalNickname = null;
    target.tvPersonalSex = null;
    target.tvPersonalBirthday = null;
    target.ivHead = null;
    target.lineRealInfo = null;
    target.lineCzAddress = null;
    target.tvAddress = null;
    target.tvRealName = null;
    target.tvRealTag = null;

    // Each anonymous listener holds the final target, so removing the listeners stops a view that
    // outlives the binding from keeping the activity reachable or calling onClick on an activity
    // whose fields are already null.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131297882.setOnClickListener(null);
    view2131297882 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
    view2131298131.setOnClickListener(null);
    view2131298131 = null;
    view2131298133.setOnClickListener(null);
    view2131298133 = null;
    view2131298128.setOnClickListener(null);
    view2131298128 = null;
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131298141.setOnClickListener(null);
    view2131298141 = null;
    view2131298105.setOnClickListener(null);
    view2131298105 = null;

    // Setting target to null last is what the check at the top of unbind() tests on a repeated
    // call.
    this.target = null;
  }
}
