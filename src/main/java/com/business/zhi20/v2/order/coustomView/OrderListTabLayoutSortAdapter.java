/*
 * Binds each string to a rounded chip and styles it by selection. In SINGLE mode the row at
 * selectPosition is highlighted; in MULTI mode no row is. A bgType of 1 selects the drawables and
 * colours of setBgUI_two, and any other value selects those of setBgUI. setSelectPosition rebinds
 * the whole list, so the old highlight is cleared when the new one is applied.
 */
package com.business.zhi20.v2.order.coustomView;

import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.Util;

import java.util.List;

/**
 * Desc : 排序适配器
 */

public class OrderListTabLayoutSortAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no chip is highlighted until setSelectPosition is called.
     */
    int selectPosition = -1;
    int choseType = SINGLE;//默认单选
    /**
     * convert compares choseType only against SINGLE, so MULTI and any other value give the same
     * all-unselected look.
     */
    public static final int SINGLE = 112;
    public static final int MULTI = 113;

    int bgType = 0;

    public OrderListTabLayoutSortAdapter(@Nullable List<String> data) {
        super(R.layout.item_member_business_right, data);
    }

    private void setBgUI(boolean status, LinearLayout rightContent_layout, TextView rightContent_text) {
        if (status) {
            rightContent_layout.setBackgroundResource(R.drawable.shape_c_264567eb_r_16);
            rightContent_text.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_4567EB));
        } else {
            rightContent_text.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_1E223B));
            rightContent_layout.setBackgroundResource(R.drawable.shape_c_f6f6f6_r_16);
        }
    }

    private void setBgUI_two(boolean status, LinearLayout rightContent_layout, TextView rightContent_text) {
        if (status) {
            rightContent_layout.setBackgroundResource(R.drawable.shape_4567eb_12dp);
            rightContent_text.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            rightContent_text.setTextColor(mContext.getResources().getColor(R.color.zhi20_v2_color_7b7fg3));
            rightContent_layout.setBackgroundResource(R.drawable.shape_f5f6f9_12dp);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        LinearLayout rightContent_layout = holder.getView(R.id.rightContent_layout);

        TextView rightContent_text = holder.getView(R.id.rightContent_text);
        rightContent_text.setMinHeight(Util.dip2px(mContext, 24));
        rightContent_text.setMinWidth(Util.dip2px(mContext, 60));
        rightContent_text.setText(item);
        rightContent_text.setTextSize(11);
        // 单选时高亮选中项
        if (choseType == SINGLE) {
            // Only the holder whose adapter position equals selectPosition is highlighted, so at
            // most one chip lights up.
            if (bgType != 1)
                setBgUI(selectPosition == holder.getAdapterPosition(), rightContent_layout, rightContent_text);
            else {
                setBgUI_two(selectPosition == holder.getAdapterPosition(), rightContent_layout, rightContent_text);
            }
        }
        else {
            // Every row is set to the unselected look, which also clears any highlight a recycled
            // holder carried over from SINGLE mode.
            if (bgType != 1) {
                setBgUI(false, rightContent_layout, rightContent_text);
            } else {
                setBgUI_two(false, rightContent_layout, rightContent_text);
            }
        }
    }

    /**
     * 单选/多选
     */
    public void setChoseType(int type) {
        choseType = type;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full rebind is needed because both the newly selected row and the previously selected
        // row must be repainted.
        notifyDataSetChanged();
    }


    /**
     * 展示背景图样
     */
    public void showBgType(int bgType) {
        this.bgType = bgType;
    }
}
