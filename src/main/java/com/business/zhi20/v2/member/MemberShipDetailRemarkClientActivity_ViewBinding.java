/*
 * Looks up the views of a MemberShipDetailRemarkClientActivity, stores them in its fields and
 * routes clicks on four of them to the activity's onClick; unbind undoes both. source must contain
 * every looked-up id, because each required lookup throws when its view is missing. The four
 * private view fields keep the clickable views so that unbind can detach their listeners after
 * clearing the activity's fields. unbind may run only once per binder.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MemberShipDetailRemarkClientActivity_ViewBinding<T extends MemberShipDetailRemarkClientActivity> implements Unbinder {
  protected T target;

  private View view2131301118;

  private View view_edit_name_clear;

  private View view2131297030;

  private View view2131299306;

  @UiThread
  public MemberShipDetailRemarkClientActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editName = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_name, "field 'editName'", EditText.class);
    target.editContent = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.edit_content, "field 'editContent'", EditText.class);
    target.imgRecyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.img_recyclerView, "field 'imgRecyclerView'", RecyclerView.class);
    target.titleText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'titleText'", TextView.class);
    // The description names both the field and the method, so an error from a failed lookup says
    // what needed the view.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_manager, "field 'righterText' and method 'onClick'");
    target.righterText = Utils.castView(view, com.business.zhi20.v2.R.id.tv_manager, "field 'righterText'", TextView.class);
    view2131301118 = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so rapid taps on these views reach onClick once per main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.edit_name_clear, "field 'editName_clear' and method 'onClick'");
    target.editName_clear = Utils.castView(view, com.business.zhi20.v2.R.id.edit_name_clear, "field 'editName_clear'", ImageView.class);
    view_edit_name_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.edit_content_clear, "field 'editContent_clear' and method 'onClick'");
    target.editContent_clear = Utils.castView(view, com.business.zhi20.v2.R.id.edit_content_clear, "field 'editContent_clear'", ImageView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlt_back only gets a click handler and fills no activity field, so unbind has no field to
    // clear for it.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_back, "method 'onClick'");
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
    // A second unbind throws instead of doing nothing, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editName = null;
    target.editContent = null;
    target.imgRecyclerView = null;
    target.titleText = null;
    target.righterText = null;
    target.editName_clear = null;
    target.editContent_clear = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // target.
    view2131301118.setOnClickListener(null);
    view2131301118 = null;
    view_edit_name_clear.setOnClickListener(null);
    view_edit_name_clear = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
