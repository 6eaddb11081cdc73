/*
 * Binds the member detail screen's views into the activity's fields and routes taps on five views
 * to the activity's single onClick handler. The constructor looks up each view by id under the
 * source view and stores it in the target. Every lookup is required, so a missing id or a view of
 * the wrong type fails at bind time rather than as a later null field. The clickable views are
 * also kept in private fields so that unbind can detach their listeners. unbind clears fields,
 * listeners and target in that order, and a second call throws because target is already null.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.customView.MemberDetail_DynamicStateView;
import com.business.zhi20.v2.member.customView.MemberDetail_InventoryView;
import com.business.zhi20.v2.member.customView.MemberDetail_SalesMonthView;
import com.business.zhi20.v2.member.customView.MemberDetail_SalesTotalView;
import com.business.zhi20.v2.member.customView.UserTagsView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.CircleImageView;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MemberShipDetailActivity_ViewBinding<T extends MemberShipDetailActivity> implements Unbinder {
  /**
   * The activity being filled in. It is set to null at the end of unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The five private view fields are held only so unbind can remove their click listeners. The
   * follow button is also exposed as target.followText, but the others have no field on the
   * activity.
   */
  private View viewFollowText;

  private View viewBack;

  private View viewMessageLayout;

  private View viewConnect;

  private View viewCopyId;

  @UiThread
  public MemberShipDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topGroup = Utils.findRequiredViewAsType(source, R.id.topGroup, "field 'topGroup'", ViewGroup.class);
    // This id comes from the common library's resources rather than the app's own R.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'magicIndicator'", MagicIndicator.class);
    target.conditionsView = Utils.findRequiredViewAsType(source, R.id.conditionsRecyclerView, "field 'conditionsView'", HorizontalRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    // The follow button is both a field and a click target. It is found once as a plain View, then
    // cast for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_followText, "field 'followText' and method 'onClick'");
    target.followText = Utils.castView(view, R.id.btn_followText, "field 'followText'", TextView.class);
    viewFollowText = view;
    // A debouncing listener ignores a click that arrives before an earlier debounced click has
    // been released on the main thread. A rapid double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the activity must tell the five views
        // apart by the id of v.
        target.onClick(v);
      }
    });
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.upgrade_stub, "field 'viewStub'", ViewStub.class);
    target.inventoryView = Utils.findRequiredViewAsType(source, R.id.inventory_view, "field 'inventoryView'", MemberDetail_InventoryView.class);
    target.dynamicStateView = Utils.findRequiredViewAsType(source, R.id.dynamicState_view, "field 'dynamicStateView'", MemberDetail_DynamicStateView.class);
    target.salesMonthView = Utils.findRequiredViewAsType(source, R.id.salesMonth_view, "field 'salesMonthView'", MemberDetail_SalesMonthView.class);
    target.salesTotalView = Utils.findRequiredViewAsType(source, R.id.saleTotal_view, "field 'salesTotalView'", MemberDetail_SalesTotalView.class);
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'circleImageView'", CircleImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    target.idText = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'idText'", TextView.class);
    target.nicknameText = Utils.findRequiredViewAsType(source, R.id.tv_invite_name, "field 'nicknameText'", TextView.class);
    target.kaName = Utils.findRequiredViewAsType(source, R.id.headKey_human, "field 'kaName'", TextView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.userTagView, "field 'tagsView'", UserTagsView.class);
    target.headKeyImg = Utils.findRequiredViewAsType(source, R.id.headKey, "field 'headKeyImg'", ImageView.class);
    target.retailText = Utils.findRequiredViewAsType(source, R.id.head_retailText, "field 'retailText'", TextView.class);
    target.tvReal = Utils.findRequiredViewAsType(source, R.id.tv_real, "field 'tvReal'", TextView.class);
    // Back, message, connect and copy-id are bound for clicks only; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLayout, "method 'onClick'");
    viewMessageLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onClick'");
    viewConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCopyId, "method 'onClick'");
    viewCopyId = view;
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
    // The target is copied to a local before the null check, so later steps work on one reference
    // even though this.target is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields stops it from holding the view tree after unbinding. Any
    // code that touches these fields afterwards sees null.
    target.topGroup = null;
    target.viewStatusBar = null;
    target.titleText = null;
    target.viewPager = null;
    target.magicIndicator = null;
    target.conditionsView = null;
    target.refreshLayout = null;
    target.typeLayout = null;
    target.coordinatorLayout = null;
    target.appBarLayout = null;
    target.btnLayout = null;
    target.followText = null;
    target.viewStub = null;
    target.inventoryView = null;
    target.dynamicStateView = null;
    target.salesMonthView = null;
    target.salesTotalView = null;
    target.circleImageView = null;
    target.nameText = null;
    target.idText = null;
    target.nicknameText = null;
    target.kaName = null;
    target.tagsView = null;
    target.headKeyImg = null;
    target.retailText = null;
    target.tvReal = null;

    // Each anonymous listener captures the final target parameter. Removing the listeners drops
    // the views' references back to the activity, and nulling the fields releases the views from
    // this object.
    viewFollowText.setOnClickListener(null);
    viewFollowText = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewMessageLayout.setOnClickListener(null);
    viewMessageLayout = null;
    viewConnect.setOnClickListener(null);
    viewConnect = null;
    viewCopyId.setOnClickListener(null);
    viewCopyId = null;

    // Cleared last, so an exception in the steps above leaves target set; once cleared, any
    // further unbind call throws.
    this.target = null;
  }
}
