/*
 * Holds the content shown for one state of a multiple-type view: texts, images, button settings,
 * an optional view, and optional color and size values.
 */
package com.zq.zlib.view.multipleType.entity

import android.graphics.drawable.Drawable
import android.view.View

data class MultipleTypeDataEntity(
    var title:String,
    var info:String,
    var isShowBt:Boolean,
    var photoDrawable: Drawable?,
    var btText:String,
    var contentView: View?,
    var btDrawable:Drawable?,
    var infoColor:Int?,
    var infoSize:Int?,
    var titleColor:Int?,
    var titleSize:Int?,
    var btColor:Int?
)
