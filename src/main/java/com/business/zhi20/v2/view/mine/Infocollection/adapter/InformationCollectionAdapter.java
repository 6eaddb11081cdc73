/*
 * Renders step indicators: each item shows its 1-based number, its step name and left and right
 * connector lines styled by the isSelect flag of the item and of the next one. The owner supplies
 * the list with setData(List), the last filled step with setData(int), a check flag with
 * setIsCheck and a click listener. All of these sit in adapter fields that each view holder reads
 * when it is bound or clicked. A click on a selected step reaches the listener only while the
 * check flag is true; other clicks show a toast, whose text can depend on the shared
 * Constants.infoNewAreaBeanS state.
 */
package com.business.zhi20.v2.view.mine.Infocollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.custombean.InfoMationCollectionBean;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.constants.Constants;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class InformationCollectionAdapter extends RecyclerView.Adapter<InformationCollectionAdapter.InformationCollectionViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<InfoMationCollectionBean> mData;
    private OnItemClickListener onItemClickListener;
    /**
     * Defaults to true, so selected steps forward clicks until setIsCheck(false) is called.
     */
    private boolean is_check = true;

    public InformationCollectionAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(final InformationCollectionViewHolder holder, final int position) {
        // The listener is copied into the holder on each bind, so one set later reaches a row only
        // after that row is rebound.
        holder.mOnItemClickListener = onItemClickListener;
        holder.setData(mData.get(position));
    }

    @Override
    public InformationCollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_info_collection_layout, parent, false);
        return new InformationCollectionViewHolder(view);
    }

    /**
     * Compared with each item's getStep() when an unselected step is clicked; -1 triggers the
     * prompt to choose the identity area first, and it stays 0 until setData(int) is called.
     */
    private int last_step;

    /**
     * No notifyDataSetChanged is needed because last_step is read only inside click handlers,
     * never while binding.
     */
    public void setData(int last_step) {
        this.last_step = last_step;
    }

    public void setData(List<InfoMationCollectionBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void setIsCheck(boolean is_check) {
        this.is_check = is_check;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class InformationCollectionViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout lltSteps;
        private TextView tvSteps;
        private TextView tvStepsContent;
        private TextView tvLeft;
        private TextView tvRight;
        private OnItemClickListener mOnItemClickListener;

        public InformationCollectionViewHolder(View view) {
            super(view);
            lltSteps = view.findViewById(R.id.llt_step);
            tvSteps = view.findViewById(R.id.tv_steps);
            tvStepsContent = view.findViewById(R.id.tv_steps_content);
            tvLeft = view.findViewById(R.id.tv_left);
            tvRight = view.findViewById(R.id.tv_right);
        }

        /**
         * Name and select state are read from mData at getAdapterPosition(), not from the bean
         * argument.
         */
        public void setData(InfoMationCollectionBean bean) {
            tvSteps.setText(getAdapterPosition() + 1 + "");
            tvStepsContent.setText(mData.get(getAdapterPosition()).getStepName());
            // With three items, position 0 hides its left line, position 1 shows both lines and
            // position 2 hides its right line; a single item takes the first branch.
            if (getAdapterPosition() == 0) {
                tvLeft.setVisibility(View.INVISIBLE);//左侧View不可见
                tvRight.setVisibility(View.VISIBLE);//右侧View可见
            } else if (getAdapterPosition() == mData.size() - 1) {
                tvLeft.setVisibility(View.VISIBLE);//左侧View可见
                tvRight.setVisibility(View.INVISIBLE);//右侧View不可见
            } else {
                tvLeft.setVisibility(View.VISIBLE);//左侧View可见
                tvRight.setVisibility(View.VISIBLE);//右侧View可见
            }

            // The right line follows the next item's state and the left line follows this item's
            // own state, so both halves between items i and i+1 match item i+1; the last item is
            // skipped so that get(i + 1) stays in range.
            if (getAdapterPosition() != mData.size() - 1) {
                if (mData.get(getAdapterPosition() + 1).isSelect()) {
                    tvRight.setBackgroundResource(R.drawable.shape_dotted_line1);
                } else {
                    tvRight.setBackgroundResource(R.drawable.shape_dotted_line2);
                }
            }

            if (mData.get(getAdapterPosition()).isSelect()) {

                tvLeft.setBackgroundResource(R.drawable.shape_dotted_line1);
                tvSteps.setBackgroundResource(R.mipmap.steps);
                tvSteps.setTextColor(context.getResources().getColor(R.color.white));
                tvStepsContent.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
            } else {
                tvLeft.setBackgroundResource(R.drawable.shape_dotted_line2);
                tvSteps.setBackgroundResource(R.mipmap.un_steps);
                tvSteps.setTextColor(context.getResources().getColor(R.color.text_color_2));
                tvStepsContent.setTextColor(context.getResources().getColor(R.color.text_color_2));
            }

            // The handler reads position, mData, is_check and last_step at click time, so later
            // setter calls take effect without a rebind.
            lltSteps.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        if (mData.get(getAdapterPosition()).isSelect()) {
                            if (is_check) {
                                mOnItemClickListener.onItemClick(getAdapterPosition());
                            } else {
                                // A null getAll() falls through to the second message.
                                if (Constants.infoNewAreaBeanS.getData().getAll() != null && Constants.infoNewAreaBeanS.getData().getAll().getIs_check() == 9) {
                                    Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_543), true);
                                } else {
                                    Util.showTextBToast(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_544), true);
                                }

                            }
                        } else {
                            // Otherwise the loop finds the item whose step equals last_step and
                            // names the step after it; for steps 1, 2, 3 and last_step 2 it
                            // matches index 1 and names index 2, while a match on the last item or
                            // no match shows nothing.
                            if (last_step == -1) {
                                Util.showTextBToast2(App.INSTANCE, "请先选择身份区域信息");
                            } else {
                                //查询是否步骤已填
                                for (int i = 0; i < mData.size(); i++) {
                                    if (last_step == mData.get(i).getStep()) {//有已填步骤
                                        if (i < mData.size() - 1) {//不是最后一条，需要提示填下一条
                                            Util.showTextBToast2(App.INSTANCE, context.getResources().getString(R.string.zhi20_v2_name_541) + mData.get(i + 1).getStepName() + context.getResources().getString(R.string.zhi20_v2_name_542));
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }
}
