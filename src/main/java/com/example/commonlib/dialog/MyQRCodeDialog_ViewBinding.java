/*
 * Binds the avatar and QR image views and the name and invitation-code text views of a
 * MyQRCodeDialog layout, and sets all four fields to null on unbind. Each lookup throws an
 * exception naming the field if the layout lacks that id or holds another view type there.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class MyQRCodeDialog_ViewBinding<T extends MyQRCodeDialog> implements Unbinder {
  protected T target;

  @UiThread
  public MyQRCodeDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'tvInvitationCode'", TextView.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, which would otherwise null the fields of a dialog that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvInvitationCode = null;
    target.ivQr = null;

    this.target = null;
  }
}
