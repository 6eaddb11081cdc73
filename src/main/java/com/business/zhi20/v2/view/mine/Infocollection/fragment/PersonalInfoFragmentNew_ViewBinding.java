/*
 * Binds the scroll view, two RecyclerViews, an upload label and the commit button into
 * PersonalInfoFragmentNew, and sends commit taps to its onClick. The button is both stored in the
 * fragment and wired for clicks. unbind nulls every field, detaches the listener and may run only
 * once.
 */
package com.business.zhi20.v2.view.mine.Infocollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PersonalInfoFragmentNew_ViewBinding<T extends PersonalInfoFragmentNew> implements Unbinder {
  protected T target;

  private View viewTvCommit;

  @UiThread
  public PersonalInfoFragmentNew_ViewBinding(final T target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.rlvInformation = Utils.findRequiredViewAsType(source, R.id.rlvInformation, "field 'rlvInformation'", RecyclerView.class);
    target.rlvUploadPic = Utils.findRequiredViewAsType(source, R.id.rlvUploadPic, "field 'rlvUploadPic'", RecyclerView.class);
    target.tvUploadPic = Utils.findRequiredViewAsType(source, R.id.tvUploadPic, "field 'tvUploadPic'", TextView.class);
    // One lookup serves both the tv_commit field and the click binding, and castView then checks
    // that the view is a TextView.
    viewTvCommit = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(viewTvCommit, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    // Debounced, so rapid repeat taps within one reset window call onClick only once.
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
    // Guards against a second unbind after the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.nestedScrollView = null;
    target.rlvInformation = null;
    target.rlvUploadPic = null;
    target.tvUploadPic = null;
    target.tv_commit = null;

    // Removing the listener releases the captured fragment reference held by the anonymous class.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;

    this.target = null;
  }
}
