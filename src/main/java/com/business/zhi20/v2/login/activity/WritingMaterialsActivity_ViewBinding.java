/*
 * Binds four WritingMaterialsActivity fields: the right image, a second right text, the local text
 * and the local container, to views found in source. unbind clears the fields, and a second call
 * throws. No click handling is wired here.
 */
package com.business.zhi20.v2.login.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class WritingMaterialsActivity_ViewBinding<T extends WritingMaterialsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WritingMaterialsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rightImg = Utils.findRequiredViewAsType(source, R.id.iv_search_data, "field 'rightImg'", ImageView.class);
    target.tv_right2 = Utils.findRequiredViewAsType(source, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    target.tvLocal = Utils.findRequiredViewAsType(source, R.id.tvLocal, "field 'tvLocal'", TextView.class);
    target.lltLocal = Utils.findRequiredViewAsType(source, R.id.lltLocal, "field 'lltLocal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice fails here because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rightImg = null;
    target.tv_right2 = null;
    target.tvLocal = null;
    target.lltLocal = null;

    this.target = null;
  }
}
