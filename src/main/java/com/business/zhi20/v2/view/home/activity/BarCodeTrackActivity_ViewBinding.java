/*
 * Connects the track activity's eleven annotated fields to views in the inflated layout and routes
 * both back controls to its onClick method. Every lookup is required, so a layout lacking any of
 * these ids fails at bind time. unbind detaches both click listeners and clears every field. A
 * second unbind call throws.
 */
package com.business.zhi20.v2.view.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.home.BarCodeOrderDetailView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class BarCodeTrackActivity_ViewBinding<T extends BarCodeTrackActivity> implements Unbinder {
  protected T target;

  /**
   * The two back views are stored so unbind can remove their listeners later.
   */
  private View view2131297286;

  private View view2131301802;

  @UiThread
  public BarCodeTrackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.titleGroup = Utils.findRequiredViewAsType(source, R.id.titleGroup, "field 'titleGroup'", ViewGroup.class);
    // A plain required-view lookup with no cast is enough here, because topView is declared as
    // View.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.top_goodImg = Utils.findRequiredViewAsType(source, R.id.top_goodImg, "field 'top_goodImg'", ImageView.class);
    target.top_goodName = Utils.findRequiredViewAsType(source, R.id.top_goodName, "field 'top_goodName'", TextView.class);
    target.top_code_1 = Utils.findRequiredViewAsType(source, R.id.top_code_1, "field 'top_code_1'", TextView.class);
    target.top_code_title_1 = Utils.findRequiredViewAsType(source, R.id.top_code_title_1, "field 'top_code_title_1'", TextView.class);
    target.top_code_2 = Utils.findRequiredViewAsType(source, R.id.top_code_2, "field 'top_code_2'", TextView.class);
    target.barCodeOrderDetailView = Utils.findRequiredViewAsType(source, R.id.barCodeDetailView, "field 'barCodeOrderDetailView'", BarCodeOrderDetailView.class);
    view2131297286 = Utils.findRequiredView(source, R.id.goBack, "method 'onClick'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view2131297286.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second back control routes to the same onClick, which finishes the screen for either id.
    view2131301802 = Utils.findRequiredView(source, R.id.whiteBack, "method 'onClick'");
    view2131301802.setOnClickListener(new DebouncingOnClickListener() {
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
    // Guards against a second unbind after the target reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.typeLayout = null;
    target.appBarLayout = null;
    target.titleGroup = null;
    target.topView = null;
    target.top_goodImg = null;
    target.top_goodName = null;
    target.top_code_1 = null;
    target.top_code_title_1 = null;
    target.top_code_2 = null;
    target.barCodeOrderDetailView = null;

    // Both listeners capture target, so they are removed before the view references are dropped.
    view2131297286.setOnClickListener(null);
    view2131297286 = null;
    view2131301802.setOnClickListener(null);
    view2131301802 = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
