/*
 * Binds the views and click handlers of a welfare-task accredit screen to its activity through
 * Butter Knife, then undoes that binding. The constructor looks up five fields by id in the given
 * source view. It routes clicks on the commit button, back arrow and bottom layout to the target's
 * single onClick method. unbind must run once, afterwards, to clear them all.
 */
package com.business.zhi20.v2.view.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class WelfareTaskAccreditShouBaActivity_ViewBinding<T extends WelfareTaskAccreditShouBaActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener; each listener captures the target, so leaving it
   * attached would keep the activity reachable from the view.
   */
  private View btnCommitView;

  private View leftBackView;

  private View bottomLayoutView;

  @UiThread
  public WelfareTaskAccreditShouBaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The status bar id comes from the common library's resources, unlike the other ids, which
    // come from the app module's R.
    target.viewStatusBar = Utils.findRequiredView(source, R.id.topView, "field 'viewStatusBar'");
    target.contentText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.content_text, "field 'contentText'", TextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.select_text, "field 'selectText'", TextView.class);
    target.selectImg = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.select_img, "field 'selectImg'", ImageView.class);
    // Looked up once and used both as the btnCommit field and as the click source.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = Utils.castView(view, com.business.zhi20.v2.R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.left_back, "method 'onClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.bottom_layout, "method 'onClick'");
    bottomLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewStatusBar = null;
    target.contentText = null;
    target.selectText = null;
    target.selectImg = null;
    target.btnCommit = null;

    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    bottomLayoutView.setOnClickListener(null);
    bottomLayoutView = null;

    this.target = null;
  }
}
