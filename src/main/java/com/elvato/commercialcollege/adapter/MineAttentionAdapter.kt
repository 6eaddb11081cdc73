/*
 * Shows a list of followed courses, with each row bound from one MineAttentionDataBean. The owner
 * supplies rows and a footer flag through setData, and may change only the flag later through
 * setIsShowBottomView; both calls redraw every row. onBindViewHolder hands the adapter's click
 * listener to the holder, and setCourseListData then fills the views. That method also reads the
 * adapter's list size and footer flag to decide whether the current row is last.
 * setOnItemClickListener has to be called before the first bind.
 */
package com.elvato.commercialcollege.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.bean.MineAttentionDataBean

import java.util.ArrayList

/**
 * The list and the footer flag are shared with each inner view holder, which reads them while
 * binding to find the last row.
 */
class MineAttentionAdapter : RecyclerView.Adapter<MineAttentionAdapter.MineAttentionViewHolder>() {
    private lateinit var onItemClickListener: OnItemClickListener
    private var mineAttentionList = ArrayList<MineAttentionDataBean>()
    private var isShowBottomView = false

    override fun onBindViewHolder(holder: MineAttentionViewHolder, position: Int) {
        if (mineAttentionList[position] == null) return
        // The listener is copied into the holder on every bind, because the holder has no other
        // way to reach it; if setOnItemClickListener was never called, reading the lateinit field
        // throws here.
        holder.mOnItemClickListener = onItemClickListener
        val data = mineAttentionList[position]
        holder.setCourseListData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineAttentionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rlv_item_mine_attention_list_layout, parent, false)
        return MineAttentionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mineAttentionList.size
    }

    /**
     * 设置数据
     */
    fun setData(mineAttentionList: ArrayList<MineAttentionDataBean>, isShowBottomView: Boolean) {
        // The caller's list is kept by reference, not copied, so changing it later without a
        // notify call leaves the RecyclerView out of sync.
        this.mineAttentionList = mineAttentionList
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    /**
     * 设置是否显示底部
     */
    fun setIsShowBottomView(isShowBottomView: Boolean) {
        // A full refresh is used because the flag only affects whichever row is currently last.
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    /**
     * 设置监听器
     */
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class MineAttentionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var mOnItemClickListener: OnItemClickListener

        fun setCourseListData(data: MineAttentionDataBean) {
            // The listener is set again on each bind and reads adapterPosition at click time, so a
            // recycled row reports its current position.
            itemView.findViewById<LinearLayout>(R.id.lltMineAttention).setOnClickListener {
                mOnItemClickListener.onItemClick(adapterPosition)
            }
            //课程头像
            BitmapUtil.setFilletBitmap(itemView.findViewById(R.id.collegeCourseItemImgPhoto), itemView.context, data.images, Util.dip2px(App.INSTANCE, 5f), R.color.transparent)
            //课程名称
            if (!data.title.isNullOrEmpty()) {
                itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
            } else {
                itemView.findViewById<TextView>(R.id.tvTitle).text = ""
            }
            //老师头像
            BitmapUtil.setCircularImage(itemView.findViewById(R.id.tvTeacherPhoto), data.header, R.mipmap.icon_default_avatar, false)
            //老师姓名
            data.username?.let {
                // Names longer than ten characters are cut; a 12-character name shows its first 10
                // characters plus "...".
                val content = if (it.length > 10) {
                    it.substring(0, 10) + "..."
                } else {
                    it
                }
                itemView.findViewById<TextView>(R.id.tvTeacherName).text = content
            }
            //课程课时
            itemView.findViewById<TextView>(R.id.tvTime).text = data.course_num_plan.toString() + App.INSTANCE.getString(R.string.c_x_6)
            //最后一项显示底部提示
            if (adapterPosition == mineAttentionList.size - 1 && isShowBottomView) {
                itemView.findViewById<TextView>(R.id.tvItemShowNoData).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvItemShowNoData).visibility = View.GONE
            }
            //是否已购买
            if (data.is_buy == 1) {
                itemView.findViewById<LinearLayout>(R.id.lltProgress).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llyCoursePrice).visibility = View.VISIBLE
                //课程价格
                if (data.sale_price.toFloat() > 0) {
                    itemView.findViewById<TextView>(R.id.tvMoneyUnit).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvMoney).text = PriceSubstringUtil.centToYuanGrouped(data.sale_price)
                } else {
                    itemView.findViewById<TextView>(R.id.tvMoneyUnit).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tvMoney).text = App.INSTANCE.getString(R.string.c_q_105)
                }
            } else {
                itemView.findViewById<LinearLayout>(R.id.lltProgress).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.llyCoursePrice).visibility = View.GONE
                // If percent does not parse, progress falls back to 0 instead of failing the bind;
                // "37.8" shows as 37 because toInt truncates.
                val percent = try {
                    data.percent.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0f
                }
                itemView.findViewById<TextView>(R.id.tvProgress).text = "已观看${percent.toInt()}%"
                itemView.findViewById<ProgressBar>(R.id.progress).progress = percent.toInt()
            }
        }
    }
}
