/*
 * Binds the selectable reward amounts for the live room's gift screen, each row showing an item's
 * text and its price with a ¥ prefix.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveRewardMoney
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import kotlinx.android.synthetic.main.rlv_item_reward_money.view.*

/**
 * 直播间打赏界面暗岸币金额适配器
 */
class LiveRewardMoneyAdapter(context: Context?, list: ArrayList<LiveRewardMoney>) : BaseRecyclerAdapter<LiveRewardMoney>(context, list) {

    // Inflated without a parent, so the layout params declared on the XML root are not applied
    // against the RecyclerView.
    override fun createItemView(parent: ViewGroup?, viewType: Int): View = View.inflate(context, R.layout.rlv_item_reward_money, null)

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.itemView.apply {
            val money = list?.get(position)
            tvAnAnBi.text = money?.text
            // Each item and its money must be non-null here. The value goes through
            // centToYuanGrouped and gets a ¥ prefix.
            tvMoney.text = "¥" + PriceSubstringUtil.centToYuanGrouped(money?.money!!)
        }
    }

}
