/*
 * Lists meeting applications as cards. Each card shows the application id, the start time, the
 * status text and icon, the first image, the type, name, address and fee, a colored count line
 * split on slashes, and an optional row of action buttons. setData supplies the list.
 * onBindViewHolder fills the holder through setSelflOrderData and then gives it the adapter's item
 * click listener, which a tap on the card calls with the row position. When an entry has buttons
 * and isShowButton is true, the holder gives its nested RecyclerView a new horizontal
 * MeetApplyOrderButtonListAdapter that holds those buttons and the entry's id.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.VeDate;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyListDataBean;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnItemClickListener;

import java.util.List;

public class MeetApplyOrderListAdapter extends RecyclerView.Adapter<MeetApplyOrderListAdapter.AllOrderViewHolder> {
    private List<MeetApplyListDataBean.DataBeanX.DataBean> dataBeanList;
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Copied into each holder on bind, so a listener set later reaches a row only when that row is
     * bound again.
     */
    private OnItemClickListener onItemClickListener;

    private boolean isShowButton = true;




    public MeetApplyOrderListAdapter(Context context) {
        this.context = context;

        layoutInflater = LayoutInflater.from(context);
    }


    public void setData(List<MeetApplyListDataBean.DataBeanX.DataBean> dataBeanList) {
        this.dataBeanList = dataBeanList;

        notifyDataSetChanged();
    }

    /**
     * Defaults to true; this setter does not redraw, so a change shows only on rows bound after
     * it.
     */
    public void setIsShowButton(boolean isShowButton) {
        this.isShowButton = isShowButton;
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull AllOrderViewHolder holder, int position) {

        // A null entry is skipped and the holder is left as it was.
        if (dataBeanList.get(position) == null) {
            return;
        }

        holder.setSelflOrderData(dataBeanList.get(position));

        holder.mOnItemClickListener = onItemClickListener;

    }


    @NonNull
    @Override
    public AllOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_item_meet_apply_list_retail_order_layout, parent, false);
        return new AllOrderViewHolder(view);
    }


    public class AllOrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llt_meet_order)
        LinearLayout llt_meet_order;

        @BindView(R.id.tv_top_name)
        TextView tv_top_name;
        @BindView(R.id.iv_order_status)
        ImageView iv_order_status;
        @BindView(R.id.tv_order_status)
        TextView tv_order_status;

        @BindView(R.id.iv_meet_icon)
        ImageView iv_meet_icon;
        @BindView(R.id.iv_meet_name)
        TextView iv_meet_name;
        @BindView(R.id.tv_meet_content)
        TextView tv_meet_content;

        @BindView(R.id.tv_meet_address)
        TextView tv_meet_address;
        @BindView(R.id.tv_meet_price)
        TextView tv_meet_price;
        @BindView(R.id.tv_goods_number)
        TextView tv_goods_number;
        @BindView(R.id.tv_meet_id)
        TextView tvMeetId;

        @BindView(R.id.llt_order_list_btn)
        RelativeLayout llt_order_list_btn;

        @BindView(R.id.rlv_bottom_button)
        RecyclerView rlv_bottom_button;


        /**
         * Set by the adapter on each bind; while it is null, card taps do nothing.
         */
        private OnItemClickListener mOnItemClickListener;

        public AllOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

        @SuppressLint("SetTextI18n")
        public void setSelflOrderData(MeetApplyListDataBean.DataBeanX.DataBean dataBean) {

            tvMeetId.setText("会议申报ID："+dataBean.getId_number());
            // The start timestamp is formatted by VeDate.stampToDate3 and placed after a label
            // from string resources.
            tv_top_name.setText(context.getResources().getString(R.string.zhi20_v2_name_628) + "：" + (VeDate.stampToDate3(dataBean.getMeeting_start_time())));
            tv_top_name.setTextSize(13f);
            tv_top_name.setTextColor(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_5));

            tv_order_status.setText(dataBean.getStatus_text());

            // The text comes from status_text, while the icon follows the numeric status: 0 and 3
            // use the wait-deal image, 1, 4 and 5 the complete image, and any other value the
            // cancel image.
            switch (dataBean.getStatusX()) {
                case 0:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                    break;

                case 1:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                    break;

                case 3:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_wait_deal);

                    break;

                case 4:
                case 5:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_complete);
                    break;

                default:
                    iv_order_status.setImageResource(R.mipmap.zhi_v2_order_cancel);
                    break;

            }


            if (dataBean.getImg()!=null&&dataBean.getImg().size()>0) {     //如果集合大于0就显示第一个图片

            BitmapUtil.setFilletBitmap(iv_meet_icon,itemView.getContext(), dataBean.getImg().get(0).getLongX(), Util.dip2px(com.elvato.commercialcollege.App.instance,5),R.color.transparent);

            } else {
                // Clearing the ImageView through Glide keeps a recycled card from showing the
                // previous entry's picture.
                Glide.with(itemView.getContext()).clear(iv_meet_icon);
            }

            iv_meet_name.setText(dataBean.getType_name()+"");
            tv_meet_content.setText(dataBean.getName() + "");
            tv_meet_address.setText(dataBean.getAddress() + "");
            tv_meet_price.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getFee()));


            // Builds the count line from getSum split on "/" and colors each segment but not the
            // slashes: segment 1 gets color_z_37, segment 2 gets color_z_38, and segment 0 or any
            // segment past 2 gets color_5.
            SpannableStringBuilder  SignGroupBuilder=new SpannableStringBuilder();
            // Start offset of the current segment within the builder.
            int position=0;
          String[] sginText= dataBean.getSum().split("/");
          for (int i = 0; i < sginText.length; i++) {
              SignGroupBuilder.append(sginText[i]);
              if (i==1){
                  SignGroupBuilder.setSpan(new ForegroundColorSpan(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_z_37)),position,SignGroupBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              }else if (i==2){
                  SignGroupBuilder.setSpan(new ForegroundColorSpan(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_z_38)),position,SignGroupBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              }else{
                  SignGroupBuilder.setSpan(new ForegroundColorSpan(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_5)),position,SignGroupBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

              }

              // position moves past the segment and its slash; for example, "3/5/2" gives spans at
              // 0–1, 2–3 and 4–5, and position ends at 5.
              if (i<sginText.length-1){
                  SignGroupBuilder.append("/");
                  position=position+sginText[i].length()+1;
              }else{
                  position=position+sginText[i].length();
              }


          }
            tv_goods_number.setText(SignGroupBuilder);

            if (dataBean.getIs_off_line()==1){
                //线下会议
                tv_goods_number.setVisibility(View.GONE);
            }else{
                //线上会议
                tv_goods_number.setVisibility(View.VISIBLE);
            }


            // The listener field is read at tap time, so the assignment made in onBindViewHolder
            // after this method returns still takes effect.
            llt_meet_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AllOrderViewHolder.this.mOnItemClickListener != null) {
                        AllOrderViewHolder.this.mOnItemClickListener.onItemClick(getAdapterPosition());
                    }

                }
            });


            // Hidden by default on each bind, so a recycled card that had buttons does not keep
            // showing them.
            llt_order_list_btn.setVisibility(View.GONE);

            List<MeetApplyListDataBean.DataBeanX.DataBean.ButtonBean> buttonBeanList = dataBean.getButton();
            if (buttonBeanList != null && buttonBeanList.size() != 0 && isShowButton) {

                // A new button adapter is made on each bind, without a loading dialog or callback,
                // so its taps go to its own buttonRequest.
                MeetApplyOrderButtonListAdapter orderButtonListAdapter = new MeetApplyOrderButtonListAdapter(context);
                llt_order_list_btn.setVisibility(View.VISIBLE);


                //设置底部按钮
                rlv_bottom_button.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
                rlv_bottom_button.setAdapter(orderButtonListAdapter);

                // The entry's numeric id, not the id_number shown in the header, becomes the
                // meet_id used by every button action.
                orderButtonListAdapter.setData(buttonBeanList, dataBean.getId() + "");


            }

        }


    }


    /**
     * Takes effect for rows bound after this call, since onBindViewHolder copies it into each
     * holder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {

        this.onItemClickListener = onItemClickListener;

    }
}
