/*
 * Binds AplyPasswordDialog's views using ButterKnife helpers. The constructor looks up each
 * annotated view in the inflated layout, stores it in the dialog's fields and wires the three
 * @OnClick views to onClick; unbind undoes all of it. Lookups are required, so a missing id or
 * wrong view type fails at bind time instead of leaving a null field.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class AplyPasswordDialog_ViewBinding<T extends AplyPasswordDialog> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners.
   */
  private View view2131427666;

  private View view2131428152;

  private View view2131428200;

  @UiThread
  public AplyPasswordDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.gv_keybord, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_close, "field 'layoutClose' and method 'onClick'");
    target.layoutClose = Utils.castView(view, R.id.layout_close, "field 'layoutClose'", RelativeLayout.class);
    view2131427666 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pws, "field 'tvFrogetPws' and method 'onClick'");
    target.tvFrogetPws = Utils.castView(view, R.id.tv_forget_pws, "field 'tvFrogetPws'", TextView.class);
    view2131428152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pws_error_number, "field 'tvPwsErrorNumber' and method 'onClick'");
    target.tvPwsErrorNumber = Utils.castView(view, R.id.tv_pws_error_number, "field 'tvPwsErrorNumber'", TextView.class);
    view2131428200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Order matters: tv_pass1 to tv_pass6 become indices 0 to 5. That is the order the dialog
    // fills the boxes, and index 5 is the box its watcher observes.
    target.tvList = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.tv_pass1, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_pass2, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_pass3, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_pass4, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_pass5, "field 'tvList'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv_pass6, "field 'tvList'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.layoutClose = null;
    target.tvFrogetPws = null;
    target.tvPwsErrorNumber = null;
    target.tvList = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the dialog.
    view2131427666.setOnClickListener(null);
    view2131427666 = null;
    view2131428152.setOnClickListener(null);
    view2131428152 = null;
    view2131428200.setOnClickListener(null);
    view2131428200 = null;

    this.target = null;
  }
}
