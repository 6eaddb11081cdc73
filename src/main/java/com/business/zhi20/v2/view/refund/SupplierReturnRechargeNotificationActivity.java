/*
 * Hosts three fragments of recharge-notification lists behind a tab indicator and a ViewPager, and
 * passes each fragment its tab index as a status argument. At startup initView2 registers with
 * EventBus, sets the title and builds the tabs. Fragments report unread counts back through
 * per-tab listeners, which update badges on the indicator. A RefundKaForwardEventBean with
 * isUpdate set refreshes only the fragment on screen, and onDestroy unregisters from the bus.
 */
package com.business.zhi20.v2.view.refund;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.R;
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
 * The router path opens this screen, and so does launch, which starts it with no extras.
 */
@Route(path = "/ck/my_refund_recharge_list")
public class SupplierReturnRechargeNotificationActivity extends BaseActivity {
   @BindView(R.id.tv_title)
   TextView mTvTitle;
   @BindView(R.id.order_list_tab_layout)
   MagicIndicator magicIndicator;
   @BindView(R.id.order_list_order_viewpager)
   ViewPager viewPager;
   /**
    * Created in initView; the unread listeners read it, so it must be set before any fragment
    * reports a count.
    */
   private MagicIndicatorManager magicIndicatorManager;
   // 标题对应的栏目
   private List<String> tabTitleList = new ArrayList<>();
   // 栏目对应的fragment
   private List<Fragment> fragmentList = new ArrayList<>();

   private void initView() {
      initFragmentArray();
      magicIndicatorManager = new MagicIndicatorManager();
      // Selects tab 0 first and hands both lists to the manager, so initFragmentArray must have
      // filled them before this call.
      magicIndicatorManager.setMagicIndicator(magicIndicator)
            .setViewPager(viewPager)
            .setTitleList(tabTitleList)
            .setFragmentList(fragmentList)
            .setPosition(0)
            .initView(activity, fragmentManager, 1, 14.0F, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
   }

   public static void launch(Context context) {
      Intent intent = new Intent(context, SupplierReturnRechargeNotificationActivity.class);
      context.startActivity(intent);
   }

   @Override
   protected void initView2(Bundle savedInstanceState) {
      // The guard stops a repeated initView2 from registering twice, which EventBus rejects with
      // an exception.
      if (!EventBus.getDefault().isRegistered(this))
         EventBus.getDefault().register(this);
      mTvTitle.setText("通知充值");
      initView();
   }

   public void initFragmentArray() {
      // Clearing first keeps the two lists the same length and in step if this method runs again.
      tabTitleList.clear();
      fragmentList.clear();
      tabTitleList.add("全部");
      tabTitleList.add("催款中");
      tabTitleList.add("已催款");
      for (int i = 0; i < tabTitleList.size(); i++) {
         Bundle bundleDsh = new Bundle();
         // The status argument equals the tab index: 0 for the first tab, then 1 and 2.
         bundleDsh.putInt("status", i);
         SupplierReturnRechargeNotificationFragment fragment = new SupplierReturnRechargeNotificationFragment();
         fragment.setArguments(bundleDsh);
         fragment.setOnUnReadCountListener(new MOnUnreadListener(i));
         fragmentList.add(fragment);
      }
   }
   /**
    * Remembers the tab its fragment sits on, so a count reported by the fragment at index 2
    * updates the badge on tab 2.
    */
   class MOnUnreadListener implements OnUnReadCountListener{
      int position;

      public MOnUnreadListener(int position) {
         this.position = position;
      }

      @Override
      public void onUnRead(int count) {
         // the "all" tab shows no unread badge
         if (position == 0){
            return;
         }
         magicIndicatorManager.updataConrseMarke2(position, count);
      }
   }

   @OnClick({R.id.rlt_back})
   public void onClick(View view) {
      if (view.getId() == R.id.rlt_back) {
         finish();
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

   @Subscribe(threadMode = ThreadMode.MAIN)
   public void toUpdate(RefundKaForwardEventBean bean) {
      if (bean != null)
         if (bean.isUpdate) {
            if (viewPager != null) {
               int item = viewPager.getCurrentItem();
               // Guards the list index; the cast below holds because initFragmentArray adds only
               // this fragment type.
               if (item < fragmentList.size()) {
                  SupplierReturnRechargeNotificationFragment fragment = (SupplierReturnRechargeNotificationFragment) fragmentList.get(item);
                  fragment.refresh();
               }
            }
         }
   }
}
