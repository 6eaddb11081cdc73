/*
 * Renders one stage of a refund progress timeline: a title row with a stage icon and message,
 * followed by one ReturnProgressContentView per audit entry in the stage's list. setData rebuilds
 * the entry views on each call. When hideLine is true, setData hides one connecting line: the
 * title line if the stage has no entries, otherwise only the line of the last entry.
 */
package com.business.zhi20.v2.view.refund.coustomview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.RefundProgressDetail;

public class ReturnProgressView extends FrameLayout {

    View titleLine;
    ImageView titleLogo;
    TextView titleText;

    LinearLayout contentLayout;

    /**
     * Kept from init so that setData can build the child entry views.
     */
    Context context;

    public ReturnProgressView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ReturnProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ReturnProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View inflateView = LayoutInflater.from(context).inflate(R.layout.view_refund_progress, this, true);

        titleLine = inflateView.findViewById(R.id.title_line);
        titleLogo = inflateView.findViewById(R.id.title_logo);
        titleText = inflateView.findViewById(R.id.title_text);

        contentLayout = inflateView.findViewById(R.id.progressLayout_contentLayout);

    }

    public void setData(RefundProgressDetail.AuditData bean, boolean hideLine){
        titleText.setText(bean.getMsg());
        // getList must return a non-null list here and below, or the call throws.
        if(hideLine && bean.getList().size() <= 0){
            titleLine.setVisibility(INVISIBLE);
        }

        // is_finish 1, 2 and 3 pick the wait-deal, cancel and complete icons, and 0 picks the
        // empty progress icon. Other values keep the current icon.
        switch (bean.getIs_finish()){
            case 1:
                titleLogo.setImageResource(R.mipmap.zhi_v2_order_wait_deal);
                break;
            case 2:
                titleLogo.setImageResource(R.mipmap.zhi_v2_order_cancel);
                break;
            case 3:
                titleLogo.setImageResource(R.mipmap.zhi_v2_order_complete);
                break;
            case 0:
                titleLogo.setImageResource(R.mipmap.zhi_v2_progress_empty);
        }

        // Cleared first, so repeated setData calls replace the entries rather than append to them.
        contentLayout.removeAllViews();
        if(bean.getList().size() <= 0){
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
            for(int i = 0; i < bean.getList().size(); i++){
                RefundProgressDetail.KaNameBean kaNameBean = bean.getList().get(i);
                // Only the final entry receives hideLine. For example, with three entries and
                // hideLine true, entries 0 and 1 keep their lines and entry 2 hides its line.
                boolean finalHideLine = hideLine && i == (bean.getList().size() - 1);
                ReturnProgressContentView contentView = new ReturnProgressContentView(context);
                contentView.setData(kaNameBean, finalHideLine);
                contentLayout.addView(contentView);
            }
        }
    }


}
