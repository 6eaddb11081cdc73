/*
 * Drives the welfare center screen. getAllListTask fetches the achievement task list and the
 * yearly honor list in parallel, joins them, and flattens the yearly groups into one task list. It
 * then publishes both lists in a single map keyed by TYPE_LIST_ACHIEVEMENT and TYPE_LIST_YEAR.
 * getRuleData separately loads the rule data into ruleRes. Both methods share errorLiveData, and
 * getAllListTask can post an error and a success for the same call when only one of its two
 * responses is usable.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareHonorYearBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 功德中心
 */
public class WelfareCenterModel extends IBaseViewModel {

    /**
     * Keys of the map sent on hashMapRequestLiveData; observers read the two lists back by these
     * constants.
     */
    public static final String TYPE_LIST_YEAR = "taskYearHonorList";
    public static final String TYPE_LIST_ACHIEVEMENT = "taskAchievementList";


    public RequestLiveData<HashMap<String, List<WelfareTaskBean>>> hashMapRequestLiveData = new RequestLiveData<>();
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    public RequestLiveData<FaDadaAutoSignStatusBean> ruleRes = new RequestLiveData<>();



    /**
     * 功德中心，获取两个接口数据（年回馈任务，达成目标任务）
     */
    public void getAllListTask() {

        // zip emits only after both requests have each delivered a response, pairing them one to
        // one. If either request throws, the combined stream goes straight to the error consumer
        // and no map is sent.
        Disposable disposable = Flowable.zip(
                RetrofitManager.build(MyApplication.isIntance).getTaskAchievementList().subscribeOn(Schedulers.io()),
                RetrofitManager.build(MyApplication.isIntance).getTaskYearHonorList().subscribeOn(Schedulers.io()),

                new BiFunction<BaseReponseRsp<List<WelfareTaskBean>>, BaseReponseRsp<List<WelfareHonorYearBean>>, HashMap<String, Object>>() {

                    @NotNull
                    @Override
                    public HashMap<String, Object> apply(@NotNull BaseReponseRsp<List<WelfareTaskBean>> achievementData, @NotNull BaseReponseRsp<List<WelfareHonorYearBean>> welfareYearTaskBeanBaseRsp) throws Exception {

                        // Intermediate map whose keys must match the strings read back in accept;
                        // with a mismatch the casts there would receive null.
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("taskAchievement", achievementData);
                        hashMap.put("taskYearHonor", welfareYearTaskBeanBaseRsp);
                        return hashMap;

                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HashMap<String, Object>>() {
                               @Override
                               public void accept(HashMap<String, Object> stringObjectHashMap) throws Exception {
                                   // These unchecked casts rely on the values stored under
                                   // taskAchievement and taskYearHonor in apply.
                                   BaseReponseRsp<List<WelfareTaskBean>> listBaseReponseRsp = (BaseReponseRsp<List<WelfareTaskBean>>) stringObjectHashMap.get("taskAchievement");
                                   BaseReponseRsp<List<WelfareHonorYearBean>> listBaseReponseRsp2 =
                                           (BaseReponseRsp<List<WelfareHonorYearBean>>) stringObjectHashMap.get("taskYearHonor");

                                   //返回数据
                                   HashMap<String, List<WelfareTaskBean>> listHashMap = new HashMap<>();
                                   //成就任务
                                   if (listBaseReponseRsp.status && listBaseReponseRsp.data != null) {
                                       listHashMap.put(TYPE_LIST_ACHIEVEMENT, listBaseReponseRsp.data);
                                   } else {
                                       // An achievement failure does not stop processing: the
                                       // yearly list is still evaluated and the map is still sent.
                                       errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp.error_msg, null));
                                   }

                                   //等级勋章
                                   if (listBaseReponseRsp2.status && listBaseReponseRsp2.data != null) {
                                       // Flattens the year groups, in order, into one list.
                                       // Example: two year beans whose groups hold 3 and 2 tasks
                                       // give a list of 5. The items at positions 0 and 3, the
                                       // first of each group, take their year bean's end_at.
                                       List<WelfareTaskBean> beanList = new ArrayList();
                                       for (WelfareHonorYearBean yearBean : listBaseReponseRsp2.data) {
                                           for (int i = 0; i < yearBean.group.size(); i++) {
                                               WelfareTaskBean taskBean = yearBean.group.get(i);
                                               // Only the first item of each group gets the year's
                                               // end date; the rest keep their own end_at.
                                               if (i == 0) {
                                                   //0代表标题
                                                   taskBean.end_at = yearBean.end_at;
                                               }
                                               beanList.add(taskBean);
                                           }
                                       }
                                       listHashMap.put(TYPE_LIST_YEAR, beanList);
                                   } else {
                                       // Success is still sent after this, so when both sides
                                       // fail, observers get an empty map plus two error messages.
                                       errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(listBaseReponseRsp2.error_msg, null));

                                   }
                                   //返回回调
                                   hashMapRequestLiveData.sendSuccessMsg(listHashMap, null);

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                               }
                           }

                );
        // Registering the zipped subscription covers both inner requests, so if the base class
        // disposes it, both are cancelled with it.
        addDisposable(disposable);

    }


    public void getRuleData() {
        // Loads the rule data into ruleRes; failures go to the same errorLiveData used by
        // getAllListTask.
        Disposable disposable = RetrofitManager.build(MyApplication.isIntance).getTaskRuleSpecification()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(faDadaAutoSignStatusBeanBaseReponseRsp -> {
                    if (faDadaAutoSignStatusBeanBaseReponseRsp.status && faDadaAutoSignStatusBeanBaseReponseRsp.data != null) {
                        ruleRes.sendSuccessMsg(faDadaAutoSignStatusBeanBaseReponseRsp.data,null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(faDadaAutoSignStatusBeanBaseReponseRsp.error_msg, null));
                    }

                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                });
        addDisposable(disposable);
    }


}
