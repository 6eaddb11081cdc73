/*
 * Loads a URL into a nullable ImageView through BitmapUtil, doing nothing when either is null.
 */
package com.elvato.interactiveslives.script

import android.widget.ImageView
import com.example.commonlib.commonutil.BitmapUtil
import com.elvato.interactiveslives.R

fun ImageView?.setUrl(url: String?, holderId: Int = R.color.transparent) {
    url ?: return
    this ?: return
    BitmapUtil.setGlideImage(this, url, holderId)
}
