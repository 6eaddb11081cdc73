/*
 * Shows the rule center: a row of category tabs, a collapsible panel of the same categories as
 * flow-layout labels, and the rule list for the chosen category. The tab request starts in
 * initData22. Its response rebuilds both the tabs and the labels from one list and loads the first
 * category. Each later tab selection requests that category's list using the tab's id and code.
 * Tab position and index into tabs match because tabs are added in list order and the labels are
 * built from the same list. binding must be set in initLayout, and the model and adapter in
 * initView22, before initData22 and initEvent run.
 */
package com.business.zhi20.v2.workbench.ruler_center;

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

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityRulerCenterBinding;
import com.business.zhi20.v2.model.RulerCenterModel;
import com.business.zhi20.v2.widget.Zhi20FlowLayout;
import com.business.zhi20.v2.workbench.ruler_center.adapter.RulerListAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterListBean;
import com.example.commonlib.httplib.bean.beanresponse.RulerCenterTabsBean;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * <b>类描述：</b> 规则中心 <br/>
 */
public class RulerCenterActivity extends BaseActivity {

    private ActivityRulerCenterBinding binding;

    private RulerCenterModel model;

    private RulerListAdapter rulerListAdapter;

    /**
     * The last category list from the tab request. It is null until the first response, which is
     * why onTabSelected checks it before requesting.
     */
    private List<RulerCenterTabsBean> tabs;

    /**
     * Set when a flow-layout label is picked, so the next onTabSelected skips closing the panel
     * and resetting the flow layout. onTabSelected or onTabReselected then clears it.
     */
    private boolean isClick = false;

