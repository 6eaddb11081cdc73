/*
 * Backs an image-picker grid whose list holds image URLs and, while there is room under maxNum,
 * one trailing empty string that is drawn as the add cell. convert shows an empty entry as the add
 * logo and any other entry as a thumbnail with a delete button wired to removeData. addData and
 * removeData both strip every empty entry, change the list, then re-append a single empty entry if
 * the size is under maxNum, so the add cell always sits last. refreshData only appends that cell
 * to a list filled from outside, and each of the three ends with notifyDataSetChanged.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;

import java.util.List;

public class ImageAddAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    /**
     * Upper bound on grid entries; the add cell is appended only while the list size is below it,
     * e.g. maxNum 3 with two images gives two URLs plus one empty entry.
     */
    private int maxNum;
    /**
     * Cell edge in pixels; 0, as set by the two-argument constructor, keeps the layout's own size,
     * logo and background.
     */
    private int imgWidth = 0;

    public ImageAddAdapter(@Nullable List<String> data, int maxNum) {
        super(R.layout.item_image_add, data);
        this.maxNum = maxNum;
    }
    public ImageAddAdapter(@Nullable List<String> data, int maxNum, int imgWidth) {
        super(R.layout.item_image_add, data);
        this.maxNum = maxNum;
        this.imgWidth = imgWidth;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final String item) {
        RelativeLayout lltAddPic = helper.getView(R.id.lltAddPic);
        ImageView ivAddPic = helper.getView(R.id.ivAddPic);
        ImageView ivDeletepic = helper.getView(R.id.ivDeletepic);
        ImageView ivAddLogo = helper.getView(R.id.ivAddLogo);
        FrameLayout iv = helper.getView(R.id.ivAddPicLayout);

        // Runs on every bind when a width was given, making the frame square and swapping in a
        // 16dp logo with its alternate icon and background.
        if (imgWidth > 0){
            iv.getLayoutParams().width = imgWidth;
            iv.getLayoutParams().height = imgWidth;
            ivAddLogo.getLayoutParams().width = Util.dip2px(16);
            ivAddLogo.getLayoutParams().height = Util.dip2px(16);
            ivAddLogo.setImageResource(R.mipmap.item_image_add_black_1);
            lltAddPic.setBackgroundResource(R.drawable.shape_mall_add_bg_img);
        }

        if(TextUtils.isEmpty(item) ) {
            ivDeletepic.setVisibility(View.GONE);
            ivAddLogo.setVisibility(View.VISIBLE);
            ivAddPic.setVisibility(View.INVISIBLE);
            // The add frame is hidden only when the list holds more than maxNum entries.
            if(mData.size() > maxNum) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
        } else {
            ivDeletepic.setVisibility(View.VISIBLE);
            ivAddPic.setVisibility(View.VISIBLE);
            ivAddLogo.setVisibility(View.GONE);

            BitmapUtil.setFilletBitmap(ivAddPic,mContext,item,0, R.color.transparent);

        }
        // The listener captures this row's string, so a tap removes the first entry equal to it;
        // the button is GONE on the add cell.
        ivDeletepic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeData(item);
            }
        });
    }

    /**
     * 添加图片数据
     */
    @Override
    public void addData(String url) {
        // Drops the add cell (an empty entry). Removed by index from the end: removing while a
        // for-each walks the list stops quietly on Android's ArrayList but throws
        // ConcurrentModificationException on the JVM's.
        for (int i = mData.size() - 1; i >= 0; i--){
            if (TextUtils.isEmpty(mData.get(i))){
                mData.remove(i);
            }
        }
        // The new URL goes after every existing image, then the add cell returns only if room
        // remains: with maxNum 3 and two images, adding a third leaves three entries and no add
        // cell.
        mData.add(url);
        //添加一个空的
        if (mData.size()<maxNum){
            mData.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * Call after the list is filled or replaced outside the adapter: an empty list becomes just
     * the add cell at index 0, and a list under maxNum gets one empty entry appended. It does not
     * strip an existing empty entry first, so each call under maxNum appends one more.
     */
    public void refreshData() {
        if (mData.size() == 0){
            mData.add(0,"");
        }else if (mData.size()<maxNum){
            mData.add("");
        }
        notifyDataSetChanged();
    }

    /**
     * 移除一张图片
     */
    public void removeData(String uri) {
        // List.remove(Object) drops only the first matching URL, so duplicate URLs take one call
        // each.
        mData.remove(uri);
        // Drops the add cell (an empty entry). Removed by index from the end: removing while a
        // for-each walks the list stops quietly on Android's ArrayList but throws
        // ConcurrentModificationException on the JVM's.
        for (int i = mData.size() - 1; i >= 0; i--){
            if (TextUtils.isEmpty(mData.get(i))){
                mData.remove(i);
            }
        }

        // Removing an image frees a slot, so the add cell comes back even if the list had been
        // full.
        if (mData.size()<maxNum){
            mData.add("");
        }
        notifyDataSetChanged();
    }

}
