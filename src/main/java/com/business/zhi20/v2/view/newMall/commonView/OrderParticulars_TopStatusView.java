/*
 * Renders the header of an order detail page from a numeric order status: an icon, a status label,
 * a time line and, for status 1, a countdown. setData picks the branch. Statuses 2, 3, 4 and 7
 * share setStatusText, which shows the creation time and hides the countdown and its label. A
 * status not listed in the switch leaves the views as the layout or an earlier call left them.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;

public class OrderParticulars_TopStatusView extends LinearLayout {

    TextView statusText, topText, timeText;
    ImageView statusImg;
    CountdownView countDownView;

    public OrderParticulars_TopStatusView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderParticulars_TopStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderParticulars_TopStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context mContext) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_order_particulars_top_status,this,true);

        // Set after inflating, so the inflated children are stacked vertically in this
        // LinearLayout.
        setOrientation(VERTICAL);
        statusImg = view.findViewById(R.id.order_status_img);
        statusText = view.findViewById(R.id.order_status);
        topText = view.findViewById(R.id.order_top_text);
        timeText = view.findViewById(R.id.order_top_time);
        countDownView = view.findViewById(R.id.count_downView);
    }

    /**
     * Used for finished, closed and cancelled orders. It hides the countdown and its label and
     * puts 创建时间： in front of createdOn.
     */
    private void setStatusText(int imgId, String status, String createdOn) {
        statusImg.setImageResource(imgId);
        statusText.setText(status);
        timeText.setText("创建时间："+createdOn);
        topText.setVisibility(GONE);
        countDownView.setVisibility(GONE);
    }

    /**
     * 0 待处理 状态显示
     */
    public void setData(int orderSatus,String closeTime,String createdOn) {
        // Statuses 0 and 1 share the same icon and 待付款 label. Status 0 shows closeTime as given,
        // with no prefix, while status 1 shows a countdown instead.
        switch (orderSatus){
            case 0:
                statusImg.setImageResource(R.mipmap.order_particulars_top_icon);
                statusText.setText("待付款");
                countDownView.setVisibility(GONE);
                topText.setVisibility(GONE);
                timeText.setText(closeTime);
                break;
            case 1:
                statusImg.setImageResource(R.mipmap.order_particulars_top_icon);
                statusText.setText("待付款");
                topText.setText("还剩");
                timeText.setText("自动关闭");
                // Starts from 20*1000 = 20000 ms, which is 20 seconds, on every call, no matter
                // what closeTime is. The end listener is empty, so reaching zero changes nothing.
                // This branch sets no visibility, so the countdown and the 还剩 label appear only if
                // no earlier call hid them.
                countDownView.start(20*1000);
                countDownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener(){
                    @Override
                    public void onEnd(CountdownView cv) {
                    }
                });
                break;
            case 2:
                setStatusText(R.mipmap.order_particulars_top_finish,"已完成",createdOn);
                break;
            case 4:
                setStatusText(R.mipmap.order_particulars_top_close,"已关闭",createdOn);
                break;
            // Statuses 3 and 7 both show as cancelled.
            case 3:
            case 7:
                setStatusText(R.mipmap.order_particulars_top_cancel,"已取消",createdOn);
                break;
        }
    }
}
