/*
 * Shows a college home list in a two-column grid that reloads from a view model. initView sizes
 * the status-bar spacer, builds the adapter and grid, sets spacing rules, starts a refresh and
 * observes the view model. A success rebuilds homeList and the adapter counts; a failure shows a
 * network or load error placeholder. initListener routes pull-to-refresh and the type layout's
 * action to viewModel.getCollegeIndexAll, so viewModel must be set before either fires. homeList
 * is shared by the adapter, the span lookup and the success observer.
 */
package com.business.zhi20.v2;

import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.business.zhi20.v2.model.TouristCollegeHomeModel;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.utils.NetWorkUtils;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.activity.tourist.CourseTouristDetailsActivity;
import com.elvato.commercialcollege.adapter.CollegeHomeAdapter;
import com.elvato.commercialcollege.bean.CollegeData;
import com.elvato.commercialcollege.bean.HomeBannerData;
import com.elvato.commercialcollege.bean.HomeRecommendData;
import com.elvato.commercialcollege.ipresenter.TouristCollegeHomeListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TouristCollegeHomeFragment extends BaseFragment {

    @BindView(R.id.recyclerHome)
    RecyclerView recyclerHome;
    @BindView(R.id.homeSmart)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.view_status_bar)
    View viewStatusBar;

    /**
     * Passed to the adapter constructor and read directly by position in the span lookup, so each
     * change to it is followed by notifyDataSetChanged.
     */
    private ArrayList<Object> homeList = new ArrayList<>();
    TouristCollegeHomeModel viewModel;

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tourist_college_home,container,false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(getContext());

        CollegeHomeAdapter adapter = new CollegeHomeAdapter(context,homeList,getActivity().getSupportFragmentManager());
        adapter.setTourist(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(),2);
        // Recommendation items take one of the two columns and pair up side by side; every other
        // entry (banner, news, lecturer slot) spans both columns.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                Object object = homeList.get(position);
                if(object instanceof HomeRecommendData){
                    return 1;
                }else {
                    return 2;
                }
            }
        });
        recyclerHome.setLayoutManager(gridLayoutManager);
        recyclerHome.setAdapter(adapter);
        recyclerHome.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                int itemPosition = parent.getChildAdapterPosition(view);
                GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
                int spanSize = spanSizeLookup.getSpanSize(itemPosition);
                // With 2 columns, a one-span item gets index 0 in the left cell and 1 in the
                // right.
                int spanIndex = spanSizeLookup.getSpanIndex(itemPosition, 2);

                // Only half-width items get offsets: 12dp on the outer side and bottom, 6dp on the
                // inner side. Two neighbours therefore leave 6 + 6 = 12dp between them, matching
                // the outer margins. Full-width items keep the zero offsets set by super.
                if(spanSize == 1) {
                    switch (spanIndex) {
                        case 0:
                            outRect.left = Util.dip2px(context, 12);
                            outRect.bottom = Util.dip2px(context, 12);
                            outRect.right = Util.dip2px(context, 6);
                            break;
                        case 1:
                            outRect.right = Util.dip2px(context, 12);
                            outRect.left = Util.dip2px(context, 6);
                            outRect.bottom = Util.dip2px(context, 12);
                            break;
                    }
                }
            }
        });

        refreshLayout.setEnableLoadMore(false);
        // autoRefresh shows the refresh header and, through the listener registered in
        // initListener, requests the first load.
        refreshLayout.autoRefresh();

        // ViewModelProviders.of(this) scopes the model to this fragment, so it survives
        // configuration changes and both observers below follow this fragment's lifecycle.
        viewModel = ViewModelProviders.of(this).get(TouristCollegeHomeModel.class);
        // On success the list is rebuilt in order: banner holder, recommendations, news, then one
        // empty-list entry as the lecturer slot. The adapter gets the news and recommendation
        // counts and a lecturer count of zero. Example: 4 recommendations and 3 news give 1 + 4 +
        // 3 + 1 = 9 entries.
        viewModel.collegeAllBeanData.getSuccessLiveData().observe(this, response -> {
            refreshLayout.finishRefresh();
            typeLayout.showContent();

            CollegeData body = response.getBody();
            // Clearing first makes a refresh replace the old entries rather than append to them.
            homeList.clear();
            //添加用于存放banner数据的实体
            homeList.add(new HomeBannerData(body.getBanner(),new ArrayList<>()));
            //添加推荐数据
            homeList.addAll(body.getRecommend());
            //添加资讯数据
            homeList.addAll(body.getNews());
            //设置数据的大小
            adapter.setNewSize(body.getNews().size());
            adapter.setRecommendSize(body.getRecommend().size());
            //添加推荐讲师数据
            homeList.add(new ArrayList());
            // Adding all of an empty list leaves the size unchanged, so the lecturer section is
            // only the single entry added above.
            homeList.addAll(new ArrayList());
            adapter.setLecturerSize(0);
            adapter.setTeacherZu(new ArrayList<>());
            adapter.notifyDataSetChanged();
        });
        // Errors end the refresh and choose the placeholder by connectivity: no network shows the
        // network error view, otherwise the load error view; the message is then shown as well.
        viewModel.errorLiveData.getErrorLiveData().observe(this, baseException -> {
            refreshLayout.finishRefresh();
            if (!NetWorkUtils.isNetWorkConnect(getContext())) {//没有网络
                typeLayout.showNetError();
            } else {
                typeLayout.showLoadError();
            }
            showError(baseException.getMsg());
        });

        // Video taps open the course detail screen for the given id; setClick does nothing.
        adapter.initBack(new TouristCollegeHomeListener() {
            @Override
            public void setClick() {

            }

            @Override
            public void openVideoDetail(int id) {
                CourseTouristDetailsActivity.open(context,id);
            }
        });

    }

    @Override
    protected void initListener(View view, Bundle savedInstanceState) {
        super.initListener(view, savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                viewModel.getCollegeIndexAll();
            }
        });
        // Any action code switches the type layout to loading and requests the same data as a
        // pull-to-refresh.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                typeLayout.showLoading();
                viewModel.getCollegeIndexAll();
            }
        });
    }

}
