/*
 * Looks up nine views as required with their expected types and assigns them to the activity's
 * fields. It then attaches a debouncing click listener on the back control that forwards to
 * target.onClick. unbind nulls every field, detaches that listener and throws if the bindings were
 * already cleared.
 */
package com.business.zhi20.v2.view.promote.activity;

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

public class SiteReservationPeopleActivity_ViewBinding<T extends SiteReservationPeopleActivity> implements Unbinder {
  protected T target;

  private View view2131299306;

  @UiThread
  public SiteReservationPeopleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view is not of the given class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.peopleRecyclerView = Utils.findRequiredViewAsType(source, R.id.peopleRecycler, "field 'peopleRecyclerView'", RecyclerView.class);
    target.tvSiteTitle = Utils.findRequiredViewAsType(source, R.id.tv_site_title, "field 'tvSiteTitle'", TextView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.tvRoomTime = Utils.findRequiredViewAsType(source, R.id.tv_room_time, "field 'tvRoomTime'", TextView.class);
    target.tvSiteAddress = Utils.findRequiredViewAsType(source, R.id.tv_site_address, "field 'tvSiteAddress'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tv_site_peopleNum = Utils.findRequiredViewAsType(source, R.id.tv_site_people, "field 'tv_site_peopleNum'", TextView.class);
    target.ivSiteImg = Utils.findRequiredViewAsType(source, R.id.iv_site_img, "field 'ivSiteImg'", ImageView.class);
    // The back control has no field; it is kept only in view2131299306 so unbind can remove its
    // listener.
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
    // target is nulled at the end of unbind, so a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.peopleRecyclerView = null;
    target.tvSiteTitle = null;
    target.tvStarTime = null;
    target.tvRoomTime = null;
    target.tvSiteAddress = null;
    target.tvTotalPrice = null;
    target.tv_site_peopleNum = null;
    target.ivSiteImg = null;

    // Removing the listener stops the retained view from calling onClick on an unbound activity.
    view2131299306.setOnClickListener(null);
    view2131299306 = null;

    this.target = null;
  }
}
