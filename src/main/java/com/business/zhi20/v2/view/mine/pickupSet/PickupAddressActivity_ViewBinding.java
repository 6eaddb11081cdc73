/*
 * Connects PickupAddressActivity to its layout: the constructor looks up each annotated view in
 * the source view, casts it into the matching target field, and gives the commit, identify and
 * back views debouncing click listeners that all forward to onViewClicked. The clickable views are
 * also kept in fields so unbind can detach their listeners. unbind clears the target's view fields
 * and those listeners, and must be called only once, since a second call finds target null and
 * throws.
 */
package com.business.zhi20.v2.view.mine.pickupSet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PickupAddressActivity_ViewBinding<T extends PickupAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views retained only so unbind can remove their listeners and drop the references.
   */
  private View view2131296539;

  private View view2131299306;

  private View view2131296554;

  @UiThread
  public PickupAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onViewClicked'");
    target.btn_commit = Utils.castView(view, R.id.btn_commit, "field 'btn_commit'", Button.class);
    view2131296539 = view;
    // DebouncingOnClickListener drops extra clicks arriving in quick succession, so a double tap
    // does not start two submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tipContent = Utils.findRequiredViewAsType(source, R.id.tip_content, "field 'tipContent'", TextView.class);
    target.rlv_add_or_edit_location = Utils.findRequiredViewAsType(source, R.id.rlv_add_or_edit_location, "field 'rlv_add_or_edit_location'", RecyclerView.class);
    target.stepsLayout = Utils.findRequiredViewAsType(source, R.id.stepsLayout, "field 'stepsLayout'", LinearLayout.class);
    target.identify_layout = Utils.findRequiredViewAsType(source, R.id.identify_layout, "field 'identify_layout'", LinearLayout.class);
    target.identify_addressText = Utils.findRequiredViewAsType(source, R.id.identify_addressText, "field 'identify_addressText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btn_identify' and method 'onViewClicked'");
    target.btn_identify = Utils.castView(view, R.id.btn_identify, "field 'btn_identify'", Button.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is bound only for clicks and gets no target field.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onViewClicked'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already released; repeating the release is rejected rather
    // than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.btn_commit = null;
    target.tipContent = null;
    target.rlv_add_or_edit_location = null;
    target.stepsLayout = null;
    target.identify_layout = null;
    target.identify_addressText = null;
    target.btn_identify = null;

    // Listeners are cleared as well as the fields so the views no longer reference the activity.
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
