/*
 * Lists every kind of personal information collected, grouped under headings, and opens the detail
 * screen for the row tapped. initView2 asks the shared model for the list. The success observer
 * turns each group into a heading row followed by its items, giving each item a background
 * position code, and replaces the adapter data. A fixed notice stays as a footer below the rows.
 * The error observer and the retry listener show failure and ask again.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.InformationCollectListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.MLog;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListBean;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 个人信息收集情况清单
 */
public class PersonalInformationCollectionListActivity extends BaseActivity {

    /**
     * Needs no extras, since the list is loaded with no parameters.
     */
    public static void launch(Context context){
        context.startActivity(new Intent(context,PersonalInformationCollectionListActivity.class));
    }

    @BindView(R.id.tv_title)
    TextView        mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.listView)
    RecyclerView recyclerView;

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personal_information_collection_list);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("个人信息收集清单");
        // The notice is built in code, and its dp padding is turned into pixels below.
        TextView textView = new TextView(activity);
        textView.setText("温馨提示：本页面展示的信息收集情况从云创V5.6.10版本开始统计");
        textView.setTextSize(11);
        textView.setTextColor(Color.parseColor("#999999"));
        int padding = Util.dip2px(activity,22);
        int padding2 = Util.dip2px(activity,16);
        textView.setPadding(padding,padding2,padding,padding2);

        model = ViewModelProviders.of(this).get(InformationCollectListModel.class);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Starts empty; rows arrive only through setNewData in the success observer.
        PersonalInformationCollectionListAdapter adapter = new PersonalInformationCollectionListAdapter(new ArrayList<InfoCollectListDetailBean>());

        // As a footer it stays below whatever rows setNewData puts in later.
        adapter.addFooterView(textView);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Heading rows (277) are ignored; only item rows open the detail screen.
                InfoCollectListDetailBean detailBean = (InfoCollectListDetailBean) adapter.getItem(position);
                // 278: collect item row
                if (detailBean.getItemType() == 278){
                    MLog.e("fedsfdsf",detailBean.getCollect_code()+"----");
                    // The collect code becomes the detail screen's collectCode.
                    PersonalCollectionSituationActivity.launch(activity,detailBean.getCollect_code());
                }
            }
        });

        model.getList();

        model.collectListRequestLiveData.getSuccessLiveData().observe(PersonalInformationCollectionListActivity.this,response -> {
            typeLayout.showContent();
            // A null body leaves the previous rows as they are.
            if (response.getBody() != null){
                List<InfoCollectListDetailBean> beanList = new ArrayList<>();
                for (InfoCollectListBean bean : response.getBody()){
                    // A heading row is a new bean that carries only the group's id and name.
                    InfoCollectListDetailBean itemBean = new InfoCollectListDetailBean();
                    itemBean.setId(bean.getId());
                    itemBean.setName(bean.getName());
                    // 277: group title row
                    itemBean.setItemType(277);
                    beanList.add(itemBean);

                    // A group with a null or empty list yields just its heading.
                    if (bean.getCollect_list() != null && bean.getCollect_list().size() > 0){
                        if (bean.getCollect_list().size() == 1){
                            // The response's own beans are reused and changed in place rather than
                            // copied.
                            InfoCollectListDetailBean detailBean = bean.getCollect_list().get(0);
                            detailBean.setItemType(278);
                            // 290: background of a single item
                            detailBean.setViewBgType(290);
                            beanList.add(detailBean);
                        }else {
                            // A group with three items gives 279, 281, 280; with two items it
                            // gives 279, 280 and no middle row.
                            for (int i = 0; i < bean.getCollect_list().size();i++){
                                InfoCollectListDetailBean detailBean = bean.getCollect_list().get(i);
                                detailBean.setItemType(278);
                                // 279: top, 280: bottom, 281: middle background
                                if (i == 0){
                                    detailBean.setViewBgType(279);
                                }else if (i == bean.getCollect_list().size()-1){
                                    detailBean.setViewBgType(280);
                                }else {
                                    detailBean.setViewBgType(281);
                                }
                                beanList.add(detailBean);
                            }

                        }

                    }

                }
                // Replaces every row at once, so a retry never adds rows to old ones.
                adapter.setNewData(beanList);
            }
        });

        // The error view is shown, but rows loaded earlier stay in the adapter.
        model.errorLiveData.getErrorLiveData().observe(this,error->{
            typeLayout.showLoadError();
           showError(error.getMsg());
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this){
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int typeId) {
                // every action except type 4 reloads the list
                if (typeId != 4){
                    // Asks for the full list again through the same observers.
                    typeLayout.showLoading();
                    model.getList();
                }
            }
        });
    }

    InformationCollectListModel model;
    @OnClick({R.id.rlt_back})
    public void onClick(View view){
        if (view.getId() == com.example.commonlib.R.id.rlt_back){
            finish();
        }
    }
}
