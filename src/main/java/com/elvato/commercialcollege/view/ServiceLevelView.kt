/*
 * Shows a small level tag whose white 10sp text and padding are fixed once in init. setLevel then
 * supplies the label text and a background resource that LevelTagUtil picks from the three level
 * numbers.
 */
package com.elvato.commercialcollege.view

import android.content.Context
import android.graphics.Color
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet
import android.util.TypedValue
import com.example.commonlib.commonutil.LevelTagUtil
import com.example.commonlib.commonutil.Util

class ServiceLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        setTextColor(Color.WHITE)
        setPadding(
            Util.dip2px(context, 5f), Util.dip2px(context, 2f), Util.dip2px(context, 5f),
            Util.dip2px(context, 2f)
        )
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
    }
    /**
     * Only name reaches the text; the three numbers serve solely to choose the background.
     */
    fun setLevel(userType:Int, retail_level:Int, level_id:Int, name:String) {
        text = name
        setBackgroundResource(LevelTagUtil.getInstance().getLevelResId(userType, retail_level, level_id))
    }
}
