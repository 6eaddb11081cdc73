/*
 * Binds the bank list screen's views from a root view into the fields of an InfoBankListActivity,
 * and sends clicks on five views to its single onClick method. The constructor looks up each
 * required view, casts it to the field's declared type, and keeps a private reference to every
 * view that got a click listener. unbind then nulls the activity's fields, removes those listeners
 * and drops the references. unbind works once after construction, because a second call finds
 * target already null and throws.
 */
package com.business.zhi20.v2.view.mine.Infocollection.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.LetterListView;
import com.example.commonlib.widget.custom.TextEditTextView;

public class InfoBankListActivity_ViewBinding<T extends InfoBankListActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, so unbind can remove it
   * without looking the view up again.
   */
  private View view2131297764;

  private View view2131301315;

  private View view2131299306;

  private View view2131300851;

  private View view2131299391;

  @UiThread
  public InfoBankListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field from the description string if
    // the id is absent or the view has another type. The layout must therefore contain every one
    // of these ids with matching view classes.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.lltSelectCountry = Utils.findRequiredViewAsType(source, R.id.llt_select_country, "field 'lltSelectCountry'", LinearLayout.class);
    target.rltCountryContent = Utils.findRequiredViewAsType(source, R.id.rlt_country_content, "field 'rltCountryContent'", RelativeLayout.class);
    target.rltNoData = Utils.findRequiredViewAsType(source, R.id.rlt_no_data, "field 'rltNoData'", RelativeLayout.class);
    target.tvSelecteCurrently = Utils.findRequiredViewAsType(source, R.id.tv_currently_selected, "field 'tvSelecteCurrently'", TextView.class);
    target.total_city_lv = Utils.findRequiredViewAsType(source, R.id.total_city_lv, "field 'total_city_lv'", ListView.class);
    target.total_city_letters_lv = Utils.findRequiredViewAsType(source, R.id.total_city_letters_lv, "field 'total_city_letters_lv'", LetterListView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", TextEditTextView.class);
    // The delete icon is both a bound field and a click source. It is found once as a plain View,
    // then cast for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onClick'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131297764 = view;
    // DebouncingOnClickListener forwards a click to doClick but drops one that arrives before the
    // main thread has finished with the previous click, so a quick double tap does not run onClick
    // twice. All five listeners call the same onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view's id comes from the common library's R class, so the activity's layout must
    // include the shared view that carries it.
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view2131300851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131301315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlt_search_friendcircle, "method 'onClick'");
    view2131299391 = view;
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
    // Throws on a second call rather than touching listeners that were already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.lltSelectCountry = null;
    target.rltCountryContent = null;
    target.rltNoData = null;
    target.tvSelecteCurrently = null;
    target.total_city_lv = null;
    target.total_city_letters_lv = null;
    target.mEtSearch = null;
    target.mIvDelete = null;

    // Removing the listeners cuts the link from these views back to the activity, which each
    // anonymous listener holds through target.
    view2131297764.setOnClickListener(null);
    view2131297764 = null;
    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131300851.setOnClickListener(null);
    view2131300851 = null;
    view2131301315.setOnClickListener(null);
    view2131301315 = null;
    view2131299391.setOnClickListener(null);
    view2131299391 = null;

    // Cleared last, so that the null check above catches any later call.
    this.target = null;
  }
}
