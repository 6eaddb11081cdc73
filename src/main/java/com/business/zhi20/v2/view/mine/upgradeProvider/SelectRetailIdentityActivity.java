/*
 * Fetches one identity option through SelectIdentitySetModel, shows it as a one-row list, and lets
 * the user pick it and confirm before opening ApplyToUserChangeActivity. initView2 creates the
 * adapter, registers the success and error observers and starts the first request. initEvent wires
 * the retry action and the row click, so it needs the adapter from initView2. A row click stores
 * the item in selectedBean, which the commit button requires; the back and cancel views both just
 * finish.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SelectIdentitySetModel;
import com.business.zhi20.v2.view.mine.activity.ApplyToUserChangeActivity;
import com.business.zhi20.v2.view.mine.upgradeProvider.adapter.SelectIdentitySetAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.SelectIdentityDialog;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;
import com.example.commonlib.httplib.bean.beanresponse.ToRetailSetBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SelectRetailIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.setRecyclerView)
    RecyclerView setRecyclerView;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.btn_cancel)
    TextView btn_cancel;

    SelectIdentitySetAdapter adapter;

    SelectIdentitySetModel model;

    /**
     * Stays null until a row is tapped; onClick refuses to open the dialog while it is null, and
     * setDialog reads it without a check.
     */
    ToProviderSetListBean.SetCombsBean selectedBean = null;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SelectRetailIdentityActivity.class));
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_identity_set);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("\u8bf7\u9009\u62e9\u8eab\u4efd");
        // Half opacity only marks the button as not ready; it stays clickable, and the null check
        // in onClick is what blocks it until a row is picked.
        btn_commit.setAlpha(0.5f);
        btn_cancel.setVisibility(View.VISIBLE);
        // setFlags replaces every paint flag with the underline flag alone, so the next line turns
        // anti-aliasing back on.
        btn_cancel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
        btn_cancel.getPaint().setAntiAlias(true);
        btn_cancel.setText("\u6682\u4e0d\u5207\u6362\u8eab\u4efd\uff0c\u6211\u518d\u60f3\u60f3");

        adapter = new SelectIdentitySetAdapter(new ArrayList<>());
        setRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        setRecyclerView.setAdapter(adapter);

        model = ViewModelProviders.of(this)
                .get(SelectIdentitySetModel.class);
        // The response is reshaped into a single SetCombsBean, the item type
        // SelectIdentitySetAdapter takes, with only the two images and a fixed level text set. A
        // null response or body leaves the layout state unchanged.
        model.retailData.getSuccessLiveData().observe(this, body -> {
            if (body != null && body.getBody() != null) {
                ToRetailSetBean data = body.getBody();

                List<ToProviderSetListBean.SetCombsBean> list = new ArrayList<>();
                ToProviderSetListBean.SetCombsBean bean = new ToProviderSetListBean.SetCombsBean();

                bean.setUpgrade_image(data.getImg());
                bean.setUpgrade_image_selected(data.getSelect_img());
                bean.setAfter_level_text("\u96f6\u552e\u987e\u5ba2");
                list.add(bean);

                typeLayout.showContent();
                adapter.setNewData(list);
                tv_tips.setText(data.getTip_msg());
            }
        });

        // Any request failure hides the loading indicator, switches the layout to its error state
        // and shows the message carried by the error.
        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            typeLayout.showLoadError();
            showError(e.getMsg());
        });

        model.getToRetailSet();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @Override
            @NotNull
            public MultipleTypeDataEntity getEmptyData() {

                return super.getEmptyData();
            }
        });

        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Every action type except 4 shows the loading state again and re-sends the
                // request; the result arrives through the observers set in initView2.
                if (type != 4) {
                    typeLayout.showLoading();
                    model.getToRetailSet();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the row as chosen in the adapter, keeps the item itself, and raises the
                // commit button to full opacity.
                SelectRetailIdentityActivity.this.adapter.setChosePosition(position);
                selectedBean = SelectRetailIdentityActivity.this.adapter.getItem(position);

                btn_commit.setAlpha(1f);
            }
        });
    }


    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_commit, R.id.btn_cancel})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_commit:

                if(selectedBean == null){
                    Util.showTextToast(activity,"\u9009\u62e9\u8eab\u4efd");
                    return;
                }
                setDialog();

                break;
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }


    //    选择零售顾客提示弹窗
    private void setDialog() {
        // On confirm, the callback passes the trimmed tip text set by the success observer to
        // ApplyToUserChangeActivity, then closes the dialog and finishes this screen.
        SelectIdentityDialog dialog = new SelectIdentityDialog();
        dialog.setSelectIdentityCallBack(new SelectIdentityDialog.SelectIdentityCallBack() {
            @Override
            public void getIdentityCallBack() {
                // 跳转到零售顾客
                ApplyToUserChangeActivity.launch(activity, tv_tips.getText().toString().trim());
                dialog.dismiss();
                finish();
            }
        });
        dialog.showDialog(this, fragmentManager);
        // setType runs after showDialog and reads the selected item's level text, so selectedBean
        // must be non-null here, which onClick ensures.
        dialog.setType(3, true, selectedBean.getAfter_level_text(), 3);
    }
}
