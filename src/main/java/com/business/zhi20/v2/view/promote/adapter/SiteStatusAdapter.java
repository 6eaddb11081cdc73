/*
 * Binds a list of meeting-room booking beans into RecyclerView rows whose status label, icon and
 * bottom button bar depend on one adapter-wide status code fixed at construction. Each bind copies
 * the row's bean into the shared dataBean field, fills the text, price and people views, and
 * forwards row, cancel and people-list taps to the OnMeetClickListener as kinds 1, 2 and 3. Only
 * when status is 0 does a bind start a per-holder CountDownUtil from the bean's expire_time, write
 * the remaining seconds back into the bean, and drop the row when the countdown finishes.
 * timerArray keeps these timers so cancelAllTimers can stop them.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.CountDownUtil;
import com.example.commonlib.httplib.bean.beanresponse.GetBookingMeetingroomListInfo;
import com.example.commonlib.httplib.utils.PriceSubstringUtil;
import com.example.commonlib.listener.OnMeetClickListener;

import java.util.List;

public class SiteStatusAdapter extends RecyclerView.Adapter<SiteStatusAdapter.SiteViewHolder> {
    /**
     * The reference passed to the constructor is kept, not copied, so rows removed on countdown
     * finish also disappear from the caller's list.
     */
    protected List<GetBookingMeetingroomListInfo.DataBeanX.DataBean> dataList;
    protected Context context;
    /**
     * 订单状态
     */
    private int status;
    /**
     * Shared by all holders and overwritten on every bind, so it holds only the most recently
     * bound row's bean; callbacks that run later capture rowBean instead.
     */
    private GetBookingMeetingroomListInfo.DataBeanX.DataBean dataBean;
    /**
     * Live timers keyed by their own hashCode, so a holder can remove its old timer under the same
     * key before starting a new one.
     */
    private SparseArray<CountDownUtil> timerArray;

    /**
     * Must be set through setOnClickListener before rows are tapped; every click handler calls it
     * directly.
     */
    private OnMeetClickListener onClickListener;

    /**
     * status selects the switch branch for every row and decides whether timers run at all.
     */
    public SiteStatusAdapter(Context context, List<GetBookingMeetingroomListInfo.DataBeanX.DataBean> dataList, int status) {
        this.dataList = dataList;
        this.context = context;
        this.status = status;
        timerArray = new SparseArray<>();
    }

    /**
     * Calls onDestroy on each stored timer; returns at once unless status is 0, because only
     * status 0 binds create timers. Entries stay in the array afterwards.
     */
    public void cancelAllTimers() {

        if (status != 0) {
            return;
        }

        if (timerArray == null) {
            return;
        }

        int timerCount = timerArray.size();

        for (int i = 0; i < timerCount; i++) {
            CountDownUtil timer = timerArray.get(timerArray.keyAt(i));

            if (timer != null) {
                timer.onDestroy();
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SiteViewHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.setSiteData(position);

        // Row taps report kind 1 with the position as of this bind; the annotation on position
        // silences the lint warning about keeping it in a listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickListener.onKindClickListener(position, 1);
            }
        });
    }

    @NonNull
    @Override
    public SiteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false so RecyclerView attaches the row itself while layout params still
        // come from the parent.
        View view = LayoutInflater.from(context).inflate(R.layout.rlv_item_site_status, viewGroup, false);
        return new SiteViewHolder(view);
    }


    public void setOnClickListener(OnMeetClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Inner class so it can reach dataList, status, context, timerArray and the listener; each
     * holder owns at most one countdown at a time in countDownUtil.
     */
    class SiteViewHolder extends RecyclerView.ViewHolder{
        TextView statusText, titleText, startTimeText, roomTimeText, totalPriceText, addressText, payButton, cancelButton;
        ImageView siteImage;
        View lineView;
        LinearLayout bottomLayout;
        RelativeLayout  peopleLayout;
        TextView  peopleCountText;//预约人数
        TextView  peopleListText;//预约人员
        private CountDownUtil countDownUtil;

        public SiteViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.tv_site_status);
            titleText = itemView.findViewById(R.id.tv_site_title);
            startTimeText = itemView.findViewById(R.id.tv_star_time);
            roomTimeText = itemView.findViewById(R.id.tv_room_time);
            totalPriceText = itemView.findViewById(R.id.tv_total_price);
            addressText = itemView.findViewById(R.id.tv_site_address);
            siteImage = itemView.findViewById(R.id.iv_site_img);
            payButton = itemView.findViewById(R.id.btn_ok_pay);
            cancelButton = itemView.findViewById(R.id.btn_cancel);
            lineView = itemView.findViewById(R.id.view_line);
            bottomLayout = itemView.findViewById(R.id.line_bottom);
            peopleCountText = itemView.findViewById(R.id.tv_site_people);
            peopleListText = itemView.findViewById(R.id.tv_site_people_list);
            peopleLayout = itemView.findViewById(R.id.site_peopleLayout);
        }

        public void setSiteData(int position) {

            // Later code in this method reads the shared field; rowBean below pins it for
            // callbacks that run after other rows have bound.
            dataBean = dataList.get(position);
            BitmapUtil.setGlideImage(siteImage, dataBean.getCover(), R.drawable.default_goods);
            titleText.setText(dataBean.getRoom_name());
            addressText.setText(dataBean.getAddress());

            List<GetBookingMeetingroomListInfo.DataBeanX.DataBean.DetailsBean> configurationBeans = dataBean.getDetails();
            // With no details, the start-time and room-time views keep whatever a previous bind of
            // this recycled view wrote.
            if (configurationBeans.size() > 0) {

                startTimeText.setText(configurationBeans.get(0).getRoom_date());
                StringBuilder roomTime = new StringBuilder();
                // Lays time slots two per line: odd ranks end with a tab, even ranks end the line
                // with a newline unless last. Four slots A,B,C,D give A\tB\nC\tD; three give
                // A\tB\nC\t.
                for (int i = 0; i < configurationBeans.size(); i++) {
                    int rank = i + 1;
                    if (rank % 2 == 0){
                        roomTime.append(configurationBeans.get(i).getRoom_time());
                        if (rank != configurationBeans.size()) {
                            roomTime.append("\n");
                        }
                    } else {
                        roomTime.append(configurationBeans.get(i).getRoom_time()).append("\t");
                    }
                }
                roomTimeText.setText(roomTime.toString());
            }
            totalPriceText.setText("¥" + PriceSubstringUtil.centToYuanGrouped(dataBean.getActual_price()));

            // The people section shows only for a positive count; the list link also needs
            // show_member_list equal to 1.
            if (dataBean.getShow_member_num() > 0) {

                peopleLayout.setVisibility(View.VISIBLE);
                peopleCountText.setText("预约人数：" + dataBean.getShow_member_num());
                peopleListText.setVisibility(dataBean.getShow_member_list() == 1 ? View.VISIBLE : View.GONE);
            } else {

                peopleLayout.setVisibility(View.GONE);
            }

            // Set before the switch because status 10 reads this visibility back to decide whether
            // the bottom bar shows.
            cancelButton.setVisibility(dataBean.getCan_cancel_order() == 1 ? View.VISIBLE : View.GONE);
            //item内所有点击事件
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onKindClickListener(position, 2);
                }
            });

            // Cancel reports kind 2 and the people list kind 3, each with the bind-time position.
            peopleListText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickListener.onKindClickListener(position, 3);
                }
            });

            // Default icon, kept for statuses 0 and 10; the other branches replace it.
            int imgId = R.mipmap.zhi_v2_order_wait_deal;

            // Status 0 shows the bar and pay button only while expire_time is positive; 10 shows
            // the bar only when cancel is visible and hides pay; 11 and 45 hide the bar; any other
            // value changes only the icon, leaving label and bar as the recycled view had them.
            switch (status) {
                case 0:
                    statusText.setText("待付款");
                    cancelButton.setText("取消支付");

                    if (dataBean.getExpire_time() > 0) {
                        lineView.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        payButton.setVisibility(View.VISIBLE);
                    } else {
                        lineView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    statusText.setText("待开始");
                    cancelButton.setText("取消预约");

                    if (cancelButton.getVisibility() == View.VISIBLE) {
                        lineView.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);
                        payButton.setVisibility(View.GONE);
                    } else {
                        lineView.setVisibility(View.GONE);
                        bottomLayout.setVisibility(View.GONE);
                    }
                    break;
                case 11:
                    statusText.setText("已完成");
                    imgId = R.mipmap.zhi_v2_order_complete;
                    lineView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    break;
                case 45:
                    imgId = R.mipmap.zhi_v2_order_cancel;
                    statusText.setText("已取消");
                    lineView.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);
                    break;
                default:
                    imgId = R.mipmap.zhi_v2_order_complete;
                    break;
            }


            Drawable icon = context.getResources().getDrawable(imgId);
            // setCompoundDrawables draws using the drawable's bounds, so they are set to its
            // minimum size first.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            statusText.setCompoundDrawables(icon, null, null, null);

            if (status == 0) {
                // the bean of this row; the adapter field is overwritten by later binds
                final GetBookingMeetingroomListInfo.DataBeanX.DataBean rowBean = dataBean;
                // Starts the pay activity for a result with type 3, the order id as a string and
                // the converted price; context must be an Activity for the cast.
                payButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Activity) context).startActivityForResult(new Intent(context, AllOrderPayActivity.class)
                                .putExtra("type", 3)
                                .putExtra("order_id",  "" + rowBean.getId())
                                .putExtra("price", PriceSubstringUtil.centToYuanGrouped(rowBean.getActual_price())), 1034);
                    }
                });

                // A recycled holder may still run the timer of the row it showed before; it is
                // stopped and unkeyed so it cannot keep rewriting this row's button text.
                if (countDownUtil != null) {

                    countDownUtil.onDestroy();
                    timerArray.remove(countDownUtil.hashCode());
                }

                countDownUtil = new CountDownUtil();
                // expire_time counts seconds, as the write-back below shows, so it is multiplied
                // by 1000 for start; 90 becomes 90000.
                countDownUtil.start(rowBean.getExpire_time() * 1000, new CountDownUtil.OnCountDownCallBack() {
                    @Override
                    public void onProcess(int day, int hour, int min, int second) {



                        // Writing remaining seconds back lets a rebind restart from here rather
                        // than from the loaded value; days are dropped, so 1h 2m 5s stores 3725.
                        rowBean.setExpire_time(hour * 60 * 60 + min * 60 + second);

                        // Under an hour shows mm:ss, otherwise hh:mm:ss; each part is zero-padded
                        // and negatives show as 00, so 0h 5m 7s reads 付款05:07.
                        if (hour == 0) {
                            payButton.setText("付款" + (min < 0 ? "00" : ( min < 10) ? "0" + min : min) + ":" + (second < 0 ? "00" : ( second < 10) ? "0" + second : second));
                        } else {
                            payButton.setText("付款" + (hour < 0 ? "00" : ( hour < 10) ? "0" + hour : hour)
                                    + ":" + (min < 0 ? "00" : ( min < 10) ? "0" + min : min) + ":" +  (second < 0 ? "00" : ( second < 10) ? "0" + second : second));
                        }
                    }

                    @Override
                    public void onFinish() {

                        countDownUtil.onDestroy();

                        // indexOf matches by equals; if the bean is no longer in the list, the
                        // finish does nothing further.
                        int index = dataList.indexOf(rowBean);
                        if (index >= 0) {

                            rowBean.setExpire_time(0);
                            payButton.setText("付款");
                            // The row removed is the one holding this timer's booking.
                            // notifyDataSetChanged then rebinds every row, which restarts the
                            // remaining timers from their written-back seconds.
                            dataList.remove(index);
                            notifyDataSetChanged();
                        }
                    }
                });


                // Keyed by hashCode so a later bind of this holder can remove it with the same
                // key.
                timerArray.put(countDownUtil.hashCode(), countDownUtil);
            }
        }
    }
}
