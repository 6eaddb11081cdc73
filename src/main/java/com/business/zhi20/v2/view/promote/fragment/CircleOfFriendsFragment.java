/*
 * Shows a paged list of friend-circle material items and keeps it in step with EventBus messages.
 * A MsgEvent picks the category, the sort order or a reset to page one, and then requestOtherData
 * fetches that page; load-more asks for the next page. Responses go into one list that is shared
 * with the adapter. A generation counter drops responses from requests that a later event has
 * superseded. EventBus registration follows the user-visible hint.
 */
package com.business.zhi20.v2.view.promote.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MyApplication;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.Util.CommonRequestManager;
import com.business.zhi20.v2.view.promote.activity.CircleFriendsContentActivity;
import com.business.zhi20.v2.view.promote.adapter.CircleOfFriendsAdapter;
import com.example.commonlib.base.BaseFragment;
import com.example.commonlib.eventbus.MsgEvent;
import com.example.commonlib.eventbus.PromoteClickEvent;
import com.example.commonlib.httplib.RetrofitManager;
import com.example.commonlib.httplib.bean.beanresponse.FriendCircleMaterBean;
import com.example.commonlib.httplib.response.HttpFailResponse;
import com.example.commonlib.httplib.utils.RxUtil;
import com.example.commonlib.listener.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ck/marketing_friend_material_list")
public class CircleOfFriendsFragment extends BaseFragment implements OnClickListener, OnLoadMoreListener {

    @BindView(R.id.recycler_circle_of_friends)
    RecyclerView recyclerCircleOfFriends;
    @BindView(R.id.scrollView_no_data)
    NestedScrollView rltNoData;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Holds every loaded page in order. It is handed to the adapter once, so it is cleared and
     * appended in place, and each change is followed by notifyDataSetChanged.
     */
    private List<FriendCircleMaterBean.DataBeanX.DataBean> list = new ArrayList<>();
    private CircleOfFriendsAdapter circleOfFriendsAdapter;
    private String keyWord;
    private int page = 1;
    /**
     * Category id sent as cat_id; -1 means no category filter, and the parameter is then left out.
     */
    private int id = -1;
    /**
     * Value sent as the order parameter: id, is_top or num, set from MsgEvent messages.
     */
    private String SORT = "id";
    /**
     * Bumped by each MsgEvent; requestOtherData captures it so that responses to older requests
     * are ignored.
     */
    private int requestGeneration;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_circle_of_friends, container, false);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Registers here only when the page is already visible; otherwise setUserVisibleHint
        // registers once the page is shown.
        if (getUserVisibleHint() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Pull-to-refresh is off, so the list resets only through MsgEvent, and the footer drives
        // paging.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);


        circleOfFriendsAdapter = new CircleOfFriendsAdapter(requireActivity(), list);
        circleOfFriendsAdapter.setOnClickListener(this);
        recyclerCircleOfFriends.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCircleOfFriends.setAdapter(circleOfFriendsAdapter);
        requestOtherData();
    }


    /**
     * Runs on the posting thread. A type of refresh_page only resets to page one. A type equal to
     * the current id as text is a sort change: message 0, 1 or 2 sets id, is_top or num, other
     * messages keep the sort, and page is left as is. Any other type is parsed as a new category
     * id, so it must be numeric or Integer.valueOf throws; the sort then returns to id and page to
     * one. Example: with id -1, event type 7 gives id 7, order id, page 1.
     */
    @Subscribe
    public void getTypeData(MsgEvent msgEvent) {
        if (!"refresh_page".equals(msgEvent.getType())) {
            if (String.valueOf(id).equals(msgEvent.getType())) {
                if (msgEvent.getMsg().equals("0")) {
                    SORT = "id";
                } else if (msgEvent.getMsg().equals("1")) {
                    SORT = "is_top";
                } else if (msgEvent.getMsg().equals("2")) {
                    SORT = "num";
                }
            } else {
                id = Integer.valueOf(msgEvent.getType());
                SORT = "id";
                page = 1;
            }
        } else {
            page = 1;
        }
        // Invalidates any request still in flight before the new one starts.
        requestGeneration++;
        requestOtherData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickEvent(PromoteClickEvent promoteClickEvent) {
        // Position -1 carries no item. The isAdded and list-bounds checks keep late or
        // out-of-range events from touching the list.
        if (promoteClickEvent != null && promoteClickEvent.position != -1) {
           if(!isAdded())return;
            int position = promoteClickEvent.position;
            if (position<0||position>=list.size()) return;
            //修改点击数
            list.get(promoteClickEvent.position).setNum(list.get(promoteClickEvent.position).getNum() + 1);
            circleOfFriendsAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClickListener(int position, View view) {
        // Reports the click with the item's position and id before opening the detail screen. The
        // id and, when present, the first image path go to the activity as extras.
        CommonRequestManager.promoteClick(position, list.get(position).getId());
        Intent intent = new Intent(getContext(), CircleFriendsContentActivity.class);
        intent.putExtra("id", list.get(position).getId());
        if (list.get(position).getImgs() != null && list.get(position).getImgs().size() > 0) {
            intent.putExtra("share_position_img", list.get(position).getImgs().get(0).getPath());
        }
        startActivity(intent);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        requestOtherData();
        // Closes the load-more footer after 1000 ms whatever the request does, so the footer never
        // waits on the response.
        smartRefreshLayout.finishLoadMore(1000);
    }

    /**
     * Fetches the current page for the current category and sort. page and requestGeneration are
     * captured so the callbacks judge the request they belong to, not later field values. On
     * success, a page-one response replaces the list and later pages append; an empty result shows
     * the no-data view instead of the refresh layout.
     */
    @SuppressLint("CheckResult")
    public void requestOtherData() {
        HashMap<String, Object> map = new HashMap<>();
        if (id != -1) map.put("cat_id", id);
        map.put("page", page);
        map.put("order", SORT);
        final int requestPage = page;
        final int generation = requestGeneration;
        RetrofitManager.build(getActivity())
                .friendsPromoteOther(map)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribe(new Consumer<FriendCircleMaterBean>() {
                    @Override
                    public void accept(FriendCircleMaterBean entityResponse) throws Exception {
                        // A MsgEvent arrived after this request began, so its data belongs to an
                        // old filter.
                        if (generation != requestGeneration) return;
                        if (requestPage == 1) {
                            list.clear();
                        }
                        List<FriendCircleMaterBean.DataBeanX.DataBean> data = entityResponse.getData().getData();
                        list.addAll(data);
                        if (list.size() == 0) {
                            rltNoData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        } else {
                            rltNoData.setVisibility(View.GONE);
                            smartRefreshLayout.setVisibility(View.VISIBLE);
                        }
                        circleOfFriendsAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (generation != requestGeneration) return;
                        // Rolls back a failed load-more so the next one asks for the same page.
                        // For example, page 3 fails, page becomes 2, and the next load-more
                        // requests 3 again. If page has moved on, it is left alone.
                        if (requestPage > 1 && page == requestPage) page--;
                        // A failed first page leaves nothing valid to show, so the no-data view
                        // replaces the list.
                        if (requestPage == 1) {
                            rltNoData.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);
                        }
                        showError(HttpFailResponse.INSTANCE.exceptionInfo(throwable, MyApplication.getInstance(), CircleOfFriendsFragment.this));
                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } else {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

}
