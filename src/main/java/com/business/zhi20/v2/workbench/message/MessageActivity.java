/*
 * Shows a three-tab message screen for personal, system and window messages. It uses one MsgModel
 * ViewModel and a single RecyclerView whose adapter is swapped per tab. A tab click sets the tab
 * field, restyles the tab strip and requests page one, and pull-to-refresh and load-more call
 * loadData for the same tab. Responses come back through MsgModel's LiveData observers, which
 * replace or append adapter data based on msgModel.getPage(), while the tab-count response toggles
 * three dots. The tab field routes both requests and adapter attachment, so it must be set before
 * setTabUi runs.
 */
package com.business.zhi20.v2.workbench.message;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.business.zhi20.v2.R;
import com.business.zhi20.v2.databinding.ActivityMessageListBinding;
import com.business.zhi20.v2.model.MsgModel;
import com.business.zhi20.v2.view.mine.activity.SysNotificationDetailActivity;
import com.business.zhi20.v2.view.mine.activity.WebLoadSysMsgActivity;
import com.business.zhi20.v2.view.mine.activity.WindowMsgDetailActivity;
import com.business.zhi20.v2.workbench.message.adapter.PersonalMessageAdapter;
import com.business.zhi20.v2.workbench.message.adapter.SystemMessageAdapter;
import com.business.zhi20.v2.workbench.message.adapter.WindowMessageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.ButtonUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.httplib.bean.beanresponse.MallMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.MessageTabCountRemindBean;
import com.example.commonlib.httplib.bean.beanresponse.SystemMsgBean;
import com.example.commonlib.httplib.bean.beanresponse.WindowMsgBean;
import com.example.commonlib.httplib.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.elvato.commercialcollege.exception.LoadDataException;
import com.elvato.commercialcollege.iview.RequestLiveData;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    private ActivityMessageListBinding binding;
    /**
     * tabs and tabLayout are parallel lists: setTabUi reads tabLayout.get(i) for the text at
     * tabs.get(i), so entries must be added in pairs and in the same order.
     */
    private List<TextView> tabs = new ArrayList<>();
    private List<RelativeLayout> tabLayout = new ArrayList<>();
    /**
     * Values 1, 2 and 3 select personal, system and window messages in loadData and in the success
     * observers; any other value loads nothing.
     */
    private int tab = 1;//默认为全部消息
    private MsgModel msgModel;
    private SystemMessageAdapter sysAdapter;
    private PersonalMessageAdapter personalAdapter;
    private WindowMessageAdapter windowAdapter;

    /**
     * Builds a fresh footer on each call because a View can have only one parent, so each of the
     * three adapters needs its own instance. Text size 12 is in sp, and the 10 dp top padding is
     * converted to pixels.
     */
    private TextView getBottomView() {
        TextView noMore = new TextView(activity);
        noMore.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        noMore.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        noMore.setText("到底了～");
        noMore.setTextColor(Color.parseColor("#7B7F93"));
        noMore.setPadding(0, Util.dip2px(10), 0, 0);
        noMore.setTextSize(12);
        return noMore;
    }

    @Override
    protected void initLayout() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message_list);
    }

    /**
     * The result arrives in the tabRemindData observer, which drives the three dot indicators.
     */
    private void getNetTabTips(){
        msgModel.getTabMsgRemind();
    }

    /**
     * isAdd is passed straight to MsgModel: false from tab switches, refresh and read-all, true
     * from load-more. Whether an observer replaces or appends is decided by msgModel.getPage(),
     * not by this flag.
     */
    private void loadData(boolean isAdd) {
        if (tab == 1) {
            //全部消息
            msgModel.getPersonalMsg(isAdd);
        } else if (tab == 2) {
            //系统消息
            msgModel.getSystemMsg(isAdd);
        } else if (tab == 3) {
            //窗口留言
            msgModel.getWindowMsg(isAdd);
        }
    }

    /**
     * Opens on tab 1, because initView2 falls back to 1 when the "tabPosition" extra is absent.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MessageActivity.class);
        context.startActivity(intent);
    }

    /**
     * tabPosition uses the same numbering as the tab field: 2 opens system messages and 3 opens
     * window messages.
     */
    public static void openActivity(Context context, int tabPosition) {
        Intent intent = new Intent();
        intent.setClass(context, MessageActivity.class);
        intent.putExtra("tabPosition", tabPosition);
        context.startActivity(intent);
    }

    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The start tab is read first; the switch at the end of this method turns it into a
        // simulated tab click.
        tab = getIntent().getIntExtra("tabPosition", 1);
        // ViewModelProviders scopes the MsgModel to this activity, so it and its LiveData are
        // retained across configuration changes.
        msgModel = ViewModelProviders.of(this).get(MsgModel.class);
        binding.baseTitleLayout.tvTitle.setText("消息列表");
        binding.baseTitleLayout.tvRightText.setVisibility(View.VISIBLE);
        tabs.add(binding.tvAllMsg);
        tabLayout.add(binding.allMsgLayout);
        tabs.add(binding.tvOtherMsg);
        tabLayout.add(binding.otherMsgLayout);
        tabs.add(binding.tvSysMsg);
        tabLayout.add(binding.sysMsgLayout);
        // Adapters start with null data, and their lists are filled only by the success observers.
        sysAdapter = new SystemMessageAdapter(null);
        personalAdapter = new PersonalMessageAdapter(null);
        windowAdapter = new WindowMessageAdapter(null);
        sysAdapter.setFooterView(getBottomView());
        personalAdapter.setFooterView(getBottomView());
        windowAdapter.setFooterView(getBottomView());
        // The personal list is shown first. Each success observer attaches the adapter whose
        // data it received while its tab is still selected.
        binding.rvList.setAdapter(personalAdapter);
        // Dot counts are fetched once at start and again after mark-all-read succeeds.
        getNetTabTips();

        // performClick goes through onClick, which sets tab, styles the strip and loads page one.
        // A tabPosition outside 1–3 matches no case, so no list is requested.
        switch (tab) {
            case 1:
                findViewById(R.id.tvAllMsg).performClick();
                break;
            case 2:
                findViewById(R.id.tvSysMsg).performClick();
                break;
            case 3:
                findViewById(R.id.tvOtherMsg).performClick();
                break;
        }

    }

    @Override
    protected void initEvent(Bundle savingInstance) {
        super.initEvent(savingInstance);

        // Refresh reloads page one of the current tab. finishRefresh(100) ends the spinner after
        // 100 ms without waiting for the response.
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData(false);
                binding.smartRefreshLayout.finishRefresh(100);
            }
        });

        // The next page is requested the same way, and the spinner stops after 100 ms whether or
        // not the request has finished.
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadData(true);
                binding.smartRefreshLayout.finishLoadMore(100);
            }
        });

        // Personal items open the detail screen with both ids; no read state is changed locally
        // here.
        personalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SysNotificationDetailActivity.launch(activity, personalAdapter.getData().get(position).getId(), personalAdapter.getData().get(position).getRests_msg_id());
            }
        });

        sysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only unread items are touched. The flag is set to 1 locally and the row is
                // redrawn at once, then the server is told. Items already read skip the request
                // and just open the page.
                if (sysAdapter.getData().get(position).getIs_read() != 1) {
                    sysAdapter.getData().get(position).setIs_read(1);
                    sysAdapter.notifyItemChanged(position);
                    msgModel.getReadSysMsg(sysAdapter.getData().get(position).getId());
                }
                //携带参数
                startActivity(new Intent(activity, WebLoadSysMsgActivity.class)
                        .putExtra("msg_id", sysAdapter.getData().get(position).getId()));
            }
        });

        windowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Read handling matches system messages, and then the whole bean is handed to the
                // detail screen instead of only its id.
                if (windowAdapter.getData().get(position).getIs_read() != 1) {
                    windowAdapter.getData().get(position).setIs_read(1);
                    windowAdapter.notifyItemChanged(position);
                    msgModel.getReadWindowMsg(windowAdapter.getData().get(position).getId());
                }
                //携带参数
                WindowMsgBean bean = windowAdapter.getData().get(position);
                WindowMsgDetailActivity.launch(activity, bean);
            }
        });

        msgModel.respReqPerson.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<MallMsgBean.DataBeanX.DataBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<MallMsgBean.DataBeanX.DataBean>> listRequestBody) {
                hideLoading();
                // Page 1 replaces the list, as after a refresh or a tab switch; any later page is
                // appended to what is already shown.
                if (msgModel.getPage() == 1)
                    personalAdapter.setNewData(listRequestBody.getBody());
                else
                    personalAdapter.addData(listRequestBody.getBody());
                // Attaching makes this list visible when another tab's adapter was shown before.
                // It is skipped for a late response from another tab and when already attached.
                if (tab == 1 && binding.rvList.getAdapter() != personalAdapter)
                    binding.rvList.setAdapter(personalAdapter);
                binding.zhi20TypeLayout.showContent();
            }
        });


        msgModel.respReqSysMsg.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<SystemMsgBean.DataBeanX.DataBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<SystemMsgBean.DataBeanX.DataBean>> listRequestBody) {
                hideLoading();
                if (msgModel.getPage() == 1)
                    sysAdapter.setNewData(listRequestBody.getBody());
                else
                    sysAdapter.addData(listRequestBody.getBody());
                if (tab == 2 && binding.rvList.getAdapter() != sysAdapter)
                    binding.rvList.setAdapter(sysAdapter);
                binding.zhi20TypeLayout.showContent();
            }
        });

        msgModel.respReqWindowMsg.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<List<WindowMsgBean>>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<List<WindowMsgBean>> listRequestBody) {
                hideLoading();
                if (msgModel.getPage() == 1)
                    windowAdapter.setNewData(listRequestBody.getBody());
                else
                    windowAdapter.addData(listRequestBody.getBody());
                if (tab == 3 && binding.rvList.getAdapter() != windowAdapter)
                    binding.rvList.setAdapter(windowAdapter);
                binding.zhi20TypeLayout.showContent();
            }
        });

        msgModel.respReqReadAll.getSuccessLiveData().observe(this, new Observer<RequestLiveData.RequestBody<String>>() {
            @Override
            public void onChanged(@Nullable RequestLiveData.RequestBody<String> listRequestBody) {

                // After mark-all-read succeeds, the current tab is reloaded from page one and the
                // dots are fetched again, so both show the new read state.
                loadData(false);
                getNetTabTips();

            }
        });

        msgModel.tabRemindData.getSuccessLiveData().observe(this, result -> {
            MessageTabCountRemindBean msgTabData = result.getBody();
            // A null body leaves the dots as they were. Each dot shows for a count above zero and
            // is made INVISIBLE otherwise, so it keeps its layout space.
            if(msgTabData!=null){
                binding.vPoint1.setVisibility(msgTabData.shop_message_count>0?View.VISIBLE:View.INVISIBLE);
                binding.vPoint2.setVisibility(msgTabData.system_notice_count>0?View.VISIBLE:View.INVISIBLE);
                binding.vPoint3.setVisibility(msgTabData.click_notice_count>0?View.VISIBLE:View.INVISIBLE);
            }
        });

        // One error stream serves every MsgModel request. Any failure, including tab counts and
        // read marks, therefore hides the loading view and toasts the message.
        msgModel.errorLiveData.getErrorLiveData().observe(this, new Observer<LoadDataException>() {
            @Override
            public void onChanged(@Nullable LoadDataException e) {
                hideLoading();
                ToastUtil.show(activity, e.getMsg());
            }
        });
    }

    @OnClick({com.example.commonlib.R.id.rlt_back, R.id.tvAllMsg,
            R.id.tvSysMsg, R.id.tvOtherMsg, R.id.tvRightText})
    public void onClick(View view) {
        // Clicks that ButtonUtil reports as a fast repeat are dropped before any branch runs.
        if (ButtonUtil.isFastDoubleClick500())
            return;
        switch (view.getId()) {
            case com.example.commonlib.R.id.rlt_back:
                finish();
                return;
            case R.id.tvRightText:
                // Marks every message read on the server; the list and dots refresh in the
                // respReqReadAll observer.
                msgModel.getReadAllMsg();
                return;

            // Each tab case assigns tab before calling setTabUi, because the loadData call inside
            // setTabUi reads it.
            case R.id.tvAllMsg:
                tab = 1;
                setTabUi(view.getId());
                return;
            case R.id.tvSysMsg:
                tab = 2;
                setTabUi(view.getId());
                return;
            case R.id.tvOtherMsg:
                tab = 3;
                setTabUi(view.getId());
                return;
        }
    }

    private void setTabUi(int id) {
        //设置选中
        ConstraintLayout.LayoutParams vPointParams = (ConstraintLayout.LayoutParams) binding.vTabLine.getLayoutParams();
        for (int i = 0; i < tabs.size(); i++) {
            if (id == tabs.get(i).getId()) {
                // The selected tab gets the darker colour and bold style, and every other tab is
                // reset to grey and normal weight in the else branch.
                tabs.get(i).setTextColor(Color.parseColor("#ff1e223b"));
                tabs.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                vPointParams.startToStart = tabLayout.get(i).getId();
                vPointParams.endToEnd = tabLayout.get(i).getId();
                binding.vTabLine.setLayoutParams(vPointParams);
            } else {
                tabs.get(i).setTextColor(Color.parseColor("#ff7b7f93"));
                tabs.get(i).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
        // Every tab switch starts again from the first page. hideLoading is called in the
        // success and error observers.
        showLoading();
        loadData(false);
    }

}
