/*
 * Shows a paged, filterable list of friend-circle promotional materials in a pull-to-refresh list,
 * with a horizontal row of category tabs above it and a search box. The tabs come from one request
 * (requestTabTitleData). The material list comes from requestOtherData, which reads the shared
 * fields page, id and keyWord. Every trigger (tab click, search, refresh, load more, retry,
 * allInit) first sets those fields and then calls it. A response for page 1 replaces the list and
 * later pages append to it, while a separate email request handles the save action coming from the
 * list adapter.
 */
package com.business.zhi20.v2.view.home.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CircleFriendSaveListener;
import com.business.zhi20.v2.bean.custombean.PromoteDetailedTitleInfo;
import com.business.zhi20.v2.view.home.CircleOfFriendsUserBottomView;
import com.business.zhi20.v2.view.mine.activity.BindEmailActivity;
import com.business.zhi20.v2.view.promote.adapter.CircleOfFriendsAdapter;
import com.business.zhi20.v2.view.promote.adapter.PromoteTitleAdapter;
import com.business.zhi20.v2.view.promote.fragment.PromoteSearchView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.App;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.DownofferlineMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterialTopBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.example.commonlib.widget.custom.HorizontalRecyclerView;
import com.example.commonlib.widget.custom.PageStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/ck/marketing_home_friend_material_list")
public class CircleOfFriendsActivity extends BaseActivity implements OnClickListener, OnLoadMoreListener, OnRefreshListener, CircleFriendSaveListener, PromoteSearchView.PromoteSearchListener {
    @BindView(R.id.recycler_circle_of_friends)
    RecyclerView recyclerCircleOfFriends;
    @BindView(R.id.cf_page_status)
    PageStatusView cfPageStatus;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rlv_promote_title)
    HorizontalRecyclerView rlvPromoteTitle;
    @BindView(R.id.friend_saveView)
    CircleOfFriendsUserBottomView friendsUserBottomView;
    @BindView(R.id.search_view)
    PromoteSearchView searchView;
    @BindView(R.id.promote_title_line)
    View line;
    private CircleOfFriendsAdapter circleOfFriendsAdapter;
    private PromoteTitleAdapter promoteTitleAdapter;
    /**
     * The adapter is built over this same list instance, so clearing or appending here and then
     * calling notifyDataSetChanged is what updates the screen.
     */
    private List<FriendCircleMaterBean.DataBeanX.DataBean> list = new ArrayList<>();
    /**
     * One-based page number; setting it back to 1 means the next response replaces the list
     * instead of appending.
     */
    private int page = 1;
    /**
     * Category filter; -1 means no filter, and requestOtherData then leaves cat_id out of the
     * request.
     */
    private int id = -1;
    private String SORT = "id";
    private String keyWord;
    /**
     * After a successful tab load, index 0 is always the catch-all entry with id "-1", so picking
     * it restores the unfiltered list.
     */
    private List<PromoteDetailedTitleInfo> titleListFriend = new ArrayList<>();

    @Override
    public void allInit() {
        // Drops any search keyword and reloads from the first page, but keeps the current category
        // id.
        keyWord = null;
        page = 1;
        requestOtherData();
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        circleOfFriendsAdapter = new CircleOfFriendsAdapter(this, list);
        circleOfFriendsAdapter.setCircleFriendSaveListener(this);
        recyclerCircleOfFriends.setLayoutManager(new LinearLayoutManager(this));
        recyclerCircleOfFriends.setAdapter(circleOfFriendsAdapter);
        promoteTitleAdapter = new PromoteTitleAdapter(activity);
        promoteTitleAdapter.setOnClickListener(this);
        rlvPromoteTitle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rlvPromoteTitle.setAdapter(promoteTitleAdapter);
        searchView.setListener(this);
        // The retry button on the status page repeats both initial requests, because either one
        // may have been the one that failed.
        cfPageStatus.setBtnOnClickListener((view, errorStatus) -> {
            requestTabTitleData();
            requestOtherData();
        });
        requestTabTitleData();
        requestOtherData();

        findViewById(R.id.iv_left_data).setOnClickListener(v -> CircleOfFriendsActivity.this.finish());
        ((TextView) findViewById(R.id.tv_title)).setText("朋友圈宣传素材库");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClickListener(int type, View view) {
        // The click position is used directly as an index into titleListFriend, so the tab
        // adapter's order must match that list; for example, a tab with sId "7" sets id to 7 and
        // requests page 1 with cat_id 7.
        id = Integer.valueOf(titleListFriend.get(type).getsId());
        page = 1;
        requestOtherData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is advanced before the request; if the request fails, the error handler steps
        // it back so the same page is requested again.
        page += 1;
        requestOtherData();
        // This schedules the loading footer to close after 1000 ms even if no response has arrived
        // yet.
        smartRefreshLayout.finishLoadMore(1000);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        requestOtherData();
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_circle_of_friends);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @SuppressLint("CheckResult")
    public void requestOtherData() {
        HashMap<String, Object> map = new HashMap<>();
        // With id 7, page 2 and keyword "abc", the map is {cat_id=7, page=2, keyword=abc}; with id
        // -1 and no keyword, only page is sent.
        if (id != -1)
            map.put("cat_id", id);
        map.put("page", page);
        if (!TextUtils.isEmpty(keyWord))
            map.put("keyword", keyWord);
        RetrofitManager.build(this).friendsPromoteOther(map).compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<FriendCircleMaterBean>() {
                    @Override
                    public void accept(FriendCircleMaterBean friendCircleMaterBean) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // On the first page the old items are discarded and the list is scrolled
                        // to the top so the new results start in view; on later pages the items
                        // are appended.
                        if (page == 1) {
                            recyclerCircleOfFriends.scrollToPosition(0);
                            list.clear();
                        }
                        List<FriendCircleMaterBean.DataBeanX.DataBean> data = friendCircleMaterBean.getData().getData();
                        list.addAll(data);
                        // An empty result shows status page 6 when a keyword search is active and
                        // status page 2 otherwise, and it hides the list.
                        if (list.size() == 0) {
                            smartRefreshLayout.setVisibility(View.GONE);
                            // The bottom view is hidden in both the empty and the non-empty
                            // branch.
                            friendsUserBottomView.setVisibility(View.GONE);
                            if (!TextUtils.isEmpty(keyWord))
                                cfPageStatus.showStatusPage(6);
                            else
                                cfPageStatus.showStatusPage(2);
                        } else {
                            cfPageStatus.hideStatusPage();
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                            friendsUserBottomView.setVisibility(View.GONE);
                        }
                        // While a keyword is set, the category tabs and their divider are hidden;
                        // clearing the keyword shows them again.
                        if (!TextUtils.isEmpty(keyWord)) {
                            line.setVisibility(View.GONE);
                            rlvPromoteTitle.setVisibility(View.GONE);
                        } else {
                            rlvPromoteTitle.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                        }
                        circleOfFriendsAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        smartRefreshLayout.finishRefresh();
                        smartRefreshLayout.finishLoadMore();
                        // A failure on page 1 replaces the list with status page 5. A failure on a
                        // later page only rolls the counter back; for example, if page 3 fails,
                        // page goes back to 2, the next load more asks for 3 again, and the items
                        // already shown stay.
                        if (page == 1){
                            cfPageStatus.showStatusPage(5);
                            smartRefreshLayout.setVisibility(View.GONE);
                        } else {
                            page -= 1;
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(),CircleOfFriendsActivity.this));
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestTabTitleData() {
        RetrofitManager.build(this).friendsPromoteTop().compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<FriendCircleMaterialTopBean>() {
                    @Override
                    public void accept(FriendCircleMaterialTopBean friendCircleMaterialTopBean) throws Exception {
                        // The tab list is rebuilt from scratch. The catch-all entry comes first
                        // and is marked selected, and each server category follows with its
                        // numeric id stored as a string.
                        titleListFriend.clear();
                        titleListFriend.add(new PromoteDetailedTitleInfo("全部", true, "-1"));
                        for (int i = 0; i < friendCircleMaterialTopBean.getData().size(); i++) {
                            FriendCircleMaterialTopBean.DataBean dataBean = friendCircleMaterialTopBean.getData().get(i);
                            titleListFriend.add(new PromoteDetailedTitleInfo(dataBean.getName(), false, dataBean.getId() + ""));
                        }
                        promoteTitleAdapter.setData(titleListFriend, true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed tab request only shows an error; it does not touch the status
                        // page or the material list.
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                                MyApplication.getInstance(),CircleOfFriendsActivity.this));
                    }
                });
    }


    @SuppressLint("CheckResult")
    private void downOfflineMaterial(String toMail) {
        // The loading dialog is hidden by both the success handler and the error handler.
        showLoading("保存中,请稍候...");
        RetrofitManager.build(this).postFriendVideoToEmail(toMail).compose(RxUtil.rxSchedulerHelper()).subscribe(new Consumer<DownofferlineMaterBean>() {
            @Override
            public void accept(DownofferlineMaterBean mater) throws Exception {
                hideLoading();
                if (mater.isStatus()) {
                    DownofferlineMaterBean.DataBean dataBean = mater.getData();
                    // A data status of 0 opens BindEmailActivity with the isNeedBingeMail flag
                    // under request code 80, and a status of 1 shows the sent-to-email toast; any
                    // other status does nothing.
                    if (dataBean.getStatus() == 0) {
                        Intent intent = new Intent(CircleOfFriendsActivity.this, BindEmailActivity.class);
                        intent.putExtra("isNeedBingeMail", true);
                        startActivityForResult(intent, 80);
                    } else if (dataBean.getStatus() == 1) {
                        Util.showTextBToast(App.INSTANCE, getString(R.string.already_send_email), true);
                    }
                } else {
                    // When the top-level status is false, the server's own error message is shown.
                    showError(mater.getError_msg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                hideLoading();
                showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable,
                        MyApplication.getInstance(),CircleOfFriendsActivity.this));
            }
        });
    }

    @Override
    public void saveEmail(String toMail) {
        downOfflineMaterial(toMail);
    }

    @Override
    public void search(String keyWord) {
        // A new search restarts at page 1 and keeps the current category id. An empty keyword is
        // left out of the request, which shows the unfiltered list and brings the tabs back.
        this.keyWord = keyWord;
        page = 1;
        requestOtherData();
    }
}
