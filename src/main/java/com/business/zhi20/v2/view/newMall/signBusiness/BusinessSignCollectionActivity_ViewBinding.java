/*
 * Binds the views of BusinessSignCollectionActivity's layout into its fields and connects five
 * clickable views (tv_right, tv_right2, tv_right4, tv_right5 and the back view) to the activity's
 * single onClick method. Each view is looked up by id inside source, and a missing or wrongly
 * typed view fails at once with a message naming the field. The clickable views are also kept in
 * fields of this class so unbind can detach their listeners. unbind clears everything and sets
 * target to null, so it may run only once.
 */
package com.business.zhi20.v2.view.newMall.signBusiness;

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

import com.example.commonlib.widget.custom.CustomViewPager;

public class BusinessSignCollectionActivity_ViewBinding<T extends BusinessSignCollectionActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and unbind uses null here to detect a second call.
   */
  protected T target;

  private View view2131301292;

  private View view2131301293;

  private View view2131301295;

  private View view2131301296;

  /**
   * Holds the back view bound only for its click, so unbind can remove its listener.
   */
  private View view2131299306;

  @UiThread
  public BusinessSignCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rlvInfoCollection = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.rlv_info_collection, "field 'rlvInfoCollection'", RecyclerView.class);
    // The rlt_back field is looked up through the common library's resource id, while the click
    // binding further down uses this module's rlt_back id.
    target.rlt_back = Utils.findRequiredViewAsType(source, com.example.commonlib.R.id.rlt_back, "field 'rlt_back'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The lookup and the cast are split so the same view can be kept for the listener; the
    // description names both field and method for error messages.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right, "field 'mTvRight'", TextView.class);
    view2131301292 = view;
    // The debouncing listener ignores a click that comes in before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view reaches the same onClick, so the activity has to tell them apart by
        // view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right2, "field 'tv_right2' and method 'onClick'");
    target.tv_right2 = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right2, "field 'tv_right2'", TextView.class);
    view2131301293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right4, "field 'tv_right4' and method 'onClick'");
    target.tv_right4 = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right4, "field 'tv_right4'", TextView.class);
    view2131301295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_right5, "field 'tv_right5' and method 'onClick'");
    target.tv_right5 = Utils.castView(view, com.business.zhi20.v2.R.id.tv_right5, "field 'tv_right5'", TextView.class);
    view2131301296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound as CustomViewPager, so the layout must declare that type under this id.
    target.viewPager = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    target.iv_left_data = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_left_data, "field 'iv_left_data'", ImageView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the layout's views.
    target.rlvInfoCollection = null;
    target.rlt_back = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.tv_right2 = null;
    target.tv_right4 = null;
    target.tv_right5 = null;
    target.viewPager = null;
    target.iv_left_data = null;

    // Each listener captures target, so removing it releases the activity from the views; all five
    // fields are set in the constructor and are non-null on the first unbind.
    view2131301292.setOnClickListener(null);
    view2131301292 = null;
    view2131301293.setOnClickListener(null);
    view2131301293 = null;
    view2131301295.setOnClickListener(null);
    view2131301295 = null;
    view2131301296.setOnClickListener(null);
    view2131301296 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    // Marks this binding as cleared for the guard above.
    this.target = null;
  }
}
