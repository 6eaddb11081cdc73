/*
 * Gives a ViewPager a fixed list of fragments that are already built, through
 * FragmentPagerAdapter. The page count and the page order follow that list.
 */
package com.elvato.interactiveslives.ui.live.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class LiveStreamingPageAdapter(var list: List<Fragment>,
                               fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }
}
