/*
 * Lets the user pick reservation people from a paged list, add people by name, delete people, and
 * post the picked ones over EventBus. launch packs the selection type, limit, tip text and
 * already-picked list into the intent. initView reads them before initModel registers observers,
 * because the page-1 handler marks rows whose id is in that list. Refresh, load-more and retry all
 * call getSitePeopleList with the shared pageNum. The observers fill the adapter, switch
 * typeLayout between content, empty and error views, and step pageNum back when a later page
 * fails.
 */
package com.business.zhi20.v2.view.promote.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.MeetRoomPeopleSiteModel;
import com.business.zhi20.v2.view.promote.adapter.SwipereveallayoutSiteAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.dialog.nicedialog.NiceDialog;
import com.example.commonlib.dialog.nicedialog.ViewConvertListener;
import com.example.commonlib.dialog.nicedialog.ViewHolder;
import com.example.commonlib.eventbus.SiteDetailAddPeopleEventBean;
import com.example.commonlib.httplib.bean.beanresponse.MeetRoomSitePeopleBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Implements OnCheckedChangeListener only for the select-all box, so onCheckedChanged always means
 * "apply this state to every loaded row".
 */
public class SiteReservationPeopleAddActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * The title-bar view on the right; initView turns it into the "add people" button, and onClick
     * handles it under tv_manager.
     */
    @BindView(R.id.tv_manager)
    TextView tvMySite;

    @BindView(R.id.peopleRecycler)
    RecyclerView peopleRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.check_all)
    CheckBox checkBox;

    SwipereveallayoutSiteAdapter swipeAdapter;

    MeetRoomPeopleSiteModel peopleSiteModel;


    /**
     * Page index for the next request: reset to 1 on refresh or retry, raised by load-more, and
     * lowered again if that later page fails.
     */
    int pageNum = 1;

    /**
     * Compared with TYPE_NUM_LEFT on commit to decide whether selPeopleNum caps the selection.
     */
    int selType;
    /**
     * Null when the launcher passed an empty string, because launch only puts the extra when it is
     * non-empty.
     */
    String selLeftText;
    int selPeopleNum;
    /**
     * People already chosen by the caller, taken from the intent; page-1 loads compare ids against
     * it to pre-check rows.
     */
    List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> selectedPeople;
    /**
     * Refilled by each peopleIdsStr call with the checked rows; commit posts this list, so it is
     * only current right after that call.
     */
    List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> selectedPeopleList = new ArrayList<>();

    public static final int TYPE_NUM_LEFT = 3520;
    public static final int TYPE_NUM_NONE = 3522;

    /**
     * Must run after the intent extras are read, since the success observer reads selectedPeople.
     */
    private void initModel() {
        this.peopleSiteModel = ViewModelProviders.of(this).get(MeetRoomPeopleSiteModel.class);
        refreshLayout.autoRefresh();

        this.peopleSiteModel.sitePeopleList.getSuccessLiveData().observe(this, body -> {
            List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> datas = body.getBody();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Page 1 replaces the whole list and clears any earlier no-more-data flag; later pages
            // only append.
            if (pageNum == 1) {
                refreshLayout.setNoMoreData(false);
                typeLayout.showContent();
                if (datas.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    typeLayout.showEmpty();
                } else {
                    // Nested id match: each preselected person is compared with every row of the
                    // page, and matching rows are checked. Only page 1 gets this, so preselected
                    // people first loaded by load-more are not pre-checked.
                    if (selectedPeople.size() > 0) {
                        for (MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple selectedPerson : selectedPeople) {
                            for (MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple data : datas) {
                                if (selectedPerson.getId().equals(data.getId())) {
                                    data.setSelect(true);
                                }
                            }
                        }
                    }
                }
                swipeAdapter.setNewData(datas);
            } else {
                // An empty later page ends paging, and addData with an empty list leaves the rows
                // unchanged.
                if (datas.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                swipeAdapter.addData(datas);
            }
        });

        this.peopleSiteModel.errorLiveData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first page shows the error view. A failed later page undoes the increment,
            // so page 3 failing sets pageNum back to 2 and the next load-more asks for 3 again.
            if (pageNum == 1) {
                typeLayout.showLoadError();
            } else {
                pageNum -= 1;
            }
            showError(error.getMsg());
        });

        this.peopleSiteModel.addPeopleSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            // When typeLayout reports show type 4, the content view is shown and the list becomes
            // a one-item list with the new person. Otherwise the person is appended to the loaded
            // rows.
            if (typeLayout.getShowType() == 4) {
                typeLayout.showContent();
                List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> datas = new ArrayList<>();
                datas.add(body.getBody());
                swipeAdapter.setNewData(datas);
            } else {
                swipeAdapter.addData(body.getBody());
            }
        });

        this.peopleSiteModel.delSuccess.getSuccessLiveData().observe(this, body -> {
            hideLoading();
            Util.showTextBToast2(activity, "删除成功");
            // Reloads from page 1 instead of removing rows locally; that reload also reapplies the
            // preselection from selectedPeople.
            refreshLayout.autoRefresh();
        });

        this.peopleSiteModel.putErrorData.getErrorLiveData().observe(this, error -> {
            hideLoading();
            showError(error.getMsg());
        });

    }


    /**
     * selList is cast to Serializable, so the caller's list class must implement it (ArrayList
     * does) or the cast throws ClassCastException.
     */
    public static void launch(Context context, int selType, int selPeopleNum, String selLeftText, List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple> selList) {
        Intent intent = new Intent(context, SiteReservationPeopleAddActivity.class);
        intent.putExtra("selType", selType);
        intent.putExtra("selPeopleNum", selPeopleNum);
        intent.putExtra("selList", (Serializable) selList);
        if (!TextUtils.isEmpty(selLeftText))
            intent.putExtra("selLeftText", selLeftText);
        context.startActivity(intent);
    }

    /**
     * Returns the checked rows' ids joined by commas, for example "7,9" from "7,9," with its
     * trailing comma cut. It also refills selectedPeopleList. With no row checked it shows a toast
     * and returns null.
     */
    private String peopleIdsStr() {
        StringBuilder ids = new StringBuilder();
        selectedPeopleList.clear();
        for (MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple data : swipeAdapter.getData()) {
            if (data.isSelect()) {
                ids.append(data.getId());
                ids.append(",");
                selectedPeopleList.add(data);
            }
        }
        if (TextUtils.isEmpty(ids.toString())) {
            Util.showTextBToast2(activity, "请选择预约人员");
            return null;
        } else {
            return ids.substring(0, ids.length() - 1);
        }
    }

    /**
     * Keeps the select-all box in step with the rows: it is unchecked when any row is unchecked,
     * and checked when every row is checked. With an empty list 0 >= 0 holds, so an unchecked box
     * becomes checked.
     */
    private void selectAllCheck() {
        int selectSize = 0;
        for (MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple data : swipeAdapter.getData()) {
            if (data.isSelect()) {
                selectSize++;
            }
        }
        if (checkBox.isChecked()) {
            if (selectSize < swipeAdapter.getData().size()) {
                setCheckBoxAll(false);
            }
        } else {
            if (selectSize >= swipeAdapter.getData().size()) {
                setCheckBoxAll(true);
            }
        }
    }

    /**
     * Removes the listener before setChecked, so onCheckedChanged does not rewrite every row. The
     * listener is put back 200 ms later through a Handler on the current thread's looper.
     */
    private void setCheckBoxAll(boolean result) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(result);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkBox.setOnCheckedChangeListener(SiteReservationPeopleAddActivity.this);
            }
        }, 200);
    }

    /**
     * ids is either one row id or the comma-joined list from peopleIdsStr; delSuccess or
     * putErrorData later clears the loading state.
     */
    private void showDelDialog(final String ids) {
        CommonNiceDialog commonNiceDialog = CommonNiceDialog.init();
        commonNiceDialog.setViewContent("", "是否确认删除所选内容", "取消", "确认").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog baseNiceDialog) {
                showLoading();
                peopleSiteModel.del(ids);
            }

            @Override
            public void cancel(BaseNiceDialog baseNiceDialog) {
            }
        }).setHideTitle(true).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }


    /**
     * Shown on commit when too many people are picked; it displays the caller's selLeftText with
     * the button row hidden.
     */
    private void showLeftTipDialog() {
        CommonNiceDialog commonNiceDialog = CommonNiceDialog.init();
        commonNiceDialog.setViewContent("", selLeftText, "", "关闭").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog baseNiceDialog) {
            }

            @Override
            public void cancel(BaseNiceDialog baseNiceDialog) {
            }
        }).setHideTitle(true).setBtnHidden(true).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

    /**
     * 输入姓名添加人员
     */
    private void showMarkDialog() {

        NiceDialog niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.dialog_marke_site_name)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        final EditText view = holder.getView(R.id.editNote);
                        holder.setOnClickListener(R.id.closeBtn, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.tvCommit, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String name = view.getText().toString().trim();
                                // An empty or all-space name leaves the dialog open with a toast;
                                // a valid name closes it and adds the person, and addPeopleSuccess
                                // handles the result.
                                if (name.isEmpty()) {
                                    Util.showTextBToast2(SiteReservationPeopleAddActivity.this, "请输入姓名");
                                    return;
                                }
                                dialog.dismiss();
                                showLoading();
                                peopleSiteModel.add(name);
                            }
                        });

                    }
                })
                .setDimAmount(0.6f)
                .setShowBottom(true)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("选择预约人员");

        tvMySite.setVisibility(View.VISIBLE);
        tvMySite.setText("添加人员");
        tvMySite.setTextColor(getResources().getColor(R.color.text_color_2));
        tvMySite.setTextSize(14);

        checkBox.setOnCheckedChangeListener(this);
        peopleRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeAdapter = new SwipereveallayoutSiteAdapter(new ArrayList<>());
        peopleRecyclerView.setAdapter(swipeAdapter);
        // Leaves a 1dp gap under every row.
        peopleRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = Util.dip2px(activity, 1);
            }
        });
        swipeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple data = swipeAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.check_select:
                        // Toggles one row, then resyncs the select-all box, which may check or
                        // uncheck it without touching other rows.
                        data.setSelect(!data.isSelect());
                        swipeAdapter.notifyDataSetChanged();
                        selectAllCheck();
                        break;
                    case R.id.delete_layout:
                        showDelDialog(data.getId());
                        break;
                }
            }
        });

        // Missing int extras read as 0. The list is used without a null check by the page-1
        // success observer.
        selType = getIntent().getIntExtra("selType", 0);
        selPeopleNum = getIntent().getIntExtra("selPeopleNum", 0);
        selLeftText = getIntent().getStringExtra("selLeftText");
        selectedPeople = (List<MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple>) getIntent().getSerializableExtra("selList");

        // Observers are registered last, once selectedPeople is set.
        initModel();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                peopleSiteModel.getSitePeopleList(pageNum);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum += 1;
                peopleSiteModel.getSitePeopleList(pageNum);
            }
        });
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                return super.getEmptyData();
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                //刷新按钮的刷新事件
                if (action != 4) {
                    typeLayout.showLoading();
                    pageNum = 1;
                    peopleSiteModel.getSitePeopleList(pageNum);
                }

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Applies the box state to every loaded row. setCheckBoxAll suppresses this when the box
        // only follows row changes.
        for (MeetRoomSitePeopleBean.MeetRoomSitePeopleSimple data : swipeAdapter.getData()) {
            data.setSelect(b);
        }
        swipeAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.rlt_back, R.id.tv_manager, R.id.commitBtn, R.id.deleteBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlt_back:
                finish();
                break;
            case R.id.tv_manager://添加人员
                showMarkDialog();
                break;
            case R.id.commitBtn:
                // peopleIdsStr must run first, because it fills selectedPeopleList for the limit
                // check and the event.
                String ids = peopleIdsStr();
                // With TYPE_NUM_LEFT the pick may not exceed selPeopleNum; for example, a limit of
                // 2 with 3 rows checked shows the tip and stays open.
                if (selType == TYPE_NUM_LEFT && selectedPeopleList.size() > selPeopleNum) {
                    showLeftTipDialog();
                    return;
                }
                // A null ids means nothing was checked, and the toast was already shown, so the
                // screen stays open.
                if (!TextUtils.isEmpty(ids)) {
                    EventBus.getDefault().post(new SiteDetailAddPeopleEventBean(selectedPeopleList));
                    finish();
                }
                break;
            case R.id.deleteBtn:
                String deleteIds = peopleIdsStr();
                if (!TextUtils.isEmpty(deleteIds)) {
                    showDelDialog(deleteIds);
                }
                break;
        }
    }


    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Guarded against a null adapter; the adapter reads and writes its own row states in the
        // bundle.
        if (swipeAdapter != null) {
            swipeAdapter.restoreStates(savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (swipeAdapter != null) {
            swipeAdapter.saveStates(outState);
        }
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_add_people_site_reservation);
    }
}
