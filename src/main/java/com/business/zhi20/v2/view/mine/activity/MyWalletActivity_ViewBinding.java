/*
 * Binds MyWalletActivity's views and click handling from a root view. The back button and two
 * wallet rows are needed both as fields and as click targets, so each is found once, cast to its
 * field type and given a debouncing listener. The yiwen row only gets a listener, and the rest are
 * plain field lookups. Every listener forwards to the activity's onClick. unbind nulls all eleven
 * fields, detaches the four listeners and clears the target, throwing if called twice.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listeners; three of these views are also stored on the
   * activity, but the yiwen row is not.
   */
  private View viewIvBack;

  private View viewLineWallet;

  private View viewLineWalletCard;

  private View viewLineWalletYiwen;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_my_wallet, "field 'recyclerView'", RecyclerView.class);
    // One findRequiredView serves both the field and the listener. castView then checks the type
    // and throws IllegalStateException if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_wallet, "field 'lineWallet' and method 'onClick'");
    target.lineWallet = Utils.castView(view, R.id.line_wallet, "field 'lineWallet'", LinearLayout.class);
    viewLineWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_wallet_card, "field 'lineWalletCard' and method 'onClick'");
    target.lineWalletCard = Utils.castView(view, R.id.line_wallet_card, "field 'lineWalletCard'", LinearLayout.class);
    viewLineWalletCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Stored as a plain View with no type check, so any view class under these ids is accepted.
    target.titleLayout = Utils.findRequiredView(source, R.id.titleLayout, "field 'titleLayout'");
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
    target.ra1 = Utils.findRequiredViewAsType(source, R.id.ra1, "field 'ra1'", RadioButton.class);
    target.ra2 = Utils.findRequiredViewAsType(source, R.id.ra2, "field 'ra2'", RadioButton.class);
    // Only the listener is bound here; the activity has no field for this row.
    view = Utils.findRequiredView(source, R.id.line_wallet_yiwen, "method 'onClick'");
    viewLineWalletYiwen = view;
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
    // Reading target into a local first lets the null check catch a second unbind before any field
    // is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.recyclerView = null;
    target.ivBack = null;
    target.lineWallet = null;
    target.lineWalletCard = null;
    target.smartRefresh = null;
    target.appBarLayout = null;
    target.viewPager = null;
    target.titleLayout = null;
    target.viewStatusBar = null;
    target.ra1 = null;
    target.ra2 = null;

    // The private view references still hold these views after the activity fields are cleared, so
    // the listeners can be removed in this order.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLineWallet.setOnClickListener(null);
    viewLineWallet = null;
    viewLineWalletCard.setOnClickListener(null);
    viewLineWalletCard = null;
    viewLineWalletYiwen.setOnClickListener(null);
    viewLineWalletYiwen = null;

    this.target = null;
  }
}
