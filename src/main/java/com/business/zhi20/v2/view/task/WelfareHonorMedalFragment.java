/*
 * Shows the honor-medal tab: a three-column grid of medals and a list of earned-medal records,
 * both filled from one view-model response, plus a notice in the tips view. initView creates both
 * adapters and observes the model; initListener adds spacing and click handlers and uses
 * recordAdapter, so it must run after initView. After each response the newest record, or null
 * when there are none, goes to the listener supplied through getInstance so the host can update
 * its header. Tapping the top share button or a record's child view opens the share screen.
 */
package com.business.zhi20.v2.view.task;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.WelfareLatestListener;
import com.business.zhi20.v2.model.WelfareTaskMedalModel;
import com.business.zhi20.v2.view.task.adapter.WelfareHonorAdapter;
import com.business.zhi20.v2.view.task.adapter.WelfareHonorMedalRecordAdapter;
import com.business.zhi20.v2.view.task.customview.WelfareTipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.UserMedalBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.widget.custom.PageStatusView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 福利中心-荣誉勋章
 */
public class WelfareHonorMedalFragment extends BaseFragment {

    /**
     * Created in initView with an empty list and refilled on each successful response; onClick
     * reads its data to pick which medals to share.
     */
    WelfareHonorAdapter medalAdapter;
    WelfareHonorMedalRecordAdapter recordAdapter;
    @BindView(R.id.top_tipsView)
    WelfareTipsView tipsView;
    @BindView(R.id.medal_list)
    RecyclerView medalRecycler;
    @BindView(R.id.record_list)
    RecyclerView recordRecycler;

    /**
     * Held only as a field, not in the fragment's arguments; when it is null the response handler
     * skips the callback and returns.
     */
    WelfareLatestListener latestListener;

    public static WelfareHonorMedalFragment getInstance(WelfareLatestListener latestListener) {
        WelfareHonorMedalFragment fragment = new WelfareHonorMedalFragment();
        fragment.setListener(latestListener);
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_welfare_medal_honor, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Three columns; the item decoration in initListener relies on this to give the first row
        // extra top space.
        medalRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        medalAdapter = new WelfareHonorAdapter(new ArrayList<>());
        medalRecycler.setAdapter(medalAdapter);

        recordAdapter = new WelfareHonorMedalRecordAdapter(new ArrayList<>());
        recordRecycler.setLayoutManager(new LinearLayoutManager(context));
        recordRecycler.setAdapter(recordAdapter);
        WelfareTaskMedalModel model = ViewModelProviders.of(this).get(WelfareTaskMedalModel.class);
        // Starts the request; the result arrives through the two observers registered below.
        model.getHonorMedal();
        model.honorBean.getSuccessLiveData().observe(this, response -> {
            hideLoading();
            String notice = response.getBody().getNotice();
            tipsView.setData(notice);
            List<WelfareMedalBean> medalBeans = response.getBody().getMedal_list();
            medalAdapter.setNewData(medalBeans);
            recordAdapter.setNewData(response.getBody().getList());
            // An empty record list installs the empty page on the record list and reports null,
            // which makes the host show its no-medal hint; a non-empty list reports its first
            // entry as the latest medal.
            if (response.getBody().getList().size() == 0) {
                //设置空状态
                setEmpty(recordAdapter);
                //获取最新的荣誉勋章
                if (latestListener == null) {
                    return;
                }
                latestListener.getLatestMedal(null);
            } else {
                // The first record is taken as the latest; its fields are copied into a
                // WelfareMedalBean because the listener only accepts that type.
                UserMedalBean.DataBean.ListBean listBean = response.getBody().getList().get(0);
                WelfareMedalBean latest = new WelfareMedalBean();
                latest.name = listBean.getText();
                latest.img_url_on = listBean.getMedal_image();
                latest.get_at = listBean.getYear_month();

                if (latestListener == null) {
                    return;
                }
                latestListener.getLatestMedal(latest);
            }
        });

        model.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);

        medalRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every medal cell gets 20dp below it; positions 0 to 2, the first grid row, also
                // get 10dp above.
                outRect.bottom = Util.dip2px(context, 20);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0 || position == 1 || position == 2) {
                    outRect.top = Util.dip2px(context, 10);
                }
            }
        });

        recordRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Same idea for the records: 16dp under each row and 10dp above only the first.
                outRect.bottom = Util.dip2px(context, 16);
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = Util.dip2px(context, 10);
                }
            }
        });

        //分享同一行的记录
        recordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Converts the tapped record to a WelfareMedalBean the same way as the
                // latest-medal path in initView, then opens the share screen for that one medal.
                UserMedalBean.DataBean.ListBean listBean = recordAdapter.getItem(position);
                WelfareMedalBean nowShareWelfareBean = new WelfareMedalBean();
                nowShareWelfareBean.name = listBean.getText();
                nowShareWelfareBean.img_url_on = listBean.getMedal_image();
                nowShareWelfareBean.get_at = listBean.getYear_month();
                WelfareShareActivity.launch(context, WelfareShareActivity.TYPE_FROM_HONOR, nowShareWelfareBean);
            }
        });
    }

    @OnClick(R.id.top_share)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_share:
                //分享已获得的勋章
                if (recordAdapter.getData().size() > 0) {
                    List<WelfareMedalBean> welfareBeans = new ArrayList<>();
                    List<WelfareMedalBean> data = medalAdapter.getData();
                    for (WelfareMedalBean welfareBean : data) {
                        if (welfareBean.num > 0) {
                            welfareBeans.add(welfareBean);
                        }
                    }
                    WelfareShareActivity.launch(context, WelfareShareActivity.TYPE_FROM_HONOR, welfareBeans);
                } else {
                    //没有获得的勋章提示
                    Util.showTextToast(context, "暂无获得勋章");
                }
                break;
        }
    }

    /**
     * Builds a fresh status page on each call and sets it as the adapter's empty view, which the
     * adapter shows while it has no items.
     */
    private void setEmpty(BaseQuickAdapter adapter) {
        PageStatusView noCourseView = new PageStatusView(context);
        noCourseView.showStatusPage(2);
        noCourseView.setTipText("暂无数据");
        noCourseView.setTipImg(R.mipmap.welfare_medal_nodata_icon);
        adapter.setEmptyView(noCourseView);
    }

    /**
     * Can also be called after creation; only the value present when a response arrives is used.
     */
    public void setListener(WelfareLatestListener latestListener) {
        this.latestListener = latestListener;
    }
}
