/*
 * Fetches the list of add-on goods offered for a purchase and posts it to forGoodListData. The
 * level-shop path builds the request body itself from the user's selected items, while the retail
 * path sends a body the caller has already built. Both paths post only the additional goods part
 * of the response and share one error channel, so an observer cannot tell which request a result
 * or error came from.
 */
package com.business.zhi20.v2.model;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.AdditionalActBean;
import com.example.commonlib.httplib.bean.beanresponse.MaterialCommitOrderBean;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.PurchaseAddPutNetBean;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

public class PurchaseAddModel extends IBaseViewModel {

    public RequestLiveData<List<AdditionalActBean>> forGoodListData = new RequestLiveData<>();

    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();

    /**
     * list must not be null because the loop reads it directly; an empty list sends two empty
     * goods lists.
     */
    public void getLevelShopAddGoodList(int level,List<NormalBookingInfo.DataBeanX.DataBean> list) {
        PurchaseAddPutNetBean netBean = new PurchaseAddPutNetBean();
        List<MaterialCommitOrderBean.SkuIdBean> commitGood = new ArrayList<>();
        List<MaterialCommitOrderBean.SkuIdBean> commitAddGood = new ArrayList<>();
        // Splits selected items: count above zero is kept, and is_additional == 1 decides the
        // target list. Example: counts 2, 0 and 1, with only the third additional, give goods with
        // one entry of count 2, the additional list with one entry carrying its a_id, and the
        // second item dropped.
        for (NormalBookingInfo.DataBeanX.DataBean dataBean : list){
            if (dataBean.getSelectCount() > 0) {
                // The selected count is cast to int before it is sent.
                MaterialCommitOrderBean.SkuIdBean bean = new MaterialCommitOrderBean.SkuIdBean(dataBean.getId(),(int)dataBean.getSelectCount());
                if (dataBean.getIs_additional() == 1){
                    bean.setA_id(dataBean.getA_id());
                    commitAddGood.add(bean);
                }else {
                    commitGood.add(bean);
                }
            }
        }

        // The level and both lists are set only after the loop has finished filling them.
        netBean.setLevel_id(level);
        netBean.setGoods(commitGood);
        netBean.setAdditional_goods_list(commitAddGood);

        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getProviderShopAddGoodList(netBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        // Only getAditional_goods() from the response is posted; other response
                        // fields are dropped.
                        forGoodListData.sendSuccessMsg(rsp.data.getAditional_goods(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }

                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }

    /**
     * The caller builds netBean, so none of the selection filtering above is applied on this path.
     */
    public void getRetailShopAddGoodList(PurchaseAddPutNetBean netBean) {
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .getRetailShopAddGoodList(netBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(rsp -> {
                    if (rsp.status && rsp.data != null) {
                        forGoodListData.sendSuccessMsg(rsp.data.getAditional_goods(), null);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(rsp.error_msg, null));
                    }

                }, throwable -> errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable)))
        );
    }
}
