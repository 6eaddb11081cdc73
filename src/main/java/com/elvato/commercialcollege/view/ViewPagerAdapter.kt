/*
 * Builds one ImageView per pager position from CarouselView.imgList and wires each to an
 * ImageClickListener for that position. With more than one image the count is Integer.MAX_VALUE
 * and each position maps to an image by modulo, so the pager can keep moving forward. With one
 * image or none, the count is just the list size.
 */
package com.elvato.commercialcollege.view

import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.example.commonlib.commonutil.BitmapUtil
import com.example.commonlib.commonutil.Util
import com.elvato.commercialcollege.R

internal class ViewPagerAdapter(internal val carouselView: CarouselView) : PagerAdapter() {


    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as ImageView)
    }

    override fun getCount(): Int {
        return if (carouselView.imgList.size > 1) Integer.MAX_VALUE else carouselView.imgList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(carouselView.context)
        // Position 5 over three URLs loads imgList[2]; a zero imgFillet skips the rounded-corner
        // call.
        if (carouselView.imgFillet == 0F) {
            BitmapUtil.setGlideImage(imageView, carouselView.imgList[position % carouselView.imgList.size], R.drawable.default_goods)
        } else {
            BitmapUtil.setFilletBitmap(imageView, carouselView.context, carouselView.imgList[position % carouselView.imgList.size], Util.dip2px(carouselView.context, carouselView.imgFillet), R.drawable.default_goods)
        }
        imageView.setOnClickListener(ImageClickListener(this, position))
        container.addView(imageView)
        return imageView
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the ImageView itself, so the key and the page are the same
        // object.
        return view == `object`
    }
}
