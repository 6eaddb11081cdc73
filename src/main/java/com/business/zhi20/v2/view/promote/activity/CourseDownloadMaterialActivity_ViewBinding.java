/*
 * Binds the views of CourseDownloadMaterialActivity and removes those bindings again, in the form
 * of a ButterKnife binder. The constructor finds each view in source by id, casts it and stores it
 * in the target's field. It gives the back area, the all-select label and the download button
 * debounced click listeners that forward to target.onClick. unbind clears every field, detaches
 * those listeners and marks the binder as used, so it can run only once.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.commonlib.R;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseDownloadMaterialActivity_ViewBinding<T extends CourseDownloadMaterialActivity> implements Unbinder {
    /**
     * Held until unbind; it is null afterwards, and that is how a second unbind is detected.
     */
    protected T target;

    /**
     * Each clickable view is kept so that unbind can remove its listener.
     */
    private View viewRltBack;

    private View viewTvAllSelectFile;

    private View viewBtnDownloadMaterial;

    @UiThread
    public CourseDownloadMaterialActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message naming the field and method, if the layout lacks
        // the id. R here is the commonlib R, which supplies rlt_back; the other ids are qualified
        // with the app's R.
        view = Utils.findRequiredView(source, R.id.rlt_back, "field 'rltBack' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout before it is assigned.
        target.rltBack = Utils.castView(view, R.id.rlt_back, "field 'rltBack'", RelativeLayout.class);
        viewRltBack = view;
        // The click is forwarded to target.onClick, which decides by view id what to do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tv_file_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_title, "field 'tv_file_title'", TextView.class);
        target.tv_file_downLoad_num = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_downLoad_num, "field 'tv_file_downLoad_num'", TextView.class);
        target.tv_file_content = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_content, "field 'tv_file_content'", TextView.class);
        target.tv_file_count_title = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_count_title, "field 'tv_file_count_title'", TextView.class);
        target.tv_file_count = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.tv_file_count, "field 'tv_file_count'", TextView.class);

        // Same pattern as the back area: a required lookup, a type-checked cast, a stored
        // reference for unbind and a forwarding click listener.
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.tv_all_select_file, "field 'tv_all_select_file' and method 'onClick'");
        target.tv_all_select_file = Utils.castView(view, com.business.zhi20.v2.R.id.tv_all_select_file, "field 'tv_all_select_file'", TextView.class);
        viewTvAllSelectFile = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        target.down_smartRefreshLayout = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.down_smartRefreshLayout, "field 'down_smartRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerMaterial = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.recycler_material, "field 'recyclerMaterial'", RecyclerView.class);


        // The download button also routes through target.onClick, which calls downOfflineMaterial.
        view = Utils.findRequiredView(source, com.business.zhi20.v2.R.id.btn_download_material, "field 'btnDownloadMaterial' and method 'onClick'");
        target.btnDownloadMaterial = Utils.castView(view, com.business.zhi20.v2.R.id.btn_download_material, "field 'btnDownloadMaterial'", Button.class);
        viewBtnDownloadMaterial = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onClick(clickView);
            }
        });

        // The remaining fields are plain typed lookups with no listeners, so unbind only has to
        // null them.
        target.pageStatusView = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.page_status, "field 'pageStatusView'", PageStatusView.class);
        target.iv_top_title_line = Utils.findRequiredViewAsType(source, com.business.zhi20.v2.R.id.iv_top_title_line, "field 'iv_top_title_line'", ImageView.class);
    }

    /**
     * Subclasses overriding unbind must call through so that all fields and listeners are cleared.
     */
    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the first call set target to null.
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
        target.btnDownloadMaterial = null;
        target.pageStatusView = null;
        target.iv_top_title_line = null;
        // Listeners are detached before the references are dropped so that the views no longer
        // call into the activity.
        viewRltBack.setOnClickListener(null);
        viewRltBack = null;
        viewTvAllSelectFile.setOnClickListener(null);
        viewTvAllSelectFile = null;
        viewBtnDownloadMaterial.setOnClickListener(null);
        viewBtnDownloadMaterial = null;
        this.target = null;
    }
}
