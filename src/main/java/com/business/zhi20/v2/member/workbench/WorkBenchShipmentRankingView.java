/*
 * Shows a monthly shipment ranking card. init inflates the layout with data binding and gives the
 * vertical list a ranking adapter that starts empty. setData then fills the caller's own rank row
 * and replaces the adapter's list with the bean's rank entries.
 */
package com.business.zhi20.v2.member.workbench;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ViewWorkBenchRankingBinding;
import com.business.zhi20.v2.member.workbench.adapter.WorkBenchRankingAdapter;
import com.example.commonlib.commonutil.TimeUtil;
import com.example.commonlib.httplib.bean.beanresponse.WorkBenchBean;

import java.util.ArrayList;

public class WorkBenchShipmentRankingView extends FrameLayout {
    private ViewWorkBenchRankingBinding binding;
    private WorkBenchRankingAdapter rankingAdapter;

    public WorkBenchShipmentRankingView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public WorkBenchShipmentRankingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WorkBenchShipmentRankingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Called by every constructor, so binding and rankingAdapter are set before setData can run;
     * the last inflate argument is true, so the layout is attached to this view.
     */
    private void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_work_bench_ranking, this, true);
        binding.rankingListView.setLayoutManager(new LinearLayoutManager(context));
        rankingAdapter = new WorkBenchRankingAdapter(new ArrayList<>());
        binding.rankingListView.setAdapter(rankingAdapter);
    }

    public void setData(WorkBenchBean.MonthGoodsRankBean bean) {
        // The title prefix is the first eight characters of TimeUtil.getCurrentDate(), so it
        // follows the current date, not any date carried in the bean.
        binding.rankingTitle.setText(String.format("%s销售排行榜TOP3", TimeUtil.getCurrentDate().substring(0, 8)));
        Glide.with(getContext()).load(bean.my_rank_tab.head_img).dontAnimate().into(binding.rankingIvHead);
        binding.rankingTvName.setText(bean.my_rank_tab.username);
        // For rank "3" the badge reads "3名"; an empty rank still yields "名" here, which the check
        // below hides.
        binding.rankingHeadKey.setText(String.format("%s名", bean.my_rank_tab.rank));
        binding.rankingMoneyNum.setText(bean.my_rank_tab.out_amount);
        binding.rankingOrderNum.setText(bean.my_rank_tab.out_order_num);
        binding.rankingPeopleNum.setText(bean.my_rank_tab.out_user_num);
        rankingAdapter.setNewData(bean.rank_list);
        // INVISIBLE rather than GONE keeps the badge's space, so the name and the other row items
        // don't shift.
        if (TextUtils.isEmpty(bean.my_rank_tab.rank)) {
            binding.rankingHeadKey.setVisibility(View.INVISIBLE);
        } else {
            binding.rankingHeadKey.setVisibility(View.VISIBLE);
        }
    }
}
