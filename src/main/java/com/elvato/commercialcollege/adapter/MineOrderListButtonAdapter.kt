/*
 * Renders one order's action buttons, each showing its text and styled by its value code. Values 1
 * and 2 both get the gradient background with white text, and value 3 gets the outlined background
 * with another color. A tap on a button with value 1, 2 or 3 reports that button's position to the
 * listener, which the adapter copies onto the holder at each bind. MineOrderListAdapter supplies
 * the horizontal layout and substitutes the order row's position in its listener.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.httplib.bean.beanresponse.MineOrderListBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.App
import com.elvato.commercialcollege.R
import kotlinx.android.synthetic.main.rlv_mine_order_detail_button_layout.view.*

class MineOrderListButtonAdapter : RecyclerView.Adapter<MineOrderListButtonAdapter.MineOrderListButtonViewHolder>() {

    // Replaced by reference in setData, never copied.
    private var orderButtonList: ArrayList<MineOrderListBean.DataBean.ButtonBean> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return orderButtonList.size
    }

    override fun onBindViewHolder(holder: MineOrderListButtonViewHolder, position: Int) {
        if (orderButtonList[position] == null)
            return
        // The holder is a plain nested class rather than an inner one, so it cannot read the
        // adapter's fields; the listener is handed over here on each bind.
        holder.mOnItemClickListener = this.onItemClickListener
        holder.setOrderButtonData(orderButtonList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineOrderListButtonAdapter.MineOrderListButtonViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.rlv_mine_order_detail_button_layout, parent, false)
        return MineOrderListButtonViewHolder(mView)
    }

    fun setData(orderButtonList: ArrayList<MineOrderListBean.DataBean.ButtonBean>) {
        this.orderButtonList = orderButtonList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    class MineOrderListButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mOnItemClickListener: OnItemClickListener? = null

        fun setOrderButtonData(buttonBean: MineOrderListBean.DataBean.ButtonBean) {
            itemView.btnCollegeOrderButtonStatus.text = buttonBean.text
            // Any value outside 1 to 3 keeps the background and text color left on the recycled
            // view.
            when (buttonBean.value) {

                1 -> {
                    itemView.btnCollegeOrderButtonStatus.setBackgroundResource(R.drawable.shape_gradient_bg_2)
                    itemView.btnCollegeOrderButtonStatus.setTextColor(App.instance.resources.getColor(R.color.white))
                }

                2 -> {
                    itemView.btnCollegeOrderButtonStatus.setBackgroundResource(R.drawable.shape_gradient_bg_2)
                    itemView.btnCollegeOrderButtonStatus.setTextColor(App.instance.resources.getColor(R.color.white))
                }
                3 -> {
                    itemView.btnCollegeOrderButtonStatus.setBackgroundResource(R.drawable.shape_rectangular_line_bg3)
                    itemView.btnCollegeOrderButtonStatus.setTextColor(App.instance.resources.getColor(R.color.zhi20_v2_color_3))
                }
            }
            // A new click listener replaces the previous one on each bind. A tap on a button whose
            // value is outside 1 to 3 does nothing, and the reported position is read when the tap
            // happens.
            itemView.btnCollegeOrderButtonStatus.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    when (buttonBean.value) {
                        1 -> mOnItemClickListener?.onItemClick(adapterPosition)
                        2 -> mOnItemClickListener?.onItemClick(adapterPosition)
                        3 -> mOnItemClickListener?.onItemClick(adapterPosition)
                    }
                }
            })
        }
    }
}
