/*
 * Shows a grid of picked images followed by one add slot, and lets the user delete images or ask
 * to add one. Positions below the list size show an image with a delete button, and the position
 * equal to the list size is the add slot. Taps on an image or on the add slot go to the
 * OnItemClickListener with the adapter position. Delete removes the entry from the list given to
 * setData and redraws. isReplace decides how the add slot looks, and with nine or more images the
 * slot is left blank.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class LoadImgListAdapter extends RecyclerView.Adapter<LoadImgListAdapter.ViewHolders> {

    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private List<LoadImgBean> loadImgList;

    private boolean isReplace;//是否已经替换过图片

    /**
     * Only this constructor sets isReplace; the other leaves it false.
     */
    public LoadImgListAdapter(Context context, boolean isReplace) {
        this.context = context;
        this.isReplace = isReplace;
        layoutInflater = LayoutInflater.from(context);
    }

    public LoadImgListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // One slot more than the images, for the add button. With no list set, only the add slot
        // exists.
        return loadImgList != null ? loadImgList.size() + 1 : 1;
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, int position) {
        // Reassigned on every bind, so a listener set after holders exist reaches them on their
        // next bind.
        holder.mOnItemClickListener = onItemClickListener;
        // 未设置数据时只显示添加按钮
        int size = loadImgList != null ? loadImgList.size() : 0;
        // Image row: any position before the last when the list is non-empty.
        if (size != 0 && position != size) {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.llt_upload_pic.setVisibility(View.GONE);
            BitmapUtil.setGlideImage(holder.imageView, loadImgList.get(position).getImgUrl(), R.color.transparent);
        } else {
            holder.ivDelete.setVisibility(View.GONE);

            // With more than 8 images, that is 9 or more, both the placeholder and the upload
            // views are hidden, leaving the slot blank.
            if (size > 8) {
                holder.imageView.setVisibility(View.GONE);
                if (isReplace) {
                    holder.llt_upload_pic.setVisibility(View.GONE);
                }else {
                    holder.llt_upload_pic.setVisibility(View.GONE);
                }

            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                if (isReplace) {
                    holder.llt_upload_pic.setVisibility(View.VISIBLE);
                }else {
                    holder.llt_upload_pic.setVisibility(View.GONE);
                }
            }

            // With isReplace the slot shows only the upload layout. Otherwise imageView shows the
            // upload placeholder image, and it stays hidden if size > 8.
            if (isReplace){
                holder.imageView.setVisibility(View.GONE);
            }else {
                BitmapUtil.setGlideImage(holder.imageView, R.mipmap.zhi_upload_image, R.color.transparent);
            }
        }
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_load_img, parent, false);
        ViewHolders holders = new ViewHolders(view);
        return holders;
    }

    public class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;
        private LinearLayout llt_upload_pic;
        private ImageView ivDelete;
        private OnItemClickListener mOnItemClickListener;


        public ViewHolders(View view) {
            super(view);
            llt_upload_pic = view.findViewById(R.id.llt_upload_pic);
            imageView = view.findViewById(R.id.iv_add_photo);
            ivDelete = view.findViewById(R.id.iv_delete_pic);
            imageView.setOnClickListener(this);
            llt_upload_pic.setOnClickListener(this);
            ivDelete.setOnClickListener(this);
            // Three square cells per row after 45dp of spacing. For example, a 1080px screen at 3x
            // density gives (1080 - 135) / 3 = 315px.
            int itemWidth = (Util.getScreenWidth(view.getContext()) - Util.dip2px(view.getContext(), 45)) / 3;
            ViewGroup.LayoutParams para = imageView.getLayoutParams();
            para.width = itemWidth;
            para.height = itemWidth;
            imageView.getLayoutParams().width = itemWidth;
            imageView.getLayoutParams().height = itemWidth;
            llt_upload_pic.getLayoutParams().width = itemWidth;
            llt_upload_pic.getLayoutParams().height = itemWidth;
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add_photo:
                case R.id.llt_upload_pic:
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                    break;
                case R.id.iv_delete_pic:
                    // Removes from the same list object that was passed to setData, so the
                    // caller's list shrinks too.
                    loadImgList.remove(getAdapterPosition());
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    public void setData(List<LoadImgBean> imgList) {
        this.loadImgList = imgList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClick) {
        this.onItemClickListener = onItemClick;
    }
}
