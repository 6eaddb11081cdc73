/*
 * Displays one gift message. init inflates the layout, and setData fills the title, tips, image
 * and count from a GiftMessageBean.
 */
package com.elvato.interactiveslives.view.reward

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.elvato.interactiveslives.R
import com.elvato.interactiveslives.bean.GiftMessageBean
import com.elvato.interactiveslives.script.setUrl

import kotlinx.android.synthetic.main.view_get_reward_layout.view.*

class GetRewardView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_get_reward_layout, this, true)
    }


    @SuppressLint("SetTextI18n")
    fun setData(bean: GiftMessageBean) {

        // A null name or null tips shows as empty text.
        tvTitle.text = bean.name ?: ""
        tvInfo.text = bean.giftTips ?: ""
        imgPhoto.setUrl(bean.giftImg)
        // The count gets an "x" prefix, so a giftNum of 3 shows "x3". This literal concatenation
        // is why the lint check is suppressed.
        tvNum.text = "x" + bean.giftNum
    }

}
