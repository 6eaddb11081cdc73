/*
 * Holds the observable state of the home and personal screens and fills it from network calls.
 * Each load method gets an API from RetrofitManager, applies RxUtil's scheduler transformer,
 * subscribes, and hands the Disposable to addDisposable from IBaseViewModel. On success a method
 * splits the response and pushes each non-null part into its own lazily created RequestLiveData,
 * so observers follow single sections rather than whole responses. Failures go either to a
 * dedicated error LiveData as a LoadDataException or only to HttpFailResponse.exceptionInfo,
 * depending on the method. The loaders share no state with each other and can be called in any
 * order.
 */
package com.business.zhi20.v2.model

import android.arch.lifecycle.MutableLiveData
import com.business.zhi20.v2.MyApplication
import com.business.zhi20.v2.Util.CheckPassWordUtil
import com.example.commonlib.commonutil.App
import com.example.commonlib.httplib.RetrofitManager
import com.example.commonlib.httplib.bean.CheckScanBean
import com.example.commonlib.httplib.bean.beanresponse.AdverisingBean
import com.example.commonlib.httplib.bean.beanresponse.AgrncyReplenishGetTakeFirstOrderStatusBean
import com.example.commonlib.httplib.bean.beanresponse.AllTipsBean
import com.example.commonlib.httplib.bean.beanresponse.AllUserBean
import com.example.commonlib.httplib.bean.beanresponse.ArticlePromoteBean
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp
import com.example.commonlib.httplib.bean.beanresponse.CheckContractBean
import com.example.commonlib.httplib.bean.beanresponse.CheckVersionUpdateBean
import com.example.commonlib.httplib.bean.beanresponse.CourseLevelColorBean
import com.example.commonlib.httplib.bean.beanresponse.HomeExtendDataBean
import com.example.commonlib.httplib.bean.beanresponse.HomeRecommend
import com.example.commonlib.httplib.bean.beanresponse.IconRed
import com.example.commonlib.httplib.bean.beanresponse.InviteStatuesInfo
import com.example.commonlib.httplib.bean.beanresponse.LatticeBean
import com.example.commonlib.httplib.bean.beanresponse.LeshuiLimitTips
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity
import com.example.commonlib.httplib.bean.beanresponse.MineGoodsNumBean
import com.example.commonlib.httplib.bean.beanresponse.MyInfos
import com.example.commonlib.httplib.bean.beanresponse.PendingDisposeListBean
import com.example.commonlib.httplib.bean.beanresponse.ResourcesBean
import com.example.commonlib.httplib.bean.beanresponse.StoreGoodsListBean
import com.example.commonlib.httplib.bean.beanresponse.SubCommission
import com.example.commonlib.httplib.bean.beanresponse.TeacherTypesColorBean
import com.example.commonlib.httplib.bean.beanresponse.UserLoginStepBean
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean
import com.example.commonlib.httplib.bean.beanresponse.UserNeedLevelTipsBean
import com.example.commonlib.httplib.bean.beanresponse.WalletManageBean
import com.example.commonlib.httplib.bean.mallBean.MyStockAllBean
import com.example.commonlib.httplib.response.HttpFailResponse
import com.example.commonlib.httplib.utils.RxUtil
import com.elvato.commercialcollege.exception.LoadDataException
import com.elvato.commercialcollege.iview.IBaseViewModel
import com.elvato.commercialcollege.iview.RequestLiveData

/**
 * The public fields are the outputs and the load methods are the inputs: screens observe the
 * fields and call the loaders to refresh them.
 */
class HomeModel : IBaseViewModel() {
    /**
     * Keyed groups of grid entries, set from the lattice section of the loadHomeData response;
     * because of lazy, the RequestLiveData is only created on first access.
     */
    val liveLatticeData by lazy { RequestLiveData<MutableMap<String, MutableList<LatticeBean.DataBean>>>() }

    //通知消息
    val liveTipsData by lazy { RequestLiveData<List<PendingDisposeListBean.DataBean>>() }

    //广告；
    val liveAdvertisingData by lazy { RequestLiveData<List<AdverisingBean.DataBean>>() }

    //商品信息
    val liveGoodsData by lazy { RequestLiveData<StoreGoodsListBean.DataBeanX>() }

    //轮播图信息
    val liveBannerData by lazy { RequestLiveData<MutableMap<String, MutableList<BannerListBean.DataBean>>>() }

    //素材信息
    val liveMaterialListData by lazy { RequestLiveData<ArticlePromoteBean.DataBeanX>() }

