/*
 * Lists order details as label and value pairs. Rows whose type is 1 also show a copy button that
 * copies the value to the clipboard through SystemUtil.CopyText, or shows a toast if the value is
 * null. Each bind gives the row fresh layout params: a 16dp top margin for the first row and 12dp
 * for the others. setData replaces the whole list and rebinds every row.
 */
package com.elvato.commercialcollege.adapter

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.SystemUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.MineOrderDetailBean
import com.elvato.commercialcollege.R
import kotlinx.android.synthetic.main.rlv_item_mine_order_amount_detail_into_layout.view.*

class MineOrderInfoAdapter : RecyclerView.Adapter<MineOrderInfoAdapter.MineOrderInfoViewHolder>() {

    private var orderInfoList = ArrayList<MineOrderDetailBean.DataBean.OrderListBean>()

    override fun getItemCount(): Int {
        return if (null != orderInfoList) orderInfoList.size else 0
    }

    override fun onBindViewHolder(holder: MineOrderInfoViewHolder, position: Int) {
        if (null == orderInfoList[position]) return

        holder.setMineOrderInfoData(orderInfoList[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineOrderInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rlv_item_mine_order_amount_detail_into_layout, parent, false)

        return MineOrderInfoViewHolder(view)

    }

    inner class MineOrderInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun setMineOrderInfoData(
            orderListBean: MineOrderDetailBean.DataBean.OrderListBean
        ) {
            itemView.tvOrderTitles.text = orderListBean.text
            // The value is prefixed with a full-width colon so it reads as following the label.
            itemView.tvOrderContent.text = "：${orderListBean.value}"
            // Visibility is set in both branches, so a recycled holder that showed the copy button
            // hides it for rows of any other type.
            if (1 == orderListBean.type) {
                itemView.tvCollegeCopyOrder.visibility = View.VISIBLE
            } else {
                itemView.tvCollegeCopyOrder.visibility = View.GONE
            }
            // The listener is set again on each bind and captures this row's bean, so a recycled
            // holder copies the current row's value.
            itemView.tvCollegeCopyOrder.setOnClickListener {
                if (null != orderListBean.value) {
                    // Relies on the item view having been inflated with an Activity context, since
                    // the context is cast to Activity.
                    SystemUtil.CopyText(itemView.context as Activity, orderListBean.value)
                } else {
                    Util.showTextBToast2(App.INSTANCE, "订单号不存在!")
                }


            }

            // New params are made on each bind, so a recycled holder picks up the margin for its
            // current position.
            if (0 != adapterPosition) {
                itemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, Util.dip2px(App.INSTANCE, 12F), 0, 0)
                }
            } else {
                itemView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(0, Util.dip2px(App.INSTANCE, 16F), 0, 0)
                }
            }
        }
    }

    fun setData(orderInfoList: ArrayList<MineOrderDetailBean.DataBean.OrderListBean>) {
        this.orderInfoList = orderInfoList
        notifyDataSetChanged()
    }
}
