/*
 * Finds the title holder's single text view in the row view and clears it again on unbind(). A
 * second unbind() throws because the target is nulled at the end of the first.
 */
package com.business.zhi20.v2.view.store.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class RetailStoreGoodsListGoodsAdapter$TitleHodler_ViewBinding<T extends RetailStoreGoodsListGoodsAdapter.TitleHodler> implements Unbinder {
  protected T target;

  @UiThread
  public RetailStoreGoodsListGoodsAdapter$TitleHodler_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row view has no tvTitle of type TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of the first unbind(), so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;

    this.target = null;
  }
}
