/*
 * Butter Knife binding for MemberShipDetailPersonnelTotalListActivity. The constructor assigns
 * five view fields from the source view and attaches debouncing click listeners to the
 * search-cancel and back views, both forwarding to the activity's onClick. unbind reverses all of
 * it and can run only once.
 */
package com.business.zhi20.v2.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;

public class MemberShipDetailPersonnelTotalListActivity_ViewBinding<T extends MemberShipDetailPersonnelTotalListActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View searchCancelView;

  private View rltBackView;

  @UiThread
  public MemberShipDetailPersonnelTotalListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field description if the id is absent or the view
    // has the wrong type.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.memberList, "field 'recyclerView'", RecyclerView.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.type_layout, "field 'typeLayout'", Zhi20MultipleTypeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'editText'", EditText.class);
    View view;
    // search_cancel is both a bound field and a click source, so it is looked up once and then
    // cast into the field.
    view = Utils.findRequiredView(source, R.id.search_cancel, "field 'search_cancel' and method 'onClick'");
    target.search_cancel = Utils.castView(view, R.id.search_cancel, "field 'search_cancel'", TextView.class);
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view comes from the common library's resources and is used only for its click, not
    // stored on the target.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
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
    // Because this.target is nulled at the end, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleText = null;
    target.recyclerView = null;
    target.typeLayout = null;
    target.editText = null;
    target.search_cancel = null;

    // Detaching listeners keeps the views from calling back into a target whose fields are now
    // null.
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    rltBackView.setOnClickListener(null);
    rltBackView = null;


    this.target = null;
  }
}
