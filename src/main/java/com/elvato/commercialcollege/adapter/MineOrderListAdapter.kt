/*
 * Binds order records into RecyclerView rows showing the order number, status text, a status icon,
 * a rounded thumbnail, the title and a ¥ amount, plus an optional bar of action buttons. setData
 * swaps in the list and the footer flag, then redraws everything. On each bind the adapter passes
 * its listener to the holder before setCourseListData fills the row. The button bar is driven by a
 * nested MineOrderListButtonAdapter whose clicks are forwarded to the same listener. The forwarded
 * position is the order row's, so callers always receive an order index, never a button index.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.MineOrderListBean
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import kotlinx.android.synthetic.main.rlv_item_mine_order_list_layout.view.*

class MineOrderListAdapter : RecyclerView.Adapter<MineOrderListAdapter.MineCouserListViewHolder>() {

    // Held by reference: setData stores the caller's list as-is, so later changes to it only
    // appear after a notify call.
    private var listData: ArrayList<MineOrderListBean.DataBean> = ArrayList()
    // When true, the last row reveals its tvItemShowNoData footer; when false, every row hides it.
    private var isShowBottomView = false
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: MineCouserListViewHolder, position: Int) {
        if (listData[position] == null)
            return
        // Reassigned on every bind because holders are recycled across positions and the listener
        // may have been set after the holder was created.
        holder.mOnItemClickListener = this.onItemClickListener
        holder.setCourseListData(listData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineOrderListAdapter.MineCouserListViewHolder {
        val mView = LayoutInflater.from(parent.context).inflate(R.layout.rlv_item_mine_order_list_layout, parent, false)
        return MineCouserListViewHolder(mView)
    }

    /**
     * listData数据
     * isShowBottomView 是否显示底部视图
     */
    fun setData(listData: ArrayList<MineOrderListBean.DataBean>, isShowBottomView: Boolean) {
        // Both fields change before the single notifyDataSetChanged, so every row rebinds with the
        // new list and flag together.
        this.listData = listData
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    fun setIsShowBottomView(isShowBottomView: Boolean) {
        this.isShowBottomView = isShowBottomView
        // A full redraw is needed because only the last row's footer depends on this flag, and its
        // position can change.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class MineCouserListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var mOnItemClickListener: OnItemClickListener? = null

        override fun onClick(v: View?) {

            // setCourseListData registers this on itemView, so the callback fires only if the
            // row's root view carries the id rltOrderList.
            when (v!!.id) {

                R.id.rltOrderList -> {
                    // adapterPosition is read at click time, so it reflects the row's current
                    // position even after the data changes.
                    mOnItemClickListener?.onItemClick(adapterPosition)
                }
            }
        }

        fun setCourseListData(data: MineOrderListBean.DataBean) {
            itemView.setOnClickListener(this)
            itemView.tvOrderOn.text = "${App.getString(R.string.c_x_14)}：${data.ordersn}"
            itemView.tvMineOrder.text = data.status_str
            // Only pay_status 0, 1 and 2 set an icon; any other value leaves whatever image the
            // recycled view last showed.
            when (data.pay_status) {
                0 -> itemView.ivMineOrder.setImageResource(R.mipmap.zhi_v2_order_wait_deal)
                1 -> itemView.ivMineOrder.setImageResource(R.mipmap.zhi_v2_order_complete)
                2 -> itemView.ivMineOrder.setImageResource(R.mipmap.zhi_v2_order_cancel)
            }
            BitmapUtil.setRoundedCornersImage(
                itemView.collegeOrderItemImgPhoto,
                data.thumb,
                R.color.transparent,
                Util.dip2px(App,5f),
                false)
            itemView.tvOrderTitle.text = data.title
            // Only the ¥ sign is added here; the number text itself comes from
            // PriceSubstringUtil.centToYuanGrouped.
            itemView.tvProgress.text = "¥${PriceSubstringUtil.centToYuanGrouped(data.pay_money)}"

            //只有滑到了底部才显示没有数据的条目
            if (adapterPosition == listData.size - 1 && isShowBottomView) {
                // For 10 orders, only position 9 shows the footer, and only while isShowBottomView
                // is true; the else branch resets recycled rows to GONE.
                itemView.tvItemShowNoData.visibility = View.VISIBLE
            } else
                itemView.tvItemShowNoData.visibility = View.GONE

            // An empty button list hides the whole button bar instead of showing an empty strip.
            if (data.button.size <= 0) {
                itemView.lltOrderListBtn.visibility = View.GONE
            } else {
                itemView.lltOrderListBtn.visibility = View.VISIBLE
                // A fresh horizontal layout manager and button adapter are created on every bind,
                // replacing the ones left by the row's previous data.
                itemView.rlvBottomButton.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                val adapter = MineOrderListButtonAdapter()
                adapter.setOnItemClickListener(object : OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        // The button's own position is dropped and replaced by this order row's
                        // position, so the outer listener can look up the order.
                        mOnItemClickListener?.onItemClick(adapterPosition)
                    }

                    override fun onItemClick(position: Int, view: View?) {
                        mOnItemClickListener?.onItemClick(adapterPosition, view)
                    }
                })
                itemView.rlvBottomButton.adapter = adapter
                // The nested adapter keeps this button list by reference.
                adapter.setData(data.button as ArrayList<MineOrderListBean.DataBean.ButtonBean>)
            }
        }
    }
}
