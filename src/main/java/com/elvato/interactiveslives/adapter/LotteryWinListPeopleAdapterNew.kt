/*
 * Renders one round's winners as numbered rows with an avatar, a username and a partly masked id.
 * LotteryWinListPeopleAdapter creates one of these for each bound round row and fills it through
 * setData. setData swaps the list reference and refreshes every row.
 */
package com.elvato.interactiveslives.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.LotteryListBean

class LotteryWinListPeopleAdapterNew : RecyclerView.Adapter<LotteryWinListPeopleAdapterNew.LotteryWinListPeopleViewHolder>() {

    private var listData: List<LotteryListBean>? = null


    override fun getItemCount(): Int {
        return listData?.size ?: 10
    }


    /**
     * A row receives data only after setData has supplied a list.
     */
    override fun onBindViewHolder(holder: LotteryWinListPeopleViewHolder, position: Int) {
        if (listData != null && listData!![position] != null) {
            holder.setData(listData!![position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LotteryWinListPeopleViewHolder {
        return LotteryWinListPeopleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rlv_lottery_win_list_people_layout2, parent, false))
    }


    inner class LotteryWinListPeopleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun setData(lotteryListBean: LotteryListBean) {
            BitmapUtil.setCircularImage(itemView.findViewById(R.id.tvUserHeading), lotteryListBean.headimg, R.color.transparent, false)
            // Ranks are 1-based from the adapter position, so the first winner shows "1".
            itemView.findViewById<TextView>(R.id.tvSerialNumber).text = (adapterPosition + 1).toString()
            itemView.findViewById<TextView>(R.id.tvUserName).text = "${lotteryListBean.username}"
            // Util.setInfoIdCharNumber turns the id into the string that the next lines mask.
            val setInfoIdCharNumber = Util.setInfoIdCharNumber(lotteryListBean.id)
            // Masks only indices 2–3. A shorter id masks whatever part of that range it has.
            val maskEnd = minOf(4, setInfoIdCharNumber.length)
            itemView.findViewById<TextView>(R.id.tvUserPhone).text = if (maskEnd > 2) setInfoIdCharNumber.replaceRange(2, maskEnd, "*".repeat(maskEnd - 2)) else setInfoIdCharNumber
        }
    }

    fun setData(listData: List<LotteryListBean>) {
        this.listData = listData
        notifyDataSetChanged()
    }
}
