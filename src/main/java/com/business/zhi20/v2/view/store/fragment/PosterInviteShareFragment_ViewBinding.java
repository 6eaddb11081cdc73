/*
 * ButterKnife binding that fills the eight view fields of PosterInviteShareFragment from the
 * inflated layout and clears them again on unbind. Each lookup fails at bind time if its id is
 * missing or the view has another type. unbind can run only once, after which the fragment's views
 * are null.
 */
package com.business.zhi20.v2.view.store.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.business.zhi20.v2.R;

public class PosterInviteShareFragment_ViewBinding<T extends PosterInviteShareFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PosterInviteShareFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    target.imgPoster = Utils.findRequiredViewAsType(source, R.id.img_poster, "field 'imgPoster'", ImageView.class);
    target.tvShareName = Utils.findRequiredViewAsType(source, R.id.tv_share_name, "field 'tvShareName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
    target.ivShareQr = Utils.findRequiredViewAsType(source, R.id.iv_share_qr, "field 'ivShareQr'", ImageView.class);
    // contentLayout is declared as a plain View, so it is looked up without a type check.
    target.contentLayout = Utils.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.llt_content_share = Utils.findRequiredViewAsType(source, R.id.llt_content_share, "field 'llt_content_share'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardView = null;
    target.imgPoster = null;
    target.tvShareName = null;
    target.tvId = null;
    target.imgPhoto = null;
    target.ivShareQr = null;
    target.contentLayout = null;
    target.llt_content_share = null;

    this.target = null;
  }
}
