/*
 * An image grid adapter: each cell shows one string from the list as a square image, about one
 * third of the screen width. Taps are forwarded with the tapped position to an optional
 * OnItemClickListener.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class ReasonImagesAdapter extends RecyclerView.Adapter<ReasonImagesAdapter.ImagesHolder> {

    private Context context;
    private List<String> list;
    private OnItemClickListener onItemClickListener;

    public ReasonImagesAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, because its size is read here
        // without a check.
        return list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImagesHolder holder, int i) {
        // The listener is copied into the holder at bind time, so a listener set later reaches a
        // holder only when that holder is bound again.
        holder.mOnItemClickListener = onItemClickListener;
        BitmapUtil.setGlideImage(holder.photoView, list.get(i), R.color.transparent);
    }

    @NonNull
    @Override
    public ImagesHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = View.inflate(context, R.layout.rlv_item_load_img, null);
        return new ImagesHolder(inflate);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ImagesHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        private OnItemClickListener mOnItemClickListener;

        public ImagesHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.iv_add_photo);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != mOnItemClickListener) {
                        // getAdapterPosition() reports the current position at click time instead
                        // of the position captured when the holder was created.
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            // The cell side is a third of the screen width after subtracting 45dp of spacing. For
            // example, with a screen width of 1080 and dip2px returning 135, the side is (1080 -
            // 135) / 3 = 315.
            int w = (Util.getScreenWidth(itemView.getContext()) - Util.dip2px(itemView.getContext(), 45)) / 3;
            photoView.getLayoutParams().width = w;
            photoView.getLayoutParams().height = w;
        }
    }
}
