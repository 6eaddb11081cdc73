/*
 * Binds the add-location screen's views to fields of an AddLocationActivity and sends clicks from
 * six views to its single onViewClicked handler, passing the clicked View itself. Ten views become
 * fields. Of the clickable ones, only btn_identify is also stored in a field; the back area, the
 * three region rows and the commit button are bound for clicks alone. The constructor does all
 * lookups against source up front, and unbind undoes them once, leaving neither the activity nor
 * the binding with view references.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.MyClickButton;

public class AddLocationActivity_ViewBinding<T extends AddLocationActivity> implements Unbinder {
  /**
   * unbind clears this at its end; a null here makes a repeated unbind throw.
   */
  protected T target;

  /**
   * These six View fields exist only so unbind can strip each click listener; for views bound for
   * clicks alone, they are the binding's only reference to them.
   */
  private View rltBackView;

  private View lltChineseMainlandView;

  private View lltChineseHmtView;

  private View lltAbroadView;

  private View btnCommitView;

  private View btnIdentifyView;

  /**
   * Any required view that is missing or of another type makes the constructor throw, with the
   * field or method name in its message, so the layout must contain all fifteen ids looked up
   * here. target is final because every listener captures it.
   */
  @UiThread
  public AddLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.iv_chinese_mainland = Utils.findRequiredViewAsType(source, R.id.iv_chinese_mainland, "field 'iv_chinese_mainland'", ImageView.class);
    target.iv_chinese_hmt = Utils.findRequiredViewAsType(source, R.id.iv_chinese_hmt, "field 'iv_chinese_hmt'", ImageView.class);
    target.llt_abroad = Utils.findRequiredViewAsType(source, R.id.iv_abroad, "field 'llt_abroad'", ImageView.class);
    target.rlv_add_or_edit_location = Utils.findRequiredViewAsType(source, R.id.rlv_add_or_edit_location, "field 'rlv_add_or_edit_location'", RecyclerView.class);
    target.tv_default_address = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'tv_default_address'", TextView.class);
    // The toggle is typed as the common library's MyClickButton, so the lookup fails if the layout
    // declares an incompatible class for slideSwitch_toggle.
    target.mSlideSwitchToggle = Utils.findRequiredViewAsType(source, R.id.slideSwitch_toggle, "field 'mSlideSwitchToggle'", MyClickButton.class);
    target.identify_layout = Utils.findRequiredViewAsType(source, R.id.identify_layout, "field 'identify_layout'", LinearLayout.class);
    target.identify_addressText = Utils.findRequiredViewAsType(source, R.id.identify_addressText, "field 'identify_addressText'", EditText.class);
    // btn_identify is both stored on the activity and clickable, so it goes through
    // findRequiredView plus castView rather than findRequiredViewAsType, keeping the raw View for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.btn_identify, "field 'btn_identify' and method 'onViewClicked'");
    target.btn_identify = Utils.castView(view, R.id.btn_identify, "field 'btn_identify'", Button.class);
    btnIdentifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rlt_back comes from the common library's resources
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onViewClicked'");
    rltBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three region rows share onViewClicked with the buttons; the handler receives the row
    // itself as v.
    view = Utils.findRequiredView(source, R.id.llt_chinese_mainland, "method 'onViewClicked'");
    lltChineseMainlandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_chinese_hmt, "method 'onViewClicked'");
    lltChineseHmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llt_abroad, "method 'onViewClicked'");
    lltAbroadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls the ten view fields first, then detaches and drops the six listened-to views, and
   * finally the target; a second call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.iv_chinese_mainland = null;
    target.iv_chinese_hmt = null;
    target.llt_abroad = null;
    target.rlv_add_or_edit_location = null;
    target.tv_default_address = null;
    target.mSlideSwitchToggle = null;
    target.identify_layout = null;
    target.identify_addressText = null;
    target.btn_identify = null;

    btnIdentifyView.setOnClickListener(null);
    btnIdentifyView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    lltChineseMainlandView.setOnClickListener(null);
    lltChineseMainlandView = null;
    lltChineseHmtView.setOnClickListener(null);
    lltChineseHmtView = null;
    lltAbroadView.setOnClickListener(null);
    lltAbroadView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;

    this.target = null;
  }
}
