/*
 * Binds ShippingProcessPerformanceActivity's fields and click handlers to the views in source. The
 * constructor looks up each bound id, casts it to the field's type, and assigns it. The four
 * clickable ids get a DebouncingOnClickListener that forwards to onViewClicked. Those four views
 * are also kept in fields so unbind can detach their listeners. unbind nulls every bound field and
 * the target, so it can run once; a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.shipment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.textdrawablelibrary.TextViewDrawable;

public class ShippingProcessPerformanceActivity_ViewBinding<T extends ShippingProcessPerformanceActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold only the clickable views, so unbind can remove exactly the listeners
   * set here.
   */
  private View view2131299306;

  private View view2131296342;

  private View view2131297014;

  private View view2131299714;

  @UiThread
  public ShippingProcessPerformanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The
    // description string names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.textViewDrawable = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'textViewDrawable'", TextViewDrawable.class);
    target.agreementTime = Utils.findRequiredViewAsType(source, R.id.agreementTime, "field 'agreementTime'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
    target.skuText = Utils.findRequiredViewAsType(source, R.id.sku_text, "field 'skuText'", TextView.class);
    target.skuTips = Utils.findRequiredViewAsType(source, R.id.sku_tips, "field 'skuTips'", TextView.class);
    // sku_edit is both a bound field and a click target, so it is looked up once, cast for the
    // field and given a listener.
    view = Utils.findRequiredView(source, R.id.sku_edit, "field 'skuEdit' and method 'onViewClicked'");
    target.skuEdit = Utils.castView(view, R.id.sku_edit, "field 'skuEdit'", ImageView.class);
    view2131299714 = view;
    // The ButterKnife debouncing listener drops a click that arrives right after another, so
    // onViewClicked is not run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onViewClicked'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementTitle, "method 'onViewClicked'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editAddressImg, "method 'onViewClicked'");
    view2131297014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of dereferencing
    // the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.textViewDrawable = null;
    target.agreementTime = null;
    target.addressText = null;
    target.skuText = null;
    target.skuTips = null;
    target.skuEdit = null;
    target.recyclerView = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // at the activity.
    view2131299714.setOnClickListener(null);
    view2131299714 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297014.setOnClickListener(null);
    view2131297014 = null;

    this.target = null;
  }
}