    //首页推荐课程信息
    val recommendCourseListData by lazy { RequestLiveData<List<HomeRecommend>>() }

    //微信扩展数据
    val extendWxChatData by lazy { RequestLiveData<HomeExtendDataBean>() }

    //扫描小票信息
    val scanTicketSalesLiveData by lazy {
        // Unlike the other fields, this is a plain MutableLiveData that loadScanCheck writes
        // through value. Null is a normal value here and marks a rejected or failed scan check.
        MutableLiveData<CheckScanBean.DataBean>()
    }

    //检查手机号
    val liveCheckPhoneData by lazy { RequestLiveData<UserLoginStepBean.DataBean>() }

    val liveUsersData by lazy { RequestLiveData<MyInfos.DataBean>() }
    val liveTeacherLevelColorData by lazy { RequestLiveData<TeacherTypesColorBean.TeacherTypesColorData>() }
    val liveCourseLevelColorData by lazy { RequestLiveData<CourseLevelColorBean.CourseLevelColorData>() }

    //滚动状态；
    val liveScrollOpenData by lazy { RequestLiveData<Int>() }

    //升级提示语；
    val liveUserNeedLevelTipsData by lazy { RequestLiveData<UserNeedLevelTipsBean.DataBean?>() }

    //版本更新；
    val liveCheckVersionUpdateData by lazy { RequestLiveData<CheckVersionUpdateBean.DataBean?>() }

    val liveGetTakeFirstOrderData by lazy { RequestLiveData<AgrncyReplenishGetTakeFirstOrderStatusBean.DataBean?>() }

    //查阅合同；
    val liveCheckContractData by lazy { RequestLiveData<CheckContractBean.ListBean?>() }

    //通知栏；
    val liveNoticeData by lazy { RequestLiveData<List<BannerListBean.DataBean>?>() }

    //分佣中心数据；
    val commissionData by lazy { RequestLiveData<SubCommission>() }


    /**
     * 乐税限制提示；
     */
    val leshuiTipData by lazy { RequestLiveData<LeshuiLimitTips>() }

    val iconRedBean by lazy { RequestLiveData<IconRed?>() }

    val allTipDataBean by lazy { RequestLiveData<AllTipsBean.DataBean?>() }
    //查询是否用户走过指导；
    val goGuideBean by lazy { RequestLiveData<IconRed>() }
    /**
     * Receives a LoadDataException from loadGoGuide both when the server answers with a false
     * status or no data and when the request itself throws.
     */
    val goGuideBeanError by lazy { RequestLiveData<LoadDataException>() }

    val homeDataSecurityBean by lazy { RequestLiveData<MainDataSecurity>() }
    /**
     * Same error contract as goGuideBeanError, but fed by loadDataSecurity.
     */
    val homeDataSecurityBeanError by lazy { RequestLiveData<LoadDataException>() }

    /**
     * The fields from here through liveApplyStatus are all fed from one loadAllUser response, each
     * from its own part; liveMineBanner is filled by loadMineBanner.
     */
    val liveUserData by lazy { RequestLiveData<MyInfos.DataBean>() }
    val liveEarningsData by lazy { RequestLiveData<WalletManageBean.DataBean>() }
    val liveSpecialData by lazy { RequestLiveData<MineGoodsNumBean.DataBean>() }
    val liveMyStockData by lazy { RequestLiveData<MyStockAllBean>() }
    val liveMedalData by lazy { RequestLiveData<UserMedalBean.DataBean>() }
    val liveApplyStatus by lazy { RequestLiveData<InviteStatuesInfo.DataBean>() }
    val liveMineBanner by lazy { RequestLiveData<List<BannerListBean.DataBean>>() }
    /**
     * Carries loadMineBanner failures: a false status uses the server's error_msg, and a thrown
     * error goes through judgeStatusDefaultError.
     */
    val mineDataBeanError by lazy { RequestLiveData<LoadDataException>() }

