/*
 * Shows the learning management home screen. initData22 sends the main data request, and its
 * success observer fills the coach, learning and history views, while errors switch the page to
 * its error state. Pull-to-refresh repeats the same request. initView2 assigns the view model, and
 * both initData22 and initEvent use it.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.databinding.ActivityLearningManageBinding;
import com.business.zhi20.v2.model.LearningManagerModel;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.httplib.bean.beanresponse.LearningManagerBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

public class LearningManageActivity extends BaseActivity {
    private ActivityLearningManageBinding binding;
    private LearningManagerModel learningManagerModel;

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LearningManageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_learning_manage);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        learningManagerModel.getLearningManagerMainData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // Must be assigned before initData22 and initEvent dereference it.
        learningManagerModel = ViewModelProviders.of(this).get(LearningManagerModel.class);
        binding.baseTitleLayouts.tvTitle.setText("学习管理");
        binding.baseTitleLayouts.clTitleLayout.setBackgroundColor(Color.parseColor("#00000000"));

    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // A pull reloads through initData22 and closes the refresh indicator after a 100 ms delay,
        // without waiting for the response.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData22(null);
                binding.smartRefreshLayout.finishRefresh(100);
            }
        });
        learningManagerModel.respReqMain.getSuccessLiveData().observe(this,
                new Observer<RequestLiveData.RequestBody<LearningManagerBean>>() {
                    @Override
                    public void onChanged(@Nullable RequestLiveData.RequestBody<LearningManagerBean> body) {
                        LearningManagerBean learningManagerBeanCallbackBean = body.getBody();
                        // Only the first exam is shown, by its name and the article id in its
                        // extend data; with a null or empty list the coach view is hidden.
                        List<LearningManagerBean.ExamsBean> exams = learningManagerBeanCallbackBean.exams;
                        if (exams == null || exams.size() == 0) {
                            binding.authenCoachView.setVisibility(View.GONE);
                        } else {
                            binding.authenCoachView.setData(learningManagerBeanCallbackBean.exams.get(0).name, learningManagerBeanCallbackBean.exams.get(0).extend_data.article_id);
                        }
                        binding.learningView.setData(learningManagerBeanCallbackBean);
                        binding.learningHistoryView.setData(learningManagerBeanCallbackBean.my_course);
                        binding.zhi20TypeLayout.showContent();

                    }
                });
        // Unlike the data screen, a failure here shows the message and also replaces the content
        // with the load error state.
        learningManagerModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException loadDataException) {
                ToastUtil.toast(loadDataException.getMsg());
                binding.zhi20TypeLayout.showLoadError();
            }
        });

    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick({R.id.rlt_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }
    }
}
