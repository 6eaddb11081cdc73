/*
 * Shows the study rank lists under two tabs, in progress and history, filled from one request made
 * through LearningManagerModel. initLayout creates the binding, initView2 builds the tabs, the
 * adapter and the view model, and initEvent registers the listeners and observers. initData22
 * starts the request, and the status layout's retry action calls it again. The success observer
 * caches the whole response, and both that observer and the tab listener use rank_in_progress for
 * tab 0 and rank_history for any other tab, so a tab switch needs no new request. A failure shows
 * a toast and the load-error state.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.databinding.ActivityRankListDetailBinding;
import com.business.zhi20.v2.model.LearningManagerModel;
import com.business.zhi20.v2.workbench.learning_manage.adapter.RankDetailListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import org.jetbrains.annotations.NotNull;

/**
 * 排行榜列表
 */
public class RankListActivity extends BaseActivity {
    private ActivityRankListDetailBinding binding;
    private RankDetailListAdapter adapter;
    private LearningManagerModel managerModel;
    /**
     * Last successful response; it stays null until the first success, so a tab switch before then
     * leaves the list unchanged.
     */
    private LearningManagerBean learningManagerBean;

    /**
     * Starts this screen with an explicit intent and no extras, so the screen takes no arguments.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RankListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Asks the model for the rank lists; managerModel must already be set by initView2, and the
     * result only reaches the screen through the observers registered in initEvent.
     */
    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        managerModel.getLearningRankListData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        binding.baseTitleLayouts.tvTitle.setText("排行榜");
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setText("进行中榜单");
        binding.tabLayout.addTab(tab);
        TabLayout.Tab tab1 = binding.tabLayout.newTab();
        tab1.setText("历史榜单");
        binding.tabLayout.addTab(tab1);

        // Starts with no data; rows appear only through the success observer or a tab switch.
        adapter = new RankDetailListAdapter(null);
        binding.rvList.setAdapter(adapter);
        // Obtained through ViewModelProviders for this activity, so the same model instance is
        // returned while the activity scope lives.
        managerModel = ViewModelProviders.of(this).get(LearningManagerModel.class);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Adds a 12dp gap under every row, converted to pixels by Util.dip2px.
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = Util.dip2px(12);
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only the two tabs added in initView2 exist, so position 1 is the history list.
                if (learningManagerBean != null) {
                    if (tab.getPosition() == 0) {
                        adapter.setNewData(learningManagerBean.rank_in_progress);
                    } else {
                        adapter.setNewData(learningManagerBean.rank_history);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The action code is ignored, so any action from the status layout re-runs the request.
        binding.zhi20TypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                initData22(null);
            }
        });


        // On success, keep the whole response so tab switches can swap lists without refetching.
        // Then show the list for the selected tab and the content view.
        managerModel.respReqRankListData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<LearningManagerBean>>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable RequestLiveData.RequestBody<LearningManagerBean> learningManagerBeanRequestBody) {
                // Replaces any earlier cache, so a retry after a success changes the lists behind
                // both tabs.
                learningManagerBean = learningManagerBeanRequestBody.getBody();
                // Reads the tab selected now, so a response that arrives after the user switched
                // tabs still fills the matching list.
                if (binding.tabLayout.getSelectedTabPosition() == 0) {
                    adapter.setNewData(learningManagerBean.rank_in_progress);
                } else {
                    adapter.setNewData(learningManagerBean.rank_history);
                }
                binding.zhi20TypeLayout.showContent();
            }
        });

        // A failure keeps the cached bean; the error state's action leads back to the retry
        // handler above.
        managerModel.errorRankListLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable LoadDataException s) {
                ToastUtil.toast(s.getMsg());
                binding.zhi20TypeLayout.showLoadError();
            }
        });
    }

    /**
     * Closes the screen on the back button; the click reaches this method through
     * RankListActivity_ViewBinding.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rlt_back) {
            finish();
        }
    }

    @Override
    protected void initLayout() {
        // Creates the binding that initView2 and initEvent read, so it has to run before them.
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_rank_list_detail);
    }
}
