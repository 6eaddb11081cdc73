/*
 * Renders the "mine center" menu rows from CollegeMineCenterBean items, each with a title, an icon
 * and an optional right arrow. setData replaces the list and redraws it. Clicks flow from the
 * row's view through the holder to the listener that onBindViewHolder copies into the holder, so
 * setOnItemClickListener must come before binding.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.httplib.bean.beanresponse.CollegeMineCenterBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R

import java.util.ArrayList

class MineCenterAdapter : RecyclerView.Adapter<MineCenterAdapter.MineCenterViewHolder>() {
    private var listData: ArrayList<CollegeMineCenterBean> = ArrayList()
    private lateinit var onItemClickListener: OnItemClickListener

    override fun onBindViewHolder(holder: MineCenterViewHolder, position: Int) {
        val bean = listData[position]
        // Reading the lateinit listener throws if setOnItemClickListener has not been called yet.
        holder.mOnItemClickListener = onItemClickListener
        val itemView = holder.itemView
        itemView.findViewById<TextView>(R.id.tv_mine_center_title).text = bean.mineAdapterTitle
        // Only zero versus nonzero matters here; the icon value itself is never loaded, so the
        // arrow shown is whatever the layout defines.
        if (bean.mineAdapterRightIcon != 0) {
            itemView.findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.ivRight).visibility = View.GONE
        }
        BitmapUtil.setGlideImage2(itemView.findViewById(R.id.iv_mine_center_icon), bean.mineAdapterIcon, 0)
        // The divider appears only under the last row, and only when there are at least two rows.
        // With 3 items it shows at position 2; with a single item it stays hidden.
        if (listData.size > 1 && position == listData.size - 1) {
            itemView.findViewById<View>(R.id.view_mine_center_line).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.view_mine_center_line).visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineCenterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rlv_item_college_mine_center_layout, parent, false)
        return MineCenterViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    fun setData(list: ArrayList<CollegeMineCenterBean>) {
        listData = list
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    /**
     * Being a nested rather than inner class, the holder cannot see the adapter's listener, which
     * is why it is injected on each bind.
     */
    class MineCenterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        lateinit var mOnItemClickListener: OnItemClickListener

        init {
            // The click handler is registered once, when the holder is created, not on every bind.
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // adapterPosition can be RecyclerView.NO_POSITION (-1) if the row was removed before
            // the click is handled.
            mOnItemClickListener.onItemClick(adapterPosition)
        }
    }
}
