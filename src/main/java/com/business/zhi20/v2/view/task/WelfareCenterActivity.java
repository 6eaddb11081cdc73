/*
 * Shows the user's welfare tasks as an achievement list and an annual-honor list, with a tab bar
 * to switch between them and a header with a rules link and a records link. WelfareCenterModel
 * supplies the data. Pull-to-refresh, onResume and a WelfareCenterEventBean all reach
 * getAllListTask. Its success observer refills both lists, picks the tab and rebuilds the content
 * views. A single getRuleData call fills signStatus, which the rules dialog and the empty-state
 * image use. The observer, the tab clicks and changeContentListData all share selectedTab, so it
 * must be set before the content is rebuilt.
 */
package com.business.zhi20.v2.view.task;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.business.zhi20.v2.MainActivity;
import com.business.zhi20.v2.R;
import com.business.zhi20.v2.model.WelfareCenterModel;
import com.business.zhi20.v2.view.task.customview.TaskReceiveRewardUtil;
import com.business.zhi20.v2.view.task.customview.WelfareTaskView;
import com.example.commonlib.base.BaseActivity;
import com.example.commonlib.commonutil.BitmapUtil;
import com.example.commonlib.commonutil.Util;
import com.example.commonlib.dialog.nicedialog.BaseNiceDialog;
import com.example.commonlib.dialog.nicedialog.CommonBtnListener;
import com.example.commonlib.dialog.nicedialog.CommonNiceDialog;
import com.example.commonlib.eventbus.MainSelectTabEvent;
import com.example.commonlib.eventbus.WelfareCenterEventBean;
import com.example.commonlib.httplib.bean.beanresponse.FaDadaAutoSignStatusBean;
import com.example.commonlib.httplib.bean.beanresponse.WelfareTaskBean;
import com.example.commonlib.sso.Zhi20SSO;
import com.example.commonlib.widget.Zhi20MultipleTypeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zq.zlib.view.multipleType.MultipleTypeLayout;
import com.zq.zlib.view.multipleType.entity.MultipleTypeDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Registered with ARouter under this path, so the screen can be opened by path as well as through
 * the launch helpers.
 */
@Route(path = "/ck/MyWelfareCenterActivity")
public class WelfareCenterActivity extends BaseActivity {


