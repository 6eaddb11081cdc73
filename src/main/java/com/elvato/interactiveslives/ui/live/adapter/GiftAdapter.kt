/*
 * Lists gifts and tracks one selection by gift id rather than by row position. refresh replaces
 * the data and preselects the first gift. A tap toggles a gift in or out of selection and reports
 * the new id, or -1 for none, through mSelectCallMethod, and callers read the choice back through
 * getSelectId, isSelect or getSelectGiftBean. setHighlight switches the name color for every row,
 * and both the selection and the highlight take effect by rebinding the whole list.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.GiftListBean
import com.elvato.interactiveslives.script.setUrl

import kotlinx.android.synthetic.main.item_gift_layout.view.*

import java.text.DecimalFormat

/**
 * 礼物适配器
 */

class GiftAdapter(val mSelectCallMethod: ((id: Int) -> Unit)) :
        RecyclerView.Adapter<GiftAdapter.MHolder>() {

    private var mHighlight = false

    private val mListData: MutableList<GiftListBean.ListDataBean> by lazy { ArrayList<GiftListBean.ListDataBean>() }

    private var mSelectId = -1

    /**
     * Formats a price in cents as yuan. Below 100 the fraction is kept with a leading zero, so 5
     * becomes 0.05 and 99 becomes 0.99; otherwise decimals are rounded away and thousands are
     * grouped, so 123456 becomes 1,235.
     */
    fun centToYuanGrouped(price: Long): String? {
        val decimalFormat = DecimalFormat("#.00")
        val decimalbigFormat = DecimalFormat(",###")
        return if (price < 100) "0" + decimalFormat.format(price.toDouble() / 100) else decimalbigFormat.format(price.toDouble() / 100)
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Linear search for the bean whose id equals the selected id; it returns null when nothing is
     * selected or the id is no longer in the list.
     */
    fun getSelectGiftBean() : GiftListBean.ListDataBean? {
        mListData.forEach {
           if(mSelectId == it.id) return it
        }
        return null
    }

    fun getSelectId() = mSelectId

    fun isSelect():Boolean{
        return mSelectId != -1
    }

    override fun onBindViewHolder(holder: MHolder, position: Int) {
        val bean = mListData[position]
        if (mHighlight) {
            holder.itemView.tvName.setTextColor(Color.WHITE)
        } else {
            holder.itemView.tvName.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.text_color_1))
        }
        holder.itemView.setBackgroundResource(if(bean.id == mSelectId) R.drawable.shape_live_27 else R.color.transparent)

        holder.setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): MHolder {
        return MHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_gift_layout, parent, false))
    }

    fun refresh(list: List<GiftListBean.ListDataBean>) {
        mListData.clear()
        mListData.addAll(list)
        notifyDataSetChanged()
        // An empty list leaves the previous selection id untouched, and a first gift with a null
        // id clears it to -1.
        if (!list.isNullOrEmpty()) {
            mSelectId = list[0].id?:-1
        }
    }

    fun setHighlight(it: Boolean) {
        mHighlight = it
        notifyDataSetChanged()
    }

    inner class MHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(p0: View?) {
            // 代表选中新的礼物
            val bean = mListData[this.layoutPosition]
            // Tapping the already selected gift clears the selection, and a gift with a null id
            // always ends with nothing selected.
            mSelectId = if(bean.id != mSelectId){
                bean.id?:-1
            }else{
                -1
            }
            mSelectCallMethod.invoke(mSelectId)
            notifyDataSetChanged()
        }

        fun setData() {
            val bean = mListData[this.layoutPosition]
            itemView.tvName.text = bean.title ?: ""
            itemView.imgPhoto.setUrl(bean.images)
            // A null or zero price is shown as the free label instead of a formatted amount.
            if (bean.price != null && bean.price != 0L) {
                itemView.tvPrice.text = centToYuanGrouped(bean.price ?: 0L)
            } else {
                itemView.tvPrice.text = "免费"
            }
        }

    }

}
