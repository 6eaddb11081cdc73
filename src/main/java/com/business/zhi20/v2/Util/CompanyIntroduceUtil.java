/*
 * Fetches the company introduction link and opens it in the in-app web view. getCompanyContent
 * shows loading on the caller's activity and calls getCompanyIntroduce. On success it opens
 * TBSWebViewActivity with the returned skip_url, a fixed title and true; otherwise it toasts the
 * error. Callers share one instance through a holder-class singleton.
 */
package com.business.zhi20.v2.Util;

import android.content.Context;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.CompanyIntroduceBean;
import com.example.commonlib.httplib.utils.RxUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class CompanyIntroduceUtil {

    public CompanyIntroduceUtil() {
    }

    public static CompanyIntroduceUtil getInstance() {
        return CompanyIntroduceUtilInstance.INSTANCE;
    }


    public void getCompanyContent(BaseActivity baseActivity) {
        // The callbacks hold the activity only weakly; this first get() runs while the caller
        // still holds it.
        WeakReference<BaseActivity> mWeakActivity = new WeakReference<>(baseActivity);
        mWeakActivity.get().showLoading();
        RetrofitManager.build(MyApplication.isIntance).getCompanyIntroduce()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<CompanyIntroduceBean>() {
                    @Override
                    public void accept(CompanyIntroduceBean result) throws Exception {
                        BaseActivity activity = mWeakActivity.get();
                        // If the activity is gone, the success result is dropped without a toast.
                        if (activity == null) {
                            return;
                        }
                        activity.hideLoading();
                        if (result.isStatus() && result.getData() != null) {
                            TBSWebViewActivity.open((Context) mWeakActivity.get(), result.getData().getSkip_url(), "公司介绍", true);
                        } else {
                            // Toasts use the application instance, so they do not depend on the
                            // activity.
                            Util.showTextBToast(MyApplication.isIntance, result.getError_msg(), false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        BaseActivity activity = mWeakActivity.get();
                        // Unlike the success path, the error toast is shown even when the activity
                        // is gone, because it only needs the application instance.
                        if (activity != null) {
                            activity.hideLoading();
                        }
                        Util.showTextBToast(MyApplication.isIntance, throwable.getMessage(), false);
                    }
                });
    }

    private static class CompanyIntroduceUtilInstance {
        private static final CompanyIntroduceUtil INSTANCE = new CompanyIntroduceUtil();
    }
}
