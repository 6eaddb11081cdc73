/*
 * Header for learning data: a completion progress bar with its percentage, two summary rows of
 * study figures, and previous/next buttons that call back to the caller. The next button starts
 * disabled and is toggled through hideRight, while setShowState controls the previous button.
 * setData expects a fully populated bean, since it reads every nested section without null checks.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.LayoutLearningDataTopBinding;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;

//学习数据头部
public class LearningDataTopView extends ConstraintLayout {

    private LayoutLearningDataTopBinding binding;

    private OnClickInterface onClickInterface;

    public LearningDataTopView(Context context) {
        super(context);
        setContentView(context);
    }

    public LearningDataTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_learning_data_top, this, true);
        binding.flLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickInterface != null)
                    onClickInterface.clickPrevious();
            }
        });
        binding.flRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickInterface != null)
                    onClickInterface.clickNext();
            }
        });
        // The next button starts disabled; only hideRight(false) enables it and swaps in the
        // active arrow icon.
        binding.flRight.setEnabled(false);
    }

    /**
     * true disables the next button and shows the gray arrow; false enables it with the normal
     * arrow.
     */
    public void hideRight(boolean value) {
        binding.flRight.setEnabled(!value);
        binding.ivRightArrow.setImageResource(value ? R.mipmap.icon_study_right_arrow_gray : R.mipmap.icon_study_right_arrow);
    }

    public void setData(LearningManagerBean bean) {

        // finished_ratio must be an integer string: "45" sets the bar to 45 and the text to "45".
        // A non-numeric value throws NumberFormatException before any text is set.
        binding.vProgressBar.setProgress(Integer.parseInt(bean.finished_ratio));
        binding.tvProgressVal.setText(bean.finished_ratio);
        binding.tvDateType.setText(bean.sub_title);
        //完成度
        if ("0".equals(bean.finished_ratio)) {
            // Only the exact string "0" hides the number and unit and shows the empty text; any
            // other value, including "00", takes the other branch.
            binding.tvProgressVal.setVisibility(View.INVISIBLE);
            binding.tvUnit.setVisibility(View.INVISIBLE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.tvProgressVal.setVisibility(View.VISIBLE);
            binding.tvUnit.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.GONE);
        }
        LearningManagerBean.LearningDetailBean learningDetailBean = bean.learning_detail;
        // learning_detail and each nested section must be non-null, otherwise these reads throw
        // NullPointerException.
        LearningManagerBean.LearningDetailBean.TimeLengthBean timeLength = learningDetailBean.time_length;
        LearningManagerBean.LearningDetailBean.LearnDaysBean learnDaysBean = learningDetailBean.learn_days;

        //总学习时长  天数
        binding.allStudyTime.setData(timeLength.title, timeLength.value.hour, timeLength.value.minutes, learnDaysBean.title, learnDaysBean.value,"天");

        //参与线上时长  积分
        LearningManagerBean.LearningDetailBean.JoinOnlineTimeBean joinOnlineTime = learningDetailBean.join_online_time;
        LearningManagerBean.LearningDetailBean.PointsBean pointsBean = learningDetailBean.points;
        // The second row pairs online-participation time with points and uses "分" as its unit,
        // just as the first row pairs total time with days.
        binding.offlineStudyTime.setData(joinOnlineTime.title, joinOnlineTime.value.hour, joinOnlineTime.value.minutes, pointsBean.title, pointsBean.value,"分");

        // The third row and its divider are hidden on every setData call, so only two rows stay
        // visible once data arrives.
        binding.vLine4.setVisibility(GONE);
        binding.onlineStudyTime.setVisibility(GONE);
    }


    public void setOnClickInterface(OnClickInterface onClickInterface) {
        this.onClickInterface = onClickInterface;
    }

    public interface OnClickInterface {
        //上一个
        void clickPrevious();

        //下一个
        void clickNext();
    }

    /**
     * Controls only the previous button; the next button is governed by hideRight.
     */
    public void setShowState(boolean showState) {
        binding.flLeft.setVisibility(showState ? View.VISIBLE : View.GONE);
    }

}
