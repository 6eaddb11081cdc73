/*
 * Shows the learning ranking page with a banner on top. Loading runs in two steps: initData22
 * requests the banner list, and the banner observer requests the ranking details only after that
 * succeeds; the detail response then fills the rank view and reveals the content. The type
 * layout's retry action starts again from the banner request. Failures reported through the detail
 * error live data show a toast and the load error state.
 */
package com.business.zhi20.v2.workbench.learning_manage;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.business.zhi20.v2.Util.BannerHelper;
import com.business.zhi20.v2.databinding.ActivityLearningRankBinding;
import com.business.zhi20.v2.model.LearningManagerModel;
import com.example.commonlib.R;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ToastUtil;
import com.example.commonlib.httplib.bean.beanresponse.BannerListBean;
import com.example.commonlib.httplib.bean.beanresponse.LearRankDetailBean;
import com.example.commonlib.widget.BannerManager;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;
import java.util.List;

public class LearningRankActivity extends BaseActivity {
    private ActivityLearningRankBinding binding;
    private LearningManagerModel managerModel;

    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LearningRankActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, com.business.zhi20.v2.R.layout.activity_learning_rank);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);
        managerModel.getLearningRankDetailBannerData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        binding.baseTitleLayouts.tvTitle.setText("学习排行");
        // The view model must exist before initData22 and initEvent use it.
        managerModel = ViewModelProviders.of(this).get(LearningManagerModel.class);
        binding.ivBanner.updateBannerStyle(0);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        binding.zhi20TypeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int viewType) {
                // Retry restarts the whole chain, banner first.
                initData22(null);
            }
        });
        managerModel.respReqRankBannerData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<BannerListBean.DataBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<BannerListBean.DataBean>> body) {
                // Covers are collected in the same order as dataList, so the position the banner
                // reports indexes straight back into dataList in the click callback.
                final List<BannerListBean.DataBean> dataList = body.getBody();
                List<Object> list = new ArrayList<>();
                for (int i = 0; i < dataList.size(); i++) {
                    list.add(dataList.get(i).getCover());
                }
                BannerManager
                        .getInstance()
                        .initBanner(binding.ivBanner,
                                list,
                                6f,
                                BannerManager.ImageViewType.CENTER_CROP,
                                true,
                                false,
                                0).setBannerOnclickCallBack(new BannerManager.BannerOnclickCallBack() {
                    @Override
                    public void getBannerPosition(int position) {
                        // dataList is captured by this callback, so each click resolves against
                        // the list from the response that built the banner.
                        BannerListBean.DataBean dataBean = dataList.get(position);
                        BannerHelper.jump(activity, dataBean, fragmentManager);
                    }
                });
                // The detail request is sent only from here, so it waits for a successful banner
                // response.
                managerModel.getLearningRankDetailData();
            }
        });
        managerModel.respReqRankDetailData.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<LearRankDetailBean>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<LearRankDetailBean> body) {
                LearRankDetailBean callbackBean = body.getBody();
                binding.learningRankView.setData(callbackBean);
                binding.zhi20TypeLayout.showContent();
            }
        });
        // Only failures reported through errorRankDetailLiveData reach this observer.
        managerModel.errorRankDetailLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException loadDataException) {
                ToastUtil.toast(loadDataException.getMsg());
                binding.zhi20TypeLayout.showLoadError();
            }
        });

    }

    @OnClick({R.id.rlt_back, com.business.zhi20.v2.R.id.vHelper})
    public void onClick(View view) {
        // Only the back button has an action here; it closes the screen.
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            default:
                break;
        }
    }

}
