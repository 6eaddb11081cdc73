/*
 * Binds ComingSoonData items into cards whose size is computed from the screen width instead of
 * the layout file. Each bind sets the card's size and margins, loads the item's image with rounded
 * corners, and shows the enrolment tip only for joined items. The rows are inflated without a
 * parent.
 */
package com.elvato.commercialcollege.adapter

import android.content.Context
import android.support.v7.widget.CardView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R
import com.elvato.interactiveslives.ui.live.adapter.BaseRecyclerAdapter
import com.elvato.commercialcollege.bean.ComingSoonData

import java.util.ArrayList

class ClassComingSoonAdapter(context: Context?, list: ArrayList<ComingSoonData>) :
    BaseRecyclerAdapter<ComingSoonData>(context, list) {

    override fun onBaseBindViewHolder(holder: BaseViewHolder, position: Int) {
        val itemView = holder.itemView
        val tipParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // Card is 90% of the screen width; on a 1080px screen that is 972px wide and 374px tall
        // (972 × 0.385 = 374.22, truncated).
        val width = Util.getScreenWidth(context).toFloat().times(0.9f)
        tipParams.width = width.toInt()
        tipParams.height = width.times(0.385f).toInt()
        // Only the first card gets a left margin, so with the right margin on every card the gap
        // between any two cards is 12dp.
        if (position == 0) {
            tipParams.leftMargin = Util.dip2px(context, 12f)
        }
        tipParams.rightMargin = Util.dip2px(context, 12f)
        val cvComingSoon = itemView.findViewById<CardView>(R.id.cvComingSoon)
        cvComingSoon.layoutParams = tipParams
        val customNoticeBean = list!![position]
        val ivTip = itemView.findViewById<ImageView>(R.id.ivComingSoon)
        BitmapUtil.setFilletBitmap(
            ivTip,
            context,
            customNoticeBean.images,
            Util.dip2px(context, 5f),
            R.color.transparent
        )

        // is_join of 0 hides the tip, and any other value shows it.
        itemView.findViewById<TextView>(R.id.tvEnterNameTip).visibility = if (customNoticeBean.is_join == 0) View.GONE else View.VISIBLE

    }

    override fun createItemView(parent: ViewGroup?, viewType: Int): View {
        return View.inflate(context, R.layout.rlv_class_coming_soon_item, null)
    }


}
