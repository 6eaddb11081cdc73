/*
 * ButterKnife-style binding for SelectIdentityActivity. The constructor looks up every view in
 * source and assigns it to the matching field on the activity. Five of them — back, logout, the
 * two cards and commit — also get debounced listeners that forward to target.onClick; the image
 * and text views inside the cards are only assigned. unbind clears all twelve fields, detaches the
 * five listeners and drops the target.
 */
package com.business.zhi20.v2.login.activity;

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

public class SelectIdentityActivity_ViewBinding<T extends SelectIdentityActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these five fields holds one clickable view, so unbind can remove its listener later.
   */
  private View view2131299306;

  private View view2131301293;

  private View view2131299292;

  private View view2131299298;

  private View view2131300205;

  @UiThread
  public SelectIdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back view is both a field and a click source. It is found once, cast for the field, then
    // stored for unbind.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    view2131299306 = view;
    // Debouncing drops quick repeat taps. On the back view this avoids starting loadAllTips
    // several times from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The logout entry, which initData shows or hides depending on the "isEndSelect" preference.
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    view2131301293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is bound as a field only and takes no clicks.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Tapping this card sets the retail identity through target.onClick.
    view = Utils.findRequiredView(source, R.id.rltRetailUser, "field 'rltRetailUser' and method 'onClick'");
    target.rltRetailUser = Utils.castView(view, R.id.rltRetailUser, "field 'rltRetailUser'", RelativeLayout.class);
    view2131299292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These inner views only change colour and image when a card is selected, so they get no
    // listeners.
    target.ivRetailUser = Utils.findRequiredViewAsType(source, R.id.ivRetailUser, "field 'ivRetailUser'", ImageView.class);
    target.tvRetailUserTitle = Utils.findRequiredViewAsType(source, R.id.tvRetailUserTitle, "field 'tvRetailUserTitle'", TextView.class);
    target.tvRetailUserContent = Utils.findRequiredViewAsType(source, R.id.tvRetailUserContent, "field 'tvRetailUserContent'", TextView.class);
    // Tapping this card sets the service-provider identity through target.onClick.
    view = Utils.findRequiredView(source, R.id.rltServiceProvider, "field 'rltServiceProvider' and method 'onClick'");
    target.rltServiceProvider = Utils.castView(view, R.id.rltServiceProvider, "field 'rltServiceProvider'", RelativeLayout.class);
    view2131299298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivServiceProvider = Utils.findRequiredViewAsType(source, R.id.ivServiceProvider, "field 'ivServiceProvider'", ImageView.class);
    target.tvServiceProviderTitle = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderTitle, "field 'tvServiceProviderTitle'", TextView.class);
    target.tvServiceProviderContent = Utils.findRequiredViewAsType(source, R.id.tvServiceProviderContent, "field 'tvServiceProviderContent'", TextView.class);
    // Commit is bound both as a field, so its alpha can change, and as a click source that opens
    // the confirmation dialog.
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
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twelve bound fields are cleared, including those that only display content.
    target.rltBack = null;
    target.tv_right2 = null;
    target.mTvTitle = null;
    target.rltRetailUser = null;
    target.ivRetailUser = null;
    target.tvRetailUserTitle = null;
    target.tvRetailUserContent = null;
    target.rltServiceProvider = null;
    target.ivServiceProvider = null;
    target.tvServiceProviderTitle = null;
    target.tvServiceProviderContent = null;
    target.tvCommit = null;

    // Only the five views that received listeners are detached here, each followed by dropping its
    // stored reference.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301293.setOnClickListener(null);
    view2131301293 = null;
    view2131299292.setOnClickListener(null);
    view2131299292 = null;
    view2131299298.setOnClickListener(null);
    view2131299298 = null;
    view2131300205.setOnClickListener(null);
    view2131300205 = null;

    // Dropping the target last is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}
