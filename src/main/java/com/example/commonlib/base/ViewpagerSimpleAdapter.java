/*
 * Serves a fixed list of fragments to a ViewPager, one page per fragment, with page titles taken
 * from a parallel list.
 */
package com.example.commonlib.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器：一页一个 Fragment，标题取自 titleList。
 */
public class ViewpagerSimpleAdapter extends FragmentPagerAdapter {

    private final List<? extends Fragment> fragmentList;
    private final List<String> titleList;

    public ViewpagerSimpleAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's fragment instance directly. FragmentPagerAdapter asks for it only
        // when the fragment manager does not already hold that page.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are matched by position and may be fewer than the fragments. For example, 3
        // fragments with 2 titles give page 2 a null title.
        return titleList != null && position < titleList.size() ? titleList.get(position) : null;
    }
}
