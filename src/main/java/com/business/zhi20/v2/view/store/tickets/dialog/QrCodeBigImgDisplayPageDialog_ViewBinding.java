/*
 * A Butter Knife binding that fills the dialog's pager field from the inflated layout and clears
 * it on unbind.
 */
package com.business.zhi20.v2.view.store.tickets.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.ContentViewPager;

public class QrCodeBigImgDisplayPageDialog_ViewBinding<T extends QrCodeBigImgDisplayPageDialog> implements Unbinder {
  protected T target;

  @UiThread
  public QrCodeBigImgDisplayPageDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if viewpager_qr_code is missing or is not a ContentViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_qr_code, "field 'viewPager'", ContentViewPager.class);
  }

  @CallSuper
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;

    this.target = null;
  }
}
