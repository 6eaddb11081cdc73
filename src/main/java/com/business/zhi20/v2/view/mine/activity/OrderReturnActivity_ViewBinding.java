/*
 * Connects OrderReturnActivity's four bound fields to views found by id in the given root, and
 * wires the back and submit buttons to its OnClick method. Each lookup is required, so a missing
 * id or a wrong view type fails at binding time rather than later. Clicks pass through
 * DebouncingOnClickListener, which drops repeated taps that arrive together. unbind reverses all
 * of this: it nulls the fields, detaches both listeners and clears the target.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class OrderReturnActivity_ViewBinding<T extends OrderReturnActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131299306;

  private View view2131296541;

  @UiThread
  public OrderReturnActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.edit_return_order_reason = Utils.findRequiredViewAsType(source, R.id.edit_return_order_reason, "field 'edit_return_order_reason'", EditText.class);
    target.tv_edit_number = Utils.findRequiredViewAsType(source, R.id.tv_edit_number, "field 'tv_edit_number'", TextView.class);
    target.rlv_upload_pic = Utils.findRequiredViewAsType(source, R.id.rlv_upload_pic, "field 'rlv_upload_pic'", RecyclerView.class);
    // The back button's id comes from the common library's R class, not the app's.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'OnClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit_return_order, "method 'OnClick'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_title = null;
    target.edit_return_order_reason = null;
    target.tv_edit_number = null;
    target.rlv_upload_pic = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;

    this.target = null;
  }
}
