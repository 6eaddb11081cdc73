/*
 * Tab title for the MagicIndicator navigator that fades its text colour between mNormalColor and
 * mSelectedColor while the pager scrolls. When selected it switches to selectSize in bold, and
 * when deselected to unSelectSize in normal weight. selectTextState changes both sizes, which take
 * effect at the next select or deselect callback.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Typeface

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ColorTransitionPagerTitleView2(context: Context) : SimplePagerTitleView(context) {

    private var selectSize = 18F
    private var unSelectSize = 16F
    override fun onDeselected(index: Int, totalCount: Int) {
        setTextSize(unSelectSize)
        typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // An enterPercent of 0 gives the normal colour, 1 gives the selected one, and 0.5 lands
        // halfway between.
        setTextColor(ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor))
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        setTextColor(ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor))
    }

    override fun onSelected(index: Int, totalCount: Int) {
        setTextSize(selectSize)
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }


    fun selectTextState(selectSize: Float, unSelectSize: Float) {
        this.selectSize = selectSize
        this.unSelectSize = unSelectSize
    }
}
