/*
 * Binds ReviewContentActivity's annotated fields to views found under the source view. Clicks on
 * tv_right, iv_back, btn_commit and share_text are routed to target.onClick through debouncing
 * listeners. Each lookup is required: a missing view or wrong type fails at bind time with a
 * message naming the field or method. The four clickable views are kept in fields so that unbind
 * can detach their listeners. unbind nulls every bound field and the target, and it can succeed
 * only once.
 */
package com.business.zhi20.v2.loginReview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.loginReview.coustomview.AddedReView;
import com.business.zhi20.v2.loginReview.coustomview.ExtensionReView;
import com.business.zhi20.v2.loginReview.coustomview.GrowthReView;
import com.business.zhi20.v2.loginReview.coustomview.InventoryReView;
import com.business.zhi20.v2.loginReview.coustomview.RegretReView;
import com.business.zhi20.v2.loginReview.coustomview.RevenueReView;
import com.business.zhi20.v2.loginReview.coustomview.ShipReView;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class ReviewContentActivity_ViewBinding<T extends ReviewContentActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the tv_right view so that unbind can remove its click listener.
   */
  private View view2131301292;

  /**
   * Holds the iv_back view so that unbind can remove its click listener.
   */
  private View view2131297744;

  /**
   * Holds the btn_commit view so that unbind can remove its click listener.
   */
  private View view2131296539;

  /**
   * Holds the share_text view so that unbind can remove its click listener.
   */
  private View view2131299668;

  @UiThread
  public ReviewContentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and then cast, because the same view serves both the tvRight
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131301292 = view;
    // A debouncing listener drops a second click delivered before the first has been handled, so
    // onClick is not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id comes from commonlib's R, and the field is a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, com.example.commonlib.R.id.topView, "field 'viewStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'backLayout' and method 'onClick'");
    target.backLayout = Utils.castView(view, R.id.iv_back, "field 'backLayout'", LinearLayout.class);
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.noDataImgView = Utils.findRequiredViewAsType(source, R.id.noDataImg, "field 'noDataImgView'", ImageView.class);
    target.timeTitle = Utils.findRequiredViewAsType(source, R.id.time, "field 'timeTitle'", TextView.class);
    target.growthReView = Utils.findRequiredViewAsType(source, R.id.review_growth, "field 'growthReView'", GrowthReView.class);
    target.addedReView = Utils.findRequiredViewAsType(source, R.id.review_added, "field 'addedReView'", AddedReView.class);
    target.revenueReView = Utils.findRequiredViewAsType(source, R.id.review_revenue, "field 'revenueReView'", RevenueReView.class);
    target.shipReView = Utils.findRequiredViewAsType(source, R.id.review_ship, "field 'shipReView'", ShipReView.class);
    target.extensionReView = Utils.findRequiredViewAsType(source, R.id.review_extension, "field 'extensionReView'", ExtensionReView.class);
    target.inventoryReView = Utils.findRequiredViewAsType(source, R.id.review_inventory, "field 'inventoryReView'", InventoryReView.class);
    target.regretReView = Utils.findRequiredViewAsType(source, R.id.review_regret, "field 'regretReView'", RegretReView.class);
    // btn_commit has no field, only a click binding, so it is looked up as a plain View.
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // share_text is likewise bound only for clicks and forwards to the same onClick.
    view = Utils.findRequiredView(source, R.id.share_text, "method 'onClick'");
    view2131299668 = view;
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
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.tvRight = null;
    target.viewStatusBar = null;
    target.backLayout = null;
    target.typeLayout = null;
    target.noDataImgView = null;
    target.timeTitle = null;
    target.growthReView = null;
    target.addedReView = null;
    target.revenueReView = null;
    target.shipReView = null;
    target.extensionReView = null;
    target.inventoryReView = null;
    target.regretReView = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131301292.setOnClickListener(null);
    view2131301292 = null;
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131299668.setOnClickListener(null);
    view2131299668 = null;

    this.target = null;
  }
}
