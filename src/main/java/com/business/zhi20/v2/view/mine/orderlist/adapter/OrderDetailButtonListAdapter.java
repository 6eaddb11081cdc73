/*
 * Shows an order's action buttons in a RecyclerView and runs the action for each button's numeric
 * code. The caller passes the buttons and order context through one of the setData overloads,
 * which store them in fields and refresh the list. Each view holder styles its button by code and,
 * on click, either hands off to a registered callback or calls buttonRequest. buttonRequest
 * dispatches on the clicked button's code: it sends order requests through CommonRequestManager,
 * shows confirmation dialogs, starts screens or posts EventBus events. Several branches cast
 * context to BaseActivity or FragmentActivity, so the adapter must be built with such an activity.
 */
package com.business.zhi20.v2.view.mine.orderlist.adapter;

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
import com.business.zhi20.v2.Util.CheckCallPhoneDialogUtil;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.convergePay.AllOrderPayActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.ApplyReplaceOrderDetailActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.ApplyReplacementActivity;
import com.business.zhi20.v2.view.mine.orderlist.activity.CheckLogisticsActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.CommonAlertDialog;
import com.example.commonlib.dialog.LoadingDialog;
import com.example.commonlib.eventbus.LotteryEvent;
import com.example.commonlib.eventbus.OrderDetailButtonListEvent;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderDetailBean;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailButtonListAdapter extends RecyclerView.Adapter<OrderDetailButtonListAdapter.OrderDetailButtonListViewHolder> {
    private Context context;
    /**
     * Null when the one-argument constructor is used. It is handed to each order request and
     * dismissed in onDestroy.
     */
    private LoadingDialog loadingDialog;
    private List<AllOrderDetailBean.DataBean.ButtonBean> buttonList;
    private LayoutInflater layoutInflater;
    /**
     * Almost every action in buttonRequest sends or forwards this id.
     */
    private String order_id;
    /**
     * Passed to the logistics screen as the "isretail" extra.
     */
    private boolean isCheckLogistic;
    private int applyId;//申请单id
    /**
     * Only the five-argument setData sets this; code 15 sends it to the payment screen.
     */
    private String price;
    /**
     * Only the five-argument setData sets this; code 4 reads the phone number from it.
     */
    private AllOrderDetailBean.DataBean.UserBean user;
    public OrderDetailButtonListAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }
    public OrderDetailButtonListAdapter(Context context,LoadingDialog loadingDialog) {
        this.context = context;
        this.loadingDialog = loadingDialog;
        layoutInflater = LayoutInflater.from(context);
    }
    /**
     * Each overload overwrites only the fields it takes. Fields it omits keep their value from an
     * earlier call, or stay null or 0 if no call ever set them.
     */
    public void setData(List<AllOrderDetailBean.DataBean.ButtonBean> buttonList, String order_id, AllOrderDetailBean.DataBean.UserBean user, boolean isCheckLogistic, String price) {
        this.buttonList = buttonList;
        this.order_id = order_id;
        this.user = user;
        this.isCheckLogistic = isCheckLogistic;
        this.price = price;
        notifyDataSetChanged();
    }
    public void setData(List<AllOrderDetailBean.DataBean.ButtonBean> buttonList, String order_id, boolean isCheckLogistic, int applyId) {
        this.buttonList = buttonList;
        this.order_id = order_id;
        this.applyId = applyId;
        this.isCheckLogistic = isCheckLogistic;
        notifyDataSetChanged();
    }
    public void setData(List<AllOrderDetailBean.DataBean.ButtonBean> buttonList, String order_id, boolean isCheckLogistic) {
        this.buttonList = buttonList;
        this.order_id = order_id;
        this.isCheckLogistic = isCheckLogistic;
        notifyDataSetChanged();
    }
    /**
     * When a callback is registered, every click calls getItemList without a position and
     * buttonRequest is skipped.
     */
    public interface  OrderDetailButtonListCallBack{
        void getItemList();
    }
    private OrderDetailButtonListCallBack orderDetailButtonListCallBack;

    public void setOrderDetailButtonListCallBack(OrderDetailButtonListCallBack orderDetailButtonListCallBack) {
        this.orderDetailButtonListCallBack = orderDetailButtonListCallBack;
    }

    @Override
    public int getItemCount() {
        // Until setData runs, buttonList is null and the list shows no items.
        return buttonList != null ? buttonList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailButtonListViewHolder holder, int position) {
        // Each bind restyles the recycled holder from the button at this position.
        holder.setOrderDetailButtonList(buttonList.get(position));
    }

    @NonNull
    @Override
    public OrderDetailButtonListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemview = layoutInflater.inflate(R.layout.rlv_order_detail_bootom_button_layout, parent, false);
        return new OrderDetailButtonListViewHolder(itemview);
    }

    public class OrderDetailButtonListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_order_button_status)
        TextView btn_order_button_status;

        private int layoutWidth;

        public OrderDetailButtonListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captures the layout's own width before any bind changes it. The holder writes to
            // these same layout params, so this value is what restores the width for codes other
            // than 21 and 22.
            layoutWidth = btn_order_button_status.getLayoutParams().width;
        }

        public void setOrderDetailButtonList(final AllOrderDetailBean.DataBean.ButtonBean ordersBean) {
            // A selected button is disabled and shown at half opacity. The else branch is needed
            // because a recycled holder may still be disabled from an earlier item.
            if (ordersBean.isSelect()) {
                btn_order_button_status.setEnabled(false);
                btn_order_button_status.setClickable(false);
                btn_order_button_status.setAlpha(0.5f);
            } else {
                btn_order_button_status.setEnabled(true);
                btn_order_button_status.setClickable(true);
                btn_order_button_status.setAlpha(1);
            }
            btn_order_button_status.setText(ordersBean.getText());
            // Code 21 gets a width of 100 and code 22 a width of 140, both converted by sp2pxs.
            // Any other code, such as 3, gets back the captured layoutWidth.
            if (ordersBean.getCodeX()==21){
                btn_order_button_status.getLayoutParams().width= Util.sp2pxs(context,100);
            }else if (ordersBean.getCodeX()==22){
                btn_order_button_status.getLayoutParams().width= Util.sp2pxs(context,140);
            }else {
                btn_order_button_status.getLayoutParams().width= layoutWidth;
            }
            // The button is made visible again before the switch because the default branch hides
            // it, and that state would otherwise stay with a recycled view.
            btn_order_button_status.setVisibility(View.VISIBLE);
            //设置按钮背景
            switch (ordersBean.getCodeX()) {
                case 2:
                case 3:
                case 5:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 21:
                case 22:
                case 56:
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_gradient_bg_2);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.white));
                    break;
                case 1:
                case 4:
                case 6:
                case 7:
                case 8:
                case 16:
                case 30:
                case 32:
                case 40:
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg3);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_3));
                    break;
                case 31:
                    btn_order_button_status.setBackgroundResource(R.drawable.shape_rectangular_line_bg13);
                    btn_order_button_status.setTextColor(context.getResources().getColor(R.color.zhi20_v2_color_7));
                    break;
                default:
                    btn_order_button_status.setVisibility(View.GONE);
                    break;
            }
        }

        @OnClick({R.id.btn_order_button_status})
        public void OnClick(View view) {
            switch (view.getId()) {
                case R.id.btn_order_button_status:
                    if (orderDetailButtonListCallBack!=null){
                        orderDetailButtonListCallBack.getItemList();
                    }else {
                        buttonRequest(getAdapterPosition());
                    }
                    break;
            }
        }
    }
    /**
     * Looks up the code at the given position in buttonList. Codes 1, 2, 7, 11, 12 and 13 have
     * empty branches, and codes not listed also do nothing.
     */
    public void buttonRequest(final int adapterPosition){
        switch (buttonList.get(adapterPosition).getCodeX()) {
            case 1:
                break;
            case 2:
                break;
            case 3:
                //提醒发货
                CommonRequestManager.remindMyOrder((BaseActivity) context, loadingDialog, order_id);
                break;
            case 4:
                //拨打电话
                CheckCallPhoneDialogUtil.getInstance().check(context, user.getPhone());
                break;
            case 5:
                //查看物流
                context.startActivity(new Intent(context, CheckLogisticsActivity.class).putExtra("order_id", order_id).putExtra("isretail", isCheckLogistic));
                break;
            case 6:
                //删除订单
                CommonRequestManager.deleteMyOrder((BaseActivity) context, loadingDialog, order_id);
                break;
            case 7:
                break;
            case 8:
                //取消订单
                CommonAlertDialog cd = new CommonAlertDialog();
                cd.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int TYPE) {
                        switch (TYPE) {
                            case 1:
                                CommonRequestManager.cancelMyOrder((BaseActivity) context, loadingDialog, order_id);
                                break;
                            default:
                                break;
                        }
                    }
                });
                cd.setType(1);
                cd.setViewStyle(false, true, false);
                cd.setOutOnclick(false);
                // The dialog is 320 wide, converted with the application context rather than the
                // activity.
                cd.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                cd.setViewContent("", context.getResources().getString(R.string.zhi20_v2_name_604), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.zhi20_v2_name_53));
                // The dialog is shown through the activity's support FragmentManager, so context
                // must be a FragmentActivity.
                cd.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
                break;
            case 9:
                //确认收货
                CommonRequestManager.receiveOrder((BaseActivity) context, loadingDialog, order_id);
                break;
            case 10:
                // Posts a refresh event with true; subscribers decide what to reload.
                EventBus.getDefault().post(new RefreshDataEvent(true));
                break;
            case 11:
                break;
            case 12:
                break;
            case 13:
                break;
            case 14:
                // Posts the button's own code, which is always 14 in this branch.
                EventBus.getDefault().post(new OrderDetailButtonListEvent(buttonList.get(adapterPosition).getCodeX()));
                break;
            case 15:
                //支付
                Intent intent = new Intent(context, AllOrderPayActivity.class);
                // Type 1 is sent with the price and order id to the payment screen.
                intent.putExtra("price", price).putExtra("type", 1).putExtra("order_id", order_id);
                context.startActivity(intent);
                break;
            case 16:
                //申请退换
                ((BaseActivity) context).startActivityForResult(new Intent(context, ApplyReplacementActivity.class).putExtra("order_id", order_id), 1003);
                break;
            case 17:
                //退换详情
                ((BaseActivity) context).startActivityForResult(new Intent(context, ApplyReplaceOrderDetailActivity.class).putExtra("order_id", order_id), 1003);
                break;
            case 21://查看合同
                // Reads the object cached under "dataSecurity_data". If it has a contract entry,
                // that entry's URL opens in the web view; otherwise the native contract screen
                // opens.
                MainDataSecurity mainDataSecurity = (MainDataSecurity) SpUtils.getObject(context, "dataSecurity_data");
                if (mainDataSecurity != null && mainDataSecurity.set_contract != null) {
                    HomeDataSecurity set_contract = mainDataSecurity.set_contract;
                    TBSWebViewActivity.open(context, set_contract.getUrl(), "我的合同", true);
                } else {
                    ((BaseActivity) context).startActivity(new Intent(context, MineContractActivity.class));
                }
                break;
            case 22:
                ((BaseActivity) context).startActivityForResult(new Intent(context, InformationCollectionActivity.class), 1004);
                break;
            case 30:
            case 32:
                 // 修改售后订单
                ((BaseActivity) context).startActivityForResult(new Intent(context, ApplyReplacementActivity.class).putExtra("order_id", order_id).putExtra("isEdit",true), 1003);
                break;
            case 31:
                 //撤销售后申请
                CommonAlertDialog cancelApplyDialog = new CommonAlertDialog();
                cancelApplyDialog.setCommonAlertCallBack(new CommonAlertDialog.CommonAlertCallBack() {
                    @Override
                    public void getCommonAlertType(int TYPE) {
                        switch (TYPE) {
                            case 1:
                                // Sends applyId as a string rather than order_id. applyId is set
                                // only by the four-argument setData, so it is 0 after the other
                                // overloads.
                                CommonRequestManager.cancelApplyReplaceOrder((BaseActivity) context, loadingDialog, applyId+"");
                                break;
                            default:
                                break;
                        }
                    }
                });
                cancelApplyDialog.setType(1);
                cancelApplyDialog.setViewStyle(false, true, false);
                cancelApplyDialog.setOutOnclick(false);
                cancelApplyDialog.setDialogHW(Util.sp2pxs(App.INSTANCE, 320), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
                cancelApplyDialog.setViewContent("", context.getResources().getString(R.string.zhi20_v2_name_604), context.getResources().getString(R.string.cancel), context.getResources().getString(R.string.zhi20_v2_name_53));
                cancelApplyDialog.showDialog(context, ((FragmentActivity) context).getSupportFragmentManager());
                break;
            case 40://抽奖获取
                // Posts a LotteryEvent with no data; subscribers handle the lottery.
                EventBus.getDefault().post(new LotteryEvent());
                break;
            case 56:
                //查看物流
                MainDataSecurity mainDataSecurity_ = (MainDataSecurity) SpUtils.getObject(context, "dataSecurity_data");
                // Same check as code 21, but on the logistics entry. Without that entry, the
                // branch falls back to the same screen as code 5.
                if (mainDataSecurity_ != null && mainDataSecurity_.order_logistics_details != null) {
                    HomeDataSecurity order_logistics_details = mainDataSecurity_.order_logistics_details;
                    String baseUrl = order_logistics_details.getUrl();
                    // Only the text from the first "?" decides the separator. For example,
                    // "a/track?x=1" becomes "a/track?x=1&orderId=" plus the id, "a/track" becomes
                    // "a/track?orderId=", and "a/track?" becomes "a/track?orderId=".
                    String query = baseUrl.substring(Math.max(0, baseUrl.indexOf("?")));
                    // When the URL has no "?", indexOf returns -1 and Math.max clamps it to 0, so
                    // query is the whole URL and takes the second branch.
                    if (query.contains("?") && query.contains("=")) {
                        query = "&orderId=";
                    } else if (!query.contains("?")) {
                        query = "?orderId=";
                    } else {
                        query = "orderId=";
                    }
                    String url = baseUrl + query + order_id;
                    TBSWebViewActivity.open(context, url, "物流信息", true);
                } else {
                    context.startActivity(new Intent(context, CheckLogisticsActivity.class).putExtra("order_id", order_id).putExtra("isretail", isCheckLogistic));
                }
                break;
        }
    }
    /**
     * Dismisses only the dialog given to the two-argument constructor; the owning screen should
     * call this when it is destroyed.
     */
    public void onDestroy() {
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
