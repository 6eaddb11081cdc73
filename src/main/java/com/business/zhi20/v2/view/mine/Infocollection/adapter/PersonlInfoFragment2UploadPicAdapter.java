/*
 * Shows uploaded images in a RecyclerView, followed by one extra "add" tile at the end.
 * getItemCount adds that tile only while the shared Constants.infoNewAreaBeanS is not locked
 * (is_check != 2). Bound rows then show either the add tile, an image with a delete icon, or a
 * read-only image. Image taps report the adapter position to the listener. The delete icon removes
 * the entry from loadImgList itself and refreshes everything. seType picks the artwork for the add
 * tile ("2" or "3").
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.httplib.bean.beanresponse.LoadImgBean;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PersonlInfoFragment2UploadPicAdapter extends RecyclerView.Adapter<PersonlInfoFragment2UploadPicAdapter.ViewHolders> {
    private LayoutInflater layoutInflater;
    /**
     * Starts empty but not null; setData replaces it by reference, so deletions change the
     * caller's list.
     */
    private List<LoadImgBean> loadImgList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * imgUrl is written only in the locked branch of onBindViewHolder; type selects the add-tile
     * image.
     */
    private String imgUrl, type;

    public PersonlInfoFragment2UploadPicAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
            // Locked: one row per image, no add tile. Otherwise one more row. For example, 3
            // images give 3 rows when locked and 4 when not; a null list gives 0 or 1.
            return Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2 ? loadImgList != null ? loadImgList.size() : 0 : loadImgList != null ? loadImgList.size() + 1 : 1;
        } else {
            return loadImgList != null ? loadImgList.size() + 1 : 1;
        }
    }


    @Override
    public void onBindViewHolder(ViewHolders holder, int position) {
        // Reassigned on every bind so recycled holders use the current listener.
        holder.mOnItemClickListener = onItemClickListener;
        if (Constants.infoNewAreaBeanS != null && Constants.infoNewAreaBeanS.getData() != null && Constants.infoNewAreaBeanS.getData().getAll() != null) {
            if (Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 2) {
                //不可编辑
                if (loadImgList.size() > 0) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    imgUrl = loadImgList.get(position).getImgUrl();
                    BitmapUtil.setGlideImage(holder.imageView, imgUrl, R.color.transparent);
                    if (!"".equals(imgUrl)) {
                        holder.ivTipWaterMark.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivTipWaterMark.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }
                holder.ivDelete.setVisibility(View.GONE);
                return;
            }
        }
        // The add tile is the slot just after the last image; with 2 images it is position 2.
        if (loadImgList.size() == 0 || position == loadImgList.size()) {
            holder.ivDelete.setVisibility(View.GONE);
            // With 6 or more images the add tile is hidden, but its slot still counts in
            // getItemCount.
            if (loadImgList.size() > 5) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
            }
            // Only types "2" and "3" load add-tile artwork here; for other values no image is
            // loaded in this branch.
            if (TextUtils.equals("2", type)) {
                //国外
                BitmapUtil.setGlideImage(holder.imageView, R.mipmap.zhi_v2_foreign_upload_image, R.color.transparent);
            } else if (TextUtils.equals("3", type)) {
                BitmapUtil.setGlideImage(holder.imageView, R.mipmap.zhi_v2_gat_upload_image, R.color.transparent);
            }
            holder.ivTipWaterMark.setVisibility(View.GONE);
        } else {
            holder.ivDelete.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.VISIBLE);
            String imgUrl = loadImgList.get(position).getImgUrl();
            if ("".equals(imgUrl)) {
                holder.ivTipWaterMark.setVisibility(View.GONE);
            } else {
                holder.ivTipWaterMark.setVisibility(View.VISIBLE);
            }
            // Loads the image with corners rounded by 5dp, converted to pixels.
            BitmapUtil.setFilletBitmap(holder.imageView, context, imgUrl, Util.dip2px(App.INSTANCE, 5), R.color.transparent);
        }
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_load_img2, parent, false);
        return new ViewHolders(view);
    }


    public void setData(List<LoadImgBean> list) {
        this.loadImgList = list;
        notifyDataSetChanged();
    }

    public void seType(String type) {
        this.type = type;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolders extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private OnItemClickListener mOnItemClickListener;
        private ImageView ivDelete, ivTipWaterMark;

        /**
         * Views are looked up by id on each new holder.
         */
        public ViewHolders(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_add_photo);
            ivTipWaterMark = view.findViewById(R.id.iv_tip_watermark);
            ivDelete = view.findViewById(R.id.iv_delete_pic);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // For the add tile the position equals the image count, so the listener
                        // can tell it apart from an image.
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes the image at this row's adapter position, then rebinds everything so
                    // the positions and the add tile are updated.
                    loadImgList.remove(getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
