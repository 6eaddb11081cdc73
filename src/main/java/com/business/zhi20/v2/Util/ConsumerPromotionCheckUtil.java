/*
 * Asks the server whether the user may buy now and reports the answer through a BtnClickListener.
 * The listener gets agree() only when the call succeeds with data and can_buy_now is true. Every
 * other outcome calls refuse() and shows a toast through the application instance. A holder-class
 * singleton provides the shared instance.
 */
package com.business.zhi20.v2.Util;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.widget.BtnClickListener;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ConsumerCheckTipsBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class ConsumerPromotionCheckUtil {
    public ConsumerPromotionCheckUtil() {
    }

    public static ConsumerPromotionCheckUtil getInstance() {
        return consumerPromotionCheckUtilInstance.INSTANCE;
    }

    public void showBuy(BtnClickListener mBtnClickListener) {
        RetrofitManager.build(MyApplication.isIntance).checkConsumerBuyTips()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<ConsumerCheckTipsBean>>() {
                    @Override
                    public void accept(BaseReponseRsp<ConsumerCheckTipsBean> result) throws Exception {
                        if (result.status && result.data != null) {
                            // Only this branch lets the purchase go on.
                            if (result.data.isCan_buy_now()) {
                                mBtnClickListener.agree();
                            } else {
                                // The server's tips text explains why buying is blocked.
                                Util.showTextBToast(App.INSTANCE, result.data.getTips(), false);
                                mBtnClickListener.refuse();
                            }
                        } else {
                            // A false status or missing data shows the server's error_msg and
                            // blocks the purchase.
                            Util.showTextBToast(App.INSTANCE, result.error_msg, false);
                            mBtnClickListener.refuse();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures also refuse, with a fixed message instead of the
                        // exception text.
                        mBtnClickListener.refuse();
                        Util.showTextBToast(App.INSTANCE, "获取数据失败", false);

                    }
                });
    }

    private static class consumerPromotionCheckUtilInstance {
        private static final ConsumerPromotionCheckUtil INSTANCE = new ConsumerPromotionCheckUtil();
    }
}
