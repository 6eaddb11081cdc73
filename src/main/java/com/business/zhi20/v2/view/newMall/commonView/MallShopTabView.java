/*
 * Holds three tab titles mapped to the level3, level4 and level5 groups of a
 * MallRetailShopNestBean and reports the selected group's list through TabClickListener. setData
 * shows only groups with a non-empty list and picks the initial selection; clicks switch selection
 * and report the list again. The listener must be set before setData for the initial report to
 * happen.
 */
package com.business.zhi20.v2.view.newMall.commonView;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.business.zhi20.v2.R;
import com.example.commonlib.httplib.bean.beanresponse.MallRetailShopNestBean;

import java.util.List;

public class MallShopTabView extends FrameLayout implements View.OnClickListener {
    MallShopTabTitleView firstTab, secondTab, thirdTab;
    MallRetailShopNestBean shopNestBean;

    TabClickListener tabClickListener;

    public MallShopTabView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public MallShopTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MallShopTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_mall_shop_tab, this, true);
        firstTab = view.findViewById(R.id.shop_tab_1);
        secondTab = view.findViewById(R.id.shop_tab_2);
        thirdTab = view.findViewById(R.id.shop_tab_3);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case selects its own tab, clears the other two, and reports that tab's list only
        // when both data and listener are set.
        switch (v.getId()) {
            case R.id.shop_tab_1:
                firstTab.setSelect(true);
                secondTab.setSelect(false);
                thirdTab.setSelect(false);
                if (shopNestBean != null && tabClickListener != null) {
                    tabClickListener.callTabData(shopNestBean.level3_combs.combs);
                }
                break;
            case R.id.shop_tab_2:
                firstTab.setSelect(false);
                secondTab.setSelect(true);
                thirdTab.setSelect(false);
                if (shopNestBean != null && tabClickListener != null) {
                    tabClickListener.callTabData(shopNestBean.level4_combs.combs);
                }
                break;
            case R.id.shop_tab_3:
                firstTab.setSelect(false);
                secondTab.setSelect(false);
                thirdTab.setSelect(true);
                if (shopNestBean != null && tabClickListener != null) {
                    tabClickListener.callTabData(shopNestBean.level5_combs.combs);
                }
                break;
        }
    }

    public void setData(MallRetailShopNestBean shopNestBean) {
        this.shopNestBean = shopNestBean;

        // Hiding all three first keeps a group absent from this bean from leaving a tab visible
        // after an earlier bind.
        firstTab.setVisibility(GONE);
        secondTab.setVisibility(GONE);
        thirdTab.setVisibility(GONE);

        // Records whether the level3 tab took the selection, so the level4 tab is selected and
        // reported only when level3 is empty.
        boolean isNotFirst = false;
        if (shopNestBean.level3_combs != null && shopNestBean.level3_combs.combs != null && shopNestBean.level3_combs.combs.size() > 0) {
            firstTab.setVisibility(VISIBLE);
            firstTab.setData(shopNestBean.level3_combs.tab_name, true);
            isNotFirst = true;
            if (tabClickListener != null) {
                tabClickListener.callTabData(shopNestBean.level3_combs.combs);
            }
        }

        if (shopNestBean.level4_combs != null && shopNestBean.level4_combs.combs != null && shopNestBean.level4_combs.combs.size() > 0) {
            secondTab.setVisibility(VISIBLE);
            secondTab.setData(shopNestBean.level4_combs.tab_name, !isNotFirst);
            if (!isNotFirst && tabClickListener != null) {
                tabClickListener.callTabData(shopNestBean.level4_combs.combs);
            }
        }

        // A non-empty level5 always ends selected and deselects the others; with level3 and level5
        // both non-empty the listener is called twice, the level3 list first and the level5 list
        // last.
        if (shopNestBean.level5_combs != null && shopNestBean.level5_combs.combs != null && shopNestBean.level5_combs.combs.size() > 0) {
            thirdTab.setVisibility(VISIBLE);
            thirdTab.setData(shopNestBean.level5_combs.tab_name, true);
            firstTab.setSelect(false);
            secondTab.setSelect(false);
            if (tabClickListener != null) {
                tabClickListener.callTabData(shopNestBean.level5_combs.combs);
            }
        }

    }

    /**
     * Only stores the listener; it does not replay the current selection, so setting it after
     * setData gives no report until a tab is clicked.
     */
    public void setTabClickListener(TabClickListener listener) {
        this.tabClickListener = listener;
    }

    /**
     * Receives the list of the tab that became selected, from setData or from a click.
     */
    public interface TabClickListener {
        void callTabData(List<MallRetailShopNestBean.NestShopBean> list);
    }
}
