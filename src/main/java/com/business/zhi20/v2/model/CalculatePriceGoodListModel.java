/*
 * Requests discount and freight calculations for goods being booked or picked up, and publishes
 * each outcome on the public RequestLiveData fields that the screen observes. Each public method
 * turns its input list into a submit bean, sends it through RetrofitManager with the shared RxUtil
 * transformer, and registers the subscription with addDisposable. The two discount calls share
 * priceDiscountBeanData and errorLiveData. The two shipment calls share pickShipmentData, and
 * getPickFreight uses pickFreightData. All three freight calls report failures on
 * pickShipmentError, so one observer handles errors from all of them. Only getPickFreight can show
 * a dialog in place of emitting an error.
 */
package com.business.zhi20.v2.model;

import android.text.TextUtils;

import com.business.zhi20.v2.MyApplication;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.BaseResponseBean;
import com.example.commonlib.httplib.bean.beanresponse.CalculatePriceDiscountBean;
import com.example.commonlib.httplib.bean.beanresponse.ConfirmBookingGoodsSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.NormalBookingInfo;
import com.example.commonlib.httplib.bean.beanresponse.PickUpShipmentSubmitBean;
import com.example.commonlib.httplib.bean.beanresponse.PickupFreightShipmentBean;
import com.example.commonlib.httplib.bean.beanresponse.RetailStoreGoodsListBean;
import com.example.commonlib.httplib.exception.ErrorJsonException;
import com.example.commonlib.httplib.utils.RxUtil;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.IBaseViewModel;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CalculatePriceGoodListModel extends IBaseViewModel {
    /**
     * Receives failures from getPriceDiscountData and getProviderPriceDiscountData, covering both
     * status-false responses and thrown errors.
     */
    public RequestLiveData<LoadDataException> errorLiveData = new RequestLiveData<>();
    /**
     * Success result of either discount call, with the caller's bean list passed alongside it as
     * the second argument of sendSuccessMsg.
     */
    public RequestLiveData<CalculatePriceDiscountBean> priceDiscountBeanData = new RequestLiveData<>();
    /**
     * Filled by getRetailShipmentPickData and getShipmentPickData, with no extra argument.
     */
    public RequestLiveData<PickupFreightShipmentBean> pickShipmentData = new RequestLiveData<>();
    /**
     * Filled only by getPickFreight, and only when the response has status true and data present.
     */
    public RequestLiveData<PickupFreightShipmentBean> pickFreightData = new RequestLiveData<>();
    /**
     * Shared error channel for getPickFreight, getRetailShipmentPickData and getShipmentPickData.
     */
    public RequestLiveData<LoadDataException> pickShipmentError = new RequestLiveData<>();

    /**
     * 分阶段计算弹窗显示 不发送
     */
    private void showStagDialog(BaseActivity mActity, String msg) {
        // The activity comes from a WeakReference in getPickFreight, so it may be gone by the time
        // the response arrives. In that case no dialog is shown and the message is dropped without
        // posting anything.
        if (mActity == null) {
            return;
        }
        // The builder shows msg as the body, hides the title and buttons, keeps outside touches
        // from closing the dialog, and dims the background to 0.6.
        CommonNiceDialog.init()
                .setViewContent("", msg, "", "确认")
                .setBtnListener(new CommonBtnListener() {
                    // Neither callback does anything, so closing the dialog sends no request and
                    // posts no LiveData value.
                    @Override
                    public void agree(BaseNiceDialog dialog) {

                    }

                    @Override
                    public void cancel(BaseNiceDialog dialog) {

                    }
                })
                .setHideTitle(true)
                .setBtnHidden(true)
                .setDimAmount(0.6f)
                .setOutCancel(false)
                .show(mActity.getSupportFragmentManager());
    }

    /**
     * 获取合作商头货提货订单运费数据
     */
    public void getPickFreight(BaseActivity mActivity, int upGradeStatus, int addressId, List<PickupFreightShipmentBean.PickupFreightGood> beans) {
        // The activity is held weakly because the lambdas below outlive this call. It is read only
        // when the server answers CAN_NOT_DELIVER.
        WeakReference<BaseActivity> dialogActivity = new WeakReference<>(mActivity);
        PickUpShipmentSubmitBean pickUpShipmentSubmitBean = new PickUpShipmentSubmitBean();
        pickUpShipmentSubmitBean.setAddress_id(addressId);
        // upGradeStatus is sent as buy_level, and addressId as address_id, without any check on
        // either value.
        pickUpShipmentSubmitBean.setBuy_level(upGradeStatus);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods = new ArrayList<>();
        // Each good becomes one SkuIdBean of goods id and count, in input order. An empty list
        // still sends a request with no goods, while a null list throws here before any request is
        // made.
        for (PickupFreightShipmentBean.PickupFreightGood itemGood : beans) {
            goods.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(itemGood.getGoods_id(), itemGood.getNum()));
        }
        pickUpShipmentSubmitBean.setGoods(goods);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .pickFreightPost(pickUpShipmentSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseReponseRsp -> {
                    // A response counts as success only when status is true and data is present.
                    // Status true with null data falls into the else branch.
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        pickFreightData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        //info 判断是否分阶段提货
                        if (!TextUtils.isEmpty(baseReponseRsp.error_code) && "CAN_NOT_DELIVER".equals(baseReponseRsp.error_code)) {
                            //info 分阶段提货错误提示
                            showStagDialog(dialogActivity.get(), baseReponseRsp.error_msg);
                        } else {
                            // Any other failure, including status true with null data, is reported
                            // with the server's error_msg.
                            pickShipmentError.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                        }
                    }
                }, throwable -> {
                    // When getErrorBean yields a bean, its error code is checked for the same
                    // CAN_NOT_DELIVER value. The staged pickup dialog therefore appears whether
                    // the code arrives in a normal response or in an error response.
                    BaseResponseBean baseResponseBean = ErrorJsonException.getErrorBean(throwable);
                    //info 未取到数据时判断是否分阶段提货
                    if (baseResponseBean != null && "CAN_NOT_DELIVER".equals(baseResponseBean.getError_code())) {
                        //info 分阶段提货错误提示
                        showStagDialog(dialogActivity.get(), baseResponseBean.getError_msg());
                    } else {
                        // With no bean or another code, the raw throwable goes to
                        // judgeStatusDefaultError to build the error.
                        pickShipmentError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                    }
                }));
    }

    //info *************************接口部分*****************************************

    /**
     * 获取零售商返利数据
     */
    public void getPriceDiscountData(List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods, List<RetailStoreGoodsListBean.DataBean> beans) {
        // Goods are split by whether a_id is set, and a non-empty a_id marks an activity good. For
        // example, three goods where only the second has an a_id give aGoods of one item and
        // notAGoods of two, each list keeping input order.
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> aGoods = new ArrayList<>();//info 活动商品列表
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> notAGoods = new ArrayList<>();//info 非活动商品列表
        for (ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean : goods) {
            if (!TextUtils.isEmpty(skuIdBean.getA_id())) {
                aGoods.add(skuIdBean);
            } else {
                notAGoods.add(skuIdBean);
            }
        }
        // The constructor takes the non-activity list first, then the activity list.
        ConfirmBookingGoodsSubmitBean confirmBookingGoodsSubmitBean = new ConfirmBookingGoodsSubmitBean(notAGoods, aGoods);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .calculatePriceGoodList(confirmBookingGoodsSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(calculatePriceDiscountBeanBaseReponseRsp -> {
                    if (calculatePriceDiscountBeanBaseReponseRsp.status && calculatePriceDiscountBeanBaseReponseRsp.data != null) {
                        // beans is never sent to the server. It is handed unchanged to the
                        // observer together with the result.
                        priceDiscountBeanData.sendSuccessMsg(calculatePriceDiscountBeanBaseReponseRsp.data, beans);
                    } else {
                        // Status false, or status true with null data, is reported with the
                        // server's error_msg.
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(calculatePriceDiscountBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取所有合作商返利数据
     */
    public void getProviderPriceDiscountData(List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods, List<NormalBookingInfo.DataBeanX.DataBean> beans) {
        // The split is the same as in getPriceDiscountData. Only the endpoint and the type of the
        // list passed through differ.
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> aGoods = new ArrayList<>();//info 活动商品列表
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> notAGoods = new ArrayList<>();//info 非活动商品列表
        for (ConfirmBookingGoodsSubmitBean.SkuIdBean skuIdBean : goods) {
            if (!TextUtils.isEmpty(skuIdBean.getA_id())) {
                aGoods.add(skuIdBean);
            } else {
                notAGoods.add(skuIdBean);
            }
        }
        ConfirmBookingGoodsSubmitBean confirmBookingGoodsSubmitBean = new ConfirmBookingGoodsSubmitBean(notAGoods, aGoods);
        // Calls calculatePriceProviderGoodList but posts to the same two fields as
        // getPriceDiscountData, so observers receive either call's result in the same place.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .calculatePriceProviderGoodList(confirmBookingGoodsSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(calculatePriceDiscountBeanBaseReponseRsp -> {
                    if (calculatePriceDiscountBeanBaseReponseRsp.status && calculatePriceDiscountBeanBaseReponseRsp.data != null) {
                        priceDiscountBeanData.sendSuccessMsg(calculatePriceDiscountBeanBaseReponseRsp.data, beans);
                    } else {
                        errorLiveData.sendErrorMsg(LoadDataException.Companion.loadError(calculatePriceDiscountBeanBaseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    errorLiveData.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                })
        );
    }

    /**
     * 获取零售商头货提货订单运费数据
     */
    public void getRetailShipmentPickData(int upLevel, List<NormalBookingInfo.DataBeanX.DataBean> beans) {
        // Unlike getPickFreight, no address is set and CAN_NOT_DELIVER gets no special handling.
        PickUpShipmentSubmitBean pickUpShipmentSubmitBean = new PickUpShipmentSubmitBean();
        pickUpShipmentSubmitBean.setBuy_level(upLevel);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods = new ArrayList<>();
        for (NormalBookingInfo.DataBeanX.DataBean itemGood : beans) {
            // Each row's getId and getSelectCount form the SkuIdBean. Nothing filters rows, so a
            // row with a count of zero is still sent.
            goods.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(itemGood.getId(), itemGood.getSelectCount()));
        }
        pickUpShipmentSubmitBean.setGoods(goods);
        // Posts to the upgradePickShipmentFreightCal endpoint.
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .upgradePickShipmentFreightCal(pickUpShipmentSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        pickShipmentData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        pickShipmentError.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    pickShipmentError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }

    /**
     * 获取所有合作商头货提货订单运费数据
     */
    public void getShipmentPickData(int upLevel, List<NormalBookingInfo.DataBeanX.DataBean> beans) {
        // Builds the same body as getRetailShipmentPickData. Only the endpoint,
        // pickShipmentFreightCal, differs, and both methods publish to pickShipmentData and
        // pickShipmentError.
        PickUpShipmentSubmitBean pickUpShipmentSubmitBean = new PickUpShipmentSubmitBean();
        pickUpShipmentSubmitBean.setBuy_level(upLevel);
        List<ConfirmBookingGoodsSubmitBean.SkuIdBean> goods = new ArrayList<>();
        for (NormalBookingInfo.DataBeanX.DataBean itemGood : beans) {
            goods.add(new ConfirmBookingGoodsSubmitBean.SkuIdBean(itemGood.getId(), itemGood.getSelectCount()));
        }
        pickUpShipmentSubmitBean.setGoods(goods);
        addDisposable(RetrofitManager.build(MyApplication.isIntance)
                .pickShipmentFreightCal(pickUpShipmentSubmitBean)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(baseReponseRsp -> {
                    if (baseReponseRsp.status && baseReponseRsp.data != null) {
                        pickShipmentData.sendSuccessMsg(baseReponseRsp.data, null);
                    } else {
                        pickShipmentError.sendErrorMsg(LoadDataException.Companion.loadError(baseReponseRsp.error_msg, null));
                    }
                }, throwable -> {
                    pickShipmentError.sendErrorMsg(LoadDataException.Companion.judgeStatusDefaultError(null, throwable));
                }));
    }
}
