/*
 * Binds the QR code screen's views into a MyQRCodeActivity and routes its clicks to it. The
 * constructor looks up six display views by id and stores them in the activity's fields. It then
 * finds eight clickable views (back plus seven save or share actions), keeps a private reference
 * to each, and attaches a debouncing listener that forwards to the activity's single onClick.
 * unbind reverses this and must run at most once per instance: it nulls the activity fields,
 * detaches every listener, then drops the target, so a second call throws.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class MyQRCodeActivity_ViewBinding<T extends MyQRCodeActivity> implements Unbinder {
  /**
   * Activity being bound; non-null from construction until unbind, and unbind uses its null value
   * to detect a repeated call.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the activity itself
   * has no field for these views.
   */
  private View viewRltBack;

  private View viewShareSave;

  private View viewShareWxChatFriend;

  private View viewShareWxCircleOfFriends;

  private View viewShareXhs;

  private View viewShareWeibo;

  private View viewShareDouyin;

  private View viewShareCopyUrl;

  @UiThread
  public MyQRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is absent or the view is not of the given
    // class; the quoted text only labels that error.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'tvUserName'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.userId, "field 'tvInvitationCode'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.bg_img = Utils.findRequiredViewAsType(source, R.id.qrcode_bg_img, "field 'bg_img'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.qrLayout = Utils.findRequiredViewAsType(source, R.id.qrcodeLayout, "field 'qrLayout'", FrameLayout.class);
    // The back button's id is taken from the shared commonlib resources rather than this module's
    // R.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly. All eight
    // listeners call the same target.onClick, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_save, "method 'onClick'");
    viewShareSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_chat_friend, "method 'onClick'");
    viewShareWxChatFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_circle_of_friends, "method 'onClick'");
    viewShareWxCircleOfFriends = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_xhs, "method 'onClick'");
    viewShareXhs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weibo, "method 'onClick'");
    viewShareWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_douyin, "method 'onClick'");
    viewShareDouyin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_copy_url, "method 'onClick'");
    viewShareCopyUrl = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvUserName = null;
    target.tvInvitationCode = null;
    target.ivQr = null;
    target.bg_img = null;
    target.mTitle = null;
    target.qrLayout = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity, after unbinding.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewShareSave.setOnClickListener(null);
    viewShareSave = null;
    viewShareWxChatFriend.setOnClickListener(null);
    viewShareWxChatFriend = null;
    viewShareWxCircleOfFriends.setOnClickListener(null);
    viewShareWxCircleOfFriends = null;
    viewShareXhs.setOnClickListener(null);
    viewShareXhs = null;
    viewShareWeibo.setOnClickListener(null);
    viewShareWeibo = null;
    viewShareDouyin.setOnClickListener(null);
    viewShareDouyin = null;
    viewShareCopyUrl.setOnClickListener(null);
    viewShareCopyUrl = null;

    this.target = null;
  }
}
