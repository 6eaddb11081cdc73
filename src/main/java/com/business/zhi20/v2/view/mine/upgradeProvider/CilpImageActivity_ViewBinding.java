/*
 * Binds CilpImageActivity's status bar view and crop layout. Taps on the cancel and finish buttons
 * go through debounced listeners to the activity's onClick. unbind clears all of these and throws
 * if it is called a second time.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.cilpimage.CilpImageLayout;

public class CilpImageActivity_ViewBinding<T extends CilpImageActivity> implements Unbinder {
  protected T target;

  private View btnCancelView;

  private View btnFinishView;

  /**
   * The imported R is commonlib's, so topView is looked up there; the other ids are fully
   * qualified with the app's R. A missing id throws IllegalStateException.
   */
  @UiThread
  public CilpImageActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.layout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.cilp_layout, "field 'layout'", CilpImageLayout.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_cancel, "method 'onClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_finish, "method 'onClick'");
    btnFinishView = view;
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
    // target is nulled last, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewStatusBar = null;
    target.layout = null;

    // Listeners are detached before the references are dropped, so the buttons stop holding the
    // activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnFinishView.setOnClickListener(null);
    btnFinishView = null;

    this.target = null;
  }
}
