/*
 * Binds SystemMsgActivity's view fields from the inflated layout and clears them again on unbind.
 * The back button is stored in a field and also wired to the activity's onClick through a
 * debouncing listener. Its view is kept separately so that unbind can remove that listener. unbind
 * works once; a second call throws, because target is set to null at the end.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SystemMsgActivity_ViewBinding<T extends SystemMsgActivity> implements Unbinder {
   protected T target;

   /**
    * Kept so unbind can detach the click listener after the target's fields have been cleared.
    */
   private View rltBackView;

   @UiThread
   public SystemMsgActivity_ViewBinding(final T target, View source) {
      this.target = target;

      View view;
      // The description names both the field and the method, so an error about a missing rlt_back
      // view points at both of them.
      view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
      target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
      rltBackView = view;
      // The debouncing listener filters out rapid repeated clicks before passing a click on to the
      // activity's onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clickedView) {
            target.onClick(clickedView);
         }
      });
      target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.smartRefreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.smart_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
      target.recyclerSys = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_sys, "field 'recyclerSys'", RecyclerView.class);
      target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      T target = this.target;
      // target is set to null at the end of this method, so this check rejects a second unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rltBack = null;
      target.tvTitle = null;
      target.smartRefreshLayout = null;
      target.recyclerSys = null;
      target.pageStatusView = null;

      // The listener is removed before the reference is dropped, so the back view no longer calls
      // into the activity.
      rltBackView.setOnClickListener(null);
      rltBackView = null;

      this.target = null;
   }
}
