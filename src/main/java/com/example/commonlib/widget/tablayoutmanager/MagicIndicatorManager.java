/*
 * Builds a MagicIndicator tab strip over a ViewPager. The chained setters store titles, fragments,
 * badge counts and an optional menu list, and one of three init methods then puts it together.
 * Each init method creates a CommonNavigator, registers a page listener that bolds the selected
 * title, installs the navigator adapter and selects the starting page. The adapter fills
 * simplePagerTitleViewList, and for styles 1 and 4 also badgePagerTitleViewList, as the navigator
 * asks for title views. The updataConrseMarke methods change badges through that list, so they
 * only act after the titles are built. viewPager and magicIndicator must be set before any init
 * method is called.
 */
package com.example.commonlib.widget.tablayoutmanager;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.example.commonlib.R;
import com.example.commonlib.base.ViewpagerSimpleAdapter;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.system_utils.FastClick;
import com.example.commonlib.eventbus.GDImageEditorEvent;
import com.example.commonlib.httplib.bean.beanresponse.MenuBean;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import org.greenrobot.eventbus.EventBus;

/**
 * tab样式
 * 1 无缩放 显示count个数 选中加粗 文字变色 有下划线
 * 2 无缩放 不显示count个数 选中加粗 文字变色 没有下划线
 * 3 有缩放 不显示count个数 选中加粗 文字变色 isAdjustMode时有下划线
 * 4 与1相同
 */
public class MagicIndicatorManager {
    private ViewPager viewPager;
    private MagicIndicator magicIndicator;
    /**
     * Starting page index. The init methods select it, each style bolds the title at this index
     * when building it, and a style 3 click with a menu list overwrites it.
     */
    private int position;
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Badge count per title index, read only by styles 1 and 4 while building title views. A
     * missing, zero or negative entry leaves that badge hidden.
     */
    private List<Integer> countList = new ArrayList<>();
    private CommonNavigator commonNavigator;
    /**
     * Title views in the order the adapter created them, so an entry's index is its page index.
     * The page listeners and the style 3 menu click rely on that order; every init method clears
     * the list first.
     */
    private List<SimplePagerTitleView> simplePagerTitleViewList = new ArrayList<>();
    /**
     * Filled only by styles 1 and 4, so for styles 2 and 3 it stays empty and all badge update
     * methods return without effect.
     */
    private List<BadgePagerTitleView> badgePagerTitleViewList = new ArrayList<>();
    /**
     * Read only by style 3's getIndicator, where it chooses between a fixed-width underline and
     * none. The navigator's own adjust mode is set separately by the init methods from the title
     * count.
     */
    private boolean isAdjustMode = true;
    /**
     * Read by the same index as the titles, so it needs at least as many entries as titleList.
     * When set, its jump_ide values decide bolding in initView and click handling in style 3, and
     * initView skips binding the indicator to the pager.
     */
    private List<MenuBean> menuList;
    /**
     * When true, getTitleWeight widens the tabs at indexes 0 and 3.
     */
    private boolean isTitleWeight;

    public MagicIndicatorManager() {

    }

    /**
     * Each setter stores its argument and returns this, so calls can be chained before an init
     * method. List setters keep the caller's list reference rather than building a new list.
     */
    public MagicIndicatorManager isChangeTitleWeight(boolean isTitleWeight) {
        this.isTitleWeight = isTitleWeight;
        return this;
    }

    public MagicIndicatorManager setMenuBeanList(List<MenuBean> menuList) {
        this.menuList = menuList;
        return this;
    }

    public MagicIndicatorManager setIsAdjustMode(boolean isAdjustMode) {
        this.isAdjustMode = isAdjustMode;
        return this;
    }

    public MagicIndicatorManager setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public MagicIndicatorManager setCountList(List<Integer> countList) {
        this.countList = countList;
        return this;
    }

    public MagicIndicatorManager setTitleList(List<String> titleList) {
        this.titleList = titleList;
        return this;
    }

    public MagicIndicatorManager setMagicIndicator(MagicIndicator magicIndicator) {
        this.magicIndicator = magicIndicator;
        return this;
    }

