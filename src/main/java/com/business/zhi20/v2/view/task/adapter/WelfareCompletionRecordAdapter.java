/*
 * Binds each WelfareTaskBean into a task card for a list where every task is shown as done. Title,
 * description and icon come from the bean, while the action button is always the green "已完成" label
 * with a leading icon and no background, and the time line is hidden. The card background depends
 * on the item's position in mData, so a single item, the first item and the last item each get
 * their own drawable. Award rows are rebuilt on every bind as one or two WelfareAwardView rows,
 * split after the third award.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.task.customview.WelfareAwardView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;

import java.util.List;

public class WelfareCompletionRecordAdapter extends BaseQuickAdapter<WelfareTaskBean, BaseViewHolder> {


    public WelfareCompletionRecordAdapter(@Nullable List<WelfareTaskBean> data) {
        // Every row inflates item_task_card, and the list passed in becomes mData, whose size
        // convert reads to pick backgrounds.
        super(R.layout.item_task_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskBean item) {
        ImageView taskImg = helper.getView(R.id.task_img);
        TextView doBtn = helper.getView(R.id.btnView);
        TextView taskTime = helper.getView(R.id.task_time);
        LinearLayout layout = helper.getView(R.id.task_award_layout);
        FrameLayout itemLayout = helper.getView(R.id.item_layout);

        helper.setText(R.id.task_headTitle, item.name);
        helper.setText(R.id.task_subTitle, item.description);
        BitmapUtil.setGlideImage(taskImg, item.icon, R.color.transparent);
        // The button is styled the same for every row, without reading is_finish or is_award,
        // because this adapter only shows completed tasks.
        doBtn.setText("已完成");
        doBtn.setTextColor(Color.parseColor("#45C621"));
        doBtn.setBackground(null);
        doBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.review_content_right_icon), null, null, null);
        doBtn.setCompoundDrawablePadding(Util.dip2px(4));
        taskTime.setVisibility(View.GONE);


        // First and last items get rounded corner backgrounds
        int background;
        // With a single item, that item gets the background rounded on all corners.
        if (mData.size() == 1) {
            // The size check comes first, so a lone item at position 0 gets this drawable and not
            // the first-item one. Example: with 3 items, position 0 gets bg_7, position 2 gets
            // bg_8 and position 1 is plain white.
            background = R.drawable.shape_corners_bg_5;
        } else if (helper.getAdapterPosition() == 0) {
            background = R.drawable.shape_corners_bg_7;
        } else if (helper.getAdapterPosition() == (mData.size() - 1)) {
            background = R.drawable.shape_corners_bg_8;
        } else {
            background = R.color.white;
        }
        itemLayout.setBackgroundResource(background);

        // Rows are recycled, so award views from an earlier bind are removed first; without this
        // they would pile up on each rebind.
        layout.removeAllViews();
        // More than three awards are split over two rows
        if (item.award_list.size() > 3) {
            WelfareAwardView welfareAwardLayout = new WelfareAwardView(mContext);
            welfareAwardLayout.setData(item.award_list.subList(0, 3));
            layout.addView(welfareAwardLayout);

            View mView = new View(mContext);
            // Example: 5 awards give a row of 3, a 4dp full-width spacer, then a row of 2 built
            // from subList(3, 5).
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(4)));
            layout.addView(mView);
            welfareAwardLayout = new WelfareAwardView(mContext);
            welfareAwardLayout.setData(item.award_list.subList(3, item.award_list.size()));
            layout.addView(welfareAwardLayout);

        } else {
            // With three or fewer awards, including none, one row holds the whole list.
            WelfareAwardView welfareAwardLayout = new WelfareAwardView(mContext);
            welfareAwardLayout.setData(item.award_list);
            layout.addView(welfareAwardLayout);
        }


    }

}
