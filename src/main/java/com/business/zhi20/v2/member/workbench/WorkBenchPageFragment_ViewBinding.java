/*
 * Binds the views of WorkBenchPageFragment's layout to its fields and sends clicks on nine views
 * to its onClick, then undoes both. The constructor looks up each id in the source view and casts
 * it into the matching target field. For clickable ids it also keeps the view in a private field
 * and attaches a debouncing listener that calls target.onClick with the clicked view. unbind must
 * run once, after construction, to null the fragment's fields and detach those listeners; a second
 * call throws. The constructor and unbind are both marked for the UI thread.
 */
package com.business.zhi20.v2.member.workbench;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.workbench.autoscrollUtil.AutoVerticalScrollWorkBenchViewSwitch;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class WorkBenchPageFragment_ViewBinding<T extends WorkBenchPageFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled; kept so unbind can clear them, and set to null there to mark
   * the bindings as cleared.
   */
  protected T target;

  /**
   * Each of the nine view fields keeps one view that has a click listener, so unbind can detach it
   * later; this one holds R.id.work_revenue_iv, and each of the others is assigned right after the
   * lookup of its id below.
   */
  private View view2131301813;

  private View view2131301621;

  private View view2131301811;

  private View view2131298259;

  private View view2131297170;

  private View view2131299656;

  private View view2131301615;

  private View view2131301616;

  private View view2131298586;

  @UiThread
  public WorkBenchPageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.sortRecyclerView = Utils.findRequiredViewAsType(source, R.id.sort_listView, "field 'sortRecyclerView'", RecyclerView.class);
    target.scrollViewSwitch = Utils.findRequiredViewAsType(source, R.id.scrollViewSwitch, "field 'scrollViewSwitch'", AutoVerticalScrollWorkBenchViewSwitch.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.work_banner, "field 'mBanner'", Banner.class);
    target.bottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.bottom_listView, "field 'bottomRecyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.headKey = Utils.findRequiredViewAsType(source, R.id.headKey, "field 'headKey'", ImageView.class);
    target.tv_invite_year = Utils.findRequiredViewAsType(source, R.id.tv_invite_year, "field 'tv_invite_year'", TextView.class);
    // Reused for each id that gets a click listener. For ids that also fill a field, the view is
    // first found untyped and then cast, so one lookup serves both the field and the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.work_revenue_iv, "field 'work_revenue_iv' and method 'onClick'");
    target.work_revenue_iv = Utils.castView(view, R.id.work_revenue_iv, "field 'work_revenue_iv'", ImageView.class);
    view2131301813 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled on the main thread, so a rapid double tap reaches onClick once. Every listener
    // here passes the clicked view to the single target.onClick, which must tell the ids apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDaySales = Utils.findRequiredViewAsType(source, R.id.tvDaySales, "field 'tvDaySales'", TextView.class);
    target.tvDaySalesUnit = Utils.findRequiredViewAsType(source, R.id.tvDaySalesUnit, "field 'tvDaySalesUnit'", TextView.class);
    target.tvMonthSales = Utils.findRequiredViewAsType(source, R.id.tvMonthSales, "field 'tvMonthSales'", TextView.class);
    target.tvMonthSalesUnit = Utils.findRequiredViewAsType(source, R.id.tvMonthSalesUnit, "field 'tvMonthSalesUnit'", TextView.class);
    target.tvAllSales = Utils.findRequiredViewAsType(source, R.id.tvAllSales, "field 'tvAllSales'", TextView.class);
    target.tvAllSalesUnit = Utils.findRequiredViewAsType(source, R.id.tvAllSalesUnit, "field 'tvAllSalesUnit'", TextView.class);
    target.yesterdayReview = Utils.findRequiredViewAsType(source, R.id.vYesterdayReview, "field 'yesterdayReview'", WorkBenchYesterdayReview.class);
    target.vWorkBenchGoalView = Utils.findRequiredViewAsType(source, R.id.vWorkBenchGoalView, "field 'vWorkBenchGoalView'", WorkBenchGoalView.class);
    target.vWorkBenchOrderView = Utils.findRequiredViewAsType(source, R.id.vWorkBenchOrderView, "field 'vWorkBenchOrderView'", WorkBenchOrderView.class);
    target.vWorkBenchTaskListView = Utils.findRequiredViewAsType(source, R.id.vWorkBenchTaskListView, "field 'vWorkBenchTaskListView'", WorkBenchTaskListView.class);
    view = Utils.findRequiredView(source, R.id.vWorkBenchShipmentRankingView, "field 'vWorkBenchShipmentRankingView' and method 'onClick'");
    target.vWorkBenchShipmentRankingView = Utils.castView(view, R.id.vWorkBenchShipmentRankingView, "field 'vWorkBenchShipmentRankingView'", WorkBenchShipmentRankingView.class);
    view2131301621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.businessSignView = Utils.findRequiredViewAsType(source, R.id.businessSignView, "field 'businessSignView'", WorkBenchBusinessSignView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.flNotice = Utils.findRequiredViewAsType(source, R.id.flNotice, "field 'flNotice'", FrameLayout.class);
    // statusBar is typed as a plain View, so it needs no cast and any view type in the layout
    // fits.
    target.statusBar = Utils.findRequiredView(source, R.id.view_status_bar, "field 'statusBar'");
    target.pageView = Utils.findRequiredViewAsType(source, R.id.page_view, "field 'pageView'", RelativeLayout.class);
    target.lltProceEvent = Utils.findRequiredViewAsType(source, R.id.llt_proce_event, "field 'lltProceEvent'", LinearLayout.class);
    target.ivProceEven = Utils.findRequiredViewAsType(source, R.id.iv_proce_even, "field 'ivProceEven'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.work_bottom_tips, "field 'work_bottom_tips' and method 'onClick'");
    target.work_bottom_tips = Utils.castView(view, R.id.work_bottom_tips, "field 'work_bottom_tips'", TextView.class);
    view2131301811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userConcernView = Utils.findRequiredViewAsType(source, R.id.vUserConcernView, "field 'userConcernView'", WorkBenchUserConcernView.class);
    target.skinBgImg = Utils.findRequiredViewAsType(source, R.id.skin_bg_img, "field 'skinBgImg'", ImageView.class);
    target.shareImg = Utils.findRequiredViewAsType(source, R.id.share_text, "field 'shareImg'", ImageView.class);
    // From here on the ids only get a listener: the fragment has no field for them, so each view
    // is held only by this class's private field until unbind.
    view = Utils.findRequiredView(source, R.id.llToAll, "method 'onClick'");
    view2131298259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flDelete, "method 'onClick'");
    view2131297170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_iv_layout, "method 'onClick'");
    view2131299656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vToDay, "method 'onClick'");
    view2131301615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vToMonth, "method 'onClick'");
    view2131301616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onClick'");
    view2131298586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call fails loudly instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the fragment drop its view references once its view is gone, even
    // while the fragment object itself lives on.
    target.sortRecyclerView = null;
    target.scrollViewSwitch = null;
    target.mBanner = null;
    target.bottomRecyclerView = null;
    target.typeLayout = null;
    target.iv_head = null;
    target.tv_name = null;
    target.headKey = null;
    target.tv_invite_year = null;
    target.work_revenue_iv = null;
    target.tvDaySales = null;
    target.tvDaySalesUnit = null;
    target.tvMonthSales = null;
    target.tvMonthSalesUnit = null;
    target.tvAllSales = null;
    target.tvAllSalesUnit = null;
    target.yesterdayReview = null;
    target.vWorkBenchGoalView = null;
    target.vWorkBenchOrderView = null;
    target.vWorkBenchTaskListView = null;
    target.vWorkBenchShipmentRankingView = null;
    target.businessSignView = null;
    target.smartrefreshlayout = null;
    target.flNotice = null;
    target.statusBar = null;
    target.pageView = null;
    target.lltProceEvent = null;
    target.ivProceEven = null;
    target.work_bottom_tips = null;
    target.userConcernView = null;
    target.skinBgImg = null;
    target.shareImg = null;

    // Removing each listener cuts the link from the view to the anonymous listener, which captures
    // target. The private field is then cleared, so this object holds no views either.
    view2131301813.setOnClickListener(null);
    view2131301813 = null;
    view2131301621.setOnClickListener(null);
    view2131301621 = null;
    view2131301811.setOnClickListener(null);
    view2131301811 = null;
    view2131298259.setOnClickListener(null);
    view2131298259 = null;
    view2131297170.setOnClickListener(null);
    view2131297170 = null;
    view2131299656.setOnClickListener(null);
    view2131299656 = null;
    view2131301615.setOnClickListener(null);
    view2131301615 = null;
    view2131301616.setOnClickListener(null);
    view2131301616 = null;
    view2131298586.setOnClickListener(null);
    view2131298586 = null;

    // Marks the binding as spent; the null check at the top of unbind relies on this.
    this.target = null;
  }
}
