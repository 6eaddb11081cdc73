/*
 * Shows the user's retail contracts as a vertical list inside a pull-to-refresh layout, with a
 * multi-state layout that supplies the empty-state content. The adapter starts with an empty list.
 * initView2 creates that adapter and initEvent attaches listeners to it, so initEvent must run
 * after initView2. Three header views are click-bound to onClick: back closes the screen and the
 * second menu item calls startKeFu.
 */
package com.business.zhi20.v2.view.mine.activity.retailcontract;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.view.mine.adapter.RetailContractAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RetailContractActivity extends BaseActivity {

    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.tv_menu2)
    TextView tvMenu2;
    @BindView(R.id.contractList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    /**
     * Created in initView2 over an empty raw list and used by initEvent for the item click
     * listener, so it is null until initView2 has run.
     */
    RetailContractAdapter adapter;
    /**
     * 启动界面
     */
    public static void launch(Context context) {
        // The Intent carries no extras, so the screen needs no input from the caller.
        Intent intent = new Intent(context, RetailContractActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // setTextSize(float) takes scaled pixels, so 9 here means 9sp.
        tvMenu.setTextSize(9);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_sign_method);
        // The icon goes in the top slot at its intrinsic size, so it sits above the label text.
        tvMenu.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        tvMenu.setText("签署方式");

        // Raw-typed, empty list: the RecyclerView shows no rows until items are added to the
        // adapter.
        List list = new ArrayList();
        adapter = new RetailContractAdapter(list);
        // LinearLayoutManager defaults to a vertical orientation, giving a top-to-bottom list.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        // Starts from the parent's default empty-state data and overrides only the title and
        // image. The button's text, color and background are also set, but setShowBt(false) keeps
        // it hidden, so they are only seen if showBt is turned back on.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @Override
            @NotNull
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity data = super.getEmptyData();
                data.setShowBt(false);
                data.setBtText(RetailContractActivity.this.getResources().getString(R.string.zhi20_v2_name_211));
                data.setBtColor(RetailContractActivity.this.getResources().getColor(R.color.white));
                data.setBtDrawable(RetailContractActivity.this.getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                data.setTitle("暂无合同");
                data.setPhotoDrawable(RetailContractActivity.this.getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return data;

            }
        });
        // Any action code other than 4 switches the layout into its loading state; action 4 leaves
        // it as it is.
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                if (action != 4) {
                    typeLayout.showLoading();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                adapter.getItem(position);
            }
        });
    }

    /**
     * One handler for the three bound views. It dispatches on the view id, so each id listed in
     * the annotation needs a case here to do anything.
     */
    @OnClick({R.id.rlt_back, R.id.tv_menu2, R.id.tv_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_menu2:
                startKeFu();
                break;
            case R.id.tv_menu:
                break;
            default:
                break;
        }
    }

    @Override
    protected void initLayout() {
        // The bound view ids are looked up in this layout, so each @BindView and @OnClick id must
        // exist in it or the required-view lookup fails.
        setContentView(R.layout.activity_retail_contract);
    }
}
