/*
 * Wires a ViewPager of fragments to a support TabLayout and gives each tab a custom view with a
 * title, an underline and a badge. Callers chain initViewPager, initTabLayout, initAttributes and
 * the three data setters, then call initTabLayoutView last, because it reads those fields to pick
 * the tab mode, install a pager adapter over the fragment and title lists, and build the tab
 * views. The selected look (color, weight, underline, scale-up) is applied to the default position
 * during setup, and later by a selection listener that reverses it on the tab being left.
 * TabViewHolder caches child views on each custom view, so both paths reach the same badge.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.example.commonlib.R;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;

public class TabLayoutManager {


    private Context context;
    private TabViewHolder tabViewHolder;
    private ViewPager viewPager;
    private int position;   //设置默认选中的position 默认是第一个
    private int fontColor;//选中字体颜色
    private int unFontColor;//未选中字体颜色
    /**
     * Target scale of the selected tab; 1 means no growth, while 1.2 grows it by a fifth.
     */
    private float scale;//缩放比例
    private boolean isBold;//是否加粗
    private boolean isAreUnderline;//是否显示下划线
    /**
     * A flag, not a color: true makes initTabLayoutView paint the indicator transparent.
     */
    private boolean tabIndicatorColor;//是否隐藏tab指示器
    private int size;//设置字体大小
    private boolean isStateAdapter;//是否使用FragmentStatePagerAdapter
    private boolean isUseNativeTabLayout;//是否使用原生TabLayout
    /**
     * May be null or empty, in which case every badge shows 0; otherwise it needs an entry for
     * each title index.
     */
    private List<Integer> mBadgeCountList = new ArrayList<>();//角标数量
    private List<String> mTabTitles = new ArrayList<>();//tab选项 名称
    private List<Fragment> mFragmentArrays = new ArrayList<>();//fragment
    private TabLayout tabLayout;
    /**
     * Filled by setTabView in tab order and cleared first, so repeated setup does not append
     * duplicates.
     */
    private List<Badge> badgeViews = new ArrayList<>();

    //每次调用都会创建新的实例
    public static TabLayoutManager getInstance() {
        return new TabLayoutManager();
    }


    //绑定ViewPager
    public TabLayoutManager initViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    //绑定TabLayout
    public TabLayoutManager initTabLayout(View tabLayout) {
        // The cast throws ClassCastException if the view is not a TabLayout.
        this.tabLayout = (TabLayout) tabLayout;
        return this;
    }

    //初始化属性
    public TabLayoutManager initAttributes(int size, float scale, boolean isBold,
                                           boolean isAreUnderline, boolean tabIndicatorColor, boolean isStateAdapter, boolean isUseNativeTabLayout,
                                           int fontColor, int unFontColor, int position) {
        this.size = size;
        this.scale = scale;
        this.isBold = isBold;
        this.isAreUnderline = isAreUnderline;
        this.position = position;
        this.tabIndicatorColor = tabIndicatorColor;
        this.fontColor = fontColor;
        this.unFontColor = unFontColor;
        this.isStateAdapter = isStateAdapter;
        this.isUseNativeTabLayout = isUseNativeTabLayout;
        return this;
    }

    //加载tabLayout视图
    public void initTabLayoutView(Context context, FragmentManager manager, int tabCount, int width, int offscreenPageLimit) {
        // Delegates with isSwitch false, so a width-bound bar with five or fewer tabs uses fixed
        // mode.
        initTabLayoutView(context, manager, tabCount, width, offscreenPageLimit, false);
    }

    //加载tabLayout视图
    public void initTabLayoutView(Context context, FragmentManager manager, int tabCount, int width, int offscreenPageLimit, boolean isSwitch) {
        this.context = context;
        // Mutates the existing layout params in place, so the TabLayout must already have params.
        tabLayout.getLayoutParams().width = width;
        tabLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        if (tabIndicatorColor) {
            tabLayout.setSelectedTabIndicatorColor(Color.TRANSPARENT);
        }
        // A WRAP_CONTENT width leaves the tab mode as the layout declares it; otherwise tabCount 4
        // gives fixed mode, while tabCount 6 or isSwitch true gives scrollable.
        if (width != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (tabCount <= 5 && !isSwitch) {
                Util.reflex(tabLayout, Util.dip2px(App.INSTANCE, 0f), Util.dip2px(App.INSTANCE, 0f));
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
        }
        // The adapter gets the list references held now, so setFragmentData and setTabTitleData
        // must be called before this method.
        if (!isStateAdapter) {
            viewPager.setAdapter(new TabAdapter(manager, mFragmentArrays, mTabTitles));
        } else {
            viewPager.setAdapter(new TabStateAdapter(manager, mFragmentArrays, mTabTitles));
        }
        viewPager.setOffscreenPageLimit(offscreenPageLimit);
        // setupWithViewPager creates the tabs from the adapter, so setTabView must run after it
        // for getTabAt to find them.
        tabLayout.setupWithViewPager(viewPager);
        setTabView();
    }


    //绑定fragment数据
    public TabLayoutManager setFragmentData(List<Fragment> data) {
        // Stores the caller's list reference itself, so later changes to that list reach the
        // adapter built from it.
        this.mFragmentArrays = data;
        return this;
    }

    //绑定fragment的title
    public TabLayoutManager setTabTitleData(List<String> data) {
        this.mTabTitles = data;
        return this;
    }

    //绑定fragment的角标数据
    public TabLayoutManager setCountListData(List<Integer> data) {
        this.mBadgeCountList = data;
        return this;
    }

    /**
     * Returns the live list, whose contents are replaced on each setTabView run.
     */
    public List<Badge> getBadgeViews() {
        return badgeViews;
    }

    //设置tabView
    private void setTabView() {
        tabViewHolder = null;
        badgeViews.clear();
        // Iterates by title count and returns at the first index with no tab, leaving later titles
        // without custom views or a listener.
        for (int i = 0; i < mTabTitles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt == null) return;
            tabAt.setCustomView(R.layout.tablayout_tab1_layout);
            // A freshly inflated custom view has no tag, so this builds a new holder and badge and
            // tags the view.
            tabViewHolder = new TabViewHolder(tabAt.getCustomView());
            badgeViews.add(tabViewHolder.badge);
            tabViewHolder.tabName.setText(mTabTitles.get(i));
            // A size of 0 keeps the text size from the layout.
            if (size != 0) {
                tabViewHolder.tabName.setTextSize(size);
            }
            if (mBadgeCountList != null && mBadgeCountList.size() > 0) {
                tabViewHolder.badge.setBadgeNumber(mBadgeCountList.get(i));
            } else {
                tabViewHolder.badge.setBadgeNumber(0);
            }
            //判断是否是默认选中
            if (i == position) {
                // The listener is not registered yet, so the default tab is styled here with the
                // same steps onTabSelected uses.
                tabAt.getCustomView().setSelected(true);
                tabViewHolder.tabName.setTextColor(context.getResources().getColor(fontColor));
                tabViewHolder.tabName.setTypeface(isBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                tabViewHolder.tabLine.setVisibility(isAreUnderline ? View.VISIBLE : View.INVISIBLE);
                // Grows from 1 to scale, for example to 1.2 over 500 ms.
                setScaleAnimatorSet(tabAt.getCustomView(), scale);
            } else {//未选中
                tabAt.getCustomView().setSelected(false);
                tabViewHolder.tabName.setTextColor(context.getResources().getColor(unFontColor));
                tabViewHolder.tabLine.setVisibility(View.INVISIBLE);
            }
            //默认选中位置
            viewPager.setCurrentItem(position);
        }

        // Each callback builds a holder from the tab's custom view; since setTabView tagged that
        // view, the holder just copies the cached children.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view are ignored.
                if (tab.getCustomView() == null) return;
                //选中
                tab.getCustomView().setSelected(true);
                tabViewHolder = new TabViewHolder(tab.getCustomView());
                tabViewHolder.tabName.setTextColor(context.getResources().getColor(fontColor));
                tabViewHolder.tabName.setTypeface(isBold ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.defaultFromStyle(Typeface.NORMAL));
                tabViewHolder.tabLine.setVisibility(isAreUnderline ? View.VISIBLE : View.INVISIBLE);
                setScaleAnimatorSet(tab.getCustomView(), scale);
                // Moves the pager to the selected tab's index.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tab.getCustomView() 可能为null
                if (tab.getCustomView() == null) return;
                //未选中
                tab.getCustomView().setSelected(false);
                tabViewHolder = new TabViewHolder(tab.getCustomView());
                tabViewHolder.tabName.setTextColor(context.getResources().getColor(unFontColor));
                // The weight is reset to normal whatever isBold is.
                tabViewHolder.tabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabViewHolder.tabLine.setVisibility(View.INVISIBLE);
                // Reverses the grow animation; it always starts from scale, not from the view's
                // current size.
                setUnScaleAnimatorSet(tab.getCustomView(), scale);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    //item缩放 增加大小动画
    public void setScaleAnimatorSet(View view, float x) {
        // Both axes animate together for 500 ms on a decelerating curve and end at x.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1f, x);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1f, x);
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(animatorX).with(animatorY);
        set.start();
    }


    //item缩放 减小大小动画
    public void setUnScaleAnimatorSet(View view, float x) {
        // Mirror of setScaleAnimatorSet, ending at the natural size of 1.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", x, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", x, 1f);
        set.setDuration(500);
        set.setInterpolator(new DecelerateInterpolator());
        set.play(animatorX).with(animatorY);
        set.start();
    }
}
