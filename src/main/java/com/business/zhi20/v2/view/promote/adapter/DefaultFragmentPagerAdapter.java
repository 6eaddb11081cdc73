/*
 * Serves a caller-supplied list of fragments to a ViewPager: the page count is the list size, and
 * page n is the fragment at index n.
 */
package com.business.zhi20.v2.view.promote.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class DefaultFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference; getCount and getItem read it directly on every call.
     */
    List<? extends Fragment> fragments;

    public DefaultFragmentPagerAdapter(FragmentManager fm, List<? extends Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
