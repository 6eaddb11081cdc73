/*
 * Hosts a TabLayout from an inflated layout and links it to a ViewPager supplied by the caller,
 * giving every tab a TabLayoutItemView with a title and a count badge. The chained setters only
 * store values and bindData reads them, so setViewPager, setTitleList and setFragmentList, plus
 * any of setPosition, setAverage and setNumTagBag, must come before it. bindData builds the
 * adapter, lets setupWithViewPager create the tabs, then replaces each tab's view in
 * setUpTabBadge. A selection listener added in init restyles tabs as they change, and
 * updateTabCountTag later changes one tab's badge.
 */
package com.business.zhi20.v2.order.coustomView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.base.ViewpagerSimpleAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListTabLayoutView extends FrameLayout {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private List<String> titleList=new ArrayList<>();
    private List<Fragment> fragmentList=new ArrayList<>();
    /**
     * Index of the page shown first and styled as selected by setUpTabBadge; defaults to 0.
     */
    private int position=0;
    private boolean average=false;
    /**
     * Drawable resource for the badge background; 0 keeps whatever background the item layout
     * gives.
     */
    private int rid=0;

    public OrderListTabLayoutView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public OrderListTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderListTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        View inflate = LayoutInflater.from(context).inflate(R.layout.view_mall_order_list_tabview, this, true);
        tabLayout = inflate.findViewById(R.id.list_tab_layout);
        RecyclerView recyclerView = inflate.findViewById(R.id.list_recycler);
        // The layout's RecyclerView is hidden; only the tab strip is used.
        recyclerView.setVisibility(GONE);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // updateTabView skips tabs without a custom view, such as those just built by
                // setupWithViewPager, so this only acts once setUpTabBadge has run.
                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setUpTabBadge(){
        // Walks one tab per title; the tabs come from setupWithViewPager, so titleList is expected
        // to match the adapter's page count.
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            View view=tabAt.getCustomView();

            if (view!=null){
                ViewParent viewparent = view.getParent();

                // A view can belong to only one parent, so an earlier custom view is detached
                // before the tab gets a new one.
                if (viewparent!=null){
                    ViewGroup viewGroup=(ViewGroup)viewparent;
                    viewGroup.removeView(view);
                }
            }
            TabLayoutItemView itemView=new TabLayoutItemView(getContext());
            itemView.setTitle(titleList.get(i));
            // Each rebuild starts with a hidden badge; counts arrive later through
            // updateTabCountTag.
            itemView.setNumTag(0);
            if (rid!=0){
                itemView.setNumTagBg(rid);
            }
            tabAt.setCustomView(itemView);
        }
        // The listener fired during setupWithViewPager, before any custom views existed, so the
        // starting tab is styled here by hand.
        updateTabView(tabLayout.getTabAt(position),true);
    }

    private void updateTabView(TabLayout.Tab tab, boolean select){
        if (tab!=null && tab.getCustomView()!=null){
            // The cast holds because setUpTabBadge installs only TabLayoutItemView instances as
            // custom views.
            TabLayoutItemView view= (TabLayoutItemView) tab.getCustomView();
            view.setSelectStyle(select);
            tab.setCustomView(view);
        }

    }

    public void bindData(Context context, FragmentManager fragmentManager, int index){
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);

        ViewpagerSimpleAdapter myA=new ViewpagerSimpleAdapter(fragmentManager,fragmentList,titleList);

        viewPager.setAdapter(myA);
        viewPager.setCurrentItem(position);
        // Called after setCurrentItem so the tabs are created with the starting page already
        // selected.
        tabLayout.setupWithViewPager(viewPager);
        // Even mode stretches fixed tabs to share the width; otherwise tabs keep their own width,
        // centred, and scroll.
        if (average){
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            tabLayout.setTabMode(TabLayout.MODE_FIXED);
        }else {
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        setUpTabBadge();
    }

    public OrderListTabLayoutView setAverage(boolean average) {
        this.average = average;
        return this;
    }

    public OrderListTabLayoutView setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public OrderListTabLayoutView setNumTagBag(int rid) {
        this.rid = rid;
        return this;
    }

    public OrderListTabLayoutView setPosition(int position) {
        this.position = position;
        return this;
    }

    public OrderListTabLayoutView setTitleList(List<String> titleList) {
        this.titleList = titleList;
        return this;
    }

    public OrderListTabLayoutView setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    public void updateTabCountTag(int index, int num){
        // An index with no tab, or a call before bindData, gives null here and the update does
        // nothing.
        TabLayout.Tab tabAt = tabLayout.getTabAt(index);

        if (tabAt!=null && tabAt.getCustomView()!=null){
            TabLayoutItemView view=
                    (TabLayoutItemView) tabAt.getCustomView();

            view.setNumTag(num);

            tabAt.setCustomView(view);
        }
    }
}
