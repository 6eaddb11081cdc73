/*
 * Shows a ticket-transfer status screen whose tabs come from the server. initData22 requests the
 * category/status list, and initData builds one EdTicketTransferStateListFragment per returned
 * entry, then hands titles and fragments to MagicIndicatorManager together with the tab strip and
 * ViewPager. onExtraData reads the intent extras (status, order_no, id, trainTitle) into fields
 * that both paths share: order_no and id go into every fragment's arguments, and status picks the
 * starting tab. typeLayout switches between loading, content, empty and error states, and its
 * click action retries the request. A new intent reuses the built tabs and only moves the pager.
 */
package com.business.zhi20.v2.view.store.tickets.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.store.tickets.fragment.EdTicketTransferStateListFragment;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.httplib.RetrofitManagerTicket;
import com.example.commonlib.httplib.bean.beanresponse.EdTicketTransferStateInfo;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.tablayoutmanager.MagicIndicatorManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EdTicketTransferStateListActivity extends BaseActivity {

    /**
     * Tab strip paired with viewPager through MagicIndicatorManager in initData.
     */
    @BindView(R.id.order_ticket_transfer_tab_layout)
    MagicIndicator magicIndicator;
    @BindView(R.id.ticket_transfer_order_viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_top_title_line)
    ImageView iv_top_title_line;

    /**
     * State container that shows loading, content, empty, network-error or load-error views; its
     * click action reruns the request.
     */
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * titles and fragmentList are parallel lists: index i of each comes from the same server
     * entry, and initData clears and rebuilds both together.
     */
    private List<String> titles = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Requested tab index from the intent; before use it is clamped into 0..size-1, falling back
     * to 0.
     */
    private int status;
    private String trainTitle;
    private int id;
    private String order_no;
    /**
     * Holds the latest category request. It is disposed before a new request and in onDestroy, so
     * a stale response does not reach the callbacks.
     */
    private Disposable cateDisposable;

    /**
     * Reads the intent extras into fields and sets the title, using a string resource when
     * trainTitle is null or empty. With isRefresh true and tabs already built, it also moves the
     * pager to the clamped status.
     */
    private void onExtraData(boolean isRefresh) {
        if (getIntent() != null) {
            status = getIntent().getIntExtra("status", 0);
            order_no = getIntent().getStringExtra("order_no");
            id = getIntent().getIntExtra("id", 0);
        }
        trainTitle = getIntent().getStringExtra("trainTitle");
        trainTitle = TextUtils.isEmpty(trainTitle) ? getResources().getString(R.string.zhi20_v2_name_24) : trainTitle;
        tvTitle.setText(trainTitle);
        // On the first call no fragments exist yet, so this is skipped. On a new intent it
        // switches to the requested tab without refetching.
        if (isRefresh && fragmentList != null && fragmentList.size() > 0) {
            // Example with 3 tabs: status 2 stays 2, while status 5 or -1 falls back to 0.
            status = status >= 0 && status <= fragmentList.size() - 1 ? status : 0;
            viewPager.setCurrentItem(status);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ed_ticket_transfer_state_list_layout);
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        typeLayout.showLoading();
        // Disposing first keeps a retry from leaving two subscriptions that both deliver results.
        if (cateDisposable != null) {
            cateDisposable.dispose();
        }
        // A response whose status flag is false shows the load-error view and builds no tabs.
        cateDisposable = RetrofitManagerTicket.build(getApplicationContext()).getTicketCateStatusList().compose(RxUtil.rxSchedulerHelper()).subscribe(info -> {
            if (info.isStatus()) {
                initData(info);
            } else {
                typeLayout.showLoadError();
            }
        }, e -> {
            // Connectivity decides which error view appears; the message from HttpFailResponse is
            // shown in both cases.
            if (!NetWorkUtils.isNetWorkConnect(this)) {
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            showError(HttpFailResponse.INSTANCE.exceptionInfo(e,MyApplication.getInstance(),this));
        });
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        iv_top_title_line.setVisibility(View.GONE);
        // false here because there are no fragments to select yet; initData applies status itself
        // once the tabs arrive.
        onExtraData(false);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Retry shows loading and repeats the whole request, which rebuilds every tab.
        typeLayout.setOnClickActionListener(view -> {
            typeLayout.showLoading();
            initData22(null);
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The dialog flag is pushed to the selected fragment: true only when the tab's
                // title equals "已转让" (transferred), false for every other tab.
                if (i < titles.size() && TextUtils.equals("已转让", titles.get(i))) {
                    ((EdTicketTransferStateListFragment) fragmentList.get(i)).showDialog(true);
                } else {
                    ((EdTicketTransferStateListFragment) fragmentList.get(i)).showDialog(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Null or empty data shows the empty view and returns without touching the lists. Otherwise
     * both lists are rebuilt from scratch, and each fragment receives its entry's status as
     * status_code plus the shared order_no and id.
     */
    public void initData(EdTicketTransferStateInfo info) {
        if (null == info.getData() || info.getData().size() == 0) {
            typeLayout.showEmpty();
            return;
        }
        typeLayout.showContent();
        titles.clear();
        fragmentList.clear();
        for (int i = 0; i < info.getData().size(); i++) {
            fragmentList.add(new EdTicketTransferStateListFragment());
            titles.add(info.getData().get(i).getTitle());
            Bundle b = new Bundle();
            b.putInt("status_code", info.getData().get(i).getStatus());
            b.putString("order_no", order_no);
            b.putInt("id", id);
            fragmentList.get(i).setArguments(b);
        }
        // Clamped again because the tab count is only known now; an out-of-range status opens the
        // first tab.
        status = status >= 0 && status <= fragmentList.size() - 1 ? status : 0;
        // Passes the parallel lists and the clamped start position to MagicIndicatorManager along
        // with the indicator and pager.
        new MagicIndicatorManager()
                .setMagicIndicator(magicIndicator)
                .setViewPager(viewPager)
                .setTitleList(titles)
                .setFragmentList(fragmentList)
                .setPosition(status)
                .initView(activity, fragmentManager, 1, 15, getResources().getColor(R.color.zhi20_v2_color_3), getResources().getColor(R.color.text_color_2));
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so no response callback runs after teardown.
        if (cateDisposable != null) {
            cateDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, so that the getIntent calls in onExtraData see the new extras
        // and not the launch intent.
        setIntent(intent);
        onExtraData(true);
    }

    @OnClick({R.id.rlt_back})
    public void onViewOnClick(View view) {
        if (view.getId() == com.example.commonlib.R.id.rlt_back) {
            finish();
        }
    }
}