    //加载用户汇总数据；
    fun loadAllUser() {
        // Nothing is published when status is false or data is null. A thrown error is only
        // printed and passed to HttpFailResponse.exceptionInfo, so observers of these fields get
        // no failure signal from this method.
        val disposable =
            RetrofitManager.build(App).allUsers().compose(RxUtil.rxSchedulerHelper()).subscribe(
                { allUserBean: AllUserBean ->
                    val status = allUserBean.isStatus
                    if (status && allUserBean.data != null) {
                        // Each part is checked and sent on its own. A response with users but no
                        // earnings still updates liveUserData, while liveEarningsData keeps its
                        // previous value.
                        if (allUserBean.data!!.users != null) {
                            liveUserData.sendSuccessMsg(allUserBean.data!!.users)
                        }
                        //收益数据；
                        if (allUserBean.data!!.earnings != null) {
                            liveEarningsData.sendSuccessMsg(allUserBean.data!!.earnings)
                        }
                        //商品数量；
                        allUserBean.data?.special?.apply {
                            // The safe call means a null special simply skips liveSpecialData,
                            // while the stock bean below still carries it as null.
                            liveSpecialData.sendSuccessMsg(this)
                        }
                        //库存数据信息；
                        MyStockAllBean().apply {
                            // This bean is built and sent on every successful response, even when
                            // special and stock_list are both null, so liveMyStockData observers
                            // must accept empty fields.
                            special = allUserBean.data!!.special
                            stock_list = allUserBean.data!!.stock_list
                        }.apply {
                            liveMyStockData.sendSuccessMsg(this)
                        }
                        //奖牌；
                        if (allUserBean.data!!.medal != null) {
                            liveMedalData.sendSuccessMsg(allUserBean.data!!.medal)
                        }
                           // 申请状态；
                        if (allUserBean.data!!.apply_status != null) {
                            liveApplyStatus.sendSuccessMsg(allUserBean.data!!.apply_status)
                        }

                    }
                }
            ) { e: Throwable ->
                e.printStackTrace()

                // Hands the error to the shared HTTP failure handler with the application
                // instance; no LiveData in this class is touched on this path.
                HttpFailResponse.exceptionInfo(e, MyApplication.getInstance(), null)

            }
        addDisposable(disposable)
    }

    fun loadDataSecurity() {
        val api = RetrofitManager.build(App)
        val mDataSecurity = api.dataSecurity
        val disposable = mDataSecurity
            .compose(RxUtil.rxSchedulerHelper())
            .subscribe(
                { bean: BaseReponseRsp<MainDataSecurity> ->
                    if (bean.status && bean.data != null) {
                        homeDataSecurityBean.sendSuccessMsg(bean.data)
                    } else {
                        // A reply with a false status or null data becomes a LoadDataException
                        // carrying the server's error_msg; a thrown error below is mapped by
                        // judgeStatusDefaultError instead.
                        homeDataSecurityBeanError.sendErrorMsg(
                            LoadDataException.loadError(
                                bean.error_msg,
                                null
                            )
                        )
                    }
                }
            ) { e: Throwable ->
                homeDataSecurityBeanError.sendErrorMsg(
                    LoadDataException.judgeStatusDefaultError(
                        null,
                        e
                    )
                )
            }
        addDisposable(disposable)

    }

