/*
 * Lists the people in one department that a refund can be forwarded to, collects the selected ones
 * and submits the forward with a note. The grouped server response is flattened into header rows
 * and person rows for a multi-type adapter. The commit button gathers the selected ids and opens a
 * note dialog whose submit calls putKa on the shared view model. The result arrives through the
 * putSuccess or putErrorData observers, not through the dialog. On success the screen posts a
 * forward event and calls ActivityManager.finishActivity with a number based on activityNum.
 */
package com.business.zhi20.v2.view.refund;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.bean.ForwardPersonnelBean;
import com.business.zhi20.v2.model.ReturnKaPersonnelModel;
import com.business.zhi20.v2.view.refund.adapter.KAForwardPersonnelListAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ActivityManager;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.eventbus.RefundKaForwardEventBean;
import com.example.commonlib.httplib.bean.beanresponse.RefundKaListBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class KAForwardPersonnelActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.forwardList)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;

    String refundId;
    /**
     * Department whose people are listed; sent together with refundId to getPersonnelList.
     */
    String parentId;
    //部门级别,1:一级部门,2:二级部门
    int activityNum;
    ReturnKaPersonnelModel model;
    KAForwardPersonnelListAdapter adapter;

    /**
     * activityNum is 1 when this is opened from the root department list and 2 when opened from a
     * sub-department list; it is read again only after a successful forward.
     */
    public static void launch(Context context, String refundId, String parentId, int activityNum) {
        Intent intent = new Intent(context, KAForwardPersonnelActivity.class);
        intent.putExtra("refundId", refundId);
        intent.putExtra("parentId", parentId);
        intent.putExtra("activityNum", activityNum);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_ka_forward_personnel);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        mTvTitle.setText("转发");
        refundId = getIntent().getStringExtra("refundId");
        parentId = getIntent().getStringExtra("parentId");
        // Defaults to 0 if the extra is absent, which makes the later finishActivity argument 1.
        activityNum = getIntent().getIntExtra("activityNum", 0);
        model = ViewModelProviders.of(this).get(ReturnKaPersonnelModel.class);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new KAForwardPersonnelListAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        refreshLayout.setEnableLoadMore(false);
        // Starts the first load through the refresh listener registered in initEvent.
        refreshLayout.autoRefresh();

        //获取KA人员成功
        model.kaPersonnel.getSuccessLiveData().observe(this, returnKAListRequestDataResult -> {
            refreshLayout.finishRefresh();
            if (returnKAListRequestDataResult != null) {
                // Each group becomes one header row holding role_position, followed by one worker
                // row per person. Example: groups with 3 and 0 people give 5 rows (header, 3
                // workers, header). A group with nobody still shows its header, so the list is
                // empty only when the body has no groups.
                List<RefundKaListBean> body = returnKAListRequestDataResult.getBody();
                List<ForwardPersonnelBean> data = new ArrayList<>();
                for (RefundKaListBean refundKaListBean : body) {
                    ForwardPersonnelBean titleBean = new ForwardPersonnelBean();
                    titleBean.setItemType(KAForwardPersonnelListAdapter.ITEM_DEPARTMENT);
                    titleBean.setRole_position(refundKaListBean.getRole_position());
                    data.add(titleBean);

                    List<RefundKaListBean.Kabean> list = refundKaListBean.getList();
                    for (RefundKaListBean.Kabean kabean : list) {
                        ForwardPersonnelBean personnelBean = new ForwardPersonnelBean();
                        personnelBean.setItemType(KAForwardPersonnelListAdapter.ITEM_WORKER);
                        personnelBean.setKa_id(kabean.getKa_id());
                        personnelBean.setUsername(kabean.getUsername());
                        // select_type is copied as sent; the commit handler later collects only
                        // the rows whose value is 2.
                        personnelBean.setSelect_type(kabean.getSelect_type());
                        personnelBean.setRole_name(kabean.getRole_name());
                        personnelBean.setHeadimg(kabean.getHeadimg());
                        data.add(personnelBean);
                    }

                }
                // Replaces rather than appends, so each refresh shows only the latest response.
                adapter.setNewData(data);
                if (data.size() == 0) {
                    typeLayout.showEmpty();
                } else {
                    typeLayout.showContent();
                }
            }
        });
        //报错获取数据失败
        model.errorLiveData.getErrorLiveData().observe(this, error -> {
            // Handles list-loading failures only; forward failures arrive on putErrorData and do
            // not touch the list state.
            hideLoading();
            refreshLayout.finishRefresh();
            typeLayout.showLoadError();
            showError(error.getMsg());
        });
        //转发成功
        model.putSuccess.getSuccessLiveData().observe(this, returnAppVoidRequestDataResult -> {
            // Other screens can react to the posted RefundKaForwardEventBean. The finishActivity
            // argument is activityNum plus one: 2 after the root-list path and 3 after the
            // sub-list path.
            hideLoading();
            RefundKaForwardEventBean bean = new RefundKaForwardEventBean(true);
            EventBus.getDefault().post(bean);
            ActivityManager.getInstance().finishActivity(activityNum + 1);
        });
        //转发失败
        model.putErrorData.getErrorLiveData().observe(this, error -> {
            // The dialog is already dismissed by now, so a failed forward only ends loading and
            // shows the message; the list and its selections stay for another try.
            hideLoading();
            showError(error.getMsg());
        });

    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // autoRefresh also calls this, so it runs both the first load and every pull-down
                // reload.
                model.getPersonnelList(refundId, parentId);
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity multipleTypeDataEntity = super.getEmptyData();
                multipleTypeDataEntity.setShowBt(false);
                multipleTypeDataEntity.setBtText(getResources().getString(R.string.zhi20_v2_name_211));
                multipleTypeDataEntity.setBtColor(getResources().getColor(R.color.white));
                multipleTypeDataEntity.setBtDrawable(getResources().getDrawable(R.drawable.shape_gradient_bg_2));
                multipleTypeDataEntity.setTitle("暂无转发人");
                multipleTypeDataEntity.setPhotoDrawable(getResources().getDrawable(R.mipmap.zhi_v2_booking_order));
                return multipleTypeDataEntity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int type) {
                // Retry from the layout's action button; action type 4 is ignored.
                if (type != 4) {
                    typeLayout.showLoading();
                    model.getPersonnelList(refundId, parentId);
                }
            }
        });
    }

    @OnClick({R.id.rlt_back, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.btn_commit:
                //提交
                List<String> kaIds = new ArrayList<>();
                // Header rows sit in the same data list; only rows whose select_type is 2 add a
                // ka_id.
                List<ForwardPersonnelBean> data = adapter.getData();
                for (ForwardPersonnelBean forwardPersonnelBean : data) {
                    if (forwardPersonnelBean.getSelect_type() == 2) {
                        kaIds.add(forwardPersonnelBean.getKa_id());
                    }
                }
                // With nobody selected, a toast asks for a selection and no dialog opens.
                if (kaIds.size() <= 0) {
                    Util.showTextBToast2(activity, "请选中转发人");
                } else {
                    showMarkDialog(kaIds);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 转发备注弹框
     */
    private void showMarkDialog(List<String> kaIds) {
        // The note is read only on submit, and the forward result goes to the activity's
        // putSuccess and putErrorData observers, not back to this dialog.
        NiceDialog.init().setLayoutId(R.layout.dialog_marke_supplier_return).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final com.example.commonlib.dialog.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {
                final EditText editNote = holder.getView(R.id.editNote);
                final TextView tvTipNum = holder.getView(R.id.tvTipNum);
                final TextView tvCommit = holder.getView(R.id.tvCommit);
                tvCommit.setText("提交并转发");
                //关闭
                holder.setOnClickListener(R.id.closeBtn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                //点击事件
                holder.setOnClickListener(R.id.tvCommit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //提交弹框事件
                        String mid_text = editNote.getText().toString().trim();
                        //提示正在加载
                        showLoading();
                        //转发
                        model.putKa(refundId, kaIds, mid_text);
                        // Closed as soon as the request is sent; the loading shown just before
                        // stays until one of the forward observers hides it. The note is trimmed
                        // and may be empty.
                        dialog.dismiss();
                    }
                });
                editNote.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Shows the current length out of 500, e.g. 12 characters give "12/500".
                        tvTipNum.setText(s.length() + "/500");
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }

        }).setDimAmount(0.6f).setShowBottom(true).setOutCancel(false).show(getSupportFragmentManager());

    }

}
