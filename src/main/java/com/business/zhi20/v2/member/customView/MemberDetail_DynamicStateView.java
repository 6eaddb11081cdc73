/*
 * Shows a titled block with the member's most recent activity text and hides itself entirely when
 * there is none. init inflates the layout and sets the fixed title. Each call to setData rebuilds
 * the content container with one TextView.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RecentlyStateBean;

//会员详情 - 最近动态
public class MemberDetail_DynamicStateView extends FrameLayout {

    LinearLayout stateLayout;
    public MemberDetail_DynamicStateView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberDetail_DynamicStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberDetail_DynamicStateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_detail_dynamic_state,this,true);
        stateLayout = view.findViewById(R.id.state_layout);//动态
        TextView stateTitle = view.findViewById(R.id.state_title);
        stateTitle.setText("最近动态");

    }

    public void setData(RecentlyStateBean bean){

        // A null bean sets the whole view to GONE, so it takes no space in the parent.
        if (bean == null){
            setVisibility(View.GONE);
        }else {
            //有最近动态
            setVisibility(View.VISIBLE);
            // Clearing first stops repeated setData calls from stacking text views; after this
            // branch the container holds exactly one.
            stateLayout.removeAllViews();

            TextView textView = new TextView(getContext());
            textView.setText(bean.getRecently_text());
            // The padding is 12dp left and right, 0 on top and 10dp at the bottom, each converted
            // to pixels; setTextSize(13) is in scaled pixels.
            int horizontalPadding = Util.dip2px(getContext(), 12);
            textView.setPadding(horizontalPadding,0,horizontalPadding,Util.dip2px(getContext(), 10));
            textView.setTextSize(13);
            stateLayout.addView(textView);



        }




    }

}
