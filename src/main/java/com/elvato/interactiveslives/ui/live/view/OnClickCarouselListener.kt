package com.elvato.interactiveslives.ui.live.view

/**
 * 轮播图点击, 同商学院的 OnClickCarouselListener
 */
typealias OnClickCarouselListener = com.elvato.commercialcollege.view.OnClickCarouselListener
