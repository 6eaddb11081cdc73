/*
 * Shows a list of search-history strings in a RecyclerView and reports taps on rows to a listener.
 * refresh replaces the whole list and redraws it, and onBindViewHolder puts each row's string into
 * tvTitle. Each holder sends a tap on imgDel to delOnly and any other tap on the row to openOnly,
 * with the string at the holder's layout position.
 */
package com.elvato.commercialcollege.activity.search.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.elvato.commercialcollege.R

class WkSearchHistoryAdapter (val listener: HistoryItemClickListener): RecyclerView.Adapter<WkSearchHistoryAdapter.VH>() {

    /**
     * Only refresh changes this list, and delOnly does not remove the row, so the caller must call
     * refresh again.
     */
    private val mList: MutableList<String> by lazy { mutableListOf<String>() }

    interface HistoryItemClickListener {
        fun delOnly(text: String)
        fun openOnly(text: String)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView),View.OnClickListener {

        init {
            itemView.findViewById<ImageView>(R.id.imgDel).setOnClickListener(this)

            itemView.setOnClickListener(this)

        }

        override fun onClick(v: View?) {
            when {
                v == null -> throw NullPointerException()
                v.id == R.id.imgDel -> {
                    val s = mList[layoutPosition]
                    listener.delOnly(s)
                }
                else -> {
                    listener.openOnly(mList[layoutPosition])
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(vh: VH, position: Int) {

        val itemView = vh.itemView
        val view = itemView.findViewById<TextView>(R.id.tvTitle)
        view.text = mList[position]

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_search_history_layout, parent,false)
        return VH(view)
    }

    fun refresh(list: List<String>?) {
        mList.clear()
        // A null list leaves the adapter empty.
        if(list != null) {
            mList.addAll(list)
        }
        // Redraws every row because the whole list may have changed.
        notifyDataSetChanged()

    }
}
