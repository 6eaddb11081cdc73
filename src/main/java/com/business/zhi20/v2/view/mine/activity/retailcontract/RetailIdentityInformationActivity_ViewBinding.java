/*
 * Connects the views of a retail identity form to fields of RetailIdentityInformationActivity,
 * routes their taps to its onClick, and undoes that wiring on unbind. The constructor looks up
 * each view by id in the source view and assigns typed references to the target's fields. It also
 * keeps its own references to the six clickable views so their listeners can be removed later.
 * unbind may run only once after construction: it nulls the target's fields, detaches every stored
 * listener and drops the target, and a second call throws.
 */
package com.business.zhi20.v2.view.mine.activity.retailcontract;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class RetailIdentityInformationActivity_ViewBinding<T extends RetailIdentityInformationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener.
   */
  private View viewIdentityCardImg1;

  private View viewIdentityCardImg2;

  private View viewIdentityCardImg3;

  private View viewBtnCommit;

  private View viewRltBack;

  /**
   * The fourth card image gets a click listener but, unlike images 1 to 3, is not stored on the
   * target, so this field is the only reference the binding has to it.
   */
  private View viewIdentityCardImg4;

  @UiThread
  public RetailIdentityInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if source has no view with that id or the view has another
    // type, so the layout must contain every id used below.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string is used only in the exception message when the lookup fails.
    view = Utils.findRequiredView(source, R.id.retail_identityCard_img_1, "field 'retail_identityCard_img_1' and method 'onClick'");
    target.retail_identityCard_img_1 = Utils.castView(view, R.id.retail_identityCard_img_1, "field 'retail_identityCard_img_1'", ImageView.class);
    viewIdentityCardImg1 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view here shares target.onClick, which must tell them apart by view id.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.retail_identityCard_img_2, "field 'retail_identityCard_img_2' and method 'onClick'");
    target.retail_identityCard_img_2 = Utils.castView(view, R.id.retail_identityCard_img_2, "field 'retail_identityCard_img_2'", ImageView.class);
    viewIdentityCardImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.retail_identityCard_img_3, "field 'retail_identityCard_img_3' and method 'onClick'");
    target.retail_identityCard_img_3 = Utils.castView(view, R.id.retail_identityCard_img_3, "field 'retail_identityCard_img_3'", ImageView.class);
    viewIdentityCardImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.retail_identityCard_img_1_icon = Utils.findRequiredViewAsType(source, R.id.retail_identityCard_img_1_icon, "field 'retail_identityCard_img_1_icon'", ImageView.class);
    target.retail_identityCard_img_2_icon = Utils.findRequiredViewAsType(source, R.id.retail_identityCard_img_2_icon, "field 'retail_identityCard_img_2_icon'", ImageView.class);
    target.retail_identityCard_img_3_icon = Utils.findRequiredViewAsType(source, R.id.retail_identityCard_img_3_icon, "field 'retail_identityCard_img_3_icon'", ImageView.class);
    target.retail_realname_text = Utils.findRequiredViewAsType(source, R.id.retail_realname_text, "field 'retail_realname_text'", TextView.class);
    target.retail_realname_edit = Utils.findRequiredViewAsType(source, R.id.retail_realname_edit, "field 'retail_realname_edit'", EditText.class);
    target.retail_identityCard_text = Utils.findRequiredViewAsType(source, R.id.retail_identityCard_text, "field 'retail_identityCard_text'", TextView.class);
    target.retail_identityCard_edit = Utils.findRequiredViewAsType(source, R.id.retail_identityCard_edit, "field 'retail_identityCard_edit'", EditText.class);
    target.retail_phone_text = Utils.findRequiredViewAsType(source, R.id.retail_phone_text, "field 'retail_phone_text'", TextView.class);
    target.retail_phone_edit = Utils.findRequiredViewAsType(source, R.id.retail_phone_edit, "field 'retail_phone_edit'", EditText.class);
    target.retail_text_title = Utils.findRequiredViewAsType(source, R.id.retail_text_title, "field 'retail_text_title'", TextView.class);
    // The back button id comes from the commonlib module's resources, not this module's R; only
    // its click is bound, with no field on the target.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    viewRltBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.retail_identityCard_img_4, "method 'onClick'");
    viewIdentityCardImg4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the clears below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's references lets the views be released while the activity object may
    // still be alive.
    target.mTvTitle = null;
    target.retail_identityCard_img_1 = null;
    target.retail_identityCard_img_2 = null;
    target.retail_identityCard_img_3 = null;
    target.retail_identityCard_img_1_icon = null;
    target.retail_identityCard_img_2_icon = null;
    target.retail_identityCard_img_3_icon = null;
    target.retail_realname_text = null;
    target.retail_realname_edit = null;
    target.retail_identityCard_text = null;
    target.retail_identityCard_edit = null;
    target.retail_phone_text = null;
    target.retail_phone_edit = null;
    target.retail_text_title = null;

    // Each anonymous listener captured target, so removing it from the view breaks that hold as
    // well.
    viewIdentityCardImg1.setOnClickListener(null);
    viewIdentityCardImg1 = null;
    viewIdentityCardImg2.setOnClickListener(null);
    viewIdentityCardImg2 = null;
    viewIdentityCardImg3.setOnClickListener(null);
    viewIdentityCardImg3 = null;
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
    viewIdentityCardImg4.setOnClickListener(null);
    viewIdentityCardImg4 = null;

    // Marks the binding as cleared so a second unbind throws.
    this.target = null;
  }
}
