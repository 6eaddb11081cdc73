/*
 * Binds the identity area fragment's three option rows, their icons and the commit button with
 * Butter Knife, and sends taps on the rows and the button to the fragment's single onClick method.
 * Each clickable view is looked up once, cast to its field type, stored in a private field and
 * given a debouncing listener. The three icon views are bound only as fields. unbind must run once
 * per binding: it nulls the fragment's bound fields, clears the four listeners and releases the
 * target.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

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

public class BusinessIdentityAreaFragment_ViewBinding<T extends BusinessIdentityAreaFragment> implements Unbinder {
  /**
   * Fragment that receives the views; a null value after unbind is how a second release is
   * rejected.
   */
  protected T target;

  /**
   * This field and the three after it keep each clickable view so that unbind can remove its
   * listener after the fragment's own field is cleared.
   */
  private View rltSelectChinaView;

  private View rltSelectGATView;

  private View rltSelectAbroadView;

  private View tvCommitView;

  @UiThread
  public BusinessIdentityAreaFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each row is looked up untyped first because the same instance serves both as the
    // RelativeLayout field and as the click source.
    view = Utils.findRequiredView(source, R.id.rltSelectChina, "field 'rltSelectChina' and method 'onClick'");
    target.rltSelectChina = Utils.castView(view, R.id.rltSelectChina, "field 'rltSelectChina'", RelativeLayout.class);
    rltSelectChinaView = view;
    // All four listeners forward to one onClick, which must branch on the view id; the debouncing
    // base class drops a click that arrives too soon after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The icon is bound without a listener; the fragment only changes its image.
    target.ivSelectChina = Utils.findRequiredViewAsType(source, R.id.ivSelectChina, "field 'ivSelectChina'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltSelectGAT, "field 'rltSelectGAT' and method 'onClick'");
    target.rltSelectGAT = Utils.castView(view, R.id.rltSelectGAT, "field 'rltSelectGAT'", RelativeLayout.class);
    rltSelectGATView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectGAT = Utils.findRequiredViewAsType(source, R.id.ivSelectGAT, "field 'ivSelectGAT'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rltSelectAbroad, "field 'rltSelectAbroad' and method 'onClick'");
    target.rltSelectAbroad = Utils.castView(view, R.id.rltSelectAbroad, "field 'rltSelectAbroad'", RelativeLayout.class);
    rltSelectAbroadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSelectAbroad = Utils.findRequiredViewAsType(source, R.id.ivSelectAbroad, "field 'ivSelectAbroad'", ImageView.class);
    // The commit view is bound like the rows, so a tap on it reaches the same onClick and is told
    // apart by its id.
    view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    // Throws on a repeated unbind instead of failing later on the private view references, which
    // the first call already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields matters because the fragment's EventBus handler treats a null tvCommit
    // as the signal that views are unbound.
    target.rltSelectChina = null;
    target.ivSelectChina = null;
    target.rltSelectGAT = null;
    target.ivSelectGAT = null;
    target.rltSelectAbroad = null;
    target.ivSelectAbroad = null;
    target.tvCommit = null;

    // Removing each listener breaks the link from a surviving view back to the fragment.
    rltSelectChinaView.setOnClickListener(null);
    rltSelectChinaView = null;
    rltSelectGATView.setOnClickListener(null);
    rltSelectGATView = null;
    rltSelectAbroadView.setOnClickListener(null);
    rltSelectAbroadView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;

    this.target = null;
  }
}
