/*
 * Shows a scrolling list of service-provider rows and reports row taps to one registered listener.
 * The caller supplies the rows and a footer flag through setData, and each call redraws the whole
 * list. On every bind the adapter passes its current listener to the row's holder. The holder then
 * fills in the avatar, names, ID and level tag. Taps come back as the row's current adapter
 * position.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.LevelTagUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.MineServiceProviderDataDataX

class MineServiceProviderListAdapter : RecyclerView.Adapter<MineServiceProviderListAdapter.MineServiceProviderListViewHolder>() {
    /**
     * Keeps the list the caller passes in, not a copy, so the caller's later changes show only
     * after a notify call.
     */
    private var listData = ArrayList<MineServiceProviderDataDataX>()
    private var isShowBottomView = false

    private var onItemClickListener: OnItemClickListener? = null

    inner class MineServiceProviderListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var mOnItemClickListener: OnItemClickListener? = null

        override fun onClick(v: View?) {
            if (v == null) throw NullPointerException()
            // Only a view with id rltOrderList triggers the callback here, even though itemView is
            // the view registered with this handler.
            if (v.id == R.id.rltOrderList) mOnItemClickListener?.onItemClick(adapterPosition)
        }

        fun setCourseListData(data: MineServiceProviderDataDataX) {
            itemView.setOnClickListener(this)
            BitmapUtil.setCircularImage(itemView.findViewById(R.id.ivUserHeading), data.headimg, R.mipmap.icon_default_avatar, false)
            // When the username is null or empty, the name field shows the user_id passed through
            // Util.setInfoIdCharNumber instead.
            if (data.username.isNullOrEmpty())  itemView.findViewById<TextView>(R.id.tvUserName).text = Util.setInfoIdCharNumber(data.user_id.toString())
            else itemView.findViewById<TextView>(R.id.tvUserName).text = data.username

            // Rows are recycled, so the badge is hidden first and shown again only for VIP
            // providers. Without this reset, a reused row could keep an earlier row's badge.
            itemView.findViewById<ImageView>(R.id.tvVipCertification).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvLevelBg).setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(data.user_type, data.retail_level, data.level_id))
            if (LevelTagUtil.getInstance().isVipForServiceProvider(data.user_type, data.level_id)) {
                itemView.findViewById<ImageView>(R.id.tvVipCertification).visibility = View.VISIBLE
            }

            itemView.findViewById<TextView>(R.id.tvLevelBg).text = data.type
            if (data.name.isNullOrEmpty()) itemView.findViewById<TextView>(R.id.tvUserRealName).text = "真实姓名：" + Util.setInfoIdCharNumber(data.user_id.toString())
            else itemView.findViewById<TextView>(R.id.tvUserRealName).text = "真实姓名：" + data.name

            itemView.findViewById<TextView>(R.id.tvUserId).text = "ID:" + Util.setInfoIdCharNumber(data.user_id.toString())
            // The footer appears only on the last row while the flag is set. For example, with 5
            // items only position 4 shows it.
            if (adapterPosition == listData.size - 1 && isShowBottomView) itemView.findViewById<TextView>(R.id.tvServiceItemShowNoData).visibility = View.VISIBLE
            else itemView.findViewById<TextView>(R.id.tvServiceItemShowNoData).visibility = View.GONE

            // A new listener is attached on each bind, and it reads adapterPosition at the time of
            // the tap.
            itemView.findViewById<LinearLayout>(R.id.rltServiceProviderList).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener?.onItemClick(adapterPosition)
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int) = MineServiceProviderListViewHolder(LayoutInflater.from(p0.context).inflate(R.layout.rlv_item_mine_service_provider_list_layout, p0, false))
    override fun getItemCount() = listData.size
    override fun onBindViewHolder(p0: MineServiceProviderListViewHolder, p1: Int) {
        if (null == listData[p1]) return
        // The listener is copied on every bind, so one set later reaches a row only after that row
        // is bound again.
        p0.mOnItemClickListener = onItemClickListener
        p0.setCourseListData(listData[p1])
    }

    fun setData(listData: ArrayList<MineServiceProviderDataDataX>, isShowBottomView: Boolean) {
        this.listData = listData
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    /**
     * The footer flag is read only during binding, so every row is rebound to apply the new value.
     */
    fun setIsShowBottomView(isShowBottomView: Boolean) {
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }
}
