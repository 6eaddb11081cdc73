/*
 * Binds task cards with title, description, icon, award rows, an optional end time, a lock overlay
 * and an action button. The button has three states chosen from is_finish and is_award: finished
 * but not awarded shows a filled blue "领取", finished and awarded shows a green "已完成" with an icon,
 * and anything else shows an outlined button with btn_msg or hides it. The end time appears only
 * after setSelectTabAchievement(true) and when end_at_format is not empty. Button clicks are
 * registered as child clicks for the host to handle.
 */
package com.business.zhi20.v2.view.task.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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

public class WelfareTaskAdapter extends BaseQuickAdapter<WelfareTaskBean, BaseViewHolder> {

    /**
     * Stays false until setSelectTabAchievement is called; the setter does not notify, so only
     * rows bound afterwards reflect a change.
     */
    boolean tabAchievementSelected = false;

    public WelfareTaskAdapter(@Nullable List<WelfareTaskBean> data) {
        super(R.layout.item_task_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WelfareTaskBean item) {
        ImageView taskImg = helper.getView(R.id.task_img);
        TextView doBtn = helper.getView(R.id.btnView);
        TextView taskTime = helper.getView(R.id.task_time);

        LinearLayout awardLayout = helper.getView(R.id.task_award_layout);
        // Cleared before the award rows are rebuilt, because recycled cards still hold the
        // previous task's rows.
        awardLayout.removeAllViews();

        helper.setText(R.id.task_headTitle, item.name);
        helper.setText(R.id.task_subTitle, item.description);
        BitmapUtil.setGlideImage(taskImg, item.icon, R.color.transparent);
        // More than three awards are split over two rows
        if (item.award_list.size() > 3) {
            WelfareAwardView welfareAwardLayout = new WelfareAwardView(mContext);
            welfareAwardLayout.setData(item.award_list.subList(0, 3));
            awardLayout.addView(welfareAwardLayout);

            View mView = new View(mContext);
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(4)));
            awardLayout.addView(mView);
            welfareAwardLayout = new WelfareAwardView(mContext);
            welfareAwardLayout.setData(item.award_list.subList(3, item.award_list.size()));
            awardLayout.addView(welfareAwardLayout);

        } else {
            WelfareAwardView welfareAwardLayout = new WelfareAwardView(mContext);
            welfareAwardLayout.setData(item.award_list);
            awardLayout.addView(welfareAwardLayout);
        }

        // Either an empty end_at_format or an unselected achievement tab hides the time line.
        if (TextUtils.isEmpty(item.end_at_format) || !tabAchievementSelected) {
            taskTime.setVisibility(View.GONE);
        } else {
            taskTime.setVisibility(View.VISIBLE);
            taskTime.setText(item.end_at_format);
        }
        // The lock overlay is visible only when is_lock is 1.
        helper.setGone(R.id.task_lock_layout,item.is_lock==1);
        helper.addOnClickListener(R.id.btnView);


        // Each branch sets visibility, text, colours, background and compound drawables itself,
        // because a recycled button may still carry the look of another state.
        if (item.is_finish == 1 && item.is_award == 0) {
            doBtn.setVisibility(View.VISIBLE);
            doBtn.setText("领取");
            // mutate() gives this drawable its own state, so setColor does not recolour other
            // instances loaded from the same resource in other rows.
            GradientDrawable bgShape = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_c_4567eb_r_11_line_1).mutate();
            bgShape.setColor(Color.parseColor("#4567EB"));
            doBtn.setTextColor(Color.parseColor("#ffffff"));
            doBtn.setBackground(bgShape);
            // Clears the check icon that the completed state may have left on a recycled button.
            doBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        } else if (item.is_finish == 1 && item.is_award == 1) {
            doBtn.setVisibility(View.VISIBLE);
            doBtn.setText("已完成");
            doBtn.setTextColor(Color.parseColor("#45C621"));
            doBtn.setBackground(null);
            doBtn.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.mipmap.review_content_right_icon), null, null, null);
            doBtn.setCompoundDrawablePadding(Util.dip2px(4));
        } else {

            // The same mutated shape with a white fill and blue text gives the outlined look of
            // unfinished tasks.
            GradientDrawable bgShape = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_c_4567eb_r_11_line_1).mutate();
            bgShape.setColor(Color.parseColor("#ffffff"));
            doBtn.setTextColor(Color.parseColor("#4567EB"));
            doBtn.setBackground(bgShape);
            doBtn.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);


            // Without btn_msg the button is INVISIBLE, so it keeps its space in the card; the
            // "去完成" text is set but not seen.
            if (TextUtils.isEmpty(item.btn_msg)) {
                doBtn.setText("去完成");
                doBtn.setVisibility(View.INVISIBLE);
            } else {
                doBtn.setVisibility(View.VISIBLE);
                doBtn.setText(item.btn_msg);
            }
        }
    }

    /**
     * Callers need to refresh the list themselves for already bound rows to pick up the change.
     */
    public void setSelectTabAchievement(boolean tabAchievementSelected) {
        this.tabAchievementSelected = tabAchievementSelected;
    }
}
