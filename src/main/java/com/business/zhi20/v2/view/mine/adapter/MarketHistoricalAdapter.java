/*
 * Binds monthly market-subsidy records into a list where each row has a clickable header (month
 * and monthly total) that opens or closes two detail panels of integral figures. Position 0 also
 * shows a title block and a 12dp spacer pushed down by the height passed to setTopTipViewHeight.
 * When setDataNull(true) is set, the list holds a single row with only that top block and no
 * record data. Each record's open or closed state is kept on its bean through setExpend, so a
 * rebound or recycled row shows the same state the user left it in.
 */
package com.business.zhi20.v2.view.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseRecyclerAdapter;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MarketHistoricalBean;

import java.util.List;

/**
 * 市场预估---市场补贴
 */
public class MarketHistoricalAdapter extends BaseRecyclerAdapter<MarketHistoricalBean.DataBeanX.DataBean> {

    /**
     * When true, getItemCount reports one row and bindView skips all record binding, so the list
     * can show its top block while data is empty.
     */
    private boolean isDataNull;

    /**
     * Pixel top margin for the spacer on the first row; it stays 0 until setTopTipViewHeight is
     * called, and it only takes effect on the next bind of position 0.
     */
    private int topViewHeight;

    public MarketHistoricalAdapter(Context context, List<MarketHistoricalBean.DataBeanX.DataBean> data) {
        super(context, data);
    }

    @Override
    protected View getItemView(@NonNull ViewGroup parent, int viewType) {
        return LayoutInflater.from(context).inflate(R.layout.rlv_item_market_historical, parent, false);
    }

