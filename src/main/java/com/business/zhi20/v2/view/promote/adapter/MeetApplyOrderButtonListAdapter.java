/*
 * Shows a list of action buttons for one meeting application and runs the action that the tapped
 * button's code selects. setData supplies the buttons and one meeting id shared by all of them.
 * The holder styles each button from its code. A tap goes to the optional callback if one is set,
 * or otherwise to buttonRequest. By code, buttonRequest opens SiteReservationActivity with an edit
 * type and posts a matching MeetApplyEditBean event, shows a cancel-confirmation dialog, or opens
 * RegisterActivity.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.login.activity.RegisterActivity;
import com.business.zhi20.v2.view.promote.activity.SiteReservationActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.eventbus.MeetApplyEditBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetApplyListDataBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeetApplyOrderButtonListAdapter extends RecyclerView.Adapter<MeetApplyOrderButtonListAdapter.OrderDetailButtonListViewHolder> {


    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * The meeting id from setData, sent with every Intent, event and cancel request made from this
     * adapter.
     */
    private String meet_id;
    private List<MeetApplyListDataBean.DataBeanX.DataBean.ButtonBean> buttonList;
    /**
     * When this is set, taps go to it instead of to buttonRequest, and it is not told which button
     * was tapped.
     */
    private OrderDetailButtonListCallBack orderDetailButtonListCallBack;
    /**
     * Stays null when the one-argument constructor is used; it is only passed on to the cancel
     * request.
     */
    private LoadingDialog loadingDialog;

    public MeetApplyOrderButtonListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }


    public MeetApplyOrderButtonListAdapter(Context context, LoadingDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
        layoutInflater = LayoutInflater.from(context);
    }


    /**
     * Replaces the list and the id together and redraws every row; a null list gives zero rows.
     */
    public void setData(List<MeetApplyListDataBean.DataBeanX.DataBean.ButtonBean> buttonList, String meet_id) {
        this.buttonList = buttonList;
        this.meet_id = meet_id;

        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return buttonList != null ? buttonList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailButtonListViewHolder holder, int position) {

        holder.setOrderDetailButtonList(buttonList.get(position));
    }


    @NonNull
    @Override
    public OrderDetailButtonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.rlv_meet_order_detail_bootom_button_layout, parent, false);
        return new OrderDetailButtonListViewHolder(view);
    }


    public class OrderDetailButtonListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_order_button_status)
        TextView btn_order_button_status;

        public OrderDetailButtonListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Sets the label, then picks the look from the code: codes 1, 2, 4 and 5 get the outlined
         * background with color_3 text, code 3 gets the gradient background with white text, and
         * any other code hides the button.
         */
        public void setOrderDetailButtonList(MeetApplyListDataBean.DataBeanX.DataBean.ButtonBean buttonBean) {

            btn_order_button_status.setText(buttonBean.getText());
            // Made visible first because a recycled holder may still be GONE from an earlier
            // button with an unknown code.
            btn_order_button_status.setVisibility(View.VISIBLE);
            switch (buttonBean.getCodeX()) {
                case 1:
                case 2:
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 3:
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_gradient_bg_2);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 4:
                case 5:
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;

                default:
                    btn_order_button_status.setVisibility(View.GONE);
                    break;

            }

        }


        /**
         * ButterKnife attaches this to the status button through the debouncing listener in the
         * binding class.
         */
        @OnClick({R.id.btn_order_button_status})
        public void OnClick(View view) {

            switch (view.getId()) {
                case R.id.btn_order_button_status:

                    //回调给父类处理
                    if (orderDetailButtonListCallBack != null) {
                        orderDetailButtonListCallBack.getItemList();
                    } else {//在此处处理

                        // getAdapterPosition gives the row's current index in buttonList, which
                        // buttonRequest uses to read the code.
                        buttonRequest(getAdapterPosition());

                    }


                    break;

            }

        }


    }

    //请求按钮对应数据
    public void buttonRequest(int pos) {
        // Dispatches on the same code that was used for styling; a code outside 1 to 5 does
        // nothing.
        switch (buttonList.get(pos).getCodeX()) {

            case 1:
                // Codes 1, 4 and 5 differ only in the editType they send (1, 2 and 3 in turn),
                // both in the Intent extras and in the MeetApplyEditBean event.
                context.startActivity(new Intent(context, SiteReservationActivity.class).putExtra("isSiteReservat", true).putExtra("editType", 1).putExtra("meet_id", meet_id));
                EventBus.getDefault().post(new MeetApplyEditBean(true, 1, meet_id));
                break;

            case 2://取消申报

                // Code 2 asks for confirmation first; only callback type 1 calls cancelMeetApply
                // with the meeting id and the loading dialog, and any other type does nothing.
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog();
                commonAlertDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int type) {

                        switch (type) {
                            case 1://确认取消申报
                                CommonRequestManager.cancelMeetApply((BaseActivity) context, loadingDialog, meet_id);

                                break;

                        }
                    }

                });
                commonAlertDialog.setType(1);

                commonAlertDialog.setViewStyle(false, true, false);
                commonAlertDialog.setOutOnclick(false);
                commonAlertDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                commonAlertDialog.setViewContent("", "是否确定取消申报？", "再想想", "是的");
                // Needs context to be a FragmentActivity for its fragment manager; the cancel
                // request also casts it to BaseActivity.
                commonAlertDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());


                break;

            case 3:

                // Code 3 opens RegisterActivity with the argument 3 and does not use the meeting
                // id.
                RegisterActivity.openActivity((BaseActivity) context, 3);

                break;

            case 4:

                context.startActivity(new Intent(context, SiteReservationActivity.class).putExtra("isSiteReservat", true).putExtra("editType", 2).putExtra("meet_id", meet_id));
                EventBus.getDefault().post(new MeetApplyEditBean(true, 2, meet_id));
                break;

            case 5:

                context.startActivity(new Intent(context, SiteReservationActivity.class).putExtra("isSiteReservat", true).putExtra("editType", 3).putExtra("meet_id", meet_id));
                EventBus.getDefault().post(new MeetApplyEditBean(true, 3, meet_id));
                break;

        }

    }

    public void setOrderDetailButtonListCallBack(OrderDetailButtonListCallBack orderDetailButtonListCallBack) {
        this.orderDetailButtonListCallBack = orderDetailButtonListCallBack;
    }

    public interface OrderDetailButtonListCallBack {

        void getItemList();
    }

}
