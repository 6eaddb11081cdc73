/*
 * Supplies a ViewPager with a fixed list of fragments and titles, and builds custom tab views that
 * show a red count badge. The title, fragment and badge lists are read by the same page position,
 * so entry i of each list belongs to page i. getTabItemView reads the badge-count list, which only
 * the five-argument constructor sets.
 */
package com.business.zhi20.v2.view.store.tickets.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.zhi20.v2.R;
import com.example.commonlib.widget.custom.BadgeView;

import java.util.List;

public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> mFragmentList;
    private List<String> mPageTitleList;
    private List<Integer> mBadgeCountList;

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> pageTitleList) {
        super(fm);
        mContext = context;
        mFragmentList = fragmentList;
        mPageTitleList = pageTitleList;
    }

    public SimpleFragmentPagerAdapter(Context context, FragmentManager fm, List<Fragment> fragmentList, List<String> pageTitleList,List<Integer> badgeCountList) {
        super(fm);
        mContext = context;
        mFragmentList = fragmentList;
        mPageTitleList = pageTitleList;
        mBadgeCountList = badgeCountList;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPageTitleList.get(position);
    }

    /**
     * Inflates one tab, sets its title, then attaches a BadgeView to the placeholder view. A count
     * of 5 gives margin -16 and text "5", and 120 gives margin -36 and text "99+".
     */
    public View getTabItemView(int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tab_layout_item, null);
        TextView textView = view.findViewById(R.id.textview);
        textView.setText(mPageTitleList.get(position));
        // badgeview
        View target = view.findViewById(R.id.badgeview_target);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) target.getLayoutParams();
        layoutParams.leftMargin = (mBadgeCountList.get(position) < 100?-16:-36);
        target.setLayoutParams(layoutParams);
        BadgeView badgeView = new BadgeView(mContext);
        badgeView.setTargetView(target);
        badgeView.setBadgeMargin(0, 0, 0, 0);//设置间距
        badgeView.setTextSize(8);
        // The drawable depends on the digit count of the raw number: 7 uses shape_circle_red_1,
        // while 42 or 150 use shape_circle_red_2.
        badgeView.setBackgroundResource(mBadgeCountList.get(position).toString().length() == 1?R.drawable.shape_circle_red_1:R.drawable.shape_circle_red_2);
        badgeView.setText(formatBadgeNumber(mBadgeCountList.get(position)));
        return view;
    }

    /**
     * Returns null for zero or negative counts, the number itself below 100, and "99+" from 100
     * up.
     */
    public static String formatBadgeNumber(int num){
        if(num <= 0){
            return null;
        }else if(num < 100){
            return Integer.toString(num);
        }else{
            return "99+";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // pages are intentionally never destroyed
    }
}
