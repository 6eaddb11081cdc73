/*
 * Lists the amount lines of an order, each with a label and a price. The price goes through
 * PriceSubstringUtil.centToYuanGrouped and gets a ¥ prefix. Styling depends on where the row sits
 * in orderInfoList: the first row has a 16dp top margin and no divider, middle rows have a 10dp
 * margin, and the last row shows the divider, goes back to its inflated layout params, and uses
 * other colours with a bold price. setData swaps in a whole new list and rebinds every row.
 */
package com.elvato.commercialcollege.adapter

import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.MineOrderDetailBean
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.commercialcollege.R
import kotlinx.android.synthetic.main.rlv_item_mine_order_detail_into_layout.view.*

class MineOrderAmountInfoAdapter : RecyclerView.Adapter<MineOrderAmountInfoAdapter.MineOrderAmountInfoViewHolder>() {

    // setData replaces this reference with the caller's list, so later changes the caller makes to
    // that list show up here.
    private var orderInfoList = ArrayList<MineOrderDetailBean.DataBean.MoneyListBean>()

    override fun getItemCount(): Int {
        return if (null != orderInfoList) orderInfoList.size else 0
    }

    override fun onBindViewHolder(holder: MineOrderAmountInfoViewHolder, position: Int) {
        if (null == orderInfoList[position]) return

        holder.setMineOrderInfoData(orderInfoList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MineOrderAmountInfoViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.rlv_item_mine_order_detail_into_layout, parent, false)

        return MineOrderAmountInfoViewHolder(view)
    }

    inner class MineOrderAmountInfoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Keeps the layout params from inflation so the last row can restore them after a recycled
         * holder was given new params as a first or middle row.
         */
        private val defaultLayoutParams = itemView.layoutParams

        fun setMineOrderInfoData(
            orderListBean: MineOrderDetailBean.DataBean.MoneyListBean
        ) {
            itemView.tvOrderTitle.text = orderListBean.text
            itemView.tvOrderPrice.text =
                "¥${PriceSubstringUtil.centToYuanGrouped(
                    orderListBean.value
                )}"
            // A one-item list matches only this first branch, so it never gets last-row styling.
            // In a two-item list, position 0 takes this branch and position 1 takes the last-row
            // branch.
            if (0 == adapterPosition) {
                itemView.collegeOrderLine.visibility = View.GONE
                itemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, Util.dip2px(App.INSTANCE, 16F), 0, 0)
                }
            } else if (adapterPosition == orderInfoList.size - 1) {
                itemView.layoutParams = defaultLayoutParams
                itemView.collegeOrderLine.visibility = View.VISIBLE
                itemView.tvOrderTitle.setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_1))
                itemView.tvOrderPrice.setTextColor(App.INSTANCE.resources.getColor(R.color.zhi20_v2_color_7))
                itemView.tvOrderPrice.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Returns early so the normal colours and typeface below do not overwrite the
                // last-row styling.
                return
            } else {
                itemView.collegeOrderLine.visibility = View.GONE
                itemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, Util.dip2px(App.INSTANCE, 10F), 0, 0)
                }
            }
            // First and middle rows reset colours and typeface here, because a recycled holder may
            // still carry the last row's bold price and colours.
            itemView.tvOrderTitle.setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_2))
            itemView.tvOrderPrice.setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_2))
            itemView.tvOrderPrice.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

    }

    fun setData(orderInfoList: ArrayList<MineOrderDetailBean.DataBean.MoneyListBean>) {
        this.orderInfoList = orderInfoList
        notifyDataSetChanged()
    }
}
