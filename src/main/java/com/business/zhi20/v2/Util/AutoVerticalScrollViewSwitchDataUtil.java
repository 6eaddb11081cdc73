/*
 * Fetches the current user's orders and turns those with a positive off_time into OrderNoticeBean
 * items for the scrolling notice, through one shared instance. getNetData picks the source by user
 * type: type 2 reads the first page of shop orders, any other type reads the first page of sign-up
 * orders. Each result is checked for status and for a still-live activity before a list goes to
 * onNetData; a false status or a request error calls onError. getStringCountDownHourTime turns a
 * remaining time in milliseconds into display text.
 */
package com.business.zhi20.v2.Util;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.AllOrderListBean;
import com.example.commonlib.httplib.bean.beanresponse.EdSignUpTrainingOrderListInfo;
import com.example.commonlib.httplib.bean.beanresponse.OrderNoticeBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.sso.Zhi20SSO;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @描述 AutoVerticalScrollViewSwitch 数据组装工具类
 **/
public class AutoVerticalScrollViewSwitchDataUtil {

    public interface ViewSwitchListener{
        void onNetData(List<OrderNoticeBean> list);
        void onError();
    }

    public static AutoVerticalScrollViewSwitchDataUtil getInstance(){
        return AutoVerticalScrollViewSwitchDataUtilInstance.INSTANCE;
    }

    private static class AutoVerticalScrollViewSwitchDataUtilInstance{
        private static final AutoVerticalScrollViewSwitchDataUtil INSTANCE=new AutoVerticalScrollViewSwitchDataUtil();

    }

    /**
     * 获取网络数据
     */
    public void getNetData(BaseActivity activity,ViewSwitchListener listener){
        // User type 2 selects the shop-order source; any other value selects the sign-up source.
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            getRetailOrderList(activity,listener);
        } else {
            getEdSignTrainingOrderList(activity,listener);
        }

        MLog.e("ooopop","iiiiiiiii");

    }


    /**
     * 个人 消费者端 电商订单
     */
    private void getRetailOrderList(BaseActivity activity, ViewSwitchListener listener) {
        WeakReference<BaseActivity> weakReference = new WeakReference<>(activity);
        // The activity is dereferenced right away, so it must not be null.
        if (weakReference.get().isFinishing() || weakReference.get().isDestroyed()) return;
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", 1);
        hashMap.put("status", 0);
        RetrofitManager.build(MyApplication.isIntance)
                .getMyOrdersDetail(hashMap)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<AllOrderListBean>() {
                    @Override
                    public void accept(AllOrderListBean orderListBean) throws Exception {

                        if (orderListBean.isStatus()) {
                            BaseActivity current = weakReference.get();
                            // If the activity has closed, the result is dropped and neither
                            // listener method is called.
                            if (current == null || current.isFinishing() || current.isDestroyed()) return;
                            List<OrderNoticeBean> noticeBeanList=new ArrayList<>();
                            OrderNoticeBean noticeBean;
                            for (AllOrderListBean.DataBeanX.DataBean listBean: orderListBean.getData().getData()) {
                                // Only orders with a positive off_time become notices.
                                if (listBean.getOff_time()>0){
                                    noticeBean=new OrderNoticeBean();
                                    noticeBean.setOderId(""+listBean.getId());
                                    noticeBean.setType(1);
                                    // off_time is treated as seconds left and turned into an
                                    // absolute deadline in milliseconds: 90 at time T gives T +
                                    // 90000.
                                    noticeBean.setOff_time(listBean.getOff_time()*1000+System.currentTimeMillis());
                                    noticeBean.setOff_timestamp(listBean.getOff_timestamp());
                                    // Takes the first goods entry's cover, so each qualifying
                                    // order needs at least one goods item.
                                    noticeBean.setOrderImg(listBean.getGoods().get(0).getGoods_cover());
                                    noticeBeanList.add(noticeBean);
                                }
                            }

                            // The list may be empty when no order has a positive off_time.
                            listener.onNetData(noticeBeanList);
                        } else {
                            listener.onError();

                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onError();
                    }
                });


    }

    /**
     * 个人 消费者端 报名订单
     */
    private void getEdSignTrainingOrderList(BaseActivity activity, ViewSwitchListener listener) {
        WeakReference<BaseActivity> weakReference = new WeakReference<>(activity);
        if (weakReference.get().isFinishing() || weakReference.get().isDestroyed()) return;
        RetrofitManagerTicket.build(MyApplication.isIntance)
                .getZqTicketOrderList("0", 1)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<EdSignUpTrainingOrderListInfo>() {
                    @Override
                    public void accept(EdSignUpTrainingOrderListInfo orderListInfo) {
                        if (orderListInfo.isStatus()) {
                            BaseActivity current = weakReference.get();
                            if (current == null || current.isFinishing() || current.isDestroyed()) return;
                            MLog.e("ooopop","2222222");
                            OrderNoticeBean noticeBean;
                            List<OrderNoticeBean> noticeBeanList=new ArrayList<>();
                            for (EdSignUpTrainingOrderListInfo.DataBean.ListBean listBean: orderListInfo.getData().getList()) {
                                if (listBean.getOff_time()>0){
                                    noticeBean=new OrderNoticeBean();
                                    // Sign-up notices use the order number string as their id and
                                    // type 2, where shop notices use the numeric id and type 1.
                                    noticeBean.setOderId(listBean.getOrder_no());
                                    noticeBean.setType(2);
                                    // Same seconds-to-deadline conversion as for shop orders.
                                    noticeBean.setOff_time(listBean.getOff_time()*1000+System.currentTimeMillis());
                                    noticeBean.setOff_timestamp(listBean.getOff_timestamp());
                                    noticeBean.setOrderImg(listBean.getImg());
                                    noticeBeanList.add(noticeBean);
                                }
                            }
                            MLog.e("ooopop","333333");
                            listener.onNetData(noticeBeanList);
                        }else{
                            listener.onError();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        listener.onError();
                    }
                });
    }


    /**
     * For 3725000 ms, hour is 1, the remainder of 125000 gives minute 2 and second 5, and the
     * result is "1小时2分钟" with seconds dropped. With an hour present, minutes are always added, so
     * 3600000 gives "1小时0分钟".
     */
    public String getStringCountDownHourTime(long diff) {
        long time = diff;
        long hour = time / (3600 * 1000);
        time = time - hour * 3600 * 1000;
        long minute = time / (60 * 1000);
        time = time - minute * 60 * 1000;
        long second = time / 1000;
        StringBuilder builder = new StringBuilder();
        if (hour > 0) {
            builder.append(hour + "小时");
            builder.append(minute + "分钟");
        } else {
            // 65000 gives "1分钟" and 5000 gives "5秒"; anything under 1000, negative values
            // included, ends as "0".
            if (minute > 0) {
                builder.append(minute + "分钟");

            } else {
                if (second > 0) {
                    builder.append(second + "秒");
                } else {
                    return "0";
                }

            }
        }

        return builder.toString();
    }
}
