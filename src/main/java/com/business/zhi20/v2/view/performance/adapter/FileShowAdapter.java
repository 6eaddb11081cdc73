/*
 * Reuses the file-upload row layout as a read-only list. Every row shows the file name with the
 * upload button and delete icon hidden, and no click handling is attached.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.FileAddBean;

import java.util.List;

public class FileShowAdapter extends BaseQuickAdapter<FileAddBean, BaseViewHolder> {

    public FileShowAdapter(@Nullable List<FileAddBean> data) {
        super(R.layout.item_file_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileAddBean item) {
        final TextView loadBtn = helper.getView(R.id.loadBtn);
        final ImageView fileDelete = helper.getView(R.id.fileDelete);
        final TextView fileName = helper.getView(R.id.fileName);
        final RelativeLayout fileLayout = helper.getView(R.id.fileLayout);

        // All three visibilities are set on every bind because holders are recycled, so no row
        // keeps upload controls from an earlier use.
        loadBtn.setVisibility(View.GONE);
        fileDelete.setVisibility(View.GONE);
        fileLayout.setVisibility(View.VISIBLE);
        fileName.setText(item.getFileName());
    }

}
