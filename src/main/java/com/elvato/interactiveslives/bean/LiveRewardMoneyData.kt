/*
 * Immutable, serializable record of three numbers and a LiveRewardMoney list; serializing it needs
 * each list element to be Serializable too.
 */
package com.elvato.interactiveslives.bean

import java.io.Serializable

data class LiveRewardMoneyData(val exchange_rate:Int,
                               val pay_password:Int,
                               val money_reward:Long,
                               val money:ArrayList<LiveRewardMoney>):Serializable
