/*
 * Displays one package as a page of the gift detail pager, showing its title, its image and a list
 * of its items. newInstance stores the package in the fragment arguments under "detailBean", and
 * initView reads it back before filling the views. getComId reads the same restored field, so it
 * works only after initView has run.
 */
package com.business.zhi20.v2.view.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.GiftMainSetMealAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.commonutil.glide.GlideImgManager;
import com.example.commonlib.httplib.bean.beanresponse.GiftMainItemDetailBean;

/**
 * 描述：单个套餐
 */

public class GiftMainSetMealFragment extends BaseFragment {
    @BindView(R.id.mealList)
    RecyclerView mealRecycler;
    @BindView(R.id.mealTitle)
    TextView textView;
    @BindView(R.id.imageLogo)
    ImageView imageView;

    /**
     * Set only in initView from the arguments; it is null before that.
     */
    GiftMainItemDetailBean.CombItemBean combItem;

    public static GiftMainSetMealFragment newInstance(GiftMainItemDetailBean.CombItemBean data) {
        GiftMainSetMealFragment fragment = new GiftMainSetMealFragment();
        Bundle args = new Bundle();
        // Storing the package in the arguments requires CombItemBean to be Serializable, and it
        // lets the package survive fragment recreation.
        args.putSerializable("detailBean", data);
        fragment.setArguments(args);
        return fragment;
    }

    public int getComId() {
        // This dereferences combItem, so calling it before initView has set the field throws
        // NullPointerException.
        return combItem.getId();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gift_main_set_meal, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The fragment must be created through newInstance; otherwise combItem stays null when the
        // lines below use it.
        if (getArguments() != null) {
            this.combItem = (GiftMainItemDetailBean.CombItemBean) getArguments().getSerializable("detailBean");
        }
        textView.setText(combItem.getTitle());
        GlideImgManager.loadWidthImg(context, combItem.getImage_index(), imageView);

        mealRecycler.setLayoutManager(new LinearLayoutManager(context));
        // The adapter receives the package's item list as it is returned.
        GiftMainSetMealAdapter adapter = new GiftMainSetMealAdapter(combItem.getShop_goods_comb_item());
        mealRecycler.setAdapter(adapter);
    }
}
