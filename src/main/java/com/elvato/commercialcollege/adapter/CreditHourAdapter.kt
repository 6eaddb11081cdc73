/*
 * A RecyclerView adapter that lists credit-hour records, each row showing a title, a signed point
 * value and a creation time. refresh replaces the whole list and redraws every row, while next
 * appends a further page and notifies only the rows it adds. A null list passed to either method
 * is ignored and leaves the rows as they are.
 */
package com.elvato.commercialcollege.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.commonlib.httplib.bean.beanresponse.CreditHourListBean
import com.elvato.commercialcollege.R

class CreditHourAdapter : RecyclerView.Adapter<CreditHourAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    private val mListData: MutableList<CreditHourListBean.ListBean> by lazy {
        ArrayList<CreditHourListBean.ListBean>()
    }

    override fun getItemCount(): Int {
        return mListData.size
    }

    /**
     * Appends after the current rows, so the inserted range starts at the old size; with 10 rows
     * present and 5 arriving, positions 10 to 14 are reported.
     */
    fun next(list: List<CreditHourListBean.ListBean>?) {
        if (null == list) {
            return
        }
        val size: Int = mListData.size
        mListData.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: VH, position: Int) {
        val itemBean: CreditHourListBean.ListBean = mListData[position]
        var pre: String
        // method 1 gives "+", method 2 gives "-", and any other value gives no sign; point 3 with
        // method 2 shows "-3".
        when (itemBean.method) {
            1 -> pre = "+"
            2 -> pre = "-"
            else -> pre = ""
        }
        holder.itemView.findViewById<TextView>(R.id.tvCourseName).text = itemBean.title ?: ""
        holder.itemView.findViewById<TextView>(R.id.tvNum).text = pre + itemBean.point
        holder.itemView.findViewById<TextView>(R.id.tvTime).text = itemBean.created_at ?: ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val rootView = LayoutInflater.from(parent.context).inflate(
                R.layout.item_credut_hour_layout, parent, false)
        return VH(rootView)
    }

    /**
     * Clears before adding and then rebinds everything, since positions from before the refresh no
     * longer match the data.
     */
    fun refresh(list: List<CreditHourListBean.ListBean>?) {
        if (null == list) {
            return
        }
        mListData.clear()
        mListData.addAll(list)
        notifyDataSetChanged()
    }
}
