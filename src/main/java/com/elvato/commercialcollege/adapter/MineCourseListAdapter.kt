/*
 * Turns a list of course entries into RecyclerView rows, each one filled in by the inner view
 * holder from a single entry. setData replaces the list and the bottom-row flag, then redraws
 * every row. setIsShowBottomView changes only the flag. setOnItemClickListener must be called
 * before any row is bound, because onBindViewHolder hands that lateinit listener to each holder. A
 * tap on a row reports the holder's adapter position to the listener.
 */
package com.elvato.commercialcollege.adapter

import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.example.commonlib.commonutil.App
import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.example.commonlib.httplib.bean.beanresponse.MineCourseListBean
import com.example.commonlib.httplib.utils.PriceSubstringUtil
import com.example.commonlib.listener.OnItemClickListener
import com.elvato.commercialcollege.R
import com.elvato.commercialcollege.script.formatMoney

class MineCourseListAdapter : RecyclerView.Adapter<MineCourseListAdapter.MineCouserListViewHolder>() {

    /**
     * setData assigns the caller's list object itself, so the adapter and the caller share one
     * list.
     */
    private var listData = arrayListOf<MineCourseListBean.DataBean>()

    /**
     * When true, only the last row shows tvItemShowNoData. It is read at bind time, which is why
     * both setters refresh every row.
     */
    private var isShowBottomView = false
    private lateinit var onItemClickListener: OnItemClickListener

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: MineCouserListViewHolder, position: Int) {
        if (listData[position] == null) return
        // The listener is set again on every bind, so a recycled holder always gets the current
        // one.
        holder.mOnItemClickListener = onItemClickListener
        holder.setCourseListData(listData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MineCouserListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.rlv_item_mine_course_list_layout, parent, false)
        return MineCouserListViewHolder(view)
    }

    fun setData(listData: ArrayList<MineCourseListBean.DataBean>, isShowBottomView: Boolean) {
        this.listData = listData
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    fun setIsShowBottomView(isShowBottomView: Boolean) {
        this.isShowBottomView = isShowBottomView
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    inner class MineCouserListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

         lateinit var mOnItemClickListener: OnItemClickListener

        fun setCourseListData(data: MineCourseListBean.DataBean) {

            // The value "1" shows the price block and hides the progress block. Any other value
            // shows the progress block instead.
            if (data.is_buy=="1"){
                itemView.findViewById<LinearLayout>(R.id.linePrice).visibility=View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.linePro).visibility=View.GONE
                // A sale_price of 0 shows a fixed label and hides the price tip. Any other value
                // is formatted by centToYuanGrouped.
                if (data.sale_price==0L){
                    itemView.findViewById<TextView>(R.id.tvClassPrice).text = "免费"
                    itemView.findViewById<TextView>(R.id.tvPriceTips).visibility=View.GONE
                }else{
                    itemView.findViewById<TextView>(R.id.tvClassPrice).text = PriceSubstringUtil.centToYuanGrouped(data.sale_price)
                    itemView.findViewById<TextView>(R.id.tvPriceTips).visibility=View.VISIBLE
                }
                // The struck-through original price appears only when shop_price, read as a Long,
                // is positive.
                if (data.shop_price.toLong() > 0) {
                    itemView.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tvYuanPrice).text = "¥" + formatMoney(data.shop_price)
                    // The strike-through flag is OR'd into the existing paint flags, so the flags
                    // already set are kept.
                    itemView.findViewById<TextView>(R.id.tvYuanPrice).paint.flags = itemView.findViewById<TextView>(R.id.tvYuanPrice).paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                } else {
                    itemView.findViewById<TextView>(R.id.tvYuanPrice).visibility = View.GONE
                }
            }else{
                itemView.findViewById<LinearLayout>(R.id.linePrice).visibility=View.GONE
                itemView.findViewById<LinearLayout>(R.id.linePro).visibility=View.VISIBLE
            }
            BitmapUtil.setFilletBitmap(itemView.findViewById<ImageView>(R.id.collegeCourseItemImgPhoto), itemView.context, data.thumb, Util.dip2px(App, 5f), R.color.transparent)

            itemView.findViewById<TextView>(R.id.tvTitle).text = data.title
            BitmapUtil.setCircularImage(itemView.findViewById<ImageView>(R.id.tvTeacherPhoto), data.header, R.mipmap.icon_default_avatar, false)
            // Names over 10 characters are cut to their first 10 characters plus "...". For
            // example, a 12-character name shows 10 characters and the dots.
            if (data.username != null) {
                itemView.findViewById<TextView>(R.id.tvTeacherName).text = if (data.username.length > 10) {
                    data.username.substring(0, 10) + "..."
                } else {
                    data.username
                }
            }

            // Shows the course_num_plan count followed by the c_x_6 string resource.
            itemView.findViewById<TextView>(R.id.tvTime).text = data.course_num_plan.toString() + App.getString(R.string.c_x_6)

            // adapterPosition equals listData.size - 1 only for the final row.
            if (adapterPosition == listData.size - 1 && isShowBottomView) {
                itemView.findViewById<TextView>(R.id.tvItemShowNoData).visibility = View.VISIBLE
            } else {
                itemView.findViewById<TextView>(R.id.tvItemShowNoData).visibility = View.GONE
            }

            // If percent cannot be parsed as a float, the stack trace is printed and 0 is used.
            // For example, "37.8" parses to 37.8, and toInt below truncates it to 37.
            val percent = try {
                data.percent.toFloat()
            } catch (e: Exception) {
                e.printStackTrace()
                0f
            }
            itemView.findViewById<TextView>(R.id.tvProgress).text = "已观看${percent.toInt()}%"
            // The label and the progress bar both use the same truncated whole number.
            itemView.findViewById<ProgressBar>(R.id.progress).progress = percent.toInt()

            itemView.findViewById<LinearLayout>(R.id.lltMineCourser).setOnClickListener {
                // adapterPosition is read when the tap happens, not when the row is bound, so it
                // matches the row's position at that moment.
                mOnItemClickListener.onItemClick(adapterPosition)
            }
        }
    }
}
