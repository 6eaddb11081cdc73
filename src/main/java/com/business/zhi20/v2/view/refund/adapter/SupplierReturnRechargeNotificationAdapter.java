/*
 * Binds each debt collection record into the item_supplier_returns layout and relabels its titles
 * as debt information. It fills the debtor's name and id, avatar, level tag, debt type, formatted
 * amount, status text and apply time. The amount box shows only for a positive debt, and the
 * countdown and status icon are hidden. Status 1 colours the status orange, 2 green, and others
 * grey. The phone frame opens the call check dialog for the debtor's phone.
 */
package com.business.zhi20.v2.view.refund.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.LevelTagUtil;
import com.example.commonlib.httplib.bean.beanresponse.ReturnRechargeListBean;
import com.example.commonlib.httplib.utils.DateUtil;

import java.util.List;

public class SupplierReturnRechargeNotificationAdapter extends BaseQuickAdapter<ReturnRechargeListBean.ReturnRechargeBean, BaseViewHolder> {


    public SupplierReturnRechargeNotificationAdapter(@Nullable List<ReturnRechargeListBean.ReturnRechargeBean> data) {
        super(R.layout.item_supplier_returns, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ReturnRechargeListBean.ReturnRechargeBean item) {

        // The layout's titles are overwritten on every bind with debt wording for the title,
        // amount, type and status labels.
        helper.setText(R.id.returnName_title, "欠款信息");//类型  ：title 标题
        //【显示】金额标题
        helper.setText(R.id. returnName_3 , "欠款金额");
        //【显示】类型标题
        helper.setText(R.id. orderPayName, "欠款类型");
        //【显示】状态标题
        helper.setText(R.id.returnName_1, "催款状态");

        //欠款类型
        helper.setText(R.id.orderPayKind, item.debt.debt_type_text);
        helper.setTextColor(R.id.orderPayKind,Color.parseColor("#666666"));

        TextView statusTv = helper.getView(R.id.returnName_value_1);
        TextView moneyTv = helper.getView(R.id.returnName_value_3);
        TextView tv_order_status = helper.getView(R.id.tv_order_status);
        ImageView iv_order_status = helper.getView(R.id.iv_order_status);
        ImageView imgPhoto = helper.getView(R.id.img_photo);
        LinearLayout countdownTimeLayout = helper.getView(R.id.item_countdown_time_layout);
        LinearLayout iv_order_status_layout = helper.getView(R.id.iv_order_status_layout);
        //客户信息
        helper.setText(R.id.tv_name, item.debt_user.username + ":" + item.debt.debt_user_id);
        BitmapUtil.setCircularBitmap(imgPhoto, item.debt_user.head_img, R.mipmap.icon_default_avatar);
        // An empty level_text falls back to "服务商". The tag background comes from user_type,
        // retail_level and level_id through LevelTagUtil.
        helper.setText(R.id.tv_tag, TextUtils.isEmpty(item.debt_user.level_text) ? "服务商" : item.debt_user.level_text);
        helper.setBackgroundRes(R.id.rlv_level_id_bg, LevelTagUtil.getInstance().getLevelResId(item.debt_user.user_type, item.debt_user.retail_level, item.debt_user.level_id));

        statusTv.setText(item.status_text);

        // created_at is multiplied by 1000L so it becomes milliseconds, and the product is
        // computed in long. In int arithmetic any value above 2,147,483 would overflow when
        // multiplied by 1000.
        helper.setText(R.id.item_returns_apply_time, "申请时间:" + DateUtil.getDateToString(item.created_at * 1000L, "yyyy-MM-dd HH:mm:ss"));//created_at

        // The preformatted string is what is shown, while the numeric debt_money below only
        // decides visibility.
        moneyTv.setText("¥" + item.debt.debt_money_format);//欠款金额

        RelativeLayout v3Layout = helper.getView(R.id.v3Layout);

        //欠款金额>0显示金额框，如果等于零不显示
        try {
            // If this check throws, the catch leaves v3Layout at whatever visibility the recycled
            // row had.
            if (item.debt.debt_money > 0) {
                v3Layout.setVisibility(View.VISIBLE);
            } else {
                v3Layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        //不显示倒计时和状态图标
        countdownTimeLayout.setVisibility(View.INVISIBLE);
        iv_order_status_layout.setVisibility(View.GONE);

        //状态颜色
        String statusColor = "#666666";
        switch (item.status) {
            case 1:
                statusColor = "#FFA124";// 橙色
                break;
            case 2:
                statusColor = "#1CBF52";// 绿色
                break;
        }
        statusTv.setTextColor(Color.parseColor(statusColor));

        FrameLayout frame_call_phone_btn = helper.getView(R.id.frame_call_phone);
        //拨打电话
        frame_call_phone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CheckCallPhoneDialogUtil.getInstance().check(mContext, item.debt_user.phone);
            }
        });


    }


}
