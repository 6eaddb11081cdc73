/*
 * Links the activity's annotated fields to views found under the given root, and sends clicks on
 * tv_number and the back button to the activity's onClick through debouncing listeners. The
 * constructor must run before any field is used. unbind reverses every step and may be called only
 * once.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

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
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class PersonalCollectionSituationActivity_ViewBinding<T extends PersonalCollectionSituationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the back button.
   */
  private View view2131299306;

  /**
   * Kept so that unbind can remove the listener from tv_number.
   */
  private View view2131301175;

  @UiThread
  public PersonalCollectionSituationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_content_more = Utils.findRequiredViewAsType(source, R.id.tv_content_more, "field 'tv_content_more'", TextView.class);
    target.tv_target = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'tv_target'", TextView.class);
    // A single lookup fills the field and also receives the click listener, so the message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tv_number' and method 'onClick'");
    target.tv_number = Utils.castView(view, R.id.tv_number, "field 'tv_number'", TextView.class);
    view2131301175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.tv_state_number = Utils.findRequiredViewAsType(source, R.id.tv_state_number, "field 'tv_state_number'", TextView.class);
    target.tv_content_Img = Utils.findRequiredViewAsType(source, R.id.tv_content_Img, "field 'tv_content_Img'", ImageView.class);
    target.tv_contentLayout = Utils.findRequiredViewAsType(source, R.id.tv_contentLayout, "field 'tv_contentLayout'", LinearLayout.class);
    // The back button is looked up only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be collected together with the destroyed layout.
    target.mTvTitle = null;
    target.typeLayout = null;
    target.tv_content = null;
    target.tv_content_more = null;
    target.tv_target = null;
    target.tv_number = null;
    target.tv_state = null;
    target.tv_state_number = null;
    target.tv_content_Img = null;
    target.tv_contentLayout = null;

    // Removing the listeners drops the anonymous classes that still hold target.
    view2131301175.setOnClickListener(null);
    view2131301175 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Cleared last, which is what makes a repeated unbind throw.
    this.target = null;
  }
}
