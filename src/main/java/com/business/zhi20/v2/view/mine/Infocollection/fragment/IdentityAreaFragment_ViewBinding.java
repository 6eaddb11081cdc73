/*
 * Binds the fragment's three region rows, their check icons and the commit view to its fields, and
 * sends taps on the rows and the commit view to its onClick. The constructor finds each required
 * view by id and casts it to the field's type. It keeps each clickable view so unbind can remove
 * its listener. unbind then clears the fields and drops target, so it may run only once after
 * construction.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class IdentityAreaFragment_ViewBinding<T extends IdentityAreaFragment> implements Unbinder {
  /**
   * Non-null between construction and the end of unbind; unbind relies on that to reject a second
   * call.
   */
  protected T target;

  /**
   * This field and the three below it hold the views that got listeners, so unbind can detach them
   * without a second lookup.
   */
  private View view2131299296;

  private View view2131299297;

  private View view2131299295;

  private View view2131300205;

  @UiThread
  public IdentityAreaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row is both a field and a click target, so one lookup supplies the cast field and the
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.rltSelectChina, "field 'rltSelectChina' and method 'onClick'");
    target.rltSelectChina = Utils.castView(view, R.id.rltSelectChina, "field 'rltSelectChina'", RelativeLayout.class);
    view2131299296 = view;
    // The debouncing listener discards taps that arrive while an earlier tap is being handled, so
    // a double tap selects or submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The icons are bound as fields only and have no click handling of their own.
    target.ivSelectChina = Utils.findRequiredViewAsType(source, R.id.ivSelectChina, "field 'ivSelectChina'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltSelectGAT, "field 'rltSelectGAT' and method 'onClick'");
    target.rltSelectGAT = Utils.castView(view, R.id.rltSelectGAT, "field 'rltSelectGAT'", RelativeLayout.class);
    view2131299297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectGAT = Utils.findRequiredViewAsType(source, R.id.ivSelectGAT, "field 'ivSelectGAT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltSelectAbroad, "field 'rltSelectAbroad' and method 'onClick'");
    target.rltSelectAbroad = Utils.castView(view, R.id.rltSelectAbroad, "field 'rltSelectAbroad'", RelativeLayout.class);
    view2131299295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivSelectAbroad = Utils.findRequiredViewAsType(source, R.id.ivSelectAbroad, "field 'ivSelectAbroad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    view2131300205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared only at the end of this method, so a second call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltSelectChina = null;
    target.ivSelectChina = null;
    target.rltSelectGAT = null;
    target.ivSelectGAT = null;
    target.rltSelectAbroad = null;
    target.ivSelectAbroad = null;
    target.tvCommit = null;

    // Each listener captures target, so it is removed before the view reference is dropped to let
    // the fragment be released.
    view2131299296.setOnClickListener(null);
    view2131299296 = null;
    view2131299297.setOnClickListener(null);
    view2131299297 = null;
    view2131299295.setOnClickListener(null);
    view2131299295 = null;
    view2131300205.setOnClickListener(null);
    view2131300205 = null;

    this.target = null;
  }
}