    public MagicIndicatorManager setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public MagicIndicatorManager setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Applies a whole list of counts in one pass and does nothing unless the list size equals the
     * number of badge views. Only positive counts are written, so a zero leaves a visible badge as
     * it was. Example: [3, 0, 120] shows "3" on tab 0, leaves tab 1 unchanged and shows "99+" on
     * tab 2.
     */
    public void updataConrseMarke(List<Integer> countList) {
        if (countList == null || countList.size() <= 0) {
            return;
        }
        if (countList.size() != badgePagerTitleViewList.size()) {
            return;
        }
        for (int i = 0; i < badgePagerTitleViewList.size(); i++) {
            if (countList.get(i) > 0) {
                // The cast holds because styles 1 and 4 set each badge from an inflated TextView.
                badgePagerTitleViewList.get(i).getBadgeView().setVisibility(View.VISIBLE);
                ((TextView) badgePagerTitleViewList.get(i).getBadgeView()).setText(formatBadgeNumber(countList.get(i)));
            }
        }
    }

    /**
     * A count of zero or less hides the badge. Positions past the last badge are ignored.
     */
    public void updataConrseMarke2(int position, int count) {
        if (count <= 0) {
            // The bounds check comes before hiding, since this early branch skips the range test
            // below.
            if (position < badgePagerTitleViewList.size()) badgePagerTitleViewList.get(position).getBadgeView().setVisibility(View.GONE);
            return;
        }
        if (position >= badgePagerTitleViewList.size()) {
            return;
        }
        // Example: count 150 is formatted as "99+" and the badge is made visible.
        badgePagerTitleViewList.get(position).getBadgeView().setVisibility(View.VISIBLE);
        ((TextView) badgePagerTitleViewList.get(position).getBadgeView()).setText(formatBadgeNumber(count));
    }

