/*
 * Same page and title lookup as TabAdapter, but through FragmentStatePagerAdapter.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * TabLayout 配套的 ViewPager 适配器（离开的页面销毁、只保存状态，适合页数多的情况），标题取自 titles
 */
public class TabStateAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabStateAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // The list keeps every fragment instance, so a page's fragment stays referenced after the
        // page is destroyed and is handed back when the pager recreates it.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the last title yields null, for example position 2 when there are two
        // titles.
        return position < titles.size() ? titles.get(position) : null;
    }
}
