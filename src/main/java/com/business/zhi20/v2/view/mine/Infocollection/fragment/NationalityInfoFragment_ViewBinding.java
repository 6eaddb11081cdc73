/*
 * Binds the country screen's six views into NationalityInfoFragment by id and routes taps on the
 * commit button to its onClick. unbind nulls those fields, detaches the click listener and drops
 * the target, and it may run only once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.LetterListView;

public class NationalityInfoFragment_ViewBinding<T extends NationalityInfoFragment> implements Unbinder {
  protected T target;

  private View viewTvCommit;

  @UiThread
  public NationalityInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, and
    // the quoted field name is used in that error.
    target.lltSelectCountry = Utils.findRequiredViewAsType(source, R.id.llt_select_country, "field 'lltSelectCountry'", LinearLayout.class);
    target.rltCountryContent = Utils.findRequiredViewAsType(source, R.id.rlt_country_content, "field 'rltCountryContent'", RelativeLayout.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rltNoData'", RelativeLayout.class);
    target.tvSelecteCurrently = Utils.findRequiredViewAsType(source, R.id.tv_currently_selected, "field 'tvSelecteCurrently'", TextView.class);
    target.total_city_lv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'total_city_lv'", ListView.class);
    target.total_city_letters_lv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'total_city_letters_lv'", LetterListView.class);
    // The commit view is kept in a field only so unbind can detach its listener; it is not
    // assigned to the fragment.
    viewTvCommit = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    // DebouncingOnClickListener ignores a second click that arrives before its reset runs, so a
    // double tap does not submit twice.
    viewTvCommit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.lltSelectCountry = null;
    target.rltCountryContent = null;
    target.rltNoData = null;
    target.tvSelecteCurrently = null;
    target.total_city_lv = null;
    target.total_city_letters_lv = null;

    // Detaching the listener drops the anonymous class's hold on the fragment.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