    /**
     * 判断是否走过指导；
     * */
    fun loadGoGuide() {
        val disposable =
            RetrofitManager.build(App).isGoguide().compose(RxUtil.rxSchedulerHelper()).subscribe(
                { iconRedBean: BaseReponseRsp<IconRed> ->
                    if (iconRedBean.status && iconRedBean.data != null) {
                        // Only a true status with non-null data reaches goGuideBean; every other
                        // outcome ends on goGuideBeanError.
                        goGuideBean.sendSuccessMsg(iconRedBean.data)
                    } else {
                        goGuideBeanError.sendErrorMsg(
                            LoadDataException.loadError(
                                iconRedBean.error_msg,
                                null
                            )
                        )
                    }
                }
            ) { e: Throwable ->
                goGuideBeanError.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, e))
            }
        addDisposable(disposable)
    }

    /**
     * 加载所有待处理列表数据；
     */
    fun loadAllTips() {
        val map = HashMap<String, String>()
        // A status of 0 sends an empty map. Any other value is sent as text: for example, a status
        // of 2 becomes need_change_login_password = "2". The leading empty-string concatenation
        // does not change the text.
        if (CheckPassWordUtil.getInstance().passWordStatus != 0) {
            map["need_change_login_password"] = "" + CheckPassWordUtil.getInstance().passWordStatus.toString()
        }

        val disposable =
            RetrofitManager.build(App).allTips(map).compose(RxUtil.rxSchedulerHelper()).subscribe(
                { homeTipDataBean: AllTipsBean ->
                    if (homeTipDataBean.isStatus && homeTipDataBean.data != null) {
                        // Only a successful response is published. A false status is dropped
                        // silently and a thrown error only reaches HttpFailResponse, so
                        // allTipDataBean keeps its last value in both cases.
                        allTipDataBean.sendSuccessMsg(homeTipDataBean.data!!)
                    }
                }
            ) { e: Throwable ->
                e.printStackTrace()
                HttpFailResponse.exceptionInfo(e, MyApplication.getInstance(), null)
            }
        addDisposable(disposable)

    }


    /**
     * 首页接口请求；
     */
    fun loadHomeData(device_platform: String) {
        // The platform string is passed unchanged as the only argument of the resource request.
        val deviceId = device_platform
        val disposable =
            RetrofitManager.build(App).resouce(deviceId).compose(RxUtil.rxSchedulerHelper())
                .subscribe({ resourcesBean: ResourcesBean ->
                    if (resourcesBean.data != null) {
                        // Each section is published separately when present. A response that lacks
                        // goods, for instance, leaves liveGoodsData unchanged while the other
                        // sections still update.
                        resourcesBean.data?.apply {
                            this?.lattice?.apply {
                                liveLatticeData.sendSuccessMsg(this)
                            }
                        }
                        //通知栏数据；
                        resourcesBean.data?.apply {
                            this?.tips?.apply {
                                liveTipsData.sendSuccessMsg(this)
                            }
                        }

                        resourcesBean.data?.apply {
                            this?.check_phone?.apply {
                                liveCheckPhoneData.sendSuccessMsg(this)
                            }
                        }
                        //广告；
                        resourcesBean.data?.apply {
                            this?.advertising?.apply {
                                liveAdvertisingData.sendSuccessMsg(this)
                            }
                        }

                        //商品；
                        resourcesBean.data?.apply {
                            this?.goods?.apply {
                                liveGoodsData.sendSuccessMsg(this)
                            }
                        }

                        //banner图；
                        resourcesBean.data?.apply {
                            this?.banner?.apply {
                                liveBannerData.sendSuccessMsg(this)
                            }
                        }

                        //素材；
                        resourcesBean.data?.apply {
                            this?.material_list?.apply {
                                liveMaterialListData.sendSuccessMsg(this)
                            }
                        }
                        //推荐课程；
                        resourcesBean.data?.apply {
                            this?.homeRecommendList?.apply {
                                recommendCourseListData.sendSuccessMsg(this)
                            }
                        }
                          // 扩展数据；微信；
                        resourcesBean.data?.apply {
                            this?.extendData?.apply {
                                extendWxChatData.sendSuccessMsg(this)
                            }
                        }
                    }
                }) { obj: Throwable ->
                    obj.printStackTrace()
                    // On failure no home section is cleared or flagged; the error is printed and
                    // given only to HttpFailResponse.exceptionInfo.
                    HttpFailResponse.exceptionInfo(obj, MyApplication.getInstance(), null)
                }

        addDisposable(disposable)
    }

    /**
     * 获取banner图：
     */
    fun loadMineBanner() {
        // Success needs both a true status and a non-null list; any other outcome ends on
        // mineDataBeanError and never on liveMineBanner.
        val disposable =
            RetrofitManager.build(App).getBanner(17).compose(RxUtil.rxSchedulerHelper()).subscribe(
                { rsp: BannerListBean ->
                    if (rsp.isStatus && rsp.data != null) {
                        liveMineBanner.sendSuccessMsg(rsp.data)
                    } else {
                        mineDataBeanError.sendErrorMsg(LoadDataException.loadError(rsp.error_msg, null))
                    }
                }
            ) { e: Throwable ->
                mineDataBeanError.sendErrorMsg(LoadDataException.judgeStatusDefaultError(null, e))
            }
        addDisposable(disposable)
    }


    /**
     * 检查扫描；
     */
    fun loadScanCheck() {
        val api = RetrofitManager.build(App)
        val mscanCheck = api.checkScan
        val disposable = mscanCheck.compose(RxUtil.rxSchedulerHelper()).subscribe(
            { checkScanBean: CheckScanBean ->
                if (checkScanBean.isStatus) {
                    // Writing value directly is LiveData.setValue, which must be called on the
                    // main thread, so this callback has to be delivered there.
                    scanTicketSalesLiveData.value = checkScanBean.data
                } else {
                    // A false status and a request error both leave null, so observers cannot tell
                    // a rejected scan from a failed request.
                    scanTicketSalesLiveData.value = null
                }
            }
        ) {
            scanTicketSalesLiveData.value = null
        }

        // As in every loader here, the subscription is handed to addDisposable right after it is
        // created.
        addDisposable(disposable)

    }

}
