/*
 * Shows user search results in the live room's online list, one row per ImLiveSearchUserDataBean,
 * with each row's name, avatar and muted state. setData replaces the list and redraws everything.
 * Each bind hands the adapter's click listener to the view holder, which reports taps by adapter
 * position, so setOnItemClickListener has to be called before the first bind.
 */
package com.elvato.interactiveslives.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.ImLiveSearchUserDataBean

/**
 * 在线列表--搜索适配器
 */
class ImOnlineSearchUsersAdapter : RecyclerView.Adapter<ImOnlineSearchUsersAdapter.ApplyLiveTypeViewHolder>() {

    /**
     * lateinit, so binding a row before setOnItemClickListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener
    /**
     * Keeps the caller's list by reference; setData does not copy it.
     */
    private var applyLiveTypeList: List<ImLiveSearchUserDataBean> = ArrayList()

    override fun getItemCount(): Int {
        return applyLiveTypeList.size
    }

    override fun onBindViewHolder(p0: ApplyLiveTypeViewHolder, p1: Int) {

        if (applyLiveTypeList[p1] == null) return

        p0.onItemClickListener = onItemClickListener

        p0.setApplyInfoData(applyLiveTypeList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ApplyLiveTypeViewHolder {
        val rootView = LayoutInflater.from(p0.context)
                .inflate(R.layout.rlv_item_im_online_users_lauyout, p0, false)
        return ApplyLiveTypeViewHolder(rootView)
    }

    fun setData(applyLiveTypeList: List<ImLiveSearchUserDataBean>) {
        this.applyLiveTypeList = applyLiveTypeList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ApplyLiveTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        lateinit var onItemClickListener: OnItemClickListener

        override fun onClick(p0: View?) {
            // The reported position is -1 (NO_POSITION) if the holder is no longer bound to an
            // item.
            onItemClickListener.onItemClick(adapterPosition)
        }

        fun setApplyInfoData(imLiveSearchUserDataBean: ImLiveSearchUserDataBean) {
            // This holder leaves onLineNumber and tvManagerUser untouched, so they keep whatever
            // visibility the shared row layout gives them.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.userNameTv).text =  "${imLiveSearchUserDataBean.name}"
            // Both branches set the icon and the color, so a recycled row never keeps the previous
            // user's muted look.
            if (imLiveSearchUserDataBean.isMuted) {
                itemView.findViewById<ImageView>(R.id.mutedUserTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.userNameTv).setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_2))
            } else {
                itemView.findViewById<ImageView>(R.id.mutedUserTv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.userNameTv).setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_1))
            }
            BitmapUtil.setCircularBitmap(itemView.findViewById(R.id.ivUserHeading), imLiveSearchUserDataBean.icon,R.mipmap.icon_default_avatar)
        }
    }

}
