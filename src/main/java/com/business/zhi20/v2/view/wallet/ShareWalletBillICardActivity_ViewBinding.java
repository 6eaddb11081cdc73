/*
 * Connects the seven clickable views of ShareWalletBillICardActivity to its onClick method and
 * removes that wiring in unbind. The constructor looks up each id in source, keeps the view in a
 * field and sets a debouncing listener that forwards the clicked view, so onClick can switch on
 * its id. unbind removes those listeners, drops the references and may run once per binding.
 */
package com.business.zhi20.v2.view.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;

public class ShareWalletBillICardActivity_ViewBinding<T extends ShareWalletBillICardActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  protected T target;

  private View rltBackView;
  private View shareSaveView;
  private View shareWxChatFriendView;
  private View shareWxCircleOfFriendsView;

  private View shareXhsView;
  private View shareWeiboView;
  private View shareDouyinView;
  @UiThread
  public ShareWalletBillICardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // rlt_back is looked up in the commonlib R class, the other six ids in the app's own R;
    // findRequiredView throws if an id is missing from source, and its message names onClick.
    view = Utils.findRequiredView(source, R.id.rlt_back, "method 'onClick'");
    rltBackView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap does not start two
    // saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_save, "method 'onClick'");
    shareSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_wx_chat_friend, "method 'onClick'");
    shareWxChatFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_wx_circle_of_friends, "method 'onClick'");
    shareWxCircleOfFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_xhs, "method 'onClick'");
    shareXhsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_weibo, "method 'onClick'");
    shareWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.share_douyin, "method 'onClick'");
    shareDouyinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });

  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call fails here, before any view field, already null by then, is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each listener is removed before its field is nulled, so the view no longer calls into the
    // activity after unbind.
    rltBackView.setOnClickListener(null);
    rltBackView = null;
    shareSaveView.setOnClickListener(null);
    shareSaveView = null;
    shareWxChatFriendView.setOnClickListener(null);
    shareWxChatFriendView = null;
    shareWxCircleOfFriendsView.setOnClickListener(null);
    shareWxCircleOfFriendsView = null;

    shareXhsView.setOnClickListener(null);
    shareXhsView = null;

    shareWeiboView.setOnClickListener(null);
    shareWeiboView = null;
    shareDouyinView.setOnClickListener(null);
    shareDouyinView = null;

    // Cleared last, so a failure above leaves target set and the binding still counts as active.
    this.target = null;
  }
}