    @Override
    protected void bindView(@NonNull BaseViewHolder holder, int position) {
        View itemView = holder.itemView;
        View viewZ = itemView.findViewById(R.id.view_z);
        View viewLine = itemView.findViewById(R.id.line_view);
        ImageView ivArrow = itemView.findViewById(R.id.iv_arrow);
        LinearLayout lineTop = itemView.findViewById(R.id.line_top);
        LinearLayout lineTwo = itemView.findViewById(R.id.line_two);
        LinearLayout lineDataTwo = itemView.findViewById(R.id.line_data_two);
        LinearLayout lineDataOne = itemView.findViewById(R.id.line_data_one);

        TextView tv_time = itemView.findViewById(R.id.tv_time);
        TextView tv_butie = itemView.findViewById(R.id.tv_butie);

        TextView one = itemView.findViewById(R.id.tv_one);
        TextView one_dhjf = itemView.findViewById(R.id.tv_one_dhjf);
        TextView two = itemView.findViewById(R.id.tv_two);
        TextView two_dhjf = itemView.findViewById(R.id.tv_two_dhjf);
        TextView three = itemView.findViewById(R.id.tv_three);
        TextView three_dhjf = itemView.findViewById(R.id.tv_three_dhjf);
        TextView four = itemView.findViewById(R.id.tv_four);

        TextView tvRightTitle = itemView.findViewById(R.id.tv_right_title);
        // The span starts at index 4, so the first four characters keep the view's own color and
        // the bracketed unit suffix is drawn in gray #999999.
        SpannableString spannableString = new SpannableString("市场补贴(元)");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#999999"));
        spannableString.setSpan(foregroundColorSpan, 4, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRightTitle.setText(spannableString);

        // Reset on every bind because recycled rows keep old visibility; the data branch sets
        // these again.
        lineTwo.setVisibility(View.GONE);
        viewLine.setVisibility(View.GONE);
        lineDataOne.setVisibility(View.GONE);
        lineDataTwo.setVisibility(View.GONE);

        // Only the first row carries the title block and spacer; every other row hides them, which
        // also clears them from a recycled view that was once position 0.
        if (position == 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.height = Util.dip2px(context,12);
            linearParams.topMargin = topViewHeight;
            viewZ.setLayoutParams(linearParams);
            viewZ.setVisibility(View.VISIBLE);

            lineTop.setVisibility(View.VISIBLE);
        } else {
            lineTop.setVisibility(View.GONE);
            viewZ.setVisibility(View.GONE);
        }

        // In the empty-data mode, data.get(position) is never reached, so position 0 can bind even
        // when the list is empty.
        if (!isDataNull){
            lineTwo.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
            MarketHistoricalBean.DataBeanX.DataBean bean = data.get(position);
            tv_time.setText(bean.getYear_month());
            tv_butie.setText(bean.getBonus_month_total());

            // The integral getters are joined with "" to turn them into strings before they reach
            // setText.
            one.setText(bean.getSelf_integral() + "");
            two.setText(bean.getFirst_integral() + "");
            three.setText(bean.getSecond_integral() + "");

            one_dhjf.setText("订货积分：" + bean.getMy_integral());
            two_dhjf.setText("订货积分：" + bean.getMy_first_integral());
            three_dhjf.setText("订货积分：" + bean.getMy_second_integral());

            four.setText(bean.getTalent_scout_bonus());

            // The last record gets a shape drawable under its lower detail panel; any other row
            // gets a translucent blue fill (alpha 0x0F). With three records, only position 2 takes
            // the drawable.
            if (data.size() == 1 || position == data.size() - 1) {
                lineDataTwo.setBackgroundResource(R.drawable.shape_corners_bg_z_1);
            } else {
                lineDataTwo.setBackgroundColor(Color.parseColor("#0F4567EB"));
            }

            // The bean's stored flag decides visibility here, overriding the reset above, so
            // recycled rows match their own record rather than the previous one.
            if (bean.isExpend()) {
                lineDataOne.setVisibility(View.VISIBLE);
                lineDataTwo.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                lineDataOne.setVisibility(View.GONE);
                lineDataTwo.setVisibility(View.GONE);
                viewLine.setVisibility(View.GONE);
            }

            // On the last row, a closed header takes the shape drawable because it ends the list,
            // while an open one turns white because the detail panel below it now ends the list.
            // Other rows always use a white header.
            if ((data.size() == 1 && position == 0) || position == data.size() - 1) {
                if (!bean.isExpend()) {
                    lineTwo.setBackgroundResource(R.drawable.shape_corners_bg_8);
                    ivArrow.setImageResource(R.mipmap.zhi_wallet_gray_dwon_arrow);
                } else {
                    lineTwo.setBackgroundColor(Color.WHITE);
                    ivArrow.setImageResource(R.mipmap.top_gary_arrow);
                }
            } else {
                lineTwo.setBackgroundColor(Color.WHITE);

                if (!bean.isExpend()) {
                    ivArrow.setImageResource(R.mipmap.zhi_wallet_gray_dwon_arrow);
                } else {
                    ivArrow.setImageResource(R.mipmap.top_gary_arrow);
                }
            }
            // The listener is set on every bind, so it closes over this bind's bean, position and
            // views.
            lineTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current visibility of lineDataOne decides the direction. Each branch
                    // updates the panels, the arrow and the bean flag together, so a later rebind
                    // shows the same state.
                    if (lineDataOne.getVisibility() == View.VISIBLE) {
                        lineDataOne.setVisibility(View.GONE);
                        lineDataTwo.setVisibility(View.GONE);
                        viewLine.setVisibility(View.GONE);
                        bean.setExpend(false);
                        // Same last-row rule as the bind path: collapsing restores the shape
                        // drawable and expanding turns the header white. Other rows keep the white
                        // set during bind.
                        if (data.size() == 1 || position == data.size() - 1) {
                            lineTwo.setBackgroundResource(R.drawable.shape_corners_bg_8);
                        }
                        ivArrow.setImageResource(R.mipmap.zhi_wallet_gray_dwon_arrow);
                    } else if (lineDataOne.getVisibility() == View.GONE) {
                        lineDataOne.setVisibility(View.VISIBLE);
                        lineDataTwo.setVisibility(View.VISIBLE);
                        viewLine.setVisibility(View.VISIBLE);
                        bean.setExpend(true);
                        if (data.size() == 1 || position == data.size() - 1){
                            lineTwo.setBackgroundColor(Color.WHITE);
                        }
                        ivArrow.setImageResource(R.mipmap.top_gary_arrow);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        // In empty-data mode, one row is counted regardless of the list size; otherwise there is
        // one row per record.
        return isDataNull ? 1 : data.size();
    }

    /**
     * Takes effect only when the list is next rebound, for example through notifyDataSetChanged.
     */
    public void setDataNull(boolean dataNull) {
        isDataNull = dataNull;
    }

    /**
     * Expects a pixel value, because it is used directly as a layout margin.
     */
    public void setTopTipViewHeight(int height){
        topViewHeight = height;
    }
}
