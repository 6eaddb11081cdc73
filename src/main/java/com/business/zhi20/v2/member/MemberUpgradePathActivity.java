/*
 * Shows a read-only list of upgrade-path entries for one user, whose id arrives as the "userId"
 * intent extra that launch sets. initView2 sets up the screen, gets the view model, starts the
 * fetch and observes its success and error streams. The observers switch the multi-state layout
 * between loading, content, empty and error. initEvent wires the layout's action callback so it
 * repeats the same fetch with the stored userId.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberUpgradePathAdapter;
import com.business.zhi20.v2.model.MemberUpgradePathModel;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MemberUpgradePathActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleListView;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.memberList)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    MemberUpgradePathModel viewModel;
    /**
     * Read once from the intent and reused by every reload; it is null if the activity was started
     * without the extra.
     */
    String userId ;


    /**
     * Stores the id under the same "userId" key that initView2 reads back, so callers should start
     * the screen through this method.
     */
    public static void launch(Context context,String oid){
        Intent intent = new Intent(context, MemberUpgradePathActivity.class);
        intent.putExtra("userId",oid);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        titleText.setText("升级路径");
        titleListView.setVisibility(View.GONE);
        // Load-more and pull-to-refresh are both turned off, so a reload only happens through the
        // type layout's action callback.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        int padding = Util.dip2px(8);
        // Left, top and right get 8dp converted to pixels, and the bottom padding stays 0.
        recyclerView.setPadding(padding,padding,padding,0);
        userId = getIntent().getStringExtra("userId");
        viewModel = ViewModelProviders.of(this).get(MemberUpgradePathModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter starts with an empty list; the success observer replaces its data.
        MemberUpgradePathAdapter adapter = new MemberUpgradePathAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The layout stays in the loading state until one of the two observers below moves it to
        // content, empty or error.
        typeLayout.showLoading();
        viewModel.getLevelPathList(userId);
        viewModel.successData.getSuccessLiveData().observe(this,body ->{
            // A null response or a null list counts as a load failure, not as an empty result.
            if (body == null || body.getBody() == null){
                typeLayout.showLoadError();
            }else{
                // Content is shown first and the data set; an empty list then overrides this with
                // the empty state. For example, a body of size 0 ends on showEmpty.
                typeLayout.showContent();
                adapter.setNewData(body.getBody());
                if (body.getBody().size() == 0){
                    typeLayout.showEmpty();
                }
            }
        });
        viewModel.errorLiveData.getErrorLiveData().observe(this,error -> {
            // The layout switches to its error state and the error's message is also passed to
            // showError.
            typeLayout.showLoadError();
            showError(error.getMessage());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // getEmptyData returns the default empty-state data unchanged.
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this){
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Every action except 4 puts the layout back into loading and fetches again for
                // the same userId; action 4 does nothing.
                if (action != 4){
                    typeLayout.showLoading();
                    viewModel.getLevelPathList(userId );
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_list);
    }

    @OnClick({2131299306})
    public void onClick(View v) {
        // Only the back container closes the screen; any other id routed here is ignored.
        if (v.getId() == com.example.commonlib.R.id.rlt_back){
            finish();
        }
    }

}
