/*
 * Fills the four bound fields of an InfoRegistrationTemporaryActivity from a root view and
 * forwards clicks on the confirm button and the back view to its onClick. The views that get
 * listeners are kept in private fields so unbind can remove them. unbind also nulls the activity's
 * fields and then its own target, so a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class InfoRegistrationTemporaryActivity_ViewBinding<T extends InfoRegistrationTemporaryActivity> implements Unbinder {
  /**
   * Set to null by unbind; the null check there relies on it.
   */
  protected T target;

  /**
   * Holds the confirm button so its listener can be removed on unbind.
   */
  private View view2131296543;

  private View view2131299306;

  @UiThread
  public InfoRegistrationTemporaryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.et_input_username = Utils.findRequiredViewAsType(source, R.id.et_input_username, "field 'et_input_username'", EditText.class);
    target.et_input_id_card = Utils.findRequiredViewAsType(source, R.id.et_input_id_card, "field 'et_input_id_card'", EditText.class);
    // The confirm button is found once and used both as the btn_confirm field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    view2131296543 = view;
    // The debounced listener drops a click that arrives before the previous one is handled, so a
    // fast double tap cannot reach onClick twice and submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back id comes from the common library's R class, so the layout must include the shared
    // view that has it.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.et_input_username = null;
    target.et_input_id_card = null;
    target.btn_confirm = null;

    // Removing the listeners stops these views from holding listeners that capture the activity.
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
