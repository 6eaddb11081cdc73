/*
 * Binds the views of a PromoteFragment layout into the fragment's fields and wires one click
 * handler, following the ButterKnife Unbinder contract. The constructor looks up each required
 * view by id from the given root and casts it to the field's type. Later, unbind nulls those same
 * fields, detaches the click listener and clears the stored target. Calls must come in that order:
 * construct once with an inflated view, then unbind exactly once, because a second unbind throws.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.NoScrollViewPager;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PromoteFragment_ViewBinding<T extends PromoteFragment> implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields; it is null after unbinding, which is how
   * a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept apart from the fragment's own field so its listener can still be removed in unbind after
   * the fragment's reference has been nulled.
   */
  private View dataKanban;

  @UiThread
  public PromoteFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.promote_banner, "field 'mBanner'", Banner.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.promote_tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.promote_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.rlvPromoteTitle = Utils.findRequiredViewAsType(source, R.id.rlv_promote_title, "field 'rlvPromoteTitle'", HorizontalRecyclerView.class);
    target.rlvPromoteSecondaryTitle = Utils.findRequiredViewAsType(source, R.id.rlv_promote_secondary_title, "field 'rlvPromoteSecondaryTitle'", HorizontalRecyclerView.class);
    target.pageStatusView = Utils.findRequiredViewAsType(source, R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
    target.tvRegisterNum = Utils.findRequiredViewAsType(source, R.id.tv_register_num, "field 'tvRegisterNum'", TextView.class);
    target.tvWeightLoss = Utils.findRequiredViewAsType(source, R.id.tv_weight_loss, "field 'tvWeightLoss'", TextView.class);
    target.tvFatLoss = Utils.findRequiredViewAsType(source, R.id.tv_fat_loss, "field 'tvFatLoss'", TextView.class);
    target.tvCumulativeScheme = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_scheme, "field 'tvCumulativeScheme'", TextView.class);
    // findRequiredView fails if the id is missing, and the description names both the field and
    // onClick so the error says which binding needed the view.
    view = Utils.findRequiredView(source, R.id.data_kan_ban, "field 'dataKanban' and method 'onClick'");
    // castView reuses the view already found rather than looking it up a second time.
    target.dataKanban = Utils.castView(view, R.id.data_kan_ban, "field 'dataKanban'", ConstraintLayout.class);
    dataKanban = view;
    // DebouncingOnClickListener drops further clicks that arrive before the first one is handled,
    // so a rapid double tap forwards only one onClick to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewStatusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'viewStatusBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.smartRefreshLayout = null;
    target.appBarLayout = null;
    target.mBanner = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rlvPromoteTitle = null;
    target.rlvPromoteSecondaryTitle = null;
    target.pageStatusView = null;
    target.tvRegisterNum = null;
    target.tvWeightLoss = null;
    target.tvFatLoss = null;
    target.tvCumulativeScheme = null;
    target.dataKanban = null;
    target.viewStatusBar = null;

    // Uses the private copy because target.dataKanban was set to null just above.
    dataKanban.setOnClickListener(null);
    dataKanban = null;

    this.target = null;
  }
}
