/*
 * Shows the user_statistics list of a MemberShipDetailBean as up to two rows of ThreeLineRoundView
 * cells. The first row takes the first two entries and the second row takes the rest. The second
 * row is hidden when there are two entries or fewer.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;

import java.util.List;

//会员详情 - 第二部分 - 销售模式 - 销售数据面板
public class MemberDetail_SalesTotalView extends FrameLayout {

    ThreeLineRoundView totalView1,totalView2;

    public MemberDetail_SalesTotalView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberDetail_SalesTotalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberDetail_SalesTotalView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_detail_sale_total,this,true);

        totalView1 = view.findViewById(R.id.totalView_1);//总销售
        totalView2 = view.findViewById(R.id.totalView_2);//总销售

    }


    public void setData(MemberShipDetailBean data){
        // data must not be null; a null or empty user_statistics hides the whole view.
        if (data.user_statistics == null || (data.user_statistics).size() == 0){
            //面板没数据
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            // Example: with 5 entries, row 1 gets indices 0–1 and row 2 gets indices 2–4; with 2
            // entries, row 2 is hidden and row 1 gets both.
            if (data.user_statistics.size() > 2){
                //有两排
                totalView2.setVisibility(VISIBLE);
                // subList returns views backed by user_statistics, not copies.
                totalView1.setData(data.user_statistics.subList(0,2));
                totalView2.setData(data.user_statistics.subList(2,data.user_statistics.size()));
            }else {
                //只有一排
                totalView2.setVisibility(GONE);
                totalView1.setData(data.user_statistics);
            }

        }


    }

}
