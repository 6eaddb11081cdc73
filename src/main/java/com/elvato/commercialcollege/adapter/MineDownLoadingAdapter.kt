/*
 * Shows the stored courses as a RecyclerView list that has a browse mode and a delete mode,
 * switched by setShowDelete. setData swaps in the list and rebinds every row. Each bind draws the
 * title, cover, lesson count and size, and wires a click handler. In delete mode a tap flips the
 * row bean's isSelect flag, adjusts the shared selectNum counter and tells onSelectDownloadAll
 * whether every row is now selected. In browse mode the tap goes to the item click listener
 * instead.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.DownloadClassLocalBean
import com.elvato.commercialcollege.ipresenter.OnSelectDownloadAll

/**
 * 我的页面已存储适配器
 */
class MineDownLoadingAdapter(var context: Context) : RecyclerView.Adapter<MineDownLoadingAdapter.MineDownLoadingViewHolder>() {

    /**
     * Null until setData is called; getItemCount then reports 0, so no row is bound and the !!
     * reads in the view holder are not reached.
     */
    private var mineDownLoadingList: List<DownloadClassLocalBean>? = null;
    private var onItemClickListener: OnItemClickListener? = null
    var onSelectDownloadAll: OnSelectDownloadAll? = null //是否全选存储的回调
    /**
     * Count of rows marked selected, changed only by delete-mode taps and compared with the list
     * size to report the all-selected state.
     */
    var selectNum: Int = 0
    /**
     * False is browse mode; true is delete mode with the select icons shown.
     */
    private var isShow: Boolean = false
    override fun getItemCount(): Int {
        return if (mineDownLoadingList != null) mineDownLoadingList!!.size else 0
    }

    override fun onBindViewHolder(p0: MineDownLoadingViewHolder, p1: Int) {
        // Handed over on each bind, so a listener set after rows were bound reaches them only when
        // they are bound again.
        p0.mOnItemClickListener = onItemClickListener
        p0.setMineDownLoadingData()
    }

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): MineDownLoadingViewHolder {
        var view = LayoutInflater.from(p0!!.context).inflate(R.layout.rlv_item_mine_downloading_layout, p0, false)
        return MineDownLoadingViewHolder(view)
    }

    fun setData(mineDownLoadingList: List<DownloadClassLocalBean>) {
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
        notifyDataSetChanged()

    }

    inner class MineDownLoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var mOnItemClickListener: OnItemClickListener? = null
        fun setMineDownLoadingData() {
            var course = mineDownLoadingList!![adapterPosition]//获取到当前的缓存课程
            // The icon comes from the bean, not from the holder, so a recycled view shows the
            // selection of the course it now holds.
            itemView.findViewById<ImageView>(R.id.ivSelectDown).setImageResource(if (course.isSelect) R.mipmap.zhi_v2_select else R.mipmap.zhi_v2_unselect)
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // isShow is read when tapped, not when bound; in delete mode a tap toggles course,
                    // the bean captured at bind time.
                    if (isShow) {
                        if (course.isSelect) {
                            selectNum--
                            course.isSelect = false//移除
                            itemView.findViewById<ImageView>(R.id.ivSelectDown).setImageResource(R.mipmap.zhi_v2_unselect)
                        } else {
                            selectNum++
                            course.isSelect = true
                            itemView.findViewById<ImageView>(R.id.ivSelectDown).setImageResource(R.mipmap.zhi_v2_select)
                        }
                        // True only when the count matches the row count, e.g. 3 selected of 3
                        // rows; deselecting one leaves 2 of 3 and sends false.
                        onSelectDownloadAll?.onSelectDownloadStatus(selectNum == mineDownLoadingList?.size ?: false)
                    } else {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener!!.onItemClick(adapterPosition)
                        }
                    }
                }
            })
            // Visibility follows the mode at bind time; setShowDelete rebinds all rows, so the
            // icons appear or hide together.
            itemView.findViewById<ImageView>(R.id.ivSelectDown).visibility = if (isShow) View.VISIBLE else View.GONE
            val bean = mineDownLoadingList!![adapterPosition]//获取到当前的缓存课程
            itemView.findViewById<TextView>(R.id.tvTitle).text = bean.title
            BitmapUtil.setFilletBitmap(itemView.findViewById<ImageView>(R.id.collegeDownImgPhoto), context, bean.img, Util.dip2px(context, 5f), R.drawable.default_goods)
            // Builds the subtitle from the bean, e.g. classnum 4 and size 120 give 已缓存4课时  总120M.
            itemView.findViewById<TextView>(R.id.tvTeacherName).text = "已缓存" + bean.classnum + "课时  总" + bean.size + "M"
        }
    }
}
