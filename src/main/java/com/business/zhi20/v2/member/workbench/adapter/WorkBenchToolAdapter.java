/*
 * Shows the workbench tool grid: convert binds each nav button's label and icon, and the static
 * toToolsPage maps a button's code string to the screen or action it opens. Codes that do not
 * match any case do nothing.
 */
package com.business.zhi20.v2.member.workbench.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.member.MemberListActivity;
import com.business.zhi20.v2.view.newMall.MyMallInventoryManagementActivity;
import com.business.zhi20.v2.view.task.WelfareCenterActivity;
import com.business.zhi20.v2.workbench.learning_manage.LearningManageActivity;
import com.business.zhi20.v2.workbench.ruler_center.RulerCenterActivity;
import com.business.zhi20.v2.workbench.sales_revenue.SalesCalendarActivity;
import com.business.zhi20.v2.workbench.sales_revenue.ServiceShipmentActivity;
import com.business.zhi20.v2.workbench.sales_summary.SalesSummaryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.base.BaseView;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.eventbus.RouteJumpEvent;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkBenchToolAdapter extends BaseQuickAdapter<WorkBenchBean.NavButtonsBean, BaseViewHolder> {
    public WorkBenchToolAdapter(@Nullable List<WorkBenchBean.NavButtonsBean> data) {
        super(R.layout.item_tools, data);
    }


    /**
     * code must not be null, since a switch on a null String throws NullPointerException. Codes
     * without a case, and "invite_provider", leave this method without any effect.
     */
    public static void toToolsPage(Context context, String code) {
        switch (code) {
            case "user_list":
                //挖掘群及潜在客户入口
                MemberListActivity.launch(context);
                break;
            case "join_activity":
                //活动集市
                EventBus.getDefault().post(new RouteJumpEvent(1, 103, "0"));
                context.startActivity(new Intent(context, MainActivity.class));
                break;
            case "task":
                //福利中心入口
                WelfareCenterActivity.launch(context);
                break;
            case "goods_sales":
                //商品销售数据
                SalesSummaryActivity.openActivity(context);
                break;
            case "rank":
                //业务出货榜单
                ServiceShipmentActivity.openActivity(context);
                break;
            case "sales_calender":
                //销售日历
                SalesCalendarActivity.openActivity(context);
                break;
            case "rule_center":
                //规章制度中心
                RulerCenterActivity.openActivity(context);
                break;
            case "learning_manage":
                LearningManageActivity.openActivity(context);
                break;
            case "stock_manager":
                MyMallInventoryManagementActivity.launch(context);
                break;
            case "invite_member":
                ((BaseActivity)context).showLoading();
                CommonRequestManager.checkContract(context, (BaseView) context, 2024, true, "serviceShare");
                break;
            case "invite_provider":

                break;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkBenchBean.NavButtonsBean item) {
        ImageView imageView = helper.getView(R.id.iv_icon);

        TextView textView = helper.getView(R.id.tv_icon_name);
        textView.setText(item.text);
        // Loads the icon through BitmapUtil and passes the default goods drawable as the fallback
        // image.
        BitmapUtil.setGlideImage(imageView, item.icon, R.drawable.default_goods);
    }
}
