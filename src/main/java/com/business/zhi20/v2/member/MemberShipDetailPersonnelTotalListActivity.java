/*
 * Shows a paged, searchable list of personnel for the user whose id comes in the launching intent,
 * fetched through MemberShipDetailTotalListModel and shown in a RecyclerView adapter. initView2
 * reads the id, sends the first page request and observes the model's success and error LiveData.
 * initEvent wires up retry, load-more and item clicks. The fields page and keyword are the shared
 * request state. Search, retry and the remark event reset page to 1, load-more increments it, and
 * the observers read page to decide whether to replace the list or append to it.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.R2;
import com.business.zhi20.v2.member.adapter.MemberShipDetailPersonnelTotalListAdapter;
import com.business.zhi20.v2.model.MemberShipDetailTotalListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.eventbus.MemberRemarkEventBean;
import com.example.commonlib.httplib.bean.MemberPersonalAllBean;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.example.commonlib.widget.custom.PageStatusView;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class MemberShipDetailPersonnelTotalListActivity extends BaseActivity implements TextView.OnEditorActionListener {
    @BindView(R.id.search_cancel)
    TextView search_cancel;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.memberList)
    RecyclerView recyclerView;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.tv_title)
    TextView titleText;

    /**
     * Starts with an empty list; the success observer fills it with setNewData for page 1 and
     * addData for later pages.
     */
    MemberShipDetailPersonnelTotalListAdapter adapter;

    MemberShipDetailTotalListModel model;

    String userId;
    /**
     * Page number of the request now in flight, which the observers read. A failed later page is
     * decremented back, so the next load-more asks for the same page again.
     */
    int page = 1;
    /**
     * Stays null until the first IME search. Load-more and refresh requests reuse whatever value
     * search last stored.
     */
    String keyword;

    /**
     * Called only when the first page reports total_num of 0, so the adapter shows this view in
     * place of rows.
     */
    private void addEmptyView() {
        PageStatusView view = new PageStatusView(activity);
        view.showStatusPage(2);
        view.setTipText("暂无数据");
        view.setTipImg(R.mipmap.allsearch_none_icon);
        adapter.setEmptyView(view);
    }

    /**
     * The user id is the only extra, and initView2 reads it back under the same "userId" key.
     */
    public static void launch(Context context, String userId) {
        Intent intent = new Intent(context, MemberShipDetailPersonnelTotalListActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from failing; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        titleText.setText("渠道服务商列表");

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new MemberShipDetailPersonnelTotalListAdapter(new ArrayList<MemberPersonalAllBean.MemberPersonalUser>());
        recyclerView.setAdapter(adapter);

        editText.setOnEditorActionListener(this);

        model = ViewModelProviders.of(this).get(MemberShipDetailTotalListModel.class);


        userId = getIntent().getStringExtra("userId");

        // The first request goes out with page 1 and a null keyword.
        model.getPersonAll(userId, page, keyword);


        model.personalAllBean.getSuccessLiveData().observe(this, memberInfoBeanBaseResult -> {
            hideLoading();
            MemberPersonalAllBean personalAllBean = memberInfoBeanBaseResult.getBody();
            // Page 1 replaces the adapter contents. Any later page is appended instead.
            if (page == 1) {
                typeLayout.showContent();
                if (personalAllBean.list != null) {
                    adapter.setNewData(personalAllBean.list);
                }

                // An empty result stops further load-more calls and installs the empty view. When
                // total_num is non-zero, load-more stays enabled.
                if (personalAllBean.total_num == 0) {
                    adapter.loadMoreEnd();
                    addEmptyView();
                }
            } else {
                // On later pages a null list changes nothing, an empty list ends paging, and any
                // rows are appended after marking the load as complete.
                if (personalAllBean.list != null) {
                    if (personalAllBean.list.size() == 0) {
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(personalAllBean.list);
                    }
                }
            }
        });

        model.errorLiveData.getErrorLiveData().observe(this, e -> {
            hideLoading();
            // A first-page failure switches the whole layout to its error state, and its retry
            // action re-requests page 1. A failed later page only marks load-more as failed.
            if (page == 1) {
                typeLayout.showLoadError();
            } else {
                adapter.loadMoreFail();
                // Undoes the increment made in onLoadMoreRequested. For example, if page 3 fails,
                // page drops back to 2, and the next load-more raises it to 3 again.
                page--;
            }
            showError(e.getMsg());
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the cancel button's space in the layout while
                // the field is empty.
                search_cancel.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });


    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        //设置空布局
        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {
            // Hides the empty-state button and sets the same tip text and image that addEmptyView
            // uses for the adapter.
            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(MemberShipDetailPersonnelTotalListActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });

        //加载失败之后，继续加载
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Action 4 is ignored. Every other action shows loading and reloads page 1 with
                // the current keyword.
                switch (action) {
                    case 4:
                        break;
                    default:
                        typeLayout.showLoading();
                        page = 1;
                        model.getPersonAll(userId, page, keyword);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request so that the error observer's decrement restores
                // the previous page.
                page++;
                model.getPersonAll(userId, page, keyword);
            }
        }, recyclerView);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item from the activity's adapter field, because the parameter named
                // adapter shadows it. The selected user's user_id and the value 2 are passed to
                // the inventory total list screen.
                MemberPersonalAllBean.MemberPersonalUser personalUser = MemberShipDetailPersonnelTotalListActivity.this.adapter.getItem(position);
                //跳转到用户的模块库总计界面
                MemberShipDetailInventoryTotalListActivity.launch(activity, personalUser.user_id, 2);
            }

        });

    }

    @Override
    protected void initLayout() {
        // Panning keeps the search field visible above the soft keyboard without resizing the
        // list.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_member_ship_detail_total_list);
    }

    @OnClick({R2.id.rlt_back, R2.id.search_cancel})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.search_cancel:
                // Clearing the text hides the cancel button through the TextWatcher. It does not
                // reset keyword or reload, so the list keeps its last search until the next IME
                // search.
                editText.setText("");

                break;
            case R2.id.rlt_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 搜索
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard's search action is handled, and returning true consumes it. Other
        // actions return false so the EditText's default handling still runs.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String key = textView.getText().toString();
            Util.hideKeyBoard(editText);
            //搜索用户数据
            search(key);
            return true;
        }
        return false;
    }

    /**
     * 搜索功能
     */
    public void search(String key) {
        // Storing the keyword here makes later load-more and event-driven reloads keep the same
        // filter.
        keyword = key;
        // The loading indicator is hidden by whichever observer, success or error, receives the
        // response.
        showLoading();
        page = 1;
        model.getPersonAll(userId, page, keyword);
    }

    /**
     * Runs on the main thread when MemberShipDetailRemarkClientActivity posts a
     * MemberRemarkEventBean after saving, and reloads page 1 with the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadLoad(MemberRemarkEventBean bean) {
        // Skips the reload if the event arrives before initView2 has created the model or while no
        // user id is set.
        if (model != null && !TextUtils.isEmpty(userId)) {
            page = 1;
            model.getPersonAll(userId, page, keyword);
        }
    }
}
