/*
 * Lets the user pick one identity set from a list loaded through SelectIdentitySetModel and then
 * start its booking. The model's success LiveData fills the adapter, the header and footer text,
 * the popup settings and the visibility of a link to the retail goods list. Its error LiveData
 * shows the layout's error state, and the layout's actions reload from there. Tapping a row stores
 * it in selectedComb. The commit button then shows the server-defined popup if it is enabled, and
 * after that SelectIdentityDialog, whose callback opens IdentitySuitConfirmBookingActivity with
 * the chosen id.
 */
package com.business.zhi20.v2.view.mine.upgradeProvider;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.SelectIdentitySetModel;
import com.business.zhi20.v2.view.mine.upgradeProvider.adapter.SelectIdentitySetAdapter;
import com.business.zhi20.v2.view.store.activity.RetailToProviderGoodListActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.SelectIdentityDialog;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.httplib.bean.beanresponse.ToProviderSetListBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 身份选择
 */
public class SelectIdentitySetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.setRecyclerView)
    RecyclerView setRecyclerView;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
    @BindView(R.id.link_text)
    TextView linkText;
    @BindView(R.id.link_layout)
    LinearLayout linearLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.link_view)
    View linkView;
    /**
     * Created in initView2; initEvent registers the item listener on it, so the adapter must
     * already exist by then.
     */
    SelectIdentitySetAdapter adapter;
    SelectIdentitySetModel model;

    /**
     * Popup settings from the last successful load; while null, commit goes straight to the
     * identity dialog.
     */
    ToProviderSetListBean.PopWind popWind;
    /**
     * Set only by a row tap and never cleared on reload; commit refuses to go on while it is null.
     */
    ToProviderSetListBean.SetCombsBean selectedComb = null;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SelectIdentitySetActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("请选择身份");
        // Half alpha only marks the button as inactive; the button still takes clicks, and onClick
        // checks selectedComb instead.
        btn_commit.setAlpha(0.5f);
        // Underlines the link text and turns on anti-aliasing for it.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        linkText.getPaint().setAntiAlias(true);
        adapter = new SelectIdentitySetAdapter(new ArrayList<>());
        setRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        setRecyclerView.setAdapter(adapter);
        model = ViewModelProviders.of(this).get(SelectIdentitySetModel.class);

        // Adds 15 dp above the row at adapter position 0 only, so no extra space goes between
        // later rows.
        setRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = Util.dip2px(activity, 15);
                }
            }
        });

        // Each successful load replaces the list, the header text and the footer; the old footer
        // is removed first so reloads do not stack footers.
        model.setListData.getSuccessLiveData().observe(this, body -> {
            if (body != null && body.getBody() != null) {
                ToProviderSetListBean bean = body.getBody();
                popWind = bean.getPopup();
                typeLayout.showContent();
                adapter.removeAllFooterView();
                adapter.setNewData(bean.getCombs());
                tv_tips.setText(bean.getHeader_text());
                TextView footer = new TextView(activity);
                footer.setText(bean.getFooter_text());
                footer.setTextColor(Color.parseColor("#666666"));
                footer.setTextSize(13);
                footer.setPadding(Util.dip2px(activity, 8), 0, 0, Util.dip2px(activity, 16));
                adapter.addFooterView(footer);
                // Only the value 1 shows the retail link and its companion view; any other value
                // hides both.
                if (bean.getIs_retail_to_provider_goods_open() == 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    linkView.setVisibility(View.VISIBLE);
                } else {
                    linearLayout.setVisibility(View.GONE);
                    linkView.setVisibility(View.GONE);
                }
            }
        });


        // Hides any loading dialog, switches the layout to its error state and shows the error
        // message.
        model.errorLiveData.getErrorLiveData().observe(this, responseThrowable -> {
            hideLoading();
            typeLayout.showLoadError();
            showError(responseThrowable.getMsg());

        });
        // First load; later loads come from the layout's actions.
        model.getToProviderSetList();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                // Defers to the base class, so the empty state is the layout's default.
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int i) {
                // action 4 does not reload the list
                if (i != 4) {
                    typeLayout.showLoading();
                    model.getToProviderSetList();
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The field is used rather than the listener's parameter so that setChosePosition,
                // a method of SelectIdentitySetAdapter, can be called without a cast.
                SelectIdentitySetActivity.this.adapter.setChosePosition(position);
                selectedComb = SelectIdentitySetActivity.this.adapter.getItem(position);
                btn_commit.setAlpha(1);
            }
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.btn_commit, R.id.link_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
                // With no row chosen, only a toast is shown.
                if (selectedComb == null) {
                    Util.showTextToast(activity, "选择身份");
                    return;
                }
                showInfoDialog();
                break;
            case R.id.link_text:
                RetailToProviderGoodListActivity.launch(activity);
                break;
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_identity_set);
    }

    private void showInfoDialog() {
        // The popup appears only when the server sent one with is_pop equal to 1; for example,
        // is_pop 0 or a null popWind goes straight to setDialog.
        if (popWind == null || popWind.getIs_pop() != 1) {
            setDialog();
        } else {
            CommonNiceDialog.init()
                    .setCountdownRightBtn(popWind.getButton().getDelay())
                    .setContentHtml(true, 250)
                    .setBtnHidden(true)
                    .setShowClose(true)
                    .setViewContent(popWind.getTitle(), popWind.getContent(), "",
                            popWind.getButton().getText())
                    .setBtnListener(new CommonBtnListener() {
                        @Override
                        public void agree(BaseNiceDialog dialog) {
                            setDialog();
                        }

                        @Override
                        public void cancel(BaseNiceDialog dialog) {

                        }
                    }).setDimAmount(0.6f)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * selectedComb is read when the dialog's callback fires and must be non-null then; onClick
     * ensures that before any dialog is shown.
     */
    private void setDialog() {
        SelectIdentityDialog dialog = new SelectIdentityDialog();
        dialog.setSelectIdentityCallBack(new SelectIdentityDialog.SelectIdentityCallBack() {
            @Override
            public void getIdentityCallBack() {
                IdentitySuitConfirmBookingActivity.launch(activity, selectedComb.getId());
                dialog.dismiss();
            }
        });
        dialog.showDialog(this, fragmentManager);
        // setType is called after showDialog and passes the chosen set's after-level text.
        dialog.setType(3, true, selectedComb.getAfter_level_text(), 3);
    }
}
