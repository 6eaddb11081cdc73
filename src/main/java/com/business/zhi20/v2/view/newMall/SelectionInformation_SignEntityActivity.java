/*
 * Shows the signing entity choices, natural person and company, fetched through
 * SelectionInformation_SignEntityModel, and sends each card's actions to the right screen.
 * initView2 builds the list and its spacing, observes the success and error LiveData, then shows
 * loading and calls getSignData. On success the screen fills the notice text and adds up to two
 * items. Clicks on a card's main button branch on the server-supplied btn.code; clicks on its
 * bottom view open a web page.
 */
package com.business.zhi20.v2.view.newMall;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SelectionInformation_SignEntityModel;
import com.business.zhi20.v2.view.activity.BaseOrdinaryWebActivity;
import com.business.zhi20.v2.view.activity.TBSWebViewActivity;
import com.business.zhi20.v2.view.mine.activity.MineContractActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.FaDadaChoseAuthenticationListActivity;
import com.business.zhi20.v2.view.mine.activity.leshui.WebLeShuiActivity;
import com.business.zhi20.v2.view.newMall.adapter.SelectionInformation_SignAdapter;
import com.business.zhi20.v2.view.newMall.signBusiness.BusinessSignCollectionActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.SpUtils;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MainDataSecurity;
import com.example.commonlib.httplib.bean.mallBean.BusinessSelectionSignBean;
import com.example.commonlib.httplib.bean.mallBean.BusinessSignBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectionInformation_SignEntityActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.listView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_search_data)
    ImageView iv_search;
    @BindView(R.id.top_text)
    TextView topText;

    public static void launch(Context context) {
        Intent launchIntent = new Intent(context, SelectionInformation_SignEntityActivity.class);
        context.startActivity(launchIntent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("选择主体类型");
        iv_search.setVisibility(View.GONE);

        SelectionInformation_SignAdapter adapter = new SelectionInformation_SignAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        // Every item, including the first, gets 12dp above it and 8dp on its left and right.
        int top = Util.dip2px(12);
        int side = Util.dip2px( 8);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                outRect.top=top;
                outRect.left=outRect.right = side;
            }
        });

        SelectionInformation_SignEntityModel model = ViewModelProviders.of(this).get(SelectionInformation_SignEntityModel.class);
        model.successData.getSuccessLiveData().observe(this, beanRxBean -> {
            hideLoading();
            BusinessSelectionSignBean body = beanRxBean.getBody();
            topText.setText(body.notice);
            List<BusinessSignBean> data = new ArrayList<>();
            // Each part of the response is optional. If both are null, the adapter receives an
            // empty list. The type is assigned here, 0 for nature_person and 1 for company, and
            // overwrites any value that came in the response.
            if (body.nature_person != null) {
                body.nature_person.type = 0;
                data.add(body.nature_person);
            }
            if (body.company != null) {
                body.company.type = 1;
                data.add(body.company);
            }
            adapter.setNewData(data);
        });
        model.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });
        // Loading is shown before the request and hidden in both the success and error observers.
        showLoading();
        model.getSignData();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                BusinessSignBean item = adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.business_btn:
                        // A code other than these three does nothing.
                        switch (item.btn.code) {
                            case "fdd_account":

                                // When need_step is 1 the authentication-type list opens. Any
                                // other value opens btn.link in a plain web page.
                                if (item.btn.need_step == 1) {
                                    FaDadaChoseAuthenticationListActivity.launch(activity);
                                } else {
                                    BaseOrdinaryWebActivity.launch(activity, item.btn.link, "", true, false);
                                }

                                break;
                            case "contract_list":
                                // Reads a cached MainDataSecurity from shared preferences. If it
                                // has set_contract, that URL opens in the web view titled "我的合同"
                                // (my contracts). Otherwise the native contract list opens.
                                MainDataSecurity dataSecurity = (MainDataSecurity) SpUtils.getObject(activity, "dataSecurity_data");
                                if (dataSecurity != null && dataSecurity.set_contract != null) {
                                    TBSWebViewActivity.open(activity, dataSecurity.set_contract.getUrl(), "我的合同", true);
                                } else {
                                    startActivity(new Intent(activity, MineContractActivity.class));
                                }
                                break;
                            case "shop_user_info_record_company_tmp":
                                startActivity(new Intent(activity, BusinessSignCollectionActivity.class));
                                break;
                        }
                        break;
                    case R.id.business_bottom_view:
                        // Opens item.leshui.link in WebLeShuiActivity, passed under the "url"
                        // extra.
                        startActivity(new Intent(activity, WebLeShuiActivity.class).putExtra("url", item.leshui.link));
                        break;
                }
            }
        });
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_selection_information_sign_entity);
    }

    @OnClick({R.id.rlt_back, R.id.iv_search_data})
    public void onClick(View v) {
        // Only the back view has an action here.
        switch (v.getId()) {
            case R.id.rlt_back:
                finish();
                break;
        }
    }
}
