/*
 * Shows refund or return requests as tabbed lists, with the list kind taken from the launching
 * intent's type. The first four tabs are the same for each type, and TYPE_KA adds a fifth; each
 * tab is a SupplierReturnsFragment built with its index as status and the screen's type.
 * MagicIndicatorManager ties the tab indicator, ViewPager and fragments together. Fragments report
 * unread counts back through MOnUnreadListener to badge their tab. A RefundKaForwardEventBean on
 * EventBus refreshes only the tab currently shown.
 */
package com.business.zhi20.v2.view.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.activity.AllOrderListSearchActivity;
import com.business.zhi20.v2.view.refund.coustomview.OnUnReadCountListener;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *供应商 退货列表
 *  通过传递的type区分供应商列表还是KA列表
 */
@Route(path = "/ck/my_refund_supplier_list")
public class SupplierReturnsApplyActivity extends BaseActivity {

    public final static int TYPE_SUPPLIER = 1;  //自己订单的退货申请列表
    public final static int TYPE_KA       = 2;  //KA生成的退货申请列表

    @BindView(R.id.tv_title)
    TextView                    mTvTitle;

    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;


    @BindView(R.id.iv_search_data)
    ImageView iv_search_data;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;

    /**
     * Read in initView2 and defaults to 0 when absent; any value other than TYPE_KA gives four
     * tabs.
     */
    private int type;
    private MagicIndicatorManager magicIndicatorManager;
    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private void initView() {
        //初始化FragmentArray
        initFragmentArray();
        // Tab text is 14 by default and 13 when the fifth KA tab is present.
        float textSize = 14;
        if (type == TYPE_KA) {
            textSize = 13f;
        }
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, textSize, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    /**
     * Carries a tab index so a fragment's unread count updates the badge on its own tab.
     */
    class MOnUnreadListener implements OnUnReadCountListener {
        int position;

        public MOnUnreadListener(int position) {
            this.position = position;
        }

        @Override
        public void onUnRead(int unRead) {
            if (position == 0) {  //全部没有
                return;
            }
            magicIndicatorManager.updataConrseMarke2(position, unRead);
        }
    }



    /**
     * type should be TYPE_SUPPLIER or TYPE_KA; it is passed unchanged to every tab fragment.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, SupplierReturnsApplyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_refund_1));
        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.GONE);

        // Must be read before initView, because initFragmentArray uses it to choose the tabs and
        // their arguments.
        type = getIntent().getIntExtra("type", 0);
        initView();
    }

    //初始化数据
    public void initFragmentArray() {
        // Clearing first keeps a repeated call from adding duplicate tabs and fragments.
        tabTitleList.clear();
        fragmentList.clear();


        tabTitleList.add("全部");
        tabTitleList.add("待审核");
        tabTitleList.add("已同意");
        tabTitleList.add("已拒绝");
        if (type == TYPE_KA) {
            tabTitleList.add("转发审核");
        }

        for (int i = 0; i < tabTitleList.size(); i++) {
            Bundle bundle = new Bundle();
            // The tab index is the status: 0 all, 1 pending, 2 agreed, 3 rejected and, for KA
            // only, 4 forwarded review.
            bundle.putInt("status", i);
            bundle.putInt("type", type);
            SupplierReturnsFragment fragment = new SupplierReturnsFragment();
            fragment.setArguments(bundle);
            fragment.setOnUnReadCountListener(new MOnUnreadListener(i));
            fragmentList.add(fragment);
        }

    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                // The search icon is hidden in initView2, so this branch runs only if that icon is
                // shown again.
                AllOrderListSearchActivity.open(this, AllOrderListSearchActivity.OrderType.CLIENT_RETAIL_REPLENISHMENT_ORDER);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }

    /**
     * 更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(RefundKaForwardEventBean eventBean) {
        // Refreshes only the visible tab; the others keep their data until they next load.
        if (eventBean != null && eventBean.isUpdate && viewPager != null) {
            int action = viewPager.getCurrentItem();
            // The cast holds because initFragmentArray only adds SupplierReturnsFragment, and the
            // bound check guards an index past the list.
            if (action < fragmentList.size()) {
                SupplierReturnsFragment fragment = (SupplierReturnsFragment) fragmentList.get(action);
                fragment.refresh();
            }
        }
    }

}
