/*
 * Connects the activity's @BindView fields and its @OnClick handler to views found in the source
 * view, under ButterKnife's Unbinder contract. The constructor looks up each required view and
 * casts it to the field type. For each of the four clickable views, it also keeps the view and
 * attaches a DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it
 * nulls every field, detaches the four listeners and clears target, so a second call throws.
 */
package com.business.zhi20.v2.view.refund;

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

import com.business.zhi20.v2.R;

/**
 * The type parameter lets a subclass of the activity reuse this binding.
 */
public class ReturnAuthenticationInformationActivity_ViewBinding<T extends ReturnAuthenticationInformationActivity> implements Unbinder {
  protected T target;

  /**
   * The four view fields hold the clickable views so that unbind can detach their listeners; each
   * is set in the constructor.
   */
  private View view2131299306;

  private View view2131296539;

  private View view2131296383;

  private View view2131296381;

  @UiThread
  public ReturnAuthenticationInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field description appears in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.apply_ID_text = Utils.findRequiredViewAsType(source, R.id.apply_ID_text, "field 'apply_ID_text'", TextView.class);
    target.apply_name_text = Utils.findRequiredViewAsType(source, R.id.apply_name_text, "field 'apply_name_text'", TextView.class);
    target.apply_kucun_text = Utils.findRequiredViewAsType(source, R.id.apply_kucun_text, "field 'apply_kucun_text'", TextView.class);
    target.apply_realname_text = Utils.findRequiredViewAsType(source, R.id.apply_realname_text, "field 'apply_realname_text'", TextView.class);
    target.apply_realname_edit = Utils.findRequiredViewAsType(source, R.id.apply_realname_edit, "field 'apply_realname_edit'", EditText.class);
    target.apply_identityCard_text = Utils.findRequiredViewAsType(source, R.id.apply_identityCard_text, "field 'apply_identityCard_text'", TextView.class);
    target.apply_identityCard_edit = Utils.findRequiredViewAsType(source, R.id.apply_identityCard_edit, "field 'apply_identityCard_edit'", EditText.class);
    // Each ID-card image is both a bound field and a click source. It is found once, cast for the
    // field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.apply_identityCard_img_1, "field 'apply_identityCard_img_1' and method 'onClick'");
    target.apply_identityCard_img_1 = Utils.castView(view, R.id.apply_identityCard_img_1, "field 'apply_identityCard_img_1'", ImageView.class);
    view2131296381 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_identityCard_img_2, "field 'apply_identityCard_img_2' and method 'onClick'");
    target.apply_identityCard_img_2 = Utils.castView(view, R.id.apply_identityCard_img_2, "field 'apply_identityCard_img_2'", ImageView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.apply_identityCard_img_1_icon = Utils.findRequiredViewAsType(source, R.id.apply_identityCard_img_1_icon, "field 'apply_identityCard_img_1_icon'", ImageView.class);
    target.apply_identityCard_img_2_icon = Utils.findRequiredViewAsType(source, R.id.apply_identityCard_img_2_icon, "field 'apply_identityCard_img_2_icon'", ImageView.class);
    target.apply_reason_text = Utils.findRequiredViewAsType(source, R.id.apply_reason_text, "field 'apply_reason_text'", TextView.class);
    target.apply_reason_editText = Utils.findRequiredViewAsType(source, R.id.apply_reason_editText, "field 'apply_reason_editText'", EditText.class);
    target.apply_reason_text_num = Utils.findRequiredViewAsType(source, R.id.apply_reason_text_num, "field 'apply_reason_text_num'", TextView.class);
    target.apply_card_text = Utils.findRequiredViewAsType(source, R.id.apply_card_text, "field 'apply_card_text'", TextView.class);
    target.apply_img_list_text = Utils.findRequiredViewAsType(source, R.id.apply_img_list_text, "field 'apply_img_list_text'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.apply_img_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The back and commit views have no field, only a click listener routed into the same onClick
    // switch.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first because this.target is cleared only at the end.
    T target = this.target;
    // Stops a repeated unbind once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.apply_ID_text = null;
    target.apply_name_text = null;
    target.apply_kucun_text = null;
    target.apply_realname_text = null;
    target.apply_realname_edit = null;
    target.apply_identityCard_text = null;
    target.apply_identityCard_edit = null;
    target.apply_identityCard_img_1 = null;
    target.apply_identityCard_img_2 = null;
    target.apply_identityCard_img_1_icon = null;
    target.apply_identityCard_img_2_icon = null;
    target.apply_reason_text = null;
    target.apply_reason_editText = null;
    target.apply_reason_text_num = null;
    target.apply_card_text = null;
    target.apply_img_list_text = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // anonymous classes.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;

    // Clearing target is what makes a later unbind call throw.
    this.target = null;
  }
}
