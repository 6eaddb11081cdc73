/*
 * Shows the after-sales order list as four tabs, each a MyAfterSalesOrderListFragment whose
 * "status" argument equals its tab index. initView2 adjusts the shared title bar and then calls
 * initView. initView fills the title and fragment lists and hands both to TabLayoutManager, which
 * connects the TabLayout and the ViewPager. The back control finishes the activity, and the search
 * icon only shows a toast.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.fragment.MyAfterSalesOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.tablayoutmanager.TabLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter resolves this path string to the activity, so other modules can open the screen without
 * referencing the class.
 */
@Route(path = "/ck/MyAfterSalesOrderListActivity")
public class MyAfterSalesOrderListActivity extends BaseActivity {
      @BindView(R.id.tv_title)
      TextView mTvTitle;
      @BindView(R.id.iv_top_title_line)
      ImageView iv_top_title_line;
      @BindView(R.id.iv_search_data)
      ImageView iv_search_data;
      @BindView(R.id.order_list_tab_layout)
      TabLayout tabLayout;
      @BindView(R.id.order_list_order_viewpager)
      ViewPager viewPager;

      /**
       * These two lists run in parallel: entry i of tabTitleList labels entry i of fragmentList.
       * Both start empty and are filled by initFragmentArray.
       */
      private List<String> tabTitleList = new ArrayList<>();
      private List<Fragment> fragmentList = new ArrayList<>();

      @Override
      protected void initLayout() {
            setContentView(R.layout.activity_order_goods_list_layout);
      }

      /**
       * initFragmentArray must run before the manager call, because the manager receives both
       * lists and tabTitleList.size() is passed as a count.
       */
      private void initView() {
            initFragmentArray();
            TabLayoutManager.getInstance().setTabTitleData(tabTitleList)
                    .setFragmentData(fragmentList)
                    .initTabLayout(tabLayout)
                    .initViewPager(viewPager)
                    .initAttributes(15, 1f, true, true, true, true, true, R.color.zhi20_v2_color_3, R.color.text_color_2, 0)
                    .initTabLayoutView(activity, fragmentManager, tabTitleList.size(), -1, tabTitleList.size());
      }

      @Override
      protected void initView2(Bundle savedInstanceState) {
            // The shared title bar is reused here: its divider line is hidden and its search icon
            // is shown.
            mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_23));
            iv_top_title_line.setVisibility(View.GONE);
            iv_search_data.setVisibility(View.VISIBLE);
            initView();
      }

      public void initFragmentArray() {
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_158));
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_66));
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_265));
            tabTitleList.add(getResources().getString(R.string.zhi20_v2_name_267));

            // One fragment is made per title, so four titles give fragments with status 0, 1, 2
            // and 3 in tab order; a second call would append four more titles and fragments.
            for (int i = 0; i < tabTitleList.size(); i++) {
                  Bundle bundle = new Bundle();
                  bundle.putInt("status", i);
                  MyAfterSalesOrderListFragment fragment = new MyAfterSalesOrderListFragment();
                  fragment.setArguments(bundle);
                  fragmentList.add(fragment);
            }
      }

      /**
       * Both ids, one from the commonlib module's R, are wired to this method by the binding
       * class, and any other id falls through to default.
       */
      @OnClick({com.example.commonlib.R.id.rlt_back, R.id.iv_search_data})
      public void onClick(View view) {
            switch (view.getId()) {
                  case com.example.commonlib.R.id.rlt_back:
                        finish();
                        break;
                  case R.id.iv_search_data:
                        // The toast uses the App.INSTANCE context, not this activity, and shows
                        // fixed text.
                        Util.showTextBToast2(App.INSTANCE, "搜索");
                        break;
                  default:
                        break;
            }
      }
}
