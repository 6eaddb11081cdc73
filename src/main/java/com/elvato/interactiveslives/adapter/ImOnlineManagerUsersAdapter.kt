/*
 * Shows the live room's administrators in a RecyclerView, one row per ImLiveManagerBean.DataBean.
 * setData swaps in a new list and redraws every row. Each bind copies the adapter's click listener
 * into the view holder, which reports clicks by adapter position, so setOnItemClickListener must
 * be called first. The first row also shows a header with the administrator count, and muted users
 * get an icon and a different name color.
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
import com.example.commonlib.httplib.bean.beanresponse.ImLiveManagerBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.interactiveslives.R

/**
 * 在线列表--管理员列表
 */
class ImOnlineManagerUsersAdapter : RecyclerView.Adapter<ImOnlineManagerUsersAdapter.ApplyLiveManagerUserViewHolder>() {

    /**
     * Assigned only through setOnItemClickListener; because it is lateinit, binding any row before
     * that call throws UninitializedPropertyAccessException.
     */
    private lateinit var onItemClickListener: OnItemClickListener
    /**
     * Holds the exact list that setData receives, not a copy, so later edits by the caller show
     * only after another notify call.
     */
    private var applyLiveTypeList: ArrayList<ImLiveManagerBean.DataBean> = ArrayList()

    override fun getItemCount(): Int {
        return applyLiveTypeList.size
    }

    override fun onBindViewHolder(p0: ApplyLiveManagerUserViewHolder, p1: Int) {

        if (applyLiveTypeList[p1] == null) return

        // Copied on every bind because the holder's own listener is lateinit and starts out unset.
        p0.onItemClickListener = onItemClickListener

        p0.setApplyInfoData(applyLiveTypeList[p1])
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): ApplyLiveManagerUserViewHolder {
        val rootView = LayoutInflater.from(p0.context)
                .inflate(R.layout.rlv_item_im_online_users_lauyout, p0, false)
        return ApplyLiveManagerUserViewHolder(rootView)
    }

    fun setData(applyLiveTypeList: ArrayList<ImLiveManagerBean.DataBean>) {
        this.applyLiveTypeList = applyLiveTypeList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class ApplyLiveManagerUserViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        lateinit var onItemClickListener: OnItemClickListener

        override fun onClick(p0: View?) {
            // Passes the holder's current adapter position, which RecyclerView gives as -1
            // (NO_POSITION) while the row is not bound to an item.
            onItemClickListener.onItemClick(adapterPosition)
        }

        fun setApplyInfoData(dataBean: ImLiveManagerBean.DataBean) {
            itemView.setOnClickListener(this)
            // Only the first row shows the header, labelled with the size of the whole list; for
            // example, three managers give 管理员(3). Other rows hide it so that a recycled header
            // row does not carry the header down the list.
            if (position == 0) {
                itemView.findViewById<TextView>(R.id.onLineNumber).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.onLineNumber).text = "管理员(${applyLiveTypeList.size})"
            } else {
                itemView.findViewById<TextView>(R.id.onLineNumber).visibility = View.GONE
            }

            itemView.findViewById<TextView>(R.id.tvManagerUser).visibility = View.VISIBLE
            // An empty nick falls back to the uid as the displayed name.
            itemView.findViewById<TextView>(R.id.userNameTv).text = if (dataBean.nick.length == 0) "${dataBean.uid}" else "${dataBean.nick}"
            // Both branches set the icon visibility and the text color, because a recycled row may
            // still show the previous user's muted state.
            if (dataBean.isMuted) {
                itemView.findViewById<ImageView>(R.id.mutedUserTv).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.userNameTv).setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_2))
            } else {
                itemView.findViewById<ImageView>(R.id.mutedUserTv).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.userNameTv).setTextColor(App.INSTANCE.resources.getColor(R.color.text_color_1))
            }
            BitmapUtil.setCircularBitmap(itemView.findViewById(R.id.ivUserHeading), dataBean.avator,R.mipmap.icon_default_avatar)
        }
    }

}
