/*
 * Binds the suggestion dialog's seven view fields and wires its cancel and OK views to
 * target.onClick, using ButterKnife helpers; unbind undoes both steps and may run only once.
 */
package com.example.commonlib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class SuggestionsDialog_ViewBinding<T extends SuggestionsDialog> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131428126;

  private View view2131428186;

  @UiThread
  public SuggestionsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvSuggestionsTitle = Utils.findRequiredViewAsType(source, R.id.tv_suggestions_title, "field 'tvSuggestionsTitle'", TextView.class);
    target.editSuggestion = Utils.findRequiredViewAsType(source, R.id.edit_suggestion, "field 'editSuggestion'", EditText.class);
    // Each button is looked up once and then used both as a field and as a click source; castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131428126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOK' and method 'onClick'");
    target.tvOK = Utils.castView(view, R.id.tv_ok, "field 'tvOK'", TextView.class);
    view2131428186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLine is declared as a plain View, so it needs no cast check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine'");
    target.lineSuggestionOne = Utils.findRequiredViewAsType(source, R.id.line_suggestion_one, "field 'lineSuggestionOne'", LinearLayout.class);
    target.lineSuggestionTwo = Utils.findRequiredViewAsType(source, R.id.line_suggestion_two, "field 'lineSuggestionTwo'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestionsTitle = null;
    target.editSuggestion = null;
    target.tvCancel = null;
    target.tvOK = null;
    target.viewLine = null;
    target.lineSuggestionOne = null;
    target.lineSuggestionTwo = null;

    // Detaching the listeners stops the views from calling onClick on a dialog whose fields have
    // been cleared.
    view2131428126.setOnClickListener(null);
    view2131428126 = null;
    view2131428186.setOnClickListener(null);
    view2131428186 = null;
  }
}
