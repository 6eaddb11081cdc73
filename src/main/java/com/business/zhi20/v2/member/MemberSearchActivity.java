/*
 * Runs a paged member search screen: a search typed on the keyboard or a tapped history tag goes
 * through search(), which records the keyword, resets pageIndex to 1 and asks MemberListModel for
 * that page. The model's success and error LiveData observers then fill or extend the adapter,
 * stop the refresh and load-more spinners and swap the history header for the result list.
 * Pull-to-refresh and load-more reuse the stored searchKeyword and pageIndex, so search() must run
 * before either can fetch anything. Clearing the input by hand or with the cancel button brings
 * the history header back.
 */
package com.business.zhi20.v2.member;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.member.adapter.MemberSearchAdapter;
import com.business.zhi20.v2.member.customView.MemberSearchHeadView;
import com.business.zhi20.v2.model.MemberListModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.commonutil.autoSdkUtils.SearchHistoryTagHelper;
import com.example.commonlib.httplib.bean.beanresponse.MemberListUserBean;
import com.example.commonlib.listener.StrClickListener;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MemberSearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    /**
     * Store name handed to SearchHistoryTagHelper when a search term is saved to history.
     */
    public static final String NAME_MEMBER = "memberSearchList";
    @BindView(R.id.view_status_bar)
    View viewStatusBar;
    @BindView(R.id.search_edit)
    EditText editText;
    @BindView(R.id.search_cancel)
    TextView search_cancel;
    @BindView(R.id.headView)
    MemberSearchHeadView searchHeadView;
    @BindView(R.id.history_list)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MemberSearchAdapter adapter;
    MemberListModel memberListModel;
    /**
     * Page of the latest request; shared by the request paths and the result observers, which use
     * it to choose between replacing and appending rows.
     */
    int pageIndex = 1;
    /**
     * Keyword of the last search() call; while it is null or empty, refresh and load-more do not
     * fetch.
     */
    String searchKeyword;
    @Override
    protected void initView2(Bundle savedInstanceState) {
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        // Load-more stays off until search() turns it on, so the bare history screen cannot page.
        refreshLayout.setEnableLoadMore(false);
        int dip2px = 24;
// 获取屏幕的宽度
        int screenWidth = Util.getScreenWidth(activity);
        // Width is the screen less five 24dp gaps and 16dp, split five ways; if the two dip2px
        // calls give 72 and 48 on a 1080px screen, that is (1080 - 360 - 48) / 5 = 134.
        int goodWidth = (screenWidth - Util.dip2px(dip2px) * 5 - Util.dip2px(16)) / 5;
        adapter = new MemberSearchAdapter(new ArrayList<>());
        adapter.setGoodWidth(goodWidth);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        editText.setOnEditorActionListener(this);
        memberListModel = ViewModelProviders.of(this).get(MemberListModel.class);
        recyclerView.setVisibility(View.GONE);
        // Tapping a history tag fills the input with that tag and searches it, as if it had been
        // typed.
        searchHeadView.addHistoryList(new StrClickListener() {
            @Override
            public void cllBack(String str) {
                editText.setText(str);
                search(str);
            }
        });
        memberListModel.memberListLiveData.getSuccessLiveData().observe(this, resultJson -> {
            hideLoading();
            List<MemberListUserBean> userList = resultJson.getBody();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            recyclerView.setVisibility(View.VISIBLE);
            searchHeadView.setVisibility(View.GONE);
            // Page 1 replaces the list and clears any earlier no-more-data flag; an empty page 1
            // also shows a toast and the empty view.
            if (pageIndex == 1) {
                refreshLayout.setNoMoreData(false);
                if (userList.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                    Util.showTextToast(activity, "没有找到相关内容");
                    addEmptyView();
                }
                adapter.setNewData(userList);
            } else {
                // An empty later page marks the end of the results, while the rows already shown
                // stay.
                if (userList.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                adapter.addData(userList);
            }
        });
        memberListModel.errorLiveData.getErrorLiveData().observe(this, errorBase -> {
            hideLoading();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Undoes the increment from onLoadMore, so after page 3 fails the next load-more asks
            // for page 3 again; page 1 is never decremented.
            if (pageIndex > 1) {
                pageIndex--;
            }
            showError(errorBase.getMsg());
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
                search_cancel.setVisibility(editable.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                // Uses the visibility just set, so this branch runs only once the input is empty:
                // results hide, the history header returns and paging stops.
                if (search_cancel.getVisibility() == View.INVISIBLE) {
                    searchHeadView.setVisibility(View.VISIBLE);
                    refreshLayout.setEnableLoadMore(false);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // With no keyword the refresh is finished at once so the spinner does not stay
                // open.
                if (TextUtils.isEmpty(searchKeyword)) {
                    refreshlayout.finishRefresh();
                    return;
                }
                pageIndex = 1;
                memberListModel.getSearchList(searchKeyword, pageIndex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                if (TextUtils.isEmpty(searchKeyword)) {
                    return;
                }
                // Moves to the next page before the request; the error observer moves it back if
                // the request fails.
                pageIndex++;
                memberListModel.getSearchList(searchKeyword, pageIndex);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the activity's own adapter field rather than the listener's
                // untyped parameter, so the item comes back as MemberListUserBean.
                MemberListUserBean itemData = MemberSearchActivity.this.adapter.getItem(position);
                MemberShipDetailActivity.launch(activity, itemData.getUser_id());
            }
        });
    }

    private void addEmptyView() {
        PageStatusView pageStatusView = new PageStatusView(activity);
        // Shows the page view in its status 2 and sets the text and image for a search with no
        // results.
        pageStatusView.showStatusPage(2);
        pageStatusView.setTipText("没有找到相关内容");
        pageStatusView.setTipImg(R.mipmap.allsearch_none_icon);
        adapter.setEmptyView(pageStatusView);
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MemberSearchActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_left_data, R.id.search_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_data:
                finish();
                break;
            case R.id.search_cancel:
                // Clearing the text also fires afterTextChanged; the adapter is emptied here as
                // well so old rows do not remain.
                editText.setText("");
                adapter.setNewData(new ArrayList<MemberListUserBean>());
                searchHeadView.setVisibility(View.VISIBLE);
                refreshLayout.setEnableLoadMore(false);
                recyclerView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the keyboard search action is consumed; for it, empty input is swallowed without a
        // search, and other actions return false.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            String inputStr = textView.getText().toString();
            if (!TextUtils.isEmpty(inputStr)) {
                Util.hideKeyBoard(editText);
                search(inputStr);
            }
            return true;
        }
        return false;
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_member_search);
    }

    public void search(String str) {
        // The keyword is stored before the request so that later refresh and load-more calls page
        // through the same term.
        searchKeyword = str;
        showLoading();
        // Resetting to page 1 makes the success observer replace the list instead of appending to
        // it.
        pageIndex = 1;
        memberListModel.getSearchList(str, pageIndex);
        refreshLayout.setEnableLoadMore(true);
        // The term is saved to history before the header's list is set up again, with the same
        // tap-to-search behaviour that initView2 gives it.
        SearchHistoryTagHelper.getInstance().addHistoryItem(activity, MemberSearchActivity.NAME_MEMBER,
                "memberSearchHistoryTag", str);
        searchHeadView.addHistoryList(new StrClickListener() {
            @Override
            public void cllBack(String str) {
                editText.setText(str);
                search(str);
            }
        });
    }
}
