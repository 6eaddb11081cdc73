/*
 * Serves the given fragments as ViewPager pages through FragmentPagerAdapter, one fragment per
 * position.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * MagicIndicator 配套的 ViewPager 适配器：一页一个 Fragment（标题由 MagicIndicator 显示）
 */
public class MagicIndicatorViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, not copied, so later changes the caller makes to the list show up here.
     */
    private final List<? extends Fragment> fragmentList;

    public MagicIndicatorViewPagerAdapter(FragmentManager fm, List<? extends Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Not null-guarded; with a null list getCount reports 0, so the pager asks for no item.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
