/*
 * Shows the user's medal records in a list that can start with one header row. The view type is
 * TOP only for position 0 while headBean is set, and every other row is bound from its ListBean.
 * setHeadData puts an empty placeholder at index 0, and refresh adds it back after clearing when a
 * header exists, so list indices match adapter positions. next appends pages after the existing
 * rows.
 */
package com.business.zhi20.v2.view.mine.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.business.zhi20.v2.R
import com.business.zhi20.v2.view.mine.dialog.MedalShareListDialog
import com.example.commonlib.base.BaseActivity
import com.example.commonlib.base.BaseRecyclerAdapter
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean
import com.elvato.commercialcollege.script.setTextHighlight

/**
 * Once header data is set, row 0 is a header slot holding an empty ListBean placeholder and real
 * items start at index 1; before that, real items start at index 0.
 */
class MyMedalAdapter(context: Context?) : BaseRecyclerAdapter<UserMedalBean.DataBean.ListBean>(context, ArrayList()) {
    /**
     * View type ids returned by getItemViewType and checked in onCreateItemView.
     */
    private val TOP = 1
    private val BOTTOM = 2
    private var headBean: UserMedalBean.DataBean.MedalBean? = null
    override fun onCreateItemView(parent: ViewGroup, viewType: Int): View {
        return if (viewType == TOP) { // 头部
            LayoutInflater.from(context).inflate(R.layout.rlv_my_medal_item_top, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.rlv_my_medal_bottom, parent, false)
        }
    }


    override fun onBindItemView(holder: BaseRecyclerAdapter.BaseViewHolder, position: Int) {

        val itemView = holder.itemView

        // The header placeholder carries no data, so row 0 is not bound here while a header is set.
        if (position != 0 || headBean == null) {
            // Because the placeholder occupies index 0, position can index list directly without
            // an offset.
            val bean = list[position]
            val tvMedal = itemView.findViewById<TextView>(R.id.tv_my_medal)
            tvMedal.setTextHighlight(bean.message ?: "", bean.text ?: "", false, ContextCompat.getColor(context, R.color.zhi20_v2_color_4567EB))
            itemView.findViewById<TextView>(R.id.tv_my_medal_time).text = bean.year_month ?: ""

            // Both branches of the test reduce to position == itemCount - 1, so only the last row
            // gets rounded bottom corners. Other rows are reset to white because holders are
            // recycled.
            if (position == 1 && position == itemCount - 1 || (position != 1 && position == itemCount - 1)) {
                itemView.findViewById<LinearLayout>(R.id.lineJlBg).setBackgroundResource(R.drawable.shape_corners_bottom_5)
            } else {
                itemView.findViewById<LinearLayout>(R.id.lineJlBg).setBackgroundResource(R.color.white)
            }

            // The share icon and the text both open sharing for this row's year_month, level and
            // text. The cast requires the adapter to be built with a BaseActivity context.
            itemView.findViewById<ImageView>(R.id.iv_medal_share).setOnClickListener {
                MedalShareListDialog.getInstance().shareOneCard(context as BaseActivity, bean.year_month, bean.level, bean.text)
            }
            itemView.findViewById<TextView>(R.id.tv_my_medal).setOnClickListener {
                MedalShareListDialog.getInstance().shareOneCard(context as BaseActivity, bean.year_month, bean.level, bean.text)
            }

        }
    }

    fun getHeadData(): UserMedalBean.DataBean.MedalBean {
        // Throws NullPointerException until setHeadData has been called.
        return headBean ?: throw NullPointerException()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0 && headBean != null) TOP else BOTTOM
    }


    /**
     * If the header has not been set yet, no placeholder is added here, and setHeadData inserts
     * one later.
     */
    fun refresh(items: List<UserMedalBean.DataBean.ListBean>?) {
        items ?: return
        list.clear()
        if (headBean != null) {
            list.add(UserMedalBean.DataBean.ListBean())
        }
        list.addAll(items)
        notifyDataSetChanged()
    }

    fun next(items: List<UserMedalBean.DataBean.ListBean>?) {
        items ?: return
        // For example, with a placeholder and 10 items (size 11), appending 5 announces rows 11 to
        // 15.
        val startIndex = list.size
        list.addAll(items)
        notifyItemRangeInserted(startIndex, items.size)
    }

    /**
     * Each call inserts a new placeholder at index 0, which shifts every existing row down by one.
     */
    fun setHeadData(headBean: UserMedalBean.DataBean.MedalBean) {
        this.headBean = headBean
        list.add(0, UserMedalBean.DataBean.ListBean())
        notifyItemInserted(0)
    }
}
