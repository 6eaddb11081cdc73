package com.elvato.interactiveslives.bean

/**
 * One prize tier. Only title is var; list holds that tier's winning users.
 */
data class LotteryWinDataBean(
    val id: Int,//奖品id
    var title: String?,//奖项
    val types: Int,//抽奖类型
    val one_money: Long?,//奖品金额
    val unit: String?,//单位
    val round: String?,//抽选结果
    val list: List<LotteryListBean>//中奖用户列表
)