    @BindView(R.id.topGroup)
    ViewGroup topGroup;
    @BindView(R.id.topView)
    View viewStatusBar;
    @BindView(R.id.tv_title)
    TextView titleText;
    @BindView(R.id.tv_right)
    TextView rightText;
    @BindView(R.id.tab_layout)
    LinearLayout tabLayout;
    @BindView(R.id.tab_achievement_unlock)
    TextView tab_achievement_unlockText;
    @BindView(R.id.tab_annual_honor)
    TextView tab_annual_honorText;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.type_layout)
    Zhi20MultipleTypeLayout typeLayout;
    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.empty_layout)
    FrameLayout emptyLayout;
    @BindView(R.id.noDataImg)
    ImageView emptyImg;

    /**
     * Tab 1 tasks, copied from the "taskAchievementList" entry of each successful response; the
     * list is cleared and refilled on every load so that refreshes do not duplicate entries.
     */
    List<WelfareTaskBean> achievementTasks = new ArrayList<>();
    /**
     * Tab 2 tasks, copied from the "taskYearHonorList" entry, with the same clear-and-refill rule.
     */
    List<WelfareTaskBean> honorTasks = new ArrayList<>();

    /**
     * Filled by the model.ruleRes observer and null until that request succeeds; while it is null,
     * the rules link does nothing and the empty-state image is not loaded.
     */
    FaDadaAutoSignStatusBean signStatus;
    /**
     * 1.成就 2.年度荣耀
     */
    int selectedTab = 1;

    /**
     * Created in initView2; onResume and toUpdate check it for null before refreshing.
     */
    WelfareCenterModel model;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, WelfareCenterActivity.class));
    }

    /**
     * Passes the tab to open as the "selectTab" extra, which initView2 reads with a default of 1;
     * a load that finds one list empty overrides it.
     */
    public static void launch(Context context, int tab) {
        Intent intent = new Intent(context, WelfareCenterActivity.class);
        intent.putExtra("selectTab", tab);
        context.startActivity(intent);
    }


    @Override
    protected void initView2(Bundle savedInstanceState) {
        // The guard prevents a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        viewStatusBar.setVisibility(View.VISIBLE);
        viewStatusBar.getLayoutParams().height = Util.getStatusBarHeight(activity);
        titleText.setText("福利中心");
        rightText.setVisibility(View.VISIBLE);
        refreshLayout.setEnableLoadMore(false);
        selectedTab = getIntent().getIntExtra("selectTab", 1);
        // Built from the rule word, two tabs, a bar, two tabs and the record word, 9 characters in
        // all, so each word can carry its own ClickableSpan.
        SpannableString spannableString = new SpannableString("规则" + "\t"
                + "\t" + "|" + "\t" + "\t" + "记录");
        ClickableSpan clickableSpanRule = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (signStatus != null) {
                    tipShow(signStatus.getProtocol().getTitle(), signStatus.getProtocol().getContent());
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Removes the default link underline and uses a fixed dark colour, so the links
                // look like plain header text.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#1E223B"));
            }
        };

        ClickableSpan clickableSpanRecord = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WelfareCompletionRecordActivity.openActivity(activity);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#1E223B"));
            }
        };
        spannableString.setSpan(clickableSpanRule, 0, "规则".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The span starts 3 characters from the end, so with length 9 it covers indices 6 to 8:
        // the tab just before the record word and the word's two characters.
        spannableString.setSpan(clickableSpanRecord, spannableString.length() - 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        rightText.setText(spannableString);
        // LinkMovementMethod is required for ClickableSpan.onClick to fire; the transparent
        // highlight hides the tap background.
        rightText.setMovementMethod(LinkMovementMethod.getInstance());
        rightText.setHighlightColor(Color.TRANSPARENT);

        model = ViewModelProviders.of(this).get(WelfareCenterModel.class);
        // Requested once per activity instance; later refreshes do not reload the rule data.
        model.getRuleData();
        model.hashMapRequestLiveData.getSuccessLiveData().observe(this, listBaseRespBodyResp -> {
            // Ends the refresh animation and shows the content state first; the empty branches
            // below then switch to the empty state.
            refreshLayout.finishRefresh();
            typeLayout.showContent();
            achievementTasks.clear();
            honorTasks.clear();
            HashMap<String, List<WelfareTaskBean>> tasks = listBaseRespBodyResp.getBody();
            // A response map with no keys is handled like two empty lists; a map whose lists are
            // both empty reaches the same empty state through the check below.
            if (tasks.size() > 0) {
                if (tasks.containsKey("taskAchievementList")) {
                    achievementTasks.addAll(tasks.get("taskAchievementList"));
                }
                if (tasks.containsKey("taskYearHonorList")) {
                    honorTasks.addAll(tasks.get("taskYearHonorList"));
                }
                if (achievementTasks.size() == 0 && honorTasks.size() == 0) {
                    setEmptyLayout();
                    return;
                }
                emptyLayout.setVisibility(View.GONE);
                // With only one non-empty list there is nothing to switch between. For example, 3
                // achievement tasks and 0 honor tasks hide the tabs, force selectedTab to 1 and
                // list the 3 achievement tasks.
                if (honorTasks.size()==0 || achievementTasks.size()==0){
                    tabLayout.setVisibility(View.GONE);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                }
                // An empty list forces the other tab, overriding the "selectTab" extra.
                if (achievementTasks.size() == 0) {
                    selectedTab = 2;
                } else if (honorTasks.size() == 0) {
                    selectedTab = 1;
                }
                changeTabView(tab_achievement_unlockText, selectedTab == 1);
                changeTabView(tab_annual_honorText, selectedTab == 2);
                changeContentListData();

            } else {
                setEmptyLayout();
            }
        });
        // Only stores the rule data; nothing on screen is redrawn when it arrives.
        model.ruleRes.getSuccessLiveData().observe(this, respReq -> signStatus = respReq.getBody());
        // An error ends the refresh animation and shows the message, but leaves the current lists
        // and the layout state unchanged.
        model.errorLiveData.getErrorLiveData().observe(this, loadDataException -> {
            refreshLayout.finishRefresh();
            showError(loadDataException.getMsg());
        });
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // autoRefresh calls from onResume and toUpdate also reach getAllListTask through this
        // listener.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                model.getAllListTask();
            }
        });

        typeLayout.setMultipleTypeData(new Zhi20MultipleTypeLayout.Zhi20MultipleTypeData(this) {


            @NotNull
            @Override
            public MultipleTypeDataEntity getEmptyData() {
                MultipleTypeDataEntity entity = super.getEmptyData();
                entity.setShowBt(false);
                entity.setTitle("暂无数据");
                entity.setPhotoDrawable(WelfareCenterActivity.this.getResources().getDrawable(R.mipmap.allsearch_none_icon));
                return entity;
            }
        });
        typeLayout.setOnClickActionListener(new MultipleTypeLayout.OnClickActionListener() {
            @Override
            public void onClickAction(int action) {
                // Any action other than 4 shows the loading state and reloads the tasks; action 4
                // is ignored.
                if (action != 4) {
                    typeLayout.showLoading();
                    model.getAllListTask();
                }
            }
        });
    }


    /**
     * Back and commit return at once. A tab click sets selectedTab, restyles both tabs and breaks
     * out to rebuild the content. A click on the already selected tab returns without rebuilding.
     */
    @OnClick({R.id.iv_back, R.id.tab_achievement_unlock, R.id.tab_annual_honor, R.id.btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                return;
            case R.id.tab_achievement_unlock:
                if (selectedTab != 1) {
                    selectedTab = 1;
                    changeTabView(tab_achievement_unlockText, true);
                    changeTabView(tab_annual_honorText, false);
                } else
                    return;
                break;
            case R.id.tab_annual_honor:
                if (selectedTab != 2) {
                    selectedTab = 2;
                    changeTabView(tab_achievement_unlockText, false);
                    changeTabView(tab_annual_honorText, true);
                } else
                    return;
                break;
            case R.id.btn_commit: {
                // The tab-select event is posted before MainActivity starts, so only subscribers
                // already registered receive it.
                EventBus.getDefault().post(new MainSelectTabEvent(1));
                startActivity(new Intent(activity, MainActivity.class));
                return;
            }
            default:
                return;
        }
        changeContentListData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView2, so the bus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first, and runs the medal dialog check each time.
        if (model != null) {
            refreshLayout.autoRefresh();
        }
        TaskReceiveRewardUtil.getInstance().taskMissionMedalDialog(WelfareCenterActivity.this);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_welfare_center);
    }

    private void changeTabView(TextView view, boolean isSelect) {
        // mutate() gives this tab its own drawable state; without it, setColor would change the
        // shared shape drawable and both tabs would show the same fill.
        GradientDrawable drawable = (GradientDrawable) activity.getResources().getDrawable(R.drawable.shape_white_radius_5).mutate();
        int color;
        if (isSelect) {
            drawable.setColor(Color.parseColor("#4567EB"));
            color = Color.parseColor("#ffffff");
        } else {
            drawable.setColor(Color.parseColor("#ffffff"));
            color = Color.parseColor("#1E223B");
        }
        view.setTextColor(color);
        view.setBackground(drawable);
    }

    /**
     * Rebuilds from scratch on each call: it removes all old views, then adds one WelfareTaskView
     * per task of the selected tab. The second setData argument is true for achievement tasks and
     * false for honor tasks.
     */
    private void changeContentListData() {
        contentLayout.removeAllViews();
        if (selectedTab == 1) {
            for (WelfareTaskBean taskBean : achievementTasks) {
                WelfareTaskView view = new WelfareTaskView(activity);
                view.setData(taskBean, true);
                contentLayout.addView(view);
            }
        } else {
            for (WelfareTaskBean taskBean : honorTasks) {
                WelfareTaskView view = new WelfareTaskView(activity);
                view.setData(taskBean, false);
                contentLayout.addView(view);
            }
        }
    }

    /**
     * Hides the tabs and shows the shared empty state; only for user type 2 does it also show
     * emptyLayout with the image from the rule data.
     */
    private void setEmptyLayout() {
        tabLayout.setVisibility(View.GONE);
        typeLayout.showEmpty();
        if (Zhi20SSO.getInstance().getAbsUserInfo().getUser_type() == 2) {
            emptyLayout.setVisibility(View.VISIBLE);
            if (signStatus != null)
                BitmapUtil.setGlideImage(emptyImg, signStatus.getRetail_explain_img(), R.color.transparent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toUpdate(WelfareCenterEventBean bean) {
        boolean isMsg = bean != null;
        // Only an event with isUpdate set triggers the reload and the medal dialog check.
        if (bean.isUpdate & isMsg) {
            if (model != null) {
                refreshLayout.autoRefresh();
            }
            TaskReceiveRewardUtil.getInstance().taskMissionMedalDialog(WelfareCenterActivity.this);
        }
    }


    /**
     * Shows the rule title and HTML content in a dialog with its buttons hidden and outside taps
     * ignored; both button callbacks do nothing.
     */
    private void tipShow(String title, String content) {
        CommonNiceDialog.init().setViewContent(title, content, "", "我已知晓").setBtnListener(new CommonBtnListener() {
            @Override
            public void agree(BaseNiceDialog dialog) {
            }

            @Override
            public void cancel(BaseNiceDialog dialog) {
            }

        }).setContentHtml(true, 260).setBtnHidden(true).setDimAmount(0.6f).setOutCancel(false).show(getSupportFragmentManager());
    }

}
