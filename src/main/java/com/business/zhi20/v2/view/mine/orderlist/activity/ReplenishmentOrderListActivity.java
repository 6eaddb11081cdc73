/*
 * Shows the stock order list screen as tabs whose titles, order types and counts come from a
 * server request. initView2 registers this screen with EventBus, sets up the header and reads the
 * requested tab type from the launching intent. initView then fetches the tab list and passes a
 * successful response to initFragmentArray, which builds one list fragment per tab and hands
 * titles and fragments to MagicIndicatorManager; failures show an error message instead. A
 * RefreshDataEvent only sets a flag and a result code, and the next onResume repeats the fetch and
 * rebuilds every tab.
 */
package com.business.zhi20.v2.view.mine.orderlist.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.orderlist.fragment.ReplenishmentShoubaOrderListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.eventbus.RefreshDataEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.BaseReponseRsp;
import com.example.commonlib.httplib.bean.beanresponse.ReplenishmentTabBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//进货订单
@Route(path = "/ck/ReplenishmentOrderListActivity")
public class ReplenishmentOrderListActivity extends BaseActivity {

    /**
     * Values passed as "type_position" through open. Only TAB_TYPE_SHOUBA is checked, in
     * initFragmentArray; any other value leaves the first tab selected.
     */
    public static final int TAB_TYPE_SHOUBA = 12356;
    public static final int TAB_TYPE_YUN = 12358;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;
    //搜索
    @BindView(R.id.iv_search_data)
    ImageView iv_search_data;
    //指示器标签页
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;
    //内容页面
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;
    /**
     * Set by refreshDataEvent and cleared in onResume, so several events that arrive while the
     * screen is hidden cause only one reload when it comes back.
     */
    private boolean isRefresh;

    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Taken from the "type_position" extra in initView2; it stays 0 when the extra is absent, and
     * 0 matches neither tab constant.
     */
    int typePosition;

    /**
     * Starts this screen with the given tab type. The extra key must stay equal to the one read in
     * initView2, or the screen falls back to 0.
     */
    public static void open(Context context, int typePosition) {
        Intent intent = new Intent(context, ReplenishmentOrderListActivity.class);
        intent.putExtra("type_position", typePosition);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so registration is checked
        // first.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        mTvTitle.setText(getResources().getString(R.string.zhi20_v2_name_16));

        iv_top_title_line.setVisibility(View.GONE);
        iv_search_data.setVisibility(View.VISIBLE);

        typePosition = getIntent().getIntExtra("type_position", 0);
        initView();
    }

    @SuppressLint("CheckResult")
    private void initView() {
        // Loads the tab list from the server. Both callbacks call hideLoading first. Status true
        // builds the tabs, status false shows the server's error_msg, and a thrown error is turned
        // into a message by HttpFailResponse.
        RetrofitManager.build(activity)
                .getReplenishmentTab()
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<BaseReponseRsp<List<ReplenishmentTabBean>>>() {
                    @Override
                    public void accept(BaseReponseRsp<List<ReplenishmentTabBean>> response) throws Exception {
                        hideLoading();
                        if (response.status) {
                            initFragmentArray(response.data);
                        } else {
                            showError(response.error_msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        String msg = HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), ReplenishmentOrderListActivity.this);
                        showError(msg);
                    }
                });
    }

    /**
     * Clears both lists first because onResume can call this again after a refresh, and titles and
     * fragments would otherwise pile up. Example: tabs [A, B with type
     * "cloudmall_replenish_order", C] with typePosition TAB_TYPE_SHOUBA give position 1. With any
     * other typePosition, position stays 0. If several entries have that type, the last one wins.
     */
    public void initFragmentArray(List<ReplenishmentTabBean> tabBeans) {
        tabTitleList.clear();
        fragmentList.clear();
        int position = 0;
        for (int i = 0; i < tabBeans.size(); i++) {
            ReplenishmentTabBean tabBean = tabBeans.get(i);
            if (typePosition == ReplenishmentOrderListActivity.TAB_TYPE_SHOUBA && "cloudmall_replenish_order".equals(tabBean.type)) {
                position = i;
            }
            tabTitleList.add(tabBean.text);
            ReplenishmentShoubaOrderListFragment fragment = new ReplenishmentShoubaOrderListFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives only its tab's type string, under the key "type".
            bundle.putString("type", tabBean.type);
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        // A new manager is built on every call, and it is captured by the delayed task below.
        MagicIndicatorManager magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(position)
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));

        // Badge counts are written 300 ms after the indicator is set up, not right away. Index i
        // matches the tab built from the same entry in the loop above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tabBeans.size(); i++) {
                    ReplenishmentTabBean tabBean = tabBeans.get(i);
                    magicIndicatorManager.updataConrseMarke2(i, tabBean.count);
                }
            }
        }, 300);
    }

    @OnClick({R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.iv_search_data:
                // Search opens in the REPLENISHMENT_ORDER mode, unlike the retail list screen.
                AllOrderListSearchActivity.open(this,AllOrderListSearchActivity.OrderType.REPLENISHMENT_ORDER);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag before reloading means one event gives exactly one reload.
        if (isRefresh) {
            isRefresh = false;
            initView();
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_order_goods_list_layout);
    }

    /**
     * Runs on the main thread. Setting RESULT_OK reports the change to the calling screen when
     * this one finishes, and the reload itself waits for onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(RefreshDataEvent event) {
        if (event != null) {
            setResult(RESULT_OK);
            isRefresh = true;
        }
    }
}
