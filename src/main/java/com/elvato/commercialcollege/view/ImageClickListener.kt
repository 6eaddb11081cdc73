/*
 * Forwards a page click to the carousel's listener, if one is set, with the image index.
 */
package com.elvato.commercialcollege.view

import android.view.View

internal class ImageClickListener(private val adapter: ViewPagerAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // For example, position 7 with 3 images reports index 1.
        adapter.carouselView.onClickCarouselListener?.onItemCarouselClickListener(v, position % adapter.carouselView.imgList.size)
    }
}
