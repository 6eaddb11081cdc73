/*
 * Shows a list of ApplyLiveListData records in a RecyclerView, one row per record, each with its
 * title, its start time and a status label and icon picked from apply_status. The caller passes
 * the list in through setData, which redraws every row. The caller must register a click listener
 * through setOnItemClickListener before any row is bound. On each bind the adapter passes that
 * listener into the view holder, which fills the row and reports taps as the holder's adapter
 * position.
 */
package com.elvato.interactiveslives.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.ApplyLiveListData

/**
 * description：直播审核列表adapter
 */
class ApplyLiveListAdapter : RecyclerView.Adapter<ApplyLiveListAdapter.ApplyLiveListViewHolder>() {

    /**
     * The adapter keeps the caller's list by reference, not a copy, so later edits to that list
     * show only after the adapter is notified. The list starts empty, so getItemCount is 0 until
     * setData is called.
     */
    private var applyLiveInfoList = ArrayList<ApplyLiveListData>()
    /**
     * This must be set before the first onBindViewHolder, because reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener

    override fun getItemCount() = applyLiveInfoList.size

    override fun onBindViewHolder(holder: ApplyLiveListViewHolder, position: Int) {
        if (applyLiveInfoList[position] == null) return
        // The listener is handed to the holder on every bind, so a listener replaced later reaches
        // recycled rows as they are bound again.
        holder.onItemClickListener = onItemClickListener
        applyLiveInfoList[position].let { holder.setApplyInfoData(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyLiveListViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.rlv_apply_live_list_item_layout,
            parent, false
        )
        return ApplyLiveListViewHolder(itemView)
    }

    /**
     * notifyDataSetChanged does no diffing, so every visible row is bound again after the swap.
     */
    fun setData(applyLiveInfoList: ArrayList<ApplyLiveListData>) {
        this.applyLiveInfoList = applyLiveInfoList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ApplyLiveListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        lateinit var onItemClickListener: OnItemClickListener

        override fun onClick(p0: View?) {
            // adapterPosition is read at click time, so it reflects inserts or removals made since
            // the bind. It is RecyclerView.NO_POSITION when the holder is not tied to an item.
            onItemClickListener.onItemClick(adapterPosition)
        }

        @SuppressLint("SetTextI18n")
        fun setApplyInfoData(applyLiveInfoBean: ApplyLiveListData) {
            // Each bind registers the same holder again, replacing the earlier registration, so
            // taps always go to onClick.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tvApplyLiveTitle).text =
                applyLiveInfoBean.title
            // The start time is shown after a fixed "Start time:" prefix, with the value appended
            // as it is.
            itemView.findViewById<TextView>(R.id.tvApplyLiveStartTime).text =
                "开始时间：" + applyLiveInfoBean.start_time
            // The status maps to a label and an icon: 0 is under review, 1 is approved, 2 is
            // review failed and 3 is cancelled. Statuses 2 and 3 share the cancel icon. Any other
            // value matches no branch and leaves both status views as they were.
            when (applyLiveInfoBean.apply_status) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tvApplyLiveStatues).text =
                        "审核中"
                    itemView.findViewById<ImageView>(R.id.ivApplyLiveStatues)
                        .setImageResource(R.mipmap.zhi_iv_to_audit)
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tvApplyLiveStatues).text =
                        "已通过"
                    itemView.findViewById<ImageView>(R.id.ivApplyLiveStatues)
                        .setImageResource(R.mipmap.zhi_v2_order_complete)
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tvApplyLiveStatues).text =
                        "审核失败"
                    itemView.findViewById<ImageView>(R.id.ivApplyLiveStatues)
                        .setImageResource(R.mipmap.zhi_v2_order_cancel)
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tvApplyLiveStatues).text =
                        "已取消"
                    itemView.findViewById<ImageView>(R.id.ivApplyLiveStatues)
                        .setImageResource(R.mipmap.zhi_v2_order_cancel)
                }
            }
        }
    }
}
