package com.elvato.commercialcollege.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.VpRecMenuBean
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter

// 播放器里的菜单(笔记、缓存、考试、反馈、投诉): 图标 + 标题
class VpRecMenuAdapter(context: Context?, list: ArrayList<VpRecMenuBean>?) :
    BaseRecyclerAdapter<VpRecMenuBean>(context, list) {

    override fun createItemView(parent: ViewGroup?, viewType: Int): View =
        LayoutInflater.from(context).inflate(R.layout.rlv_vp_rec_menu_item, parent, false)

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val data = list!![position]
        holder.itemView.findViewById<ImageView>(R.id.ivMenuIcon).setImageResource(data.icon)
        holder.itemView.findViewById<TextView>(R.id.tvMenuTitle).text = data.title
    }
}
