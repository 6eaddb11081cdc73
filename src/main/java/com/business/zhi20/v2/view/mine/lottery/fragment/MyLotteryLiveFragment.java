/*
 * A paged list of the user's live lotteries, with the user's avatar and remaining draw count above
 * it. Refresh, load-more and the retry action on the type layout all go through loadData, which
 * asks MyLotteryLiveModel for the current page and type. Results come back through two LiveData
 * observers registered in setData. The success observer replaces or appends to dataBeanList and
 * picks the empty or content state. The error observer rolls back a failed page. The shared page
 * field ties these paths together.
 */
package com.business.zhi20.v2.view.mine.lottery.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MyLotteryLiveModel;
import com.business.zhi20.v2.view.mine.lottery.adapter.MyLotteryLiveAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserLotteryLiveBean;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyLotteryLiveFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rlv_lottery_live_order)
    RecyclerView rlvLotteryLiveOrder;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.iv_head_img)
    ImageView iv_head_img;
    @BindView(R.id.tv_lottery_number)
    TextView tvLotteryNumber;

    private LinearLayoutManager linearLayoutManager;
    private MyLotteryLiveAdapter myLotteryLiveAdapter;
    private MyLotteryLiveModel mModel;
    /**
     * 1 means a fresh load. Load-more increments it before requesting, and a failed request steps
     * it back.
     */
    private int page = 1;
    /**
     * Read from the arguments in initView and sent with every request.
     */
    private int type;

    /**
     * Page 1 replaces this with the server's list, which may be null; later pages append to it.
     */
    private List<UserLotteryLiveBean.DataBean.ListBean> dataBeanList = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my_lottery_live_layout, container,false);
    }

    @Override
    protected void loadData(View view, Bundle savedInstanceState) {
        super.loadData(view, savedInstanceState);
        // mModel is created in initView, so this must not run before initView.
        mModel.getRegRarentData(page, type);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // getInt gives 0 if the bundle lacks "type"; the fragment must be created with arguments,
        // or getArguments returns null.
        type = getArguments().getInt("type");
        mModel = ViewModelProviders.of(this).get(MyLotteryLiveModel.class);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        myLotteryLiveAdapter = new MyLotteryLiveAdapter(getActivity());
        rlvLotteryLiveOrder.setLayoutManager(linearLayoutManager);
        rlvLotteryLiveOrder.setAdapter(myLotteryLiveAdapter);
        // Observers are tied to this fragment's lifecycle, so results are delivered only while it
        // is active.
        setData();
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 1 makes the success observer replace the list instead of
            // appending.
            page = 1;
            loadData(null, null);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            page++;
            loadData(null, null);
        });
        typeLayout.setOnClickActionListener(view1 -> {
            // The retry action reloads the current page, showing the loading state until a result
            // arrives.
            typeLayout.showLoading();
            loadData(null, null);
        });
    }

    private void setData() {
        mModel.getDataLiveData().getSuccessLiveData().observe(this, body -> {
            // The response's data object supplies the avatar, the draw count and this page's list.
            UserLotteryLiveBean.DataBean dataBean = body.component1();
            refreshLayout.finishRefresh();
            // Both spinners are stopped because the same observer serves refresh and load-more.
            refreshLayout.finishLoadMore();
            BitmapUtil.setCircularImage(iv_head_img, dataBean.getHeadimg(), R.mipmap.icon_default_avatar, false);
            // Html.fromHtml renders only the count in the orange font colour.
            tvLotteryNumber.setText(Html.fromHtml("可抽奖次数：<font color='#FE9B43'>" + dataBean.getCount() + "</font>"));
            if (page == 1) {
                // The server list object is used as is; later pages add to it in place.
                dataBeanList = dataBean.getList();
            } else if (dataBean.getList() != null && !dataBean.getList().isEmpty()) {
                if (dataBeanList == null) {
                    dataBeanList = new ArrayList<>();
                }
                dataBeanList.addAll(dataBean.getList());
            } else {
                // An empty page after the first tells the layout there is no more data, which
                // stops further load-more.
                refreshLayout.finishLoadMore(0, true, true);
            }
            // The adapter is always given the current list, even when it is null or empty.
            myLotteryLiveAdapter.setData(dataBeanList);
            if (dataBeanList == null || dataBeanList.size() == 0) {
                typeLayout.showEmpty();
            } else {
                typeLayout.showContent();
            }
        });
        mModel.getDataLiveErrorData().getErrorLiveData().observe(this, error -> {
            // Stepping back keeps page on the last loaded page, so the next load-more asks again
            // for the one that failed. For example, a failing page 3 leaves page at 2, and the
            // next load-more asks for 3 again.
            if (page > 1) {
                page--;
            }
            Util.showTextBToast(getActivity(), error.getMsg(),false);
            error.printStackTrace();
            // The full-screen error state appears only when nothing is shown yet. Otherwise the
            // existing rows stay and only the toast reports the failure.
            if (myLotteryLiveAdapter.getItemCount() == 0) {
                if (!NetWorkUtils.isNetWorkConnect(getActivity())) {
                    typeLayout.showNetError();
                } else {
                    typeLayout.showLoadError();
                }
            } else {
                typeLayout.showContent();
            }
        });
    }
}
