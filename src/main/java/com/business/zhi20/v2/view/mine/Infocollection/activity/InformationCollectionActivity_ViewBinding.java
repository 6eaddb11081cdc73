/*
 * Connects an InformationCollectionActivity to its layout. The constructor finds the title, the
 * back area, a left image, four right side text labels, a RecyclerView and a CustomViewPager, and
 * assigns them to the activity's fields. Five of these views, the back area and the four right
 * labels, send their clicks to the single onClick method, which must branch on the view id. Those
 * five views are also kept in this object so that unbind can detach their listeners. unbind then
 * nulls every activity field and may be called only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.CustomViewPager;

public class InformationCollectionActivity_ViewBinding<T extends InformationCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back area so unbind can reach its listener. The next four fields hold the right
   * labels tv_right, tv_right2, tv_right4 and tv_right5 for the same purpose.
   */
  private View view2131299306;

  private View view2131301292;

  private View view2131301293;

  private View view2131301295;

  private View view2131301296;

  @UiThread
  public InformationCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the layout lacks the id, and the message names the field
    // from its description string. All eleven lookups in this constructor must therefore succeed
    // for the screen to open.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back area uses the common library's id and is cast to RelativeLayout, so the shared
    // layout view must be of that type or the cast fails.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "field 'rlt_back' and method 'onClick'");
    target.rlt_back = Utils.castView(view, com.example.commonlib.R.id.rlt_back, "field 'rlt_back'", RelativeLayout.class);
    view2131299306 = view;
    // Each debouncing listener ignores a tap that arrives while the previous tap is still pending,
    // so a fast double tap on a label calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // iv_left_data is bound only as a field, so any click handling for it has to be set up
    // elsewhere.
    target.iv_left_data = Utils.findRequiredViewAsType(source, R.id.iv_left_data, "field 'iv_left_data'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131301292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, R.id.tv_right2, "field 'tv_right2'", TextView.class);
    view2131301293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right4, "field 'tv_right4' and method 'onClick'");
    target.tv_right4 = Utils.castView(view, R.id.tv_right4, "field 'tv_right4'", TextView.class);
    view2131301295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right5, "field 'tv_right5' and method 'onClick'");
    target.tv_right5 = Utils.castView(view, R.id.tv_right5, "field 'tv_right5'", TextView.class);
    view2131301296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The list and the pager are bound last and have no click routing. Without rlv_info_collection
    // or viewPager in the layout, construction still fails.
    target.rlvInfoCollection = Utils.findRequiredViewAsType(source, R.id.rlv_info_collection, "field 'rlvInfoCollection'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, since the end of unbind sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.rlt_back = null;
    target.iv_left_data = null;
    target.mTvRight = null;
    target.tv_right2 = null;
    target.tv_right4 = null;
    target.tv_right5 = null;
    target.rlvInfoCollection = null;
    target.viewPager = null;

    // Each anonymous listener captures the final target, so clearing the listeners releases the
    // activity from the views. Nulling the fields then frees the views.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131301292.setOnClickListener(null);
    view2131301292 = null;
    view2131301293.setOnClickListener(null);
    view2131301293 = null;
    view2131301295.setOnClickListener(null);
    view2131301295 = null;
    view2131301296.setOnClickListener(null);
    view2131301296 = null;

    this.target = null;
  }
}