    /**
     * Turns the badge at position into a 6dp dot with the prompt drawable, anchored at the
     * content's top-right corner with no offset. Its width and height are written straight into
     * the existing layout params.
     */
    public void updataConrseMarke3(int position) {
        if (position >= badgePagerTitleViewList.size()) {
            return;
        }
        badgePagerTitleViewList.get(position).getBadgeView().setBackgroundResource(R.drawable.shape_circle_prompt);
        badgePagerTitleViewList.get(position).setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 0));
        badgePagerTitleViewList.get(position).setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP,0));

        badgePagerTitleViewList.get(position).getBadgeView().getLayoutParams().width = UIUtil.dip2px(App.INSTANCE, 6);
        badgePagerTitleViewList.get(position).getBadgeView().getLayoutParams().height = UIUtil.dip2px(App.INSTANCE, 6);
        badgePagerTitleViewList.get(position).getBadgeView().setVisibility(View.VISIBLE);


    }
    /**
     * The lists are cleared and a new navigator is created before the empty-title check, so with
     * no titles the method returns without touching the pager or the indicator. Adjust mode, which
     * spreads the tabs over the full width, is only used for five or fewer titles and never for
     * styles 3 and 4. That is the only point where styles 1 and 4 differ.
     */
    public void initView(Context context, FragmentManager fragmentManager, final int style, final float textSize, final int nowColor ,final int endColor) {
        simplePagerTitleViewList.clear();
        badgePagerTitleViewList.clear();
        //1.先创建出对象
        commonNavigator = new CommonNavigator(context);
        if (titleList == null || titleList.size() == 0) {
            return;
        }

        // Example: four titles in style 1 fill the width; six titles scroll, and the style 1 and 2
        // builders then add padding.
        if (titleList.size() <= 5 && style != 3 && style != 4) {
            commonNavigator.setAdjustMode(true);
        }


        //viewpager滑动回调 改变标题字体
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                //预加载页数随已选中的最大位置增长
                int pagerCount = viewPager.getOffscreenPageLimit();
                if (pagerCount < i + 1) {
                    viewPager.setOffscreenPageLimit(i + 1);
                }

                if (simplePagerTitleViewList == null && simplePagerTitleViewList.size() <= 0) {
                    return;
                }


                //先全部变为 默认字体
                for (int p = 0; p < simplePagerTitleViewList.size(); p++) {
                    if (p < simplePagerTitleViewList.size()) {
                        simplePagerTitleViewList.get(p).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

                MLog.e("fffff","onPageSelected=="+i);

                //再选中 加粗字体
                if (i >= 0 && i < simplePagerTitleViewList.size()) {
                    // With a menu list, the "materialsFriends" and "materialsIxsatix" entries stay
                    // normal weight even when selected, and every other entry turns bold.
                    if(menuList != null) {
                        String jumpIde = menuList.get(i).getJump_ide();
                        switch (jumpIde) {
                            case "materialsFriends":
                                simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                break;
                            case "materialsIxsatix":
                                simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                                break;
                            default:
                                simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                break;
                        }
                    }else {
                        simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        viewPager.setAdapter(new MagicIndicatorViewPagerAdapter(fragmentManager, fragmentList));

        setCommonNavigatorAdapter(style, textSize, nowColor,endColor);


        //5.magic_indicator 和commonNavigator扭在一起
        magicIndicator.setNavigator(commonNavigator);

        //6.magic_indicator 和viewPager挂钩
        if(menuList == null) {
            // Without a menu list, the indicator follows pager scrolling. With one, the indicator
            // is not bound, and style 3 clicks move it by calling magicIndicator.onPageSelected
            // directly.
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }

        //7.choiceViewpager 需要 默认选中位置
        if (position >= 0 && position < titleList.size()) {
            // This runs after the adapter is set so the pager has pages to select. An out-of-range
            // position is ignored and the pager stays on its current item.
            viewPager.setCurrentItem(position);
        }

    }

    /**
     * Installs an adapter whose count is the title count and whose title views, indicator and
     * weights depend on style. A style outside 1 to 4 yields null title views and no indicator.
     */
    private void setCommonNavigatorAdapter(final int style, final float textSize, final int nowColor ,final int endColor) {
        if (commonNavigator == null) {
            return;
        }
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //页码不为负值  否则就包错
                if (style == 1 || style == 4) {
                    ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                    simplePagerTitleViewList.add(simplePagerTitleView);

                    simplePagerTitleView.setText(titleList.get(index));
                    simplePagerTitleView.setTextSize(textSize);
                    simplePagerTitleView.setNormalColor(endColor);
                    simplePagerTitleView.setSelectedColor(nowColor);

                    // Bolds the starting title while it is built, rather than waiting for a
                    // page-selected callback.
                    if (position == index) {
                        simplePagerTitleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗字体
                    }

                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(index);
                        }
                    });


                    BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                    badgePagerTitleViewList.add(badgePagerTitleView);

                    badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                    TextView badgeTextView = (TextView) LayoutInflater.from(context).inflate(R.layout.college_simple_count_badge_layout, null);
                    String text = "";
                    // Example: counts [5, 0] with three titles show "5" on tab 0 and hide the
                    // badge on tab 1 (zero) and on tab 2 (no entry).
                    if (countList == null || countList.size() <= 0) {//没有图标
                        badgeTextView.setVisibility(View.GONE);
                    } else if (index < countList.size() && countList.get(index) > 0) {
                        badgeTextView.setVisibility(View.VISIBLE);
                        text = formatBadgeNumber(countList.get(index));
                    } else {
                        badgeTextView.setVisibility(View.GONE);
                    }

                    badgeTextView.setText(text);
                    badgePagerTitleView.setBadgeView(badgeTextView);
                    // The negative x offset pulls the badge 3dp back inside the content's right
                    // edge.
                    badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(App.INSTANCE, 3)));
                    badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));

                    // Padding is added only when the strip scrolls. Each tab gets 5dp at its
                    // start, and the last tab also gets 5dp at its end so it does not touch the
                    // strip's edge.
                    if(!commonNavigator.isAdjustMode()) {
                        badgePagerTitleView.setPaddingRelative(UIUtil.dip2px(App.INSTANCE, 5), 0, 0, 0);
                        if (index == titleList.size() - 1) {
                            badgePagerTitleView.setPaddingRelative(UIUtil.dip2px(App.INSTANCE, 5), 0, UIUtil.dip2px(App.INSTANCE, 5), 0);
                        }
                    }
                    // Keeps the badge when its tab is selected, so a badge is hidden only through
                    // updataConrseMarke2 with a count of zero or less.
                    badgePagerTitleView.setAutoCancelBadge(false);
                    badgePagerTitleView.offsetLeftAndRight(UIUtil.dip2px(App.INSTANCE, 12));
                    return badgePagerTitleView;
                } else if (style == 2) {
                    ColorFlipPagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                    simplePagerTitleViewList.add(simplePagerTitleView);

                    simplePagerTitleView.setText(titleList.get(index));
                    simplePagerTitleView.setTextSize(textSize);
                    simplePagerTitleView.setNormalColor(endColor);
                    simplePagerTitleView.setSelectedColor(nowColor);
                    if(!commonNavigator.isAdjustMode()){  //由总数控制 ==5个以内就直接不会滑动了
                        // Scrolling style 2 tabs are spaced 30dp apart, and the last tab gets 30dp
                        // at its end as well.
                        simplePagerTitleView.setPaddingRelative(UIUtil.dip2px(App.INSTANCE,30),0,0,0);
                        if(index == titleList.size() - 1){
                            simplePagerTitleView.setPaddingRelative(UIUtil.dip2px(App.INSTANCE,30),0,UIUtil.dip2px(App.INSTANCE,30),0);
                        }
                    }

                    if (position == index) {
                        simplePagerTitleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗字体
                    }
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            viewPager.setCurrentItem(index);
                        }
                    });
                    return simplePagerTitleView;
                } else if (style == 3) {
                    ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                    simplePagerTitleViewList.add(simplePagerTitleView);

                    simplePagerTitleView.setText(titleList.get(index));
                    simplePagerTitleView.setTextSize(textSize);
                    simplePagerTitleView.setNormalColor(endColor);
                    simplePagerTitleView.setSelectedColor(nowColor);
                    // Style 3 never uses adjust mode, so it always pads 15dp on both sides,
                    // leaving room for the 1.15x scale-up.
                    simplePagerTitleView.setPadding(UIUtil.dip2px(context,15),0,UIUtil.dip2px(context,15),0);

                    if (position == index) {
                        simplePagerTitleViewList.get(position).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗字体
                    }
                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            MLog.e("fffff","点击" +titleList.get(index));

                            // With a menu list, a click does not change the pager page. The two
                            // special jump_ide values only post a GDImageEditorEvent. Any other
                            // value posts the event, stores the index as position, clears the
                            // title list and rebuilds the navigator so the new titles are appended
                            // in order with the clicked one bold. It then moves the unbound
                            // indicator to that index. All three branches act only when
                            // FastClick.isFastClick() returns true.
                            if (menuList != null) {
                                String jumpIde = menuList.get(index).getJump_ide();
                                switch (jumpIde) {
                                    case "materialsFriends":
                                        if (FastClick.isFastClick()) {
                                            EventBus.getDefault().post(new GDImageEditorEvent(menuList.get(index).getJump_ide()));
                                        }
                                        break;
                                    case "materialsIxsatix":
                                        if (FastClick.isFastClick()) {
                                            EventBus.getDefault().post(new GDImageEditorEvent(menuList.get(index).getJump_ide()));
                                        }

                                        break;
                                    default://不是特殊跳转的
                                        MLog.e("fffff","setCurrentItem=="+index);
                                        if (FastClick.isFastClick()) {//防止多次点击的
                                            EventBus.getDefault().post(new GDImageEditorEvent(menuList.get(index).getJump_ide()));
                                            position = index;
                                            // The list must be emptied before
                                            // notifyDataSetChanged. Otherwise the rebuilt views
                                            // would be appended after the old ones, and lookups by
                                            // page index would hit stale views.
                                            simplePagerTitleViewList.clear();
                                            commonNavigator.notifyDataSetChanged();
                                            magicIndicator.onPageSelected(index);
                                        }
                                        break;
                                }
                            } else {
                                viewPager.setCurrentItem(index);
                            }

                        }
                    });
                    return simplePagerTitleView;
                }
                return null;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (style == 1 || style == 4) {
                    // Styles 1 and 4 draw a 2dp underline as wide as the title text, with 1dp
                    // rounded ends. The accelerate and decelerate interpolators let its leading
                    // and trailing edges move at different speeds, so it stretches during a swipe.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                    indicator.setLineHeight(UIUtil.dip2px(context, 2));//设置线条高度

                    indicator.setRoundRadius(UIUtil.dip2px(context, 1));

                    indicator.setStartInterpolator(new AccelerateInterpolator());
                    indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                    indicator.setColors(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_3));
                    return indicator;
                } else if (style == 2) {
                    return null;
                } else if (style == 3) {
                    // Style 3 shows a fixed 15dp underline only when isAdjustMode is true;
                    // otherwise it returns null and no indicator is drawn.
                    if (isAdjustMode) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                        indicator.setLineHeight(UIUtil.dip2px(context, 2));//设置线条高度

                        indicator.setLineWidth(UIUtil.dip2px(context, 15));//设置宽度
                        indicator.setRoundRadius(UIUtil.dip2px(context, 1));

                        indicator.setStartInterpolator(new AccelerateInterpolator());
                        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                        indicator.setColors(App.INSTANCE.getResources().getColor(R.color.zhi20_v2_color_3));
                        return indicator;
                    } else {
                        return null;
                    }

                }
                return null;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                //需要改变权重时 第一个和第四个占比大一点
                if (isTitleWeight) {
                    // Example: with five titles the weights are 1.3, 1, 1, 1.3, 1, a total of 5.6,
                    // so tab 0 takes 1.3/5.6, about 23% of the width. Weights take effect in
                    // adjust mode.
                    if (index == 0 || index == 3) {
                        return 1.3f;
                    } else {
                        return 1.0f;
                    }
                }
                return super.getTitleWeight(context, index);
            }
        });
    }

    /**
     * Same steps as initView, with three differences. The pager gets a ViewpagerSimpleAdapter
     * built with the titles. The indicator is always bound to the pager. The page listener only
     * moves the bold typeface, with no menu rule and no growing offscreen limit.
     */
    public void initOneView(Context context, FragmentManager fragmentManager, final int style, final float textSize, final int nowColor,final int endColor) {
        simplePagerTitleViewList.clear();
        badgePagerTitleViewList.clear();
        //1.先创建出对象
        commonNavigator = new CommonNavigator(context);
        if (titleList == null || titleList.size() == 0) {
            return;
        }
        if (titleList.size() <= 5 && style != 3 && style != 4) {
            commonNavigator.setAdjustMode(true);
        }




        //viewpager滑动回调 改变标题字体
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (simplePagerTitleViewList == null && simplePagerTitleViewList.size() <= 0) {
                    return;
                }
                //先全部变为 默认字体
                for (int p = 0; p < simplePagerTitleViewList.size(); p++) {
                    if (p < simplePagerTitleViewList.size()) {
                        simplePagerTitleViewList.get(p).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }

                //再选中 加粗字体
                if (i >= 0 && i < simplePagerTitleViewList.size()) {
                    simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        viewPager.setAdapter(new ViewpagerSimpleAdapter(fragmentManager, fragmentList, titleList));

        setCommonNavigatorAdapter(style, textSize, nowColor,endColor);

        //5.magic_indicator 和commonNavigator扭在一起
        magicIndicator.setNavigator(commonNavigator);

        //6.magic_indicator 和viewPager挂钩
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //7.choiceViewpager 需要 默认选中位置
        if (position >= 0 && position < titleList.size()) {
            viewPager.setCurrentItem(position);
        }

        // Fixes the offscreen limit at one page on each side of the current page.
        viewPager.setOffscreenPageLimit(1);

    }

    /**
     * 初始化 主要是一些标签的配置
     * 无fragment
     */
    public void initNotAdapterView(Context context, FragmentManager fragmentManager, final int style, final float textSize, final int nowColor ,final int endColor) {
        // Never sets a pager adapter, so the pager must already have one before this call. Only
        // style 3 is excluded from adjust mode here, so style 4 with five or fewer titles also
        // fills the width.
        simplePagerTitleViewList.clear();
        badgePagerTitleViewList.clear();
        //1.先创建出对象
        commonNavigator = new CommonNavigator(context);
        if (titleList == null || titleList.size() == 0) {
            return;
        }

        if (titleList.size() <= 5 && style != 3) {
            commonNavigator.setAdjustMode(true);
        }


        //viewpager滑动回调 改变标题字体
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (simplePagerTitleViewList == null && simplePagerTitleViewList.size() <= 0) {
                    return;
                }
                //先全部变为 默认字体
                for (int p = 0; p < simplePagerTitleViewList.size(); p++) {
                    if (p < simplePagerTitleViewList.size()) {
                        simplePagerTitleViewList.get(p).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }
                }
                //再选中 加粗字体
                if (i >= 0 && i < simplePagerTitleViewList.size()) {
                    simplePagerTitleViewList.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        setCommonNavigatorAdapter(style, textSize, nowColor,endColor);

        //5.magic_indicator 和commonNavigator扭在一起
        magicIndicator.setNavigator(commonNavigator);

        //6.magic_indicator 和viewPager挂钩
        ViewPagerHelper.bind(magicIndicator, viewPager);

        //7.choiceViewpager 需要 默认选中位置
        if (position >= 0 && position < titleList.size()) {
            viewPager.setCurrentItem(position);
        }
        // Keeps every page alive. Example: six titles set the limit to 6.
        viewPager.setOffscreenPageLimit(titleList.size());

    }

    /**
     * 格式化显示 小于等于0不显示，100及以上显示为99+
     */
    private String formatBadgeNumber(int badgeNumber) {
        if (badgeNumber <= 0) {
            return "";
        } else if (badgeNumber < 100) {
            return Integer.toString(badgeNumber);
        } else {
            return "99+";
        }
    }

    /**
     * Returns the navigator from the most recent init call, or null if no init method has been
     * called yet.
     */
    public CommonNavigator getCommonNavigator() {
        return commonNavigator;
    }
}
