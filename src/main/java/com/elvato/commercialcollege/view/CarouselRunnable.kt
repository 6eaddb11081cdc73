/*
 * Moves the carousel pager to its next page, then reposts itself every 3000 ms.
 */
package com.elvato.commercialcollege.view

internal class CarouselRunnable(private val carouselView: CarouselView) : Runnable {

    override fun run() {
        carouselView.mViewPager.setCurrentItem(carouselView.nextSelectPage)//切换到下一页
        carouselView.handler.postDelayed(this, 3000)
    }
}
