/*
 * Collects the server endpoint paths used for live streaming, IM, rewards, top-ups, prize draws
 * and live applications as compile-time constants. Each value is a path beginning with /schoolapi/
 * and has no scheme or host. Because they are const val in an object, the strings are inlined at
 * each use and can appear in annotation arguments. Entries ending in _YK, or whose path runs
 * through ykzb, are the ykzb counterparts of zb endpoints with the same purpose.
 */
package com.elvato.interactiveslives.httpUtil

object Urls {

    /**
     * Paths under /schoolapi/zb/ cover live lists, details and applications. The zbsp, zbim, topUp
     * and zbcj paths below group room actions, chat, payments and prize draws.
     */
    const val ZB_USER_AUTH_LIST = "/schoolapi/zb/applyList"// 自报权限列表
    const val ZB_USER_APPLY_DETAILS = "/schoolapi/zb/applyDetails"// 申请详情
    const val ZB_ADD_MANAGER_API = "/schoolapi/zbsp/SetMemberRoleIm"// 添加管理员 踢出房间 禁言

    /**
     * There are two live detail paths, fastzb here and ykzb on the next line, and both are
     * separate from LIVE_DETAILS_PLAY_BACK under zb.
     */
    const val LIVE_DETAIL = "/schoolapi/fastzb/fastLiveDetails"// 极速互动直播详情
    const val LIVE_DETAIL_YK = "/schoolapi/ykzb/liveDetails"// 优课直播详情


    /**
     * IM account lookup exists under both ykzb and zbim, and YK_IM_USER is a third, separate ykzb
     * path.
     */
    const val YKZB_IMMAIN = "/schoolapi/ykzb/imMain"//  im 通讯账号获取接口 ykzb/imMain

    const val ZB_IMMAIN = "/schoolapi/zbim/imMain"//  im 通讯账号获取接口
    const val ZB_SEARCH_USER_IINFO = "/schoolapi/zb/searchUserImInfo"//  搜索用户im 通讯账号获取接口


    //    优课app 获取im 账号
    const val YK_IM_USER = "/schoolapi/ykzb/ImInfo"

    const val APPLY_FILES_LIST_YK = "/schoolapi/ykzb/applyFilesList"// 优课直播文件列表
    const val LIVE_SHARE_YK = "/schoolapi/ykzb/applyShare"// 优课直播分享



    /**
     * The zbsp paths, here and in ZB_ADD_MANAGER_API, carry room control such as closing a live.
     */
    const val CLOSE_LIVE = "/schoolapi/zbsp/closeLive"//  关闭直播
    const val LIVE_SHARE = "/schoolapi/zb/applyShare"//  直播分享
    const val LIVE_IM_ACCOUNT = "/schoolapi/zbim/imAccount"//  im 聊天室 获取用户信息
    const val LIVE_SHARE_STYLE = "/schoolapi/share/styleLists"//  直播分享样式
    const val LIVE_SEARCH = "/schoolapi/zb/applySearch"//  直播搜索
    const val LIVE_NOT_START = "/schoolapi/zb/notLiveList"//  直播即将开启
    const val LIVE_PROCESSING = "/schoolapi/zb/goingLiveList"//  直播正在进行
    const val LIVE_Referral_BANNER = "/schoolapi/zb/applyReferrals"//  直播banner
    const val LIVE_END = "/schoolapi/zb/endLiveList"//  直播进行结束
    const val LIVE_PLAY_BACK_AUTH = "/schoolapi/zb/applyPlayAuth"//  直播回放
    const val SENSITIVE_WORD = "/schoolapi/zbim/sensitiveWord"//  敏感词
    const val LIVE_JOIN_VERIFY = "/schoolapi/zb/theLiveDetailsAuth"//  直播进房验证
    const val MINE_ZB_ENTRANCE_AUTH = "/schoolapi/zb/authEntrance"//  直报入库验证(是否包含直报入口权限)
    const val MINE_ZB_APPLYUSER_AUTH = "/schoolapi/zb/applyUerAuth"//  直播 我的直播申请权限
    const val MY_LIVE = "/schoolapi/zb/myApplyList"//  我的直播
    const val IS_SUPPER = "/schoolapi/zb/isSupper"//  获取是否超管
    const val ZB_BANNED_TO_POST = "/schoolapi/zbim/bannedToPost"//  禁言
    const val ZB_WHOLE_BANNED_TO_POST = "/schoolapi/zbim/wholeBannedToPost"//  全体禁言
    /**
     * This is the same path string as ZB_APPLY_MANAGER_LIST further down, so both constants reach
     * the same endpoint.
     */
    const val APPLY_MANAGER_LIST = "/schoolapi/zb/applyManagerList"//  获取直播管理人员列表
    const val APPLY_FILES_LIST = "/schoolapi/zb/applyFilesList"//  直播文件列表
    const val USER_ADD_CHAT_ROOM = "/schoolapi/zb/userAddChatRoom"// appApi添加用户到聊天室
    const val LIVE_DETAILS_PASSWORD = "/schoolapi/zb/verifyApplyPs"// 验证机构直播密码

