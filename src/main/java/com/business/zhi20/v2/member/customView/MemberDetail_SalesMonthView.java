/*
 * Lays out a member's monthly sales panel from a MemberShipDetailBean: a month title, three
 * FourLineView statistic rows, order-change and ranking blocks, and a sales-total block. setData
 * fills each child from its own field of the bean and hides any child whose list is null or empty,
 * so the panel shrinks to the sections that have data. The two divider views are shown and hidden
 * together with the money and user rows. The sales-total block is shown only when the userId
 * passed in is the logged-in user's own id.
 */
package com.business.zhi20.v2.member.customView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.MemberShipDetailTypeBean;
import com.example.commonlib.sso.Zhi20SSO;

import java.util.List;

//会员详情 - 月度销售数据
public class MemberDetail_SalesMonthView extends FrameLayout {

    TextView monthTitleView; //xxxx年xx月
    FourLineView orderDataView; //销售单数据
    FourLineView moneyStatView; //钱数
    FourLineView userStatView; //人数统计
    ThreeLineRoundView  totalOrderView; //变更次数和吃卡种类统计
    MemberDetail_SalesTotalView salesTotalView;// 销售总额

    ThreeLineRoundView  rankingView; //当月排行
    /**
     * Shown and hidden together with moneyStatView.
     */
    View monthLine;//可见或不可见
    /**
     * Shown and hidden together with userStatView.
     */
    View monthLine2;
    public MemberDetail_SalesMonthView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MemberDetail_SalesMonthView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberDetail_SalesMonthView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        View view = LayoutInflater.from(context).inflate(R.layout.view_member_detail_sale_month,this,true);

        monthTitleView =view.findViewById(R.id.monthTitle);
        orderDataView = view.findViewById(R.id.month_firstView);
        moneyStatView = view.findViewById(R.id.month_secondView);
        monthLine = view.findViewById(R.id.month_line);
        userStatView = view.findViewById(R.id.month_thirdView);
        monthLine2 = view.findViewById(R.id.month_line_2); //动态显示底部的分界线用的
        totalOrderView = view.findViewById(R.id.orderViw);
        rankingView = view.findViewById(R.id.rankView);
        salesTotalView = view.findViewById(R.id.saleTotal_view);

    }


    //userId是哪个人的，请求详情时的userId
    public void setData(String userId, MemberShipDetailBean data){
        monthTitleView.setText(data.month_time);
        // Every section follows the same rule: a null or empty list hides it with GONE so it takes
        // no space; otherwise the list is passed in and the view is made visible.
        if (data.month_order_data == null || (data.month_order_data).size() == 0){
            //大单面板没数据
            orderDataView.setVisibility(View.GONE);
        }else {
            orderDataView.setShipDetailData(data.month_order_data);
            orderDataView.setVisibility(View.VISIBLE);
        }

        if (data.month_order_money_statistics == null || (data.month_order_money_statistics).size() == 0){
            //Money面板没数据
            moneyStatView.setVisibility(View.GONE);
            monthLine.setVisibility(View.GONE);
        }else {
            moneyStatView.setShipDetailData(data.month_order_money_statistics);
            moneyStatView.setVisibility(View.VISIBLE);
            monthLine.setVisibility(View.VISIBLE);
        }

        if (data.month_order_user_statistics == null || (data.month_order_user_statistics).size() == 0){
            //人数面板没数据
            userStatView.setVisibility(View.GONE);
            monthLine2.setVisibility(View.GONE);
        }else {
            userStatView.setShipDetailData(data.month_order_user_statistics);
            userStatView.setVisibility(View.VISIBLE);
            monthLine2.setVisibility(View.VISIBLE);
        }

        if (data.total_order_data == null || (data.total_order_data).size() == 0){
            //变更次数和吃卡种类统计 没数据
            totalOrderView.setVisibility(View.GONE);
        }else {
            totalOrderView.setData(data.total_order_data);
            totalOrderView.setVisibility(View.VISIBLE);
        }

        //当然是自己的时候才有销售总额 自己的销售总额都没有，怎么有人的销售总额
        if (userId.equals(String.valueOf(Zhi20SSO.getInstance().getAbsUserInfo().getId()))){
            //自己
            salesTotalView.setVisibility(VISIBLE);
            // The child's setData can set it back to GONE when user_statistics is empty, which
            // overrides the VISIBLE set just above, so this call must come after it.
            salesTotalView.setData(data);
        }else {
            //别人
            salesTotalView.setVisibility(GONE);
        }

        if (data.ranking_data == null || (data.ranking_data).size() == 0){
            //本月排行 没数据
            rankingView.setVisibility(View.GONE);
        }else {
            rankingView.setData(data.ranking_data);
            rankingView.setVisibility(View.VISIBLE);
        }


    }
}
