/*
 * Shows how one kind of personal information has been collected, for the collect code passed in
 * through launch. initView2 stores that code, asks the shared model for its detail with a null
 * time value, and each success response refills the screen through setUi. setUi also wires two
 * bottom sheets: one lists every content entry, the other offers time ranges. Picking a range
 * requests the detail again with that range's value. collectCode and model are set in initView2
 * and read later by the picker and the retry listener, so both need initView2 to have run first.
 */
package com.business.zhi20.v2.view.mine.activity.collection;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.InformationCollectListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.httplib.bean.beanresponse.InfoCollectListDetailBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PersonalCollectionSituationActivity extends BaseActivity {


    /**
     * The code extra is read back in initView2 and becomes collectCode.
     */
    public static void launch(Context context,String code){
        Intent intent = new Intent(context,PersonalCollectionSituationActivity.class);
        intent.putExtra("code",code);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView        mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.tv_content_more)
    TextView tv_content_more;

    @BindView(R.id.tv_target)
    TextView tv_target;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_state)
    TextView tv_state;

    @BindView(R.id.tv_state_number)
    TextView tv_state_number;

    @BindView(R.id.tv_content_Img)
    ImageView tv_content_Img;

    @BindView(R.id.tv_contentLayout)
    LinearLayout tv_contentLayout;

    /**
     * Runs on each success response, so the click listeners it sets are replaced each time and
     * always capture the newest detail.
     */
    private void setUi(InfoCollectListDetailBean detail){
        tv_target.setText(detail.getPurpose());
        tv_state.setText(detail.getScene());
        // A count of 3 shows as "3次".
        tv_state_number.setText(detail.getNum()+"次");
        // Only an is_list of exactly 1 shows the link to the full list; any other value hides it.
        tv_content_more.setVisibility(detail.getIs_list() == 1 ? View.VISIBLE:View.GONE);
        // For the avatar code the content is treated as an image source for Glide and the text row
        // is hidden; for every other code it is shown as plain text.
        if ("avatar".equals(detail.getCollect_code())){
            tv_contentLayout.setVisibility(View.GONE);
            tv_content_Img.setVisibility(View.VISIBLE);
            Glide.with(activity).load(detail.getContent()).into(tv_content_Img);
        }else {
            tv_content.setText(detail.getContent());
        }

        tv_content_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreDialog(detail.getName(),detail.getContent_list());
            }
        });
        // This replaces the debouncing listener the view binding put on tv_number, so from the
        // first success on, a tap opens the time picker.
        tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog(detail.getSelect_time());
            }
        });
    }


    /**
     * Opens a dimmed bottom sheet titled with the item name, listing every entry with its title
     * and message, and closed by the down icon.
     */
    private void showMoreDialog(String string,List<InfoCollectListDetailBean.TimeList> timeList){
        NiceDialog.init().setLayoutId(R.layout.dialog_collection_situation_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.collection_down_icon);
                        TextView title =  holder.getView(R.id.collection_title);
                        RecyclerView recyclerView = holder.getView(R.id.collection_recyclerView);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        DialogCollectionDetailMoreAdapter adapter = new DialogCollectionDetailMoreAdapter(timeList);
                        recyclerView.setAdapter(adapter);
                        title.setText(string);
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setHeight(512)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Titles are copied in list order, so a row position in the picker is also the index of the
     * matching entry in timeList.
     */
    private void showTimeDialog(List<InfoCollectListDetailBean.TimeList> timeList){
        List<String> stringList = new ArrayList<>();
        for (InfoCollectListDetailBean.TimeList timeList1 : timeList){
            stringList.add(timeList1.getTitle());
        }

        NiceDialog.init().setLayoutId(R.layout.dialog_collection_situation_list)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView img = holder.getView(R.id.collection_down_icon);
                        TextView title =  holder.getView(R.id.collection_title);
                        RecyclerView recyclerView = holder.getView(R.id.collection_recyclerView);
                        LinearLayout linearLayout = holder.getView(R.id.collection_bottomLayout);
                        TextView button = holder.getView(R.id.collection_bottomLayout_btn);
                        // The close icon is hidden and the bottom button bar is shown instead, and
                        // the title row becomes a small grey note rather than a heading.
                        img.setVisibility(View.GONE);
                        linearLayout.setVisibility(View.VISIBLE);
                        title.setText("以下时间范围均不包含今天的数据");
                        title.setTextSize(13);
                        title.setTextColor(Color.parseColor("#999999"));
                        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                        DialogCollectionDetailChoseTimeAdapter adapter = new DialogCollectionDetailChoseTimeAdapter(stringList);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The label is updated at once, before the new detail arrives, and
                                // the loading view stays up until one of the observers calls
                                // hideLoading.
                                tv_number.setText(timeList.get(position).getTitle());
                                showLoading();
                                // Same collect code as before but with the chosen range's value
                                // instead of the null the first load uses.
                                model.getDetail(collectCode,timeList.get(position).getValue());
                                dialog.dismiss();
                            }
                        });
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.6f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_personal_collection_situation);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("收集情况");
        // Must be stored before getDetail below and before any dialog or retry needs it.
        collectCode = getIntent().getStringExtra("code");
        model = ViewModelProviders.of(this).get(InformationCollectListModel.class);
        model.getDetail(collectCode,null);
        // The content view is shown and loading hidden even when the response is null; only a
        // non-null response refreshes the fields.
        model.detailBeanRequestLiveData.getSuccessLiveData().observe(this,response -> {
            typeLayout.showContent();
            hideLoading();
            if (response != null){
                setUi(response.getBody());
                // The 切换成功 toast appears only when the tag is a non-empty string; a null or empty
                // tag gives no toast.
                if (!TextUtils.isEmpty((String) response.getTag())){
                    Util.showTextBToast(activity,"切换成功",true);
                }
            }
        });
        // On failure the layout switches to its load-error view and the message is shown as well.
        model.errorLiveData.getErrorLiveData().observe(this,error->{
            typeLayout.showLoadError();
            hideLoading();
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
                // Returns the base empty-state data unchanged.
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int typeId) {
                // every action except type 4 reloads the detail
                if (typeId != 4){
                    // A retry always passes a null time value, so it asks again with no range
                    // chosen.
                    typeLayout.showLoading();
                    model.getDetail(collectCode,null);
                }
            }
        });
    }

    /**
     * Both are set in initView2 and read later by the picker and the retry listener.
     */
    String collectCode;
    InformationCollectListModel model;

    /**
     * tv_number is routed here as well, but only the back button has an effect; the time picker is
     * opened by the listener set in setUi.
     */
    @OnClick({R.id.rlt_back,R.id.tv_number})
    public void onClick(View view){
        // The id is compared with the common library's R, the same id the binding looks up.
        if (view.getId() == com.example.commonlib.R.id.rlt_back){
            finish();
        }
    }
}
