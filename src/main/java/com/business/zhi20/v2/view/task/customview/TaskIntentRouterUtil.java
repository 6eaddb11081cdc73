/*
 * Routes a welfare task tap to the screen that serves it, chosen by the task's code string.
 * Callers use the one shared instance from getInstance and call intentJump. A popup payload on the
 * task takes priority and shows a confirm dialog instead of routing. Most branches build an Intent
 * that is started once at the end; the learning-level and contract branches launch on their own
 * and return, as do the branches that skip the tap.
 */
package com.business.zhi20.v2.view.task.customview;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.Infocollection.activity.InformationCollectionActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.WebLeShuiActivity;
import com.business.zhi20.v2.view.promote.activity.ArticleContentActivity;
import com.business.zhi20.v2.view.promote.activity.SiteReservationActivity;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.RouteJumpEvent;
import com.example.commonlib.httplib.bean.beanresponse.HomeDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 任务路由工具类。
 */
public class TaskIntentRouterUtil {

    /**
     * The instance is created once, when this first call loads the holder class.
     */
    public static TaskIntentRouterUtil getInstance() {
        return TaskIntentRouterUtil.TaskIntentRouterUtilInstance.INSTANCE;
    }

    private static class TaskIntentRouterUtilInstance {
        private static final TaskIntentRouterUtil INSTANCE = new TaskIntentRouterUtil();
    }


    /**
     * 弹窗
     */
    private void tipShow(BaseActivity activity, WelfareTaskBean.JumpDialogBean jumpBean) {
        // The dialog holds the activity only through this reference, which is read again to show
        // the dialog and again when confirm is pressed.
        WeakReference<BaseActivity> baseActivityWeakReference = new WeakReference<>(activity);
        CommonNiceDialog.init().setViewContent("温馨提示", jumpBean.content, "取消", "确认").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog dialog) {
                // Only the "shopUserInfoRecord" popup code acts on confirm; any other code just
                // closes the dialog, and cancel does nothing.
                switch (jumpBean.code) {
                    case "shopUserInfoRecord":
                        baseActivityWeakReference.get().startActivity(new Intent(baseActivityWeakReference.get(), InformationCollectionActivity.class));
                        break;
                }

            }

            @Override
            public void cancel(BaseNiceDialog dialog) {

            }
        }).setDimAmount(0.6f).setOutCancel(false).show(baseActivityWeakReference.get().getSupportFragmentManager());
    }

    /**
     * 跳转
     * 任务id路由。
     */
    public void intentJump(Context context, WelfareTaskBean taskListBean) {
        //弹窗
        if (taskListBean.jump_data_popup != null) {
            // A non-null popup needs context to be a BaseActivity, since the dialog is shown on
            // its support fragment manager; the return skips code routing.
            tipShow((BaseActivity) context,taskListBean.jump_data_popup);
            return;
        }
        Intent intent = null;
        switch (taskListBean.code) {
            case "firstJingYingLearn":
            case "teacherLearn"://导师学习
            case "leadPowerLearn"://领动力学习
            case "firstBodyFatCamp": {
                String cat_id = "";
                if (taskListBean.jump_data != null) {
                    cat_id = taskListBean.jump_data.cat_id;

                }
                // The event is posted, with an empty cat_id when there is no jump data, before
                // MainActivity is started.
                EventBus.getDefault().post(new RouteJumpEvent(1, 103, cat_id));
                intent = new Intent(context, MainActivity.class);
            }
            break;
            case "topLeaderLearn"://顶尖领袖学习
            case "beginnerLearn"://初级知识学习
            case "midSeniorLearn"://中高级知识学习
            case "publicLearn"://公共课程学习
            {
                String level_id = "";
                if (taskListBean.jump_data != null) {
                    level_id = taskListBean.jump_data.level_id;
                }
                // Navigates by ARouter path and returns, so the shared startActivity below is not
                // reached with a null intent.
                ARouter.getInstance().build("/cc/school_class_list").withString("level_id", level_id).navigation();
                return;
            }
            case "shopUserInfoRecord": {//信息录入
                intent = new Intent(context, InformationCollectionActivity.class);
            }
            break;
            case "leshuiRecord": {//乐税录制
                // Without jump data there is no leshui_url, so the tap is ignored.
                if (taskListBean.jump_data == null) {
                    return;
                }
                intent = new Intent(context, WebLeShuiActivity.class);
                intent.putExtra("url", taskListBean.jump_data.leshui_url);
                break;
            }
            case "firstBodyFatSalon": {//体脂到店
                intent = new Intent(context, SiteReservationActivity.class).putExtra("isSiteReservat", true);
            }

            break;
            case "firstCertExam"://首证考试
                if (taskListBean.jump_data == null) {
                    return;
                }
                intent = new Intent(context, ArticleContentActivity.class);
                // article_id must be a decimal integer string, or Integer.parseInt throws
                // NumberFormatException; "42" gives extra Id 42.
                intent.putExtra("Id", Integer.parseInt(taskListBean.jump_data.article_id));
                break;
            case "brandContract"://招商合同
            case "distributionContract": {//招商加盟合同
                // Reads the cached MainDataSecurity under "dataSecurity_data"; a present
                // set_contract opens its URL in the web view, otherwise the contract screen
                // starts.
                MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(context, "dataSecurity_data");
                if (dataSecurity != null && dataSecurity.set_contract != null) {
                    TBSWebViewActivity.open(context, dataSecurity.set_contract.getUrl(), "我的合同", true);
                } else {
                    intent = new Intent(context, MineContractActivity.class);
                    context.startActivity(intent);

                }
                // Both branches have already launched, so falling through would start an intent
                // again or start a null one.
                return;
            }
            default:
                // Codes not listed here leave the tap without effect.
                return;
        }
        context.startActivity(intent);
    }
}
