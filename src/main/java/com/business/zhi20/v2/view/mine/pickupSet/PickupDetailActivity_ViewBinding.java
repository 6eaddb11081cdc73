/*
 * ButterKnife binding for PickupDetailActivity. The constructor looks up each required view in
 * source by id, assigns it to the activity's field and wires the back and edit views to
 * onViewClicked through DebouncingOnClickListener, which ignores repeat clicks in quick
 * succession. A missing view or a wrong type makes the lookup throw, naming the field or method
 * from the description string. unbind reverses the work: it clears the fields, detaches both
 * listeners and drops the target, so a second call throws.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PickupDetailActivity_ViewBinding<T extends PickupDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept only so unbind can detach their listeners.
   */
  private View backView;

  private View editView;

  @UiThread
  public PickupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.nameText, "field 'nameText'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phoneText, "field 'phoneText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.timeText, "field 'timeText'", TextView.class);
    target.webPrivacyContent = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webPrivacyContent'", LinearLayout.class);
    // These views are not stored on the activity; they exist here only to forward clicks.
    backView = Utils.findRequiredView(source, R.id.rlt_back, "method 'onViewClicked'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    editView = Utils.findRequiredView(source, R.id.editText, "method 'onViewClicked'");
    editView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.nameText = null;
    target.phoneText = null;
    target.addressText = null;
    target.timeText = null;
    target.webPrivacyContent = null;

    backView.setOnClickListener(null);
    backView = null;
    editView.setOnClickListener(null);
    editView = null;

    this.target = null;
  }
}
