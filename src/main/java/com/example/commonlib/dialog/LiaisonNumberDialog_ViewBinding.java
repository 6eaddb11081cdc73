package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

/**
 * Binds LiaisonNumberDialog's views by id onto its fields and routes taps on the commit and cancel
 * views into the dialog's onClick through debouncing listeners. The constructor does every lookup
 * up front and throws on any missing view. unbind undoes each binding and may run only once per
 * instance.
 */
public class LiaisonNumberDialog_ViewBinding<T extends LiaisonNumberDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the commit view so unbind can remove its click listener.
   */
  private View view2131428075;

  /**
   * Holds the cancel view so unbind can remove its click listener.
   */
  private View view2131428072;

  @UiThread
  public LiaisonNumberDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is not found, so a layout
    // missing any of these views fails here rather than at first use.
    target.tvLiaisonNumber = Utils.findRequiredViewAsType(source, R.id.tvLiaisonNumber, "field 'tvLiaisonNumber'", TextView.class);
    target.tvNameContent = Utils.findRequiredViewAsType(source, R.id.tvNameContent, "field 'tvNameContent'", TextView.class);
    target.tvBankNumContent = Utils.findRequiredViewAsType(source, R.id.tvBankNameContent, "field 'tvBankNumContent'", TextView.class);
    target.tvBankContent = Utils.findRequiredViewAsType(source, R.id.tvBankContent, "field 'tvBankContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131428075 = view;
    // The debouncing listener lets one click through and drops others until it re-enables, so a
    // quick double tap on commit sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    view2131428072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.evLiaisonNumber = Utils.findRequiredViewAsType(source, R.id.evLiaisonNumber, "field 'evLiaisonNumber'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLiaisonNumber = null;
    target.tvNameContent = null;
    target.tvBankNumContent = null;
    target.tvBankContent = null;
    target.tvCommit = null;
    target.tvCancel = null;
    target.evLiaisonNumber = null;

    // Removing the listeners drops the views' references to the dialog that the listeners hold.
    view2131428075.setOnClickListener(null);
    view2131428075 = null;
    view2131428072.setOnClickListener(null);
    view2131428072 = null;

    this.target = null;
  }
}
