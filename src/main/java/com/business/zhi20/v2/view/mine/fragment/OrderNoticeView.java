/*
 * Shows one order notice as an image with a countdown to the order's off time. Any of the three
 * constructors inflates the same layout and looks up both child views. setData then loads the
 * image, starts or zeroes the countdown, and sets up two callbacks. When the countdown ends, a
 * ScrollOrderEvent carrying the bean is posted on the default EventBus. A tap opens one of two
 * order detail screens depending on the bean type.
 */
package com.business.zhi20.v2.view.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.MyRetailOrderDetailActivity;
import com.business.zhi20.v2.view.store.tickets.activity.EdSignTrainingOrderDetailActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.eventbus.ScrollOrderEvent;
import com.example.commonlib.httplib.bean.beanresponse.OrderNoticeBean;

import org.greenrobot.eventbus.EventBus;

public class OrderNoticeView extends FrameLayout {

    ImageView noticeImg;
    CountdownView countdownView;


    public OrderNoticeView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public OrderNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View v = inflate(context, R.layout.view_order_notice, this);
        noticeImg = v.findViewById(R.id.noticeImg);
        countdownView = v.findViewById(R.id.countdownView);

    }


    public void setData(OrderNoticeBean bean) {
        // Nothing is set up when the views are missing; in that case the countdown, its end
        // listener and the click listener all stay unset.
        if (noticeImg != null && noticeImg.getContext() != null) {
            BitmapUtil.setGlideImage(noticeImg, bean.getOrderImg(), R.color.transparent);

            // Remaining time in milliseconds, so off_time must be epoch milliseconds. For example,
            // off_time 10000 ms past now gives l = 10000 and a ten-second countdown. A past or
            // equal time gives l ≤ 0, which stops the countdown and shows all zeros.
            long l = bean.getOff_time() - System.currentTimeMillis();
            if (l > 0) {
                countdownView.start(l);
            } else {
                countdownView.stop();
                countdownView.allShowZero();
            }

            countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                @Override
                public void onEnd(CountdownView cv) {
                    // The bean passed to setData is captured here, so each end event reports the
                    // order that was shown when the listener was set.
                    EventBus.getDefault().post(new ScrollOrderEvent(bean));
                }
            });

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击走详情
                    switch (bean.getType()) {
                        // Type 1 parses the order id string to an int for the retail detail
                        // screen. Type 2 passes the string unchanged as "order_no", and any other
                        // type ignores the tap.
                        case 1:
                            Intent intent = new Intent(getContext(), MyRetailOrderDetailActivity.class);
                            intent.putExtra("order_id", Integer.parseInt(bean.getOderId()));
                            getContext().startActivity(intent);
                            break;
                        case 2:
                            getContext().startActivity(new Intent(getContext(), EdSignTrainingOrderDetailActivity.class)
                                    .putExtra("order_no", bean.getOderId()));
                            break;
                    }
                }
            });
        }
    }
}
