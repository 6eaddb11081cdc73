/*
 * Butter Knife view binder for ReplacementCollectionActivity. The constructor looks up five
 * required views into the activity's fields and attaches debounced click listeners to three views
 * (back, commit and card image), each forwarding to the activity's onClick. unbind() reverses both
 * steps and may run only once.
 */
package com.business.zhi20.v2.view.performance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class ReplacementCollectionActivity_ViewBinding<T extends ReplacementCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Each click view is kept so unbind can detach its listener; the field names carry no meaning of
   * their own.
   */
  private View view2131299306;

  private View view2131296539;

  private View view2131296437;

  @UiThread
  public ReplacementCollectionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, naming the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.payeeText = Utils.findRequiredViewAsType(source, R.id.payeeText, "field 'payeeText'", EditText.class);
    target.bankNumberText = Utils.findRequiredViewAsType(source, R.id.bankNumberText, "field 'bankNumberText'", EditText.class);
    target.bankText = Utils.findRequiredViewAsType(source, R.id.bankText, "field 'bankText'", EditText.class);
    target.bankImg = Utils.findRequiredViewAsType(source, R.id.bankImg, "field 'bankImg'", ImageView.class);
    view = Utils.findRequiredView(source, com.example.commonlib.R.id.rlt_back, "method 'onClick'");
    view2131299306 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on commit does not send
    // two addItem requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bankImgLayout, "method 'onClick'");
    view2131296437 = view;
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
    // A second unbind throws instead of failing silently; after the first one, the target and all
    // views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.payeeText = null;
    target.bankNumberText = null;
    target.bankText = null;
    target.bankImg = null;

    view2131299306.setOnClickListener(null);
    view2131299306 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296437.setOnClickListener(null);
    view2131296437 = null;

    this.target = null;
  }
}
