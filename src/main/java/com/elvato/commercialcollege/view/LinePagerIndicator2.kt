/*
 * Configures the library's line indicator as a short rounded bar, 3dp high and 20dp wide with a
 * 1.5dp corner radius, each converted to pixels at construction.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * 商学院 tab 的指示器: 圆角短横线
 */
class LinePagerIndicator2(context: Context) : LinePagerIndicator(context) {

    init {
        setLineHeight(UIUtil.dip2px(context, 3.0).toFloat())
        setLineWidth(UIUtil.dip2px(context, 20.0).toFloat())
        setRoundRadius(UIUtil.dip2px(context, 1.5).toFloat())
    }
}
