/*
 * Binds the nine view fields of the course-list row holder to the views with matching ids in an
 * inflated row, and clears them again on unbind. The constructor fills every field at once, so a
 * row layout that lacks one of the ids fails at creation rather than at first use. After unbind
 * the holder's fields and the stored target are null.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdAllCourseListAdapter$AllCourseListViewHolder_ViewBinding<T extends EdAllCourseListAdapter.AllCourseListViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, and that null marks the bindings as
   * cleared.
   */
  protected T target;

  @UiThread
  public EdAllCourseListAdapter$AllCourseListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the view; the quoted field
    // name appears in the exception thrown when the view is missing or of another type.
    target.layoutCourseList = Utils.findRequiredViewAsType(source, R.id.layout_course_list, "field 'layoutCourseList'", RelativeLayout.class);
    target.imgCourse = Utils.findRequiredViewAsType(source, R.id.img_course_list, "field 'imgCourse'", ImageView.class);
    target.img_tagText = Utils.findRequiredViewAsType(source, R.id.img_course_tagText, "field 'img_tagText'", TextView.class);
    target.imgIsMe = Utils.findRequiredViewAsType(source, R.id.img_is_me, "field 'imgIsMe'", ImageView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'tvCourseTitle'", TextView.class);
    target.tvRemainingTicket = Utils.findRequiredViewAsType(source, R.id.tv_remaining_ticket, "field 'tvRemainingTicket'", TextView.class);
    target.tvRemainingTicketId = Utils.findRequiredViewAsType(source, R.id.tv_remaining_ticket_id, "field 'tvRemainingTicketId'", TextView.class);
    target.tvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'tvCoursePrice'", TextView.class);
    target.tvViewDetails = Utils.findRequiredViewAsType(source, R.id.tv_view_details, "field 'tvViewDetails'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.layoutCourseList = null;
    target.imgCourse = null;
    target.img_tagText = null;
    target.imgIsMe = null;
    target.tvCourseTitle = null;
    target.tvRemainingTicket = null;
    target.tvRemainingTicketId = null;
    target.tvCoursePrice = null;
    target.tvViewDetails = null;

    // Dropping the reference last lets the guard above detect a repeated unbind.
    this.target = null;
  }
}
