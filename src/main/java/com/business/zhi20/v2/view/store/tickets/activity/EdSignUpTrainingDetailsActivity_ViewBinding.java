/*
 * Binds the training details screen's views to the fields of the activity passed in, and sends
 * clicks from three views to that activity's onClick. The constructor looks each view up under
 * source by id, and the required-view helpers throw if an id is missing or the view has the wrong
 * type. The three clickable views are kept in private fields so that unbind can detach their
 * listeners. unbind nulls every bound field and the target. It may run only once per binding.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class EdSignUpTrainingDetailsActivity_ViewBinding<T extends EdSignUpTrainingDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the contact-customer-service view so that unbind can remove the listener set on it. The
   * other two view fields do the same for the buy-course and back views.
   */
  private View view2131298373;

  private View view2131300819;

  private View view2131299306;

  @UiThread
  public EdSignUpTrainingDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ticket_detail_smart = Utils.findRequiredViewAsType(source, R.id.ticket_detail_smart, "field 'ticket_detail_smart'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service' and method 'onClick'");
    target.llt_contact_customer_service = Utils.castView(view, R.id.llt_contact_customer_service, "field 'llt_contact_customer_service'", LinearLayout.class);
    view2131298373 = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
    // handled. A quick double tap therefore reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_course, "field 'tvBuyCourse' and method 'onClick'");
    target.tvBuyCourse = Utils.castView(view, R.id.tv_buy_course, "field 'tvBuyCourse'", TextView.class);
    view2131300819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rlv_sign_up_training, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    // The back view's id comes from the common library's resources. It has no field on the
    // activity and is bound only for its click.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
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
    // target is nulled at the end of unbind, so a second call lands here and throws instead of
    // hitting null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ticket_detail_smart = null;
    target.tv_title = null;
    target.llt_contact_customer_service = null;
    target.banner = null;
    target.tvBuyCourse = null;
    target.recyclerView = null;
    target.typeLayout = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity after unbinding.
    view2131298373.setOnClickListener(null);
    view2131298373 = null;
    view2131300819.setOnClickListener(null);
    view2131300819 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
