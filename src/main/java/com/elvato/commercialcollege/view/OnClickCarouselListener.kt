/*
 * Callback for a tap on a carousel item, passing the tapped view and its position.
 */
package com.elvato.commercialcollege.view

import android.view.View

/**
 * 轮播图点击
 */
interface OnClickCarouselListener {
    fun onItemCarouselClickListener(v: View?, position: Int)
}
