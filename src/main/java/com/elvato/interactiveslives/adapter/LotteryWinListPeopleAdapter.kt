/*
 * Shows lottery rounds as rows, each with a round label, a prize line and a nested RecyclerView
 * listing that round's winners. The caller supplies the rounds through setData, which replaces the
 * list and redraws every row. Each bound row builds its own LotteryWinListPeopleAdapterNew and
 * hands it that round's list. Until setData is called, the list is null and the count is zero.
 */
package com.elvato.interactiveslives.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LotteryWinDataBean

class LotteryWinListPeopleAdapter : RecyclerView.Adapter<LotteryWinListPeopleAdapter.LotteryWinListPeopleViewHolder>() {

    private var listData: List<LotteryWinDataBean>? = null


    override fun getItemCount(): Int {
        return listData?.size ?: 0
    }


    override fun onBindViewHolder(holder: LotteryWinListPeopleViewHolder, position: Int) {
        if (listData != null && listData!![position] != null) {
            holder.setData(listData!![position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryWinListPeopleViewHolder {
        return LotteryWinListPeopleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rlv_lottery_win_list_people_layout, parent, false))
    }


    inner class LotteryWinListPeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun setData(lotteryWinDataBean: LotteryWinDataBean) {
            // The round label is followed by a full-width colon, so round 3 shows "3：".
            itemView.findViewById<TextView>(R.id.tvTitle).text = "${lotteryWinDataBean.round}："
            // 类型 1 按金额格式显示
            if (lotteryWinDataBean.types == 1) {
                itemView.findViewById<TextView>(R.id.tvContent).text = "${lotteryWinDataBean.title}${PriceSubstringUtil.centToYuanGrouped(lotteryWinDataBean.one_money!!)}${lotteryWinDataBean.unit}"
            } else {
                itemView.findViewById<TextView>(R.id.tvContent).text = "${lotteryWinDataBean.title}${lotteryWinDataBean.one_money!!}${lotteryWinDataBean.unit}"
            }
            // A fresh layout manager and winner adapter are attached on every bind, so a recycled
            // row takes the new round's winners instead of keeping the previous adapter.
            itemView.findViewById<RecyclerView>(R.id.rlvLotteryWinContent).layoutManager = LinearLayoutManager(itemView.context)
            val winnerAdapter = LotteryWinListPeopleAdapterNew()
            itemView.findViewById<RecyclerView>(R.id.rlvLotteryWinContent).adapter = winnerAdapter
            winnerAdapter.setData(lotteryWinDataBean.list)
        }
    }

    /**
     * Stores the caller's list reference without copying it and rebinds all rows through
     * notifyDataSetChanged.
     */
    fun setData(listData: List<LotteryWinDataBean>) {
        this.listData = listData
        notifyDataSetChanged()
    }
}
