/*
 * Shows a list of unbind application records. refresh replaces all rows and next appends a page of
 * rows. Each holder fetches its own record from the adapter's list when bound. The status code
 * picks a label, and the refusal block is shown only when a refusal reason exists.
 */
package com.business.zhi20.v2.view.mine.adapter

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.business.zhi20.v2.R
import com.example.commonlib.httplib.bean.beanresponse.UnLockListBean
import com.elvato.commercialcollege.script.formatSecondTime

class ApplyForUnBindServiceHistoryAdapter : RecyclerView.Adapter<ApplyForUnBindServiceHistoryAdapter.VH>() {
    private val mListData: MutableList<UnLockListBean.DataBean> by lazy {
        mutableListOf<UnLockListBean.DataBean>()
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Status codes 0, 1 and 2 map to three string resources, and any other value shows empty
         * text.
         */
        private fun getStatus(status: Int) = when (status) {
            0 -> itemView.context.getString(R.string.c_a_51)
            1 -> itemView.context.getString(R.string.c_a_52)
            2 -> itemView.context.getString(R.string.c_a_53)
            else -> ""
        }

        fun setData() {
            // Reads by layoutPosition instead of taking a position argument, so it is only valid
            // when called from onBindViewHolder after the holder is laid out at that row.
            val bean = mListData[layoutPosition]
            itemView.findViewById<TextView>(R.id.tvTime).text = bean.apply_at?.formatSecondTime("yyyy-MM-dd HH:mm:ss") ?: ""
            itemView.findViewById<TextView>(R.id.tvUnBind).text = bean.unlock_reason ?: ""
            itemView.findViewById<TextView>(R.id.tvStatus).text = getStatus(bean.check_status)
            // A null or empty reason hides the layout. The else branch must make it visible again
            // because a recycled holder may have been hidden by an earlier row.
            if (TextUtils.isEmpty(bean.refuse_reason)) {
                itemView.findViewById<LinearLayout>(R.id.refuseLayout).visibility = View.GONE
            } else {
                itemView.findViewById<LinearLayout>(R.id.refuseLayout).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvRefuse).text = bean.refuse_reason
            }
        }
    }

    override fun getItemCount(): Int = mListData.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.setData()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_apply_for_un_bind_service_layout, parent, false)
        return VH(itemView)
    }

    fun refresh(list: List<UnLockListBean.DataBean>?) {
        // A null list leaves the current rows and display unchanged.
        list ?: return
        mListData.clear()
        mListData.addAll(list)
        notifyDataSetChanged()
    }


    fun next(list: List<UnLockListBean.DataBean>?) {
        list ?: return
        // The old size is the index of the first new row. For example, with 20 rows and 10
        // appended, rows 20 to 29 are announced as inserted.
        val size = mListData.size
        mListData.addAll(list)
        notifyItemRangeInserted(size, list.size)
    }
}