    public static void openActivity(Context context) {
        Intent mIntent = new Intent();
        mIntent.setClass(context, RulerCenterActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected void initData22(Bundle savedInstanceState) {
        super.initData22(savedInstanceState);

        model.getRulerCenterTabs();
    }

    @Override
    protected void initView22(Bundle savedInstanceState) {
        model = ViewModelProviders.of(this).get(RulerCenterModel.class);
        binding.baseTitleLayout.tvTitle.setText("规则中心");

        // Starts with the panel treated as closed. The selected state of llSelectRuler is what
        // onClick toggles, and it decides the panel visibility and the arrow.
        binding.llSelectRuler.setSelected(false);

        // Starts with no data; the list observer fills it through setNewData.
        rulerListAdapter = new RulerListAdapter(null);
        binding.rvRulerList.setAdapter(rulerListAdapter);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Loading is hidden here and shown again only around list requests in onTabSelected, where
        // the list observer hides it.
        hideLoading();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A tab chosen directly closes the panel and passes the new position to
                // flowLayout.clearState, so the labels follow the tab. After a label pick, the
                // label handler has already closed the panel, so only the flag is cleared.
                if(!isClick){
                    binding.llSelectRuler.setSelected(false);
                    binding.clCategorize.setVisibility(View.GONE);
                    binding.ivArrow.setImageResource(R.mipmap.icon_arrow_black_down);
                    binding.flowLayout.clearState(tab.getPosition());
                }else{
                    isClick = false;
                }
                // The tab position indexes tabs: selecting the third tab requests the list for
                // tabs.get(2).id and tabs.get(2).code.
                if(tabs != null){
                    showLoading();
                    model.getRulerList(tabs.get(tab.getPosition()).id,tabs.get(tab.getPosition()).code);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Picking the label of the tab that is already selected triggers reselect instead
                // of select. The flag must be cleared here too, or the next real tab change would
                // skip closing the panel.
                isClick = false;
            }
        });

        binding.rvRulerList.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, including the first, gets a 1dp gap above it, converted to pixels by
                // Util.dip2px.
                outRect.top = Util.dip2px(1f);
            }
        });

        rulerListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops a click that ButtonUtil reports as too soon after the previous one, so a
                // double tap opens only one detail screen.
                if (ButtonUtil.isFastDoubleClick500()) {
                    return;
                }
                // The detail screen needs both the row's id and its code.
                RulerDetailActivity.openActivity(activity,rulerListAdapter.getData().get(position).id,rulerListAdapter.getData().get(position).code);

            }
        });

        model.respReqTabs.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<RulerCenterTabsBean>>>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable RequestLiveData.RequestBody<List<RulerCenterTabsBean>> listRequestBody) {
                // Stored before any tab is added, because adding the first tab to an empty
                // TabLayout selects it and runs onTabSelected, which reads tabs.
                tabs = listRequestBody.getBody();
                // A null or empty body leaves the previous tabs, labels and list untouched and
                // does not call showContent.
                if(tabs != null && tabs.size() > 0){

                    binding.llSelectRuler.setSelected(false);
                    //绘制tabLayout
                    binding.tabLayout.removeAllTabs();
                    for(int i=0;i<tabs.size();i++){
                        TabLayout.Tab tab=binding.tabLayout.newTab();
                        tab.setText(tabs.get(i).text);
                        // The tag carries the category id, but the selection code indexes tabs by
                        // position rather than reading the tag.
                        tab.setTag(tabs.get(i).id);
                        binding.tabLayout.addTab(tab);
                    }
                    //绘制flowLayout
                    binding.flowLayout.removeAllViews();
                    binding.flowLayout.addLabelTextView(tabs, new Zhi20FlowLayout.onClickItemInterface() {
                        @Override
                        public void onClickItem(int position) {
                            // Set before select(), which runs onTabSelected right away, so that
                            // callback skips its own panel reset and leaves the label state alone.
                            isClick = true;
                            binding.tabLayout.getTabAt(position).select();
                            binding.clCategorize.setVisibility(View.GONE);
                            binding.llSelectRuler.setSelected(false);
                            binding.ivArrow.setImageResource(R.mipmap.icon_arrow_black_down);
                        }
                    });
                    // Marks the first label to match the first tab, which is the one selected
                    // after the rebuild.
                    binding.flowLayout.clearState(0);
                    //默认获取第一个列表
                    model.getRulerList(tabs.get(0).id,tabs.get(0).code);

                    // The content view is shown only after a non-empty category list arrives.
                    binding.zhi20TypeLayout.showContent();
                }
            }
        });

        model.respReqList.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<RulerCenterListBean>>>() {
            @Override
            public void onChanged(@Nullable @org.jetbrains.annotations.Nullable RequestLiveData.RequestBody<List<RulerCenterListBean>> listRequestBody) {
                // Loading is hidden for every list response, including empty ones.
                hideLoading();
                List<RulerCenterListBean> list = listRequestBody.getBody();
                if(list != null && list.size() > 0){
                    rulerListAdapter.setNewData(list);
                }else{
                    // An empty or null body clears the adapter, so the previous category's rules
                    // do not stay visible.
                    rulerListAdapter.setNewData(null);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back,R.id.llSelectRuler,R.id.clCategorize})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.llSelectRuler:
                // Only the panel toggle is guarded against fast repeated clicks; the back button
                // and the panel area are not.
                if (ButtonUtil.isFastDoubleClick500()) {
                    return;
                }
                // The selected state of llSelectRuler is the single source for whether the panel
                // is open; panel visibility and arrow direction both follow it.
                binding.llSelectRuler.setSelected(!binding.llSelectRuler.isSelected());
                binding.clCategorize.setVisibility(binding.llSelectRuler.isSelected() ? View.VISIBLE : View.GONE);
                binding.ivArrow.setImageResource( binding.llSelectRuler.isSelected() ? R.mipmap.icon_arrow_black_up : R.mipmap.icon_arrow_black_down);
                break;
            case R.id.clCategorize:
                // A tap on the panel area closes it and resets the toggle and the arrow, the same
                // three steps a direct tab change performs.
                binding.clCategorize.setVisibility(View.GONE);
                binding.llSelectRuler.setSelected(false);
                binding.ivArrow.setImageResource(R.mipmap.icon_arrow_black_down);
                break;
        }
    }

    @Override
    protected void initLayout() {
        // Must run before initView22, which reads binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ruler_center);
    }

}
