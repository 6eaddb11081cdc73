/*
 * Connects the activity's annotated view fields to views found in the layout and routes clicks on
 * the back and commit views to target.onClick. The constructor does all binding at once. unbind
 * undoes it: it clears the fields and listeners so the activity no longer holds the views.
 */
package com.business.zhi20.v2.view.refund;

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

public class ReturnOtherApplyActivity_ViewBinding<T extends ReturnOtherApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View view2131299306;

  private View view2131296539;

  @UiThread
  public ReturnOtherApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when a view is missing or of the wrong type, naming the field
    // in the message.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.order_recyclerView = Utils.findRequiredViewAsType(source, R.id.return_other_order_recyclerView, "field 'order_recyclerView'", RecyclerView.class);
    target.return_other_order_money = Utils.findRequiredViewAsType(source, R.id.return_other_order_money, "field 'return_other_order_money'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.other_apply_img_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.other_apply_text = Utils.findRequiredViewAsType(source, R.id.other_apply_text, "field 'other_apply_text'", TextView.class);
    target.other_apply_editText = Utils.findRequiredViewAsType(source, R.id.other_apply_editText, "field 'other_apply_editText'", EditText.class);
    target.other_apply_text_num = Utils.findRequiredViewAsType(source, R.id.other_apply_text_num, "field 'other_apply_text_num'", TextView.class);
    target.other_apply_img_text = Utils.findRequiredViewAsType(source, R.id.other_apply_img_text, "field 'other_apply_img_text'", TextView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Can succeed only once; a second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.order_recyclerView = null;
    target.return_other_order_money = null;
    target.recyclerView = null;
    target.other_apply_text = null;
    target.other_apply_editText = null;
    target.other_apply_text_num = null;
    target.other_apply_img_text = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;

    this.target = null;
  }
}
