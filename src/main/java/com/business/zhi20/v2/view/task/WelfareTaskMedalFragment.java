/*
 * Shows a three-column grid of medals under a tips header, loaded from a view model. When the
 * medal list arrives, the header gets the notice text and the grid gets the medals. The optional
 * listener is then told the latest earned medal, or null. Item spacing is set per adapter
 * position. Tapping a medal opens its detail screen unless it is locked; a locked medal shows its
 * lock message as a toast, if it has one.
 */
package com.business.zhi20.v2.view.task;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.WelfareLatestListener;
import com.business.zhi20.v2.model.WelfareTaskMedalModel;
import com.business.zhi20.v2.view.task.adapter.WelfareMedalAdapter;
import com.business.zhi20.v2.view.task.customview.WelfareTipsView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.WelfareMedalBean;
import com.example.commonlib.widget.custom.PageStatusView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WelfareTaskMedalFragment extends BaseFragment {

    @BindView(R.id.recordRecyclerView)
    RecyclerView recyclerView;


    WelfareLatestListener listener;

    /**
     * The listener may be null; every callback site below checks it before use.
     */
    public static WelfareTaskMedalFragment getInstance(WelfareLatestListener listener) {
        WelfareTaskMedalFragment fragment = new WelfareTaskMedalFragment();
        fragment.setListener(listener);
        return fragment;
    }

    private void setEmpty(BaseQuickAdapter adapter) {
        // Used only when the medal list comes back empty.
        PageStatusView emptyView = new PageStatusView(context);
        emptyView.showStatusPage(2);
        emptyView.setTipText("暂无数据");
        emptyView.setTipImg(R.mipmap.welfare_medal_nodata_icon);
        adapter.setEmptyView(emptyView);
    }

    @Override
    protected View createRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_business, container, false);
    }

    @Override
    protected void setupView(View view, Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        WelfareMedalAdapter adapter = new WelfareMedalAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        WelfareTipsView headView = new WelfareTipsView(context);
        // The header takes adapter position 0, so the first medal sits at position 1, which the
        // item decoration below relies on.
        adapter.setHeaderView(headView);

        WelfareTaskMedalModel model = ViewModelProviders.of(this).get(WelfareTaskMedalModel.class);
        model.getTaskBadges();
        // Only the first medal decides what the listener gets. An empty list shows the empty view
        // and passes null. A first medal with is_get 1 is passed on, and any other is_get value
        // passes null.
        model.medalBean.getSuccessLiveData().observe(this, body -> {
            dismissLoading();
            headView.setData(body.getBody().notice);
            List<WelfareMedalBean> lists = body.getBody().badges;
            adapter.setNewData(lists);
            if (lists.size() == 0) {
                setEmpty(adapter);
                if (listener == null) {
                    return;
                }
                listener.getLatestMedal(null);
                return;
            }
            WelfareMedalBean latestMedal = lists.get(0);
            if (latestMedal.is_get == 1) {
                if (listener != null) {
                    listener.getLatestMedal(latestMedal);
                }
            } else {
                if (listener == null) {
                    return;
                }
                listener.getLatestMedal(null);
            }
        });
        model.errorLiveData.getErrorLiveData().observe(this, exceptions -> {
            dismissLoading();
            showError(exceptions.getMsg());
        });
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0, the header, gets no offsets; each medal gets 20 dp below it, and
                // positions 1 to 3, the first three medals, also get 12 dp above. For example,
                // position 2 gets 12 dp on top and 20 dp at the bottom, while position 5 gets only
                // the 20 dp at the bottom.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.bottom = Util.dip2px(context, 20);
                }
                int index = parent.getChildAdapterPosition(view);
                if (index == 1 || index == 2 || index == 3) {
                    outRect.top = Util.dip2px(context, 12);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WelfareMedalBean item = (WelfareMedalBean) adapter.getItem(position);
                // An is_lock value of 1 marks a locked medal; tapping a locked medal whose
                // lock_msg is null or empty does nothing.
                if (item.is_lock != 1) {
                    WelfareMedalDetailActivity.launch(context, item);
                } else if (!TextUtils.isEmpty(item.lock_msg)) {
                    Util.showTextToast(context, item.lock_msg);
                }
            }
        });
    }


    public void setListener(WelfareLatestListener listener) {
        this.listener = listener;
    }
}
