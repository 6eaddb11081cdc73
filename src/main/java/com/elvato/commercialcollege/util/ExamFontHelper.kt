/*
 * Scales a base font size up by ten percent per level, so level 2 on 20 gives 24.
 */
package com.elvato.commercialcollege.util

class ExamFontHelper {

    companion object {
        fun fontSizeLevelToSize(level:Int,baseSize:Int):Int{
            return if (level <= 0) {
                baseSize
            } else {
                (baseSize + (baseSize * (level / 10f))).toInt()
            }
        }
    }
}
