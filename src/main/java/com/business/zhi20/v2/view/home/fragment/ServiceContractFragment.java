/*
 * Hosts the two provider-contract lists, to sign and signed, as pages of a ViewPager tied to a
 * TabLayout. Each page is a ServiceContractListFragment created with the status string that
 * matches its position. The "type" argument picks the opening page when it is a valid index.
 */
package com.business.zhi20.v2.view.home.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.BaseFragment;

/**
 * 服务商管理 - 服务商合同: 待签署("0")、已签署("1")两个页签, 每个页签是一个 ServiceContractListFragment;
 * 参数 "type" 指定打开时的页签。
 */
public class ServiceContractFragment extends BaseFragment {

    /**
     * TITLES and STATUS are parallel, so the tab title at an index and the status passed to that
     * page's fragment share that index; both must keep the same length.
     */
    private static final String[] TITLES = {"待签署", "已签署"};
    private static final String[] STATUS = {"0", "1"};

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_contract, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // The child fragment manager makes the page fragments nested under this fragment. getItem
        // runs only when the pager has no fragment for a position yet.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ServiceContractListFragment.newInstance(STATUS[position]);
            }

            @Override
            public int getCount() {
                return STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The tabs take their labels from getPageTitle and stay in sync with swipes in both
        // directions.
        tabLayout.setupWithViewPager(viewPager);
        int type = getArguments() != null ? getArguments().getInt("type", 0) : 0;
        // An out-of-range or missing type leaves the pager on its first page.
        if (type >= 0 && type < STATUS.length) {
            viewPager.setCurrentItem(type);
        }
    }
}
