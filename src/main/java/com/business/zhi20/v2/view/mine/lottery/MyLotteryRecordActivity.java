/*
 * Shows lottery records as a tab strip over a pager, with one tab for each record category the
 * view model returns. initView2 registers this activity on the EventBus, reads the lottery id from
 * the intent, creates MyLotteryRecordModel and attaches observers through setData. initData22 then
 * asks the model for the categories, so it relies on initView2 having run first. A successful
 * non-empty result rebuilds the tab titles and one MyLotteryRecordFragment per category; an empty
 * result or an error switches the multi-state layout instead. A LotteryRecordEvent sets isFresh,
 * and the next onResume then reloads the categories.
 */
package com.business.zhi20.v2.view.mine.lottery;

import android.arch.lifecycle.ViewModelProviders;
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

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MyLotteryRecordModel;
import com.business.zhi20.v2.view.mine.lottery.fragment.MyLotteryRecordFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.LotteryRecordEvent;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryRecordTypeBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 描述:我的抽奖记录
 */
public class MyLotteryRecordActivity extends BaseActivity {

    /**
     * 我的抽奖 数据集合
     */
    private List<UserLotteryRecordTypeBean.DataBean> dataBeans = new ArrayList<>();

    /**
     * 是否需要刷新数据
     */
    private boolean isFresh;

    @BindView(R.id.iv_top_title_line)
    ImageView ivTopTitleLine;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.order_list_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.order_list_order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.zhi20_type_layout)
    Zhi20MultipleTypeLayout zhi20TypeLayout;

    private List<String> tabTitleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private MagicIndicatorManager magicIndicatorManager;
    private int lottery_id;
    private MyLotteryRecordModel mModel;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_my_lottery_record_layout);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        //开始获取数据
        mModel.getLotteryRecordCateData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Defaults to 0 when the extra is absent; the value is copied unchanged into every
        // fragment's arguments.
        lottery_id = getIntent().getIntExtra("lottery_id", 0);
        // The model is assigned here, and initData22 calls it, so initData22 would fail on a null
        // model if it ran before this method.
        mModel = ViewModelProviders.of(this).get(MyLotteryRecordModel.class);
        ivTopTitleLine.setVisibility(View.GONE);
        mTvTitle.setText("我的抽奖记录");
        // Ties the success and error streams to this activity's lifecycle, so they stop delivering
        // once it is destroyed.
        setData();
    }

    /**
     * 接收事件  标记需要刷新
     * @param myOrderDataEvent  事件
     */
    @Subscribe
    public void eventMyLotteryRecordData(LotteryRecordEvent myOrderDataEvent) {
        // Null events are ignored; a non-null event overwrites the flag, so a later event carrying
        // false cancels an earlier pending refresh.
        if (myOrderDataEvent != null) {
            isFresh = myOrderDataEvent.isFresh;
        }
    }

    /**
     * 我的抽奖 界面跳转
     */
    public static void open(Context context, int lottery_id) {
        // The id travels as an int extra under the same key that initView2 reads back.
        Intent intent = new Intent(context, MyLotteryRecordActivity.class);
        intent.putExtra("lottery_id", lottery_id);
        context.startActivity(intent);
    }

    /**
     * 返回点击事件
     *
     * @param view 统一的view
     */
    @OnClick(R.id.rlt_back)
    public void onClick(View view) {
        // Compares against the common library's id, which is the same id the binding wires this
        // handler to.
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView2 so the bus stops delivering events to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //需要时重新获取数据
        if (isFresh) {
            // Null is passed as the saved state; the reload re-requests the categories, and the
            // observers from setData rebuild the tabs.
            initData22(null);
        }
        // Cleared after every resume, so one event triggers at most one reload.
        isFresh = false;
    }

    private void initData() {

        // Clearing both lists keeps titles and fragments index-aligned on a reload instead of
        // appending a second set.
        tabTitleList.clear();
        fragmentList.clear();

        // Example: categories [A, B] give titles [A, B] and two fragments whose type_code
        // arguments follow the same order.
        for(int i = 0; i < dataBeans.size(); i++){
            tabTitleList.add(dataBeans.get(i).getType_msg());
            Bundle bundle = new Bundle();
            bundle.putInt("type_code", dataBeans.get(i).getType_code());
            bundle.putInt("lottery_id", lottery_id);
            Fragment fragment = new MyLotteryRecordFragment();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        initTab();
    }


    private void initTab() {

        // Each rebuild creates a new manager and selects the first tab again.
        magicIndicatorManager = new MagicIndicatorManager();
        magicIndicatorManager.setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(tabTitleList)
                .setFragmentList(fragmentList)
                .setPosition(0)
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    /**
     * 页面数据处理
     */
    private void setData() {

        mModel.getDataLiveData().getSuccessLiveData().observe(this, body -> {

            // Replaces the stored list with the first component of the response body; a null or
            // empty list shows the empty state and leaves the existing tabs untouched.
            dataBeans = body.component1();
            if (null == dataBeans || dataBeans.size() == 0) {
                zhi20TypeLayout.showEmpty();
                return;
            }

            zhi20TypeLayout.showContent();

            initData();
        });

        mModel.getDataLiveErrorData().getErrorLiveData()
                .observe(this, LoadDataLiveData -> {

                    // Every error shows its message as a toast and prints its stack trace, then
                    // picks a state by connectivity: no network gives the network-error view,
                    // otherwise the load-error view.
                    Util.showTextBToast(this, LoadDataLiveData.getMsg(), false);
                    LoadDataLiveData.printStackTrace();

                    if (!NetWorkUtils.isNetWorkConnect(this)) {
                        zhi20TypeLayout.showNetError();
                    } else {
                        zhi20TypeLayout.showLoadError();
                    }

                });

    }
}
