/*
 * Lists the stored lessons of one course in a RecyclerView, with the same browse and delete modes
 * as the course list. setData replaces the list of VideoMediaInfoDbBean rows and rebinds them.
 * Each bind sets the select icon from the bean, wires a click handler and fills in the title and
 * progress text. In delete mode a tap toggles the bean through isSelect/setSelect, updates
 * selectNum and reports through onSelectDownloadAll whether all rows are selected. In browse mode
 * the tap goes to the item click listener with the row position.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.db.VideoMediaInfoDbBean
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll
import com.elvato.commercialcollege.script.stringForTime

/**
 * 我的页面已存储大课程中小课程----------课程详情的适配器
 */
class MineDownLoadingDetailAdapter : RecyclerView.Adapter<MineDownLoadingDetailAdapter.MineDownLoadingViewHolder>() {

    /**
     * Stays null until setData is called; while it is null the adapter shows no rows.
     */
    private var mineDownLoadingList: List<VideoMediaInfoDbBean>? = null;
    private var onItemClickListener: OnItemClickListener? = null
    var onSelectDownloadAll: OnSelectDownloadAll? = null //是否全选存储的回调
    /**
     * Shared by all rows and raised or lowered by one on each delete-mode tap; it is only compared
     * against the list size.
     */
    var selectNum: Int = 0
    private var isShow: Boolean = false
    override fun getItemCount(): Int {
        return if (mineDownLoadingList != null) mineDownLoadingList!!.size else 0
    }

    override fun onBindViewHolder(p0: MineDownLoadingViewHolder, p1: Int) {
        p0.mOnItemClickListener = onItemClickListener
        p0.setMineDownLoadingData()
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): MineDownLoadingViewHolder {
        // Inflated against the parent but not attached (false), because RecyclerView adds the view
        // itself.
        var view = LayoutInflater.from(p0!!.context).inflate(R.layout.rlv_item_mine_downloading_detail_layout, p0, false)
        return MineDownLoadingViewHolder(view)
    }

    fun setData(mineDownLoadingList: List<VideoMediaInfoDbBean>) {
        this.mineDownLoadingList = mineDownLoadingList
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    //设置全选状态的回调
    fun setSelectDownloadAll(onSelectDownloadAll: OnSelectDownloadAll) {
        this.onSelectDownloadAll = onSelectDownloadAll
    }

    //是否显示删除
    fun setShowDelete(isShow: Boolean) {
        this.isShow = isShow
        // Rebinds every row so the select icon and the tvType label swap visibility at once.
        notifyDataSetChanged()

    }

    inner class MineDownLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mOnItemClickListener: OnItemClickListener? = null
        fun setMineDownLoadingData() {
            val video = mineDownLoadingList?.get(adapterPosition)
            // video!! holds because rows exist only while the list is non-null.
            itemView.findViewById<ImageView>(R.id.ivSelectDetailDown).setImageResource(if (video!!.isSelect()) R.mipmap.zhi_v2_select else R.mipmap.zhi_v2_unselect)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // isShow is read when tapped, not when bound; in delete mode a tap toggles video,
                    // the bean captured at bind time.
                    if (isShow) {
                        if (video.isSelect()) {
                            selectNum--
                            video.setSelect(false)//移除
                            itemView.findViewById<ImageView>(R.id.ivSelectDetailDown).setImageResource(R.mipmap.zhi_v2_unselect)
                        } else {
                            selectNum++
                            video.setSelect(true)
                            itemView.findViewById<ImageView>(R.id.ivSelectDetailDown).setImageResource(R.mipmap.zhi_v2_select)
                        }
                        // Sends true only when every row is counted, e.g. after 5 taps select 5 of
                        // 5 lessons; any later deselect sends false.
                        onSelectDownloadAll?.onSelectDownloadStatus(selectNum == mineDownLoadingList?.size ?: false)
                    } else {
                        if (mOnItemClickListener != null) {
                            // The position is read at tap time, so it follows the row if items
                            // have moved since binding.
                            mOnItemClickListener!!.onItemClick(adapterPosition)
                        }
                    }
                }
            })
            // Delete mode shows the select icon in place of the tvType label; browse mode does the
            // opposite.
            if (isShow) {
                itemView.findViewById<ImageView>(R.id.ivSelectDetailDown).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvType).visibility = View.GONE
            } else {
                itemView.findViewById<ImageView>(R.id.ivSelectDetailDown).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tvType).visibility = View.VISIBLE
            }
            var downloadClassBean = mineDownLoadingList!![adapterPosition]//获取到当前的缓存课时
            itemView.findViewById<TextView>(R.id.tvTitle).text = downloadClassBean.chridTitle
            // Watched progress wins: a lookSchedule of 40 shows 观看至40%. At 0 the total time is
            // shown instead, scaled by 1000 before stringForTime, e.g. 90 becomes 90000.
            itemView.findViewById<TextView>(R.id.tvTeacherName).text = if (downloadClassBean.lookSchedule > 0) "观看至" + downloadClassBean.lookSchedule + "%" else stringForTime(downloadClassBean.classTotalTime.times(1000L))
        }
    }
}
