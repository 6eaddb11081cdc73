/*
 * Loads one order's details and lets the view cancel or delete that order, reporting each result
 * through its own LiveData fields. loadData, cancelOrder and deleteOrder each send one request by
 * order id and check the response status. Each then writes either its success field or its own
 * error field, so observers can tell the three operations apart. When the status is false, the
 * server message goes through LoadDataException.loadError; when the call throws, the Throwable is
 * passed as e to judgeStatusDefaultError. A successful cancel or delete also shows the server
 * message as a toast. None of the three calls needs another to run first, and each subscription is
 * passed to addDisposable.
 */
package com.elvato.commercialcollege.presenter

import android.arch.lifecycle.MutableLiveData
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.CollegeDeleteOrderBean
import com.example.commonlib.httplib.bean.beanresponse.MineOrderDetailBean
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.util.RetrofitManagerCollege

class MineOrderDetailsPresenter : IBaseViewModel() {
    //页面加载的数据
    val mineOrderDetail: MutableLiveData<MineOrderDetailBean.DataBean?> by lazy {
        MutableLiveData<MineOrderDetailBean.DataBean?>()
    }

    //页面加载的错误
    val loadPageError: MutableLiveData<LoadDataException?> by lazy {
        MutableLiveData<LoadDataException?>()
    }

    //取消订单的数据
    val cancelDataOK: MutableLiveData<List<*>?> by lazy { MutableLiveData<List<*>?>() }

    //删除订单的数据
    val deleteDataOK: MutableLiveData<CollegeDeleteOrderBean.DataBean?> by lazy { MutableLiveData<CollegeDeleteOrderBean.DataBean?>() }

    //取消订单的异常
    val cancelDataError: MutableLiveData<LoadDataException?> by lazy { MutableLiveData<LoadDataException?>() }

    //删除订单的异常
    val deleteDataError: MutableLiveData<LoadDataException?> by lazy { MutableLiveData<LoadDataException?>() }

    /**
     * 取消订单
     * @param order_id
     */
    fun cancelOrder(order_id: Int) {
        val cancelOrder = RetrofitManagerCollege.build(App.instance)
            .cancelOrder(order_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.isStatus) {
                    Util.showTextBToast2(App.instance, bean.msg)
                    // cancelDataOK holds a List<*> that also accepts null, so observers get the
                    // list with no element type and must handle null.
                    cancelDataOK.value = bean.data
                } else {
                    // A false status puts bean.msg into the error field instead of showing it as a
                    // toast.
                    cancelDataError.value = LoadDataException.loadError(bean.msg)
                }
            }) { e: Throwable ->
                e.printStackTrace()
                // Because e is passed by name, every other parameter of judgeStatusDefaultError
                // takes its default value.
                cancelDataError.value = LoadDataException.judgeStatusDefaultError(e = e)
            }
        addDisposable(cancelOrder)
    }

    /**
     * 删除订单
     * @param order_id
     */
    fun deleteOrder(order_id: Int) {
        val subDeleteOrder = RetrofitManagerCollege.build(App.instance)
            .deleteOrder(order_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.isStatus) {
                    Util.showTextBToast2(App.instance, bean.msg)
                    deleteDataOK.value = bean.data
                } else {
                    deleteDataError.value = LoadDataException.loadError(bean.msg)
                }
            }) { e: Throwable ->
                e.printStackTrace()
                deleteDataError.value = LoadDataException.judgeStatusDefaultError(e = e)
            }
        addDisposable(subDeleteOrder)
    }

    /**
     * 获取订单详情的数据
     * @param order_id Int
     */
    fun loadData(order_id: Int) {
        val subLoadData = RetrofitManagerCollege.build(App.instance)
            .getMineOrderDetailList(order_id)
            .compose(RxUtil.rxSchedulerHelper2())
            .subscribe({ bean ->
                if (bean.isStatus) {
                    // A true status with null data sets neither mineOrderDetail nor loadPageError.
                    // The toast is the only sign of this case, and observers receive nothing.
                    if (bean.data != null) {
                        mineOrderDetail.value = bean.data
                    } else {
                        Util.showTextBToast2(App.instance, "服务器返回数据错误")
                    }
                } else {
                    // A server-side refusal sets loadPageError, which keeps it apart from the
                    // cancel and delete error fields.
                    loadPageError.value = LoadDataException.loadError(bean.msg)
                }
            }) { e: Throwable ->
                e.printStackTrace()
                loadPageError.value = LoadDataException.judgeStatusDefaultError(e = e)
            }
        addDisposable(subLoadData)
    }
}
