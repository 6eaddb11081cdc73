/*
 * Declares the HTTP endpoints the live-streaming module calls, through Retrofit, to reach a school
 * backend. The endpoints cover gifts and top-ups, live-room applications and details, chat-room
 * and IM accounts, prize draws, playback auth, and balance, withdrawal and payment orders.
 * Retrofit builds the implementation at runtime from each method's annotations. Each call returns
 * an RxJava Observable of a response bean, and the caller parses and handles that bean. Some paths
 * are declared more than once with different beans, for example applyManagerList, applyPrizeAll
 * and findUserMoney. Each such method reads the same reply into its own model.
 */
package com.elvato.interactiveslives.httpUtil

import com.example.commonlib.httplib.bean.BaseResponseBean
import com.example.commonlib.httplib.bean.beanresponse.ApplyLiveForInfoBean
import com.example.commonlib.httplib.bean.beanresponse.CourseStyleLists
import com.example.commonlib.httplib.bean.beanresponse.ImLiveManagerBean
import com.example.commonlib.httplib.bean.beanresponse.IsOpenLiveBean
import com.example.commonlib.httplib.bean.beanresponse.YkZbImMainBean
import com.example.commonlib.httplib.bean.beanresponse.ZbApplyUserAuthBean
import com.elvato.interactiveslives.bean.AginApplyLiveBean
import com.elvato.interactiveslives.bean.ApplyFilesListBean
import com.elvato.interactiveslives.bean.ApplyGiftInfoBean
import com.elvato.interactiveslives.bean.ApplyGiftUserCountBean
import com.elvato.interactiveslives.bean.ApplyLiveBean
import com.elvato.interactiveslives.bean.ApplyLiveDetailBean
import com.elvato.interactiveslives.bean.ApplyLiveListBean
import com.elvato.interactiveslives.bean.ApplyManagerListBean
import com.elvato.interactiveslives.bean.ApplyPrizeAllBean
import com.elvato.interactiveslives.bean.ApplyPrizeBean
import com.elvato.interactiveslives.bean.FindUserMoneyBean
import com.elvato.interactiveslives.bean.FirstGiveBean
import com.elvato.interactiveslives.bean.GiftListBean
import com.elvato.interactiveslives.bean.GiftNumListBean
import com.elvato.interactiveslives.bean.GiveFlowerBean
import com.elvato.interactiveslives.bean.ImLiveSearchUserBean
import com.elvato.interactiveslives.bean.IncomePaymentBean
import com.elvato.interactiveslives.bean.IsSupperBean
import com.elvato.interactiveslives.bean.JoinLiveVerifyBean
import com.elvato.interactiveslives.bean.ListBean
import com.elvato.interactiveslives.bean.LiveBalanceDetailBean
import com.elvato.interactiveslives.bean.LiveBalanceFlowBean
import com.elvato.interactiveslives.bean.LiveDetailsBean
import com.elvato.interactiveslives.bean.LiveFindMoneyBean
import com.elvato.interactiveslives.bean.LiveIMAccountBean
import com.elvato.interactiveslives.bean.LiveListBean
import com.elvato.interactiveslives.bean.LiveOderPaySucceedBean
import com.elvato.interactiveslives.bean.LivePasswordDetailBean
import com.elvato.interactiveslives.bean.LivePayTypeBean
import com.elvato.interactiveslives.bean.LivePlaybackAuthBean
import com.elvato.interactiveslives.bean.LiveRecBannerBean
import com.elvato.interactiveslives.bean.LiveRewardMoneyBean
import com.elvato.interactiveslives.bean.LiveRoomInPasswordBean
import com.elvato.interactiveslives.bean.LiveSearchBean
import com.elvato.interactiveslives.bean.LiveShareBean
import com.elvato.interactiveslives.bean.LiveUserBalanceBean
import com.elvato.interactiveslives.bean.LotteryWinBean
import com.elvato.interactiveslives.bean.LotteryWinListBean
import com.elvato.interactiveslives.bean.MyLiveListBean
import com.elvato.interactiveslives.bean.RaffleRecordsBean
import com.elvato.interactiveslives.bean.ResponseDataBoolBean
import com.elvato.interactiveslives.bean.RewardPayBean
import com.elvato.interactiveslives.bean.RewardPaySubmitBean
import com.elvato.interactiveslives.bean.SendFreeFlowerBean
import com.elvato.interactiveslives.bean.SensitiveWordBean
import com.elvato.interactiveslives.bean.UserAddChatRoomBean
import com.elvato.interactiveslives.bean.WithdrawDepositVerifyBean
import com.elvato.interactiveslives.bean.WithdrawSuccessBean

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LiveApi {

    /*   topUps*/

    /**直播首次充值
     */
    @GET("/schoolapi/topUp/firstGive")
    fun firstGive(): Observable<FirstGiveBean>

    /**赠送其他礼物
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/otherGift")
    fun gift(@Field("aid") aid: Int, @Field("gid") gid: Int, @Field("num") num: Long, @Field("password") password: String, @Field("source") source: String): Observable<BaseResponseBean>


    /*   topUps*/

    /**获取礼物列表
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/giftList")
    fun giftList(@Field("test") page: Int = 10): Observable<GiftListBean>


    /**获取礼物时长
     */
    @GET("/schoolapi/topUp/giftNumList")
    fun giftNumList(): Observable<GiftNumListBean>


    /**赠送礼物
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/giveFlower")
    fun giveFlow(@Field("aid") aid: Int, @Field("gid") gid: Int, @Field("source") source: String = "A"): Observable<GiveFlowerBean>


    /**脚本点赞
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/sendFreeFlower")
    fun sendFreeFlower(@Field("aid") aid: Int, @Field("gid") gid: Int, @Field("num") source: Int): Observable<SendFreeFlowerBean>


    /**获取用户余额等相关参数
     * @param type
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/findUserMoney")
    fun findUserMoney(@Field("type") type: Int = 2): Observable<FindUserMoneyBean>

    /*zb */

    /**获取礼物信息
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyGiftInfo")
    fun getApplyGiftInfo(@Field("aid") nix: Int): Observable<ApplyGiftInfoBean>


    /**获取助手数据
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyGiftUserCountList")
    fun getApplyGiftUserCount(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): Observable<ApplyGiftUserCountBean>


    /**获取是否允许直播助手申请直播
     */
    @GET("/schoolapi/zb/authEntrance")
    fun isOpenLive(): Observable<IsOpenLiveBean>

    /**申请直播
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyFor")
    fun anewApplyFor(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): Observable<ApplyLiveBean>


    /**重新申请
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/anewApplyFor")
    fun aginAnewApplyFor(@FieldMap map: HashMap<String, @JvmSuppressWildcards Any>): Observable<AginApplyLiveBean>


    /**取消申请
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/cancelApplyFor")
    fun cancelApplyDetails(@Field("id") id: Int): Observable<AginApplyLiveBean>


    /**查询是否是直播工作人员
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/isSupper")
    fun isSupper(@Field("id") id: Int = 1): Observable<IsSupperBean>


    /**获取用户申请详情
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyDetails")
    fun getZbUserApplyDetails(@Field("id") id: Int): Observable<ApplyLiveDetailBean>

    /**获取用户申请列表
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyList")
    fun getZbUserAuthList(@Field("page") page: Int, @Field("limit") limit: Int): Observable<ApplyLiveListBean>


    /**直播助手验证码
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/verifyApplyPs")
    fun getLiveRoomPassword(@Field("id") page: Int, @Field("password") password: String): Observable<LiveRoomInPasswordBean>


    /**直播助手申请资料
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyFilesList")
    fun applyFilesList(@Field("id") id: Int): Observable<ApplyFilesListBean>

    /**直播助手资料(有看)
     */
    @FormUrlEncoded
    @POST("/schoolapi/ykzb/applyFilesList")
    fun applyFilesListYK(@Field("id") id: Int, @Field("key") key: String): Observable<ApplyFilesListBean>

    /**观看直播的管理员列表
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyManagerList")
    fun applyManagerList(@Field("id") id: Int): Observable<ApplyManagerListBean>


    /**直播申请缺失信息
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyForInfo")
    fun getZbApplyForInfo(@Field("nix") uid: Int = -1): Observable<ApplyLiveForInfoBean>


    /**直播助手查询用户信息
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/searchUserImInfo")
    fun getZbSearchUserInfo(@Field("id") id: Int, @Field("seek") seek: String): Observable<ImLiveSearchUserBean>

    /**进入聊天室
     * @param type
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/userAddChatRoom")
    fun userAddChatRoom(@Field("id") id: Int, @Field("type") type: Int, @Field("kick") kick: Int, @Field("nickname") nickname: String): Observable<UserAddChatRoomBean>


    /**获取聊天室所有成员
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyManagerList")
    fun getImLiveManager(@Field("id") id: Int): Observable<ImLiveManagerBean>



    /**查询用户权限
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyUerAuth")
    fun getMineZbApplyUserAuth(@Field("nix") uid: Int = -1): Observable<ZbApplyUserAuthBean>


    /**获取推荐直播
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyReferrals")
    fun getLiveRecommendBannerData(@Field("nix") title: Int = -1): Observable<LiveRecBannerBean>


    /**首页搜索
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applySearch")
    fun getLiveSearchData(@Field("title") title: String, @Field("page") page: Int, @Field("limit") limit: String): Observable<LiveSearchBean>

    /**进入直播间直播详情
     */
    @FormUrlEncoded
    @POST("/schoolapi/fastzb/fastLiveDetails")
    fun liveDetail(@Field("id") id: Int, @Field("password") password: String): Observable<LiveDetailsBean>


    /**进入直播间(有看)
     */
    @FormUrlEncoded
    @POST("/schoolapi/ykzb/liveDetails")
    fun liveDetailYK(@Field("id") id: Int): Observable<LiveDetailsBean>

    /**进入直播间权限验证
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/theLiveDetailsAuth")
    fun getLiveJionVerify(@Field("id") page: Int): Observable<JoinLiveVerifyBean>

    /**关闭直播
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbsp/closeLive")
    fun closeLive(@Field("id") id: Int, @Field("password") password: String): Observable<BaseResponseBean>

    /**删除(更改)回放
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/OnOrOffPlayback")
    fun onOrOffPlayback(@Field("id") page: Int): Observable<ResponseDataBoolBean>


    /**获取中奖用户名单
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbcj/applyPrizeAll")
    fun applyPrizeAll(@Field("aid") aid: Int): Observable<ApplyPrizeAllBean>

    /**获取中奖id
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbcj/applyPrize")
    fun applyPrize(@Field("aid") aid: Int): Observable<ApplyPrizeBean>


    /**观众获取中奖名单
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbcj/applyPrizeAll")
    fun getZbPrizeAllUser(@Field("aid") aid: Int): Observable<LotteryWinListBean>

    /**观众获取中奖记录
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbcj/applyPrizeUser")
    fun getZbPrizeUser(@Field("aid") aid: Int, @Field("oid") oid: Int): Observable<LotteryWinBean>


    /**观众检测是否填写地址
     * @param type
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbcj/isAffirmAddress")
    fun getZbIsAffirmAdress(@Field("aid") aid: Int, @Field("oid") oid: Int, @Field("type") type: Int): Observable<ListBean>


    /**获取阿里sdk认证信息
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyPlayAuth")
    fun getLivePlaybackAuth(@Field("id") page: Int, @Field("medias") medias: String): Observable<LivePlaybackAuthBean>


    /**获取即将开播列表
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/notLiveList")
    fun getLiveNotStartData(@Field("page") page: Int, @Field("limit") limit: String): Observable<LiveListBean>


    /**获取已结束直播列表
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/endLiveList")
    fun getLiveEndData(@Field("page") page: Int, @Field("limit") limit: String): Observable<LiveListBean>

    /**获取直播中
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/goingLiveList")
    fun getLivingData(@Field("page") page: Int, @Field("limit") limit: String): Observable<LiveListBean>


    /**获取分享海报和推广数据
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/applyShare")
    fun getLiveShare(@Field("id") id: Int): Observable<LiveShareBean>
    /**获取分享海报和推广数据(有看)
     */
    @FormUrlEncoded
    @POST("/schoolapi/ykzb/applyShare")
    fun getLiveShareYK(@Field("id") id: Int): Observable<LiveShareBean>


    /**获取分享样式
     */
    @FormUrlEncoded
    @POST("/schoolapi/share/styleLists")
    fun getLiveShareStyle(@Field("types") types: Int): Observable<CourseStyleLists>


    /**获取直播密码
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/liveDetails")
    fun getLiveDetailPlayback(@FieldMap hashMap: HashMap<String, @JvmSuppressWildcards Any>): Observable<LivePasswordDetailBean>


    /**获取我的直播列表
     */
    @FormUrlEncoded
    @POST("/schoolapi/zb/myApplyList")
    fun getMyLiveData(@Field("page") page: Int, @Field("limit") limit: Int): Observable<MyLiveListBean>


    /**获取中奖名单
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbcj/applyUserPrizeList")
    fun getRaffleRecord(@Field("page") page: Int, @Field("limit") limit: Int): Observable<RaffleRecordsBean>


    /**  直播助手解除禁言
     * @param roomid
     * @param operator
     * @param target 禁言人的id
     * @param muteDuration 禁言时间

     */
    @FormUrlEncoded
    @POST("/schoolapi/zbim/bannedToPost")
    fun getZbBannedToPost(@Field("roomid") roomid: String, @Field("operator") operator: String, @Field("target") target: String, @Field("muteDuration") muteDuration: Long): Observable<AginApplyLiveBean>


    /**直播助手解除全部禁言
     * @param type
     * @param roomid
     * @param operator
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbim/wholeBannedToPost")
    fun getZbWholeBannedPost(@Field("roomid") roomid: String, @Field("operator") operator: String, @Field("type") type: Int): Observable<AginApplyLiveBean>

    /**获取敏感词
     * @param finally_time
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbim/sensitiveWord")
    fun sensitiveWord(@Field("finally_time") finally_time: Int): Observable<SensitiveWordBean>

    /**直播助手超级管理员
     */
    @FormUrlEncoded
    @POST("/schoolapi/ykzb/supper")
    fun getZbSupperList(@Field("nix") uid: Int = -1): Observable<ApplyManagerListBean>

    /*im */

    /**直播助手获取im帐号
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbim/imAccount")
    fun imAccount(@Field("demo") id: Int = 1): Observable<LiveIMAccountBean>


    /**直播助手im登陆
     */
    @FormUrlEncoded
    @POST("/schoolapi/zbim/imMain")
    fun zbImMain(@Field("roomid") id: String, @Field("needOnlineUserCount") password: Int): Observable<YkZbImMainBean>


    /**直播助手im登陆(用户有看使用)
     */
    @FormUrlEncoded
    @POST("/schoolapi/ykzb/imMain")
    fun ykZbImMain(@Field("roomid") id: String, @Field("needOnlineUserCount") password: Int): Observable<YkZbImMainBean>


    /**直播助手im帐号
     */
    @FormUrlEncoded
    @POST("/schoolapi/ykzb/ImInfo")
    fun ykImUser(@Field("id") id: Int, @Field("key") key: String): Observable<LiveIMAccountBean>


    /*订单支付*/


    /**打赏订单支付
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/rewardPay")
    fun getIncomePayment(@Field("ordersn") ordersn: String, @Field("source") source: String = "A", @Field("password") password: String): Observable<IncomePaymentBean>


    /**获取打赏金额
     */
    @GET("/schoolapi/topUp/moneyList")
    fun getLiveRewardMoney(): Observable<LiveRewardMoneyBean>


    /**获取提现银行卡
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/withdrawDepositVerify")
    fun getLiveWithdrawBank(@Field("nix") nix: Int = -1): Observable<WithdrawDepositVerifyBean>


    /**直播用户提现
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/withdrawDeposit")
    fun getLiveUserWithdraw(@Field("money") money: Long, @Field("bank_id") bank_id: Int, @Field("password") password: String, @Field("source") source: String = "A"): Observable<WithdrawSuccessBean>

    /**获取用户余额
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/userBalance")
    fun getUserBalance(@Field("source") source: String = "A"): Observable<LiveUserBalanceBean>

    /**获取用户流水
     * @param type
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/balanceList")
    fun getUserBalanceList(@Field("page") page: Int, @Field("limit") limit: Int, @Field("type") type: Int): Observable<LiveBalanceFlowBean>

    /**获取用户流水详情
     */
    @FormUrlEncoded
    @POST("/schoolapi/user/balanceDetail")
    fun getUserBalanceDetail(@Field("balance_id") balance_id: Int): Observable<LiveBalanceDetailBean>
    /**充值获取奖励支付方式
     * @param type
     */
    @GET("/schoolapi/order/payType")
    fun getLivePayType(@Query("device") device: String = "android", @Query("type") type: Int = 2): Observable<LivePayTypeBean>
    /**充值获取奖励生成订单号
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/submitTopUpOrder")
    fun getSUbmitRewardOrderPay(@Field("money") money: Long, @Field("source") source: String = "A"): Observable<RewardPaySubmitBean>
    /**充值获取奖励判断是否是否支付成功
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/paySucceed")
    fun getPayOrderSucceed(@Field("ordersn") ordersn: String): Observable<LiveOderPaySucceedBean>

    /**充值获取奖励支付
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/topUpOrderPay")
    fun getLiveRewardOrderPay(@Field("ordersn") ordersn: String, @Field("pay_method") pay_method: Int, @Field("pay_type") pay_type: String = "app"): Observable<RewardPayBean>


    /**
     * Takes the same type field with the same default of 2 as findUserMoney. The reply is read
     * into LiveFindMoneyBean instead of FindUserMoneyBean, and this declaration uses the same
     * HTTP method and path as findUserMoney.
     */
    @FormUrlEncoded
    @POST("/schoolapi/topUp/findUserMoney")
    fun getfindUserMoney(@Field("type") type: Int = 2): Observable<LiveFindMoneyBean>
}
