/*
 * Connects DownloadMaterialActivity's annotated fields and click handler to views found inside the
 * given source view. The constructor looks up each required view and casts it to its field type.
 * For the four clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onClick. Those four views are kept in fields so unbind can detach their listeners. unbind
 * then nulls every bound field and the target, and a second call throws IllegalStateException.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownloadMaterialActivity_ViewBinding<T extends DownloadMaterialActivity> implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View viewRltBack;

  private View viewBtnDownloadApp;

  private View viewBtnDownloadMaterial;

  private View viewTvAllSelectFile;

  @UiThread
  public DownloadMaterialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, and uses the description to name
    // the field and method in the message.
    view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
    target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
    viewRltBack = view;
    // Debounced forwarding means a rapid repeat click is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain view fields use findRequiredViewAsType, which finds and casts the view in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tv_file_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_title, "field 'tv_file_title'", TextView.class);
    target.tv_file_downLoad_num = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_downLoad_num, "field 'tv_file_downLoad_num'", TextView.class);
    target.tv_file_content = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_content, "field 'tv_file_content'", TextView.class);
    target.tv_file_count_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_count_title, "field 'tv_file_count_title'", TextView.class);
    target.tv_file_count = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_count, "field 'tv_file_count'", TextView.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_all_select_file, "field 'tv_all_select_file' and method 'onClick'");
    target.tv_all_select_file = Utils.castView(view, com.business.zhi20.v2.R.id.tv_all_select_file, "field 'tv_all_select_file'", TextView.class);
    viewTvAllSelectFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.down_smartRefreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.down_smartRefreshLayout, "field 'down_smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerMaterial = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_material, "field 'recyclerMaterial'", RecyclerView.class);
    target.btnLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_download_material, "field 'btnDownloadMaterial' and method 'onClick'");
    target.btnDownloadMaterial = Utils.castView(view, com.business.zhi20.v2.R.id.btn_download_material, "field 'btnDownloadMaterial'", Button.class);
    viewBtnDownloadMaterial = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
    target.iv_top_title_line = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    // btn_download_app has a click binding but no field, so only the listener holder keeps a
    // reference to it.
    view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_download_app, "method 'onClick'");
    viewBtnDownloadApp = view;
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
    // Guards against calling unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rltBack = null;
    target.tvTitle = null;
    target.tv_file_title = null;
    target.tv_file_downLoad_num = null;
    target.tv_file_content = null;
    target.tv_file_count_title = null;
    target.tv_file_count = null;
    target.tv_all_select_file = null;
    target.down_smartRefreshLayout = null;
    target.recyclerMaterial = null;
    target.btnLayout = null;
    target.btnDownloadMaterial = null;
    target.pageStatusView = null;
    target.iv_top_title_line = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the target.
    viewRltBack.setOnClickListener(null);
    viewRltBack = null;
    viewTvAllSelectFile.setOnClickListener(null);
    viewTvAllSelectFile = null;
    viewBtnDownloadMaterial.setOnClickListener(null);
    viewBtnDownloadMaterial = null;
    viewBtnDownloadApp.setOnClickListener(null);
    viewBtnDownloadApp = null;

    this.target = null;
  }
}