    const val APPLY_GIFT_INFO = "/schoolapi/zb/applyGiftInfo"// 获取礼物信息列表
    const val GIFT_LIST = "/schoolapi/topUp/giftList"// 直播打赏 -- 购买鲜花 -- 礼物列表
    const val USER_BALANCE = "/schoolapi/user/userBalance"// 直播打赏 -- 购买鲜花 -- 获取用户余额
    const val SUBMIT_TOP_UP_ORDER =
        "/schoolapi/topUp/submitTopUpOrder"// 直播打赏 -- 购买鲜花 -- 生成订单
    const val PAY_ORDER_SUCCEED = "/schoolapi/topUp/paySucceed"// 直播打赏 -- 回调接口
    const val APPLY_GIFT_USER_COUNT =
        "/schoolapi/zb/applyGiftUserCountList"// 直播打赏 -- 获取礼物列表以及打赏人数
    const val ORDER_PAY_TYPE = "/schoolapi/order/payType"//获取支持支付类型
    const val APPLY_PRIZE = "/schoolapi/zbcj/applyPrize"//抽奖
    const val GET_APPLY_PRIZE_USER = "/schoolapi/zbcj/applyPrizeUser"//获取抽奖人数
    /**
     * This is the same path string as APPLY_PRIZE_ALL on the next line, despite the different
     * labels.
     */
    const val GET_APPLY_PRIZE_ALL_USER = "/schoolapi/zbcj/applyPrizeAll"//获取抽奖总人数
    const val RAFFLE_RECORDS = "/schoolapi/zbcj/applyUserPrizeList"// 获取抽奖记录
    const val APPLY_PRIZE_ALL = "/schoolapi/zbcj/applyPrizeAll"// 获取抽奖记录排行榜
    const val ZB_IS_AFFIRM_ADRESS = "/schoolapi/zbcj/isAffirmAddress"// 是否是确认地址
    const val REWARD_ORDERPAY_PAY = "/schoolapi/topUp/topUpOrderPay"// 直播打赏 -- 线下充值--提交凭证
    const val REWARD_RECHARGE = "/schoolapi/topUp/moneyList"// 直播打赏 -- 充值到账
    const val USER_BALANCE_LIST = "/schoolapi/user/balanceList"// 直播打赏 -- 账户明细
    const val USER_BALANCE_DETAIL = "/schoolapi/user/balanceDetail"// 直播打赏 -- 账户明细详情
    const val FIRST_GIVE = "/schoolapi/topUp/firstGive"
    const val UPDATE_READ_STATUS = "/schoolapi/msg/subordinateRemindReader"// 更新读取状态
    const val FIND_USER_MONEY = "/schoolapi/topUp/findUserMoney"// 查找用户乐币余额
    const val GIFT_NUM_LIST = "/schoolapi/topUp/giftNumList"//获取礼物数量列表
    const val LIVE_DETAILS_PLAY_BACK = "/schoolapi/zb/liveDetails"//直播详情页
    const val SUBMIT_INCOME_PAYMENT = "/schoolapi/topUp/rewardPay"//线下充值
    const val OTHER_GIFT = "/schoolapi/topUp/otherGift"
    const val SEND_FREE_FLOWER = "/schoolapi/topUp/sendFreeFlower"//赠送免费鲜花
    const val GIVE_FLOWER = "/schoolapi/topUp/giveFlower"//赠送鲜花
    const val WITHDRAW_DEPOSIT_VERIFY = "/schoolapi/user/withdrawDepositVerify"//提现支付验证
    const val WITHDRAW_DEPOSIT = "/schoolapi/user/withdrawDeposit"//提现
    /**
     * The path segment keeps mixed case, as SetMemberRoleIm does, unlike the lower camel case of
     * most paths here.
     */
    const val ON_OR_OFF_PLAYBACK = "/schoolapi/zb/OnOrOffPlayback"//开启关闭回放


    /**
     * These paths make up the zb application flow: list managers, apply, read the application,
     * cancel it and apply again.
     */
    const val ZB_APPLY_MANAGER_LIST = "/schoolapi/zb/applyManagerList"//直报申请管理员列表
    const val ZB_ANEWAPPLYFOR = "/schoolapi/zb/applyFor"//直报申请
    const val ZB_APPLY_FOR_INFO = "/schoolapi/zb/applyForInfo"//直报申请信息
    const val ZB_CANCEL_APPLYFOR = "/schoolapi/zb/cancelApplyFor"//取消直报申请
    const val ZB_AGAIN_ANEWAPPLYFOR = "/schoolapi/zb/anewApplyFor"//重新申请直报申请


    /**
     * This is the ykzb counterpart of IS_SUPPER, which uses /schoolapi/zb/isSupper.
     */
    const val GET_ZB_SUPER_LIST = "/schoolapi/ykzb/supper"// 优课APP 获取是否为超管
}
