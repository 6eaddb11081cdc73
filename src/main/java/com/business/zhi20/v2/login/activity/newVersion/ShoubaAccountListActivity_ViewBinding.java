/*
 * Connects the account-list layout to ShoubaAccountListActivity. It stores the status bar spacer,
 * list and title views into the activity's fields. Clicks on the back icon and the commit button
 * go to the activity's onClick through debouncing listeners. Those two clickable views are kept so
 * unbind can remove their listeners; unbind clears everything and throws IllegalStateException if
 * called again.
 */
package com.business.zhi20.v2.login.activity.newVersion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ShoubaAccountListActivity_ViewBinding<T extends ShoubaAccountListActivity> implements Unbinder {
  protected T target;

  private View view2131297744;

  private View view2131296768;

  @UiThread
  public ShoubaAccountListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The topView id comes from the imported common-library R, while the other ids use the app
    // module's R written out in full; the spacer is stored as a plain View, so no cast is needed.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.listView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.iv_back, "method 'onClick'");
    view2131297744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.commit_btn, "method 'onClick'");
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.recyclerView = null;
    target.tvTitle = null;

    // Listeners are detached before the references are dropped so the views stop pointing at the
    // activity.
    view2131297744.setOnClickListener(null);
    view2131297744 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;

    this.target = null;
  }
}
