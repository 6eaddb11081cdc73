/*
 * Grid of picked image paths plus an empty string that acts as the add tile. addData and
 * removeData both strip every empty entry and change the list. They then append one fresh empty
 * entry only while the list holds fewer than maxNum items, so the tile sits last and disappears
 * once the limit is reached. convert shows an image with a delete control for non-empty items and
 * the add tile for the empty one, and the delete control calls removeData.
 */
package com.business.zhi20.v2.member.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;

import java.util.List;

public class ImageAdd_RemarkAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Size at or above which no add tile is appended.
     */
    private int maxNum;

    public ImageAdd_RemarkAdapter(@Nullable List<String> data, int maxNum) {
        super(R.layout.item_image_add_remark, data);
        this.maxNum = maxNum;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView picure = helper.getView(R.id.ivAddPic);
        ImageView deleteImage = helper.getView(R.id.ivDeletepic);
        ImageView addImage = helper.getView(R.id.ivAddLogo);
        RelativeLayout layout = helper.getView(R.id.ivAddPicLayout);
        TextView addText = helper.getView(R.id.tv_add_text);
        if(TextUtils.isEmpty(item)){
            deleteImage.setVisibility(View.GONE);
            addImage.setVisibility(View.VISIBLE);
            addText.setVisibility(View.VISIBLE);
            picure.setVisibility(View.INVISIBLE);
            // The tile's container is hidden when the list is larger than maxNum. For example,
            // with maxNum 3 and four entries the tile is gone; with three entries it is visible.
            if (mData.size() > maxNum ) {
                layout.setVisibility(View.GONE);
            } else {
                layout.setVisibility(View.VISIBLE);
            }
        }else{
            deleteImage.setVisibility(View.VISIBLE);
            picure.setVisibility(View.VISIBLE);
            addImage.setVisibility(View.GONE);
            addText.setVisibility(View.GONE);
            BitmapUtil.setFilletBitmap(picure,mContext,item,0,R.color.transparent);
        }

        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured item is removed by value, so if the same path appears twice only
                // the first copy goes per tap.
                removeData(item);
            }
        });

    }


    @Override
    public void addData(String data) {
        // remove empty placeholders by index, iterating backwards so removal is safe
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(mData.get(i))){
                mData.remove(i);
            }
        }
        mData.add(data);
        if (mData.size() < maxNum ) {
            mData.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * Adds a tile to a list that was filled directly. An empty list becomes just [""]. Otherwise a
     * tile is appended while under maxNum. Existing empty entries are not stripped first, so call
     * it on a list without a tile.
     */
    public void refreshData() {
        if (mData.size() == 0) {
            mData.add(0, "");
        } else {
            if (mData.size() < maxNum) {
                mData.add("");
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the first matching path, rebuilds the single trailing tile, and refreshes every row.
     */
    public void removeData(String data) {
        mData.remove(data);
        //自动维护一个添加按钮
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (TextUtils.isEmpty(mData.get(i))){
                mData.remove(i);
            }
        }

        if (mData.size() < maxNum) {
            mData.add("");
        }
        notifyDataSetChanged();
    }
}
