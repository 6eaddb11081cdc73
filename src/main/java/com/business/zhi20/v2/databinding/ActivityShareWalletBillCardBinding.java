/*
 * Declares typed handles for the wallet bill share-card screen and the static factories that
 * inflate or bind that layout. The constructor stores each view reference it is handed and
 * registers the title include as a contained binding; choosing which inflated view fills each
 * parameter is left to the subclass. The inflate and bind overloads all target
 * R.layout.activity_share_wallet_bill_card, and the shorter ones supply DataBindingUtil's default
 * component before delegating to the longer ones.
 */
package com.business.zhi20.v2.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.wallet.customView.ShareCardNumView;
import com.example.commonlib.widget.custom.CircleImageView;

public abstract class ActivityShareWalletBillCardBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleLayoutNewBinding baseTitleLayouts;

  /**
   * Three separate ShareCardNumView fields, so callers address each card directly rather than
   * through cardLayout's children.
   */
  @NonNull
  public final ShareCardNumView card1;

  @NonNull
  public final ShareCardNumView card2;

  @NonNull
  public final ShareCardNumView card3;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout dataLayout;

  /**
   * Uses the commonlib circular image widget, not a plain ImageView like ivQr.
   */
  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView numNameTv;

  @NonNull
  public final TextView numNumberTv;

  @NonNull
  public final LinearLayout qrLayout;

  /**
   * Each share target is a separate TextView, so click handling is set up per field by the caller.
   */
  @NonNull
  public final TextView shareDouyin;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final TextView shareWeibo;

  @NonNull
  public final TextView shareWxChatFriend;

  @NonNull
  public final TextView shareWxCircleOfFriends;

  @NonNull
  public final TextView shareXhs;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  protected ActivityShareWalletBillCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleLayoutNewBinding baseTitleLayouts, ShareCardNumView card1, ShareCardNumView card2,
      ShareCardNumView card3, LinearLayout cardLayout, RelativeLayout dataLayout, CircleImageView ivHead,
      ImageView ivQr, TextView numNameTv, TextView numNumberTv, LinearLayout qrLayout, TextView shareDouyin,
      LinearLayout shareLayout, TextView shareSave, TextView shareWeibo, TextView shareWxChatFriend,
      TextView shareWxCircleOfFriends, TextView shareXhs, TextView tvId, TextView tvName) {
    // The local field count is passed through unchanged for the subclass's observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseTitleLayouts = baseTitleLayouts;
    // Called after the assignment so that the stored include is the one registered as contained.
    setContainedBinding(this.baseTitleLayouts);
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.cardLayout = cardLayout;
    this.dataLayout = dataLayout;
    this.ivHead = ivHead;
    this.ivQr = ivQr;
    this.numNameTv = numNameTv;
    this.numNumberTv = numNumberTv;
    this.qrLayout = qrLayout;
    this.shareDouyin = shareDouyin;
    this.shareLayout = shareLayout;
    this.shareSave = shareSave;
    this.shareWeibo = shareWeibo;
    this.shareWxChatFriend = shareWxChatFriend;
    this.shareWxCircleOfFriends = shareWxCircleOfFriends;
    this.shareXhs = shareXhs;
    this.tvId = tvId;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityShareWalletBillCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Lets the caller pick a parent and whether to attach, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareWalletBillCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareWalletBillCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false, so the root gets no layout params from a parent.
    return ViewDataBinding.<ActivityShareWalletBillCardBinding>inflateInternal(inflater, R.layout.activity_share_wallet_bill_card, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityShareWalletBillCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The final inflate path, where the layout resource is fixed.
    return ViewDataBinding.<ActivityShareWalletBillCardBinding>inflateInternal(inflater, R.layout.activity_share_wallet_bill_card, root, attachToRoot, component);
  }

  public static ActivityShareWalletBillCardBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareWalletBillCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the mapping by layout id; the cast assumes the view came from
    // activity_share_wallet_bill_card.
    return (ActivityShareWalletBillCardBinding)bind(component, view, R.layout.activity_share_wallet_bill_card);
  }
}
