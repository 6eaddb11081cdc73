/*
 * Shows learning rankings in two tabs, global and team. Each tab renders the user's own rank card
 * and a ranked list. setData stores the whole bean, and tab switches re-render from it, so
 * switching tabs before any data arrives changes nothing. Both rankings are passed to setUI as the
 * same TeamRankBean type.
 */
package com.business.zhi20.v2.workbench.learning_manage.custom_view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.LevelImgUtils;
import com.business.zhi20.v2.databinding.LayoutLearningRankBinding;
import com.business.zhi20.v2.workbench.learning_manage.adapter.LearningRankListAdapter;
import com.example.commonlib.httplib.bean.beanresponse.LearRankDetailBean;

//学习排名
public class LearningRankView extends ConstraintLayout {

    private LayoutLearningRankBinding binding;

    private LearningRankListAdapter learningRankListAdapter;

    private boolean isFromDetail = false;

    /**
     * Last bean passed to setData; it stays null until then, which makes tab selections skip
     * rendering.
     */
    private LearRankDetailBean bean;

    public LearningRankView(Context context) {
        super(context);
        setContentView(context);
    }

    public LearningRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContentView(context);
    }

    private void setContentView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_learning_rank, this, true);
        // TabLayout selects the first tab added to it, so the global tab is selected by default.
        TabLayout.Tab tab = binding.tabLayout.newTab();
        tab.setText("全球排名");
        binding.tabLayout.addTab(tab);
        TabLayout.Tab tab1 = binding.tabLayout.newTab();
        tab1.setText("团队排名");
        binding.tabLayout.addTab(tab1);

        learningRankListAdapter = new LearningRankListAdapter(null);
        binding.rvList.setAdapter(learningRankListAdapter);

        // The listener is attached after the tabs are added, so that default selection does not
        // trigger a render.
        setListener();
    }

    private void setListener() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (bean != null) {
                    // Position 0 maps to global_rank, and any other position maps to team_rank.
                    setUI(tab.getPosition() == 0 ? bean.global_rank : bean.team_rank);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void setUI(LearRankDetailBean.TeamRankBean teamRankBean) {

        // my_rank must be non-null; Glide loads the avatar and the level badge asynchronously into
        // their image views.
        Glide.with(getContext()).load(teamRankBean.my_rank.headimg).into(binding.ivHead);
        binding.tvName.setText(teamRankBean.my_rank.username);
        binding.tvLearningTime.setText(teamRankBean.my_rank.text);
        Glide.with(getContext()).load(LevelImgUtils.getInstance().getLevelDiamondIcon(teamRankBean.my_rank.user_type, teamRankBean.my_rank.level_id, teamRankBean.my_rank.level_id, teamRankBean.my_rank.user_level_type)).into(binding.ivVip);

        // With a null rank, the not-started text is shown with the off-list image and no rank number.
        if (teamRankBean.my_rank.rank  != null){
            //是否上榜
            if (Integer.parseInt(teamRankBean.my_rank.rank) > 100) {
                // Ranks above 100 count as off the list. "150" shows this text and the off-list
                // image and hides the number, while "7" takes the other branch and shows 7 with
                // "名".
                binding.tvRankState.setText("尚未上榜");
                binding.ivRank.setImageResource(R.mipmap.bg_rank_state_out);
                binding.tvRank.setVisibility(View.GONE);
            } else {
                binding.ivRank.setImageResource(R.mipmap.bg_rank_state_on);
                binding.tvRank.setText(teamRankBean.my_rank.rank);
                binding.tvRankState.setText("名");
                binding.tvRank.setVisibility(View.VISIBLE);
            }
        }else {
            binding.tvRankState.setText("未开始\n学习");
            binding.ivRank.setImageResource(R.mipmap.bg_rank_state_out);
            binding.tvRank.setVisibility(View.GONE);
        }


        // A null or empty list switches the container to its empty state; otherwise the adapter
        // gets the new list and the content is shown.
        if (teamRankBean.list != null && teamRankBean.list.size() != 0) {
            learningRankListAdapter.setNewData(teamRankBean.list);
            binding.zhi20TypeLayout.showContent();
        } else binding.zhi20TypeLayout.showEmpty();
    }


    /**
     * bean must be non-null; it is kept so later tab switches can render without another call.
     */
    public void setData(LearRankDetailBean bean) {
        this.bean = bean;
        // setData shows the ranking of the currently selected tab.
        setUI(binding.tabLayout.getSelectedTabPosition() == 1 ? bean.team_rank : bean.global_rank);
    }

    public void setFromDetail(boolean fromDetail) {
        isFromDetail = fromDetail;
    }
}
