/*
 * Shows a row of promotion titles, drawn either as level-one chips or as secondary text entries
 * separated by vertical bars, in which a touch leaves exactly one title marked selected. The
 * caller supplies the list and the display mode together through setData, and binding reads each
 * title's select flag to choose colours. A touch on a row's title area goes through a per-holder
 * GestureDetector. Its onDown clears every flag, sets the touched one, reports the position to the
 * listener and redraws the whole list. Selection state therefore lives in the title objects
 * themselves, which the caller shares with this adapter.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.PromoteDetailedTitleInfo;
import com.example.commonlib.commonutil.StringManagerUtil;
import com.example.commonlib.listener.OnClickListener;

import java.util.List;

public class PromoteTitleAdapter extends RecyclerView.Adapter<PromoteTitleAdapter.PromoteTitleViewHolder> {
    private List<PromoteDetailedTitleInfo> titleList;
    /**
     * Set by each setData call; true draws every row as a chip, false as secondary text with
     * separator bars.
     */
    private boolean isLevelOne;
    private LayoutInflater layoutInflater;
    private Context context;
    private OnClickListener onClickListener;
    public PromoteTitleAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        // Before setData is first called the list is null, so the adapter shows nothing.
        return titleList != null ? titleList.size() : 0;
    }

    public boolean isLevelOne() {
        return isLevelOne;
    }

    @Override
    public void onBindViewHolder(@NonNull final PromoteTitleViewHolder promoteTitleViewHolder, int i) {
        promoteTitleViewHolder.setPromoteTitle(titleList.get(i));
    }

    @NonNull
    @Override
    public PromoteTitleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.rlv_item_promote_detail_title_layout, viewGroup, false);
        return new PromoteTitleViewHolder(view);
    }

    /**
     * The list is stored, not copied, so the select flags written on touch change the caller's own
     * objects.
     */
    public void setData(List<PromoteDetailedTitleInfo> list, boolean isLevelOne) {
        this.titleList = list;
        this.isLevelOne = isLevelOne;
        notifyDataSetChanged();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public class PromoteTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLevelOne;
        private TextView tvLevelSecondary;
        private View view;
        private LinearLayout lltTitle;

        /**
         * Built in a field initializer, so it uses the outer adapter's context; each holder gets
         * its own detector.
         */
        private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Position is read at touch time; a holder being removed or rebound reports
                // NO_POSITION, and returning false leaves that touch unconsumed.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                // Clearing every flag first keeps the selection single: with three titles and the
                // second touched, the flags end as false, true, false.
                for (int i = 0; i < titleList.size(); i++) {
                    titleList.get(i).setSelect(false);
                }
                titleList.get(position).setSelect(true);
                if (onClickListener != null) {
                    onClickListener.onItemClickListener(position, lltTitle);
                }
                // A full refresh is needed because the previously selected row, which may be
                // anywhere in the list, must also be redrawn.
                notifyDataSetChanged();
                return true;
            }
        });

        public PromoteTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvLevelOne = itemView.findViewById(R.id.tv_level_one);
            tvLevelSecondary = itemView.findViewById(R.id.tv_level_secondary);
            view = itemView.findViewById(R.id.view_vertical_bar);
            lltTitle = itemView.findViewById(R.id.llt_title);
        }

        public void setPromoteTitle(PromoteDetailedTitleInfo promoteDetailedTitleInfo) {
            if (isLevelOne) {
                tvLevelOne.setVisibility(View.VISIBLE);
                tvLevelOne.setText(StringManagerUtil.isEmpty(promoteDetailedTitleInfo.getTitle(),
                        context.getResources().getString(R.string.dialog_title)));
                // Selected chips get white text on the shape_corners_bg_2 background; the others
                // get text_color_2 on shape_corners_bg_17.
                tvLevelOne.setTextColor(promoteDetailedTitleInfo.isSelect() ? context.getResources().getColor(R.color.white)
                        :context.getResources().getColor(R.color.text_color_2));
                tvLevelOne.setBackgroundResource(promoteDetailedTitleInfo.isSelect() ? R.drawable.shape_corners_bg_2
                        : R.drawable.shape_corners_bg_17);
                // Both secondary views are hidden so that a recycled holder last bound in the
                // other mode shows nothing left over.
                tvLevelSecondary.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            } else {
                tvLevelOne.setVisibility(View.GONE);
                tvLevelSecondary.setVisibility(View.VISIBLE);
                tvLevelSecondary.setText(StringManagerUtil.isEmpty(promoteDetailedTitleInfo.getTitle(),
                        context.getResources().getString(R.string.dialog_title)));
                tvLevelSecondary.setTextColor(promoteDetailedTitleInfo.isSelect() ? context.getResources().getColor(R.color.zhi20_v2_color_3)
                        : context.getResources().getColor(R.color.text_color_1));
                // The separator bar follows every entry except the last: with four titles, the
                // entry at position 3 hides it.
                view.setVisibility(getAdapterPosition() == titleList.size() - 1 ? View.GONE : View.VISIBLE);
            }

            // The listener is set again on each bind; returning the detector's result means a
            // touch accepted by onDown is consumed by the title area.
            lltTitle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return gestureDetector.onTouchEvent(event);
                }
            });
        }
    }
}
