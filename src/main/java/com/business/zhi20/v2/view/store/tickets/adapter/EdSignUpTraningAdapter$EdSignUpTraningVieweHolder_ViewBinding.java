/*
 * Connects each field of an EdSignUpTraningVieweHolder to a view inside its row layout, and later
 * disconnects them. The constructor runs when the holder calls ButterKnife.bind. It looks up
 * fifteen views in the inflated row by resource id and casts each one to the field's type. unbind
 * clears those same fields and the stored target, so it can succeed once per constructed binding;
 * a second call throws.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class EdSignUpTraningAdapter$EdSignUpTraningVieweHolder_ViewBinding<T extends EdSignUpTraningAdapter.EdSignUpTraningVieweHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  @UiThread
  public EdSignUpTraningAdapter$EdSignUpTraningVieweHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source, or the view has another type, the
    // call throws instead of leaving the field null. The quoted text names the field in that
    // error.
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_course_pepole_nume = Utils.findRequiredViewAsType(source, R.id.tv_course_pepole_nume, "field 'tv_course_pepole_nume'", TextView.class);
    target.lltContent = Utils.findRequiredViewAsType(source, R.id.lltContent, "field 'lltContent'", LinearLayout.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.tv_course_content = Utils.findRequiredViewAsType(source, R.id.tv_course_content, "field 'tv_course_content'", TextView.class);
    target.tv_time_status = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'tv_time_status'", TextView.class);
    target.tvRemainingTicketId = Utils.findRequiredViewAsType(source, R.id.tv_remaining_ticket_id, "field 'tvRemainingTicketId'", TextView.class);
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivAddress, "field 'ivAddress'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView_course_content, "field 'webView'", WebView.class);
    target.ll_ticketLayout = Utils.findRequiredViewAsType(source, R.id.ll_ticket, "field 'll_ticketLayout'", LinearLayout.class);
    target.tv_ticketIsChange = Utils.findRequiredViewAsType(source, R.id.tv_ticket_isChange, "field 'tv_ticketIsChange'", TextView.class);
    target.tvViewAll = Utils.findRequiredViewAsType(source, R.id.tvViewAll, "field 'tvViewAll'", TextView.class);
    target.rltAddress = Utils.findRequiredViewAsType(source, R.id.rltAddress, "field 'rltAddress'", RelativeLayout.class);
    // This id comes from a different R class than the others, so the row layout must contain a
    // view with that id for the lookup to succeed.
    target.tvAddress = Utils.findRequiredViewAsType(source, com.elvato.commercialcollege.R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlvPeopleNumber = Utils.findRequiredViewAsType(source, R.id.rlvPeopleNumber, "field 'rlvPeopleNumber'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind on the same binding, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field the constructor set, so the holder no longer refers to the row's views.
    target.tv_line = null;
    target.tv_course_pepole_nume = null;
    target.lltContent = null;
    target.tv_item_title = null;
    target.tv_course_content = null;
    target.tv_time_status = null;
    target.tvRemainingTicketId = null;
    target.ivAddress = null;
    target.webView = null;
    target.ll_ticketLayout = null;
    target.tv_ticketIsChange = null;
    target.tvViewAll = null;
    target.rltAddress = null;
    target.tvAddress = null;
    target.rlvPeopleNumber = null;

    this.target = null;
  }
}
