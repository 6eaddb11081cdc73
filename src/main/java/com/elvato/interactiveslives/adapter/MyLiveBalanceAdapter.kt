/*
 * Shows a wallet screen as one list: a balance header row followed by one row per transaction
 * record. The item count is the record count plus one, so adapter position 0 is the header and
 * position p maps to list[p - 1]. The header is filled from the data passed to setTopViewData, and
 * its buttons report clicks through mOnItemClickListener. Each record row hides its month label
 * when the previous record has the same time value, and picks a background by comparing its time
 * with its neighbours' times.
 */
package com.elvato.interactiveslives.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LiveBalanceFlowX
import com.elvato.interactiveslives.bean.LiveUserBalanceData
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

class MyLiveBalanceAdapter(
    context: Context?,
    list: ArrayList<LiveBalanceFlowX>?
) :
    BaseRecyclerAdapter<LiveBalanceFlowX>(context, list) {
    /**
     * View-type codes returned by getItemViewType and tested in createItemView.
     */
    private var TOP = 1
    private var BOTTOM = 2
    /**
     * Stays null until setTopViewData is called; while null, the header row is left as inflated.
     */
    private var balanceData: LiveUserBalanceData? = null
    /**
     * Picks the layout by view type, and inflates it without a parent.
     */
    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return if (viewType == TOP) {
            View.inflate(context, R.layout.rlv_item_live_my_balance_top, null)
        } else {
            View.inflate(context, R.layout.rlv_item_live_my_balance_bottom, null)
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the header row, so an empty list still shows the header; a null list
        // throws here.
        return list!!.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TOP
        }
        return BOTTOM
    }

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        if (position == 0) {
            if (balanceData != null) {
                // money is an integer amount in cents, so money / 100f keeps the fraction and
                // money / 100 drops it.
                val money = balanceData!!.money!!
                // Show decimals only when the amount is not a whole number
                val hasDecimals = money / 100f > (money / 100)
                // For example, 12345 gives 123.45 > 123, so it is formatted with decimals, while
                // 12300 gives 123.0 > 123 = false and shows just "123".
                val formatMoney = if (hasDecimals) {
                    PriceSubstringUtil.centToYuanGrouped(money)
                } else {
                    (money / 100).toString() + ""
                }
                itemView.findViewById<TextView>(R.id.tvAAB).text = formatMoney
                // When show is 0, the income line and withdraw button are shown and filled with
                // money_reward; any other value hides both.
                if (balanceData!!.show == 0) {
                    itemView.findViewById<LinearLayout>(R.id.lineIncome).visibility = View.VISIBLE
                    itemView.findViewById<Button>(R.id.btn_withdraw).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvLiveIncome).text =
                        PriceSubstringUtil.centToYuanGrouped(balanceData!!.money_reward!!)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.lineIncome).visibility = View.GONE
                    itemView.findViewById<Button>(R.id.btn_withdraw).visibility = View.GONE
                }
                // Listeners are set again on every bind, and each one passes its own view with
                // position 0, so the listener tells the buttons apart by view id.
                itemView.findViewById<Button>(R.id.btn_recharge).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mOnItemClickListener?.onItemClick(itemView.findViewById<Button>(R.id.btn_recharge), position)
                    }
                })
                itemView.findViewById<Button>(R.id.btn_withdraw).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mOnItemClickListener?.onItemClick(itemView.findViewById<Button>(R.id.btn_withdraw), position)
                    }
                })
                itemView.findViewById<TextView>(R.id.tv_all_select).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        mOnItemClickListener?.onItemClick(itemView.findViewById<TextView>(R.id.tv_all_select), position)
                    }
                })
            }
        } else {
            if (list!!.size > 0) {
                // Subtracts 1 to skip the header row.
                val bean: LiveBalanceFlowX = list!!.get(position - 1)
                itemView.findViewById<TextView>(R.id.tv_tran_record_type).text = bean.title
                itemView.findViewById<TextView>(R.id.tv_time).text = bean.pay_time
                itemView.findViewById<TextView>(R.id.tv_month).text = bean.time
                itemView.findViewById<TextView>(R.id.tv_order_number).text = "单号：" + bean.ordersn

                // A types value of 1 is shown as a "+" amount in a theme colour, and 2 as a red
                // "-" amount.
                if (bean.types == 1) {
                    itemView.findViewById<TextView>(R.id.tv_amount).text =
                        "+" + PriceSubstringUtil.walletCentToYuan(bean.pay_money)
                    itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(context!!.resources.getColor(R.color.zhi20_v2_color_3))
                } else if (bean.types == 2) {
                    itemView.findViewById<TextView>(R.id.tv_amount).text =
                        "-" + PriceSubstringUtil.walletCentToYuan(bean.pay_money)
                    itemView.findViewById<TextView>(R.id.tv_amount).setTextColor(Color.RED)
                }
                // The first record always shows its month label; later records show it only when
                // their time differs from the previous record's. For example, times A, A, B show,
                // hide, show.
                if (position == 1) {
                    itemView.findViewById<TextView>(R.id.tv_month).visibility = View.VISIBLE
                } else {
                    if (list!!.get(position - 1).time.equals(list!!.get(position - 2).time)) {
                        itemView.findViewById<TextView>(R.id.tv_month).visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_month).visibility = View.VISIBLE
                    }
                }
                // Rounded corners depend on whether neighbouring items share the same month
                val bg = when (position) {
                    // The first record is a single card (bg_5) when it is alone or its month
                    // differs from the next record; otherwise it starts a group (bg_7).
                    1 -> {
                        if (list!!.size == 1) {
                            R.drawable.shape_corners_bg_5
                        } else {
                            if (list!!.get(position - 1).time.equals(list!!.get(position).time)) {
                                R.drawable.shape_corners_bg_7
                            } else {
                                R.drawable.shape_corners_bg_5
                            }
                        }

                    }

                    else -> {
                        // The last record closes a group (bg_8) when it shares the previous
                        // record's month, otherwise it stands alone (bg_5).
                        if (list!!.size > 1 && list!!.size == position) {
                            if (list!!.get(position - 1).time.equals(list!!.get(position - 2).time)) {
                                R.drawable.shape_corners_bg_8
                            } else {
                                R.drawable.shape_corners_bg_5
                            }
                        } else {
                            // Here position is at least 2 and is not the last row, so
                            // list[position - 2] and list[position] both exist. A record matching
                            // both neighbours gets a plain white background.
                            if (list!!.get(position - 1).time.equals(list!!.get(position).time) && list!!.get(position - 1).time.equals(
                                    list!!.get(position - 2).time
                                )
                            ) {
                                itemView.findViewById<LinearLayout>(R.id.line_wallet_item).setBackgroundColor(Color.WHITE)
                            }
                            // A record matching only the next record starts a group.
                            if (list!!.get(position - 1).time.equals(list!!.get(position).time) && !list!!.get(position - 1).time.equals(
                                    list!!.get(position - 2).time
                                )
                            ) {
                                R.drawable.shape_corners_bg_7
                            } else {
                                if (list!!.get(position - 1).time.equals(list!!.get(position).time)) {
                                    // A record in the middle of a group returns from the whole
                                    // bind, so it keeps the white background set above and skips
                                    // the drawable assignment. For example, times A, A, A, B give
                                    // bg_7, white, bg_8, bg_5.
                                    return
                                } else {
                                    // A record matching only the previous record ends a group.
                                    if (list!!.get(position - 1).time.equals(list!!.get(position - 2).time)) {
                                        R.drawable.shape_corners_bg_8
                                    } else {
                                        // An item differing from both neighbours takes bg_5 as a
                                        // single item.
                                        R.drawable.shape_corners_bg_5
                                    }
                                }
                            }
                        }
                    }
                }
                // Applies the chosen drawable to the row container.
                itemView.findViewById<LinearLayout>(R.id.line_wallet_item).background =
                    context!!.resources.getDrawable(bg)
            }
        }
    }

    /**
     * Only stores the value; the header shows it the next time row 0 is bound.
     */
    fun setTopViewData(balanceData: LiveUserBalanceData) {
        this.balanceData = balanceData
    }
}
