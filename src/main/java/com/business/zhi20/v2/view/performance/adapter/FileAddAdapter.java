/*
 * Shows attached files followed by one url-less placeholder entry that renders as the upload
 * button, with the list capped at maxNum entries. Entries with a url show the file name and a
 * delete icon. addData and removeData both strip every url-less entry, apply their change, then
 * append a fresh placeholder if the list is below maxNum, so after either call at most one
 * placeholder exists and it is last. refreshData does not strip existing placeholders, so each
 * call may add another.
 */
package com.business.zhi20.v2.view.performance.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.FileAddBean;

import java.util.List;

public class FileAddAdapter extends BaseQuickAdapter<FileAddBean, BaseViewHolder> {

    /**
     * Caps the entry count including the placeholder: with maxNum 3, two files leave room for a
     * placeholder, and three files leave none.
     */
    private int maxNum;

    public FileAddAdapter(@Nullable List<FileAddBean> data, int maxSize) {
        super(R.layout.item_file_add, data);
        this.maxNum = maxSize;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FileAddBean item) {
        final TextView loadBtn = helper.getView(R.id.loadBtn);
        final ImageView fileDelete = helper.getView(R.id.fileDelete);
        final TextView fileName = helper.getView(R.id.fileName);
        final RelativeLayout fileLayout = helper.getView(R.id.fileLayout);

        if (TextUtils.isEmpty(item.getUrl())) {
            loadBtn.setVisibility(View.VISIBLE);
            fileLayout.setVisibility(View.GONE);
            // Compares the whole list, placeholder included, against maxNum, so the button is
            // hidden only when there are more than maxNum entries.
            if (mData.size() > maxNum) {
                loadBtn.setVisibility(View.GONE);
            }
        } else {
            loadBtn.setVisibility(View.GONE);
            fileLayout.setVisibility(View.VISIBLE);
            fileName.setText(item.getFileName());
        }

        // The listener captures this row's bean, so a delete removes it by equality rather than by
        // position.
        fileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeData(item);
            }
        });
    }

    @Override
    public void addData(FileAddBean data) {
        // remove placeholder items without a url
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(mData.get(i).getUrl())) {
                mData.remove(i);
            }
        }
        mData.add(data);
        if (mData.size() < maxNum) {
            FileAddBean addBean = new FileAddBean();
            mData.add(addBean);
        }
        // Redraws the whole list because removals and insertions can land at several positions.
        notifyDataSetChanged();
    }

    public void refreshData() {
        // An empty list gets a single placeholder so the upload button shows even when there are
        // no files.
        if (mData.size() == 0) {
            FileAddBean addBean = new FileAddBean();
            mData.add(0, addBean);
        } else if (mData.size() < maxNum) {
            FileAddBean addBean = new FileAddBean();
            mData.add(addBean);
        }
        notifyDataSetChanged();
    }

    public void removeData(FileAddBean fileAddBean) {
        // List.remove(Object) drops only the first entry equal to the bean, after which
        // placeholders are rebuilt as in addData.
        mData.remove(fileAddBean);
        // remove placeholder items without a url
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(mData.get(i).getUrl())) {
                mData.remove(i);
            }
        }
        if (mData.size() < maxNum) {
            FileAddBean addBean = new FileAddBean();
            mData.add(addBean);
        }
        notifyDataSetChanged();
    }
}
