/*
 * Lists complaint reasons and lets the user select any number of them by tapping rows. Tapping a
 * row adds or removes its id in mSelectIds and then rebinds only that row. Binding reads the
 * selection set to choose the checked or unchecked icon. getSelectId turns the selected ids into
 * one comma-separated string.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.httplib.bean.beanresponse.ComplaincauseListBean
import com.elvato.commercialcollege.R

class ComplaintListAdapter : RecyclerView.Adapter<ComplaintListAdapter.VH>() {

    private val mListData by lazy { mutableListOf<ComplaincauseListBean.DataBean.ListBean>() }
    /**
     * Ids are kept in tap order and are not cleared by refresh, so selections carry over when the
     * list is reloaded.
     */
    private val mSelectIds by lazy { mutableListOf<Int>() }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Joins ids in the order they were selected, for example 3 then 7 gives "3,7"; with nothing
     * selected it returns an empty string.
     */
    fun getSelectId(): String {
        var str = ""
        mSelectIds.forEach {
            if (str.isNotEmpty()) {
                str += ","
            }
            str += it
        }
        return str
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_complain_layout,
                parent,
                false
            )
        )
    }

    /**
     * A null list empties the adapter rather than keeping the old rows.
     */
    fun refresh(data: List<ComplaincauseListBean.DataBean.ListBean>?) {
        mListData.clear()
        data?.apply {
            mListData.addAll(data)
        }
        notifyDataSetChanged()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // layoutPosition is read at tap time, so the tap maps to the row's current position.
            val bean = mListData[layoutPosition]
            if (mSelectIds.contains(bean.id)) {
                mSelectIds.remove(bean.id)
            } else {
                mSelectIds.add(bean.id)
            }
            notifyItemChanged(layoutPosition)
        }

        /**
         * Called from onBindViewHolder and reads its item through layoutPosition.
         */
        fun setData() {
            val bean = mListData[layoutPosition]
            val title = bean.title
            itemView.findViewById<TextView>(R.id.tvTitle).text = title
            if (mSelectIds.contains(bean.id)) {
                itemView.findViewById<ImageView>(R.id.imgSelect).setImageResource(R.mipmap.zhi_v2_select)
            } else {
                itemView.findViewById<ImageView>(R.id.imgSelect).setImageResource(R.mipmap.zhi_v2_unselect)
            }
        }

    }

}
